/*
 * Builds a new BlockFragmentViewModel on each get() call under Dagger's Factory contract. It fills
 * the userFunctions, questionsFunctions and pymkFunctions fields through the static setters of
 * BlockFragmentViewModelMembersInjector.
 */
package cool.f3.ui.block;

import cool.f3.data.pymk.PymkFunctions;
import cool.f3.data.questions.QuestionsFunctions;
import cool.f3.data.user.UserFunctions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlockFragmentViewModelFactory implements Factory<BlockFragmentViewModel> {
  private final Provider<UserFunctions> userFunctionsProvider;

  private final Provider<QuestionsFunctions> questionsFunctionsProvider;

  private final Provider<PymkFunctions> pymkFunctionsProvider;

  public BlockFragmentViewModelFactory(Provider<UserFunctions> userFunctionsProvider,
      Provider<QuestionsFunctions> questionsFunctionsProvider,
      Provider<PymkFunctions> pymkFunctionsProvider) {
    this.userFunctionsProvider = userFunctionsProvider;
    this.questionsFunctionsProvider = questionsFunctionsProvider;
    this.pymkFunctionsProvider = pymkFunctionsProvider;
  }

  /**
   * Each call makes a distinct instance and asks each of the three providers once; a null result
   * is stored unchecked.
   */
  @Override
  public BlockFragmentViewModel get() {
    BlockFragmentViewModel instance = createViewModel();
    BlockFragmentViewModelMembersInjector.injectUserFunctions(instance, userFunctionsProvider.get());
    BlockFragmentViewModelMembersInjector.injectQuestionsFunctions(instance, questionsFunctionsProvider.get());
    BlockFragmentViewModelMembersInjector.injectPymkFunctions(instance, pymkFunctionsProvider.get());
    return instance;
  }

  /**
   * Returns a view model with the three fields still unset; get() fills them.
   */
  public static BlockFragmentViewModel createViewModel() {
    return new BlockFragmentViewModel();
  }
}
