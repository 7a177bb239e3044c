/*
 * Turns a failed follow request into an error Resource with NoValue on the caller's LiveData,
 * without logging the throwable.
 */
package cool.f3.ui.signup.common.recommendations

import androidx.lifecycle.MutableLiveData
import common.NoValue
import io.reactivex.rxjava3.functions.Consumer
import cool.app.vo.Resource

internal class FollowErrorConsumer(
        private val result: MutableLiveData<Resource<NoValue>>
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        result.setValue(Resource.error(e, NoValue))
    }
}
