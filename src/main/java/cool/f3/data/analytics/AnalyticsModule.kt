/*
 * Provides the Facebook app-events logger and the Firebase Analytics instance as singletons, both
 * built from the application instance.
 */
package cool.f3.data.analytics

import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import cool.app.F3App
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class AnalyticsModule {

    /**
     * facebookAppId is FacebookAppIdModule's @Named("facebookAppId") String.
     */
    @Provides
    @Singleton
    fun provideFacebookLogger(
        app: F3App,
        @Named("facebookAppId") facebookAppId: String
    ): AppEventsLogger {
        // The logger is bound to the injected app id passed here.
        return AppEventsLogger.newLogger(app, facebookAppId)
    }

    @Provides
    @Singleton
    fun provideFirebaseAnalytics(
        app: F3App
    ): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(app)
    }
}
