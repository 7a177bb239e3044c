package cool.app.db.dao

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import cool.app.db.entities.AskeesResult
import cool.app.db.entities.AskeesSearchCache
import cool.app.db.entities.BasicProfileIn
import cool.app.db.entities.CachedProfile
import cool.app.db.entities.SearchHistoryIn
import cool.app.db.entities.TaggedFriendSearchCache
import cool.app.db.entities.UsernameSearchCache
import cool.app.db.pojo.BasicProfileWithFeedItem as BasicProfileWithFeedItem2
import cool.app.db.pojo.TaggedFriend
import cool.f3.profile.ProfileProto.ProfileThemeProto
import io.reactivex.rxjava3.core.Single

/**
 * Lookups by user id return nullable rows or reactive streams, so callers must handle absent
 * profiles.
 */
abstract class ProfileDao {
    abstract fun getCachedProfileLive(userId: String): LiveData<CachedProfile>

    abstract fun insertProfile(profile: BasicProfileIn)

    abstract fun insertProfiles(items: List<BasicProfileIn>)

    abstract fun updateProfile(profile: BasicProfileIn)

    abstract fun insertProfileMedia(media: SearchHistoryIn)

    abstract fun insertProfileMediaList(items: List<SearchHistoryIn>)

    abstract fun insertProfileLinks(items: List<AskeesSearchCache>)

    abstract fun insertProfileLink(link: AskeesResult)

    abstract fun insertProfileTheme(profile: CachedProfile)

    /**
     * Returns null when no profile matches, so callers must check before use.
     */
    abstract fun findProfile(userId: String): BasicProfileIn?

    abstract fun getProfilesLive(userId: String): LiveData<List<BasicProfileIn>>

    /**
     * The Int key is the page key handed to Paging, not a user id.
     */
    abstract fun getProfilePagedSource(userId: String): PagingSource<Int, TaggedFriend>

    abstract fun getProfileSummariesLive(userId: String): LiveData<List<BasicProfileWithFeedItem2>>

    abstract fun getAllProfileSummariesLive(): LiveData<List<BasicProfileWithFeedItem2>>

    /**
     * Each Single emits a single count; the three counts cover media, links and extras separately.
     */
    abstract fun countProfileMediaRx(userId: String): Single<Int>

    abstract fun countProfileLinksRx(userId: String): Single<Int>

    abstract fun countProfileExtrasRx(userId: String): Single<Int>

    abstract fun insertProfileExtras(items: List<UsernameSearchCache>)

    /**
     * How many username search results are cached under [query] (the offset of the next page).
     */
    abstract fun countProfileItemsRx(query: String): Single<Int>

    /**
     * The profiles of the username search results cached under [query], in their order.
     */
    abstract fun getUsernameSearchResultsLive(query: String): LiveData<List<BasicProfileWithFeedItem2>>

    /**
     * Drops the username search results cached under [query].
     */
    abstract fun deleteUsernameSearchResults(query: String)

    abstract fun insertProfileTags(items: List<TaggedFriendSearchCache>)

    /**
     * How many tag-friend results are cached under [query] (the offset of the next page).
     */
    abstract fun countProfileTagsRx(query: String): Single<Int>

    /**
     * Drops the tag-friend results cached under [query].
     */
    abstract fun deleteProfileTags(query: String)

    /**
     * How many askee search results are cached under [query] (the offset of the next page).
     */
    abstract fun getAskeesCount(query: String): Single<Int>

    /**
     * The askee search summary (its total count) cached under [query]; null before one is stored.
     */
    abstract fun getAskeesSearchResult(query: String): LiveData<AskeesResult?>

    /**
     * The profiles of the askee search results cached under [query], in their order.
     */
    abstract fun getProfileItemsLive(query: String): LiveData<List<BasicProfileIn>>

    /**
     * Drops the askee search results cached under [query].
     */
    abstract fun deleteAskees(query: String)

    abstract fun deleteProfile(userId: String)

    abstract fun deleteProfiles()

    /**
     * Vararg allows an empty call and a spread array of ids.
     */
    abstract fun deleteProfilesByIds(vararg userIds: String)

    abstract fun deleteProfileMedia(userId: String)

    abstract fun deleteAllProfileMedia()

    abstract fun deleteProfileLinks(userId: String)

    abstract fun deleteProfileExtras(userId: String)

    /**
     * A nullable theme is accepted, so callers may pass null.
     */
    abstract fun setProfileTheme(userId: String, theme: ProfileThemeProto?)
}
