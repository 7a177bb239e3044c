/*
 * Supplies the MQTT client-id string preference from the user module, built on
 * RxSharedPreferences. A null from provideMqttClientId raises NullPointerException instead of
 * reaching the injected object.
 */
package cool.f3.data.user;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MqttClientIdPreferenceFactory implements Factory<Preference<String>> {
  private final UserModule userModule;

  private final Provider<RxSharedPreferences> rxPreferencesProvider;

  public MqttClientIdPreferenceFactory(UserModule userModule,
      Provider<RxSharedPreferences> rxPreferencesProvider) {
    this.userModule = userModule;
    this.rxPreferencesProvider = rxPreferencesProvider;
  }

  public static Preference<String> provideMqttClientId(UserModule instance,
      RxSharedPreferences rxPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideMqttClientId(rxPreferences));
  }

  @Override
  public Preference<String> get() {
    // Pulls a fresh RxSharedPreferences from its provider per call. Whether that instance is
    // shared depends on how the provider is bound.
    return provideMqttClientId(userModule, rxPreferencesProvider.get());
  }
}
