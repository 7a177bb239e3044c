package cool.f3.ui.capture

import androidx.lifecycle.MutableLiveData
import cool.app.vo.Resource as ErrorResult
import kotlin.Unit
import io.reactivex.functions.Consumer

internal class ErrorResultConsumer(private val result: MutableLiveData<ErrorResult<Unit>>) : Consumer<Throwable> {
    /**
     * Failures carry Unit, as errors here have no payload.
     */
    override fun accept(e: Throwable) {
        result.setValue(ErrorResult.error(e, Unit))
    }

}
