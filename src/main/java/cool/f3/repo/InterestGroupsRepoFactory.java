/*
 * Builds an InterestGroupsRepo by constructing it empty and then setting an API facade, the
 * database and a String preference for the current user id through static helpers on
 * InterestGroupsRepoMembersInjector. Each get() queries every provider once and returns a new
 * repo.
 */
package cool.f3.repo;

import com.f2prateek.rx.preferences3.Preference;

import cool.f3.data.api.ApiFunctions;
import cool.f3.db.F3Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterestGroupsRepoFactory implements Factory<InterestGroupsRepo> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<Preference<String>> currentUserIdProvider;

  public InterestGroupsRepoFactory(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<F3Database> f3DatabaseProvider, Provider<Preference<String>> currentUserIdProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.currentUserIdProvider = currentUserIdProvider;
  }

  @Override
  public InterestGroupsRepo get() {
    // The constructor runs before injection, so it cannot use any of these fields.
    InterestGroupsRepo instance = newInstance();
    InterestGroupsRepoMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    InterestGroupsRepoMembersInjector.injectF3Database(instance, f3DatabaseProvider.get());
    // The preference handle is passed, not the id string, so the repo sees the id's current value
    // when it reads it.
    InterestGroupsRepoMembersInjector.injectCurrentUserId(instance, currentUserIdProvider.get());
    return instance;
  }

  /**
   * Returns a repo with no dependencies set.
   */
  public static InterestGroupsRepo newInstance() {
    return new InterestGroupsRepo();
  }
}
