/*
 * Copies the content behind sourceUri into the file at uri's path, after ensureDirectory on that
 * file.
 */
package cool.f3.ui.capture

import android.content.ContentResolver
import android.net.Uri
import cool.f3.utils.ensureDirectory
import cool.f3.utils.media.FrameBuilder
import java.io.File
import java.io.IOException

internal class CopyUriToFileAction(private val uri: Uri, private val resolver: ContentResolver, private val sourceUri: Uri) : io.reactivex.functions.Action {

    @Throws(IOException::class)
    override fun run() {
        // A Uri with no path lets the action finish without copying.
        uri.path?.let { path ->
            File(path).ensureDirectory()
            // use closes the descriptor after the copy, and a null descriptor skips the copy.
            resolver.openFileDescriptor(sourceUri, "r")?.use {
                FrameBuilder.copyToFile(it.fileDescriptor, path)
            }
        }
    }

}
