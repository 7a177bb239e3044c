/*
 * Mirrors a user's pending chat requests between the server and the cache. observeChats swaps in a
 * network-bound source that always fetches the first 25 requests, saves them as a pending-chats
 * page and reads the cached requests back. That source feeds the single MediatorLiveData exposed
 * as chatRequests. fetchData pages further requests through a page loader that accepts only
 * multiples of 25 and uses the cached request count as its page count.
 */
package cool.f3.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import cool.f3.api.rest.model.v1.UserChatsPage
import cool.f3.data.api.ApiFunctions
import cool.f3.data.chat.ChatFunctions
import cool.f3.db.F3Database
import cool.app.db.pojo.ChatFull
import cool.f3.repo.pagination.PageLoader
import cool.f3.repo.pagination.PagedRepository
import cool.app.vo.Resource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class ChatRequestsRepo @Inject constructor() : PagedRepository() {
    @Inject
    lateinit var f3Database: F3Database
    @Inject
    lateinit var chatFunctions: ChatFunctions
    @Inject
    lateinit var apiFunctions: ApiFunctions

    /**
     * Held so each observeChats call can detach the source set up by the previous call.
     */
    private var currentSource: LiveData<Resource<List<ChatFull>>>? = null
    private val resultData = MediatorLiveData<Resource<List<ChatFull>>>()

    val chatRequests: LiveData<Resource<List<ChatFull>>>
        get() = resultData

    fun observeChats(userId: String?) {
        // Removing the old source before adding the new one keeps one writer on resultData.
        // Without it, both the earlier user's requests and the new user's requests would keep
        // posting into the same LiveData.
        currentSource?.also { resultData.removeSource(it) }
        val newSource = object : NetworkBoundResource<List<ChatFull>, UserChatsPage>() {
            // Always true, so each observeChats call refetches the first page.
            override fun shouldFetch(list: List<ChatFull>?): Boolean = true

            override fun createCall(): Single<UserChatsPage> {
                return apiFunctions.getUserChatsPage(0, 25, userId)
            }

            override fun loadFromDb(): LiveData<List<ChatFull>> {
                return f3Database.chatMessageDao().getCachedChatRequests(userId)
            }

            override fun saveCallResult(result: UserChatsPage) {
                chatFunctions.savePendingChatsPage(userId, result)
            }
        }.result
        currentSource = newSource
        resultData.addSource(newSource) { resultData.setValue(it) }
    }

    override fun fetchData(userId: String?): LiveData<Resource<Boolean>> {
        val loader = object : PageLoader<UserChatsPage>() {
            // Only multiples of 25 are loadable: 0 and 25 pass, 10 does not.
            override fun isPageLoadable(page: Int): Boolean = 0 == page % 25

            override fun loadPage(page: Int): Single<UserChatsPage> {
                return apiFunctions.getUserChatsPage(page, 25, userId)
            }

            override fun saveResult(result: UserChatsPage): Single<Boolean> {
                return Completable.fromAction {
                    chatFunctions.savePendingChatsPage(userId, result, false)
                }.andThen(Single.just(result.data.size == 25))
            }

            override val pageCount: Single<Int>
                get() = f3Database.chatMessageDao().getChatRequestsCount(userId)
        }

        loader.loadPages()
        return loader.result
    }
}
