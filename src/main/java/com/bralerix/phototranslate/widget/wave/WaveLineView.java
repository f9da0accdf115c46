/*
 * Draws an animated recording waveform of three sine curves, one thick and two fine, whose height
 * follows the last volume set. startAnim posts a frame runnable that advances the phase by
 * moveSpeed and reposts itself every 16 ms while the running flag holds; stopAnim clears the flag,
 * removes the runnable and redraws with volume reset to 0. onDraw turns volume and sensibility
 * into an amplitude, and drawWave samples each curve at samplingSize + 1 points, tapering it to
 * the middle line at both ends.
 */
package com.bralerix.phototranslate.widget.wave;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.bralerix.phototranslate.R;

/**
 * 录音波形：一条粗线两条细线，振幅随音量变化
 */
public class WaveLineView extends View {
    private final int backgroundColor;
    private final float moveSpeed;
    /**
     * Held at 2 or more whatever the attribute says, so the x step in drawWave never divides by
     * zero.
     */
    private final int samplingSize;
    private final int sensibility;
    private final Paint thickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint finePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean running;
    private float phase;
    private int volume;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (running) {
                phase += moveSpeed;
                invalidate();
                postDelayed(this, 16);
            }
        }
    };

    public WaveLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WaveLineView);
        backgroundColor = a.getColor(R.styleable.WaveLineView_wlvBackgroundColor, 0xFFFFFFFF);
        int lineColor = a.getColor(R.styleable.WaveLineView_wlvLineColor, 0xFF2E7DF6);
        thickPaint.setStrokeWidth(a.getDimension(R.styleable.WaveLineView_wlvThickLineWidth, 6));
        finePaint.setStrokeWidth(a.getDimension(R.styleable.WaveLineView_wlvFineLineWidth, 2));
        moveSpeed = a.getFloat(R.styleable.WaveLineView_wlvMoveSpeed, 0.2f);
        samplingSize = Math.max(a.getInt(R.styleable.WaveLineView_wlvSamplingSize, 64), 2);
        sensibility = a.getInt(R.styleable.WaveLineView_wlvSensibility, 5);
        a.recycle();
        for (Paint p : new Paint[]{thickPaint, finePaint}) {
            p.setStyle(Paint.Style.STROKE);
            p.setColor(lineColor);
        }
    }

    public void startAnim() {
        // The guard keeps repeated calls from queuing a second frame loop, which would double the
        // scroll speed.
        if (!running) {
            running = true;
            post(frame);
        }
    }

    public void stopAnim() {
        running = false;
        volume = 0;
        removeCallbacks(frame);
        invalidate();
    }

    /**
     * @param volume 0~100
     */
    public void setVolume(int volume) {
        this.volume = Math.max(0, Math.min(volume, 100));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(backgroundColor);
        float mid = getHeight() / 2f;
        // 音量越大振幅越高，灵敏度 5 为原比例
        float amp = mid * Math.min(1f, volume * sensibility / 500f) + 2;
        drawWave(canvas, amp, 1f, thickPaint);
        drawWave(canvas, amp * 0.6f, 1.5f, finePaint);
        drawWave(canvas, amp * 0.3f, 2f, finePaint);
    }

    private void drawWave(Canvas canvas, float amp, float freq, Paint paint) {
        int w = getWidth();
        float mid = getHeight() / 2f;
        path.reset();
        for (int i = 0; i <= samplingSize; i++) {
            float x = w * i / (float) samplingSize;
            float t = x / w;
            // 两端收拢
            double y = amp * Math.sin(Math.PI * t) * Math.sin(2 * Math.PI * freq * 2 * t + phase * freq);
            if (i == 0) {
                path.moveTo(x, mid);
            } else {
                path.lineTo(x, (float) (mid + y));
            }
        }
        canvas.drawPath(path, paint);
    }
}
