/*
 * Returns the Boolean unchanged as the filter result, so true emissions pass and false ones are
 * dropped.
 */
package cool.f3.ui.main

import io.reactivex.rxjava3.functions.Predicate

internal object NonNullBooleanPredicate : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        return check(it)
    }

    fun check(isSharedUser: Boolean): Boolean {
        return isSharedUser
    }
}
