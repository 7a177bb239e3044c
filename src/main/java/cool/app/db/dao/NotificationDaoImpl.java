/*
 * Persists notification rows in Room's `notifications` table and removes them by id, by user or
 * all at once. The insertion adapter flattens each NotificationEntity into 18 columns. Along the
 * way it turns enums into integer codes, a nullable Boolean into 0 or 1, and media messages into
 * byte blobs through the converter field. Every write method opens its own transaction. The delete
 * methods share compiled statements that are acquired on each call and released in finally.
 */
package cool.app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import cool.f3.db.TypeConverters;
import cool.app.db.entities.NotificationEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class NotificationDaoImpl extends ParticipantDao {
  /**
   * Converts enum and media values to the integer and byte forms stored in the columns.
   */
  private final TypeConverters __converters = new TypeConverters();

  private final RoomDatabase database;

  private final EntityInsertionAdapter<NotificationEntity> notificationInsertionAdapter;

  private final SharedSQLiteStatement deleteNotificationByIdStatement;

  private final SharedSQLiteStatement deleteNotificationsByUserIdStatement;

  private final SharedSQLiteStatement deleteAllNotificationsStatement;

  public NotificationDaoImpl(RoomDatabase database) {
    this.database = database;
    this.notificationInsertionAdapter = new EntityInsertionAdapter<NotificationEntity>(database) {
      @Override
      public String createQuery() {
        // The column list and the bind indexes 1 to 18 below must stay in step; adding a column
        // means changing both.
        return "INSERT OR REPLACE INTO `notifications` (`id`,`type`,`answer_id`,`is_answer_highlighted`,`question_id`,`question_text`,`question_type`,`question_media_type`,`answer_count`,`create_time`,`expire_time`,`user_id`,`blur_hash`,`bff_likes_count`,`answer_type`,`photo`,`video`,`reacted_to_answer`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // There is no null branch here: whatever attachmentTypeToInt returns is bound directly
        // with bindLong.
        stmt.bindLong(2, __converters.attachmentTypeToInt(value.getType()));
        if (value.getAnswerId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAnswerId());
        }
        // Three states: null stays NULL, true becomes 1 and false becomes 0, so a stored NULL
        // still means unknown rather than false.
        final Integer _tmp;
        if (value.getAnswerHighlighted() == null) {
          _tmp = null;
        } else {
          _tmp = value.getAnswerHighlighted() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getQuestionId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getQuestionId());
        }
        if (value.getQuestionText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getQuestionText());
        }
        if (value.getQuestionType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getQuestionType());
        }
        if (value.getQuestionMediaType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getQuestionMediaType());
        }
        if (value.getAnswerCount() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getAnswerCount());
        }
        // Create time is a primitive and always bound; expire time is nullable and becomes NULL
        // when absent.
        stmt.bindLong(10, value.getCreateTime());
        if (value.getExpireTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getExpireTime());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUserId());
        }
        if (value.getBlurhash() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBlurhash());
        }
        if (value.getCount() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getCount());
        }
        final Integer _tmp_1;
        // The answer type becomes a nullable integer code; a null code stores NULL.
        _tmp_1 = __converters.entityTypeToInteger(value.getAnswerType());
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_1);
        }
        final byte[] _tmp_2;
        // Photo, video and reacted-to-answer values are each converted to bytes, and a null array
        // stores NULL in that column.
        _tmp_2 = __converters.answerPhotoToBytes(value.getAnswerPhoto());
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindBlob(16, _tmp_2);
        }
        final byte[] _tmp_3;
        _tmp_3 = __converters.answerVideoToBytes(value.getAnswerVideo());
        if (_tmp_3 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindBlob(17, _tmp_3);
        }
        final byte[] _tmp_4;
        _tmp_4 = __converters.thinAnswerToBytes(value.getThinAnswer());
        if (_tmp_4 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindBlob(18, _tmp_4);
        }
      }
    };
    this.deleteNotificationByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notifications WHERE id = ?";
        return _query;
      }
    };
    this.deleteNotificationsByUserIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The literal `type = 4` limits the delete, so only a user's rows with that type code are
        // removed and their other notifications stay.
        final String _query = "DELETE FROM notifications WHERE user_id = ? AND type = 4";
        return _query;
      }
    };
    this.deleteAllNotificationsStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notifications";
        return _query;
      }
    };
  }

  /**
   * Room asks for converters supplied at runtime; none are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertParticipants(final List<NotificationEntity> participants) {
    // Room checks that this blocking call is not made inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any row rolls back the
      // batch.
      notificationInsertionAdapter.insert(participants);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void markParticipantRead(final String id) {
    database.assertNotSuspendingTransaction();
    // Marking as read deletes the row with this id rather than updating a flag; a null id binds
    // NULL and matches no row.
    final SupportSQLiteStatement _stmt = deleteNotificationByIdStatement.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteNotificationByIdStatement.release(_stmt);
    }
  }

  @Override
  public void deleteParticipant(final String userId) {
    database.assertNotSuspendingTransaction();
    // Removes only that user's type-4 rows; a null user id binds NULL and deletes nothing.
    final SupportSQLiteStatement _stmt = deleteNotificationsByUserIdStatement.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteNotificationsByUserIdStatement.release(_stmt);
    }
  }

  @Override
  public void clearParticipants() {
    database.assertNotSuspendingTransaction();
    // No parameter is bound: every row in the table is deleted, and the statement is still
    // released in finally.
    final SupportSQLiteStatement _stmt = deleteAllNotificationsStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllNotificationsStatement.release(_stmt);
    }
  }
}
