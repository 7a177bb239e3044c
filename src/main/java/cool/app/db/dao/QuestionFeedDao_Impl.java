/*
 * Reads through Room, and each read is wrapped in an RxJava Single whose query runs only when the
 * Single is subscribed to. The notification row comes from notifications. Its feed answers come
 * from question_feed_item, where both list queries share one private helper and differ only in the
 * SQL passed to it.
 */
package cool.app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;

import entity.Notification;
import entity.QuestionFeedItem;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads a notification (its answer count) from notifications and its answers from question_feed_item.
 */
@SuppressWarnings({ "unchecked", "deprecation" })
public final class QuestionFeedDao_Impl implements QuestionFeedDao {
  private final RoomDatabase database;

  public QuestionFeedDao_Impl(RoomDatabase __db) {
    this.database = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Single<Notification> getNotification(final String notificationId) {
    // The statement is built and bound once, when this method is called, and every subscription to
    // the returned Single reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id, answer_count FROM notifications WHERE id = ?", 1);
    _statement.bindString(1, notificationId);
    return RxRoom.createSingle(new Callable<Notification>() {
      @Override
      public Notification call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // When no row matches the id, the Single ends with EmptyResultSetException instead of
          // emitting a null Notification.
          if (!_cursor.moveToFirst()) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          // A NULL answer_count stays null and does not become 0.
          return new Notification(_cursor.getString(0), _cursor.isNull(1) ? null : _cursor.getInt(1));
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement goes back to Room's pool only when this callable is garbage-collected, not
        // after a query, because each subscription runs the query again.
        _statement.release();
      }
    });
  }

  @Override
  public Single<Integer> getLastSeenPosition(final String notificationId) {
    // Counts every row for the notification, whether seen or unseen and whether expired or not.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM question_feed_item WHERE notification_id = ?", 1);
    _statement.bindString(1, notificationId);
    return DaoStatements.singleInt(database, _statement);
  }

  @Override
  public Single<List<QuestionFeedItem>> getNewerQuestionFeedItems(final String notificationId, final long cachedAt) {
    // The expiry filter is strict. With cachedAt 100, a row whose expire_time is 100 is left out.
    // Only rows with is_seen = 0 are kept.
    return items("SELECT id, user_id FROM question_feed_item WHERE notification_id = ? AND expire_time > ? AND is_seen = 0 ORDER BY feed_order", notificationId, cachedAt);
  }

  @Override
  public Single<List<QuestionFeedItem>> getOlderQuestionFeedItems(final String notificationId, final long cachedAt) {
    // Same as the newer query but without the is_seen filter, so seen and unseen rows both come
    // back.
    return items("SELECT id, user_id FROM question_feed_item WHERE notification_id = ? AND expire_time > ? ORDER BY feed_order", notificationId, cachedAt);
  }

  private Single<List<QuestionFeedItem>> items(final String sql, final String notificationId, final long cachedAt) {
    // The SQL must hold exactly two placeholders, the notification id first and cachedAt second.
    // It must also select id and then user_id, because the columns are read by position.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 2);
    _statement.bindString(1, notificationId);
    _statement.bindLong(2, cachedAt);
    return RxRoom.createSingle(new Callable<List<QuestionFeedItem>>() {
      @Override
      public List<QuestionFeedItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // When no rows match, the result is an empty list, not an error.
          final List<QuestionFeedItem> _result = new ArrayList<QuestionFeedItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new QuestionFeedItem(_cursor.getString(0), new QuestionFeedItem.User(_cursor.getString(1))));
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
}
