/*
 * Sets three fields on an existing SearchHistoryRepo: an API facade, the database and profile
 * helpers. injectMembers pulls one value from each provider and passes it to the matching static
 * setter, and the factory reuses those setters after construction. The setters write the fields
 * directly, so those fields must remain non-private and non-final.
 */
package cool.f3.repo;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.profile.ProfileFunctions;
import cool.f3.db.F3Database;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchHistoryRepoMembersInjector implements MembersInjector<SearchHistoryRepo> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<ProfileFunctions> profileFunctionsProvider;

  public SearchHistoryRepoMembersInjector(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<F3Database> f3DatabaseProvider,
      Provider<ProfileFunctions> profileFunctionsProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.profileFunctionsProvider = profileFunctionsProvider;
  }

  @Override
  public void injectMembers(SearchHistoryRepo instance) {
    setApiFunctions(instance, apiFunctionsProvider.get());
    setF3Database(instance, f3DatabaseProvider.get());
    setProfileFunctions(instance, profileFunctionsProvider.get());
  }

  public static void setApiFunctions(SearchHistoryRepo instance, ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void setF3Database(SearchHistoryRepo instance, F3Database f3Database) {
    instance.f3Database = f3Database;
  }

  /**
   * Assigns without checks, so a null argument is stored and overwrites any earlier value.
   */
  public static void setProfileFunctions(SearchHistoryRepo instance,
      ProfileFunctions profileFunctions) {
    instance.profileFunctions = profileFunctions;
  }
}
