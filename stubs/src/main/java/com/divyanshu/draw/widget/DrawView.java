// Stand-in for AndroidDraw (com.divyanshu.draw.widget.DrawView, JitPack only): a view the user draws on
// with a finger, in the chosen colour and stroke width, optionally glowing; strokes can be undone or
// cleared, and the drawing read back as a bitmap.
package com.divyanshu.draw.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.List;

public class DrawView extends View {
    private final List<Path> paths = new ArrayList<>();
    private final List<Paint> paints = new ArrayList<>();
    private int color = Color.BLACK;
    private float strokeWidth = 8f;
    private boolean glow;
    private boolean touchEnabled = true;

    public DrawView(@NonNull Context context) {
        super(context);
    }

    public DrawView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    /** Glowing strokes have a soft halo of their own colour. */
    public void setGlowEnabled(boolean glow) {
        this.glow = glow;
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    /** True while nothing is drawn. */
    public boolean isEmpty() {
        return paths.isEmpty();
    }

    /** Takes away the last stroke. */
    public void undo() {
        if (!paths.isEmpty()) {
            paths.remove(paths.size() - 1);
            paints.remove(paints.size() - 1);
            invalidate();
        }
    }

    public void clearCanvas() {
        paths.clear();
        paints.clear();
        invalidate();
    }

    /** The drawing on a transparent bitmap of the view's size. */
    @NonNull
    public Bitmap getBitmap() {
        // A view not yet laid out gives a 1×1 bitmap here, rather than a zero size, which
        // Bitmap.createBitmap rejects by throwing.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Path path = new Path();
                path.moveTo(x, y);
                paths.add(path);
                paints.add(newPaint());
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (!paths.isEmpty()) {
                    paths.get(paths.size() - 1).lineTo(x, y);
                }
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        if (glow) {
            paint.setMaskFilter(new BlurMaskFilter(strokeWidth, BlurMaskFilter.Blur.SOLID));
        }
        return paint;
    }
}
