/*
 * Dagger module holding the AndroidInjector subcomponent for InterestGroupParticipantsFragment,
 * with a private constructor that keeps the module class from being instantiated elsewhere.
 */
package cool.f3.di;

import dagger.Subcomponent;

import interestgroupparticipants.InterestGroupParticipantsFragment;

@dagger.Module
public abstract class MainActivityFragmentBuildersModule_BindInterestGroupParticipantsFragment {
  private MainActivityFragmentBuildersModule_BindInterestGroupParticipantsFragment() {
  }

  @Subcomponent
  public interface InterestGroupParticipantsFragmentSubcomponent extends dagger.android.AndroidInjector<InterestGroupParticipantsFragment> {
  }
}
