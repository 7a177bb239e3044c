/*
 * Error consumer that prints the stack trace and sets an error Resource carrying an empty string;
 * setValue means it must run on the main thread.
 */
package cool.f3.ui.capture

import androidx.lifecycle.MutableLiveData
import cool.app.vo.Resource as MultiStateResult
import io.reactivex.functions.Consumer

internal class EmptyErrorHandler(
    private val liveData: MutableLiveData<MultiStateResult<String>>
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        e.printStackTrace()
        liveData.setValue(MultiStateResult.error(e, ""))
    }
}
