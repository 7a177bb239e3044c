/*
 * Must be run on the main thread, since LiveData.setValue rejects calls from other threads.
 */
package cool.f3.ui.capture

import androidx.lifecycle.MutableLiveData
import cool.app.vo.Resource as ErrorResult
import kotlin.Unit

/**
 * Reports success with no payload beyond Unit.
 */
internal class ResultPoster(private val result: MutableLiveData<ErrorResult<Unit>>) : io.reactivex.functions.Action {
    override fun run() {
        result.setValue(ErrorResult.success(Unit))
    }

}
