/*
 * Supplies a Boolean Preference for injection: get() takes RxSharedPreferences from its provider
 * and hands it to CoreModule.provideTapTutorialSeen, returning that result.
 */
package cool.f3.data.core;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BooleanPreferenceFactory implements Factory<Preference<Boolean>> {
  private final CoreModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public BooleanPreferenceFactory(CoreModule module, Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<Boolean> get() {
    // No value is cached in this factory, so every call asks the provider and the module again.
    return provideBooleanPreference(module, preferencesProvider.get());
  }

  /**
   * Static, so a caller can build the value from a module and preferences without creating a
   * factory.
   */
  public static Preference<Boolean> provideBooleanPreference(CoreModule instance,
      RxSharedPreferences preferences) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException
    // instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideTapTutorialSeen(preferences));
  }
}
