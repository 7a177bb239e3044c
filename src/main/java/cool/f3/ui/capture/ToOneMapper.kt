/*
 * Stateless mapper that ignores its input string and returns 1 for every value.
 */
package cool.f3.ui.capture

import io.reactivex.functions.Function

internal object ToOneMapper : Function<String, Int> {
    override fun apply(it: String): Int {
        return 1
    }
}
