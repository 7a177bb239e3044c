/*
 * Runs a swipeable card stack of profiles inside a fragment and picks which of six layouts the
 * screen shows. The fragment must call onCreate first to build the adapter, then onViewCreated to
 * bind views, set the CardStackLayoutManager and subscribe to users through the BffCallbacks
 * listener; the start, stop, resume and pause hooks attach and detach image preloads, the match
 * receiver and the local action stream. Users arrive through onItemsLoaded, which fills the
 * adapter, jumps past the last seen user and recomputes the layout. Swipes and rewinds become
 * BffActionService calls, and swiping near the end asks the listener for more users. The shared
 * flags loading, canLoadMore and listLoaded decide the layout in updateEmptyState, and a
 * ValueAnimator plays a left and right shake as a swipe hint.
 */
package cool.f3.ui.boomsnackbar

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewStub
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.f2prateek.rx.preferences3.Preference
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.CardStackView
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.Duration
import com.yuyakaido.android.cardstackview.RewindAnimationSetting
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import com.yuyakaido.android.cardstackview.SwipeableMethod
import cool.app.F3ErrorFunctions
import cool.app.FilterRelay
import cool.app.R
import cool.f3.data.answers.pickProfilePhotoImage
import cool.data.bff.BffFriendRequestsSummary
import cool.data.bff.BffFunctions
import cool.f3.data.core.ServerTimeProvider
import cool.f3.data.user.features.UserFeaturesFunctions
import cool.app.db.entities.SpotifyTrack2
import cool.app.db.pojo.BffProfile
import cool.app.db.pojo.Gender
import cool.f3.profile.ProfileProto
import cool.app.receiver.BffMatchReceiver
import cool.f3.service.BffActionService
import cool.app.ui.bff.adapter.BffAdapter
import cool.f3.ui.common.MainNavigator
import cool.f3.ui.widget.Checkbox
import cool.app.utils.StringUtils
import cool.f3.utils.rx.ErrorLogger
import cool.f3.utils.rx.prefetchUrl
import cool.app.vo.Resource
import cool.app.vo.ResourceStatus
import app.ui.binding.FilterDialogBinding
import app.ui.binding.FragmentBffBinding
import app.ui.binding.LikedTotalBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import javax.inject.Named
import kotlin.math.min
import app.blurhash.BlurHashDefaults
import com.trello.rxlifecycle4.components.support.RxFragment
import cool.f3.ui.boomsnackbar.BffGenderFilter as GenderFilterOverlay

/**
 * Serves as the adapter's UserActionListener and the match receiver's Listener. The lateinit
 * fields below are filled by injection after construction, so nothing may read them from the
 * constructor.
 */
class BffController @Inject constructor() : BffAdapter.UserActionListener, BffMatchReceiver.Listener {

    @Inject
    lateinit var navigationController: MainNavigator

    /**
     * Compared against the literal "unseen" in updateEmptyState and canShowCards. While it holds
     * that value the gender prompt is shown and no users are fetched.
     */
    @Inject @Named("alertStateSetGender")
    @JvmSuppressWildcards
    lateinit var alertStateSetGender: Preference<String>

    /**
     * An empty value blocks fetching and selects the no-avatar layout. The adapter also receives
     * this preference.
     */
    @Inject @Named("userAvatarUrl")
    @JvmSuppressWildcards
    lateinit var avatarUrl: Preference<String>

    @Inject
    @JvmSuppressWildcards
    lateinit var bffRequestsSummary: Preference<BffFriendRequestsSummary>

    /**
     * Subtracted from the free and consumable super request counts in canSendSuperRequest.
     */
    @Inject @Named("bffPendingSuperRequestsCount")
    lateinit var bffPendingSuperRequestsCount: FilterRelay<Int>

    @Inject
    @JvmSuppressWildcards
    @Named("userId") lateinit var currentUserId: Preference<String>

    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions

    /**
     * Id of the last swiped profile. onItemsLoaded resumes one card after it, and a rewind moves
     * it back one card or deletes it when the stack returns to position 0.
     */
    @Inject @Named("lastSeenBffUserId")
    @JvmSuppressWildcards
    lateinit var lastSeenBffUserId: Preference<String>

    @Inject
    lateinit var localBroadcastManager: LocalBroadcastManager

    /**
     * Compared with server time in milliseconds. While it is later than now, a right swipe is
     * undone in onCardSwiped.
     */
    @Inject @Named("newBffFriendsBlockedUntil")
    @JvmSuppressWildcards
    lateinit var newBffFriendsBlockedUntil: Preference<Long>

    @Inject @Named("picassoForAvatars")
    lateinit var picassoForAvatars: Picasso

    @Inject @Named("picassoForProfilePhotos")
    lateinit var picassoForProfilePhotos: Picasso

    @Inject @Named("picassoForPhotos")
    lateinit var picassoForPhotos: Picasso

    @Inject
    @JvmSuppressWildcards
    @Named("settingsBffGenderFilter") lateinit var preferredGenderFilter: Preference<String>

    @Inject
    lateinit var resources: Resources

    @Inject @Named("settingsHideMeFromBffGame")
    @JvmSuppressWildcards
    lateinit var settingsHideMeFromBffGame: Preference<Boolean>

    /**
     * Incremented on every swipe by users whose features are not unlocked. The tired popup is
     * requested when it equals exactly 30.
     */
    @Inject @Named("swipeAccumulator")
    lateinit var swipeAccumulator: FilterRelay<Int>

    /**
     * Holds at most one pending MotivatorItem. observeLocalActions consumes it and writes
     * EmptyMotivatorItem back, and getLocalActionIndex reads its current value.
     */
    @Inject
    lateinit var bffLocalActionSubject: io.reactivex.rxjava3.subjects.BehaviorSubject<MotivatorItem>

    /**
     * Checked on each non-empty load. When true, the shake hint runs once and the flag is set to
     * false.
     */
    @Inject
    @Named("shouldShowBffTutorial") lateinit var shouldShowBffTutorial: FilterRelay<Boolean>

    /**
     * Height and width used as target sizes when prefetching profile photos; the adapter also
     * receives both relays.
     */
    @Inject @Named("bffPictureHeight")
    lateinit var bffPictureHeight: FilterRelay<Int>

    @Inject @Named("bffPictureWidth")
    lateinit var bffPictureWidth: FilterRelay<Int>

    /**
     * Together with the consumable count and the pending count, this decides in
     * canSendSuperRequest whether a super request is allowed.
     */
    @Inject @Named("superRequestFreeRemainingCount")
    @JvmSuppressWildcards
    lateinit var superRequestFreeRemainingCount: Preference<Int>

    @Inject @Named("superRequestConsumableRemainingCount")
    @JvmSuppressWildcards
    lateinit var superRequestConsumableRemainingCount: Preference<Int>

    @Inject @Named("superRequestFreeDisabledUntilTime")
    @JvmSuppressWildcards
    lateinit var superRequestFreeDisabledUntilTime: Preference<Long>

    /**
     * One-shot flag read by onSuperRequestClick, which clears it on the first click.
     */
    @Inject
    @JvmSuppressWildcards
    @Named("showSuperRequestExplanatoryPopup") lateinit var showSuperRequestExplanatoryPopup: Preference<Boolean>

    @Inject
    lateinit var timeProvider: ServerTimeProvider

    @Inject
    lateinit var userFeaturesFunctions: UserFeaturesFunctions

    /**
     * Assigned in bindViews during onViewCreated. Reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cardStackView: CardStackView
    private lateinit var addPassImg: ImageView
    private lateinit var tutTextAction: TextView

    private lateinit var bffRewindBtn: View
    private lateinit var lookingForPeopleLayout: View
    private lateinit var setGenderLayout: View
    private lateinit var maleCheckbox: Checkbox
    private lateinit var femaleCheckedText: Checkbox
    private lateinit var noPeopleLayout: View
    private lateinit var noProfilePhotoLayout: View
    private lateinit var bffSwitchedOffLayout: View

    /**
     * Fed by updateCardShown with a photo and an optional MemoryPolicy. observeImagePreloads
     * prefetches each distinct photo id once per subscription.
     */
    private val profilePhotoRequests: io.reactivex.rxjava3.processors.PublishProcessor<Pair<ProfileProto.ProfilePhotoProto, MemoryPolicy?>> =
        io.reactivex.rxjava3.processors.PublishProcessor.create()
    /**
     * Tracks taken from card connections and prefetched by album image in observeImagePreloads.
     */
    private val userRequests: io.reactivex.rxjava3.processors.PublishProcessor<SpotifyTrack2> =
        io.reactivex.rxjava3.processors.PublishProcessor.create()

    /**
     * Set in onViewCreated and cleared in onDestroyView. Error display, lazy popup inflation, the
     * shake step and getCtx all depend on it being non-null.
     */
    private var rootView: View? = null

    /**
     * Lazy so the injected resources are read only on first use, after injection.
     */
    private val bffImageSize: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.bff_spotify_album_image_size)
    }

    /**
     * Source of users, filter, gender and popup data. Every call through it is skipped while it is
     * null.
     */
    private var listener: BffCallbacks? = null
    private var broadcastReceiver: BffMatchReceiver? = null
    /**
     * Built in onCreate and attached to the stack in onViewCreated.
     */
    private var adapter: BffAdapter? = null
    /**
     * Holds the has-more flag from the last successful fetch. When false, loadUsers skips fetching
     * unless forced.
     */
    private var canLoadMore = true

    /**
     * Motivator action waiting for its target card. processPendingAction consumes it when a card
     * appears.
     */
    private var pendingAction: MotivatorItem = MotivatorItem.EmptyMotivatorItem
    /**
     * Passed to the adapter. runPendingAction emits a user id here for photo actions.
     */
    private val tutorialActionSubject: io.reactivex.rxjava3.subjects.PublishSubject<String> =
        io.reactivex.rxjava3.subjects.PublishSubject.create()

    /**
     * True after the first onItemsLoaded. Only then can updateEmptyState fall through to the game
     * layout.
     */
    private var listLoaded: Boolean = false
    /**
     * Set by onSuperRequestConfirmed so the next right swipe goes to sendSuperLike instead of
     * sendLike, then cleared in onCardSwiped.
     */
    private var superLikeSent: Boolean = false
    /**
     * True while a fetch is in progress. It keeps loadUsers from overlapping calls and selects the
     * looking-for-people layout.
     */
    private var loading: Boolean = false
    /**
     * Both overlays are inflated from ViewStubs on first use and reused afterwards.
     */
    private var filterOverlay: GenderFilterOverlay? = null
    private var tiredPopup: TipOverlayController? = null
    /**
     * Saved in the instance state so the rewind button can come back after recreation.
     */
    private var showRewind: Boolean = false

    /**
     * Direction of the shake leg: true for the 0 to 1 leg and false for the 0 to -1 leg.
     */
    private var swipeAnimating: Boolean = true
    /**
     * Animated value at the previous update. Its difference to the current value gives the scroll
     * step in onShakeUpdate.
     */
    private var lastScrollFraction: Float = 0.0f
    /**
     * Set by cancelRewindAnimation and cleared when a shake starts. It stops both the per-frame
     * scrolling and the restart chain in doOnEnd.
     */
    private var animationCancelled: Boolean = false

    /**
     * Runs 0 to 1 and then reverses once, 750 ms each way, so one start is a 1500 ms out-and-back
     * movement.
     */
    private val animator: ValueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
        repeatMode = ValueAnimator.REVERSE
        repeatCount = 1
        duration = 750L
        addUpdateListener(::onShakeUpdate)
    }

    /**
     * doOnStart begins a drag and doOnEnd ends it, restarting once in the other direction after
     * 300 ms. Trace: swipeAnimating starts true; at the first end it flips to false and the values
     * become 0 to -1; at the second end swipeAnimating is false, so the early return stops the
     * chain. Each startShakeAnimation therefore gives one positive and one negative shake.
     */
    init {
        animator.doOnStart {
            if (!animationCancelled) {
                cardStackLayoutManager?.let {
                    // The drag starts at 30% of the stack height, for example 180 px on a 600 px
                    // tall stack.
                    it.startDrag(cardStackView.height * 0.3f)
                }
            }
        }

        animator.doOnEnd {
            cardStackLayoutManager?.endDrag()
            if (animationCancelled || !swipeAnimating) {
                return@doOnEnd
            }

            swipeAnimating = swipeAnimating.not()
            if (swipeAnimating) {
                animator.setFloatValues(0.0f, 1.0f)
            } else {
                animator.setFloatValues(0.0f, -1.0f)
            }

            animator.startDelay = 300
            animationCancelled = false
            animator.start()
        }
    }

    /**
     * Must run before onViewCreated, which attaches this adapter to the stack. The adapter reports
     * clicks back through this controller.
     */
    fun onCreate(fragment: RxFragment) {
        val inflater = LayoutInflater.from(fragment.context)

        this.adapter = BffAdapter(
            inflater,
            tutorialActionSubject,
            picassoForAvatars,
            picassoForProfilePhotos,
            picassoForPhotos,
            bffPictureWidth,
            bffPictureHeight,
            avatarUrl,
            this
        )
    }

    /**
     * Once rootView is cleared, getCtx returns null, so swipes no longer enqueue BffActionService
     * work. The filter overlay is dropped because it was inflated into this view.
     */
    fun onDestroyView() {
        this.listLoaded = false
        this.filterOverlay = null
        this.rootView = null
        this.cardStackView.adapter = null
    }

    fun setListener(listener: BffCallbacks?) {
        this.listener = listener
    }

    /**
     * Also clears loading, so loadUsers can fetch again after resume even if a previous fetch
     * never reported back.
     */
    fun onPause() {
        this.broadcastReceiver?.unregister(localBroadcastManager)
        // Reset on every pause so a fresh fetch is allowed on return even after the server
        // reported no more users.
        this.canLoadMore = true
        this.loading = false
        // Stops any running shake, closes the filter overlay without applying it, and hides the
        // tired popup.
        cancelRewindAnimation()
        dismissFilterOverlay(false)
        tiredPopup?.hide()
    }

    /**
     * A new receiver is created on each resume and unregistered in onPause. The local action
     * stream is bound to the fragment lifecycle.
     */
    fun onResume(fragment: RxFragment) {
        BffMatchReceiver(this).also {
            it.register(localBroadcastManager)
            this.broadcastReceiver = it
        }
        observeLocalActions(fragment)
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(STATE_SHOW_REWIND, showRewind)
    }

    /**
     * Preload streams are bound to the fragment lifecycle. onStop cancels the Picasso requests for
     * the current preload window.
     */
    fun onStart(fragment: RxFragment) {
        observeImagePreloads(fragment)
    }

    fun onStop() {
        cancelPreloadedPhotos()
    }

    /**
     * Order matters: bindViews must run before the listeners and the layout manager use the views,
     * and the adapter must already exist from onCreate. observeUsers is registered last, so the
     * first delivery finds the stack set up.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun onViewCreated(binding: FragmentBffBinding) {
        rootView = binding.root
        bindViews(binding)
        binding.btnBffRewind.setOnClickListener { onRewindClicked() }
        binding.btnAddPhoto.setOnClickListener { onAddPhotoClicked() }
        binding.btnSwitchOnBff.setOnClickListener { switchOnBff() }
        binding.checkboxMale.setOnClickListener { selectMaleGender() }
        binding.checkboxFemale.setOnClickListener { selectFemaleGender() }
        binding.btnDone.setOnClickListener { submitGender() }
        binding.btnBffFilter.setOnClickListener { showFilterOverlay() }
        cardStackView.layoutManager = CardStackLayoutManager(
            binding.root.context,
            object : CardStackListener {
                // Card is being dragged
                override fun onCardDragging(direction: Direction, ratio: Float, isLike: Boolean) {
                    addPassImg.visibility = View.VISIBLE
                    tutTextAction.visibility = if (isLike) View.VISIBLE else View.GONE
                    // Only Left and Right change the icon and text; any other direction keeps the
                    // previous ones. The text shows only while isLike is true.
                    if (direction == Direction.Left) {
                        addPassImg.setImageResource(R.drawable.ic_bff_pass)
                        tutTextAction.setText(R.string.skip)
                    } else if (direction == Direction.Right) {
                        addPassImg.setImageResource(R.drawable.ic_bff_add)
                        tutTextAction.setText(R.string.like)
                    }

                    // With isLike, alpha is boosted 1.5 times and scale is capped at 1: ratio 0.4
                    // gives alpha 0.6 and scale 0.8. Otherwise ratio 0.4 gives alpha 0.4 and scale
                    // 0.8, and ratio 1 gives scale 1.4 with no cap.
                    var alpha: Float = ratio
                    var scale: Float = ratio
                    if (isLike) {
                        alpha *= 1.5f
                        scale = min(1.0f, scale + 0.4f)
                    } else {
                        scale += 0.4f
                    }

                    addPassImg.alpha = alpha
                    addPassImg.scaleX = scale
                    addPassImg.scaleY = scale

                    tutTextAction.alpha = alpha
                    tutTextAction.scaleX = scale
                    tutTextAction.scaleY = scale
                }

                // Card appeared on top of the stack
                override fun onCardAppeared(view: View?, position: Int) {
                    // Preloads photos from this position onward, then runs any motivator action
                    // aimed at this card.
                    updateCardShown(position)
                    processPendingAction(position)
                }

                // Drag was canceled
                override fun onCardCanceled() {
                    addPassImg.visibility = View.GONE
                }

                // Card was swiped away
                override fun onCardSwiped(direction: Direction, position: Int) {
                    addPassImg.visibility = View.GONE
                    // A right swipe during the block window is undone on a later frame via post,
                    // and the blocked screen opens. The early return skips counting, the like
                    // request and paging.
                    if (direction == Direction.Right && newBffFriendsBlockedUntil.get() > timeProvider.getServerTimeMillis()) {
                        cardStackView.post {
                            this@BffController.rewind(direction)
                            navigationController.showNewFriendsBlocked()
                        }
                        return
                    }

                    // The popup is requested only when the count equals 30, so later swipes do not
                    // request it again through this check.
                    if (!userFeaturesFunctions.isUnlocked()) {
                        swipeAccumulator.set(swipeAccumulator.value + 1)
                        if (swipeAccumulator.value == 30) {
                            onTiredOfSwiping()
                        }
                    }

                    when (direction) {
                        // A pass records the user as last seen, queues the pass and offers a
                        // rewind. A like instead hides the rewind button.
                        Direction.Left -> adapter?.items?.also { items ->
                            val item = items[position]
                            lastSeenBffUserId.set(item.profile.id)
                            this@BffController.passUser(item.profile.id)
                            showRewindButton()
                        }
                        Direction.Right -> adapter?.items?.also { items ->
                            val item = items[position]
                            lastSeenBffUserId.set(item.profile.id)
                            if (superLikeSent) {
                                superLikeSent = false
                                this@BffController.sendSuperLike(item.profile.id, item.isPrivate)
                            } else {
                                this@BffController.sendLike(item.profile.id, item.isPrivate)
                            }
                            hideRewindButton()
                        }
                        else -> {}
                    }

                    // Paging starts near the end: with 25 items, swiping position 16 calls
                    // loadUsers because 16 > 15. loadUsers applies its own guards.
                    val itemsAmount = adapter?.itemCount ?: 0
                    if (position > itemsAmount - 10) {
                        loadUsers()
                    }

                    // When the last card is swiped and no more pages exist, the no-people layout
                    // shows directly.
                    if (position == itemsAmount - 1 && !canLoadMore) {
                        onNoPeopleAvailable()
                    }
                }

                // Card disappeared from the stack
                override fun onCardDisappeared(view: View?, position: Int) {
                }

                // Card was rewound
                override fun onCardRewound() {
                    (cardStackView.layoutManager as? CardStackLayoutManager)?.topPosition?.also { position ->
                        adapter?.items?.get(position)?.also { item ->
                            this@BffController.sendUnlike(item.profile.id)
                        }
                        // topPosition is now the restored card, whose user was passed to
                        // sendUnlike above. The last seen id moves to the card before it, or is
                        // deleted at position 0 so the next load starts from the first card.
                        if (position == 0) {
                            lastSeenBffUserId.delete()
                        } else {
                            adapter?.items?.get(position - 1)?.also { item ->
                                lastSeenBffUserId.set(item.profile.id)
                            }
                        }

                        // Restoring the last card means the stack is no longer exhausted, so the
                        // layout is recomputed.
                        val itemCount = adapter?.itemCount
                        if (itemCount != null && position == itemCount - 1) {
                            updateEmptyState()
                        }
                    }
                }
            }
        ).apply {
            setSwipeableMethod(SwipeableMethod.None)
            setVisibleCount(3)
            setTranslationInterval(0.0f)
            setCanScrollVertical(false)
        }
        cardStackView.adapter = adapter

        // Runs before any items arrive, so the gender, switched-off or avatar layouts appear at
        // once.
        updateEmptyState()

        binding.viewTouchStealer.setOnTouchListener(::onCardTouch)

        // Users are delivered repeatedly through onItemsUpdated for as long as the listener keeps
        // the observer.
        listener?.observeUsers(::onItemsUpdated)
    }

    override fun onAvatarClick(userId: String, type: Int) {
        navigationController.openUserProfile(userId, type)
    }

    /**
     * Handled here only while the explanatory flag is set: the flag is cleared, capture opens, and
     * true is returned. Every later click returns false.
     */
    override fun onSuperRequestClick(
        userId: String,
        chatId: String?,
        userAvatarUrl: String?,
        zodiacSign: Int
    ): Boolean {
        if (showSuperRequestExplanatoryPopup.get()) {
            showSuperRequestExplanatoryPopup.set(false)
            navigationController.openCaptureQuestion(userId, chatId, userAvatarUrl, zodiacSign)

            return true
        }

        return false
    }

    /**
     * Both pools minus pending requests must stay above zero. For example, free 1, consumable 0
     * and pending 1 gives 0, so the plus screen opens and false is returned. Unlocked users get
     * the plus-only variant and others get the trial.
     */
    override fun canSendSuperRequest(userId: String?): Boolean {
        val freeCount = superRequestFreeRemainingCount.get()
        val consumableCount = superRequestConsumableRemainingCount.get()
        val pendingCount = bffPendingSuperRequestsCount.value
        if (freeCount + consumableCount - pendingCount > 0) {
            return true
        }

        if (userFeaturesFunctions.isUnlocked()) {
            navigationController.openPlusTrial(plusOnly = true, userId = userId)
        } else {
            navigationController.openPlusTrial(showTrial = true, userId = userId)
        }

        return false
    }

    /**
     * superLikeSent must be set before the swipe, so onCardSwiped sends the right swipe to
     * sendSuperLike.
     */
    override fun onSuperRequestConfirmed(userId: String, chatCreated: Boolean) {
        superLikeSent = true
        animateSwipeRight()
    }

    /**
     * Matches that already created a chat are ignored. For any other match, a copy of the stored
     * requests summary with isDirty set is written back.
     */
    override fun onBffMatch(userId: String, userAvatarUrl: String?, chatCreated: Boolean) {
        if (chatCreated) {
            return
        }

        bffRequestsSummary.set(
            bffRequestsSummary.get().copy(
                isDirty = true
            )
        )
    }

    /**
     * Returns the photo index only while the current subject value is a user action for this user;
     * otherwise it returns 0.
     */
    override fun getLocalActionIndex(userId: String): Int {
        val action = bffLocalActionSubject.value
        if (action is MotivatorItem.UserMotivatorItem && userId == action.getUserId()) {
            return action.getPhotoIndex()
        }
        return 0
    }

    /**
     * Past the first card, the button shows at once. At position 0 only the flag is restored, and
     * processPendingAction shows the button when a card at a non-zero position appears. A null
     * layout manager is not equal to 0, so it also shows the button.
     */
    fun onViewStateRestored(savedInstanceState: Bundle?) {
        if (savedInstanceState?.getBoolean(STATE_SHOW_REWIND) == true) {
            if ((cardStackView.layoutManager as? CardStackLayoutManager)?.topPosition != 0) {
                showRewindButton()
            } else {
                showRewind = true
            }
        }
    }

    /**
     * On ACTION_DOWN the shake stops, and the return value tells whether an open filter overlay
     * was closed, so that tap is consumed only when it dismisses the overlay. Every other event
     * returns false.
     */
    private fun onCardTouch(view: View, event: MotionEvent): Boolean {
        return if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            cancelRewindAnimation(true)
            dismissFilterOverlay(false)
        } else {
            false
        }
    }

    private fun bindViews(binding: FragmentBffBinding) {
        cardStackView = binding.cardStackView
        lookingForPeopleLayout = binding.layoutBffLookingForPeople
        bffSwitchedOffLayout = binding.layoutBffSwitchedOff
        noPeopleLayout = binding.layoutBffNoPeople
        noProfilePhotoLayout = binding.layoutBffNoProfilePhoto
        addPassImg = binding.imgAddPass
        bffRewindBtn = binding.btnBffRewind
        setGenderLayout = binding.layoutSetGender
        maleCheckbox = binding.checkboxMale
        femaleCheckedText = binding.checkboxFemale
        tutTextAction = binding.textTutorialAction
    }

    private fun onItemsUpdated(items: List<BffProfile>) {
        onItemsLoaded(items)
    }

    /**
     * Finds the resume point. Given items [a, b, c] with last seen b, the start is 2. An id that
     * is not found gives -1 + 1 = 0, so the stack restarts. If the last seen user is the final
     * item, the start equals the size.
     */
    private fun onItemsLoaded(items: List<BffProfile>) {
        // Continue right after the last seen user
        val startPosition = if (lastSeenBffUserId.get().isNotBlank()) {
            items.indexOfFirst { it.profile.id == lastSeenBffUserId.get() } + 1
        } else {
            0
        }

        // Asks for more users when the list is empty or has already been fully seen, provided
        // setup allows showing cards.
        if ((items.isEmpty() || startPosition == items.size) && canLoadMore && canShowCards()) {
            loadUsers()
        }

        // Both values are read before updateItems changes the adapter.
        val previousCount = adapter?.itemCount ?: 0
        val topPosition = (cardStackView.layoutManager as? CardStackLayoutManager)?.topPosition ?: 0
        adapter?.updateItems(items)
        // The stack is only moved on the first fill or when the resume point differs from the
        // value topPosition had before updateItems. A start of 0 needs no move.
        if ((previousCount == 0 || startPosition != topPosition) && startPosition != 0) {
            cardStackView.scrollToPosition(startPosition)
        }

        // The tutorial shake runs only on a non-empty list with setup complete, and only once
        // because the flag is cleared.
        if (items.isNotEmpty() && shouldShowBffTutorial.value && canShowCards()) {
            shouldShowBffTutorial.set(false)
            startShakeAnimation()
        }

        listLoaded = true
        updateEmptyState()
    }

    /**
     * Updates the emptyState
     */
    private fun updateEmptyState() {
        // Branches are checked in order, so setup problems outrank list states: gender prompt,
        // switched off, no avatar, then no people when idle with no more pages and nothing left,
        // then looking for people while fetching with nothing left, then the game once a list has
        // loaded. When nothing matches, such as loading with cards left before listLoaded, the
        // visible layout stays as it is.
        when {
            alertStateSetGender.get() == "unseen" -> {
                showState(BffState.SET_GENDER)
            }
            settingsHideMeFromBffGame.get() -> {
                showState(BffState.BFF_SWITCHED_OFF)
            }
            avatarUrl.get().isEmpty() -> {
                showState(BffState.NO_AVATAR)
            }
            !loading && !canLoadMore && adapter?.itemCount == 0 -> {
                onNoPeopleAvailable()
            }
            // topPosition equal to itemCount means every card has been swiped.
            !loading && !canLoadMore && cardStackLayoutManager?.topPosition == adapter?.itemCount -> {
                onNoPeopleAvailable()
            }
            loading && adapter?.itemCount == 0 -> {
                showState(BffState.LOOKING_FOR_PEOPLE)
            }
            loading && cardStackLayoutManager?.topPosition == adapter?.itemCount -> {
                showState(BffState.LOOKING_FOR_PEOPLE)
            }
            listLoaded -> {
                showState(BffState.BFF_GAME)
            }
        }
    }

    private fun onNoPeopleAvailable() {
        showState(BffState.NO_PEOPLE)
    }

    /**
     * Shows the layout of the given state and hides the others
     */
    private fun showState(state: BffState) {
        cardStackView.visibility = if (state == BffState.BFF_GAME) View.VISIBLE else View.GONE
        noPeopleLayout.visibility = if (state == BffState.NO_PEOPLE) View.VISIBLE else View.GONE
        noProfilePhotoLayout.visibility = if (state == BffState.NO_AVATAR) View.VISIBLE else View.GONE
        bffSwitchedOffLayout.visibility = if (state == BffState.BFF_SWITCHED_OFF) View.VISIBLE else View.GONE
        lookingForPeopleLayout.visibility = if (state == BffState.LOOKING_FOR_PEOPLE) View.VISIBLE else View.GONE
        setGenderLayout.visibility = if (state == BffState.SET_GENDER) View.VISIBLE else View.GONE
    }

    /**
     * Null only while no layout manager is set. The nullable cast throws if a layout manager of
     * another type is set.
     */
    private val cardStackLayoutManager: CardStackLayoutManager?
        get() = cardStackView.layoutManager as CardStackLayoutManager?

    private fun updateCardShown(position: Int) {
        val items = adapter?.items

        if (items != null && position < items.size) {

            // The window spans CARDS_TO_PRELOAD cards from position: at position 4 with 7 items it
            // covers 4 to 6. The first three cards get all their photos with the default policy;
            // the rest get only their first photo with NO_STORE, which keeps it out of Picasso's
            // memory cache.
            val max = min(position + CARDS_TO_PRELOAD, items.size)
            for (item in position until max) {
                val user = items[item]

                user.profile.photos.photosList
                    .takeUnless { it.isEmpty() }
                    ?.also { photos ->
                        // All photos of the first 3 cards are requested in advance so they show immediately
                        if (item - position < 3) {
                            photos.forEach { photo ->
                                profilePhotoRequests.onNext(Pair(photo, null))
                            }
                        } else {
                            profilePhotoRequests.onNext(Pair(photos[0], MemoryPolicy.NO_STORE))
                        }

                        // Tracks are queued only for cards that have at least one photo, because
                        // this runs inside the non-empty branch.
                        if (user.connection != null) {
                            userRequests.onNext(user.connection)
                        }
                    }
            }
        }
    }

    /**
     * forceRefresh bypasses only canLoadMore. A fetch in progress or incomplete setup still
     * returns early. loading is set before fetchUsers, so a repeated call is rejected.
     */
    private fun loadUsers(forceRefresh: Boolean = false) {
        if (loading || (!canLoadMore && !forceRefresh) || !canShowCards()) {
            return
        }

        loading = true
        listener?.fetchUsers(forceRefresh, ::onUsersLoaded)
    }

    /**
     * showRewind is set at once for state saving, while the visibility change is posted to the
     * view's queue.
     */
    private fun showRewindButton() {
        showRewind = true
        bffRewindBtn.post {
            bffRewindBtn.visibility = View.VISIBLE
        }
    }

    /**
     * LOADING keeps loading true, and SUCCESS or ERROR clears it before the layout is recomputed.
     * On SUCCESS, data is the has-more flag and must be non-null, or the !! throws.
     */
    private fun onUsersLoaded(data: Resource<Boolean>) {
        loading = data.status == ResourceStatus.LOADING
        when (data.status) {
            ResourceStatus.SUCCESS -> {
                canLoadMore = data.data!!
                updateEmptyState()
            }
            ResourceStatus.ERROR -> {
                updateEmptyState()
                rootView?.let {
                    data.throwable?.also { throwable ->
                        f3ErrorFunctions.showError(it, throwable)
                    }
                }
            }
            else -> {}
        }
    }

    private fun onAddPhotoClicked() {
        navigationController.openEditProfile(currentUserId.get(), true)
    }

    private fun onRewindClicked() {
        rewindCard()
    }

    /**
     * The rewind triggers onCardRewound, which queues the unlike and moves the last seen id back.
     */
    private fun rewindCard() {
        hideRewindButton()
        rewind()
    }

    private fun hideRewindButton() {
        showRewind = false
        bffRewindBtn.visibility = View.GONE
    }

    /**
     * The popup is built in onTiredPopupResult when the listener delivers its data.
     */
    private fun onTiredOfSwiping() {
        listener?.observeTiredPopup(::onTiredPopupResult)
    }

    /**
     * Left is the default for button rewinds. A blocked right swipe passes Right instead.
     */
    private fun rewind(initialDirection: Direction = Direction.Left) {
        val setting = RewindAnimationSetting.Builder()
            .setDirection(initialDirection)
            .setDuration(Duration.Normal.duration)
            .setInterpolator(DecelerateInterpolator())
            .build()
        (cardStackView.layoutManager as? CardStackLayoutManager)?.setRewindAnimationSetting(setting)
        cardStackView.rewind()
    }

    /**
     * Matches the first three branches of updateEmptyState. loadUsers refuses to fetch unless all
     * three hold.
     */
    private fun canShowCards(): Boolean =
        avatarUrl.get().isNotEmpty() && alertStateSetGender.get() != "unseen" && !settingsHideMeFromBffGame.get()

    /**
     * The two checkboxes act as a pair: selecting one unchecks the other.
     */
    private fun selectFemaleGender() {
        maleCheckbox.isChecked = false
        femaleCheckedText.isChecked = true
    }

    private fun selectMaleGender() {
        maleCheckbox.isChecked = true
        femaleCheckedText.isChecked = false
    }

    /**
     * Falls back to UNKNOWN when neither box is checked.
     */
    private fun submitGender() {
        val gender = when {
            maleCheckbox.isChecked -> Gender.MALE
            femaleCheckedText.isChecked -> Gender.FEMALE
            else -> Gender.UNKNOWN
        }

        setGender(gender)
    }

    private fun setGender(gender: Gender) {
        listener?.observeSetGender(gender, ::onSetGenderResult)
    }

    /**
     * loadUsers sets loading before updateEmptyState reads it, so the looking-for-people layout
     * can replace the gender prompt.
     */
    private fun onSetGenderResult(data: Resource<Unit>) {
        when (data.status) {
            ResourceStatus.SUCCESS -> {
                if (canShowCards()) {
                    loadUsers()
                }

                updateEmptyState()
            }
            ResourceStatus.ERROR -> data.throwable?.also { throwable ->
                rootView?.let {
                    f3ErrorFunctions.showError(it, throwable)
                }
            }
            else -> {}
        }
    }

    private fun switchOnBff() {
        listener?.switchOnBffGame(::onSwitchOnBffResult)
    }

    /**
     * Same flow as the gender result: fetch first, then recompute the layout. Errors go to
     * rootView only while the view exists.
     */
    private fun onSwitchOnBffResult(data: Resource<Unit>) {
        when (data.status) {
            ResourceStatus.SUCCESS -> {
                if (canShowCards()) {
                    loadUsers()
                }

                updateEmptyState()
            }
            ResourceStatus.ERROR -> rootView?.let {
                data.throwable?.also { throwable ->
                    f3ErrorFunctions.showError(it, throwable)
                }
            }
            else -> {}
        }
    }

    /**
     * The setting is stored on the layout manager before swipe() runs. The resulting swipe then
     * goes through onCardSwiped like any other swipe.
     */
    private fun animateSwipeLeft() {
        val setting = SwipeAnimationSetting.Builder()
            .setDirection(Direction.Left)
            .setDuration(Duration.Slow.duration)
            .setInterpolator(DecelerateInterpolator())
            .build()

        cardStackView.layoutManager
            .let { it as? CardStackLayoutManager }
            ?.setSwipeAnimationSetting(setting)

        cardStackView.swipe()
    }

    private fun animateSwipeRight() {
        val setting = SwipeAnimationSetting.Builder()
            .setDirection(Direction.Right)
            .setDuration(Duration.Slow.duration)
            .setInterpolator(DecelerateInterpolator())
            .build()

        cardStackView.layoutManager
            .let { it as? CardStackLayoutManager }
            ?.setSwipeAnimationSetting(setting)

        cardStackView.swipe()
    }

    /**
     * Cancels by tag every photo in the window starting at topPosition, using the same key given
     * to prefetchUrl. A value of -1 means no layout manager is set.
     */
    private fun cancelPreloadedPhotos() {
        val position = (cardStackView.layoutManager as? CardStackLayoutManager)?.topPosition ?: -1
        val items = adapter?.items

        if (items != null && position != -1 && position < items.size) {
            val max = min(position + CARDS_TO_PRELOAD, items.size)
            for (item in position until max) {
                items[item].profile.photos.photosList.forEach { photo ->
                    picassoForProfilePhotos.cancelTag(BffFunctions.CacheKeys.bffPhotoKey(photo.id))
                }
            }
        }
    }

    /**
     * Resets the direction, the fraction and the cancel flag so an earlier cancelled run cannot
     * block this one, then waits 1 s before the first leg.
     */
    private fun startShakeAnimation() {
        val animator = animator
        swipeAnimating = true
        animator.setFloatValues(0.0f, 1.0f)
        lastScrollFraction = 0.0f
        animator.startDelay = 1000L
        animationCancelled = false
        animator.start()
    }

    /**
     * Scrolls by the negative change in fraction times half the root width. With width 1000 and
     * the fraction moving from 0.2 to 0.3, dx = (0.2 - 0.3) * 500 = -50, so scrollBy(-50, 0) is
     * called.
     */
    private fun onShakeUpdate(animator: ValueAnimator) {
        if (animationCancelled) {
            return
        }

        // If isIdle() is false the shake is cancelled rather than scrolling the stack.
        if (!cardStackView.layoutManager.let { it as CardStackLayoutManager }.isIdle()) {
            cancelRewindAnimation()
            return
        }

        rootView?.also { root ->
            val fraction = animator.animatedValue as Float
            val dx = ((lastScrollFraction - fraction) * (root.width / 2.0f)).toInt()

            lastScrollFraction = fraction

            cardStackView.scrollBy(dx, 0)
        }
    }

    /**
     * The flag is set before cancel(), so the doOnEnd that cancel() triggers ends the drag without
     * restarting.
     */
    private fun cancelRewindAnimation(forceHide: Boolean = false) {
        animationCancelled = true
        if (animator.isRunning) {
            cardStackLayoutManager?.endDrag()
            animator.cancel()
        }
    }

    /**
     * The popup is inflated from its ViewStub on first use and kept in tiredPopup, because the
     * stub is replaced by its layout after the first inflate.
     */
    private fun onTiredPopupResult(data: Pair<Int, String>) {
        val popup = (tiredPopup ?: rootView?.let {
            val stub = it.findViewById<ViewStub>(R.id.stub_tired_of_swiping_popup)
            val binding = LikedTotalBinding.bind(stub!!.inflate())
            TipOverlayController(binding) { navigationController.openFriends() }
        })

        tiredPopup = popup
        popup?.showBlurHash(data.first, data.second)
    }

    /**
     * Stops the shake first. The overlay's own close callback applies the selection through
     * dismissFilterOverlay(true).
     */
    private fun showFilterOverlay() {
        cancelRewindAnimation(true)
        val overlay = (filterOverlay ?: rootView?.let {
            val stub = it.findViewById<ViewStub>(R.id.stub_filter_overlay)
            val binding = FilterDialogBinding.bind(stub!!.inflate())
            GenderFilterOverlay(binding, preferredGenderFilter) { dismissFilterOverlay(true) }
        })

        filterOverlay = overlay
        overlay?.isOpen = true
    }

    /**
     * Returns true only when an open overlay was closed. With pickSelection, a non-null
     * changedGender is sent to applyFilter; a touch or a pause passes false and closes without
     * applying.
     */
    private fun dismissFilterOverlay(pickSelection: Boolean): Boolean {
        return filterOverlay
            ?.takeIf { it.isOpen }
            ?.also {
                it.isOpen = false

                if (pickSelection) {
                    it.changedGender?.also { gender -> listener?.applyFilter(gender, ::onFilterResult) }
                }
            } != null
    }

    /**
     * forceRefresh lets the fetch run even after the server reported no more users.
     */
    private fun onFilterResult(data: Resource<Unit>) {
        when (data.status) {
            ResourceStatus.SUCCESS -> {
                loadUsers(true)
                hideRewindButton()
            }
            ResourceStatus.ERROR -> rootView?.let {
                data.throwable?.also { throwable ->
                    f3ErrorFunctions.showError(it, throwable)
                }
            }
            else -> {}
        }
    }

    /**
     * The subject is reset to EmptyMotivatorItem before handling, so the filter drops that
     * emission and each action is handled once. Any action that is not a UserMotivatorItem is
     * cleared and dropped.
     */
    @SuppressLint("CheckResult")
    private fun observeLocalActions(fragment: RxFragment) {
        bffLocalActionSubject
            .compose(fragment.bindToLifecycle())
            .filter { it != MotivatorItem.EmptyMotivatorItem }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapCompletable { action ->
                Completable.fromAction {
                    bffLocalActionSubject.onNext(MotivatorItem.EmptyMotivatorItem)
                    if (action is MotivatorItem.UserMotivatorItem) {
                        val items = adapter?.items
                        // With no items yet, the action waits in pendingAction until a card
                        // appears. If the target user is already the card topPosition reports, it runs
                        // right away.
                        if (!items.isNullOrEmpty()) {
                            // Uses the last occurrence if a user appears more than once, matching
                            // processPendingAction.
                            val index = items.indexOfLast { it.profile.id == action.getUserId() }
                            val layoutManager = cardStackView.layoutManager as? CardStackLayoutManager
                            pendingAction = action
                            if (layoutManager != null && index == layoutManager.topPosition) {
                                processPendingAction(layoutManager.topPosition)
                            }
                        } else {
                            pendingAction = action
                        }
                    }
                }
            }
            .subscribe({}, ErrorLogger)
    }

    /**
     * Both streams buffer on backpressure and prefetch each distinct id once while subscribed, and
     * prefetches can run concurrently. A photo with no image from pickProfilePhotoImage completes
     * at once. Because of distinct, a photo first requested with NO_STORE is not requested again
     * when it moves into the first three cards.
     */
    @SuppressLint("CheckResult")
    private fun observeImagePreloads(fragment: RxFragment) {
        profilePhotoRequests
            .compose(fragment.bindToLifecycle())
            .onBackpressureBuffer()
            .distinct { it.first.id }
            .flatMapCompletable { pair ->
                pickProfilePhotoImage(pair.first, bffPictureWidth.value)?.let { image ->
                    prefetchUrl(
                        picassoForProfilePhotos,
                        image.url,
                        bffPictureWidth.value,
                        bffPictureHeight.value,
                        BffFunctions.CacheKeys.bffPhotoKey(pair.first.id),
                        memoryPolicy = pair.second
                    )
                } ?: Completable.complete()
            }
            .subscribe({}, ErrorLogger)

        userRequests
            .compose(fragment.bindToLifecycle())
            .onBackpressureBuffer()
            .distinct { it.id }
            .flatMapCompletable { track ->
                prefetchUrl(
                    picassoForPhotos,
                    StringUtils.normalizeUrl(track.albumImage),
                    bffImageSize,
                    bffImageSize,
                    BffFunctions.CacheKeys.bffSpotifyTrackKey(track.id),
                    BlurHashDefaults.defaultSize
                )
            }
            .subscribe({}, ErrorLogger)
    }

    /**
     * Also restores the rewind button from saved state once a card past position 0 appears. The
     * pending action is cleared whenever items exist, even if it targets another card, and runs
     * only when its user is exactly at this position, after 200 ms.
     */
    private fun processPendingAction(position: Int) {
        if (showRewind && position != 0) {
            showRewindButton()
        }

        val action = pendingAction
        val items = adapter?.items
        if (action is MotivatorItem.UserMotivatorItem && items != null) {
            pendingAction = MotivatorItem.EmptyMotivatorItem

            val index = items.indexOfLast { it.profile.id == action.getUserId() }

            if (index == position) {
                cardStackView.postDelayed({
                    runPendingAction(action)
                }, 200)
            }
        }
    }

    /**
     * AvatarMotivatorItem swipes right, HiddenAvatarMotivatorItem swipes left, and
     * PhotoMotivatorItem emits the user id to the adapter; any other subtype does nothing.
     */
    private fun runPendingAction(action: MotivatorItem) {
        when (action) {
            is MotivatorItem.AvatarMotivatorItem -> {
                animateSwipeRight()
            }
            is MotivatorItem.HiddenAvatarMotivatorItem -> {
                animateSwipeLeft()
            }
            is MotivatorItem.PhotoMotivatorItem -> {
                tutorialActionSubject.onNext(action.getUserId())
            }
            else -> {}
        }
    }

    /**
     * Each queue call goes through getCtx, so nothing is queued without a view. Likes use
     * enqueueFetch, passes enqueueRemove, rewinds enqueueHide and super likes enqueueRefresh.
     */
    private fun sendLike(userId: String, liked: Boolean) {
        getCtx()?.also {
            BffActionService.enqueueFetch(it, userId, liked)
        }
    }

    private fun passUser(userId: String) {
        getCtx()?.also {
            BffActionService.enqueueRemove(it, userId)
        }
    }

    private fun sendUnlike(userId: String) {
        getCtx()?.also {
            BffActionService.enqueueHide(it, userId)
        }
    }

    private fun sendSuperLike(userId: String, liked: Boolean) {
        getCtx()?.also {
            BffActionService.enqueueRefresh(it, userId, liked)
        }
    }

    /**
     * Null once onDestroyView has run, so the BffActionService calls below are skipped silently.
     */
    private fun getCtx(): Context? {
        return rootView?.context
    }

    /**
     * Each call takes an observer that receives the results. This controller never uses the
     * returned LiveData.
     */
    interface BffCallbacks {
        fun fetchUsers(
            forceRefresh: Boolean,
            observer: Observer<Resource<Boolean>>
        ): LiveData<Resource<Boolean>>

        fun observeUsers(observer: Observer<List<BffProfile>>): LiveData<List<BffProfile>>

        fun applyFilter(
            gender: GenderFilterOverlay.FilterGender,
            observer: Observer<Resource<Unit>>
        ): LiveData<Resource<Unit>>

        fun observeSetGender(gender: Gender, observer: Observer<Resource<Unit>>): LiveData<Resource<Unit>>
        fun switchOnBffGame(observer: Observer<Resource<Unit>>): LiveData<Resource<Unit>>
        fun observeTiredPopup(observer: Observer<Pair<Int, String>>): LiveData<Pair<Int, String>>
    }

    /**
     * Each value maps to exactly one layout in showState.
     */
    private enum class BffState {
        BFF_GAME, NO_PEOPLE, BFF_SWITCHED_OFF, LOOKING_FOR_PEOPLE, SET_GENDER, NO_AVATAR
    }

    companion object {
        /**
         * Size of the preload window shared by updateCardShown and cancelPreloadedPhotos.
         * STATE_SHOW_REWIND is the bundle key for showRewind.
         */
        private const val CARDS_TO_PRELOAD = 6
        private const val STATE_SHOW_REWIND = "state_show_rewind"
    }
}
