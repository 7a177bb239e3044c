package cool.f3.ui.capture

import androidx.lifecycle.MutableLiveData as x
import cool.app.vo.Resource as ErrorResult
import kotlin.Unit as EmptyArgument
import io.reactivex.functions.Consumer as g_2

internal class PrintingErrorConsumer(private val result: x<ErrorResult<EmptyArgument>>) : g_2<Throwable> {
    override fun accept(e: Throwable) {
        // Prints the stack trace before reporting the failure with EmptyArgument.
        e.printStackTrace()
        result.setValue(ErrorResult.error(e, EmptyArgument))
    }

}
