/*
 * Tests BoundedLruCache through a subclass that sizes each byte array by its length and caps the
 * total at 10. Two 6-byte entries come to 12, so the first key is evicted and handed to the
 * removal listener while the second stays.
 */
package cool.f3.data.giphy.cache

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class BoundedLruCacheTest {

    private class SizedCache(max: Long) : BoundedLruCache<String, ByteArray>(max) {
        /**
         * The cap is 10 whatever value is passed to the constructor.
         */
        override fun getMaxSize() = 10L
        override fun getEntrySize(value: ByteArray) = value.size.toLong()
    }

    @Test
    fun evictsTheEldestEntryOnceTheBudgetIsPassedAndTellsTheListener() {
        val cache = SizedCache(10)
        val removed = mutableListOf<ByteArray>()
        cache.setEntryRemovedListener { removed += it }
        val first = ByteArray(6)
        val second = ByteArray(6)
        cache.put("a", first)
        cache.put("b", second)
        assertNull(cache["a"])
        assertEquals(second, cache["b"])
        assertEquals(listOf(first), removed)
    }
}
