package cool.app

import android.app.Application
import android.app.NotificationManager
import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.f2prateek.rx.preferences3.Preference
import com.facebook.FacebookSdk
import cool.data.bff.BffFunctions
import cool.f3.F3App_LifecycleAdapter
import cool.f3.data.analytics.AnalyticsFunctions
import cool.f3.data.api.ApiFunctions
import cool.f3.data.core.AppLogTree
import cool.f3.data.share.snapchat.SnapchatBackgroundsFunctions
import cool.f3.data.upload.UploadFunctions
import cool.f3.di.AppComponent
import cool.f3.di.DaggerAppComponent
import cool.f3.service.ServiceInjector
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * The application: builds the component, injects itself, serves the activities', services' and
 * fragments' injectors, and follows the process lifecycle (foreground or background).
 */
class F3App : Application(), HasAndroidInjector {

    @Inject lateinit var dispatchingInjector: DispatchingAndroidInjector<Any>
    @Inject lateinit var analyticsFunctions: AnalyticsFunctions
    @Inject lateinit var snapchatBackgroundsFunctions: SnapchatBackgroundsFunctions
    @Inject lateinit var apiFunctions: ApiFunctions
    @Inject lateinit var uploadFunctions: UploadFunctions
    @Inject lateinit var notificationManager: NotificationManager
    @Inject lateinit var bffFunctions: BffFunctions
    @Inject @Named("authToken") lateinit var stringPreference: Preference<String>
    @Inject @Named("dataPrivacyIsAgreedToThirdPartyAnalytics") lateinit var booleanPreference: Preference<Boolean>
    @Inject @Named("appInForegroundDuration") lateinit var longPreference: Preference<Long>

    /**
     * Whether the app is in the foreground (the flag that notifications and the share bar read).
     */
    @Inject @Named("appInForeground") lateinit var firstBooleanState: FilterRelay<Boolean>
    @Inject @Named("shouldRefreshFeed") lateinit var secondBooleanState: FilterRelay<Boolean>
    @Inject @Named("shouldFetchBff") lateinit var thirdBooleanState: FilterRelay<Boolean>
    @Inject @Named("shouldFetchCoolAnswer") lateinit var fourthBooleanState: FilterRelay<Boolean>
    @Inject @Named("currentlyOpenScreenName") lateinit var stringState: FilterRelay<String>
    @Inject @Named("appVersionName") lateinit var stringValue: String
    @Inject lateinit var pairState: FilterRelay<Pair<String, String>>
    @Inject lateinit var coreData: AppLogTree

    /**
     * Built in onCreate, before anything asks for an injector.
     */
    lateinit var appComponent: AppComponent
        private set

    override fun onCreate() {
        super.onCreate()
        // On a device the SDK's own init provider (merged from its manifest) runs this before onCreate; it reads the
        // app id, client token and the auto-init/auto-log switches from this app's manifest meta-data.
        FacebookSdk.sdkInitialize(this)
        // EmojiCompat (chat texts, bios) as emoji2's startup initializer sets it up; with no emoji font provider it
        // stays unloaded and texts show as they are.
        EmojiCompat.init(DefaultEmojiCompatConfig.create(this) ?: object : EmojiCompat.Config({ it.onFailed(null) }) {})
        appComponent = DaggerAppComponent.builder().application(this).build()
        appComponent.injectApp(this)

        Timber.plant(coreData.createDebugTree())
        coreData.scheduleLogCleanup()

        val lifecycleAdapter = F3App_LifecycleAdapter(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleEventObserver { owner, event ->
            lifecycleAdapter.callMethods(owner, event, false, null)
        })
    }

    fun appComponent(): AppComponent = appComponent

    fun component(): AppComponent = appComponent

    fun serviceInjector(): ServiceInjector = appComponent

    override fun androidInjector(): AndroidInjector<Any> = dispatchingInjector

    fun onAppForegrounded() {
        firstBooleanState.value = true
    }

    fun onAppBackgrounded() {
        firstBooleanState.value = false
    }
}
