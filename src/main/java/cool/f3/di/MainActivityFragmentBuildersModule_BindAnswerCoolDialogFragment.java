/*
 * Dagger module declaring a subcomponent whose inject method fills the @Inject members of
 * AnswerCoolDialogFragment, with a private constructor that prevents creating the module.
 */
package cool.f3.di;

import cool.f3.ui.answer.cool.AnswerCoolDialogFragment;

import dagger.Subcomponent;

@dagger.Module
public abstract class MainActivityFragmentBuildersModule_BindAnswerCoolDialogFragment {
  private MainActivityFragmentBuildersModule_BindAnswerCoolDialogFragment() {
  }

  @Subcomponent
  public interface AnswerCoolDialogFragmentSubcomponent extends dagger.android.AndroidInjector<AnswerCoolDialogFragment> {
  }
}
