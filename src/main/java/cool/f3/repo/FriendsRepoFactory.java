/*
 * Supplies FacebookFriendsRepository objects, not a type named after the factory. Each get()
 * constructs one and then passes the API functions, database and friends functions from their
 * Providers to the static methods of FriendsRepoMembersInjector. Every call produces a new
 * repository.
 */
package cool.f3.repo;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.friends.FriendsFunctions;
import cool.f3.db.F3Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendsRepoFactory implements Factory<FacebookFriendsRepository> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<FriendsFunctions> friendsFunctionsProvider;

  public FriendsRepoFactory(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<F3Database> f3DatabaseProvider,
      Provider<FriendsFunctions> friendsFunctionsProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.friendsFunctionsProvider = friendsFunctionsProvider;
  }

  @Override
  public FacebookFriendsRepository get() {
    FacebookFriendsRepository instance = newInstance();
    FriendsRepoMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    FriendsRepoMembersInjector.injectF3Database(instance, f3DatabaseProvider.get());
    FriendsRepoMembersInjector.injectFriendsFunctions(instance, friendsFunctionsProvider.get());
    return instance;
  }

  /**
   * Returns a bare repository. The three dependencies are passed in by get() after this call.
   */
  public static FacebookFriendsRepository newInstance() {
    return new FacebookFriendsRepository();
  }
}
