/*
 * Supplies Dagger with a ChatListAdapter built from the injected inflater, the Picasso instance
 * named "picasso", and the stored user id and gender preferences bound as "userId" and
 * "userGender".
 */
package cool.f3.ui.chat.list

import android.view.LayoutInflater
import com.f2prateek.rx.preferences3.Preference
import com.squareup.picasso.Picasso
import cool.f3.ui.chat.list.adapter.ChatListAdapter
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class ChatsListFragmentModule {

    @Provides
    fun provideChatListAdapter(
        inflater: LayoutInflater,
        @Named("picasso") picasso: Picasso,
        @Named("userId") userId: Preference<String>,
        @Named("userGender") gender: Preference<String>
    ) = ChatListAdapter(inflater, picasso, userId, gender)
}
