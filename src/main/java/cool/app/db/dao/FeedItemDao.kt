/*
 * Room data access for the FEED_ITEM table, whose rows are FeedItemIn. Reads return plain lists, a
 * nullable row or an RxJava Maybe. Writes either replace whole rows by primary key or patch single
 * columns, such as `order`, the last-seen pair and items_expire_time, which FeedItemIn.isExpired
 * later reads.
 */
package cool.app.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import cool.app.db.entities.Feed
import cool.app.db.entities.FeedItemIn
import cool.app.db.entities.FeedItemTypes
import io.reactivex.rxjava3.core.Maybe

@Dao interface FeedItemDao {
    @Query("SELECT * FROM FEED_ITEM") fun getAll(): List<FeedItemIn>
    /**
     * Highest order comes first, so rows that FeedItemIn.fromFeedItem gives Long.MAX_VALUE or
     * Long.MAX_VALUE - 1 lead the list.
     */
    @Query("SELECT * FROM FEED_ITEM ORDER BY `order` DESC") fun getAllOrdered(): List<FeedItemIn>
    /**
     * The Maybe completes empty when no row has this id.
     */
    @Query("SELECT * FROM FEED_ITEM WHERE id = :id") fun observeById(id: String): Maybe<FeedItemIn>
    @Query("SELECT * FROM FEED_ITEM WHERE id = :id") fun findById(id: String): FeedItemIn?
    @Query("SELECT * FROM FEED_ITEM WHERE id = :id") fun findOne(id: String): FeedItemIn?
    @Query("DELETE FROM FEED_ITEM WHERE user_id = :userId") fun deleteByUserId(userId: String)
    @Query("UPDATE FEED_ITEM SET `order` = :position WHERE id = :id") fun updatePosition(id: String, position: Int)
    /**
     * Copies last_item_id and last_item_time into the last-seen pair in one statement, so
     * afterwards the row's seen pointer equals its latest item.
     */
    @Query("UPDATE FEED_ITEM SET last_seen_item_id = last_item_id, last_seen_item_time = last_item_time WHERE id = :id") fun markSeen(id: String)
    @Query("UPDATE FEED_ITEM SET items_expire_time = :expireTime WHERE id = :id") fun updateExpireTime(id: String, expireTime: Long)
    @Query("DELETE FROM FEED_ITEM WHERE id = :id") fun deleteById(id: String)
    /**
     * Removes at most position rows whose id is outside ids and whose order is above zero. Rows
     * with order 0, such as those built by FeedItemIn.fromAnswer, always survive. With ids [a] and
     * position 2, at most two other positive-order rows are deleted.
     */
    @Query("DELETE FROM FEED_ITEM WHERE id IN (SELECT id FROM FEED_ITEM WHERE id NOT IN(:ids) AND `order` > 0 LIMIT :position)") fun deleteExcept(ids: List<String>, position: Int)
    @Query("DELETE FROM FEED_ITEM WHERE id = :feedId") fun deleteByFeedId(feedId: String)
    @Query("DELETE FROM FEED_ITEM WHERE type IN (:types)") fun deleteByTypes(vararg types: Int)
    @Query("DELETE FROM FEED_ITEM") fun clear()
    /**
     * REPLACE deletes any row with the same primary key before inserting, so the new row wins
     * whole.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE) fun insertOne(Feed: FeedItemIn)
    @Insert(onConflict = OnConflictStrategy.REPLACE) fun insertAll(types: List<FeedItemTypes>)
    @Insert(onConflict = OnConflictStrategy.REPLACE) fun insert(type: FeedItemTypes)
    @Insert(onConflict = OnConflictStrategy.REPLACE) fun insertItems(feed: List<Feed>)
    @Insert(onConflict = OnConflictStrategy.REPLACE) fun insertAnswer(feed: Feed)
    /**
     * Rows are matched by primary key; an entry with no stored row changes nothing.
     */
    @Update fun updateAll(feeds: List<FeedItemIn>)
    @Delete fun delete(feed: FeedItemIn)
}
