/*
 * Shows a discovery feed of answers and lets the viewer follow, ask or reply to each answer's
 * author. onViewCreated observes the view model's answers, requests them, and then subscribes to
 * profile updates. Later, preloadAnswers pushes author profiles into a PublishProcessor, which
 * loads each remaining profile on the io scheduler. A PublishProcessor hands items only to current
 * subscribers, so profiles pushed before subscribeProfileUpdates runs are lost. On each shown
 * answer or resume, the follow checkbox is synced with the author's followship.
 */
package cool.f3.ui.answer.feed.item.discovery

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.BindView
import butterknife.OnClick

import cool.f3.R
import cool.f3.data.follow.showRequestSentMessage
import cool.app.db.entities.FollowState as FollowStatus
import cool.f3.db.pojo.Answer3 as Answer
import cool.app.db.pojo.BasicProfile2 as BasicProfile
import cool.f3.service.FollowService
import cool.f3.ui.answer.common.AUserAnswersViewFragment
import cool.f3.ui.widget.Checkbox
import cool.f3.utils.rx.ErrorConsumer
import cool.app.vo.ResourceStatus

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

class DiscoveryFeedItemViewFragment : AUserAnswersViewFragment<DiscoveryFeedItemViewModel>() {
    @BindView(R.id.checkbox_discovery_follow) lateinit var discoveryFollowCheckbox: Checkbox
    override val viewModelClass: Class<DiscoveryFeedItemViewModel> = DiscoveryFeedItemViewModel::class.java
    val itemIdKey: String = "discover_feed_item_id"
    val eventSource: String = "discovery"
    val title: String = "Discovery"

    override val controls: ControlsBase by lazy { ControlsDefault(requireView()) }

    override val answersPresenter: BaseAnswerPresenter
        get() = controls

    private val profileProcessor = io.reactivex.rxjava3.processors.PublishProcessor.create<BasicProfile>()

    private fun updateFollowState(profile: BasicProfile) {
        // REQUESTED counts as following, so a pending request also shows checked and disabled. Any
        // other status leaves the checkbox unchecked and clickable.
        val following = profile.followship == FollowStatus.FOLLOWING || profile.followship == FollowStatus.REQUESTED
        discoveryFollowCheckbox.setChecked(following, false)
        discoveryFollowCheckbox.isEnabled = !following
    }

    override fun onAnswerShown(position: Int, answer: Answer) {
        answer.basicProfile?.let { profile ->
            onProfileUpdated(profile)
            updateFollowState(profile)
        }

        super.onAnswerShown(position, answer)
    }

    override fun onResume() {
        super.onResume()
        // Re-applies the current author's followship on every resume. Nothing happens when there
        // is no current answer or it has no profile.
        currentAnswer?.basicProfile?.let { updateFollowState(it) }
    }

    /**
     * The chain drops any profile equal to one already passed, so each author is loaded at most
     * once per subscription. It then skips blank usernames and merges the load completables. The
     * returned Disposable is not kept, hence the lint suppression.
     */
    @SuppressLint("CheckResult")
    private fun subscribeProfileUpdates() {
        // Loads the profile of each published answer author that has a username
        profileProcessor
            .compose(bindToLifecycle())
            .onBackpressureBuffer()
            .distinct()
            .filter(ProfileNameFilter)
            .flatMapCompletable(object : Function<BasicProfile, io.reactivex.rxjava3.core.CompletableSource> {
                // Each profile becomes the view model's load completable for its id. Only errors
                // from these loads reach the subscriber.
                override fun apply(profile: BasicProfile): io.reactivex.rxjava3.core.Completable =
                        viewModel.loadProfile(profile.id)
            })
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .subscribe(NoOpAction, ErrorConsumer())
    }

    /** Swiping up asks the answer's author a question. */
    override fun onSwipeUp(): Boolean {
        currentAnswer?.basicProfile?.let {
            navigationController.openDirectQuestion(it.id, null, null, source = title)
        }
        // Returns true whether or not an author was found.
        return true
    }

    @OnClick(R.id.checkbox_discovery_follow) fun onDiscoveryFollowClick() {
        currentAnswer?.basicProfile?.let { profile ->
            val ctx = context

            // Without a context nothing is sent and the checkbox stays enabled.
            if (ctx != null) {
                // Private profiles get a request instead of a direct follow. The old status is
                // passed as NONE because the checkbox is disabled whenever the profile is already
                // followed or requested.
                val newFollowStatus = if (profile.isPrivate) FollowStatus.REQUESTED else FollowStatus.FOLLOWING

                showRequestSentMessage(view, newFollowStatus)
                FollowService.startFollow(ctx, profile.id, profile.isPrivate, FollowStatus.NONE, newFollowStatus, eventSource)
                // Disabling at once blocks a second tap from starting another follow for this
                // author.
                discoveryFollowCheckbox.isEnabled = false
            }
        }
    }

    override fun postComment(answerText: String) {
        currentAnswer?.let { answer ->
            answer.basicProfile?.let { profile ->
                val notifyUser = (viewModel as DiscoveryFeedItemViewModel)
                // The reply goes to the author as the sole recipient. Nothing is sent without a
                // current answer and author.
                notifyUser.sendAnswer(answerText, listOf(profile.id), profile.id, profile.username, answer.id, answer.isQuestionMissing)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_feed_item_discovery_view, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (viewModel as DiscoveryFeedItemViewModel).m_answers.observe(viewLifecycleOwner, { answersResource ->
            if (
                answersResource != null && (
                    answersResource.status == ResourceStatus.SUCCESS ||
                    answersResource.status == ResourceStatus.ERROR && answersResource.data != null
                )
            ) {
                // Reached on SUCCESS, or on ERROR that still carries data, so existing answers are
                // shown despite the failure. LOADING and null resources leave the progress
                // indicator showing.
                hideLoadingProgress()
                setAnswers(answersResource.data!!)
            }
        })

        viewModel.loadAnswers("discover_feed_item_id", false)
        subscribeProfileUpdates()
    }

    override fun preloadAnswers(answer: Answer) {
        val profile = answer.basicProfile
        if (profile != null) {
            // Only answers with an author profile feed the processor; super.preloadAnswers runs
            // either way.
            profileProcessor.onNext(profile)
        }

        super.preloadAnswers(answer)
    }

    private object ProfileNameFilter : Predicate<BasicProfile> {
        override fun test(it: BasicProfile): Boolean {
            val username = it.username

            // A username that is null, empty or whitespace only, such as "  ", fails the test, so
            // that profile is never loaded.
            return !(username == null || username.isBlank())
        }
    }

    private object NoOpAction : Action {
        override fun run() {
        }
    }

    companion object {
        /**
         * Reuses any existing arguments and stores autoplayback (default true) and the fixed user
         * id. A null lastSeenAnswerId leaves that key absent.
         */
        fun newInstance(lastSeenAnswerId: String?, autoplayback: Boolean = true): DiscoveryFeedItemViewFragment {
            val fragment = DiscoveryFeedItemViewFragment()

            var args = fragment.arguments
            if (args == null) {
                args = Bundle()
            }

            args.putBoolean("autoplayback", autoplayback)
            args.putString("userId", "discover_feed_item_id")

            if (lastSeenAnswerId != null) {
                args.putString("last_seen_answer_id", lastSeenAnswerId)
            }

            fragment.arguments = args
            return fragment
        }
    }
}
