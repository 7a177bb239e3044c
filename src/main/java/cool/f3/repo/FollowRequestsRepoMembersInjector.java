/*
 * Fills the API functions, database and follow functions fields of an existing FollowRequestsRepo,
 * following Dagger's MembersInjector contract. Providers are stored at construction and read each
 * time injectMembers runs. Each value goes through a public static setter that writes the field
 * directly. FollowRequestsRepoFactory calls those same setters for newly built repos.
 */
package cool.f3.repo;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.follow.FollowFunctions;
import cool.f3.db.F3Database;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowRequestsRepoMembersInjector implements MembersInjector<FollowRequestsRepo> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<FollowFunctions> followFunctionsProvider;

  public FollowRequestsRepoMembersInjector(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<F3Database> f3DatabaseProvider, Provider<FollowFunctions> followFunctionsProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.followFunctionsProvider = followFunctionsProvider;
  }

  @Override
  public void injectMembers(FollowRequestsRepo instance) {
    // Order is API functions, database, follow functions. Calling this again on the same repo
    // replaces all three fields with fresh Provider values.
    injectApiFunctions(instance, apiFunctionsProvider.get());
    injectF3Database(instance, f3DatabaseProvider.get());
    injectFollowFunctions(instance, followFunctionsProvider.get());
  }

  public static void injectApiFunctions(FollowRequestsRepo instance, ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void injectF3Database(FollowRequestsRepo instance, F3Database f3Database) {
    instance.f3Database = f3Database;
  }

  public static void injectFollowFunctions(FollowRequestsRepo instance,
      FollowFunctions followFunctions) {
    instance.followFunctions = followFunctions;
  }
}
