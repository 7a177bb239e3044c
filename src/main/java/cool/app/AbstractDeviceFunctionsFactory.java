/*
 * Builds a fresh AbstractDeviceFunctions on every get() call: create() makes the bare object, then
 * the five dependencies are pulled from their providers and set through the static setters of
 * AbstractDeviceFunctionsMembersInjector.
 */
package cool.app;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.device.DeviceFunctions;

import com.f2prateek.rx.preferences3.Preference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AbstractDeviceFunctionsFactory implements Factory<AbstractDeviceFunctions> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<DeviceFunctions> deviceFunctionsProvider;

  /**
   * authToken and deviceId both have the type Preference<String>, so swapping those two
   * constructor arguments still compiles.
   */
  private final Provider<Preference<Boolean>> registerDeviceProvider;

  private final Provider<Preference<String>> deviceIdProvider;

  private final Provider<Preference<String>> authTokenProvider;

  public AbstractDeviceFunctionsFactory(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<DeviceFunctions> deviceFunctionsProvider,
      Provider<Preference<String>> authTokenProvider, Provider<Preference<String>> deviceIdProvider,
      Provider<Preference<Boolean>> registerDeviceProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.deviceFunctionsProvider = deviceFunctionsProvider;
    this.authTokenProvider = authTokenProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.registerDeviceProvider = registerDeviceProvider;
  }

  /**
   * Takes no arguments because every dependency is field-injected afterwards; the returned object
   * keeps null fields until get() fills them.
   */
  public static AbstractDeviceFunctions create() {
    return new AbstractDeviceFunctions();
  }

  @Override
  public AbstractDeviceFunctions get() {
    // Each provider's get() runs once per call; whether that returns a shared object depends on
    // the provider.
    AbstractDeviceFunctions instance = create();
    AbstractDeviceFunctionsMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    AbstractDeviceFunctionsMembersInjector.injectDeviceFunctions(instance, deviceFunctionsProvider.get());
    AbstractDeviceFunctionsMembersInjector.injectAuthToken(instance, authTokenProvider.get());
    AbstractDeviceFunctionsMembersInjector.injectDeviceId(instance, deviceIdProvider.get());
    AbstractDeviceFunctionsMembersInjector.injectRegisterDevice(instance, registerDeviceProvider.get());
    return instance;
  }
}
