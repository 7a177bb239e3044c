package cool.f3.di

import cool.app.F3App
import cool.app.F3Module
import connectivity.ConnectivityReceiver
import cool.f3.connectivity.ConnectivityBroadcastReceiver
import cool.app.data.user.settings.SettingsModule
import cool.f3.data.DataModule
import cool.f3.data.analytics.AnalyticsModule
import cool.f3.data.api.ApiHttpModule
import cool.f3.data.api.ApiModule
import cool.f3.data.chat.ChatModule
import cool.f3.data.core.CoreModule
import cool.f3.data.device.DeviceModule
import cool.f3.data.facebook.FacebookAppIdModule
import cool.f3.data.facebook.FacebookModule
import cool.f3.data.feed.FeedModule
import cool.f3.data.huawei.HuaweiAuthModule
import cool.f3.data.instagram.InstagramModule
import cool.f3.data.notifications.NotificationsModule
import cool.f3.data.system.configuration.SystemConfigurationModule
import cool.f3.data.upload.UploadApiHttpModule
import cool.f3.data.upload.UploadApiModule
import cool.f3.data.twitter.TwitterModule
import cool.f3.data.user.UserModule
import cool.f3.data.user.alerts.AlertsModule
import cool.f3.data.user.connections.ConnectionsModule
import cool.f3.data.user.features.UserFeaturesModule
import cool.f3.data.vkontakte.VKontakteModule
import cool.f3.service.ServiceInjector
import cool.main.ui.UiModule

import dagger.BindsInstance
import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        ActivityBuildersModule::class,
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
        VKontakteModule::class
    ]
)
interface AppComponent : ServiceInjector {

    @Component.Builder
    interface Builder {
        /**
         * Makes the given F3App instance injectable anywhere in this component's graph.
         */
        @BindsInstance
        fun application(app: F3App): Builder

        fun build(): AppComponent
    }

    fun injectTarget(target: ConnectivityReceiver)

    fun injectApp(app: F3App)

    fun inject(receiver: ConnectivityReceiver)

    fun inject(receiver: ConnectivityBroadcastReceiver)
}
