/*
 * Wraps another FontCallback so that a typeface arriving later is first written into a given
 * TextPaint through a TextAppearance, then passed unchanged to the wrapped callback. Failures
 * leave the paint alone and are forwarded with the same reason.
 */
package app.textappearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import typefaces.FontCallback;

public final class PaintTypefaceCallback extends FontCallback {
	public final TextAppearance appearance;
	public final Context context;
	public final TextPaint paint;
	public final FontCallback delegate;

	public PaintTypefaceCallback(TextAppearance appearance, Context context, TextPaint paint, FontCallback delegate) {
		super(0);
		this.appearance = appearance;
		this.context = context;
		this.paint = paint;
		this.delegate = delegate;
	}

	@Override
	public final void onFontRetrievalFailed(int reason) {
		delegate.onFontRetrievalFailed(reason);
	}

	@Override
	public final void onFontRetrievedWithFlag(Typeface typeface, boolean fromMemory) {
		// The paint is updated before delegate is told, so delegate sees a paint that already uses
		// the new typeface.
		appearance.applyTypefaceToPaint(this.context, this.paint, typeface);
		delegate.onFontRetrievedWithFlag(typeface, fromMemory);
	}
}
