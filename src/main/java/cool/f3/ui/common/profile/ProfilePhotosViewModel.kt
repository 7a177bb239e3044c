/*
 * Handles the network side of editing profile photos: marking the photo-removed alert seen,
 * sending a photo id list, and uploading a photo then appending its id. Only uploadPhotos reports
 * back, through LiveData going from loading to success or error; the other calls run on the io
 * scheduler and only log failures.
 */
package cool.f3.ui.common.profile

import android.annotation.SuppressLint
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cool.app.F3Functions
import cool.f3.api.rest.model.v1.Alerts
import cool.f3.data.api.ApiFunctions
import cool.f3.data.upload.UploadFunctions
import cool.f3.data.user.alerts.AlertsFunctions
import cool.f3.ui.common.BaseViewModel
import cool.f3.utils.rx.ErrorLogger
import cool.f3.utils.rx.NoOpAction
import cool.app.vo.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import javax.inject.Named
import io.reactivex.rxjava3.functions.Predicate

open class ProfilePhotosViewModel : BaseViewModel() {

    @Inject lateinit var uploadFunctions: UploadFunctions
    @Inject lateinit var apiFunctions: ApiFunctions
    @Inject lateinit var f3Functions: F3Functions
    @Inject @Named("authToken") lateinit var authToken: com.f2prateek.rx.preferences3.Preference<String>
    @Inject @Named("alertStateProfilePhotoRemoved") lateinit var alertStateProfilePhotoRemoved: com.f2prateek.rx.preferences3.Preference<String>
    @Inject lateinit var alertsFunctions: AlertsFunctions

    /**
     * The update is sent on every call; the stored state is read once, at call time, and only
     * decides whether syncAlerts runs.
     */
    fun markAlertsSeen() {
        // Alerts are only synced when the stored state was still "unseen"
        apiFunctions.updateProfilePhotoRemovedAlert("seen")
            .filter(UnseenFilter(alertStateProfilePhotoRemoved.get()))
            .flatMapCompletable { alertsFunctions.syncAlerts(it) }
            .subscribeOn(Schedulers.io())
            .subscribe(NoOpAction(), ErrorLogger)
    }

    @SuppressLint("CheckResult")
    fun deletePhotos(ids: Array<String>) {
        // Uses the current token, or an empty string if none is emitted, and skips the request
        // when it is empty.
        authToken.asObservable()
            .first("")
            .filter(NonEmptyFilter)
            .flatMapCompletable {
                apiFunctions.updateProfilePhotos(ids)
            }
            .compose(f3Functions.withRetry())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({}, ErrorLogger)
    }

    fun uploadPhotos(fileUri: Uri, ids: Array<String>)
        : LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>()
        // Uses setValue, so this method must be called on the main thread.
        result.setValue(Resource.loading(Unit))

        val disposable = uploadFunctions.profilePhoto(File(fileUri.path)).flatMapCompletable {
            // The new photo's id goes last, for example [a, b] with new id c becomes [a, b, c].
            apiFunctions.updateProfilePhotos(ids + it.id)
        }
            .compose(f3Functions.withRetry())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result.setValue(Resource.success(Unit)) },
                ErrorObserver(
                    result
                )
            )
        addDisposable(disposable)
        return result
    }

    object NonEmptyFilter: Predicate<String> {
        override fun test(`it`: String): Boolean {
            return it.isNotEmpty()
        }
    }

    class ErrorObserver(private val result: MutableLiveData<Resource<Unit>>) : io.reactivex.rxjava3.functions.Consumer<Throwable> {
        override fun accept(`it`: Throwable) {
            result.setValue(Resource.error(`it`, Unit))
        }
    }

    class UnseenFilter(val alertState: String) : Predicate<Alerts> {
        /**
         * The Alerts value is ignored; the result depends only on the state captured at
         * construction.
         */
        override fun test(t: Alerts): Boolean {
            return alertState == "unseen"
        }
    }
}
