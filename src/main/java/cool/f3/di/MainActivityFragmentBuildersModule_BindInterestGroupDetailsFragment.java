/*
 * Dagger module declaring a subcomponent whose inject method fills the @Inject members of
 * InterestGroupDetailsFragment, with a private constructor so it cannot be created from outside.
 */
package cool.f3.di;

import dagger.Subcomponent;

import interestgroupdetails.InterestGroupDetailsFragment;

@dagger.Module
public abstract class MainActivityFragmentBuildersModule_BindInterestGroupDetailsFragment {
  private MainActivityFragmentBuildersModule_BindInterestGroupDetailsFragment() {
  }

  @Subcomponent
  public interface InterestGroupDetailsFragmentSubcomponent extends dagger.android.AndroidInjector<InterestGroupDetailsFragment> {
  }
}
