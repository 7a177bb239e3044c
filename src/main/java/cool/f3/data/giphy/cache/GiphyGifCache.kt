/*
 * Bounds a cache of GIF drawables by the bytes each one allocates.
 */
package cool.f3.data.giphy.cache

import pl.droidsonroids.gif.GifDrawable

class GiphyGifCache(memoryCacheSize: Long) : BoundedLruCache<String, GifDrawable>(maxSize = memoryCacheSize) {

    /**
     * Max 10 MB
     */
    override fun getMaxSize(): Long {
        // BoundedLruCache refuses new entries when availableMemoryExcluding of this value is
        // negative.
        return 10485760L
    }

    override fun getEntrySize(gif: GifDrawable): Long {
        // Added to the cache's running size on each put.
        return gif.allocationByteCount
    }
}
