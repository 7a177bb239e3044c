/*
 * Validates passwords against PasswordRules and sends change requests, reporting progress as
 * LiveData that moves from loading to success or error. HTTP failures are parsed into an API
 * Error. The bad-password and invalid-password codes are tagged INVALID_OLD_PASSWORD, so the
 * screen can tell a wrong current password from other failures.
 */
package cool.f3.ui.settings.edit.password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cool.app.ErrorCode
import cool.app.F3ErrorFunctions
import cool.f3.api.rest.model.v1.Error
import cool.f3.data.api.ApiFunctions
import cool.f3.ui.common.BaseViewModel
import cool.app.vo.Resource
import errors.ApiErrorWrapper
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import retrofit2.HttpException
import validation.PasswordRules

class ChangePasswordFragmentViewModel @Inject constructor() : BaseViewModel() {
    @Inject lateinit var apiFunction: ApiFunctions
    @Inject lateinit var f3ErrorFunctions: F3ErrorFunctions

    /**
     * matches() requires the whole string to fit PATTERN, not just a substring.
     */
    fun matchesPasswordPattern(password: String): Boolean = PasswordRules.PATTERN.matcher(password).matches()

    fun isPasswordValid(password: String): Boolean = PasswordRules.isValid(password)

    fun changePassword(oldPassword: String, newPassword: String): LiveData<Resource<ChangePasswordResult?>> {
        val result = MutableLiveData<Resource<ChangePasswordResult?>>()
        // Set synchronously, so observers see loading at once; setValue means this must be called
        // on the main thread.
        result.value = Resource.loading(null)

        addDisposable(apiFunction.changePassword(oldPassword, newPassword)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { postSuccess(result) },
                {
                    if (F3ErrorFunctions.isHttpError(it)) {
                        // The HttpException cast relies on isHttpError having accepted the
                        // throwable.
                        val error: Error? = f3ErrorFunctions.parseApiError(it as HttpException)
                        if (error != null) {
                            // Example: a body that parses to BAD_PASSWORD yields an error with
                            // INVALID_OLD_PASSWORD data. Any other parsed code still wraps the
                            // Error but has null data.
                            if (error.errorCode == ErrorCode.BAD_PASSWORD.code || error.errorCode == ErrorCode.INVALID_PASSWORD.code) {
                                result.postValue(Resource.error(ApiErrorWrapper(it, error), ChangePasswordResult.INVALID_OLD_PASSWORD))
                            } else {
                                result.postValue(Resource.error(ApiErrorWrapper(it, error), null))
                            }
                        } else {
                            // Both an unparsable body and a non-HTTP failure fall back to the raw
                            // throwable with no data.
                            result.postValue(Resource.error(it, null))
                        }
                    } else {
                        result.postValue(Resource.error(it, null))
                    }
                }
            ))

        return result
    }

    private fun postSuccess(result: MutableLiveData<Resource<ChangePasswordResult?>>) {
        result.postValue(Resource.success(ChangePasswordResult.SUCCESS))
    }

    /**
     * SUCCESS appears only as success data, and INVALID_OLD_PASSWORD only as error data.
     */
    enum class ChangePasswordResult {
        SUCCESS,
        INVALID_OLD_PASSWORD
    }
}
