/*
 * Shows one profile row with an avatar, a username (marked as the current user when the id
 * matches), a display name, a verified badge and a friend checkbox. Each bind reads the checkbox
 * state from ProfileListener.isFriend, and user changes go back through onFriendChanged.
 * bindSelectable adds dimming and disabling on top of bind.
 */
package app.ui.profiles

import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import app.blurhash.BlurHashDefaults
import app.ui.binding.FriendItemBinding
import com.squareup.picasso.Picasso
import cool.app.R
import cool.app.db.entities.BasicProfileIn
import cool.f3.ui.common.recycler.ItemViewHolder

class ProfileHolder(
        binding: FriendItemBinding,
        private val picasso: Picasso,
        private val currentUserId: String,
        private val listener: ProfileListener
) : ItemViewHolder<BasicProfileIn>(binding.root),
        CompoundButton.OnCheckedChangeListener {

    private val avatarView: ImageView = binding.avatar

    private val nameView: AppCompatTextView = binding.username

    private val credentialsView: AppCompatTextView = binding.credentials

    private val checkbox = binding.addFriendCheckbox

    private val verifiedIcon = binding.verifiedBadge

    /**
     * Unchecking is always allowed, but checking needs canToggle to return true, so when canToggle
     * is false a tap on an unchecked row does nothing.
     */
    private val clickListener = View.OnClickListener {
        if (checkbox.isChecked || listener.canToggle(item)) {
            checkbox.toggle()
        }
    }

    override fun bind(item: BasicProfileIn) {
        super.bind(item)
        nameView.text = if (item.id == currentUserId) {
            itemView.resources.getString(R.string.me_text, item.username)
        } else {
            item.username
        }

        credentialsView.text = item.name
        verifiedIcon.isVisible = item.isVerified

        // The change listener is removed while the stored state is applied, so rebinding a
        // recycled row does not report a change to onFriendChanged.
        checkbox.setOnCheckedChangeListener(null)
        checkbox.isChecked = listener.isFriend(item)
        checkbox.setOnCheckedChangeListener(this)

        // A null or blank URL falls back to the bundled no-avatar drawable, and both requests go
        // through the same placeholder, crop and transform chain.
        val request = if (!item.avatarUrl.isNullOrBlank()) {
            picasso.load(item.avatarUrl)
        } else {
            picasso.load(R.drawable.ic_no_avatar_circle)
        }

        request.placeholder(R.drawable.ic_placeholder_avatar)
                .fit()
                .centerCrop()
                .transform(BlurHashDefaults.defaultSize)
                .into(avatarView)
    }

    fun bindSelectable(profile: BasicProfileIn, removeAnonymous: Boolean, removePublic: Boolean) {
        bind(profile)

        // For example, a profile with allowAnonymousQuestions false and removeAnonymous true is
        // drawn at 40% opacity with its checkbox disabled, whatever removePublic holds.
        if ((!profile.allowAnonymousQuestions && removeAnonymous) || (!profile.allowMediaQuestions && removePublic)) {
            itemView.alpha = 0.4f
            checkbox.isEnabled = false

        } else {
            itemView.alpha = 1f
            checkbox.isEnabled = true
        }
    }

    /**
     * This runs after clickListener is initialised because Kotlin runs property initialisers and
     * init blocks in declaration order.
     */
    init {
        itemView.setOnClickListener(clickListener)
    }

    /**
     * Reports against the item last passed to bind.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        listener.onFriendChanged(item, isChecked)
    }

    interface ProfileListener {
        fun isFriend(it: BasicProfileIn): Boolean
        fun canToggle(it: BasicProfileIn): Boolean
        fun onFriendChanged(item: BasicProfileIn, checked: Boolean)
    }
}
