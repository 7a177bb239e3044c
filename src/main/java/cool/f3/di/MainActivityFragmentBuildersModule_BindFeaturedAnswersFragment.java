/*
 * Declares a Dagger subcomponent whose AndroidInjector injects a FeaturedAnswersFragment, built
 * through the nested Subcomponent.Builder.
 */
package cool.f3.di;

import cool.f3.ui.featured.FeaturedAnswersFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

public abstract class MainActivityFragmentBuildersModule_BindFeaturedAnswersFragment {
  private MainActivityFragmentBuildersModule_BindFeaturedAnswersFragment() {}

  @Subcomponent
  public interface FeaturedAnswersSubcomponent extends AndroidInjector<FeaturedAnswersFragment> {
    /**
     * Empty on purpose: AndroidInjector.Builder already declares the seed and build steps Dagger
     * generates.
     */
    @Subcomponent.Builder
    abstract class FeaturedAnswersSubcomponentBuilder extends AndroidInjector.Builder<FeaturedAnswersFragment> {
    }
  }
}
