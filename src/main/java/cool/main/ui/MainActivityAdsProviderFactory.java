/*
 * Builds an AdsConsentManager by handing the module's provideAdsManager a MainActivity and an
 * AdsFunctions, each pulled from its provider on every get(). The factory keeps no instance
 * itself. A null from the module method makes checkNotNullFromProvides throw instead of returning
 * null.
 */
package cool.main.ui;

import cool.app.ads.AdsConsentManager;
import cool.f3.data.system.configuration.ads.AdsFunctions;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityAdsProviderFactory implements dagger.internal.Factory<AdsConsentManager> {
  private final MainActivityModule module;

  private final Provider<MainActivity> mainActivityProvider;

  private final Provider<AdsFunctions> adsFunctionsProvider;

  public MainActivityAdsProviderFactory(MainActivityModule module,
      Provider<MainActivity> mainActivityProvider, Provider<AdsFunctions> adsFunctionsProvider) {
    this.module = module;
    this.mainActivityProvider = mainActivityProvider;
    this.adsFunctionsProvider = adsFunctionsProvider;
  }

  /**
   * Usable without a factory instance when the caller already holds the module and both arguments.
   */
  public static AdsConsentManager provideMainActivityAds(MainActivityModule instance,
      MainActivity activity, AdsFunctions adsFunctions) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdsManager(activity, adsFunctions));
  }

  @Override
  public AdsConsentManager get() {
    return provideMainActivityAds(module, mainActivityProvider.get(), adsFunctionsProvider.get());
  }
}
