/*
 * Dagger factory for ClipboardManager. It resolves an F3App through its provider and passes it to
 * CoreModule.provideClipboardManager.
 */
package cool.f3.data.core;

import android.content.ClipboardManager;

import cool.app.F3App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClipboardManagerFactory implements Factory<ClipboardManager> {
  private final CoreModule module;

  private final Provider<F3App> providerProvider;

  public ClipboardManagerFactory(CoreModule module, Provider<F3App> provider) {
    this.module = module;
    this.providerProvider = provider;
  }

  @Override
  public ClipboardManager get() {
    // The F3App is fetched on every call, and nothing here caches the manager that is returned.
    return provideClipboardManager(module, providerProvider.get());
  }

  public static ClipboardManager provideClipboardManager(CoreModule instance, F3App provider) {
    // Fails with NullPointerException when the module returns null, instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideClipboardManager(provider));
  }
}
