/*
 * Uses the Boolean itself as the filter result, so only true emissions pass.
 */
package cool.f3.ui.main

import io.reactivex.rxjava3.functions.Predicate

internal object TruePredicateAlt : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        return check(it)
    }

    fun check(it: Boolean): Boolean {
        return it
    }
}
