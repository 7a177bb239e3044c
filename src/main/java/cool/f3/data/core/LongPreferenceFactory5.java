/*
 * Supplies a Preference<Long> via CoreModule.provideLastSeenQuestionsTime, using the
 * RxSharedPreferences resolved from the injected provider.
 */
package cool.f3.data.core;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LongPreferenceFactory5 implements Factory<Preference<Long>> {
  private final CoreModule module;

  private final Provider<RxSharedPreferences> providerProvider;

  public LongPreferenceFactory5(CoreModule module, Provider<RxSharedPreferences> provider) {
    this.module = module;
    this.providerProvider = provider;
  }

  @Override
  public Preference<Long> get() {
    // The dependency is resolved when get runs, not when the factory is built.
    return provideLongPreference5(module, providerProvider.get());
  }

  /**
   * Callable directly. It throws NullPointerException if the module yields null.
   */
  public static Preference<Long> provideLongPreference5(CoreModule instance,
      RxSharedPreferences provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideLastSeenQuestionsTime(provider));
  }
}
