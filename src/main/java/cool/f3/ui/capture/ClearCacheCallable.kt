/*
 * Runs on subscription for CacheClearMapper: records the path on the mapper's view model, then
 * recycles the mapper's bitmap.
 */
package cool.f3.ui.capture

import java.util.concurrent.Callable

internal class ClearCacheCallable(
    private val mapper: CacheClearMapper,
    private val path: String
) : Callable<String> {
    override fun call(): String {
        CaptureFragmentViewModel.storePath(mapper.model, path)
        // After recycle the bitmap can no longer be drawn or read.
        mapper.bitmap.recycle()
        return path
    }
}
