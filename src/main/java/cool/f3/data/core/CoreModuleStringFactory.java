/*
 * Supplies a plain String from CoreModule.provideAppVersionName, given the F3App from its
 * provider, on every get(). The module runs again each time, and a null result is turned into a
 * NullPointerException.
 */
package cool.f3.data.core;

import cool.app.F3App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModuleStringFactory implements Factory<String> {
  private final CoreModule coreModule;

  private final Provider<F3App> f3AppProvider;

  public CoreModuleStringFactory(CoreModule coreModule, Provider<F3App> f3AppProvider) {
    this.coreModule = coreModule;
    this.f3AppProvider = f3AppProvider;
  }

  @Override
  public String get() {
    return provideString(coreModule, f3AppProvider.get());
  }

  public static String provideString(CoreModule instance, F3App f3App) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppVersionName(f3App));
  }
}
