/*
 * Sets the three dependency fields of an existing BlockFragmentViewModel under Dagger's
 * MembersInjector contract. BlockFragmentViewModelFactory calls these same static setters after
 * constructing a view model, so both paths write the fields the same way.
 */
package cool.f3.ui.block;

import cool.f3.data.pymk.PymkFunctions;
import cool.f3.data.questions.QuestionsFunctions;
import cool.f3.data.user.UserFunctions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlockFragmentViewModelMembersInjector implements MembersInjector<BlockFragmentViewModel> {
  private final Provider<UserFunctions> userFunctionsProvider;

  private final Provider<QuestionsFunctions> questionsFunctionsProvider;

  private final Provider<PymkFunctions> pymkFunctionsProvider;

  public BlockFragmentViewModelMembersInjector(Provider<UserFunctions> userFunctionsProvider,
      Provider<QuestionsFunctions> questionsFunctionsProvider,
      Provider<PymkFunctions> pymkFunctionsProvider) {
    this.userFunctionsProvider = userFunctionsProvider;
    this.questionsFunctionsProvider = questionsFunctionsProvider;
    this.pymkFunctionsProvider = pymkFunctionsProvider;
  }

  /**
   * Calls get() once on each provider and assigns the results in this order; calling it again
   * replaces all three fields.
   */
  @Override
  public void injectMembers(BlockFragmentViewModel instance) {
    injectUserFunctions(instance, userFunctionsProvider.get());
    injectQuestionsFunctions(instance, questionsFunctionsProvider.get());
    injectPymkFunctions(instance, pymkFunctionsProvider.get());
  }

  /**
   * Public and static so the factory can reuse it. It assigns the field directly, without a null
   * check, and overwrites any earlier value.
   */
  public static void injectUserFunctions(BlockFragmentViewModel instance,
      UserFunctions userFunctions) {
    instance.userFunctions = userFunctions;
  }

  public static void injectQuestionsFunctions(BlockFragmentViewModel instance,
      QuestionsFunctions questionsFunctions) {
    instance.questionsFunctions = questionsFunctions;
  }

  public static void injectPymkFunctions(BlockFragmentViewModel instance,
      PymkFunctions pymkFunctions) {
    instance.pymkFunctions = pymkFunctions;
  }
}
