package cool.f3.ui.answer.feed.item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.AnswerActionsBinding
import app.ui.binding.CommentInputBinding
import app.ui.binding.FeaturedAnswerItem
import cool.app.db.entities.Theme
import cool.app.db.pojo.ParentAnswer
import cool.f3.R
import cool.f3.db.pojo.Answer3
import cool.f3.ui.answer.common.CommentInputController
import cool.f3.ui.answer.common.controller.AnswerButtonsController
import cool.f3.ui.answer.common.controller.AnswerHeaderController
import cool.f3.ui.answer.common.controller.CheckboxAnswerController
import cool.f3.ui.feed.common.AFeedFragment
import cool.f3.ui.feed.common.AFeedViewModel

/**
 * A page of the answers feed view (FeedPagerAdapter): one user's answers, on the answer screen
 * layout, with the answer header above and the action buttons below.
 */
class FeedItemViewFragment : AFeedFragment<AFeedViewModel>() {

    override val viewModelClass: Class<AFeedViewModel> = AFeedViewModel::class.java

    private lateinit var presenter: Presenter

    override val answersPresenter: BaseAnswerPresenter
        get() = presenter

    override val likeImageView: View
        get() = requireView().findViewById<View>(R.id.img_like)!!

    private lateinit var comments: CommentInputController

    override val commentInput: CommentInputController
        get() = comments

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.answer_screen, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base class binds the answers through the presenter from its own onViewCreated on.
        presenter = Presenter(view)
        comments = CommentInputController(CommentInputBinding.bind(view.findViewById<View>(R.id.container_comment_overlay)!!), this)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * The header and the buttons of the answer on screen; their clicks go to the base class's
     * listeners for a feed page (own answers and other users' alike).
     */
    inner class Presenter(root: View) : BaseAnswerPresenter(),
            CheckboxAnswerController.CheckboxListener, AnswerButtonsController.ButtonsListener {

        private val topListener = FeedTopControlsListener(feedController)
        private val bottomListener = OtherUserBottomControlsListener(feedController)

        private val header = AnswerHeaderController(
                FeaturedAnswerItem.bind(root.findViewById<View>(R.id.layout_top_controls)!!),
                resources, picassoForAvatars, this)

        private val buttons = AnswerButtonsController(
                AnswerActionsBinding.bind(root.findViewById<View>(R.id.layout_answer_bottom_controls)!!), this)

        override val headerController: AnswerHeaderController
            get() = header

        override val actionsController: AnswerButtonsController
            get() = buttons

        override fun onAnswerBound(answer: Answer3, showFollowButton: Boolean) {
            // The header shows the answer's author (its avatar and username).
            answer.basicProfile?.let { onProfileUpdated(it) }
            val own = feedController.isOwnAnswer(answer)
            // The row's buttons (ask, like, react) serve another user's answer; one's own answer keeps the share
            // button alone (AnswerBottomLayoutPresenter passes whether the answer takes them).
            buttons.updateButtonsVisibility(!own)
            buttons.setShareChecked(answer.isLiked, false)
            header.checkbox.visibility = if (showFollowButton && !own) View.VISIBLE else View.GONE
        }

        // Header: the close button, the author, more options, the answer reacted to, follow.
        override fun onFirstAction() = topListener.onCloseClick()

        override fun onUserClicked(userId: String, theme: Theme?) = topListener.onUserClick(userId, theme)

        override fun onSecondAction() = topListener.onMoreOptionsClick()

        override fun onReactionsClicked(parentAnswer: ParentAnswer) = topListener.onParentAnswerClick(parentAnswer)

        override fun onAnswerToggled() = topListener.onFollowClick()

        // Buttons: share, like, reply, react, more options.
        override fun onClick() = bottomListener.onShareClick()

        override fun onShareToggled(isOn: Boolean) = bottomListener.onLikeClick(isOn)

        override fun onCommentClick() = bottomListener.onReplyClick()

        override fun onLikeClick() = bottomListener.onReactClick()

        override fun onMoreClick() = topListener.onMoreOptionsClick()
    }

    companion object {
        fun newInstance(feedId: String, lastSeenAnswerId: String?, autoPlay: Boolean): FeedItemViewFragment =
                FeedItemViewFragment().apply {
                    arguments = Bundle().apply {
                        putString(KEY_FEED_ID, feedId)
                        putString("last_seen_answer_id", lastSeenAnswerId)
                        putBoolean("autoplayback", autoPlay)
                    }
                }
    }
}
