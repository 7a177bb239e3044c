/*
 * Roots the app's object graph. It is a single @Singleton component built from the listed modules,
 * created through its Builder with the F3App instance. It fills the @Inject members of objects the
 * system creates itself, such as the application, receivers and services. The order of the module
 * list has no effect, but a type bound by two of the modules fails at compile time.
 */
package cool.f3.di

import cool.app.F3App
import cool.app.F3Module
import cool.app.data.billing.BillingModule
import cool.app.data.db.DbModule
import connectivity.ConnectivityReceiver
import cool.f3.connectivity.ConnectivityBroadcastReceiver
import cool.app.data.user.settings.SettingsModule
import cool.data.bff.BffModule
import cool.f3.data.DataModule
import cool.f3.data.ads.AdsModule
import cool.f3.data.analytics.AnalyticsModule
import cool.f3.data.api.ApiHttpModule
import cool.f3.data.api.ApiModule
import cool.f3.data.chat.ChatModule
import cool.f3.data.core.CoreModule
import cool.f3.data.device.DeviceModule
import cool.f3.data.facebook.FacebookAppIdModule
import cool.f3.data.facebook.FacebookModule
import cool.f3.data.feed.FeedModule
import cool.f3.data.giphy.GiphyHttpModule
import cool.f3.data.giphy.GiphyModule
import cool.f3.data.google.GoogleClientIdModule
import cool.f3.data.google.GoogleModule
import cool.f3.data.huawei.HuaweiAuthModule
import cool.f3.data.instagram.InstagramModule
import cool.f3.data.mqtt.MqttModule
import cool.f3.data.notifications.NotificationsModule
import cool.f3.data.picasso.PicassoModule
import cool.f3.data.pymk.PymkModule
import cool.f3.data.questions.QuestionsModule
import cool.f3.data.spotify.SpotifyModule
import cool.f3.data.system.configuration.SystemConfigurationModule
import cool.f3.data.system.configuration.yookassa.YooKassaModule
import cool.f3.data.upload.UploadApiHttpModule
import cool.f3.data.upload.UploadApiModule
import cool.f3.data.twitter.TwitterModule
import cool.f3.data.user.UserModule
import cool.f3.data.user.alerts.AlertsModule
import cool.f3.data.user.connections.ConnectionsModule
import cool.f3.data.user.features.UserFeaturesModule
import cool.f3.data.video.VideoModule
import cool.f3.data.vkontakte.VKontakteModule
import cool.f3.service.DiscoveryProfileSeenService
import cool.f3.ui.chat.messages.audio.AudioFocusModule
import cool.f3.service.ServiceInjector
import cool.f3.ui.common.share.ShareOptionsController
import cool.main.ui.UiModule

import dagger.BindsInstance
import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

/**
 * AndroidSupportInjectionModule provides the injector maps that ActivityBuildersModule fills.
 * ViewModelModule's entries are resolved in this component, at singleton level, so every
 * subcomponent sees them.
 */
@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        ActivityBuildersModule::class,
        ViewModelModule::class,
        F3Module::class,
        UiModule::class,
        DataModule::class,
        CoreModule::class,
        ApiHttpModule::class,
        ApiModule::class,
        UploadApiHttpModule::class,
        UploadApiModule::class,
        AnalyticsModule::class,
        FacebookAppIdModule::class,
        SettingsModule::class,
        UserModule::class,
        AlertsModule::class,
        ConnectionsModule::class,
        UserFeaturesModule::class,
        TwitterModule::class,
        DeviceModule::class,
        NotificationsModule::class,
        SystemConfigurationModule::class,
        ChatModule::class,
        FacebookModule::class,
        FeedModule::class,
        HuaweiAuthModule::class,
        InstagramModule::class,
        VKontakteModule::class,
        DbModule::class,
        PicassoModule::class,
        MqttModule::class,
        BffModule::class,
        GoogleModule::class,
        GoogleClientIdModule::class,
        GiphyModule::class,
        GiphyHttpModule::class,
        QuestionsModule::class,
        SpotifyModule::class,
        PymkModule::class,
        BillingModule::class,
        AdsModule::class,
        YooKassaModule::class,
        AudioFocusModule::class,
        VideoModule::class
    ]
)
/**
 * As a ServiceInjector, the same generated component also implements whatever injection methods
 * that interface declares.
 */
interface AppComponent : ServiceInjector {

    @Component.Builder
    interface Builder {
        /**
         * The F3App passed here becomes a binding that any module can request. build() throws
         * IllegalStateException if this was never called.
         */
        @BindsInstance
        fun application(app: F3App): Builder

        fun build(): AppComponent
    }

    /**
     * This method and inject(receiver) below set the same members of a ConnectivityReceiver, so
     * either call gives the same result.
     */
    fun injectTarget(target: ConnectivityReceiver)

    fun injectApp(app: F3App)

    fun inject(receiver: ConnectivityReceiver)

    fun inject(receiver: ConnectivityBroadcastReceiver)

    fun inject(controller: ShareOptionsController)

    /**
     * The caller creates the service and passes it in. Its members must be injected before the
     * service uses any of them.
     */
    fun inject(service: DiscoveryProfileSeenService)
}
