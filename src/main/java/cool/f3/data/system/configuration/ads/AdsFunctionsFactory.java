/*
 * Builds a fully populated AdsFunctions on demand. The constructor stores twenty-seven
 * javax.inject providers: one AdConfigSource plus twenty-six rx-preferences Preference handles.
 * get() creates an empty instance through create(), pulls one value from every provider and hands
 * each value to the matching static setter in AdsFunctionsMembersInjector before returning the
 * instance. That injector holds the same field list in the same order, so a dependency added to
 * one class needs a field, a constructor parameter and a setter call in both, or that field of
 * AdsFunctions stays unset.
 */
package cool.f3.data.system.configuration.ads;

import com.f2prateek.rx.preferences3.Preference;

import cool.f3.data.ads.AdConfigSource;

import cool.f3.data.system.configuration.ads.AdsFunctions;

import app.di.Factory;

import javax.inject.Provider;

/**
 * Each get() call builds and fills a new AdsFunctions, so two callers only share an instance if
 * something outside this class caches it.
 */
public final class AdsFunctionsFactory implements Factory<AdsFunctions> {
  /**
   * This is the one dependency here that is not a Preference: it supplies the AdConfigSource
   * object itself.
   */
  private final Provider<AdConfigSource> nativeAdsConfigProvider;

  private final Provider<Preference<Boolean>> featureRewardedAdsEnabled;

  /**
   * These fields hold providers of Preference handles rather than stored values. The handle is
   * passed on as is, so whatever AdsFunctions reads from it reflects the value stored at read
   * time, not at injection time.
   */
  private final Provider<Preference<String>> adsAppId;

  private final Provider<Preference<Boolean>> adsEnabled;

  private final Provider<Preference<Boolean>> adsInterstitialBannerEnabled;

  /**
   * This is an Integer preference, one of the two numeric settings here; the other is
   * adsPostitialBannerFrequency.
   */
  private final Provider<Preference<Integer>> adsInterstitialBannerFrequency;

  private final Provider<Preference<String>> adsInterstitialBannerId;

  private final Provider<Preference<String>> adsMopubUnitId;

  private final Provider<Preference<Boolean>> adsPostitialBannerEnabled;

  private final Provider<Preference<Integer>> adsPostitialBannerFrequency;

  private final Provider<Preference<String>> adsPostitialBannerId;

  private final Provider<Preference<Boolean>> adsSmallBannerEnabled;

  private final Provider<Preference<String>> adsSmallBannerId;

  private final Provider<Preference<String>> adsSmallBannerPlatform;

  private final Provider<Preference<Boolean>> adsRewardedBannerEnabled;

  private final Provider<Preference<String>> adsRewardedBannerId;

  /**
   * User profile values are kept as String preferences and injected in the same pass as the ad
   * settings.
   */
  private final Provider<Preference<String>> userBirthday;

  private final Provider<Preference<String>> userGender;

  private final Provider<Preference<Boolean>> dataPrivacyIsAgreedToPersonalisedAds;

  private final Provider<Preference<Boolean>> isEuBased;

  /**
   * This is the first of seven String preferences for native ad placements, and each has its own
   * setter call in get().
   */
  private final Provider<Preference<String>> adsNativeQuestionsBannerConfig;

  private final Provider<Preference<String>> adsNativeNearbyFeedConfig;

  private final Provider<Preference<String>> adsNativeNotificationsBannerConfig;

  private final Provider<Preference<String>> adsNativeFeedViewConfig;

  private final Provider<Preference<String>> adsNativeFeaturedFeedConfig;

  private final Provider<Preference<String>> adsNativeQuestionFeedConfig;

  private final Provider<Preference<String>> adsNativePymkConfig;

  /**
   * The constructor stores every provider and calls none of them, so building the factory reads no
   * preferences. Many neighbouring parameters share the type Preference<String> or
   * Preference<Boolean>, so a swapped argument at a call site would compile and wire a value into
   * the wrong field.
   */
  public AdsFunctionsFactory(Provider<AdConfigSource> nativeAdsConfigProvider,
      Provider<Preference<Boolean>> featureRewardedAdsEnabled,
      Provider<Preference<String>> adsAppId, Provider<Preference<Boolean>> adsEnabled,
      Provider<Preference<Boolean>> adsInterstitialBannerEnabled,
      Provider<Preference<Integer>> adsInterstitialBannerFrequency,
      Provider<Preference<String>> adsInterstitialBannerId,
      Provider<Preference<String>> adsMopubUnitId,
      Provider<Preference<Boolean>> adsPostitialBannerEnabled,
      Provider<Preference<Integer>> adsPostitialBannerFrequency,
      Provider<Preference<String>> adsPostitialBannerId,
      Provider<Preference<Boolean>> adsSmallBannerEnabled,
      Provider<Preference<String>> adsSmallBannerId,
      Provider<Preference<String>> adsSmallBannerPlatform,
      Provider<Preference<Boolean>> adsRewardedBannerEnabled,
      Provider<Preference<String>> adsRewardedBannerId, Provider<Preference<String>> userBirthday,
      Provider<Preference<String>> userGender,
      Provider<Preference<Boolean>> dataPrivacyIsAgreedToPersonalisedAds,
      Provider<Preference<Boolean>> isEuBased,
      Provider<Preference<String>> adsNativeQuestionsBannerConfig,
      Provider<Preference<String>> adsNativeNearbyFeedConfig,
      Provider<Preference<String>> adsNativeNotificationsBannerConfig,
      Provider<Preference<String>> adsNativeFeedViewConfig,
      Provider<Preference<String>> adsNativeFeaturedFeedConfig,
      Provider<Preference<String>> adsNativeQuestionFeedConfig,
      Provider<Preference<String>> adsNativePymkConfig) {
    this.nativeAdsConfigProvider = nativeAdsConfigProvider;
    this.featureRewardedAdsEnabled = featureRewardedAdsEnabled;
    this.adsAppId = adsAppId;
    this.adsEnabled = adsEnabled;
    this.adsInterstitialBannerEnabled = adsInterstitialBannerEnabled;
    this.adsInterstitialBannerFrequency = adsInterstitialBannerFrequency;
    this.adsInterstitialBannerId = adsInterstitialBannerId;
    this.adsMopubUnitId = adsMopubUnitId;
    this.adsPostitialBannerEnabled = adsPostitialBannerEnabled;
    this.adsPostitialBannerFrequency = adsPostitialBannerFrequency;
    this.adsPostitialBannerId = adsPostitialBannerId;
    this.adsSmallBannerEnabled = adsSmallBannerEnabled;
    this.adsSmallBannerId = adsSmallBannerId;
    this.adsSmallBannerPlatform = adsSmallBannerPlatform;
    this.adsRewardedBannerEnabled = adsRewardedBannerEnabled;
    this.adsRewardedBannerId = adsRewardedBannerId;
    this.userBirthday = userBirthday;
    this.userGender = userGender;
    this.dataPrivacyIsAgreedToPersonalisedAds = dataPrivacyIsAgreedToPersonalisedAds;
    this.isEuBased = isEuBased;
    this.adsNativeQuestionsBannerConfig = adsNativeQuestionsBannerConfig;
    this.adsNativeNearbyFeedConfig = adsNativeNearbyFeedConfig;
    this.adsNativeNotificationsBannerConfig = adsNativeNotificationsBannerConfig;
    this.adsNativeFeedViewConfig = adsNativeFeedViewConfig;
    this.adsNativeFeaturedFeedConfig = adsNativeFeaturedFeedConfig;
    this.adsNativeQuestionFeedConfig = adsNativeQuestionFeedConfig;
    this.adsNativePymkConfig = adsNativePymkConfig;
  }

  /**
   * get() calls create() and then calls each provider's get() once, in field order, passing the
   * result straight to the static setter. Calling this method twice queries every provider twice
   * and returns two separate objects.
   */
  @Override
  public AdsFunctions get() {
    // The method starts from the bare object so that the setters below can fill its fields one by
    // one.
    AdsFunctions instance = create();
    // The AdConfigSource is stored exactly as the provider returns it, with no wrapping.
    AdsFunctionsMembersInjector.injectSetNativeAdsConfigProvider(instance, nativeAdsConfigProvider.get());
    AdsFunctionsMembersInjector.injectSetFeatureRewardedAdsEnabled(instance, featureRewardedAdsEnabled.get());
    AdsFunctionsMembersInjector.injectSetAdsAppId(instance, adsAppId.get());
    AdsFunctionsMembersInjector.injectSetAdsEnabled(instance, adsEnabled.get());
    AdsFunctionsMembersInjector.injectSetAdsInterstitialBannerEnabled(instance, adsInterstitialBannerEnabled.get());
    AdsFunctionsMembersInjector.injectSetAdsInterstitialBannerFrequency(instance, adsInterstitialBannerFrequency.get());
    AdsFunctionsMembersInjector.injectSetAdsInterstitialBannerId(instance, adsInterstitialBannerId.get());
    AdsFunctionsMembersInjector.injectSetAdsMopubUnitId(instance, adsMopubUnitId.get());
    AdsFunctionsMembersInjector.injectSetAdsPostitialBannerEnabled(instance, adsPostitialBannerEnabled.get());
    AdsFunctionsMembersInjector.injectSetAdsPostitialBannerFrequency(instance, adsPostitialBannerFrequency.get());
    AdsFunctionsMembersInjector.injectSetAdsPostitialBannerId(instance, adsPostitialBannerId.get());
    AdsFunctionsMembersInjector.injectSetAdsSmallBannerEnabled(instance, adsSmallBannerEnabled.get());
    AdsFunctionsMembersInjector.injectSetAdsSmallBannerId(instance, adsSmallBannerId.get());
    AdsFunctionsMembersInjector.injectSetAdsSmallBannerPlatform(instance, adsSmallBannerPlatform.get());
    AdsFunctionsMembersInjector.injectSetAdsRewardedBannerEnabled(instance, adsRewardedBannerEnabled.get());
    AdsFunctionsMembersInjector.injectSetAdsRewardedBannerId(instance, adsRewardedBannerId.get());
    AdsFunctionsMembersInjector.injectSetUserBirthday(instance, userBirthday.get());
    AdsFunctionsMembersInjector.injectSetUserGender(instance, userGender.get());
    AdsFunctionsMembersInjector.injectSetDataPrivacyIsAgreedToPersonalisedAds(instance, dataPrivacyIsAgreedToPersonalisedAds.get());
    AdsFunctionsMembersInjector.injectSetIsEuBased(instance, isEuBased.get());
    AdsFunctionsMembersInjector.injectSetAdsNativeQuestionsBannerConfig(instance, adsNativeQuestionsBannerConfig.get());
    AdsFunctionsMembersInjector.injectSetAdsNativeNearbyFeedConfig(instance, adsNativeNearbyFeedConfig.get());
    AdsFunctionsMembersInjector.injectSetAdsNativeNotificationsBannerConfig(instance, adsNativeNotificationsBannerConfig.get());
    AdsFunctionsMembersInjector.injectSetAdsNativeFeedViewConfig(instance, adsNativeFeedViewConfig.get());
    AdsFunctionsMembersInjector.injectSetAdsNativeFeaturedFeedConfig(instance, adsNativeFeaturedFeedConfig.get());
    AdsFunctionsMembersInjector.injectSetAdsNativeQuestionFeedConfig(instance, adsNativeQuestionFeedConfig.get());
    AdsFunctionsMembersInjector.injectSetAdsNativePymkConfig(instance, adsNativePymkConfig.get());
    // The instance is returned only after all twenty-seven setters have run. If any provider
    // throws, the exception leaves this method and the partly filled local instance is dropped.
    return instance;
  }

  /**
   * create() returns a new AdsFunctions with nothing injected. A caller using it directly must
   * fill it before use, for example through AdsFunctionsMembersInjector.injectMembers.
   */
  public static AdsFunctions create() {
    return new AdsFunctions();
  }
}
