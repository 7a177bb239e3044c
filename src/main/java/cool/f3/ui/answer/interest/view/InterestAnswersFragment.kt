/*
 * Shows the answers of one interest group, whose id comes from the fragment arguments. On view
 * creation it builds the controls, refreshes the group through the view model, and watches the
 * view model's answer list to reveal and fill the answer view. Further pages come from
 * likedLiveData, which uses the last answer shown as the paging cursor.
 */
package cool.f3.ui.answer.interest.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import cool.app.R
import cool.app.db.pojo.AnswerIdCreateTime
import cool.app.utils.executePendingIfSafe
import cool.app.utils.findFragmentManager
import cool.app.vo.Resource
import cool.app.vo.ResourceStatus
import cool.f3.ui.answer.common.BaseAnswerFragment
import cool.f3.ui.answer.common.me.BaseMyAnswersFragment
import cool.f3.ui.answer.paging.AnswerReactionsFragment

class InterestAnswersFragment : AnswerReactionsFragment<InterestAnswersViewModel>() {

  /**
   * Set in onViewCreated, and the three controller getters below read it, so using them before the
   * view exists throws UninitializedPropertyAccessException.
   */
  private lateinit var interestGroupAnswerViewFragmentController: AnswerControls

  override val controller get() = interestGroupAnswerViewFragmentController

  override val answerActions: BaseAnswerFragment<InterestAnswersViewModel>.AnswerPageListener get() = controller

  override val answersController: BaseMyAnswersFragment<InterestAnswersViewModel>.AnswersController get() = controller

  /**
   * Read once on first access; a missing bundle or argument gives an empty id.
   */
  private val groupId: String by lazy { arguments?.getString("arg_group_id") ?: "" }

  override val viewModelClass: Class<InterestAnswersViewModel> = InterestAnswersViewModel::class.java

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    if (groupId.isEmpty()) {
      findFragmentManager()?.executePendingIfSafe()
    }
  }

  override val likedLiveData: LiveData<Resource<Boolean>> get() {
    // The last loaded answer is the cursor, so answers must be non-empty here or last() throws
    // NoSuchElementException.
    val lastAnswer = answers.last()
    return viewModel.fetchAnswers(groupId, AnswerIdCreateTime(lastAnswer.id, lastAnswer.createTime))
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View {
    return inflater.inflate(R.layout.fragment_answers_reactions_view, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Assigned before super.onViewCreated, so the lateinit field already has a value when the base
    // class runs.
    interestGroupAnswerViewFragmentController = AnswerControls(viewLifecycleOwner, view)
    super.onViewCreated(view, savedInstanceState)
    viewModel.answers().observe(viewLifecycleOwner) {
      // Renders only when there is data to show, e.g. LOADING with an empty list or ERROR with
      // null data leaves the view untouched.
      if (it != null
          &&
          (it.status == ResourceStatus.SUCCESS
          || (it.status == ResourceStatus.LOADING && !it.data.isNullOrEmpty())
          || (it.status == ResourceStatus.ERROR && it.data != null))) {
        showAnswerView()
        showAnswers(it.data!!)
      }
    }
    viewModel.loadInterestGroup(groupId)
  }

  companion object

}
