/*
 * Backs the chats list screen with a paged stream of chats and one-off chat and friend actions.
 * getChatsPagedList joins the ChatsPagingSource remote mediator with a paged database query, and
 * puts a chat-requests item at the head when the request preferences hold any requests. Each
 * rebuilt database source gets its own watcher on those preferences, and the watcher invalidates
 * it when they change. The other methods start single Rx calls and post each outcome into a new
 * LiveData made for that call. Subscriptions are registered through addDisposable.
 */
package cool.f3.ui.chat.list

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.cachedIn
import androidx.paging.insertHeaderItem
import androidx.paging.liveData
import androidx.paging.map
import app.ui.chat.ChatUiModel
import com.f2prateek.rx.preferences3.Preference
import cool.app.F3Functions
import cool.f3.data.api.ApiFunctions
import cool.data.bff.BffFunctions
import cool.f3.data.chat.ChatFunctions
import cool.f3.db.F3Database
import cool.app.db.pojo.BffFriend
import cool.app.db.pojo.ChatFull
import cool.f3.repo.BffMatchedFriendsRepo
import cool.f3.repo.ChatListRepo
import cool.f3.repo.paging.ChatsPagingSource
import cool.f3.ui.common.BaseViewModel
import cool.f3.utils.rx.ErrorLogger
import cool.app.vo.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named

/**
 * Chats list view model
 */
class ChatsListFragmentViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Watcher subscription for the newest paged database source. It is disposed when the factory
     * builds a replacement source, so only the current source gets invalidated.
     */
    private var disposable: Disposable? = null

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var bffFunctions: BffFunctions

    @Inject
    lateinit var f3Functions: F3Functions

    @Inject
    lateinit var f3Database: F3Database

    @Inject @Named("chatRequestUserCredentials")
    @JvmSuppressWildcards
    lateinit var chatRequestCredentials: Preference<String>

    @Inject @Named("chatRequestCount")
    @JvmSuppressWildcards
    lateinit var chatRequestCount: Preference<Int>

    @Inject @Named("newChatRequestCount")
    @JvmSuppressWildcards
    lateinit var newChatRequestCount: Preference<Int>

    @Inject @Named("unseenChatsCount")
    @JvmSuppressWildcards
    lateinit var unseenChatsCount: Preference<Int>

    @Inject @Named("showBffRequestsBadgeBottomMenu")
    @JvmSuppressWildcards
    lateinit var showBffRequestsBadgeBottomMenu: Preference<Boolean>

    @Inject
    lateinit var chatFunctions: ChatFunctions

    @Inject
    lateinit var bffMatchedRepo: BffMatchedFriendsRepo

    @Inject
    lateinit var chatListRepo: ChatListRepo

    /**
     * Only forwards forceRefresh to the matched-friends repo. The badge state itself comes from
     * that repo's friends data.
     */
    fun setBffRequestsBadgeState(forceRefresh: Boolean) {
        bffMatchedRepo.refresh(forceRefresh)
    }

    fun getBffMatchedFriends(): LiveData<Resource<List<BffFriend>>> = bffMatchedRepo.friends

    @OptIn(ExperimentalPagingApi::class)
    fun getChatsPagedList(fresh: Boolean): LiveData<PagingData<ChatUiModel>> {

        // Each call makes a new mediator and Pager, and fresh goes to the mediator as force.
        // Callers should keep the returned LiveData instead of calling this again.
        val chatsDataSourceRepo = ChatsPagingSource(
                apiFunctions,
                chatFunctions,
                f3Database,
                force = fresh
        )

        // The config is page size 50, prefetch distance 10, placeholders on and an initial load of
        // 100. The factory runs again after every invalidation. Each run disposes the old watcher
        // and watches the new source, and the 100 ms debounce merges changes to several
        // preferences into one invalidation. The map step wraps every chat and adds the header to
        // each emitted PagingData. cachedIn shares the result within viewModelScope.
        return Pager(
                config = PagingConfig(50, 10, true, 100),
                remoteMediator = chatsDataSourceRepo,
                pagingSourceFactory = {
                    val dataSource = f3Database.chatMessageDao().getAllChatsPaged()

                    disposable?.dispose()
                    // Invalidate the local source once any of the chat request preferences changes
                    val refreshDisposable = Observable.merge(
                            chatRequestCredentials.asObservable().map { },
                            chatRequestCount.asObservable().map { },
                            newChatRequestCount.asObservable().map { }
                    )
                            // Each preference gives its current value first: those three are no change.
                            .skip(3)
                            .debounce(100, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ dataSource.invalidate() }, ErrorLogger)

                    addDisposable(refreshDisposable)
                    disposable = refreshDisposable

                    dataSource
                }
        )
                .liveData
                .map { pagingData -> pagingData.map<ChatFull, ChatUiModel> { ChatUiModel.ChatFullUiModel(it) }.withRequestsHeader() }
                .cachedIn(viewModelScope)
    }

    /**
     * Heads the chats with the chat requests while there are any, as the request preferences hold
     * them when the source (invalidated on their change) is built.
     */
    private fun PagingData<ChatUiModel>.withRequestsHeader(): PagingData<ChatUiModel> {
        val count = chatRequestCount.get()
        // A count of zero or below gives the chats unchanged. A count of 3 gives a header holding
        // the credentials, 3 and the new-request count.
        if (count < 1) return this
        val header = ChatUiModel.ChatRequestsHeaderUiModel(chatRequestCredentials.get(), count, newChatRequestCount.get())
        // SOURCE_COMPLETE shows the header once the local source has nothing more to prepend,
        // without waiting for the remote mediator.
        return insertHeaderItem(TerminalSeparatorType.SOURCE_COMPLETE, header)
    }

    /**
     * Fetches one page of matched profiles, saves it with false as the second argument, and emits
     * the number of profiles in the page. Any error posts 0, so a failed call looks like an empty
     * page. postValue is needed because the work runs on the io scheduler.
     */
    fun countMatchedProfiles(offset: Int, limit: Int): LiveData<Int> {
        val data: MutableLiveData<Int> = MutableLiveData()
        apiFunctions.getMatchedProfiles(offset, limit)
                .flatMap {
                    Single.fromCallable {
                        bffFunctions.saveMatchedProfilesPage(it, false)
                        it.data.size
                    }
                }
                .subscribeOn(Schedulers.io())
                .subscribe({
                    data.postValue(it)
                }, {
                    data.postValue(0)
                }).also(this::addDisposable)
        return data
    }

    override fun onCleared() {
        disposable?.dispose()
    }

    fun resetChat(chatId: String): LiveData<Resource<Unit>> {
        val data: MutableLiveData<Resource<Unit>> = MutableLiveData()
        // Results are observed on the main thread, so value can be set directly. Nothing is
        // emitted until the call finishes.
        chatFunctions.resetChat(chatId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { data.emitRequestSuccess() },
                        { data.value = Resource.error(it, Unit) }
                ).also(this::addDisposable)
        return data
    }

    fun deleteChat(chatId: String): LiveData<Resource<Unit>> {
        val data: MutableLiveData<Resource<Unit>> = MutableLiveData()
        // Works like resetChat. No loading state is emitted before the outcome.
        chatFunctions.deleteChat(chatId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { data.emitDeleteSuccess() },
                        { data.value = Resource.error(it, Unit) }
                ).also(this::addDisposable)

        return data
    }

    @SuppressLint("CheckResult")
    fun removeMatchedFriend(userId: String) {
        // After the unmatch succeeds, the local chat rows for that user are removed on the io
        // thread. The subscription is neither kept nor registered.
        apiFunctions.unmatch(userId)
                .doOnComplete { onUserDeleted(userId) }
                .subscribeOn(Schedulers.io())
                .subscribe(::doNothing, ErrorLogger)
    }

    @SuppressLint("CheckResult")
    fun markNewUserChatsSeen() {
        // Skips the API call when nothing is unseen. The count is zeroed only after success, so
        // after a failure the next call tries again.
        if (unseenChatsCount.get() != 0) {
            apiFunctions.newUserChatsSeen()
                    .subscribeOn(Schedulers.io())
                    .doOnSuccess { unseenChatsCount.set(0) }
                    .subscribe({ }, ErrorLogger)
        }
    }

    fun hideBffRequestsBadge() {
        showBffRequestsBadgeBottomMenu.set(false)
    }

    fun setChatMuted(chatId: String, muted: Boolean): LiveData<Resource<Unit?>> {
        val data: MutableLiveData<Resource<Unit?>> = MutableLiveData()
        // Set synchronously, so the caller must be on the main thread. Later results are posted
        // from the io thread because there is no observeOn.
        data.value = Resource.loading(null)

        chatFunctions.setChatFlag(chatId, muted)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { data.emitToggleSuccess() },
                        { data.postValue(Resource.error(it, null)) }
                ).also(this::addDisposable)
        return data
    }

    private fun onUserDeleted(userId: String) {
        // The transaction applies both deletes together or neither of them.
        f3Database.runInTransaction(Runnable {
            deleteChatFromDatabase(userId)
        })
    }

    private fun deleteChatFromDatabase(userId: String) {
        f3Database.chatMessageDao().deleteChatIds(userId)
        f3Database.chatMessageDao().deleteChatMessages(userId)
    }

    private fun doNothing() {
        // Empty
    }

    private fun MutableLiveData<Resource<Unit?>>.emitToggleSuccess() {
        // postValue is used because this runs on the io thread. The two helpers below set value
        // because their callers observe on the main thread.
        postValue(Resource.success(Unit))
    }

    private fun MutableLiveData<Resource<Unit>>.emitDeleteSuccess() {
        value = Resource.success(Unit)
    }

    private fun MutableLiveData<Resource<Unit>>.emitRequestSuccess() {
        value = Resource.success(Unit)
    }

    companion object
}
