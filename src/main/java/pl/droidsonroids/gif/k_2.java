/*
 * Helpers that let an ImageView show its src and background as animated GIFs. c() reads the view's
 * XML attributes into an a_2 holder. The base class b reads a boolean flag and a loop count from
 * the styled attributes p_2.d. a_2 then tries to turn the android src and background resources
 * into GifDrawables through e(), and keeps the ids that could not be converted. A non-negative
 * loop count is applied to the drawables the view already holds. d() does the same kind of loading
 * for a content Uri. Failures are swallowed and reported only through boolean or zero results.
 */
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

final class k_2 {

    /**
     * Resource type names that may hold a GIF. Other types, such as color, are rejected before any
     * decoding is attempted.
     */
    static final List<String> a = Arrays.asList("raw", "drawable", "mipmap");

    private k_2() {
    }

    /**
     * Does nothing for drawables that are not GifDrawable, including null.
     */
    static void a(int loopCount, Drawable drawable) {
        if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).setLoopCount(loopCount);
        }
    }

    // Ratio of the display density to the density of the given resource
    static float b(@NonNull Resources resources, int resourceID) {
        final TypedValue value = new TypedValue();
        resources.getValue(resourceID, value, true);

        int nDpi;
        // Trace: DENSITY_DEFAULT maps to 160 dpi, so a 480 dpi display gives 480 / 160 = 3.0.
        // DENSITY_NONE becomes 0, which forces the ratio to 1.
        if (value.density == TypedValue.DENSITY_DEFAULT) {
            nDpi = DisplayMetrics.DENSITY_DEFAULT;
        } else if (value.density == TypedValue.DENSITY_NONE) {
            nDpi = 0;
        } else {
            nDpi = value.density;
        }
        final int measuredDpi = resources.getDisplayMetrics().densityDpi;
        // Falling back to 1 avoids division by zero when either density is unset.
        return nDpi <= 0 || measuredDpi <= 0 ? 1F : ((float) measuredDpi / nDpi);
    }

    static a_2 c(ImageView view, AttributeSet attrs, int defStyle, int defStyleRes) {
        // Without attributes, or in the layout editor, the defaults are returned: flag false, loop
        // count -1, and no leftover ids.
        if (attrs == null || view.isInEditMode()) {
            return new a_2();
        }

        final a_2 attributes = new a_2(view, attrs, defStyle, defStyleRes);

        // A loop count of -1 means the attribute was absent, so the existing drawables keep their
        // own loop count.
        if (attributes.b >= 0) {
            a(attributes.b, view.getDrawable());
            a(attributes.b, view.getBackground());
        }
        return attributes;
    }

    static boolean d(ImageView view, Uri uri) {
        if (uri != null) {
            try {
                // An IOException means the Uri could not be decoded as a GIF. The view is left
                // unchanged and false is returned.
                final Drawable drawable = new GifDrawable(view.getContext().getContentResolver(), uri);
                view.setImageDrawable(drawable);
                return true;
            } catch (IOException e) {
                //ignore
            }
        }
        return false;
    }

    static boolean e(ImageView view, boolean isSrc, int resId) {
        final Resources resources = view.getResources();
        if (resources != null) {
            try {
                final String resourceTypeName = resources.getResourceTypeName(resId);
                // Rejects non-image resource types before the view is touched.
                if (!a.contains(resourceTypeName)) {
                    return false;
                }
                final Drawable drawable = new GifDrawable(resources, resId);

                // isSrc picks image versus background so the drawable lands where its attribute
                // came from.
                if (isSrc) {
                    view.setImageDrawable(drawable);
                } else {
                    view.setBackground(drawable);
                }
                return true;
            } catch (IOException | Resources.NotFoundException ignored) {
                // ignored. It's okay for @drawable resources not to be GIFs..
            }
        }
        return false;
    }

    static class b {
        boolean a;
        final int b;

        b(final View view, AttributeSet attrs, int defStyle, int defStyleRes) {
            // Both values are copied out before recycle, because the TypedArray must not be read
            // after it is recycled.
            final TypedArray typedArray = view.getContext().obtainStyledAttributes(attrs, p_2.d, defStyle, defStyleRes);
            a = typedArray.getBoolean(p_2.e, false);
            // -1 is the sentinel for "no loop count given".
            b = typedArray.getInt(p_2.f, -1);
            typedArray.recycle();
        }

        b() {
            a = false;
            b = -1;
        }
    }

    static class a_2 extends b {
        final int c;

        final int d;

        a_2(ImageView view, AttributeSet attrs, int defStyle, int defStyleRes) {
            super(view, attrs, defStyle, defStyleRes);
            // c keeps the src id and d the background id, each still to be loaded the ordinary
            // way. The constructor already tried to set both as GIFs.
            c = a(view, attrs, true);
            d = a(view, attrs, false);
        }

        // Returns the src or background resource id if it could not be set as a GIF, else 0
        private static int a(ImageView view, AttributeSet attrs, boolean isSrc) {
            int resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", isSrc ? "src" : "background", 0);
            // getAttributeResourceValue returns the default 0 when the attribute is missing or is
            // not a resource reference.
            if (resId > 0) {
                final String resourceTypeName = view.getResources().getResourceTypeName(resId);
                if (k_2.a.contains(resourceTypeName)) {
                    if (!k_2.e(view, isSrc, resId)) {
                        return resId;
                    }
                }
            }
            return 0;
        }

        a_2() {
            c = 0;
            d = 0;
        }
    }
}
