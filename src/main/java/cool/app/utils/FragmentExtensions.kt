/*
 * Fragment helpers for checking a granted permission and for closing the top screen through the
 * fragment's manager.
 */
package cool.app.utils

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun Fragment.findFragmentManager(): FragmentManager? {
    return fragmentManager
}

fun Fragment.hasPermission(permissionName: String): Boolean {
    val context = context

    // A detached fragment has no context, so it reports the permission as not granted.
    return context != null && ContextCompat.checkSelfPermission(context, permissionName) == PackageManager.PERMISSION_GRANTED
}

fun Fragment.executePendingSafely() {
    findFragmentManager()?.executePendingIfSafe()
}
