package cool.f3.ui.capture

import androidx.lifecycle.MutableLiveData as x
import cool.app.vo.Resource as MultiStateResult
import kotlin.Unit as EmptyArgument
import io.reactivex.functions.Consumer as g_2

internal class FallbackErrorHandler(
    private val liveData: x<MultiStateResult<EmptyArgument>>
) : g_2<Throwable> {
    override fun accept(e: Throwable) {
        e.printStackTrace()
        liveData.setValue(MultiStateResult.error(e, EmptyArgument))
    }
}
