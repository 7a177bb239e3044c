package cool.f3.ui.capture

import androidx.lifecycle.MutableLiveData
import cool.app.vo.Resource as ErrorResult
import kotlin.Unit
import io.reactivex.functions.Consumer

internal class ErrorMessageConsumer(private val result: MutableLiveData<ErrorResult<Unit>>) : Consumer<Throwable> {
    /**
     * Failure is reported with Unit, and the throwable is not printed.
     */
    override fun accept(e: Throwable) {
        result.setValue(ErrorResult.error(e, Unit))
    }
}
