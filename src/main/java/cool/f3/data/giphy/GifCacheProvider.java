/*
 * Supplies the String-to-GifDrawable BoundedLruCache by delegating to GiphyModule.provideGifCache
 * on each get(). No cache instance is held here, so whether one cache is shared depends on the
 * module or on whoever holds the result.
 */
package cool.f3.data.giphy;

import cool.f3.data.giphy.cache.BoundedLruCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.droidsonroids.gif.GifDrawable;

public final class GifCacheProvider implements Factory<BoundedLruCache<String, GifDrawable>> {
  private final GiphyModule module;

  public GifCacheProvider(GiphyModule module) {
    this.module = module;
  }

  @Override
  public BoundedLruCache<String, GifDrawable> get() {
    return provideGifCache(module);
  }

  public static BoundedLruCache<String, GifDrawable> provideGifCache(GiphyModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGifCache());
  }
}
