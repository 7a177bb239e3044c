/*
 * Builds the app-wide objects the dependency graph hands out: system services, three
 * SharedPreferences files, typed Preference views over single keys, in-memory holders, Rx
 * subjects, media file locations, a JSON mapper and a leak watcher. Two RxSharedPreferences wrap
 * the default file and the persistent file, and each Preference provider reads one key from one of
 * them. Dagger picks a binding by type plus @Named qualifier, so providers that return the same
 * type are told apart only by their names, and each unqualified type may be bound once. Every
 * provider except nextLocationRequestTime is @Singleton, so all consumers share one instance and a
 * write made in one place is seen everywhere else.
 */
package cool.f3.data.core

import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.WindowManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.preference.PreferenceManager
import app.animation.AnimatorScaleController
import com.f2prateek.rx.preferences3.Preference
import com.f2prateek.rx.preferences3.RxSharedPreferences
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import cool.app.F3App
import cool.app.InMemory
import cool.f3.ui.common.ads.NativeAdManager
import cool.f3.ui.report.ReportAction
import cool.app.utils.isSdkAtLeast
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.subjects.Subject
import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Named
import javax.inject.Singleton
import leakcanary.Clock
import leakcanary.ObjectWatcher

/**
 * Several providers take F3App or Resources, and nothing in this module binds them, so the
 * component that installs it must supply both or the graph will not compile.
 */
@Module
class CoreModule {

    /**
     * Shared app-wide like the two below: FollowService sends on it what MainActivity2 observes.
     */
    @Singleton
    @Provides
    @Named("followSubject")
    fun provideBundleSubject(): Subject<Bundle> {
        // A PublishSubject delivers only to observers subscribed at the time of onNext, so a
        // Bundle sent before anyone subscribes is dropped and nothing is replayed later.
        return io.reactivex.rxjava3.subjects.PublishSubject.create()
    }

    @Singleton
    @Provides
    @Named("highlightSubject")
    fun provideBundleSubjectTwo(): Subject<Bundle> {
        return io.reactivex.rxjava3.subjects.PublishSubject.create()
    }

    @Singleton
    @Provides
    @Named("likeSubject")
    fun provideBundleSubjectThree(): Subject<Bundle> {
        return io.reactivex.rxjava3.subjects.PublishSubject.create()
    }

    @Singleton
    @Provides
    fun provideAppLogTree(app: F3App): AppLogTree {
        return AppLogTree(app)
    }

    /**
     * The version name, injected as @Named("appVersionName").
     */
    @Singleton
    @Provides
    @Named("appVersionName")
    fun provideAppVersionName(app: F3App): String {
        // The !! means a package that reports no version name throws a NullPointerException when
        // this binding is first requested, instead of yielding null.
        return app.packageManager.getPackageInfo(app.packageName, 0).versionName!!
    }

    @Singleton
    @Provides
    @Named("maxFollowingsForMediaSelectAll")
    fun provideMediaFollowingsSelectAllLimit(rxSharedPreferences: RxSharedPreferences): Preference<Int> {
        // A Preference object reads the key on each get, so a later write is visible to holders of
        // this singleton without re-injection; 0 is returned until the key is written.
        return rxSharedPreferences.getInteger("mediaFollowingsSelectAll.limit", 0)
    }

    @Singleton
    @Provides
    // The folder is made here: the recorder and the uploads write files straight into it.
    fun provideMediaFolderUri(f3App: F3App) = InMemory(Uri.fromFile(File(f3App.filesDir, "media").apply { mkdirs() }))

    @Singleton
    @Provides
    @Named("uploadsUri")
    fun provideUploadsUri(mediaFolderUri: InMemory<Uri>): Uri {
        return Uri.withAppendedPath(mediaFolderUri.value, "uploads")
    }

    @Singleton
    @Provides
    fun provideTempPhotoUri(mediaFolderUri: InMemory<Uri>): Uri {
        // This is the only unqualified Uri binding, so any plain Uri injection receives this fixed
        // file name, and every consumer shares it.
        return Uri.withAppendedPath(mediaFolderUri.value, "temp_photo.jpg")
    }

    @Singleton
    @Provides
    @Named("profilePhotoUri")
    fun provideTempProfilePhotoUri(mediaFolderUri: InMemory<Uri>): Uri {
        return Uri.withAppendedPath(mediaFolderUri.value, "temp_profile_photo.jpg")
    }

    @Singleton
    @Provides
    fun provideNotificationManager(app: F3App): NotificationManager {
        return app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    @Singleton
    @Provides
    fun provideLocalBroadcastManager(app: F3App): LocalBroadcastManager {
        return LocalBroadcastManager.getInstance(app)
    }

    @Singleton
    @Provides
    fun provideEmptyCredentialsPair(): InMemory<Pair<String, String>> {
        // It starts as a pair of empty strings and is the only unqualified InMemory<Pair<String,
        // String>>, so a plain injection of that type gets this instance.
        return InMemory("" to "")
    }

    @Singleton
    @Provides
    @Named("currentlyOpenScreenName")
    fun provideEmptyStringHolder(): InMemory<String> {
        // This is one of eight InMemory<String> holders in this module, six starting empty and two
        // starting as "unknown". Dagger separates them only by @Named, so a wrong qualifier
        // silently hands over a different holder of the same type.
        return InMemory("")
    }

    @Singleton
    @Provides
    @Named("serverTimeDelta")
    fun provideZeroLongHolder(): InMemory<Long> {
        return InMemory(0L)
    }

    /**
     * Set by BillingManager when it starts a purchase; MainActivity reads and clears it when the purchase returns.
     */
    @Singleton
    @Provides
    @Named("isPurchaseFlowInitiated")
    fun providePurchaseFlowInitiated(): InMemory<Boolean> {
        // The value lives only in memory, never in preferences, so it is false again after every
        // process start.
        return InMemory(false)
    }

    @Singleton
    @Provides
    @Named("currentlyOpenFragmentClassName")
    fun provideEmptyStringHolderOne(): InMemory<String> {
        return InMemory("")
    }

    @Singleton
    @Provides
    @Named("lastUploadedAnswerId")
    fun provideEmptyStringHolderTwo(): InMemory<String> {
        return InMemory("")
    }

    @Singleton
    @Provides
    @Named("facebookFlag")
    fun provideEmptyStringHolderThree(): InMemory<String> {
        return InMemory("")
    }

    /**
     * The id of the chat on screen, empty while none is open (notifications of that chat are not shown).
     */
    @Singleton
    @Provides
    @Named("currentlyOpenChatId")
    fun provideCurrentlyOpenChatId(): InMemory<String> {
        return InMemory("")
    }

    @Singleton
    @Provides
    @Named("snapchatAccessToken")
    fun provideSnapchatAccessToken(): InMemory<String> {
        return InMemory("")
    }

    /**
     * Watches destroyed screens; an object still reachable 5 seconds after watch() is counted as retained.
     */
    @Singleton
    @Provides
    fun provideObjectWatcher(): ObjectWatcher {
        // The Handler is bound to the main looper, so every retained-object check runs on the main
        // thread after the delay, whatever thread called watch(). Each check is posted rather than
        // run at once.
        val mainHandler = Handler(Looper.getMainLooper())
        return ObjectWatcher(
            clock = object : Clock {
                // SystemClock.uptimeMillis pauses during deep sleep. It is the same time base
                // Handler.postDelayed uses, so the watcher's clock and the check delay measure
                // time the same way.
                override fun uptimeMillis() = SystemClock.uptimeMillis()
            },
            checkRetainedExecutor = Executor { mainHandler.postDelayed(it, TimeUnit.SECONDS.toMillis(5)) }
        )
    }

    @Singleton
    @Provides
    @Named("appInForeground")
    fun provideInitialBooleanFlag(): InMemory<Boolean> {
        // Like shouldFetchBff and shouldFetchCoolAnswer below, this flag is held only in memory
        // and starts false on each process start; none of the three is written to
        // SharedPreferences.
        return InMemory(false)
    }

    @Singleton
    @Provides
    @Named("shouldFetchBff")
    fun provideClearBooleanFlag(): InMemory<Boolean> {
        return InMemory(false)
    }

    @Singleton
    @Provides
    @Named("shouldFetchCoolAnswer")
    fun provideDefaultBooleanFlag(): InMemory<Boolean> {
        return InMemory(false)
    }

    @Singleton
    @Provides
    @Named("internetType")
    fun provideDefaultUnknownString(): InMemory<String> {
        // internetType and internetState both begin as "unknown" rather than empty, but they are
        // separate holders, so writing one leaves the other unchanged.
        return InMemory("unknown")
    }

    @Singleton
    @Provides
    @Named("internetState")
    fun provideUnknownString(): InMemory<String> {
        return InMemory("unknown")
    }

    @Singleton
    @Provides
    fun provideEmptyBundle(): InMemory<Bundle> {
        // Bundle.EMPTY is a shared immutable Bundle, so putting keys into the held value fails;
        // replace the held Bundle instead of modifying it.
        return InMemory(Bundle.EMPTY)
    }

    @Provides
    @Named("nextLocationRequestTime")
    fun provideNextLocationRequestTime(
            rxSharedPreferences: RxSharedPreferences
    ): Preference<Long> {
        // This provider is not scoped, so each injection gets a new Preference object. All of them
        // still read and write the same key through the one singleton RxSharedPreferences, so
        // their values agree.
        return rxSharedPreferences.getLong("next.location.request_time", 0)
    }

    @Singleton
    @Provides
    @Named("nextLocationRequestIndex")
    fun provideNextLocationRequestIndex(
            rxSharedPreferences: RxSharedPreferences
    ): Preference<Int> {
        return rxSharedPreferences.getInteger("next.location.request_index", 0)
    }

    @Singleton
    @Provides
    @Named("unseenNotificationsCount")
    fun provideUnseenNotificationsCount(
            rxSharedPreferences: RxSharedPreferences
    ): Preference<Int> {
        // No default is passed, so the library's integer default of 0 applies until the key is
        // written.
        return rxSharedPreferences.getInteger("prefUnseenNotificationsCount")
    }

    @Singleton
    @Provides
    @Named("unseenChatsCount")
    fun provideUnseenChatsCount(
            rxSharedPreferences: RxSharedPreferences
    ): Preference<Int> {
        return rxSharedPreferences.getInteger("prefUnseenChatsCount", 0)
    }

    @Singleton
    @Provides
    @Named("unseenQuestionsCount")
    fun provideUnseenQuestionsCount(
            rxSharedPreferences: RxSharedPreferences
    ): Preference<Int> {
        return rxSharedPreferences.getInteger("prefUnseenQuestionsCount")
    }

    @Singleton
    @Provides
    @Named("lastSeenNotificationTime")
    fun provideLastSeenNotificationTime(rxSharedPreferences: RxSharedPreferences): Preference<Long> {
        // Without an explicit default, the library returns 0L for a missing long key, the same
        // value the other time preferences pass explicitly.
        return rxSharedPreferences.getLong("prefLastSeenNotificationTime")
    }

    @Singleton
    @Provides
    @Named("lastSeenQuestionsTime")
    fun provideLastSeenQuestionsTime(rxSharedPreferences: RxSharedPreferences): Preference<Long> {
        return rxSharedPreferences.getLong("prefLastSeenQuestionsTime")
    }

    @Named("persistent")
    @Singleton
    @Provides
    fun provideNamedRxSharedPreferences(@Named("persistent") sharedPreferences: SharedPreferences): RxSharedPreferences {
        // This wraps the persistent file. Providers that take @Named("persistent") read and write
        // their keys there, separate from the default file, so clearing one file leaves the
        // other's keys in place.
        return RxSharedPreferences.create(sharedPreferences)
    }

    @Singleton
    @Provides
    fun provideRxSharedPreferences(sharedPreferences: SharedPreferences): RxSharedPreferences {
        // This wraps the default file from provideDefaultSharedPreferences. Every Preference
        // provider without the persistent qualifier reads through this instance.
        return RxSharedPreferences.create(sharedPreferences)
    }

    @Named("persistent")
    @Singleton
    @Provides
    fun providePersistentPreferences(app: F3App): SharedPreferences {
        // The file is named after the package name plus _persistent_preferences. MODE_PRIVATE
        // limits access to this app's own uid.
        return app.getSharedPreferences("${app.packageName}_persistent_preferences", Context.MODE_PRIVATE)
    }

    @Named("tus")
    @Singleton
    @Provides
    fun provideTusPreferences(app: F3App): SharedPreferences {
        // This is a third file, kept apart from the other two. No RxSharedPreferences wrapper is
        // built for it in this module.
        return app.getSharedPreferences("${app.packageName}_tus", Context.MODE_PRIVATE)
    }

    @Singleton
    @Provides
    fun provideDefaultSharedPreferences(app: F3App): SharedPreferences {
        // This uses PreferenceManager from android.preference, not androidx. The file it returns
        // is the one the unqualified RxSharedPreferences wraps.
        return PreferenceManager.getDefaultSharedPreferences(app)
    }

    @Singleton
    @Provides
    fun provideReportSubject(): io.reactivex.rxjava3.subjects.BehaviorSubject<com.google.common.base.Optional<ReportAction>> {
        // A BehaviorSubject replays its latest item to each new subscriber, but it is created
        // empty, so nothing is seen until the first onNext. RxJava 3 forbids null items, so the
        // Optional wrapper is how an absent ReportAction can be emitted.
        return io.reactivex.rxjava3.subjects.BehaviorSubject.create()
    }

    @Singleton
    @Provides
    fun provideLocationSubject(): io.reactivex.rxjava3.subjects.BehaviorSubject<Pair<Double, Double>> {
        // Late subscribers receive the most recent Pair at once. Until the first value is pushed,
        // subscribers receive nothing.
        return io.reactivex.rxjava3.subjects.BehaviorSubject.create()
    }

    @Singleton
    @Provides
    @Named("selectedTypefaceId")
    fun provideSelectedTypefaceId(rxSharedPreferences: RxSharedPreferences): Preference<Int> {
        return rxSharedPreferences.getInteger("selected.typeface.id", 0)
    }

    @Singleton
    @Provides
    @Named("showAddInterestGroupFragment")
    fun provideShowAddInterestGroupsScreen(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> {
        return rxSharedPreferences.getBoolean("showAddInterestGroupsScreen", false)
    }

    @Singleton
    @Provides
    @Named("dailyTopicText")
    fun provideDailyTopicText(rxSharedPreferences: RxSharedPreferences): Preference<String> {
        return rxSharedPreferences.getString("daily_topic.text", "")
    }

    @Singleton
    @Provides
    @Named("dailyTopicId")
    fun provideDailyTopicId(rxSharedPreferences: RxSharedPreferences): Preference<String> {
        return rxSharedPreferences.getString("daily_topic.id", "")
    }

    @Singleton
    @Provides
    @Named("shouldShowF3Plus")
    fun provideShouldShowF3Plus(
            @Named("persistent") rxSharedPreferences: RxSharedPreferences
    ): Preference<Boolean> {
        // This key lives in the persistent file, so clearing the default preferences does not
        // reset it.
        return rxSharedPreferences.getBoolean("should.show.f3_plus", false)
    }

    @Singleton
    @Provides
    @Named("referralData")
    fun provideReferralData(
            @Named("persistent") rxSharedPreferences: RxSharedPreferences
    ): Preference<String> {
        // Without a default, a missing key reads as an empty string from the library, not null.
        return rxSharedPreferences.getString("referral.data")
    }

    @Singleton
    @Provides
    @Named("pictureHeight")
    fun provideScreenHeight(f3App: F3App, resources: Resources): InMemory<Int> {
        // On API 29+ the top inset of the display cutout is added to the height
        val height = if (Build.VERSION_CODES.Q.isSdkAtLeast()) {
            val screenHeight = resources.displayMetrics.heightPixels
            val windowManager = f3App.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val insets = windowManager.defaultDisplay.cutout
            // For example, heightPixels 2200 with a safeInsetTop of 80 gives 2280. When the
            // display has no cutout, cutout is null, so 0 is added and the height stays 2200.
            screenHeight + (insets?.safeInsetTop ?: 0)
        } else {
            resources.displayMetrics.heightPixels
        }

        // The height is measured once, when the singleton is first created, so a later rotation or
        // display change is not reflected in it.
        return InMemory(height)
    }

    @Singleton
    @Provides
    @Named("pictureWidth")
    fun provideScreenWidth(resources: Resources): InMemory<Int> {
        // The width gets no cutout adjustment, unlike pictureHeight, and it is likewise fixed at
        // its first value.
        return InMemory(resources.displayMetrics.widthPixels)
    }

    @Singleton
    @Provides
    @Named("redButtonDisabledUntilTime")
    fun provideRedButtonTimeout(rxSharedPreferences: RxSharedPreferences): Preference<Long> {
        return rxSharedPreferences.getLong("redButton.timeout", 0L)
    }

    @Singleton
    @Provides
    @Named("tapTutorialSeen")
    fun provideTapTutorialSeen(
            @Named("persistent") rxSharedPreferences: RxSharedPreferences
    ): Preference<Boolean> {
        return rxSharedPreferences.getBoolean("tap_tutorial_seen", false)
    }

    @Singleton
    @Provides
    @Named("appInForegroundDuration")
    fun provideAppInForegroundDuration(
            rxSharedPreferences: RxSharedPreferences
    ): Preference<Long> {
        return rxSharedPreferences.getLong("pref.app_in_foreground.duration", 0L)
    }

    @Singleton
    @Provides
    @Named("userAllowedToProceed")
    fun provideUserHasVerifiedPermissions(
            rxSharedPreferences: RxSharedPreferences
    ): Preference<Boolean> {
        // The default is true, so a fresh install reads this as true before anything writes it.
        // The stored key name differs from the qualifier, and renaming the key string would orphan
        // values already saved on devices.
        return rxSharedPreferences.getBoolean("userHasVerifiedPermissions", true)
    }

    @Singleton
    @Provides
    @Named("lastThirdPartyAnalyticsShownTime")
    fun provideLastThirdPartyAnalyticsShowTime(
            rxSharedPreferences: RxSharedPreferences
    ): Preference<Long> {
        return rxSharedPreferences.getLong("last.third_party_analytics.show_time", 0L)
    }

    @Singleton
    @Provides
    @Named("lastPersonalizedAdsDialogShownTime")
    fun provideLastPersonalAdsShowTime(
            rxSharedPreferences: RxSharedPreferences
    ): Preference<Long> {
        return rxSharedPreferences.getLong("last.personal_ads.show_time", 0L)
    }

    @Singleton
    @Provides
    @Named("lastNotificationsStateIsEnabled")
    fun provideNotificationsEnabled(
            @Named("persistent") rxSharedPreferences: RxSharedPreferences
    ): Preference<Boolean> {
        // No default is given, so a missing key reads as false. The value is kept in the
        // persistent file.
        return rxSharedPreferences.getBoolean("notifications.state.is_enabled")
    }

    @Singleton
    @Provides
    fun provideActiveNotificationsTagSet(
            rxSharedPreferences: RxSharedPreferences
    ): Preference<MutableSet<String>> {
        // A missing key yields an empty set. As with SharedPreferences.getStringSet, the returned
        // set should not be changed in place; build a new set and pass it to set().
        return rxSharedPreferences.getStringSet("activeNotificationsTagSet")
    }

    @Singleton
    @Provides
    @Named("badge")
    fun provideBadgeCount(rxSharedPreferences: RxSharedPreferences): Preference<Int> {
        return rxSharedPreferences.getInteger("badge")
    }

    @Singleton
    @Provides
    @Named("anonymityDisclaimerIsShownState")
    fun provideAnonymityDisclaimerShown(
            @Named("persistent") sharedPreferences: RxSharedPreferences
    ): Preference<Boolean> {
        return sharedPreferences.getBoolean("pref.anonymity_disclaimer.is_shown.state", false)
    }

    @Singleton
    @Provides
    @Named("hasUnseenNearbyQuestions")
    fun provideHasUnseenNearbyQuestions(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> {
        return rxSharedPreferences.getBoolean("has.unseen.nearby.questions", false)
    }

    @Singleton
    @Provides
    @Named("hasUnseenInterestGroupsQuestions")
    fun provideHasUnseenInterestGroupsQuestions(
            rxSharedPreferences: RxSharedPreferences
    ): Preference<Boolean> {
        return rxSharedPreferences.getBoolean("has.unseen.interest_groups.questions", false)
    }

    @Singleton
    @Provides
    fun provideReferralInstallConsumed(
            @Named("persistent") rxSharedPreferences: RxSharedPreferences
    ): Preference<Boolean> {
        // This is the only unqualified Preference<Boolean>, so a plain injection of that type gets
        // this persistent-file flag.
        return rxSharedPreferences.getBoolean("is.referral.install.consumed", false)
    }

    @Singleton
    @Provides
    @Named("showHintAnswerWithoutQuestion")
    fun provideTutorialHintAnswerWithoutQuestion(
            rxSharedPreferences: RxSharedPreferences
    ): Preference<Boolean> {
        return rxSharedPreferences.getBoolean("tutorial.hint.answer_without_question.show", false)
    }

    /**
     * Set when the answers feed view closes; the flag is re-emitted so observers see each close.
     */
    @Singleton
    @Provides
    @Named("answerViewClosed")
    fun provideAnswerViewClosed(): InMemory<AtomicBoolean> = InMemory(AtomicBoolean(false))

    @Singleton
    @Provides
    fun provideAtomicBooleanFlag(): InMemory<AtomicBoolean> {
        // This has the same type as answerViewClosed but is a separate AtomicBoolean, and the
        // missing qualifier alone selects this one.
        return InMemory(AtomicBoolean(false))
    }

    @Singleton
    @Provides
    @Named("followRequestUserCredentials")
    fun provideFollowRequestUserCredentials(
            rxSharedPreferences: RxSharedPreferences
    ): Preference<String> {
        // The default is an empty string, the same as chatRequestUserCredentials, so an unwritten
        // key and an empty stored value read alike.
        return rxSharedPreferences.getString("follow.request.user.credentials", "")
    }

    @Singleton
    @Provides
    @Named("followRequestCount")
    fun provideFollowRequestCount(rxSharedPreferences: RxSharedPreferences): Preference<Int> {
        // No default is given, so the library's 0 applies; that matches the explicit 0 used for
        // newFollowRequestCount.
        return rxSharedPreferences.getInteger("follow.request.count")
    }

    @Singleton
    @Provides
    @Named("newFollowRequestCount")
    fun provideNewFollowRequestCount(rxSharedPreferences: RxSharedPreferences): Preference<Int> {
        // Defaults to 0, like the chat request count.
        return rxSharedPreferences.getInteger("new.follow.request.count", 0)
    }

    @Singleton
    @Provides
    @Named("chatRequestUserCredentials")
    fun provideChatRequestUserCredentials(
            rxSharedPreferences: RxSharedPreferences
    ): Preference<String> {
        return rxSharedPreferences.getString("chat.request.user.credentials", "")
    }

    @Singleton
    @Provides
    @Named("chatRequestCount")
    fun provideChatRequestCount(rxSharedPreferences: RxSharedPreferences): Preference<Int> {
        return rxSharedPreferences.getInteger("chat.request.count")
    }

    @Singleton
    @Provides
    @Named("newChatRequestCount")
    fun provideNewChatRequestCount(rxSharedPreferences: RxSharedPreferences): Preference<Int> {
        return rxSharedPreferences.getInteger("new.chat.request.count", 0)
    }

    @Singleton
    @Provides
    fun provideClipboardManager(f3App: F3App) = f3App.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    @Singleton
    @Provides
    fun provideObjectMapper(): ObjectMapper {
        // jacksonObjectMapper registers the Kotlin module, so Kotlin constructors and their
        // default parameters can be used for deserialization. Turning off
        // FAIL_ON_UNKNOWN_PROPERTIES means a JSON field with no matching property is skipped
        // instead of throwing.
        return jacksonObjectMapper().also { objectMapper ->
            objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        }
    }

    @Singleton
    @Provides
    fun provideContentResolver(app: F3App): ContentResolver = app.contentResolver

    @Singleton
    @Provides
    fun provideAssetManager(app: F3App): AssetManager = app.assets

    @Singleton
    @Provides
    fun provideCommonAdsHelper(app: F3App): NativeAdManager = NativeAdManager(app)

    @Singleton
    @Provides
    @Named("showLocationPermissionRequest")
    fun provideShowLocationPermissionRequest(@Named("persistent") rxSharedPreferences: RxSharedPreferences): Preference<Boolean> {
        // The default is true, and the value lives in the persistent file, so a fresh install
        // reads true here.
        return rxSharedPreferences.getBoolean("showLocationPermissionRequest", true)
    }

    @Singleton
    @Provides
    @Named("isDirtyChats")
    fun provideDirtyChatsFlag(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> {
        // This dirty flag and isDirtySettings below both default to false and use separate keys in
        // the default file, so setting one does not mark the other.
        return rxSharedPreferences.getBoolean("dirty.chats", false)
    }

    @Singleton
    @Provides
    @Named("isDirtySettings")
    fun provideDirtySettingsFlag(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> {
        return rxSharedPreferences.getBoolean("isDirtySettings", false)
    }

    @Singleton
    @Provides
    @Named("locationRequestShowInterval")
    fun provideLocationRequestShowInterval(rxSharedPreferences: RxSharedPreferences): Preference<Long> {
        // The default is TimeUnit.HOURS.toMillis(24), which is 86,400,000 ms, applied only while
        // the key has never been written.
        return rxSharedPreferences.getLong("location.request.show_interval", TimeUnit.HOURS.toMillis(24))
    }

    @Singleton
    @Provides
    @Named("lastRecommendedVersionUpdateOfferTime")
    fun provideLastSeenRecommendedOfferUpdatedTime(
            @Named("persistent") rxSharedPreferences: RxSharedPreferences
    ): Preference<Long> {
        return rxSharedPreferences.getLong("lastRecommendedVersionUpdateOfferTime", 0L)
    }

    @Singleton
    @Provides
    fun provideAnimatorScaleController(app: F3App) = AnimatorScaleController(app)

    companion object
}
