/*
 * Constructs a ResetPasswordFragmentViewModel with its no-argument constructor, then sets
 * ApiFunctions through ResetPasswordMembersInjector's static setter.
 */
package cool.f3.ui.password;

import cool.f3.data.api.ApiFunctions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordViewModelFactory implements Factory<ResetPasswordFragmentViewModel> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  public ResetPasswordViewModelFactory(Provider<ApiFunctions> apiFunctionsProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
  }

  @Override
  public ResetPasswordFragmentViewModel get() {
    // A fresh view model is created on every get(). Nothing in this class holds on to it.
    ResetPasswordFragmentViewModel instance = newResetPasswordFragmentViewModel();
    ResetPasswordMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    return instance;
  }

  /**
   * The returned view model has apiFunctions unset until a setter runs.
   */
  public static ResetPasswordFragmentViewModel newResetPasswordFragmentViewModel() {
    return new ResetPasswordFragmentViewModel();
  }
}
