package cool.f3.ui.capture

import androidx.lifecycle.MutableLiveData
import cool.app.vo.Resource as ErrorResult
import kotlin.Unit

internal class EmptyResultPoster(private val result: MutableLiveData<ErrorResult<Unit>>) : io.reactivex.functions.Action {
    /**
     * Posts success with Unit, so no file or path is reported.
     */
    override fun run() {
        result.setValue(ErrorResult.success(Unit))
    }
}
