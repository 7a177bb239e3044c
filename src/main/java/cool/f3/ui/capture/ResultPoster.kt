package cool.f3.ui.capture

import androidx.lifecycle.MutableLiveData as x
import cool.app.vo.Resource as ErrorResult
import kotlin.Unit as EmptyArgument

/**
 * Reports success with no payload beyond EmptyArgument.
 */
internal class ResultPoster(private val result: x<ErrorResult<EmptyArgument>>) : io.reactivex.functions.Action {
    override fun run() {
        result.setValue(ErrorResult.success(EmptyArgument))
    }

}
