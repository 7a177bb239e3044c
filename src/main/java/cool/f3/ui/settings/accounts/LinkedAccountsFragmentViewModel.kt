/*
 * Starts account connection requests on connectionsFunctions and reports each one through a new
 * LiveData that goes from loading to success or error. Every public method does the same steps: it
 * creates a MutableLiveData, sets it to loading, runs one ConnectionsFunctions call on the io
 * scheduler, and switches back to the main thread, where a publish method or a private
 * error-handler class writes the outcome. The call each method starts is the one in its body, not
 * one implied by its name: for example, refreshAccounts runs disconnectGoogle and unlinkToken runs
 * connectSnapchat. Calls share no state beyond the two injected fields, and every subscription is
 * passed to addDisposable from BaseViewModel.
 */
package cool.f3.ui.settings.accounts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cool.f3.data.api.ApiFunctions
import cool.f3.data.user.connections.ConnectionsFunctions
import cool.app.vo.Resource
import cool.f3.ui.common.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class LinkedAccountsFragmentViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Set by field injection after construction; reading either field before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var apiFunctions: ApiFunctions
    @Inject
    internal lateinit var connectionsFunctions: ConnectionsFunctions

    /**
     * Error consumer for refreshAccounts that holds the same LiveData the method returned. Its
     * type is Consumer<Any>, which fits RxJava's error slot because that slot accepts a consumer
     * of any supertype of Throwable.
     */
    private class RefreshErrorHandler(private val result: MutableLiveData<Resource<Unit>>): Consumer<Any> {
        private fun emitError(throwable: Throwable?) {
            // The error is stored with Unit as data, so observers get an error state with no
            // payload. The !! does not fail here because RxJava does not pass a null error to
            // onError.
            this.result.value = Resource.error(throwable!!, Unit)
        }

        /**
         * Runs on the main thread because of observeOn(AndroidSchedulers.mainThread()), and that
         * is what lets emitError use setValue.
         */
        override fun accept(e: Any) {
            emitError(e as Throwable?)
        }
    }

    /**
     * Completion callback. It replaces loading on the same LiveData, so an observer that attaches
     * later sees only success.
     */
    private fun publishRefreshSuccess(result: MutableLiveData<Resource<Unit>>) {
        result.value = Resource.success(Unit)
    }

    /**
     * Each call returns a new LiveData and starts its own request, so two quick calls run two
     * requests with separate results.
     */
    fun refreshAccounts(): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>()
        // LiveData.setValue throws off the main thread, so this method must be called on the main
        // thread. Loading is set before subscribing, so it is always the first value.
        result.value = Resource.loading(Unit)

        // subscribeOn moves the request to the io scheduler, and observeOn brings both callbacks
        // back to the main thread, where setValue is allowed.
        val d = connectionsFunctions.disconnectGoogle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ this.publishRefreshSuccess(result) }, RefreshErrorHandler(result))
        // No reference to the Disposable is kept here, so this method cannot cancel the request
        // itself.
        addDisposable(d)

        // Returned at once, holding loading. LiveData gives a new observer only its latest value,
        // so an observer that attaches after the request ends sees just success or error.
        return result
    }

    /**
     * Same behaviour as RefreshErrorHandler, bound to the LiveData of resetAccounts.
     */
    private class ResetErrorHandler(private val result: MutableLiveData<Resource<Unit>>) : Consumer<Any> {
        private fun emitError(throwable: Throwable?) {
            this.result.value = Resource.error(throwable!!, Unit)
        }

        override fun accept(e: Any) {
            emitError(e as Throwable?)
        }
    }

    private fun publishResetSuccess(result: MutableLiveData<Resource<Unit>>) {
        result.value = Resource.success(Unit)
    }

    /**
     * Same steps as refreshAccounts, with disconnectSnapchat as the request.
     */
    fun resetAccounts(): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>()
        result.value = Resource.loading(Unit)

        val d = connectionsFunctions.disconnectSnapchat()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ this.publishResetSuccess(result) }, ResetErrorHandler(result))
        addDisposable(d)

        return result
    }

    /**
     * Writes the error into the LiveData returned by removeAllAccounts.
     */
    private class RemoveAllErrorHandler(private val result: MutableLiveData<Resource<Unit>>) : Consumer<Any> {
        private fun emitError(e: Throwable?) {
            this.result.value = Resource.error(e!!, Unit)
        }

        override fun accept(e: Any) {
            emitError(e as Throwable?)
        }
    }

    private fun publishRemoveAllSuccess(result: MutableLiveData<Resource<Unit>>) {
        result.value = Resource.success(Unit)
    }

    /**
     * Same steps as refreshAccounts, with disconnectTwitter as the request.
     */
    fun removeAllAccounts(): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>()
        result.value = Resource.loading(Unit)

        val d = connectionsFunctions.disconnectTwitter()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ this.publishRemoveAllSuccess(result) }, RemoveAllErrorHandler(result))
        addDisposable(d)

        return result
    }

    private fun publishDeleteSuccess(result: MutableLiveData<Resource<Unit>>) {
        result.value = Resource.success(Unit)
    }

    private class DeleteErrorHandler(private val result: MutableLiveData<Resource<Unit>>) : Consumer<Any> {
        private fun emitError(e: Throwable?) {
            this.result.value = Resource.error(e!!, Unit)
        }

        override fun accept(e: Any) {
            emitError(e as Throwable?)
        }
    }

    /**
     * Same steps as refreshAccounts, with disconnectVKontakte as the request.
     */
    fun deleteAccounts(): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>()
        result.value = Resource.loading(Unit)

        val d = connectionsFunctions.disconnectVKontakte()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ this.publishDeleteSuccess(result) }, DeleteErrorHandler(result))
        addDisposable(d)

        return result
    }

    /**
     * The access token goes to connectFacebook unchanged, and an empty string is not rejected
     * here.
     */
    fun linkFacebook(facebookAccessToken: String): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>()
        result.value = Resource.loading(Unit)

        val d = connectionsFunctions.connectFacebook(facebookAccessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ this.publishFacebookLinkSuccess(result)}, LinkFacebookErrorHandler(result))
        addDisposable(d)

        return result
    }

    /**
     * Error consumer for linkFacebook. It is only reached after the loading value set in
     * linkFacebook.
     */
    private class LinkFacebookErrorHandler(private val result: MutableLiveData<Resource<Unit>>) : Consumer<Any> {
        private fun emitError(e: Throwable?) {
            this.result.value = Resource.error(e!!, Unit)
        }

        override fun accept(e: Any) {
            emitError(e as Throwable?)
        }
    }

    private fun publishFacebookLinkSuccess(result: MutableLiveData<Resource<Unit>>) {
        result.value = Resource.success(Unit)
    }

    /**
     * The token goes unchanged to connectGoogle, and the outcome is reported through the same
     * loading, then success or error sequence.
     */
    fun linkToken(token: String): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>()
        result.value = Resource.loading(Unit)

        val d  = connectionsFunctions.connectGoogle(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ this.publishTokenLinkSuccess(result) }, LinkTokenErrorHandler(result))
        addDisposable(d)

        return result
    }

    private fun publishTokenLinkSuccess(result: MutableLiveData<Resource<Unit>>) {
        result.value = Resource.success(Unit)
    }

    private class LinkTokenErrorHandler(private val result: MutableLiveData<Resource<Unit>>) : Consumer<Any> {
        private fun emitError(e: Throwable?) {
            this.result.value = Resource.error(e!!, Unit)
        }

        override fun accept(e: Any) {
            emitError(e as Throwable?)
        }
    }


    /**
     * The token goes unchanged to connectSnapchat, even though the method is named for unlinking.
     */
    fun unlinkToken(token: String): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>()
        result.value = Resource.loading(Unit)

        val d  = connectionsFunctions.connectSnapchat(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ this.publishTokenUnlinkSuccess(result) }, UnlinkTokenErrorHandler(result))
        addDisposable(d)

        return result
    }

    private fun publishTokenUnlinkSuccess(result: MutableLiveData<Resource<Unit>>) {
        result.value = Resource.success(Unit)
    }

    private class UnlinkTokenErrorHandler(private val result: MutableLiveData<Resource<Unit>>) : Consumer<Any> {
        private fun emitError(e: Throwable?) {
            this.result.value = Resource.error(e!!, Unit)
        }

        override fun accept(e: Any) {
            emitError(e as Throwable?)
        }
    }

    /**
     * Both values go to connectTwitter in the order token, then secret, so swapping the arguments
     * changes what is sent.
     */
    fun linkWithSecret(token: String, secret: String): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>()
        result.value = Resource.loading(Unit)

        val d = connectionsFunctions.connectTwitter(token, secret)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ this.publishSecretLinkSuccess(result) }, LinkSecretErrorHandler(result))
        addDisposable(d)

        return result
    }

    private fun publishSecretLinkSuccess(result: MutableLiveData<Resource<Unit>>) {
        result.value = Resource.success(Unit)
    }

    private class LinkSecretErrorHandler(private val result: MutableLiveData<Resource<Unit>>) : Consumer<Any> {
        private fun emitError(e: Throwable?) {
            this.result.value = Resource.error(e!!, Unit)
        }

        override fun accept(e: Any) {
            emitError(e as Throwable?)
        }
    }

    /**
     * The token goes unchanged to connectVKontakte.
     */
    fun unlinkService(token: String): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>()
        result.value = Resource.loading(Unit)

        val d  = connectionsFunctions.connectVKontakte(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ this.publishUnlinkSuccess(result) }, UnlinkServiceErrorHandler(result))
        addDisposable(d)

        return result
    }

    private fun publishUnlinkSuccess(result: MutableLiveData<Resource<Unit>>) {
        result.value = Resource.success(Unit)
    }

    private class UnlinkServiceErrorHandler(private val result: MutableLiveData<Resource<Unit>>) : Consumer<Any> {
        private fun emitError(e: Throwable?) {
            this.result.value = Resource.error(e!!, Unit)
        }

        override fun accept(e: Any) {
            emitError(e as Throwable?)
        }
    }

    /**
     * Same steps as refreshAccounts, with disconnectFacebook as the request.
     */
    fun syncAccounts(): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>()
        result.value = Resource.loading(Unit)

        val d = connectionsFunctions.disconnectFacebook()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ this.publishSyncSuccess(result) }, SyncErrorHandler(result))
        addDisposable(d)

        return result
    }

    private fun publishSyncSuccess(result: MutableLiveData<Resource<Unit>>) {
        result.value = Resource.success(Unit)
    }

    /**
     * Writes the error into the LiveData returned by syncAccounts. Like every handler here, it
     * runs on the main thread.
     */
    private class SyncErrorHandler(private val result: MutableLiveData<Resource<Unit>>) : Consumer<Any> {
        private fun emitError(e: Throwable?) {
            this.result.value = Resource.error(e!!, Unit)
        }

        override fun accept(e: Any) {
            emitError(e as Throwable?)
        }
    }
}
