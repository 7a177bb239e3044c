/*
 * Error consumer that prints the stack trace and sets an error Resource with an empty string as
 * data on the LiveData.
 */
package cool.f3.ui.capture

import androidx.lifecycle.MutableLiveData
import cool.app.vo.Resource as MultiStateResult
import io.reactivex.functions.Consumer

internal class CaptureErrorHandler(
    private val liveData: MutableLiveData<MultiStateResult<String>>
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        e.printStackTrace()
        // setValue, unlike postValue, must be called on the main thread.
        liveData.setValue(MultiStateResult.error(e, ""))
    }
}
