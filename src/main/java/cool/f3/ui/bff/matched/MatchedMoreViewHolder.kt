/*
 * Binds the special row from a BffFriendRequestsSummary. It loads the last accepter's avatar or a
 * blur-hash image, shows the unseen and total request counts, and calls the given lambda on click.
 */
package cool.f3.ui.bff.matched

import android.view.View
import androidx.core.view.isVisible
import com.squareup.picasso.Picasso
import app.blurhash.BlurHashDefaults
import app.blurhash.BlurHashTransformation
import app.ui.binding.MatchedFriendHeaderBinding
import cool.app.R
import cool.data.bff.BffFriendRequestsSummary
import cool.f3.ui.common.recycler.SizedViewHolder

class MatchedMoreViewHolder(
    private val binding: MatchedFriendHeaderBinding,
    avatarSize: Int,
    private val picasso: Picasso,
    private val clickListener: () -> Unit
) : SizedViewHolder<BffFriendRequestsSummary>(binding.root, avatarSize) {

    init {
        itemView.setOnClickListener {
            handleClick(it)
        }
    }

    private fun handleClick(view: View) {
        clickListener()
    }

    override fun bind(t: BffFriendRequestsSummary) {
        super.bind(t)

        // Cancels any pending load on this view, so a recycled holder cannot receive an image
        // meant for its previous summary.
        picasso.cancelRequest(binding.imgAvatar)
        // With neither an avatar nor a blurhash, a static placeholder is set. With only a
        // blurhash, a placeholder drawable is loaded and given the blur-hash transform. With an
        // avatar, the blurhash is ignored.
        if (t.lastAcceptedMeAvatar == null && t.lastAcceptedMeBlurhash == null) {
            binding.imgAvatar.setImageResource(R.drawable.ic_placeholder_avatar)
        } else {
            (if (t.lastAcceptedMeAvatar == null) {
                picasso.load(R.drawable.ic_blur_hash_placeholder)
            } else {
                picasso.load(t.lastAcceptedMeAvatar)
            }).fit()
                .centerCrop().run {
                    if (t.lastAcceptedMeAvatar == null && t.lastAcceptedMeBlurhash != null) {
                        transform(BlurHashTransformation(t.lastAcceptedMeBlurhash!!))
                    } else {
                        this
                    }
                }
                .transform(BlurHashDefaults.defaultSize)
                .into(binding.imgAvatar)
        }

        binding.textUnseenCount.let { unseen ->
            unseen.isVisible = t.unseenRequestsCount > 0
            unseen.text = String.format("+%d", t.unseenRequestsCount)
        }

        binding.textTotalRequestsCount.text = String.format("%d", t.totalRequestsCount)
    }
}
