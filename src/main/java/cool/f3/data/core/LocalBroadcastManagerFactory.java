/*
 * Dagger factory for LocalBroadcastManager. It resolves an F3App through its provider and
 * delegates to CoreModule.provideLocalBroadcastManager.
 */
package cool.f3.data.core;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cool.app.F3App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalBroadcastManagerFactory implements Factory<LocalBroadcastManager> {
  private final CoreModule module;

  private final Provider<F3App> providerProvider;

  public LocalBroadcastManagerFactory(CoreModule module, Provider<F3App> provider) {
    this.module = module;
    this.providerProvider = provider;
  }

  @Override
  public LocalBroadcastManager get() {
    // The F3App is fetched on each call, and whether the same manager comes back is up to the
    // module.
    return provideLocalBroadcastManager(module, providerProvider.get());
  }

  /**
   * Can be called directly with a module and an F3App. A null result is rejected with
   * NullPointerException.
   */
  public static LocalBroadcastManager provideLocalBroadcastManager(CoreModule instance,
      F3App provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalBroadcastManager(provider));
  }
}
