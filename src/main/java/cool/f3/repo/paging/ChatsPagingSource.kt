/*
 * Remote mediator that keeps the local chat store filled from the active-chats API. An append
 * takes the cached chat count as its offset, a refresh starts at 0, and a prepend ends at once.
 * Each fetched page is passed to storeChats along with its offset. The initial refresh is skipped
 * unless force is set.
 */
package cool.f3.repo.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator.InitializeAction
import androidx.paging.RemoteMediator.MediatorResult
import androidx.paging.rxjava3.RxRemoteMediator
import com.google.common.base.Optional
import cool.f3.api.rest.model.v1.ActiveUserChatsPage
import cool.f3.data.api.ApiFunctions
import cool.f3.data.chat.ChatFunctions
import cool.f3.db.F3Database
import cool.app.db.pojo.ChatFull
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import retrofit2.HttpException

/**
 * Remote mediator for the user's active chats
 */
@OptIn(ExperimentalPagingApi::class)
class ChatsPagingSource(private val apiFunctions: ApiFunctions,
                        private val chatFunctions: ChatFunctions,
                        private val f3Database: F3Database,
                        private val force: Boolean): RxRemoteMediator<Int, ChatFull>() {
    /**
     * Without force, SKIP_INITIAL_REFRESH shows the cached chats and waits for an append or an
     * explicit refresh.
     */
    override fun initializeSingle(): Single<InitializeAction> {
        return if (force) {
            super.initializeSingle()
        } else {
            Single.just(InitializeAction.SKIP_INITIAL_REFRESH)
        }
    }

    override fun loadSingle(loadType: LoadType, state: PagingState<Int, ChatFull>): Single<MediatorResult> {
        return when(loadType) {
            // The cached count is the offset: with 40 chats stored, the next request starts at 40.
            LoadType.APPEND -> f3Database.chatMessageDao().getCachedChatsCount(null)
                .map { Optional.fromNullable(it) }
            // The early return skips the fetch below entirely and reports prepend as complete.
            LoadType.PREPEND -> return Single.just(MediatorResult.Success(true))
            LoadType.REFRESH -> Single.just(Optional.absent<Int>())
        }.subscribeOn(Schedulers.io()).flatMap { lk: Optional<Int> ->
            apiFunctions.getActiveChats(lk.orNull() ?: 0, state.config.pageSize)
                .subscribeOn(Schedulers.io())
                .map<MediatorResult> { response: ActiveUserChatsPage ->
                    chatFunctions.storeChats(response.data, lk.orNull() ?: 0)
                    // Paging ends only when a page comes back empty, so a short but non-empty page
                    // still allows another append.
                    MediatorResult.Success(response.data.isEmpty())
                }
                .onErrorResumeNext {
                    // Network and HTTP failures become Error results; other throwables fail the
                    // Single.
                    when(it) {
                        is IOException, is HttpException -> Single.just(MediatorResult.Error(it))
                        else -> Single.error(it)
                    }
                }
        }
    }
}
