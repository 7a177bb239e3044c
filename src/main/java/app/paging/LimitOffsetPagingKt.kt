/*
 * Turns a Room query into limit/offset pages for a Paging 3 source. loadLimitOffset works out the
 * page size from clampInitialKey and the start row from adjustKey, using the total from
 * countQueryRows. It runs the query wrapped with LIMIT/OFFSET and builds a Page with prev/next
 * keys and item counts. getInitialKey gives a refresh key that centres a reload on the anchor
 * position.
 */
package app.paging

import android.database.Cursor
import android.os.CancellationSignal
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import kotlin.math.max

public val emptyFactory: PagingSource.LoadResult.Invalid<Any, Any> = PagingSource.LoadResult.Invalid<Any, Any>()

/**
 * Returns the anchor position moved back by half a page (never below zero),
 * or null when there is no anchor position.
 */
public fun <Value : Any> PagingState<Int, Value>.getInitialKey(): Int? {
    return anchorPosition?.let { anchorPosition ->
        max(0, anchorPosition - (config.pageSize / 2))
    }
}

// A prepend load never reads past the start of the list, so its size is capped by the key.
public fun clampInitialKey(
        params: PagingSource.LoadParams<Int>,
        key: Int
): Int = when (params) {
    is PagingSource.LoadParams.Prepend -> {
        // For a prepend, the key is the row just after the page, so only key rows remain before
        // it. For example, key 5 with loadSize 20 gives limit 5.
        if (key < params.loadSize) key
        else params.loadSize
    }
    else -> params.loadSize
}

public fun adjustKey(
    params: PagingSource.LoadParams<Int>,
    key: Int,
    itemCount: Int
): Int = when (params) {
    is PagingSource.LoadParams.Prepend -> {
        // A prepend that would start before row 0 starts at 0. Otherwise it ends just before the
        // key, so key 30 with loadSize 20 gives offset 10.
        if (key < params.loadSize) 0
        else key - params.loadSize
    }
    is PagingSource.LoadParams.Append -> key
    is PagingSource.LoadParams.Refresh -> {
        // A refresh key at or past the end becomes the last full page. For example, itemCount 100,
        // loadSize 20 and key 150 give offset 80.
        if (key >= itemCount) {
            max(0, itemCount - params.loadSize)
        } else key
    }
}

public fun <Value : Any> loadLimitOffset(
    params: PagingSource.LoadParams<Int>,
    sourceQuery: RoomSQLiteQuery,
    db: RoomDatabase,
    itemCount: Int,
    cancellationSignal: CancellationSignal? = null,
    convertRows: (cursor: Cursor) -> List<Value>
): PagingSource.LoadResult<Int, Value> {
    val key = params.key ?: 0
    val limit = clampInitialKey(
        params = params,
        key = key
        )
    val offset = adjustKey(
        params = params,
        key = key,
        itemCount = itemCount
        )

    // The source SQL is wrapped as a subquery, so its own clauses and bind arguments stay intact.
    val limitOffsetQuery = RoomSQLiteQuery.acquire(
        "SELECT * FROM ( ${sourceQuery.sql} ) LIMIT $limit OFFSET $offset",
        sourceQuery.argCount
    )
    limitOffsetQuery.copyArgumentsFrom(sourceQuery)

    val cursor = db.query(limitOffsetQuery, cancellationSignal)
    // The finally block closes the cursor and releases the pooled query even when convertRows
    // throws.
    val data = try {
        convertRows(cursor)
    } finally {
        cursor.close()
        limitOffsetQuery.release()
    }

    val totalCount = offset + data.size
    val itemsBefore = offset
    // Rows still after this page: itemCount 100, offset 80 and 20 rows give 0.
    val itemsAfter = max(0, itemCount - totalCount)
    val nextPosToLoad = offset + data.size
    val nextKey = when {
        data.isEmpty() -> null
        // A page shorter than the limit means the query ran out of rows, so no append follows.
        data.size < limit -> null
        nextPosToLoad >= itemCount -> null
        else -> nextPosToLoad
    }
    val prevKey = when {
        // The prev key is this page's offset, because a prepend with that key ends just before it.
        offset <= 0 || data.isEmpty() -> null
        else -> offset
    }
    return PagingSource.LoadResult.Page(
        data = data,
        prevKey = prevKey,
        nextKey = nextKey,
        itemsBefore = itemsBefore,
        itemsAfter = itemsAfter
    )
}

public fun countQueryRows(
    sourceQuery: RoomSQLiteQuery,
    db: RoomDatabase
): Int {
    val countQuery = RoomSQLiteQuery.acquire(
        "SELECT COUNT(*) FROM ( ${sourceQuery.sql} )",
        sourceQuery.argCount
    )
    countQuery.copyArgumentsFrom(sourceQuery)
    val oCursor = db.query(countQuery)
    return try {
        // No result row counts as zero items.
        if (oCursor.moveToFirst()) {
            oCursor.getInt(0)
        } else 0
    } finally {
        oCursor.close()
        countQuery.release()
    }
}
