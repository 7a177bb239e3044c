/*
 * Fills the five injectable fields of an existing AbstractDeviceFunctions. It can set them all at
 * once from the held providers through injectMembers, or one at a time through public static
 * setters, which the matching factory also calls. The setters assign the fields directly, so those
 * fields must not be private and must be visible from this package.
 */
package cool.app;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.device.DeviceFunctions;

import com.f2prateek.rx.preferences3.Preference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractDeviceFunctionsMembersInjector implements MembersInjector<AbstractDeviceFunctions> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<DeviceFunctions> deviceFunctionsProvider;

  private final Provider<Preference<Boolean>> registerDeviceProvider;

  private final Provider<Preference<String>> deviceIdProvider;

  private final Provider<Preference<String>> authTokenProvider;

  /**
   * authToken and deviceId both arrive as Preference<String>; only their position tells them
   * apart.
   */
  public AbstractDeviceFunctionsMembersInjector(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<DeviceFunctions> deviceFunctionsProvider,
      Provider<Preference<String>> authTokenProvider, Provider<Preference<String>> deviceIdProvider,
      Provider<Preference<Boolean>> registerDeviceProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.deviceFunctionsProvider = deviceFunctionsProvider;
    this.authTokenProvider = authTokenProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.registerDeviceProvider = registerDeviceProvider;
  }

  @Override
  public void injectMembers(AbstractDeviceFunctions instance) {
    // Sets registerDevice, deviceId and authToken in the reverse of the factory's order; the
    // result is the same unless a provider's get() has side effects that depend on order.
    injectApiFunctions(instance, apiFunctionsProvider.get());
    injectDeviceFunctions(instance, deviceFunctionsProvider.get());
    injectRegisterDevice(instance, registerDeviceProvider.get());
    injectDeviceId(instance, deviceIdProvider.get());
    injectAuthToken(instance, authTokenProvider.get());
  }

  /**
   * Each setter overwrites whatever the field held before, including an earlier injection, and
   * stores a null argument as is.
   */
  public static void injectApiFunctions(AbstractDeviceFunctions instance,
      ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void injectDeviceFunctions(AbstractDeviceFunctions instance,
      DeviceFunctions deviceFunctions) {
    instance.deviceFunctions = deviceFunctions;
  }

  public static void injectAuthToken(AbstractDeviceFunctions instance,
      Preference<String> authToken) {
    instance.authToken = authToken;
  }

  public static void injectDeviceId(AbstractDeviceFunctions instance,
      Preference<String> deviceId) {
    instance.deviceId = deviceId;
  }

  public static void injectRegisterDevice(AbstractDeviceFunctions instance,
      Preference<Boolean> registerDevice) {
    instance.registerDevice = registerDevice;
  }
}
