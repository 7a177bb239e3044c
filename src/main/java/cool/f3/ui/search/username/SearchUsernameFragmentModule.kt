/*
 * Dagger module that builds the two user-list adapters for username search, the search adapter and
 * the history adapter. Each gets the layout inflater, the avatar Picasso instance and the current
 * user id. The id is read once with get() when the adapter is provided, so later preference
 * changes do not reach an adapter that already exists.
 */
package cool.f3.ui.search.username

import android.view.LayoutInflater
import app.search.users.UserListAdapter
import app.search.users.UserSearchAdapter
import com.f2prateek.rx.preferences3.Preference
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class SearchUsernameFragmentModule {
    @Provides
    fun provideSearchUsernameAdapter(inflater: LayoutInflater, @Named("picassoForAvatars") picasso: Picasso, @Named("userId") userId: Preference<String>): UserSearchAdapter {
        return UserSearchAdapter(inflater, picasso, userId.get())
    }

    @Provides
    fun provideSearchHistoryAdapter(inflater: LayoutInflater, @Named("picassoForAvatars") picasso: Picasso, @Named("userId") userId: Preference<String>): UserListAdapter {
        return UserListAdapter(inflater, picasso, userId.get())
    }
}
