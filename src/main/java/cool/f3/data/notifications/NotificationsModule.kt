/*
 * Provides unscoped notification preferences and a pending notification title. The last fetch time
 * defaults to zero, and a throttle pairs it with a five-minute window of 300000 milliseconds.
 */
package cool.f3.data.notifications

import com.f2prateek.rx.preferences3.Preference
import com.f2prateek.rx.preferences3.RxSharedPreferences
import cool.app.utils.PreferenceHolder
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Named

@Module
class NotificationsModule {

    @Provides
    @Named("notificationsLastFetchTime")
    fun provideNotificationsLastFetchTime(rxPreferences: RxSharedPreferences): Preference<Long> {
        return rxPreferences.getLong("notificationsLastFetchTime", 0L)
    }

    /**
     * Being unscoped, each injection gets a new holder, though all of them read the same stored
     * preference key.
     */
    @Provides
    fun provideFetchThrottle(@Named("notificationsLastFetchTime") notificationsLastFetchTime: Preference<Long>): PreferenceHolder {
        return PreferenceHolder(notificationsLastFetchTime, TimeUnit.MINUTES.toMillis(5))
    }

    /**
     * Injected by MessageHandler, which reads nothing from it yet.
     */
    @Provides
    @Named("pendingNotificationTitle")
    fun providePendingNotificationTitle(rxPreferences: RxSharedPreferences): Preference<String> {
        return rxPreferences.getString("pendingNotificationTitle")
    }
}
