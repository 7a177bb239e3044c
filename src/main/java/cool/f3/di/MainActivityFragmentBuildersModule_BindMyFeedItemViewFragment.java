/*
 * Dagger module with one subcomponent, the AndroidInjector for MyFeedItemViewFragment, with a
 * private constructor that prevents creating instances of the module.
 */
package cool.f3.di;

import dagger.Subcomponent;

import myfeeditemview.MyFeedItemViewFragment;

@dagger.Module
public abstract class MainActivityFragmentBuildersModule_BindMyFeedItemViewFragment {
  private MainActivityFragmentBuildersModule_BindMyFeedItemViewFragment() {
  }

  @Subcomponent
  public interface MyFeedItemViewFragmentSubcomponent extends dagger.android.AndroidInjector<MyFeedItemViewFragment> {
  }
}
