/*
 * Dagger module with MainAddInterestGroupsFragmentSubcomponent, an AndroidInjector for
 * AddInterestGroupsFragment distinct from the Base-prefixed subcomponent for that same fragment.
 */
package cool.f3.di;

import dagger.Subcomponent;

import addinterestgroups.AddInterestGroupsFragment;

@dagger.Module
public abstract class MainActivityFragmentBuildersModule_BindAddInterestGroupsFragment {
  private MainActivityFragmentBuildersModule_BindAddInterestGroupsFragment() {
  }

  @Subcomponent
  public interface MainAddInterestGroupsFragmentSubcomponent extends dagger.android.AndroidInjector<AddInterestGroupsFragment> {
  }
}
