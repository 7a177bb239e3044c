/*
 * Builds SearchCodeFragmentViewModel instances by constructing one, then assigning its four fields
 * through the static setters of SearchCodeFragmentViewModelMembersInjector. The four fields are
 * apiFunctions, f3Database, f3ErrorFunctions and profileFunctions. Reusing those setters keeps
 * creation here in step with injection of an existing instance.
 */
package cool.f3.ui.search.code;

import cool.app.F3ErrorFunctions;
import cool.f3.data.api.ApiFunctions;
import cool.f3.data.profile.ProfileFunctions;
import cool.f3.db.F3Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchCodeFragmentViewModelFactory implements Factory<SearchCodeFragmentViewModel> {
  private final Provider<ApiFunctions> apiFunctions;

  private final Provider<F3Database> f3Database;

  private final Provider<F3ErrorFunctions> errorFunctions;

  private final Provider<ProfileFunctions> profileFunctions;

  public SearchCodeFragmentViewModelFactory(Provider<ApiFunctions> apiFunctions,
      Provider<F3Database> f3Database, Provider<F3ErrorFunctions> errorFunctions,
      Provider<ProfileFunctions> profileFunctions) {
    this.apiFunctions = apiFunctions;
    this.f3Database = f3Database;
    this.errorFunctions = errorFunctions;
    this.profileFunctions = profileFunctions;
  }

  /**
   * No dependency is set here, so the constructor runs before any of the four fields is assigned
   * in get.
   */
  public static SearchCodeFragmentViewModel newInstance() {
    return new SearchCodeFragmentViewModel();
  }

  @Override
  public SearchCodeFragmentViewModel get() {
    SearchCodeFragmentViewModel instance = newInstance();
    // The providers are read in a fixed order. If one get throws, the exception propagates and the
    // partly filled view model is never returned.
    SearchCodeFragmentViewModelMembersInjector.injectApiFunctions(instance, apiFunctions.get());
    SearchCodeFragmentViewModelMembersInjector.injectF3Database(instance, f3Database.get());
    SearchCodeFragmentViewModelMembersInjector.injectErrorFunctions(instance, errorFunctions.get());
    SearchCodeFragmentViewModelMembersInjector.injectProfileFunctions(instance, profileFunctions.get());
    return instance;
  }
}
