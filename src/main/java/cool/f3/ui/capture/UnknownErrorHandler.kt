package cool.f3.ui.capture

import androidx.lifecycle.MutableLiveData as x
import cool.app.vo.Resource as MultiStateResult
import kotlin.Unit as EmptyArgument
import io.reactivex.functions.Consumer as g_2

internal class UnknownErrorHandler(
    private val liveData: x<MultiStateResult<EmptyArgument>>
) : g_2<Throwable> {
    /**
     * Same handling as FallbackErrorHandler: print the stack trace, then post the error with
     * EmptyArgument.
     */
    override fun accept(e: Throwable) {
        e.printStackTrace()
        liveData.setValue(MultiStateResult.error(e, EmptyArgument))
    }
}
