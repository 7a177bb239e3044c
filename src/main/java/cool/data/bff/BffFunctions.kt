/*
 * Saves and clears the BFF lists in the local F3Database: matched and accepted-me pages,
 * suggestion profiles, and single matched profiles arriving as an Item. Each save method maps
 * server rows to In entities with an ordering value and builds profile extensions through
 * mergeLocations before the transaction. It then writes rows and basic profiles inside
 * runInTransaction, first clearing the table when refresh is true. Clean-up runs either in the
 * background, gated by shouldFetchBff and the open screen name, or on subscribe through
 * observeCleanUp, keyed on lastSeenBffUserId.
 */
package cool.data.bff

import android.annotation.SuppressLint
import app.proto.Item
import cool.app.InMemory
import cool.app.db.entities.BasicProfileExtension
import cool.app.db.entities.BffLikedMeFriendIn
import cool.app.db.entities.BffMatchedFriendIn
import cool.app.db.entities.BffProfileIn
import cool.app.db.entities.CachedProfile
import cool.f3.utils.rx.ErrorLogger
import cool.f3.api.rest.model.v1.BFFAcceptedMeProfilesPage
import cool.f3.api.rest.model.v1.BFFMatchedProfilesPage
import cool.f3.api.rest.model.v1.BasicProfileWithFeedItem
import cool.f3.api.rest.model.v1.Profiles
import cool.f3.data.profile.ProfileFunctions
import cool.f3.db.F3Database
import cool.f3.profile.ProfileProto
import com.f2prateek.rx.preferences3.Preference
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named

class BffFunctions @Inject constructor() {
    @Inject
    lateinit var profileFunctions: ProfileFunctions

    @Inject
    lateinit var f3Database: F3Database

    @Inject @Named("currentlyOpenScreenName")
    lateinit var currentlyOpenScreenName: InMemory<String>

    @Inject @Named("lastSeenBffUserId")
    lateinit var lastSeenBffUserId: Preference<String>

    @Inject @Named("shouldFetchBff")
    lateinit var shouldFetchBff: InMemory<Boolean>

    // Builds profile extensions for the given profiles: stored ones get the new location, missing ones are created
    private fun mergeLocations(imageInputs: Map<String?, BasicProfileWithFeedItem?>): List<BasicProfileExtension> {
        // Capacity is sized to the input, since each non-null key yields at most one entry.
        val existingImages = HashMap<String, BasicProfileExtension>(imageInputs.size)
        // Null keys are left out of the lookup, and only the two location fields of a stored row
        // are replaced, so every other stored field is kept.
        f3Database
            .chatDao()
            .findChatsByIds(imageInputs.keys.filterNotNull())
            .forEach { existingImage ->
                existingImages[existingImage.id] =
                    existingImage.copy(
                        location = imageInputs[existingImage.id]?.location,
                        locationFlag = imageInputs[existingImage.id]?.locationFlag,
                    )
            }

        // Template for ids with no stored row; each copy below replaces the id, so the template's
        // own id never reaches the result.
        val defaultImage = BasicProfileExtension(
            id = "",
            birthday = null,
            bio = null,
            url = null,
            location = null,
            locationFlag = null,
            answerHighlightsCount = 0,
            followingCount = 0,
            followersCount = 0,
            followsYou = false,
            photos = ProfileProto.ProfilePhotosProto.getDefaultInstance(),
            followersLimited = null,
            socialLinks = null,
            connectionVkontakteUserId = null,
            spotifyTrackId = null,
            astrologicalCompatibilityId = null,
            zodiacSign = null
        )
        (imageInputs.keys - existingImages.keys).forEach {
            // A null key is skipped with return@forEach. For example, keys {a, b, null} with only
            // a stored give a (updated), b (from the template), and nothing for null: two entries.
            existingImages.put(
                it ?: return@forEach,
                defaultImage.copy(
                    id = it,
                    location = imageInputs[it]?.location,
                    locationFlag = imageInputs[it]?.locationFlag
                )
            )
        }
        return existingImages.values.toList()
    }

    @SuppressLint("CheckResult")
    fun clearBffsInBackground() {
        // Fire-and-forget on the IO scheduler; failures go to ErrorLogger, and the Disposable is
        // dropped, hence the CheckResult suppression.
        Completable
            .fromAction { f3Database.userDao().clearUsers() }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { },
                ErrorLogger
            )
    }

    /**
     * @return Single<Int>
     * 0 when the BFF profiles were cleared, otherwise the number of BFF profiles counted before the clean-up
     */
    fun observeCleanUp(): Single<Int> {
        // Runs only when subscribed, on the subscriber's scheduler. If the last seen id is still
        // among stored user ids, the whole list is dropped, the preference is deleted and 0 is
        // emitted; otherwise the stored id count is emitted.
        return Single.fromCallable {
            val lastSeenUserId = lastSeenBffUserId.get()
            if (lastSeenUserId.isNotEmpty() && f3Database.userDao().getUserIds().contains(lastSeenUserId)) {
                f3Database.userDao().clearUsers()
                lastSeenBffUserId.delete()
                0
            } else {
                val availableDataCount = f3Database.userDao().getUserIds().size
                f3Database.userDao().countFriends()
                availableDataCount
            }
        }
    }

    fun maybeClearBffs() {
        // The screen names are compared literally. The flag is reset before the clear starts, so
        // further calls do nothing until something sets it true again.
        if (shouldFetchBff.value && !arrayOf("Feed", "BFFProfileFeed").contains(currentlyOpenScreenName.value)) {
            shouldFetchBff.value = false
            clearBffsInBackground()
        }
    }

    /**
     * The two deletes are separate calls, not one transaction.
     */
    fun removeBffProfile(userId: String) {
        f3Database.userDao().deleteUser(userId)
        profileFunctions.deleteProfile(userId)
    }

    fun saveMatchedProfilesPage(page: BFFMatchedProfilesPage, refresh: Boolean) {
        val offset = page.pagingResponse.offset
        val dataList = page.data
        // Position is offset plus index, e.g. offset 20 and the third item give 22, so later pages
        // sort after earlier ones.
        val friendsList = dataList.mapIndexed { index, bffMatchedProfile ->
            BffMatchedFriendIn(
                id = bffMatchedProfile.userId,
                seen = bffMatchedProfile.seen,
                isSuperRequest = bffMatchedProfile.superRequest ?: false,
                position = (offset + index).toLong()
            )
        }

        // associateBy keeps the last entry per key; items without a profile collect under the null
        // key, which mergeLocations skips and filterNotNull drops.
        val primitiveImagesList: Map<String?, BasicProfileWithFeedItem?> =
            page.data.associateBy({ it.profile?.userId }, { it -> it.profile })

        val imagesList: List<BasicProfileExtension> = mergeLocations(primitiveImagesList)

        f3Database.runInTransaction {
            val userDao = f3Database.userDao()

            // Clearing inside the same transaction means the clear and the new rows are committed
            // together.
            if (refresh) {
                userDao.clearFriends()
            }

            userDao.insertContacts(friendsList)

            f3Database.chatDao().insertChatRecords(imagesList)

            // save profiles
            profileFunctions.saveBasicProfiles(primitiveImagesList.values.filterNotNull())
        }
    }

    /**
     * @return Int
     * number of profiles saved after already stored ones are filtered out
     **/
    fun saveProfiles(profiles: Profiles, refresh: Boolean): Int {
        // User ids already stored in the BFF table
        val existingUserIds = if (!refresh) {
            // With refresh the table is cleared below, so no stored ids need filtering.
            f3Database.userDao().getUserIds()
        } else {
            emptyList()
        }

        // The current latest sync_time in the BFF table
        val currentSyncTime = f3Database.userDao().getLatestSyncTime()

        // Filter out the profiles that are already stored
        val filteredProfiles = profiles.profiles.filter { !existingUserIds.contains(it.userId) }

        // Make a In object for each guy
        val map = filteredProfiles.mapIndexed { index, profile ->
            BffProfileIn(
                id = 0L,
                userId = profile.userId,
                isSuperRequest = profile.bffSuperRequest ?: false,
                showOrder = currentSyncTime + index
            )
        }

        f3Database.runInTransaction {
            // If refreshing, first erase existing profiles so the BFF shows only new ones
            if (refresh) {
                f3Database.userDao().clearUsers()
            }

            // Save profiles to local db
            profileFunctions.saveProfiles(profiles.profiles)

            f3Database.userDao().insertUsers(map)
        }

        // The count is of inserted BFF rows, i.e. only the filtered profiles.
        return map.size
    }

    fun saveAcceptedMeProfilesPage(page: BFFAcceptedMeProfilesPage, refresh: Boolean) {
        val offset = page.pagingResponse.offset
        val dataList = page.data

        // Friend ins
        val friendsList = dataList.mapIndexed { index, acceptedMeProfile ->
            BffLikedMeFriendIn(
                id = acceptedMeProfile.userId,
                seen = acceptedMeProfile.seen,
                blurHash = acceptedMeProfile.blurhash,
                isSuperRequest = acceptedMeProfile.superRequest ?: false,
                position = offset + index
            )
        }

        // Basic profile
        val primitiveImagesList: MutableMap<String?, BasicProfileWithFeedItem?> =
            page.data.associateByTo(HashMap<String?, BasicProfileWithFeedItem?>(), { it.profile?.userId }, { it -> it.profile })

        // The null key is removed up front here, unlike the matched page, so the emptiness checks
        // below count only real user ids.
        primitiveImagesList.remove(null)

        // An empty map skips the database lookup in mergeLocations.
        val imagesList: List<BasicProfileExtension> =
            if (primitiveImagesList.isNotEmpty()) mergeLocations(primitiveImagesList) else emptyList()

        f3Database.runInTransaction {
            val userDao = f3Database.userDao()

            // First erase existing profiles if refreshing
            if (refresh) {
                // Refresh here clears contacts, while the matched page clears friends.
                userDao.clearContacts()
            }

            // Save Friend Ins
            userDao.insertUserTags(friendsList)

            // Save images
            if (primitiveImagesList.isNotEmpty()) {
                f3Database.chatDao().insertChatRecords(imagesList)

                // Save profiles
                profileFunctions.saveBasicProfiles(primitiveImagesList.values.filterNotNull())
            }
        }
    }

    /**
     * Saves the profile and stores it as a matched BFF. Does not remove existing bff user if exists.
     */
    fun saveBffProfile(profile: Item, bffSuperRequest: Boolean) {
        // Profile entity to store locally
        val profileIn = CachedProfile.fromMqttProfile(profile)
        // Matched BFF entry for the profile
        val bffFriendIn = BffMatchedFriendIn(
            id = profile.title,
            seen = false,
            isSuperRequest = bffSuperRequest,
            position = -System.currentTimeMillis()
        )

        // The position is the negated current time, e.g. -1,700,000,000,000 at that millisecond; a
        // later call gets a smaller value. The row id comes from profile.title, and both inserts
        // commit together.
        f3Database.runInTransaction {
            f3Database.profileDao().insertProfileTheme(profileIn)
            f3Database.userDao().insertContact(bffFriendIn)
        }
    }

    /**
     * Builds cache keys by adding fixed prefixes to the given id.
     */
    companion object CacheKeys {

        /**
         * For example, photo id "x" gives "bff_x".
         */
        fun bffPhotoKey(photoId: String): String {
            return "bff_$photoId"
        }

        /**
         * For example, id "x" gives "bff_profile_x".
         */
        fun bffProfileKey(photoId: String): String {
            return "bff_profile_$photoId"
        }

        /**
         * For example, track id "x" gives "bff_profile_spotify_track_x".
         */
        fun bffSpotifyTrackKey(trackId: String): String {
            return "bff_profile_spotify_track_$trackId"
        }
    }
}
