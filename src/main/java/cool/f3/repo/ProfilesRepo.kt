/*
 * Loads a profile as LiveData from the local database and refreshes it from the server through
 * network-bound resources. Both methods call the own-profile endpoint when userId matches the
 * stored current user id and the per-user endpoint otherwise. loadProfileDetails stores only the
 * profile, while loadProfile also writes or clears that user's feed item.
 */
package cool.f3.repo

import android.content.res.Resources
import androidx.lifecycle.LiveData
import com.f2prateek.rx.preferences3.Preference
import cool.app.db.pojo.FullProfile
import cool.app.db.pojo.ProfileWithFeedItem
import cool.app.vo.Resource
import cool.f3.api.rest.model.v1.Profile
import cool.f3.data.api.ApiFunctions
import cool.f3.data.feed.FeedFunctions
import cool.f3.data.profile.ProfileFunctions
import cool.f3.db.F3Database
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class ProfilesRepo @Inject constructor() {

  @Inject
  lateinit var apiFunctions: ApiFunctions

  @Inject
  lateinit var profileFunctions: ProfileFunctions

  @Inject
  lateinit var f3Database: F3Database

  @Inject
  @Named("userId") lateinit var currentUserId: Preference<String>

  @Inject
  lateinit var feedFunctions: FeedFunctions

  @Inject
  lateinit var resources: Resources

  fun loadProfileDetails(userId: String, refresh: Boolean = true): LiveData<Resource<FullProfile>> {
    val data = object : NetworkBoundResource<FullProfile, Profile>() {

      override fun createCall(): Single<Profile> {
        // Compares userId with the stored current user id, so a user who views their own profile
        // gets the own-profile call.
        return if (currentUserId.get() == userId) {
          apiFunctions.getMyProfile()
        } else {
          apiFunctions.getProfile(userId)
        }
      }

      // With refresh false, the network is called only when no cached row exists; with the default
      // true, every load fetches.
      override fun shouldFetch(profile: FullProfile?): Boolean {
        return profile == null || refresh
      }

      override fun loadFromDb(): LiveData<FullProfile> {
        return f3Database.chatDao().getChatLive(userId)
      }

      override fun saveCallResult(data: Profile) {
        profileFunctions.saveProfile(data)
      }
    }
    return data.result
  }

  fun loadProfile(userId: String, refresh: Boolean = true): LiveData<Resource<ProfileWithFeedItem>> {
    val data = object : NetworkBoundResource<ProfileWithFeedItem, Profile>() {

      override fun createCall(): Single<Profile> {
        return if (currentUserId.get() == userId) {
          apiFunctions.getMyProfile()
        } else {
          apiFunctions.getProfile(userId)
        }
      }

      override fun shouldFetch(profile: ProfileWithFeedItem?): Boolean {
        return profile == null || refresh
      }

      override fun loadFromDb(): LiveData<ProfileWithFeedItem> {
        return f3Database.chatDao().getChatFeedItemLive(userId)
      }

      override fun saveCallResult(data: Profile) {
        // The profile and feed changes are written in one transaction, so the profile and its feed
        // item change together.
        f3Database.runInTransaction {
          profileFunctions.saveProfile(data)
          val feedItem = data.feedItem
          if (feedItem !== null) {
            feedFunctions.saveFeedItem(feedItem)
          } else {
            feedFunctions.clearFeed(data.userId)
          }
        }
      }
    }
    return data.result
  }

}
