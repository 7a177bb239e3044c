/*
 * Shows another user's profile: a themed header with a photo pager, a grid of answer highlights
 * under a header row, and ask, follow and chat buttons. The fragment starts from a user id or a
 * username from its arguments; a username alone is first resolved to an id through an availability
 * call, and then loading begins. Profile and highlight LiveData from the view model are merged
 * into one ProfileModel held in profileState. Each change goes through updateProfileModel, which
 * feeds the adapter and the options menu. One-shot flags from the arguments are consumed on the
 * first load and kept across recreation in the saved state.
 */
package cool.f3.ui.profile.profile

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.crazylegend.viewbinding.viewBinding
import com.duolingo.open.rtlviewpager.RtlViewPager
import com.f2prateek.rx.preferences3.Preference

import cool.app.ErrorCode
import cool.app.F3ErrorFunctions
import cool.app.R
import cool.f3.data.analytics.AnalyticsFunctions
import cool.f3.data.api.ApiFunctions
import cool.f3.data.follow.showCancelRequestDialog
import cool.f3.data.follow.showRequestSentMessage
import cool.f3.data.follow.showUnfollowDialog
import app.ui.binding.ProfileActivityBinding
import cool.app.db.entities.FollowState
import cool.app.db.entities.InterestGroup2
import cool.app.db.entities.SpotifyTrack2
import cool.app.db.entities.Theme
import cool.app.db.entities.fromProto
import cool.app.db.pojo.AnswerHighlight
import com.farukcankaya.rtlviewpagerindicator.CircleIndicator
import cool.f3.service.FollowService
import cool.f3.ui.profile.common.AbstractProfileFragment
import cool.f3.ui.profile.common.GridSpacingItemDecoration
import cool.f3.ui.profile.common.ProfilePhotoPagerAdapter
import cool.f3.ui.profile.profile.adapter.ProfileAdapter
import cool.f3.ui.profile.profile.adapter.ProfileAdapterListener
import cool.app.ui.zodiac.AstrologicalCompatibilityDialog
import cool.app.utils.createShareIntent
import cool.app.utils.findFragmentManager
import cool.app.vo.ResourceStatus

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import retrofit2.HttpException

import javax.inject.Inject
import javax.inject.Named

/**
 * Also acts as the listener for the profile adapter's header and item callbacks, such as song,
 * zodiac, follower and interest clicks.
 */
class ProfileFragment : AbstractProfileFragment<ProfileFragmentViewModel>(), ProfileAdapterListener {

    /**
     * Read on each successful profile load to decide whether the profile's Spotify track starts
     * playing by itself.
     */
    @Inject @Named("settingsSpotifyAutoplay")
    lateinit var spotifyAutoplay: Preference<Boolean>

    /**
     * Its value is passed to the compatibility dialog as the viewer's own avatar, next to the
     * profile's avatarUrl.
     */
    @Inject @Named("userAvatarUrl")
    lateinit var userAvatarUrl: Preference<String>


    /**
     * The row holding the three action buttons; it is made visible by updateFollowshipButton once
     * a profile has loaded.
     */
    private lateinit var layoutButtons: View
    private lateinit var followshipBtn: ImageView
    private lateinit var openChatBtn: ImageView
    private lateinit var askButton: TextView
    private lateinit var recyclerView: RecyclerView

    override lateinit var viewPagerIndicator: CircleIndicator

    protected lateinit var profileContainer: View

    override lateinit var toolbarView: Toolbar
    override lateinit var viewPager: RtlViewPager

    /**
     * One-shot flags read in onCreate. loadProfileData runs the matching view model call for each
     * flag that is set, then clears it, so later onStart calls don't repeat it.
     */
    private var isReferral = false
    private var isSearch = false
    private var isBff = false
    private var modifyRecentLocally = false
    private var countAsReferral = false

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var profileAdapter: ProfileAdapter

    override val viewModelClass: Class<ProfileFragmentViewModel>
        get() = ProfileFragmentViewModel::class.java

    /**
     * Either field may be empty. When both are empty the fragment leaves the back stack in
     * onCreate.
     */
    private var userId: String = ""
    private var username: String = ""
    /**
     * The single model behind the header, menu and buttons. It is only replaced by copy through
     * updateProfileModel, so fields a source doesn't set are kept.
     */
    private var profileState = ProfileModel()

    override fun getDefaultScreenName(): String = "Profile"

    /**
     * Starts true and is cleared in onPause2. onPlay sets it again. The profile load autoplays
     * only while it is true.
     */
    private var resumed: Boolean = true

    /**
     * Binds to the fragment's view, so it can only be read once the view exists; bindViews calls
     * it from onViewCreated.
     */
    private val binding by viewBinding(ProfileActivityBinding::bind)

    override fun getToolbar(): Toolbar = toolbarView

    companion object {
        /**
         * The bundle keys written here must match those read in onCreate. A username is never
         * passed, so a fragment built this way always starts from userId.
         */
        fun newInstance(
            userId: String,
            topicId: String?,
            isCustomTopic: Boolean,
            isReferral: Boolean,
            countAsReferral: Boolean,
            isSearch: Boolean,
            isBff: Boolean,
            modifyRecentLocally: Boolean,
            theme: Theme?
        ): ProfileFragment {
            return ProfileFragment().apply {
                val bundle = arguments ?: Bundle()
                bundle.putString("userId", userId)
                bundle.putBoolean("countAsReferral", countAsReferral)
                // topicId and isCustomTopic are stored together and only when a topic is given;
                // otherwise neither key exists.
                if (topicId != null) {
                    bundle.putString("topicId", topicId)
                    bundle.putBoolean("isCustomTopic", isCustomTopic)
                }
                bundle.putBoolean("isReferral", isReferral)
                bundle.putBoolean("isSearch", isSearch)
                bundle.putBoolean("isBff", isBff)
                bundle.putBoolean("modifyRecentLocally", modifyRecentLocally)
                // A null theme is stored as null, so the getParcelable in onCreate finds nothing
                // and the default theme stays.
                bundle.putParcelable("user_theme", theme)
                arguments = bundle
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        arguments?.let {
            userId = it.getString("userId", "")
            username = it.getString("username", "")
        }

        // Saved state wins over arguments. Once a flag has been consumed and saved as false, a
        // recreated fragment does not read true again from the unchanged arguments. With no saved
        // state and no arguments the flag is false.
        isReferral = savedInstanceState?.getBoolean("isReferral")
                ?: arguments?.getBoolean("isReferral") == true

        countAsReferral = savedInstanceState?.getBoolean("countAsReferral")
                ?: arguments?.getBoolean("countAsReferral") == true

        isSearch = savedInstanceState?.getBoolean("isSearch")
                ?: arguments?.getBoolean("isSearch") == true

        isBff = savedInstanceState?.getBoolean("isBff")
                ?: arguments?.getBoolean("isBff") == true

        modifyRecentLocally = savedInstanceState?.getBoolean("modifyRecentLocally")
                ?: arguments?.getBoolean("modifyRecentLocally") == true


        // With neither an id nor a username there is nothing to load, so the fragment removes
        // itself.
        if (userId.isEmpty() && username.isEmpty()) {
            findFragmentManager()?.popBackStack()
        }

        // Only stored at this point. The username is still empty, so updateProfileModel skips the
        // adapter, and onViewCreated applies the theme later.
        arguments?.getParcelable<Theme>("user_theme")?.let { theme ->
            updateProfileModel(profileState.copy(theme = theme), true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.profile_activity, container, false)
    }

    /**
     * Replaces only isBlocked and keeps the rest of the model. The adapter sees it once a username
     * is known.
     */
    fun handleFragmentResult(result: Boolean) {
        updateProfileModel(profileState.copy(isBlocked = result), true)
    }

    /**
     * Builds the link from the loaded username, so before the first load it is built from an empty
     * name.
     */
    private fun shareProfile() {
        analyticsFunctions.trackEvent(AnalyticsFunctions.Event.shareProfileClicked("Profile"))
        val shareIntent = createShareIntent(
            shareFunctions.getProfileShareUrl(profileState.username)
        )
        startActivity(shareIntent)
    }

    private fun unfriendUser() {
        viewModel.removeUser(userId)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_profile, menu)
        // The menu is rebuilt through invalidateOptionsMenu in updateProfileModel, so this
        // visibility follows each isBffMatched change.
        menu.findItem(R.id.menu_item_unfriend).isVisible = profileState.isBffMatched
    }

    /**
     * Every handled item returns true. Unknown ids fall through to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                activity?.onBackPressed()
                true
            }
            R.id.menu_item_block -> {
                navigationController.openBlockUser(userId)
                true
            }
            R.id.menu_item_copy_link -> {
                copyProfileLink(profileState.username)
                true
            }
            R.id.menu_item_report -> {
                navigationController.openReportUser(userId)
                true
            }
            R.id.menu_item_share_profile -> {
                shareProfile()
                true
            }
            R.id.menu_item_unfriend -> {
                unfriendUser()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Runs on each start, so profile and highlight loading, or username lookup, is set up again
     * every time the fragment becomes visible.
     */
    override fun onStart() {
        super.onStart()
        loadProfileIfReady()
    }

    /**
     * Each button background must be a LayerDrawable with a shape_drawable_rect layer; otherwise
     * the cast throws.
     */
    private fun applyThemeColors(theme: Theme) {
        askButton.setTextColor(theme.primary)
        followshipBtn.setColorFilter(theme.primary)
        askButton.setTextColor(theme.primary)
        openChatBtn.setColorFilter(theme.primary)

        (followshipBtn.background as LayerDrawable)
            .findDrawableByLayerId(R.id.shape_drawable_rect).setColorFilter(theme.colorFilter)

        (askButton.background as LayerDrawable)
            .findDrawableByLayerId(R.id.shape_drawable_rect).setColorFilter(theme.colorFilter)

        (openChatBtn.background as LayerDrawable)
            .findDrawableByLayerId(R.id.shape_drawable_rect).setColorFilter(theme.colorFilter)
    }

    /**
     * Toolbar icons are tinted even for a null theme. The pager, indicator and buttons are only
     * recolored when a theme exists, so they keep their previous colors otherwise.
     */
    override fun onProfileChanged(theme: Theme?) {
        tintToolbarIcons(theme)

        theme?.let {
            viewPager.setBackgroundColor(it.background)
            viewPagerIndicator.setFillColor(it.primary)
            viewPagerIndicator.setPageColor(it.accent)
            applyThemeColors(it)
        }
    }

    /**
     * The adapter gets this fragment both through setListener and as itemListener, so header and
     * highlight callbacks both land here.
     */
    private fun setupRecyclerView() {
        profileAdapter.setListener(this)
        profileAdapter.itemListener = this
        val spanCount = resources.getInteger(R.integer.highlights_per_row)
        recyclerView.apply {
            val layoutManager = GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false)
            // The header takes the whole row
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Position 0 is the profile header. With a span count of 3 it takes all 3 columns,
                // and each highlight takes 1, so three highlights fill each row below it.
                override fun getSpanSize(position: Int): Int {
                    return if (position == 0) spanCount else 1
                }
            }
            this.layoutManager = layoutManager
            adapter = profileAdapter
            // With the animator off, submitList updates show at once with no change animation.
            itemAnimator = null
            // Half the gap is given to each side of an item, so neighbors together are separated
            // by the full spacing.
            val halfSpacing = resources.getDimensionPixelSize(R.dimen.highlight_reel_item_half_padding)
            addItemDecoration(object : GridSpacingItemDecoration(spanCount, halfSpacing, false) {})
        }
    }

    override fun onPause() {
        super.onPause()
        onPause2()
    }

    /**
     * Marks the fragment as not resumed so a profile update arriving later does not autoplay the
     * song.
     */
    override fun onPause2() {
        resumed = false
        super.onPause2()
    }

    /**
     * Does nothing when the track has no external URL. Otherwise it hands the URL to any app that
     * can view it and names this package as the referrer through an android-app URI.
     */
    override fun onPlayFullSong(track: SpotifyTrack2) {
        track.externalUrl?.let {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(it)
            intent.putExtra(Intent.EXTRA_REFERRER, Uri.parse("android-app://${requireContext().packageName}"))
            startActivity(intent)
        }
    }

    override fun onAvatarClick() {
        return
    }

    /**
     * Needs both the profile's sign and the compatibility data, or it returns without a dialog.
     * The other sign is whichever of the pair is not the profile's own: if the profile's sign
     * equals zodiacSign1 the dialog gets zodiacSign2, otherwise zodiacSign1. A null description
     * becomes an empty string.
     */
    override fun onZodiacClick() {
        val ownZodiacSign = profileState.zodiacSign ?: return
        val astrologicalCompatibility = profileState.astrologicalCompatibility ?: return
        val zodiacSign = if (profileState.zodiacSign == astrologicalCompatibility.zodiacSign1) {
            astrologicalCompatibility.zodiacSign2
        } else {
            astrologicalCompatibility.zodiacSign1
        }

        findFragmentManager()?.let {
            AstrologicalCompatibilityDialog.newInstance(
                zodiacSign,
                ownZodiacSign,
                userAvatarUrl.get(),
                profileState.avatarUrl,
                astrologicalCompatibility.score,
                astrologicalCompatibility.description ?: "",
                profileState.theme
            ).show(it, null)
        }

        return
    }

    override fun onUsernameClicked(answerId: String) {
        // Do nothing
    }

    /**
     * A private profile that isn't matched shows its lists only to followers; otherwise the click
     * is ignored.
     */
    override fun onFollowingClick() {
        if (!profileState.isPrivateUnmatched || profileState.followship == FollowState.FOLLOWING) {
            navigationController.openFollowers(userId)
        }
    }

    override fun onFollowersClick() {
        if (!profileState.isPrivateUnmatched || profileState.followship == FollowState.FOLLOWING) {
            navigationController.openFollowing(userId)
        }
    }

    override fun getRecyclerView(): RecyclerView {
        return recyclerView
    }

    override fun onInterestSelected(interest: InterestGroup2) {
        navigationController.openInterestGroup(interest.id, interest.name)
    }

    override fun onChangeSong() {
    }

    override fun onEditProfile() {

        navigationController.openEditProfile(userId, true)
    }

    /**
     * Setting resumed here lets later profile updates autoplay again after the user has played a
     * track.
     */
    override fun onPlay(track: SpotifyTrack2) {
        resumed = true
        super.onPlay(track)
    }

    /**
     * Fills the lateinit view fields, including the overridden toolbar and pager ones. Any use of
     * them before this call throws.
     */
    private fun bindViews() {
        viewPager = binding.viewPager
        viewPagerIndicator = binding.viewPagerIndicator
        layoutButtons = binding.layoutButtons
        toolbarView = binding.toolbar
        profileContainer = binding.containerProfile.root
        recyclerView = binding.containerProfile.recyclerView
        askButton = binding.btnAsk
        openChatBtn = binding.btnOpenChat
        followshipBtn = binding.btnFollowship
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViews()
        // bindViews runs before super.onViewCreated, so the overridden view fields are already
        // assigned when the base class runs.
        super.onViewCreated(view, savedInstanceState)
        profileViewPagerAdapter = ProfilePhotoPagerAdapter(requireContext(), picassoForProfilePhotos, profileContainer)

        setupRecyclerView()
        setupViewPager()

        (activity as? AppCompatActivity)?.let {
            it.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_black_rtl)
        }

        // Applies the theme stored from the arguments in onCreate, before any server data arrives.
        onProfileChanged(profileState.theme)

        askButton.setOnClickListener {
            navigationController.openAskQuestion(
                userId,
                source = "Profile"
            )
        }

        // toggleFollow decides from profileState.followship, so the button acts on the last loaded
        // state.
        followshipBtn.setOnClickListener {
            toggleFollow()
        }

        openChatBtn.setOnClickListener {
            navigationController.openChatMessages(userId, null)
        }

    }

    /**
     * Toggle user follow state for requesting or unfollowing
     */
    fun toggleFollow() {
        // Does nothing when the fragment isn't attached. FOLLOWING and REQUESTED ask for
        // confirmation through dialogs; NONE starts the follow at once.
        context?.let { context ->
            when (profileState.followship) {
                FollowState.FOLLOWING -> {
                    showUnfollowDialog(context, userId, profileState.username, profileState.isPrivate)
                }
                FollowState.REQUESTED -> {
                    showCancelRequestDialog(context, userId, profileState.isPrivate)
                }
                // Example: a private profile that isn't matched moves from NONE to REQUESTED; any
                // other profile moves straight to FOLLOWING.
                FollowState.NONE -> {
                    // check if private user
                    val toState = when {
                        profileState.isPrivateUnmatched -> FollowState.REQUESTED
                        else -> FollowState.FOLLOWING
                    }
                    showRequestSentMessage(view, toState)

                    // The follow is handed to the service with the state it moves from and to.
                    // profileState itself isn't changed here, so the button changes only when a
                    // later profile update arrives.
                    FollowService.startFollow(context, userId, profileState.isPrivate, FollowState.NONE, toState, "profile")
                }
            }
        }
    }

    /**
     * The when covers all three follow states, so every state maps to exactly one icon.
     */
    private fun updateFollowshipButton(followship: FollowState) {
        val icon: Int = when (followship) {
            FollowState.FOLLOWING -> {
                R.drawable.ic_unfollow
            }
            FollowState.REQUESTED -> {
                R.drawable.ic_requested
            }
            FollowState.NONE -> {
                R.drawable.ic_add_following
            }
        }
        followshipBtn.setImageResource(icon)
        // Making the row visible here keeps the buttons out of sight until a profile has loaded.
        layoutButtons.visibility = View.VISIBLE
    }

    private fun observeHighlights() {
        // Bound to the view lifecycle, so updates stop when the view is destroyed.
        viewModel.getHighlights(userId).observe(viewLifecycleOwner) { resource ->
            resource?.let {
                // Cached data is shown while loading, so the grid doesn't stay empty during a
                // refresh. A LOADING result with no data is ignored.
                if (resource.status == ResourceStatus.SUCCESS
                    || (resource.status == ResourceStatus.LOADING && resource.data != null)) {
                    val answerHighlights = mutableListOf<AnswerHighlight>()
                    // Null data becomes an empty list, which sets hasHighlights to false.
                    answerHighlights.addAll(resource.data ?: emptyList())
                    updateProfileModel(profileState.copy(hasHighlights = answerHighlights.size > 0), true)
                    profileAdapter.submitList(answerHighlights)
                } else if (resource.status == ResourceStatus.ERROR) {
                    // Errors are only shown. The last list given to the adapter stays as it was.
                    f3ErrorFunctions.showError(view, resource.throwable!!)
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun loadAvailability() {
        // Runs on an IO thread and delivers on the main thread; bindToLifecycle ties the call to
        // the fragment's lifecycle.
        apiFunctions.checkUsernameAvailability(username)
            .compose(bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A returned id is stored and loading is tried again. A null id means the username
                // matches no user, so the fragment leaves the back stack.
                it.userId?.run {
                    this@ProfileFragment.userId = this
                    loadProfileIfReady()
                } ?: findFragmentManager()?.popBackStack()
            }, {
                f3ErrorFunctions.showError(view, it)
            })
    }

    /**
     * The view model calls run before getProfile is observed, and each flag is cleared after its
     * call so the next onStart skips it.
     */
    private fun loadProfileData() {
        if (isReferral) {
            viewModel.unblockUser(userId)
            isReferral = false
        }
        if (isSearch) {
            viewModel.updateBlockState(userId, modifyRecentLocally)
            isSearch = false
        }
        if (isBff) {
            viewModel.removeProfile(userId)
            isBff = false
        }
        if (countAsReferral) {
            viewModel.blockUser(userId)
            countAsReferral = false
        }

        // One observer handles both cached and fresh results. A LOADING result with a profile
        // updates the screen just like SUCCESS.
        viewModel.getProfile(userId).observe(viewLifecycleOwner) { profileResource ->
            profileResource?.let { resource ->
                val profile = resource.data?.profile
                val feedItem = resource.data?.feedItem
                val spotifyTrack = resource.data?.spotifyTrack
                when (resource.status) {
                    ResourceStatus.ERROR -> {
                        // Marks the profile as having no answers. The model is passed as loaded,
                        // but the adapter is only updated if a username is already known.
                        updateProfileModel(profileState = profileState.copy(hasAnswers = false), profileLoaded = true)

                        val throwable = resource.throwable!!
                        // Only HTTP errors carrying the INVALID_ID or BAD_ID code close the
                        // screen. Any other error leaves the last shown data in place.
                        if (F3ErrorFunctions.isHttpError(throwable)) {
                            val error = f3ErrorFunctions.parseApiError(throwable as HttpException)
                            val invalidId = (error?.errorCode == ErrorCode.INVALID_ID.code)
                            val badId = (error?.errorCode == ErrorCode.BAD_ID.code)
                            if (invalidId || badId) {
                                findFragmentManager()?.popBackStack()
                            }
                        }
                    }
                    // Inside the run block the bare names refer to the profile's fields. The
                    // fragment's own fields need this@ProfileFragment, as in the two calls further
                    // down.
                    ResourceStatus.LOADING, ResourceStatus.SUCCESS -> {
                        profile?.run {

                            // Prefetching waits for SUCCESS, so a cached LOADING result doesn't
                            // trigger it a second time.
                            if (resource.status == ResourceStatus.SUCCESS && feedItem != null) {
                                answersPrefetchManager.prefetch(feedItem.id)
                            }

                            // The feed is reachable only for public profiles, followed users or matched friends
                            val profileHasFeed = feedItem != null &&
                                    (!isPrivate || followship == FollowState.FOLLOWING || isBffMatched)

                            // Null name and bio become empty strings; a missing feed item makes
                            // hasNewAnswers false and lastSeenAnswerId null.
                            val profileUsername = username
                            val profileName = name ?: ""
                            val profileBio = bio ?: ""
                            val profileGender = gender
                            val profileFollowingCount = followingCount
                            val profileFollowersCount = followersCount
                            val profileFollowshipState = followship
                            val profileFollowsYou = followsYou
                            val profileHasNewItems = feedItem?.hasUnseenItems() ?: false
                            val profileLastSeenItemId = feedItem?.lastSeenItemId
                            val userAvatarUrl = avatarUrl
                            val profileSocialLinks = socialLinks
                            val profileVkId = connectionVkontakteUserId
                            val profileSpotifyTrack = spotifyTrack

                            // copy keeps fields not listed here, such as hasHighlights and isBlocked.
                            // A server theme replaces the one passed in the arguments, and a null
                            // theme clears it.
                            val profile = profileState.copy(
                                username = profileUsername,
                                name = profileName,
                                bio = profileBio,
                                gender = profileGender,
                                followingCount = profileFollowingCount,
                                followersCount = profileFollowersCount,
                                followship = profileFollowshipState,
                                followsYou = profileFollowsYou,
                                hasAnswers = profileHasFeed,
                                hasNewAnswers = profileHasNewItems,
                                lastSeenAnswerId = profileLastSeenItemId,
                                avatarUrl = userAvatarUrl,
                                socialLinks = profileSocialLinks,
                                followersLimited = followersLimited,
                                url = url,
                                location = location,
                                locationFlag = locationFlag,
                                isPrivate = isPrivate,
                                isVerified = isVerified,
                                connectionVkontakteUserId = profileVkId,
                                spotifyTrack = profileSpotifyTrack,
                                theme = theme?.fromProto(),
                                isBffMatched = isBffMatched,
                                astrologicalCompatibility = astrologicalCompatibility,
                                zodiacSign = zodiacSign,
                                interestGroups = interestGroups
                            )

                            // The model now has a username, so this call also reaches the adapter
                            // and rebuilds the options menu.
                            updateProfileModel(profileState = profile, profileLoaded = true)

                            // Reapplies colors because the server theme may differ from the one in
                            // the arguments.
                            onProfileChanged(profileState.theme)
                            profileViewPagerAdapter.setPhotos(photos.photosList)
                            // Receives whether any photo exists, so an empty photo list is handled
                            // differently from a non-empty one.
                            configureViewPager(photos.photosList.isNotEmpty())
                            updateFollowshipButton(profileState.followship)
                            observeAnswerForUser(this@ProfileFragment.userId)
                            openTopicForUser(this@ProfileFragment.userId)

                            // Four conditions must all hold to autoplay: a track exists, the
                            // autoplay setting is on, the fragment hasn't paused since it was last
                            // resumed, and the result is SUCCESS, so a cached result doesn't start
                            // playback.
                            val track = profileState.spotifyTrack
                            if (track != null && spotifyAutoplay.get()
                                && resumed && resource.status == ResourceStatus.SUCCESS) {
                                playbackController?.play(track)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Loading needs a non-blank id and an existing view, since both observers use
     * viewLifecycleOwner. If either is missing and a username is known, the username is looked up
     * instead. That lookup calls back here once it has an id.
     */
    private fun loadProfileIfReady() {
        if (userId.isBlank().not() && view != null) {
            loadProfileData()
            observeHighlights()
        } else if (username.isNotEmpty()) {
            loadAvailability()
        }
    }

    /**
     * The model is always stored. The adapter and menu are refreshed only for loaded data that has
     * a username; for example the theme set in onCreate is stored silently because no username is
     * known yet.
     */
    private fun updateProfileModel(profileState: ProfileModel, profileLoaded: Boolean) {
        this.profileState = profileState
        if (profileLoaded && this.profileState.username.isNotEmpty()) {
            profileAdapter.setProfileData(this.profileState)
            activity?.invalidateOptionsMenu()
        }

    }

    /**
     * Saves the current flags, which are false once loadProfileData has consumed them, so onCreate
     * restores those rather than the original arguments.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isReferral", isReferral)
        outState.putBoolean("isSearch", isSearch)
        outState.putBoolean("isBff", isBff)
        outState.putBoolean("modifyRecentLocally", modifyRecentLocally)
        outState.putBoolean("countAsReferral", countAsReferral)
    }
}
