/*
 * Adapts a featured-answer header layout to CheckboxAnswerController by mapping each abstract view
 * slot onto a view from the binding. answerTextView is the create-time text, firstButton the close
 * button and secondButton the more-options button. This layout has no progress bar, so progressBar
 * is null.
 */
package cool.f3.ui.answer.common.controller

import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.binding.FeaturedAnswerItem
import com.squareup.picasso.Picasso
import cool.f3.ui.widget.Checkbox
import cool.f3.ui.widget.PartedProgressBar

open class AnswerHeaderController(
    private val binding: FeaturedAnswerItem,
    resources: Resources,
    picasso: Picasso,
    listener: CheckboxAnswerController.CheckboxListener
) : CheckboxAnswerController(resources, picasso, listener) {

    override val checkbox: Checkbox
        get() = binding.checkboxFeaturedAnswersFollow

    override val rootView: View
        get() = binding.root

    override val avatarView: ImageView
        get() = binding.imgAvatar

    override val firstButton: View
        get() = binding.btnClose

    override val answerTextView: TextView
        get() = binding.textCreateTime

    override val secondButton: View
        get() = binding.btnMoreOptions

    override val progressBar: PartedProgressBar?
        get() = null

    override val reactionsView: TextView
        get() = binding.textReactionsCount

    override val nameView: TextView
        get() = binding.textUsername

    override val verifiedBadge: ImageView
        get() = binding.imgProfileVerifiedAccount

    /**
     * Called here, not from the base class, so the overridden getters read binding only after it
     * is assigned. The superclass init runs before this class's constructor properties are set.
     */
    init {
        bindClickListeners()
    }

    override fun setInvisible(isInvisible: Boolean) {
        binding.root.visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE
    }
}
