/*
 * Provides an AdConfigSource by delegating to AdsModule.provideAdConfigSource, with no other
 * dependency.
 */
package cool.f3.data.ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdsProvidesFactory implements Factory<AdConfigSource> {
  private final AdsModule module;

  public AdsProvidesFactory(AdsModule module) {
    this.module = module;
  }

  public static AdConfigSource provideAds(AdsModule module) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideAdConfigSource());
  }

  @Override
  public AdConfigSource get() {
    return provideAds(module);
  }
}
