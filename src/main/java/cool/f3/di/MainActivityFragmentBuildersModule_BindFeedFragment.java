/*
 * Dagger module declaring a subcomponent that acts as AndroidInjector for FeedFragment, with
 * instantiation blocked by a private constructor.
 */
package cool.f3.di;

import dagger.Subcomponent;

import feed.FeedFragment;

@dagger.Module
public abstract class MainActivityFragmentBuildersModule_BindFeedFragment {
  private MainActivityFragmentBuildersModule_BindFeedFragment() {
  }

  @Subcomponent
  public interface FeedFragmentSubcomponent extends dagger.android.AndroidInjector<FeedFragment> {
  }
}
