/*
 * Dagger module that builds the SearchAdapter from an inflater, the avatar Picasso instance, list
 * dimensions and the distance-unit preference.
 */
package cool.f3.ui.search

import android.content.res.Resources
import android.view.LayoutInflater
import searchadapter.SearchAdapter
import com.squareup.picasso.Picasso
import cool.f3.R
import dagger.Module
import dagger.Provides
import dimensions.ListDimensions
import com.f2prateek.rx.preferences3.Preference

@Module
class SearchFragmentModule {
    @Provides
    fun provideSearchAdapter(resources: Resources,
                             inflater: LayoutInflater,
                             picassoForAvatars: Picasso,
                             settingsDistanceUnit: Preference<String>): SearchAdapter {
        // ListDimensions is built from the two dimension resources named here, and the preference
        // object itself is passed on rather than its current value.
        return SearchAdapter(inflater,
                picassoForAvatars,
                ListDimensions.create(
                        resources,
                        R.dimen.nearby_desired_number_of_items,
                        R.dimen.default_feed_list_item_padding_end
                ),
                settingsDistanceUnit)
    }
}
