/*
 * Writes rows to the question_feed_item table and reads the notifications table, all through the
 * RoomDatabase given to the constructor. Inserts, the seen-flag update and the full delete each
 * run in their own transaction, using statements Room caches between calls. getNotifications
 * returns LiveData that reruns its query whenever the notifications table changes. getCount reads
 * the row count once, on the calling thread.
 */
package cool.app.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import cool.app.db.entities.NotificationType;
import cool.app.db.entities.QuestionFeedItemEntity;
import cool.f3.db.pojo.Notification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionFeedItemDaoImpl implements NotificationDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<QuestionFeedItemEntity> __insertionAdapterOfQuestionFeedItemEntity;

    private final SharedSQLiteStatement __preparedStmtOfUpdateSeen;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public QuestionFeedItemDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfQuestionFeedItemEntity = new EntityInsertionAdapter<QuestionFeedItemEntity>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row whose key clashes with an existing row overwrites it
                // instead of failing.
                return "INSERT OR REPLACE INTO `question_feed_item` (`id`,`notification_id`,`user_id`,`create_time`,`expire_time`,`is_seen`,`feed_order`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, QuestionFeedItemEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getNotificationId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getNotificationId());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUserId());
                }
                stmt.bindLong(4, value.getCreateTime());
                stmt.bindLong(5, value.getExpireTime());
                final int _tmp;
                // The boolean is stored as an integer: true becomes 1 and false becomes 0.
                _tmp = value.isSeen() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                // The entity's order value goes into the feed_order column.
                stmt.bindLong(7, value.getOrder());
            }
        };
        this.__preparedStmtOfUpdateSeen = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "\n"
                        + "        UPDATE question_feed_item SET is_seen =?\n"
                        + "        WHERE id = ?\n"
                        + "    ";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM question_feed_item";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(final List<QuestionFeedItemEntity> feedItems) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfQuestionFeedItemEntity.insert(feedItems);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void updateRead(final String feedId, final boolean isSeen) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateSeen.acquire();
        final int _tmp;
        _tmp = isSeen ? 1 : 0;
        _stmt.bindLong(1, _tmp);
        if (feedId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, feedId);
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateSeen.release(_stmt);
        }
    }

    @Override
    public void clear() {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public LiveData<List<Notification>> getNotifications() {
        // Acquired once and shared by every rerun of the LiveData query, so it is not released
        // when this method returns.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "SELECT id, type, create_time, user_id FROM notifications ORDER BY create_time DESC", 0);
        // The table list sets which changes trigger a rerun of the query. Only writes to
        // notifications refresh this LiveData.
        return this.__db.getInvalidationTracker().createLiveData(new String[] {"notifications"}, false, new Callable<List<Notification>>() {
            @Override
            public List<Notification> call() {
                final Cursor _cursor = DBUtil.query(QuestionFeedItemDaoImpl.this.__db, _statement, false, null);
                try {
                    final List<Notification> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // The type is stored as its code (NotificationDaoImpl binds getCode()).
                        NotificationType _type = NotificationType.UNKNOWN;
                        // Scans every NotificationType without stopping. The last constant whose
                        // code equals the stored integer wins, and a code that matches none leaves
                        // UNKNOWN.
                        for (NotificationType candidate : NotificationType.values()) {
                            if (candidate.getCode() == _cursor.getInt(1)) {
                                _type = candidate;
                            }
                        }
                        // Columns are read by position in the SELECT list: 0 is id, 1 is type, 2
                        // is create_time and 3 is user_id. Only user_id is checked for NULL.
                        _result.add(new Notification(_cursor.getString(0), _type, _cursor.getLong(2),
                                _cursor.isNull(3) ? null : _cursor.getString(3)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public int getCount() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM notifications", 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // COUNT(*) returns one row even for an empty table, so an empty table reads 0.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Reports that this DAO needs no converter classes supplied from outside.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
