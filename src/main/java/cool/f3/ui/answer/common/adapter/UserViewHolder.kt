/*
 * Draws one participant row: a round avatar, the username, the first name, a verified badge and a
 * check box. A tap anywhere on the row toggles the check box. The check box's change listener then
 * forwards the user id and the new state.
 */
package cool.f3.ui.answer.common.adapter

import android.view.View
import app.transformation.CircleTransformation
import app.ui.binding.ShareProfileItemBinding
import com.squareup.picasso.Picasso
import cool.app.R
import cool.app.db.pojo.Participant
import cool.f3.ui.common.recycler.ItemViewHolder

class UserViewHolder(
    private val binding: ShareProfileItemBinding,
    private val picasso: Picasso,
    private val onCheckedChange: (userId: String, isChecked: Boolean) -> Unit,
    private val isChecked: (userId: String) -> Boolean
) : ItemViewHolder<Participant>(binding.root) {

    init {
        itemView.setOnClickListener {
            binding.checkbox.toggle()
        }

        // Fires on every state change, including a toggle from a row tap. item is read when it
        // fires, so it refers to the participant currently bound.
        binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            onCheckedChange(item.basicProfile.id, isChecked)
        }
    }

    override fun bind(item: Participant) {
        super.bind(item)

        val profile = item.basicProfile

        picasso.let {
            // A null, empty or whitespace URL loads the built-in no-avatar drawable instead of a
            // remote image. The placeholder shows while either one loads.
            if (profile.avatarUrl.isNullOrBlank()) {
                it.load(R.drawable.ic_no_avatar_circle)
            } else {
                it.load(profile.avatarUrl)
            }
        }
            .placeholder(R.drawable.ic_placeholder_avatar)
            .fit()
            .centerCrop()
            .transform(CircleTransformation())
            .into(binding.avatar)

        binding.usernameText.text = profile.username
        binding.credentialsText.text = profile.firstName

        binding.verifiedBadge.visibility = if (profile.isVerified) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The state comes from the listener, not from the view, so each bind overwrites whatever
        // check a recycled row still showed.
        binding.checkbox.setChecked(isChecked(profile.id), false)
    }
}
