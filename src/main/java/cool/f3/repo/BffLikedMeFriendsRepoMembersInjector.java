/*
 * Sets the four dependency fields of a BffLikedMeFriendsRepo that already exists. injectMembers
 * takes one value from each stored provider and passes it to the matching static setter, and the
 * factory calls those same setters directly. Because the setters assign the repo's fields from
 * another class, those fields must stay non-private and non-final for this package to compile.
 */
package cool.f3.repo;

import com.f2prateek.rx.preferences3.Preference;

import cool.f3.data.api.ApiFunctions;
import cool.data.bff.BffFriendRequestsSummary;
import cool.data.bff.BffFunctions;
import cool.f3.db.F3Database;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BffLikedMeFriendsRepoMembersInjector implements MembersInjector<BffLikedMeFriendsRepo> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<BffFunctions> bffFunctionsProvider;

  private final Provider<Preference<BffFriendRequestsSummary>> bffFriendRequestSummaryProvider;

  public BffLikedMeFriendsRepoMembersInjector(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<F3Database> f3DatabaseProvider, Provider<BffFunctions> bffFunctionsProvider,
      Provider<Preference<BffFriendRequestsSummary>> bffFriendRequestSummaryProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.bffFunctionsProvider = bffFunctionsProvider;
    this.bffFriendRequestSummaryProvider = bffFriendRequestSummaryProvider;
  }

  @Override
  public void injectMembers(BffLikedMeFriendsRepo instance) {
    setApiFunctions(instance, apiFunctionsProvider.get());
    setF3Database(instance, f3DatabaseProvider.get());
    setBffFunctions(instance, bffFunctionsProvider.get());
    setBffFriendRequestSummary(instance, bffFriendRequestSummaryProvider.get());
  }

  /**
   * Static so callers can use it without an injector instance; it assigns without any check, so a
   * null argument is stored as is and any earlier value is overwritten.
   */
  public static void setApiFunctions(BffLikedMeFriendsRepo instance,
      ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void setF3Database(BffLikedMeFriendsRepo instance, F3Database f3Database) {
    instance.f3Database = f3Database;
  }

  public static void setBffFunctions(BffLikedMeFriendsRepo instance,
      BffFunctions bffFunctions) {
    instance.bffFunctions = bffFunctions;
  }

  /**
   * Stores the preference handle rather than a snapshot of the summary, so the repo sees the
   * preference's current value whenever it reads it.
   */
  public static void setBffFriendRequestSummary(BffLikedMeFriendsRepo instance,
      Preference<BffFriendRequestsSummary> bffFriendRequestSummary) {
    instance.bffFriendRequestSummary = bffFriendRequestSummary;
  }
}
