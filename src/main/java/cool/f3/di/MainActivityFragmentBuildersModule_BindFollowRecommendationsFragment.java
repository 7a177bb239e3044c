/*
 * Dagger module declaring a subcomponent that injects FollowRecommendationsFragment, a fragment
 * imported from the sign-up package, with a private constructor that blocks instantiation.
 */
package cool.f3.di;

import dagger.Subcomponent;

import cool.f3.ui.signup.common.recommendations.FollowRecommendationsFragment;

@dagger.Module
public abstract class MainActivityFragmentBuildersModule_BindFollowRecommendationsFragment {
  private MainActivityFragmentBuildersModule_BindFollowRecommendationsFragment() {
  }

  @Subcomponent
  public interface FollowRecommendationsFragmentSubcomponent extends dagger.android.AndroidInjector<FollowRecommendationsFragment> {
  }
}
