/*
 * Dagger module declaring an AndroidInjector subcomponent for AddInterestGroupsFragment, separate
 * from the subcomponent that the Main-prefixed module declares for the same fragment type.
 */
package cool.f3.di;

import dagger.Subcomponent;

import addinterestgroups.AddInterestGroupsFragment;

@dagger.Module
public abstract class BaseSignUpActivityFragmentBuildersModule_BindAddInterestGroupsFragment {
  private BaseSignUpActivityFragmentBuildersModule_BindAddInterestGroupsFragment() {
  }

  @Subcomponent
  public interface BaseAddInterestGroupsFragmentSubcomponent extends dagger.android.AndroidInjector<AddInterestGroupsFragment> {
  }
}
