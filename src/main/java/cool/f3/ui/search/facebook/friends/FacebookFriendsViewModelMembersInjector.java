/*
 * Sets the five injected fields on an existing FacebookFriendsFragmentViewModel. injectMembers
 * pulls each value from its provider and passes it to a static setter. The connections functions
 * go through BaseFriendsFragmentMembersInjector, and the four Facebook-specific fields go through
 * the setters here. FacebookFriendsViewModelFactory calls the same static setters after
 * constructing a new instance, so the two classes must stay in step.
 */
package cool.f3.ui.search.facebook.friends;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.user.alerts.AlertsFunctions;
import cool.f3.data.user.connections.ConnectionsFunctions;
import cool.f3.repo.FacebookFriendsRepository;
import cool.f3.ui.search.common.friends.BaseFriendsFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.f2prateek.rx.preferences3.Preference;

public final class FacebookFriendsViewModelMembersInjector implements MembersInjector<FacebookFriendsFragmentViewModel> {
  private final Provider<ConnectionsFunctions> connectionsFunctionsProvider;

  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<AlertsFunctions> alertsFunctionsProvider;

  private final Provider<FacebookFriendsRepository> facebookFriendsRepoProvider;

  /**
   * Provides the rx-preferences Preference<String> that becomes alertStateConnectFacebook. That
   * value is a handle to a stored preference, not a plain string.
   */
  private final Provider<Preference<String>> alertStateProvider;

  public FacebookFriendsViewModelMembersInjector(Provider<ConnectionsFunctions> connectionsFunctionsProvider, Provider<ApiFunctions> apiFunctionsProvider, Provider<AlertsFunctions> alertsFunctionsProvider, Provider<FacebookFriendsRepository> facebookFriendsRepoProvider, Provider<Preference<String>> alertStateProvider) {
    this.connectionsFunctionsProvider = connectionsFunctionsProvider;
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.alertsFunctionsProvider = alertsFunctionsProvider;
    this.facebookFriendsRepoProvider = facebookFriendsRepoProvider;
    this.alertStateProvider = alertStateProvider;
  }

  @Override
  public void injectMembers(FacebookFriendsFragmentViewModel instance) {
    // The base class field is set before the subclass fields, matching the order the factory uses.
    BaseFriendsFragmentMembersInjector.injectConnectionsFunctions(instance, connectionsFunctionsProvider.get());
    injectApiFunctions(instance, apiFunctionsProvider.get());
    injectAlertsFunctions(instance, alertsFunctionsProvider.get());
    injectFacebookFriendsRepo(instance, facebookFriendsRepoProvider.get());
    injectAlertStateConnectFacebook(instance, alertStateProvider.get());
  }

  /**
   * These setters are static so the factory can apply them to a fresh instance without building
   * this injector.
   */
  public static void injectAlertStateConnectFacebook(FacebookFriendsFragmentViewModel instance, Preference<String> alertStateConnectFacebook) {
    instance.alertStateConnectFacebook = alertStateConnectFacebook;
  }

  public static void injectAlertsFunctions(FacebookFriendsFragmentViewModel instance, AlertsFunctions alertsFunctions) {
    instance.alertsFunctions = alertsFunctions;
  }

  public static void injectApiFunctions(FacebookFriendsFragmentViewModel instance, ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void injectFacebookFriendsRepo(FacebookFriendsFragmentViewModel instance, FacebookFriendsRepository facebookFriendsRepo) {
    instance.facebookFriendsRepo = facebookFriendsRepo;
  }
}
