/*
 * Supplies the app key as a Preference<String> by calling YooKassaModule.provideAppKey with an
 * RxSharedPreferences from its provider. Each get() repeats both steps and keeps nothing between
 * calls.
 */
package cool.f3.data.system.configuration.yookassa;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class YooKassaModuleAppKeyFactory implements Factory<Preference<String>> {
  private final YooKassaModule module;

  private final Provider<RxSharedPreferences> rxPreferencesProvider;

  public YooKassaModuleAppKeyFactory(YooKassaModule module,
      Provider<RxSharedPreferences> rxPreferencesProvider) {
    this.module = module;
    this.rxPreferencesProvider = rxPreferencesProvider;
  }

  @Override
  public Preference<String> get() {
    return provideAppKey(module, rxPreferencesProvider.get());
  }

  public static Preference<String> provideAppKey(YooKassaModule instance,
      RxSharedPreferences rxPreferences) {
    // The module's result is checked for null, which raises a NullPointerException instead of
    // being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAppKey(rxPreferences));
  }
}
