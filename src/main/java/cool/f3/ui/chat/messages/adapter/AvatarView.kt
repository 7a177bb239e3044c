/*
 * Gives implementers a default avatar loader that draws into avatarView through Picasso, resized
 * to an avatarSize square and center-cropped, using a bundled drawable when the URL is null or
 * empty.
 */
package cool.f3.ui.chat.messages.adapter

import android.widget.ImageView
import app.blurhash.BlurHashDefaults
import com.squareup.picasso.Picasso
import cool.app.R

interface AvatarView {
    val avatarView: ImageView
    val avatarSize: Int

    fun loadAvatar(picasso: Picasso, avatarUrl: String?) {
        picasso
                .run {
                    if (avatarUrl.isNullOrEmpty()) {
                        load(R.drawable.ic_no_avatar_circle)
                    } else {
                        load(avatarUrl)
                    }
                }
                .resize(avatarSize, avatarSize)
                .centerCrop()
                .transform(BlurHashDefaults.defaultSize)
                .into(avatarView)
    }
}
