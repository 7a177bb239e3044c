/*
 * Prints the throwable's stack trace, then posts an error with an empty String payload to result
 * through setValue, on the main thread.
 */
package cool.f3.ui.capture

import androidx.lifecycle.MutableLiveData
import cool.app.vo.Resource as ErrorResult
import io.reactivex.functions.Consumer

internal class PrintingBlankErrorConsumer(private val result: MutableLiveData<ErrorResult<String>>) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        e.printStackTrace()
        result.setValue(ErrorResult.error(e, ""))
    }

}
