/*
 * Dagger module that builds the followers list adapter from the inflater, the avatar Picasso
 * instance, the current user id and three follow-request preferences.
 */
package cool.f3.ui.profile.followers.me

import android.view.LayoutInflater
import com.f2prateek.rx.preferences3.Preference
import com.squareup.picasso.Picasso
import cool.f3.ui.profile.followers.me.adapter.MyFollowersAdapter
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * The three follow-request preferences are passed as Preference objects, so the adapter can read
 * their values later. They are passed in a different order than they are declared.
 */
@Module
class MyFollowersFragmentModule {
    /**
     * The user id is read once, when the adapter is built, as for the other follower lists.
     */
    @Provides
    fun provideMyFollowersAdapter(
        inflater: LayoutInflater,
        @Named("picassoForAvatars") picasso: Picasso,
        @Named("userId") currentUserId: Preference<String>,
        @Named("newFollowRequestCount") newFollowRequestsCount: Preference<Int>,
        @Named("followRequestUserCredentials") userCredentials: Preference<String>,
        @Named("followRequestCount") followRequestCount: Preference<Int>
    ) = MyFollowersAdapter(inflater, picasso, currentUserId.get(), followRequestCount, userCredentials, newFollowRequestsCount)
}
