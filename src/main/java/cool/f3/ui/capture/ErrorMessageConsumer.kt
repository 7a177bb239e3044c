package cool.f3.ui.capture

import androidx.lifecycle.MutableLiveData as x
import cool.app.vo.Resource as ErrorResult
import kotlin.Unit as EmptyArgument
import io.reactivex.functions.Consumer as g_2

internal class ErrorMessageConsumer(private val result: x<ErrorResult<EmptyArgument>>) : g_2<Throwable> {
    /**
     * Failure is reported with EmptyArgument, and the throwable is not printed.
     */
    override fun accept(e: Throwable) {
        result.setValue(ErrorResult.error(e, EmptyArgument))
    }
}
