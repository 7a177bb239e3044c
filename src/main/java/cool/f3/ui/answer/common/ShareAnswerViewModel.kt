/*
 * Backs the answer-sharing screen: it builds share images off the main thread, forwards an answer
 * to chosen chat participants and exposes a filterable, paged participant list. Each sharing call
 * returns a new LiveData that starts as loading, runs its Rx work on the io scheduler and
 * registers the disposable with the base class through addDisposable. Participant paging starts
 * with setLastUserId, which loads participants and binds pageState to a new PagedDataObserver.
 * Until then, updateQuery does nothing and hasMorePages reports true.
 */
package cool.f3.ui.answer.common

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.f2prateek.rx.preferences3.Preference
import cool.app.F3App
import cool.app.F3Functions
import cool.f3.data.api.ApiFunctions
import cool.f3.data.chat.ChatMessagesFunctions
import cool.f3.data.share.ShareFunctions
import cool.f3.db.F3Database
import cool.app.db.pojo.AnswerWithProfile
import cool.app.db.pojo.Participant
import cool.f3.repo.AnswersRepo
import cool.f3.repo.ParticipantRepo
import cool.f3.repo.pagination.PagedDataObserver
import cool.f3.repo.pagination.PagedRepository
import cool.f3.repo.pagination.PagingState
import cool.f3.ui.common.BaseViewModel
import cool.app.utils.createWatermarkedImage
import cool.app.utils.overlayBitmaps
import cool.app.utils.SingleEventLiveData
import cool.app.vo.Resource
import cool.app.vo.ResourceStatus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

import javax.inject.Named
open class ShareAnswerViewModel : BaseViewModel() {

    /**
     * Written with postValue from a background thread in sendAnswerMessage, after both the forward
     * and the sync have finished or one of them has failed.
     */
    private val completionEventSource = SingleEventLiveData<Resource<Unit>>()
    val completionEvent: LiveData<Resource<Unit>>
        get() = completionEventSource

    @Inject
    @SuppressLint("StaticFieldLeak")
    lateinit var f3App: F3App
    @Inject
    lateinit var participantRepo: ParticipantRepo
    @Inject
    lateinit var answersRepo: AnswersRepo
    @Inject
    lateinit var f3Database: F3Database
    @Inject
    lateinit var shareFunctions: ShareFunctions
    @Inject
    lateinit var f3Functions: F3Functions
    @Inject
    lateinit var chatMessageFunctions: ChatMessagesFunctions
    @Inject
    lateinit var apiFunctions: ApiFunctions
    @Inject @Named("userId")
    lateinit var currentUserId: Preference<String>

    private var lastUserId: String? = null
    private var pagingSource: PagedDataObserver? = null
    private var pagedState: LiveData<PagingState>? = null
    /**
     * Observers of pageState stay attached to this one mediator, while bindPagedList swaps the
     * source that feeds it.
     */
    private val pageStateSource = MediatorLiveData<PagingState>()
    val pageState: LiveData<PagingState>
        get() = pageStateSource

    val answers: LiveData<Resource<List<AnswerWithProfile>>>
        get() = answersRepo.resultLiveDataProperty

    val participants: LiveData<Resource<List<Participant>>>
        get() = participantRepo.getParticipants()

    /**
     * Bind to a paged list [ds]
     */
    private fun bindPagedList(ds: PagedRepository) {
        // The old state is detached and the value is cleared first, so the old list's state can no
        // longer reach observers once a new user is bound.
        val previousDataSource = pagedState
        if (previousDataSource != null) {
            pageStateSource.removeSource(previousDataSource)
            pageStateSource.value = null
        }

        PagedDataObserver(ds).also {
            pagingSource = it
            val state = it.state
            pagedState = state

            // Each emission of the new observer's state is passed on unchanged.
            pageStateSource.addSource(state!!) { pageState ->
                pageStateSource.value = pageState
            }
        }
    }

    private fun composeOverlay(username: String, overlay: Bitmap): Bitmap {
        val avatar = createWatermarkedImage(f3App, username)
        return overlayBitmaps(avatar, overlay)
    }

    /**
     * True while participants are loading or paging is running. With no paging observer or no
     * state yet, the elvis yields true. If participants succeeded and isRunning is false, it is
     * false.
     */
    val isLoadMoreEnabled: Boolean
        get() = participants.value?.status === ResourceStatus.LOADING
                || (pagingSource?.state?.value?.isRunning ?: true)

    fun shareAnswerAsImage(username: String, answer: AnswerWithProfile, overlay: Bitmap): LiveData<Resource<String>> {
        val result = MutableLiveData<Resource<String>>()
        result.value = Resource.loading(null)
        // The watermark and overlay are combined on the calling thread, before subscribeOn takes
        // effect.
        val ovr = composeOverlay(username, overlay)
        val file = shareFunctions.createAnswerImageFile(answer, username)
        val disposable = shareFunctions.createAnswerOverlay(answer, ovr, file).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ path: String ->
            MediaScannerConnection.scanFile(f3App, arrayOf(path), null, null)
            result.value = Resource.success(path)
        }
        ) { error: Throwable ->
            result.value = Resource.error(error, null)
        }
        addDisposable(disposable)
        return result
    }

    fun prepareShareImage(answer: AnswerWithProfile, overlay: Bitmap): LiveData<Resource<Pair<String, String>>> {
        val result = MutableLiveData<Resource<Pair<String, String>>>()
        result.value = Resource.loading(null)
        val disposable = shareFunctions.prepareShareAnswerFull(answer, overlay).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                { value: Pair<String, String> -> result.value = Resource.success(value) }
        ) { error: Throwable ->
            result.value = Resource.error(error, null)
        }
        addDisposable(disposable)
        return result
    }

    fun prepareShareAnswer(answer: AnswerWithProfile, backgroundImage: Bitmap?, overlay: Bitmap?): LiveData<Resource<Pair<String, String>>> {
        val result = MutableLiveData<Resource<Pair<String, String>>>()
        result.value = Resource.loading(null)
        // A non-null overlay wins over the background. The flag is true only when overlay is null:
        // with a background and no overlay, bg is the background and the flag is true. With both
        // null, bg is null and the flag is true.
        val bg = overlay ?: backgroundImage
        val disposable = shareFunctions.prepareShareAnswerFull(answer, bg, overlay == null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                { path: Pair<String, String> -> result.value = Resource.success(path) }
        ) { t: Throwable ->
            result.value = Resource.error(t, null)
        }
        addDisposable(disposable)
        return result
    }

    fun sendAnswerMessage(message: String?, userIds: List<String>, answerUserId: String, answerUsername: String,
                          answerId: String, isPublic: Boolean) {
        // andThen starts syncAll only after forwardMessage completes, and an error from either
        // step is reported as an error.
        val disposable = chatMessageFunctions.forwardMessage(answerUserId, answerUsername, answerId, message,
                userIds, isPublic)
                .andThen(f3Functions.syncAll())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                        { completionEventSource.postValue(Resource.success(Unit)) },
                        { completionEventSource.postValue(Resource.error(it, null)) }
                )

        addDisposable(disposable)
    }

    fun updateQuery(filterPattern: String?) {
        // Has no effect before setLastUserId has bound a paging observer.
        pagingSource?.load(filterPattern)
    }

    fun setLastUserId(newId: String?) {
        // Repeating the current id changes nothing. Because lastUserId starts as null, a first
        // call with null also returns here without loading.
        if (newId == lastUserId) {
            return
        }
        // Participants are loaded before the bind, so the new observer tracks the list for the new
        // id.
        participantRepo.loadParticipants(newId)
        lastUserId = newId
        bindPagedList(participantRepo)
    }

    /**
     * Reports true when there is no observer or no state yet, so callers keep trying to load.
     */
    fun hasMorePages(): Boolean = pagingSource?.state?.value?.hasMore ?: true
}
