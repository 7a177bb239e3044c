/*
 * Supplies the OkHttpClient for upload calls by passing the application and a base URL, both read
 * from providers, to UploadApiHttpModule.provideOkHttpClient.
 */
package cool.f3.data.upload;

import cool.app.F3App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class UploadOkHttpClientFactory implements Factory<OkHttpClient> {
  private final UploadApiHttpModule module;

  private final Provider<F3App> appProvider;

  private final Provider<String> baseUrlProvider;

  public UploadOkHttpClientFactory(UploadApiHttpModule module, Provider<F3App> appProvider,
      Provider<String> baseUrlProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, appProvider.get(), baseUrlProvider.get());
  }

  public static OkHttpClient provideOkHttpClient(UploadApiHttpModule instance, F3App app,
      String baseUrl) {
    // checkNotNullFromProvides turns a null result from the module into an immediate
    // NullPointerException rather than handing null to dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(app, baseUrl));
  }
}
