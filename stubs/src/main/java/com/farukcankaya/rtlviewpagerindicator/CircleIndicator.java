// Stand-in for rtlviewpagerindicator (com.farukcankaya.rtlviewpagerindicator.CircleIndicator), which no
// registry serves: a row of dots, one a page of a ViewPager, the current page's dot filled.
package com.farukcankaya.rtlviewpagerindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class CircleIndicator extends View {
    protected final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DataSetObserver pagesObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidate();
        }
    };
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            invalidate();
        }
    };
    protected ViewPager viewPager;

    public CircleIndicator(@NonNull Context context) {
        this(context, null);
    }

    public CircleIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        pagePaint.setColor(Color.LTGRAY);
        fillPaint.setColor(Color.WHITE);
    }

    public void setViewPager(@Nullable ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(pageListener);
            if (pager.getAdapter() != null) {
                pager.getAdapter().registerDataSetObserver(pagesObserver);
            }
        }
        invalidate();
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setPageColor(int color) {
        pagePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        if (count == 0) {
            return;
        }
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = height / 2f;
        // Dots are one diameter apart, the row centred in the view.
        float step = radius * 4f;
        float start = (getWidth() - step * (count - 1)) / 2f;
        float centreY = getPaddingTop() + radius;
        for (int page = 0; page < count; page++) {
            Paint paint = page == viewPager.getCurrentItem() ? fillPaint : pagePaint;
            canvas.drawCircle(start + step * page, centreY, radius, paint);
        }
    }
}
