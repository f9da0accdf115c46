/*
 * Clips an ImageView's drawing to a rounded rectangle the size of the view, with corner radii read
 * from the roundWidth and roundHeight attributes.
 */
package com.bralerix.phototranslate.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bralerix.phototranslate.R;

/**
 * 圆角图片：角的半径取自 roundWidth / roundHeight
 */
public class RoundAngleImageView extends ImageView {
    /**
     * Horizontal and vertical corner radii in pixels; both default to 0, which leaves square
     * corners.
     */
    private float roundWidth;
    private float roundHeight;
    private final Path path = new Path();

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleImageView);
        roundWidth = a.getDimension(R.styleable.RoundAngleImageView_roundWidth, 0);
        roundHeight = a.getDimension(R.styleable.RoundAngleImageView_roundHeight, 0);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw from the current size, so a resized view is clipped
        // correctly; the clip must be set before super.onDraw for the image to be drawn inside it.
        path.reset();
        path.addRoundRect(0, 0, getWidth(), getHeight(), roundWidth, roundHeight, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
