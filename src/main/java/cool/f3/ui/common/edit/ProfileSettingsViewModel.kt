/*
 * Backs a profile settings screen with injected boolean preferences, the database and the stored
 * user id. getCurrentUserLive wraps the database's live profile row for that user id in a
 * mediator, which stopObserving can later detach. setSpotifyAutoplay sends a change to the server
 * only when a non-empty auth token is present, and writes the local preference only after that
 * call completes. updateUnit reports loading, then success or error, through a new LiveData while
 * the profile update and a full sync run in sequence.
 */
package cool.f3.ui.common.edit

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.f2prateek.rx.preferences3.Preference
import cool.f3.db.F3Database
import cool.app.db.pojo.ProfileWithSpotify
import cool.f3.ui.common.profile.ProfilePhotosViewModel
import cool.f3.utils.rx.ErrorLogger
import cool.app.vo.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

open class ProfileSettingsViewModel : ProfilePhotosViewModel() {

    @Inject
    lateinit var f3Database: F3Database

    @Inject @Named("settingsHideMeFromNearby")
    lateinit var settingsHideMeFromNearby: Preference<Boolean>

    @Inject @Named("settingsHideMyCity")
    lateinit var settingsHideMyCity: Preference<Boolean>

    @Inject @Named("settingsAllowMediaQuestions")
    lateinit var settingsAllowMediaQuestions: Preference<Boolean>

    @Inject @Named("settingsAllowAnonymousQuestions")
    lateinit var settingsAllowAnonymousQuestions: Preference<Boolean>

    @Inject @Named("settingsOnlyDirectQuestionsInPersonalInbox")
    lateinit var settingsOnlyDirectQuestionsInPersonalInbox: Preference<Boolean>

    @Inject @Named("settingsPrivateAccount")
    lateinit var settingsPrivateAccount: Preference<Boolean>

    @Inject @Named("settingsHideVkontakteConnection")
    lateinit var settingsHideVkontakteConnection: Preference<Boolean>

    @Inject @Named("settingsSpotifyAutoplay")
    lateinit var settingsSpotifyAutoplay: Preference<Boolean>

    @Inject @Named("settingsHideMeFromBffGame")
    lateinit var settingsHideMeFromBffGame: Preference<Boolean>

    @Inject @Named("userId")
    lateinit var userId: Preference<String>

    /**
     * The profile LiveData last handed out and the database LiveData it forwards; stopObserving
     * detaches the two, so a stopped screen gets no more profile updates.
     */
    private var currentUserLive: MediatorLiveData<ProfileWithSpotify>? = null
    private var currentUserSource: LiveData<ProfileWithSpotify>? = null

    /**
     * Each call builds a new mediator over a new database query and replaces the stored pair, so
     * stopObserving only detaches the latest one and LiveData returned earlier keeps forwarding.
     */
    fun getCurrentUserLive(): LiveData<ProfileWithSpotify> {
        val source = f3Database.chatDao().getChatDetailsLive(userId.get())
        val live = MediatorLiveData<ProfileWithSpotify>()
        // live::setValue passes each profile emission through unchanged.
        live.addSource(source, live::setValue)
        currentUserLive = live
        currentUserSource = source
        return live
    }

    fun stopObserving() {
        // Does nothing if getCurrentUserLive was never called; the detached mediator keeps its
        // last value.
        currentUserSource?.let { currentUserLive?.removeSource(it) }
    }

    @SuppressLint("CheckResult")
    fun setSpotifyAutoplay(value: Boolean) {
        // Skips the network call when the stored value already matches.
        if (settingsSpotifyAutoplay.get() == value) {
            return
        }

        // first("") takes only the token's current value and ends the stream; NonEmptyPredicate
        // drops an empty token, so with no token no request is made and the preference stays
        // unchanged.
        authToken.asObservable()
                .first("")
                .filter(NonEmptyPredicate)
                .flatMapCompletable(Function<String, CompletableSource> {
                    // The preference is written only after the server call completes; on failure
                    // ErrorLogger receives the error and the local value is left as it was.
                    apiFunctions.profile(spotifyAutoplay = value)
                            .andThen(Completable.fromAction { settingsSpotifyAutoplay.set(value) })
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(::doNothing, ErrorLogger)
    }

    /**
     * The result completes only after both the profile update and syncAll finish, and the first
     * error from either ends it; the subscription goes through addDisposable.
     */
    fun updateUnit(unit: String): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>()
        // setValue must run on the main thread, so updateUnit has to be called from there; later
        // updates arrive there through observeOn.
        result.setValue(Resource.loading(Unit))

        val disposable = apiFunctions.profile(unitId = unit)
                .andThen(f3Functions.syncAll())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ postUnitSuccess(result) }, ErrorResultConsumer(result))
        addDisposable(disposable)

        return result
    }

    private fun postUnitSuccess(result: MutableLiveData<Resource<Unit>>) {
        result.setValue(Resource.success(Unit))
    }

    /**
     * Puts the error, with a Unit payload, into the caller's LiveData on the main thread.
     */
    private class ErrorResultConsumer(
        private val result: MutableLiveData<Resource<Unit>>
    ) : Consumer<Throwable> {

        override fun accept(it: Throwable) {
            result.setValue(Resource.error(it, Unit))
        }
    }

    private object NonEmptyPredicate : Predicate<String> {
        override fun test(it: String): Boolean = isNonEmpty(it)

        private fun isNonEmpty(it: String) = it.isNotEmpty()
    }

    /**
     * Success callback for setSpotifyAutoplay, which needs no result.
     */
    private fun doNothing() {
        // Do nothing
    }
}
