package cool.f3.data.notifications

import com.f2prateek.rx.preferences3.Preference
import com.f2prateek.rx.preferences3.RxSharedPreferences
import cool.app.utils.PreferenceHolder
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit

@Module
class NotificationsModule {

    @Provides
    fun provideNotificationsLastFetchTime(rxPreferences: RxSharedPreferences): Preference<Long> {
        // Defaults to 0 when no fetch time has been stored.
        return rxPreferences.getLong("notificationsLastFetchTime", 0L)
    }

    @Provides
    fun provideFetchThrottle(notificationsLastFetchTime: Preference<Long>): PreferenceHolder {
        // The throttle window is 5 minutes, which is 300000 ms.
        return PreferenceHolder(notificationsLastFetchTime, TimeUnit.MINUTES.toMillis(5))
    }
}
