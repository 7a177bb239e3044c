package cool.f3.ui.answer.paging

import androidx.lifecycle.LiveData
import cool.app.db.pojo.AnswerWithProfile
import cool.app.vo.Resource
import cool.f3.ui.answer.common.me.AMyAnswersViewFragmentViewModel

/**
 * Base view model type required by the answers pager fragment.
 */
abstract class AnswersPagingViewModel
    : AMyAnswersViewFragmentViewModel() {

    /** The answers the pager shows, as the answers repository last loaded them (reactions or a question's replies). */
    fun answers(): LiveData<Resource<List<AnswerWithProfile>>> = answersRepo.resultLiveDataProperty
}
