/*
 * Error callback for the join subscription in findGroup. It replaces the shared LiveData value
 * with an error state that holds the throwable and no group.
 */
package cool.f3.ui.interest

import androidx.lifecycle.MutableLiveData

import cool.app.db.entities.InterestGroup2 as InterestGroup

import io.reactivex.rxjava3.functions.Consumer

import cool.app.vo.Resource

class ErrorHandler(
    private val result: MutableLiveData<Resource<InterestGroup>>
) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        result.setValue(Resource.error(it, null))
    }
}
