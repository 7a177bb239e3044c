/*
 * Declares a Dagger subcomponent that injects a FeaturedAnswerViewFragment through
 * AndroidInjector, with a nested builder that Dagger implements.
 */
package cool.f3.di;

import cool.f3.ui.featured.view.FeaturedAnswerViewFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

public abstract class MainActivityFragmentBuildersModule_BindFeaturedAnswerViewFragment {
  /**
   * Private constructor: the outer class is never instantiated and only holds the nested types.
   */
  private MainActivityFragmentBuildersModule_BindFeaturedAnswerViewFragment() {}

  @Subcomponent
  public interface FeaturedAnswerViewSubcomponent extends AndroidInjector<FeaturedAnswerViewFragment> {
    @Subcomponent.Builder
    abstract class FeaturedAnswerViewSubcomponentBuilder extends AndroidInjector.Builder<FeaturedAnswerViewFragment> {
    }
  }
}
