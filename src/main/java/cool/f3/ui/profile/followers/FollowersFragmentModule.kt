package cool.f3.ui.profile.followers

import android.view.LayoutInflater
import app.ui.followers.FollowerAdapter
import com.f2prateek.rx.preferences3.Preference
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class FollowersFragmentModule {
    /**
     * The user id is read once, when the adapter is built, as for the following list.
     */
    @Provides
    fun provideFollowersAdapter(
            inflater: LayoutInflater,
            @Named("picassoForAvatars") picasso: Picasso,
            @Named("userId") userId: Preference<String>
    ) = FollowerAdapter(inflater, picasso, userId.get())
}
