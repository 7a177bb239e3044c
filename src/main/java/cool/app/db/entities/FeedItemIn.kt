/*
 * Room row of FEED_ITEM that tracks a feed's latest item, the item last seen, its expiry and its
 * sort order. Companion factories build rows from a REST FeedItem, a ReportMetadata message or an
 * AnswerEntity. FeedItemDao stores these rows and later patches order, the seen pair and
 * items_expire_time.
 */
package cool.app.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import cool.f3.api.rest.model.v1.FeedItem
import app.proto.ReportMetadata

@Entity(tableName = "FEED_ITEM")
data class FeedItemIn(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String,
    @ColumnInfo(name = "last_item_id")
    val lastItemId: String?,
    @ColumnInfo(name = "last_item_time")
    val lastItemTime: Long?,
    @ColumnInfo(name = "last_seen_item_id")
    val lastSeenItemId: String?,
    @ColumnInfo(name = "last_seen_item_time")
    val lastSeenItemTime: Long?,
    @ColumnInfo(name = "expire_time")
    val expireTime: Long,
    @ColumnInfo(name = "`order`")
    val order: Long,
    @ColumnInfo(name = "update_time")
    val updateTime: Long?,
    @ColumnInfo(name = "items_expire_time")
    val itemsExpireTime: Long?
) {
    /**
     * A null itemsExpireTime counts as expired. With itemsExpireTime 1000, now 1000 gives false
     * and now 1001 gives true.
     */
    fun isExpired(now: Long): Boolean = itemsExpireTime == null || itemsExpireTime < now

    // updateTime and itemsExpireTime take no part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as FeedItemIn
        if (id != other.id) return false
        if (lastItemId != other.lastItemId) return false
        if (lastItemTime != other.lastItemTime) return false
        if (lastSeenItemId != other.lastSeenItemId) return false
        if (lastSeenItemTime != other.lastSeenItemTime) return false
        if (expireTime != other.expireTime) return false
        return order == other.order
    }

    /**
     * Hashes the same seven fields that equals compares, so equal rows share a hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (lastItemId?.hashCode() ?: 0)
        result = 31 * result + (lastItemTime?.hashCode() ?: 0)
        result = 31 * result + (lastSeenItemId?.hashCode() ?: 0)
        result = 31 * result + (lastSeenItemTime?.hashCode() ?: 0)
        result = 31 * result + expireTime.hashCode()
        result = 31 * result + order.hashCode()
        return result
    }

    companion object {
        fun fromFeedItem(feedItem: FeedItem) = FeedItemIn(
            id = when {
                // Discovery kinds get fixed ids, so with the primary key at most one row of each
                // kind exists and a new one replaces it. Other kinds need a non-null userId, or !!
                // throws NullPointerException.
                feedItem.type == "discovery" -> "discover_feed_item_id"
                feedItem.type == "discovery_people" -> "discover_people_feed_item_id"
                else -> feedItem.userId!!
            },
            lastItemId = feedItem.lastAnswerId,
            lastItemTime = feedItem.lastAnswerTime,
            lastSeenItemId = feedItem.lastSeenAnswerId,
            lastSeenItemTime = feedItem.lastSeenAnswerTime,
            expireTime = feedItem.expireTime,
            order = when {
                // The two largest Long values sort these rows first under getAllOrdered's DESC
                // order, with discovery_people above discovery.
                feedItem.type == "discovery" -> Long.MAX_VALUE - 1
                feedItem.type == "discovery_people" -> Long.MAX_VALUE
                else -> feedItem.order
            },
            updateTime = feedItem.updateTime,
            itemsExpireTime = null
        )

        /**
         * Sets itemsExpireTime to null, so isExpired reports true until
         * FeedItemDao.updateExpireTime sets it.
         */
        fun fromMqtt(feedItemMqtt : ReportMetadata) = FeedItemIn(
            id = feedItemMqtt.info.title,
            lastItemId = feedItemMqtt.name,
            lastItemTime = feedItemMqtt.startTime,
            lastSeenItemId = feedItemMqtt.label,
            lastSeenItemTime = feedItemMqtt.endTime,
            expireTime = feedItemMqtt.sizeBytes,
            order = feedItemMqtt.durationMs,
            updateTime = feedItemMqtt.flags,
            itemsExpireTime = null
        )

        /**
         * The arguments are positional. The answer's user id becomes the row id, and its id and
         * create time become the latest item. Nothing is marked seen, order and updateTime are 0,
         * and itemsExpireTime takes the answer's expireTime. Order 0 keeps the row out of
         * FeedItemDao.deleteExcept, which only removes rows with order above zero.
         */
        fun fromAnswer(answer: AnswerEntity) = FeedItemIn(
            answer.userId,
            answer.id,
            answer.createTime,
            null,
            null,
            answer.expireTime,
            0,
            0,
            answer.expireTime
        )
    }
}
