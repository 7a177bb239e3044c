/*
 * Sets the single ApiFunctions field of a ResetPasswordFragmentViewModel.
 * ResetPasswordViewModelFactory calls its static setter directly after constructing the view
 * model.
 */
package cool.f3.ui.password;

import cool.f3.data.api.ApiFunctions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordMembersInjector implements MembersInjector<ResetPasswordFragmentViewModel> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  public ResetPasswordMembersInjector(Provider<ApiFunctions> apiFunctionsProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
  }

  @Override
  public void injectMembers(ResetPasswordFragmentViewModel instance) {
    injectApiFunctions(instance, apiFunctionsProvider.get());
  }

  /**
   * This is static so the factory can set the field without an injector instance.
   */
  public static void injectApiFunctions(ResetPasswordFragmentViewModel instance,
      ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }
}
