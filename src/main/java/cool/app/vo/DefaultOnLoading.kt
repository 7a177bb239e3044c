/*
 * A no-op loading handler that Resource.handle falls back to when none is given.
 */
package cool.app.vo

internal object DefaultOnLoading : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
    }
}
