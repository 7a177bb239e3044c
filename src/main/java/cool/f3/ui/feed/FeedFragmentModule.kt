/*
 * A Dagger module that builds the feed adapter from an injected inflater, two Picasso instances
 * and a username preference.
 */
package cool.f3.ui.feed

import adapters.FeedAdapter
import android.view.LayoutInflater
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import com.f2prateek.rx.preferences3.Preference

/**
 * Dependencies related to the feed fragment
 */
@Module
class FeedFragmentModule {

    @Provides
    fun provideFeedAdapter(
        inflater: LayoutInflater,
        picassoForAvatars: Picasso,
        picassoForPhotos: Picasso,
        username: Preference<String>
    ): FeedAdapter {
        // The arguments go to FeedAdapter in the order they are declared.
        return FeedAdapter(inflater, picassoForAvatars, picassoForPhotos, username)
    }
}
