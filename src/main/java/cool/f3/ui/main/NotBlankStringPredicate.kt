/*
 * Keeps only strings holding a non-whitespace character; empty and all-space strings are dropped.
 */
package cool.f3.ui.main

import io.reactivex.rxjava3.functions.Predicate

internal object NotBlankStringPredicate : Predicate<String> {
    override fun test(it: String): Boolean {
        return check(it)
    }

    fun check(it: String): Boolean {
        return it.isNotBlank()
    }
}
