/*
 * Wraps the SharedPreferences from its provider into an RxSharedPreferences through
 * CoreModule.provideNamedRxSharedPreferences, once per get(). RxSharedPreferences is the input
 * type that every Preference factory in this package takes.
 */
package cool.f3.data.core;

import android.content.SharedPreferences;

import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModuleRxPreferencesFactory implements Factory<RxSharedPreferences> {
  private final CoreModule coreModule;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CoreModuleRxPreferencesFactory(CoreModule coreModule,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.coreModule = coreModule;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public RxSharedPreferences get() {
    return provideRxPreferences(coreModule, sharedPreferencesProvider.get());
  }

  /**
   * The SharedPreferences is fetched before the module runs. A null result throws a
   * NullPointerException, so a missing wrapper fails here instead of in a Preference factory
   * later.
   */
  public static RxSharedPreferences provideRxPreferences(CoreModule instance,
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideNamedRxSharedPreferences(sharedPreferences));
  }
}
