/*
 * For a path, updates the session in the repository, then runs SessionUpdateAction, then emits the
 * same path. If either step fails, the Single ends with that error and the later steps are
 * skipped.
 */
package cool.f3.ui.capture

import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.Single

internal class PathSaveMapper(
    val model: CaptureFragmentViewModel,
    val session: CaptureSession
) : Function<String, SingleSource<out String>> {
    override fun apply(path: String): SingleSource<out String> {
        return model.repository()
            .updateSession(session.sessionId())
            .andThen(io.reactivex.Completable.fromAction(SessionUpdateAction(this)))
            .andThen(Single.just(path))
    }
}
