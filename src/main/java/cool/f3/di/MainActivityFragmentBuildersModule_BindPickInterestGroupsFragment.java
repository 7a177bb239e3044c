/*
 * Dagger module declaring the AndroidInjector subcomponent for PickInterestGroupsFragment, with a
 * private constructor that keeps the module class from being instantiated.
 */
package cool.f3.di;

import dagger.Subcomponent;

import pickinterestgroups.PickInterestGroupsFragment;

@dagger.Module
public abstract class MainActivityFragmentBuildersModule_BindPickInterestGroupsFragment {
  private MainActivityFragmentBuildersModule_BindPickInterestGroupsFragment() {
  }

  @Subcomponent
  public interface PickInterestGroupsFragmentSubcomponent extends dagger.android.AndroidInjector<PickInterestGroupsFragment> {
  }
}
