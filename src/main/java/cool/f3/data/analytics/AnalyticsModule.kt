package cool.f3.data.analytics

import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import cool.app.F3App
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AnalyticsModule {

    /**
     * facebookAppId needs an unqualified String binding in the graph; a second unqualified String
     * binding would conflict.
     */
    @Provides
    @Singleton
    fun provideFacebookLogger(
        app: F3App,
        facebookAppId: String
    ): AppEventsLogger {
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
