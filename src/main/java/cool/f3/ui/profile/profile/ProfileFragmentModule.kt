/*
 * Supplies the profile screen's adapter to Dagger, passing the highlights-per-row integer resource
 * as the grid span count together with three named Picasso instances and the stored avatar URL
 * preference.
 */
package cool.f3.ui.profile.profile

import android.content.res.Resources
import android.view.LayoutInflater
import com.f2prateek.rx.preferences3.Preference
import com.squareup.picasso.Picasso
import cool.app.R
import cool.f3.ui.profile.profile.adapter.ProfileAdapter
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class ProfileFragmentModule {

    /**
     * No scope annotation, so Dagger builds a new adapter each time one is injected.
     */
    @Provides
    fun provideProfileAdapter(
        inflater: LayoutInflater,
        resources: Resources,
        @Named("picassoForAvatars") picassoForAvatars: Picasso,
        @Named("picassoForPhotos") picassoForPhotos: Picasso,
        @Named("picassoForBackgroundImages") picassoForBackgroundImages: Picasso,
        @Named("userAvatarUrl") userAvatarUrl: Preference<String>
    ): ProfileAdapter {

        // Read from resources, so the count can vary with device configuration qualifiers.
        val spanCount = resources.getInteger(R.integer.highlights_per_row)
        return ProfileAdapter(
            inflater,
            spanCount,
            picassoForAvatars,
            picassoForPhotos,
            picassoForBackgroundImages,
            userAvatarUrl
        )
    }

}
