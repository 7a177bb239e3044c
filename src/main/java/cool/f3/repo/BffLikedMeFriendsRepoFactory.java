/*
 * Builds a BffLikedMeFriendsRepo by calling its no-argument constructor and then setting four
 * dependencies: an API facade, the database, BFF helpers and a preference holding a
 * BffFriendRequestsSummary. The providers are stored at construction but only queried inside
 * get(), one call each, so every get() returns a separate repo filled with whatever the providers
 * return at that moment.
 */
package cool.f3.repo;

import com.f2prateek.rx.preferences3.Preference;

import cool.f3.data.api.ApiFunctions;
import cool.data.bff.BffFriendRequestsSummary;
import cool.data.bff.BffFunctions;
import cool.f3.db.F3Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BffLikedMeFriendsRepoFactory implements Factory<BffLikedMeFriendsRepo> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<BffFunctions> bffFunctionsProvider;

  private final Provider<Preference<BffFriendRequestsSummary>> bffFriendRequestSummaryProvider;

  public BffLikedMeFriendsRepoFactory(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<F3Database> f3DatabaseProvider, Provider<BffFunctions> bffFunctionsProvider,
      Provider<Preference<BffFriendRequestsSummary>> bffFriendRequestSummaryProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.bffFunctionsProvider = bffFunctionsProvider;
    this.bffFriendRequestSummaryProvider = bffFriendRequestSummaryProvider;
  }

  @Override
  public BffLikedMeFriendsRepo get() {
    // The constructor finishes before any field is set, so the repo's constructor and field
    // initializers see all four dependencies as null.
    BffLikedMeFriendsRepo instance = newInstance();
    BffLikedMeFriendsRepoMembersInjector.setApiFunctions(instance, apiFunctionsProvider.get());
    BffLikedMeFriendsRepoMembersInjector.setF3Database(instance, f3DatabaseProvider.get());
    BffLikedMeFriendsRepoMembersInjector.setBffFunctions(instance, bffFunctionsProvider.get());
    // Fields are set in parameter order; if a provider throws partway, the half-filled instance is
    // dropped and the exception propagates.
    BffLikedMeFriendsRepoMembersInjector.setBffFriendRequestSummary(instance, bffFriendRequestSummaryProvider.get());
    return instance;
  }

  /**
   * Returns a repo with no dependencies set, so a caller using this directly must fill the fields
   * itself.
   */
  public static BffLikedMeFriendsRepo newInstance() {
    return new BffLikedMeFriendsRepo();
  }
}
