/*
 * Passes only numbers that equal zero once converted to Long.
 */
package cool.f3.ui.main

import io.reactivex.rxjava3.functions.Predicate

internal object ZeroLongPredicate : Predicate<Number> {
    override fun test(it: Number): Boolean {
        // The conversion truncates fractions, so 0.7 becomes 0 and passes.
        return check(it.toLong())
    }

    fun check(it: Long): Boolean {
        return it == 0L
    }
}
