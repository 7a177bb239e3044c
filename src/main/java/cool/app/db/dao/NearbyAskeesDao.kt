package cool.app.db.dao

import androidx.lifecycle.LiveData
import cool.app.db.entities.BasicProfileIn
import cool.app.db.entities.NearbyAskeesSearchCache
import io.reactivex.rxjava3.core.Single

/**
 * The nearby askees found for a search text (nearby_askees_search_cache), in the server's order. A null
 * text is the empty one.
 */
interface NearbyAskeesDao {
    fun getAskees(query: String?): LiveData<List<BasicProfileIn>>
    fun countByQuery(query: String?): Single<Int>
    fun deleteByQuery(query: String?)
    fun insertAskees(askees: List<NearbyAskeesSearchCache>)
}
