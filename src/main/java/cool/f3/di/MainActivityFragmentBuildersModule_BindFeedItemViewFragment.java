/*
 * Dagger module holding a subcomponent whose inject method supplies the @Inject members of
 * FeedItemViewFragment. The module's constructor is private.
 */
package cool.f3.di;

import dagger.Subcomponent;

import cool.f3.ui.answer.feed.item.FeedItemViewFragment;

@dagger.Module
public abstract class MainActivityFragmentBuildersModule_BindFeedItemViewFragment {
  private MainActivityFragmentBuildersModule_BindFeedItemViewFragment() {
  }

  @Subcomponent
  public interface FeedItemViewFragmentSubcomponent extends dagger.android.AndroidInjector<FeedItemViewFragment> {
  }
}
