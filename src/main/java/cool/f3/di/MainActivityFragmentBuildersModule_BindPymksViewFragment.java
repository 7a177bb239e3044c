/*
 * Dagger module with one subcomponent injecting members into PymksViewFragment, with a private
 * constructor that blocks outside instantiation.
 */
package cool.f3.di;

import dagger.Subcomponent;

import pymksview.PymksViewFragment;

@dagger.Module
public abstract class MainActivityFragmentBuildersModule_BindPymksViewFragment {
  private MainActivityFragmentBuildersModule_BindPymksViewFragment() {
  }

  @Subcomponent
  public interface PymksViewFragmentSubcomponent extends dagger.android.AndroidInjector<PymksViewFragment> {
  }
}
