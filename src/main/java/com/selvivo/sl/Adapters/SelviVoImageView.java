package com.selvivo.sl.Adapters;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The view's height always follows its width and the drawable's shape.
 */
public class SelviVoImageView extends AppCompatImageView {
    public SelviVoImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // height follows the drawable's aspect ratio
        int height = getDrawable().getIntrinsicHeight() * width / getDrawable().getIntrinsicWidth();
        setMeasuredDimension(width, height);
    }
}
