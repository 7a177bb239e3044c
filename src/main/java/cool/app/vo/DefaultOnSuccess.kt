/*
 * A no-op success handler serving as Resource.handle's default, so callers may omit it.
 */
package cool.app.vo

internal object DefaultOnSuccess : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
    }
}
