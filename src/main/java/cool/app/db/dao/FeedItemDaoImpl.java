/*
 * Reads and writes three SQLite tables through Room. The feed table holds bare ids. The feed_items
 * table holds one row of timing and order fields per id. The feed_item_types table tags an id with
 * one or more integer types. The constructor builds three insert adapters, one update adapter and
 * seven reusable single-statement holders, and the public methods bind arguments onto these and
 * run each write inside its own transaction. Reads take a pooled query, map each cursor row to a
 * FeedItemIn column by column, and release the cursor and query in finally blocks. The list reads
 * select feed_items rows through joins on feed_item_types, so a feed item with no matching type
 * row is never returned by them.
 */
package cool.app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cool.f3.db.TypeConverters;
import cool.app.db.entities.Feed;
import cool.app.db.entities.FeedItemIn;
import cool.app.db.entities.FeedItemTypes;

import io.reactivex.rxjava3.core.Maybe;

/**
 * All database work goes through __db. The adapters and shared statements below are created once
 * per instance and bound anew on each call, so repeated calls reuse the same SQL strings instead
 * of rebuilding them.
 */
public final class FeedItemDaoImpl implements FeedItemDao {
    /**
     * The Room database that every statement is compiled against and every transaction is opened
     * on; this class never closes it.
     */
    private final RoomDatabase __db;

    /**
     * Writes Feed rows with INSERT OR REPLACE, so a row that conflicts with a stored one on a
     * unique key replaces it instead of failing.
     */
    private final EntityInsertionAdapter<Feed> __insertionAdapterOfFeed;

    /**
     * Writes all nine feed_items columns with INSERT OR REPLACE; insertOne uses it for one item
     * and updateAll for a list.
     */
    private final EntityInsertionAdapter<FeedItemIn> __insertionAdapterOfFeedItemIn;

    /**
     * Writes id/type pairs with INSERT OR IGNORE, so a pair that conflicts with a stored row is
     * skipped without error and the stored row is kept.
     */
    private final EntityInsertionAdapter<FeedItemTypes> __insertionAdapterOfFeedItemTypes;

    /**
     * Runs an UPDATE of every feed_items column keyed on the entity's id; it changes values in
     * place and never removes a row.
     */
    private final EntityDeletionOrUpdateAdapter<FeedItemIn> __updateAdapterOfFeedItemIn;

    /**
     * Empties the feed table; used by clear.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllFeeds;

    /**
     * Removes one feed row by id; used by deleteByUserId.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteFeed;

    /**
     * Deletes a feed_items row only when no answer is linked to it; it takes the same id twice and
     * is used by markSeen.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteUnansweredFeedItem;

    /**
     * Removes one id/type pair from feed_item_types; used by updatePosition.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteFeedItemType;

    /**
     * Removes every type row of one id; used by deleteById.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteFeedItemTypes;

    /**
     * Removes one feed_items row by id; used by deleteByFeedId.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteFeedItem;

    /**
     * Sets items_expire_time on one feed_items row; used by updateExpireTime.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateItemsExpireTime;

    /**
     * Turns the type value of a FeedItemTypes into the integer stored in the type column, which is
     * what the filters in getAll, getAllOrdered, deleteByTypes and deleteExcept compare against.
     */
    private final TypeConverters __typeConverters = new TypeConverters();

    /**
     * Only builds the statement holders. The SQL in each createQuery is compiled when a statement
     * is first acquired or an adapter first writes, so construction does no database I/O.
     */
    public FeedItemDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFeed = new EntityInsertionAdapter<Feed>(__db) {
            @Override
            public java.lang.String createQuery() {
                // One placeholder, filled by bind below from Feed.getId.
                return "INSERT OR REPLACE INTO `feed` (`id`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Feed value) {
                // A null id gets an explicit NULL binding, because the platform bindString does
                // not accept null.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        this.__insertionAdapterOfFeedItemIn = new EntityInsertionAdapter<FeedItemIn>(__db) {
            @Override
            public java.lang.String createQuery() {
                // The column order here fixes parameter positions 1 to 9 that bind fills, so
                // adding or reordering a column means changing both together.
                return "INSERT OR REPLACE INTO `feed_items` (`id`,`last_item_id`,`last_item_time`,`last_seen_item_id`,`last_seen_item_time`,`expire_time`,`feed_order`,`update_time`,`items_expire_time`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FeedItemIn value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getLastItemId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getLastItemId());
                }
                if (value.getLastItemTime() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getLastItemTime());
                }
                if (value.getLastSeenItemId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLastSeenItemId());
                }
                if (value.getLastSeenItemTime() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getLastSeenItemTime());
                }
                // expire_time and feed_order are bound with no null check, unlike the other
                // columns, matching the primitive long fields the readers fill from them.
                stmt.bindLong(6, value.getExpireTime());
                stmt.bindLong(7, value.getOrder());
                if (value.getUpdateTime() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getUpdateTime());
                }
                if (value.getItemsExpireTime() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getItemsExpireTime());
                }
            }
        };
        this.__insertionAdapterOfFeedItemTypes = new EntityInsertionAdapter<FeedItemTypes>(__db) {
            @Override
            public java.lang.String createQuery() {
                // OR IGNORE here, unlike the other two adapters, leaves an existing conflicting
                // row untouched.
                return "INSERT OR IGNORE INTO `feed_item_types` (`id`,`type`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FeedItemTypes value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                // The type is stored as the int from feedTypeToInt. The queries in this class
                // compare the column against plain ints, so the converter's mapping must stay in
                // step with those numbers.
                stmt.bindLong(2, __typeConverters.feedTypeToInt(value.getType()));
            }
        };
        this.__updateAdapterOfFeedItemIn = new EntityDeletionOrUpdateAdapter<FeedItemIn>(__db) {
            @Override
            public java.lang.String createQuery() {
                // Ten placeholders: nine for the new column values and a tenth for the WHERE id.
                // OR ABORT makes a constraint violation cancel this statement's changes and raise
                // an error.
                return "UPDATE OR ABORT `feed_items` SET `id` = ?,`last_item_id` = ?,`last_item_time` = ?,`last_seen_item_id` = ?,`last_seen_item_time` = ?,`expire_time` = ?,`feed_order` = ?,`update_time` = ?,`items_expire_time` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FeedItemIn value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getLastItemId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getLastItemId());
                }
                if (value.getLastItemTime() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getLastItemTime());
                }
                if (value.getLastSeenItemId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLastSeenItemId());
                }
                if (value.getLastSeenItemTime() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getLastSeenItemTime());
                }
                stmt.bindLong(6, value.getExpireTime());
                stmt.bindLong(7, value.getOrder());
                if (value.getUpdateTime() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getUpdateTime());
                }
                if (value.getItemsExpireTime() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getItemsExpireTime());
                }
                // The id is bound a second time as the WHERE key, so the row hit is the one whose
                // id equals the entity's id. A null id matches no row, since id = NULL is never
                // true in SQL.
                if (value.getId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getId());
                }
            }
        };
        this.__preparedStmtOfDeleteAllFeeds = new SharedSQLiteStatement(__db) {
            @Override
            public java.lang.String createQuery() {
                // No WHERE clause, so every row in feed goes; feed_items and feed_item_types are
                // not touched by this statement.
                return "DELETE FROM feed";
            }
        };
        this.__preparedStmtOfDeleteFeed = new SharedSQLiteStatement(__db) {
            @Override
            public java.lang.String createQuery() {
                return "DELETE FROM feed WHERE id = ? ";
            }
        };
        this.__preparedStmtOfDeleteUnansweredFeedItem = new SharedSQLiteStatement(__db) {
            @Override
            public java.lang.String createQuery() {
                // Both placeholders receive the same id. The outer WHERE picks the row, and the
                // NOT EXISTS subquery looks for that id joined through feed_item_answer to an
                // existing answers row; if one is found, nothing is deleted. Because the join is
                // inner, a link row whose answer_id has no answers row does not keep the item.
                return "\n"
                        + "        DELETE FROM feed_items\n"
                        + "        WHERE id = ? AND NOT EXISTS(\n"
                        + "            SELECT 1\n"
                        + "            FROM feed_items fi\n"
                        + "            JOIN feed_item_answer fia ON fi.id = fia.feed_id\n"
                        + "            JOIN answers a ON fia.answer_id = a.id\n"
                        + "\t\t    WHERE fi.id = ? \n"
                        + "        )\n"
                        + "    ";
            }
        };
        this.__preparedStmtOfDeleteFeedItemType = new SharedSQLiteStatement(__db) {
            @Override
            public java.lang.String createQuery() {
                // Parameter 1 is the id and parameter 2 the integer type; both must match for a
                // row to be removed.
                return "DELETE FROM feed_item_types WHERE id = ? AND type = ?";
            }
        };
        this.__preparedStmtOfDeleteFeedItemTypes = new SharedSQLiteStatement(__db) {
            @Override
            public java.lang.String createQuery() {
                // Removes every type row for the id, whatever its type.
                return "DELETE FROM feed_item_types WHERE id = ?";
            }
        };
        this.__preparedStmtOfDeleteFeedItem = new SharedSQLiteStatement(__db) {
            @Override
            public java.lang.String createQuery() {
                return "DELETE FROM feed_items WHERE id = ?";
            }
        };
        this.__preparedStmtOfUpdateItemsExpireTime = new SharedSQLiteStatement(__db) {
            @Override
            public java.lang.String createQuery() {
                // The new value is placeholder 1 and the id is placeholder 2; updateExpireTime
                // binds in that order.
                return "UPDATE feed_items SET items_expire_time = ? WHERE id = ?";
            }
        };
    }

    /**
     * Inserts each Feed of the list inside one transaction, so either every row is written or, if
     * one insert throws, none of them is. An empty list opens and commits an empty transaction.
     */
    @Override
    public void insertItems(java.util.List<Feed> feeds) {
        // Room's guard against mixing this blocking call with a suspending transaction on this
        // thread; it throws instead of running.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfFeed.insert(feeds);
            this.__db.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached. An exception
            // from insert skips that call, so the transaction rolls back. Inside a caller's outer
            // transaction, the outer one decides.
            this.__db.endTransaction();
        }
    }

    /**
     * Adds one id/type pair in its own transaction; if the table's constraints make the pair
     * conflict with a stored row, the call leaves the table unchanged.
     */
    @Override
    public void insert(FeedItemTypes feedItemTypes) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfFeedItemTypes.insert(feedItemTypes);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns feed_items rows whose id has a feed_item_types row with type 1 or 2, highest
     * feed_order first. The join yields one result row per matching type row, so an id tagged with
     * both 1 and 2 comes back twice. Unlike getAllOrdered, it does not need a row in feed.
     */
    @Override
    public java.util.List<FeedItemIn> getAll() {
        // fi.* limits the result to feed_items columns, so the type column from the join never
        // reaches the mapping below.
        final java.lang.String _sql = "\n"
                + "        SELECT fi.*\n"
                + "        FROM feed_items fi\n"
                + "        JOIN feed_item_types fit ON fi.id = fit.id AND (fit.type = 1 OR fit.type = 2 OR fit.type = 2)\n"
                + "        ORDER BY feed_order DESC";
        // Zero arguments: the type filter is written into the SQL rather than bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Runs on the calling thread with no transaction around the read.
        final android.database.Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up by name once, before the loop; getColumnIndexOrThrow
            // throws if the result lacks any of these columns.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLastItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_item_id");
            final int _cursorIndexOfLastItemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_item_time");
            final int _cursorIndexOfLastSeenItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_seen_item_id");
            final int _cursorIndexOfLastSeenItemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_seen_item_time");
            final int _cursorIndexOfExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_time");
            final int _cursorIndexOfFeedOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "feed_order");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfItemsExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "items_expire_time");
            // Sized from the cursor's row count so the list does not have to grow while filling.
            final java.util.List<FeedItemIn> _result = new java.util.ArrayList<FeedItemIn>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final FeedItemIn _item;
                final java.lang.String _tmpId;
                // Each nullable column is checked with isNull first, so SQL NULL becomes Java null
                // in FeedItemIn instead of whatever getString or getLong would give for it.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final java.lang.String _tmpLastItemId;
                if (_cursor.isNull(_cursorIndexOfLastItemId)) {
                    _tmpLastItemId = null;
                } else {
                    _tmpLastItemId = _cursor.getString(_cursorIndexOfLastItemId);
                }
                final java.lang.Long _tmpLastItemTime;
                if (_cursor.isNull(_cursorIndexOfLastItemTime)) {
                    _tmpLastItemTime = null;
                } else {
                    _tmpLastItemTime = _cursor.getLong(_cursorIndexOfLastItemTime);
                }
                final java.lang.String _tmpLastSeenItemId;
                if (_cursor.isNull(_cursorIndexOfLastSeenItemId)) {
                    _tmpLastSeenItemId = null;
                } else {
                    _tmpLastSeenItemId = _cursor.getString(_cursorIndexOfLastSeenItemId);
                }
                final java.lang.Long _tmpLastSeenItemTime;
                if (_cursor.isNull(_cursorIndexOfLastSeenItemTime)) {
                    _tmpLastSeenItemTime = null;
                } else {
                    _tmpLastSeenItemTime = _cursor.getLong(_cursorIndexOfLastSeenItemTime);
                }
                final long _tmpExpireTime;
                // expire_time and feed_order are read into primitives without an isNull check,
                // matching the insert adapter that always binds a number there.
                _tmpExpireTime = _cursor.getLong(_cursorIndexOfExpireTime);
                final long _tmpFeedOrder;
                _tmpFeedOrder = _cursor.getLong(_cursorIndexOfFeedOrder);
                final java.lang.Long _tmpUpdateTime;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdateTime = null;
                } else {
                    _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                }
                final java.lang.Long _tmpItemsExpireTime;
                if (_cursor.isNull(_cursorIndexOfItemsExpireTime)) {
                    _tmpItemsExpireTime = null;
                } else {
                    _tmpItemsExpireTime = _cursor.getLong(_cursorIndexOfItemsExpireTime);
                }
                // Constructor argument order follows the adapter's columns: id, last item id and
                // time, last seen id and time, expire time, order, update time, items expire time.
                _item = new FeedItemIn(_tmpId, _tmpLastItemId, _tmpLastItemTime, _tmpLastSeenItemId, _tmpLastSeenItemTime, _tmpExpireTime, _tmpFeedOrder, _tmpUpdateTime, _tmpItemsExpireTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the pooled query is released, and both run even if the
            // mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Removes every feed_item_types row for the id. The feed and feed_items rows with that id
     * stay, so the id drops out of getAll and getAllOrdered without its data being deleted.
     */
    @Override
    public void deleteById(java.lang.String id) {
        this.__db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement and release in the finally block returns
        // it. Binding happens before the transaction opens.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteFeedItemTypes.acquire();
        int _argIndex = 1;
        // With a null id, the WHERE compares against NULL and removes nothing.
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        this.__db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed, but the value is not passed
            // on, so callers cannot tell whether the id existed.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteFeedItemTypes.release(_stmt);
        }
    }

    /**
     * Inserts or replaces one feed_items row. With OR REPLACE, a conflicting stored row is removed
     * and the new one written, so every column takes the new values, nulls included.
     */
    @Override
    public void insertOne(FeedItemIn feedItemIn) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfFeedItemIn.insert(feedItemIn);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns a Maybe that looks up the feed_items row with this id each time it is subscribed. It
     * succeeds with the row, or completes empty when nothing matches, because Maybe.fromCallable
     * treats a null result as empty. Nothing is read before subscription, and the lookup is not
     * rerun when the table later changes.
     */
    @Override
    public Maybe<FeedItemIn> observeById(java.lang.String id) {
        final java.lang.String _sql = "SELECT * FROM feed_items WHERE id = ?";
        // The argument is bound now, at call time, so every subscription queries this same id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        return Maybe.fromCallable(new java.util.concurrent.Callable<FeedItemIn>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public FeedItemIn call() throws java.lang.Exception {
                // This read runs on the subscriber's thread without the suspending-transaction
                // check the blocking reads make. Only the cursor is closed after each run; the
                // query is kept.
                final android.database.Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfLastItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_item_id");
                    final int _cursorIndexOfLastItemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_item_time");
                    final int _cursorIndexOfLastSeenItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_seen_item_id");
                    final int _cursorIndexOfLastSeenItemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_seen_item_time");
                    final int _cursorIndexOfExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_time");
                    final int _cursorIndexOfFeedOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "feed_order");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
                    final int _cursorIndexOfItemsExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "items_expire_time");
                    final FeedItemIn _result;
                    // Only the first row is read; any further rows with the same id would be
                    // ignored.
                    if (_cursor.moveToFirst()) {
                        final java.lang.String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final java.lang.String _tmpLastItemId;
                        if (_cursor.isNull(_cursorIndexOfLastItemId)) {
                            _tmpLastItemId = null;
                        } else {
                            _tmpLastItemId = _cursor.getString(_cursorIndexOfLastItemId);
                        }
                        final java.lang.Long _tmpLastItemTime;
                        if (_cursor.isNull(_cursorIndexOfLastItemTime)) {
                            _tmpLastItemTime = null;
                        } else {
                            _tmpLastItemTime = _cursor.getLong(_cursorIndexOfLastItemTime);
                        }
                        final java.lang.String _tmpLastSeenItemId;
                        if (_cursor.isNull(_cursorIndexOfLastSeenItemId)) {
                            _tmpLastSeenItemId = null;
                        } else {
                            _tmpLastSeenItemId = _cursor.getString(_cursorIndexOfLastSeenItemId);
                        }
                        final java.lang.Long _tmpLastSeenItemTime;
                        if (_cursor.isNull(_cursorIndexOfLastSeenItemTime)) {
                            _tmpLastSeenItemTime = null;
                        } else {
                            _tmpLastSeenItemTime = _cursor.getLong(_cursorIndexOfLastSeenItemTime);
                        }
                        final long _tmpExpireTime;
                        _tmpExpireTime = _cursor.getLong(_cursorIndexOfExpireTime);
                        final long _tmpFeedOrder;
                        _tmpFeedOrder = _cursor.getLong(_cursorIndexOfFeedOrder);
                        final java.lang.Long _tmpUpdateTime;
                        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                            _tmpUpdateTime = null;
                        } else {
                            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        }
                        final java.lang.Long _tmpItemsExpireTime;
                        if (_cursor.isNull(_cursorIndexOfItemsExpireTime)) {
                            _tmpItemsExpireTime = null;
                        } else {
                            _tmpItemsExpireTime = _cursor.getLong(_cursorIndexOfItemsExpireTime);
                        }
                        _result = new FeedItemIn(_tmpId, _tmpLastItemId, _tmpLastItemTime, _tmpLastSeenItemId, _tmpLastSeenItemTime, _tmpExpireTime, _tmpFeedOrder, _tmpUpdateTime, _tmpItemsExpireTime);
                    } else {
                        // No match gives null, which the Maybe turns into an empty completion.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Blocking single-row lookup of feed_items by id. It returns null when nothing matches, and
     * also for a null id, since id = NULL matches no row.
     */
    @Override
    public FeedItemIn findById(java.lang.String id) {
        final java.lang.String _sql = "SELECT * FROM feed_items WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        __db.assertNotSuspendingTransaction();
        final android.database.Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLastItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_item_id");
            final int _cursorIndexOfLastItemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_item_time");
            final int _cursorIndexOfLastSeenItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_seen_item_id");
            final int _cursorIndexOfLastSeenItemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_seen_item_time");
            final int _cursorIndexOfExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_time");
            final int _cursorIndexOfFeedOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "feed_order");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfItemsExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "items_expire_time");
            final FeedItemIn _result;
            // moveToFirst is false on an empty cursor, which leads to the null result below.
            if (_cursor.moveToFirst()) {
                final java.lang.String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final java.lang.String _tmpLastItemId;
                if (_cursor.isNull(_cursorIndexOfLastItemId)) {
                    _tmpLastItemId = null;
                } else {
                    _tmpLastItemId = _cursor.getString(_cursorIndexOfLastItemId);
                }
                final java.lang.Long _tmpLastItemTime;
                if (_cursor.isNull(_cursorIndexOfLastItemTime)) {
                    _tmpLastItemTime = null;
                } else {
                    _tmpLastItemTime = _cursor.getLong(_cursorIndexOfLastItemTime);
                }
                final java.lang.String _tmpLastSeenItemId;
                if (_cursor.isNull(_cursorIndexOfLastSeenItemId)) {
                    _tmpLastSeenItemId = null;
                } else {
                    _tmpLastSeenItemId = _cursor.getString(_cursorIndexOfLastSeenItemId);
                }
                final java.lang.Long _tmpLastSeenItemTime;
                if (_cursor.isNull(_cursorIndexOfLastSeenItemTime)) {
                    _tmpLastSeenItemTime = null;
                } else {
                    _tmpLastSeenItemTime = _cursor.getLong(_cursorIndexOfLastSeenItemTime);
                }
                final long _tmpExpireTime;
                _tmpExpireTime = _cursor.getLong(_cursorIndexOfExpireTime);
                final long _tmpFeedOrder;
                _tmpFeedOrder = _cursor.getLong(_cursorIndexOfFeedOrder);
                final java.lang.Long _tmpUpdateTime;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdateTime = null;
                } else {
                    _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                }
                final java.lang.Long _tmpItemsExpireTime;
                if (_cursor.isNull(_cursorIndexOfItemsExpireTime)) {
                    _tmpItemsExpireTime = null;
                } else {
                    _tmpItemsExpireTime = _cursor.getLong(_cursorIndexOfItemsExpireTime);
                }
                _result = new FeedItemIn(_tmpId, _tmpLastItemId, _tmpLastItemTime, _tmpLastSeenItemId, _tmpLastSeenItemTime, _tmpExpireTime, _tmpFeedOrder, _tmpUpdateTime, _tmpItemsExpireTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs the update adapter on the given item, writing its nine fields onto the stored
     * feed_items row with the same id; no row is removed. An item whose id is not stored changes
     * nothing. handle returns the count of changed rows, which is discarded here.
     */
    @Override
    public void delete(FeedItemIn feedItemIn) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfFeedItemIn.handle(feedItemIn);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Sets only items_expire_time for the id and leaves the other columns as they were; a missing
     * id changes no rows and raises no error. Example: updateExpireTime("x", 500) binds 500 at
     * position 1 and "x" at position 2.
     */
    @Override
    public void updateExpireTime(java.lang.String id, long itemsExpireTime) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateItemsExpireTime.acquire();
        int _argIndex = 1;
        // Position 1 takes the new value, since the SQL puts SET before WHERE.
        _stmt.bindLong(_argIndex, itemsExpireTime);
        _argIndex = 2;
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateItemsExpireTime.release(_stmt);
        }
    }

    /**
     * Runs the same single-row lookup as findById: it returns the feed_items row with this id or
     * null, closing the cursor and releasing the query before returning.
     */
    @Override
    public FeedItemIn findOne(java.lang.String id) {
        final java.lang.String _sql = "SELECT * FROM feed_items WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        __db.assertNotSuspendingTransaction();
        // Unlike observeById, the query runs right away on the calling thread.
        final android.database.Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLastItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_item_id");
            final int _cursorIndexOfLastItemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_item_time");
            final int _cursorIndexOfLastSeenItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_seen_item_id");
            final int _cursorIndexOfLastSeenItemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_seen_item_time");
            final int _cursorIndexOfExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_time");
            final int _cursorIndexOfFeedOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "feed_order");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfItemsExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "items_expire_time");
            final FeedItemIn _result;
            if (_cursor.moveToFirst()) {
                final java.lang.String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final java.lang.String _tmpLastItemId;
                if (_cursor.isNull(_cursorIndexOfLastItemId)) {
                    _tmpLastItemId = null;
                } else {
                    _tmpLastItemId = _cursor.getString(_cursorIndexOfLastItemId);
                }
                final java.lang.Long _tmpLastItemTime;
                if (_cursor.isNull(_cursorIndexOfLastItemTime)) {
                    _tmpLastItemTime = null;
                } else {
                    _tmpLastItemTime = _cursor.getLong(_cursorIndexOfLastItemTime);
                }
                final java.lang.String _tmpLastSeenItemId;
                if (_cursor.isNull(_cursorIndexOfLastSeenItemId)) {
                    _tmpLastSeenItemId = null;
                } else {
                    _tmpLastSeenItemId = _cursor.getString(_cursorIndexOfLastSeenItemId);
                }
                final java.lang.Long _tmpLastSeenItemTime;
                if (_cursor.isNull(_cursorIndexOfLastSeenItemTime)) {
                    _tmpLastSeenItemTime = null;
                } else {
                    _tmpLastSeenItemTime = _cursor.getLong(_cursorIndexOfLastSeenItemTime);
                }
                final long _tmpExpireTime;
                _tmpExpireTime = _cursor.getLong(_cursorIndexOfExpireTime);
                final long _tmpFeedOrder;
                _tmpFeedOrder = _cursor.getLong(_cursorIndexOfFeedOrder);
                final java.lang.Long _tmpUpdateTime;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdateTime = null;
                } else {
                    _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                }
                final java.lang.Long _tmpItemsExpireTime;
                if (_cursor.isNull(_cursorIndexOfItemsExpireTime)) {
                    _tmpItemsExpireTime = null;
                } else {
                    _tmpItemsExpireTime = _cursor.getLong(_cursorIndexOfItemsExpireTime);
                }
                _result = new FeedItemIn(_tmpId, _tmpLastItemId, _tmpLastItemTime, _tmpLastSeenItemId, _tmpLastSeenItemTime, _tmpExpireTime, _tmpFeedOrder, _tmpUpdateTime, _tmpItemsExpireTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes every row of feed only. feed_items and feed_item_types keep their rows, so getAll
     * can still return items while getAllOrdered, which joins feed, returns none.
     */
    @Override
    public void clear() {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllFeeds.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAllFeeds.release(_stmt);
        }
    }

    /**
     * Deletes every feed_item_types row whose type is one of the given ints, for all ids. The SQL
     * is built per call with one placeholder per value: for types 4 and 7 it reads DELETE FROM
     * feed_item_types WHERE type IN (?,?), with 4 bound at 1 and 7 at 2.
     */
    @Override
    public void deleteByTypes(int... types) {
        this.__db.assertNotSuspendingTransaction();
        final java.lang.StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM feed_item_types WHERE type IN (");
        final int _inputSize = types.length;
        // appendPlaceholders writes n comma-separated question marks. With no types the list is
        // empty, which SQLite accepts and treats as matching nothing, so no row is deleted.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final java.lang.String _sql = _stringBuilder.toString();
        // Compiled fresh on each call, because the placeholder count depends on the input and a
        // fixed shared statement cannot serve it.
        final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
        int _argIndex = 1;
        // Positions start at 1 and follow the varargs order.
        for (int _item : types) {
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Inserts or replaces a single feed row through the same adapter as insertItems, in its own
     * transaction.
     */
    @Override
    public void insertAnswer(Feed feed) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfFeed.insert(feed);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Writes each FeedItemIn with INSERT OR REPLACE in one transaction, so stored rows with
     * matching keys are replaced whole and new ones are added. Rows absent from the list stay in
     * place. A failure on any item rolls back the whole list.
     */
    @Override
    public void updateAll(java.util.List<FeedItemIn> feed) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfFeedItemIn.insert(feed);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Deletes the feed row whose id equals the argument. The feed_items and feed_item_types rows
     * with that id remain, but the id no longer shows up in getAllOrdered, which joins feed.
     */
    @Override
    public void deleteByUserId(java.lang.String id) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteFeed.acquire();
        int _argIndex = 1;
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteFeed.release(_stmt);
        }
    }

    /**
     * Returns feed_items rows whose id has both a feed row and a feed_item_types row of type 0,
     * highest feed_order first. Rows with equal feed_order come back in no defined order, and an
     * id with several type-0 rows would appear once per row.
     */
    @Override
    public java.util.List<FeedItemIn> getAllOrdered() {
        // feed supplies only the join key. fi.* limits the columns to feed_items, so the mapping
        // below lines up with FeedItemIn.
        final java.lang.String _sql = "SELECT\n"
                + "        fi.*\n"
                + "        FROM feed\n"
                + "        JOIN feed_items fi ON feed.id = fi.id\n"
                + "        JOIN feed_item_types fit ON fi.id = fit.id AND fit.type = 0\n"
                + "        ORDER BY feed_order DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final android.database.Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLastItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_item_id");
            final int _cursorIndexOfLastItemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_item_time");
            final int _cursorIndexOfLastSeenItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_seen_item_id");
            final int _cursorIndexOfLastSeenItemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_seen_item_time");
            final int _cursorIndexOfExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_time");
            final int _cursorIndexOfFeedOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "feed_order");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfItemsExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "items_expire_time");
            final java.util.List<FeedItemIn> _result = new java.util.ArrayList<FeedItemIn>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final FeedItemIn _item;
                final java.lang.String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final java.lang.String _tmpLastItemId;
                if (_cursor.isNull(_cursorIndexOfLastItemId)) {
                    _tmpLastItemId = null;
                } else {
                    _tmpLastItemId = _cursor.getString(_cursorIndexOfLastItemId);
                }
                final java.lang.Long _tmpLastItemTime;
                if (_cursor.isNull(_cursorIndexOfLastItemTime)) {
                    _tmpLastItemTime = null;
                } else {
                    _tmpLastItemTime = _cursor.getLong(_cursorIndexOfLastItemTime);
                }
                final java.lang.String _tmpLastSeenItemId;
                if (_cursor.isNull(_cursorIndexOfLastSeenItemId)) {
                    _tmpLastSeenItemId = null;
                } else {
                    _tmpLastSeenItemId = _cursor.getString(_cursorIndexOfLastSeenItemId);
                }
                final java.lang.Long _tmpLastSeenItemTime;
                if (_cursor.isNull(_cursorIndexOfLastSeenItemTime)) {
                    _tmpLastSeenItemTime = null;
                } else {
                    _tmpLastSeenItemTime = _cursor.getLong(_cursorIndexOfLastSeenItemTime);
                }
                final long _tmpExpireTime;
                _tmpExpireTime = _cursor.getLong(_cursorIndexOfExpireTime);
                final long _tmpFeedOrder;
                _tmpFeedOrder = _cursor.getLong(_cursorIndexOfFeedOrder);
                final java.lang.Long _tmpUpdateTime;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdateTime = null;
                } else {
                    _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                }
                final java.lang.Long _tmpItemsExpireTime;
                if (_cursor.isNull(_cursorIndexOfItemsExpireTime)) {
                    _tmpItemsExpireTime = null;
                } else {
                    _tmpItemsExpireTime = _cursor.getLong(_cursorIndexOfItemsExpireTime);
                }
                // Same field order as the FeedItemIn built in getAll; both reads must change
                // together if the entity gains a column.
                _item = new FeedItemIn(_tmpId, _tmpLastItemId, _tmpLastItemTime, _tmpLastSeenItemId, _tmpLastSeenItemTime, _tmpExpireTime, _tmpFeedOrder, _tmpUpdateTime, _tmpItemsExpireTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes the feed_items row with this id whether or not answers are linked to it, whereas
     * markSeen keeps answered rows. The feed and type rows for the id are left in place.
     */
    @Override
    public void deleteByFeedId(java.lang.String feedId) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteFeedItem.acquire();
        int _argIndex = 1;
        if (feedId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, feedId);
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteFeedItem.release(_stmt);
        }
    }

    /**
     * Inserts every id/type pair in one transaction with OR IGNORE, so conflicting pairs are
     * skipped while the rest are written. An error that OR IGNORE does not absorb rolls the whole
     * batch back.
     */
    @Override
    public void insertAll(java.util.List<FeedItemTypes> types) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfFeedItemTypes.insert(types);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Deletes the feed_item_types row that pairs feedId with the int passed as position; no
     * feed_items column is written. Example: updatePosition("a", 3) removes the row ("a", 3) and
     * leaves the other types of "a".
     */
    @Override
    public void updatePosition(java.lang.String feedId, int position) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteFeedItemType.acquire();
        int _argIndex = 1;
        if (feedId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, feedId);
        }
        _argIndex = 2;
        // The int goes to the type placeholder, which is the second one in the SQL.
        _stmt.bindLong(_argIndex, position);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteFeedItemType.release(_stmt);
        }
    }

    /**
     * Deletes the feed_items row with this id unless an answers row is linked to it through
     * feed_item_answer; an answered row is kept unchanged. The feed and feed_item_types rows for
     * the id are not touched.
     */
    @Override
    public void markSeen(java.lang.String id) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteUnansweredFeedItem.acquire();
        int _argIndex = 1;
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        // The same id fills the second placeholder, inside the NOT EXISTS subquery, so the check
        // looks at answers of this very row.
        _argIndex = 2;
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteUnansweredFeedItem.release(_stmt);
        }
    }

    /**
     * Deletes the feed_item_types rows whose id is in the list and whose type equals the given
     * int; rows with other ids or types are kept. For ids ["a","b"] and type 5, the SQL ends in id
     * IN (?,?) AND type = ?, bound as "a", "b", 5.
     */
    @Override
    public void deleteExcept(java.util.List<java.lang.String> ids, int type) {
        this.__db.assertNotSuspendingTransaction();
        final java.lang.StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM feed_item_types WHERE id IN (");
        // An empty list yields IN (), which SQLite treats as false, so nothing is deleted. A list
        // longer than SQLite's host-parameter limit makes compileStatement fail.
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND type = ");
        _stringBuilder.append("?");
        final java.lang.String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
        int _argIndex = 1;
        // Null ids bind as NULL, which never matches under IN, so they remove nothing.
        for (java.lang.String _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The type sits after all list placeholders, at position size + 1, which is 3 for a two-id
        // list.
        _argIndex = 1 + _inputSize;
        _stmt.bindLong(_argIndex, type);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * No converter has to be supplied when the database is built; the one this class uses is
     * created in its own field.
     */
    public static java.util.List<java.lang.Class<?>> getRequiredConverters() {
        return java.util.Collections.emptyList();
    }
}
