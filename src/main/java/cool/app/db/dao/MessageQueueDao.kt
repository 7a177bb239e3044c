/*
 * Declares Participant search-cache operations keyed by the same pair, a nullable queryText and a
 * FollowingScope; reads, deletes and counts each take that pair.
 */
package cool.app.db.dao

import androidx.lifecycle.LiveData
import cool.app.db.entities.FollowingScope
import cool.app.db.entities.ParticipantSearchCache
import cool.app.db.pojo.Participant
import io.reactivex.rxjava3.core.Single

interface MessageQueueDao {
    fun getMessagesLive(queryText: String?, state: FollowingScope): LiveData<List<Participant>>

    fun insertMessages(items: List<ParticipantSearchCache>)

    fun deleteMessages(queryText: String?, state: FollowingScope)

    fun countMessagesRx(queryText: String?, state: FollowingScope): Single<Int>
}
