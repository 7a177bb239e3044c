package cool.f3.data.user.features

import com.f2prateek.rx.preferences3.Preference

import cool.f3.api.rest.model.v1.Features

import io.reactivex.rxjava3.core.Completable

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class UserFeaturesFunctions @Inject constructor() {

    @Inject @Named("featureTier") lateinit var featureTier: Preference<Int>
    @Inject @Named("userFeaturePlusState") lateinit var userFeaturePlusState: Preference<String>

    // Resets the stored tier and plus state to their locked defaults.
    fun lockFeatures(): Completable = Completable.fromAction {
        // 2 and "locked" equal the defaults in UserFeaturesModule, so locking gives the same state
        // as before anything was stored.
        featureTier.set(2)
        userFeaturePlusState.set("locked")
    }

    /**
     * Only the exact string "unlocked" counts. Any other stored value reads as locked.
     */
    fun isUnlocked(): Boolean = userFeaturePlusState.get() == "unlocked"

    // Stores the given tier and plus state; nothing is changed when no features are given.
    fun updateFeatures(features: Features?): Completable = Completable.fromAction {
        if (features != null) {
            featureTier.set(features.tier)
            userFeaturePlusState.set(features.plusState)
        }
    }

}
