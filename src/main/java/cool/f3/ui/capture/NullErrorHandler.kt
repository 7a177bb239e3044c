package cool.f3.ui.capture

import androidx.lifecycle.MutableLiveData as x
import cool.app.vo.Resource as MultiStateResult
import io.reactivex.functions.Consumer as g_2

internal class NullErrorHandler(
    private val liveData: x<MultiStateResult<String?>>
) : g_2<Throwable> {
    /**
     * Unlike the other handlers, this prints no stack trace, and the error's data is null.
     */
    override fun accept(e: Throwable) {
        liveData.postValue(MultiStateResult.error(e, null))
    }
}
