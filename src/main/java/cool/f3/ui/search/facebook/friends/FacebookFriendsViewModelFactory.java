/*
 * Creates a FacebookFriendsFragmentViewModel and fills in its fields. get builds the object with
 * the no-argument constructor. It then sets the connections functions through
 * BaseFriendsFragmentMembersInjector and the four Facebook fields through
 * FacebookFriendsViewModelMembersInjector. These steps repeat
 * FacebookFriendsViewModelMembersInjector.injectMembers in the same order, so a new field needs a
 * setter call in both places.
 */
package cool.f3.ui.search.facebook.friends;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.user.alerts.AlertsFunctions;
import cool.f3.data.user.connections.ConnectionsFunctions;
import cool.f3.repo.FacebookFriendsRepository;
import cool.f3.ui.search.common.friends.BaseFriendsFragmentMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.f2prateek.rx.preferences3.Preference;

public final class FacebookFriendsViewModelFactory implements Factory<FacebookFriendsFragmentViewModel> {
  private final Provider<ConnectionsFunctions> connectionsFunctionsProvider;

  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<AlertsFunctions> alertsFunctionsProvider;

  private final Provider<FacebookFriendsRepository> facebookFriendsRepoProvider;

  /**
   * Preference holder passed to injectAlertStateConnectFacebook.
   */
  private final Provider<Preference<String>> alertStateProvider;

  public FacebookFriendsViewModelFactory(Provider<ConnectionsFunctions> connectionsFunctionsProvider, Provider<ApiFunctions> apiFunctionsProvider, Provider<AlertsFunctions> alertsFunctionsProvider, Provider<FacebookFriendsRepository> facebookFriendsRepoProvider, Provider<Preference<String>> alertStateProvider) {
    this.connectionsFunctionsProvider = connectionsFunctionsProvider;
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.alertsFunctionsProvider = alertsFunctionsProvider;
    this.facebookFriendsRepoProvider = facebookFriendsRepoProvider;
    this.alertStateProvider = alertStateProvider;
  }

  @Override
  public FacebookFriendsFragmentViewModel get() {
    // The fields are assigned after construction. The constructor body therefore runs before any
    // of the five fields below is set.
    FacebookFriendsFragmentViewModel instance = newInstance();
    BaseFriendsFragmentMembersInjector.injectConnectionsFunctions(instance, connectionsFunctionsProvider.get());
    FacebookFriendsViewModelMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    FacebookFriendsViewModelMembersInjector.injectAlertsFunctions(instance, alertsFunctionsProvider.get());
    FacebookFriendsViewModelMembersInjector.injectFacebookFriendsRepo(instance, facebookFriendsRepoProvider.get());
    FacebookFriendsViewModelMembersInjector.injectAlertStateConnectFacebook(instance, alertStateProvider.get());
    return instance;
  }

  /**
   * Returns the bare object with none of the five fields that get assigns. Callers that use it
   * must inject those fields before the view model is used.
   */
  public static FacebookFriendsFragmentViewModel newInstance() {
    return new FacebookFriendsFragmentViewModel();
  }
}
