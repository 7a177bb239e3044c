/*
 * Provides a fail helper that throws IllegalStateException. Its Nothing return type lets it end
 * any expression. The object also holds a concurrent map keyed by functions.
 */
package util

import java.util.concurrent.ConcurrentHashMap

import kotlin.jvm.functions.Function0

/**
 * Error utilities.
 */
object ErrorUtils {
    /**
     * Throws an [IllegalStateException] with [message].
     */
    fun fail(message: String = "should not be called") : Nothing =
            throw IllegalStateException(message)


    private val lazyCache = ConcurrentHashMap<Function0<*>, Any>()
}
