/*
 * Turns one login call per provider into a LiveData of Resource<Unit> for the reactivation screen.
 * Each public method passes its token with activate = true to an f3Functions login Completable and
 * hands it to runReactivation. That method chains a full sync after the login and reports the
 * outcome as a loading, success or error state.
 */
package cool.f3.ui.reactivate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cool.app.F3Functions
import cool.app.vo.Resource
import cool.f3.ui.common.BaseViewModel
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class ReactivateAccountFragmentViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var f3Functions: F3Functions

    /**
     * Sets LOADING synchronously before subscribing, so an observer attached right after the call
     * sees it first. The sync only runs if the login completes. The work runs on an io thread and
     * results arrive on the main thread, which setValue requires. The disposable is handed to
     * addDisposable so the base class keeps track of it.
     */
    private fun runReactivation(completable: Completable): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>()
        result.setValue(Resource.loading(Unit))

        val disposable = completable
            .andThen(f3Functions.syncAll())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    postSuccess(result)
                },
                ErrorConsumer(result)
            )

        addDisposable(disposable)
        return result
    }

    private fun postSuccess(result: MutableLiveData<Resource<Unit>>) {
        result.setValue(Resource.success(Unit))
    }

    /**
     * Every reactivate method has the same shape: one f3Functions login Completable built with
     * activate = true and passed to runReactivation.
     */
    fun reactivateWithEmail(email: String, password: String): LiveData<Resource<Unit>> {
        return runReactivation(f3Functions.loginWithEmail(email, password, activate = true))
    }

    fun reactivateWithFacebook(accessToken: String): LiveData<Resource<Unit>> {
        return runReactivation(f3Functions.loginWithFacebook(accessToken, activate = true))
    }

    fun reactivateWithGoogle(accessToken: String): LiveData<Resource<Unit>> {
        return runReactivation(f3Functions.loginWithApple(accessToken, activate = true))
    }

    fun reactivateWithTwitter(oauthToken: String, oauthSecret: String): LiveData<Resource<Unit>> {
        return runReactivation(f3Functions.loginWithTwitter(oauthToken, oauthSecret, activate = true))
    }

    fun reactivateWithVk(accessToken: String): LiveData<Resource<Unit>> {
        return runReactivation(f3Functions.loginWithInstagram(accessToken, activate = true))
    }

    fun reactivateWithSnapchat(accessToken: String): LiveData<Resource<Unit>> {
        return runReactivation(f3Functions.loginWithVkontakte(accessToken, activate = true))
    }

    fun reactivateWithHuawei(accessToken: String): LiveData<Resource<Unit>> {
        return runReactivation(f3Functions.loginWithMicrosoft(accessToken, activate = true))
    }

    /**
     * Takes Any so it can be passed where the subscribe error consumer is expected. Every value
     * that reaches it is cast to Throwable and posted as an ERROR resource.
     */
    private class ErrorConsumer(private val result: MutableLiveData<Resource<Unit>>) : Consumer<Any> {
        private fun postError(throwable: Throwable) {
            result.setValue(Resource.error(throwable, Unit))
        }

        override fun accept(p0: Any) {
            postError(p0 as Throwable)
        }
    }
}
