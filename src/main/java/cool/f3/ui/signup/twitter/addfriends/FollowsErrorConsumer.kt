/*
 * Turns a failed follow request into an error Resource with Unit data. It uses setValue, so it
 * must be invoked on the main thread.
 */
package cool.f3.ui.signup.twitter.addfriends

import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.functions.Consumer
import cool.app.vo.Resource

internal class FollowsErrorConsumer(private val result: MutableLiveData<Resource<Unit>>) : Consumer<Throwable> {

    fun handleError(it: Throwable) {
        this.result.setValue(Resource.error(it, Unit))
    }

    override fun accept(t: Throwable) = handleError(t)
}
