/*
 * Sets the single injected field of a GiphyFunctions, its OkHttpClient. The gif cache is not
 * handled here because GiphyFunctionsProvider passes it through the constructor instead.
 */
package cool.f3.data.giphy;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class GiphyFunctionsMembersInjector implements MembersInjector<GiphyFunctions> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public GiphyFunctionsMembersInjector(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public void injectMembers(GiphyFunctions instance) {
    injectGiphyHttpClient(instance, okHttpClientProvider.get());
  }

  /**
   * Assigns the client as given, with no null check.
   */
  public static void injectGiphyHttpClient(GiphyFunctions instance, OkHttpClient giphyHttpClient) {
    instance.giphyHttpClient = giphyHttpClient;
  }
}
