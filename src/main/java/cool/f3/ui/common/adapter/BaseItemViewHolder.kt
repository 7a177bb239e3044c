/*
 * Binds a profile row: username, first name, verified mark, a Picasso-loaded avatar, answer
 * indicators and one of three follow controls. Subclasses call bindProfile on their own data, and
 * each call resets every listener and visibility it touches, so a recycled holder keeps nothing
 * from an earlier profile. Clicks are forwarded to the ItemActionListener with the profile. The
 * avatar runs the supplied answers callback only when the profile has answers; otherwise it
 * behaves like a tap on the whole row.
 */
package cool.f3.ui.common.adapter

import android.view.View
import androidx.core.content.ContextCompat
import app.blurhash.BlurHashDefaults
import com.squareup.picasso.Picasso
import cool.app.R
import cool.app.db.entities.FollowState as Followship
import cool.app.db.pojo.BasicProfileWithFeedItem
import cool.f3.ui.common.recycler.ItemViewHolder
import app.ui.binding.UserWithFeedItemBinding
import ui.feed.ItemActionListener

abstract class BaseItemViewHolder<T : Any>(
        private val binding: UserWithFeedItemBinding,
        private val picasso: Picasso,
        private val listener: ItemActionListener
) : ItemViewHolder<T>(binding.root) {

    protected fun bindProfile(profile: BasicProfileWithFeedItem, source: String, onAvatarClickWithAnswers: () -> Unit) {
        binding.usernameText.text = profile.username

        // The credentials line shows only the first name.
        val userCredentials = profile.firstName

        binding.userCredentialsText.text = userCredentials

        binding.verifiedAccountIcon.visibility = if (profile.isVerified) View.VISIBLE else View.GONE

        (if (profile.photoUrl.isNullOrBlank()) {
            picasso.load(R.drawable.ic_no_avatar_circle)
        } else {
            picasso.load(profile.photoUrl)
        }).placeholder(R.drawable.ic_placeholder_avatar)
                .fit()
                .centerCrop()
                .transform(BlurHashDefaults.defaultSize)
                .into(binding.avatarImage)

        // One lambda serves the whole row and, when there are no answers, the avatar as well.
        val onClick: (View) -> Unit = { _ -> listener.onItemViewed(profile) }
        itemView.setOnClickListener(onClick)

        binding.followButton.setOnClickListener { listener.onItemNoted(profile, source) }
        binding.unfollowIcon.setOnClickListener { listener.onItemLiked(profile) }
        binding.requestedIcon.setOnClickListener { listener.onItemSelected(profile) }

        if (profile.hasAnswers()) {
            showAnswersIndicator(profile.hasNewAnswers())

            binding.avatarContainer.setOnClickListener { onAvatarClickWithAnswers() }
        } else {
            hideAnswersIndicators()

            binding.avatarContainer.setOnClickListener(onClick)
        }

        // Exactly one of the three controls is visible: FOLLOWING shows unfollowIcon, REQUESTED
        // shows requestedIcon, and any other value shows followButton.
        when (profile.followship) {
            Followship.FOLLOWING -> {
                binding.followButton.visibility = View.GONE
                binding.unfollowIcon.visibility = View.VISIBLE
                binding.requestedIcon.visibility = View.GONE
            }
            Followship.REQUESTED -> {
                binding.followButton.visibility = View.GONE
                binding.unfollowIcon.visibility = View.GONE
                binding.requestedIcon.visibility = View.VISIBLE
            }
            else -> {
                binding.followButton.visibility = View.VISIBLE
                binding.unfollowIcon.visibility = View.GONE
                binding.requestedIcon.visibility = View.GONE
            }
        }
    }

    protected fun hideAnswersIndicators() {
        binding.hasAnswersIndicator.visibility = View.GONE
        binding.hasNewAnswersIndicator.visibility = View.GONE
    }

    /**
     * Both indicators are made visible in either case, and only the colours differ: new answers
     * give ultra_red over tangerine, otherwise white_three over white_five.
     */
    protected fun showAnswersIndicator(hasNewAnswers: Boolean) {
        val topColor: Int
        val bottomColor: Int

        if (hasNewAnswers) {
            topColor = ContextCompat.getColor(itemView.context, R.color.ultra_red)
            bottomColor = ContextCompat.getColor(itemView.context, R.color.tangerine)
        } else {
            topColor = ContextCompat.getColor(itemView.context, R.color.white_three)
            bottomColor = ContextCompat.getColor(itemView.context, R.color.white_five)
        }

        binding.hasNewAnswersIndicator.bottomColor = bottomColor
        binding.hasNewAnswersIndicator.topColor = topColor

        binding.hasAnswersIndicator.visibility = View.VISIBLE
        binding.hasNewAnswersIndicator.visibility = View.VISIBLE
    }
}
