/*
 * Supplies the device-id string preference from a DeviceModule, building it from
 * RxSharedPreferences and rejecting a null result with NullPointerException.
 */
package cool.f3.data.user;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cool.f3.data.device.DeviceModule;
import javax.inject.Provider;

public final class DeviceIdPreferenceFactory implements Factory<Preference<String>> {
  private final DeviceModule userModule;

  private final Provider<RxSharedPreferences> rxPreferencesProvider;

  public DeviceIdPreferenceFactory(DeviceModule userModule,
      Provider<RxSharedPreferences> rxPreferencesProvider) {
    this.userModule = userModule;
    this.rxPreferencesProvider = rxPreferencesProvider;
  }

  /**
   * This static form lets a caller provide the preference from a module and preferences it already
   * holds, without this factory.
   */
  public static Preference<String> provideDeviceId(DeviceModule instance,
      RxSharedPreferences rxPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceId(rxPreferences));
  }

  @Override
  public Preference<String> get() {
    // Nothing is cached, so each call repeats the provider lookup and the module call.
    return provideDeviceId(userModule, rxPreferencesProvider.get());
  }
}
