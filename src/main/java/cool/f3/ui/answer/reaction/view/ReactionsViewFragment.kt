/*
 * Shows the reactions to one parent answer in a paged answer view. The parent id comes from the
 * arguments written by newInstance. onViewCreated builds the controls before calling super,
 * observes the view model's answers, and then asks it to refresh that parent's child answers.
 * likedLiveData is built from the view model's has-more query for the same parent.
 */
package cool.f3.ui.answer.reaction.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import cool.app.R
import cool.app.utils.executePendingIfSafe
import cool.app.utils.findFragmentManager
import cool.app.vo.Resource
import cool.app.vo.ResourceStatus
import cool.f3.ui.answer.common.BaseAnswerFragment
import cool.f3.ui.answer.common.me.BaseMyAnswersFragment
import cool.f3.ui.answer.paging.AnswerReactionsFragment

class ReactionsViewFragment : AnswerReactionsFragment<ReactionsViewModel>() {

    /**
     * A missing bundle or key falls back to the empty string, which onCreate checks for.
     */
    private val parentAnswerId: String by lazy { arguments?.getString("parent_answer_id") ?: "" }

    /**
     * Assigned in onViewCreated; reading any controller getter before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var reactionsViewFragmentController: AnswerControls

    override val viewModelClass: Class<ReactionsViewModel> = ReactionsViewModel::class.java

    override val answerActions: BaseAnswerFragment<ReactionsViewModel>.AnswerPageListener
        get() = controller

    override val answersController: BaseMyAnswersFragment<ReactionsViewModel>.AnswersController
        get() = controller

    override val controller: AnswerControls
        get() = reactionsViewFragmentController

    /**
     * Every read of this getter calls loadAndObserveHasMore again, which starts a new query and
     * returns a new LiveData.
     */
    override val likedLiveData: LiveData<Resource<Boolean>>
        get() = viewModel.loadAndObserveHasMore(parentAnswerId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (parentAnswerId.isEmpty()) {
            findFragmentManager()?.executePendingIfSafe()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_answers_reactions_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before super.onViewCreated so the controller getters already return a value
        // during that call.
        reactionsViewFragmentController = AnswerControls(viewLifecycleOwner, view)

        super.onViewCreated(view, savedInstanceState)

        viewModel.answers().observe(viewLifecycleOwner, Observer { res ->
            res?.also {
                // && binds tighter than ||, so rows show on success, while loading only when
                // cached data is non-empty, and on error only when some data exists.
                if (res.status == ResourceStatus.SUCCESS || res.status == ResourceStatus.LOADING && !res.data.isNullOrEmpty() ||
                    res.status == ResourceStatus.ERROR && res.data != null) {

                    showAnswerView()
                    showAnswers(res.data!!)
                }
            }
        })

        viewModel.refreshAnswers(parentAnswerId)
    }

    companion object {
        /**
         * Existing arguments are kept and extended with autoplay, the parent id and the id of the
         * answer to start from.
         */
        fun newInstance(parentAnswerId: String, startWithId: String): ReactionsViewFragment {
            return ReactionsViewFragment().apply {
                val args = arguments ?: Bundle()

                args.putBoolean("autoplayback", true)
                args.putString("parent_answer_id", parentAnswerId)
                args.putString("start_with_answer_id", startWithId)

                arguments = args
            }
        }
    }
}
