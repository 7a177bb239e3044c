/*
 * Supplies a Preference<Boolean> by passing the RxSharedPreferences from its provider to
 * CoreModule.provideUserHasVerifiedPermissions on each get(). The provider is asked first, so a
 * failure there stops the call before the module method runs.
 */
package cool.f3.data.core;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModuleBooleanPreferenceFactory implements Factory<Preference<Boolean>> {
  private final CoreModule coreModule;

  private final Provider<RxSharedPreferences> rxPreferencesProvider;

  public CoreModuleBooleanPreferenceFactory(CoreModule coreModule,
      Provider<RxSharedPreferences> rxPreferencesProvider) {
    this.coreModule = coreModule;
    this.rxPreferencesProvider = rxPreferencesProvider;
  }

  @Override
  public Preference<Boolean> get() {
    return provideBooleanPreference(coreModule, rxPreferencesProvider.get());
  }

  /**
   * Six factories in this package return Preference<Boolean>, and they differ only in the module
   * method each one calls. A null from this one raises a NullPointerException.
   */
  public static Preference<Boolean> provideBooleanPreference(CoreModule instance,
      RxSharedPreferences rxPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserHasVerifiedPermissions(rxPreferences));
  }
}
