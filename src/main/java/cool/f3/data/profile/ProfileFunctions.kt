/*
 * Keeps the local database in step with profile data from the REST API. The refresh methods fetch
 * theme and zodiac catalogues through ApiFunctions and wrap the database writes in Completables,
 * so nothing is written until the caller subscribes, while the save and delete methods write at
 * once on the calling thread. Incoming profiles are split into entity lists (profile rows,
 * extensions, Spotify tracks, zodiac compatibilities, interest groups and feed items), and each
 * method issues its writes inside one f3Database.runBlock call. Feed item writes are handed to
 * FeedFunctions. Every collaborator is field-injected, so injection must finish before any method
 * is called.
 */
package cool.f3.data.profile

import cool.f3.api.rest.model.v1.AstrologicalCompatibility
import cool.f3.api.rest.model.v1.BasicProfileWithFeedItem
import cool.f3.api.rest.model.v1.FeedItem
import cool.f3.api.rest.model.v1.InterestGroup
import cool.f3.api.rest.model.v1.InterestGroups
import cool.f3.api.rest.model.v1.Profile
import cool.f3.api.rest.model.v1.Profiles
import cool.f3.api.rest.model.v1.SpotifyTrack
import cool.f3.data.api.ApiFunctions
import cool.f3.data.core.ServerTimeProvider
import cool.f3.data.feed.FeedFunctions
import cool.f3.data.spotify.SpotifyFunctions
import cool.f3.db.F3Database
import cool.app.db.entities.BasicProfileExtension
import cool.app.db.entities.BasicProfileIn
import cool.app.db.entities.DiscoveryPeople
import cool.app.db.entities.InterestGroup2
import cool.app.db.entities.SearchHistoryIn
import cool.app.db.entities.SpotifyTrack2
import cool.app.db.entities.Theme
import cool.app.db.entities.UserInterestGroup
import cool.app.db.entities.UserShareTopicTheme
import cool.app.db.entities.ZodiacCompatibility
import cool.app.db.entities.ZodiacSign2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProfileFunctions @Inject constructor() {

    /**
     * These lateinit fields throw UninitializedPropertyAccessException if a method runs before the
     * injector has set them.
     */
    @Inject
    internal lateinit var apiFunctions: ApiFunctions
    @Inject
    internal lateinit var f3Database: F3Database
    @Inject
    internal lateinit var feedFunctions: FeedFunctions
    @Inject
    internal lateinit var spotifyFunctions: SpotifyFunctions
    @Inject
    internal lateinit var timeProvider: ServerTimeProvider

    fun recordUserSeen(userId: String): Completable {
        return Completable.fromAction {
            // The stored value is minus the current epoch seconds, so newer visits get smaller
            // numbers: at 5,000 ms it stores -5, and at 9,000 ms it stores -9. An ascending sort
            // on it lists the most recent first. The value is narrowed to Int after negation.
            f3Database.profileDao().insertProfileMedia(SearchHistoryIn(userId, -TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toInt()))
        }

    }

    /**
     * Unlike recordUserSeen, this runs synchronously on the caller's thread when called, not when
     * subscribed.
     */
    fun deleteProfile(userId: String) {
        f3Database.profileDao().deleteProfileMedia(userId)
    }

    // Replaces the stored share themes with the fetched catalogue
    fun refreshShareThemes(): Completable {
        // The network call is subscribed on the io scheduler, and the database action runs on the
        // thread that delivers the result. Errors are not swallowed here, unlike
        // refreshUserThemes.
        return apiFunctions.shareThemes
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { themes ->
                Completable.fromAction {
                    f3Database.runBlock {
                        val database = f3Database.chatDao()
                        database.deleteAllChats()
                        database.insertChatUsers(themes.themes.mapTo(ArrayList(themes.themes.size)) { shareThemeNetwork ->
                            UserShareTopicTheme.CREATOR.fromUserShareTheme(shareThemeNetwork)
                        })
                    }
                }
            }
    }

    fun refreshUserThemes(): Completable {
        return apiFunctions.userThemes
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { userThemeCatalogueV1 ->
                Completable.fromAction {
                    // Only the set named "users" is used. If it is missing, neither
                    // clearChatRecords nor the insert runs, so previously stored rows stay.
                    val themeSet = userThemeCatalogueV1.sets.find { themeSetV1 -> themeSetV1.name == "users" }
                    if (themeSet != null) {
                        f3Database.runBlock {
                            val database = f3Database.chatDao()
                            database.clearChatRecords()
                            database.insertChatPhotos(themeSet.themes.mapTo(ArrayList(themeSet.themes.size)) { themeV1 ->
                                Theme.CREATOR.fromUserTheme(themeV1)
                            })
                        }
                    }
                }
            }.onErrorComplete()
    }

    fun refreshZodiacSigns(): Completable {
        // No subscribeOn is applied, so the work runs on whatever scheduler the caller or
        // ApiFunctions picks.
        return apiFunctions.zodiacSigns()
            .flatMapCompletable { zodiacCatalogue1 ->
                Completable.fromAction {
                    // The list index is stored with each sign so the server's order survives. The
                    // first sign gets 0, the third gets 2.
                    val zodiacSigns = zodiacCatalogue1.zodiacSigns.mapIndexed { index, zodiacSign1 ->
                        ZodiacSign2(zodiacSign1.zodiac, zodiacSign1.zodiacTranslation, zodiacSign1.zodiacDates, index)
                    }

                    f3Database.runBlock {
                        f3Database.chatDao().resetChats()
                        f3Database.chatDao().insertChatMedias(zodiacSigns)
                    }
                }
            }
    }

    fun saveBasicProfiles(profiles: Collection<BasicProfileWithFeedItem>) {
        val basicProfiles = profiles.map { BasicProfileIn.Factory.fromBasicProfile(it) }
        val feedItems = mutableListOf<FeedItem>()
        val staleFeedItemsIds = mutableListOf<String>()

        // A profile without a feed item has its userId collected for markFeedItemsSeen instead.
        for (profile in profiles) {
            profile.feedItem?.let { feedItem ->
                feedItems.add(feedItem)
            } ?: run {
                staleFeedItemsIds.add(profile.userId)
            }
        }

        f3Database.runBlock {
            f3Database.profileDao().insertProfiles(basicProfiles)
            // This is called even when no profile lacked a feed item, whereas insertFeedItems is
            // skipped for an empty list.
            feedFunctions.markFeedItemsSeen(staleFeedItemsIds)
            if (feedItems.isNotEmpty()) {
                feedFunctions.insertFeedItems(feedItems)
            }
        }
    }

    fun updateDiscoveryResult(result: Profiles) {
        // Adding the index gives each person a distinct, increasing time. With a clock at 1000 ms,
        // three profiles get 1000, 1001 and 1002, so the last profile holds the latest time.
        val discoveryPeople = result.profiles.mapIndexed { index, profile ->
            val createAt = System.currentTimeMillis() + index
            DiscoveryPeople(profile.userId, createAt, index)
        }

        f3Database.runBlock {
            // saveProfiles opens its own runBlock, which here is nested inside this one.
            saveProfiles(result.profiles)
            f3Database.chatDao().clearChats()
            f3Database.chatDao().insertChatItemLinks(discoveryPeople)
            // The feed item is updated only if a row with this fixed id exists and the result held
            // at least one profile. It then points at the last person and takes the current server
            // time as its itemsExpireTime.
            f3Database.feedItemDao().findById("discover_people_feed_item_id")?.let { feedItemIn ->
                discoveryPeople.lastOrNull()?.let { discoveryPerson ->
                    f3Database.feedItemDao().insertOne(
                        feedItemIn.copy(
                            lastItemId = discoveryPerson.userId,
                            lastItemTime = discoveryPerson.createTime,
                            itemsExpireTime = timeProvider.getServerTimeMillis()
                        )
                    )
                }
            }
        }
    }

    fun saveProfile(profile: Profile) {
        // The track is written before the profile row, and the extension record is written last.
        f3Database.runBlock(true) { db ->
            profile.spotifyTrack?.let { spotifyTrack ->
                db.chatDao().insertChatItem(SpotifyTrack2.fromRest(spotifyTrack, spotifyFunctions.albumImageSize))
            }

            db.profileDao().insertProfile(BasicProfileIn.Factory.fromProfile(profile))

            profile.astrologicalCompatibility?.let { astroCompatibility ->
                db.chatDao().insertChatMessage(ZodiacCompatibility.fromApi(astroCompatibility))
            }

            // saveInterestGroups opens a nested runBlock. When interestGroups is null it is not
            // called, so existing associations are kept.
            profile.interestGroups?.let { interestGroups ->
                saveInterestGroups(profile.userId, interestGroups)
            }

            db.chatDao().insertChatRecord(BasicProfileExtension.fromProfile(profile))
        }
    }

    fun saveInterestGroups(userId: String, interestGroups: InterestGroups) {
        val igEntities = ArrayList<InterestGroup2>()
        val ugEntities = ArrayList<UserInterestGroup>()

        // The index records each group's position in the user's list, starting at 0.
        for ((index, interestGroup) in interestGroups.interestGroups.withIndex()) {
            igEntities.add(InterestGroup2.fromRest(interestGroup))
            ugEntities.add(UserInterestGroup(userId, interestGroup.interestGroupId, index))
        }

        f3Database.runBlock(true) { db ->
            //Remove any existing associations first
            db.messageDao().deleteById(userId)
            // With an empty list the earlier delete still runs, leaving the user with no
            // associations.
            if (igEntities.isNotEmpty()) {
                db.messageDao().insertOrReplace(igEntities)
                db.messageDao().insertAll(ugEntities)
            }
        }
    }

    internal fun saveProfiles(input: Collection<Profile>) {
        val profiles = ArrayList<BasicProfileExtension>()
        val basicProfiles = ArrayList<BasicProfileIn>()
        val feedItems = ArrayList<FeedItem>()
        val staleFeedItemsIds = ArrayList<String>()
        // Tracks, compatibilities and groups go into HashSets, so entries that are equal under
        // their equals are converted and inserted once, even when several profiles share them.
        val spotifyTracks = HashSet<SpotifyTrack>()
        val astroCompatibilities = HashSet<AstrologicalCompatibility>()
        val interestGroups = HashSet<InterestGroup>()
        val userInterestGroups = mutableListOf<UserInterestGroup>()
        // Every input profile's id is collected, including profiles whose interestGroups is null.
        // The delete below therefore clears their associations too.
        val userIds = mutableListOf<String>()

        for (profile in input) {
            userIds.add(profile.userId)
            profiles.add(BasicProfileExtension.fromProfile(profile))
            basicProfiles.add(BasicProfileIn.Factory.fromProfile(profile))

            profile.feedItem?.let { feedItem ->
                feedItems.add(feedItem)
            } ?: run {
                staleFeedItemsIds.add(profile.userId)
            }
            profile.spotifyTrack?.let { spotifyTrack ->
                spotifyTracks.add(spotifyTrack)
            }
            profile.astrologicalCompatibility?.let { astroCompatability ->
                astroCompatibilities.add(astroCompatability)
            }

            profile.interestGroups?.let { igs ->
                interestGroups.addAll(igs.interestGroups)
                // The position index restarts at 0 for each profile, giving one row per profile
                // and group pair.
                for ((index, ig) in igs.interestGroups.withIndex()) {
                    userInterestGroups.add(UserInterestGroup(profile.userId, ig.interestGroupId, index))
                }
            }
        }

        val tracks = spotifyTracks.mapTo(ArrayList(spotifyTracks.size)) { spotifyTrack ->
            SpotifyTrack2.fromRest(spotifyTrack, spotifyFunctions.albumImageSize)
        }

        val acEntities = astroCompatibilities.mapTo(ArrayList(astroCompatibilities.size)) { astroComaptibility ->
            ZodiacCompatibility.fromApi(astroComaptibility)
        }

        val igEntities = interestGroups.mapTo(ArrayList(interestGroups.size)) { interestGroup ->
            InterestGroup2.fromRest(interestGroup)
        }

        f3Database.runBlock {
            if (tracks.isNotEmpty()) {
                f3Database.chatDao().insertChatItems(tracks.toList())
            }
            // Old associations for all these users are removed before the new ones are inserted at
            // the end of the block.
            f3Database.messageDao().deleteByIds(userIds)
            f3Database.chatDao().insertChatRecords(profiles)
            f3Database.chatDao().insertChatMessages(acEntities)
            f3Database.profileDao().insertProfiles(basicProfiles)
            feedFunctions.markFeedItemsSeen(staleFeedItemsIds)
            // Unlike saveBasicProfiles, this is called even when feedItems is empty.
            feedFunctions.insertFeedItems(feedItems)
            f3Database.messageDao().insertOrReplace(igEntities)
            f3Database.messageDao().insertAll(userInterestGroups)
        }
    }
}
