/*
 * Builds a FollowersRepo on each get(). The repo is created through newInstance, then four values
 * (API functions, database, follow functions, current user id preference) are fetched from their
 * Providers. Each is passed to a static setter of FollowersRepoMembersInjector. Every call yields
 * a separate repo.
 */
package cool.f3.repo;

import com.f2prateek.rx.preferences3.Preference;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.follow.FollowFunctions;
import cool.f3.db.F3Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowersRepoFactory implements Factory<FollowersRepo> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<FollowFunctions> followFunctionsProvider;

  private final Provider<Preference<String>> currentUserIdProvider;

  public FollowersRepoFactory(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<F3Database> f3DatabaseProvider,
      Provider<FollowFunctions> followFunctionsProvider,
      Provider<Preference<String>> currentUserIdProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.followFunctionsProvider = followFunctionsProvider;
    this.currentUserIdProvider = currentUserIdProvider;
  }

  @Override
  public FollowersRepo get() {
    FollowersRepo instance = newInstance();
    FollowersRepoMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    FollowersRepoMembersInjector.injectF3Database(instance, f3DatabaseProvider.get());
    FollowersRepoMembersInjector.injectFollowFunctions(instance, followFunctionsProvider.get());
    // The injected value is an rx-preferences Preference handle, not a String. The repo therefore
    // reads the stored id when it asks for it, rather than the value present at construction.
    FollowersRepoMembersInjector.injectCurrentUserId(instance, currentUserIdProvider.get());
    return instance;
  }

  public static FollowersRepo newInstance() {
    return new FollowersRepo();
  }
}
