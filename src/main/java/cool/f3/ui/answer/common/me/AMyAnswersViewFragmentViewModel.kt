/*
 * Exposes paging state and item lists for the likes and views of one answer, and runs answer
 * commands on background threads. setLiked and setViewed first point a repository at an answer,
 * then bindLikes and bindViews wrap that repository in a new PagedDataObserver and forward its
 * state through a MediatorLiveData that outlives each rebind. refreshLikes, refreshViews and the
 * hasMore and loading checks read the current observer, so until a set call has run they do
 * nothing or fall back to true. Command results reach callers as Resource values set on the main
 * thread.
 */
package cool.f3.ui.answer.common.me

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.f2prateek.rx.preferences3.Preference
import cool.app.FilterRelay
import cool.f3.data.answers.AnswersFunctions
import cool.app.db.pojo.AnswerLike as AnswerLike2
import cool.app.db.pojo.AnswerView2
import cool.app.db.pojo.AnswerWithProfile
import cool.f3.repo.AnswerLikesRepo
import cool.f3.repo.AnswerViewsRepo
import cool.f3.repo.pagination.PagedDataObserver
import cool.f3.repo.pagination.PagedRepository
import cool.f3.repo.pagination.PagingState
import cool.app.vo.Resource
import cool.app.vo.ResourceStatus
import cool.f3.ui.answer.common.AAnswersViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named

/**
 * ViewModel which holds the paged likes and views lists of the user's own answer
 */
open class AMyAnswersViewFragmentViewModel
@Inject constructor() : AAnswersViewModel() {

  // Callers observe this one LiveData while its source is swapped on each bind, so they need not
  // resubscribe when the answer changes.
  val likes: LiveData<PagingState>
    get() = likesLiveData
  val views: LiveData<PagingState>
    get() = viewsLiveData

  @Inject @Named("userId")
  lateinit var userId: Preference<String>

  @Inject
  lateinit var answerLikesRepo: AnswerLikesRepo

  @Inject
  lateinit var answerViewsRepo: AnswerViewsRepo

  @Inject
  lateinit var answersFunctions: AnswersFunctions

  private var likesListing: PagedDataObserver? = null

  private var likesResult: LiveData<PagingState>? = null

  private val likesLiveData = MediatorLiveData<PagingState>()

  val likesList: LiveData<Resource<List<AnswerLike2>>>
    get() = answerLikesRepo.mediator

  private var viewsListing: PagedDataObserver? = null

  private var viewsResult: LiveData<PagingState>? = null

  private val viewsLiveData = MediatorLiveData<PagingState>()

  val viewsList: LiveData<Resource<List<AnswerView2>>>
    get() = answerViewsRepo.mediator

  @Inject @Named("shouldRefreshFeed")
  lateinit var shouldRefreshFeed: FilterRelay<Boolean>

  // Returns loading at once, then success or error when the command ends; a local answer is
  // deleted with its uploads rather than unliked.
  fun toggleAnswerLike(answer: AnswerWithProfile): LiveData<Resource<Unit>> {
    val data = MutableLiveData<Resource<Unit>>().apply {
      value = Resource.loading(Unit)
    }

    val command: Completable = if (answer.isLocal)
      answersFunctions.deleteAnswerWithUploads(answer.id)
    else
      answersFunctions.unlikeAnswer(answer.id)

    // The feed refresh flag is set on the io thread before switching to main, and only on
    // completion, never on error.
    addDisposable(
      command
        .subscribeOn(Schedulers.io())
        .doOnComplete { shouldRefreshFeed.set(true) }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          {
            data.value = Resource.success(Unit)
          },
          {
            data.value = Resource.error(it, Unit)
          }
        )
    )

    return data
  }

  fun refreshLikes(userId: String?) {
    likesListing?.load(userId)
  }

  fun refreshViews(userId: String?) {
    viewsListing?.load(userId)
  }

  fun setLiked(
    answerId: String,
    show: Boolean
  ) {
    answerLikesRepo.observeLikes(
      answerId,
      show
    )
    // Runs after observeLikes, so the new observer wraps the repository once it already points at
    // answerId.
    bindLikes(answerLikesRepo)
  }

  fun setViewed(
    answerId: String,
    show: Boolean
  ) {
    answerViewsRepo.observeViews(
      answerId,
      show
    )
    bindViews(answerViewsRepo)
  }

  // With no observer bound yet, the result is true.
  fun hasMoreLikes() =
    likesListing?.state?.value?.hasMore ?: true

  fun hasMoreViews() =
    viewsListing?.state?.value?.hasMore ?: true

  // True while the repository reports LOADING or the observer is running; before any bind the
  // fallback makes it true.
  fun isLikesLoading() =
    likesList.value?.status == ResourceStatus.LOADING ||
        likesListing?.state?.value?.isRunning ?: true

  fun isViewsLoading() =
    viewsList.value?.status == ResourceStatus.LOADING ||
        viewsListing?.state?.value?.isRunning ?: true

  protected fun bindLikes(repo: PagedRepository) {
    // Detaching the old state and clearing the value keeps observers from seeing paging state left
    // over from a previous answer.
    likesResult?.let {
      likesLiveData.removeSource(it)
      likesLiveData.value = null
    }
    likesListing = PagedDataObserver(repo)
    likesResult = likesListing?.state
    // likesListing was assigned just above, so its state is read from the new observer.
    likesLiveData.addSource(likesResult!!) { state ->
      likesLiveData.value = state
    }
  }

  // Same steps as bindLikes, for the views list.
  protected fun bindViews(repo: PagedRepository) {
    viewsResult?.let {
      viewsLiveData.removeSource(it)
      viewsLiveData.value = null
    }
    viewsListing = PagedDataObserver(repo)
    viewsResult = viewsListing?.state
    viewsLiveData.addSource(viewsResult!!) { state ->
      viewsLiveData.value = state
    }
  }

  fun deleteAnswer(context: Context, answer: AnswerWithProfile) {
    addDisposable(
      Completable.fromAction {
        answersFunctions.retryAnswerUpload(context = context, answer = answer)
      }
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .subscribe({

        }, {

        })
    )
  }
}
