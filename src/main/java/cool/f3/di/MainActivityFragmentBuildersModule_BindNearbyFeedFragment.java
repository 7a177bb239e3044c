/*
 * Dagger module holding an AndroidInjector subcomponent for NearbyFeedFragment, with a private
 * constructor that stops the module being instantiated.
 */
package cool.f3.di;

import nearbyfeed.NearbyFeedFragment;

import dagger.Subcomponent;

@dagger.Module
public abstract class MainActivityFragmentBuildersModule_BindNearbyFeedFragment {
  private MainActivityFragmentBuildersModule_BindNearbyFeedFragment() {
  }

  @Subcomponent
  public interface NearbyFeedFragmentSubcomponent extends dagger.android.AndroidInjector<NearbyFeedFragment> {
  }
}
