/*
 * Builds a ForgotPasswordFragmentViewModel with its no-argument constructor, then sets its
 * ApiFunctions through ForgotPasswordMembersInjector's static setter.
 */
package cool.f3.ui.password;

import cool.f3.data.api.ApiFunctions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordViewModelFactory implements Factory<ForgotPasswordFragmentViewModel> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  public ForgotPasswordViewModelFactory(Provider<ApiFunctions> apiFunctionsProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
  }

  @Override
  public ForgotPasswordFragmentViewModel get() {
    // Each get() constructs a new view model, and nothing is cached between calls.
    ForgotPasswordFragmentViewModel instance = newForgotPasswordFragmentViewModel();
    ForgotPasswordMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    return instance;
  }

  /**
   * This returns a view model whose apiFunctions is not yet set.
   */
  public static ForgotPasswordFragmentViewModel newForgotPasswordFragmentViewModel() {
    return new ForgotPasswordFragmentViewModel();
  }
}
