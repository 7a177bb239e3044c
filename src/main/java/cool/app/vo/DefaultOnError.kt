/*
 * A no-op error handler used as Resource.handle's default; it ignores both arguments.
 */
package cool.app.vo

internal object DefaultOnError : (Throwable?, Any?) -> Unit {
    override fun invoke(p1: Throwable?, p2: Any?) {
    }
}
