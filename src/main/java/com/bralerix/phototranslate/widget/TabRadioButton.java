/*
 * A RadioButton whose left, top, right and bottom drawables come from its own attributes, and each
 * one present is sized to a single drawableSize square before being attached.
 */
package com.bralerix.phototranslate.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.bralerix.phototranslate.R;

/**
 * 底部导航按钮：上下左右的图片按 drawableSize 的大小显示
 */
public class TabRadioButton extends RadioButton {

    public TabRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabRadioButton);
        // Defaults to 0, so without drawableSize every given drawable gets 0×0 bounds and draws
        // nothing.
        int size = a.getDimensionPixelSize(R.styleable.TabRadioButton_drawableSize, 0);
        Drawable left = a.getDrawable(R.styleable.TabRadioButton_drawableLeft);
        Drawable top = a.getDrawable(R.styleable.TabRadioButton_drawableTop);
        Drawable right = a.getDrawable(R.styleable.TabRadioButton_drawableRight);
        Drawable bottom = a.getDrawable(R.styleable.TabRadioButton_drawableBottom);
        a.recycle();
        for (Drawable drawable : new Drawable[]{left, top, right, bottom}) {
            if (drawable != null) {
                drawable.setBounds(0, 0, size, size);
            }
        }
        // setCompoundDrawables, unlike the WithIntrinsicBounds variant, keeps the bounds set
        // above; a null slot shows no image on that side.
        setCompoundDrawables(left, top, right, bottom);
    }
}
