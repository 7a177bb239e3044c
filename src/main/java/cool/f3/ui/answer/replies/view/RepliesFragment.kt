/*
 * Shows the replies for one question, whose id comes from the "question_id" argument set by
 * newInstance. The controller, answerActions and answersController getters all return the single
 * AnswerControls object built in onViewCreated. The answers LiveData is observed before
 * loadReplies starts the refresh, and each status decides whether the list is shown. Each read of
 * likedLiveData starts a fresh loadAnswers call.
 */
package cool.f3.ui.answer.replies.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import cool.f3.ui.answer.common.BaseAnswerFragment
import cool.f3.ui.answer.common.me.BaseMyAnswersFragment
import cool.f3.ui.answer.paging.AnswerReactionsFragment
import cool.app.utils.executePendingIfSafe
import cool.app.utils.findFragmentManager
import cool.app.vo.Resource
import cool.app.vo.ResourceStatus

class RepliesFragment : AnswerReactionsFragment<RepliesViewModel>() {
    /**
     * Reading this before onViewCreated assigns it throws, so any getter that returns it is only
     * usable once the view exists.
     */
    private lateinit var reactionsViewFragmentController: AnswerControls

    override val viewModelClass: Class<RepliesViewModel>
        get() = RepliesViewModel::class.java

    override val controller: AnswerControls
        get() = reactionsViewFragmentController

    /**
     * A missing argument gives an empty string, which onCreate checks for.
     */
    private val questionId: String by lazy { arguments?.getString("question_id").orEmpty() }

    override val likedLiveData: LiveData<Resource<Boolean>>
        get() = viewModel.loadAnswers(questionId)

    override val answerActions: BaseAnswerFragment<RepliesViewModel>.AnswerPageListener
        get() = controller

    override val answersController: BaseMyAnswersFragment<RepliesViewModel>.AnswersController
        get() = controller

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (questionId.isEmpty()) {
            findFragmentManager()?.executePendingIfSafe()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before super.onViewCreated so the controller is already set when the base class
        // runs.
        reactionsViewFragmentController = AnswerControls(viewLifecycleOwner, view)

        super.onViewCreated(view, savedInstanceState)

        viewModel.answers().observe(viewLifecycleOwner) { answersRes ->
            if (answersRes == null) {
                return@observe
            }

            // The list is shown on SUCCESS, on LOADING only if cached data is non-empty, and on
            // ERROR whenever data exists, even an empty list; any other status hides nothing and
            // shows nothing.
            val shouldShowList = when (answersRes.status) {
                ResourceStatus.SUCCESS -> true
                ResourceStatus.LOADING -> !answersRes.data.isNullOrEmpty()
                ResourceStatus.ERROR -> answersRes.data != null
                else -> false
            }

            if (shouldShowList) {
                showAnswerView()
                showAnswers(answersRes.data!!)
            }
        }

        // Called after the observer is attached, so the refreshed answers reach it.
        viewModel.loadReplies(questionId)
    }

    companion object {
        fun newInstance(questionId: String, startWithId: String): RepliesFragment {
            return RepliesFragment().apply {
                // Reuses any existing arguments bundle, so earlier values survive alongside
                // autoplayback, the question id and the starting answer id.
                arguments = (this.arguments ?: Bundle()).apply {
                    putBoolean("autoplayback", true)
                    putString("question_id", questionId)
                    putString("start_with_answer_id", startWithId)
                }
            }
        }
    }
}
