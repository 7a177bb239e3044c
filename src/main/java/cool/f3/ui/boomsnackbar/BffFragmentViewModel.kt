/*
 * Exposes the BFF screen's server and database actions as LiveData for a fragment to observe. Each
 * public method creates a fresh MutableLiveData, subscribes one RxJava chain on the io scheduler,
 * and registers the disposable with BaseViewModel through addDisposable. Most methods set
 * Resource.loading first, then success or error. Helpers that run on the main thread write with
 * setValue, while callbacks left on a background thread use postValue.
 */
package cool.f3.ui.boomsnackbar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.f2prateek.rx.preferences3.Preference
import cool.app.F3Functions
import cool.f3.api.rest.model.v1.Alerts
import cool.f3.api.rest.model.v1.BFFAcceptedMeProfilesPage
import cool.f3.data.answers.AnswersFunctions
import cool.f3.data.api.ApiFunctions
import cool.data.bff.BffFunctions
import cool.f3.data.user.alerts.AlertsFunctions
import cool.f3.db.F3Database
import cool.app.db.pojo.BffProfile
import cool.app.db.pojo.Gender
import cool.f3.ui.common.BaseViewModel
import cool.app.utils.distinctUntilChanged
import cool.app.vo.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named

class BffFragmentViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    internal lateinit var apiFunctions: ApiFunctions

    @Inject
    internal lateinit var bffFunctions: BffFunctions

    @Inject
    internal lateinit var f3Database: F3Database

    @Inject
    internal lateinit var f3Functions: F3Functions

    @Inject
    internal lateinit var answersFunctions: AnswersFunctions

    @Inject
    internal lateinit var alertsFunctions: AlertsFunctions

    @Inject @Named("settingsHideMeFromBffGame")
    internal lateinit var settingsHideMeFromBffGame: Preference<Boolean>

    @Inject @Named("alertStateSetGender")
    internal lateinit var alertStateSetGender: Preference<String>

    /**
     * Emits the users stored by userDao, and a new list only when it differs from the previous
     * one, so observers are not redrawn for identical reloads.
     */
    fun observeCachedMatches(): LiveData<List<BffProfile>> {
        return f3Database.userDao().getUsersLive().distinctUntilChanged()
    }

    /**
     * Nothing moves this chain off the io thread, so MatchedProfileConsumer must use postValue.
     * Errors are dropped by ErrorIgnorer, so on failure the LiveData never receives a value.
     */
    fun loadMatchedProfileCover(): LiveData<Pair<Int, String>> {
        val result = MutableLiveData<Pair<Int, String>>()
        apiFunctions.getBffAcceptedMe(0, 1)
            .subscribeOn(Schedulers.io())
            .subscribe(MatchedProfileConsumer(result), ErrorIgnorer)
            .also { addDisposable(it) }

        return result
    }

    fun loadBffVisibility(visible: Boolean): LiveData<Resource<Boolean>> {
        val result = MutableLiveData<Resource<Boolean>>()
        // Loading is set with setValue, so this method must be called on the main thread.
        result.value = Resource.loading(null)

        apiFunctions.getBffProfiles()
            .flatMap {
                // Saving runs inside fromCallable so the database write happens on the io
                // scheduler, after the profiles arrive.
                Single.fromCallable {
                    bffFunctions.saveProfiles(it, visible)
                }.map(NonZeroMapper)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(VisibilityConsumer(result), VisibilityErrorConsumer(result))
            .also { addDisposable(it) }

        return result
    }

    fun setAlertGender(gender: Gender): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>()
        result.value = Resource.loading(Unit)

        // UNKNOWN does not send a gender; it only marks the set-gender alert as seen and stores
        // the returned alerts locally.
        val request = when (gender) {
            Gender.UNKNOWN -> {
                apiFunctions.postAlertSetGenderState("seen")
                    .flatMapCompletable(object : Function<Alerts, CompletableSource> {
                        override fun apply(alerts: Alerts): CompletableSource {
                            return alertsFunctions.saveAlerts(alerts)
                        }
                    })
            }

            else -> {
                // Any gender other than MALE, FEMALE or UNKNOWN throws here, synchronously on the
                // caller, before anything is subscribed. The returned LiveData is never handed
                // back in that case.
                val apiRequest = when (gender) {
                    Gender.MALE -> "male"
                    Gender.FEMALE -> "female"
                    else -> {
                        throw IllegalArgumentException()
                    }
                }
                // syncAll only starts after updateGender completes, so a failed update skips the
                // sync and goes to UnitErrorConsumer.
                apiFunctions.updateGender(apiRequest)
                    .andThen(f3Functions.syncAll())
            }
        }

        request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ postUnitSuccess(result) }, UnitErrorConsumer(result))
            .also { addDisposable(it) }

        return result
    }

    fun unhideMeFromBff(): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>()
        result.value = Resource.loading(Unit)

        // observeOn(io) keeps the callbacks off the main thread, which is why finishUnhideMe and
        // UnitErrorPoster use postValue.
        apiFunctions.patchMeSettings(
            hideMeBFFGame = false
        )
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe({ finishUnhideMe(result) }, UnitErrorPoster(result))
            .also { addDisposable(it) }

        return result
    }

    fun setBffGenderVisibility(gender: BffGenderFilter.FilterGender): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>()
        result.value = Resource.loading(Unit)

        // MALE gives (men=true, women=false) and FEMALE gives (false, true). Any other filter
        // value shows both.
        val (showMeMen, showMeWomen) = when (gender) {
            BffGenderFilter.FilterGender.MALE -> Pair(true, false)
            BffGenderFilter.FilterGender.FEMALE -> Pair(false, true)
            else -> Pair(true, true)
        }

        apiFunctions.patchMeSettings(
            showWomen = showMeWomen,
            showMen = showMeMen
        )
            .andThen(f3Functions.syncAll())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ postGenderSuccess(result) }, GenderErrorConsumer(result))
            .also { addDisposable(it) }

        return result
    }

    private fun postUnitSuccess(result: MutableLiveData<Resource<Unit>>) {
        result.value = Resource.success(Unit)
    }

    private fun finishUnhideMe(result: MutableLiveData<Resource<Unit>>) {
        // The local preference is cleared only after the server accepted the change, so a failed
        // request leaves it unchanged.
        settingsHideMeFromBffGame.set(false)
        result.postValue(Resource.success(Unit))
    }

    private fun postGenderSuccess(result: MutableLiveData<Resource<Unit>>) {
        result.value = Resource.success(Unit)
    }

    private class VisibilityConsumer(
        private val result: MutableLiveData<Resource<Boolean>>
    ) : Consumer<Boolean> {

        override fun accept(value: Boolean) {
            result.value = Resource.success(value)

        }
    }

    /**
     * Turns the Int returned by saveProfiles into the visibility flag: 0 gives false, and any
     * other value, for example 3, gives true.
     */
    private object NonZeroMapper : Function<Int, Boolean> {
        override fun apply(value: Int): Boolean {
            return value != 0
        }
    }

    private class MatchedProfileConsumer(
        private val result: MutableLiveData<Pair<Int, String>>
    ) : Consumer<BFFAcceptedMeProfilesPage> {
        /**
         * Posts only when the page has a first item with a non-null blurhash; an empty page posts
         * nothing. The count comes from the page summary, not from the size of data.
         */
        override fun accept(t: BFFAcceptedMeProfilesPage) {
            t.data
                .firstOrNull()
                ?.blurhash
                ?.let {
                    result.postValue(t.summary.totalCount.toInt() to it)
                }
        }

    }

    private object ErrorIgnorer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            // No-op
        }
    }

    private class VisibilityErrorConsumer(
        private val result: MutableLiveData<Resource<Boolean>>
    ) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            // The error carries false as its data, so observers reading the value see the hidden
            // state.
            result.value = Resource.error(t, false)
        }
    }

    private class UnitErrorPoster(
        private val result: MutableLiveData<Resource<Unit>>
    ) : Consumer<Throwable> {

        override fun accept(t: Throwable) {
            result.postValue(Resource.error(t, Unit))

        }
    }

    private class UnitErrorConsumer(
        private val result: MutableLiveData<Resource<Unit>>
    ) : Consumer<Throwable> {

        override fun accept(t: Throwable) {
            result.value = Resource.error(t, Unit)
        }
    }

    private class GenderErrorConsumer(
        private val result: MutableLiveData<Resource<Unit>>
    ) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            result.value = Resource.error(t, Unit)
        }
    }
}
