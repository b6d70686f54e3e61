/*
 * Pushes a typeface into the TypefaceTarget held by a FontHolder once a font load ends, and
 * refreshes the target only when updateTypeface reports a change. On failure the typeface given at
 * construction is used instead. Setting cancelled stops both paths from touching the target.
 */
package app.textappearance;

import android.graphics.Typeface;

import text.TypefaceTarget;

import typefaces.FontCallback;

import holder.FontHolder;

public final class TypefaceApplyCallback extends FontCallback {
	public final Typeface typeface;
	public boolean cancelled;
	public final FontHolder fontHolder;

	public TypefaceApplyCallback(FontHolder holder, Typeface typeface) {
		super(0);
		this.typeface = typeface;
		this.fontHolder = holder;
	}

	@Override
	public final void onFontRetrievalFailed(int reason) {
		if (!cancelled) {
			final TypefaceTarget target = (TypefaceTarget) fontHolder.target;
			if (target.updateTypeface(typeface)) {
				target.refresh(false);
			}
		}
	}

	@Override
	public final void onFontRetrievedWithFlag(Typeface typeface, boolean fromMemory) {
		if (!cancelled) {
			final TypefaceTarget target = (TypefaceTarget) fontHolder.target;
			if (target.updateTypeface(typeface)) {
				target.refresh(false);
			}
		}
	}
}
