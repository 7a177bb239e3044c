/*
 * Posts the chain's final boolean as a success Resource: true only when stored Facebook friends
 * were counted above zero.
 */
package cool.f3.ui.signup.common.connect.facebook

import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.functions.Consumer
import cool.app.vo.Resource

internal class ConnectSuccessConsumer(
        private val result: MutableLiveData<Resource<Boolean>>
) : Consumer<Boolean> {
    override fun accept(connected: Boolean) = result.setValue(Resource.success(connected))
}
