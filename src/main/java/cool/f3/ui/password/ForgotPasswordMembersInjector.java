/*
 * Sets the single ApiFunctions field of a ForgotPasswordFragmentViewModel.
 * ForgotPasswordViewModelFactory calls the static setter here right after constructing the view
 * model.
 */
package cool.f3.ui.password;

import cool.f3.data.api.ApiFunctions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordMembersInjector implements MembersInjector<ForgotPasswordFragmentViewModel> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  public ForgotPasswordMembersInjector(Provider<ApiFunctions> apiFunctionsProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
  }

  @Override
  public void injectMembers(ForgotPasswordFragmentViewModel instance) {
    injectApiFunctions(instance, apiFunctionsProvider.get());
  }

  /**
   * This is public and static, so the factory can use it without creating an injector.
   */
  public static void injectApiFunctions(ForgotPasswordFragmentViewModel instance,
      ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }
}
