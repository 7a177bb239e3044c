/*
 * Exposes the auto-payments flag as a Preference<Boolean>, built by
 * YooKassaModule.provideAutoPaymentsEnabled from the RxSharedPreferences that its provider returns
 * on each get().
 */
package cool.f3.data.system.configuration.yookassa;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class YooKassaModuleAutoPaymentsEnabledFactory implements Factory<Preference<Boolean>> {
  private final YooKassaModule module;

  private final Provider<RxSharedPreferences> rxPreferencesProvider;

  public YooKassaModuleAutoPaymentsEnabledFactory(YooKassaModule module,
      Provider<RxSharedPreferences> rxPreferencesProvider) {
    this.module = module;
    this.rxPreferencesProvider = rxPreferencesProvider;
  }

  @Override
  public Preference<Boolean> get() {
    return provideAutoPaymentsEnabled(module, rxPreferencesProvider.get());
  }

  /**
   * Static entry point that takes the module and the preferences directly, so the same null check
   * applies whether the call comes through get() or from elsewhere. A null result throws
   * NullPointerException.
   */
  public static Preference<Boolean> provideAutoPaymentsEnabled(YooKassaModule instance,
      RxSharedPreferences rxPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideAutoPaymentsEnabled(rxPreferences));
  }
}
