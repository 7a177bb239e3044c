/*
 * Success callback paired with ErrorHandler. Each InterestGroup the subscription emits is written
 * to the same LiveData as a success state.
 */
package cool.f3.ui.interest

import androidx.lifecycle.MutableLiveData

import cool.app.db.entities.InterestGroup2 as InterestGroup

import io.reactivex.rxjava3.functions.Consumer

import cool.app.vo.Resource

class SuccessHandler(
    private val result: MutableLiveData<Resource<InterestGroup>>
) : Consumer<InterestGroup> {
    override fun accept(it: InterestGroup) {
        result.setValue(Resource.success(it))
    }
}
