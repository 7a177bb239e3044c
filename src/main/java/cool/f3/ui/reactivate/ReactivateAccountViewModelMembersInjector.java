/*
 * Sets the f3Functions field of an existing ReactivateAccountFragmentViewModel. Its static setter
 * is the one ReactivateAccountViewModelFactory.get calls right after constructing the view model.
 */
package cool.f3.ui.reactivate;

import cool.app.F3Functions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReactivateAccountViewModelMembersInjector implements MembersInjector<ReactivateAccountFragmentViewModel> {
  private final Provider<F3Functions> f3Functions;

  public ReactivateAccountViewModelMembersInjector(Provider<F3Functions> f3Functions) {
    this.f3Functions = f3Functions;
  }

  @Override
  public void injectMembers(ReactivateAccountFragmentViewModel instance) {
    // A provider value is fetched on every injectMembers call, not once when the injector is
    // built.
    injectF3Functions(instance, f3Functions.get());
  }

  public static void injectF3Functions(ReactivateAccountFragmentViewModel instance,
      F3Functions f3Functions) {
    instance.f3Functions = f3Functions;
  }
}
