/*
 * Implements the share-profile ViewModel using injected API, share, database and application
 * objects. Network and file work runs on the IO scheduler, and results are handled on the main
 * thread. Each call returns a new LiveData that starts in the loading state. Each subscription is
 * handed to addDisposable.
 */
package cool.f3.ui.profile.share

import android.annotation.SuppressLint
import android.media.MediaScannerConnection
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cool.app.F3App
import cool.f3.data.api.ApiFunctions
import cool.f3.data.share.ShareFunctions
import cool.f3.db.F3Database
import cool.app.db.entities.UserShareTopicTheme
import cool.app.utils.distinctUntilChanged
import cool.app.vo.Resource
import cool.app.vo.ResourceStatus
import cool.f3.api.rest.model.v1.UserShareTopic
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class ShareProfileFragmentViewModel @Inject constructor() : ShareProfileBaseViewModel() {

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var shareFunctions: ShareFunctions

    @Inject
    @SuppressLint("StaticFieldLeak")
    lateinit var application: F3App

    @Inject
    lateinit var f3Database: F3Database

    /**
     * Posts a SUCCESS state that carries neither a topic nor an error.
     */
    private fun postCompletion(result: MutableLiveData<Resource<UserShareTopic>>) {
        result.postValue(Resource(ResourceStatus.SUCCESS, null, null))
    }

    /**
     * A received topic is posted as success, and an error is posted as error with null data.
     * Completion goes through postCompletion, so observers can receive a success whose data is
     * null.
     */
    override fun fetchUserShareTopic(): LiveData<Resource<UserShareTopic>> {
        val result = MutableLiveData<Resource<UserShareTopic>>()
        result.value = Resource.loading(null)

        val fetchDisposable = apiFunctions.getUserShareTopic()
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread())
            .subscribe({
                result.postValue(Resource.success(it))
            }, {
                result.postValue(
                    Resource.error(it, null)
                )
            }, {
                postCompletion(result)
            })
        addDisposable(fetchDisposable)

        return result
    }

    /**
     * Exposes the DAO's live list after passing it through the project's distinctUntilChanged
     * extension.
     */
    override fun getShareTopics(): LiveData<List<UserShareTopicTheme>> =
        f3Database
            .chatDao()
            .getAllChatMembersLive()
            .distinctUntilChanged()

    override fun shareProfileImage(
        imagePath: String?,
        title: String?,
        theme: UserShareTopicTheme?
    ): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>()
        // Loading, success and error all carry Unit as data, so observers never see null data in
        // this stream.
        result.value = Resource.loading(Unit)

        // The file that createQrCodeFile emits is scanned with MediaScannerConnection so that
        // gallery apps can list it. Success is reported only after the scan request has been
        // issued.
        val disposable = shareFunctions.createQrCodeFile(imagePath, title, theme)
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread())
            .subscribe({
                // for show in Fotos or Gallery
                MediaScannerConnection.scanFile(application, arrayOf(it.absolutePath), null, null)

                // result
                result.value = Resource.success(Unit)
            }, {
                // A failure to create the file is reported with the throwable, and no media scan
                // is attempted.
                result.value = Resource.error(it, Unit)
            })
        addDisposable(disposable)

        // The result is returned while still loading. It is updated later from the subscription
        // callbacks.
        return result
    }

}
