package cool.f3.ui.main

import m7.j_2

/**
 * The test result is the input itself, so only true tests true.
 */
internal object IdentityBooleanPredicate : j_2<Boolean> {
    override fun test(it: Boolean): Boolean {
        return check(it)
    }

    fun check(it: Boolean): Boolean {
        return it
    }
}
