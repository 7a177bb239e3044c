/*
 * Shows one user's answers as a feed keyed by the user id taken from the fragment arguments, with
 * author header, bottom action bar, like animation, a tap tutorial and a comment overlay.
 * Subclasses supply `controls`, usually a ControlsDefault or ControlsAlternate built on the root
 * view; these differ only in the top presenter class. Both controllers are created in
 * onViewCreated, so onResume, onPause and the control callbacks rely on that having run first.
 * Comments typed in the overlay flow through postComment to the view model, and its completion
 * event either confirms with a snackbar and clears the text or shows the error.
 */
package cool.f3.ui.answer.common

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Observer
import butterknife.BindView
import com.google.android.material.snackbar.Snackbar
import cool.f3.R
import app.ui.binding.AnswerActionsBinding as BottomControlsBinding
import app.ui.binding.FeaturedAnswerItem as TopControlsAlternateBinding
import app.ui.binding.FeaturedAnswerItem as TopControlsBinding
import cool.f3.db.pojo.Answer3
import cool.app.db.pojo.BasicProfile2 as UserProfile2
import cool.app.vo.ResourceStatus
import cool.f3.ui.answer.common.controls.AlternateTopControlsPresenter
import cool.f3.ui.answer.common.controls.BottomControlsBinder
import cool.f3.ui.answer.common.controls.BottomControlsPresenter
import cool.f3.ui.answer.common.controls.BottomControlsPresenterImpl
import cool.f3.ui.answer.common.controls.DefaultTopControlsPresenter
import cool.f3.ui.answer.common.controller.LikeAnimator as LikeAnimationController
import cool.f3.ui.answer.common.controls.TopControlsBinder
import cool.f3.ui.answer.common.controls.TopControlsPresenter
import cool.app.utils.findFragmentManager
import cool.app.utils.makeInfoSnackbar

abstract class AUserAnswersViewFragment<T : AAnswersViewModel> : AAnswersViewFragment<T>() {


    private lateinit var commentOverlayController: CommentOverlayController
    private lateinit var likeAnimationController: LikeAnimationController

    @BindView(R.id.overlay_tap_tutorial)
    lateinit var tapTutorialOverlay: View

    protected lateinit var userId: String

    protected abstract val controls: ControlsBase

    override val feedId: String
        get() = userId

    /**
     * Routes the shared answer callbacks to whichever bottom and top presenters the concrete
     * subclass builds.
     */
    abstract inner class ControlsBase : AAnswersViewFragment<T>.BaseAnswerPresenter(), AnswerControls {

        abstract val bottomPresenter: BottomControlsPresenter
        abstract val topPresenter: TopControlsPresenter

        override val commentOverlay: CommentOverlayController
            get() = commentOverlayController

        /**
         * Each answer change refreshes the action bar: it is marked available only when an answer
         * is current, gets that answer's liked state, and is expanded only when the answer has no
         * topic.
         */
        override fun onAnswerChanged(oldAnswer: Answer3?, newAnswer: Answer3?) {
            super.onAnswerChanged(oldAnswer, newAnswer)
            bottomPresenter.setAnswerAvailable(currentAnswer != null)
            currentAnswer?.let {
                bottomPresenter.setLiked(it.isLiked, false)
            }
            updateControls(!hasTopic)
        }

        override val likeAnimator: LikeAnimationController
            get() = likeAnimationController

        override val headerController: TopControlsPresenter
            get() = topPresenter

        override val actionsController: BottomControlsPresenter
            get() = bottomPresenter

        /** Quick reactions and replies are the comment overlay's; what is sent goes to the author. */
        override val reactionsController = object : UserAnswersController.ReactionsController {
            override fun show() = commentOverlayController.showOverlay()
        }

        override fun replyToAnswer() = commentOverlayController.showOverlay()

        override fun reportAnswer() {
            currentAnswer?.let { navigationController.openReportAnswer(it.id) }
        }

        /** The header shows the author; follow shows when the viewer came back to another user's answer last seen. */
        override fun onAnswerBound(answer: Answer3, showFollowButton: Boolean) {
            answer.basicProfile?.let { onProfileUpdated(it) }
            // A missing profile gives a null id, which never equals the current user id, so such
            // an answer counts as not owned.
            val own = answer.basicProfile?.id == currentUserId.get()
            topPresenter.checkbox.visibility = if (showFollowButton && !own) View.VISIBLE else View.GONE
        }

        /**
         * Does nothing without a current answer or an answer user.
         */
        override fun openUserProfile() {
            currentAnswer?.let { answer ->
                answer.basicProfile?.let { user ->
                    navigationController.openProfile(user.id)
                }
            }

        }

        /**
         * Opens this feed's user, not the answer's author, positioned at the current answer, and
         * unpauses first; nothing happens without a current answer.
         */
        override fun openUserAnswers() {
            currentAnswer?.let {
                isPaused = false
                navigationController.openAnswers(userId, it.id)
            }

        }

    }

    /**
     * Skipped entirely in reduced-controls mode. The bar is visible only when the author id is
     * known and differs from the current user: a null answer or profile yields null, and null ==
     * false is false, so the bar is hidden.
     */
    private fun updateControls(showAll: Boolean) {
        if (lessUiControls) {
            return
        }
        controls.bottomPresenter.setVisible(currentAnswer?.basicProfile?.id?.equals(currentUserId.get()) == false)
        controls.bottomPresenter.setExpanded(showAll)
    }


    /**
     * The back press is always consumed by returning true; with full controls it opens the current
     * author's profile and unpauses playback, otherwise it does nothing.
     */
    override fun handleBackPress(): Boolean {
        if (!lessUiControls) {
            controls.openUserProfile()
            isPaused = false
        }
        return true
    }

    override fun onDoubleTap2(posX: Float, posY: Float) {
        // Double-tap likes only answers without a topic that the current user doesn't own.
        if (currentAnswer?.topic == null && currentAnswer?.basicProfile?.id?.equals(currentUserId.get()) != true) {
            view?.let {
                // Only the middle part of the view reacts to a double tap
                val offset = 0.3f * it.width
                if (posX >= offset && posX <= it.width - offset) {
                    // Already liked answers and reduced-controls mode are skipped so a second
                    // double tap never replays the like.
                    if (!lessUiControls && currentAnswer?.isLiked != true) {
                        controls.bottomPresenter.animateLike()
                    }
                }
            }
        }
    }

    /**
     * Sends the text addressed to this feed's user, with the answer author's id and username, the
     * answer id and its question-missing flag; nothing is sent without a current answer or its
     * profile.
     */
    protected open fun postComment(text: String) {
        val answer = currentAnswer ?: return
        answer.basicProfile?.let {
            viewModel.sendAnswer(
                    text,
                    listOf(userId),
                    it.id,
                    it.username,
                    answer.id,
                    answer.isQuestionMissing
            )
        }
    }

    override fun onProfileUpdated(user: UserProfile2) {
        super.onProfileUpdated(user)
        controls.topPresenter.bindUser(user)
    }

    /**
     * The first single tap, while the tutorial flag is unset and full controls are shown, is
     * consumed to show the tutorial, mark it seen and pause; later taps go to the base handling.
     */
    override fun onSingleTapUp2(posX: Float, posY: Float): Boolean {
        if (!tapTutorialSeen.get() && !lessUiControls) {
            tapTutorialOverlay.visibility = View.VISIBLE
            tapTutorialSeen.set(true)
            pause()
            return true
        }
        return super.onSingleTapUp2(posX, posY)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument becomes an empty string so the lateinit field is always set before
        // the blank check leaves the screen.
        userId = arguments?.getString("userId").orEmpty()
        if (userId.isBlank()) {
            this.findFragmentManager()?.popBackStack()
        }
    }

    override fun onPause() {
        // The keyboard listener is detached on pause and attached again on resume, so keyboard
        // height changes reach the overlay only while the fragment is resumed.
        removeKeyboardListener(commentOverlayController)
        super.onPause()
        tapTutorialOverlay.visibility = View.GONE
    }

    override fun onResume() {
        addKeyboardListener(commentOverlayController)
        super.onResume()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        likeAnimationController = LikeAnimationController(view.findViewById<View>(R.id.img_like)!!)
        commentOverlayController = CommentOverlayController(view, this)
        // Playback is paused while the comment overlay is open and resumed when it closes.
        commentOverlayController.visibilityListener = {
            if (it) {
                pause(true)
            } else {
                resume()
            }
        }
        commentOverlayController.submitListener = {
            postComment(it)
        }

        // Answers already loaded, for example when the view is rebuilt, are shown right away.
        if (answers.isNotEmpty()) {
            gradientsLayout.visibility = View.VISIBLE
            setAnswers(answers)
        }

        viewModel.completionEvent.observe(viewLifecycleOwner, Observer { resource ->
            if (resource == null) {
                return@Observer
            }

            // Any status other than SUCCESS is shown as an error from the resource's throwable,
            // which is asserted non-null here.
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    makeInfoSnackbar(view, R.string.sent, Snackbar.LENGTH_SHORT).show()
                    commentOverlayController.clearComment()
                }
                else -> {
                    f3ErrorFunctions.showError(view, resource.throwable!!)
                }
            }
        })

        // The tutorial overlay consumes every touch and closes, resuming playback, when the
        // gesture ends or is cancelled.
        tapTutorialOverlay.setOnTouchListener { v, event ->
            if (event.actionMasked == MotionEvent.ACTION_CANCEL || event.actionMasked == MotionEvent.ACTION_UP) {
                tapTutorialOverlay.visibility = View.GONE
                resume()
            }
            true
        }
    }

    override fun onAnswerShown(position: Int, answer: Answer3) {
        likeAnimationController.playLikeAnimation()
    }

    /**
     * Default variant: standard bottom actions plus DefaultTopControlsPresenter; each presenter
     * also serves as its own binder.
     */
    inner class ControlsDefault(rootView: View) : ControlsBase() {

        override val bottomPresenter: BottomControlsPresenter
        override val topPresenter: TopControlsPresenter

        override val bottomControlsBinder: BottomControlsBinder
            get() = bottomPresenter


        override val topControlsBinder: TopControlsBinder
            get() = topPresenter

        init {
            val bottomBinding = BottomControlsBinding.bind(rootView.findViewById<View>(R.id.layout_answer_bottom_controls)!!)
            bottomPresenter = BottomControlsPresenterImpl(
                    binder = bottomBinding,
                    clickListener = OtherUserBottomControlsListener(this)
            )
            val topBinding = TopControlsBinding.bind(rootView.findViewById<View>(R.id.layout_top_controls)!!)
            topPresenter = DefaultTopControlsPresenter(
                    binder = topBinding,
                    res = resources,
                    avatarLoader = picassoForAvatars,
                    menuClickCallback = OtherUserTopControlsListener(this)
            )
        }

    }

    /**
     * Same bottom actions as ControlsDefault; only the header uses AlternateTopControlsPresenter.
     */
    inner class ControlsAlternate(rootView: View) : ControlsBase() {

        override val bottomPresenter: BottomControlsPresenter
        override val topPresenter: TopControlsPresenter

        override val bottomControlsBinder: BottomControlsBinder
            get() = bottomPresenter

        override val topControlsBinder: TopControlsBinder
            get() = topPresenter

        init {
            val bottomBinding = BottomControlsBinding.bind(rootView.findViewById<View>(R.id.layout_answer_bottom_controls)!!)
            bottomPresenter = BottomControlsPresenterImpl(
                    binder = bottomBinding,
                    clickListener = OtherUserBottomControlsListener(this)
            )
            val topBinding = TopControlsAlternateBinding.bind(rootView.findViewById<View>(R.id.layout_top_controls)!!)
            topPresenter = AlternateTopControlsPresenter(
                    binder = topBinding,
                    res = resources,
                    avatarLoader = picassoForAvatars,
                    menuClickCallback = OtherUserTopControlsListener(this)
            )
        }

    }
}
