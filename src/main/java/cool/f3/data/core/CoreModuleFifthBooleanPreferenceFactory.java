/*
 * Supplies a Preference<Boolean> by handing the RxSharedPreferences from its provider to
 * CoreModule.provideDirtySettingsFlag, doing both steps again on every get().
 */
package cool.f3.data.core;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModuleFifthBooleanPreferenceFactory implements Factory<Preference<Boolean>> {
  private final CoreModule coreModule;

  private final Provider<RxSharedPreferences> rxPreferencesProvider;

  public CoreModuleFifthBooleanPreferenceFactory(CoreModule coreModule,
      Provider<RxSharedPreferences> rxPreferencesProvider) {
    this.coreModule = coreModule;
    this.rxPreferencesProvider = rxPreferencesProvider;
  }

  @Override
  public Preference<Boolean> get() {
    return provideBooleanPreference(coreModule, rxPreferencesProvider.get());
  }

  /**
   * Shares its return type with five other Boolean preference factories here, so only this module
   * call sets it apart; a null result throws a NullPointerException through
   * checkNotNullFromProvides.
   */
  public static Preference<Boolean> provideBooleanPreference(CoreModule instance,
      RxSharedPreferences rxPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideDirtySettingsFlag(rxPreferences));
  }
}
