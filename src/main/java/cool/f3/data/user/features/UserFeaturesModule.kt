/*
 * Provides the stored feature tier and plus state as singleton preferences under the names
 * UserFeaturesFunctions injects, and its lockFeatures writes back the same defaults used here,
 * tier 2 and "locked".
 */
package cool.f3.data.user.features

import com.f2prateek.rx.preferences3.Preference
import com.f2prateek.rx.preferences3.RxSharedPreferences

import dagger.Module
import dagger.Provides

import javax.inject.Singleton
import javax.inject.Named

@Module
class UserFeaturesModule {

    @Provides
    @Singleton
    @Named("featureTier")
    fun provideFeatureTier(preferences: RxSharedPreferences): Preference<Int> =
        preferences.getInteger("tier", 2)

    @Provides
    @Singleton
    @Named("userFeaturePlusState")
    fun provideUserFeaturePlusState(preferences: RxSharedPreferences): Preference<String> =
        preferences.getString("user.feature.plus_state", "locked")
}
