/*
 * Runs an email login as one Rx chain, a register call followed by a full sync, subscribed on the
 * io scheduler and observed on the main thread. Results go into a fresh MutableLiveData that
 * starts at loading. Success posts LOGGED_IN. HTTP failures whose body parses to an API error are
 * wrapped with it, and the USER_DEACTIVATED code also sets data to DEACTIVATED for the fragment to
 * act on. The subscription is registered through addDisposable.
 */
package cool.f3.ui.login.email

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cool.app.ErrorCode
import cool.app.F3ErrorFunctions
import cool.app.F3Functions
import cool.app.vo.Resource
import cool.app.vo.UserState
import cool.f3.ui.common.BaseViewModel
import errors.ApiErrorWrapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import retrofit2.HttpException

class LoginWithEmailFragmentViewModel @Inject constructor() : BaseViewModel() {
    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions
    @Inject
    lateinit var f3Functions: F3Functions

    /**
     * Assigning value directly needs the main thread, which holds because the chain observes on
     * AndroidSchedulers.mainThread().
     */
    private fun postLoggedIn(result: MutableLiveData<Resource<UserState>>) {
        result.value = Resource.success(UserState.LOGGED_IN)
    }

    fun loginWithEmail(email: String, password: String): LiveData<Resource<UserState>> {
        val result: MutableLiveData<Resource<UserState>> = MutableLiveData()
        // Set before subscribing, so the first observer already sees loading.
        result.value = Resource.loading(null)

        // syncAll() is called while the chain is assembled, but its Completable only runs after
        // registration completes. A registration failure skips the sync and reaches the error
        // callback.
        val disposable = f3Functions.registerWithEmail(email, password)
                .onErrorResumeNext(ErrorCompletableMapper.instance)
                .andThen(f3Functions.syncAll())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { postLoggedIn(result) },
                        {
                            // Non-HTTP failures, such as network exceptions, keep the raw
                            // throwable with no data.
                            if (F3ErrorFunctions.isHttpError(it)) {
                                val err = f3ErrorFunctions.parseApiError(it as HttpException)

                                // A null result means the body could not be parsed into an API
                                // error, so the raw exception is reported instead.
                                if (err != null) {
                                    // For example, when the parsed code equals
                                    // USER_DEACTIVATED.code, the result carries DEACTIVATED as
                                    // data alongside the wrapped error.
                                    if (err.errorCode == ErrorCode.USER_DEACTIVATED.code) {
                                        result.value = Resource.error(ApiErrorWrapper(it, err), UserState.DEACTIVATED)
                                    } else {
                                        result.value = Resource.error(ApiErrorWrapper(it, err), null)
                                    }
                                } else {
                                    result.value = Resource.error(it, null)
                                }
                            } else {
                                result.value = Resource.error(it, null)
                            }
                        }
                )
        addDisposable(disposable)

        return result
    }

    // Passes any error on as a failed Completable.
    private class ErrorCompletableMapper private constructor() : Function<Throwable, CompletableSource> {

        /**
         * The same throwable is re-emitted unchanged, so downstream sees the identical error; one
         * shared instance serves every call.
         */
        override fun apply(throwable: Throwable): CompletableSource {
            return Completable.error(throwable)
        }

        companion object {
            val instance = ErrorCompletableMapper()
        }
    }
}
