// Stand-in for circleprogressbar (com.dinuscxj.progressbar.CircleProgressBar), which no registry serves: a
// ring that fills clockwise with the progress, with the percentage written in its middle unless the
// formatter is taken away.
package com.dinuscxj.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CircleProgressBar extends View {
    /**
     * Fixed at 100 here; the library's view lets the maximum be set.
     */
    private static final int MAX = 100;

    /** Turns the progress into the text shown in the middle. */
    public interface ProgressFormatter {
        CharSequence format(int progress, int max);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private int progress;
    private ProgressFormatter progressFormatter = (progress, max) -> (100 * progress / max) + "%";

    public CircleProgressBar(@NonNull Context context) {
        this(context, null);
    }

    public CircleProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Only View reads attrs here: the library's own styling attributes are ignored, so the
        // colours, stroke width and text size set below always apply.
        super(context, attrs);
        float stroke = 4f * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(11f * getResources().getDisplayMetrics().scaledDensity);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Nullable
    public ProgressFormatter getProgressFormatter() {
        return progressFormatter;
    }

    public void setProgressFormatter(@Nullable ProgressFormatter progressFormatter) {
        this.progressFormatter = progressFormatter;
        invalidate();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        float inset = trackPaint.getStrokeWidth() / 2f;
        ring.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawArc(ring, 0f, 360f, false, trackPaint);
        canvas.drawArc(ring, -90f, 360f * progress / MAX, false, progressPaint);
        if (progressFormatter != null) {
            CharSequence text = progressFormatter.format(progress, MAX);
            float baseline = ring.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(text, 0, text.length(), ring.centerX(), baseline, textPaint);
        }
    }
}
