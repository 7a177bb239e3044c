/*
 * Creates a FollowingsRepo on each get(). It builds the object with newInstance, then obtains API
 * functions, the database, follow functions and a current user id Preference from their Providers.
 * It hands each one to the matching static method of FollowingsRepoMembersInjector. No instance is
 * retained between calls, so each caller receives its own repo.
 */
package cool.f3.repo;

import com.f2prateek.rx.preferences3.Preference;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.follow.FollowFunctions;
import cool.f3.db.F3Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowingsRepoFactory implements Factory<FollowingsRepo> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<FollowFunctions> followFunctionsProvider;

  private final Provider<Preference<String>> currentUserIdProvider;

  public FollowingsRepoFactory(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<F3Database> f3DatabaseProvider,
      Provider<FollowFunctions> followFunctionsProvider,
      Provider<Preference<String>> currentUserIdProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.followFunctionsProvider = followFunctionsProvider;
    this.currentUserIdProvider = currentUserIdProvider;
  }

  @Override
  public FollowingsRepo get() {
    FollowingsRepo instance = newInstance();
    FollowingsRepoMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    FollowingsRepoMembersInjector.injectF3Database(instance, f3DatabaseProvider.get());
    FollowingsRepoMembersInjector.injectFollowFunctions(instance, followFunctionsProvider.get());
    // What is passed is the Preference handle from rx-preferences, not a String snapshot. Reading
    // the id goes through that handle at use time.
    FollowingsRepoMembersInjector.injectCurrentUserId(instance, currentUserIdProvider.get());
    return instance;
  }

  /**
   * Only constructs the repo. get() performs the four inject calls after this.
   */
  public static FollowingsRepo newInstance() {
    return new FollowingsRepo();
  }
}
