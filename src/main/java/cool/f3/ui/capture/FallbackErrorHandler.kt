/*
 * Error consumer for Unit results: prints the stack trace and sets an error Resource with Unit as
 * data; setValue requires the main thread.
 */
package cool.f3.ui.capture

import androidx.lifecycle.MutableLiveData
import cool.app.vo.Resource as MultiStateResult
import kotlin.Unit
import io.reactivex.functions.Consumer

internal class FallbackErrorHandler(
    private val liveData: MutableLiveData<MultiStateResult<Unit>>
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        e.printStackTrace()
        liveData.setValue(MultiStateResult.error(e, Unit))
    }
}
