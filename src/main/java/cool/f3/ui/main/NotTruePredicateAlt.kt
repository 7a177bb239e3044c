/*
 * Inverts the Boolean for filtering, so only false emissions get through.
 */
package cool.f3.ui.main

import io.reactivex.rxjava3.functions.Predicate

internal object NotTruePredicateAlt : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        return check(it)
    }

    fun check(it: Boolean): Boolean {
        return !it
    }
}
