/*
 * Turns any failure in the connect chain into an error Resource with false data.
 */
package cool.f3.ui.signup.common.connect.vkontakte

import androidx.lifecycle.MutableLiveData

import cool.app.vo.Resource

import io.reactivex.rxjava3.functions.Consumer

internal class ErrorConsumer(private val liveData: MutableLiveData<Resource<Boolean>>) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        liveData.setValue(Resource.error(e, false))
    }
}
