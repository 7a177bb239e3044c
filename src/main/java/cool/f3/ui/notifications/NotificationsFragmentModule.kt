/*
 * Dagger module providing the notifications adapter from the layout inflater and three Picasso
 * instances picked by qualifier name.
 */
package cool.f3.ui.notifications

import adapters.NotificationsAdapter
import android.view.LayoutInflater
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class NotificationsFragmentModule {

    @Provides
    fun provideNotificationsAdapter(
            inflater: LayoutInflater,
            @Named("picassoForAvatars") picassoAvatars: Picasso,
            @Named("picassoForPhotos") picassoThumbs: Picasso,
            @Named("picassoForBackgroundImages") picassoForBackgroundImages: Picasso
    ): NotificationsAdapter {
        // Argument order must match the adapter constructor, since all three Picasso arguments
        // share one type.
        return NotificationsAdapter(
                inflater,
                picassoAvatars,
                picassoThumbs,
                picassoForBackgroundImages
        )
    }
}
