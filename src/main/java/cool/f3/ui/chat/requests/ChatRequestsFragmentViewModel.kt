/*
 * Backs the chat requests list: the repository's chatRequests feed the paged list, search reloads
 * it, and requests can be accepted, declined or marked seen. Accept and decline each return a new
 * LiveData that starts as loading and later turns into success or error. markSeen calls the API
 * only while the new-request counter is above zero.
 */
package cool.f3.ui.chat.requests

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.f2prateek.rx.preferences3.Preference
import cool.f3.data.api.ApiFunctions
import cool.f3.data.chat.ChatFunctions
import cool.app.db.pojo.ChatFull
import cool.f3.repo.ChatRequestsRepo
import cool.f3.utils.rx.ErrorLogger
import cool.app.vo.Resource
import cool.f3.ui.common.PagedViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named
import io.reactivex.rxjava3.functions.Consumer

class ChatRequestsFragmentViewModel @Inject constructor() : PagedViewModel<ChatFull>() {
    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var chatFunctions: ChatFunctions

    @Inject
    lateinit var chatRequestsRepo: ChatRequestsRepo

    @Inject @Named("newChatRequestCount")
    lateinit var newChatRequestCount: Preference<Int>

    private var searchQuery: String? = null

    fun markSeen() {
        // With a count of 3 the API is called and the counter is set to 0 on success; with 0 no
        // request is made, and a failed call is only logged, so the count stays as it was.
        if (newChatRequestCount.get() > 0) {
            apiFunctions.markPendingChatsSeen()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ newChatRequestCount.set(0) }, ErrorLogger)
        }
    }

    override val listResource: LiveData<Resource<List<ChatFull>>>
        get() = chatRequestsRepo.chatRequests

    fun acceptChatRequest(chatFull: ChatFull): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>()
        // setValue shows loading at once but must run on the main thread; the results use
        // postValue because the subscription runs on the io scheduler with no observeOn.
        result.setValue(Resource.loading(null))

        val d = chatFunctions.acceptChatRequest(chatFull.id)
                .subscribeOn(Schedulers.io())
                .subscribe({ result.postValue(Resource.success(Unit)) }, RequestAcceptErrorHandler(result))
        addDisposable(d)

        return result
    }

    fun declineChatRequest(chatFull: ChatFull): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>()
        result.setValue(Resource.loading(null))

        // Same flow as acceptChatRequest, only with the decline call.
        val d = chatFunctions.declineChatRequest(chatFull.id)
                .subscribeOn(Schedulers.io())
                .subscribe({ result.postValue(Resource.success(Unit)) }, RequestDeclineErrorHandler(result))
        addDisposable(d)

        return result
    }

    fun search(query: String?) {
        // Skip reloading when the query hasn't changed since a list was observed (the first
        // query, null for no search, loads it)
        if (query == searchQuery && chatRequestsRepo.chatRequests.value != null) {
            // For example, calling search("a") twice after the list has loaded returns here the
            // second time.
            return
        }

        bindRepository(chatRequestsRepo)
        chatRequestsRepo.observeChats(query)

        // Stored only after observing starts, so the next call compares against the last query
        // that was loaded.
        this.searchQuery = query
    }

    /**
     * Posts the failure as Resource.error with no data; postValue works from the background thread
     * the error arrives on.
     */
    private class RequestAcceptErrorHandler(private val result: MutableLiveData<Resource<Unit>>) : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            result.postValue(Resource.error(throwable, null))
        }
    }

    private class RequestDeclineErrorHandler(private val result: MutableLiveData<Resource<Unit>>) : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            result.postValue(Resource.error(throwable, null))
        }
    }
}
