/*
 * Sets four fields of an already built ShareProfileFragmentViewModel, resolving each provider once
 * per injectMembers call. ShareProfileFragmentViewModelFactory calls the same static helpers after
 * construction, so both paths write the same fields in the same order.
 */
package cool.f3.ui.profile.share;

import cool.app.F3App;
import cool.f3.data.api.ApiFunctions;
import cool.f3.data.share.ShareFunctions;
import cool.f3.db.F3Database;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareProfileFragmentViewModelMembersInjector implements MembersInjector<ShareProfileFragmentViewModel> {
  private final Provider<F3App> f3AppProvider;

  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<ShareFunctions> shareFunctionsProvider;

  public ShareProfileFragmentViewModelMembersInjector(Provider<F3App> f3AppProvider,
      Provider<ApiFunctions> apiFunctionsProvider, Provider<F3Database> f3DatabaseProvider,
      Provider<ShareFunctions> shareFunctionsProvider) {
    this.f3AppProvider = f3AppProvider;
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.shareFunctionsProvider = shareFunctionsProvider;
  }

  /**
   * If a get() throws, the fields written before it stay set and the later ones keep their prior
   * values.
   */
  @Override
  public void injectMembers(ShareProfileFragmentViewModel instance) {
    injectApplication(instance, f3AppProvider.get());
    injectApiFunctions(instance, apiFunctionsProvider.get());
    injectF3Database(instance, f3DatabaseProvider.get());
    injectShareFunctions(instance, shareFunctionsProvider.get());
  }

  /**
   * Named for the target field, application, which receives the F3App instance.
   */
  public static void injectApplication(ShareProfileFragmentViewModel instance, F3App application) {
    instance.application = application;
  }

  public static void injectApiFunctions(ShareProfileFragmentViewModel instance,
      ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  /**
   * Stores the database object as given; the view model reaches it only through this field.
   */
  public static void injectF3Database(ShareProfileFragmentViewModel instance, F3Database f3Database) {
    instance.f3Database = f3Database;
  }

  public static void injectShareFunctions(ShareProfileFragmentViewModel instance,
      ShareFunctions shareFunctions) {
    instance.shareFunctions = shareFunctions;
  }
}
