/*
 * Sends a name update through ApiFunctions with the retry transformer applied, subscribing on the
 * io scheduler and delivering on the main thread, and exposes the outcome as LiveData. The
 * subscription is handed to addDisposable so BaseViewModel can track it.
 */
package cool.f3.ui.settings.edit.name

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cool.app.F3Functions
import cool.f3.data.api.ApiFunctions
import cool.f3.ui.common.BaseViewModel
import cool.app.vo.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class EditNameFragmentViewModel @Inject constructor() : BaseViewModel() {
    @Inject lateinit var apiFunctions: ApiFunctions
    @Inject lateinit var f3Functions: F3Functions

    fun updateName(name: String): LiveData<Resource<Boolean>> {
        // No loading value is set, so observers receive nothing until success or error arrives.
        val result = MutableLiveData<Resource<Boolean>>()

        addDisposable(apiFunctions.updateName(name)
            .compose(f3Functions.withRetry())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { postSuccess(result) },
                { result.value = Resource.error(it, false) }
            ))

        return result
    }

    /**
     * Completion carries no payload, so success is always reported as true.
     */
    private fun postSuccess(result: MutableLiveData<Resource<Boolean>>) {
        result.value = Resource.success(true)
    }
}
