package cool.f3.ui.main

import io.reactivex.rxjava3.functions.Predicate as j_2

/**
 * The test result equals the input, so only true tests true.
 */
internal object NonNullBooleanPredicate : j_2<Boolean> {
    override fun test(it: Boolean): Boolean {
        return check(it)
    }

    fun check(isSharedUser: Boolean): Boolean {
        return isSharedUser
    }
}
