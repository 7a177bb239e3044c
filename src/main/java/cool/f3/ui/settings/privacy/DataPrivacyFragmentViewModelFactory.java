/*
 * Builds a new DataPrivacyFragmentViewModel on each get() call. It fills the view model's four
 * fields through the static setters of DataPrivacyFragmentViewModelMembersInjector, so the factory
 * and the injector write the same fields. The view model receives the two consent values as
 * Preference objects, the same type the DataPrivacyFragment injector hands to the fragment.
 */
package cool.f3.ui.settings.privacy;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.F3App;
import cool.f3.data.api.ApiFunctions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataPrivacyFragmentViewModelFactory implements Factory<DataPrivacyFragmentViewModel> {
  private final Provider<F3App> appProvider;

  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<Preference<Boolean>> dataPrivacyIsAgreedToPersonalisedAdsProvider;

  /**
   * Shares its type with the personalised-ads provider, so the constructor's parameter order alone
   * keeps the two apart.
   */
  private final Provider<Preference<Boolean>> dataPrivacyIsAgreedToThirdPartyAnalyticsProvider;

  public DataPrivacyFragmentViewModelFactory(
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
   * The constructor runs before any setter, so none of the four fields is assigned while
   * DataPrivacyFragmentViewModel's constructor executes.
   */
  @Override
  public DataPrivacyFragmentViewModel get() {
    DataPrivacyFragmentViewModel instance = newInstance();
    DataPrivacyFragmentViewModelMembersInjector.setApplication(instance, appProvider.get());
    DataPrivacyFragmentViewModelMembersInjector.setApiFunctions(instance, apiFunctionsProvider.get());
    DataPrivacyFragmentViewModelMembersInjector.setDataPrivacyIsAgreedToPersonalisedAds(instance, dataPrivacyIsAgreedToPersonalisedAdsProvider.get());
    DataPrivacyFragmentViewModelMembersInjector.setDataPrivacyIsAgreedToThirdPartyAnalytics(instance, dataPrivacyIsAgreedToThirdPartyAnalyticsProvider.get());
    return instance;
  }

  /**
   * Public and static, so the view model can be constructed without any of the four providers.
   */
  public static DataPrivacyFragmentViewModel newInstance() {
    return new DataPrivacyFragmentViewModel();
  }
}
