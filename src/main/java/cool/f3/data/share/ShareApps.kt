package cool.f3.data.share

import android.content.Context
import cool.app.utils.getLaunchIntent
import java.util.Locale

/**
 * Returns true, if instagram app is installed. Returns false otherwise
 */
fun isInstagramInstalled(context: Context): Boolean {
    // Installation is judged by a launch intent: a package without one counts as not installed.
    return context.getLaunchIntent("com.instagram.android") != null
}

/**
 * Returns true, if messenger app is installed. Returns false otherwise
 */
fun isMessengerInstalled(context: Context): Boolean {
    return context.getLaunchIntent("com.facebook.orca") != null
}

/**
 * Returns true, if snapchat app is installed. Returns false otherwise
 */
fun isSnapchatInstalled(context: Context): Boolean {
    return context.getLaunchIntent("com.snapchat.android") != null
}

/**
 * Returns true, if twitter app is installed. Returns false otherwise
 */
fun isTwitterInstalled(context: Context): Boolean {
    return context.getLaunchIntent("com.twitter.android") != null
}

/**
 * Returns true, if vkontakte app is installed. Returns false otherwise
 */
fun isVkInstalled(context: Context): Boolean {
    return context.getLaunchIntent("com.vkontakte.android") != null
}

/**
 * Returns true, if whatsapp app is installed. Returns false otherwise
 */
fun isWhatsAppInstalled(context: Context): Boolean {
    return context.getLaunchIntent("com.whatsapp") != null
}

/**
 * VK is preferred when it is installed, when the default locale's country is RU or UA, or when the
 * language is Russian. The country match is exact and case-sensitive, while the language match
 * ignores case.
 */
fun isVkPreferred(context: Context): Boolean {
    return isVkInstalled(context)
            || arrayOf("RU", "UA").contains(Locale.getDefault().country)
            || Locale.getDefault().language.equals("ru", true)
}
