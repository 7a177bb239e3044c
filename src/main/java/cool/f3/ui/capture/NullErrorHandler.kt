/*
 * Error consumer that posts an error Resource with null data. postValue lets it run on any thread,
 * and unlike the other handlers it prints nothing.
 */
package cool.f3.ui.capture

import androidx.lifecycle.MutableLiveData
import cool.app.vo.Resource as MultiStateResult
import io.reactivex.functions.Consumer

internal class NullErrorHandler(
    private val liveData: MutableLiveData<MultiStateResult<String?>>
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        liveData.postValue(MultiStateResult.error(e, null))
    }
}
