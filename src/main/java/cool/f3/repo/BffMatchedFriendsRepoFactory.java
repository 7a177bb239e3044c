/*
 * Creates a BffMatchedFriendsRepo with its no-argument constructor and then sets four
 * dependencies: an API facade, the database, BFF helpers and a preference holding a
 * BffFriendRequestsSummary. The providers are only queried inside get(), one call each, so every
 * get() returns a distinct repo.
 */
package cool.f3.repo;

import com.f2prateek.rx.preferences3.Preference;

import cool.f3.data.api.ApiFunctions;
import cool.data.bff.BffFriendRequestsSummary;
import cool.data.bff.BffFunctions;
import cool.f3.db.F3Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BffMatchedFriendsRepoFactory implements Factory<BffMatchedFriendsRepo> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<BffFunctions> bffFunctionsProvider;

  private final Provider<Preference<BffFriendRequestsSummary>> summaryProvider;

  public BffMatchedFriendsRepoFactory(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<F3Database> f3DatabaseProvider, Provider<BffFunctions> bffFunctionsProvider,
      Provider<Preference<BffFriendRequestsSummary>> summaryProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.bffFunctionsProvider = bffFunctionsProvider;
    this.summaryProvider = summaryProvider;
  }

  @Override
  public BffMatchedFriendsRepo get() {
    // Dependencies arrive only after construction, so code in the repo's constructor cannot rely
    // on them.
    BffMatchedFriendsRepo instance = newInstance();
    BffMatchedFriendsRepoMembersInjector.setApiFunctions(instance, apiFunctionsProvider.get());
    BffMatchedFriendsRepoMembersInjector.setF3Database(instance, f3DatabaseProvider.get());
    BffMatchedFriendsRepoMembersInjector.setBffFunctions(instance, bffFunctionsProvider.get());
    // The summary preference goes into the repo field named summary, while the liked-me repo
    // stores the same type under bffFriendRequestSummary.
    BffMatchedFriendsRepoMembersInjector.setSummary(instance, summaryProvider.get());
    return instance;
  }

  /**
   * Gives a repo with all four fields unset.
   */
  public static BffMatchedFriendsRepo newInstance() {
    return new BffMatchedFriendsRepo();
  }
}
