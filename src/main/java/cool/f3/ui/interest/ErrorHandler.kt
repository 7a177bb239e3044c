package cool.f3.ui.interest

import androidx.lifecycle.MutableLiveData

import model.InterestGroup

import oq.f_2

import cool.app.vo.Resource

/**
 * Turns a failed join into an error with null data.
 */
class ErrorHandler(
    private val result: MutableLiveData<Resource<InterestGroup>>
) : f_2<Throwable> {
    override fun accept(it: Throwable) {
        result.p(Resource.error(it, null))
    }
}
