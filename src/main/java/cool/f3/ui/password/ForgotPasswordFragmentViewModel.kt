/*
 * Sends a password reset request for an email on an IO scheduler and reports it as LiveData of
 * Resource<Unit>. The LiveData gets loading at once, then success or error on the main thread.
 * Each subscription is handed to the base class through addDisposable.
 */
package cool.f3.ui.password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cool.f3.data.api.ApiFunctions
import cool.app.vo.Resource
import cool.f3.ui.common.BaseViewModel
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class ForgotPasswordFragmentViewModel @Inject constructor() : BaseViewModel() {
    @Inject
    lateinit var apiFunctions: ApiFunctions

    private fun postSuccess(result: MutableLiveData<Resource<Unit>>) {
        result.setValue(Resource.success(Unit))
    }

    fun requestPasswordReset(
            requestEmail: String
    ): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>()
        // setValue runs synchronously, so a new observer sees loading first. LiveData requires
        // setValue on the main thread, so callers must call this from there.
        result.setValue(Resource.loading(Unit))

        val disposable = apiFunctions.requestPasswordReset(requestEmail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { postSuccess(result) },
                        ForgotPasswordErrorObserver(result)
                )

        // Gives the subscription to the base view model, which owns its lifetime from here.
        addDisposable(disposable)

        return result
    }

    /**
     * Error consumer that wraps the received throwable in an error Resource, so the fragment can
     * read its text.
     */
    private class ForgotPasswordErrorObserver(
            private val result: MutableLiveData<Resource<Unit>>
    ): Consumer<Throwable> {
        fun postError(throwable: Throwable) {
            result.setValue(Resource.error(throwable, Unit))
        }

        override fun accept(value: Throwable) {
            postError(value!!)
        }
    }
}
