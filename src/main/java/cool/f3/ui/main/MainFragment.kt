/*
 * Runs the main screen. A bottom bar switches among three child tab fragments. A banner shows
 * pending uploads, and a share bar is inflated from a stub when first needed. Preference-driven Rx
 * streams show one-off alerts and dialogs. The lifecycle sets the order: onViewCreated builds the
 * ShareBarHolder and watches the selected item, onViewStateRestored wires the bottom-bar
 * listeners, onStart watches uploads and asks for notification permission, and onResume handles a
 * queued intent command and then starts every alert stream. The alerts share one in-memory
 * AtomicBoolean, which claimClaimAlertSlot takes so that only one of them shows at a time.
 * Uploaded answer ids move through pendingCommands into viewModel.selectItem one at a time.
 */
package cool.f3.ui.main

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.crazylegend.viewbinding.viewBinding
import com.f2prateek.rx.preferences3.Preference
import cool.app.InMemory
import cool.app.R
import cool.f3.data.analytics.AnalyticsFunctions
import cool.f3.data.answers.AnswersFunctions
import cool.f3.data.api.ApiFunctions
import cool.f3.data.location.LocationFunctions
import cool.f3.data.profile.ProfileFunctions
import cool.f3.data.share.isInstagramInstalled
import cool.f3.data.system.configuration.ads.AdsFunctions
import cool.f3.data.user.alerts.AlertsFunctions
import cool.f3.data.user.features.UserFeaturesFunctions
import cool.f3.db.F3Database
import cool.app.db.pojo.Answer2
import cool.app.db.pojo.AnswerWithProfile
import cool.app.db.pojo.UploadItem
import cool.app.receiver.HighlightReceiver
import cool.f3.ui.boomsnackbar.BffFragment
import cool.f3.ui.bff.profile.me.MeFragment
import cool.f3.ui.chat.list.ChatsListFragment
import cool.f3.ui.common.BaseAnswerShareFragment
import cool.f3.ui.common.Dismissable
import cool.f3.ui.common.MainNavigator
import cool.f3.ui.common.Refreshable
import cool.f3.ui.common.ads.NativeAdManager
import cool.f3.ui.widget.BottomBar
import cool.f3.ui.widget.sharebar.ShareBar
import cool.app.utils.PreferenceHolder
import cool.app.utils.isSdkAtMost
import cool.app.utils.createGradientDrawable
import cool.app.utils.distinctUntilChanged
import cool.f3.utils.rx.ErrorLogger
import cool.f3.utils.rx.NoOpAction
import cool.f3.utils.rx.subscribeSafely
import cool.app.vo.ResourceStatus
import app.ui.binding.MainBinding as FragmentMainBinding
import app.ui.binding.ShareBarBinding
import app.gradient.parseColors
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import mqtt.MqttServiceController
import ui.stub.ViewStubBinding
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Named

/**
 * analyticsFunctions, f3ErrorFunctions, picassoForPhotos, picassoForBackgroundImages,
 * bindToLifecycle and startShare are used below but not declared in this class, so they come from
 * outside it, through the superclass chain or its helpers.
 */
class MainFragment : BaseAnswerShareFragment<MainFragmentViewModel>() {

    @Inject
    lateinit var nativeAdManager: NativeAdManager
    @Inject
    lateinit var locationFunctions: LocationFunctions
    @Inject
    lateinit var profileFunctions: ProfileFunctions
    @Inject
    @Named("userId") lateinit var stringSetting: Preference<String>
    @Inject @Named("featurePlusEnabled")
    lateinit var featurePlusEnabled: Preference<Boolean>
    @Inject @Named("dataPrivacyIsAgreedToPersonalisedAds")
    lateinit var dataPrivacyIsAgreedToPersonalisedAds: Preference<Boolean>
    @Inject @Named("shouldShowF3Plus")
    lateinit var shouldShowF3Plus: Preference<Boolean>
    @Inject @Named("dataPrivacyIsAgreedToThirdPartyAnalytics")
    lateinit var dataPrivacyIsAgreedToThirdPartyAnalytics: Preference<Boolean>
    /**
     * Shared one-alert-at-a-time flag. claimAlertSlot takes it with compareAndSet(false, true),
     * and the openCompleteProfile command sets it directly. In this class it goes back to false
     * only when a 'seen' update fails, in setupF3PlusDialog, and when the location stream errors.
     */
    @Inject
    lateinit var alertIsShownState: InMemory<AtomicBoolean>
    /**
     * Held in seconds and converted with TimeUnit.SECONDS.toMillis before it is compared with the
     * millisecond timestamps.
     */
    @Inject @Named("personalizedAdsShowIntervalSeconds")
    lateinit var personalizedAdsShowIntervalSeconds: Preference<Long>
    /**
     * Holds intent extras until onResume reads them. handleIntentCommand replaces the bundle with
     * Bundle.EMPTY after acting on a recognized command, so that command runs only once.
     */
    @Inject
    lateinit var delayedIntentBundle: InMemory<Bundle>
    @Inject
    lateinit var booleanSetting: InMemory<Boolean>
    @Inject @Named("alertStateF3Plus")
    lateinit var alertStateF3Plus: Preference<String>
    @Inject @Named("showLocationPermissionRequest")
    lateinit var showLocationPermissionRequest: Preference<Boolean>
    @Inject @Named("alertStateF3PlusTrial")
    lateinit var alertStateF3PlusTrial: Preference<String>
    @Inject @Named("topicAsPostEnabled")
    lateinit var topicAsPostEnabled: Preference<Boolean>
    @Inject @Named("alertStateF3PlusDiscount")
    lateinit var alertStateF3PlusDiscount: Preference<String>
    @Inject
    lateinit var pairSetting: InMemory<Pair<String, String>>
    @Inject @Named("alertStateF3V2")
    lateinit var alertStateF3V2: Preference<String>
    @Inject @Named("appInForeground")
    lateinit var appInForeground: InMemory<Boolean>
    @Inject @Named("alertStateRateApp")
    lateinit var alertStateRateApp: Preference<String>
    @Inject @Named("alertStateCompleteProfile")
    lateinit var alertStateCompleteProfile: Preference<String>
    @Inject @Named("alertStateAddLinkToInstagramBio")
    lateinit var alertStateOpenInstagram: Preference<String>
    @Inject @Named("alertStateDailyTopic")
    lateinit var alertStateDailyQuestionTopic: Preference<String>
    @Inject
    @Named("authToken") lateinit var authToken: Preference<String>
    @Inject @Named("dailyTopicId")
    lateinit var dailyTopicId: Preference<String>
    @Inject @Named("dailyTopicText")
    lateinit var dailyTopicText: Preference<String>
    @Inject @Named("privateAccountEnabled")
    lateinit var isPrivateAccountEnabled: Preference<Boolean>
    @Inject
    lateinit var questionsRateLimiter: PreferenceHolder
    @Inject @Named("referralData")
    lateinit var referralData: Preference<String>
    @Inject @Named("userLanguage")
    lateinit var userLanguage: Preference<String>
    @Inject @Named("lastNotificationsStateIsEnabled")
    lateinit var lastNotificationsStateIsEnabled: Preference<Boolean>
    /**
     * setupShareBar consumes each non-empty value and writes it back to the empty string.
     */
    @Inject @Named("lastUploadedAnswerId")
    lateinit var lastUploadedAnswerId: InMemory<String>
    @Inject
    @Named("lastPersonalizedAdsDialogShownTime") lateinit var lastPersonalizedAdsDialogShownTime: Preference<Long>
    @Inject
    @Named("lastThirdPartyAnalyticsShownTime") lateinit var lastThirdPartyAnalyticsShownTime: Preference<Long>
    /**
     * Index passed to showLocationRequest. requestLocationNow advances it and never stores a value
     * above 2.
     */
    @Inject @Named("nextLocationRequestIndex")
    lateinit var nextLocationRequestIndex: Preference<Int>
    /**
     * Epoch milliseconds of the next allowed location prompt. A value of 0 means a prompt is due
     * at once.
     */
    @Inject @Named("nextLocationRequestTime")
    lateinit var nextLocationRequestTime: Preference<Long>
    /**
     * Added unconverted to System.currentTimeMillis at the subscribe step of setupLocationRequest,
     * so it is read as milliseconds.
     */
    @Inject @Named("locationRequestShowInterval")
    lateinit var locationRequestShowInterval: Preference<Long>
    @Inject @Named("isEuBased")
    lateinit var isEuBased: Preference<Boolean>
    @Inject
    lateinit var userFeaturesFunctions: UserFeaturesFunctions
    @Inject
    lateinit var alertsFunctions: AlertsFunctions
    @Inject
    lateinit var answerFunctions: AnswersFunctions
    @Inject
    lateinit var apiFunctions: ApiFunctions
    @Inject
    lateinit var adsFunctions: AdsFunctions
    @Inject
    lateinit var database: F3Database
    @Inject
    lateinit var localBroadcastManager: LocalBroadcastManager
    @Inject
    lateinit var mqttServiceMediator: MqttServiceController
    @Inject
    lateinit var navigationController: MainNavigator

    override fun getDefaultScreenName() = "Main"

    override val viewModelClass: Class<MainFragmentViewModel> = MainFragmentViewModel::class.java
    private val mainFragmentViewBinding by viewBinding(FragmentMainBinding::bind)
    /**
     * Server id of the upload whose images the banner shows now. bindAnswerCounter reloads images
     * only when this changes, and onDestroyView clears it so a new view reloads them.
     */
    private var lastAnswerIdShown: String? = null
    /**
     * FIFO of uploaded answer ids waiting for the share bar. processPendingCommand polls one id
     * per call, and poll returns null when the queue is empty.
     */
    private var pendingCommands = ConcurrentLinkedQueue<String>()
    /**
     * Tab stored by openPlusTab. onViewCreated hands it to the bottom bar and then clears it.
     */
    private var pendingTabId: Int? = null
    /**
     * Created in onViewCreated and dropped in onDestroyView. The null-safe calls make share-bar
     * work do nothing while no view exists.
     */
    private var shareBarHolder: ShareBarHolder? = null
    /**
     * Cleared just before the permission request, so the request is made at most once for each
     * fragment instance however often onStart runs.
     */
    private var notificationPermissionPending = true

    /**
     * Only inflates the layout. mainFragmentViewBinding binds against the resulting view through
     * the viewBinding delegate.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_main, container, false)
    }

    /**
     * Supplies the loading layout from this fragment's binding as the progress view.
     */
    override val progressView: View?
        get() = mainFragmentViewBinding.layoutLoading.root

    /**
     * Reads the binding, so it can only be called while the view exists.
     */
    fun getSnackbarContainer(): FrameLayout {
        return mainFragmentViewBinding.root
    }

    /**
     * Clearing the selection means the selectedItem observer of a re-created view sees null, which
     * triggers processPendingCommand, instead of the old answer. The view-bound fields are dropped
     * before the superclass tears the view down.
     */
    override fun onDestroyView() {
        viewModel.selectItem(null)
        lastAnswerIdShown = null
        shareBarHolder = null

        super.onDestroyView()
    }

    /**
     * Runs on every resume. The notification state is logged first, then any delayed intent
     * command is applied, and only after that are the alert streams subscribed. That way,
     * navigation from an intent happens before any stream can claim the alert slot.
     */
    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()

        context?.let {
            val areNotificationsEnabled = NotificationManagerCompat.from(it).areNotificationsEnabled()
            // Logs only transitions. An event fires when the system setting differs from the
            // stored value, or when nothing has been stored yet (isSet is false), which covers the
            // first run.
            if (areNotificationsEnabled != lastNotificationsStateIsEnabled.get() || !lastNotificationsStateIsEnabled.isSet) {
                lastNotificationsStateIsEnabled.set(areNotificationsEnabled)
                analyticsFunctions.trackEvent(AnalyticsFunctions.Event.Factory.notificationStateChanged(areNotificationsEnabled))
            }
        }

        // Runs before the setup calls below. An openCompleteProfile command takes the alert flag
        // here, so every claimAlertSlot in the streams started next returns false while the flag
        // stays set.
        handleIntentCommand(delayedIntentBundle.get())

        setupAlertV2()
        setupF3PlusAlert()
        setupF3PlusDiscountAlert()
        setupF3PlusTrialAlert()
        setupLocationRequest()
        mqttServiceMediator.connect()
        setupPersonalizedAds()
        observePremiumState()
        setupAlertStreams()
        setupLanguageChange()
        setupReferralAlert()
        setupShareBar()
        setupF3PlusDialog()

        nativeAdManager.requestAds()
    }

    /**
     * The observer is bound to viewLifecycleOwner, so it stops with the view even though it is
     * registered in onStart.
     */
    override fun onStart() {
        super.onStart()

        viewModel.items().observe(
            viewLifecycleOwner,
            Observer { items ->
                if (items == null) {
                    this.hidePendingAnswersBanner()
                } else if (items.isNotEmpty()) {
                    // Prefers the item that is uploading and falls back to the first. Example:
                    // with three items where the second is uploading, the banner binds the second
                    // one and the counter shows 3.
                    val shownItem = items.find { it.isUploading } ?: items.first()
                    this.bindAnswerCounter(shownItem, items.size)
                } else {
                    this.hidePendingAnswersBanner()
                }
            }
        )

        // Called on every start, but notificationPermissionPending limits it to one request per
        // instance.
        requestNotificationPermission()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A local state sends navigation to the start screen. The rest of the view setup still
        // runs after it.
        if (viewModel.isLocal()) {
            navigationController.openStartScreen()
        }

        // Sets the initial beacon state from the view model. observePremiumState overrides it on
        // each badge emission.
        if (viewModel.isError()) {
            this.showChatBeacon()
        } else {
            this.hideChatBeacon()
        }

        // Applies a tab requested by openPlusTab before this view was created.
        this.pendingTabId?.let {
            mainFragmentViewBinding.barBottom.pendingTab = it
            this.pendingTabId = null
        }

        // The share bar sits in a ViewStub, and the holder inflates it only when the first answer
        // is bound. The !! fails at once if the layout has no such stub.
        this.shareBarHolder = ShareBarHolder(view.findViewById<ViewStub>(R.id.stub_share_bar)!!, ShareBarBinding::bind)

        // A non-null selection binds that answer into the share bar. A null selection means the
        // bar is free, so the next queued upload id is taken. distinctUntilChanged keeps an equal
        // repeated value from binding again.
        viewModel.selectedItem().distinctUntilChanged().observe(
            viewLifecycleOwner,
            Observer { item ->
                if (item != null) {
                    shareBarHolder?.bindAnswer(item, answerFunctions)
                } else {
                    this.processPendingCommand()
                }
            }
        )
    }

    /**
     * Tab selections that arrive after the state is saved are ignored, because committing a
     * fragment transaction at that point throws.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        mainFragmentViewBinding.barBottom.onTabSelectedListener = (
            object : BottomBar.OnTabSelectedListener {
                override fun onTabSelected(tabId: Int) {
                    if (isStateSaved) {
                        return
                    }

                    // Maps bottom-bar view ids to the tab indices that showTab understands. Any
                    // other id throws.
                    when (tabId) {
                        R.id.tab_bff -> {
                            showTab(BFF)
                        }

                        R.id.tab_chats -> {
                            showTab(CHATS)
                        }

                        R.id.tab_profile -> {
                            showTab(ME)
                        }

                        else -> {
                            throw IllegalArgumentException("Unknown tab: $tabId")
                        }
                    }
                }
            }
        )

        mainFragmentViewBinding.barBottom.onTabReselectedListener = (
            object : BottomBar.OnTabReselectedListener {
                // Reselecting the current tab asks the visible child to reload when it implements
                // Refreshable. Other children ignore the reselect.
                override fun onTabReselected(tabId: Int) {
                    val currentFragment = childFragmentManager.findFragmentById(R.id.main_fragment_container)

                    if (currentFragment != null && currentFragment is Refreshable) {
                        currentFragment.onRetry()
                    }
                }
            }
        )
    }

    /**
     * If the superclass did not consume back and a tab other than BFF is showing, back switches to
     * the BFF tab. On the BFF tab an unhandled press is passed on.
     */
    override fun handleBackPress(): Boolean {
        var handled = super.handleBackPress()

        if (!handled && mainFragmentViewBinding.barBottom.currentTabId != R.id.tab_bff) {
            mainFragmentViewBinding.barBottom.setCurrentTab(R.id.tab_bff, true)
            handled = true
        }

        return handled
    }

    /**
     * Called from setupLanguageChange after a language update succeeds. It stores the fetched
     * topic id and text in the same preferences that setupAlertStreams compares against.
     */
    private fun observeDailyQuestionTopic() {
        viewModel.fetchQuestionTopic().observe(
            viewLifecycleOwner,
            Observer {
                if (it == null) {
                    return@Observer
                }

                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        it.data?.let { topic ->
                            dailyTopicId.set(topic.questionTopicId)
                            dailyTopicText.set(topic.text)
                        }
                    }
                    // A NoSuchElementException is not shown. Any other error goes to the error UI
                    // attached to this view.
                    ResourceStatus.ERROR -> {
                        it.throwable?.let { e ->
                            if (e !is NoSuchElementException) {
                                f3ErrorFunctions.showError(view, e)
                            }
                        }
                    }

                    else -> {
                    }
                }
            }
        )
    }

    /**
     * Dispatches the command string from the delayed intent bundle. A bundle without "command"
     * returns at once. Every recognized branch resets the bundle to Bundle.EMPTY so the next
     * onResume does not repeat the command. An unrecognized command matches no branch and stays in
     * the bundle.
     */
    private fun handleIntentCommand(bundle: Bundle) {
        val command = bundle.getString("command") ?: return
        when (command) {
            "openChats" -> {
                mainFragmentViewBinding.barBottom.setCurrentTab(R.id.tab_chats, false)
                delayedIntentBundle.set(Bundle.EMPTY)
            }

            "openBffFriends" -> {
                mainFragmentViewBinding.barBottom.setCurrentTab(R.id.tab_chats, false)
                navigationController.openFriends()
                delayedIntentBundle.set(Bundle.EMPTY)
            }

            "openChatRequests" -> {
                mainFragmentViewBinding.barBottom.setCurrentTab(R.id.tab_chats, false)
                navigationController.openChatRequests()
                delayedIntentBundle.set(Bundle.EMPTY)
            }

            "openChatMessage" -> {
                // The chat id may be null, but the partner user id is required. Without the user
                // id nothing opens, yet the bundle is still cleared.
                val chatPartnerId = bundle.getString("userId")
                val chatId = bundle.getString("chatId")

                if (chatPartnerId != null) {
                    mainFragmentViewBinding.barBottom.setCurrentTab(R.id.tab_chats, false)
                    navigationController.openChatMessages(chatPartnerId, chatId)
                }

                delayedIntentBundle.set(Bundle.EMPTY)
            }

            "openCompleteProfile" -> {
                // Takes the alert flag directly, without going through claimAlertSlot. While the
                // flag stays set, every alert stream's claim fails, so none of them shows over
                // profile completion.
                alertIsShownState.get().set(true)
                navigationController.openProfileCompletion()
                delayedIntentBundle.set(Bundle.EMPTY)
            }

            "openBff" -> {
                mainFragmentViewBinding.barBottom.setCurrentTab(R.id.tab_bff, false)
                delayedIntentBundle.set(Bundle.EMPTY)
            }

            "openSuperRequest" -> {
                mainFragmentViewBinding.barBottom.setCurrentTab(R.id.tab_bff, false)
                delayedIntentBundle.set(Bundle.EMPTY)
            }

            "openVoiceRoom" -> {
                delayedIntentBundle.set(Bundle.EMPTY)
            }

            "openResetPassword" -> {
                // A missing token opens nothing, and the command is still cleared.
                val token = bundle.getString("passwordRecoveryToken")
                if (token != null) {
                    navigationController.openPasswordRecovery(token)
                }

                delayedIntentBundle.set(Bundle.EMPTY)
            }
        }
    }

    /**
     * Only records the tab. It is applied in onViewCreated, so it takes effect only for a view
     * created after this call.
     */
    fun openPlusTab() {
        pendingTabId = R.id.tab_bff
    }

    private fun hideChatBeacon() {
        val target = mainFragmentViewBinding.barBottom.findViewById<View>(R.id.tab_chats_beacon)!!
        target.visibility = View.GONE
    }

    /**
     * Each stream reacts to its alert-state preference reading "unseen" while the auth token is
     * not blank. It shows its UI on the main thread and then reports "seen" to the server on the
     * io scheduler. A failed report sets the alert flag back to false.
     */
    @SuppressLint("CheckResult")
    private fun setupAlertStreams() {
        alertStateDailyQuestionTopic.asObservable()
            .compose(bindToLifecycle<String>())
            .filter { authToken.get().isNotBlank() }
            .filter { it == "unseen" }
            .observeOn(Schedulers.io())
            .flatMapSingle {
                // Fetch errors become a (null, null) pair, so a failed fetch skips the update step
                // instead of ending the stream. This stream shows no UI and does not call
                // claimAlertSlot.
                apiFunctions.getDailyQuestionTopic(true)
                    .map<Pair<String?, String?>> { topic -> Pair(topic.questionTopicId, topic.text) }
                    .onErrorResumeWith(Single.just(Pair<String?, String?>(null, null)))
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { (first, second) ->
                if (first != null && second != null) {
                    val currentTopicId = dailyTopicId.get()
                    val currentTopicText = dailyTopicText.get()
                    // Both the id and the text must differ from the stored ones. Example: stored
                    // (a, "x") and fetched (b, "x") changes nothing. Even when both differ, the
                    // new topic is stored only while topicAsPostEnabled is true.
                    if (currentTopicId != first && currentTopicText != second) {
                        if (topicAsPostEnabled.get()) {
                            dailyTopicId.set(first)
                            dailyTopicText.set(second)
                        }
                    }
                }
            }
            .observeOn(Schedulers.io())
            .flatMapCompletable {
                apiFunctions.updateAlertStateDailyQuestionTopic("seen")
                    .doOnError { alertIsShownState.get().set(false) }
            }
            .subscribeSafely()

        // claimAlertSlot runs after the switch to the main thread because it reads the bottom bar.
        // An emission that loses the slot is dropped before anything is shown or reported.
        alertStateRateApp.asObservable()
            .compose(bindToLifecycle<String>())
            .filter { authToken.get().isNotBlank() }
            .filter { it == "unseen" }
            .observeOn(AndroidSchedulers.mainThread())
            .filter { claimAlertSlot() }
            .doOnNext { showRateAppDialog() }
            .observeOn(Schedulers.io())
            .flatMapCompletable {
                apiFunctions.updateAlertStateRateApp("seen")
                    .doOnError { alertIsShownState.get().set(false) }
            }
            .subscribeSafely()

        // Same claim, show and report sequence, opening profile completion.
        alertStateCompleteProfile.asObservable()
            .compose(bindToLifecycle<String>())
            .filter { authToken.get().isNotBlank() }
            .filter { it == "unseen" }
            .observeOn(AndroidSchedulers.mainThread())
            .filter { claimAlertSlot() }
            .doOnNext { openCompleteProfile() }
            .observeOn(Schedulers.io())
            .flatMapCompletable {
                apiFunctions.updateAlertStateCompleteProfile("seen")
                    .doOnError { alertIsShownState.get().set(false) }
            }
            .subscribeSafely()

        // The Instagram check happens per emission, and either branch ends by reporting "seen".
        alertStateOpenInstagram.asObservable()
            .compose(bindToLifecycle<String>())
            .filter { authToken.get().isNotBlank() }
            .filter { it == "unseen" }
            .flatMapCompletable { state ->
                if (isInstagramInstalled(requireContext())) {
                    // Instagram is installed: claim the slot, show the alert, then report "seen".
                    Observable.just(state)
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter { claimAlertSlot() }
                        .doOnNext { navigationController.showOpenInstagramAlert() }
                        .observeOn(Schedulers.io())
                        .flatMapCompletable {
                            apiFunctions.updateAlertStateOpenInstagram("seen")
                                .doOnError { alertIsShownState.get().set(false) }
                        }
                } else {
                    // Instagram is not installed: the alert is reported "seen" without showing
                    // anything or claiming the slot, so it will not come back as "unseen" from
                    // this side.
                    Observable.just(state)
                        .observeOn(Schedulers.io())
                        .flatMapCompletable {
                            apiFunctions.updateAlertStateOpenInstagram("seen")
                                .doOnError { alertIsShownState.get().set(false) }
                        }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeSafely()
    }

    private fun hidePendingAnswersBanner() {
        mainFragmentViewBinding.indicatorPendingAnswers.root.visibility = View.GONE
    }

    /**
     * Marks an alert as shown; returns false when another alert is already shown.
     */
    private fun claimAlertSlot(): Boolean {
        // Refuses without touching the flag while the bottom bar is on the BFF tab and the BFF tab
        // is also pending.
        if (mainFragmentViewBinding.barBottom.currentTabId == R.id.tab_bff) {
            val pendingTab = mainFragmentViewBinding.barBottom.pendingTab
            if (pendingTab != null && pendingTab == R.id.tab_bff) {
                return false
            }
        }

        // The compare-and-set is atomic, so when several streams emit at once exactly one of them
        // gets true. The flag then stays true until some code sets it back to false.
        return alertIsShownState.get().compareAndSet(false, true)
    }

    private fun requestNotificationPermission() {
        if (!notificationPermissionPending) {
            return
        }

        // Returns early on the SDK levels that isSdkAtMost matches for S_V2. POST_NOTIFICATIONS is
        // a runtime permission only from API 33 on.
        if (Build.VERSION_CODES.S_V2.isSdkAtMost()) {
            return
        }

        val permission = Manifest.permission.POST_NOTIFICATIONS
        if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            return
        }

        shouldShowRequestPermissionRationale(permission)
        // Cleared before the request so that a later onStart, arriving before the result, does not
        // ask again.
        notificationPermissionPending = false
        // The result arrives through the fragment's permission-result callback under this request
        // code.
        requestPermissions(arrayOf(permission), 606)
    }

    /**
     * Switches tabs by detaching the current child and attaching the tagged one, or adding it on
     * first use. Detached fragments keep their instances, so later switches reuse them. Example:
     * showTab(CHATS) first adds a ChatsListFragment tagged "Main:0". showTab(ME) detaches it and
     * adds "Main:2". Going back to CHATS re-attaches "Main:0".
     */
    private fun showTab(tab: Int) {
        val tag = tabFragmentTag(tab)
        val fm = childFragmentManager
        val currentFragment = fm.findFragmentById(R.id.main_fragment_container)
        var newFragment = fm.findFragmentByTag(tag)

        if (newFragment != null && newFragment == currentFragment) {
            return
        }

        val ft = fm.beginTransaction()

        if (currentFragment != null) {
            ft.detach(currentFragment)
        }

        if (newFragment != null) {
            ft.attach(newFragment)
        } else {
            newFragment = createTabFragment(tab)
            ft.add(R.id.main_fragment_container, newFragment, tabFragmentTag(tab))
        }

        (newFragment as? Dismissable)?.onDismiss()

        // If the state is already saved, the transaction is not committed, because commit would
        // throw. The Dismissable callback above has still run.
        if (!fm.isStateSaved) {
            ft.commit()
        }
    }

    /**
     * The tags are unique per tab index, and showTab finds existing tab fragments by them.
     */
    private fun tabFragmentTag(tab: Int): String {
        return "Main:$tab"
    }

    /**
     * Only the three companion constants are accepted. Any other value throws.
     */
    private fun createTabFragment(tab: Int): Fragment {
        return when (tab) {
            CHATS -> ChatsListFragment()
            BFF -> BffFragment()
            ME -> MeFragment()
            else -> throw IllegalArgumentException("Unknown tab index: $tab")
        }
    }

    /**
     * The listeners are stored in the holder even before the bar is inflated, and they are copied
     * into the bar when it inflates.
     */
    @SuppressLint("CheckResult")
    private fun setupShareBar() {
        shareBarHolder?.setShareOptionListener(
            object : ShareBar.ShareOptionSelectedListener {
                override fun onShareRequested(answerId: String, isMine: Boolean) {
                    // A share request goes out as a local broadcast whose intent HighlightReceiver
                    // builds.
                    val intent = HighlightReceiver.createIntent(answerId, isMine)
                    localBroadcastManager.sendBroadcast(intent)
                }

                override fun onShareItemTapped(itemId: Int, answer: AnswerWithProfile?) {
                    answer?.let {
                        this@MainFragment.startShare(itemId, it, it.basicProfile?.photoUrl)
                    }
                }
            }
        )

        shareBarHolder?.setOnBarHiddenListener {
            onBarHiddenListener()
        }

        // Each non-empty id is written back to empty at once, so the same upload is not queued
        // twice. Ids are never queued while the account is private.
        lastUploadedAnswerId.asObservable()
            .compose(bindToLifecycle<String>())
            .filter { it.isNotEmpty() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { answerId ->
                    lastUploadedAnswerId.set("")
                    if (!isPrivateAccountEnabled.get()) {
                        pendingCommands.add(answerId)
                        // The queue is drained immediately only when the bar is hidden. Otherwise
                        // the id waits until onBarHiddenListener or a null selection polls it.
                        if (shareBarHolder?.isShareBarHidden() == true) {
                            processPendingCommand()
                        }
                    }
                },
                ErrorLogger
            )
    }

    /**
     * Ignores hide events once the view is gone, so the selection does not change when no view can
     * observe it.
     */
    private fun onBarHiddenListener() {
        if (view != null) {
            processPendingCommand()
        }
    }

    /**
     * The chats beacon shows only while the badge is wanted and the chats tab is not current. This
     * is re-checked on badge emissions only, not on tab changes.
     */
    @SuppressLint("CheckResult")
    private fun observePremiumState() {
        viewModel.shouldShowBadge()
            .compose(bindToLifecycle<Boolean>())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { shouldShowBadge ->
                    if (shouldShowBadge && mainFragmentViewBinding.barBottom.currentTabId != R.id.tab_chats) {
                        showChatBeacon()
                    } else {
                        hideChatBeacon()
                    }
                },
                ErrorLogger
            )
    }

    /**
     * For EU users who have not agreed to personalised ads and have a token, the dialog shows when
     * it was never shown (time 0) or when the interval has passed. Example: with an interval of
     * 86400 s and a last showing at T ms, the next showing is allowed after T + 86,400,000 ms.
     */
    @SuppressLint("CheckResult")
    private fun setupPersonalizedAds() {
        dataPrivacyIsAgreedToPersonalisedAds.asObservable()
            .filter { !it }
            .compose(bindToLifecycle<Boolean>())
            .filter { authToken.get().isNotEmpty() }
            .flatMap { isEuBased.asObservable() }
            .filter { it }
            .flatMap { lastPersonalizedAdsDialogShownTime.asObservable() }
            .filter { lastShownTime ->
                lastShownTime == 0L ||
                    System.currentTimeMillis() > lastShownTime +
                    TimeUnit.SECONDS.toMillis(personalizedAdsShowIntervalSeconds.get())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .filter { claimAlertSlot() }
            .doOnNext {
                showPersonalizedAdsDialog()
                // The shown time is stored right after the dialog opens. When that preference
                // emits the new time, it fails the interval filter, so the dialog does not reopen.
                lastPersonalizedAdsDialogShownTime.set(System.currentTimeMillis())
            }
            .ignoreElements()
            .subscribe(NoOpAction(), ErrorLogger)

        // The analytics dialog shows only if it has never been shown (time 0) and only while
        // shouldShowPersonalizedAds is false. The ads dialog, when due, therefore comes first.
        dataPrivacyIsAgreedToThirdPartyAnalytics.asObservable()
            .filter { !it }
            .compose(bindToLifecycle<Boolean>())
            .filter { authToken.get().isNotEmpty() }
            .flatMap { isEuBased.asObservable() }
            .filter { it }
            .flatMap { lastThirdPartyAnalyticsShownTime.asObservable() }
            .filter { it == 0L }
            .filter { !shouldShowPersonalizedAds() }
            .observeOn(AndroidSchedulers.mainThread())
            .filter { claimAlertSlot() }
            .doOnNext {
                showThirdPartyAnalyticsDialog()
                lastThirdPartyAnalyticsShownTime.set(System.currentTimeMillis())
            }
            .ignoreElements()
            .subscribe(NoOpAction(), ErrorLogger)
    }

    /**
     * Checked once per resume, and active only while shouldShowF3Plus is set and the features are
     * not unlocked. It waits for featurePlusEnabled to be true and then claims the slot. On
     * success it releases the slot at once, clears shouldShowF3Plus so the demo shows once, logs
     * the event and opens the dialog.
     */
    @SuppressLint("CheckResult")
    private fun setupF3PlusDialog() {
        if (shouldShowF3Plus.get() && !userFeaturesFunctions.isUnlocked()) {
            featurePlusEnabled.asObservable()
                .compose(bindToLifecycle<Boolean>())
                .filter { it }
                .observeOn(AndroidSchedulers.mainThread())
                .filter { claimAlertSlot() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        alertIsShownState.get().set(false)
                        shouldShowF3Plus.set(false)
                        this@MainFragment.analyticsFunctions.trackEvent(AnalyticsFunctions.Event.Factory.getF3PlusDemoShown())
                        navigationController.showPlusDialog()
                    },
                    {
                        alertIsShownState.get().set(false)
                    }
                )
        }
    }

    /**
     * Same claim, show and report-"seen" sequence as setupAlertStreams, opening the Plus dialog.
     */
    @SuppressLint("CheckResult")
    private fun setupF3PlusAlert() {
        alertStateF3Plus.asObservable()
            .compose(bindToLifecycle<String>())
            .filter { authToken.get().isNotBlank() }
            .filter { it == "unseen" }
            .observeOn(AndroidSchedulers.mainThread())
            .filter { claimAlertSlot() }
            .doOnNext { navigationController.showPlusDialog() }
            .observeOn(Schedulers.io())
            .flatMapCompletable {
                apiFunctions.updateAlertStateF3Plus("seen")
                    .doOnError { alertIsShownState.get().set(false) }
            }
            .subscribeSafely()
    }

    /**
     * Same sequence again, opening the Plus discount screen.
     */
    @SuppressLint("CheckResult")
    private fun setupF3PlusDiscountAlert() {
        alertStateF3PlusDiscount.asObservable()
            .compose(bindToLifecycle<String>())
            .filter { authToken.get().isNotBlank() }
            .filter { it == "unseen" }
            .observeOn(AndroidSchedulers.mainThread())
            .filter { claimAlertSlot() }
            .doOnNext { navigationController.openPlusDiscount() }
            .observeOn(Schedulers.io())
            .flatMapCompletable {
                apiFunctions.updateAlertStateF3PlusDiscount("seen")
                    .doOnError { alertIsShownState.get().set(false) }
            }
            .subscribeSafely()
    }

    /**
     * Same sequence again, opening the Plus trial screen.
     */
    @SuppressLint("CheckResult")
    private fun setupF3PlusTrialAlert() {
        alertStateF3PlusTrial.asObservable()
            .compose(bindToLifecycle<String>())
            .filter { authToken.get().isNotBlank() }
            .filter { it == "unseen" }
            .observeOn(AndroidSchedulers.mainThread())
            .filter { claimAlertSlot() }
            .doOnNext { navigationController.openPlusTrial() }
            .observeOn(Schedulers.io())
            .flatMapCompletable {
                apiFunctions.updateAlertStateF3PlusTrial("seen")
                    .doOnError { alertIsShownState.get().set(false) }
            }
            .subscribeSafely()
    }

    /**
     * Same sequence again, opening the V2 screen.
     */
    private fun setupAlertV2() {
        alertStateF3V2.asObservable()
            .compose(bindToLifecycle<String>())
            .filter { authToken.get().isNotBlank() }
            .filter { it == "unseen" }
            .observeOn(AndroidSchedulers.mainThread())
            .filter { claimAlertSlot() }
            .doOnNext { navigationController.openPlusV2() }
            .observeOn(Schedulers.io())
            .flatMapCompletable {
                apiFunctions.updateAlertStateF3V2("seen")
                    .doOnError { alertIsShownState.get().set(false) }
            }
            .subscribeSafely()
    }

    /**
     * Acts when the stored language differs from the device locale. It sends the device language
     * to the server, and only after success does it store that language, clear the question rate
     * limiter, refresh zodiac signs and refetch the daily topic on the main thread. Example:
     * stored "en" and device "de" leads to updateLanguage("de"), after which userLanguage becomes
     * "de".
     */
    @SuppressLint("CheckResult")
    private fun setupLanguageChange() {
        userLanguage.asObservable()
            .compose(bindToLifecycle<String>())
            .filter { authToken.get().isNotBlank() }
            .filter { it != Locale.getDefault().language }
            .map { Locale.getDefault().language }
            .observeOn(Schedulers.io())
            .flatMapCompletable { newLanguageCode ->
                apiFunctions.updateLanguage(newLanguageCode)
                    .doOnComplete {
                        // Storing the new code re-emits the preference with a value that now
                        // matches the locale. The filter above drops it, so the update does not
                        // loop.
                        userLanguage.set(newLanguageCode)
                        questionsRateLimiter.delete()
                    }
                    .andThen(profileFunctions.refreshZodiacSigns())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete { observeDailyQuestionTopic() }
            }
            .subscribeSafely()
    }

    /**
     * Switches the prompt off when the device lacks the location feature or the permission is
     * already granted. Otherwise the stored flag stands.
     */
    @SuppressLint("CheckResult")
    private fun setupLocationRequest() {
        if (!this.locationFunctions.hasLocationFeature()) {
            this.showLocationPermissionRequest.set(false)
        }

        if (this.locationFunctions.hasLocationPermission()) {
            this.showLocationPermissionRequest.set(false)
        }

        // Fires when the prompt flag is on, a token exists and isLocationRequestDue holds, then
        // claims the alert slot on the main thread.
        this.showLocationPermissionRequest
            .asObservable()
            .compose(bindToLifecycle<Boolean>())
            .filter { it }
            .filter { authToken.get().isNotEmpty() }
            .filter { this.isLocationRequestDue() }
            .observeOn(AndroidSchedulers.mainThread())
            .filter { this.claimAlertSlot() }
            .subscribe(
                {
                    // Pushes the next allowed prompt one interval ahead of now before showing the
                    // request.
                    nextLocationRequestTime.set(System.currentTimeMillis() + locationRequestShowInterval.get())
                    showLocationPermissionRequest.set(true)
                    requestLocationNow()
                },
                {
                    alertIsShownState.get().set(false)
                }
            )
    }

    /**
     * Sends any stored referral string. It is cleared only after sendReferral completes, so a
     * failed send leaves it stored for the next resume.
     */
    @SuppressLint("CheckResult")
    private fun setupReferralAlert() {
        this.referralData.asObservable()
            .compose(bindToLifecycle<String>())
            .filter { it.isNotEmpty() }
            .flatMapCompletable {
                apiFunctions.sendReferral(it)
                    .andThen(Completable.fromAction { referralData.set("") })
            }
            .subscribeSafely()
    }

    /**
     * Takes one queued answer id and selects it. The selectedItem observer then binds that answer
     * into the share bar. An empty queue does nothing.
     */
    private fun processPendingCommand() {
        val item = pendingCommands.poll()
        if (item != null) {
            viewModel.selectItem(item)
        }
    }

    /**
     * 0 means never scheduled, so a prompt is due at once. Otherwise it is due once the stored
     * time has passed.
     */
    private fun isLocationRequestDue(): Boolean {
        val nextRequestTime = nextLocationRequestTime.get()
        return nextRequestTime == 0L || nextRequestTime < System.currentTimeMillis()
    }

    private fun showChatBeacon() {
        val target = mainFragmentViewBinding.barBottom.findViewById<View>(R.id.tab_chats_beacon)!!
        target.visibility = View.VISIBLE
    }

    private fun openCompleteProfile() {
        navigationController.openProfileCompletion()
    }

    /**
     * Shows the request for the current index, capped at 2, and then advances the index. Example:
     * stored 0 shows 0 and stores 1. Stored 1 shows 1 and stores 2. Stored 2 shows 2, switches the
     * prompt off and keeps 2.
     */
    private fun requestLocationNow() {
        var profileIndex = Math.min(nextLocationRequestIndex.get(), 2)

        navigationController.showLocationRequest(this, profileIndex)

        if (profileIndex == 2) {
            showLocationPermissionRequest.set(false)
        }
        nextLocationRequestIndex.set(Math.min(++profileIndex, 2))
    }

    private fun showPersonalizedAdsDialog() {
        navigationController.showPersonalizedAdsDialog()
    }

    private fun showRateAppDialog() {
        navigationController.showRateAppDialog()
    }

    private fun showThirdPartyAnalyticsDialog() {
        navigationController.showThirdPartyAnalyticsDialog()
    }

    /**
     * Updates the banner's progress and count on every call, but reloads the images only when a
     * different upload is shown.
     */
    private fun bindAnswerCounter(answer: UploadItem, answersCount: Int) {
        val upload = answer.upload

        // A progress of 100 is drawn as 99, so an item still in the list never fills the bar.
        // Other values pass through unchanged.
        mainFragmentViewBinding.indicatorPendingAnswers.uploadProgress.progress = if (upload.progress == 100) 99 else upload.progress
        mainFragmentViewBinding.indicatorPendingAnswers.root.visibility = View.VISIBLE
        // The counter appears only for two or more items. With a single item, only the preview
        // shows.
        mainFragmentViewBinding.indicatorPendingAnswers.counter.visibility =
            if (answersCount <= 1) View.GONE else View.VISIBLE

        mainFragmentViewBinding.indicatorPendingAnswers.counter.text = answersCount.toString()

        // Comparing server ids keeps frequent progress updates from restarting image loads.
        if (lastAnswerIdShown != upload.serverId) {
            lastAnswerIdShown = upload.serverId

            // Cancelling and clearing first stops a slow earlier load from landing on the new
            // item's banner.
            picassoForBackgroundImages.cancelRequest(mainFragmentViewBinding.indicatorPendingAnswers.backgroundImage)
            mainFragmentViewBinding.indicatorPendingAnswers.backgroundImage.setImageDrawable(null)

            if (answer is Answer2) {
                answer.photo?.background?.let { background ->
                    if (background.hasLinearGradient()) {
                        // A gradient whose colors fail to parse leaves the background empty.
                        val colors = background.linearGradient.parseColors()
                        if (colors != null) {
                            mainFragmentViewBinding.indicatorPendingAnswers.backgroundImage.setImageDrawable(
                                createGradientDrawable(
                                    angle = background.linearGradient.angle,
                                    colors = colors
                                )
                            )
                        }
                    } else if (background.hasBackgroundImage()) {
                        picassoForBackgroundImages
                            .load(background.backgroundImage.sizesList.first().url)
                            .fit()
                            .centerCrop()
                            .noFade()
                            .into(mainFragmentViewBinding.indicatorPendingAnswers.backgroundImage)
                    }
                }
            }

            picassoForPhotos
                .load(answer.displayName)
                .fit()
                .centerCrop()
                .noFade()
                .into(mainFragmentViewBinding.indicatorPendingAnswers.previewImage)
        }
    }

    /**
     * True when the user has not agreed and the last ads dialog is not within its interval.
     * Example: never shown (0) gives true. Shown 10 s ago with a 60 s interval gives false. Shown
     * 70 s ago with a 60 s interval gives true.
     */
    private fun shouldShowPersonalizedAds(): Boolean {
        val shown = dataPrivacyIsAgreedToPersonalisedAds.get() ||
            (
                lastPersonalizedAdsDialogShownTime.get() != 0L &&
                    System.currentTimeMillis() <= lastPersonalizedAdsDialogShownTime.get() +
                    TimeUnit.SECONDS.toMillis(personalizedAdsShowIntervalSeconds.get())
                )

        return !shown
    }

    /**
     * Tab indices used by showTab, createTabFragment and tabFragmentTag.
     */
    companion object {
        private const val CHATS = 0
        private const val BFF = 1
        private const val ME = 2

        fun create(): MainFragment {
            return MainFragment()
        }
    }

    /**
     * Lets listeners be set before the share bar exists. The setters store the listener and apply
     * it at once if the stub is inflated (root2 is not null), and inflate copies the stored
     * listeners into the new bar.
     */
    inner class ShareBarHolder(
        viewStub: ViewStub,
        bind: (View) -> ShareBarBinding
    ) : ViewStubBinding<ShareBarBinding>(viewStub, bind) {

        private var shareOptionListener: ShareBar.ShareOptionSelectedListener? = null
        private var onBarHiddenListener: (() -> Unit)? = null
        private var onBarShownListener: (() -> Unit)? = null

        /**
         * The superclass inflates first, so the binding exists before the stored listeners and the
         * foreground flag are copied into the bar.
         */
        override fun inflate(): View {
            return super.inflate().also {
                binding?.shareBar?.run {
                    shareOptionSelectedListener = shareOptionListener
                    onBarHidden = onBarHiddenListener
                    onBarShown = onBarShownListener
                    appInForeground = this@MainFragment.appInForeground
                }
            }
        }

        /**
         * True unless the share bar is inflated and not gone.
         */
        fun isShareBarHidden() = root2?.let {
            binding?.shareBar?.let { shareBar -> shareBar.visibility == View.GONE } ?: true
        } ?: true

        fun setShareOptionListener(listener: ShareBar.ShareOptionSelectedListener?) {
            shareOptionListener = listener
            root2?.also {
                binding?.shareBar?.shareOptionSelectedListener = listener
            }
        }

        fun setOnBarHiddenListener(listener: (() -> Unit)?) {
            onBarHiddenListener = listener
            root2?.also {
                binding?.shareBar?.onBarHidden = listener
            }
        }

        /**
         * Inflates on first use. The answer is bound only when its profile is present with
         * isPrivate false. A null or private profile leaves the bar unchanged.
         */
        fun bindAnswer(answer: AnswerWithProfile, answerFunctions: AnswersFunctions) {
            if (root2 == null) {
                inflate()
            }

            if (answer.basicProfile?.isPrivate == false) {
                binding?.shareBar?.bindAnswer(answer, answerFunctions)
            }
        }
    }
}
