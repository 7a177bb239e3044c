/*
 * Sends the entered text to the server through ApiFunctions.updateUserShareTopic and reports the
 * request's progress as a LiveData Resource that moves from loading to success or error.
 */
package cool.f3.ui.profile.share

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cool.f3.data.api.ApiFunctions
import cool.app.vo.Resource
import cool.f3.api.rest.model.v1.UserShareTopic
import cool.f3.ui.common.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class EditUserShareTopicFragmentViewModel @Inject constructor(): BaseViewModel() {
    @Inject
    lateinit var apiFunctions: ApiFunctions

    /**
     * Each call creates a new LiveData, so observers of an earlier call never see this request's
     * result; the subscription is handed to addDisposable.
     */
    fun searchTopics(text: String): LiveData<Resource<UserShareTopic>> {
        val data = MutableLiveData<Resource<UserShareTopic>>()
        data.value = Resource.loading(null)

        // The request runs on the IO scheduler and its callbacks run on the main thread, which is
        // where LiveData setValue must be called.
        val disposable = apiFunctions.updateUserShareTopic(text)
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread())
            .subscribe({
                data.value = Resource.success(it)
            }, {
                data.value = Resource.error(it, null)
            })
        addDisposable(disposable)

        return data
    }
}
