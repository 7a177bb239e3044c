/*
 * Supplies a String Preference for injection: get() takes RxSharedPreferences from its provider
 * and passes it to CoreModule.provideFollowRequestUserCredentials, returning that result.
 */
package cool.f3.data.core;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StringPreferenceFactory implements Factory<Preference<String>> {
  private final CoreModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public StringPreferenceFactory(CoreModule module, Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<String> get() {
    // Nothing is cached in this factory, so each call fetches the preferences and asks the module
    // again.
    return provideStringPreference(module, preferencesProvider.get());
  }

  /**
   * Static, so the value can be built from a module and preferences without creating a factory.
   */
  public static Preference<String> provideStringPreference(CoreModule instance, RxSharedPreferences preferences) {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException rather
    // than inject null.
    return Preconditions.checkNotNullFromProvides(instance.provideFollowRequestUserCredentials(preferences));
  }
}
