/*
 * Builds a new GiphyFunctions on every get(), handing the gif cache to its constructor and then
 * setting the OkHttpClient field through GiphyFunctionsMembersInjector.
 */
package cool.f3.data.giphy;

import cool.f3.data.giphy.cache.BoundedLruCache;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import pl.droidsonroids.gif.GifDrawable;

public final class GiphyFunctionsProvider implements Factory<GiphyFunctions> {
  private final Provider<BoundedLruCache<String, GifDrawable>> gifCacheProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public GiphyFunctionsProvider(Provider<BoundedLruCache<String, GifDrawable>> gifCacheProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.gifCacheProvider = gifCacheProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public GiphyFunctions get() {
    // The cache provider is queried before the client provider, and the client is assigned only
    // after construction. The constructor therefore cannot see the client, which stays unset until
    // the next line runs.
    GiphyFunctions instance = createGiphyFunctions(gifCacheProvider.get());
    GiphyFunctionsMembersInjector.injectGiphyHttpClient(instance, okHttpClientProvider.get());
    return instance;
  }

  public static GiphyFunctions createGiphyFunctions(BoundedLruCache<String, GifDrawable> gifCache) {
    return new GiphyFunctions(gifCache);
  }
}
