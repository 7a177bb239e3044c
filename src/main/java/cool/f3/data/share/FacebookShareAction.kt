/*
 * Rx consumer that wraps a finished bitmap as a single photo and opens the Facebook share dialog
 * from the given fragment in the given mode. The share starts as a side effect of accept, and no
 * value is returned.
 */
package cool.f3.data.share

import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog
import io.reactivex.rxjava3.functions.Consumer

internal class FacebookShareAction(
        private val caption: String,
        private val fragment: Fragment,
        private val mode: ShareDialog.Mode
) : Consumer<Bitmap> {

    override fun accept(bitmap: Bitmap) {
        val photo = SharePhoto.Builder().setBitmap(bitmap).build()

        val contentBuilder = SharePhotoContent.Builder().addPhoto(photo)

        // An empty caption adds no hashtag; any non-empty caption is passed to the hashtag builder
        // exactly as given.
        if (caption.isNotEmpty()) {
            contentBuilder.setShareHashtag(ShareHashtag.Builder().setHashtag(caption).build())
        }

        ShareDialog(fragment).show(contentBuilder.build(), mode)
    }
}
