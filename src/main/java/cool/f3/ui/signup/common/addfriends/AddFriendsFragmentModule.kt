/*
 * Dagger module supplying an AddFriendsAdapter built from the layout inflater and the avatar
 * Picasso instance.
 */
package cool.f3.ui.signup.common.addfriends

import android.view.LayoutInflater
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import addfriendsadapter.AddFriendsAdapter

@Module
class AddFriendsFragmentModule {
    @Provides
    fun provideAddFriendsAdapter(layoutInflater: LayoutInflater, picassoForAvatars: Picasso): AddFriendsAdapter =
        AddFriendsAdapter(layoutInflater, picassoForAvatars)
}
