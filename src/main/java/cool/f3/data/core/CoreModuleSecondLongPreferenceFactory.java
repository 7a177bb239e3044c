/*
 * Supplies a Preference<Long> by handing the RxSharedPreferences from its provider to
 * CoreModule.provideAppInForegroundDuration on every get().
 */
package cool.f3.data.core;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModuleSecondLongPreferenceFactory implements Factory<Preference<Long>> {
  private final CoreModule coreModule;

  private final Provider<RxSharedPreferences> rxPreferencesProvider;

  public CoreModuleSecondLongPreferenceFactory(CoreModule coreModule,
      Provider<RxSharedPreferences> rxPreferencesProvider) {
    this.coreModule = coreModule;
    this.rxPreferencesProvider = rxPreferencesProvider;
  }

  @Override
  public Preference<Long> get() {
    return provideLongPreference(coreModule, rxPreferencesProvider.get());
  }

  /**
   * It has the same Preference<Long> type as the red-button timeout factory, so only the module
   * method tells the two apart. A null result throws a NullPointerException.
   */
  public static Preference<Long> provideLongPreference(CoreModule instance,
      RxSharedPreferences rxPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppInForegroundDuration(rxPreferences));
  }
}
