/*
 * Supplies an OkHttpClient built by GiphyHttpModule.provideHttpClient from the app object. It
 * takes the app from its provider on each get() and keeps no client between calls.
 */
package cool.f3.data.giphy;

import cool.app.F3App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class GiphyOkHttpClientProvider implements Factory<OkHttpClient> {
  private final GiphyHttpModule module;

  private final Provider<F3App> appProvider;

  public GiphyOkHttpClientProvider(GiphyHttpModule module, Provider<F3App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideGiphyOkHttpClient(module, appProvider.get());
  }

  public static OkHttpClient provideGiphyOkHttpClient(GiphyHttpModule instance, F3App app) {
    // Throws NullPointerException when the module returns null, so a missing client fails at
    // injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClient(app));
  }
}
