/*
 * Pages a user's active chats from the server into the local cache. fetchData builds a page loader
 * that requests 25 chats per page for the given user and saves each page through the chat
 * functions. A page counts as full only when it holds 25 chats. The cached chat count for that
 * user supplies the page count, and the loader's result LiveData is returned to the caller.
 */
package cool.f3.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import cool.f3.api.rest.model.v1.ActiveUserChatsPage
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

class ChatListRepo @Inject constructor(): PagedRepository() {
    private val resultData = MediatorLiveData<Resource<List<ChatFull>>>()

    @Inject
    lateinit var f3Database: F3Database
    @Inject
    lateinit var chatFunctions: ChatFunctions
    @Inject
    lateinit var apiFunctions: ApiFunctions

    override fun fetchData(userId: String?): LiveData<Resource<Boolean>> {
        val loader = object : PageLoader<ActiveUserChatsPage>() {
            // Only multiples of 25 are loadable: 50 passes and 60 does not.
            override fun isPageLoadable(page: Int): Boolean = 0 == (page % 25)

            override fun loadPage(page: Int): Single<ActiveUserChatsPage> {
                return apiFunctions.getActiveUserChatsPage(page, 25, userId)
            }

            override fun saveResult(result: ActiveUserChatsPage): Single<Boolean> {
                return Completable.fromAction {
                    chatFunctions.saveActiveChatsPage(userId, result, false)
                }.andThen(Single.just(result.data.size == 25))
            }

            override val pageCount: Single<Int>
                get() = f3Database.chatMessageDao().getCachedChatsCount(userId)
        }

        loader.loadPages()
        return loader.result
    }
}
