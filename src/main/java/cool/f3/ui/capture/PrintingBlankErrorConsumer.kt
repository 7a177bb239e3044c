package cool.f3.ui.capture

import androidx.lifecycle.MutableLiveData as x
import cool.app.vo.Resource as ErrorResult
import io.reactivex.functions.Consumer as g_2

internal class PrintingBlankErrorConsumer(private val result: x<ErrorResult<String>>) : g_2<Throwable> {
    override fun accept(e: Throwable) {
        e.printStackTrace()
        // The String result gets an empty payload on failure.
        result.setValue(ErrorResult.error(e, ""))
    }

}
