/*
 * Returns false only when ScreenUtils' screen info string contains "Metrica"; a null string counts
 * as true.
 */
package cool.app

import android.content.Context
import cool.app.utils.ScreenUtils

class MetricaGuard {

    companion object MetricaChecker {
        fun isNotMetrica(context: Context): Boolean {
            return ScreenUtils.getScreenInfo(context)?.let {
                !it.contains("Metrica")
            } ?: true
        }
    }
}
