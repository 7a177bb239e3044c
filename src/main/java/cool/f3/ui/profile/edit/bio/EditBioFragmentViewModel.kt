/*
 * updateBio returns a LiveData that first holds loading. It trims the bio and sends it to the
 * server. After the server accepts it, it copies the same bio into the current user's locally
 * stored chat record. Success or error is then posted back. All of this work runs on the io
 * scheduler, and the subscription is registered with the base view model through addDisposable.
 */
package cool.f3.ui.profile.edit.bio

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.f2prateek.rx.preferences3.Preference
import cool.f3.data.api.ApiFunctions
import cool.f3.db.F3Database
import cool.f3.ui.common.BaseViewModel
import cool.app.vo.Resource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named

class EditBioFragmentViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var f3Database: F3Database

    @Inject @Named("userId")
    lateinit var userId: Preference<String>

    fun updateBio(bio: String?): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>()
        // The value is set directly, not posted, so observers see loading first. This means
        // updateBio must be called on the main thread.
        result.value = Resource.loading(Unit)

        // "  hi  " becomes "hi", and null stays null.
        val cleanBio = bio?.trim()

        val d = apiFunctions.updateProfile(bio = cleanBio)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                // Mirror the new bio into the locally stored profile
                .andThen(Completable.fromAction {
                    val chatDao = f3Database.chatDao()
                    val chat = chatDao.findChat(userId.get())
                    // If no chat row exists for the user id, the local write is skipped but
                    // success is still reported.
                    if (chat != null) {
                        chatDao.insertChatRecord(chat.copy(bio = cleanBio).toEntity())
                    }
                })
                .subscribe({
                    // postValue is required because this runs on an io thread.
                    result.postValue(Resource.success(Unit))
                }, {
                    result.postValue(Resource.error(throwable = it, data = Unit))
                })

        addDisposable(d)
        return result
    }
}
