/*
 * Shows another user's profile as a grid, fed by the view model's profile LiveData, and turns the
 * visitor's choices into motivator items on the shared bffLocalActionSubject. Creation arguments
 * fix the mode: normal, unlock (with a hidden user id) or chat. These modes decide which buttons
 * appear and which ids the emitted items carry. Setup follows the lifecycle: onCreate reads
 * arguments, onViewCreated wires the list and buttons, and onStart starts observing the profile.
 * onResume listens for reports, onPause disposes that listener and pauses audio, and onStop drops
 * the observer and cancels photo loads. The isActive flag, set by the play and pause callbacks,
 * decides whether a freshly loaded song autoplays.
 */
package cool.f3.ui.bff.profile

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.crazylegend.viewbinding.viewBinding
import com.f2prateek.rx.preferences3.Preference
import com.google.common.base.Optional
import cool.app.ErrorCode
import cool.app.F3ErrorFunctions
import cool.app.R
import cool.data.bff.BffFunctions
import app.ui.binding.BffListBinding as FragmentBffProfileBinding
import cool.app.db.entities.InterestGroup2 as InterestGroup
import cool.app.db.entities.SpotifyTrack2
import cool.f3.ui.boomsnackbar.MotivatorItem
import cool.f3.ui.bff.profile.adapter.BffProfileAdapter
import cool.f3.ui.bff.profile.common.BaseProfileFragment
import cool.f3.ui.bff.profile.common.BffProfileModel
import cool.f3.ui.profile.common.GridSpacingItemDecoration
import cool.f3.ui.report.ReportAction
import cool.app.ui.zodiac.AstrologicalCompatibilityDialog
import cool.app.utils.executePendingIfSafe
import cool.app.utils.findFragmentManager
import cool.app.utils.StringUtils
import cool.f3.utils.rx.ErrorLogger
import cool.app.vo.ResourceStatus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import retrofit2.HttpException
import javax.inject.Inject
import javax.inject.Named

/**
 * Receives adapter callbacks for interests, playback, zodiac and page changes, and pushes model
 * updates back through profileAdapter.
 */
class BffProfileFragment : BaseProfileFragment<BffProfileFragmentViewModel>(),
    BffProfileAdapter.Listener {
    override val viewModelClass: Class<BffProfileFragmentViewModel> =
        BffProfileFragmentViewModel::class.java

    private val binding by viewBinding(FragmentBffProfileBinding::bind)

    /**
     * The base class applies the model first. The adapter gets it only when there is something to
     * show: non-empty photos or a non-empty name. An ERROR emission on a never-loaded profile (no
     * photos, empty name) therefore leaves the adapter untouched.
     */
    override fun updateModel(model: BffProfileModel) {
        super.updateModel(model)
        val proto = model.photos
        if ((proto != null && proto.isNotEmpty()) || model.name.isNotEmpty()) {
            profileAdapter.setProfileInfo(model)
        }
    }

    /**
     * Called only for SUCCESS emissions that carry a track. The autoplay preference is read at
     * that moment, not cached.
     */
    private fun onTrackAvailable(spotifyTrack: SpotifyTrack2) {
        val autoplay = spotifyAutoplay.get()
        // isActive is false from notifyPlayPaused or onPause until a track is selected again.
        // Until then a loaded track does not autoplay even with the preference on.
        if (autoplay && isActive) {
            notifyTrackSelected(spotifyTrack)
        }
    }

    @SuppressLint("CheckResult")
    override fun onStart() {
        super.onStart()
        // The LiveData is kept so onStop can remove this observer. Each onStart makes a fresh
        // getProfile call and observation.
        viewModel.getProfile(userId).also { profileLiveData = it }.observe(viewLifecycleOwner) { res ->
            if (res != null) {
                val bff = res.data?.profile
                val spotifyTrack = res.data?.connection

                when (res.status) {
                    // LOADING is handled like SUCCESS so any cached profile shows at once.
                    // Autoplay and photo enqueueing are gated to SUCCESS below.
                    ResourceStatus.SUCCESS, ResourceStatus.LOADING -> {
                        if (bff != null) {
                            // The name falls back from firstName to name to an empty string. For
                            // example, firstName null and name "Ann" gives "Ann". Missing location
                            // and bio also become empty strings.
                            updateModel(
                                getModel().copy(
                                name = bff.firstName ?: bff.name ?: "",
                                birthday = bff.birthday,
                                avatarUrl = bff.avatarUrl,
                                location = bff.location ?: "",
                                locationFlag = bff.locationFlag,
                                bio = bff.bio ?: "",
                                photos = bff.photos.photosList.toTypedArray(),
                                spotifyTrack = spotifyTrack,
                                astrologicalCompatibility = bff.astrologicalCompatibility,
                                zodiacSign = bff.zodiacSign,
                                isPrivate = bff.isPrivate,
                                interestGroups = bff.interestGroups,
                                followship = bff.followship
                            ))

                            getModel().spotifyTrack?.let {
                                if (res.status == ResourceStatus.SUCCESS) onTrackAvailable(it)
                            }

                            // enqueuePhotos runs only on SUCCESS, not on each LOADING emission.
                            if (res.status == ResourceStatus.SUCCESS)
                                enqueuePhotos(bff.photos)
                            // Cached for the motivator items and the super request explanation,
                            // which read photoUrl rather than the model.
                            photoUrl = bff.avatarUrl
                        }
                    }
                    ResourceStatus.ERROR -> {
                        // Re-applies the current model unchanged, so the adapter keeps whatever
                        // was already shown.
                        updateModel(getModel())

                        // Leave the screen when the profile no longer exists
                        val error = res.throwable
                        // True only when the error is an HTTP error whose parsed API error code is
                        // INVALID_ID or BAD_ID. A non-HTTP error, or a parse that returns null,
                        // yields false through the == true comparison.
                        val isDeleted = if (error != null && F3ErrorFunctions.isHttpError(error))
                            f3ErrorFunctions.parseApiError(error as HttpException)
                                ?.let { it.errorCode == ErrorCode.INVALID_ID.code
                                        || it.errorCode == ErrorCode.BAD_ID.code } == true
                        else false

                        if (isDeleted) {
                            findFragmentManager()?.popBackStack()
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Paired with the observe in onStart, so a stopped fragment receives no profile emissions.
        profileLiveData?.removeObservers(viewLifecycleOwner)
        profileLiveData = null
        // Each photo's Picasso requests are tagged by bffProfileKey of its id. With no photos
        // loaded, nothing is cancelled.
        getModel().photos?.forEach {
            picassoForProfilePhotos.cancelTag(BffFunctions.bffProfileKey(it.id))
        }
    }

    override fun onCloseRequested() {
        findFragmentManager()?.executePendingIfSafe()
    }

    override fun onBackRequested() {
        navigationController.openProfile(userId)
    }

    private fun setupRecyclerView(recyclerView: RecyclerView) {
        // The column count comes from a resource, so it can differ by configuration. The spacing
        // decoration and the span lookup both use it.
        val columnsCount = resources.getInteger(R.integer.highlights_per_row)

        recyclerView.addItemDecoration (
            GridSpacingItemDecoration(columnsCount,
                recyclerView.resources.getDimensionPixelSize(R.dimen.highlight_reel_item_half_padding),
                false)
        )

        val layoutManager = GridLayoutManager(recyclerView.context, columnsCount, GridLayoutManager.VERTICAL, false)
        // The first item spans the whole row
        layoutManager.spanSizeLookup = object: GridLayoutManager.SpanSizeLookup() {
            // With 3 columns, item 0 fills a row alone and items 1 to 3 share the next row.
            override fun getSpanSize(position: Int) = if (position == 0) columnsCount else 1
        }
        recyclerView.layoutManager = layoutManager

        val itemAnimator = DefaultItemAnimator()
        itemAnimator.supportsChangeAnimations = false
        recyclerView.itemAnimator = itemAnimator
    }

    @Inject
    lateinit var profileAdapter: BffProfileAdapter
    private fun setupAdapter() {
        with(binding.recyclerView) {
            setupRecyclerView(recyclerView = this)
            // The listener is set before the adapter is attached, so callbacks have a target from
            // the first bind.
            profileAdapter.listener = this@BffProfileFragment
            adapter = profileAdapter
            // Runs after setupRecyclerView, so the DefaultItemAnimator set there is replaced by
            // null.
            itemAnimator = null
        }
    }

    /**
     * Every argument is read once on first access. A missing user id or hidden user id becomes an
     * empty string, and missing flags become false.
     */
    private val userId by lazy {
        arguments?.getString("arg_user_id", "").orEmpty()
    }
    private val isFromRequests by lazy {
        arguments?.getBoolean("arg_from_requests") ?: false
    }
    private val isUnlocked by lazy {
        arguments?.getBoolean("arg_is_unlock") ?: false
    }
    private val hiddenUserId by lazy {
        arguments?.getString("arg_hidden_user_id", "").orEmpty()
    }
    private val isFromChat by lazy {
        arguments?.getBoolean("arg_is_from_chat") ?: false
    }

    @Inject
    @Named("showSuperRequestExplanatoryPopup") lateinit var showSuperRequestExplanatoryPopup: Preference<Boolean>

    @Inject @Named("userAvatarUrl")
    lateinit var userAvatarUrl: Preference<String>

    private var photoUrl: String? = null

    private var profileLiveData: LiveData<*>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bff_profile, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The page to show first. It is the position carried by motivator items until
        // onPageSelected changes it.
        selectedPosition = arguments?.getInt("arg_photo_position", 0) ?: 0
        profileAdapter.setOwnProfile(isUnlocked)

        // With no user id, or in unlock mode without a hidden user id, the fragment calls
        // executePendingIfSafe straight away instead of showing the profile.
        if (userId.isEmpty() || (isUnlocked && hiddenUserId.isBlank())) {
            findFragmentManager()?.executePendingIfSafe()
        }
    }

    @Inject
    lateinit var bffLocalActionSubject: BehaviorSubject<MotivatorItem>

    /**
     * Sets the flag that isPending returns. Nothing in this class clears it.
     */
    fun markPending() {
        hasPendingAction = true
    }

    @Inject
    lateinit var reportSubject: BehaviorSubject<Optional<ReportAction>>

    private var reportDisposable: Disposable? = null

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()
        // Once this user has been reported, consume the event and move on
        reportDisposable = reportSubject.observeOn(AndroidSchedulers.mainThread())
            .doOnNext { event ->
            if(event.isPresent) {
                val action = event.get()
                if(action is ReportAction.UserReason && action.userId == userId) {
                    reportSubject.onNext(Optional.absent())
                    sendFollowUpMessage()
                }
            }
         }.subscribe({}, ErrorLogger)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter()

        with(binding) {
            // In chat mode the action buttons are hidden entirely.
            actionButtonsContainer.isVisible = !isFromChat

            // Hidden when opened from requests, which includes every unlock instance, because
            // newUnlockInstance sets that flag.
            superRequestButton.isVisible = !isFromRequests
            superRequestButton.setOnClickListener {
                // The first tap shows the explanation and clears the preference, so every later
                // tap sends the PhotoMotivatorItem directly.
                if (showSuperRequestExplanatoryPopup.get()) {
                    showSuperRequestExplanatoryPopup.set(false)
                    navigationController.showSuperRequestExplanation(
                        userId,
                        photoUrl,
                        getModel().name,
                        selectedPosition,
                        this@BffProfileFragment
                    )
                } else {
                    sendCancelAction()
                }
            }

            addButton.setOnClickListener {
                // nullIfEmpty turns the absent hidden user id of non-unlock instances into null in
                // the item.
                bffLocalActionSubject.onNext(
                    MotivatorItem.HiddenAvatarMotivatorItem(
                        userId,
                        StringUtils.nullIfEmpty(hiddenUserId),
                        photoUrl,
                        selectedPosition
                    )
                )
                findFragmentManager()?.executePendingIfSafe()
            }
            passButton.setOnClickListener {
                // Pass emits the same AvatarMotivatorItem that a report of this user triggers.
                sendFollowUpMessage()
            }
        }
    }

    /**
     * Shared by the pass button and the report handler, so both exit the same way.
     */
    private fun sendFollowUpMessage() {
        bffLocalActionSubject.onNext(
            MotivatorItem.AvatarMotivatorItem(
                userId,
                StringUtils.nullIfEmpty(hiddenUserId),
                photoUrl,
                selectedPosition
            )
        )
        findFragmentManager()?.executePendingIfSafe()
    }

    fun sendCancelAction() {
        bffLocalActionSubject.onNext(
            MotivatorItem.PhotoMotivatorItem(
                userId,
                selectedPosition
            )
        )
        findFragmentManager()?.executePendingIfSafe()
    }

    override fun onInterestSelected(interest: InterestGroup) {
        navigationController.showInterestGroup(interest.id, interest.name, userId)
    }

    /**
     * Starts true, so the first track loaded after creation can autoplay when the preference is
     * on.
     */
    private var isActive = true

    override fun notifyPlayPaused() {
        isActive = false
        super.notifyPlayPaused()
    }

    override fun notifyTrackSelected(spotifyTrack: SpotifyTrack2) {
        isActive = true
        super.notifyTrackSelected(spotifyTrack)
    }

    override fun getCurrentPosition(): Int = selectedPosition

    override fun onPlay(spotifyTrack: SpotifyTrack2) {
        notifyTrackSelected(spotifyTrack)
    }

    override fun onPlayFullSong(spotifyTrack: SpotifyTrack2) {
        context?.run {
            val uri = spotifyTrack.externalUrl
            if (uri != null) {
                val intent = android.content.Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(uri)
                intent.putExtra(Intent.EXTRA_REFERRER, Uri.parse("android-app://" + this.packageName))
                startActivity(intent)
            }
        }
    }

    override fun onChangeSong() {
    }

    override fun onZodiacClick() {
        // Needs both the profile's sign and compatibility data, otherwise it returns silently. The
        // dialog receives the other sign of the pair. For example, if the pair is (Leo, Aries) and
        // the profile is Leo, Aries is passed as compatibility and Leo as zodiac.
        val zodiac = getModel().zodiacSign ?: return
        val astrologicalCompatibility = getModel().astrologicalCompatibility ?: return
        val compatibility = if (getModel().zodiacSign == astrologicalCompatibility.zodiacSign1) {
            astrologicalCompatibility.zodiacSign2
        } else {
            astrologicalCompatibility.zodiacSign1
        }
        findFragmentManager()?.run {
            AstrologicalCompatibilityDialog.newInstance(
                compatibility,
                zodiac,
                userAvatarUrl.get(),
                getModel().avatarUrl,
                astrologicalCompatibility.score,
                astrologicalCompatibility.description.orEmpty(),
                null
            ).show(this, null)
        }
    }

    /**
     * Records the page so later motivator items and getCurrentPosition report it, then announces
     * the page with a SimpleUserMotivatorItem.
     */
    override fun onPageSelected(position: Int) {
        selectedPosition = position
        bffLocalActionSubject.onNext(
            MotivatorItem.SimpleUserMotivatorItem(
                userId,
                position
            )
        )
    }

    override fun onPause2() {
        notifyPlayPaused()
    }

    override fun onUsernameClicked(answerId: String) {
    }

    override fun getDefaultScreenName(): String =
        if(isFromRequests) "BFFProfile" else "BFFProfileFeed"

    /**
     * The report subscription is disposed before the pause hook, which calls notifyPlayPaused and
     * so sets isActive to false.
     */
    override fun onPause() {
        super.onPause()
        reportDisposable?.dispose()
        reportDisposable = null
        onPause2()
    }

    fun isPending(): Boolean = hasPendingAction

    /**
     * Stores the playing state in the model so the adapter can redraw the audio controls.
     */
    override fun onResult(result: Boolean) {
        super.onResult(result)
        updateModel(getModel().copy(isAudioPlaying = result))
    }

    private var hasPendingAction = false

    companion object {
        /**
         * A new fragment has no arguments yet, so a fresh Bundle is created. Position and the
         * requests flag decide the first page and whether super request is hidden.
         */
        fun newInstance(userId: String, photoPosition: Int, fromRequests: Boolean): BffProfileFragment {
            val fragment = BffProfileFragment()
            val args = fragment.arguments ?: Bundle()
            args.putString("arg_user_id", userId)
            args.putInt("arg_photo_position", photoPosition)
            args.putBoolean("arg_from_requests", fromRequests)
            fragment.arguments = args
            return fragment
        }

        /**
         * Also sets from_requests, which hides the super request button. onCreate will exit early
         * if hiddenUserId is blank.
         */
        fun newUnlockInstance(userId: String, hiddenUserId: String): BffProfileFragment {
            val fragment = BffProfileFragment()
            val args = fragment.arguments ?: Bundle()
            args.putString("arg_user_id", userId)
            args.putString("arg_hidden_user_id", hiddenUserId)
            args.putBoolean("arg_is_unlock", true)
            args.putBoolean("arg_from_requests", true)
            fragment.arguments = args
            return fragment
        }

        /**
         * The photo position is left unset, so onCreate starts at page 0. The chat flag hides the
         * action buttons.
         */
        fun newChatInstance(userId: String): BffProfileFragment {
            val fragment = BffProfileFragment()
            val args = fragment.arguments ?: Bundle()
            args.putString("arg_user_id", userId)
            args.putBoolean("arg_is_from_chat", true)
            fragment.arguments = args
            return fragment
        }
    }
}
