/*
 * Builds the following list's adapter with the avatar Picasso and the current user id. The id is
 * read from the preference once, at creation, so later changes to it do not reach that adapter.
 */
package cool.f3.ui.profile.following

import android.view.LayoutInflater
import com.f2prateek.rx.preferences3.Preference
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import app.follow.FollowingUserAdapter
import javax.inject.Named

@Module
class FollowingFragmentModule {
    @Provides
    fun provideFollowingAdapter(
            inflater: LayoutInflater,
            @Named("picassoForAvatars") picassoForAvatars: Picasso,
            @Named("userId") userId: Preference<String>
    ) = FollowingUserAdapter(inflater, picassoForAvatars, userId.get())
}
