/*
 * Binds a BasicProfile2 into the answer user layout: subclasses call bindProfile, which fills the
 * text views and badge, sets or clears the click listener, then starts a Picasso load into the
 * avatar view.
 */
package ui.holder

import android.view.View
import app.blurhash.BlurHashDefaults
import app.ui.binding.AnswerBasicUserBinding
import com.squareup.picasso.Picasso
import cool.app.R
import cool.app.db.pojo.BasicProfile2
import cool.f3.ui.common.recycler.ItemViewHolder

/**
 * Shows a user's name, credentials, verified badge and avatar;
 * deactivated users get a placeholder and are not clickable.
 */
open class UserViewHolder<T : Any>(
    protected val binding: AnswerBasicUserBinding,
    protected val picasso: Picasso,
    private val listener: UserClickListener
) : ItemViewHolder<T>(binding.root) {

    interface UserClickListener {
        fun onUserClicked(user: BasicProfile2)
    }

    protected fun bindProfile(item: BasicProfile2) {
        // A profile counts as deactivated only when its bio equals exactly this string.
        val deactivated = item.bio == "deactivated"

        if (deactivated) {
            binding.textUsername.setText(R.string.deactivated_user)
            binding.textUserCredentials.text = null
            binding.imgVerifiedAccount.visibility = View.GONE
            // Clearing the listener stops a listener set by an earlier bind from firing for this
            // item.
            itemView.setOnClickListener(null)
        } else {
            binding.textUsername.text = item.username
            binding.textUserCredentials.text = item.firstName
            binding.imgVerifiedAccount.visibility = if (item.isVerified) View.VISIBLE else View.GONE
            itemView.setOnClickListener { listener.onUserClicked(item) }
        }

        val photoUrl = item.photoUrl
        // For example, a null or blank photoUrl, or a deactivated user, loads the no-avatar
        // drawable instead of the URL.
        val load = if (photoUrl.isNullOrBlank() || deactivated) {
            picasso.load(R.drawable.ic_no_avatar_circle)
        } else {
            picasso.load(photoUrl)
        }

        // The placeholder shows until the load finishes, and fit with centerCrop scales the image
        // to fill the avatar view.
        load.placeholder(R.drawable.ic_placeholder_avatar)
            .fit()
            .centerCrop()
            .transform(BlurHashDefaults.defaultSize)
            .into(binding.imgAvatar)
    }
}
