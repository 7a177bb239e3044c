/*
 * Shows a pager of answers with an author header, bottom buttons, a comment input overlay and a
 * like animation, built on BaseMyAnswersFragment. A subclass feeds a list into showAnswers, which
 * picks the start page and shows it. On each page change, the nested AnswerControls switches the
 * header and bottom row between own-answer mode and other-user mode. When a page near the end is
 * shown, onAnswerShown asks for more by observing likedLiveData, gated by canLoadMore and
 * isLoadingMore. The comment overlay and like animator are lateinit and built in onViewCreated, so
 * onResume, onPause and any callback that reaches them need the view to exist first.
 */
package cool.f3.ui.answer.paging

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import answer.AnswerBottomLayoutPresenter
import answer.FollowButtonController
import com.crazylegend.viewbinding.viewBinding
import com.google.android.material.snackbar.Snackbar
import cool.app.R
import cool.app.db.pojo.AnswerWithProfile
import cool.app.db.pojo.BasicProfile2
import cool.app.db.pojo.ParentAnswer
import cool.app.db.entities.FollowState
import cool.app.db.entities.Theme
import cool.f3.receiver.LikesBroadcastReceiver
import cool.f3.service.FollowService
import cool.f3.ui.answer.common.controller.CheckboxAnswerController
import cool.f3.ui.answer.common.AnswerViewHost
import cool.f3.ui.answer.common.CommentInputController
import cool.f3.ui.answer.common.controller.AnswerButtonsController
import cool.f3.ui.answer.common.controller.AnswerVisibility
import cool.f3.ui.answer.common.controller.LikeAnimator
import cool.f3.ui.answer.common.me.BaseMyAnswersFragment
import cool.f3.ui.answer.common.me.controller.MeAnswersController
import cool.f3.ui.answer.common.me.controller.MyAnswerBottomLayoutController
import cool.f3.ui.widget.AnswerViewGroup
import cool.app.utils.findFragmentManager
import cool.app.utils.makeInfoSnackbar
import cool.app.vo.Resource
import cool.app.vo.ResourceStatus
import app.ui.binding.AnswerActionsBinding
import app.ui.binding.AnswerPreviewBinding
import app.ui.binding.CommentInputBinding
import app.ui.binding.FeaturedAnswerItem
import databinding.FragmentAnswersReactionsViewBinding
import app.ui.binding.SlidingLayerBinding
import pl.droidsonroids.gif.GifImageView

/**
 * Subclasses supply controller and likedLiveData, and every view binding below reads from the
 * fixed fragment_answers_reactions_view layout.
 */
abstract class AnswerReactionsFragment<T : AnswersPagingViewModel>
    : BaseMyAnswersFragment<T>(R.layout.fragment_answers_reactions_view) {

    private val viewsBinding by viewBinding(FragmentAnswersReactionsViewBinding::bind)

    /**
     * Read once from the arguments and then cached; a missing argument gives a blank value, which
     * makes showAnswers start at index 0.
     */
    private val startWithAnswerId by lazy {
        arguments?.getString("start_with_answer_id") ?: ""
    }

    override val swipeHintView: GifImageView? get() = gifImageView

    override val unavailableView: View get() = viewsBinding.privateAccountLayout.root

    override val loadingView: View get() = viewsBinding.loadingLayer.root

    protected abstract val controller: AnswerControls

    private var gifImageView: GifImageView? = null

    protected abstract val likedLiveData: LiveData<Resource<Boolean>>

    private lateinit var commentOverlayController: CommentInputController

    private lateinit var likeAnimationController: LikeAnimator

    /**
     * Each of these overrides hands the base class a view from the fragment's binding; both
     * bottomControlsView and bottomLayoutView take theirs from topControls.
     */
    override fun bottomControlsView(): View {
        return viewsBinding.topControls.containerUsername
    }

    override fun answerViewGroup(): AnswerViewGroup {
        return viewsBinding.answerViewGroup
    }

    override fun bottomLayoutView(): View {
        return viewsBinding.topControls.containerAvatar
    }

    override fun answerContentView(): View {
        return viewsBinding.topControls.btnMoreOptions
    }

    override fun overlayView(): View {
        return viewsBinding.privateAccountLayout.textFollowThisAccount
    }

    /**
     * Index choice works in order: a currentIndex still inside the list wins, then a blank start
     * id gives 0, else the position of that id, with a missing id (-1) coerced to 0. For example,
     * with 10 answers, a currentIndex of 3 gives 3, while a currentIndex of 12 with the id at 7
     * gives 7.
     */
    protected open fun showAnswers(answers: List<AnswerWithProfile>) {
        setAnswers(answers)
        if (answers.isNotEmpty()) {
            // get the index that user wants to start with
            val index = if (currentIndex != -1 && currentIndex < answers.size) {
                currentIndex
            } else if (startWithAnswerId.isBlank()) {
                // begin with the first answer
                0
            } else {
                // find the answer
                answers.indexOfFirst { it.id == startWithAnswerId }.coerceAtLeast(0)
            }

            // showing the same answer at the same index will not trigger a page change,
            // so we'll need to trigger it here
            val answer = answers[index]
            // Captured before currentAnswer is reassigned, so onAnswerPageChanged receives the old
            // answer as prev.
            val previousAnswer = currentAnswer
            val isSameIndex = index == currentIndex
            val isSameAnswer = previousAnswer != null && answer.id == previousAnswer.id
            // Both the index and the id must match; the same index holding a different answer goes
            // through showAnswerAtDefault instead.
            if (isSameIndex && isSameAnswer) {
                currentAnswer = answer
                controller.onAnswerPageChanged(previousAnswer, answer)
            } else {
                showAnswerAtDefault(index)
            }
        } else {
            // An empty list leaves nothing to page through, so the fragment is popped; if no
            // fragment manager is found, nothing happens.
            findFragmentManager()?.popBackStack()
        }
    }

    /**
     * canLoadMore turns false once a load reports no more data; isLoadingMore blocks a second
     * request while one is in flight.
     */
    private var canLoadMore = true
    private var isLoadingMore = false

    override fun onAnswerShown(i: Int, answer: AnswerWithProfile) {
        super.onAnswerShown(i, answer)
        // Starts a load when the shown page is within 5 of the end. With 20 answers, index 15
        // gives 5 and loads, while index 14 gives 6 and does not.
        if (canLoadMore && !isLoadingMore && (answers.size - i <= 5)) {
            isLoadingMore = true
            likedLiveData.observe(viewLifecycleOwner) {
                when (it?.status) {
                    ResourceStatus.SUCCESS -> {
                        // A success with null data counts as nothing more to load, so later pages
                        // never trigger again.
                        canLoadMore = it.data ?: false
                        isLoadingMore = false
                    }
                    // An error only clears the in-flight flag, so the next page shown near the end
                    // tries again.
                    ResourceStatus.ERROR -> isLoadingMore = false
                    else -> {

                    }
                }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // With no answer on screen, the press is not consumed.
        val answer = currentAnswer ?: return false
        return if (controller.isOwnAnswer(answer)) {
            super.onBackPressed()
        } else {
            // For another user's answer the press is always consumed; dismiss and closing the
            // overlay happen only when full UI controls are shown.
            if (!isLessUiControls) {
                controller.dismiss()
                setOverlayActive(false)
            }
            true
        }
    }

    /**
     * Its three sub-controllers look up views with findViewById and !! while it is constructed, so
     * it must be created after the view exists, from a layout that holds those ids.
     */
    inner class AnswerControls(
        lifecycleOwner: LifecycleOwner,
        view: View
    ) : AnswersController(), AnswerViewHost {

        override fun getViewModel(): CommentInputController = commentOverlayController

        /**
         * The header is shown for any answer with a profile. Own answers switch the bottom row to
         * my-answer mode and defer to the base page change; others run handleAnswerChange and then
         * set up the bottom row themselves.
         */
        override fun onAnswerPageChanged(prev: AnswerWithProfile?, answer: AnswerWithProfile?) {
            answer?.basicProfile?.let {
                showUserHeader(it)
            }

            if (answer != null && isOwnAnswer(answer)) {
                bottomController.setMyAnswerMode(true)
                super.onAnswerPageChanged(prev, answer)
            } else {
                handleAnswerChange(prev, answer)

                bottomController.setMyAnswerMode(false)
                // Enabled from the fragment's currentAnswer, not from the answer parameter.
                playbackController.setAnswerEnabled(currentAnswer != null)

                // reset the like state of the current answer
                currentAnswer?.let {
                    playbackController.updateAnswerState(it.isLiked, false)
                }

                // Editable only when the answer has no topic.
                updateFollowVisibility(!hasTopic())
            }
        }

        override fun onAnswerUpdated(answer: AnswerWithProfile, animate: Boolean) {
            // Only own answers are passed on; updates to other users' answers are ignored here.
            if (isOwnAnswer(answer)) {
                super.onAnswerUpdated(answer, animate)
            }
        }

        /**
         * These initializers run in declaration order when AnswerControls is constructed; the
         * getters below expose them under the base class's names.
         */
        private val replyController = MeAnswersController(
            requireContext(),
            SlidingLayerBinding.bind(view.findViewById<View>(R.id.container_sliding_layer)!!),
            picassoForAvatars,
            userFeatureFunctions,
            this
        )

        /**
         * PagedMenuController(this) routes the header's clicks back to these controls.
         */
        private val topController = FollowButtonController(
            currentUserId,
            FeaturedAnswerItem.bind(view.findViewById<View>(R.id.layout_top_controls)!!),
            resources, picassoForAvatars,
            PagedMenuController(this)
        )

        /**
         * Holds two rows, one for others' answers wired to ReactionActions and one for own answers
         * wired to MeAnswerActions; setMyAnswerMode picks which one is used.
         */
        private val bottomController = AnswerBottomLayoutPresenter(
            view.findViewById<View>(R.id.layout_bottom_controls)!!,
            answerBottomLayoutController = AnswerButtonsController(
                AnswerActionsBinding.bind(view.findViewById<View>(R.id.layout_answer_bottom_controls)!!),
                ReactionActions(this)
            ),
            myAnswerBottomLayoutController = MyAnswerBottomLayoutController(
                lifecycleOwner,
                AnswerPreviewBinding.bind(view.findViewById<View>(R.id.layout_my_answer_bottom_controls)!!),
                highlighted = false, listener = MeAnswerActions(this)
            )
        )

        override val answerListController: MeAnswersController
            get() = replyController

        override val playbackController: AnswerBottomLayoutPresenter
            get() = bottomController

        override val commentController: FollowButtonController
            get() = topController

        /**
         * The same object as playbackController, typed as AnswerVisibility.
         */
        val reactionController: AnswerVisibility
            get() = playbackController

        /**
         * Reading this before onViewCreated has run throws UninitializedPropertyAccessException.
         */
        override fun getController(): LikeAnimator = likeAnimationController

        fun isOwnAnswer(answer: AnswerWithProfile): Boolean {
            // An answer without a profile counts as own only if currentUserId.get() is itself
            // null.
            return answer.basicProfile?.id == currentUserId.get()
        }

        /**
         * Opens a direct question to the answer's author, passing the answer's topic; it does
         * nothing without a current answer and profile.
         */
        override fun dismiss() {
            currentAnswer?.let { answer ->
                answer.basicProfile?.let {
                    navigationController.openDirectQuestion(
                        it.id, answer.topic?.id, answer.topic?.text, source = "ViewAnswers"
                    )
                }
            }
        }

        /**
         * Closes the overlay before opening the report screen for the current answer.
         */
        override fun refresh() {
            val answer = currentAnswer ?: return
            setOverlayActive(false)
            navigationController.openReportAnswer(answer.id)
        }
    }

    override fun onPause() {
        // Listener registration mirrors onResume, and both rely on commentOverlayController having
        // been built in onViewCreated.
        removeKeyboardListener(commentOverlayController)
        super.onPause()
    }

    override fun onResume() {
        addKeyboardListener(commentOverlayController)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Needs the base binding to be non-null once super.onViewCreated has returned.
        likeAnimationController =
            LikeAnimator(getViewBinding()!!.imgLiked)

        commentOverlayController = CommentInputController(
            CommentInputBinding.bind(view.findViewById<View>(R.id.container_comment_overlay)!!),
            this
        )

        // Showing the overlay pauses playback; hiding it clears the overlay.
        commentOverlayController.setVisibilityListener {
            if (it) {
                pause(true)
            } else {
                clearOverlay()
            }
        }
        commentOverlayController.setSubmitListener {
            sendCommentText(it)
        }
    }

    override fun onAnswerStateChanged(answerState: Resource<Unit>?) {
        // A null state is ignored.
        if (answerState == null) return
        when (answerState.status) {
            ResourceStatus.SUCCESS -> {
                view?.let {
                    // The snackbar is shown and the input cleared only while the fragment still
                    // has a view.
                    makeInfoSnackbar(it, R.string.sent, Snackbar.LENGTH_SHORT).show()
                    commentOverlayController.clearInput()
                }
            }
            else -> {
                // Every status other than SUCCESS is shown as an error built from
                // answerState.throwable, which must be non-null here.
                f3ErrorFunctions.showError(view, answerState.throwable!!
                )
            }
        }
    }

    override fun showUserHeader(user: BasicProfile2) {
        super.showUserHeader(user)
        // Also binds the user to the header controller, so the follow header tracks the author on
        // screen.
        controller.commentController.bindUser2(user)
    }

    override fun onDoubleTap2(x: Float, y: Float) {
        currentAnswer?.let { answer ->
            // don't allow on private answers, own answers or topic answers
            if (answer.topic == null && !answer.isPrivateFor(
                    currentUserId.get()
                ) && !controller.isOwnAnswer(
                    answer
                )
            ) {
                view?.let {
                    val width = it.width
                    // Taps count only in the middle 40% of the width. For example, a width of 1000
                    // gives left 300 and right 700, so a tap at x 250 is ignored and one at x 500
                    // passes.
                    val horizontalOffset = width * 0.3f
                    val left = horizontalOffset
                    val right = width - horizontalOffset

                    // ignore taps near the left and right edges
                    if (x >= left && x <= right && !isLessUiControls && !answer.isLiked) {
                        // Reached only for an answer that is not yet liked, with full UI controls
                        // shown.
                        controller.playbackController.canShowAnswer()
                    }
                }
            }
        }
    }

    private fun updateFollowVisibility(editable: Boolean) {
        // In less-UI mode the bottom controls are left as they are.
        if (isLessUiControls) {
            return
        }

        // Visible only when the current answer is known not to be private for the current user; a
        // null currentAnswer makes the check null == false, which hides the controls.
        controller.playbackController.setVisible(currentAnswer?.isPrivateFor(currentUserId.get()) == false)
        controller.playbackController.setAnswerEditable(editable)
    }

    /**
     * The author is the only recipient and is also passed with their username; nothing is sent
     * without a current answer and profile.
     */
    private fun sendCommentText(text: String) {
        currentAnswer?.let { answer ->
            answer.basicProfile?.let { user ->
                viewModel.sendAnswerMessage(
                    text, listOf(user.id), user.id, user.username, answer.id,
                    answer.isQuestionMissing
                )
            }
        }
    }

    /** The header of the answer on screen: close, its author, more options (report), the answer reacted to, follow. */
    inner class PagedMenuController(private val controls: AnswerControls) : BaseTopControlsListener(),
        CheckboxAnswerController.CheckboxListener {

        override fun onFirstAction() = onCloseClick()

        override fun onUserClicked(userId: String, theme: Theme?) = onUserClick(userId, theme)

        override fun onSecondAction() = controls.refresh()

        override fun onReactionsClicked(parentAnswer: ParentAnswer) = onParentAnswerClick(parentAnswer)

        /**
         * Starts a follow from NONE, to REQUESTED for a private profile and to FOLLOWING
         * otherwise; nothing happens without a profile.
         */
        override fun onAnswerToggled() {
            val profile = currentAnswer?.basicProfile ?: return
            val state = if (profile.isPrivate) FollowState.REQUESTED else FollowState.FOLLOWING
            FollowService.startFollow(requireContext(), profile.id, profile.isPrivate, FollowState.NONE, state, "ViewAnswers")
        }
    }

    /** The buttons of another user's answer: share, like, comment, react, more options (report). */
    inner class ReactionActions(private val controls: AnswerControls) : BaseBottomControlsListener(),
        AnswerButtonsController.ButtonsListener {

        override fun onClick() = onShareClick()

        /**
         * The animation plays only when the toggle turns on; the broadcast carries the answer id
         * and the new state in both cases.
         */
        override fun onShareToggled(isOn: Boolean) {
            val answer = currentAnswer ?: return
            if (isOn) {
                controls.getController().playLikeAnimation()
            }
            localBroadcastManager.sendBroadcast(LikesBroadcastReceiver.createIntent(answer.id, isOn))
        }

        /**
         * Opens the comment overlay built in onViewCreated.
         */
        override fun onCommentClick() = controls.getViewModel().show()

        /**
         * Opens the create-reaction screen for the answer on screen.
         */
        override fun onLikeClick() {
            currentAnswer?.let { navigationController.showCreateReaction(it.id) }
        }

        override fun onMoreClick() = controls.refresh()
    }

    /** The bottom row of one's own answer: share, its views and likes layer, retrying a failed upload. */
    inner class MeAnswerActions(private val controls: AnswerControls) : BaseBottomControlsListener(),
        MyAnswerBottomLayoutController.BottomLayoutListener {

        override fun onClick() = onShareClick()

        /**
         * Delegates to onRefresh on the controls.
         */
        override fun onDetailsClick() = controls.onRefresh()

        override fun onRetryClick() {
            // Passes the current answer and a context to onDeleteAnswer on the controls; nothing
            // happens when no answer is on screen.
            currentAnswer?.let { controls.onDeleteAnswer(requireContext(), it) }
        }

        override fun onHintDismissed() = Unit

        override fun onShareRequested() = onShareClick()
    }

    companion object
}
