/*
 * Dagger module declaring a subcomponent that acts as the AndroidInjector for
 * AbuseTutorialFragment, with a private constructor that blocks instantiation of the module.
 */
package cool.f3.di;

import dagger.Subcomponent;

import cool.f3.ui.feed.AbuseTutorialFragment;

@dagger.Module
public abstract class MainActivityFragmentBuildersModule_BindAbuseTutorialFragment {
  private MainActivityFragmentBuildersModule_BindAbuseTutorialFragment() {
  }

  @Subcomponent
  public interface AbuseTutorialFragmentSubcomponent extends dagger.android.AndroidInjector<AbuseTutorialFragment> {
  }
}
