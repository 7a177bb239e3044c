/*
 * Dagger factory that produces RxSharedPreferences by wrapping the SharedPreferences resolved from
 * its provider via CoreModule.provideRxSharedPreferences. The preference factories above depend on
 * this binding.
 */
package cool.f3.data.core;

import android.content.SharedPreferences;

import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RxPreferencesFactory implements Factory<RxSharedPreferences> {
  private final CoreModule module;

  private final Provider<SharedPreferences> providerProvider;

  public RxPreferencesFactory(CoreModule module, Provider<SharedPreferences> provider) {
    this.module = module;
    this.providerProvider = provider;
  }

  @Override
  public RxSharedPreferences get() {
    // Resolves the SharedPreferences at call time, and this class keeps no wrapper around between
    // calls.
    return provideRxPreferences(module, providerProvider.get());
  }

  /**
   * Static form of the same step. It throws NullPointerException if the module returns null.
   */
  public static RxSharedPreferences provideRxPreferences(CoreModule instance,
      SharedPreferences provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideRxSharedPreferences(provider));
  }
}
