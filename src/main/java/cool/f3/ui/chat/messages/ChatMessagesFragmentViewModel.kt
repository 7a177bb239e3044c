/*
 * Backs a chat screen: it loads the open chat's messages as a database cursor, syncs pages of them
 * from the server into local tables, and runs chat actions such as block, accept, decline, reset
 * and delete, exposing each result as LiveData. setCurrentChatId drives the main path. It stores
 * the id and pushes it into chatIdSubject, whose subscription in init queries a cursor on the io
 * scheduler and publishes it through cursorData and messagesCursor. It also fetches server pages,
 * which saveChatSync records. A Room invalidation observer re-pushes the current id whenever a
 * watched table changes, so the cursor is requeried after each sync or edit.
 */
package cool.f3.ui.chat.messages

import android.content.ContentResolver
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.room.InvalidationTracker
import com.f2prateek.rx.preferences3.Preference
import com.theartofdev.edmodo.cropper.CropImageView
import cool.f3.api.rest.model.v1.GiphyGif
import cool.f3.api.rest.model.v2.ChatMessagesPageV2
import cool.f3.data.api.ApiFunctions
import cool.f3.data.chat.ChatFunctions
import cool.f3.data.chat.ChatMessagesFunctions
import cool.f3.data.giphy.GiphyFunctions
import cool.f3.db.F3Database
import cool.f3.db.entities.chat.ChatSync
import cool.app.db.pojo.ChatMediaWithTimestamp
import cool.app.db.pojo.ChatSummary
import cool.app.db.pojo.ChatWithProfile
import cool.f3.repo.ProfilesRepo
import cool.f3.service.media.MediaSource
import cool.f3.service.media.PhotoFile
import cool.f3.ui.common.BaseViewModel
import cool.app.utils.openImageWithOrientation
import cool.app.utils.resizeCroppedBitmapAsync
import cool.app.utils.rotateBitmap
import cool.app.utils.saveBitmap
import cool.app.utils.distinctUntilChanged
import cool.app.utils.SingleEventLiveData
import cool.app.vo.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.disposables.SerialDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function as RxFunction

/**
 * The database comes through the constructor and the rest through lateinit fields, which throw
 * UninitializedPropertyAccessException if read before injection has filled them.
 */
class ChatMessagesFragmentViewModel @Inject constructor(val f3Database: F3Database) : BaseViewModel() {

    @Inject
    lateinit var apiFunctions: ApiFunctions
    @Inject
    lateinit var chatMessagesFunctions: ChatMessagesFunctions
    @Inject
    lateinit var chatFunctions: ChatFunctions
    @Inject
    lateinit var profilesRepo: ProfilesRepo
    @Inject
    lateinit var contentResolver: ContentResolver
    @Inject
    lateinit var tempPhotoFileUri: Uri
    @Inject
    lateinit var giphyFunctions: GiphyFunctions
    /**
     * The qualifier selects the unseen-chats counter; markChatAsRead writes the server's count
     * into it.
     */
    @Inject @Named("unseenChatsCount")
    lateinit var unseenChatsCount: Preference<Int>

    /**
     * The source now feeding chatKeyData, kept so that observeMessages can detach it before adding
     * the next chat's source.
     */
    private var currentMessagesSource: LiveData<String?>? = null
    /**
     * Carries chat ids to the cursor-loading chain built in init, which drops blank ids.
     */
    private val chatIdSubject = PublishSubject.create<String>()
    /**
     * Ids of audio messages that have been played; init batches them before they are sent.
     */
    private val playedAudioMessageIds = PublishSubject.create<String>()
    /**
     * Registered with the database's invalidation tracker in init and removed in onCleared.
     */
    private val chatObserver: InvalidationTracker.Observer
    /**
     * Same role as currentMessagesSource, for unseenCountData.
     */
    private var currentUnseenSource: LiveData<Long>? = null

    /**
     * Holds the latest cursor loaded for the current chat, whether or not the screen has taken it;
     * onCleared closes it.
     */
    private val cursorData = MutableLiveData<Cursor>()
    // The cursor last handed to the screen, whose adapter closes it when it takes the next one.
    private var shownCursor: Cursor? = null
    /**
     * map runs only while messagesCursor has an active observer, so shownCursor is set only for
     * cursors that reached the screen, while cursorData keeps every cursor loaded.
     */
    val messagesCursor: LiveData<Cursor> = this.cursorData.map { this.shownCursor = it; it }
    /**
     * Stays empty until setCurrentChatId; until then each invalidation pushes an empty id, which
     * the filter in init drops, so no cursor is queried.
     */
    private var currentChatId = ""
    private val gifsData = MutableLiveData<List<GiphyGif>>()
    private val chatKeyData = MediatorLiveData<String>()
    private val unseenCountData = MediatorLiveData<Long>()
    /**
     * Holds only the gif request now running: each set disposes the previous one.
     */
    private val gifSearch = SerialDisposable().also { addDisposable(it) }

    val gifs: LiveData<List<GiphyGif>>
        get() = this.gifsData

    val chatKeyLiveData: LiveData<String>
        get() = this.chatKeyData

    init {
        // A change to any of these tables, even one that touches another chat, reloads the current
        // chat's cursor.
        this.chatObserver = object : InvalidationTracker.Observer("chat_message", "giphy", "chat_media", "basic_profiles", "answers") {
            override fun onInvalidated(tables: Set<String>) {
                // Pushing the stored id means the reload targets whichever chat is current when
                // the change lands, not the one open when the observer was made.
                chatIdSubject.onNext(currentChatId)
            }
        }

        this.f3Database.invalidationTracker.addObserver(this.chatObserver)

        // Ids arrive on the caller's thread from setCurrentChatId and on the tracker's thread from
        // onInvalidated, so observeOn(io) moves the query off both; switchMapSingle drops a query
        // still running once a newer id arrives.
        val subscription = this.chatIdSubject
                .filter { it.isNotBlank() }
                .observeOn(Schedulers.io())
                .switchMapSingle { chatId -> Single.fromCallable<Cursor> { this.f3Database.chatMessageDao().getChatCursor(chatId) } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { cursor ->
                    // A cursor that never reached the screen (none watched while it was the
                    // latest) is closed here; the one the screen shows stays open for it.
                    val previous = this.cursorData.value
                    if (previous != null && previous !== this.shownCursor) previous.close()
                    this.cursorData.value = cursor
                }
                .subscribe({ ignore -> }, { it.printStackTrace() })

        // Tied to the view model's disposables, so cursor loading stops with them.
        this.addDisposable(subscription)

        // Batch the queued message ids and mark them played together: a batch closes once no id
        // has been queued for 200 ms.
        this.addDisposable(this.playedAudioMessageIds.buffer(this.playedAudioMessageIds.debounce(200, TimeUnit.MILLISECONDS))
                .filter { it.isNotEmpty() }
                .flatMapCompletable {
                    // For ids a at 0 ms, b at 150 ms and b again at 150 ms, debounce fires at 350
                    // ms, the buffer closes as [a, b, b] and distinct sends [a, b]. The chat id is
                    // read when the batch closes, not when each id was queued.
                    this.chatMessagesFunctions
                            .markAudioMessagesPlayed(this.getCurrentChatId(), it.distinct())
                }
                .subscribeOn(Schedulers.io())
                .subscribe())
    }

    /**
     * Must run before anything that reads getCurrentChatId, since the cursor chain, the tracker
     * observer and the played-audio batch all use the stored id.
     */
    fun setCurrentChatId(chatId: String) {
        this.currentChatId = chatId
        this.chatIdSubject.onNext(chatId)
        // The server's messages after the last one synced (its first page when none is), each page stored and the
        // chat's sync record moved on to it; a failure marks the record.
        this.addDisposable(Observable.defer {
                    // defer delays the DAO lookup until subscription, which subscribeOn moves to
                    // the io scheduler. When no sync record exists, the last synced id is null and
                    // the first page is requested.
                    this.chatMessagesFunctions.getMessagesPage(chatId, this.f3Database.chatMessageDao().findChatMessage(chatId)?.getLastSyncedChatMessageId())
                }
                .concatMapCompletable { page -> this.chatMessagesFunctions.storePage(chatId, page).andThen(Completable.fromAction { saveChatSync(chatId, page) }) }
                .onErrorResumeWith(Completable.fromAction { saveChatSync(chatId, null) })
                .subscribeOn(Schedulers.io())
                .subscribe())
    }

    /**
     * Example: with no record, a page holding a (created 5) and b (created 9) inserts first=a,
     * last=b. A later page holding only c (created 12) keeps first=a and sets last=c. A failure
     * keeps both ids and sets the flag.
     */
    private fun saveChatSync(chatId: String, page: ChatMessagesPageV2?) {
        val dao = this.f3Database.chatMessageDao()
        val sync = dao.findChatMessage(chatId)
        // The first synced id is taken from a page only when no record exists yet; an empty page
        // then gives null.
        val first = sync?.getFirstSyncedChatMessageId() ?: page?.chatMessages?.minByOrNull { it.createTime }?.chatMessageId
        // The newest message of the page wins; a null or empty page keeps the stored last id.
        val last = page?.chatMessages?.maxByOrNull { it.createTime }?.chatMessageId ?: sync?.getLastSyncedChatMessageId()
        // The third argument is true exactly when no page was given, which is the failure path.
        val updated = ChatSync(sync?.getId() ?: 0, chatId, page == null, first, last)
        if (sync == null) dao.insertChatSync(updated) else dao.updateChatSync(updated)
    }

    /**
     * Shows loading at once, then posts success or an error Resource from the io thread.
     */
    fun setChatBlocked(chatId: String, blocked: Boolean): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>()
        // setValue throws off the main thread, so this method must be called from the main thread.
        // The same holds for acceptChat and declineChat.
        result.value = Resource.loading(null)
        val sub = this.chatFunctions.setChatFlag(chatId, blocked)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        {postUnitResultSuccessDirect(result)},
                        BlockErrorResourceSetter(result)
                )
        this.addDisposable(sub)
        return result
    }

    fun getCurrentChatId(): String {
        return this.currentChatId
    }

    /**
     * The result stays without a value on error, since ThrowableLogger only prints the stack
     * trace.
     */
    fun getChatIdWithUser(userId: String): LiveData<String> {
        val result = MutableLiveData<String>()
        val sub = this.chatFunctions.getChatIdWithUser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        ChatIdSetter(result),
                        ThrowableLogger
                )
        this.addDisposable(sub)
        return result
    }

    fun getChatSummary(chatId: String): LiveData<ChatSummary> {
        return this.f3Database.chatMessageDao().getChatInfoLive(chatId)
    }

    /**
     * Success and failure both arrive as a Resource in the returned SingleEventLiveData.
     */
    fun loadChatDetails(chatId: String): LiveData<Resource<ChatWithProfile>> {
        val result = SingleEventLiveData<Resource<ChatWithProfile>>()
        val sub = this.f3Database.chatMessageDao().getChatWithProfileRx(chatId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        ChatDetailsSetter(result),
                        ChatDetailsErrorSetter(result)
                )
        this.addDisposable(sub)
        return result
    }

    /**
     * Detaching the previous source first means only the latest chat's read-marker feeds
     * chatKeyData, whatever chat ids earlier calls passed.
     */
    fun observeMessages(chatId: String, currentUserId: Long) {
        this.currentMessagesSource?.let { this.chatKeyData.removeSource(it) }

        val source = this.f3Database.chatMessageDao().getLastParticipantReadMessageId(chatId, currentUserId)
        this.chatKeyData.addSource(source, LiveDataObserver { this.chatKeyData.postValue(it) })

        this.currentMessagesSource = source
    }

    /**
     * The chat's next incoming audio message after afterCreateTime (the one to play once the
     * current one ends); null when there is none.
     */
    fun observeChatMedia(chatId: String, afterCreateTime: Long): LiveData<ChatMediaWithTimestamp?> {
        val liveData = MutableLiveData<ChatMediaWithTimestamp?>()
        // Completion without a value also posts null, as does an error, so a caller sees null both
        // for no next message and for a failed query.
        val sub = this.f3Database.chatMessageDao().getNextAudioMediaRx(chatId, afterCreateTime)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        ChatMessageSetter(liveData),
                        ChatMessageNullSetter(liveData)
                ) { liveData.postValue(null) }
        addDisposable(sub)

        return liveData.distinctUntilChanged()
    }

    /**
     * Like observeMessages, it replaces the previous chat's source, so unseenCountData follows
     * only the last call.
     */
    fun observeUnseenCount(currentUserId: Long, chatId: String) {
        val source = this.f3Database.chatMessageDao().getChatLastReadLive(currentUserId, chatId)
        this.currentUnseenSource?.let { this.unseenCountData.removeSource(it) }

        this.unseenCountData.addSource(source, LiveDataObserver { this.unseenCountData.postValue(it) })
        this.currentUnseenSource = source
    }

    fun getUnseenCountData(): LiveData<Long> {
        return this.unseenCountData
    }

    /**
     * Decodes the picture, applies the rotation its orientation calls for, resizes it within 2048
     * by 2048, and saves it as a JPEG-style quality-70 file at tempPhotoFileUri. The whole chain
     * runs on the io scheduler, so results are posted.
     */
    fun prepareMediaUpload(pictureUri: Uri, source: MediaSource): LiveData<Resource<PhotoFile>> {
        val result = MutableLiveData<Resource<PhotoFile>>()

        val subscription = Single.fromCallable<Bitmap> {
            val reopenedPictureInputStream = openImageWithOrientation(this.contentResolver, pictureUri)

            reopenedPictureInputStream.first.use { input ->
                val pictureBitmap = BitmapFactory.decodeStream(input)!!

                // The pair's second value is the rotation that openImageWithOrientation read for
                // the picture, applied before resizing.
                val rotation = reopenedPictureInputStream.second

                rotateBitmap(pictureBitmap, rotation)
            }
        }
                .flatMap(BitmapResizer)
                .flatMap {
                    Single.fromCallable {
                        // Every call writes to the same tempPhotoFileUri, so the file holds only
                        // the most recently prepared picture.
                        saveBitmap(it, this.tempPhotoFileUri, 70)

                        // Width and height come from the resized bitmap, not the original picture.
                        PhotoFile(this.tempPhotoFileUri, source, it.width, it.height)
                    }
                }
                .subscribeOn(Schedulers.io())
                .subscribe(
                        MediaResultSetter(result),
                        MediaErrorSetter(result)
                )

        this.addDisposable(subscription)

        return result
    }

    /**
     * Callable from any thread; the id is only queued here and sent with the batch it lands in.
     */
    fun queuePlayedAudioMessage(messageId: String) {
        this.playedAudioMessageIds.onNext(messageId)
    }

    /**
     * A null or blank query takes getGiphyGifs, any other query searchGiphyGifs. Results are
     * copied into a new list on the main thread, and errors leave the previous list in place.
     */
    fun searchGifs(query: String?) {
        // A new search replaces the one still running, so the last typed query's gifs show.
        gifSearch.set((if (query.isNullOrBlank()) this.apiFunctions.getGiphyGifs() else this.apiFunctions.searchGiphyGifs(query!!))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {gifsData.value = ArrayList(it.data)},
                        ThrowableIgnorer
                ))
    }

    /**
     * Returns the request unsubscribed, so the caller chooses the scheduler and handles the
     * outcome.
     */
    fun deleteChatMessages(chatId: String): Completable {
        return this.apiFunctions.deleteChatMessages(chatId)
    }

    /**
     * On success it stores the server's last-read time for the chat locally and writes its
     * unseen-chats count into the preference; errors change nothing.
     */
    fun markChatAsRead(chatId: String) {
        val sub = this.apiFunctions.postChatRead(chatId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        {
                            this.f3Database.chatMessageDao().updateLastReadTime(chatId, it.lastReadTime)
                            unseenChatsCount.set(it.unseenChatsCount)
                        },
                        ThrowableIgnorer2
                )
        this.addDisposable(sub)
    }

    /**
     * Fire-and-forget: nothing reports the outcome to the screen.
     */
    fun deleteMessage(chatId: String, messageId: String) {
        val sub = this.chatMessagesFunctions.deleteMessage(chatId, messageId)
                .subscribeOn(Schedulers.io())
                .subscribe()

        this.addDisposable(sub)
    }

    /**
     * Closes the latest cursor and stops invalidations from requesting new ones before the base
     * class clears its own state.
     */
    override fun onCleared() {
        this.cursorData.value?.close()
        this.f3Database.invalidationTracker.removeObserver(this.chatObserver)
        super.onCleared()
    }

    /**
     * Shows loading at once and posts the outcome from the io thread.
     */
    fun acceptChat(chatId: String): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>()
        result.value = Resource.loading(null)
        val sub = this.chatFunctions.acceptChatRequest(chatId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        {postUnitResultSuccessLater(result)},
                        ErrorResourceSetter(result)
                )
        this.addDisposable(sub)
        return result
    }

    /**
     * Observes on the main thread, so its success and error handlers set values directly.
     */
    fun resetChat(chatId: String): LiveData<Resource<Unit>> {
        // No loading state is set here, unlike setChatBlocked and declineChat.
        val result = MutableLiveData<Resource<Unit>>()
        val sub = this.chatFunctions.resetChat(chatId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {postUnitResultSuccessNow(result)},
                        UnitErrorResourceSetter(result)
                )
        this.addDisposable(sub)
        return result
    }

    /**
     * Same shape as acceptChat, using declineChatRequest.
     */
    fun declineChat(chatId: String): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>()
        result.value = Resource.loading(null)
        val sub = this.chatFunctions.declineChatRequest(chatId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        {postUnitResultSuccessSoon(result)},
                        ChatErrorResourceSetter(result)
                )
        this.addDisposable(sub)
        return result
    }

    /**
     * Like resetChat, it has no loading state and delivers on the main thread.
     */
    fun deleteChat(chatId: String): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>()
        val sub = this.chatFunctions.deleteChat(chatId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {postUnitResultSuccessQueued(result)},
                        UnitChatErrorResourceSetter(result)
                )
        this.addDisposable(sub)
        return result
    }

    companion object {
        /**
         * setValue is only valid on the main thread. It is used from deleteChat, whose chain
         * observes on the main thread first.
         */
        private fun postUnitResultSuccessQueued(result: MutableLiveData<Resource<Unit>>) {
            result.value = Resource.success(Unit)
        }

        /**
         * postValue hands the value to the main thread, which setChatBlocked needs because its
         * success arrives on the io thread.
         */
        private fun postUnitResultSuccessDirect(result: MutableLiveData<Resource<Unit>>) {
            result.postValue(Resource.success(Unit))
        }

        /**
         * Same as postUnitResultSuccessDirect, for acceptChat's io-thread success.
         */
        private fun postUnitResultSuccessLater(result: MutableLiveData<Resource<Unit>>) {
            result.postValue(Resource.success(Unit))
        }

        private fun postUnitResultSuccessNow(result: MutableLiveData<Resource<Unit>>) {
            // Used from resetChat after observeOn(mainThread), which makes the direct setValue
            // valid.
            result.value = Resource.success(Unit)
        }

        /**
         * Same as postUnitResultSuccessDirect, for declineChat's io-thread success.
         */
        private fun postUnitResultSuccessSoon(result: MutableLiveData<Resource<Unit>>) {
            result.postValue(Resource.success(Unit))
        }
    }

    /**
     * Swallows searchGifs errors, leaving gifs unchanged.
     */
    private object ThrowableIgnorer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            // Ignore
        }
    }

    /**
     * Swallows markChatAsRead errors, so a failed read mark leaves local data untouched.
     */
    private object ThrowableIgnorer2 : Consumer<Throwable> {
        override fun accept(it: Throwable) {
        }
    }

    /**
     * Posts the error with null data; acceptChat's chain has no observeOn, so posting is required.
     */
    private class ErrorResourceSetter(
            private val target: MutableLiveData<Resource<Unit>>
    ) : Consumer<Throwable> {

        override fun accept(it: Throwable) {
            this.target.postValue(Resource.error(it, null))
        }
    }

    /**
     * Unlike the posting setters, this carries Unit as the error's data.
     */
    private class UnitErrorResourceSetter(
            private val target: MutableLiveData<Resource<Unit>>
    ) : Consumer<Throwable> {

        override fun accept(it: Throwable) {
            // This calls setValue directly, so it depends on the error being delivered on the main
            // thread, as resetChat arranges.
            this.target.value = Resource.error(it, Unit)
        }
    }

    /**
     * Same as ErrorResourceSetter, used by declineChat.
     */
    private class ChatErrorResourceSetter(
            private val target: MutableLiveData<Resource<Unit>>
    ) : Consumer<Throwable> {

        override fun accept(it: Throwable) {
            this.target.postValue(Resource.error(it, null))
        }
    }

    private class UnitChatErrorResourceSetter(
            private val target: MutableLiveData<Resource<Unit>>
    ) : Consumer<Throwable> {

        override fun accept(it: Throwable) {
            // This calls setValue directly, which relies on deleteChat observing on the main thread.
            this.target.value = Resource.error(it, Unit)
        }
    }

    /**
     * Same as ErrorResourceSetter, used by setChatBlocked.
     */
    private class BlockErrorResourceSetter(
            private val target: MutableLiveData<Resource<Unit>>
    ) : Consumer<Throwable> {

        override fun accept(it: Throwable) {
            this.target.postValue(Resource.error(it, null))
        }
    }

    /**
     * Posts even though getChatIdWithUser already observes on the main thread, so the value lands
     * on a later main-thread pass.
     */
    private class ChatIdSetter(
            private val target: MutableLiveData<String>
    ) : Consumer<String> {

        override fun accept(it: String) {
            this.target.postValue(it)
        }
    }

    /**
     * Used where a failure leaves the returned LiveData without a value.
     */
    private object ThrowableLogger : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            it.printStackTrace()
        }
    }

    /**
     * Posts because the chat details chain is not guaranteed to end on the main thread at the
     * point of posting.
     */
    private class ChatDetailsSetter(private val target: SingleEventLiveData<Resource<ChatWithProfile>>) : Consumer<ChatWithProfile> {
        override fun accept(it: ChatWithProfile) {
            this.target.postValue(Resource.success(it))
        }
    }

    private class ChatDetailsErrorSetter(private val target: SingleEventLiveData<Resource<ChatWithProfile>>) : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            this.target.postValue(Resource.error(it, null))
        }
    }

    private class ChatMessageSetter(private val target: MutableLiveData<ChatMediaWithTimestamp?>) : Consumer<ChatMediaWithTimestamp> {
        override fun accept(it: ChatMediaWithTimestamp) {
            this.target.postValue(it)
        }
    }

    /**
     * Maps any failure to null, the same value used for no next audio message.
     */
    private class ChatMessageNullSetter(private val target: MutableLiveData<ChatMediaWithTimestamp?>) : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            this.target.postValue(null)
        }
    }

    /**
     * Passed to flatMap to resize each decoded bitmap within a 2048 by 2048 bound with
     * RESIZE_INSIDE.
     */
    private object BitmapResizer : RxFunction<Bitmap, SingleSource<out Bitmap>> {
        override fun apply(it: Bitmap): SingleSource<out Bitmap> {
            return resizeCroppedBitmapAsync(it, 0, 0, 2048, 2048, CropImageView.RequestSizeOptions.RESIZE_INSIDE)
        }
    }

    /**
     * Posts because prepareMediaUpload's chain runs on the io scheduler.
     */
    private class MediaResultSetter(private val target: MutableLiveData<Resource<PhotoFile>>) : Consumer<PhotoFile> {
        override fun accept(c: PhotoFile) {
            this.target.postValue(Resource.success(c))
        }
    }

    private class MediaErrorSetter(private val target: MutableLiveData<Resource<PhotoFile>>) : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            this.target.postValue(Resource.error(it, null))
        }
    }

    /**
     * Wraps a Kotlin function as a LiveData Observer and exposes that function through
     * FunctionAdapter.
     */
    private class LiveDataObserver<T>(private val function: (T) -> Unit) :
            Observer<T>, FunctionAdapter {

        override fun onChanged(t: T) {
            this.function(t)
        }

        override fun getFunctionDelegate(): Function<*> {
            return this.function
        }

        /**
         * Two wrappers are equal when they wrap equal functions, and MediatorLiveData.addSource
         * compares the new observer with any already registered for the same source by this
         * equality.
         */
        override fun equals(other: Any?): Boolean {
            return other is Observer<*> &&
                    other is FunctionAdapter &&
                    this.getFunctionDelegate() == other.getFunctionDelegate()
        }

        override fun hashCode(): Int {
            return this.getFunctionDelegate().hashCode()
        }
    }
}
