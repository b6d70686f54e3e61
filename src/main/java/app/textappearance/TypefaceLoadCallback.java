/*
 * Finishes an asynchronous font fetch started by TextAppearance.loadFontAsync. On success it
 * stores the font, restyled with the appearance's textStyle, as the appearance's typeface and
 * passes it on with fromMemory false. Both outcomes set fontLoaded, so later loadFont calls return
 * the cached result instead of loading again.
 */
package app.textappearance;

import android.graphics.Typeface;

import typefaces.FontCallback;

public final class TypefaceLoadCallback extends FontCallback {
	public final TextAppearance appearance;
	public final FontCallback delegate;

	public TypefaceLoadCallback(TextAppearance appearance, FontCallback delegate) {
		super(0);
		this.appearance = appearance;
		this.delegate = delegate;
	}

	@Override
	public final void onFontRetrievalFailed(int reason) {
		appearance.fontLoaded = true;
		delegate.onFontRetrievalFailed(reason);
	}

	@Override
	public final void onFontRetrieved(Typeface typeface) {
		// The delegate receives this restyled typeface, not the raw one that arrived.
		appearance.typeface = Typeface.create(typeface, appearance.textStyle);
		appearance.fontLoaded = true;

		final Typeface result = appearance.typeface;
		delegate.onFontRetrievedWithFlag(result, false);
	}
}
