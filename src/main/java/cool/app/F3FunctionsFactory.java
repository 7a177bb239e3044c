/*
 * Supplies fully populated F3Functions objects to the dependency graph. It holds sixteen
 * providers, one for each dependency. Each call to get() builds a bare F3Functions through
 * createFunctions and then fills its fields through the static setters of
 * F3FunctionsMembersInjector, taking one value from each provider in turn. Nothing is cached here,
 * so two get() calls return two distinct F3Functions objects. Whether the injected dependencies
 * themselves are shared depends on how their own providers are bound.
 */
package cool.app;

import cool.f3.data.background.BackgroundFunctions;
import cool.f3.data.api.ApiFunctions;
import cool.f3.data.core.ServerTimeProvider;
import cool.f3.data.device.DeviceFunctions;
import cool.f3.data.profile.ProfileFunctions;
import cool.f3.data.system.configuration.SystemConfigurationFunctions;
import cool.f3.data.user.UserFunctions;
import cool.f3.data.user.SyncStatus;

import com.f2prateek.rx.preferences3.Preference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class F3FunctionsFactory implements Factory<F3Functions> {
  /**
   * Providers are held rather than values, so each dependency is resolved only when get() runs,
   * not when this factory is built.
   */
  private final Provider<AbstractDeviceFunctions> abstractDeviceFunctionsProvider;

  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<BackgroundFunctions> backgroundFunctionsProvider;

  private final Provider<UserFunctions> userFunctionsProvider;

  private final Provider<DeviceFunctions> deviceFunctionsProvider;

  private final Provider<SystemConfigurationFunctions> systemConfigurationFunctionsProvider;

  private final Provider<ProfileFunctions> profileFunctionsProvider;

  private final Provider<ServerTimeProvider> timeProviderProvider;

  /**
   * The auth token and the sync timestamp arrive as rx-preferences Preference wrappers, while the
   * other token and time slots use InMemory holders. The factory passes whichever wrapper it
   * receives and never reads its value.
   */
  private final Provider<Preference<String>> authTokenProvider;

  private final Provider<InMemory<String>> googleAccessTokenProvider;

  private final Provider<InMemory<String>> huaweiAccessTokenProvider;

  private final Provider<InMemory<String>> huaweiIdTokenProvider;

  private final Provider<InMemory<Long>> lastConfigurationUpdateTimeProvider;

  private final Provider<InMemory<Long>> serverTimeDeltaProvider;

  private final Provider<InMemory<SyncStatus>> syncStateProvider;

  private final Provider<Preference<Long>> syncTimestampProvider;

  /**
   * Stores the providers without calling them, so building the factory constructs no dependency.
   * The parameters are positional and several share a type: three are InMemory<String> providers
   * and two are InMemory<Long> providers. Swapping two of the same type would still compile but
   * would wire the wrong value.
   */
  public F3FunctionsFactory(
      Provider<AbstractDeviceFunctions> abstractDeviceFunctionsProvider,
      Provider<ApiFunctions> apiFunctionsProvider,
      Provider<BackgroundFunctions> backgroundFunctionsProvider,
      Provider<UserFunctions> userFunctionsProvider,
      Provider<DeviceFunctions> deviceFunctionsProvider,
      Provider<SystemConfigurationFunctions> systemConfigurationFunctionsProvider,
      Provider<ProfileFunctions> profileFunctionsProvider,
      Provider<ServerTimeProvider> timeProviderProvider,
      Provider<Preference<String>> authTokenProvider,
      Provider<InMemory<String>> googleAccessTokenProvider,
      Provider<InMemory<String>> huaweiAccessTokenProvider,
      Provider<InMemory<String>> huaweiIdTokenProvider,
      Provider<InMemory<Long>> lastConfigurationUpdateTimeProvider,
      Provider<InMemory<Long>> serverTimeDeltaProvider,
      Provider<InMemory<SyncStatus>> syncStateProvider,
      Provider<Preference<Long>> syncTimestampProvider) {
    this.abstractDeviceFunctionsProvider = abstractDeviceFunctionsProvider;
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.backgroundFunctionsProvider = backgroundFunctionsProvider;
    this.userFunctionsProvider = userFunctionsProvider;
    this.deviceFunctionsProvider = deviceFunctionsProvider;
    this.systemConfigurationFunctionsProvider = systemConfigurationFunctionsProvider;
    this.profileFunctionsProvider = profileFunctionsProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.authTokenProvider = authTokenProvider;
    this.googleAccessTokenProvider = googleAccessTokenProvider;
    this.huaweiAccessTokenProvider = huaweiAccessTokenProvider;
    this.huaweiIdTokenProvider = huaweiIdTokenProvider;
    this.lastConfigurationUpdateTimeProvider = lastConfigurationUpdateTimeProvider;
    this.serverTimeDeltaProvider = serverTimeDeltaProvider;
    this.syncStateProvider = syncStateProvider;
    this.syncTimestampProvider = syncTimestampProvider;
  }

  @Override
  public F3Functions get() {
    // Each dependency is set only after construction, so nothing the F3Functions constructor does
    // can use these fields.
    F3Functions instance = createFunctions();
    // Each provider's get() is called once for each call to this method. If one throws, the
    // exception propagates and the partly filled instance never reaches the caller.
    F3FunctionsMembersInjector.injectAbstractDeviceFunctions(
        instance, abstractDeviceFunctionsProvider.get());
    F3FunctionsMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    F3FunctionsMembersInjector.injectBackgroundFunctions(
        instance, backgroundFunctionsProvider.get());
    F3FunctionsMembersInjector.injectUserFunctions(instance, userFunctionsProvider.get());
    F3FunctionsMembersInjector.injectDeviceFunctions(instance, deviceFunctionsProvider.get());
    F3FunctionsMembersInjector.injectSystemConfigurationFunctions(
        instance, systemConfigurationFunctionsProvider.get());
    F3FunctionsMembersInjector.injectProfileFunctions(instance, profileFunctionsProvider.get());
    F3FunctionsMembersInjector.injectTimeProvider(instance, timeProviderProvider.get());
    F3FunctionsMembersInjector.injectAuthToken(instance, authTokenProvider.get());
    F3FunctionsMembersInjector.injectGoogleAccessToken(instance, googleAccessTokenProvider.get());
    F3FunctionsMembersInjector.injectHuaweiAccessToken(instance, huaweiAccessTokenProvider.get());
    F3FunctionsMembersInjector.injectHuaweiIdToken(instance, huaweiIdTokenProvider.get());
    F3FunctionsMembersInjector.injectLastConfigurationUpdateTime(
        instance, lastConfigurationUpdateTimeProvider.get());
    F3FunctionsMembersInjector.injectServerTimeDelta(instance, serverTimeDeltaProvider.get());
    F3FunctionsMembersInjector.injectSyncState(instance, syncStateProvider.get());
    // The sync timestamp preference lands in the field named lastSyncTime, not in one named
    // syncTimestamp.
    F3FunctionsMembersInjector.injectSyncTimestamp(instance, syncTimestampProvider.get());
    return instance;
  }

  /**
   * Returns an instance with none of the dependencies set. Callers using this method alone must
   * fill the fields themselves, for example through F3FunctionsMembersInjector.injectMembers.
   */
  public static F3Functions createFunctions() {
    return new F3Functions();
  }
}
