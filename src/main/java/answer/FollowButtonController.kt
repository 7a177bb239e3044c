/*
 * Extends the answer header controller to drive the follow checkbox from the shown user's
 * followship. The checkbox's visibility, checked state and enabled state are all set here.
 * lastUserId remembers the previous user, so rebinding the same user can be told apart from
 * binding a new one.
 */
package answer

import android.content.res.Resources
import android.view.View

import app.ui.binding.FeaturedAnswerItem

import com.f2prateek.rx.preferences3.Preference
import com.squareup.picasso.Picasso

import cool.app.db.entities.FollowState
import cool.app.db.pojo.BasicProfile2
import cool.f3.ui.answer.common.controller.AnswerHeaderController
import cool.f3.ui.answer.common.controller.CheckboxAnswerController

/**
 * Controller for follow buttons on header.
 */
class FollowButtonController(private val currentUserId: Preference<String>,
                             binding: FeaturedAnswerItem,
    resources: Resources,
    picasso: Picasso,
        listener: CheckboxAnswerController.CheckboxListener) :
        AnswerHeaderController(binding, resources, picasso, listener) {
    private var lastUserId: String? = null

    fun bindUser2(user: BasicProfile2) {
        // The checkbox is hidden for the signed-in user's own profile.
        val isMe = user.id == currentUserId.get()

        if (isMe) {
            checkbox.visibility = View.GONE
        } else {
            val newUser = lastUserId != user.id
            val isFollowing = user.followship == FollowState.FOLLOWING || user.followship == FollowState.REQUESTED
            // A followed or requested user's checkbox is hidden when the user is new or the box is
            // already hidden. When the same user is rebound with the box visible, for example
            // after a follow, it stays shown checked and disabled.
            if (isFollowing && (newUser || checkbox.visibility != View.VISIBLE)) {
                checkbox.visibility = View.GONE
            } else {
                checkbox.visibility = View.VISIBLE
            }
            checkbox.setChecked(isFollowing, false)
            checkbox.isEnabled = !isFollowing
        }

        // Updated on both branches, including the user's own profile.
        lastUserId = user.id
    }
}
