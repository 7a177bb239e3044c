/*
 * Supplies a Preference<Boolean> by passing the RxSharedPreferences from the injected provider to
 * CoreModule.provideNotificationsEnabled. A null result is rejected before it reaches any
 * consumer.
 */
package cool.f3.data.core;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BooleanPreferenceFactory1 implements Factory<Preference<Boolean>> {
  private final CoreModule module;

  private final Provider<RxSharedPreferences> providerProvider;

  public BooleanPreferenceFactory1(CoreModule module, Provider<RxSharedPreferences> provider) {
    this.module = module;
    this.providerProvider = provider;
  }

  @Override
  public Preference<Boolean> get() {
    // Delegates to the static method so that both entry points share one code path.
    return provideBooleanPreference1(module, providerProvider.get());
  }

  /**
   * Can be called without a factory instance. It does the same delegation and null check as get.
   */
  public static Preference<Boolean> provideBooleanPreference1(CoreModule instance,
      RxSharedPreferences provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationsEnabled(provider));
  }
}
