package cool.f3.ui.signup.common.connect.vkontakte

import androidx.lifecycle.MutableLiveData as q

import cool.app.vo.Resource

import io.reactivex.rxjava3.functions.Consumer as g_2

/**
 * Posts the result as success, where true means stored VK friends were found.
 */
internal class SuccessConsumer(private val liveData: q<Resource<Boolean>>) : g_2<Boolean> {
    override fun accept(b1: Boolean) {
        liveData.setValue(Resource.success(b1))
    }
}
