/*
 * Reads text styling from a style resource once, then resolves a Typeface and applies it, along
 * with size, spacing, color and shadow, to TextPaint objects. A font can come from a resource
 * right away (loadFont), asynchronously through FontLoader.fetchFont with TypefaceLoadCallback
 * (loadFontAsync), or from a family name or typefaceIndex fallback (resolveTypeface). The shared
 * typeface and fontLoaded fields hold that state, and once fontLoaded is true loadFont only
 * returns the cached typeface. applyToPaintWithCallback paints a fallback at once and repaints
 * through PaintTypefaceCallback when the real font arrives.
 */
package app.textappearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import resources.FontLoader;

import typefaces.FontCallback;

import colors.ColorStateListLoader;

import styleable.StyleableAttrs;

import config.PreconditionChecker;

public final class TextAppearance {
	public float textSize;
	public ColorStateList textColor;
	public Typeface typeface;
	public final int textStyle;
	public final boolean hasLetterSpacing;
	public final float letterSpacing;
	public final ColorStateList textColorLink;
	public final float shadowDx;
	public final float shadowDy;
	public final float shadowRadius;
	public boolean fontLoaded = false;
	public final int typefaceIndex;
	public final int fontResId;
	public final String fontFamily;

	public TextAppearance(Context context, int attrId) {
		final TypedArray array = context.obtainStyledAttributes(attrId, StyleableAttrs.TEXT_APPEARANCE);

		this.textSize = array.getDimension(0, 0f);
		this.textColor = ColorStateListLoader.resolveColorStateList(context, array, 3);

		ColorStateListLoader.resolveColorStateList(context, array, 4);
		ColorStateListLoader.resolveColorStateList(context, array, 5);
		this.textStyle = array.getInt(2, 0);
		this.typefaceIndex = array.getInt(1, 1);

		// When index 12 has a value it supplies both fontResId and fontFamily; otherwise index 10
		// does, and an absent value leaves fontResId 0 and fontFamily null.
		final int fontIndex = array.hasValue(12) ? 12 : 10;
		this.fontResId = array.getResourceId(fontIndex, 0);
		this.fontFamily = array.getString(fontIndex);

		array.getBoolean(14, false);

		this.textColorLink = ColorStateListLoader.resolveColorStateList(context, array, 6);
		this.shadowDx = array.getFloat(7, 0f);
		this.shadowDy = array.getFloat(8, 0f);
		this.shadowRadius = array.getFloat(9, 0f);

		// The first array is recycled before a second lookup on the same attrId. hasLetterSpacing
		// records whether spacing was actually set, so the 0 default is never forced onto a paint.
		array.recycle();

		final TypedArray letterSpacingArray = context.obtainStyledAttributes(attrId, StyleableAttrs.LETTER_SPACING);
		this.hasLetterSpacing = letterSpacingArray.hasValue(0);
		this.letterSpacing = letterSpacingArray.getFloat(0, 0.0F);
		letterSpacingArray.recycle();
	}

	/**
	 * An existing typeface is kept. Otherwise the method tries fontFamily by name, then falls back
	 * on typefaceIndex: 1 sans serif, 2 serif, 3 monospace, anything else the default, restyled
	 * with textStyle. Example: no family, typefaceIndex 2 and textStyle BOLD give
	 * Typeface.create(SERIF, BOLD).
	 */
	public final void resolveTypeface() {
		if (typeface == null && fontFamily != null) {
			this.typeface = Typeface.create(fontFamily, textStyle);
		}
		if (typeface == null) {
			switch (typefaceIndex) {
				case 1:
					typeface = Typeface.SANS_SERIF;
					break;
				case 2:
					typeface = Typeface.SERIF;
					break;
				case 3:
					typeface = Typeface.MONOSPACE;
					break;
				default:
					typeface = Typeface.DEFAULT;
					break;
			}
			typeface = Typeface.create(typeface, textStyle);
		}
	}

	/**
	 * Runs once; after it fontLoaded is true and later calls return the cached typeface. A
	 * restricted context skips the resource load, a missing or unsupported resource is passed over
	 * without logging, and other errors are logged. In every case resolveTypeface fills any
	 * remaining null.
	 */
	public final Typeface loadFont(Context ctx) {
		if (fontLoaded) {
			return typeface;
		}
		if (!ctx.isRestricted()) {
			try {
				typeface = FontLoader.loadResourceTypeface(ctx, fontResId);
				if (typeface != null) {
					typeface = Typeface.create(typeface, textStyle);
				}
			} catch (UnsupportedOperationException | Resources.NotFoundException e){
			} catch (Exception e) {
				Log.d("TextAppearance", "Error loading font " + fontFamily, e);
			}
		}

		resolveTypeface();
		fontLoaded = true;
		return typeface;
	}

	/**
	 * Calls back synchronously, with fromMemory true, when the font was already at hand or
	 * fontResId is 0. Otherwise it starts a fetch whose TypefaceLoadCallback sets fontLoaded on
	 * completion. A restricted context dispatches -4. A missing resource reports 1 and any other
	 * exception -3, both also setting fontLoaded so later calls take the early path.
	 */
	public final void loadFontAsync(final Context ctx, FontCallback callback) {
		if (hasFontResource(ctx)) {
			loadFont(ctx);
		} else {
			resolveTypeface();
		}

		if (fontResId == 0) {
			fontLoaded = true;
		}
		if (fontLoaded) {
			callback.onFontRetrievedWithFlag(typeface, true);
			return;
		}

		try {
			FontCallback delegate = new TypefaceLoadCallback(this, callback);
			if (ctx.isRestricted()) {
				delegate.dispatchFailure(-4);
			} else {
				FontLoader.fetchFont(ctx, fontResId, new TypedValue(), 0, delegate, false, false);
			}
		} catch (Resources.NotFoundException e) {
			fontLoaded = true;
			callback.onFontRetrievalFailed(1);
		} catch (Exception e) {
			Log.d("TextAppearance", "Error loading font " + fontFamily, e);
			fontLoaded = true;
			callback.onFontRetrievalFailed(-3);
		}
	}

	/**
	 * Probes with no callback and a final argument of true; a non-null result counts as present. A
	 * zero fontResId or restricted context always counts as absent.
	 */
	public final boolean hasFontResource(Context ctx) {
		Typeface fromMemory = null;
		if (fontResId != 0 && !ctx.isRestricted()) {
			fromMemory = FontLoader.fetchFont(ctx, fontResId, new TypedValue(), 0, null, false, true);
		}
		return fromMemory != null;
	}

	/**
	 * Typeface, size and spacing are set first. Text color then comes from textColor for the
	 * paint's drawableState (black when unset), and the shadow color from textColorLink
	 * (transparent when unset).
	 */
	public final void applyToPaint(Context context, TextPaint paint, FontCallback callback) {
		applyToPaintWithCallback(context, paint, callback);
		int c;
		if (textColor != null) {
			c = textColor.getColorForState(paint.drawableState, textColor.getDefaultColor());
		} else {
			c = Color.BLACK;
		}
		paint.setColor(c);
		if (textColorLink != null) {
			c = textColorLink.getColorForState(paint.drawableState, textColorLink.getDefaultColor());
		} else {
			c = Color.TRANSPARENT;
		}
		paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, c);
	}

	/**
	 * If the font is at hand it is applied directly. Otherwise the resolveTypeface fallback is
	 * painted now and loadFontAsync runs with a PaintTypefaceCallback, which repaints the same
	 * paint before callback is notified.
	 */
	public final void applyToPaintWithCallback(Context ctx, TextPaint paint, FontCallback callback) {
		if (hasFontResource(ctx)) {
			Typeface typeface = loadFont(ctx);
			applyTypefaceToPaint(ctx, paint, typeface);
			return;
		}
		resolveTypeface();
		applyTypefaceToPaint(ctx, paint, typeface);
		FontCallback delegate = new PaintTypefaceCallback(this, ctx, paint, callback);
		loadFontAsync(ctx, delegate);
	}

	public final void applyTypefaceToPaint(Context context, TextPaint paint, Typeface tf) {
		// A non-null result from adjustForConfiguration replaces tf; null keeps the given
		// typeface.
		Typeface adjusted = PreconditionChecker.adjustForConfiguration(context.getResources().getConfiguration(), tf);
		if (adjusted != null) {
			tf = adjusted;
		}
		paint.setTypeface(tf);

		// Only style bits the typeface lacks are simulated. Example: textStyle BOLD_ITALIC (3) on
		// a plain typeface (0) gives 3, so fake bold is on and skew is -0.25; on a bold typeface
		// it gives 2, italic skew only.
		final int newStyle = textStyle & ~tf.getStyle();
		final boolean shouldBoldText = (newStyle & Typeface.BOLD) != 0;
		paint.setFakeBoldText(shouldBoldText);

		final float gapridge = (newStyle & Typeface.ITALIC) != 0 ? -0.25f : 0f;
		paint.setTextSkewX(gapridge);
		paint.setTextSize(textSize);

		if (hasLetterSpacing) {
			paint.setLetterSpacing(letterSpacing);
		}
	}
}
