/*
 * Builds an EditEmailFragmentViewModel with its no-argument constructor. It then sets the
 * API-functions and F3Functions fields through the static setters of
 * EditEmailFragmentViewModelMembersInjector, taking one get() from each matching provider.
 */
package cool.f3.ui.settings.edit.email;

import cool.app.F3Functions;
import cool.f3.data.api.ApiFunctions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditEmailFragmentViewModelFactory implements Factory<EditEmailFragmentViewModel> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Functions> f3FunctionsProvider;

  public EditEmailFragmentViewModelFactory(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<F3Functions> f3FunctionsProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3FunctionsProvider = f3FunctionsProvider;
  }

  @Override
  public EditEmailFragmentViewModel get() {
    // Construction comes before injection, so both fields are still unset while the constructor
    // runs and can be used only once get() returns.
    EditEmailFragmentViewModel instance = newInstance();
    EditEmailFragmentViewModelMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    EditEmailFragmentViewModelMembersInjector.injectF3Functions(instance, f3FunctionsProvider.get());
    return instance;
  }

  public static EditEmailFragmentViewModel newInstance() {
    return new EditEmailFragmentViewModel();
  }
}
