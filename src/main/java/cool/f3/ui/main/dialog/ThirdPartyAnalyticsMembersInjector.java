/*
 * Sets ApiFunctions and a Boolean rx preference on a ThirdPartyAnalyticsFragmentViewModel.
 * ThirdPartyAnalyticsViewModelFactory calls the same static setters right after construction, so
 * both paths write the same two fields.
 */
package cool.f3.ui.main.dialog;

import cool.f3.data.api.ApiFunctions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThirdPartyAnalyticsMembersInjector implements MembersInjector<ThirdPartyAnalyticsFragmentViewModel> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> booleanPreferenceProvider;

  public ThirdPartyAnalyticsMembersInjector(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> booleanPreferenceProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.booleanPreferenceProvider = booleanPreferenceProvider;
  }

  @Override
  public void injectMembers(ThirdPartyAnalyticsFragmentViewModel instance) {
    // ApiFunctions is written first. A throwing provider leaves the preference field unset.
    injectApiFunctions(instance, apiFunctionsProvider.get());
    injectDataPrivacyPreference(instance, booleanPreferenceProvider.get());
  }

  public static void injectApiFunctions(ThirdPartyAnalyticsFragmentViewModel instance,
      ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void injectDataPrivacyPreference(ThirdPartyAnalyticsFragmentViewModel instance,
      com.f2prateek.rx.preferences3.Preference<Boolean> booleanPreference) {
    // The Preference object is stored in dataPrivacyIsAgreedToThirdPartyAnalytics, so the view
    // model keeps the setting itself rather than a Boolean copy.
    instance.dataPrivacyIsAgreedToThirdPartyAnalytics = booleanPreference;
  }
}
