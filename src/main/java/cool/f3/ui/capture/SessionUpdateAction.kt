/*
 * Notifies the view model that processing of the outer session finished.
 */
package cool.f3.ui.capture

internal class SessionUpdateAction(private val outer: PathSaveMapper) : io.reactivex.functions.Action {
    override fun run() {
        outer.model.onProcessingFinished(outer.session)
    }
}
