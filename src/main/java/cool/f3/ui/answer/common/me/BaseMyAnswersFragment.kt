/*
 * Serves as the base screen for playing back the signed-in user's own answers, with subclasses
 * supplying an AnswersController that holds a playback bottom bar and a sliding list layer of
 * views and likes. View-model LiveData streams such as likes, views, their lists and completion
 * events are observed against the view lifecycle and handed to those controllers. Answer loads and
 * page changes update counts, bottom layouts and the add-to-highlight hint, using flags shared
 * between the fragment and its inner controller. Dialogs pause playback when shown, and
 * clearOverlay only takes effect once the list layer is closed, so back presses and swipe-ups deal
 * with the layer first.
 */
package cool.f3.ui.answer.common.me

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.crazylegend.viewbinding.viewBinding
import com.f2prateek.rx.preferences3.Preference
import com.google.android.material.snackbar.Snackbar
import cool.app.R
import cool.f3.data.analytics.AnalyticsFunctions
import cool.f3.data.answers.AnswersFunctions
import cool.app.data.billing.BillingManager
import cool.f3.data.core.ServerTimeProvider
import cool.f3.data.user.features.UserFeaturesFunctions
import cool.f3.databinding.LayoutFeedItemPlaybackBinding
import cool.app.db.pojo.AnswerLike as AnswerLike2
import cool.app.db.pojo.AnswerView2
import cool.app.db.pojo.AnswerWithProfile
import cool.f3.receiver.HighlightBroadcastReceiver as HighlightReceiver
import cool.f3.repo.pagination.PagingState
import cool.f3.service.AnswerRefreshService
import cool.f3.ui.answer.common.BaseAnswerFragment
import cool.f3.ui.answer.common.me.controller.BottomLayoutController
import cool.f3.ui.answer.common.me.controller.MeAnswersController
import cool.app.utils.PreferenceHolder
import cool.app.utils.createDialogFromResources
import cool.f3.ui.answer.common.controller.AnswerVisibility
import javax.inject.Named
import cool.app.utils.makeInfoSnackbar
import cool.f3.utils.rx.ErrorLogger
import cool.app.vo.Resource
import cool.app.vo.ResourceStatus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import javax.inject.Inject

abstract class BaseMyAnswersFragment<T : AMyAnswersViewFragmentViewModel> : BaseAnswerFragment<T> {

    /**
     * Supplied by each subclass; being an inner class, it reads and writes this fragment's flags
     * and view model directly.
     */
    protected abstract val answersController: AnswersController

    /**
     * Set once in onCreate from the "add_to_highlights" argument, and false when there are no
     * arguments; it switches which rule decides whether the highlight hint is shown.
     */
    private var addToHighlights = false
    /**
     * Written by onFeedRefreshed; in add-to-highlights mode a true value suppresses the highlight
     * hint.
     */
    private var needsRefresh = false

    @Inject
    lateinit var answers2: AnswersFunctions

    /**
     * One-shot flags used in onAnswerLoaded: the first non-local load asks for a forced refresh
     * even on back playback, and later back-playback loads do not. For example, a first load with
     * backPlayback=true calls setLiked(id, true), and a second calls setLiked(id, false).
     */
    private var refreshAfterUpdate = true
    private var syncRemote = true

    /**
     * Reads the stored user id preference on every access rather than caching it.
     */
    override val sourceId: String get() = userId.get()

    @Inject
    lateinit var billing: BillingManager
    @Inject
    lateinit var timeProvider: ServerTimeProvider
    @Inject
    lateinit var userFeatureFunctions: UserFeaturesFunctions

    /**
     * Cleared only when an expired answer is removed from highlights in showRemoveHighlightDialog.
     */
    @Inject
    lateinit var notificationsRateLimiter: PreferenceHolder

    /**
     * Holds "unseen" until the hint has been shown once outside add-to-highlights mode, after
     * which it is set to "seen".
     */
    @Inject @Named("alertStateMyFeedAddHighlightHint")
    lateinit var alertStateMyFeedAddHighlightHint: Preference<String>

    @Inject @Named("userId")
    lateinit var userId: Preference<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addToHighlights = arguments?.getBoolean("add_to_highlights") ?: false
    }

    /**
     * Both views come from playbackBinding, so they are only valid while the fragment's view
     * exists.
     */
    override val contentView: View
        get() = playbackBinding.layoutGradients

    override val placeholderView: View
        get() = playbackBinding.progressLoadingAnswer

    constructor() : super()
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()
        // Reload the view state of the current answer once the feature gets unlocked
        userFeatureFunctions.userFeaturePlusState
                .asObservable()
                .compose(bindToLifecycle())
                .skip(1)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ state: String ->
                    if (state == "unlocked") {
                        // Only a change in the plus-feature state reaches here, because skip(1)
                        // drops the value emitted on subscription. If there is no current answer,
                        // nothing is reloaded.
                        currentAnswer?.let {
                            viewModel.setViewed(it.id, true)
                        }
                    }
                }, ErrorLogger)
    }

    /**
     * Binds lazily to the fragment's root view through the viewBinding delegate.
     */
    private val playbackBinding by viewBinding(LayoutFeedItemPlaybackBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observed with viewLifecycleOwner, so each recreated view gets exactly one observer.
        viewModel.completionEvent.observe(viewLifecycleOwner, Observer { onAnswerStateChanged(it) })

        // When the layout has no sliding_tab_layout, listOfNotNull yields an empty array and no
        // padding is applied.
        fullscreenHelper.applyPaddingTop(
                *listOfNotNull(view.findViewById<View>(R.id.sliding_tab_layout)).toTypedArray()
        )
    }

    /**
     * A null resource is ignored. SUCCESS shows a short "sent" snackbar if the view still exists,
     * and every other status goes to showError, which needs a non-null throwable.
     */
    protected open fun onAnswerStateChanged(resource: Resource<Unit>?) {
        if (resource != null) {
            if (resource.status == ResourceStatus.SUCCESS) {
                view?.let { makeInfoSnackbar(it, R.string.sent, Snackbar.LENGTH_SHORT).show() }
            } else {
                f3ErrorFunctions.showError(view, resource.throwable!!)
            }
        }
    }

    /**
     * Does nothing without a current answer. The loading view is visible only while the returned
     * LiveData reports LOADING. On success the list layer is closed before clearOverlay is called,
     * so the overlay check in clearOverlay passes.
     */
    private fun deleteAnswer() {
        currentAnswer?.let {
            viewModel.toggleAnswerLike(it).observe(viewLifecycleOwner, Observer { answerResource ->
                if (answerResource != null) {
                    loadingView.visibility = if (answerResource.status == ResourceStatus.LOADING) View.VISIBLE else View.GONE
                    when (answerResource.status) {
                        ResourceStatus.SUCCESS -> {
                            answersController.answerListController.closeLayer()
                            clearOverlay()
                        }

                        ResourceStatus.ERROR -> {
                            clearOverlay()
                            f3ErrorFunctions.showError(requireView(), answerResource.throwable!!)
                        }

                        else -> Unit
                    }
                }
            })
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must pick Delete or Cancel. Playback is paused
     * when the dialog appears, and nothing happens if the fragment has no context.
     */
    private fun showDeleteDialog() {
        context?.let { context ->
            val retryDialog = AlertDialog.Builder(context)
                    .setMessage(R.string.are_you_sure_you_want_to_delete_this_post)
                    .setCancelable(false)
                    .setPositiveButton(R.string.delete) { _, _ -> deleteAnswer() }
                    .setNegativeButton(R.string.cancel) { _, _ -> clearOverlay() }
                    .create()
            retryDialog.setOnShowListener { pause(true) }
            retryDialog.show()
        }
    }

    /**
     * Missing counts are passed on as 0, so the list controller always receives numbers.
     */
    private fun updateAnswerState(answer: AnswerWithProfile, isPlayback: Boolean) {
        answersController.playbackController.updateCounts(answer)
        answersController.answerListController.setCounts(answer.viewsCount ?: 0L, answer.likesCount
                ?: 0L, isPlayback)
    }


    /**
     * Expiry is checked against server time when the dialog opens. An expired answer gets the
     * "permanently deleted" message, and one that has not expired gets the "remains in profile
     * until it expires" message.
     */
    private fun showRemoveHighlightDialog(answer: AnswerWithProfile) {
        context?.let { context ->
            val isExpired = answer.isExpiredAt(timeProvider.getServerTimeMillis())
            val messageId: Int
            if (isExpired) {
                messageId = R.string.your_post_will_be_permanently_deleted_are_you_sure_you_want_to_remove_it_from_highlights
            } else {
                messageId = R.string.your_post_will_be_removed_from_highlights_but_remain_in_your_profile_until_it_expires
            }

            // Broadcasts a remove-from-highlights intent for this answer id. The dismiss listener
            // clears the overlay only when isOverlayActive is false, so both buttons call
            // setOverlayActive(false) before dismissing.
            val removeClickListener = DialogInterface.OnClickListener { dialog, _ ->
                localBroadcastManager.sendBroadcast(HighlightReceiver.createIntent(answer.id, false))

                if (isExpired) {
                    notificationsRateLimiter.delete()
                }

                setOverlayActive(false)
                dialog.dismiss()
            }

            val cancelClickListener = DialogInterface.OnClickListener { dialog, _ ->
                setOverlayActive(false)
                dialog.dismiss()
            }

            val dialog = context.createDialogFromResources(
                    R.string.remove_post_from_highlights,
                    messageId,
                    button1Res = R.string.remove_caps,
                    button1Listener = removeClickListener,
                    button2Res = R.string.cancel_caps,
                    button2Listener = cancelClickListener,
                    onShowListener = DialogInterface.OnShowListener { pause(true) },
                    onDismissListener = DialogInterface.OnDismissListener { if (!isOverlayActive) clearOverlay() },
                    onCancelListener = DialogInterface.OnCancelListener { setOverlayActive(false) }
            )

            dialog.show()
        }
    }

    /**
     * While the list layer is open, a back press only closes it and is reported as handled.
     */
    override fun handleBackPress(): Boolean {
        return if (answersController.answerListController.isOpened()) {
            answersController.answerListController.closeLayer()
            true
        } else {
            super.handleBackPress()
        }
    }

    /**
     * Keeps the overlay while the list layer is open or moving; callers such as deleteAnswer close
     * the layer first.
     */
    override fun clearOverlay() {
        if (answersController.answerListController.isClosed()) {
            super.clearOverlay()
        }
    }

    /**
     * An answer with a topic always consumes the swipe by opening a direct question on the same
     * topic for this user.
     */
    override fun onSwipeUp(): Boolean {
        currentAnswer?.let { currentAnswer ->
            currentAnswer.topic?.let { topic ->
                navigationController.openDirectQuestion(
                        userId = userId.get(),
                        topicId = topic.id,
                        topicText = topic.text,
                        source = "ViewAnswers"
                )
                return true
            }
        }

        // Without a topic, swipe-up is consumed only when the list controller reports isClosed.
        return if (answersController.answerListController.isClosed()) {
            answersController.answerListController.openLayer()
            true
        } else {
            false
        }
    }

    /**
     * Routes page, list-layer and bottom-bar events for the fragment, which passes them on to the
     * view model, dialogs and navigation.
     */
    abstract inner class AnswersController : BaseAnswerFragment<T>.AnswerPageListener(), AnswerActions, MeAnswersController.Listener {

        abstract val playbackController: BottomLayoutController

        abstract val answerListController: MeAnswersController

        /**
         * The playback bottom bar also serves as the visibility controller for answer actions.
         */
        override val actionsController: AnswerVisibility
            get() = playbackController

        override fun onMoreClicked() {
            saveAnswerToDevice()
        }

        override fun onAnswerClicked(answer: AnswerWithProfile) {
            showRemoveHighlightDialog(answer)
        }

        /**
         * Only stores the flag, which is read by the hint rule in onAnswerPageChanged.
         */
        override fun onFeedRefreshed(needsRefresh: Boolean) {
            this@BaseMyAnswersFragment.needsRefresh = needsRefresh
        }

        override fun onRefresh() {
            answerListController.toggleLayer()
        }

        /**
         * Local, not-yet-uploaded answers skip all count and remote state updates.
         */
        override fun onAnswerLoaded(answer: AnswerWithProfile, backPlayback: Boolean) {
            super.onAnswerLoaded(answer, backPlayback)

            if (!answer.isLocal) {
                updateAnswerState(answer, backPlayback)
                viewModel.setLiked(answer.id, !backPlayback || syncRemote)
                syncRemote = false
                // Views are refreshed only for unlocked users, and refreshAfterUpdate is consumed
                // only on this path, so it stays true while the feature is locked.
                if (userFeatureFunctions.isUnlocked()) {
                    viewModel.setViewed(answer.id, !backPlayback || refreshAfterUpdate)
                    refreshAfterUpdate = false
                }
            }
        }

        override fun onPageSelected(position: Int) {
            // Page analytics are tracked only while the list layer is open. Position 0 counts as
            // a view-answer event and any other position as a highlights event.
            if (answerListController.isOpened()) {
                if (position == 0) {
                    analyticsFunctions.trackEvent(AnalyticsFunctions.Event.openAnswerViewsClicked())
                } else {
                    analyticsFunctions.trackEvent(AnalyticsFunctions.Event.openAnswerLikesClicked())
                }
            }
        }

        override fun onGetPlusClicked() {
            onRetry()
        }

        /**
         * Passes a null id when there is no current answer.
         */
        override fun loadMoreViews() {
            viewModel.refreshViews(currentAnswer?.id)
        }

        override fun observeLikesState(onLikesState: Observer<PagingState?>) {
            viewModel.likes
                    .observe(viewLifecycleOwner, onLikesState)
        }

        override fun observeViewsState(onViewsState: Observer<PagingState?>) {
            viewModel.views
                    .observe(viewLifecycleOwner, onViewsState)
        }

        override fun onRetry() {
            showDeleteDialog()
        }

        override fun observeLikes(onLikes: Observer<Resource<List<AnswerLike2>>>) {
            viewModel.likesList.observe(viewLifecycleOwner, onLikes)
        }

        override fun observeViews(onViews: Observer<Resource<List<AnswerView2>>>) {
            viewModel.viewsList.observe(viewLifecycleOwner, onViews)
        }

        /**
         * Tab 0 is tracked as an answer-views event and any other tab as a likes event. Playback
         * is then paused and controls shown while the layer covers the answer.
         */
        override fun onSlidingLayerOpened() {
            when {
                answerListController.getCurrentTab() == 0 -> analyticsFunctions.trackEvent(
                        AnalyticsFunctions.Event.openAnswerViewsClicked()
                )

                else -> analyticsFunctions.trackEvent(
                        AnalyticsFunctions.Event.openAnswerLikesClicked()
                )
            }

            pause(true)
            showControls()
            hideDraggables()
        }

        /**
         * Picks the bottom layout for the new current answer. For local answers the checks run in
         * this order: expired question, error (retryable), uploading, pending (shown as
         * uploading), and finally the default layout.
         */
        override fun onAnswerPageChanged(oldPlayable: AnswerWithProfile?, newPlayable: AnswerWithProfile?) {
            super.onAnswerPageChanged(oldPlayable, newPlayable)

            currentAnswer?.let { answer ->
                when {
                    answer.isLocal -> if (answer.isQuestionExpired) {
                        playbackController.switchBottomLayouts(isFailed = true)
                    } else if (answer.isError()) {
                        playbackController.switchBottomLayouts(isFailed = true, isRetryable = true)
                    } else if (answer.isUploading) {
                        playbackController.switchBottomLayouts(isUploading = true)
                    } else if (answer.isPending) {
                        playbackController.switchBottomLayouts(isUploading = true)
                    } else {
                        playbackController.switchBottomLayouts()
                    }

                    else -> {

                        playbackController.updateHighlightIcon(answer)

                        // In add-to-highlights mode the hint is shown unless a refresh is needed.
                        // Otherwise it is shown only while the preference is "unseen" and the
                        // answer is not highlighted. Example: "unseen" with isHighlighted=false
                        // gives true.
                        val mustShowHint =
                                if (addToHighlights) {
                                    !needsRefresh
                                } else {
                                    alertStateMyFeedAddHighlightHint.get() == "unseen" && !answer.isHighlighted
                                }

                        // Outside add-to-highlights mode, showing the hint marks it "seen", so it
                        // appears at most once. In that mode it can appear on every page change,
                        // and answers with a topic never show it.
                        if (!addToHighlights) {
                            if (mustShowHint && !hasTopic()) {
                                playbackController.showHighlightHint()
                                alertStateMyFeedAddHighlightHint.set("seen")
                            }
                        } else if (mustShowHint && !hasTopic()) {
                            playbackController.showHighlightHint()
                        }

                        // Answers tied to a topic hide the highlight control. The rest show counts
                        // refreshed from this answer.
                        if (answer.topic != null) {
                            playbackController.switchBottomLayouts(hideHighlight = true)
                        } else {
                            playbackController.switchBottomLayouts(showCounts = true)

                            updateAnswerState(answer, true)

                            // When the same answer is reloaded with a different view count, an
                            // unlocked user's views are re-fetched. For example, if the old count
                            // is 3 and the new one is 5 for the same id, setViewed(id, true) is
                            // called.
                            if (oldPlayable != null && answer.id == oldPlayable.id
                                    && answer.viewsCount != oldPlayable.viewsCount
                                    && userFeatureFunctions.isUnlocked()) {
                                viewModel.setViewed(answer.id, true)
                            }
                        }
                    }
                }
            }
        }

        override fun onHeaderClicked() {
            analyticsFunctions.trackEvent(AnalyticsFunctions.Event.getF3PlusClicked("ViewAnswers"))
            navigationController.openYearlyPlus()
        }

        override fun onDeleteAnswer(context: Context, answer: AnswerWithProfile) {
            viewModel.deleteAnswer(context, answer)
        }

        /**
         * Starts a refresh of the current answer once the layer is hidden, and is skipped when the
         * fragment is detached or has no answer.
         */
        override fun onSlidingLayerHidden() {
            context?.let {
                currentAnswer?.let { answer ->
                    AnswerRefreshService.start(it, answer.id)
                }
            }
        }

        /**
         * Closes the list layer before showing the error so the message is not hidden behind it.
         */
        override fun onError(error: Throwable) {
            answerListController.closeLayer()
            f3ErrorFunctions.showError(requireView(), error)
        }

        override fun loadMoreLikes() {
            viewModel.refreshLikes(currentAnswer?.id)
        }

        /**
         * Reuses onRefresh, which toggles the list layer.
         */
        override fun onInviteClicked() {
            onRefresh()
        }

        /**
         * These paging queries go straight to the view model, which keeps the paging state.
         */
        override fun hasMoreViews(): Boolean {
            return viewModel.hasMoreViews()
        }

        override fun hasMoreLikes(): Boolean {
            return viewModel.hasMoreLikes()
        }

        override fun isViewsLoading(): Boolean {
            return viewModel.isViewsLoading()
        }

        override fun isLikesLoading(): Boolean {
            return viewModel.isLikesLoading()
        }

        /**
         * Refreshes the answer state and shows the question before clearing the overlay.
         * clearOverlay acts only while the list controller reports isClosed.
         */
        override fun onSlidingLayerExpanded() {
            refreshAnswerState()
            showQuestionContainer()
            clearOverlay()
        }
    }

    companion object
}
