/*
 * Sets an API facade, the database and profile helpers on an existing SearchRepo. injectMembers
 * pulls one value from each provider and hands it to the matching static setter, and the factory
 * calls those same setters directly. Because the setters assign the fields directly, those fields
 * must stay non-private and non-final.
 */
package cool.f3.repo;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.profile.ProfileFunctions;
import cool.f3.db.F3Database;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchRepoMembersInjector implements MembersInjector<SearchRepo> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<ProfileFunctions> profileFunctionsProvider;

  public SearchRepoMembersInjector(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<F3Database> f3DatabaseProvider,
      Provider<ProfileFunctions> profileFunctionsProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.profileFunctionsProvider = profileFunctionsProvider;
  }

  @Override
  public void injectMembers(SearchRepo instance) {
    setApiFunctions(instance, apiFunctionsProvider.get());
    setF3Database(instance, f3DatabaseProvider.get());
    setProfileFunctions(instance, profileFunctionsProvider.get());
  }

  public static void setApiFunctions(SearchRepo instance, ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void setF3Database(SearchRepo instance, F3Database f3Database) {
    instance.f3Database = f3Database;
  }

  /**
   * Plain assignment with no null check, so a null argument replaces any earlier value.
   */
  public static void setProfileFunctions(SearchRepo instance, ProfileFunctions profileFunctions) {
    instance.profileFunctions = profileFunctions;
  }
}
