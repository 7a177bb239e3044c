/*
 * Dagger module that supplies the notifications list adapter: it builds a NotificationsAdapter
 * from the injected layout inflater, three Picasso instances picked by @Named qualifier for
 * avatars, photos and background images, and three follow-request preferences, passing them in the
 * order the constructor takes them.
 */
package cool.f3.ui.inbox.notifications

import android.view.LayoutInflater
import com.squareup.picasso.Picasso
import cool.f3.ui.inbox.notifications.adapter.notifications.NotificationsAdapter
import dagger.Module
import dagger.Provides
import com.f2prateek.rx.preferences2.Preference
import javax.inject.Named

@Module
class NotificationsFragmentModule {

    /**
     * Has no scope annotation, so Dagger calls this for each injection request and each gets its
     * own adapter.
     */
    @Provides
    fun provideAdapter(
        inflater: LayoutInflater,
        @Named("picassoForAvatars") picassoAvatars: Picasso,
        @Named("picassoForPhotos") picassoThumbs: Picasso,
        @Named("picassoForBackgroundImages") picassoForBackgroundImages: Picasso,
        @Named("followRequestCount") followRequestCount: Preference<Int>,
        @Named("followRequestUserCredentials") followRequestUserCredentials: Preference<String>,
        @Named("newFollowRequestCount") newFollowRequestCount: Preference<Int>
    ) = NotificationsAdapter(
        inflater,
        picassoAvatars,
        picassoThumbs,
        picassoForBackgroundImages,
        followRequestCount,
        followRequestUserCredentials,
        newFollowRequestCount
    )
}
