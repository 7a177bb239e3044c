/*
 * Supplies the reactions screen with a live parent answer read from the database and reaction
 * results from the reactions repo. react gives the paging helper its repository and starts each
 * load.
 */
package cool.f3.ui.answer.reaction

import androidx.lifecycle.LiveData
import cool.f3.db.F3Database
import cool.app.db.pojo.AnswerWithProfile
import cool.app.db.pojo.ParentAnswer
import cool.f3.repo.ReactionsRepo
import cool.f3.ui.common.BaseViewModel
import cool.f3.ui.common.pagination.PaginationViewModel
import cool.app.vo.Resource
import cool.app.vo.ResourceStatus
import javax.inject.Inject

class ReactionsListFragmentViewModel @Inject constructor()
    : BaseViewModel() {

    @Inject
    lateinit var f3Database: F3Database

    @Inject
    lateinit var reactionsRepo: ReactionsRepo

    val pagingHelper = object : PaginationViewModel() {
        // The cache counts as empty while there is no result yet or a load is still running.
        override fun isLocalCacheEmpty(): Boolean =
            observeReactions().value?.status == null || observeReactions().value?.status == ResourceStatus.LOADING
    }

    fun observeParentAnswer(parentAnswerId: String): LiveData<ParentAnswer> =
        f3Database.answerLiveDao()
            .getParentAnswerLive(parentAnswerId)

    fun react(answerId: String, clearRepo: Boolean) {
        pagingHelper.setRepository(reactionsRepo)
        reactionsRepo.load(answerId, clearRepo)
    }

    fun observeReactions(): LiveData<Resource<List<AnswerWithProfile>>> =
        reactionsRepo.getResults()
}
