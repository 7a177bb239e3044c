/*
 * Supplies the featured-answers fetch limiter: a persisted Long preference that defaults to 0, and
 * a RateLimiter built over it with the 300000L setting. Because the provider is unscoped, each
 * injection gets a new limiter over the same preference.
 */
package cool.f3.data.featured

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences

import cool.f3.utils.RateLimiter

import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class FeaturedAnswersModule {

    @Provides
    @Named("featuredAnswersLastFetchTime")
    fun provideLastFetchTime(rxPreferences: RxSharedPreferences): Preference<Long> = rxPreferences.getLong("featuredAnswersFetchTime", 0)

    @Provides
    fun provideRateLimiter(
        @Named("featuredAnswersLastFetchTime") lastFetchTime: Preference<Long>
    ): RateLimiter = RateLimiter(lastFetchTime, 300000L)
}
