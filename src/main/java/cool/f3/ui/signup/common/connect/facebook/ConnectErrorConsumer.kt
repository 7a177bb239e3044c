/*
 * Reports a failed Facebook connect chain by posting an error Resource, with false as its data, to
 * the caller's LiveData.
 */
package cool.f3.ui.signup.common.connect.facebook

import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.functions.Consumer
import cool.app.vo.Resource

internal class ConnectErrorConsumer(
        private val result: MutableLiveData<Resource<Boolean>>
) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) = result.setValue(Resource.error(throwable, false))
}
