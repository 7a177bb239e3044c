/*
 * Dagger module that builds the follow requests list adapter from the layout inflater and the
 * Picasso instance named for avatars.
 */
package cool.f3.ui.profile.followers.requests

import android.view.LayoutInflater
import com.squareup.picasso.Picasso
import cool.f3.ui.profile.followers.requests.adapter.FollowRequestsAdapter
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class FollowRequestsFragmentModule {
    @Provides
    fun provideAdapter(
        inflater: LayoutInflater,
        @Named("picassoForAvatars") picasso: Picasso
    ) = FollowRequestsAdapter(inflater, picasso)
}
