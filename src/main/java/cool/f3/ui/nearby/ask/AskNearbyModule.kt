package cool.f3.ui.nearby.ask

import adapter.NearbyAskeesAdapter
import android.view.LayoutInflater
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import prefs.ValueProvider

@Module
class AskNearbyModule {
    /**
     * The four dependencies are passed through unchanged; the two ValueProviders differ only by
     * type parameter, String and Int.
     */
    @Provides
    fun provideAdapter(inflater: LayoutInflater,
                       picasso: Picasso,
                       settingsDistanceUnit: ValueProvider<String>,
                       maxNewFollowingsPerMediaRequest: ValueProvider<Int>): NearbyAskeesAdapter =
            NearbyAskeesAdapter(inflater, picasso, settingsDistanceUnit, maxNewFollowingsPerMediaRequest)
}
