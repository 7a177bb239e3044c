/*
 * Dagger factory for the AssetManager binding. It pulls an F3App from its provider and passes it
 * to CoreModule.provideAssetManager.
 */
package cool.f3.data.core;

import android.content.res.AssetManager;

import cool.app.F3App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssetManagerFactory implements Factory<AssetManager> {
  private final CoreModule module;

  private final Provider<F3App> providerProvider;

  public AssetManagerFactory(CoreModule module, Provider<F3App> provider) {
    this.module = module;
    this.providerProvider = provider;
  }

  @Override
  public AssetManager get() {
    // Each get call asks the provider again, and any reuse depends on how that provider is bound.
    return provideAssetManager(module, providerProvider.get());
  }

  public static AssetManager provideAssetManager(CoreModule instance, F3App provider) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException at the
    // point of injection.
    return Preconditions.checkNotNullFromProvides(instance.provideAssetManager(provider));
  }
}
