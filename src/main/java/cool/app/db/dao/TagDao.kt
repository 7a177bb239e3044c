/*
 * Room access to FRIEND rows grouped by social network: clear one network, observe its rows
 * ordered by id, count them, or insert with replacement.
 */
package cool.app.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cool.app.db.entities.CachedFriend
import cool.app.db.pojo.ProfileWithTheme

@Dao interface TagDao {
    @Query("DELETE FROM FRIEND WHERE social_network = :network") fun delete(network: CachedFriend.SocialNetwork)
    @Query("SELECT * FROM FRIEND WHERE social_network = :network ORDER BY id ASC") fun getTagsLive(network: CachedFriend.SocialNetwork): LiveData<List<ProfileWithTheme>>
    /**
     * Synchronous count for one network; it is zero when none are stored.
     */
    @Query("SELECT count(*) FROM FRIEND WHERE social_network = :network") fun count(network: CachedFriend.SocialNetwork): Int
    @Insert(onConflict = OnConflictStrategy.REPLACE) fun insertAll(tags: List<CachedFriend>)
}
