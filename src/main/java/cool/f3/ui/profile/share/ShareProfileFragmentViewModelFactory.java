/*
 * Builds a new ShareProfileFragmentViewModel on each get() call. The no-argument constructor runs
 * first. Then four fields are set in a fixed order (application, apiFunctions, f3Database and
 * shareFunctions) through the static helpers of ShareProfileFragmentViewModelMembersInjector. Each
 * provider is asked once per built view model, and the factory keeps no view model between calls.
 */
package cool.f3.ui.profile.share;

import cool.app.F3App;
import cool.f3.data.api.ApiFunctions;
import cool.f3.data.share.ShareFunctions;
import cool.f3.db.F3Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareProfileFragmentViewModelFactory implements Factory<ShareProfileFragmentViewModel> {
  private final Provider<F3App> f3AppProvider;

  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<ShareFunctions> shareFunctionsProvider;

  public ShareProfileFragmentViewModelFactory(Provider<F3App> f3AppProvider,
      Provider<ApiFunctions> apiFunctionsProvider, Provider<F3Database> f3DatabaseProvider,
      Provider<ShareFunctions> shareFunctionsProvider) {
    this.f3AppProvider = f3AppProvider;
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.shareFunctionsProvider = shareFunctionsProvider;
  }

  /**
   * Returns the view model with none of the four fields set; only get() fills them.
   */
  public static ShareProfileFragmentViewModel newInstance() {
    return new ShareProfileFragmentViewModel();
  }

  @Override
  public ShareProfileFragmentViewModel get() {
    // The fields are written after construction, so the view model's constructor cannot use any of
    // them.
    ShareProfileFragmentViewModel instance = newInstance();
    ShareProfileFragmentViewModelMembersInjector.injectApplication(instance, f3AppProvider.get());
    ShareProfileFragmentViewModelMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    ShareProfileFragmentViewModelMembersInjector.injectF3Database(instance, f3DatabaseProvider.get());
    ShareProfileFragmentViewModelMembersInjector.injectShareFunctions(instance, shareFunctionsProvider.get());
    return instance;
  }
}
