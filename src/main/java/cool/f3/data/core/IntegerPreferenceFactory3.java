/*
 * Supplies a Preference<Integer> from CoreModule.provideChatRequestCount, fed by the
 * RxSharedPreferences from the injected provider.
 */
package cool.f3.data.core;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IntegerPreferenceFactory3 implements Factory<Preference<Integer>> {
  private final CoreModule module;

  private final Provider<RxSharedPreferences> providerProvider;

  public IntegerPreferenceFactory3(CoreModule module, Provider<RxSharedPreferences> provider) {
    this.module = module;
    this.providerProvider = provider;
  }

  @Override
  public Preference<Integer> get() {
    // The provider is queried on every invocation, and no result is stored on the factory.
    return provideIntegerPreference3(module, providerProvider.get());
  }

  /**
   * Throws NullPointerException if the module method returns null, so consumers never receive a
   * null preference.
   */
  public static Preference<Integer> provideIntegerPreference3(CoreModule instance,
      RxSharedPreferences provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatRequestCount(provider));
  }
}
