package cool.f3.ui.main

import m7.j_2

/**
 * The test result is the input itself, the same as TruePredicate and IdentityBooleanPredicate.
 */
internal object TruePredicateAlt : j_2<Boolean> {
    override fun test(it: Boolean): Boolean {
        return check(it)
    }

    fun check(it: Boolean): Boolean {
        return it
    }
}
