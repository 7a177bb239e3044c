/*
 * Gets the SharedPreferences from CoreModule.providePersistentPreferences, passing it the F3App
 * from its provider on every get(). The RxSharedPreferences factory takes this type as its input.
 */
package cool.f3.data.core;

import android.content.SharedPreferences;

import cool.app.F3App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModuleSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final CoreModule coreModule;

  private final Provider<F3App> f3AppProvider;

  public CoreModuleSharedPreferencesFactory(CoreModule coreModule,
      Provider<F3App> f3AppProvider) {
    this.coreModule = coreModule;
    this.f3AppProvider = f3AppProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(coreModule, f3AppProvider.get());
  }

  /**
   * A null return from the module throws a NullPointerException here.
   */
  public static SharedPreferences provideSharedPreferences(CoreModule instance, F3App f3App) {
    return Preconditions.checkNotNullFromProvides(instance.providePersistentPreferences(f3App));
  }
}
