/*
 * Dagger module with a single subcomponent acting as AndroidInjector for
 * InterestGroupAnswersFragment, with a private constructor that prevents the module from being
 * created.
 */
package cool.f3.di;

import dagger.Subcomponent;

import interestgroupanswers.InterestGroupAnswersFragment;

@dagger.Module
public abstract class MainActivityFragmentBuildersModule_BindInterestGroupAnswersFragment {
  private MainActivityFragmentBuildersModule_BindInterestGroupAnswersFragment() {
  }

  @Subcomponent
  public interface InterestGroupAnswersFragmentSubcomponent extends dagger.android.AndroidInjector<InterestGroupAnswersFragment> {
  }
}
