/*
 * Room access to two search caches, FOLLOWERS_SEARCH and FOLLOW_REQUEST_SEARCH, each mapping a
 * query and position to a user id. Reads join the cache to the stored user rows in position order.
 * Counts tell whether a query is already cached, and deletes and updates clear or re-key entries.
 */
package cool.app.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cool.app.db.entities.FollowRequestsSearchCache
import cool.app.db.entities.FollowersSearchCache
import cool.app.db.pojo.FollowRequest
import cool.app.db.pojo.Follower
import io.reactivex.rxjava3.core.Single

@Dao interface SearchDao {
    /**
     * A null query compares with = NULL, which matches nothing, so the list is empty. A cache row
     * with no FOLLOWER match comes back with all columns null from the LEFT JOIN.
     */
    @Query("SELECT fr.* FROM FOLLOWERS_SEARCH AS cache LEFT JOIN FOLLOWER AS fr ON cache.user_id = fr.id WHERE cache.query = :query ORDER BY cache.position ASC")
    fun getSearchResults(query: String?): LiveData<List<FollowRequest>>

    @Query("DELETE FROM FOLLOWERS_SEARCH WHERE `query` = :query")
    fun deleteByQuery(query: String)

    @Query("SELECT count(1) FROM FOLLOWERS_SEARCH WHERE `query` = :query")
    fun countResults(query: String?): Single<Int>

    /**
     * Re-keys every cached row of that user to the new query.
     */
    @Query("UPDATE FOLLOWERS_SEARCH SET `query` = :query WHERE user_id = :userId")
    fun updateQuery(userId: String, query: String?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(caches: List<FollowersSearchCache>)

    @Query("""
        SELECT fr.* FROM FOLLOW_REQUEST_SEARCH AS cache 
        LEFT JOIN FOLLOW_REQUEST AS fr ON cache.user_id = fr.id 
        WHERE cache.user_id = :userId AND cache.query = :query
        ORDER BY cache.position ASC
    """)
    /**
     * Filters on both the user and the query, so a user's rows under other queries are left out.
     */
    fun getSearchResultsLive(userId: String, query: String?): LiveData<List<Follower>>

    /**
     * Also drops rows whose user_id is empty. With a null userId, only those rows go.
     */
    @Query("DELETE FROM FOLLOW_REQUEST_SEARCH WHERE user_id = :userId OR user_id = ''")
    fun deleteByUserId(userId: String?)

    @Query("SELECT count(1) FROM FOLLOW_REQUEST_SEARCH WHERE `query` = :query AND user_id = :userId")
    fun countResultsByUser(userId: String, query: String?): Single<Int>

    @Query("UPDATE FOLLOW_REQUEST_SEARCH SET `query` = :query WHERE user_id = :userId")
    fun updateUser(userId: String, query: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE) fun insertOrReplace(followers: List<FollowRequestsSearchCache>)
}
