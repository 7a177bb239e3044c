/*
 * Fills the dependency fields of a DataPrivacyFragment from eight providers that are held since
 * construction. injectMembers takes one value from each provider and passes the first five to the
 * shared base-class setters. It then uses this class's static setters for the navigator and the
 * two consent preferences. Those setters write the fragment's fields directly, so the fields must
 * stay visible to this package.
 */
package cool.f3.ui.settings.privacy;

import androidx.lifecycle.ViewModelProvider;

import com.f2prateek.rx.preferences3.Preference;

import cool.f3.data.analytics.AnalyticsFunctions;
import cool.app.InMemory;
import cool.f3.ui.common.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataPrivacyFragmentMembersInjector implements MembersInjector<DataPrivacyFragment> {
  private final Provider<leakcanary.ObjectWatcher> leakCanaryProvider;

  private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

  private final Provider<InMemory<String>> stringRelayProvider;

  /**
   * Has the same type as stringRelayProvider, so only constructor position decides which one
   * reaches the screen-name setter.
   */
  private final Provider<InMemory<String>> secondStringRelayProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<MainNavigator> navigatorProvider;

  /**
   * This provider and thirdPartyAnalyticsProvider share a type. Passing them to the constructor in
   * swapped order still compiles, but it exchanges the personalised-ads and third-party-analytics
   * preferences.
   */
  private final Provider<Preference<Boolean>> personalisedAdsProvider;

  private final Provider<Preference<Boolean>> thirdPartyAnalyticsProvider;

  public DataPrivacyFragmentMembersInjector(Provider<leakcanary.ObjectWatcher> leakCanaryProvider,
      Provider<AnalyticsFunctions> analyticsFunctionsProvider,
      Provider<InMemory<String>> stringRelayProvider,
      Provider<InMemory<String>> secondStringRelayProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<MainNavigator> navigatorProvider,
      Provider<Preference<Boolean>> personalisedAdsProvider,
      Provider<Preference<Boolean>> thirdPartyAnalyticsProvider) {
    this.leakCanaryProvider = leakCanaryProvider;
    this.analyticsFunctionsProvider = analyticsFunctionsProvider;
    this.stringRelayProvider = stringRelayProvider;
    this.secondStringRelayProvider = secondStringRelayProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.personalisedAdsProvider = personalisedAdsProvider;
    this.thirdPartyAnalyticsProvider = thirdPartyAnalyticsProvider;
  }

  /**
   * Every provider is read once per call, and each result is stored without a null check.
   */
  @Override
  public void injectMembers(DataPrivacyFragment instance) {
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, leakCanaryProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctionsProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, stringRelayProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, secondStringRelayProvider.get());
    cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    // The base-class members are already set by this point. The three remaining setters each write
    // a separate field, so their relative order does not change the result.
    setNavigator(instance, navigatorProvider.get());
    setDataPrivacyIsAgreedToPersonalisedAds(instance, personalisedAdsProvider.get());
    setDataPrivacyIsAgreedToThirdPartyAnalytics(instance, thirdPartyAnalyticsProvider.get());
  }

  public static void setDataPrivacyIsAgreedToPersonalisedAds(DataPrivacyFragment instance,
      Preference<Boolean> dataPrivacyIsAgreedToPersonalisedAds) {
    instance.dataPrivacyIsAgreedToPersonalisedAds = dataPrivacyIsAgreedToPersonalisedAds;
  }

  public static void setDataPrivacyIsAgreedToThirdPartyAnalytics(DataPrivacyFragment instance,
      Preference<Boolean> dataPrivacyIsAgreedToThirdPartyAnalytics) {
    instance.dataPrivacyIsAgreedToThirdPartyAnalytics = dataPrivacyIsAgreedToThirdPartyAnalytics;
  }

  public static void setNavigator(DataPrivacyFragment instance, MainNavigator navigator) {
    // The navigator is stored in a field named navigationController.
    instance.navigationController = navigator;
  }
}
