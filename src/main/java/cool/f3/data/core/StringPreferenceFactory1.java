/*
 * Supplies a Preference<String> from CoreModule.provideChatRequestUserCredentials, fed by the
 * RxSharedPreferences from the injected provider.
 */
package cool.f3.data.core;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StringPreferenceFactory1 implements Factory<Preference<String>> {
  private final CoreModule module;

  private final Provider<RxSharedPreferences> providerProvider;

  public StringPreferenceFactory1(CoreModule module, Provider<RxSharedPreferences> provider) {
    this.module = module;
    this.providerProvider = provider;
  }

  @Override
  public Preference<String> get() {
    // Each get re-reads the provider, because the factory stores only the module and the provider.
    return provideStringPreference1(module, providerProvider.get());
  }

  /**
   * Static entry point. A null preference from the module raises NullPointerException.
   */
  public static Preference<String> provideStringPreference1(CoreModule instance,
      RxSharedPreferences provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatRequestUserCredentials(provider));
  }
}
