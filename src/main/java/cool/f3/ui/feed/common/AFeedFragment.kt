package cool.f3.ui.feed.common

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import cool.app.vo.Resource
import cool.app.vo.ResourceStatus
import cool.f3.R
import cool.f3.db.pojo.Answer3
import cool.f3.ui.answer.common.AAnswersViewFragment
import cool.f3.ui.answer.common.UserAnswersController
import cool.f3.ui.answer.common.controller.LikeAnimator
import cool.f3.ui.answer.common.me.MyAnswersController

/**
 * A page of the answers feed view: the answers of one feed (the user whose id is the feed id),
 * loaded by [AFeedViewModel]. The feed may be the current user's own, so its controller serves
 * both another user's answers and one's own.
 */
abstract class AFeedFragment<T : AFeedViewModel> : AAnswersViewFragment<T>() {

    override val feedId: String
        get() = arguments?.getString(KEY_FEED_ID).orEmpty()

    protected val feedController: FeedAnswersController by lazy { FeedAnswersController() }

    /** The image that plays the like animation; the page's layout holds it. */
    protected abstract val likeImageView: View

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadFeedAnswers(feedId).observe(viewLifecycleOwner) { resource ->
            val data = resource.data
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    hideLoadingProgress()
                    // An empty feed closes the page (setAnswers does so).
                    setAnswers(data.orEmpty())
                }
                ResourceStatus.ERROR -> {
                    hideLoadingProgress()
                    val throwable = resource.throwable
                    if (throwable != null) {
                        f3ErrorFunctions.showError(view, throwable)
                    }
                    setAnswers(data.orEmpty())
                }
                // While the server is asked, the answers already stored are shown.
                else -> if (!data.isNullOrEmpty()) {
                    hideLoadingProgress()
                    setAnswers(data)
                }
            }
        }
    }

    /**
     * Swiping up on another user's answer asks its author a question, on the answer's topic when
     * it has one (the swipe-up hint shows on topic answers).
     */
    override fun onSwipeUp(): Boolean {
        val answer = currentAnswer ?: return false
        val author = answer.basicProfile ?: return false
        if (lessUiControls || feedController.isOwnAnswer(answer)) {
            return false
        }
        val topic = answer.topic
        navigationController.openDirectQuestion(author.id, topic?.id, topic?.text, source = source)
        return true
    }

    /**
     * What the answer controls ask of the page, for another user's answer and for one's own.
     */
    inner class FeedAnswersController : UserAnswersController, MyAnswersController {

        override val likeAnimator: LikeAnimator by lazy { LikeAnimator(likeImageView) }

        override val reactionsController = object : UserAnswersController.ReactionsController {
            override fun show() {
                val answer = currentAnswer ?: return
                navigationController.showCreateReaction(answer.id)
            }
        }

        fun isOwnAnswer(answer: Answer3): Boolean = answer.basicProfile?.id == currentUserId.get()

        override fun reportAnswer() {
            val answer = currentAnswer ?: return
            navigationController.openReportAnswer(answer.id)
        }

        /** A reply goes to the answer's author as a chat message. */
        override fun replyToAnswer() {
            val author = currentAnswer?.basicProfile ?: return
            navigationController.openChatMessages(author.id, null)
        }

        override fun deleteAnswer() {
            val answer = currentAnswer ?: return
            viewModel.deleteAnswer(answer).observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    ResourceStatus.SUCCESS -> setAnswers(answers.filter { it.id != answer.id })
                    ResourceStatus.ERROR -> resource.throwable?.let { f3ErrorFunctions.showError(view, it) }
                    else -> Unit
                }
            }
        }

        override fun showViewers() {
            val answer = currentAnswer ?: return
            showNames(R.string.viewers, viewModel.loadViewers(answer.id)) { it.basicProfile?.username }
        }

        override fun showReplies(animate: Boolean) {
            val answer = currentAnswer ?: return
            showNames(R.string.replies, viewModel.loadReplies(answer.id)) { it.basicProfile?.username }
        }

        /** The answer's numbers: views, likes and reactions. */
        override fun showInsights(context: Context, answer: Answer3) {
            pause(true)
            AlertDialog.Builder(context)
                    .setTitle(R.string.insights)
                    .setMessage(context.getString(R.string.answer_insights,
                            answer.viewsCount ?: 0L, answer.likesCount ?: 0L, answer.reactionsCount))
                    .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                    .setOnDismissListener { resume() }
                    .show()
        }

        override fun removeHighlight(answer: Answer3) {
            viewModel.removeHighlight(answer).observe(viewLifecycleOwner) { resource ->
                if (resource.status == ResourceStatus.ERROR) {
                    resource.throwable?.let { f3ErrorFunctions.showError(view, it) }
                }
            }
        }
    }

    /**
     * Shows the usernames of the loaded list in a dialog (playback paused while it is open), once
     * the list has loaded; an error shows instead.
     */
    private fun <E> showNames(titleRes: Int, list: LiveData<Resource<List<E>>>, name: (E) -> String?) {
        list.observe(viewLifecycleOwner, object : Observer<Resource<List<E>>> {
            override fun onChanged(value: Resource<List<E>>) {
                val context = context ?: return
                when (value.status) {
                    ResourceStatus.LOADING -> return
                    ResourceStatus.ERROR -> value.throwable?.let { f3ErrorFunctions.showError(view, it) }
                    else -> {
                        val names = value.data.orEmpty().mapNotNull(name)
                        pause(true)
                        val builder = AlertDialog.Builder(context).setTitle(titleRes)
                        if (names.isEmpty()) builder.setMessage(R.string.nobody_yet) else builder.setItems(names.toTypedArray(), null)
                        builder.setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                                .setOnDismissListener { resume() }
                                .show()
                    }
                }
                list.removeObserver(this)
            }
        })
    }

    companion object {
        const val KEY_FEED_ID = "userId"
    }
}
