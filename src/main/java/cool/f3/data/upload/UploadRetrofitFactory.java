/*
 * Assembles the Retrofit instance for upload calls. get reads the base URL, the HTTP client and
 * the Jackson ObjectMapper from their providers and passes all three to
 * UploadApiModule.provideRetrofit. A null result is rejected.
 */
package cool.f3.data.upload;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class UploadRetrofitFactory implements Factory<Retrofit> {
  private final UploadApiModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<ObjectMapper> mapperProvider;

  public UploadRetrofitFactory(UploadApiModule module, Provider<String> baseUrlProvider,
      Provider<OkHttpClient> clientProvider, Provider<ObjectMapper> mapperProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.clientProvider = clientProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public Retrofit get() {
    // Each provider is read once per call, in the order of provideRetrofit's parameters; because
    // the three types differ, a misordered argument does not compile.
    return provideRetrofit(module, baseUrlProvider.get(), clientProvider.get(), mapperProvider.get());
  }

  public static Retrofit provideRetrofit(UploadApiModule instance, String baseUrl,
      OkHttpClient client, ObjectMapper mapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(baseUrl, client, mapper));
  }
}
