/*
 * Provides a stored Long preference under the key questionLastFetchTime and wraps it in the
 * PreferenceHolder that is injected elsewhere under the QuestionsRateLimiter qualifier.
 */
package cool.f3.data.questions

import android.text.format.DateUtils
import com.f2prateek.rx.preferences3.Preference
import com.f2prateek.rx.preferences3.RxSharedPreferences
import cool.app.utils.PreferenceHolder
import dagger.Provides
import javax.inject.Singleton

@dagger.Module
class QuestionsModule {
    @Singleton
    @Provides
    @QuestionFetchPreference
    fun provideLastFetchTimePreference(rxSharedPreferences: RxSharedPreferences): Preference<Long> {
        // Defaults to 0L when nothing has been stored.
        return rxSharedPreferences
            .getLong(
                "questionLastFetchTime",
                0L
            )
    }

    @Singleton
    @Provides
    @QuestionsRateLimiter
    fun provideQuestionsRateLimiter(@QuestionFetchPreference preference: Preference<Long>): PreferenceHolder {
        // The period is 5L × MINUTE_IN_MILLIS = 300,000 ms.
        return PreferenceHolder(
            preference,
            5L * DateUtils.MINUTE_IN_MILLIS
        )
    }
}
