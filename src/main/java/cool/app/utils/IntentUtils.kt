/*
 * Builds intents: app launch lookups, a check that some activity can handle an intent, a
 * plain-text share chooser, and an image crop that writes a JPEG to a given Uri.
 */
package cool.app.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.theartofdev.edmodo.cropper.CropImage
import cool.app.R
import cool.f3.ui.crop.CropImageActivity
import java.io.File

fun Context.getLaunchIntent(packageName: String): Intent? {
    return packageManager.getLaunchIntentForPackage(packageName)
}

fun Intent.isIntentResolvable(context: Context): Boolean {
    // True when at least one activity can handle this intent; flags 0 adds no extra query flags.
    return context.packageManager.queryIntentActivities(this, 0).isNotEmpty()
}

fun createShareIntent(shareUrl: String): Intent {
    return Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, shareUrl)
    }.let {
        Intent.createChooser(it, null)
    }
}

fun startImageCrop(context: Context, fragment: Fragment, inputUri: Uri, outputUri: Uri) {
    // When the output Uri has no path, nothing is launched; otherwise its parent folders are made
    // first so the cropper has somewhere to write.
    val outputPath = outputUri.path ?: return

    File(outputPath).tryTouch()

    // The crop is a fixed 9:16 frame, at least 300 by 300 pixels, saved as JPEG at quality 75,
    // with rotation and flipping turned off.
    CropImage
        .activity(inputUri)
        .setBackgroundColor(ContextCompat.getColor(context, R.color.darker_gray))
        .setAllowRotation(false)
        .setAllowFlipping(false)
        .setFixAspectRatio(true)
        .setOutputCompressFormat(Bitmap.CompressFormat.JPEG)
        .setOutputCompressQuality(75)
        .setOutputUri(outputUri)
        .setAspectRatio(9, 16)
        .setMinCropResultSize(300, 300)
        .start(context, fragment, CropImageActivity::class.java)
}
