/*
 * Provides one shared error consumer that drops every error it receives.
 */
package cool.f3.ui.capture

internal class IgnoreErrorConsumer : io.reactivex.functions.Consumer<Throwable> {
    companion object {
        val IGNORE_ERROR = IgnoreErrorConsumer()
    }

    override fun accept(e: Throwable?) {}
}
