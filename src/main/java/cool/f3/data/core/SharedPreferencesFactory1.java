/*
 * Supplies SharedPreferences from CoreModule.provideDefaultSharedPreferences, given an F3App
 * resolved through the injected provider.
 */
package cool.f3.data.core;

import android.content.SharedPreferences;

import cool.app.F3App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesFactory1 implements Factory<SharedPreferences> {
  private final CoreModule module;

  private final Provider<F3App> providerProvider;

  public SharedPreferencesFactory1(CoreModule module, Provider<F3App> provider) {
    this.module = module;
    this.providerProvider = provider;
  }

  @Override
  public SharedPreferences get() {
    // The F3App is fetched on every call, and reuse of the preferences object is decided outside
    // this factory.
    return provideSharedPreferences1(module, providerProvider.get());
  }

  /**
   * A null from the module becomes a NullPointerException rather than an injected null.
   */
  public static SharedPreferences provideSharedPreferences1(CoreModule instance,
      F3App provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultSharedPreferences(provider));
  }
}
