/*
 * Supplies a Preference<Set<String>> by passing the RxSharedPreferences from its provider to
 * CoreModule.provideActiveNotificationsTagSet, asking both again on each get().
 */
package cool.f3.data.core;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class CoreModuleStringSetPreferenceFactory implements Factory<Preference<Set<String>>> {
  private final CoreModule coreModule;

  private final Provider<RxSharedPreferences> rxPreferencesProvider;

  public CoreModuleStringSetPreferenceFactory(CoreModule coreModule,
      Provider<RxSharedPreferences> rxPreferencesProvider) {
    this.coreModule = coreModule;
    this.rxPreferencesProvider = rxPreferencesProvider;
  }

  @Override
  public Preference<Set<String>> get() {
    return provideStringSetPreference(coreModule, rxPreferencesProvider.get());
  }

  /**
   * It is the only factory here whose value type is a set of strings. The module builds just the
   * preference object and reads no set yet. A null result throws a NullPointerException.
   */
  public static Preference<Set<String>> provideStringSetPreference(CoreModule instance,
      RxSharedPreferences rxPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideActiveNotificationsTagSet(rxPreferences));
  }
}
