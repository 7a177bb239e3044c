/*
 * Sets the connectionsFunctions field on a FriendsViewModel. injectMembers pulls one value from
 * the provider on each call. The Facebook and Twitter view model factories and injectors call the
 * static setter directly, so all of them share this one assignment.
 */
package cool.f3.ui.search.common.friends;

import cool.f3.data.user.connections.ConnectionsFunctions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFriendsFragmentMembersInjector implements MembersInjector<FriendsViewModel> {
  private final Provider<ConnectionsFunctions> connectionsFunctionsProvider;

  public BaseFriendsFragmentMembersInjector(Provider<ConnectionsFunctions> connectionsFunctionsProvider) {
    this.connectionsFunctionsProvider = connectionsFunctionsProvider;
  }

  @Override
  public void injectMembers(FriendsViewModel instance) {
    injectConnectionsFunctions(instance, connectionsFunctionsProvider.get());
  }

  public static void injectConnectionsFunctions(FriendsViewModel instance, ConnectionsFunctions connectionsFunctions) {
    instance.connectionsFunctions = connectionsFunctions;
  }
}
