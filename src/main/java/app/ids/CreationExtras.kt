package app.ids

/**
 * Every lookup on a subclass goes through get, so each subclass decides what a key returns.
 */
abstract class CreationExtras {
    private val map = mutableMapOf<Key<*>, Any?>()

    fun getMap(): Map<Key<*>, Any?> = map

    /**
     * Returns the element associated with the given key, or `null` if no element is
     * associated with the given key.
     */
    abstract operator fun <T> get(key: Key<T>): T?

    /**
     * Key for the elements of [CreationExtras].
     */
    interface Key<T>

    /**
     * Default implementation of [CreationExtras] that doesn't contain elements.
     */
    object Empty : CreationExtras() {
        // Every lookup returns null, whatever key is given, so callers must handle absent extras.
        override fun <T> get(key: Key<T>): T? = null
    }
}
