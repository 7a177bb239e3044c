/*
 * Shows a full-screen, tap-through carousel of discovery profiles, one person at a time, with
 * avatar, full-size photo, bio, location, followers, social links and answer highlights. The view
 * model's discovery list feeds setItems, which picks a start index, and showItemAt binds that
 * profile through bindProfile and its update helpers. Taps on the left or right edge move between
 * profiles, and moving past the last one closes the activity. Each time a profile is shown, the
 * next two are pushed into profileSubject, whose single subscription warms the Picasso caches and
 * saves their highlights. Highlights for the visible profile are requested from the view model and
 * arrive through its results LiveData into the highlights adapter.
 */
package cool.f3.ui.discovery

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.emoji.text.EmojiCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.f2prateek.rx.preferences3.Preference

import com.squareup.picasso.Picasso

import cool.app.InMemory
import cool.f3.R
import cool.f3.api.rest.model.v1.Answer
import cool.f3.api.rest.model.v1.AnswerPhoto
import cool.f3.api.rest.model.v1.AnswerVideo
import cool.f3.data.background.BackgroundTags
import cool.f3.data.answers.AnswersFunctions
import cool.f3.data.answers.pickSize as pickBestBackground
import cool.f3.data.answers.pickAnswerPhotoSizeFromList as pickBestPhoto
import cool.f3.data.answers.pickProfilePhotoImage as pickBestPicture
import cool.f3.data.api.ApiFunctions
import cool.f3.data.follow.showCancelRequestDialog
import cool.f3.data.follow.showRequestSentMessage
import cool.f3.data.follow.showUnfollowDialog
import cool.f3.data.share.ShareFunctions
import cool.app.db.pojo.FullProfile as Profile
import cool.app.db.entities.BasicProfileExtension.FollowersLimited2 as Followers
import cool.app.db.entities.BasicProfileExtension.SocialLinks2 as SocialLinks
import cool.app.db.entities.FollowState as UserStatus
import cool.app.db.entities.MediaType2
import cool.f3.db.pojo.Person
import app.transformation.CircleTransformation
import transformations.RoundedTransformation as RoundedCornersTransformation
import cool.f3.profile.ProfileProto.ProfilePhotoProto as ProfileImages
import cool.app.vo.ResourceStatus.ERROR
import cool.app.vo.ResourceStatus.LOADING
import cool.app.vo.ResourceStatus.SUCCESS
import cool.f3.service.DiscoveryProfileSeenService
import cool.f3.service.FollowService
import cool.f3.ui.common.ViewModelActivity as BaseViewModelFragment
import cool.f3.ui.common.FullscreenHelper
import cool.f3.ui.common.NavigationController
import cool.f3.ui.discovery.adapter.HighlightsAdapter
import cool.f3.ui.profile.common.adapter.Listener
import cool.f3.ui.widget.AnswerViewGroup
import cool.f3.ui.widget.AnswersIndicatorView
import cool.f3.ui.widget.OptionWidget
import cool.f3.ui.widget.PartedProgressBar
import cool.app.utils.isLoaded
import cool.app.utils.StringUtils as EmojiUtils
import cool.f3.utils.FragmentUtils
import cool.app.utils.SpannedFormatter as SpanFormatter
import cool.f3.utils.TabletUtils
import cool.f3.utils.rx.ErrorConsumer as LoggingErrorConsumer
import cool.f3.utils.rx.prefetchRequest as rxPicassoPrefetch
import cool.f3.utils.rx.prefetchUrl as rxPicassoPrefetchImage

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Named

import kotlin.collections.emptyList

import timber.log.Timber

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.github.inflationx.calligraphy3.TypefaceUtils

/**
 * Acts as the AnswerViewGroup listener, so the touch callbacks below (onDown2, onSingleTapUp2,
 * onTouchEnded) drive navigation and the showing and hiding of controls; answerViewGroup.listener
 * is set in onViewCreated.
 */
class DiscoveryPeopleFragment : BaseViewModelFragment<DiscoveryPeopleFragmentViewModel>(), AnswerViewGroup.AnswerViewGroupListener {

    /**
     * Several Picasso instances are injected by name, and each image kind is loaded and prefetched
     * through the same instance, so a prefetched bitmap is found in the cache of the one that
     * later displays it.
     */
    @Inject @Named("picassoForProfilePhotos")
    lateinit var picassoForProfilePhotos: Picasso

    @Inject @Named("picassoForAvatars")
    lateinit var picassoForAvatars: Picasso

    /**
     * Target size for the full-size profile photo; read through get() both when choosing the photo
     * size and when resizing, in display and in prefetch alike.
     */
    @Inject @Named("pictureWidth")
    lateinit var pictureWidth: InMemory<Int>

    @Inject @Named("pictureHeight")
    lateinit var pictureHeight: InMemory<Int>

    @Inject @Named("picassoForPhotos")
    lateinit var picassoForPhotos: Picasso

    @Inject @Named("picassoForBackgroundImages")
    lateinit var picassoForBackgroundImages: Picasso

    /**
     * One adapter instance serves every profile; its contents are replaced by the getResults
     * observer whenever new highlights load.
     */
    @Inject
    lateinit var highlightAdapter: HighlightsAdapter

    @BindView(R.id.recycler_view_highlights)
    internal lateinit var highlightsRecyclerView: RecyclerView

    @Inject
    lateinit var navigationController: NavigationController

    @Inject
    lateinit var fullscreenHelper: FullscreenHelper

    @BindView(R.id.answer_view_group)
    internal lateinit var answerViewGroup: AnswerViewGroup

    @BindView(R.id.text_username)
    internal lateinit var usernameText: AppCompatTextView

    @BindView(R.id.text_user_credentials)
    internal lateinit var nameText: AppCompatTextView

    @BindView(R.id.indicator_has_new_answers)
    internal lateinit var hasNewAnswersIndicator: AnswersIndicatorView

    @BindView(R.id.container_avatar)
    internal lateinit var avatarContainer: View

    @BindView(R.id.img_avatar)
    internal lateinit var avatarImage: ImageView

    @BindView(R.id.img_avatar_full_size)
    internal lateinit var avatarImageFull: ImageView

    @BindView(R.id.parted_progress_bar)
    internal lateinit var partedProgressBar: PartedProgressBar

    @BindView(R.id.text_location)
    internal lateinit var locationText: TextView

    @BindView(R.id.text_bio)
    internal lateinit var bioText: TextView

    @BindView(R.id.text_followers_limited)
    internal lateinit var followersLimitedText: TextView

    @BindView(R.id.layout_bottom_controls)
    internal lateinit var bottomControlsLayout: View

    @BindView(R.id.layout_top_controls)
    internal lateinit var topControlsLayout: View

    @BindView(R.id.layout_buttons)
    internal lateinit var layoutButtons: View

    @BindView(R.id.space_between_buttons)
    internal lateinit var spaceBetweenButtons: View

    @BindView(R.id.layout_gradients)
    internal lateinit var gradientsLayout: View

    @BindView(R.id.btn_open_chat)
    internal lateinit var openChatBtn: ImageView

    @BindView(R.id.btn_follow)
    internal lateinit var followBtn: AppCompatTextView

    @BindView(R.id.btn_unfollow)
    internal lateinit var unfollowBtn: ImageView

    @BindView(R.id.container_social_links)
    internal lateinit var socialLinksContainer: ViewGroup
    @BindView(R.id.social_link_instagram)
    internal lateinit var instagramSocialLink: OptionWidget
    @BindView(R.id.social_link_snapchat)
    internal lateinit var snapchatSocialLink: OptionWidget
    @BindView(R.id.social_link_tiktok)
    internal lateinit var tiktokSocialLink: OptionWidget
    @BindView(R.id.social_link_twitter)
    internal lateinit var twitterSocialLink: OptionWidget
    @BindView(R.id.social_link_vk)
    internal lateinit var vkontakteSocialLink: OptionWidget
    @BindView(R.id.text_highlights)
    internal lateinit var highlightsText: TextView

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var answerFunctions: AnswersFunctions

    @Inject
    lateinit var roundedCornerTransformation: RoundedCornersTransformation

    /**
     * Counters kept in preferences; showItemAt adds one to each for every profile it displays,
     * including a profile shown again after a reload or a back tap at the start.
     */
    @Inject @Named("numberOfAnswersUserHasSeenInterstitial")
    lateinit var numberOfAnswersUserHasSeenInterstitial: Preference<Int>

    @Suppress("SpellCheckingInspection")
    @Inject @Named("numberOfAnswersUserHasSeenPostitial")
    lateinit var numberOfAnswersUserHasSeenPostitial: Preference<Int>

    /**
     * Hot source for prefetching. A PublishProcessor drops values that have no subscriber, so
     * prefetchProfileImages must subscribe before prefetchItem pushes anything.
     */
    private val profileSubject = PublishProcessor.create<Profile>()
    /**
     * Profile currently on screen; null until the first bind. Every click handler reads it and
     * does nothing while it is null.
     */
    private var currentItem: Person? = null
    /**
     * Latest list from the view model; replaced whole by setItems.
     */
    private var items: List<Person> = emptyList()
    /**
     * Id to resume after, taken from the ARG_LAST_ITEM_ID argument (empty string when absent) and
     * updated by bindProfile to the profile being shown.
     */
    private lateinit var lastSeenProfileId: String
    /**
     * Position in items of the shown profile, or -1 before anything has been shown; setItems keeps
     * it across list reloads while it is still in range.
     */
    private var currentIndex = -1
    /**
     * The bold font is read from assets once, on first use by updateFollowers, and then reused for
     * every follower name span.
     */
    private val typefaceLazy = lazy {
        TypefaceUtils.load(resources.assets, "fonts/Proxima-Nova-Bold.otf")
    }

    private val typeface: Typeface
        get() = typefaceLazy.value

    /**
     * Highlight thumbnail size, read once from resources; used for every photo, background and
     * video screenshot prefetch so their sizes match the thumbnails the highlights list shows.
     */
    private val highlightItemWidthLazy = lazy {
        resources.getDimensionPixelSize(R.dimen.discovery_people_highlight_item_width)
    }

    private val highlightItemHeightLazy = lazy {
        resources.getDimensionPixelSize(R.dimen.discovery_people_highlight_item_height)
    }

    private val highlightItemWidth: Int
        get() = highlightItemWidthLazy.value

    private val highlightItemHeight: Int
        get() = highlightItemHeightLazy.value

    /**
     * Filled in onAttach from resources, before any view is bound, and read by updateAvatarStyle.
     */
    private var avatarMarginWithAnswers = 0
    private var avatarMarginWithoutAnswers = 0

    override val viewModelClass: Class<DiscoveryPeopleFragmentViewModel>
            = DiscoveryPeopleFragmentViewModel::class.java

    /**
     * Runs before onViewCreated, so lastSeenProfileId is initialised before the first setItems
     * reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lastSeenProfileId = arguments?.getString(ARG_LAST_ITEM_ID) ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_discovery_people, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    /**
     * Hides the overlay while a finger is down; showControls undoes it when the touch ends.
     */
    private fun hideControls() {
        this.bottomControlsLayout.visibility = View.INVISIBLE
        this.topControlsLayout.visibility = View.INVISIBLE
        this.gradientsLayout.visibility = View.INVISIBLE
    }

    fun onBackgroundClick(y: Float) {
        // no operations
    }

    val isEnabled: Boolean
        get() = false

    /**
     * Fills every part of the screen for one profile. Setting lastSeenProfileId here lets setItems
     * fall back to the last profile actually shown.
     */
    private fun bindProfile(item: Person) {
        this.currentItem = item
        this.lastSeenProfileId = item.user.id

        bindProfileHeader(item)

        // The full-size photo is loaded before the text fields are filled; loadFullAvatar cancels
        // any load for the previous profile first.
        loadFullAvatar(item.user.id, item.user.firstPhoto)

        updateLocation(item.user.location)
        updateBio(item.user.bio ?: "")
        // Only FOLLOWING counts as followed here; any other follow state shows the follow button.
        updateFollowButtons(item.user.followship == UserStatus.FOLLOWING)
        updateSocialLinks(item.user.socialLinks)
        updateVkontakte(item.user.connectionVkontakteUserId)
        updateFollowers(item.user.followersLimited)
        // Goes last because it may ask the view model for highlights of currentItem, which was set
        // at the top of this method.
        updateHighlightsVisibility(item.user.answerHighlightsCount)
    }

    /**
     * The new-answers ring is shown only when the person has a highlight, and its style depends on
     * whether that highlight is a video.
     */
    private fun bindProfileHeader(item: Person) {
        this.avatarContainer.visibility = View.VISIBLE

        this.usernameText.text = item.user.username
        this.nameText.text = item.user.name

        loadAvatar(item.user.id, item.user.avatarUrl)
        this.hasNewAnswersIndicator.visibility = if (item.highlight != null) View.VISIBLE else View.GONE
        updateAvatarStyle(item.highlight?.answerFormat == MediaType2.VIDEO)
    }

    /**
     * A null SocialLinks hides the whole container. Otherwise each link is shown only when its
     * username is non-null, and its click handler reads the username again when tapped, so a null
     * username does nothing.
     */
    private fun updateSocialLinks(socialLinks: SocialLinks?) {
        val visibleIfLinksAreNotNull = if (socialLinks != null) View.VISIBLE else View.GONE
        this.socialLinksContainer.visibility = visibleIfLinksAreNotNull
        if (socialLinks != null) {
            this.instagramSocialLink.visibility = if (socialLinks.instagramUsername != null) View.VISIBLE else View.GONE
            this.instagramSocialLink.setName(socialLinks.instagramUsername)
            this.instagramSocialLink.setOnClickListener {
                socialLinks.instagramUsername?.let {
                    shareInstagram(it)
                }
            }

            this.snapchatSocialLink.visibility = if (socialLinks.snapchatUsername != null) View.VISIBLE else View.GONE
            this.snapchatSocialLink.setName(socialLinks.snapchatUsername)
            this.snapchatSocialLink.setOnClickListener {
                socialLinks.snapchatUsername?.let {
                    shareSnapchat(it)
                }
            }

            this.tiktokSocialLink.visibility = View.GONE
            this.tiktokSocialLink.setName(socialLinks.tiktokUsername)
            this.tiktokSocialLink.setOnClickListener {
                socialLinks.tiktokUsername?.let {
                    shareTikTok(it)
                }
            }

            this.twitterSocialLink.visibility = if (socialLinks.twitterUsername != null) View.VISIBLE else View.GONE
            this.twitterSocialLink.setName(socialLinks.twitterUsername)
            this.twitterSocialLink.setOnClickListener {
                socialLinks.twitterUsername?.let {
                    shareTwitter(it)
                }
            }
        }
    }

    /**
     * Resets the horizontal scroll so a new profile starts at its first highlight. With a count of
     * zero, both views are hidden and no request is made, and the adapter keeps whatever items it
     * had.
     */
    private fun updateHighlightsVisibility(highlightCount: Int) {
        this.highlightsRecyclerView.scrollToPosition(0)
        if (highlightCount > 0) {
            this.highlightsRecyclerView.visibility = View.VISIBLE
            this.highlightsText.visibility = View.VISIBLE
            trackCurrentProfile()
        } else {
            this.highlightsRecyclerView.visibility = View.GONE
            this.highlightsText.visibility = View.GONE
        }
    }

    /**
     * The request goes through the view model; results come back through the getResults observer
     * set up in onViewCreated, not through a return value.
     */
    private fun trackCurrentProfile() {
        currentItem?.let {
            this.viewModel.loadHighlights(it.user.id)
        }
    }

    /**
     * Hides the row for both null and empty text.
     */
    private fun updateLocation(location: String?) {
        this.locationText.visibility = if (location.isNullOrEmpty()) View.GONE else View.VISIBLE
        this.locationText.text = location
    }

    /**
     * Read from resources on each call; used both for displaying the avatar and for prefetching
     * it, so the resize matches.
     */
    private fun getAvatarSize(): Int =
            resources.getDimensionPixelSize(R.dimen.feed_avatar_size)

    /**
     * Picks the size that best fits pictureWidth; when none is available, the image is cleared so
     * the previous person's photo does not stay on screen.
     */
    private fun loadFullAvatar(userId: String, profileOptions: ProfileImages?) {
        // Cancels any load still pending into this ImageView, so a slow request for an earlier
        // profile cannot overwrite the new one.
        this.picassoForProfilePhotos.cancelRequest(this.avatarImageFull)
        val bestSize = pickBestPicture(profileOptions, pictureWidth.get())
        if (bestSize != null) {
            // URL choice, resize dimensions and the "full_" tag are the same as in the prefetch
            // inside prefetchProfileImages, so a prefetched image can be served from the cache.
            this.picassoForProfilePhotos.load(bestSize.url)
                    .resize(this.pictureWidth.get(), this.pictureHeight.get())
                    .centerCrop()
                    .noFade()
                    .tag("full_$userId")
                    .into(this.avatarImageFull)
        } else {
            this.avatarImageFull.setImageDrawable(null)
        }
    }

    /**
     * A blank or null URL loads the bundled no-avatar drawable instead; only remote loads are
     * tagged with the user id, matching the tag used when the avatar is prefetched.
     */
    private fun loadAvatar(userId: String, url: String?) {
        val request = if (url.isNullOrBlank()) {
            this.picassoForAvatars.load(R.drawable.ic_no_avatar_circle_large)
        } else {
            this.picassoForAvatars.load(url)
                    .tag(userId)
        }
        // The placeholder shows while loading, and roundedCornerDefault is the shared circle
        // transformation that the avatar prefetch also uses.
        request.placeholder(R.drawable.ic_placeholder_avatar)
                .centerCrop()
                .resize(getAvatarSize(), getAvatarSize())
                .transform(roundedCornerDefault)
                .noFade()
                .into(this.avatarImage)
    }

    /**
     * Blank text, including the empty string bindProfile passes for a null bio, hides the view and
     * clears its text.
     */
    private fun updateBio(bio: String) {
        this.bioText.visibility = if (bio.isBlank()) View.GONE else View.VISIBLE

        if (bio.isBlank()) {
            this.bioText.text = null
        } else {
            val emojiCompat = EmojiCompat.get()
            if (emojiCompat.isLoaded()) {
                val processedText = emojiCompat.process(bio)
                this.bioText.text = processedText
                // Short emoji-only bios get the larger text size; for example, three emoji and
                // nothing else qualify, while nine emoji or any letters use the normal size.
                if (EmojiUtils.isEmojiOnly(bio) && EmojiUtils.emojiCount(bio) <= 8) {
                    this.bioText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.profile_bio_emoji_text_size).toFloat())
                } else {
                    this.bioText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.profile_bio_text_size).toFloat())
                }
            } else {
                // Without EmojiCompat loaded, the raw text is shown and the text size is left
                // unchanged.
                this.bioText.text = bio
            }
        }
    }

    /**
     * The button row is always shown. Followed profiles get unfollow and chat; other profiles get
     * follow plus the spacer.
     */
    private fun updateFollowButtons(following: Boolean) {
        this.layoutButtons.visibility = View.VISIBLE
        this.followBtn.visibility = if (following) View.GONE else View.VISIBLE
        this.unfollowBtn.visibility = if (following) View.VISIBLE else View.GONE
        this.spaceBetweenButtons.visibility = if (following) View.GONE else View.VISIBLE
        this.openChatBtn.visibility = if (following) View.VISIBLE else View.GONE
    }

    /**
     * With usernames present, builds a line such as "followed by a, b and 3 more". Each name gets
     * a bold typeface span, and names are joined with ", " (no comma after the last one).
     */
    private fun updateFollowers(followers: Followers?) {
        if (followers?.usernames != null) {
            val commaBuilder = SpannableStringBuilder()
            followers.usernames.forEachIndexed { i, name ->
                commaBuilder.append(SpannableString(name).apply {
                    setSpan(CalligraphyTypefaceSpan(typeface), 0, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                })
                if (i != followers.usernames.size - 1) {
                    commaBuilder.append(", ")
                }
            }

            // When every follower is already listed, the plain format is used; for example,
            // usernames [a, b] with totalCount 5 give count 3 and the plural string for 3.
            val bottomImageBuilder: SpannedString = if (followers.usernames.size == followers.totalCount) {
                SpanFormatter.format(resources.getString(R.string.followed_by_x), commaBuilder)
            } else {
                val count = followers.totalCount - followers.usernames.size
                val resName = resources.getQuantityString(R.plurals.followed_by_x_and_y_more, count)
                SpanFormatter.format(resName, commaBuilder, count)
            }

            this.followersLimitedText.text = bottomImageBuilder
            this.followersLimitedText.visibility = View.VISIBLE
        } else {
            this.followersLimitedText.text = null
            this.followersLimitedText.visibility = View.GONE
        }
    }

    /**
     * Video highlights get the red-to-tangerine ring colours, and all other cases get the white
     * shades; the colours are skipped when the fragment has no context.
     */
    private fun updateAvatarStyle(isVideo: Boolean) {
        context?.let {
            val topColorPadding = if (isVideo) {
                ContextCompat.getColor(it, R.color.ultra_red)
            } else {
                ContextCompat.getColor(it, R.color.white_three)
            }

            val bottomColorPadding = if (isVideo) {
                ContextCompat.getColor(it, R.color.tangerine)
            } else {
                ContextCompat.getColor(it, R.color.white_five)
            }

            this.hasNewAnswersIndicator.bottomColor = bottomColorPadding
            this.hasNewAnswersIndicator.topColor = topColorPadding
        }
        // Margins apply only when the layout params support them. A video highlight uses
        // avatarMarginWithAnswers on all four sides, and anything else uses
        // avatarMarginWithoutAnswers.
        this.avatarImage.layoutParams.let {
            if (it is ViewGroup.MarginLayoutParams) {
                val verticalSpacing = if (isVideo) avatarMarginWithAnswers else avatarMarginWithoutAnswers
                it.setMargins(verticalSpacing, verticalSpacing, verticalSpacing, verticalSpacing)
            }
        }
    }

    /**
     * Stops parent views from intercepting the rest of this gesture, so the tap reaches
     * onSingleTapUp2, and hides the overlay while the finger is down.
     */
    override fun onDown2(x: Float) {
        this.answerViewGroup.requestDisallowInterceptTouchEvent(true)
        hideControls()
    }

    /**
     * Every touch end, handled or not, restores the controls hidden by onDown2.
     */
    override fun onTouchEnded(handled: Boolean) = onAnswersVisibilityChanged(false)

    /**
     * Vertical swipes are reported as not consumed.
     */
    override fun onSwipeUp() = false

    override fun onSwipeDown() = false

    override fun onLongPress2() {}

    /**
     * Only a change to hidden has an effect; it brings the overlay back.
     */
    fun onAnswersVisibilityChanged(visible: Boolean) {
        if (!visible) {
            showControls()
        }
    }

    private fun showControls() {
        this.bottomControlsLayout.visibility = View.VISIBLE
        this.topControlsLayout.visibility = View.VISIBLE
        this.gradientsLayout.visibility = View.VISIBLE
    }

    /**
     * Closing goes through FragmentUtils with the host activity; nothing happens while detached.
     */
    @OnClick(R.id.btn_close)
    fun onCloseClick() {
        val activity = activity
        activity?.let { FragmentUtils.close(it) }
    }

    @OnClick(R.id.btn_ask)
    fun onAskClick() {
        currentItem?.let {
            this.navigationController.openAskQuestion(it.user.id, source = "DiscoveryPeople")
        }
    }

    @OnClick(R.id.btn_open_chat)
    fun onOpenChatClick() {
        currentItem?.let {
            this.navigationController.openChatMessages(it.user.id, null)
        }
    }

    @OnClick(R.id.text_followers_limited)
    fun onFollowersLimitedClick() {
        currentItem?.let {
            this.navigationController.openFollowers(it.user.id, true)
        }
    }

    /**
     * A video highlight opens the answers at that highlight; any other highlight opens the answers
     * from the start, and no highlight opens the profile.
     */
    @OnClick(R.id.img_avatar)
    fun onAvatarClick() {
        currentItem?.let {
            if (it.highlight != null) {
                if (it.highlight.answerFormat == MediaType2.VIDEO) {
                    this.navigationController.openAnswers(it.user.id, it.highlight.id)
                } else {
                    this.navigationController.openAnswers(it.user.id)
                }
            } else {
                this.navigationController.openProfile(it.user.id)
            }
        }
    }

    @OnClick(R.id.text_username, R.id.text_user_credentials)
    fun onUsernameClick() {
        currentItem?.let {
            this.navigationController.openProfile(it.user.id)
        }
    }

    /**
     * Private accounts get REQUESTED, others FOLLOWING; the confirmation is shown before
     * FollowService starts, and the buttons here are not updated until the profile is bound again.
     */
    @OnClick(R.id.btn_follow)
    fun onFollowClick() {
        currentItem?.let {
            context?.let { context ->
                val status = if (it.user.isPrivate) UserStatus.REQUESTED else UserStatus.FOLLOWING
                showRequestSentMessage(view, status)
                FollowService.startFollow(context, it.user.id, it.user.isPrivate, UserStatus.NONE, status, "discovery_people")
            }
        }
    }

    /**
     * The dialog is given the id, username and privacy flag; any unfollow happens inside it.
     */
    @OnClick(R.id.btn_unfollow)
    fun onUnFollowClick() {
        currentItem?.let {
            context?.let { context ->
                showUnfollowDialog(context, it.user.id, it.user.username, it.user.isPrivate)
            }
        }
    }

    /**
     * Takes effect only if the layout contains btn_requested, because ButterKnife binds this
     * handler to that id.
     */
    @OnClick(R.id.btn_requested)
    fun onRequestedClick() {
        currentItem?.let {
            context?.let { context ->
                showCancelRequestDialog(context, it.user.id, it.user.isPrivate)
            }
        }
    }

    /**
     * An empty list closes the activity. Otherwise the progress bar gets one part per profile, and
     * the start index is chosen before showing.
     */
    private fun setItems(newItems: List<Person>) {
        items = newItems

        if (items.isNotEmpty()) {
            partedProgressBar.numberOfParts = items.size
            partedProgressBar.currentPartProgress = 1f

            var startIndex = 0

            // A reload keeps the current position when it still fits the new list; for example,
            // currentIndex 4 with 10 items stays at 4.
            if (currentIndex != -1 && currentIndex < items.size) {
                startIndex = currentIndex
            } else if (this.lastSeenProfileId.isNotBlank()) {
                val firstProfileId = this.items.first().user.id
                if (firstProfileId != this.lastSeenProfileId) {
                    var found = false
                    // Only the first match counts. If the last seen profile is the last item,
                    // startIndex equals items.size, and showItemAt clamps it to the last index.
                    items.forEachIndexed { i, seenItem ->
                        if (!found && seenItem.user.id == this.lastSeenProfileId) {
                            found = true
                            startIndex = i + 1
                        }
                    }
                }
            }

            // Runs for every list update, so the current profile is bound again, and counted
            // again, whenever the view model emits.
            showItemAt(startIndex)
        } else {
            val activity = activity
            activity?.let { FragmentUtils.close(it) }
        }
    }

    /**
     * Clamps the index into the list; for example, 5 with 3 items shows index 2, and -1 shows 0.
     * It then moves the progress bar, queues prefetches, binds, updates the counters and reports
     * the profile as seen.
     */
    private fun showItemAt(index: Int) {
        if (items.isNotEmpty()) {
            currentIndex = Math.max(0, Math.min(index, items.size - 1))

            partedProgressBar.currentPartIndex = currentIndex
            // Prefetching starts before binding, so the neighbours are already loading while this
            // profile is drawn.
            prefetchNeighbors(currentIndex, items)

            val item = items[currentIndex]
            bindProfile(item)

            numberOfAnswersUserHasSeenInterstitial.set(numberOfAnswersUserHasSeenInterstitial.get() + 1)
            numberOfAnswersUserHasSeenPostitial.set(numberOfAnswersUserHasSeenPostitial.get() + 1)

            // Reports the shown profile's id and createTime to DiscoveryProfileSeenService;
            // skipped when detached.
            context?.let { DiscoveryProfileSeenService.start(it, item.user.id, item.createTime) }
        }
    }

    /**
     * At index 0, this shows index 0 again instead of leaving, which rebinds it and counts it
     * again.
     */
    private fun showPreviousItem() {
        val previousIndex = Math.max(currentIndex - 1, -1)
        if (previousIndex < 0) {
            showItemAt(0)
        } else {
            showItemAt(previousIndex)
        }
    }

    /**
     * Moving past the last profile closes the activity instead of wrapping.
     */
    private fun showNextItem() {
        val nextIndex = currentIndex + 1
        if (nextIndex >= items.size) {
            activity?.let { FragmentUtils.close(it) }
        } else {
            showItemAt(nextIndex)
        }
    }

    /**
     * Back always closes the screen and reports the press as handled.
     */
    override fun handleBackPress(): Boolean {
        onCloseClick()
        return true
    }

    /**
     * Navigation by tap position. The outer 30% of the view width on one side goes back, and
     * everything else goes forward.
     */
    override fun onSingleTapUp2(x: Float, y: Float): Boolean {
        val screenWidth = view!!.width.toFloat()
        // For example, a 1000 px wide view gives a tapLimit of 300 px: on phones x ≤ 300 goes
        // back, and on tablets x ≥ 700 goes back.
        val tapLimit = screenWidth * 0.3f
        val isTablet = context?.let { TabletUtils.isTablet(it) } == true

        if (isTablet) {
            if (x >= screenWidth - tapLimit) {
                showPreviousItem()
            } else {
                showNextItem()
            }
        } else {
            if (x <= tapLimit) {
                showPreviousItem()
            } else {
                showNextItem()
            }
        }

        // this fragment handles all touch events
        return true
    }

    /**
     * Wiring order matters: the listener and recycler are set and the prefetch subscription exists
     * before the observers can call setItems.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.answerViewGroup.listener = this

        // Makes a long bio scroll inside its own view.
        this.bioText.movementMethod = ScrollingMovementMethod.getInstance()

        setupHighlightsRecycler()
        // Subscribes to profileSubject now, so prefetchItem calls made from the first setItems are
        // not dropped.
        prefetchProfileImages()
        // An ERROR still uses any data it carries, and an empty list on SUCCESS or ERROR closes
        // the screen through setItems. LOADING with no cached data is ignored, so the screen does
        // not close while the first load is in progress.
        this.viewModel.getDiscoveryPeople().observe(viewLifecycleOwner, Observer {
            it?.let {
                val body = it.data ?: emptyList()
                when (it.status) {
                    SUCCESS -> {
                        setItems(body)
                    }
                    ERROR -> {
                        setItems(body)
                    }
                    LOADING -> {
                        if (body.isNotEmpty()) {
                            setItems(body)
                        }
                    }
                }
            }
        })

        // Both LOADING and SUCCESS replace the adapter contents, so cached highlights show while
        // fresh ones load.
        this.viewModel.getResults().observe(viewLifecycleOwner, Observer {
            it?.let {
                val highlights = it.data ?: emptyList()
                when (it.status) {
                    SUCCESS -> {
                        this.highlightAdapter.setItems(highlights)
                    }
                    LOADING -> {
                        this.highlightAdapter.setItems(highlights)
                    }
                    // On error, the highlights already in the adapter stay as they are.
                    ERROR -> {}
                }
            }
        })
    }

    /**
     * The subscription is not stored, hence the lint suppression. distinct by id prefetches each
     * profile at most once per subscription, and onBackpressureBuffer keeps pushes from being lost
     * while earlier prefetches run.
     */
    @SuppressLint("CheckResult")
    private fun prefetchProfileImages() {
        // Prefetches avatar, full size picture and highlights of every profile pushed to the subject
        this.profileSubject
                .compose(bindToLifecycle())
                .onBackpressureBuffer()
                .distinct { input: Profile -> input.id }
                .observeOn(Schedulers.io())
                .flatMapCompletable { profile: Profile ->
                    Completable.mergeArray(*arrayOf<CompletableSource>(
                            profile.avatarUrl?.let {
                                rxPicassoPrefetchImage(picassoForAvatars, it, getAvatarSize(), getAvatarSize(), profile.id, roundedCornerDefault)
                            } ?: Completable.complete(),
                            pickBestPicture(profile.firstPhoto, pictureWidth.get())?.url?.let {
                                rxPicassoPrefetchImage(picassoForProfilePhotos, it, pictureWidth.get(), pictureHeight.get(), "full_${profile.id}")
                            } ?: Completable.complete(),
                            prefetchProfile(profile)
                    )).onErrorComplete()
                }
                .subscribeOn(Schedulers.io())
                .subscribe({}, LoggingErrorConsumer())
    }

    /**
     * Holds the argument key, the shared avatar transformation and the factory.
     */
    companion object {
        private const val ARG_LAST_ITEM_ID = "last.item.id"

        /**
         * One shared instance for every avatar load and avatar prefetch in all instances, so both
         * use the same transformation.
         */
        private val roundedCornerDefault = CircleTransformation()

        /**
         * Puts the last item id into the arguments only when it is non-null; onCreate then reads
         * it, with "" as the fallback.
         */
        fun newInstance(lastItemId: String?): DiscoveryPeopleFragment =
                DiscoveryPeopleFragment().apply {
                    arguments = (arguments ?: Bundle()).apply {
                        lastItemId?.let { putString(ARG_LAST_ITEM_ID, it) }
                    }
                }
    }

    override fun getDefaultScreenName() = "DiscoveryPeople"

    /**
     * Horizontal list; change animations are turned off so replacing the items does not cross-fade
     * thumbnails. Nothing is set up when the fragment has no context.
     */
    private fun setupHighlightsRecycler() {
        context?.let {
            this.highlightsRecyclerView.layoutManager = LinearLayoutManager(it, LinearLayoutManager.HORIZONTAL, false)
            this.highlightsRecyclerView.itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
            this.highlightsRecyclerView.adapter = this.highlightAdapter
        }
    }

    /**
     * The highlight click listener exists only between onResume and onPause, so taps while paused
     * are ignored; a tap opens the current profile's answers at that answer.
     */
    override fun onResume() {
        super.onResume()
        this.highlightAdapter.listener = object : Listener {
            override fun onHighlightClick(answerId: String) {
                this@DiscoveryPeopleFragment.currentItem?.let { item ->
                    this@DiscoveryPeopleFragment.navigationController.openAnswers(item.user.id, answerId)
                }
            }
        }

        // Immersive mode hides the system bars, and the top controls get top padding so they stay
        // below the status-bar area.
        this.fullscreenHelper.setImmersive()
        this.fullscreenHelper.applyPaddingTop(this.topControlsLayout)
    }

    /**
     * Clears the listener and leaves immersive mode, undoing onResume.
     */
    override fun onPause() {
        super.onPause()
        this.highlightAdapter.listener = null
        this.fullscreenHelper.exitImmersive()
    }

    /**
     * Reads the avatar margins from the attach-time context, so updateAvatarStyle can use them
     * before any view is bound.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        run {
            this.avatarMarginWithAnswers = context.resources.getDimensionPixelSize(R.dimen.discovery_people_avatar_margin_has_answers)
            this.avatarMarginWithoutAnswers = context.resources.getDimensionPixelSize(R.dimen.discovery_people_avatar_margin_has_no_answers)
        }
    }

    /**
     * Each share helper opens the matching external profile through ShareFunctions; nothing
     * happens when detached.
     */
    private fun shareSnapchat(snapchatId: String) {
        context?.let {
            ShareFunctions.openSnapchatProfile(it, snapchatId)
        }
    }

    private fun shareTwitter(twitterId: String) {
        context?.let {
            ShareFunctions.openTwitterProfile(it, twitterId)
        }
    }

    private fun shareInstagram(instagramId: String) {
        context?.let {
            ShareFunctions.openInstagramProfile(it, instagramId)
        }
    }

    private fun shareTikTok(tiktokId: String) {
        context?.let {
            ShareFunctions.openTikTokProfile(it, tiktokId)
        }
    }

    private fun shareVkontakte(vkontakteId: Long) {
        context?.let {
            ShareFunctions.openVkProfile(it, vkontakteId)
        }
    }

    /**
     * The VK link is shown only for a non-null id, and its click handler does nothing when the id
     * is null.
     */
    private fun updateVkontakte(vkontakteId: Long?) {
        this.vkontakteSocialLink.visibility = if (vkontakteId != null) View.VISIBLE else View.GONE
        this.vkontakteSocialLink.setOnClickListener {
            vkontakteId?.let { shareVkontakte(it) }
        }
    }

    /**
     * Queues the next two profiles after currentIndex, or fewer near the end. For example, current
     * 0 with 10 items queues 1 and 2, current 7 with 9 items queues only 8, and the last index
     * queues none.
     */
    private fun prefetchNeighbors(currentIndex: Int, items: List<Person>) {
        // Prefetch two next personas
        if (currentIndex < items.size - 1) {
            val nextProfileIndex = currentIndex + 1
            val nextNextProfileIndex = Math.min(nextProfileIndex + 2, items.size)

            for (i in nextProfileIndex until nextNextProfileIndex) {
                val item = items[i]
                prefetchItem(item)
            }
        }
    }

    /**
     * Only the user part of the Person is pushed; distinct in prefetchProfileImages drops repeats.
     */
    private fun prefetchItem(item: Person) {
        this.profileSubject.onNext(item.user)
    }

    /**
     * Only profiles that have highlights are fetched. The highlights are saved through
     * answerFunctions, then each answer's thumbnail is prefetched concurrently, and any failure is
     * printed and turned into completion so the merge in prefetchProfileImages keeps going.
     */
    private fun prefetchProfile(profile: Profile): Completable = if (profile.answerHighlightsCount > 0) {
        this.apiFunctions.getHighlights(profile.id)
                .flatMapCompletable { highlights ->
                    Completable.fromAction {
                        Timber.d("PRELOAD PROFILE: ${profile.id}")
                        this.answerFunctions.saveUserAnswers(profile.id, highlights)
                    }
                            .observeOn(AndroidSchedulers.mainThread())
                            .andThen(Observable
                                    .fromIterable(highlights.answers ?: emptyList())
                                    .flatMapCompletable {
                                        Timber.d("Size: ${highlights.answers.size} ${it.answerId}")
                                        prefetchAnswer(it.answerId, it)
                                    })
                }.onErrorComplete { error ->
                    error.printStackTrace()
                    true
                }
    } else Completable.complete()

    /**
     * Dispatches on the answer type string. Any other value throws inside the flatMapCompletable
     * mapper, which RxJava turns into an error that prefetchProfile's onErrorComplete absorbs.
     */
    private fun prefetchAnswer(answerId: String, answer: Answer): Completable {
        return when (answer.type) {
            "photo" -> prefetchPhoto(answerId, answer.photo!!)
            "video" -> prefetchVideo(answer.video!!)
            else -> throw IllegalArgumentException("Wrong answer type: ${answer.type}")
        }
    }

    /**
     * Loads the best photo size for the thumbnail width, with centre crop, resize and rounded
     * corners, under a tag built from the answer and photo ids.
     */
    private fun prefetchPhoto(answerId: String, photo: AnswerPhoto): Completable {
        // Prefetch photo
        val photoCompletable =
                rxPicassoPrefetch(this.picassoForPhotos
                        .load(pickBestPhoto(photo.sizes.toList(), highlightItemWidth).url)
                        .centerCrop()
                        .resize(highlightItemWidth, highlightItemHeight)
                        .transform(this.roundedCornerTransformation)
                        .noFade()
                        .tag("${AnswersFunctions.createViewTag(answerId, photo.id)}_highlight_thumb"))

        // Prefetch background if needed
        val backgroundCompletable: Completable
        // A background image is prefetched only when the photo has one. It uses the same thumbnail
        // size, is tagged by background id, and goes through the background Picasso instance.
        val background = photo.background
        if (background?.backgroundImage != null) {
            backgroundCompletable = rxPicassoPrefetchImage(
                    this.picassoForBackgroundImages,
                    pickBestBackground(background.backgroundImage.sizes, highlightItemWidth).url,
                    highlightItemWidth,
                    highlightItemHeight,
                    BackgroundTags.tag(background.id),
                    roundedCornerTransformation
            )
        } else {
            backgroundCompletable = Completable.complete()
        }

        // Runs in sequence, so the background starts only after the photo prefetch completes, and
        // a photo failure skips it.
        return photoCompletable.andThen(backgroundCompletable)
    }

    /**
     * Only the screenshot is prefetched, not the video itself; without a screenshot URL, this
     * completes at once.
     */
    private fun prefetchVideo(video: AnswerVideo): Completable {
        return if (video.screenshotUrl != null) {
            rxPicassoPrefetch(this.picassoForPhotos
                    .load(video.screenshotUrl)
                    .resize(highlightItemWidth, highlightItemHeight)
                    .noFade()
                    .centerCrop()
                    .tag(video.screenshotUrl!!)
                    .transform(roundedCornerTransformation))
        } else {
            Completable.complete()
        }
    }
}
