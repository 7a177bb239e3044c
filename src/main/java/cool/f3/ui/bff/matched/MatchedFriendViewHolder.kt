/*
 * Binds one non-null BffFriend as a row with avatar, name and status icons, and sends row clicks
 * to MatchedCallbacks.
 */
package cool.f3.ui.bff.matched

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.squareup.picasso.Picasso
import app.ui.binding.MatchedFriendItemBinding
import cool.app.db.pojo.BffFriend
import cool.f3.ui.common.recycler.PicassoViewHolder

class MatchedFriendViewHolder(
    private val binding: MatchedFriendItemBinding,
    avatarSize: Int,
    picassoForAvatars: Picasso,
    private val listener: MatchedCallbacks
) : PicassoViewHolder<BffFriend>(binding.root, picassoForAvatars, avatarSize) {

    init {
        itemView.setOnClickListener { handleClick(it) }
    }

    private fun handleClick(view: View) {
        notifyListener()
    }

    /**
     * Calls onFriendSelected, then onProfileOpened. Needs a bound item whose profile is not null,
     * or the !! throws.
     */
    private fun notifyListener() {
        listener.onFriendSelected(item!!.profile!!)
        listener.onProfileOpened(item!!.profile!!)
    }

    override fun bind(t: BffFriend) {
        super.bind(t)

        val profile = t.profile
        loadImage(profile?.photoUrl, binding.containerAvatar.imgAvatar)
        // lastName is shown, and firstName is used only when lastName is null. The beacon is
        // hidden once seen.
        binding.usernameText.text = profile?.lastName ?: profile?.firstName
        binding.unseenBeaconIcon.isGone = t.seen
        binding.superRequestIcon.isVisible = t.isSuperRequest
    }
}
