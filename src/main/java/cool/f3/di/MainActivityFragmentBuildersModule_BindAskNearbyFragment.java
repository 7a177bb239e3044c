/*
 * Dagger module declaring an AndroidInjector subcomponent for AskNearbyFragment, with a private
 * constructor that stops the module being instantiated.
 */
package cool.f3.di;

import dagger.Subcomponent;

import cool.f3.ui.nearby.ask.AskNearbyFragment;

@dagger.Module
public abstract class MainActivityFragmentBuildersModule_BindAskNearbyFragment {
  private MainActivityFragmentBuildersModule_BindAskNearbyFragment() {
  }

  @Subcomponent
  public interface AskNearbyFragmentSubcomponent extends dagger.android.AndroidInjector<AskNearbyFragment> {
  }
}
