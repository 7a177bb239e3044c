/*
 * Assigns the four dependencies of an existing SearchCodeFragmentViewModel from providers.
 * injectMembers and SearchCodeFragmentViewModelFactory.get both use these four static setters in
 * the same order, so a view model built either way ends up with the same fields filled.
 */
package cool.f3.ui.search.code;

import cool.app.F3ErrorFunctions;
import cool.f3.data.api.ApiFunctions;
import cool.f3.data.profile.ProfileFunctions;
import cool.f3.db.F3Database;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchCodeFragmentViewModelMembersInjector implements MembersInjector<SearchCodeFragmentViewModel> {
  private final Provider<ApiFunctions> apiFunctions;

  private final Provider<F3Database> f3Database;

  private final Provider<F3ErrorFunctions> errorFunctions;

  private final Provider<ProfileFunctions> profileFunctions;

  public SearchCodeFragmentViewModelMembersInjector(Provider<ApiFunctions> apiFunctions,
      Provider<F3Database> f3Database, Provider<F3ErrorFunctions> errorFunctions,
      Provider<ProfileFunctions> profileFunctions) {
    this.apiFunctions = apiFunctions;
    this.f3Database = f3Database;
    this.errorFunctions = errorFunctions;
    this.profileFunctions = profileFunctions;
  }

  @Override
  public void injectMembers(SearchCodeFragmentViewModel instance) {
    injectApiFunctions(instance, apiFunctions.get());
    injectF3Database(instance, f3Database.get());
    injectErrorFunctions(instance, errorFunctions.get());
    injectProfileFunctions(instance, profileFunctions.get());
  }

  /**
   * A single field write with no null check. It is public and static so the factory can call it on
   * a view model it has just created.
   */
  public static void injectApiFunctions(SearchCodeFragmentViewModel instance,
      ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void injectF3Database(SearchCodeFragmentViewModel instance, F3Database f3Database) {
    instance.f3Database = f3Database;
  }

  public static void injectErrorFunctions(SearchCodeFragmentViewModel instance,
      F3ErrorFunctions f3ErrorFunctions) {
    instance.f3ErrorFunctions = f3ErrorFunctions;
  }

  public static void injectProfileFunctions(SearchCodeFragmentViewModel instance,
      ProfileFunctions profileFunctions) {
    instance.profileFunctions = profileFunctions;
  }
}
