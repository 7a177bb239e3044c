/*
 * Backs the profile screen for one user id, with actions to block, unblock, record a visit,
 * unmatch and hide that user, plus profile and highlight LiveData taken straight from the
 * repositories. Each network chain runs on the io scheduler. Blocking, unblocking, visit recording
 * and removeUser register their subscriptions through addDisposable, so the base class can dispose
 * of them. Most actions only log failures, while removeUser reports loading, success or error
 * through the LiveData it returns.
 */
package cool.f3.ui.profile.profile

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cool.f3.data.api.ApiFunctions
import cool.data.bff.BffFunctions
import cool.f3.data.profile.ProfileFunctions
import cool.app.db.pojo.AnswerHighlight
import cool.app.db.pojo.ProfileWithFeedItem
import cool.f3.repo.HighlightsRepo
import cool.f3.repo.ProfilesRepo
import cool.f3.utils.rx.ErrorLogger
import cool.f3.utils.rx.NoOpAction
import cool.app.vo.Resource
import cool.f3.ui.profile.common.ProfileViewModel
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class ProfileFragmentViewModel @Inject constructor() : ProfileViewModel() {

    @Inject
    lateinit var apiFunction: ApiFunctions
    @Inject
    lateinit var bffFunctions: BffFunctions
    @Inject
    lateinit var highlightsRepo: HighlightsRepo
    @Inject
    lateinit var profileFunctions: ProfileFunctions
    @Inject
    lateinit var profilesRepo: ProfilesRepo

    private fun notifyBff(model: ProfileFragmentViewModel, userId: String) {
        model.bffFunctions.removeBffProfile(userId)
    }

    /**
     * Uses postValue because it runs on the io thread, where setValue would throw.
     */
    private fun postSuccess(result: MutableLiveData<Resource<Unit>>) {
        result.postValue(Resource.success(Unit))
    }

    /**
     * Turns any failure in the removeUser chain, including one thrown by notifyBff, into an error
     * Resource posted from the background thread.
     */
    private class ErrorConsumer(private val result: MutableLiveData<Resource<Unit>>) : Consumer<Throwable> {

        private fun postError(e: Throwable) {
            result.postValue(Resource.error(e, Unit))
        }

        override fun accept(e: Throwable) = postError(e)

    }

    /**
     * Called from doOnComplete in removeProfile, so the row is deleted on the io thread and only
     * after hideBffUser succeeds.
     */
    private fun clearUserData(model: ProfileFragmentViewModel, userId: String) {
        model.f3Database.userDao().deleteUser(userId)
    }

    private fun noOp() {}

    fun blockUser(userId: String) {
        val disposable = apiFunction.blockUser(userId)
            .subscribeOn(Schedulers.io())
            .subscribe(
                NoOpAction(),
                ErrorLogger
            )

        addDisposable(disposable)
    }

    fun unblockUser(userId: String) {
        val disposable = apiFunction.unblockUser(userId)
            .subscribeOn(Schedulers.io())
            .subscribe(
                NoOpAction(),
                ErrorLogger
            )

        addDisposable(disposable)
    }

    /**
     * recordUserSeen(userId) is called while the chain is built, but its Completable is subscribed
     * only after addToSearchHistory completes; if that fails, it never runs and ErrorLogger gets
     * the error.
     */
    fun updateBlockState(userId: String, shouldNotifyBff: Boolean) {
        val disposable = apiFunction.addToSearchHistory(userId)
            .andThen(
                if (shouldNotifyBff) profileFunctions.recordUserSeen(userId) else Completable.complete()
            )
            .subscribeOn(Schedulers.io())
            .subscribe(
                NoOpAction(),
                ErrorLogger
            )

        addDisposable(disposable)
    }

    fun removeUser(userId: String): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>()
        // setValue needs the main thread, so removeUser must be called there; observers see
        // loading before the request starts.
        result.setValue(Resource.loading(Unit))

        val model = this
        // If unmatch errors, notifyBff is skipped and ErrorConsumer posts the error instead of
        // success.
        val disposable = apiFunction.unmatch(userId)
            .andThen(
                Completable.fromAction {
                    notifyBff(model, userId)
                }
            )
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    model.postSuccess(result)
                },
                ErrorConsumer(result)
            )

        // If the view model is cleared first, the chain stops and result keeps its last value,
        // such as loading.
        addDisposable(disposable)
        return result
    }

    fun getHighlights(userId: String): LiveData<Resource<List<AnswerHighlight>>> {
        return highlightsRepo.loadHighlights(userId)
    }

    fun getProfile(userId: String): LiveData<Resource<ProfileWithFeedItem>> {
        return profilesRepo.loadProfile(userId)
    }

    // Fire-and-forget: the subscription is not tracked
    @SuppressLint("CheckResult")
    fun removeProfile(userId: String) {
        val model = this
        // If hideBffUser fails, the local user data is kept and the error is only logged.
        apiFunctions.hideBffUser(userId)
            .doOnComplete {
                clearUserData(model, userId)
            }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { model.noOp() },
                ErrorLogger
            )
    }

}
