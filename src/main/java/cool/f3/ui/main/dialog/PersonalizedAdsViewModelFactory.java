/*
 * Builds a PersonalizedAdsFragmentViewModel with its no-argument constructor, then sets its two
 * fields through PersonalizedAdsMembersInjector's static setters instead of using an injector
 * instance.
 */
package cool.f3.ui.main.dialog;

import cool.f3.data.api.ApiFunctions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalizedAdsViewModelFactory implements Factory<PersonalizedAdsFragmentViewModel> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> booleanPreferenceProvider;

  public PersonalizedAdsViewModelFactory(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> booleanPreferenceProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.booleanPreferenceProvider = booleanPreferenceProvider;
  }

  @Override
  public PersonalizedAdsFragmentViewModel get() {
    // Each get() returns a newly constructed view model. Nothing in this factory caches the
    // instance between calls.
    PersonalizedAdsFragmentViewModel instance = newPersonalizedAdsFragmentViewModel();
    PersonalizedAdsMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    PersonalizedAdsMembersInjector.injectDataPrivacyPreference(instance, booleanPreferenceProvider.get());
    return instance;
  }

  /**
   * Being public and static, this lets callers build a bare view model with no fields set, without
   * a factory instance.
   */
  public static PersonalizedAdsFragmentViewModel newPersonalizedAdsFragmentViewModel() {
    return new PersonalizedAdsFragmentViewModel();
  }
}
