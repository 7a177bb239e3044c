package cool.f3.ui.answer.common

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Observer
import butterknife.BindView
import cool.f3.R
import cool.f3.databinding.BottomControlsBinding
import cool.f3.databinding.TopControlsAlternateBinding
import cool.f3.databinding.TopControlsBinding
import cool.f3.db.pojo.Answer3
import cool.f3.db.pojo.UserProfile2
import cool.app.vo.ResourceStatus
import cool.f3.ui.answer.common.controls.AlternateTopControlsPresenter
import cool.f3.ui.answer.common.controls.BottomControlsBinder
import cool.f3.ui.answer.common.controls.BottomControlsPresenter
import cool.f3.ui.answer.common.controls.BottomControlsPresenterImpl
import cool.f3.ui.answer.common.controls.DefaultTopControlsPresenter
import cool.f3.ui.answer.common.controls.LikeAnimationController
import cool.f3.ui.answer.common.controls.TopControlsBinder
import cool.f3.ui.answer.common.controls.TopControlsPresenter
import cool.f3.utils.FragmentUtils2
import cool.f3.utils.SnackbarHelper

/**
 * Base for a viewer of one user's answers. The feed is keyed by that user's id, and the comment
 * overlay and like animation live for as long as the view does.
 */
abstract class AUserAnswersViewFragment<T : AnswersPresenter> : AAnswersViewFragment<T>() {


    private lateinit var commentOverlayController: CommentOverlayController
    private lateinit var likeAnimationController: LikeAnimationController

    @BindView(R.id.overlay_tap_tutorial)
    lateinit var tapTutorialOverlay: View

    protected lateinit var userId: String

    protected abstract val controls: ControlsBase

    override val feedId: String
        get() = userId

    abstract inner class ControlsBase : AAnswersViewFragment<T>.BaseAnswerPresenter(), AnswerControls {

        abstract val bottomPresenter: BottomControlsPresenter
        abstract val topPresenter: TopControlsPresenter

        override val commentOverlay: CommentOverlayController
            get() = commentOverlayController

        /**
         * The bottom controls are disabled while no answer is current. They are expanded only when
         * the answer has no topic.
         */
        override fun onAnswerChanged(oldAnswer: Answer3?, newAnswer: Answer3?) {
            super.onAnswerChanged(oldAnswer, newAnswer)
            bottomPresenter.setAnswerAvailable(currentAnswer != null)
            currentAnswer?.let {
                bottomPresenter.setLiked(it.isLiked, false)
            }
            updateControls(!hasTopic())
        }

        override val likeAnimator: LikeAnimationController?
            get() = likeAnimationController

        /**
         * Does nothing without a current answer or an answer user. Either name may be null.
         */
        override fun openUserProfile() {
            currentAnswer?.let { answer ->
                answer.user?.let { user ->
                    navigationController.open(
                            userId = user.userId,
                            first = answer.userNames?.first,
                            last = answer.userNames?.last,
                            navigationSource = "ViewAnswers"
                    )
                }
            }

        }

        /**
         * Unpauses before navigating so playback state isn't left paused behind the new feed.
         */
        override fun openUserAnswers() {
            currentAnswer?.let {
                setPaused(false)
                navigationController.openFeed(it.id)
            }

        }

    }

    /**
     * In less-UI mode the bottom controls are left untouched. They are shown only for a known
     * answer that isn't the current user's; a null answer compares as null, not false, so they
     * stay hidden.
     */
    private fun updateControls(showAll: Boolean) {
        if (isLessUiControls) {
            return
        }
        controls.bottomPresenter.setVisible(currentAnswer?.isOwnedBy(currentUserId.get()) == false)
        controls.bottomPresenter.setExpanded(showAll)
    }


    /**
     * Always consumes back, even in less-UI mode, where it does nothing.
     */
    override fun onBackPressed(): Boolean {
        if (!isLessUiControls) {
            controls.openUserProfile()
            setPaused(false)
        }
        return true
    }

    override fun onDoubleTap(posX: Float, posY: Float) {
        // Double-tap likes only answers without user names that the current user doesn't own.
        if (currentAnswer?.userNames == null && currentAnswer?.isOwnedBy(currentUserId.get()) != true) {
            view?.let {
                // Only the middle part of the view reacts to a double tap
                val offset = 0.3f * it.width
                // The band spans 30% to 70% of the width, e.g. width 1000 gives 300..700, with the
                // edges included.
                if (posX >= offset && posX <= it.width - offset) {
                    // Like is only ever added, never toggled off, by a double tap.
                    if (!isLessUiControls && currentAnswer?.isLiked != true) {
                        controls.bottomPresenter.animateLike()
                    }
                }
            }
        }
    }

    /**
     * Silently dropped when there is no current answer or the answer has no user. The recipient
     * list is always just this feed's user.
     */
    private fun postComment(text: String) {
        val answer = currentAnswer ?: return
        answer.user?.let {
            presenter.postComment(
                    text,
                    listOf(userId),
                    it.userId,
                    it.username,
                    answer.id,
                    answer.commentsEnabled
            )
        }
    }

    override fun notifyUserProfileChanged(user: UserProfile2) {
        super.notifyUserProfileChanged(user)
        controls.topPresenter.bindUser(user)
    }

    /**
     * Shown at most once: the flag is persisted before pausing, and the tap is consumed.
     */
    override fun onTapTutorial(posX: Float, posY: Float): Boolean {
        if (!tapTutorialSeen.get() && !isLessUiControls) {
            tapTutorialOverlay.visibility = View.VISIBLE
            tapTutorialSeen.set(true)
            pause()
            return true
        }
        return super.onTapTutorial(posX, posY)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing id becomes empty so the lateinit is always set, then the fragment leaves the
        // back stack.
        userId = arguments?.getString("userId").orEmpty()
        if (userId.isBlank()) {
            FragmentUtils2.findFragmentManager(this)?.popBackStack()
        }
    }

    override fun onPause() {
        // Keyboard listening is bound to the resumed state, so insets arrive only while visible.
        unregisterKeyboardListener(commentOverlayController)
        super.onPause()
        // A tutorial left open is dropped on pause.
        tapTutorialOverlay.visibility = View.GONE
    }

    override fun onResume() {
        registerKeyboardListener(commentOverlayController)
        super.onResume()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both controllers must exist before onResume registers the keyboard listener.
        likeAnimationController = LikeAnimationController(answerBinding!!.imgLiked)
        commentOverlayController = CommentOverlayController(view, this)
        // Playback stays paused while the comment box is open.
        commentOverlayController.visibilityListener = {
            if (it) {
                setPauseState(true)
            } else {
                clearPaused()
            }
        }
        commentOverlayController.submitListener = {
            postComment(it)
        }

        // Answers loaded before this view existed are bound now.
        if (answers.isNotEmpty()) {
            showGradientsLayout()
            bindAnswers(answers)
        }

        presenter.postCommentResult().observe(viewLifecycleOwner, Observer { resource ->
            if (resource == null) {
                return@Observer
            }

            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    // -1: short snackbar duration
                    SnackbarHelper.make(view, R.string.sent, -1).show()
                    // The text is cleared only after the server accepts it, so a failed send keeps
                    // what was typed.
                    commentOverlayController.clearComment()
                }
                else -> {
                    f3ErrorFunctions.showError(view, resource.error!!)
                }
            }
        })

        // The overlay swallows every touch and dismisses on release or cancel, resuming playback.
        tapTutorialOverlay.setOnTouchListener { v, event ->
            if (event.actionMasked == MotionEvent.ACTION_CANCEL || event.actionMasked == MotionEvent.ACTION_UP) {
                tapTutorialOverlay.visibility = View.GONE
                clearPaused()
            }
            true
        }
    }

    override fun onAnswerShown(position: Int, answer: Answer3) {
        // Runs on every answer shown, not only on a like.
        likeAnimationController.animate()
    }

    /**
     * Both ids must exist under rootView, or binding fails.
     */
    inner class ControlsDefault(rootView: View) : ControlsBase() {

        override val bottomPresenter: BottomControlsPresenter
        override val topPresenter: TopControlsPresenter

        /**
         * Each presenter is also its own binder.
         */
        override val bottomControlsBinder: BottomControlsBinder
            get() = bottomPresenter


        override val topControlsBinder: TopControlsBinder
            get() = topPresenter

        init {
            val bottomBinding = BottomControlsBinding.bind(rootView.findViewById(R.id.layout_bottom_controls))
            bottomPresenter = BottomControlsPresenterImpl(
                    binder = bottomBinding,
                    clickListener = LikeCallbacks(this)
            )
            val topBinding = TopControlsBinding.bind(rootView.findViewById(R.id.layout_top_controls))
            topPresenter = DefaultTopControlsPresenter(
                    binder = topBinding,
                    res = resources,
                    avatarLoader = avatarPicasso,
                    menuClickCallback = MenuCallbacks(this)
            )
        }

    }

    /**
     * Same bottom controls as the default; only the top binding and presenter differ.
     */
    inner class ControlsAlternate(rootView: View) : ControlsBase() {

        override val bottomPresenter: BottomControlsPresenter
        override val topPresenter: TopControlsPresenter

        override val bottomControlsBinder: BottomControlsBinder
            get() = bottomPresenter

        override val topControlsBinder: TopControlsBinder
            get() = topPresenter

        init {
            val bottomBinding = BottomControlsBinding.bind(rootView.findViewById(R.id.layout_bottom_controls))
            bottomPresenter = BottomControlsPresenterImpl(
                    binder = bottomBinding,
                    clickListener = LikeCallbacks(this)
            )
            val topBinding = TopControlsAlternateBinding.bind(rootView.findViewById(R.id.layout_top_controls))
            topPresenter = AlternateTopControlsPresenter(
                    binder = topBinding,
                    res = resources,
                    avatarLoader = avatarPicasso,
                    menuClickCallback = MenuCallbacks(this)
            )
        }

    }
}
