package cool.f3.ui.interest.details

import androidx.lifecycle.MutableLiveData

import kotlin.Unit

import io.reactivex.rxjava3.functions.Consumer

import cool.app.vo.Resource

/**
 * A leave failure becomes an error with null data rather than Unit.
 */
class LeaveErrorHandler(
    private val result: MutableLiveData<Resource<Unit>>
) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        result.setValue(Resource.error(it, null))
    }
}
