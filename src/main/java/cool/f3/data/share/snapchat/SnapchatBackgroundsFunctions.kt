package cool.f3.data.share.snapchat

import cool.app.F3App
import java.io.File
import javax.inject.Inject

/**
 * The Snapchat share backgrounds that SnapchatBackgroundsDownloadService downloads into the app's
 * files directory ("backgrounds"): whether any is there, and the video to share.
 */
class SnapchatBackgroundsFunctions @Inject constructor() {

    @Inject
    lateinit var f3App: F3App

    val isAvailable: Boolean
        get() = hasBackgrounds()

    fun hasBackgrounds(): Boolean = backgroundFiles().isNotEmpty()

    fun hasCurrentVideo(): Boolean = hasBackgrounds()

    /**
     * One of the downloaded backgrounds, picked at random for each share.
     */
    fun backgroundVideoFile(): File = backgroundFiles().random()

    private fun backgroundFiles(): List<File> =
        File(f3App.filesDir, "backgrounds").listFiles()?.filter { it.isFile && it.length() > 0 } ?: emptyList()
}
