/*
 * Declares insert, count, clear and live-read operations over imported BlockIn rows, aliased
 * HiddenPollIn, read back as Block2.
 */
package cool.app.db.dao

import androidx.lifecycle.LiveData
import cool.app.db.entities.BlockIn as HiddenPollIn
import cool.app.db.pojo.Block2 as HiddenPoll2

interface CountDao {
    fun insertItems(items: List<HiddenPollIn>)

    fun getCount(): Int

    fun clearItems()

    fun getItemsLive(): LiveData<List<HiddenPoll2>>
}
