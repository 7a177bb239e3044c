/*
 * Dagger module that provides a PhotoAdapter built from the layout inflater and the Picasso
 * instance bound under the name "picassoForPhotos".
 */
package cool.f3.ui.search.code

import app.photo.ui.PhotoAdapter
import android.view.LayoutInflater
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class SearchCodeFragmentModule {

    @Provides
    fun provideSearchCodeAdapter(inflater: LayoutInflater, @Named("picassoForPhotos") picassoForPhotos: Picasso): PhotoAdapter {
        return PhotoAdapter(inflater, picassoForPhotos)
    }
}
