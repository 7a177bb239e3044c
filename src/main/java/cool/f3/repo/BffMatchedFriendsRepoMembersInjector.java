/*
 * Fills the four dependency fields of an existing BffMatchedFriendsRepo. injectMembers takes one
 * value from each stored provider and hands it to the matching static setter. The factory reuses
 * those same setters, so a change to a setter affects both paths. The setters write the fields
 * directly, so those fields must stay non-private and non-final.
 */
package cool.f3.repo;

import com.f2prateek.rx.preferences3.Preference;

import cool.f3.data.api.ApiFunctions;
import cool.data.bff.BffFriendRequestsSummary;
import cool.data.bff.BffFunctions;
import cool.f3.db.F3Database;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BffMatchedFriendsRepoMembersInjector implements MembersInjector<BffMatchedFriendsRepo> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<BffFunctions> bffFunctionsProvider;

  private final Provider<Preference<BffFriendRequestsSummary>> summaryProvider;

  public BffMatchedFriendsRepoMembersInjector(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<F3Database> f3DatabaseProvider, Provider<BffFunctions> bffFunctionsProvider,
      Provider<Preference<BffFriendRequestsSummary>> summaryProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.bffFunctionsProvider = bffFunctionsProvider;
    this.summaryProvider = summaryProvider;
  }

  @Override
  public void injectMembers(BffMatchedFriendsRepo instance) {
    setApiFunctions(instance, apiFunctionsProvider.get());
    setF3Database(instance, f3DatabaseProvider.get());
    setBffFunctions(instance, bffFunctionsProvider.get());
    setSummary(instance, summaryProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null argument leaves the repo without an API facade.
   */
  public static void setApiFunctions(BffMatchedFriendsRepo instance, ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void setF3Database(BffMatchedFriendsRepo instance, F3Database f3Database) {
    instance.f3Database = f3Database;
  }

  public static void setBffFunctions(BffMatchedFriendsRepo instance,
      BffFunctions bffFunctions) {
    instance.bffFunctions = bffFunctions;
  }

  /**
   * Keeps the preference handle itself, not its current value, so later reads see whatever summary
   * the preference then holds.
   */
  public static void setSummary(BffMatchedFriendsRepo instance,
      Preference<BffFriendRequestsSummary> summary) {
    instance.summary = summary;
  }
}
