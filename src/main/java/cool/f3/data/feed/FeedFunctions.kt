/*
 * Writes feed data from REST responses, MQTT reports and the user's stored answer into F3Database
 * as feed item, item type and profile rows. Each item row is written together with its type row
 * and profile rows inside runInTransaction or runBlock. Before writing, several paths read the
 * stored rows so the local itemsExpireTime can be kept: mergeFeedItems does this for bulk lists,
 * and handleMqttFeedItem and saveFeedItem look up single rows. The Completable wrappers run the
 * blocking writes only when subscribed. The userId preference must hold the local user's id,
 * because storeFeedItems and handleMqttFeedItem compare against it.
 */
package cool.f3.data.feed

import com.f2prateek.rx.preferences3.Preference

import cool.f3.data.api.ApiFunctions
import cool.app.db.entities.AnswerEntity
import cool.app.db.entities.BasicProfileIn
import cool.app.db.entities.CachedProfile
import cool.app.db.entities.Feed
import cool.app.db.entities.FeedItemIn
import cool.app.db.entities.FeedItemType
import cool.app.db.entities.FeedItemTypes
import cool.app.utils.moveToEnd

import cool.f3.api.rest.model.v1.BasicProfile
import cool.f3.api.rest.model.v1.FeedItem
import cool.f3.api.rest.model.v1.FeedItems
import cool.f3.db.F3Database

import io.reactivex.rxjava3.core.Completable

import app.proto.ReportMetadata

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class FeedFunctions @Inject constructor() {
    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var f3Database: F3Database

    @Inject @Named("userId")
    lateinit var userId: Preference<String>

    /**
     * Runs nothing until subscribed; a null feedItems completes without writing.
     */
    fun storeFeedItemsCompletable(feedItems: FeedItems?): Completable {
        return Completable.fromAction {
            storeFeedItems(feedItems)
        }
    }

    fun handleMqttFeedItem(mqttFeedItem: ReportMetadata) {
        val feedItemIn = FeedItemIn.fromMqtt(mqttFeedItem).let {
            // Preserve items expire time for local user
            if (it.id != userId.get()) {
                it
            } else {
                // The lookup uses the local user id, which this branch has already checked equals
                // the item id.
                val oldFeedItem: FeedItemIn? = f3Database.feedItemDao().findOne(userId.get())
                oldFeedItem?.let { item -> it.copy(itemsExpireTime = item.itemsExpireTime) } ?: it
            }
        }
        val cachedProfile = CachedProfile.fromMqttProfile(mqttFeedItem.info)

        // Writes the item row, its type row and the profile theme together, so no reader sees an
        // item without its type.
        f3Database.runInTransaction {
            f3Database.feedItemDao().insertOne(feedItemIn)
            f3Database.feedItemDao().insert(FeedItemTypes.fromMqtt(mqttFeedItem))
            f3Database.profileDao().insertProfileTheme(cachedProfile)
        }
    }

    /**
     * Returns newFeedItems unchanged when the DB is empty or no item matches; otherwise starts
     * from the new items and re-adds, through moveToEnd, a copy of each unchanged item carrying
     * the stored itemsExpireTime.
     */
    private fun mergeFeedItems(existingFeedItems: List<FeedItemIn>, newFeedItems: List<FeedItemIn>): List<FeedItemIn> {
        // Both intersect calls depend on FeedItemIn equality, not only on ids.
        if (existingFeedItems.isNotEmpty() && existingFeedItems.intersect(newFeedItems).isNotEmpty()) {
            // This set keeps the instances from newFeedItems, so the copies below are built from
            // the fresh server data.
            val oldFeedItemsDiff = newFeedItems.intersect(existingFeedItems)
            val mergedFeedListSet = newFeedItems.toMutableSet()

            // Walks the stored rows in their stored order, so the carried-over items reach
            // moveToEnd in that order.
            existingFeedItems.forEach { existingFeed ->
                val feedIndex = oldFeedItemsDiff.find {
                    existingFeed.id == it.id
                }

                // Matching ids alone are not enough. The stored expire time is kept only when
                // updateTime is the same; for example, a stored 100 against a new 100 keeps it,
                // while a new 120 keeps the server's value.
                if (feedIndex != null && feedIndex.updateTime == existingFeed.updateTime) {
                    mergedFeedListSet.moveToEnd(
                            feedIndex.copy(itemsExpireTime = existingFeed.itemsExpireTime)
                    )
                }
            }

            return mergedFeedListSet.toList()
        }

        return newFeedItems
    }

    fun storeFeedItems(feedItems: FeedItems?) {
        if (feedItems != null) {
            // Feed rows come only from "user" items that have a userId. Items without one still
            // become FeedItemIn rows in the next list.
            val feeds = feedItems
                    .data
                    .asSequence()
                    .filter { it.type == "user" }
                    .mapNotNull { feedItem -> feedItem.userId }
                    .map(::Feed)
                    .toMutableList()
            val savedFeedItems = feedItems
                    .data
                    .asSequence()
                    .filter { it.type == "user" }
                    .map(FeedItemIn.Companion::fromFeedItem)
                    .toMutableList()

            val userEntityId = userId.get()

            val ownFeedItem = feeds.asSequence().find { it.id == userEntityId }

            // When the server sends no feed for the local user, a stored answer from questionDao
            // stands in for it. If there is no answer, nothing is added.
            if (ownFeedItem == null) {
                // No feed for the current user: fall back to the current answer, if any
                val answer: AnswerEntity? = f3Database.questionDao().findFirst()

                if (answer != null) {
                    feeds.add(Feed(userEntityId))
                    savedFeedItems.add(
                        FeedItemIn.fromAnswer(answer)
                    )
                }
            }

            // distinct drops repeated identical profiles before conversion, so each is inserted
            // once.
            val basicProfiles = feedItems.data.mapNotNull { it.basicProfile }.distinct().map(BasicProfileIn.Factory::fromBasicProfile)
            // Stored rows are read before clear() below so that the merge can still carry over
            // their expire times.
            val feedItemsInDb = f3Database
                    .feedItemDao()
                    .getAllOrdered()
            val mergedFeedItems = mergeFeedItems(feedItemsInDb, savedFeedItems)

            // The clear and every insert share one transaction, so observers never see the emptied
            // table.
            f3Database.runInTransaction {
                f3Database.feedItemDao().clear()

                f3Database.feedItemDao().insertItems(feeds)
                insertFeedItemEntities(mergedFeedItems)

                f3Database.profileDao().insertProfiles(basicProfiles)
            }
        }
    }

    /**
     * clearAnswers is passed as the visible flag. When true, the item is moved to position 0; when
     * false, the rows with this id and this feed id are deleted as well.
     */
    fun clearFeed(feedId: String, clearAnswers: Boolean = true) {
        f3Database.runBlock(true) {
            it.feedItemDao().deleteByUserId(feedId)

            setFeedItemVisibility(feedId, clearAnswers)
        }
    }

    fun setFeedItemVisibility(feedItemId: String, visible: Boolean = true) {
        f3Database.feedItemDao().run {
            if (visible) {
                updatePosition(feedItemId, 0)
            } else {
                deleteById(feedItemId)
                deleteByFeedId(feedItemId)
            }
        }
    }

    /**
     * An empty list does nothing, so deleteExcept is never called with an empty keep list.
     */
    fun markFeedItemsSeen(feedItemsIds: List<String>) {
        if (feedItemsIds.isNotEmpty()) {
            f3Database
                    .feedItemDao()
                    .deleteExcept(feedItemsIds, 0)
        }
    }

    fun observeFeed(feedId: String) = f3Database.feedItemDao().observeById(feedId)

    /**
     * Returns early on an empty collection. Otherwise the item and type rows come from the same
     * collection and are written in one block.
     */
    fun insertFeedItems(feedItems: Collection<FeedItem>) {
        if (feedItems.isEmpty()) return

        val items = feedItems.map(FeedItemIn.Companion::fromFeedItem)
        val types = feedItems.map(FeedItemTypes.Companion::fromFeedItem)

        f3Database.runBlock(true) {
            it.feedItemDao().updateAll(items)
            it.feedItemDao().insertAll(types)
        }
    }

    /**
     * Every entity here gets the USER type, whatever source it came from.
     */
    fun insertFeedItemEntities(feedItems: List<FeedItemIn>) {
        f3Database.runBlock(true) { db ->
            db.feedItemDao().updateAll(feedItems)
            db.feedItemDao().insertAll(
                feedItems.map { FeedItemTypes(it.id, FeedItemType.USER) }
            )
        }
    }

    /**
     * Fetches the feed item of the specified user and stores it in the local DB,
     * keeping the locally stored expire time.
     */
    fun refreshUserFeed(userId: String): Completable {
        return apiFunctions.getUserFeed(userId).flatMapCompletable { feedItem ->
            Completable.fromAction {
                // saveFeedItem skips responses without a basicProfile, so such a response
                // completes without writing anything.
                saveFeedItem(feedItem, true)
            }
        }
    }

    fun saveDiscoveryItems(feedItems: FeedItems?) {
        // A null feedItems or null data is a no-op.
        if (feedItems != null) {
            val data = feedItems.data
            if (data != null) {
                val feedItemTypesList = mutableListOf<FeedItemTypes>()

                val feedItemsInList = mutableListOf<FeedItemIn>()
                val basicProfiles = mutableListOf<BasicProfileIn>()

                data
                        .filter { it.type == "featured" || it.type == "discovery" || it.type == "discovery_people" }
                        .forEach { feedItem ->
                            val feedItemIn = FeedItemIn.fromFeedItem(feedItem)
                            feedItemsInList += feedItemIn

                            feedItemTypesList += FeedItemTypes.fromFeedItem(feedItem)
                            feedItem.basicProfile?.let { profile ->
                                var profileIn = BasicProfileIn.Factory.fromBasicProfile(profile)
                                // Profiles of the two fixed discovery items take the item id as
                                // their own id, so they can be found by the same key. Every other
                                // profile keeps its own id.
                                profileIn = when (feedItemIn.id) {
                                    "discover_feed_item_id" -> profileIn.copy(id = "discover_feed_item_id")
                                    "discover_people_feed_item_id" -> profileIn.copy(id = "discover_people_feed_item_id")
                                    else -> profileIn
                                }
                                basicProfiles += profileIn
                            }
                        }
                // This reads getAll rather than getAllOrdered, so the merge walks stored rows in
                // the DAO's unordered result.
                val feedItemsInDb = f3Database
                        .feedItemDao()
                        .getAll()
                val mergedFeedItems = mergeFeedItems(feedItemsInDb, feedItemsInList)

                f3Database.runInTransaction {
                    // The fixed discovery profiles and question row are deleted before the new
                    // profiles are inserted, so stale rows do not stay behind.
                    f3Database.questionDao().deleteById("discover_feed_item_id")
                    f3Database
                            .profileDao()
                            .deleteProfilesByIds(
                                    "discover_feed_item_id",
                                    "discover_people_feed_item_id"
                            )
                    f3Database
                            .profileDao()
                            .insertProfiles(basicProfiles)
                    f3Database
                            .feedItemDao().run {
                                updateAll(mergedFeedItems)
                                // Types 1, 2 and 3 are deleted before insertAll, so the new
                                // discovery type list replaces the old one rather than adding to
                                // it.
                                deleteByTypes(1, 2, 3)
                                insertAll(feedItemTypesList)
                            }
                }
            }
        }
    }

    fun saveDiscoveryItemsCompletable(feedItems: FeedItems?): Completable {
        return Completable
                .fromAction {
                    saveDiscoveryItems(feedItems)
                }
    }

    /**
     * Saves the value of the provided [FeedItem] in the local DB
     * @param keepExpireTime - if set to true then the `expire_time` of the stored
     * FeedItem will be kept the same as it currently is in the local DB (if present)
     */
    fun saveFeedItem(feedItem: FeedItem?, keepExpireTime: Boolean = false) {
        // Items without a basicProfile are ignored completely, including their type row.
        if (feedItem != null && feedItem.basicProfile != null) {
            val feedItemIn = FeedItemIn.fromFeedItem(feedItem)
            val basicProfileIn = feedItem.basicProfile?.let(BasicProfileIn.Factory::fromBasicProfile)
            // The stored row is read before the transaction starts and is only compared inside it.
            val oldFeedItem = f3Database.feedItemDao().findById(feedItemIn.id)

            f3Database.runInTransaction {
                // The item row is rewritten when there is no stored row, when the stored row
                // differs, or when updateTime changed. An identical stored row is left alone.
                if (oldFeedItem == null || oldFeedItem != feedItemIn || oldFeedItem.updateTime != feedItemIn.updateTime) {
                    val oldExpireTime = oldFeedItem?.itemsExpireTime
                    // The stored expire time is kept only when the caller asks for it and the
                    // stored row has a non-null value.
                    val itemToInsert = if (keepExpireTime && oldFeedItem != null && oldExpireTime != null) {
                        feedItemIn.copy(itemsExpireTime = oldExpireTime)
                    } else {
                        feedItemIn
                    }
                    f3Database.feedItemDao().insertOne(itemToInsert)
                }

                // The type row and profile are written even when the item row was left unchanged.
                f3Database.feedItemDao().insert(FeedItemTypes.fromFeedItem(feedItem))
                basicProfileIn?.let { f3Database.profileDao().insertProfile(it) }
            }
        }
    }
}
