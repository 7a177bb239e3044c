/*
 * Returns a newly built FollowRequestsRepo from each get(). It creates the object, then sets its
 * API functions, database and follow functions by passing each Provider's value to the matching
 * static setter of FollowRequestsRepoMembersInjector. No repo is stored between calls.
 */
package cool.f3.repo;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.follow.FollowFunctions;
import cool.f3.db.F3Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowRequestsRepoFactory implements Factory<FollowRequestsRepo> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<FollowFunctions> followFunctionsProvider;

  public FollowRequestsRepoFactory(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<F3Database> f3DatabaseProvider, Provider<FollowFunctions> followFunctionsProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.followFunctionsProvider = followFunctionsProvider;
  }

  @Override
  public FollowRequestsRepo get() {
    FollowRequestsRepo instance = newInstance();
    FollowRequestsRepoMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    FollowRequestsRepoMembersInjector.injectF3Database(instance, f3DatabaseProvider.get());
    FollowRequestsRepoMembersInjector.injectFollowFunctions(instance, followFunctionsProvider.get());
    return instance;
  }

  /**
   * The repo returned here has no dependencies set by this class. get() sets all three immediately
   * after.
   */
  public static FollowRequestsRepo newInstance() {
    return new FollowRequestsRepo();
  }
}
