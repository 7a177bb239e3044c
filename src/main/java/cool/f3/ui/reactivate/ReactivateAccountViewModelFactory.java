/*
 * Builds ReactivateAccountFragmentViewModel instances. get constructs one with the no-argument
 * constructor, then sets its f3Functions field through the view model's members injector.
 */
package cool.f3.ui.reactivate;

import cool.app.F3Functions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReactivateAccountViewModelFactory implements Factory<ReactivateAccountFragmentViewModel> {
  private final Provider<F3Functions> f3Functions;

  public ReactivateAccountViewModelFactory(Provider<F3Functions> f3Functions) {
    this.f3Functions = f3Functions;
  }

  /**
   * newInstance does no injection. get assigns f3Functions afterwards, so the constructor always
   * runs before that field is set.
   */
  public static ReactivateAccountFragmentViewModel newInstance() {
    return new ReactivateAccountFragmentViewModel();
  }

  @Override
  public ReactivateAccountFragmentViewModel get() {
    ReactivateAccountFragmentViewModel instance = newInstance();
    ReactivateAccountViewModelMembersInjector.injectF3Functions(instance, f3Functions.get());
    return instance;
  }
}
