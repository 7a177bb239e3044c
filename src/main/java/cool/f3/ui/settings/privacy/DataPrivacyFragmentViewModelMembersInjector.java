/*
 * Sets the application, the API helper and two consent preferences on an existing
 * DataPrivacyFragmentViewModel, drawing one value from each provider per injectMembers call.
 * DataPrivacyFragmentViewModelFactory calls the same public static setters right after
 * construction. Each setter is a single direct field write, so the target fields must stay visible
 * to this package.
 */
package cool.f3.ui.settings.privacy;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.F3App;
import cool.f3.data.api.ApiFunctions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataPrivacyFragmentViewModelMembersInjector implements MembersInjector<DataPrivacyFragmentViewModel> {
  private final Provider<F3App> appProvider;

  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<Preference<Boolean>> dataPrivacyIsAgreedToPersonalisedAdsProvider;

  private final Provider<Preference<Boolean>> dataPrivacyIsAgreedToThirdPartyAnalyticsProvider;

  /**
   * The two Preference<Boolean> parameters share a type, so only their position ties each one to
   * its setter. The order here matches DataPrivacyFragmentViewModelFactory's constructor.
   */
  public DataPrivacyFragmentViewModelMembersInjector(
      Provider<F3App> appProvider,
      Provider<ApiFunctions> apiFunctionsProvider,
      Provider<Preference<Boolean>> dataPrivacyIsAgreedToPersonalisedAdsProvider,
      Provider<Preference<Boolean>> dataPrivacyIsAgreedToThirdPartyAnalyticsProvider) {
    this.appProvider = appProvider;
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.dataPrivacyIsAgreedToPersonalisedAdsProvider = dataPrivacyIsAgreedToPersonalisedAdsProvider;
    this.dataPrivacyIsAgreedToThirdPartyAnalyticsProvider = dataPrivacyIsAgreedToThirdPartyAnalyticsProvider;
  }

  /**
   * Calling this again on the same view model replaces every field with fresh provider results.
   */
  @Override
  public void injectMembers(DataPrivacyFragmentViewModel instance) {
    setApplication(instance, appProvider.get());
    setApiFunctions(instance, apiFunctionsProvider.get());
    setDataPrivacyIsAgreedToPersonalisedAds(instance, dataPrivacyIsAgreedToPersonalisedAdsProvider.get());
    setDataPrivacyIsAgreedToThirdPartyAnalytics(instance, dataPrivacyIsAgreedToThirdPartyAnalyticsProvider.get());
  }

  /**
   * Takes the application as F3App, the type that appProvider yields, and stores it in the field
   * named application.
   */
  public static void setApplication(DataPrivacyFragmentViewModel instance, F3App application) {
    instance.application = application;
  }

  public static void setApiFunctions(DataPrivacyFragmentViewModel instance,
      ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  /**
   * Also called by DataPrivacyFragmentViewModelFactory, so changing this signature means changing
   * that class as well.
   */
  public static void setDataPrivacyIsAgreedToPersonalisedAds(
      DataPrivacyFragmentViewModel instance,
      Preference<Boolean> dataPrivacyIsAgreedToPersonalisedAds) {
    instance.dataPrivacyIsAgreedToPersonalisedAds = dataPrivacyIsAgreedToPersonalisedAds;
  }

  public static void setDataPrivacyIsAgreedToThirdPartyAnalytics(
      DataPrivacyFragmentViewModel instance,
      Preference<Boolean> dataPrivacyIsAgreedToThirdPartyAnalytics) {
    instance.dataPrivacyIsAgreedToThirdPartyAnalytics = dataPrivacyIsAgreedToThirdPartyAnalytics;
  }
}
