/*
 * Supplies the tus upload client by passing a base URL and the Android SharedPreferences to
 * UploadApiModule.provideTusClient, and throws a NullPointerException if the module returns null.
 */
package cool.f3.data.upload;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tus.java.client.TusClient;

import javax.inject.Provider;

public final class UploadTusClientFactory implements Factory<TusClient> {
  private final UploadApiModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public UploadTusClientFactory(UploadApiModule module, Provider<String> baseUrlProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TusClient get() {
    // Both inputs are read from their providers on each get, so the module receives whatever
    // values the providers yield at that moment.
    return provideTusClient(module, baseUrlProvider.get(), preferencesProvider.get());
  }

  public static TusClient provideTusClient(UploadApiModule instance, String baseUrl,
      SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideTusClient(baseUrl, preferences));
  }
}
