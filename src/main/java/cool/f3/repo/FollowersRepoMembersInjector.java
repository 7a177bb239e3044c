/*
 * Injects four dependencies into an existing FollowersRepo, following Dagger's MembersInjector
 * contract: API functions, the database, follow functions and a Preference holding the current
 * user id. Each Provider is stored by the constructor and queried only inside injectMembers. The
 * results are assigned through public static setters that write the fields directly.
 * FollowersRepoFactory relies on the same setters.
 */
package cool.f3.repo;

import com.f2prateek.rx.preferences3.Preference;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.follow.FollowFunctions;
import cool.f3.db.F3Database;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowersRepoMembersInjector implements MembersInjector<FollowersRepo> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<FollowFunctions> followFunctionsProvider;

  private final Provider<Preference<String>> currentUserIdProvider;

  public FollowersRepoMembersInjector(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<F3Database> f3DatabaseProvider, Provider<FollowFunctions> followFunctionsProvider,
      Provider<Preference<String>> currentUserIdProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.followFunctionsProvider = followFunctionsProvider;
    this.currentUserIdProvider = currentUserIdProvider;
  }

  @Override
  public void injectMembers(FollowersRepo instance) {
    injectApiFunctions(instance, apiFunctionsProvider.get());
    injectF3Database(instance, f3DatabaseProvider.get());
    injectFollowFunctions(instance, followFunctionsProvider.get());
    // The current user id preference is assigned last. If an earlier Provider throws, this field
    // is never set on that call.
    injectCurrentUserId(instance, currentUserIdProvider.get());
  }

  public static void injectApiFunctions(FollowersRepo instance, ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void injectF3Database(FollowersRepo instance, F3Database f3Database) {
    instance.f3Database = f3Database;
  }

  public static void injectFollowFunctions(FollowersRepo instance,
      FollowFunctions followFunctions) {
    instance.followFunctions = followFunctions;
  }

  /**
   * The field receives the Preference object itself, so later changes to the stored id are visible
   * through it without injecting again.
   */
  public static void injectCurrentUserId(FollowersRepo instance,
      Preference<String> currentUserId) {
    instance.currentUserId = currentUserId;
  }
}
