/*
 * Exposes the profile with Spotify data for the stored userId as LiveData, alongside the photo
 * handling inherited from ProfilePhotosViewModel.
 */
package cool.f3.ui.profile.me.complete

import androidx.lifecycle.LiveData

import com.f2prateek.rx.preferences3.Preference

import cool.f3.db.F3Database
import cool.app.db.pojo.ProfileWithSpotify
import cool.f3.ui.common.profile.ProfilePhotosViewModel

import javax.inject.Inject
import javax.inject.Named

class CompleteYourProfileFragmentViewModel @Inject constructor() : ProfilePhotosViewModel() {

    @Inject
    lateinit var f3Database: F3Database

    @Inject @Named("userId")
    lateinit var userId: Preference<String>

    /**
     * Each read of this property calls the DAO again with the user id stored at that moment.
     */
    val profileLiveData: LiveData<ProfileWithSpotify>
        get() = f3Database.chatDao().getChatDetailsLive(userId.get())
}
