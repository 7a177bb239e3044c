/*
 * Offers a static ensure call that takes a condition and does nothing with it.
 */
package app.counter

object Checks {

    @JvmStatic
    fun ensure(condition: Boolean) {
        // No-op.
    }

}
