/*
 * Drives the share screen shown after a capture. It previews the captured picture or video, draws
 * removable hashtag and tagged-friend chips from lists taken from the capture session, and passes
 * button taps and share-target toggles to a CaptureListener. Construction wires the buttons, draws
 * the first chips, listens for friend-picker results and subscribes to render progress. Callers
 * then use setShareOptionsVisibility to show the screen and stop the window resizing for the
 * keyboard, bindCaptureSession to load the media, and releasePlayer or resetView to restore
 * resizing. The ExoPlayer is built on the first video shown and reused until releasePlayer clears
 * it.
 */
package cool.app.ui.capture.controllers

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.StateListDrawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.dinuscxj.progressbar.CircleProgressBar
import com.f2prateek.rx.preferences3.Preference
import com.jakewharton.rxbinding4.view.clicks
import cool.app.F3ErrorFunctions
import cool.app.R
import cool.app.db.entities.InterestGroup2 as InterestGroup
import cool.app.db.pojo.TaggedFriend
import cool.f3.interest.InterestProto
import cool.app.ui.capture.CaptureSession
import cool.f3.ui.common.BaseFragment
import cool.f3.ui.common.KeyboardHeightProvider
import cool.f3.ui.common.MainNavigator
import cool.f3.ui.widget.Checkbox
import cool.f3.ui.widget.textureview.ScalingTextureView
import cool.app.utils.StringUtils
import cool.app.utils.findFragmentManager
import cool.app.utils.isSdkAtMost
import cool.f3.utils.rx.ErrorLogger
import app.ui.binding.SharePostBinding
import app.ui.binding.TagItemBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Implements the keyboard-height callback so the tag editing panel can follow the keyboard while
 * the window is set not to resize.
 */
class ShareOptionsController(
    private val captureFragment: BaseFragment,
    private val captureSession: CaptureSession,
    private val listener: CaptureListener,
    private val binding: SharePostBinding,
    private val maxHashtags: Preference<Int>,
    private val maxMentions: Preference<Int>,
    private val f3ErrorFunctions: F3ErrorFunctions,
    private val inflater: LayoutInflater,
    private val navigationController: MainNavigator
) : KeyboardHeightProvider.KeyboardHeightListener {
    /**
     * Only the finish button's handler sets this, to true, and nothing in this class sets it back
     * to false.
     */
    var isShareRequested: Boolean = false
        private set

    private val root: FrameLayout = binding.root
    private val snapchatCheckbox: Checkbox = binding.snapchatCheckbox
    private val twitterCheckbox: Checkbox = binding.twitterCheckbox
    private val vkCheckbox: Checkbox = binding.vkCheckbox
    private val instagramCheckbox: Checkbox = binding.instagramCheckbox
    private val saveImageButton: LinearLayout = binding.saveImageButton
    private val shareText: AppCompatTextView = binding.shareText
    private val pictureImage: ImageView = binding.pictureImage
    private val renderProgressBar: CircleProgressBar = binding.renderProgressBar
    private val videoIcon: AppCompatImageView = binding.videoIconImage
    private val videoSurface: ScalingTextureView = binding.videoSurface
    private val placeholderView: View = binding.placeholderView
    /**
     * Assigned near the end of init; publishProgress may be called from any thread because the
     * subscription moves delivery to the main thread.
     */
    private var progressSubject: PublishSubject<Int>
    /**
     * Chip add and remove operations change these lists in place, and renderTags and
     * renderTaggedFriends rebuild the chip views from them.
     */
    private val interestGroups: MutableList<InterestGroup> = captureSession.overlays
    private val taggedFriends: MutableList<TaggedFriend> = captureSession.clips
    private var player: ExoPlayer? = null

    /**
     * The view's tag is the InterestGroup that renderTags stored on the remove button, so removal
     * matches that group by equality.
     */
    private val interestGroupRemoveClick = View.OnClickListener { view: View ->
        val group = view.tag as InterestGroup
        interestGroups.remove(group)
        renderTags()
    }

    private val taggedFriendClick = View.OnClickListener { view: View ->
        removeTaggedFriend(view.tag as TaggedFriend)
    }

    /**
     * Opens the friend picker only while below the limit. For example, with maxMentions at 5, four
     * tagged friends opens the picker, while five shows a plural snackbar instead.
     */
    private val mentionLimitClick = View.OnClickListener {
        if (taggedFriends.size < maxMentions.get()) {
            navigationController.showTagFriends(taggedFriends)
        } else {
            f3ErrorFunctions.showSnackbar(
                binding.root,
                binding.root.resources.getQuantityString(
                    R.plurals.you_can_tag_up_to_x_users, maxMentions.get(), maxMentions.get()
                ),
                captureFragment
            )
        }
    }

    init {
        // When isSdkAtMost holds for N, the Twitter checkbox's top drawable is built by hand as a
        // StateListDrawable from the two AppCompat-loaded vector resources.
        if (Build.VERSION_CODES.N.isSdkAtMost()) {
            val checkedDrawable =
                androidx.appcompat.content.res.AppCompatResources.getDrawable(
                    captureFragment.requireContext(),
                    R.drawable.ic_share_to_twitter_checked_true
                )
            val uncheckedDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(
                captureFragment.requireContext(),
                R.drawable.ic_share_to_twitter_checked_false
            )
            val stateListDrawable = StateListDrawable()
            stateListDrawable.addState(
                intArrayOf(android.R.attr.state_checked),
                checkedDrawable
            )
            // The negative attribute matches the not-checked state, and states are matched in the
            // order they were added, so the checked entry goes first.
            stateListDrawable.addState(
                intArrayOf(-android.R.attr.state_checked),
                uncheckedDrawable
            )
            twitterCheckbox.setCompoundDrawablesWithIntrinsicBounds(null, stateListDrawable, null, null)
        }
        binding.finishButton.setOnClickListener {
            isShareRequested =
                true
            listener.onShareClicked()
        }
        binding.saveImageButton.setOnClickListener { listener.onSaveImageClicked() }
        binding.discardSendButton.setOnClickListener { listener.onTagLocationClicked() }
        val scrollView: View = binding.scrollView
        // If the scroll view already has its final size, the height is used at once; otherwise it
        // is applied on the next layout pass.
        if (ViewCompat.isLaidOut(scrollView) && !scrollView.isLayoutRequested) {
            binding.contentContainer.minimumHeight = scrollView.height
        } else {
            // Stretch the content to the scroll view's height once it has been laid out
            scrollView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // Removing itself first makes the listener run only once, so later layouts do
                    // not reset the minimum height.
                    view.removeOnLayoutChangeListener(this)
                    binding.contentContainer.minimumHeight = view.height
                }
            })
        }
        binding.addFriendButton.setOnClickListener(mentionLimitClick)
        binding.tagFriendsContainer.setOnClickListener(mentionLimitClick)
        val resources = binding.root.resources
        val reviewString = resources.getString(R.string.hashtags_caps)
        binding.hashtagsText.text =
            resources.getString(R.string.hashtag_placeholder, reviewString)
        // The placeholder stays visible until bindCaptureSession loads media, and for video until
        // the player reports ready.
        showPlaceholder()
        renderTags()
        renderTaggedFriends()
        // If findFragmentManager returns null, no result listener is registered and picked friends
        // are never added.
        captureFragment.findFragmentManager()?.setFragmentResultListener(
            "request_key_user_result",
            captureFragment
        ) { requestKey: String, result: Bundle ->
            this.onUserResult(
                requestKey,
                result
            )
        }
        // bindToLifecycle ends this subscription with the fragment. The empty error handler means
        // a stream error stops progress updates without a crash.
        progressSubject = PublishSubject.create()
        progressSubject.compose(captureFragment.bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            { progress: Int ->
                renderProgressBar.visibility = VISIBLE
                renderProgressBar.progress = progress
            },
            { }
        )
    }

    private fun removeTaggedFriend(taggedFriend: TaggedFriend) {
        taggedFriends.remove(taggedFriend)
        renderTaggedFriends()
    }

    private fun restoreSoftInputMode() {
        captureFragment.activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    private fun showPlaceholder() {
        videoIcon.visibility = GONE
        videoSurface.visibility = GONE
        pictureImage.visibility = GONE
        renderProgressBar.visibility = GONE
        placeholderView.visibility = VISIBLE
    }

    /**
     * BitmapFactory.decodeFile takes a file-system path, so this works only when the URI carries a
     * real path, as a file URI does.
     */
    private fun showPicture(uri: Uri) {
        placeholderView.visibility = GONE
        pictureImage.visibility = VISIBLE
        pictureImage.setImageBitmap(BitmapFactory.decodeFile(uri.path))
    }

    /**
     * The video icon appears at once, but the surface stays hidden behind the placeholder until
     * the player listener sees STATE_READY.
     */
    private fun showVideo(uri: Uri) {
        videoIcon.visibility = VISIBLE
        initPlayer()
        val metaRetriever = MediaMetadataRetriever()
        metaRetriever.setDataSource(captureFragment.context, uri)
        // A missing width or height key falls back to "0", so the texture view receives 0 for that
        // dimension.
        val width =
            Integer.valueOf(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) ?: "0")
        val height =
            Integer.valueOf(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT) ?: "0")
        videoSurface.videoWidth = width
        videoSurface.videoHeight = height
        videoSurface.scaleType = ScalingTextureView.ScaleType.FILL
        // The retriever is released once the size is read; the player opens the URI separately
        // below.
        metaRetriever.release()
        // Playback is muted and starts automatically. Passing true to setMediaSource resets the
        // position, so a reused player starts the new clip from the beginning.
        player?.apply {
            volume = 0f
            playWhenReady = true
            setMediaSource(createMediaSource(uri), true)
            prepare()
        }
    }

    /**
     * A missing "tag_friend" parcel under this key throws IllegalStateException rather than being
     * ignored.
     */
    private fun onUserResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            "request_key_user_result" -> {
                val args1 = result.getParcelable<TaggedFriend>("tag_friend")
                    ?: error("User cannot be null")
                addTaggedFriend(args1)
            }
        }
    }

    /**
     * Clearing the field makes the next showVideo build a new player. The soft input mode goes
     * back to adjust-resize because setShareOptionsVisibility changed it.
     */
    fun releasePlayer() {
        player?.release()
        player = null
        restoreSoftInputMode()
    }

    /**
     * Unlike releasePlayer, this keeps the player instance so it can be prepared again for another
     * video.
     */
    fun stopPlayer() {
        player?.stop()
        showPlaceholder()
    }

    fun publishProgress(progress: Int) {
        progressSubject.onNext(progress)
    }

    /**
     * Hides the whole screen and zeroes the progress ring so the next render starts from empty.
     */
    fun resetView() {
        root.visibility = GONE
        renderProgressBar.progress = 0
        restoreSoftInputMode()
    }

    /**
     * Each proto group becomes an InterestGroup with its id and name, false and 0L. Entries
     * already in the list are not filtered out, so the same id can appear twice.
     */
    fun addInterestGroups(interestGroupsPb: InterestProto.InterestGroups?) {
        if (interestGroupsPb == null) {
            return
        }
        val interestGroups = interestGroupsPb.interestGroupsList
            ?: return
        val newInterestGroups = interestGroups.map {
            InterestGroup(
                it.id,
                it.name,
                false,
                0L
            )
        }
        // Skipping the render when nothing was added avoids rebuilding the chips for an empty
        // response.
        if (newInterestGroups.isNotEmpty()) {
            this.interestGroups.addAll(newInterestGroups)
            renderTags()
        }
    }

    private fun addTaggedFriend(taggedFriend: TaggedFriend) {
        taggedFriends.add(taggedFriend)
        renderTaggedFriends()
    }

    /**
     * The share label is shown if any target or the save button is visible. For example, only
     * showSaveImage true still shows it, while all five false hide it.
     */
    fun setShareOptionsVisibility(
        showSnapchat: Boolean, showInstagram: Boolean, showSaveImage: Boolean,
        showTwitter: Boolean, showVk: Boolean
    ) {
        snapchatCheckbox.visibility = if (showSnapchat) VISIBLE else GONE
        instagramCheckbox.visibility = if (showInstagram) VISIBLE else GONE
        twitterCheckbox.visibility = if (showTwitter) VISIBLE else GONE
        vkCheckbox.visibility = if (showVk) VISIBLE else GONE
        saveImageButton.visibility = if (showSaveImage) VISIBLE else GONE
        root.visibility = VISIBLE
        shareText.visibility =
            if (saveImageButton.visibility == VISIBLE || instagramCheckbox.visibility == VISIBLE
                || snapchatCheckbox.visibility == VISIBLE || vkCheckbox.visibility == VISIBLE
                || twitterCheckbox.visibility == VISIBLE
            ) View.VISIBLE else View.GONE
        // Adjust-nothing keeps the layout still when the keyboard opens; onKeyboardHeightChanged
        // moves the tag panel instead.
        captureFragment.activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    fun bindCaptureSession(captureSession: CaptureSession) {
        // mediaUri takes priority over galleryUri. If both are null, nothing changes and the
        // placeholder remains.
        val resultVideoUri = captureSession.mediaUri ?: captureSession.galleryUri
        if (resultVideoUri != null) {
            // Recording, paused or GIF-mode sessions are treated as video; any other session is
            // decoded as a still picture.
            if (captureSession.isRecordingVideo || captureSession.isPaused || captureSession.isGifMode) {
                showVideo(resultVideoUri)
            } else {
                renderProgressBar.visibility = GONE
                showPicture(
                    resultVideoUri
                )
            }
        }
    }

    private fun createMediaSource(uri: Uri): MediaSource {
        val context: Context = captureFragment.requireContext()
        // DefaultDataSource reads local file and content URIs itself and uses this HTTP factory
        // only for network URIs.
        val httpDataSourceFactory = DefaultHttpDataSource.Factory().setUserAgent("ua")
        val dataSourceFactory = DefaultDataSource.Factory(context, httpDataSourceFactory)
        return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(
            MediaItem.Builder().setUri(uri).build()
        )
    }

    private fun initPlayer() {
        val context: Context = captureFragment.requireContext()
        // The player is built and wired to the texture view only once; later calls reuse it along
        // with its ready listener.
        if (player == null) {
            player =
                ExoPlayer.Builder(context).build()
            player!!.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
            player!!.setVideoTextureView(videoSurface)
            player!!.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    // Only the transition to ready reveals the surface, so buffering or error
                    // states leave the placeholder showing.
                    if (playbackState == Player.STATE_READY) {
                        renderProgressBar.visibility = GONE
                        videoSurface.visibility = VISIBLE
                        placeholderView.visibility = GONE
                    }
                }
            })
        }
    }

    @SuppressLint("SetTextI18n")
    private fun renderTaggedFriends() {
        // Every call discards and re-inflates all chips, so the list contents fully decide what is
        // shown.
        binding.friendFlexbox.removeAllViews()
        for (taggedFriend in taggedFriends) {
            val binding =
                TagItemBinding.inflate(inflater)
            binding.nameText.text = "@" + taggedFriend.username
            binding.removeButton.tag = taggedFriend
            // The tag is set on both the chip root and the remove button, and the click handler
            // reads it from the remove button.
            binding.root.tag = taggedFriend
            binding.removeButton.setOnClickListener(taggedFriendClick)
            this.binding.friendFlexbox.addView(binding.root)
        }

        val hasFriends = !taggedFriends.isEmpty()
        this.binding.friendFlexbox.visibility = if (hasFriends) VISIBLE else GONE
        // The description text appears only when no friend is tagged, taking the place of the
        // empty flexbox.
        this.binding.tagFriendsDescriptionText.visibility = if (hasFriends) GONE else VISIBLE
    }

    private fun renderTags() {
        val noInterestGroups = interestGroups.isEmpty()
        binding.addHashtagsText.visibility = if (noInterestGroups) VISIBLE else GONE
        binding.tagsFlexbox.visibility = if (noInterestGroups) GONE else VISIBLE
        // Despite its name, this is true while there is still room. With maxHashtags at 3, two
        // groups show the add button, and three show the edit button.
        val hasMaxGroups = interestGroups.size < maxHashtags.get()
        binding.addTagButton.visibility = if (hasMaxGroups) VISIBLE else GONE
        binding.editTagButton.visibility = if (hasMaxGroups) GONE else VISIBLE
        binding.tagsFlexbox.removeAllViews()
        for (interestGroup in interestGroups) {
            val binding =
                TagItemBinding.inflate(inflater)
            binding.nameText.text = StringUtils.formatHashtag(interestGroup.name)
            binding.removeButton.tag = interestGroup
            binding.removeButton.setOnClickListener(interestGroupRemoveClick)
            this.binding.tagsFlexbox.addView(binding.root)
        }
    }

    /**
     * The orientation flag is not used. The panel is shifted up by the keyboard height, and a
     * height of 0 returns it to its place.
     */
    override fun onKeyboardHeightChanged(
        height: Int,
        orientation: Boolean
    ) {
        binding.addEditTagsPanel.root.translationY = -height.toFloat()
    }

    @SuppressLint("CheckResult")
    fun bindInstagramAutoShare(instagramAutoShare: Preference<Boolean>) {
        // Taps within 50 ms collapse into one, and the checked state is read after the debounce.
        // Checking Instagram unchecks Snapchat and reports it disabled, so the two stay mutually
        // exclusive.
        instagramCheckbox.clicks().compose(captureFragment.bindToLifecycle()).debounce(50, TimeUnit.MILLISECONDS)
            .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
            .map { instagramCheckbox.isChecked }.subscribe(
                { checked: Boolean ->
                    if (checked) {
                        snapchatCheckbox.isChecked = false
                        listener.onSnapchatAutoShareChanged(false)
                    }
                    // The listener hears only real changes from the stored preference; tapping
                    // back to the saved value sends nothing.
                    if (checked != instagramAutoShare.get()) {
                        listener.onInstagramAutoShareChanged(checked)
                    }
                },
                ErrorLogger
            )
    }

    @SuppressLint("CheckResult")
    fun bindSnapchatAutoShare(snapchatAutoShare: Preference<Boolean>) {
        // Unlike the Instagram stream, this one reads isChecked before the 50 ms debounce, so each
        // tap's state is captured and only the last within the window passes.
        snapchatCheckbox.clicks().compose(captureFragment.bindToLifecycle())
            .map { snapchatCheckbox.isChecked }.debounce(50, TimeUnit.MILLISECONDS)
            .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                { checked: Boolean ->
                    if (checked) {
                        instagramCheckbox.isChecked = false
                        listener.onInstagramAutoShareChanged(false)
                    }
                    if (checked != snapchatAutoShare.get()) {
                        listener.onSnapchatAutoShareChanged(checked)
                    }
                },
                ErrorLogger
            )
    }

    @SuppressLint("CheckResult")
    fun bindTwitterAutoShare(twitterAutoShare: Preference<Boolean>?, show: Boolean) {
        twitterCheckbox.visibility = if (show) VISIBLE else GONE
        // A 300 ms debounce is used here. With a null preference, get() yields null, so any
        // boolean differs and every debounced tap is reported.
        twitterCheckbox.clicks().compose(captureFragment.bindToLifecycle()).debounce(300, TimeUnit.MILLISECONDS)
            .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
            .map { twitterCheckbox.isChecked }.subscribe(
                { checked: Boolean ->
                    if (checked != twitterAutoShare?.get()) {
                        listener.onTwitterAutoShareChanged(checked)
                    }
                },
                ErrorLogger
            )
    }

    @SuppressLint("CheckResult")
    fun bindVkAutoShare(vkAutoShare: Preference<Boolean>?, show: Boolean) {
        vkCheckbox.visibility = if (show) VISIBLE else GONE
        // Follows the Twitter stream: 300 ms debounce, visibility set from show, and a callback on
        // every tap when the preference is null.
        vkCheckbox.clicks().compose(captureFragment.bindToLifecycle()).debounce(300, TimeUnit.MILLISECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread()).map { vkCheckbox.isChecked }.subscribe(
                { checked: Boolean ->
                    if (checked != vkAutoShare?.get()) {
                        listener.onVkAutoShareChanged(checked)
                    }
                },
                ErrorLogger
            )
    }

    /**
     * These setters restore the checkbox state from outside; the auto-share callbacks above are
     * driven only by the clicks() subscriptions.
     */
    fun setInstagramChecked(checked: Boolean) {
        instagramCheckbox.setChecked(checked, false)
    }

    fun setTwitterChecked(checked: Boolean) {
        twitterCheckbox.setChecked(checked, false)
    }

    fun setVkChecked(vkChecked: Boolean) {
        vkCheckbox.setChecked(vkChecked, false)
    }

    /**
     * These read the widgets directly, so they reflect the latest tap even before any debounced
     * callback has fired.
     */
    val isInstagramChecked: Boolean
        get() = instagramCheckbox.isChecked
    val isSnapchatChecked: Boolean
        get() = snapchatCheckbox.isChecked

    fun setSnapchatChecked(checked: Boolean) {
        snapchatCheckbox.setChecked(checked, false)
    }

    /**
     * Receives the user's choices; the controller itself stores no share preferences and only
     * compares against the ones passed to the bind methods.
     */
    interface CaptureListener {
        fun onTagLocationClicked()
        fun onTwitterAutoShareChanged(enabled: Boolean)
        fun onVkAutoShareChanged(enabled: Boolean)
        fun onInstagramAutoShareChanged(enabled: Boolean)
        fun onSnapchatAutoShareChanged(enabled: Boolean)
        fun onSaveImageClicked()
        fun onShareClicked()
    }
}
