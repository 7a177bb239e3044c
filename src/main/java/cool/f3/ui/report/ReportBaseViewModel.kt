/*
 * Runs one report request as an Rx Completable and exposes its progress as a LiveData Resource
 * that moves from loading to either success or error.
 */
package cool.f3.ui.report

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cool.f3.data.api.ApiFunctions
import cool.f3.ui.common.BaseViewModel
import cool.app.vo.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

open class ReportBaseViewModel : BaseViewModel() {

    @Inject
    lateinit var apiFunctions: ApiFunctions

    private fun postSuccess(result: MutableLiveData<Resource<Unit>>) {
        result.value = Resource.success(Unit)
    }

    /**
     * Must be called on the main thread, because the initial loading value is set synchronously.
     * observeOn delivers results on the main thread so that setting value there is legal. The
     * subscription goes to addDisposable, tying its lifetime to BaseViewModel.
     */
    protected fun executeCall(baseCall: Completable): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>().apply {
            this.value = Resource.loading(Unit)
        }

        val disposable = baseCall.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                postSuccess(result)
            }, { error ->
                result.value = Resource.error(error, Unit)
            })
        addDisposable(disposable)
        return result
    }
}
