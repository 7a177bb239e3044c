package cool.f3.ui.main

import io.reactivex.rxjava3.functions.Predicate as j_2

/**
 * Inverts the input, the same as NotTruePredicate: false tests true.
 */
internal object NotTruePredicateAlt : j_2<Boolean> {
    override fun test(it: Boolean): Boolean {
        return check(it)
    }

    fun check(it: Boolean): Boolean {
        return !it
    }
}
