package cool.f3.ui.capture

import io.reactivex.SingleSource as d0
import io.reactivex.functions.Function as i_2
import io.reactivex.Single as z

internal class PathSaveMapper(
    val model: CaptureFragmentViewModel,
    val session: CaptureSession
) : i_2<String, d0<out String>> {
    /**
     * The path plays no part in the session update; it only reaches the final step of the chain.
     */
    override fun apply(path: String): d0<out String> {
        return model.repository()
            .updateSession(session.sessionId())
            .andThen(io.reactivex.Completable.fromAction(SessionUpdateAction(this)))
            .andThen(z.just(path))
    }
}
