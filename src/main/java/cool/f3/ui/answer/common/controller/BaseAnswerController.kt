/*
 * Binds the common parts of an answer screen to views that subclasses supply: the creation time, a
 * parted progress bar, the author's avatar and name, and a reactions line. Every click becomes a
 * call on AnswerListener. The controller keeps no answer state beyond what each bind call captures
 * in its click listeners. Subclasses expose the views as abstract properties. Nothing in this
 * class calls bindClickListeners, so the two action buttons stay unwired until a subclass or
 * caller does.
 */
package cool.f3.ui.answer.common.controller

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.transformation.CircleTransformation
import com.squareup.picasso.Picasso
import cool.app.R
import cool.app.db.entities.Theme
import cool.app.db.entities.fromProto
import cool.app.db.pojo.AnswerWithProfile
import cool.app.db.pojo.BasicProfile2
import cool.app.db.pojo.ParentAnswer
import cool.app.utils.formatRelativeTime
import cool.f3.ui.common.ClickableLinkSpan
import cool.f3.ui.widget.PartedProgressBar
import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.github.inflationx.calligraphy3.TypefaceUtils
import ui.text.ClickableSpanTouchListener

abstract class BaseAnswerController(
    private val resources: Resources,
    private val picasso: Picasso,
    private val listener: AnswerListener
) : AnswerView2 {

    /**
     * Read once at construction. bindUser resizes avatars to this square size in pixels.
     */
    private val avatarSize = resources.getDimensionPixelSize(R.dimen.feed_avatar_size)
    /**
     * Loaded from assets only on first use, which is the first time a reactions line is bound.
     */
    private val boldTypeface: Typeface by lazy {
        TypefaceUtils.load(
            resources.assets,
            "fonts/Proxima-Nova-Bold.otf"
        )
    }

    abstract val avatarView: ImageView
    /**
     * The nullable views are optional. Their binds are skipped through safe calls when a subclass
     * returns null.
     */
    abstract val answerTextView: TextView?
    abstract val progressBar: PartedProgressBar?
    abstract val reactionsView: TextView
    abstract val nameView: TextView
    abstract val verifiedBadge: ImageView

    abstract val firstButton: View

    abstract val secondButton: View

    override fun bindAnswer(answer: AnswerWithProfile) {
        answerTextView?.text = formatRelativeTime(
            resources,
            answer.createTime
        )
    }

    /**
     * index selects the part of the bar, and progress applies to that part.
     */
    override fun setProgress(index: Int, progress: Float) {
        progressBar?.currentPartIndex = index
        progressBar?.currentPartProgress = progress
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bindReactions(parentAnswer: ParentAnswer, hidden: Boolean) {
        if (hidden) {
            reactionsView.visibility = View.GONE
        } else {
            reactionsView.visibility = View.VISIBLE
            reactionsView.setOnClickListener { onAnswerClicked(parentAnswer, it) }

            // Exactly one reference uses the single-form strings with the name alone. Any other
            // count, including zero, uses the plural. For example, a referencesCount of 3 fills
            // x_reactions with 3, and x_reactions_to_y then joins that text with @username.
            val isSingular = parentAnswer.referencesCount == 1
            val spannableName = "@${parentAnswer.username}"
            val preName = if (isSingular) {
                resources.getString(R.string.reaction_to)
            } else {
                resources.getQuantityString(R.plurals.x_reactions, parentAnswer.referencesCount, parentAnswer.referencesCount)
            }
            val text = if (isSingular) {
                resources.getString(R.string.reaction_to_x, spannableName)
            } else {
                resources.getString(R.string.x_reactions_to_y, preName, spannableName)
            }

            val span = SpannableStringBuilder(text)

            // Spans are found by searching the final text, because the translated format decides
            // where each part lands. A part that is not found is left plain.
            val prePos = span.indexOf(preName)
            if (prePos != -1) {
                span.setSpan(CalligraphyTypefaceSpan(boldTypeface), prePos, prePos + preName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // Only the first occurrence of @username gets the bold and clickable spans. Its link
            // reports the author's id with a null theme.
            val namePos = span.indexOf(spannableName)
            if (namePos != -1) {
                span.setSpan(CalligraphyTypefaceSpan(boldTypeface), namePos, namePos + spannableName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                span.setSpan(
                    ClickableLinkSpan(object : ClickableLinkSpan.LinkClickListener {
                        override fun onClick() {
                            listener.onUserClicked(parentAnswer.userId, null)
                        }
                    }, -1),
                    namePos,
                    namePos + spannableName.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }


            reactionsView.text = span

            // Touch handling is handed to ClickableSpanTouchListener with this span text. The
            // ClickableViewAccessibility lint warning about setting a touch listener is suppressed
            // on the method.
            reactionsView.setOnTouchListener(ClickableSpanTouchListener(span))
        }
    }

    override fun hideReactions() {
        reactionsView.visibility = View.GONE
    }

    override fun bindUser(user: BasicProfile2) {
        (if (user.photoUrl.isNullOrBlank()) {
            picasso.load(R.drawable.ic_no_avatar_circle)
        } else {
            picasso.load(user.photoUrl)
                .tag(user.id)
        })
            .placeholder(R.drawable.ic_placeholder_avatar)
            .centerCrop()
            .resize(avatarSize, avatarSize)
            .noFade()
            .transform(CircleTransformation())
            .into(avatarView)

        nameView.text = user.username

        verifiedBadge.visibility = if (user.isVerified) View.VISIBLE else View.GONE

        // The name and the avatar share one listener. The theme passed on is converted from the
        // profile's stored theme, or is null when the profile has none.
        val clickListener = View.OnClickListener { view -> onUserClicked(user, view) }
        nameView.setOnClickListener(clickListener)
        avatarView.setOnClickListener(clickListener)
    }

    /**
     * Open so subclasses can add targets. CheckboxAnswerController overrides it and calls super
     * first.
     */
    protected open fun bindClickListeners() {
        firstButton.setOnClickListener(this::onFirstButtonClick)
        secondButton.setOnClickListener(this::onSecondButtonClick)
    }

    private fun onFirstButtonClick(view: View) {
        listener.onFirstAction()
    }

    private fun onSecondButtonClick(view: View) {
        listener.onSecondAction()
    }

    private fun onUserClicked(user: BasicProfile2, it: View) {
        listener.onUserClicked(user.id, user.profileTheme?.fromProto())
    }

    /**
     * This is also the reactions view's plain click listener, set in bindReactions.
     */
    private fun onAnswerClicked(parentAnswer: ParentAnswer, view: View) {
        // Only react to the click when no text is selected in the view
        if (reactionsView.selectionStart == -1 && reactionsView.selectionEnd == -1) {
            listener.onReactionsClicked(parentAnswer)
        }
    }

    /**
     * The first and second actions fire from firstButton and secondButton. onUserClicked receives
     * a null theme when it comes from the reactions name link.
     */
    interface AnswerListener {
        fun onFirstAction()
        fun onUserClicked(userId: String, theme: Theme?)
        fun onSecondAction()
        fun onReactionsClicked(parentAnswer: ParentAnswer)
    }
}
