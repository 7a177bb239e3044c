/*
 * Dagger module with a single AndroidInjector subcomponent for NearbyViewFragment, with a private
 * constructor that keeps the module from being created.
 */
package cool.f3.di;

import dagger.Subcomponent;

import nearbyview.NearbyViewFragment;

@dagger.Module
public abstract class MainActivityFragmentBuildersModule_BindNearbyViewFragment {
  private MainActivityFragmentBuildersModule_BindNearbyViewFragment() {
  }

  @Subcomponent
  public interface NearbyViewFragmentSubcomponent extends dagger.android.AndroidInjector<NearbyViewFragment> {
  }
}
