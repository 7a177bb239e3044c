// Stand-in for androidx.room:room-paging (LimitOffsetPagingSource), served only at 2.8, which needs Room 2.8:
// pages a DAO query by wrapping it in LIMIT/OFFSET, and invalidates itself when one of its tables changes.
package androidx.room.paging

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max

abstract class LimitOffsetPagingSource<Value : Any>(
    private val sourceQuery: RoomSQLiteQuery,
    private val db: RoomDatabase,
    vararg tables: String,
) : PagingSource<Int, Value>() {

    private val observing = AtomicBoolean(false)

    private val observer = object : InvalidationTracker.Observer(tables) {
        override fun onInvalidated(tables: Set<String>) {
            invalidate()
        }
    }

    /** Turns the rows of one page into values. */
    protected abstract fun convertRows(cursor: Cursor): List<Value>

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> =
        withContext(db.queryExecutor.asCoroutineDispatcher()) {
            if (observing.compareAndSet(false, true)) {
                db.invalidationTracker.addObserver(observer)
                registerInvalidatedCallback { db.invalidationTracker.removeObserver(observer) }
            }
            // Changes made before this load must not invalidate the page it is about to read.
            db.invalidationTracker.refreshVersionsSync()
            val page = db.runInTransaction<LoadResult<Int, Value>> { loadPage(params) }
            if (invalid) LoadResult.Invalid() else page
        }

    private fun loadPage(params: LoadParams<Int>): LoadResult<Int, Value> {
        val total = count()
        val key = params.key ?: 0
        val offset = when (params) {
            is LoadParams.Prepend -> max(0, key - params.loadSize)
            is LoadParams.Append -> key
            // A refresh past the end shows the last rows.
            is LoadParams.Refresh -> if (key >= total) max(0, total - params.loadSize) else key
        }
        val limit = if (params is LoadParams.Prepend) key - offset else params.loadSize
        val rows = pageRows(limit, offset)
        val nextOffset = offset + rows.size
        return LoadResult.Page(
            data = rows,
            prevKey = if (rows.isEmpty() || offset <= 0) null else offset,
            nextKey = if (rows.isEmpty() || nextOffset >= total) null else nextOffset,
            itemsBefore = offset,
            itemsAfter = max(0, total - nextOffset),
        )
    }

    private fun count(): Int = wrapped("SELECT COUNT(*) FROM ( ${sourceQuery.sql} )", 0) { query ->
        db.query(query).use { cursor -> if (cursor.moveToFirst()) cursor.getInt(0) else 0 }
    }

    private fun pageRows(limit: Int, offset: Int): List<Value> =
        wrapped("SELECT * FROM ( ${sourceQuery.sql} ) LIMIT ? OFFSET ?", 2) { query ->
            query.bindLong(sourceQuery.argCount + 1, limit.toLong())
            query.bindLong(sourceQuery.argCount + 2, offset.toLong())
            db.query(query).use { cursor -> convertRows(cursor) }
        }

    /** Runs [block] on [sql], which holds the source query's arguments followed by [extraArgs] more. */
    private fun <R> wrapped(sql: String, extraArgs: Int, block: (RoomSQLiteQuery) -> R): R {
        val query = RoomSQLiteQuery.acquire(sql, sourceQuery.argCount + extraArgs)
        query.copyArgumentsFrom(sourceQuery)
        try {
            return block(query)
        } finally {
            query.release()
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Value>): Int? =
        state.anchorPosition?.let { anchor -> max(0, anchor - state.config.initialLoadSize / 2) }
}
