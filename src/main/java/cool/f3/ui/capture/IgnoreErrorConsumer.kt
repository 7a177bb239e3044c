package cool.f3.ui.capture

/**
 * Swallows every error, including null; reuse the shared IGNORE_ERROR instance.
 */
internal class IgnoreErrorConsumer : j.b.i0.g_2<Throwable> {
    companion object {
        val IGNORE_ERROR = IgnoreErrorConsumer()
    }

    override fun a(e: Throwable?) {}
}
