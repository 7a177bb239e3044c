package cool.f3.ui.main

import io.reactivex.rxjava3.functions.Predicate as j_2

/**
 * Inverts the input: false tests true and true tests false.
 */
internal object NotTruePredicate : j_2<Boolean> {
    override fun test(it: Boolean): Boolean {
        return check(it)
    }

    fun check(it: Boolean): Boolean {
        return !it
    }
}
