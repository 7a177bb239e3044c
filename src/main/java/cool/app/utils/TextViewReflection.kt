/*
 * Sets TextView's private shadow radius and cursor drawable fields by reflection, and stops trying
 * for good once a field is missing or cannot be set.
 */
package cool.app.utils

import android.widget.TextView
import java.lang.reflect.Field

class TextViewReflection {
    companion object {
        /**
         * These are shared by all calls and all TextViews; while support holds, the field is
         * looked up again on every call.
         */
        private var shadowRadiusField: Field? = null
        private var cursorField: Field? = null
        /**
         * The flags start true and only ever turn false, after which the matching setter does
         * nothing.
         */
        private var shadowSupported = true
        private var cursorSupported = true

        fun setShadowRadius(textView: TextView, radius: Float) {
            if (shadowSupported) {
                try {
                    shadowRadiusField = TextView::class.java.getDeclaredField("mShadowRadius")
                    shadowRadiusField?.isAccessible = true
                } catch (e: NoSuchFieldException) {
                    shadowSupported = false
                }

                shadowRadiusField?.let {
                    try {
                        // Only the field value is written; nothing here asks the view to redraw or
                        // lay out again.
                        it.set(textView, radius)
                    } catch (e: IllegalAccessException) {
                        shadowSupported = false
                    }
                }
            }
        }

        fun setCursorDrawableRes(textView: TextView, resId: Int) {
            if (cursorSupported) {
                try {
                    cursorField = TextView::class.java.getDeclaredField("mCursorDrawableRes")
                    cursorField?.isAccessible = true
                } catch (e: NoSuchFieldException) {
                    cursorSupported = false
                }

                cursorField?.let {
                    try {
                        it.set(textView, resId)
                    } catch (e: IllegalAccessException) {
                        cursorSupported = false
                    }
                }
            }
        }
    }
}
