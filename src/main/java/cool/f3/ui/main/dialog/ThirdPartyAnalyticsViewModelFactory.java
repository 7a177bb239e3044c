/*
 * Creates a ThirdPartyAnalyticsFragmentViewModel with its no-argument constructor, then sets
 * ApiFunctions and the Boolean preference through ThirdPartyAnalyticsMembersInjector's static
 * setters.
 */
package cool.f3.ui.main.dialog;

import cool.f3.data.api.ApiFunctions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThirdPartyAnalyticsViewModelFactory implements Factory<ThirdPartyAnalyticsFragmentViewModel> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> booleanPreferenceProvider;

  public ThirdPartyAnalyticsViewModelFactory(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> booleanPreferenceProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.booleanPreferenceProvider = booleanPreferenceProvider;
  }

  @Override
  public ThirdPartyAnalyticsFragmentViewModel get() {
    // A new view model is built on every get(). Nothing here keeps or reuses an earlier instance.
    ThirdPartyAnalyticsFragmentViewModel instance = newThirdPartyAnalyticsFragmentViewModel();
    ThirdPartyAnalyticsMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    ThirdPartyAnalyticsMembersInjector.injectDataPrivacyPreference(instance, booleanPreferenceProvider.get());
    return instance;
  }

  /**
   * This public static method gives a view model with no fields set. Callers must set them
   * afterwards.
   */
  public static ThirdPartyAnalyticsFragmentViewModel newThirdPartyAnalyticsFragmentViewModel() {
    return new ThirdPartyAnalyticsFragmentViewModel();
  }
}
