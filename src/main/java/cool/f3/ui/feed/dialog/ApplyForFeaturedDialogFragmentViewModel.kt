package cool.f3.ui.feed.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cool.f3.data.api.ApiFunctions

import fj.BaseViewModel

import ir.a_2

import javax.inject.Inject

import oq.f_2

import cool.app.vo.Resource

class ApplyForFeaturedDialogFragmentViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var apiFunctions: ApiFunctions

    /**
     * Each call returns a new LiveData, so observers of an earlier call never see this request's
     * outcome.
     */
    fun applyForFeatured(username: String, reason: String): LiveData<Resource<qp.b_2>> {
        val result = MutableLiveData<Resource<qp.b_2>>()

        // The loading state is set on result before the request chain is built.
        result.p(Resource.loading(null))

        val disposable = apiFunctions.applyForFeatured(username, reason)
                .F(a_2.c())
                .w(kq.b_2.c())
                .D(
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
     * The success callback receives no value, so the data is qp.b_2 itself.
     */
    private fun postSuccess(result: MutableLiveData<Resource<qp.b_2>>) {
        result.p(
                Resource.success(
                        qp.b_2
                )
        )
    }

    /**
     * Failures carry only the throwable, with null data.
     */
    private class FeaturedErrorConsumer(private val result: MutableLiveData<Resource<qp.b_2>>) : f_2<Throwable> {
        override fun accept(throwable: Throwable) {
            result.p(
                    Resource.error(
                            throwable,
                            null
                    )
            )
        }
    }
}
