/*
 * Submits an application for featured status and reports its progress through a LiveData of
 * Resource. A loading value is set at once, and the API call runs on the io scheduler. Its result
 * comes back on the main thread as success or error. Each call returns a new LiveData, and its
 * subscription is handed to addDisposable.
 */
package cool.f3.ui.feed.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cool.f3.data.api.ApiFunctions

import cool.f3.ui.common.BaseViewModel

import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

import io.reactivex.rxjava3.functions.Consumer

import cool.app.vo.Resource

class ApplyForFeaturedDialogFragmentViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var apiFunctions: ApiFunctions

    fun applyForFeatured(username: String, reason: String): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>()

        // setValue is synchronous and LiveData allows it only on the main thread, so
        // applyForFeatured must be called from the main thread; observers see loading before any
        // result.
        result.setValue(Resource.loading(null))

        val disposable = apiFunctions.applyForFeatured(username, reason)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        { postSuccess(result) },
                        FeaturedErrorConsumer(
                                result
                        )
                )
        addDisposable(
                disposable
        )

        return result
    }

    /**
     * The success callback receives no value, so the data is Unit itself.
     */
    private fun postSuccess(result: MutableLiveData<Resource<Unit>>) {
        result.setValue(
                Resource.success(
                        Unit
                )
        )
    }

    /**
     * Turns any failure of the call into an error Resource with null data.
     */
    private class FeaturedErrorConsumer(private val result: MutableLiveData<Resource<Unit>>) : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            result.setValue(
                    Resource.error(
                            throwable,
                            null
                    )
            )
        }
    }
}
