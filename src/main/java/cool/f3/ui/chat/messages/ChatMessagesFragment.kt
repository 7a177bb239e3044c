/*
 * Runs a single chat screen: it shows the chat's messages in a bottom-anchored list fed by
 * view-model cursors, sends text, gif and voice messages through ChatService, prepares picked
 * photos for sending, and lets message rows drive one shared audio player. onViewCreated wires the
 * views and gets the chat id, either from the chat_id argument or by looking up the chat with
 * user_id. openChat then stores chatId and starts the observers for details, summary, seen marker
 * and unseen count, so sending and recording need it to have run first. Player callbacks pass
 * through the playbackEvents fan-out, which forwards them to the listeners that rows register
 * through AudioPlayback and, when a clip stops, starts the chat's next incoming audio. The nested
 * handler classes turn view-model Resource results into loading, error and navigation changes.
 */
package cool.f3.ui.chat.messages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Observer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.f2prateek.rx.preferences3.Preference
import com.squareup.picasso.Picasso
import cool.app.InMemory
import cool.app.R
import cool.app.db.pojo.ChatMessageFull
import cool.app.utils.showConfirmDialog
import cool.f3.data.core.ServerTimeProvider
import cool.f3.db.entities.chat.ChatState
import cool.f3.service.ChatService
import cool.f3.service.media.AudioFile
import cool.f3.service.media.MediaSource
import cool.f3.ui.chat.messages.adapter.MessagesAdapter
import cool.f3.ui.chat.messages.audio.AudioFocusController
import cool.f3.ui.chat.messages.audio.AudioPlayback
import cool.f3.ui.chat.messages.audio.AudioPlayer
import cool.f3.ui.chat.messages.audio.AudioRecorderController
import cool.f3.ui.chat.messages.viewer.GiphyViewerFragment
import cool.f3.ui.chat.messages.viewer.ImageViewerFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import cool.f3.ui.common.ViewModelActivity
import java.io.File
import javax.inject.Named
import cool.app.F3ErrorFunctions
import cool.f3.data.giphy.GiphyFunctions
import cool.app.utils.findFragmentManager
import cool.app.vo.Resource
import cool.app.vo.ResourceStatus
import cool.f3.api.rest.model.v1.GiphyGif
import cool.f3.service.media.PhotoFile
import cool.f3.ui.common.MainNavigator
import cool.f3.ui.common.recycler.giphy.GiphyGifAdapter
import cool.f3.ui.common.recycler.giphy.GifPreviewViewHolder
import app.ui.binding.ChatBinding as FragmentChatMessagesBinding
import app.ui.binding.ListItemGiphyBinding
import javax.inject.Inject

/**
 * Acts as the message adapter's listener, the recorder's listener and the AudioPlayback the rows
 * use, so every row shares the one player held here.
 */
class ChatMessagesFragment : ViewModelActivity<ChatMessagesFragmentViewModel>(R.layout.fragment_chat_messages),
        MessagesAdapter.AdapterListener, AudioRecorderController.RecordingListener, AudioPlayback {

    override val viewModelClass = ChatMessagesFragmentViewModel::class.java

    @Inject
    lateinit var navigationController: MainNavigator

    /**
     * Both error fields have the same type; DismissHandler reports through this one, while
     * MediaResultHandler, ErrorHandler and ErrorAndDismissHandler use f3ErrorFunctions.
     */
    @Inject
    lateinit var errorFunctions: F3ErrorFunctions
    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions
    @Inject
    lateinit var giphyFunctions: GiphyFunctions
    @Inject
    lateinit var coreManager: ServerTimeProvider
    @Inject
    lateinit var mediaSourceFactory: ProgressiveMediaSource.Factory
    @Inject
    lateinit var audioFocus: AudioFocusController
    /**
     * Its path is the directory the recorder writes into; a Uri without a path makes the path!! in
     * onViewCreated throw.
     */
    @Inject
    lateinit var mediaFolder: InMemory<Uri>
    @Inject @Named("userId")
    lateinit var currentUserId: Preference<String>
    @Inject @Named("picassoForAvatars")
    lateinit var picassoForAvatars: Picasso
    @Inject @Named("picassoForPhotos")
    lateinit var picassoForPhotos: Picasso
    @Inject @Named("picassoForBackgroundImages")
    lateinit var picassoForBackgroundImages: Picasso

    private lateinit var binding: FragmentChatMessagesBinding
    private lateinit var adapter: MessagesAdapter
    private lateinit var recorder: AudioRecorderController
    /**
     * Created in onViewCreated and released and nulled in onDestroyView; every use goes through ?.
     * so calls made after the view is gone do nothing.
     */
    private var player: AudioPlayer? = null
    /**
     * Keeps registration order and ignores a listener that is added twice.
     */
    private val playbackListeners = LinkedHashSet<AudioPlayer.PlaybackListener>()
    /**
     * Create time of the audio message now playing; the stop callback looks for the next incoming
     * audio after this time.
     */
    private var playingTime = 0L
    /**
     * Ids of messages that have already been auto-started; it lives with the object, not the view,
     * so a message auto-plays at most once per instance.
     */
    private val autoPlayed = HashSet<String>()
    /**
     * The single listener handed to AudioPlayer; each callback iterates a copy (toList) so a
     * listener can add or remove itself while events are being dispatched.
     */
    private val playbackEvents = object : AudioPlayer.PlaybackListener {
        override fun onReady() = playbackListeners.toList().forEach { it.onReady() }
        override fun onProgress(p: Int, dur: Int) = playbackListeners.toList().forEach { it.onProgress(p, dur) }
        override fun onPause() = playbackListeners.toList().forEach { it.onPause() }
        override fun onStop() {
            audioFocus.abandonFocus()
            // After the row listeners the chaining query runs only while a view exists. Example:
            // playingTime 1000 and the next incoming audio created at 1500 sets playingTime to
            // 1500, plays its first format's URL and queues it as played.
            playbackListeners.toList().forEach { it.onStop() }
            // At the end of a message the chat's next incoming audio plays.
            if (view != null) viewModel.observeChatMedia(chatId, playingTime).observe(viewLifecycleOwner, FunctionObserver { next ->
                next?.chatMedia?.audioData?.formatsList?.firstOrNull()?.let { playingTime = next.createTime; playSource(it.url, next.chatMessageId) }
            })
        }
    }
    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the screen is started; a null uri (picker cancelled) does nothing.
     */
    private val pickPhoto = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            // The loading layer stays up until MediaResultHandler receives a resource.
            setLoading(true)
            viewModel.prepareMediaUpload(uri, MediaSource.GALLERY).observe(viewLifecycleOwner, FunctionObserver(MediaResultHandler(this)))
        }
    }
    /**
     * Set only by openChat; sending, recording, retry, deletion and gif messages read it and so
     * need the chat to be opened first.
     */
    private lateinit var chatId: String
    /**
     * Starts as the user_id argument and is replaced by the participant id once chat details load;
     * while it is null, text, gif and audio messages are not sent.
     */
    private var userIdForTyping: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = BindingFunction.invoke(view)

        super.onViewCreated(view, savedInstanceState)
        userIdForTyping = arguments?.getString("user_id")
        adapter = MessagesAdapter(requireContext(), giphyFunctions, currentUserId, picassoForAvatars, picassoForPhotos,
                picassoForBackgroundImages, coreManager, this).also { it.listener = this }
        // reverseLayout is true, so position 0 is the newest message at the bottom, and
        // canScrollVertically(1) being false means the list sits at its bottom.
        binding.recyclerViewMessages.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true)
        binding.recyclerViewMessages.adapter = adapter
        // A newest row that comes while the list shows its bottom is brought into view and the chat read (the list is reversed).
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // positionStart 0 means the rows went in at the newest end.
                if (positionStart == 0 && !binding.recyclerViewMessages.canScrollVertically(1)) {
                    binding.recyclerViewMessages.scrollToPosition(0)
                    viewModel.markChatAsRead(chatId)
                }
            }
        })
        // The cursor that changeCursor returns, if any, is closed here.
        viewModel.messagesCursor.observe(viewLifecycleOwner, FunctionObserver { adapter.changeCursor(it)?.close() })
        player = AudioPlayer(requireContext(), mediaSourceFactory, playbackEvents)
        // The recorder works on the same binding and writes its files into the media folder.
        recorder = AudioRecorderController(binding, File(mediaFolder.value.path!!), this)
        val giphyAdapter = GiphyAdapter(this, layoutInflater, giphyFunctions)
        giphyAdapter.setListener(object : GiphyGifAdapter.OnGifClickListener {
            override fun onGifClick(gif: GiphyGif) {
                // With no participant id yet, the click returns here and the gif panel stays open.
                ChatService.createGiphyMessage(requireContext(), chatId, userIdForTyping ?: return, gif)
                binding.containerGiphy.visibility = View.GONE
            }
        })
        binding.recyclerViewGiphy.adapter = giphyAdapter
        // A null list keeps the rows already shown and hides the not-found text; only an empty
        // list shows it.
        viewModel.gifs.observe(viewLifecycleOwner, FunctionObserver {
            if (it != null) giphyAdapter.submitList(it)
            binding.textGiphyNotFound.visibility = if (it?.isEmpty() == true) View.VISIBLE else View.GONE
        })
        // Every edit runs a new search with the current text, null included.
        binding.editGiphySearch.doAfterTextChanged { viewModel.searchGifs(it?.toString()) }
        binding.btnSend.setOnClickListener { onSendClick() }
        binding.btnAddPhoto.setOnClickListener { pickPhoto.launch("image/*") }
        // Opening the panel searches again with whatever text the search field already holds.
        binding.btnGif.setOnClickListener {
            binding.containerGiphy.visibility = View.VISIBLE
            viewModel.searchGifs(binding.editGiphySearch.text?.toString())
        }
        binding.btnGiphyClose.setOnClickListener { binding.containerGiphy.visibility = View.GONE }
        // Position 0 is the newest message because the list is reversed.
        binding.btnScrollToBottom.setOnClickListener { binding.recyclerViewMessages.scrollToPosition(0) }
        binding.containerAvatarUsername.setOnClickListener { userIdForTyping?.let { navigationController.openProfile(it) } }
        // Accepting only reports errors, whereas declining shows loading and leaves the screen on
        // success through DismissHandler.
        binding.btnAccept.setOnClickListener { viewModel.acceptChat(chatId).observe(viewLifecycleOwner, FunctionObserver(ErrorHandler(this))) }
        binding.btnDecline.setOnClickListener { viewModel.declineChat(chatId).observe(viewLifecycleOwner, FunctionObserver(DismissHandler(this))) }
        val id = arguments?.getString("chat_id")
        // One argument must be present: without chat_id, user_id is required (the !! throws
        // otherwise), and each non-null chat id the lookup emits opens that chat.
        if (id != null) openChat(id) else viewModel.getChatIdWithUser(userIdForTyping!!).observe(viewLifecycleOwner, FunctionObserver { if (it != null) openChat(it) })
    }

    private fun openChat(id: String) {
        // chatId is stored first because the observers and clicks below read it.
        chatId = id
        viewModel.setCurrentChatId(id)
        viewModel.markChatAsRead(id)
        viewModel.loadChatDetails(id).observe(viewLifecycleOwner, FunctionObserver { r ->
            r?.data?.let {
                // The participant id from the details becomes both the target for sending and the
                // adapter's notion of the other user.
                userIdForTyping = it.participantId
                adapter.participantId = it.participantId
                binding.textUsername.text = it.username
                binding.textUsernameBig.text = it.username
                binding.imgVerifiedAccount.visibility = if (it.isVerified) View.VISIBLE else View.GONE
                // An empty or null avatar URL leaves the avatar view as it is.
                if (!it.avatarUrl.isNullOrEmpty()) picassoForAvatars.load(it.avatarUrl).into(binding.imgAvatar)
            }
        })
        viewModel.getChatSummary(id).observe(viewLifecycleOwner, FunctionObserver { s ->
            binding.imgMuteChat.visibility = if (s?.isMuted == true) View.VISIBLE else View.GONE
            // Accept and decline are shown only while the chat is pending; messages are observed
            // from the summary's syncTime, or from 0 when there is no summary.
            binding.containerAcceptReject.visibility = if (s?.state == ChatState.PENDING) View.VISIBLE else View.GONE
            viewModel.observeMessages(id, s?.syncTime ?: 0)
        })
        // The seen label goes on the last message that the other one has read.
        viewModel.chatKeyLiveData.observe(viewLifecycleOwner, FunctionObserver { adapter.selectedUserId = it })
        // The participant's messages that came after the list last showed its newest one, and the button to it.
        viewModel.getUnseenCountData().observe(viewLifecycleOwner, FunctionObserver { n ->
            binding.textUnreadCounter.text = n.toString()
            // The jump button shows only for a count above zero; a null count counts as zero.
            binding.btnScrollToBottom.visibility = if ((n ?: 0) > 0) View.VISIBLE else View.GONE
        })
        binding.recyclerViewMessages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(list: RecyclerView, dx: Int, dy: Int) {
                // At the bottom, the newest row's createTime (position 0) becomes the seen
                // boundary, or 0 for an empty list. Example: a newest message at 5000 counts only
                // later messages as unseen.
                if (!list.canScrollVertically(1)) viewModel.observeUnseenCount(adapter.getItem(0)?.createTime ?: 0, id)
            }
        })
    }

    private fun onSendClick() {
        // Trimming means whitespace-only input is not sent, and the field is cleared only after a
        // send.
        val text = binding.editTextMessage.text?.toString()?.trim()
        if (!text.isNullOrEmpty() && userIdForTyping != null) {
            ChatService.createTextMessage(requireContext(), chatId, userIdForTyping!!, text)
            binding.editTextMessage.setText("")
        }
    }

    override fun onDestroyView() {
        // The player is released and nulled, and the cursor detached, before the base teardown, so
        // later playback calls become no-ops.
        player?.release()
        player = null
        audioFocus.abandonFocus()
        adapter.changeCursor(null)
        super.onDestroyView()
    }

    override fun onRecordingDragged() {
        recorder.setRecordingVisible(true)
        recorder.startRecording()
    }

    override fun onRecordingFinished() {
        recorder.setRecordingVisible(false)
        val uri = recorder.outputUri ?: return
        // METADATA_KEY_DURATION is in milliseconds; a missing or unparsable value gives 0, and the
        // retriever is released in finally even when setDataSource throws.
        val length = MediaMetadataRetriever().run { try { setDataSource(uri.path); extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toIntOrNull() ?: 0 } finally { release() } }
        // Without a participant id the recording is measured but not sent.
        ChatService.createAudioMessage(requireContext(), chatId, userIdForTyping ?: return, AudioFile(uri, length))
    }

    /**
     * Retry sets the same chat id again on the view model.
     */
    override fun onRetryClicked() = viewModel.setCurrentChatId(chatId)
    override fun onMessageLongClick(message: String): Boolean {
        // The confirm dialog deletes only on confirm; returning true consumes the long click.
        requireContext().showConfirmDialog(R.string.delete, { viewModel.deleteMessage(chatId, message) }) {}
        return true
    }
    /**
     * A click hands the message's id to ChatService.sendMessage.
     */
    override fun onMessageClick(message: ChatMessageFull) = ChatService.sendMessage(requireContext(), message.id)
    override fun onAnswerSelected(userId: String, answerId: String) = navigationController.openAnswers(userId, answerId)
    override fun onUserSelected(userId: String) = navigationController.openProfile(userId)
    // The holders hand over the media's URL: the photo or gif opens alone in its viewer.
    override fun onPhotoClicked(photoId: String?) { photoId?.let { navigationController.openFragment(ImageViewerFragment.newInstance(it)) } }
    /**
     * Both viewer callbacks ignore a null id.
     */
    override fun onGifClicked(gifId: String?) { gifId?.let { navigationController.openFragment(GiphyViewerFragment.newInstance(it)) } }
    // An unplayed audio that the list shows starts by itself while nothing plays, once a message.
    override fun onAudioAutoPlay(id: String) {
        // isPlaying is checked before add, so a message skipped while something plays is not
        // recorded and can still auto-play later.
        if (isPlaying || !autoPlayed.add(id)) return
        // The lookup runs on the io scheduler and yields "" when any step is null; on the main
        // thread the view and playing state are checked again, since they may change during the
        // lookup.
        Single.fromCallable {
            viewModel.chatMessagesFunctions.getChatMessage(id)?.chatMediaId?.let { viewModel.f3Database.chatMessageDao().findChatSummary(it) }
                ?.audioData?.formatsList?.firstOrNull()?.url ?: ""
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ if (it.isNotEmpty() && view != null && !isPlaying) playSource(it, id) }, { it.printStackTrace() })
    }
    // The tap on the participant's avatar beside a message.
    override fun onMessageTap() { userIdForTyping?.let { navigationController.openProfile(it) } }

    // AudioPlayback as the message holders call it: playSource the id of a message still unplayed.
    override fun seekTo(position: Int) { player?.seekTo(position) }
    /**
     * Audio focus is requested before playback starts; a null messageId plays without queueing a
     * played mark.
     */
    override fun playSource(url: String, messageId: String?) {
        audioFocus.requestFocus()
        player?.play(url)
        if (messageId != null) viewModel.queuePlayedAudioMessage(messageId)
    }
    /**
     * Rows report the playing message's time, which becomes the lower bound for the next-audio
     * lookup.
     */
    override fun setMessageTime(timeMs: Long) { playingTime = timeMs }
    override val position: Int get() = player?.position ?: 0
    override val isPlaying: Boolean get() = player?.isPlaying ?: false
    /**
     * An empty URL is never current, and neither is any URL while no player exists.
     */
    override fun isCurrent(url: String): Boolean = url.isNotEmpty() && player?.uri == url
    /**
     * Pausing with another row's URL leaves the current clip playing.
     */
    override fun pause(url: String) { if (isCurrent(url)) player?.pause() }
    override fun addListener(listener: AudioPlayer.PlaybackListener) { playbackListeners.add(listener) }
    override fun removeListener(listener: AudioPlayer.PlaybackListener) { playbackListeners.remove(listener) }

    /**
     * The change is posted even with no delay, so it runs on the view's message queue in posting
     * order after the current work.
     */
    private fun setLoading(loading: Boolean, delayMillis: Int = 0) {
        binding.layoutLoading.postDelayed({
            binding.layoutLoading.visibility = if (loading) View.VISIBLE else View.GONE
        }, delayMillis.toLong())
    }

    /**
     * Any non-null resource hides the loading layer; an error is shown on the view, and a success
     * opens the chat photo screen with the prepared file, participant and chat id.
     */
    class MediaResultHandler(
        private val chat: ChatMessagesFragment
    ) : (Resource<PhotoFile>?) -> Unit {

        override fun invoke(resource: Resource<PhotoFile>?) {
            if (resource != null) {
                chat.setLoading(false)
                if (resource.status == ResourceStatus.ERROR) {
                    chat.f3ErrorFunctions.showError(chat.view, resource.throwable!!)
                } else if (resource.status == ResourceStatus.SUCCESS) {
                    chat.navigationController.openChatPhoto(resource.data!!, chat.userIdForTyping,
                            chat.chatId)
                }
            }
        }
    }

    /**
     * The loading layer is visible only while the status is LOADING; an error is shown, and a
     * success pops the back stack.
     */
    class DismissHandler(
        private val chat: ChatMessagesFragment
    ) : (Resource<Unit>?) -> Unit {

        override fun invoke(resource: Resource<Unit>?) {
            if (resource != null) {
                chat.setLoading(resource.status == ResourceStatus.LOADING)
                if (resource.status == ResourceStatus.ERROR) {
                    chat.errorFunctions.showError(chat.view, resource.throwable!!)
                } else if (resource.status == ResourceStatus.SUCCESS) {
                    chat.findFragmentManager()?.popBackStack()
                }
            }
        }
    }

    /**
     * Only errors are acted on; success and loading leave the screen unchanged.
     */
    class ErrorHandler(
        private val chat: ChatMessagesFragment
    ) : (Resource<Unit>?) -> Unit {

        override fun invoke(resource: Resource<Unit>?) {
            if (resource != null && resource.status == ResourceStatus.ERROR) {
                chat.f3ErrorFunctions.showError(chat.view, resource.throwable!!)
            }
        }
    }

    /**
     * Like DismissHandler except that it never touches the loading layer.
     */
    class ErrorAndDismissHandler(
        private val chat: ChatMessagesFragment
    ) : (Resource<Unit>?) -> Unit {

        override fun invoke(resource: Resource<Unit>?) {
            if (resource != null) {
                if (resource.status == ResourceStatus.ERROR) {
                    chat.f3ErrorFunctions.showError(chat.view, resource.throwable!!)
                } else if (resource.status == ResourceStatus.SUCCESS) {
                    chat.findFragmentManager()?.popBackStack()
                }
            }
        }
    }

    /**
     * [FunctionObserver] implements the LiveData observer interface by delegating to a Kotlin function.
     *
     * @property function function that will be invoked when [onChanged] is called
     * @constructor Create new [FunctionObserver] instance
     */
    private class FunctionObserver<T> (
        private val function: (T?) -> Unit
    ) : Observer<T>, kotlin.jvm.internal.FunctionAdapter {
        override fun onChanged(value: T) {
            function(value)
        }

        /**
         * Equality and hash come from the wrapped function, so two observers around the same
         * function compare equal, the same way Kotlin's own SAM wrappers behave.
         */
        override fun equals(other: Any?): Boolean =
                other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
        override fun hashCode(): Int = getFunctionDelegate().hashCode()
        override fun getFunctionDelegate(): kotlin.Function<*> = function
    }

    /**
     * Binds the chat layout's views to an existing root view.
     */
    private object BindingFunction : (View) -> FragmentChatMessagesBinding {
        override fun invoke(view: View): FragmentChatMessagesBinding = FragmentChatMessagesBinding.bind(view)
    }

    /**
     * Subclass of [GiphyGifAdapter] that inflates gif previews with the fragment's layout inflater.
     *
     */
    class GiphyAdapter(
        private val chat: ChatMessagesFragment,
        inflater: LayoutInflater,
        giphyFunctions: GiphyFunctions
    ) : GiphyGifAdapter(inflater, giphyFunctions) {

        /**
         * Looks up the adapter's listener at click time, so a listener set after holders were
         * created still gets clicks, and a null listener drops the click.
         */
        private class GifSelectListener(
            private val adapter: GiphyAdapter
        ) : (GiphyGif) -> Unit {

            override fun invoke(it: GiphyGif) {
                adapter.getListener()?.onGifClick(it)
            }
        }

        /**
         * Holders are inflated with the screen's layout inflater, not the parent's context, and
         * route clicks through GifSelectListener.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GifPreviewViewHolder {
            return GifPreviewViewHolder(ListItemGiphyBinding.inflate(chat.layoutInflater, parent, false),
                    getGiphyFunctions(),
                    GifSelectListener(this))
        }
    }
}
