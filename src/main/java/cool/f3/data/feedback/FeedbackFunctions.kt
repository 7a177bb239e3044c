/*
 * Builds a plain-text block describing the signed-in user, app version and device for feedback
 * messages. The injected resources, version name and user id preference are read each time
 * buildUserInfo runs, so injection must finish before it is called.
 */
package cool.f3.data.feedback

import android.content.res.Resources
import android.os.Build
import com.f2prateek.rx.preferences3.Preference
import cool.app.R
import cool.app.utils.getDensityBucket
import cool.app.utils.truncate
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class FeedbackFunctions @Inject constructor() {

    @Inject
    lateinit var resources: Resources

    @Inject @Named("appVersionName")
    lateinit var appVersionName: String

    @Inject @Named("userId")
    lateinit var userId: Preference<String>

    fun buildUserInfo(): String {
        val displayMetrics = resources.displayMetrics
        val densityBucket = displayMetrics.getDensityBucket()
        // Manufacturer and model pass through truncate with MAX_LENGTH 20, keeping the device line
        // bounded.
        val manufacturer = Build.MANUFACTURER.truncate(MAX_LENGTH)
        val model = Build.MODEL.truncate(MAX_LENGTH)
        // Height comes before width: a 1080-wide, 2340-tall screen at 440dpi reads "2340x1080
        // 440dpi (bucket)", followed by the OS release and SDK level.
        val deviceInfo = "$manufacturer $model " +
                "${displayMetrics.heightPixels}x${displayMetrics.widthPixels} ${displayMetrics.densityDpi}dpi (${densityBucket}) " +
                "${Build.VERSION.RELEASE}(${Build.VERSION.SDK_INT})"

        // The block opens with the user_info_do_not_delete string and ends with a blank line, so
        // appended text starts a new paragraph.
        return "${resources.getString(R.string.user_info_do_not_delete)}\n" +
                "User ID: ${userId.get()} \n" +
                "App version: F3-Android/$appVersionName" + "\n" +
                "(GMS)Device information: $deviceInfo\n\n"
    }

    companion object {
        private const val MAX_LENGTH = 20
    }
}
