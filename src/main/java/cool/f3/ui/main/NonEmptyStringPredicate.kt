/*
 * Keeps strings with at least one character; a string of only spaces still passes.
 */
package cool.f3.ui.main

import io.reactivex.rxjava3.functions.Predicate

internal object NonEmptyStringPredicate : Predicate<String> {
    override fun test(it: String): Boolean {
        return check(it)
    }

    fun check(it: String): Boolean {
        return it.isNotEmpty()
    }
}
