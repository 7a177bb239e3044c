/*
 * Room access to the FOLLOWER_USER_SEARCH cache, keyed by follower id and query. It returns the
 * cached users in position order, plus counts and deletes for one follower's query.
 */
package cool.app.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cool.app.db.entities.FollowingsSearchCache
import cool.app.db.pojo.Following

@Dao interface UserDao2 {
    @Query("""
        SELECT u.* FROM FOLLOWER_USER_SEARCH AS cache 
        LEFT JOIN FOLLOWER_USER AS u ON cache.user_id = u.id 
        WHERE cache.follower_id = :userId AND cache.query = :query 
        ORDER BY cache.position ASC
    """)
    fun getUsersLive(userId: String, query: String?): LiveData<List<Following>>

    /**
     * The LEFT JOIN yields one row per matching FOLLOWING_ANSWER, or one row for a cache entry
     * with none. So a cached user with three answers adds 3, and one with no answers adds 1.
     */
    @Query("""
        SELECT count(*) FROM FOLLOWER_USER_SEARCH AS cache 
        LEFT JOIN FOLLOWING_ANSWER AS fa ON cache.user_id = fa.user_id 
        WHERE cache.follower_id = :userId AND cache.query = :query 
    """)
    fun countByUser(userId: String, query: String?): Int


    /**
     * Counts cache rows alone, one per cached user.
     */
    @Query("SELECT count(*) FROM FOLLOWER_USER_SEARCH AS cache WHERE cache.follower_id = :userId AND cache.query = :query")
    fun countAll(userId: String, query: String?): Int

    /**
     * A null query matches nothing under =, so no rows are removed.
     */
    @Query("DELETE FROM FOLLOWER_USER_SEARCH WHERE follower_id = :userId AND query = :query")
    fun deleteByUserId(userId: String, query: String?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(users: List<FollowingsSearchCache>)
}
