/*
 * Provides an a_2 by passing the F3App from its provider into CoreModule.provideZ6Helper on each
 * get(). The application object is fetched first, so a failing F3App provider stops the call
 * before the module runs. A null result throws a NullPointerException.
 */
package cool.f3.data.core;

import cool.app.F3App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.animation.a_2;

public final class CoreModuleCoreServiceFactory implements Factory<a_2> {
  private final CoreModule coreModule;

  private final Provider<F3App> f3AppProvider;

  public CoreModuleCoreServiceFactory(CoreModule coreModule, Provider<F3App> f3AppProvider) {
    this.coreModule = coreModule;
    this.f3AppProvider = f3AppProvider;
  }

  @Override
  public a_2 get() {
    return provideCoreService(coreModule, f3AppProvider.get());
  }

  public static a_2 provideCoreService(CoreModule instance, F3App f3App) {
    return Preconditions.checkNotNullFromProvides(instance.provideZ6Helper(f3App));
  }
}
