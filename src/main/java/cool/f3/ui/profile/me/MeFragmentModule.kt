/*
 * Builds the profile screen's adapter for Dagger. It reads the number of highlights per row from
 * an integer resource and passes along three Picasso instances.
 */
package cool.f3.ui.profile.me

import android.content.res.Resources
import android.view.LayoutInflater
import com.squareup.picasso.Picasso
import cool.app.R
import cool.f3.ui.profile.me.adapter.ProfileMeAdapter
import dagger.Module
import dagger.Provides

@Module
class MeFragmentModule {

    @Provides
    fun provideProfileMeAdapter(inflater: LayoutInflater,
                                resources: Resources,
                                picassoForAvatars: Picasso,
                                picassoForPhotos: Picasso,
                                picassoForBackgroundImages: Picasso): ProfileMeAdapter {
        // The Picasso instances are passed by position in avatar, photo and background-image
        // order, so a reorder here would swap which images each one loads.
        return ProfileMeAdapter(inflater, resources.getInteger(R.integer.highlights_per_row), picassoForAvatars, picassoForPhotos, picassoForBackgroundImages)
    }

}
