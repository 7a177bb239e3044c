// Stand-in for rtlviewpagerindicator's LineIndicator, which the app names under cool.f3.rtlviewpagerindicator and
// no registry serves: a row of short lines, one a page of a ViewPager, the current page's line filled.
package cool.f3.rtlviewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.farukcankaya.rtlviewpagerindicator.CircleIndicator;

public class LineIndicator extends CircleIndicator {

    public LineIndicator(@NonNull Context context) {
        this(context, null);
    }

    public LineIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        if (count == 0) {
            return;
        }
        // The lines share the width, a gap of a line's height between two.
        float gap = getHeight();
        float width = (getWidth() - getPaddingLeft() - getPaddingRight() - gap * (count - 1)) / count;
        for (int page = 0; page < count; page++) {
            float left = getPaddingLeft() + page * (width + gap);
            Paint paint = page == viewPager.getCurrentItem() ? fillPaint : pagePaint;
            canvas.drawRect(left, getPaddingTop(), left + width, getHeight() - getPaddingBottom(), paint);
        }
    }
}
