/*
 * Injects six dependencies into an existing AppVersionFunctions by writing its fields directly.
 * injectMembers reads each stored provider once and passes the value to the matching static
 * setter. The factory calls the same setters after construction, so both paths assign the same
 * fields. Because the setters write the fields directly, those fields must be visible from this
 * package.
 */
package cool.f3.data.version;

import com.f2prateek.rx.preferences3.Preference;

import cool.f3.data.api.ApiFunctions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppVersionFunctionsMembersInjector implements MembersInjector<AppVersionFunctions> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<String> appVersionNameProvider;

  private final Provider<Preference<Long>> lastRecommendedVersionUpdateOfferTimeProvider;

  private final Provider<Preference<Integer>> newVersionNotificationIntervalSecondsProvider;

  private final Provider<Preference<Boolean>> isEuBasedProvider;

  private final Provider<Preference<Boolean>> signupWithEmailEnabledProvider;

  /**
   * The providers are held for injectMembers and are not called until injection.
   */
  public AppVersionFunctionsMembersInjector(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<String> appVersionNameProvider,
      Provider<Preference<Long>> lastRecommendedVersionUpdateOfferTimeProvider,
      Provider<Preference<Integer>> newVersionNotificationIntervalSecondsProvider,
      Provider<Preference<Boolean>> isEuBasedProvider,
      Provider<Preference<Boolean>> signupWithEmailEnabledProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.appVersionNameProvider = appVersionNameProvider;
    this.lastRecommendedVersionUpdateOfferTimeProvider = lastRecommendedVersionUpdateOfferTimeProvider;
    this.newVersionNotificationIntervalSecondsProvider = newVersionNotificationIntervalSecondsProvider;
    this.isEuBasedProvider = isEuBasedProvider;
    this.signupWithEmailEnabledProvider = signupWithEmailEnabledProvider;
  }

  @Override
  public void injectMembers(AppVersionFunctions instance) {
    setApiFunctions(instance, apiFunctionsProvider.get());
    setAppVersionName(instance, appVersionNameProvider.get());
    setLastRecommendedVersionUpdateOfferTime(instance, lastRecommendedVersionUpdateOfferTimeProvider.get());
    setNewVersionNotificationIntervalSeconds(instance, newVersionNotificationIntervalSecondsProvider.get());
    setIsEuBased(instance, isEuBasedProvider.get());
    setSignupWithEmailEnabled(instance, signupWithEmailEnabledProvider.get());
  }

  /**
   * Static, so the factory can assign fields without an injector instance; the value is stored as
   * given, with no null check.
   */
  public static void setApiFunctions(AppVersionFunctions instance, ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void setAppVersionName(AppVersionFunctions instance, String appVersionName) {
    instance.appVersionName = appVersionName;
  }

  /**
   * The stored object is the preference handle itself, not a value read from it, so later reads
   * through it see updates to the preference.
   */
  public static void setLastRecommendedVersionUpdateOfferTime(AppVersionFunctions instance,
      Preference<Long> lastRecommendedVersionUpdateOfferTime) {
    instance.lastRecommendedVersionUpdateOfferTime = lastRecommendedVersionUpdateOfferTime;
  }

  public static void setNewVersionNotificationIntervalSeconds(AppVersionFunctions instance,
      Preference<Integer> newVersionNotificationIntervalSeconds) {
    instance.newVersionNotificationIntervalSeconds = newVersionNotificationIntervalSeconds;
  }

  public static void setIsEuBased(AppVersionFunctions instance, Preference<Boolean> isEuBased) {
    instance.isEuBased = isEuBased;
  }

  public static void setSignupWithEmailEnabled(AppVersionFunctions instance,
      Preference<Boolean> signupWithEmailEnabled) {
    instance.signupWithEmailEnabled = signupWithEmailEnabled;
  }
}
