/*
 * Loads a user's profile for the bff profile screen by pairing a local database query with a
 * network request through NetworkBoundResource. Each fetched profile is written back into several
 * tables. getProfile always requests a refresh, so shouldFetch returns true even when a stored row
 * exists. The save step fills a missing location from the stored row before writing the track,
 * profile, extension, compatibility and interest groups in one transaction. The injected lateinit
 * fields must be set before getProfile is called.
 */
package cool.f3.ui.bff.profile

import androidx.lifecycle.LiveData
import cool.f3.api.rest.model.v1.Profile
import cool.f3.data.api.ApiFunctions
import cool.f3.data.profile.ProfileFunctions
import cool.f3.data.spotify.SpotifyFunctions
import cool.f3.db.F3Database
import cool.app.db.entities.BasicProfileExtension
import cool.app.db.entities.BasicProfileIn
import cool.app.db.entities.SpotifyTrack2
import cool.app.db.entities.ZodiacCompatibility
import cool.app.db.pojo.ProfileWithSpotify as ProfileVo
import cool.f3.repo.NetworkBoundResource
import cool.f3.ui.common.BaseViewModel
import cool.app.vo.Resource
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class BffProfileFragmentViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var f3Database: F3Database

    @Inject
    lateinit var profileFunctions: ProfileFunctions

    @Inject
    lateinit var spotifyFunctions: SpotifyFunctions

    fun getProfile(userId: String): LiveData<Resource<ProfileVo>> {
        return loadProfile(userId, true)
    }

    /**
     * The anonymous object captures forceRefresh. With true, shouldFetch returns true whether or
     * not a row exists; with false, it fetches only when the database has nothing for userId.
     */
    private fun loadProfile(userId: String, forceRefresh: Boolean): LiveData<Resource<ProfileVo>> {
        return object : NetworkBoundResource<ProfileVo, Profile>() {
            override fun saveCallResult(result: Profile) {
                saveProfile(result)
            }

            override fun shouldFetch(data: ProfileVo?) = data == null || forceRefresh

            override fun loadFromDb(): LiveData<ProfileVo> {
                // The row is read through chatDao's getChatDetailsLive, not profileDao, keyed by
                // the same userId passed to the API call.
                return f3Database.chatDao().getChatDetailsLive(userId)
            }

            override fun createCall(): Single<Profile> {
                return apiFunctions.getProfile(userId)
            }
        }.result
    }

    private fun saveProfile(profile: Profile) {
        val userId = profile.userId
        var extension = BasicProfileExtension.fromProfile(profile)

        // The API payload can lack a location, and then the location already stored for this user
        // is kept so a refresh does not erase it. With no stored row or location, the extension is
        // saved with a null location.
        if (extension.location == null) {
            // This read happens before the transaction below starts.
            val userLocation = f3Database.chatDao().findChat(userId)?.location
            if (userLocation != null) {
                extension = extension.copy(location = userLocation)
            }
        }

        // Copied into a val so the transaction lambda captures the final, possibly location-filled
        // extension.
        val finalExt = extension
        // All writes below share one database transaction. The track, compatibility and interest
        // groups are written only when the payload carries them; when absent, nothing is written
        // for them here.
        f3Database.runInTransaction {
            // The track is converted using the image size from spotifyFunctions before insertion.
            profile.spotifyTrack?.also { track ->
                f3Database.chatDao().insertChatItem(
                    SpotifyTrack2.fromRest(
                        track,
                        spotifyFunctions.albumImageSize
                    )
                )
            }

            f3Database.profileDao().insertProfile(BasicProfileIn.Factory.fromProfile(profile))
            f3Database.chatDao().insertChatRecord(finalExt)
            profile.astrologicalCompatibility?.also { ac ->
                f3Database.chatDao().insertChatMessage(ZodiacCompatibility.fromApi(ac))
            }
            profile.interestGroups?.also { interestGroups ->
                profileFunctions.saveInterestGroups(profile.userId, interestGroups)
            }
        }

    }
}
