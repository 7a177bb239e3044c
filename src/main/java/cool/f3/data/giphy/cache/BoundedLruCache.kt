package cool.f3.data.giphy.cache

import cool.app.utils.availableMemoryExcluding
import cool.app.utils.isLowMemoryDevice
import java.util.LinkedHashMap

/**
 * A lru bounded cache.
 *
 * @property maxSize the maximum space to allocate for this cache (in cache-defined units)
 */
abstract class BoundedLruCache<K, V : Any>(private val maxSize: Long) {

    private val entries = LruEntryMap()
    private var currentSize: Long = 0
    private var entryRemovedListener: EntryRemovedListener<V>? = null

    protected abstract fun getMaxSize(): Long

    protected abstract fun getEntrySize(value: V): Long

    private fun canStoreValue(value: V): Boolean {
        return canStoreSize(getEntrySize(value))
    }

    private fun canStoreSize(size: Long): Boolean {
        // currentSize is compared before the new size is added. Size is used only in the
        // available-memory check.
        return currentSize <= maxSize
            && !hasInvalidMaxSize()
            && availableMemoryExcluding(size) >= 0
    }

    private fun hasInvalidMaxSize(): Boolean {
        return availableMemoryExcluding(getMaxSize()) < 0
    }

    /**
     * Clears all items in the cache.
     */
    fun clear() {
        entries.clear()
        // The map is cleared without going through remove, so currentSize is reset here and no
        // removal listener fires.
        currentSize = 0
    }

    /**
     * Returns true if this cache contains a value for the given key.
     *
     * @param key Cache item key.
     */
    fun containsKey(key: K): Boolean {
        return entries.containsKey(key)
    }

    /**
     * Returns the value if the requested item is available in the cache, or null
     * otherwise.
     *
     * @param key Cache item key.
     */
    operator fun get(key: K): V? {
        return entries[key]
    }

    val values: Collection<V>
        get() = entries.values

    /**
     * Returns true unless this is a low memory device.
     */
    fun isEnabled(): Boolean {
        return !isLowMemoryDevice()
    }

    /**
     * Puts a value into the cache. This evicts old items from the cache if necessary.
     *
     * @param key   Cache item key.
     * @param value Cache item value. May not be null.
     */
    fun put(key: K, value: V) {
        val size = getEntrySize(value)

        // only add if the file size this will add to the cache is within the max size allowed,
        // and there is enough memory to actually store the file on the heap
        if (canStoreSize(size)) {
            // Removing first takes the old entry's size out of currentSize. The key is then
            // re-added at the newest end.
            if (entries.containsKey(key)) {
                entries.remove(key)
            }

            currentSize += size
            entries[key] = value
        }
    }

    fun setEntryRemovedListener(entryRemovedListener: EntryRemovedListener<V>) {
        this.entryRemovedListener = entryRemovedListener
    }

    fun interface EntryRemovedListener<V> {
        fun onEntryRemoved(value: V)
    }

    /**
     * This uses default insertion order, so the eldest entry is the earliest inserted and get does
     * not reorder.
     */
    private inner class LruEntryMap : LinkedHashMap<K, V>() {
        /**
         * LinkedHashMap calls this after each insert, so one put evicts at most one entry.
         */
        override fun removeEldestEntry(mutableEntry: MutableMap.MutableEntry<K, V>): Boolean {
            val shouldDelete = !canStoreValue(mutableEntry.value)
            if (shouldDelete) {
                notifyEntryRemoved(mutableEntry)
                // Eviction bypasses the overridden remove, so the size is subtracted here.
                currentSize -= getEntrySize(mutableEntry.value)
            }
            return shouldDelete
        }

        private fun notifyEntryRemoved(mutableEntry: Map.Entry<K, V>) {
            entryRemovedListener
                ?.onEntryRemoved(mutableEntry.value)
        }

        override fun remove(key: K): V? {
            // The key must be present. A missing key makes !! throw.
            val entry = super.remove(key)!!
            currentSize = currentSize - getEntrySize(entry)
            return entry
        }
    }

}
