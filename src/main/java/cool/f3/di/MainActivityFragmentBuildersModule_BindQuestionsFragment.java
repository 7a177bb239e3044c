/*
 * Declares a Dagger subcomponent that injects a QuestionsFragment through AndroidInjector, created
 * by its nested builder.
 */
package cool.f3.di;

import cool.f3.ui.inbox.questions.QuestionsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

public abstract class MainActivityFragmentBuildersModule_BindQuestionsFragment {
  /**
   * Private constructor: the outer class only holds the nested types.
   */
  private MainActivityFragmentBuildersModule_BindQuestionsFragment() {}

  @Subcomponent
  public interface QuestionsSubcomponent extends AndroidInjector<QuestionsFragment> {
    @Subcomponent.Builder
    abstract class QuestionsSubcomponentBuilder extends AndroidInjector.Builder<QuestionsFragment> {
    }
  }
}
