/*
 * Declares a Dagger subcomponent that injects a ShareTopicFragment through AndroidInjector,
 * created by its nested builder.
 */
package cool.f3.di;

import cool.f3.ui.topics.ShareTopicFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

public abstract class MainActivityFragmentBuildersModule_BindShareTopicFragment {
  /**
   * Private constructor: the class only holds the nested types.
   */
  private MainActivityFragmentBuildersModule_BindShareTopicFragment() {}

  @Subcomponent
  public interface ShareTopicSubcomponent extends AndroidInjector<ShareTopicFragment> {
    @Subcomponent.Builder
    abstract class ShareTopicSubcomponentBuilder extends AndroidInjector.Builder<ShareTopicFragment> {
    }
  }
}
