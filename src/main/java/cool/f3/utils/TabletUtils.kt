package cool.f3.utils

import android.content.Context

/**
 * A device counts as a tablet when its smallest screen width is at least 600dp (the sw600dp
 * resource bucket).
 */
object TabletUtils {

    @JvmStatic
    fun isTablet(context: Context): Boolean =
            context.resources.configuration.smallestScreenWidthDp >= 600
}
