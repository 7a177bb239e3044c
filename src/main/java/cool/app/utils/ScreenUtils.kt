/*
 * Each helper reads everything from the Context passed in on that call, so nothing is cached
 * between calls.
 */
package cool.app.utils

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import androidx.core.content.ContextCompat

/**
 * Screen and device helpers: granted permissions, layout direction, screen size, vibration.
 */
object ScreenUtils {

    /**
     * A null context has no permissions.
     */
    @JvmStatic
    fun isPermissionGranted(context: Context?, permission: String): Boolean =
        context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Same answer as isPermissionGranted, for callers whose context is never null.
     */
    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean = isPermissionGranted(context, permission)

    /**
     * Reads the configuration of the context's resources at call time.
     */
    @JvmStatic
    fun isRtl(context: Context): Boolean =
        context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** The screen's width and height in pixels. */
    @JvmStatic
    fun getScreenSize(context: Context): Point = Point(getScreenWidth(context), getScreenHeight(context))

    @JvmStatic
    fun vibrate(context: Context, milliseconds: Long) {
        // Returns without vibrating when the context gives no Vibrator for the service.
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        // API 26 and up take a one-shot VibrationEffect at the default amplitude; older versions
        // use the plain duration call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            // The duration overload is deprecated from API 26, and this branch runs only below it.
            @Suppress("DEPRECATION")
            vibrator.vibrate(milliseconds)
        }
    }
}
