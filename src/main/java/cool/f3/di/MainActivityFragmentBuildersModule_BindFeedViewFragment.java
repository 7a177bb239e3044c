/*
 * Dagger module declaring the AndroidInjector subcomponent for FeedViewFragment, with a private
 * constructor that keeps the module class from being instantiated.
 */
package cool.f3.di;

import dagger.Subcomponent;

import cool.f3.ui.answer.feed.FeedViewFragment;

@dagger.Module
public abstract class MainActivityFragmentBuildersModule_BindFeedViewFragment {
  private MainActivityFragmentBuildersModule_BindFeedViewFragment() {
  }

  @Subcomponent
  public interface FeedViewFragmentSubcomponent extends dagger.android.AndroidInjector<FeedViewFragment> {
  }
}
