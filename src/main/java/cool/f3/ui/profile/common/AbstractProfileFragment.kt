/*
 * Base for profile screens: it loads one-shot answer and topic targets from arguments or saved
 * state, binds a photo pager to its dot indicator, tints toolbar icons by theme, and lays out the
 * highlight reel as a grid. Subclasses supply the toolbar, pager and indicator views and must set
 * profileViewPagerAdapter before setupViewPager runs. A playback session from spotifyFunctions is
 * held from onStart to onStop, and the session reports back through onResult, which requests or
 * abandons audio focus. Item, username and track callbacks forward to static ShareFunctions
 * helpers or to the session.
 */
package cool.f3.ui.profile.common

import android.graphics.PorterDuff
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duolingo.open.rtlviewpager.RtlViewPager
import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Picasso
import app.sync.SyncController
import cool.app.ErrorCode
import cool.app.F3ErrorFunctions
import cool.app.R
import cool.f3.data.answers.FeedPrefetchManager
import cool.f3.data.clipboard.ClipboardFunctions
import cool.f3.data.share.ShareFunctions
import cool.f3.data.spotify.SpotifyFunctions
import cool.app.db.entities.SpotifyTrack2
import cool.app.db.entities.Theme
import com.farukcankaya.rtlviewpagerindicator.CircleIndicator
import cool.app.utils.makeInfoSnackbar
import cool.app.vo.ResourceStatus
import cool.f3.ui.common.MainNavigator
import cool.f3.ui.common.ViewModelActivity
import cool.f3.ui.chat.messages.audio.AudioFocusController
import cool.f3.ui.profile.common.adapter.ProfileItemCallbacks
import cool.f3.ui.profile.common.adapter.ProfileUsernameCallback
import cool.f3.ui.profile.common.spotify.SpotifyCallbacks
import javax.inject.Inject
import javax.inject.Named
import retrofit2.HttpException

/**
 * The type parameter fixes which ProfileViewModel subclass viewModel is, so loadAnswer and
 * loadTopic are always available to the helpers below.
 */
@Suppress("KDocUnresolvedReference")
abstract class AbstractProfileFragment<VM : ProfileViewModel> : ViewModelActivity<VM>(),
        ProfileCallback, ProfileItemCallbacks, ProfileUsernameCallback, SpotifyCallbacks, SyncController.OnResultListener {

    @Inject
    lateinit var answersPrefetchManager: FeedPrefetchManager
    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions
    @Inject
    lateinit var navigationController: MainNavigator
    @Inject
    lateinit var clipboardFunctions: ClipboardFunctions
    @Inject
    lateinit var shareFunctions: ShareFunctions
    @Inject
    lateinit var spotifyFunctions: SpotifyFunctions
    @Inject
    lateinit var audioFocus: AudioFocusController
    @Inject @Named("picassoForProfilePhotos")
    lateinit var picassoForProfilePhotos: Picasso

    protected abstract val toolbarView: Toolbar

    protected abstract val viewPager: RtlViewPager

    protected abstract val viewPagerIndicator: CircleIndicator

    /**
     * One-shot target. It is consumed and set to null after the first observeAnswerForUser call,
     * so later calls do nothing.
     */
    private var answerId: String? = null

    /**
     * One-shot topic target, cleared by openTopicForUser after its first call.
     */
    private var topicId: String? = null

    /**
     * Read only from the arguments, never from saved state. It stays false when no topic id is
     * present.
     */
    private var isCustomTopic: Boolean = false
        private set(value) {
            field = value
        }

    @SuppressWarnings("PropertyName")
    protected var playbackController: SyncController? = null

    protected lateinit var profileViewPagerAdapter: ProfilePhotoPagerAdapter

    /**
     * One-way flag. markVisible sets it, and nothing here resets it.
     */
    private var profileVisible = false
    val isProfileVisible: Boolean
        get() = profileVisible

    fun markVisible() {
        this.profileVisible = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The saved state wins over the fragment arguments. For the answer id, a null saved value
        // falls back to the argument.
        this.answerId = savedInstanceState?.getString(ANSWER_ID)
                ?: arguments?.getString(ANSWER_ID)

        // Unlike the answer id, a saved null is kept here instead of falling back to the argument.
        // A topic already consumed before the state was saved is therefore not opened again.
        this.topicId = if (savedInstanceState != null) savedInstanceState.getString(TOPIC_ID)
                else arguments?.getString(TOPIC_ID)

        if (this.topicId != null) {
            this.isCustomTopic = arguments?.getBoolean(IS_CUSTOM_TOPIC) ?: false
        }
    }

    /**
     * Saving the current, possibly cleared, ids is what keeps consumed targets from reviving after
     * recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(ANSWER_ID, this.answerId)
        outState.putString(TOPIC_ID, this.topicId)
    }

    override fun onStart() {
        super.onStart()
        // The session is handed over asynchronously through a callback. Until it arrives,
        // playbackController is null and onPlay and onPause2 do nothing.
        spotifyFunctions.withPlaybackSession { manager ->
            playbackController = manager
            playbackController?.listener = this
        }
    }

    override fun onStop() {
        super.onStop()

        // The session is released and dropped on every stop, and onStart acquires a fresh one.
        playbackController?.release()
        playbackController = null
    }

    override fun onPause2() {
        playbackController?.pause()
    }

    /**
     * Does nothing when the fragment has no context. A null theme restores the untinted drawables.
     */
    protected fun tintToolbarIcons(theme: Theme?) {
        context?.let { ctx ->
            toolbarView.let { toolbar ->
                if (theme != null) {
                    // The back icon is replaced only when the toolbar already shows one, so
                    // toolbars without navigation never gain a back arrow.
                    if (toolbar.navigationIcon != null) {
                        // mutate gives this drawable its own state, so the color filter does not
                        // tint other users of the same resource.
                        val navigationIcon = ContextCompat.getDrawable(ctx, R.drawable.ic_back_black_rtl)
                                ?.mutate()
                                ?.apply {
                                    setColorFilter(theme.primary, PorterDuff.Mode.SRC_ATOP)
                                }
                        toolbar.navigationIcon = navigationIcon
                    }

                    val overflowIcon = ContextCompat.getDrawable(ctx, R.drawable.ic_overflow_menu)
                            ?.mutate()
                            ?.apply {
                                setColorFilter(theme.primary, PorterDuff.Mode.SRC_ATOP)
                            }
                    toolbar.overflowIcon = overflowIcon
                } else {
                    if (toolbar.navigationIcon != null) {
                        toolbar.navigationIcon = ContextCompat.getDrawable(ctx, R.drawable.ic_back_black_rtl)
                    }

                    toolbar.overflowIcon = ContextCompat.getDrawable(ctx, R.drawable.ic_overflow_menu)
                }
            }
        }
    }

    /**
     * The adapter must be assigned before the indicator is attached, because the indicator reads
     * pages from the pager.
     */
    @CallSuper
    protected open fun setupViewPager() {
        this.viewPager.adapter = this.profileViewPagerAdapter
        this.viewPagerIndicator.setViewPager(this.viewPager)
    }

    protected fun isCustomTopic() = this.isCustomTopic

    /**
     * Example: hasProfiles true with indicatorAlpha null gives alpha 1f and hides the first page.
     * hasProfiles false gives alpha 0f and shows the first page.
     */
    protected fun configureViewPager(hasProfiles: Boolean, indicatorAlpha: Float? = null) {
        val currentPageIndicator = this.viewPager.currentItem
        this.profileViewPagerAdapter.setShowFirstPage(!hasProfiles)
        this.setIndicatorAlpha(if (hasProfiles) indicatorAlpha ?: 1f else 0f)

        // Change selected page only if showing profiles
        if (hasProfiles && currentPageIndicator == 0) {
            // Applied without animation, and only when the pager is already on page 0.
            this.viewPager.setCurrentItem(0, false)
        }
    }

    protected fun setIndicatorAlpha(alpha: Float) {
        this.viewPagerIndicator.alpha = alpha
    }

    protected fun copyProfileLink(username: String) {
        val url = this.shareFunctions.getProfileShareUrl(username)
        this.clipboardFunctions.copyToClipboard(username, url)

        // requireView throws if the fragment has no view at that moment.
        makeInfoSnackbar(requireView(), R.string.copied, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Observes with viewLifecycleOwner, so the observer is removed with the view. Only error
     * results act. An HTTP error whose API code is INVALID_ID or BAD_ID shows a snackbar, and any
     * other error or status is ignored.
     */
    @SuppressWarnings("NestedBlockDepth")
    protected fun observeAnswerForUser(userId: String) {
        val answerId = this.answerId
        if (answerId != null) {
            this.viewModel.loadAnswer(userId, answerId)
                .observe(viewLifecycleOwner) {
                    if (it != null) {
                        val answer = it.data?.firstOrNull()

                        when (it.status) {
                            ResourceStatus.SUCCESS -> {

                            }
                            ResourceStatus.ERROR -> {
                                val exception = it.throwable
                                if (exception != null) {
                                    // The cast to HttpException relies on this check. Non-HTTP
                                    // throwables skip it entirely.
                                    if (F3ErrorFunctions.isHttpError(exception)) {
                                        val error = f3ErrorFunctions.parseApiError(exception as HttpException)
                                        when {
                                            error?.errorCode == ErrorCode.INVALID_ID.code -> {
                                                // Invalid ID
                                                view?.let { v ->
                                                    makeInfoSnackbar(v, R.string.this_post_is_no_longer_available, Snackbar.LENGTH_SHORT)
                                                        .show()
                                                }
                                            }
                                            error?.errorCode == ErrorCode.BAD_ID.code -> {
                                                // Bad ID
                                                view?.let { v ->
                                                    makeInfoSnackbar(v, R.string.this_post_is_no_longer_available, Snackbar.LENGTH_SHORT)
                                                        .show()
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }

            // Cleared right after subscribing, not when a result arrives, so the single observer
            // stays the only one.
            this.answerId = null
        }
    }

    /**
     * On success with a topic, opens a direct question to userId, passing the topic's id and text,
     * the custom flag and SOURCE. Errors go to showError.
     */
    protected fun openTopicForUser(userId: String) {
        val topicId = this.topicId
        if (topicId != null) {
            // This observer is bound to the fragment's own lifecycle, not to viewLifecycleOwner.
            this.viewModel.loadTopic(topicId).observe(this) { resource ->
                if (resource != null) {
                    val topic = resource.data
                    when (resource.status) {
                        ResourceStatus.SUCCESS -> {
                            if (topic != null) {
                                this.navigationController.openDirectQuestion(
                                    userId,
                                    topic.questionTopicId,
                                    topic.text,
                                    isCustomTopic(),
                                    SOURCE
                                )
                            }
                        }
                        ResourceStatus.ERROR -> {
                            resource.throwable?.let {
                                f3ErrorFunctions.showError(view, it)
                            }
                        }
                        else -> {
                        }
                    }
                }
            }

            this.topicId = null
        }
    }

    /**
     * Called by the playback session. true requests audio focus and false abandons it.
     */
    override fun onResult(focusRequested: Boolean) {
        if (focusRequested) {
            audioFocus.requestFocus()
        } else {
            audioFocus.abandonFocus()
        }
    }

    /**
     * Ignored when no session is held.
     */
    override fun onPlay(track: SpotifyTrack2) {
        playbackController?.play(track)
    }

    /**
     * These click handlers each need a context and pass their argument to a matching static
     * ShareFunctions opener.
     */
    override fun onIdClick(id: Long) {
        context?.let {
            ShareFunctions.openVkProfile(it, id)
        }
    }

    override fun onWebsiteClick(username: String) {
        context?.let {
            ShareFunctions.openTikTokProfile(it, username)
        }
    }

    override fun onLinkedInClick(username: String) {
        context?.let {
            ShareFunctions.openInstagramProfile(it, username)
        }
    }

    override fun onSpotifyClick(username: String) {
        context?.let {
            ShareFunctions.openSnapchatProfile(it, username)
        }
    }

    override fun onTwitterClick(username: String) {
        context?.let {
            ShareFunctions.openTwitterProfile(it, username)
        }
    }

    override fun onUsernameClicked(answerId: String) {
    }

    /**
     * A grid whose item 0 spans the full row. Change animations are turned off, so item updates
     * are not cross-faded.
     */
    protected fun setupHighlightReel(recyclerView: RecyclerView) {
        val spanCount = resources.getInteger(R.integer.highlights_per_row)
        val itemSpacing = recyclerView.resources.getDimensionPixelSize(R.dimen.highlight_reel_item_half_padding)

        recyclerView.addItemDecoration(GridSpacingItemDecoration(spanCount, itemSpacing, false))

        val layoutManager = GridLayoutManager(recyclerView.context, spanCount, RecyclerView.VERTICAL, false)
        layoutManager.spanSizeLookup = HighlightSpanSizeLookup(spanCount)
        recyclerView.layoutManager = layoutManager
        val animator = DefaultItemAnimator()
        animator.supportsChangeAnimations = false
        recyclerView.itemAnimator = animator
    }

    /**
     * Example with spanCount 3: position 0 fills all 3 columns, and positions 1, 2 and 3 share the
     * next row.
     */
    class HighlightSpanSizeLookup(private val spanCount: Int) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return if (position == 0) spanCount else 1
        }
    }

    /**
     * The bundle keys serve both the arguments and the saved state. SOURCE is passed to
     * openDirectQuestion.
     */
    companion object {
        const val ANSWER_ID: String = "answerId"
        const val IS_CUSTOM_TOPIC: String = "isCustomTopic"
        const val SOURCE: String = "Profile"
        const val TOPIC_ID = "topicId"
    }
}
