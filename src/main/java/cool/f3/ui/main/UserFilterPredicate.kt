package cool.f3.ui.main

import io.reactivex.rxjava3.functions.Predicate

/**
 * Ignores the emitted value and lets it through only while the fragment allows the alert check.
 */
internal class UserFilterPredicate(
    private val mainFragment: MainFragment
) : Predicate<String> {
    override fun test(it: String): Boolean {
        return check(it)
    }

    /**
     * The result is read from canRunAlertCheck on every call, so it tracks the fragment's current
     * state.
     */
    fun check(it: String): Boolean {
        return mainFragment.canRunAlertCheck()
    }
}
