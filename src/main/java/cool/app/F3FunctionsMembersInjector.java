/*
 * Fills the dependency fields of an F3Functions object that already exists. The instance path,
 * injectMembers, asks each of its sixteen providers for a value and hands it to a matching static
 * setter. Each setter writes directly to one field of the target. The F3Functions factory calls
 * these same static setters after it constructs a new object, so both paths share one assignment
 * per field. The setters need those fields to be reachable from this package. Injecting the same
 * object again simply overwrites the earlier values.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class F3FunctionsMembersInjector implements MembersInjector<F3Functions> {
  /**
   * One provider for each injected field of F3Functions. Values are fetched only while
   * injectMembers runs, never at construction.
   */
  private final Provider<AbstractDeviceFunctions> abstractDeviceFunctionsProvider;

  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<BackgroundFunctions> backgroundFunctionsProvider;

  private final Provider<UserFunctions> userFunctionsProvider;

  private final Provider<DeviceFunctions> deviceFunctionsProvider;

  private final Provider<SystemConfigurationFunctions> systemConfigurationFunctionsProvider;

  private final Provider<ProfileFunctions> profileFunctionsProvider;

  private final Provider<ServerTimeProvider> timeProviderProvider;

  private final Provider<Preference<String>> authTokenProvider;

  private final Provider<InMemory<String>> googleAccessTokenProvider;

  private final Provider<InMemory<String>> huaweiAccessTokenProvider;

  private final Provider<InMemory<String>> huaweiIdTokenProvider;

  private final Provider<InMemory<Long>> lastConfigurationUpdateTimeProvider;

  private final Provider<InMemory<Long>> serverTimeDeltaProvider;

  private final Provider<InMemory<SyncStatus>> syncStateProvider;

  private final Provider<Preference<Long>> syncTimestampProvider;

  /**
   * Only stores the providers. As in the factory, the argument order is what binds each provider
   * to its field, and same-typed InMemory providers can be swapped without a compile error.
   */
  public F3FunctionsMembersInjector(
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
  public void injectMembers(F3Functions instance) {
    injectAbstractDeviceFunctions(instance, abstractDeviceFunctionsProvider.get());
    injectApiFunctions(instance, apiFunctionsProvider.get());
    injectBackgroundFunctions(instance, backgroundFunctionsProvider.get());
    injectUserFunctions(instance, userFunctionsProvider.get());
    injectDeviceFunctions(instance, deviceFunctionsProvider.get());
    injectSystemConfigurationFunctions(instance, systemConfigurationFunctionsProvider.get());
    injectProfileFunctions(instance, profileFunctionsProvider.get());
    injectTimeProvider(instance, timeProviderProvider.get());
    injectAuthToken(instance, authTokenProvider.get());
    injectGoogleAccessToken(instance, googleAccessTokenProvider.get());
    injectHuaweiAccessToken(instance, huaweiAccessTokenProvider.get());
    injectHuaweiIdToken(instance, huaweiIdTokenProvider.get());
    injectLastConfigurationUpdateTime(instance, lastConfigurationUpdateTimeProvider.get());
    injectServerTimeDelta(instance, serverTimeDeltaProvider.get());
    injectSyncState(instance, syncStateProvider.get());
    injectSyncTimestamp(instance, syncTimestampProvider.get());
  }

  /**
   * The static setters are plain field writes with no null check, so passing null clears that
   * dependency on the instance.
   */
  public static void injectAbstractDeviceFunctions(
      F3Functions instance, AbstractDeviceFunctions abstractDeviceFunctions) {
    instance.abstractDeviceFunctions = abstractDeviceFunctions;
  }

  public static void injectApiFunctions(F3Functions instance, ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void injectBackgroundFunctions(
      F3Functions instance, BackgroundFunctions backgroundFunctions) {
    instance.backgroundFunctions = backgroundFunctions;
  }

  public static void injectUserFunctions(F3Functions instance, UserFunctions userFunctions) {
    instance.userFunctions = userFunctions;
  }

  public static void injectDeviceFunctions(
      F3Functions instance, DeviceFunctions deviceFunctions) {
    instance.deviceFunctions = deviceFunctions;
  }

  public static void injectSystemConfigurationFunctions(
      F3Functions instance, SystemConfigurationFunctions systemConfigurationFunctions) {
    instance.systemConfigurationFunctions = systemConfigurationFunctions;
  }

  public static void injectProfileFunctions(
      F3Functions instance, ProfileFunctions profileFunctions) {
    instance.profileFunctions = profileFunctions;
  }

  /**
   * The parameter type is ServerTimeProvider, while the target field is named timeProvider.
   */
  public static void injectTimeProvider(F3Functions instance, ServerTimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }

  /**
   * Stores the Preference wrapper itself rather than a snapshot of its value, so the instance
   * reads the stored value through the wrapper.
   */
  public static void injectAuthToken(F3Functions instance, Preference<String> authToken) {
    instance.authToken = authToken;
  }

  /**
   * The three token setters all take InMemory<String>, so the compiler cannot catch a token handed
   * to the wrong one.
   */
  public static void injectGoogleAccessToken(
      F3Functions instance, InMemory<String> googleAccessToken) {
    instance.googleAccessToken = googleAccessToken;
  }

  public static void injectHuaweiAccessToken(
      F3Functions instance, InMemory<String> huaweiAccessToken) {
    instance.huaweiAccessToken = huaweiAccessToken;
  }

  public static void injectHuaweiIdToken(
      F3Functions instance, InMemory<String> huaweiIdToken) {
    instance.huaweiIdToken = huaweiIdToken;
  }

  /**
   * This setter and injectServerTimeDelta both take InMemory<Long>, so a mix-up between them also
   * compiles.
   */
  public static void injectLastConfigurationUpdateTime(
      F3Functions instance, InMemory<Long> lastConfigurationUpdateTime) {
    instance.lastConfigurationUpdateTime = lastConfigurationUpdateTime;
  }

  public static void injectServerTimeDelta(
      F3Functions instance, InMemory<Long> serverTimeDelta) {
    instance.serverTimeDelta = serverTimeDelta;
  }

  public static void injectSyncState(
      F3Functions instance, InMemory<SyncStatus> syncState) {
    instance.syncState = syncState;
  }

  /**
   * The method and its provider use the name syncTimestamp, but the parameter and the target field
   * are named lastSyncTime, so a search for either name should include the other.
   */
  public static void injectSyncTimestamp(
      F3Functions instance, Preference<Long> lastSyncTime) {
    instance.lastSyncTime = lastSyncTime;
  }
}
