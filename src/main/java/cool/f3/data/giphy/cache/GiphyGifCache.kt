package cool.f3.data.giphy.cache

import pl.droidsonroids.gif.GifDrawable as c_2

class GiphyGifCache(memoryCacheSize: Long) : BoundedLruCache<String, c_2>(maxSize = memoryCacheSize) {

    /**
     * Max 10 MB
     */
    override fun getMaxSize(): Long {
        // 10485760 = 10 × 1024 × 1024. It is checked against available memory, not currentSize.
        return 10485760L
    }

    override fun getEntrySize(gif: c_2): Long {
        return gif.allocationByteCount
    }
}
