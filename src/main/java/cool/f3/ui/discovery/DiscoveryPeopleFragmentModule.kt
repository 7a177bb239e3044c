/*
 * Dagger module supplying the discovery people screen's dependencies: a corner transformation
 * sized from a dimension resource, a HighlightsAdapter built from the inflater, two named Picasso
 * instances and that transformation, and two integer counters stored in RxSharedPreferences.
 * Dagger builds the transformation before the adapter because the adapter provider takes it as a
 * parameter.
 */
package cool.f3.ui.discovery

import android.content.res.Resources
import android.view.LayoutInflater
import com.squareup.picasso.Picasso
import cool.f3.R
import transformations.RoundedTransformation as RoundedCornersTransformation
import com.f2prateek.rx.preferences3.Preference
import com.f2prateek.rx.preferences3.RxSharedPreferences
import javax.inject.Named
import cool.f3.ui.discovery.adapter.HighlightsAdapter
import dagger.Module
import dagger.Provides

@Module
class DiscoveryPeopleFragmentModule {

    @Provides
    fun provideRoundedCornersTransformation(resources: Resources): RoundedCornersTransformation {
        // The radius is read as a whole pixel size, so it follows the screen density of the
        // device.
        return RoundedCornersTransformation(resources.getDimensionPixelSize(R.dimen.highlight_discovery_corner_radius), 0)
    }

    @Provides
    fun provideHighlightsAdapter(
        inflater: LayoutInflater,
        @Named("picassoForPhotos") picassoForPhotos: Picasso,
        @Named("picassoForBackgroundImages") picassoForBackgroundImages: Picasso,
        roundedCornersTransformation: RoundedCornersTransformation
    ): HighlightsAdapter {
        // The photo and background Picasso instances are told apart only by their @Named
        // qualifiers.
        return HighlightsAdapter(inflater, picassoForPhotos, picassoForBackgroundImages, roundedCornersTransformation)
    }

    /** How many answers the user has seen, the counts the interstitial and postitial ads go by. */
    @Provides
    @Named("numberOfAnswersUserHasSeenInterstitial")
    fun provideNumberOfAnswersUserHasSeenInterstitial(rxSharedPreferences: RxSharedPreferences): Preference<Int> =
        rxSharedPreferences.getInteger("numberOfAnswersUserHasSeenInterstitial", 0)

    /**
     * Kept under its own key, separate from the interstitial count, and read as 0 until a value is
     * saved.
     */
    @Provides
    @Named("numberOfAnswersUserHasSeenPostitial")
    fun provideNumberOfAnswersUserHasSeenPostitial(rxSharedPreferences: RxSharedPreferences): Preference<Int> =
        rxSharedPreferences.getInteger("numberOfAnswersUserHasSeenPostitial", 0)
}
