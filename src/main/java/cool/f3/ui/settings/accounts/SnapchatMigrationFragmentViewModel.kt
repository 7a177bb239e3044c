/*
 * Starts one of three connect calls through a shared helper that sets a new LiveData to loading,
 * runs the Completable on the io scheduler and publishes success or the error on the main thread.
 * The migrate methods only choose the ConnectionsFunctions call, passed as a lambda, while
 * launchMigration, publishMigrationSuccess and MigrateErrorHandler carry out the whole flow. Each
 * subscription goes to addDisposable from BaseViewModel.
 */
package cool.f3.ui.settings.accounts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cool.f3.data.api.ApiFunctions
import cool.f3.data.user.connections.ConnectionsFunctions
import cool.app.vo.Resource
import cool.f3.ui.common.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class SnapchatMigrationFragmentViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    internal lateinit var apiFunctions: ApiFunctions
    @Inject
    internal lateinit var connectionsFunctions: ConnectionsFunctions

    /**
     * The lambda delays connectFacebook until launchMigration invokes it, which happens after
     * loading is set.
     */
    fun migrateFacebook(facebookAccessToken: String): LiveData<Resource<Unit>> {
        return launchMigration(
                function = { connectionsFunctions.connectFacebook(facebookAccessToken) }
        )
    }

    fun migrateToken(token: String): LiveData<Resource<Unit>> {
        return launchMigration(
            function = { connectionsFunctions.connectGoogle(token) }
        )
    }

    fun migrateWithSecret(token: String, secret: String): LiveData<Resource<Unit>> {
        return launchMigration(
                function = { connectionsFunctions.connectTwitter(token, secret) }
        )
    }

    // Runs the request off the main thread and reports loading, success or error through the returned LiveData.
    private fun launchMigration(function: () -> Completable): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>()
        // setValue must run on the main thread, so every migrate method must be called there.
        result.value = Resource.loading(Unit)

        // function() is evaluated here, on the calling thread. Only the subscription moves to io,
        // so any work done while building the Completable runs on the caller's thread.
        val d = function()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ this.publishMigrationSuccess(result) }, MigrateErrorHandler(result))
        addDisposable(d)

        return result
    }

    private fun publishMigrationSuccess(result: MutableLiveData<Resource<Unit>>) {
        result.value = Resource.success(Unit)
    }

    private class MigrateErrorHandler(private val result: MutableLiveData<Resource<Unit>>) : Consumer<Any> {
        private fun emitError(e: Throwable?) {
            // Stores the error with Unit as data. RxJava passes a non-null error, so the !! holds.
            this.result.value = Resource.error(e!!, Unit)
        }

        override fun accept(e: Any) {
            emitError(e as Throwable?)
        }
    }
}
