/*
 * Builds the adapter for the bff profile screen through Dagger. It takes the inflater, four
 * Picasso instances told apart by name, the shared picture size holders and the stored
 * current-user avatar URL from the graph.
 */
package cool.f3.ui.bff.profile

import android.content.res.Resources
import android.view.LayoutInflater
import com.f2prateek.rx.preferences3.Preference
import com.squareup.picasso.Picasso
import cool.app.InMemory
import cool.app.R
import cool.f3.ui.bff.profile.adapter.BffProfileAdapter
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class BffProfileFragmentModule {
    /**
     * The highlights_per_row integer resource becomes the adapter's spanCount, which drives its
     * column, gravity and corner-rounding choices. It must be at least 1, since the adapter takes
     * positions modulo it and a zero would throw.
     */
    @Provides
    fun provideBffProfileAdapter(
        inflater: LayoutInflater,
        resources: Resources,
        @Named("picassoForAvatars") picassoForAvatars: Picasso,
        @Named("picassoForProfilePhotos") picassoForProfilePhotos: Picasso,
        @Named("picassoForPhotos") picassoForPhotos: Picasso,
        @Named("picassoForBackgroundImages") picassoForBackgroundImages: Picasso,
        @Named("bffPictureWidth") bffPictureWidth: InMemory<Int>,
        @Named("bffPictureHeight") bffPictureHeight: InMemory<Int>,
        @Named("userAvatarUrl") userAvatarUrl: Preference<String>
    ) =
        BffProfileAdapter(
            inflater,
            resources.getInteger(R.integer.highlights_per_row),
            picassoForAvatars,
            picassoForProfilePhotos,
            picassoForPhotos,
            picassoForBackgroundImages,
            bffPictureWidth,
            bffPictureHeight,
            userAvatarUrl
        )
}
