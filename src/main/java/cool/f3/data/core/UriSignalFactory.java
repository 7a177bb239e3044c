/*
 * Supplies an InMemory Uri holder for injection: get() takes the app from its provider and passes
 * it to CoreModule.provideMediaFolderUri.
 */
package cool.f3.data.core;

import android.net.Uri;

import cool.app.F3App;
import cool.app.InMemory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UriSignalFactory implements Factory<InMemory<Uri>> {
  private final CoreModule module;

  private final Provider<F3App> appProvider;

  public UriSignalFactory(CoreModule module, Provider<F3App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public InMemory<Uri> get() {
    // Nothing is cached here, so each get() fetches the app and calls the module again.
    return provideUriSignal(module, appProvider.get());
  }

  /**
   * Static, so the holder can be built from a module and an app without creating a factory.
   */
  public static InMemory<Uri> provideUriSignal(CoreModule instance, F3App app) {
    // A null module result makes this throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaFolderUri(app));
  }
}
