/*
 * Dagger module declaring the subcomponent that injects NearbyFragment, with a private constructor
 * that blocks instances of the module.
 */
package cool.f3.di;

import dagger.Subcomponent;

import nearby.NearbyFragment;

@dagger.Module
public abstract class MainActivityFragmentBuildersModule_BindNearbyFragment {
  private MainActivityFragmentBuildersModule_BindNearbyFragment() {
  }

  @Subcomponent
  public interface NearbyFragmentSubcomponent extends dagger.android.AndroidInjector<NearbyFragment> {
  }
}
