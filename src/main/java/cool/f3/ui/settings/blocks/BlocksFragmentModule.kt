/*
 * Dagger module that builds the injected BlocksAdapter from a LayoutInflater and the Picasso
 * instance named picassoForAvatars.
 */
package cool.f3.ui.settings.blocks

import android.view.LayoutInflater
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import javax.inject.Named
import cool.f3.ui.settings.blocks.adapter.BlocksAdapter

@Module
class BlocksFragmentModule {

    @Provides
    fun provideAdapter(inflater: LayoutInflater, @Named("picassoForAvatars") picassoForAvatars: Picasso) = BlocksAdapter(inflater, picassoForAvatars)
}
