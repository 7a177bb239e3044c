/*
 * Keeps a cached list of blocks in sync with the server and pages more blocks into the database on
 * demand. observeBlocks builds a network-bound source whose overrides always fetch the first 25
 * blocks, store them through the block functions and read the cached list back from the database.
 * That source's values are forwarded into one shared MediatorLiveData, exposed as blocks.
 * fetchData separately drives a page loader that requests pages at multiples of 25, stores each
 * one and reports whether it came back full.
 */
package cool.f3.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import cool.f3.api.rest.model.v1.BlocksPage
import cool.f3.data.api.ApiFunctions
import cool.f3.data.blocks.BlocksFunctions
import cool.f3.db.F3Database
import cool.app.db.pojo.Block2 as Block
import cool.f3.repo.pagination.PageLoader
import cool.f3.repo.pagination.PagedRepository
import cool.app.vo.Resource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Singleton

/**
 * As a singleton, every caller of blocks observes the same resultData, so an observeBlocks call
 * from one screen replaces the source for all of them.
 */
@Singleton
class BlockRepo @Inject constructor() : PagedRepository() {
    @Inject
    lateinit var f3Database: F3Database
    @Inject
    lateinit var blockFunctions: BlocksFunctions
    @Inject
    lateinit var apiFunctions: ApiFunctions

    /**
     * The source currently feeding resultData, held so the next observeBlocks call can detach it.
     */
    private var currentSource: LiveData<Resource<List<Block>>>? = null
    private val resultData = MediatorLiveData<Resource<List<Block>>>()

    val blocks: LiveData<Resource<List<Block>>>
        get() = resultData

    fun observeBlocks() {
        // Detaching the previous source first leaves only one source writing into resultData, so
        // an older request cannot overwrite newer values.
        currentSource?.also { resultData.removeSource(it) }

        val newSource = object : NetworkBoundResource<List<Block>, BlocksPage>() {
            // Always true, so every observeBlocks call requests the first page again even when
            // cached rows exist.
            override fun shouldFetch(data: List<Block>?): Boolean = true

            override fun createCall(): Single<BlocksPage> {
                return apiFunctions.getBlocksPage(0, DB_BATCH_SIZE)
            }

            override fun loadFromDb(): LiveData<List<Block>> {
                return f3Database.countDao().getItemsLive()
            }

            override fun saveCallResult(result: BlocksPage) {
                blockFunctions.storeBlocks(result)
            }
        }.result

        resultData.addSource(newSource) { resultData.value = it }
        currentSource = newSource
    }

    override fun fetchData(userId: String?): LiveData<Resource<Boolean>> {
        val loader = object : PageLoader<BlocksPage>() {
            // Only multiples of the batch size are loadable: 0, 25 and 50 pass, while 30 does not.
            override fun isPageLoadable(page: Int): Boolean = 0 == page % DB_BATCH_SIZE

            override fun loadPage(page: Int): Single<BlocksPage> {
                return apiFunctions.getBlocksPage(page, DB_BATCH_SIZE)
            }

            override fun saveResult(result: BlocksPage): Single<Boolean> {
                return Completable.fromAction {
                    // The paging path passes false here, while the observeBlocks path stores pages
                    // with the single-argument call.
                    blockFunctions.storeBlocks(result, false)
                }.andThen(Single.just(result.data.size == DB_BATCH_SIZE))
            }

            override val pageCount: Single<Int>
                get() = Single.fromCallable { f3Database.countDao().getCount() }
        }

        loader.loadPages()
        return loader.result
    }

    companion object {
        private const val DB_BATCH_SIZE = 25
    }
}
