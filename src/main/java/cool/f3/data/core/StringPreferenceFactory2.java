/*
 * Supplies a Preference<String> through CoreModule.provideDailyTopicId, using the
 * RxSharedPreferences resolved via the injected provider.
 */
package cool.f3.data.core;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StringPreferenceFactory2 implements Factory<Preference<String>> {
  private final CoreModule module;

  private final Provider<RxSharedPreferences> providerProvider;

  public StringPreferenceFactory2(CoreModule module, Provider<RxSharedPreferences> provider) {
    this.module = module;
    this.providerProvider = provider;
  }

  @Override
  public Preference<String> get() {
    // The dependency is resolved per call, and any caching comes from scoping elsewhere.
    return provideStringPreference2(module, providerProvider.get());
  }

  /**
   * Applies checkNotNullFromProvides to the module result and can be used without a factory
   * instance.
   */
  public static Preference<String> provideStringPreference2(CoreModule instance,
      RxSharedPreferences provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideDailyTopicId(provider));
  }
}
