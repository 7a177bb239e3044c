/*
 * Drives the profile completion step. Each action sends one API update, then runs syncAll, and
 * reports loading, then success or error, through a new LiveData for each call. Work is subscribed
 * on the io scheduler and observed on the main thread, so setValue runs on the main thread.
 * observeUser reads the current user's row through the chat DAO.
 */
package cool.f3.ui.signup.common.profile

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cool.app.F3Functions
import cool.f3.data.api.ApiFunctions
import cool.f3.data.upload.UploadFunctions
import cool.f3.ui.common.BaseViewModel
import common.NoValue
import cool.f3.db.F3Database
import cool.app.db.pojo.ProfileWithSpotify as User
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import javax.inject.Named
import com.f2prateek.rx.preferences3.Preference
import cool.app.vo.Resource
import cool.app.utils.StringUtils

class CompleteProfileFragmentViewModel @Inject constructor() : BaseViewModel() {
    @Inject
    lateinit var f3Database: F3Database
    @Inject
    lateinit var apiFunctions: ApiFunctions
    @Inject
    lateinit var f3Functions: F3Functions
    @Inject @Named("userId")
    lateinit var userId: Preference<String>
    @Inject
    lateinit var uploadFunctions: UploadFunctions

    fun updateProfile(name: String, surname: String): LiveData<Resource<NoValue>> {
        val result = MutableLiveData<Resource<NoValue>>()
        result.setValue(Resource.loading(NoValue))

        // The surname is normalized before sending, while the name is sent as given; syncAll
        // starts only after the update completes.
        val disposable = apiFunctions.updateProfile(name, StringUtils.normalize(surname))
                .andThen(f3Functions.syncAll())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        { onProfileUpdated(result) },
                        UpdateProfileErrorConsumer(result)
                )

        addDisposable(disposable)

        return result
    }

    fun fetchProfiles(ids: Array<String>): LiveData<Resource<NoValue>> {
        val result = MutableLiveData<Resource<NoValue>>()
        result.setValue(Resource.loading(NoValue))

        // With no ids there is no network call and no sync, and the returned LiveData already
        // holds success when the caller gets it.
        if (ids.isEmpty()) {
            result.setValue(Resource.success(NoValue))
            return result
        }

        val disposable = apiFunctions.updateProfilePhotos(ids)
                .andThen(f3Functions.syncAll())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        { onProfilesFetched(result) },
                        ProfilesErrorConsumer(result)
                )

        addDisposable(disposable)

        return result
    }

    /**
     * Uploads the cropped photo, then saves the profile's photos as the given ids followed by the new one.
     */
    fun uploadPhoto(fileUri: Uri, ids: Array<String>): LiveData<Resource<NoValue>> {
        val result = MutableLiveData<Resource<NoValue>>()
        result.setValue(Resource.loading(NoValue))

        // The path is forced non-null, so a Uri without a path throws here, before any Rx work
        // starts, and never reaches the error callback.
        val disposable = uploadFunctions.profilePhoto(File(fileUri.path!!))
                .flatMapCompletable { apiFunctions.updateProfilePhotos(ids + it.id) }
                .andThen(f3Functions.syncAll())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ result.setValue(Resource.success(NoValue)) }, { result.setValue(Resource.error(it, NoValue)) })

        addDisposable(disposable)

        return result
    }

    /**
     * The user id is read from the preference once, at call time; a later change to userId does
     * not retarget the returned LiveData.
     */
    fun observeUser(): LiveData<User> = f3Database.chatDao().getChatDetailsLive(userId.get())

    private companion object {
        private fun onProfilesFetched(result: MutableLiveData<Resource<NoValue>>) {
            result.setValue(Resource.success(NoValue))
        }

        private fun onProfileUpdated(result: MutableLiveData<Resource<NoValue>>) {
            result.setValue(Resource.success(NoValue))
        }
    }
}
