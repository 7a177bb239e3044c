/*
 * Fills an answer's footer with tappable interest hashtags, tappable mentions and a reaction
 * count, and forwards taps to an InfoListener. Each tag is appended with its own
 * ClickableLinkSpan, whose callback captures that item's id. A tap on the reaction count turns the
 * answer and its profile into a ParentAnswer before sendAnswer is called.
 */
package cool.f3.ui.answer.common.controller

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import app.ui.binding.PostFooterBinding
import cool.app.R
import cool.answer.AnswerProto.Mentions
import cool.app.db.pojo.AnswerWithProfile as MediaConverter
import cool.app.db.pojo.ParentAnswer
import cool.f3.interest.InterestProto.InterestGroups
import cool.f3.ui.common.ClickableLinkSpan

class AnswerInfoController(
    private val binding: PostFooterBinding,
    private val listener: InfoListener
) {

    fun setInterests(interestGroups: InterestGroups?) {
        // Null and an empty list are treated alike: the text is cleared and the view is GONE. For
        // example, groups named art and music yield "#art #music", and each word calls
        // onInterestClick with its own group's id and name.
        val isVisible = interestGroups != null && interestGroups.interestGroupsList.isNotEmpty()
        if (isVisible) {
            val builder = SpannableStringBuilder()
            val interests = interestGroups!!.interestGroupsList

            // SPAN_EXCLUSIVE_EXCLUSIVE keeps each span to its own tag, so the separating space
            // that follows is not tappable.
            interests.forEachIndexed { index, group ->
                builder.append("#${group.name}", ClickableLinkSpan(object : ClickableLinkSpan.LinkClickListener {
                    override fun onClick() {
                        listener.onInterestClick(group.id, group.name)
                    }
                }, -1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // A single space goes between tags, and none follows the last one.
                if (index < interests.size - 1) {
                    builder.append(' ')
                }
            }
            binding.textInterests.text = builder
            // Without this movement method, taps on the TextView would not reach the
            // ClickableLinkSpan handlers.
            binding.textInterests.movementMethod = LinkMovementMethod.getInstance()
        } else {
            binding.textInterests.text = null
        }
        binding.textInterests.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setMentions(mentions: Mentions?) {
        // Same pattern as setInterests, but with @username tags, and a tap reports only the
        // mention's id.
        val isVisible = mentions != null && mentions.mentionsList.isNotEmpty()
        binding.textMentions.visibility = if (isVisible) View.VISIBLE else View.GONE
        if (isVisible) {
            val builder = SpannableStringBuilder()
            val list = mentions!!.mentionsList
            list.forEachIndexed { index, mention ->
                builder.append("@${mention.username}", ClickableLinkSpan(object :
                    ClickableLinkSpan.LinkClickListener {
                    override fun onClick() {
                        listener.onMentionClick(mention.id)
                    }
                }, -1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (index < list.size - 1) {
                    builder.append(' ')
                }
            }
            binding.textMentions.text = builder
            binding.textMentions.movementMethod = LinkMovementMethod.getInstance()
        } else {
            binding.textMentions.text = null
        }
    }

    fun bindReactions(answer: MediaConverter, disable: Boolean, isPopular: Boolean) {
        // Hidden when there are no reactions, when disable is set, or for a popular answer. For
        // example, 3 reactions with both flags false shows the plural string for 3 and makes it
        // tappable.
        val show = answer.reactionsCount > 0 && !disable && !isPopular
        binding.textReactionsCountBottom.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            binding.textReactionsCountBottom.apply {
                visibility = View.VISIBLE
                val reactions = answer.reactionsCount
                this.text = this.resources.getQuantityString(
                    R.plurals.x_reactions_to_this_post,
                    reactions, reactions
                )
                // The handler captures this answer, and a tap passes it on through dispatchAnswer.
                setOnClickListener { dispatchAnswer(answer, it) }
            }
        }
    }

    private fun dispatchAnswer(answer: MediaConverter, view: View) {
        val id = answer.id
        // Throws if basicProfile is null, so the answer must carry a profile by the time the count
        // is tapped.
        val profile = answer.basicProfile!!
        val userId = profile.id
        val username = profile.username
        val userImageUrl = profile.photoUrl
        val reactionsCount = answer.reactionsCount
        val f = answer.answerFormat
        val isPrivate = profile.isPrivate
        val isFollowing = profile.followship
        val isBlocked = profile.isBlocked
        val state = answer.state
        val photo = answer.photo
        val video = answer.video

        // Arguments are positional, so their order must follow ParentAnswer's constructor.
        // followship is passed as isFollowing.
        val parentAnswer = ParentAnswer(
            id, userId, username, userImageUrl, reactionsCount,
            f, isPrivate, isFollowing,
            isBlocked, state, photo, video
        )
        listener.sendAnswer(parentAnswer)
    }

    fun setVisible(isVisible: Boolean) {
        binding.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Unlike setVisible(false), which uses GONE, this keeps the footer's space in the layout.
     */
    fun setInvisible(isInvisible: Boolean) {
        binding.root.visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Receives the taps this controller wires up: interest tags, mention tags and the reaction
     * count.
     */
    interface InfoListener {
        fun onInterestClick(id: String, name: String)
        fun onMentionClick(id: String)
        fun sendAnswer(parentAnswer: ParentAnswer)
    }
}
