package cool.f3.ui.profile.edit.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.f2prateek.rx.preferences2.Preference

import cool.f3.data.api.ApiFunctions
import cool.f3.db.F3Database
import cool.f3.domain.result.ProfileEditResult
import cool.app.vo.Resource
import cool.f3.ui.common.BaseViewModel

import io.reactivex.Completable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class ProfileFieldEditViewModel @Inject constructor() : BaseViewModel() {
    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var f3Database: F3Database

    @Inject
    lateinit var userId: Preference<String>

    /**
     * Returns a new LiveData per call; a null name is not sent and keeps the stored value locally.
     */
    fun patchMeProfile(firstName: String? = null, lastName: String? = null): LiveData<Resource<ProfileEditResult>> {
        val liveData = MutableLiveData<Resource<ProfileEditResult>>()
        // setValue, not postValue, so loading is set before returning; this needs the main thread.
        liveData.value = Resource.loading(ProfileEditResult)

        val disposable = apiFunctions.patchMeProfile(firstName = firstName, lastName = lastName)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .andThen(Completable.fromAction {
                // Mirror the patched fields into the locally stored user, keeping values that were not sent
                val userDao = f3Database.userDao()
                val user = userDao.getUserById(userId.get())
                // With no stored user, nothing is updated and the result is still success.
                user?.let {
                    userDao.update(user.copy(firstName = firstName ?: user.firstName, lastName = lastName ?: user.lastName))
                }
            })
            .subscribe(SaveSuccessAction(liveData), SaveErrorConsumer(liveData))
        addDisposable(disposable)
        return liveData
    }

    // Runs on a background scheduler, hence postValue
    private class SaveSuccessAction(private val liveData: MutableLiveData<Resource<ProfileEditResult>>) : Action {
        override fun run() {
            liveData.postValue(Resource.success(ProfileEditResult))
        }
    }

    // Runs on a background scheduler, hence postValue
    private class SaveErrorConsumer(private val liveData: MutableLiveData<Resource<ProfileEditResult>>) : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            liveData.postValue(Resource.error(e, ProfileEditResult))
        }
    }
}
