package cool.f3.ui.capture

import androidx.lifecycle.MutableLiveData as x
import cool.app.vo.Resource as MultiStateResult
import io.reactivex.functions.Consumer as g_2

internal class CaptureErrorHandler(
    private val liveData: x<MultiStateResult<String>>
) : g_2<Throwable> {
    /**
     * The error carries an empty string where a String value is expected.
     */
    override fun accept(e: Throwable) {
        e.printStackTrace()
        liveData.setValue(MultiStateResult.error(e, ""))
    }
}
