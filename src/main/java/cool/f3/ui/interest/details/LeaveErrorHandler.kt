package cool.f3.ui.interest.details

import androidx.lifecycle.MutableLiveData

import kotlin.Unit as NoData

import io.reactivex.rxjava3.functions.Consumer as f_2

import cool.app.vo.Resource

/**
 * A leave failure becomes an error with null data rather than NoData.
 */
class LeaveErrorHandler(
    private val result: MutableLiveData<Resource<NoData>>
) : f_2<Throwable> {
    override fun accept(it: Throwable) {
        result.setValue(Resource.error(it, null))
    }
}
