/*
 * Supplies a Preference<String> by handing the RxSharedPreferences from its provider to
 * CoreModule.provideReferralData on every get().
 */
package cool.f3.data.core;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModuleStringPreferenceFactory implements Factory<Preference<String>> {
  private final CoreModule coreModule;

  private final Provider<RxSharedPreferences> rxPreferencesProvider;

  public CoreModuleStringPreferenceFactory(CoreModule coreModule,
      Provider<RxSharedPreferences> rxPreferencesProvider) {
    this.coreModule = coreModule;
    this.rxPreferencesProvider = rxPreferencesProvider;
  }

  @Override
  public Preference<String> get() {
    return provideStringPreference(coreModule, rxPreferencesProvider.get());
  }

  /**
   * Only the preference object is built here; no stored string is read. A null result from the
   * module throws a NullPointerException.
   */
  public static Preference<String> provideStringPreference(CoreModule instance,
      RxSharedPreferences rxPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideReferralData(rxPreferences));
  }
}
