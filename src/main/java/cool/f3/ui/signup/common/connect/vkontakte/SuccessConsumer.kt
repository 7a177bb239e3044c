/*
 * Publishes the connect chain's final Boolean as a success Resource on the given LiveData.
 */
package cool.f3.ui.signup.common.connect.vkontakte

import androidx.lifecycle.MutableLiveData

import cool.app.vo.Resource

import io.reactivex.rxjava3.functions.Consumer

internal class SuccessConsumer(private val liveData: MutableLiveData<Resource<Boolean>>) : Consumer<Boolean> {
    override fun accept(b1: Boolean) {
        liveData.setValue(Resource.success(b1))
    }
}
