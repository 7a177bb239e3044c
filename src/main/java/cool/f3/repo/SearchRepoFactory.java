/*
 * Builds a SearchRepo from the same three dependencies the search history repo uses: an API
 * facade, the database and profile helpers. It constructs the repo empty and then fills it through
 * the static setters on SearchRepoMembersInjector. Providers are queried only inside get(), once
 * each per call.
 */
package cool.f3.repo;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.profile.ProfileFunctions;
import cool.f3.db.F3Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRepoFactory implements Factory<SearchRepo> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<ProfileFunctions> profileFunctionsProvider;

  public SearchRepoFactory(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<F3Database> f3DatabaseProvider,
      Provider<ProfileFunctions> profileFunctionsProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.profileFunctionsProvider = profileFunctionsProvider;
  }

  @Override
  public SearchRepo get() {
    // Injection happens after the constructor, so the constructor cannot rely on these fields.
    SearchRepo instance = newInstance();
    SearchRepoMembersInjector.setApiFunctions(instance, apiFunctionsProvider.get());
    SearchRepoMembersInjector.setF3Database(instance, f3DatabaseProvider.get());
    SearchRepoMembersInjector.setProfileFunctions(instance, profileFunctionsProvider.get());
    return instance;
  }

  /**
   * Returns a repo with no dependencies set.
   */
  public static SearchRepo newInstance() {
    return new SearchRepo();
  }
}
