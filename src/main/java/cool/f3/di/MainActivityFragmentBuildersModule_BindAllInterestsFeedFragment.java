/*
 * Dagger module holding one subcomponent, the AndroidInjector for AllInterestsFeedFragment, with a
 * private constructor so the module class cannot be created from outside.
 */
package cool.f3.di;

import dagger.Subcomponent;

import interests.AllInterestsFeedFragment;

@dagger.Module
public abstract class MainActivityFragmentBuildersModule_BindAllInterestsFeedFragment {
  private MainActivityFragmentBuildersModule_BindAllInterestsFeedFragment() {
  }

  @Subcomponent
  public interface AllInterestsFeedFragmentSubcomponent extends dagger.android.AndroidInjector<AllInterestsFeedFragment> {
  }
}
