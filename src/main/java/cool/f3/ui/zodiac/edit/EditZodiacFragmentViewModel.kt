/*
 * Updates the user's zodiac sign and the alert state linked to it, and exposes the list of signs
 * from the local database. setZodiacSign and markZodiacAlertsSeen each return a new LiveData that
 * starts as loading and then becomes success or error. Failures go to ZodiacErrorConsumer or
 * AlertStateErrorConsumer, and each subscription is handed to addDisposable.
 */
package cool.f3.ui.zodiac.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cool.app.F3Functions
import cool.f3.data.api.ApiFunctions
import cool.f3.data.user.alerts.AlertsFunctions
import cool.f3.db.F3Database
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import com.f2prateek.rx.preferences3.Preference
import cool.app.vo.Resource
import cool.f3.ui.common.BaseViewModel
import cool.f3.api.rest.model.v1.ZodiacSign
import javax.inject.Inject
import javax.inject.Named

class EditZodiacFragmentViewModel @Inject constructor() : BaseViewModel() {
    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var f3Functions: F3Functions

    @Inject
    lateinit var f3Database: F3Database

    @Inject @Named("alertStateSetZodiacSign")
    lateinit var alertStateSetZodiacSign: Preference<String>

    @Inject
    lateinit var alertsFunctions: AlertsFunctions

    fun markZodiacAlertsSeen(): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>()
        // postValue keeps only the latest pending value. In the else branch, when this is called
        // on the main thread, the loading value is replaced by success before dispatch, so
        // observers only see success.
        result.postValue(Resource.loading(Unit))

        // the alert state is only updated while it is still "unseen"
        if (alertStateSetZodiacSign.get() == "unseen") {
            // Fetches alerts with the "seen" argument and stores them through saveAlerts. There is
            // no observeOn, so both callbacks run on the io scheduler, which is why they use
            // postValue.
            val disposable = apiFunctions.getAlerts("seen")
                    .flatMapCompletable { alertsFunctions.saveAlerts(it) }
                    .subscribeOn(Schedulers.io())
                    .subscribe({ notifyAlertsSeen(result) }, AlertStateErrorConsumer(result))
            addDisposable(disposable)
        } else {
            result.postValue(Resource.success(Unit))
        }

        return result
    }

    fun setZodiacSign(zodiac: String): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>()
        // Assigning value directly means this method must be called on the main thread.
        result.value = Resource.loading(Unit)
        // The sync with true starts only after the sign update completes. An error in either step
        // skips notifyZodiacSignUpdated and goes to ZodiacErrorConsumer.
        val disposable = apiFunctions.updateZodiacSign(zodiac)
                .andThen(f3Functions.syncAll(true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { notifyZodiacSignUpdated(result) },
                        ZodiacErrorConsumer(result))
        addDisposable(disposable)
        return result
    }

    private fun notifyAlertsSeen(result: MutableLiveData<Resource<Unit>>) {
        result.postValue(Resource.success(Unit))
    }

    private fun notifyZodiacSignUpdated(result: MutableLiveData<Resource<Unit>>) {
        result.postValue(Resource.success(Unit))
    }

    val zodiacSigns: LiveData<List<ZodiacSign>>
        get() = f3Database.zodiacSignDao().allLive
}
