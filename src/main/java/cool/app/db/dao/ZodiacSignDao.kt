package cool.app.db.dao

import androidx.lifecycle.LiveData
import cool.f3.api.rest.model.v1.ZodiacSign

/**
 * Reads the zodiac signs that the sync stores in zodiac_signs, in their sort order.
 */
interface ZodiacSignDao {
    val allLive: LiveData<List<ZodiacSign>>
}
