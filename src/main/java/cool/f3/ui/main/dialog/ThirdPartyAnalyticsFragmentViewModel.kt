/*
 * Reports the user's consent to third-party analytics to the server and exposes the progress as
 * LiveData. updateThirdPartyAnalytics returns a new LiveData holding loading, then subscribes to
 * the API call on the io scheduler. Success saves true in the local consent preference and posts
 * success; failure posts the throwable as an error resource.
 */
package cool.f3.ui.main.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.f2prateek.rx.preferences3.Preference
import cool.f3.data.api.ApiFunctions
import cool.app.vo.Resource
import cool.f3.ui.common.BaseViewModel
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named

class ThirdPartyAnalyticsFragmentViewModel @Inject constructor() : BaseViewModel() {
    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject @Named("dataPrivacyIsAgreedToThirdPartyAnalytics")
    lateinit var dataPrivacyIsAgreedToThirdPartyAnalytics: Preference<Boolean>

    /**
     * The local preference becomes true only after the server call succeeds. postValue is needed
     * because this runs on an io thread.
     */
    private fun postSuccess(result: MutableLiveData<Resource<Unit>>) {
        dataPrivacyIsAgreedToThirdPartyAnalytics.set(true)
        result.postValue(Resource.success(Unit))
    }

    /**
     * Wraps the error path as an RxJava Consumer, posting each throwable into the given LiveData
     * with a Unit payload.
     */
    private class ErrorConsumer(private val result: MutableLiveData<Resource<Unit>>) : Consumer<Throwable> {
        fun postError(error: Throwable) {
            result.postValue(Resource.error(error, Unit))
        }

        override fun accept(value: Throwable) {
            postError(value)
        }
    }

    /**
     * Returns a new LiveData per call. The initial loading value is set synchronously, so this
     * must be called on the main thread.
     */
    fun updateThirdPartyAnalytics(): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>().apply {
            value = Resource.loading(Unit)
        }

        addDisposable(
            apiFunctions.updateDataPrivacySettings(isAgreedToThirdPartyAnalytics = true)
                .subscribeOn(Schedulers.io())
                .subscribe({ postSuccess(result) }, ErrorConsumer(result))
        )

        return result
    }


}
