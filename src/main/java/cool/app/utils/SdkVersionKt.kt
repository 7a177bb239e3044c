package cool.app.utils

import android.os.Build

/**
 * The receiver is an API level compared with the running device's level. Both checks include
 * equality.
 */
fun Int.isSdkAtLeast(): Boolean {
    return Build.VERSION.SDK_INT >= this
}

fun Int.isSdkAtMost(): Boolean {
    return Build.VERSION.SDK_INT <= this
}
