/*
 * Dagger module that supplies the recommendations list adapter. It builds a new, unscoped instance
 * from the injected LayoutInflater and the Picasso bound under the picassoForAvatars name.
 */
package cool.f3.ui.signup.common.recommendations

import cool.f3.ui.signup.common.recommendations.adapter.FollowRecommendationsAdapter
import android.view.LayoutInflater
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class FollowRecommendationsFragmentModule {
    @Provides
    fun provideAdapter(inflater: LayoutInflater, @Named("picassoForAvatars") picasso: Picasso): FollowRecommendationsAdapter =
            FollowRecommendationsAdapter(inflater, picasso)
}
