/*
 * Builds a SearchHistoryRepo by constructing it empty and then setting an API facade, the database
 * and profile helpers through the static setters on SearchHistoryRepoMembersInjector. The
 * providers are stored at construction but queried only when get() runs, once each per call.
 */
package cool.f3.repo;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.profile.ProfileFunctions;
import cool.f3.db.F3Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchHistoryRepoFactory implements Factory<SearchHistoryRepo> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<ProfileFunctions> profileFunctionsProvider;

  public SearchHistoryRepoFactory(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<F3Database> f3DatabaseProvider,
      Provider<ProfileFunctions> profileFunctionsProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.profileFunctionsProvider = profileFunctionsProvider;
  }

  @Override
  public SearchHistoryRepo get() {
    // The constructor returns before any field is set, so the constructor and field initializers
    // see null dependencies.
    SearchHistoryRepo instance = newInstance();
    SearchHistoryRepoMembersInjector.setApiFunctions(instance, apiFunctionsProvider.get());
    SearchHistoryRepoMembersInjector.setF3Database(instance, f3DatabaseProvider.get());
    SearchHistoryRepoMembersInjector.setProfileFunctions(instance, profileFunctionsProvider.get());
    return instance;
  }

  /**
   * Returns a repo with none of its three dependencies set.
   */
  public static SearchHistoryRepo newInstance() {
    return new SearchHistoryRepo();
  }
}
