/*
 * Submits a password recovery token together with a new password on an IO scheduler and reports
 * the outcome as LiveData of Resource<Unit>. The LiveData gets loading at once, then success or
 * error on the main thread. The subscription is registered through addDisposable.
 */
package cool.f3.ui.password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cool.f3.data.api.ApiFunctions
import cool.app.vo.Resource
import cool.f3.ui.common.PasswordValidator
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class ResetPasswordFragmentViewModel @Inject constructor() : PasswordValidator() {
    @Inject
    lateinit var apiFunctions: ApiFunctions

    private fun postSuccess(result: MutableLiveData<Resource<Unit>>) {
        result.setValue(Resource.success(Unit))
    }

    fun resetPassword(
            passwordRecoveryToken: String,
            newPassword: String
    ): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>()
        // Set synchronously, so observers see loading before any network result. Because
        // LiveData's setValue needs the main thread, resetPassword must be called from it.
        result.setValue(Resource.loading(Unit))

        val disposable = apiFunctions.resetPassword(passwordRecoveryToken, newPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { postSuccess(result) },
                        ResetPasswordErrorObserver(result)
                )

        // Passes the subscription to the base class, which owns its lifetime from here.
        addDisposable(disposable)

        return result
    }

    /**
     * Error consumer that turns the received throwable into an error Resource on the same LiveData
     * that success would use.
     */
    private class ResetPasswordErrorObserver(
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
