/*
 * Saves edited first and last names. The server patch runs first, then the cached profile row is
 * updated, and the outcome is reported through the LiveData that patchMeProfile returns. The
 * dependencies come in through field injection, so they must be set before the method is called.
 * Each call creates its own LiveData and subscription.
 */
package cool.f3.ui.profile.edit.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.f2prateek.rx.preferences3.Preference

import cool.f3.data.api.ApiFunctions
import cool.f3.db.F3Database
import cool.f3.domain.result.ProfileEditResult
import cool.app.vo.Resource
import cool.f3.ui.common.BaseViewModel

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Named

class ProfileFieldEditViewModel @Inject constructor() : BaseViewModel() {
    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var f3Database: F3Database

    @Inject @Named("userId")
    lateinit var userId: Preference<String>

    fun patchMeProfile(firstName: String? = null, lastName: String? = null): LiveData<Resource<ProfileEditResult>> {
        val liveData = MutableLiveData<Resource<ProfileEditResult>>()
        // This uses setValue, so the call must happen on the main thread. Observers see loading
        // before any network work starts.
        liveData.value = Resource.loading(ProfileEditResult)

        // The local update in andThen only runs after the patch completes. A failed patch skips it
        // and goes to SaveErrorConsumer.
        val disposable = apiFunctions.patchMeProfile(firstName = firstName, lastName = lastName)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .andThen(Completable.fromAction {
                // Mirror the patched fields into the locally stored user, keeping values that were not sent
                // (the basic profile row, which holds the names)
                val profileDao = f3Database.profileDao()
                val user = profileDao.findProfile(userId.get())
                // If no row exists for the stored user id, nothing is written and the call still
                // reports success.
                user?.let {
                    // Example: a firstName of Ann with a null lastName replaces only the first
                    // name and keeps the stored last name.
                    profileDao.updateProfile(user.copy(firstName = firstName ?: user.firstName, lastName = lastName ?: user.lastName))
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
