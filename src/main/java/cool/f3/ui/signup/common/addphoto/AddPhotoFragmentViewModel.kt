/*
 * Uploads a chosen photo as the profile picture and reports progress through a LiveData of
 * Resource. The photo is uploaded first, then its returned id is set as the profile photo, then
 * everything is synced; a failure at any step ends the chain in ErrorConsumer and skips the rest.
 */
package cool.f3.ui.signup.common.addphoto

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cool.app.F3Functions
import cool.f3.data.api.ApiFunctions
import cool.f3.data.upload.UploadFunctions
import cool.app.vo.Resource
import cool.f3.ui.common.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import javax.inject.Inject

class AddPhotoFragmentViewModel @Inject constructor() : BaseViewModel() {
    @Inject
    internal lateinit var uploadFunctions: UploadFunctions

    @Inject
    internal lateinit var apiFunctions: ApiFunctions

    @Inject
    internal lateinit var f3Functions: F3Functions

    fun uploadProfilePhoto(fileUri: Uri): LiveData<Resource<Boolean>> {
        // The LiveData is returned at once, already holding loading, and later moves to success or
        // error.
        val result = MutableLiveData<Resource<Boolean>>()
        result.value = Resource.loading(false)

        // Only the Uri's path is used, so the Uri must point to a local file path.
        val file = File(fileUri.path)

        val disposable = uploadFunctions.profilePhoto(file)
            .flatMapCompletable { apiFunctions.setProfilePhoto(it.id) }
            .andThen(f3Functions.syncAll())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SuccessAction(result), ErrorConsumer(result))
        // Passed to addDisposable so the subscription is tied to this view model.
        addDisposable(disposable)

        return result
    }
}
