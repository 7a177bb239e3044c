/*
 * Action that calls CaptureFragmentViewModel.processAndSave with the mapper's model, session and
 * title, the file, and the bitmap's width and height.
 */
package cool.f3.ui.capture

import io.reactivex.functions.Action

internal class ProcessFileRunnable(
    private val mapper: ProcessFileMapper,
    private val file: String
) : Action {
    override fun run() {
        CaptureFragmentViewModel.processAndSave(
            mapper.model, mapper.session,
            file, mapper.title, mapper.bitmap.width,
            mapper.bitmap.height
        )
    }
}
