/*
 * Binds one Participant row: fills the username, name and verified badge from its basic profile,
 * loads the avatar through Picasso, and passes row taps to an optional callback with the user id.
 */
package cool.f3.ui.chat.common.participant.adapter

import android.view.View
import androidx.core.view.isVisible
import app.blurhash.BlurHashDefaults
import app.ui.binding.UserItemBinding
import com.squareup.picasso.Picasso
import cool.app.R
import cool.app.db.pojo.Participant
import cool.f3.ui.common.recycler.ItemViewHolder

class ParticipantViewHolder(
        private val binding: UserItemBinding,
        private val picasso: Picasso,
        private val onClickListener: ((String) -> Unit)? = null
) : ItemViewHolder<Participant>(binding.root) {

    override fun bind(item: Participant) {
        binding.username.text = item.basicProfile.username
        binding.credentials.text = item.basicProfile.name
        binding.verifiedBadge.isVisible = item.basicProfile.isVerified

        // A null or blank avatar URL falls back to the bundled no-avatar drawable, and both
        // requests then get the same placeholder, fit, crop and transform settings.
        item.basicProfile.avatarUrl.let {
            if (it.isNullOrBlank()) {
                picasso.load(R.drawable.ic_no_avatar_circle)
            } else {
                picasso.load(it)
            }
        }.placeholder(R.drawable.ic_placeholder_avatar)
                .fit()
                .centerCrop()
                .transform(BlurHashDefaults.defaultSize)
                .into(binding.avatar)

        // The id is captured on each bind, so a recycled row reports the user it currently shows;
        // with no callback, taps do nothing.
        val userId = item.basicProfile.id
        itemView.setOnClickListener { onItemClicked(userId, it) }
    }

    private fun onItemClicked(userId: String, view: View) {
        onClickListener?.invoke(userId)
    }
}
