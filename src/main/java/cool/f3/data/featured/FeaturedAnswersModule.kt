package cool.f3.data.featured

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences

import cool.f3.utils.RateLimiter

import dagger.Module
import dagger.Provides

@Module
class FeaturedAnswersModule {

    /**
     * Reads 0 when no fetch time has been stored yet.
     */
    @Provides
    fun provideLastFetchTime(rxPreferences: RxSharedPreferences): Preference<Long> = rxPreferences.getLong("featuredAnswersFetchTime", 0)

    /**
     * The fetch time is stored in shared preferences, so the 300000 window survives app restarts.
     */
    @Provides
    fun provideRateLimiter(
        lastFetchTime: Preference<Long>
    ): RateLimiter = RateLimiter(lastFetchTime, 300000L)
}
