/*
 * Extends y1_2 with N, which takes a throwable and returns a boolean.
 */
package kotlinx.coroutines

public interface z_2 : y1_2 {
    public fun N(exception: Throwable): Boolean
}
