/*
 * Dagger module declaring a subcomponent that serves as AndroidInjector for
 * QuestionFeedViewFragment, imported from the notifications view package. The module's constructor
 * is private.
 */
package cool.f3.di;

import dagger.Subcomponent;

import cool.f3.ui.notifications.view.QuestionFeedViewFragment;

@dagger.Module
public abstract class MainActivityFragmentBuildersModule_BindQuestionFeedViewFragment {
  private MainActivityFragmentBuildersModule_BindQuestionFeedViewFragment() {
  }

  @Subcomponent
  public interface QuestionFeedViewFragmentSubcomponent extends dagger.android.AndroidInjector<QuestionFeedViewFragment> {
  }
}
