/*
 * Runs the signed-in app shell as an abstract activity: it injects its dependencies, inflates the
 * base layout, turns launch and deep-link intents into command bundles kept in
 * delayedIntentBundle, and hands screen changes to NavigationController. In onStart and onResume
 * it sets up RxJava pipelines bound to the lifecycle. These react to the auth token, network
 * state, consent, subscription preferences and ad settings. The same methods start MQTT, location
 * updates and a delayed permission sync. Follow, like, highlight and BFF actions arrive on
 * injected subjects, partly fed by local broadcast receivers registered on resume; each pipeline
 * changes local data first, calls the API, and on failure restores the data and shows an error.
 * onPause undoes the resume-time receivers, MQTT and location work, and onStop removes the ads
 * listener and stops the match flyout.
 */
package cool.f3.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import ads.AdsManager
import cool.f3.data.billing.BillingFunctions
import cool.app.data.billing.BillingManager
import bff.BffActionState
import bff.BffActionStatus
import bff.BffMatch
import com.f2prateek.rx.preferences2.Preference
import com.facebook.bolts.AppLinks
import com.snapchat.kit.sdk.SnapKitActivity
import com.tenjin.android.TenjinSDK
import common.DeviceServicesFunctions
import cool.app.ErrorCode
import common.ObservableValue
import cool.app.F3ErrorFunctions
import cool.app.F3Functions
import cool.f3.R
import cool.f3.api.rest.model.v1.BFFResult
import cool.f3.data.analytics.AnalyticsFunctions
import cool.f3.data.answers.AnswersFunctions
import cool.f3.data.api.ApiFunctions
import cool.f3.data.feed.FeedFunctions
import cool.f3.data.follow.FollowFunctions
import cool.f3.data.location.LocationFunctions
import cool.f3.data.system.configuration.ads.AdsFunctions
import cool.f3.data.version.AppVersionFunctions
import cool.f3.db.F3Database
import cool.app.db.entities.FollowState
import cool.f3.receiver.BffMatchBroadcastReceiver
import cool.f3.receiver.HighlightBroadcastReceiver
import cool.f3.receiver.LikesBroadcastReceiver
import cool.f3.service.BffActionService
import cool.f3.service.PermissionSyncService
import cool.f3.ui.common.AndroidNotificationsFunctions
import cool.f3.ui.common.BaseActivity
import cool.f3.ui.common.receivers.ABroadcastReceiver
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import errors.ApiErrorException
import flyout.LottieFlyoutNotification
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import mqtt.MqttServiceMediator
import cool.f3.ui.common.ads.NativeAdManager
import navigation.NavigationController
import retrofit2.HttpException
import rxutils.EmptyAction
import rxutils.LogErrorConsumer
import screens.FeedRefreshController
import screens.FeedReloadController
import session.SessionFunctions
import sync.SyncState
import utils.WeakRunner
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * Acts as the listener for feed reload and refresh, likes, highlights, ads and BFF matches, and
 * supplies the injector that fragments of this activity use.
 */
abstract class BaseMainActivity : BaseActivity(),
    HasAndroidInjector,
    FeedReloadController.Listener,
    FeedRefreshController.Listener,
    LikesBroadcastReceiver.Listener,
    HighlightBroadcastReceiver.Listener,
    AdsManager.Listener,
    BffMatchBroadcastReceiver.Listener {

    /**
     * Three-outcome callback for requests; instances are held in activityListeners.
     */
    interface RequestCallback {
        fun onSuccess()
        fun onDismissed()
        fun onFailure()
    }

    /**
     * Called from requestPermissionLauncher only when the permission is granted; a denial produces
     * no call at all.
     */
    interface PermissionGrantedListener {
        fun onPermissionGranted()
    }

    /**
     * Forwards the local logout broadcast to the activity through a weak reference, so a
     * registered receiver does not keep the activity reachable; if the activity has already been
     * collected, the broadcast is ignored.
     */
    class LogoutBroadcastReceiver(mainActivity: BaseMainActivity) : ABroadcastReceiver() {
        /**
         * Must stay equal to the action built in createIntent, or the logout broadcast never
         * matches this receiver.
         */
        override val action: String = "actionLogout"
        private val activityRef: WeakReference<BaseMainActivity> = WeakReference(mainActivity)

        override fun onReceive(context: Context, intent: Intent) {
            val activity = activityRef.get()

            activity?.onLogout()
        }

        companion object {
            /**
             * Builds the intent this receiver listens for; it only arrives if sent through the
             * same local broadcast manager the receiver registers with.
             */
            fun createIntent(): Intent {
                return Intent("actionLogout")
            }
        }
    }

    @Inject
    internal lateinit var isPurchaseFlowInitiated: ObservableValue<Boolean>
    /**
     * Network state as a string; the pipelines here act only on the values "available" and
     * "not_available".
     */
    @Inject
    internal lateinit var internetState: ObservableValue<String>
    /**
     * An empty token is treated as signed out: onNewIntent restarts navigation, and location
     * uploads, billing refreshes and the refresh in handleSubscriptionStatus are skipped.
     */
    @Inject
    internal lateinit var authToken: Preference<String>
    /**
     * The three subscription preferences are merged in observeAuthAndRefreshBilling, where any
     * change triggers a billing refresh.
     */
    @Inject
    internal lateinit var f3Plus1MonthSubscription: Preference<String>
    @Inject
    internal lateinit var f3Plus1WeekSubscription: Preference<String>
    @Inject
    internal lateinit var f3Plus3MonthsSubscription: Preference<String>
    @Inject
    internal lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Any>
    @Inject
    internal lateinit var androidNotificationFunctions: AndroidNotificationsFunctions
    @Inject
    internal lateinit var adsManager: AdsManager
    @Inject
    internal lateinit var answersFunctions: AnswersFunctions
    @Inject
    internal lateinit var appVersionFunctions: AppVersionFunctions
    @Inject
    internal lateinit var analyticsFunctions: AnalyticsFunctions
    /**
     * Command bundle parsed from the latest intent, kept for later handling; the Bundle.EMPTY
     * instance means nothing is pending, and isLoggedIn reads this value.
     */
    @Inject
    lateinit var delayedIntentBundle: ObservableValue<Bundle>
    @Inject
    lateinit var billingManager: BillingManager
    @Inject
    lateinit var billingFunctions: BillingFunctions
    @Inject
    lateinit var deviceServicesFunctions: DeviceServicesFunctions
    @Inject
    internal lateinit var f3Functions: F3Functions
    @Inject
    lateinit var locationFunctions: LocationFunctions
    @Inject
    internal lateinit var mqttServiceMediator: MqttServiceMediator
    @Inject
    internal lateinit var navigationController: NavigationController
    @Inject
    lateinit var adsFunctions: AdsFunctions
    @Inject
    lateinit var apiFunctions: ApiFunctions
    @Inject
    lateinit var f3Database: F3Database
    @Inject
    lateinit var followFunctions: FollowFunctions
    @Inject
    internal lateinit var f3ErrorFunctions: F3ErrorFunctions
    @Inject
    internal lateinit var sessionFunctions: SessionFunctions
    @Inject
    internal lateinit var nativeAdManager: NativeAdManager
    @Inject
    internal lateinit var feedFunctions: FeedFunctions
    /**
     * This preference and the three super-request preferences below are overwritten from every
     * successful BFF action result in handleBffActions.
     */
    @Inject
    internal lateinit var newBffFriendsBlockedUntil: Preference<Long>
    @Inject
    lateinit var superRequestConsumableRemainingCount: Preference<Int>
    @Inject
    lateinit var superRequestsFreeRemaining: Preference<Int>
    @Inject
    lateinit var superRequestFreeDisabledUntilTime: Preference<Long>
    /**
     * Fed by onLike with bundles carrying extra_answer_id and extra_liked; consumed by
     * handleLikeRequests.
     */
    @Inject
    lateinit var likeSubject: PublishSubject<Bundle>
    @Inject
    internal lateinit var bffMatchFlyoutNotification: LottieFlyoutNotification
    /**
     * Fed by onHighlight with bundles carrying extra_answer_id and extra_highlight; consumed by
     * handleHighlightRequests.
     */
    @Inject
    internal lateinit var highlightSubject: PublishSubject<Bundle>
    /**
     * Its flag is raised before complete-profile is opened from an internal intent.
     */
    @Inject
    lateinit var alertIsShownState: ObservableValue<AtomicBoolean>
    /**
     * Bundles describing a follow change (userId, source, targetState, currentState,
     * isPrivateAccount); consumed by handleFollowRequests.
     */
    @Inject
    internal lateinit var followSubject: PublishSubject<Bundle>
    /**
     * BFF actions keyed by user id; consumed by handleBffActions.
     */
    @Inject
    internal lateinit var bffActionSubject: Subject<BffActionService.Action>
    /**
     * Set to NOT_SYNCED by handleSubscriptionStatus when the network is reported as not available.
     */
    @Inject
    internal lateinit var syncState: ObservableValue<SyncState>
    /**
     * Consent flag that drives both analyticsFunctions.setEnabled in onStart and the Tenjin opt-in
     * or opt-out in initTenjin.
     */
    @Inject
    internal lateinit var dataPrivacyIsAgreedToThirdPartyAnalytics: Preference<Boolean>
    /**
     * Set to true after a follow change and the following refresh both succeed.
     */
    @Inject
    lateinit var shouldRefreshFeed: ObservableValue<Boolean>

    /**
     * These four receivers are created anew on each resume and unregistered on each pause; they
     * stay null until the first resume.
     */
    private var logoutReceiver: LogoutBroadcastReceiver? = null
    private var likesReceiver: LikesBroadcastReceiver? = null
    private var highlightReceiver: HighlightBroadcastReceiver? = null
    private var bffMatchReceiver: BffMatchBroadcastReceiver? = null

    /**
     * Bound to the looper of the constructing thread, which for an activity is the main thread;
     * the !! throws if that thread has no looper.
     */
    private val handler = Handler(Looper.myLooper()!!)
    private var permissionGrantedListener: PermissionGrantedListener? = null
    /**
     * Copy-on-write, so iterating the listeners while one of them adds or removes itself does not
     * throw.
     */
    val activityListeners: CopyOnWriteArrayList<RequestCallback> = CopyOnWriteArrayList()

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                permissionGrantedListener?.onPermissionGranted()
            }
        }

    // region Activity
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request codes 140 and 282 are passed on, to whatever fragment sits in
        // fragment_container; all other results stop at the activity.
        if (requestCode == 140 || requestCode == 282) {
            val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
            fragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Theme and injection come before super.onCreate, so fragments restored by the base class
        // can already be injected through androidInjector and see the final theme.
        setTheme(R.style.AppTheme)
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // viewContainer comes from the base class; the base layout is inflated into the root view
        // it creates.
        val rootView = viewContainer.create(this)
        layoutInflater.inflate(R.layout.activity_base, rootView)

        // Only a fresh launch parses the intent; after recreation delayedIntentBundle is left as
        // it is.
        if (savedInstanceState == null) {
            delayedIntentBundle.set(resolveIntentBundle(intent))
        }

        // A fresh launch always starts navigation; a recreated activity navigates to start only
        // when the controller has not started and isLoggedIn holds, otherwise the restored screens
        // stay.
        if (savedInstanceState == null) {
            navigationController.start()
        } else if (!navigationController.isStarted && isLoggedIn()) {
            navigationController.navigateToStart()
        }
    }

    override fun onDestroy() {
        // Billing resources are released before the base class tears down.
        billingManager.destroy()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val bundle = resolveIntentBundle(intent)
        // An intent whose bundle has no command string is ignored completely, leaving
        // delayedIntentBundle unchanged.
        val command = bundle.getString("command") ?: return
        // The mqtt flag marks in-app intents; only those are routed immediately in this method.
        val isInternal = bundle.getBoolean("mqtt", false)

        // Stored first; the internal branch below resets it after routing, while the other
        // branches leave it pending for later handling.
        delayedIntentBundle.set(bundle)

        // An empty auth token restarts navigation from the beginning, whatever the command.
        if (authToken.get().isEmpty()) {
            navigationController.start()
        } else if (isLoggedIn() && isInternal) {
            // An unknown command opens nothing but still clears the stored bundle below.
            when (command) {
                "openChatRequests" -> navigationController.openChatRequests()
                "openCompleteProfile" -> {
                    alertIsShownState.get().set(true)
                    navigationController.openCompleteProfile()
                }
                "openBffFriends" -> navigationController.openBffFriends()
                "openChatMessage" -> {
                    // A chat opens only when userId is present; chatId is passed even when it is
                    // null.
                    val userId = bundle.getString("userId")
                    if (userId != null) {
                        navigationController.openChatMessage(userId, bundle.getString("chatId"))
                    }
                }
            }
            // Reset so the same command is not handled twice; isLoggedIn then returns false until
            // another bundle is stored.
            delayedIntentBundle.set(Bundle.EMPTY)
        } else if (!navigationController.isStarted && isLoggedIn()) {
            navigationController.navigateToStart()
        }
    }

    @SuppressLint("CheckResult")
    override fun onPause() {
        super.onPause()

        // Mirrors onResume: MQTT and the receivers are stopped on every pause and started again on
        // the next resume.
        mqttServiceMediator.stop()
        unregisterReceivers()

        // Location is stopped only if it is running, matching the isStarted check in onResume.
        if (locationFunctions.isStarted()) {
            locationFunctions.stop()
        }
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()

        // Runs on every resume, so a consent change takes effect at the next resume.
        initTenjin()

        observeAuthAndRefreshBilling()
        handleSubscriptionStatus()
        // refreshFromNetwork is started only when device services report available; otherwise no
        // network sync pipeline is set up for this resume.
        deviceServicesFunctions.onPermissionResult(this) { isAvailable ->
            if (isAvailable) {
                refreshFromNetwork()
            }
        }

        mqttServiceMediator.start()
        // Registered on each resume to pair with unregisterReceivers in onPause.
        registerReceivers()

        // Each handler subscribes again on every resume; how long each subscription lives is
        // decided by bindToLifecycle from the base class.
        handleFollowRequests()
        handleHighlightRequests()
        handleLikeRequests()
        handleBffActions()

        // Restarts the five-second delay before the permission sync on every resume.
        scheduleMediaSync()

        // Re-attached on every resume; tapping the flyout opens the matched user's profile marked
        // as coming from the flyout and then dismisses it.
        with(bffMatchFlyoutNotification) {
            observe(this@BaseMainActivity)
            subscribeUserId { userId ->
                navigationController.openProfile(userId = userId, fromBffFlyout = true)
                dismiss()
            }
        }

        // The version check and the location upload run through WeakRunner under this key.
        WeakRunner.run("MainActivity.resume") {
            checkAppVersion()

            if (locationFunctions.isStarted()) {
                locationFunctions.requestLocation()
                locationFunctions.subscribe { location ->
                    if (location != null && authToken.get().isNotEmpty()) {
                        apiFunctions.updateLocation(location.latitude, location.longitude)
                            .subscribeOn(Schedulers.io())
                            .subscribe(EmptyAction(), LogErrorConsumer())
                    }
                }
            }
        }
    }

    private fun registerReceivers() {
        // Each receiver is given this activity as its listener and registered with the local
        // broadcast manager of the base class.
        logoutReceiver = LogoutBroadcastReceiver(this).also { it.register(localBroadcastManager) }
        likesReceiver = LikesBroadcastReceiver(this).also { it.register(localBroadcastManager) }
        highlightReceiver = HighlightBroadcastReceiver(this).also { it.register(localBroadcastManager) }
        bffMatchReceiver = BffMatchBroadcastReceiver(this).also { it.register(localBroadcastManager) }
    }

    private fun unregisterReceivers() {
        // Receivers still null, before the first resume, are skipped.
        val broadcastManager = localBroadcastManager
        logoutReceiver?.unregister(broadcastManager)
        likesReceiver?.unregister(broadcastManager)
        highlightReceiver?.unregister(broadcastManager)
        bffMatchReceiver?.unregister(broadcastManager)
    }

    @SuppressLint("CheckResult")
    override fun onStart() {
        super.onStart()

        // Collection is allowed when there is no auth token or the user consented; token changes
        // and consent changes both re-evaluate it, and distinctUntilChanged drops repeats so
        // setEnabled runs only on a change of the merged value.
        Observable.merge(
            authToken.asObservable().map { it.isEmpty() || dataPrivacyIsAgreedToThirdPartyAnalytics.get() },
            dataPrivacyIsAgreedToThirdPartyAnalytics.asObservable()
        )
            .distinctUntilChanged()
            .compose(bindToLifecycle())
            .flatMapCompletable { canCollectEvents ->
                Completable.fromAction { analyticsFunctions.setEnabled(canCollectEvents) }
            }
            .subscribe(EmptyAction(), LogErrorConsumer())

        // Paired with removeListener in onStop, so ad callbacks reach this activity only while it
        // is started.
        adsManager.addListener(this)

        // Both ad setting streams ignore empty values and repeats; the merge is debounced by 100
        // ms, so changes to both within that window cause a single adsManager.init on the main
        // thread.
        val areAdsEnabled = adsFunctions.state().asObservable().filter { it.isNotEmpty() }.distinctUntilChanged()
        val areAppodealOptionsVisible = adsFunctions.flag().asObservable().filter { it.isNotEmpty() }.distinctUntilChanged()

        Observable.merge(areAdsEnabled, areAppodealOptionsVisible)
            .debounce(100, TimeUnit.MILLISECONDS)
            .compose(bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ adsManager.init() }, LogErrorConsumer())

        // Only errors of adsManager.observe matter here; its items are discarded and errors are
        // logged.
        adsManager.observe()
            .compose(bindToLifecycle())
            .ignoreElements()
            .subscribe(EmptyAction(), LogErrorConsumer())

        // Notification channels are requested on every start.
        androidNotificationFunctions.createNotificationChannels()
    }

    override fun onStop() {
        // Undoes addListener from onStart, and stops the flyout before the base class stops.
        adsManager.removeListener(this)

        bffMatchFlyoutNotification.stop()

        super.onStop()
    }

    // endregion
    private fun initTenjin() {
        // The instance is looked up with the API key string resource; opt-in or opt-out follows
        // the stored consent and is applied before connect.
        with(TenjinSDK.getInstance(this, getString(R.string.tenjin_api_key))) {
            if (dataPrivacyIsAgreedToThirdPartyAnalytics.get()) {
                optIn()
            } else {
                optOut()
            }

            connect()
        }
    }

    /**
     * Returns the instance for the same key resource that initTenjin uses.
     */
    protected fun tenjinInstance(): TenjinSDK {
        return TenjinSDK.getInstance(this, getString(R.string.tenjin_api_key))
    }

    private fun isLoggedIn(): Boolean {
        // True whenever the stored bundle is any bundle other than the Bundle.EMPTY instance; for
        // example, an empty copy returned by resolveIntentBundle counts as true, while the reset
        // in onNewIntent makes it false.
        return delayedIntentBundle.get() != Bundle.EMPTY
    }

    /**
     * Fragments attached to this activity are injected through this dispatcher.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return fragmentDispatchingAndroidInjector
    }

    // region Logout
    @SuppressLint("CheckResult")
    private fun onLogout() {
        // Logout and a one-second timer run in parallel, and navigation restarts only when both
        // finish, so it waits at least one second; if logout fails, navigation is not restarted
        // and the error is logged.
        Completable.mergeArray(f3Functions.logout(), Completable.timer(1, TimeUnit.SECONDS))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ navigationController.start() }, LogErrorConsumer())
    }

    // endregion

    // region App version check
    @SuppressLint("CheckResult")
    private fun checkAppVersion() {
        // The check runs on the io scheduler; the update dialog is shown on the main thread and
        // only when isUpdateRequired emits true.
        appVersionFunctions
            .isUpdateRequired()
            .compose(bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ shouldUpdate ->
                if (shouldUpdate) {
                    navigationController.showUpdateDialog()
                }
            }, LogErrorConsumer())
    }

    // endregion

    // region Data synchronization
    private fun scheduleMediaSync() {
        // This handler is used only here, so clearing it leaves at most one pending sync start;
        // quick pause and resume cycles push the start back instead of stacking.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ PermissionSyncService.start(this) }, 5000L)
    }

    // endregion

    // region Refresh data
    @SuppressLint("CheckResult")
    private fun refreshFromNetwork() {
        // A sync is triggered when a non-empty currentUserId from the base class appears or the
        // network becomes available; throttleFirst drops triggers that come within one second of
        // the previous one. Once the last retry fails, the error ends this pipeline and later
        // triggers start no sync until the next resume.
        Observable.merge(
            currentUserId.asObservable().filter { it.isNotEmpty() },
            internetState.observe().filter { it == "available" }
        )
            .compose(bindToLifecycle())
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMapCompletable { f3Functions.sync() }
            // Gives up after the second failed attempt
            .retry { retryCount: Int, _: Throwable -> retryCount < 2 }
            .subscribe(EmptyAction(), LogErrorConsumer())
    }

    // endregion

    // region Intent processing
    private fun resolveIntentBundle(intent: Intent): Bundle {
        // Turns an intent into a command bundle, checked in this order: SnapKit OAuth callback,
        // App Links target_url, VIEW uri, MAIN action, then the raw extras; missing extras are
        // treated as Bundle.EMPTY.
        val action = intent.action
        val uri = intent.data
        var bundle = intent.extras
        if (bundle == null) {
            bundle = Bundle.EMPTY
        }

        // A VIEW intent whose path contains oauth2callback and whose query has no topicId is
        // restarted as SnapKitActivity with the same extras and yields Bundle.EMPTY; with topicId
        // it goes on to normal link parsing.
        if (Intent.ACTION_VIEW == action && uri != null && uri.path != null && uri.path!!.contains("oauth2callback")) {
            // SnapKit OAuth callbacks are forwarded to SnapKitActivity
            val query = uri.query
            if (query != null && !query.contains("topicId")) {
                val newIntent = Intent(intent)
                newIntent.setClass(this, SnapKitActivity::class.java)

                val intentBundle = intent.extras
                newIntent.replaceExtras(intentBundle)
                startActivity(newIntent)
                return Bundle.EMPTY
            }
        }

        // An App Links target URL takes precedence over the intent's own data uri.
        val targetUrl = parseTargetUrl(intent)
        if (targetUrl != null) {
            val targetUrlBundle = bundleFromUri(targetUrl)
            if (targetUrlBundle != null) {
                return targetUrlBundle
            } else {
                // An unmatched target URL removes the intent's action and data and returns a copy
                // of the extras; the copy is never the Bundle.EMPTY instance, so isLoggedIn
                // reports true afterwards.
                intent.action = null
                intent.data = null
                return Bundle(bundle)
            }
        } else if (Intent.ACTION_VIEW == action && uri != null) {
            val uriBundle = bundleFromUri(uri)
            if (uriBundle != null) {
                // Process our own scheme
                return uriBundle
            } else {
                // Same handling as an unmatched target URL: the intent loses its action and data
                // and a copy of the extras is returned.
                intent.action = null
                intent.data = null

                // The failure is logged only when the intent carried no extras at all.
                if (bundle == Bundle.EMPTY) {
                    analyticsFunctions.log(AnalyticsFunctions.Event.custom("MainActivity", "Local", "Failed to create Bundle from: $uri", ""))
                }

                return Bundle(bundle)
            }
        } else if (Intent.ACTION_MAIN == action) {
            // A plain launch always yields Bundle.EMPTY, even if the intent carries extras.
            return Bundle.EMPTY
        } else {
            // Any other action returns the extras unchanged, which is Bundle.EMPTY when there were
            // none.
            return bundle
        }
    }

    // endregion

    // region Deep links

    private fun parseTargetUrl(intent: Intent?): Uri? {
        // Reads target_url from the App Links data of the intent; the result is null when there is
        // no such data or key.
        val appLinkData = intent?.let { AppLinks.getAppLinkData(it) }
        val targetUrl = appLinkData?.getString("target_url")

        return targetUrl?.let { Uri.parse(it) }
    }

    private fun bundleFromUri(uri: Uri): Bundle? {
        val path = uri.pathSegments
        val tid = uri.getQueryParameter("tid")
        val ctid = uri.getQueryParameter("ctid")
        val referralId = uri.getQueryParameter("referral")

        // For the f3app scheme the username is taken from the host, and any path segment makes the
        // link unmatched; a uri with no scheme fails this test and goes on to path matching.
        if (uri.scheme.equals("f3app", ignoreCase = true)) {
            if (path.size == 0) {
                val username = uri.host

                return Bundle()
                    .apply {
                        putString("command", "openProfile")
                        putString("username", username)

                        val topicId = tid ?: ctid

                        if (topicId != null) {
                            putString("command", "openProfileAndTopic")
                            putString("topicId", topicId)
                            putBoolean("isCustomTopic", ctid != null)
                        }
                    }
            }
            return null
        }

        when {
            path.size == 1 -> {
                val username = path[0]

                return Bundle()
                    .apply {
                        putString("command", "openProfile")
                        putString("username", username)

                        val topicId = tid ?: ctid

                        if (topicId != null) {
                            putString("command", "openProfileAndTopic")
                            putString("topicId", topicId)
                            putBoolean("isCustomTopic", ctid != null)
                        }
                    }
            }
            // Two segments: u/<id> opens a profile by user id, r/<token> opens password reset,
            // _/bff needs a referral parameter; any other first segment returns null.
            path.size == 2 -> {
                val command = path[0]

                when (command) {
                    "u" -> {
                        val userId = path[1]

                        return Bundle()
                            .apply {
                                putString("command", "openProfile")
                                putString("userId", userId)

                                val topicId = tid ?: ctid

                                if (topicId != null) {
                                    putString("command", "openProfileAndTopic")
                                    putString("topicId", topicId)
                                    putBoolean("isCustomTopic", ctid != null)
                                }
                            }
                    }
                    "r" -> {
                        val token = path[1]

                        return Bundle()
                            .apply {
                                putString("command", "openResetPassword")
                                putString("passwordRecoveryToken", token)
                            }
                    }
                    "_" -> {
                        // Without a referral parameter, or with a second segment other than bff,
                        // this falls through to the final null.
                        if (path[1] == "bff" && referralId != null) {
                            return Bundle()
                                .apply {
                                    putString("command", "openProfile")
                                    putString("userId", referralId)
                                    putBoolean("isReferral", true)
                                }
                        }
                    }
                    else -> return null
                }
            }
            // Three segments match only <username>/answers/<id>; for example /name/answers/42
            // gives openProfileAndAnswer with answerId 42.
            path.size == 3 -> {
                val username = path[0]
                val subcommand = path[1]
                val answerId = path[2]

                if (subcommand == "answers") {
                    return Bundle()
                        .apply {
                            putString("command", "openProfileAndAnswer")
                            putString("username", username)
                            putString("answerId", answerId)
                        }
                }
            }
        }

        // Reached for zero or more than three segments and for unmatched two- or three-segment
        // forms.
        return null
    }

    // endregion

    // region Follow
    @SuppressLint("CheckResult")
    private fun handleFollowRequests() {
        // For each bundle, the local follow state is set to the target first, then the API call
        // chosen by the target state runs, then f3Functions.refresh. On any failure the error is
        // shown and the local state is put back to currentState; that rollback replaces the error,
        // so one failed follow does not end the subscription unless the rollback itself fails.
        // flatMapCompletable lets several follow requests run at once.
        followSubject
            .compose(bindToLifecycle())
            .flatMapCompletable { data ->
                val userId = data.getString("userId")
                val source = data.getString("source", "")
                // Missing state ints default to 0 before conversion with FollowState.fromInt.
                val targetState = FollowState.fromInt(data.getInt("targetState", 0))
                val currentState = FollowState.fromInt(data.getInt("currentState", 0))
                val isPrivate = data.getBoolean("isPrivateAccount")

                when {
                    // A bundle without a usable userId is skipped without any local or network
                    // change.
                    userId.isNullOrBlank() -> Completable.complete()
                    else -> Single
                        .just(targetState)
                        .flatMap {
                            followFunctions.updateFollowState(userId, targetState)
                                .toSingleDefault(it)
                        }
                        .flatMapCompletable {
                            when (targetState) {
                                // REQUESTED and FOLLOWING both send a follow call; the analytics
                                // event is logged only when the source maps to a known event
                                // source name.
                                FollowState.REQUESTED, FollowState.FOLLOWING -> apiFunctions
                                    .follow(userId, source)
                                    .ignoreElement()
                                    .doOnComplete {
                                        val eventSource = AnalyticsFunctions.followSourceName(source)
                                        if (eventSource != null) {
                                            analyticsFunctions.log(AnalyticsFunctions.Event.follow(eventSource))
                                        }
                                    }
                                // NONE cancels a pending request when the current state was
                                // REQUESTED, and otherwise unfollows; after unfollowing a private
                                // account, that user's items are also removed from the feed and
                                // the feed table.
                                FollowState.NONE -> if (currentState == FollowState.REQUESTED) {
                                    apiFunctions.cancelFollowRequest(userId)
                                } else {
                                    apiFunctions.unfollow(userId)
                                        .andThen(
                                            if (isPrivate) {
                                                Completable.fromAction {
                                                    feedFunctions.removeUser(userId)
                                                    f3Database.feedDao().deleteByUserId(userId)
                                                }
                                            } else {
                                                Completable.complete()
                                            }
                                        )
                                }
                            }.andThen(f3Functions.refresh())
                        }
                        .doOnComplete {
                            // The feed refresh flag is raised only after both the API call and the
                            // refresh succeed.
                            shouldRefreshFeed.set(true)
                        }
                        .onErrorResumeNext { err ->
                            f3ErrorFunctions.showError(getFragmentView(), err)
                            followFunctions.updateFollowState(userId, currentState)
                        }
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(EmptyAction(), LogErrorConsumer())
    }

    // endregion

    // region Reactions
    fun initNativeAds() {
        // Loads with the current ad settings, then starts; onResetAds calls this again after each
        // reset.
        with(nativeAdManager) {
            load(adsFunctions, adsManager)
            start()
        }
    }

    @SuppressLint("CheckResult")
    private fun handleLikeRequests() {
        // Bundles are grouped by answer id and each group is debounced by 150 ms, so rapid toggles
        // on one answer send only the final state while different answers wait independently;
        // concatMapCompletable then sends requests one at a time. Example: like, unlike, like
        // within 150 ms on one answer sends a single like.
        likeSubject
            .compose(bindToLifecycle())
            .groupBy { it.getString("extra_answer_id")!! }
            .flatMap { group ->
                group.debounce(150, TimeUnit.MILLISECONDS, Schedulers.io())
            }
            .subscribeOn(Schedulers.io())
            .concatMapCompletable { data ->
                val answerId = data.getString("extra_answer_id")
                val isLiked = data.getBoolean("extra_liked")

                when {
                    answerId.isNullOrBlank() -> Completable.complete()
                    else -> {
                        // The local row changes before the request; on an API error it is set back
                        // to the opposite value, the error is shown, and the item completes so
                        // later likes still go through.
                        f3Database.answerDao().setLiked(answerId, isLiked)

                        when {
                            isLiked -> apiFunctions.likeAnswer(answerId)
                                .onErrorResumeNext { err ->
                                    f3Database.answerDao().setLiked(answerId, !isLiked)
                                    f3ErrorFunctions.showError(getFragmentView(), err)
                                    Completable.complete()
                                }
                            else -> apiFunctions.unlikeAnswer(answerId)
                                .onErrorResumeNext { err ->
                                    f3Database.answerDao().setLiked(answerId, !isLiked)
                                    f3ErrorFunctions.showError(getFragmentView(), err)
                                    Completable.complete()
                                }
                        }
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(EmptyAction(), LogErrorConsumer())
    }

    @SuppressLint("CheckResult")
    private fun handleHighlightRequests() {
        // Same shape as handleLikeRequests with a 250 ms per-answer debounce: local highlight
        // first, then highlight or unhighlight through answersFunctions, with a rollback and an
        // error message on failure.
        highlightSubject
            .compose(bindToLifecycle())
            .groupBy { it.getString("extra_answer_id")!! }
            .flatMap { group ->
                group.debounce(250, TimeUnit.MILLISECONDS, Schedulers.io())
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .concatMapCompletable { data ->
                val answerId = data.getString("extra_answer_id")
                val isHighlighted = data.getBoolean("extra_highlight")

                when {
                    answerId.isNullOrBlank() -> Completable.complete()
                    else -> {
                        f3Database.answerDao().setHighlighted(answerId, isHighlighted)

                        when {
                            isHighlighted -> answersFunctions.highlight(answerId)
                                .onErrorResumeNext { err ->
                                    f3Database.answerDao().setHighlighted(answerId, !isHighlighted)
                                    f3ErrorFunctions.showError(getFragmentView(), err)
                                    Completable.complete()
                                }
                            else -> answersFunctions.unhighlight(answerId)
                                .onErrorResumeNext { err ->
                                    f3Database.answerDao().setHighlighted(answerId, !isHighlighted)
                                    f3ErrorFunctions.showError(getFragmentView(), err)
                                    Completable.complete()
                                }
                        }
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(EmptyAction(), LogErrorConsumer())
    }

    // endregion

    // region Subscription
    @SuppressLint("CheckResult")
    private fun observeAuthAndRefreshBilling() {
        // Changes to any of the three subscription preferences, while an auth token exists,
        // trigger billing refresh after 200 ms of quiet. Each preference emits its current value
        // on subscribe, so the three initial values on resume collapse into one refresh.
        Observable
            .merge(
                f3Plus1MonthSubscription.asObservable().distinctUntilChanged(),
                f3Plus1WeekSubscription.asObservable().distinctUntilChanged(),
                f3Plus3MonthsSubscription.asObservable().distinctUntilChanged()
            )
            .filter { authToken.get().isNotEmpty() }
            .compose(bindToLifecycle())
            .debounce(200, TimeUnit.MILLISECONDS, Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe({
                billingManager.refresh()
            }, LogErrorConsumer())
    }

    @SuppressLint("CheckResult")
    private fun handleSubscriptionStatus() {
        // Each auth token change re-emits the current network state, merged with network changes;
        // after one second of quiet the latest value is used. not_available marks sync as
        // NOT_SYNCED, and available with a token runs f3Functions.refresh.
        Observable
            .merge(
                authToken.asObservable().map { internetState.get() },
                internetState.observe()
            )
            .compose(bindToLifecycle())
            .debounce(1, TimeUnit.SECONDS, Schedulers.io())
            .doOnNext {
                if (it == "not_available") {
                    syncState.set(SyncState.NOT_SYNCED)
                }
            }
            .filter {
                it == "available"
            }
            .filter {
                authToken.get().isNotEmpty()
            }
            .observeOn(Schedulers.io())
            .flatMapCompletable {
                f3Functions.refresh()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(EmptyAction(), LogErrorConsumer())
    }
    // endregion

    // region Bff Buttons
    @SuppressLint("CheckResult")
    private fun handleBffActions() {
        // Actions are grouped by user id and debounced per user, so only the last action for a
        // user within DEBOUNCE_BFF_ACTION ms is sent; concatMapCompletable then processes users
        // one at a time.
        bffActionSubject
            .compose(bindToLifecycle())
            .groupBy { it.id() }
            .flatMap { group ->
                group.debounce(DEBOUNCE_BFF_ACTION, TimeUnit.MILLISECONDS, Schedulers.io())
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .concatMapCompletable { action ->
                val userId = action.id()
                // Actions that are not Action.Super are treated as not super.
                val isSuper = (action as? BffActionService.Action.Super)?.isSuper ?: false

                // Dismiss calls the API directly and records no status. For every action,
                // onErrorComplete below swallows failures, so a failed action neither stops later
                // ones nor reaches the error logger, and its status remains CREATED.
                when (action) {
                    is BffActionService.Action.Dismiss -> apiFunctions.bffDismiss(userId)
                    else -> {
                        // CREATED is recorded before the request and is replaced by POSTED once a
                        // result arrives.
                        f3Database.bffDao().insertActionStatus(BffActionStatus(userId, BffActionState.CREATED))

                        when (action) {
                            is BffActionService.Action.Like -> apiFunctions.bffLike(userId, isSuper)
                            is BffActionService.Action.Pass -> apiFunctions.bffPass(userId)
                            is BffActionService.Action.Block -> apiFunctions
                                .bffBlock(userId)
                                .onErrorResumeNext { t: Throwable ->
                                    if (t is HttpException) {
                                        val error = f3ErrorFunctions.parseError(t)
                                        if (error != null) {
                                            val errorMessage = error.errorMessage
                                            if (errorMessage != null && ErrorCode.valueOf(errorMessage) == ErrorCode.NO_MORE_SUPER_REQUESTS) {
                                                superRequestConsumableRemainingCount.set(0)
                                                superRequestsFreeRemaining.set(0)
                                            }
                                            return@onErrorResumeNext Single.error<BFFResult>(ApiErrorException(t, error))
                                        }
                                    }
                                    Single.error<BFFResult>(t)
                                }
                            else -> throw IllegalArgumentException("Wrong action type: $action")
                        }
                            .flatMapCompletable { result ->
                                Completable.fromAction {
                                    // Each successful result overwrites the stored cooldown time
                                    // and super-request counters with the server values.
                                    f3Database.bffDao().insertActionStatus(BffActionStatus(userId, BffActionState.POSTED))
                                    newBffFriendsBlockedUntil.set(result.disableUntilTime)
                                    superRequestConsumableRemainingCount.set(result.superRequestConsumableRemainingCount)
                                    superRequestsFreeRemaining.set(result.superRequestFreeRemainingCount)
                                    superRequestFreeDisabledUntilTime.set(result.superRequestFreeDisabledUntilTime)
                                    // A match is stored with its flag argument true for super
                                    // likes and Block actions and the negated current time as the
                                    // last argument, then announced by broadcast, which onBffMatch
                                    // receives through bffMatchReceiver.
                                    if (result.match) {
                                        f3Database.bffDao().insertMatch(
                                            BffMatch(
                                                userId,
                                                false,
                                                isSuper || action is BffActionService.Action.Block,
                                                -System.currentTimeMillis()
                                            )
                                        )
                                        localBroadcastManager.sendBroadcast(BffMatchBroadcastReceiver.createIntent(userId))
                                    }
                                }
                            }
                    }
                }.onErrorComplete()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(EmptyAction(), LogErrorConsumer())
    }

    // endregion
    // region Notifications
    override fun onLike(data: Bundle) = likeSubject.onNext(data)

    /**
     * Receiver callbacks only push into the subjects; the handlers started in onResume do the
     * work.
     */
    override fun onHighlight(data: Bundle) = highlightSubject.onNext(data)

    /**
     * The flyout is shown only when isVisible is true; physicalLocationTypeId may be null.
     */
    override fun onBffMatch(userId: String, physicalLocationTypeId: String?, isVisible: Boolean) {
        with(bffMatchFlyoutNotification) {
            if (isVisible) {
                show(userId, physicalLocationTypeId)
            }
        }
    }

    // endregion

    // region Ads

    override fun onResetAds() {
        // Resets and then reloads native ads; onRefreshAds below resets without reloading.
        adsManager.reset()
        initNativeAds()
    }

    override fun onRefreshAds() {
        adsManager.reset()
    }

    /**
     * View of the fragment in fragment_container, where error messages are shown; null when no
     * fragment is there or its view does not exist.
     */
    private fun getFragmentView(): View? {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        return fragment?.view
    }

    override fun onFeedReload() {
        // Both feed callbacks pop the top back-stack entry; the pop is queued rather than run at
        // once, and does nothing when the stack is empty.
        supportFragmentManager.popBackStack()
    }

    override fun onFeedRefresh() {
        supportFragmentManager.popBackStack()
    }

    companion object {
        /**
         * Per-user quiet period in milliseconds before a BFF action is sent.
         */
        private const val DEBOUNCE_BFF_ACTION = 150L
    }
}
