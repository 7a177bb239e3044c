/*
 * Sets four fields on an existing FollowingsRepo: an API facade, the database, follow helpers and
 * a String preference for the current user id. injectMembers pulls one value from each provider
 * and hands it to the matching static inject method, and those methods can also be called on their
 * own. Nothing here constructs the repo, so it must exist before injection.
 */
package cool.f3.repo;

import com.f2prateek.rx.preferences3.Preference;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.follow.FollowFunctions;
import cool.f3.db.F3Database;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowingsRepoMembersInjector implements MembersInjector<FollowingsRepo> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<FollowFunctions> followFunctionsProvider;

  private final Provider<Preference<String>> currentUserIdProvider;

  public FollowingsRepoMembersInjector(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<F3Database> f3DatabaseProvider, Provider<FollowFunctions> followFunctionsProvider,
      Provider<Preference<String>> currentUserIdProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.followFunctionsProvider = followFunctionsProvider;
    this.currentUserIdProvider = currentUserIdProvider;
  }

  @Override
  public void injectMembers(FollowingsRepo instance) {
    injectApiFunctions(instance, apiFunctionsProvider.get());
    injectF3Database(instance, f3DatabaseProvider.get());
    injectFollowFunctions(instance, followFunctionsProvider.get());
    injectCurrentUserId(instance, currentUserIdProvider.get());
  }

  /**
   * Direct assignment, so the field must stay non-private and non-final; a null argument is stored
   * unchanged.
   */
  public static void injectApiFunctions(FollowingsRepo instance, ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void injectF3Database(FollowingsRepo instance, F3Database f3Database) {
    instance.f3Database = f3Database;
  }

  public static void injectFollowFunctions(FollowingsRepo instance,
      FollowFunctions followFunctions) {
    instance.followFunctions = followFunctions;
  }

  /**
   * Stores the preference handle rather than the id string, so later reads of it see whatever
   * value the preference holds at that time.
   */
  public static void injectCurrentUserId(FollowingsRepo instance,
      Preference<String> currentUserId) {
    instance.currentUserId = currentUserId;
  }
}
