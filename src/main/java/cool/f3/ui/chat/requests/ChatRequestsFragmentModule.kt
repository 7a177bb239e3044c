/*
 * Dagger module that builds the RequestsAdapter for the chat requests screen from the layout
 * inflater, the "picasso" Picasso instance, and the "userId" and "userGender" string preferences.
 */
package cool.f3.ui.chat.requests

import android.view.LayoutInflater
import com.f2prateek.rx.preferences3.Preference
import com.squareup.picasso.Picasso
import cool.f3.ui.chat.requests.adapter.RequestsAdapter
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class ChatRequestsFragmentModule {
    @Provides
    fun provideAdapter(inflater: LayoutInflater, @Named("picasso") picasso: Picasso,
                       @Named("userId") userId: Preference<String>,
                       @Named("userGender") gender: Preference<String>): RequestsAdapter {
        return RequestsAdapter(inflater, picasso, userId, gender)
    }
}
