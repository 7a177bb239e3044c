/*
 * Dagger module that builds the FriendsAdapter injected into the friends fragments, using the
 * injected inflater and the Picasso instance named for avatars.
 */
package cool.f3.ui.search.common.friends

import android.view.LayoutInflater
import com.squareup.picasso.Picasso
import cool.f3.ui.search.common.friends.adapter.FriendsAdapter
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class FriendsFragmentModule {
    @Provides
    fun provideFriendsAdapter(
        inflater: LayoutInflater,
        @Named("picassoForAvatars") picassoForAvatars: Picasso
    ) = FriendsAdapter(inflater, picassoForAvatars)
}
