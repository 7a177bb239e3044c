/*
 * Sets ApiFunctions and a Boolean rx preference on a PersonalizedAdsFragmentViewModel.
 * PersonalizedAdsViewModelFactory calls the two static setters here directly after it constructs
 * the view model, so renaming them breaks that factory too.
 */
package cool.f3.ui.main.dialog;

import cool.f3.data.api.ApiFunctions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalizedAdsMembersInjector implements MembersInjector<PersonalizedAdsFragmentViewModel> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> booleanPreferenceProvider;

  public PersonalizedAdsMembersInjector(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> booleanPreferenceProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.booleanPreferenceProvider = booleanPreferenceProvider;
  }

  @Override
  public void injectMembers(PersonalizedAdsFragmentViewModel instance) {
    // ApiFunctions is set before the preference. A throwing provider leaves every later field
    // unset.
    injectApiFunctions(instance, apiFunctionsProvider.get());
    injectDataPrivacyPreference(instance, booleanPreferenceProvider.get());
  }

  public static void injectApiFunctions(PersonalizedAdsFragmentViewModel instance,
      ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  /**
   * The preference object is stored in dataPrivacyIsAgreedToPersonalisedAds, held as a Preference
   * rather than a Boolean snapshot.
   */
  public static void injectDataPrivacyPreference(PersonalizedAdsFragmentViewModel instance,
      com.f2prateek.rx.preferences3.Preference<Boolean> booleanPreference) {
    instance.dataPrivacyIsAgreedToPersonalisedAds = booleanPreference;
  }
}
