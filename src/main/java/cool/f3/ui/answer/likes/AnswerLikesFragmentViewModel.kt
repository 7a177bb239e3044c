package cool.f3.ui.answer.likes

import androidx.lifecycle.LiveData
import cool.app.db.pojo.AnswerLike as AnswerLike2
import cool.app.vo.Resource
import cool.app.vo.ResourceStatus
import cool.f3.repo.AnswerLikesRepo
import cool.f3.ui.common.PagedViewModel
import javax.inject.Inject

/**
 * The users who liked one answer: the first page comes through the repo's observed list, further
 * pages through the paging of [PagedViewModel] (loadMore with the answer id).
 */
class AnswerLikesFragmentViewModel @Inject constructor() : PagedViewModel<AnswerLike2>() {

    @Inject
    lateinit var answerLikesRepo: AnswerLikesRepo

    private var answerId: String? = null

    override val listResource: LiveData<Resource<List<AnswerLike2>>>
        get() = answerLikesRepo.mediator

    /**
     * Fetches the answer's likes afresh the first time; the same answer again (the screen made
     * anew over this view model) keeps what is loaded.
     */
    fun load(answerId: String) {
        if (answerId == this.answerId) return
        this.answerId = answerId
        answerLikesRepo.observeLikes(answerId, true)
        bindRepository(answerLikesRepo)
    }

    /**
     * Further pages wait for the first one: their offset is the number of likes stored for the
     * answer, which the first page's refresh replaces.
     */
    fun isLoadingLikes() = listResource.value?.status != ResourceStatus.SUCCESS || isLoadingPage()

    /**
     * Only a whole number of full pages can have a next one (the repo loads at page-boundary
     * offsets alone); past that, the paging's own flag decides.
     */
    fun hasMoreLikes(): Boolean {
        val count = listResource.value?.data?.size ?: 0
        return count > 0 && count % AnswerLikesRepo.PAGE_SIZE == 0 && hasMorePages()
    }
}
