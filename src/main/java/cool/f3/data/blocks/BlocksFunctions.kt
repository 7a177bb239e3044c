/*
 * Caches one page of blocked accounts in the local database. Each block's blocked profile and the
 * block rows themselves are converted to insert entities, and then written together in one
 * transaction so a page is never half-stored. The caller must pass clearExisting = false when
 * appending later pages, or earlier pages are wiped first.
 */
package cool.f3.data.blocks

import cool.f3.api.rest.model.v1.BlocksPage
import cool.f3.db.F3Database
import cool.app.db.dao.CountDao
import cool.app.db.dao.ProfileDao
import cool.app.db.entities.BasicProfileIn
import cool.app.db.entities.BlockIn
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BlocksFunctions @Inject constructor() {

    @Inject
    lateinit var f3Database: F3Database

    fun storeBlocks(blocks: BlocksPage, clearExisting: Boolean = true) {
        val countDao: CountDao = f3Database.countDao()
        val profileDao: ProfileDao = f3Database.profileDao()

        // The clear runs before and outside the transaction that inserts the new rows.
        if (clearExisting) {
            countDao.clearItems()
        }

        // Null blocked profiles are dropped, and repeats of the same profile across several blocks
        // are collapsed before conversion.
        val profiles = blocks.data
            .map { it.blockedProfile }
            .distinct()
            .filterNotNull()
            .map { BasicProfileIn.fromBasicProfile(it) }

        val newBlocks = blocks.data.map {
            BlockIn.fromBlock(it)
        }

        // Profiles go in before the block rows that refer to them.
        f3Database.runInTransaction {
            profileDao.insertProfiles(profiles)
            countDao.insertItems(newBlocks)
        }
    }
}
