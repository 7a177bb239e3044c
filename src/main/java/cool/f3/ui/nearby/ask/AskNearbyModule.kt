/*
 * Dagger module for the ask-nearby list adapter: as an unscoped provider it builds a new adapter
 * on each injection from the layout inflater, the avatar Picasso instance and two named
 * preferences for distance unit and new followings per request.
 */
package cool.f3.ui.nearby.ask

import cool.f3.ui.nearby.ask.adapter.AskNearbyAdapter as NearbyAskeesAdapter
import android.view.LayoutInflater
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import com.f2prateek.rx.preferences3.Preference
import javax.inject.Named

@Module
class AskNearbyModule {
    @Provides
    fun provideAdapter(inflater: LayoutInflater,
                       @Named("picassoForAvatars") picasso: Picasso,
                       @Named("settingsDistanceUnit") settingsDistanceUnit: Preference<String>,
                       @Named("maxNewFollowingsPerMediaRequest") maxNewFollowingsPerMediaRequest: Preference<Int>): NearbyAskeesAdapter =
            NearbyAskeesAdapter(inflater, picasso, settingsDistanceUnit, maxNewFollowingsPerMediaRequest)
}
