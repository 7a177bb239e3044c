package cool.f3.ui.capture

import androidx.lifecycle.MutableLiveData as x
import cool.app.vo.Resource as ErrorResult
import kotlin.Unit as EmptyArgument

internal class EmptyResultPoster(private val result: x<ErrorResult<EmptyArgument>>) : io.reactivex.functions.Action {
    /**
     * Posts success with EmptyArgument, so no file or path is reported.
     */
    override fun run() {
        result.setValue(ErrorResult.success(EmptyArgument))
    }
}
