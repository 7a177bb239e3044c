/*
 * Injects an API facade, the database and friends helpers into a BaseFriendsRepository. Because
 * injectMembers and the static methods take the base type, a subclass instance can be passed too.
 * Only these three fields are set, and any field declared by a subclass is left untouched.
 */
package cool.f3.repo;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.friends.FriendsFunctions;
import cool.f3.db.F3Database;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendsRepoMembersInjector implements MembersInjector<BaseFriendsRepository> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<FriendsFunctions> friendsFunctionsProvider;

  public FriendsRepoMembersInjector(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<F3Database> f3DatabaseProvider,
      Provider<FriendsFunctions> friendsFunctionsProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.friendsFunctionsProvider = friendsFunctionsProvider;
  }

  @Override
  public void injectMembers(BaseFriendsRepository instance) {
    injectApiFunctions(instance, apiFunctionsProvider.get());
    injectF3Database(instance, f3DatabaseProvider.get());
    injectFriendsFunctions(instance, friendsFunctionsProvider.get());
  }

  public static void injectApiFunctions(BaseFriendsRepository instance,
      ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  /**
   * Plain assignment without a null check, so a null database is stored as is.
   */
  public static void injectF3Database(BaseFriendsRepository instance, F3Database f3Database) {
    instance.f3Database = f3Database;
  }

  public static void injectFriendsFunctions(BaseFriendsRepository instance,
      FriendsFunctions friendsFunctions) {
    instance.friendsFunctions = friendsFunctions;
  }
}
