/*
 * Dagger module declaring a subcomponent that injects members into InterestGroupQuestionsFragment,
 * with a private constructor that blocks outside instantiation of the module.
 */
package cool.f3.di;

import dagger.Subcomponent;

import interestgroupquestions.InterestGroupQuestionsFragment;

@dagger.Module
public abstract class MainActivityFragmentBuildersModule_BindInterestGroupQuestionsFragment {
  private MainActivityFragmentBuildersModule_BindInterestGroupQuestionsFragment() {
  }

  @Subcomponent
  public interface InterestGroupQuestionsFragmentSubcomponent extends dagger.android.AndroidInjector<InterestGroupQuestionsFragment> {
  }
}
