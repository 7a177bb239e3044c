/*
 * Fills the dependency fields of an AdsFunctions that already exists. The constructor keeps
 * twenty-seven providers, and injectMembers asks each provider for one value and passes it to a
 * static setter that assigns the matching field of the target. AdsFunctionsFactory calls the same
 * static setters directly in the same order, so both routes leave an instance in the same state.
 * The setters write the fields of AdsFunctions directly, so those fields must be visible from this
 * package.
 */
package cool.f3.data.system.configuration.ads;

import com.f2prateek.rx.preferences3.Preference;

import cool.f3.data.ads.AdConfigSource;

import cool.f3.data.system.configuration.ads.AdsFunctions;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * This class implements Dagger's MembersInjector, the route used when an AdsFunctions has already
 * been created and only its fields need filling, unlike the factory, which also creates the
 * object.
 */
public final class AdsFunctionsMembersInjector implements MembersInjector<AdsFunctions> {
  /**
   * Each dependency is held as a Provider rather than a value, so every injectMembers call asks
   * again. Whether the provider returns a shared object or a new one depends on how it was bound.
   */
  private final Provider<AdConfigSource> nativeAdsConfigProvider;

  private final Provider<Preference<Boolean>> featureRewardedAdsEnabled;

  private final Provider<Preference<String>> adsAppId;

  private final Provider<Preference<Boolean>> adsEnabled;

  private final Provider<Preference<Boolean>> adsInterstitialBannerEnabled;

  /**
   * This field's type parameter is Integer, matching its setter below; the setter's parameter type
   * has to match the field of AdsFunctions, or the assignment would not compile.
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
   * The birthday and gender preferences are filled in the same pass as the ad settings, so
   * AdsFunctions receives them together.
   */
  private final Provider<Preference<String>> userBirthday;

  private final Provider<Preference<String>> userGender;

  private final Provider<Preference<Boolean>> dataPrivacyIsAgreedToPersonalisedAds;

  private final Provider<Preference<Boolean>> isEuBased;

  private final Provider<Preference<String>> adsNativeQuestionsBannerConfig;

  private final Provider<Preference<String>> adsNativeNearbyFeedConfig;

  private final Provider<Preference<String>> adsNativeNotificationsBannerConfig;

  private final Provider<Preference<String>> adsNativeFeedViewConfig;

  private final Provider<Preference<String>> adsNativeFeaturedFeedConfig;

  private final Provider<Preference<String>> adsNativeQuestionFeedConfig;

  private final Provider<Preference<String>> adsNativePymkConfig;

  /**
   * The constructor stores all providers and queries none of them, so creating the injector
   * touches no preferences. Because many parameters share a type, a reordering at a call site
   * would compile and put values into the wrong fields.
   */
  public AdsFunctionsMembersInjector(Provider<AdConfigSource> nativeAdsConfigProvider,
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
   * injectMembers overwrites every injected field of the given instance, so calling it on an
   * AdsFunctions that is already filled replaces each handle and the config source with whatever
   * the providers return now. With a null instance, nativeAdsConfigProvider.get() still runs,
   * because arguments are evaluated before the call, and the first setter then throws a
   * NullPointerException.
   */
  @Override
  public void injectMembers(AdsFunctions instance) {
    // The order matches AdsFunctionsFactory.get() entry for entry. An entry added there but not
    // here leaves that field unset on instances filled through this route.
    injectSetNativeAdsConfigProvider(instance, nativeAdsConfigProvider.get());
    injectSetFeatureRewardedAdsEnabled(instance, featureRewardedAdsEnabled.get());
    injectSetAdsAppId(instance, adsAppId.get());
    injectSetAdsEnabled(instance, adsEnabled.get());
    injectSetAdsInterstitialBannerEnabled(instance, adsInterstitialBannerEnabled.get());
    injectSetAdsInterstitialBannerFrequency(instance, adsInterstitialBannerFrequency.get());
    injectSetAdsInterstitialBannerId(instance, adsInterstitialBannerId.get());
    injectSetAdsMopubUnitId(instance, adsMopubUnitId.get());
    injectSetAdsPostitialBannerEnabled(instance, adsPostitialBannerEnabled.get());
    injectSetAdsPostitialBannerFrequency(instance, adsPostitialBannerFrequency.get());
    injectSetAdsPostitialBannerId(instance, adsPostitialBannerId.get());
    injectSetAdsSmallBannerEnabled(instance, adsSmallBannerEnabled.get());
    injectSetAdsSmallBannerId(instance, adsSmallBannerId.get());
    injectSetAdsSmallBannerPlatform(instance, adsSmallBannerPlatform.get());
    injectSetAdsRewardedBannerEnabled(instance, adsRewardedBannerEnabled.get());
    injectSetAdsRewardedBannerId(instance, adsRewardedBannerId.get());
    injectSetUserBirthday(instance, userBirthday.get());
    injectSetUserGender(instance, userGender.get());
    injectSetDataPrivacyIsAgreedToPersonalisedAds(instance, dataPrivacyIsAgreedToPersonalisedAds.get());
    injectSetIsEuBased(instance, isEuBased.get());
    injectSetAdsNativeQuestionsBannerConfig(instance, adsNativeQuestionsBannerConfig.get());
    injectSetAdsNativeNearbyFeedConfig(instance, adsNativeNearbyFeedConfig.get());
    injectSetAdsNativeNotificationsBannerConfig(instance, adsNativeNotificationsBannerConfig.get());
    injectSetAdsNativeFeedViewConfig(instance, adsNativeFeedViewConfig.get());
    injectSetAdsNativeFeaturedFeedConfig(instance, adsNativeFeaturedFeedConfig.get());
    injectSetAdsNativeQuestionFeedConfig(instance, adsNativeQuestionFeedConfig.get());
    injectSetAdsNativePymkConfig(instance, adsNativePymkConfig.get());
  }

  /**
   * The setter is a plain field assignment with no null check and no copy, so the config source
   * object is shared with whatever else holds it.
   */
  public static void injectSetNativeAdsConfigProvider(AdsFunctions instance,
      AdConfigSource nativeAdsConfigProvider) {
    instance.nativeAdsConfigProvider = nativeAdsConfigProvider;
  }

  /**
   * The setters are public and static so that AdsFunctionsFactory can use them without building an
   * injector. A second call replaces the earlier value, leaving only the last one stored.
   */
  public static void injectSetFeatureRewardedAdsEnabled(AdsFunctions instance,
      Preference<Boolean> featureRewardedAdsEnabled) {
    instance.featureRewardedAdsEnabled = featureRewardedAdsEnabled;
  }

  public static void injectSetAdsAppId(AdsFunctions instance, Preference<String> adsAppId) {
    instance.adsAppId = adsAppId;
  }

  public static void injectSetAdsEnabled(AdsFunctions instance, Preference<Boolean> adsEnabled) {
    instance.adsEnabled = adsEnabled;
  }

  public static void injectSetAdsInterstitialBannerEnabled(AdsFunctions instance,
      Preference<Boolean> adsInterstitialBannerEnabled) {
    instance.adsInterstitialBannerEnabled = adsInterstitialBannerEnabled;
  }

  /**
   * Only the Preference handle is stored, not a number. No range check on the frequency is made
   * here, so any bound has to be applied where AdsFunctions reads the value.
   */
  public static void injectSetAdsInterstitialBannerFrequency(AdsFunctions instance,
      Preference<Integer> adsInterstitialBannerFrequency) {
    instance.adsInterstitialBannerFrequency = adsInterstitialBannerFrequency;
  }

  public static void injectSetAdsInterstitialBannerId(AdsFunctions instance,
      Preference<String> adsInterstitialBannerId) {
    instance.adsInterstitialBannerId = adsInterstitialBannerId;
  }

  public static void injectSetAdsMopubUnitId(AdsFunctions instance,
      Preference<String> adsMopubUnitId) {
    instance.adsMopubUnitId = adsMopubUnitId;
  }

  public static void injectSetAdsPostitialBannerEnabled(AdsFunctions instance,
      Preference<Boolean> adsPostitialBannerEnabled) {
    instance.adsPostitialBannerEnabled = adsPostitialBannerEnabled;
  }

  public static void injectSetAdsPostitialBannerFrequency(AdsFunctions instance,
      Preference<Integer> adsPostitialBannerFrequency) {
    instance.adsPostitialBannerFrequency = adsPostitialBannerFrequency;
  }

  public static void injectSetAdsPostitialBannerId(AdsFunctions instance,
      Preference<String> adsPostitialBannerId) {
    instance.adsPostitialBannerId = adsPostitialBannerId;
  }

  public static void injectSetAdsSmallBannerEnabled(AdsFunctions instance,
      Preference<Boolean> adsSmallBannerEnabled) {
    instance.adsSmallBannerEnabled = adsSmallBannerEnabled;
  }

  public static void injectSetAdsSmallBannerId(AdsFunctions instance,
      Preference<String> adsSmallBannerId) {
    instance.adsSmallBannerId = adsSmallBannerId;
  }

  public static void injectSetAdsSmallBannerPlatform(AdsFunctions instance,
      Preference<String> adsSmallBannerPlatform) {
    instance.adsSmallBannerPlatform = adsSmallBannerPlatform;
  }

  public static void injectSetAdsRewardedBannerEnabled(AdsFunctions instance,
      Preference<Boolean> adsRewardedBannerEnabled) {
    instance.adsRewardedBannerEnabled = adsRewardedBannerEnabled;
  }

  public static void injectSetAdsRewardedBannerId(AdsFunctions instance,
      Preference<String> adsRewardedBannerId) {
    instance.adsRewardedBannerId = adsRewardedBannerId;
  }

  /**
   * The setter stores the handle to a String preference; the birthday text is not parsed or
   * checked here.
   */
  public static void injectSetUserBirthday(AdsFunctions instance, Preference<String> userBirthday) {
    instance.userBirthday = userBirthday;
  }

  public static void injectSetUserGender(AdsFunctions instance, Preference<String> userGender) {
    instance.userGender = userGender;
  }

  /**
   * Only the handle is stored, so a consent change written to the preference after injection is
   * what a later read through this handle returns.
   */
  public static void injectSetDataPrivacyIsAgreedToPersonalisedAds(AdsFunctions instance,
      Preference<Boolean> dataPrivacyIsAgreedToPersonalisedAds) {
    instance.dataPrivacyIsAgreedToPersonalisedAds = dataPrivacyIsAgreedToPersonalisedAds;
  }

  /**
   * A null argument is stored as given, and the field then stays null until this setter runs again
   * with a value.
   */
  public static void injectSetIsEuBased(AdsFunctions instance, Preference<Boolean> isEuBased) {
    instance.isEuBased = isEuBased;
  }

  public static void injectSetAdsNativeQuestionsBannerConfig(AdsFunctions instance,
      Preference<String> adsNativeQuestionsBannerConfig) {
    instance.adsNativeQuestionsBannerConfig = adsNativeQuestionsBannerConfig;
  }

  public static void injectSetAdsNativeNearbyFeedConfig(AdsFunctions instance,
      Preference<String> adsNativeNearbyFeedConfig) {
    instance.adsNativeNearbyFeedConfig = adsNativeNearbyFeedConfig;
  }

  public static void injectSetAdsNativeNotificationsBannerConfig(AdsFunctions instance,
      Preference<String> adsNativeNotificationsBannerConfig) {
    instance.adsNativeNotificationsBannerConfig = adsNativeNotificationsBannerConfig;
  }

  public static void injectSetAdsNativeFeedViewConfig(AdsFunctions instance,
      Preference<String> adsNativeFeedViewConfig) {
    instance.adsNativeFeedViewConfig = adsNativeFeedViewConfig;
  }

  public static void injectSetAdsNativeFeaturedFeedConfig(AdsFunctions instance,
      Preference<String> adsNativeFeaturedFeedConfig) {
    instance.adsNativeFeaturedFeedConfig = adsNativeFeaturedFeedConfig;
  }

  public static void injectSetAdsNativeQuestionFeedConfig(AdsFunctions instance,
      Preference<String> adsNativeQuestionFeedConfig) {
    instance.adsNativeQuestionFeedConfig = adsNativeQuestionFeedConfig;
  }

  /**
   * This is the last of the twenty-seven setters; injectMembers and AdsFunctionsFactory.get() both
   * end with it.
   */
  public static void injectSetAdsNativePymkConfig(AdsFunctions instance,
      Preference<String> adsNativePymkConfig) {
    instance.adsNativePymkConfig = adsNativePymkConfig;
  }
}
