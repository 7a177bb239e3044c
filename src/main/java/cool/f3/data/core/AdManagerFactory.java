/*
 * Supplies a NativeAdManager for injection: get() takes the app from its provider and passes it to
 * CoreModule.provideCommonAdsHelper.
 */
package cool.f3.data.core;

import cool.app.F3App;
import cool.f3.ui.common.ads.NativeAdManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdManagerFactory implements Factory<NativeAdManager> {
  private final CoreModule module;

  private final Provider<F3App> appProvider;

  public AdManagerFactory(CoreModule module, Provider<F3App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public NativeAdManager get() {
    // Nothing is cached here, so each get() fetches the app and calls the module method again.
    return provideAdManager(module, appProvider.get());
  }

  public static NativeAdManager provideAdManager(CoreModule instance, F3App app) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCommonAdsHelper(app));
  }
}
