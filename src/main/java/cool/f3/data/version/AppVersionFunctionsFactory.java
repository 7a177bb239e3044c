/*
 * Builds AppVersionFunctions objects for Dagger. get() creates a fresh instance with the
 * no-argument constructor, then fills its six dependencies through
 * AppVersionFunctionsMembersInjector's static setters. Each provider is read once per call.
 * Nothing is cached, so every get() returns a new, fully injected instance.
 */
package cool.f3.data.version;

import com.f2prateek.rx.preferences3.Preference;

import cool.f3.data.api.ApiFunctions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppVersionFunctionsFactory implements Factory<AppVersionFunctions> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<String> appVersionNameProvider;

  private final Provider<Preference<Long>> lastRecommendedVersionUpdateOfferTimeProvider;

  private final Provider<Preference<Integer>> newVersionNotificationIntervalSecondsProvider;

  private final Provider<Preference<Boolean>> isEuBasedProvider;

  private final Provider<Preference<Boolean>> signupWithEmailEnabledProvider;

  /**
   * The providers are only stored here; their values are fetched at each get(), not at
   * construction.
   */
  public AppVersionFunctionsFactory(Provider<ApiFunctions> apiFunctionsProvider,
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

  /**
   * The returned instance has no dependencies set, so the caller must inject its members before
   * use, as get() does.
   */
  public static AppVersionFunctions newInstance() {
    return new AppVersionFunctions();
  }

  @Override
  public AppVersionFunctions get() {
    // The instance is created first and its fields assigned afterward, so AppVersionFunctions
    // cannot rely on these values in its constructor.
    AppVersionFunctions instance = newInstance();
    AppVersionFunctionsMembersInjector.setApiFunctions(instance, apiFunctionsProvider.get());
    AppVersionFunctionsMembersInjector.setAppVersionName(instance, appVersionNameProvider.get());
    AppVersionFunctionsMembersInjector.setLastRecommendedVersionUpdateOfferTime(instance, lastRecommendedVersionUpdateOfferTimeProvider.get());
    AppVersionFunctionsMembersInjector.setNewVersionNotificationIntervalSeconds(instance, newVersionNotificationIntervalSecondsProvider.get());
    AppVersionFunctionsMembersInjector.setIsEuBased(instance, isEuBasedProvider.get());
    AppVersionFunctionsMembersInjector.setSignupWithEmailEnabled(instance, signupWithEmailEnabledProvider.get());
    return instance;
  }
}
