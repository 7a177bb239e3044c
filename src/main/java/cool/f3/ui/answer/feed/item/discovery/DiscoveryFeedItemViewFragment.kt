package cool.f3.ui.answer.feed.item.discovery

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.BindView
import butterknife.OnClick

import cool.f3.R
import cool.f3.data.follow.FollowHelper
import cool.app.db.entities.FollowState as FollowStatus
import cool.f3.db.pojo.Answer
import cool.f3.db.pojo.BasicProfile
import cool.f3.service.FollowService
import cool.f3.ui.answer.common.AAnswersViewFragment
import cool.f3.ui.answer.common.AUserAnswersViewFragment
import cool.f3.ui.common.AskQuestionDialog
import cool.f3.ui.widget.Checkbox
import cool.f3.utils.rx.ErrorConsumer
import cool.f3.utils.rx.ProfileRequests
import cool.app.vo.ResourceStatus

import io.reactivex.functions.Action as a_2
import io.reactivex.functions.Function as i_2
import io.reactivex.functions.Predicate as k_2

class DiscoveryFeedItemViewFragment : AUserAnswersViewFragment<DiscoveryFeedItemViewModel>() {
    @BindView(R.id.checkbox_discovery_follow) lateinit var discoveryFollowCheckbox: Checkbox
    override val answerViewModelClass: Class<DiscoveryFeedItemViewModel> = DiscoveryFeedItemViewModel::class.java
    override val itemIdKey: String = "discover_feed_item_id"
    override val eventSource: String = "discovery"
    override val title: String = "Discovery"

    private val profileProcessor = io.reactivex.processors.PublishProcessor.create<BasicProfile>()

    private fun updateFollowState(profile: BasicProfile) {
        // A pending request counts as following. Once checked, the box is disabled, so this screen
        // can start a follow but never undo one.
        val following = profile.followStatus == FollowStatus.FOLLOWING || profile.followStatus == FollowStatus.REQUESTED
        discoveryFollowCheckbox.setChecked(following, false)
        discoveryFollowCheckbox.isEnabled = !following
    }

    override fun bindAnswer(answer: Answer) {
        // Answers without a profile leave the checkbox in its previous state.
        answer.profile?.let { profile ->
            setProfile(profile)
            updateFollowState(profile)
        }

        super.bindAnswer(answer)
    }

    override fun refreshFollowState() {
        super.refreshFollowState()
        // Re-reads the follow status from the current answer's profile. Nothing changes when there
        // is no current answer.
        currentAnswer?.profile?.let { updateFollowState(it) }
    }

    @SuppressLint("CheckResult")
    override fun subscribeProfileUpdates() {
        super.subscribeProfileUpdates()

        // Loads the profile of each published answer author that has a username
        profileProcessor
            .compose(bindLifecycle())
            .e()
            .b()
            .a(ProfileNameFilter)
            .d(object : i_2<BasicProfile, io.reactivex.CompletableSource> {
                override fun apply(profile: BasicProfile): io.reactivex.Completable? {
                    val username = profile.username
                    return if (username != null) {
                        ProfileRequests.loadProfile(m_requests, username, getPosition(), getPosition(), profile.name, AAnswersViewFragment.profileRequestOptions())
                    } else {
                        null
                    }
                }
            })
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .a(NoOpAction, ErrorConsumer())
    }

    override fun onAskQuestionClick() {
        currentAnswer?.profile?.let {
            AskQuestionDialog.show(activity, it.name, null, null, title)
        }
    }

    @OnClick(R.id.checkbox_discovery_follow) fun onDiscoveryFollowClick() {
        currentAnswer?.profile?.let { profile ->
            val ctx = context

            // With no context, such as after the fragment is detached, the click is ignored.
            if (ctx != null) {
                // Blocked profiles get a request instead of a direct follow. The old status is
                // passed as NONE because the checkbox is disabled whenever the profile is already
                // followed or requested.
                val newFollowStatus = if (profile.blocked) FollowStatus.REQUESTED else FollowStatus.FOLLOWING

                FollowHelper.follow(baseAppCompatActivity, newFollowStatus)
                FollowService.startFollow(ctx, profile.name, profile.blocked, FollowStatus.NONE, newFollowStatus, eventSource)
            }
        }
    }

    override fun sendReply(answerText: String) {
        currentAnswer?.let { answer ->
            answer.profile?.let { profile ->
                val notifyUser = (viewModel as DiscoveryFeedItemViewModel)
                // The reply goes only to the answer's author, as a one-element recipient list.
                notifyUser.sendReply(answerText, listOf(profile.name), profile.name, profile.pictureUrl, answer.question, answer.questionId)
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
                // An ERROR result still shows the answers when it carries data.
                clearLoadingState()
                showAnswers(answersResource.data!!)
            }
        })

        viewModel.loadAnswers("discover_feed_item_id", false)
    }

    override fun publishProfile(answer: Answer) {
        val profile = answer.profile
        if (profile != null) {
            // Each published profile feeds the chain set up in subscribeProfileUpdates. Answers
            // without a profile are never sent.
            profileProcessor.onNext(profile)
        }

        super.publishProfile(answer)
    }

    private object ProfileNameFilter : k_2<BasicProfile> {
        override fun test(it: BasicProfile): Boolean {
            val username = it.username

            // Blank covers both empty and whitespace-only usernames, so neither triggers a profile
            // load.
            return !(username == null || username.isBlank())
        }
    }

    /**
     * The completion signal is ignored; errors go to ErrorConsumer instead.
     */
    private object NoOpAction : a_2 {
        override fun run() {
        }
    }

    companion object {
        fun newInstance(lastSeenAnswerId: String?, autoplayback: Boolean = true): DiscoveryFeedItemViewFragment {
            val fragment = DiscoveryFeedItemViewFragment()

            // A fresh fragment has no arguments yet, so a new Bundle is created.
            var args = fragment.arguments
            if (args == null) {
                args = Bundle()
            }

            args.putBoolean("autoplayback", autoplayback)
            // "userId" holds the fixed feed key rather than a real user id.
            args.putString("userId", "discover_feed_item_id")

            // The key is left out entirely when there is no last seen answer.
            if (lastSeenAnswerId != null) {
                args.putString("last_seen_answer_id", lastSeenAnswerId)
            }

            fragment.arguments = args
            return fragment
        }
    }
}
