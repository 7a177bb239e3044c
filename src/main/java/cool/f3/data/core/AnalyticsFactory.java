/*
 * Dagger factory that supplies an AppLogTree. It takes an F3App from the injected provider and
 * hands it to CoreModule.provideAppLogTree.
 */
package cool.f3.data.core;

import cool.app.F3App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsFactory implements Factory<AppLogTree> {
  private final CoreModule module;

  private final Provider<F3App> providerProvider;

  public AnalyticsFactory(CoreModule module, Provider<F3App> provider) {
    this.module = module;
    this.providerProvider = provider;
  }

  @Override
  public AppLogTree get() {
    // The provider is read on every get call, and this class keeps no cached result of its own.
    return provideAnalytics(module, providerProvider.get());
  }

  public static AppLogTree provideAnalytics(CoreModule instance, F3App provider) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppLogTree(provider));
  }
}
