package cool.f3.ui.question.broad

import android.view.LayoutInflater
import com.f2prateek.rx.preferences3.Preference
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import javax.inject.Named
import app.ui.profiles.ProfilesAdapter

/**
 * Provides a ProfilesAdapter built from the inflater, the avatar Picasso and four named
 * preferences.
 */
@Module
class AskQuestionAddAskeesFragmentModule {

    @Provides
    fun provideProfilesAdapter(
        inflater: LayoutInflater,
        @Named("picassoForAvatars") picasso: Picasso,
        @Named("userId") currentUserId: Preference<String>,
        @Named("askAroundEnabled") askAroundEnabled: Preference<Boolean>,
        @Named("askFollowersEnabled") askFollowersEnabled: Preference<Boolean>,
        @Named("maxHashtags") maxHashtags: Preference<Int>
    ): ProfilesAdapter {
        // Each preference is read once with get(), so the adapter keeps those snapshot values and
        // later preference changes never reach this instance.
        return ProfilesAdapter(
            inflater,
            picasso,
            currentUserId.get(),
            askAroundEnabled.get(),
            askFollowersEnabled.get(),
            maxHashtags.get()
        )
    }
}
