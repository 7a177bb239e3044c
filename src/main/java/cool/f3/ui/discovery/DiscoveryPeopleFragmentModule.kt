package cool.f3.ui.discovery

import android.content.res.Resources
import android.view.LayoutInflater
import com.squareup.picasso.Picasso
import cool.f3.R
import cool.f3.picasso.transformations.RoundedCornersTransformation
import cool.f3.ui.discovery.adapter.HighlightsAdapter
import dagger.Module
import dagger.Provides

@Module
class DiscoveryPeopleFragmentModule {

    @Provides
    fun provideRoundedCornersTransformation(resources: Resources): RoundedCornersTransformation {
        // The radius is read from a dimension resource in whole pixels, so it scales with screen
        // density.
        return RoundedCornersTransformation(resources.getDimensionPixelSize(R.dimen.highlight_discovery_corner_radius), 0)
    }

    @Provides
    fun provideHighlightsAdapter(
        inflater: LayoutInflater,
        picassoForPhotos: Picasso,
        picassoForBackgroundImages: Picasso,
        roundedCornersTransformation: RoundedCornersTransformation
    ): HighlightsAdapter {
        // Each call builds a new adapter from the injected loaders and transformation.
        return HighlightsAdapter(inflater, picassoForPhotos, picassoForBackgroundImages, roundedCornersTransformation)
    }
}
