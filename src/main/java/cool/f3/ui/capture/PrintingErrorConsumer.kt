package cool.f3.ui.capture

import androidx.lifecycle.MutableLiveData
import cool.app.vo.Resource as ErrorResult
import kotlin.Unit
import io.reactivex.functions.Consumer

internal class PrintingErrorConsumer(private val result: MutableLiveData<ErrorResult<Unit>>) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        // Prints the stack trace before reporting the failure with Unit.
        e.printStackTrace()
        result.setValue(ErrorResult.error(e, Unit))
    }

}
