/*
 * Stores highlighted answers as user, answer and position rows in highlights, and returns a user's
 * highlights as LiveData joined with answers and ordered by position. Inserts replace a clashing
 * row. The two deletes remove rows by answer id or by user id, each in its own transaction, with
 * the shared statement released afterward. The live query re-runs whenever highlights or answers
 * changes and returns only answers whose is_highlighted flag is 1.
 */
package cool.app.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cool.answer.AnswerProto.AnswerPhoto;
import cool.answer.AnswerProto.AnswerVideo;
import cool.f3.db.TypeConverters;
import cool.app.db.entities.Highlight;
import cool.app.db.entities.MediaType2;
import cool.app.db.pojo.AnswerHighlight;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import cool.answer.AnswerProto;

public final class HighlightDaoImpl implements FriendDao {
  private final RoomDatabase database;

  /**
   * Writes user_id, answer_id and highlight_position in that order. OR REPLACE overwrites a row
   * that clashes on a key.
   */
  private final EntityInsertionAdapter<Highlight> insertionAdapter;

  /**
   * A reusable statement that removes every highlight of one user.
   */
  private final SharedSQLiteStatement deleteByUserStatement;

  /**
   * A reusable statement that removes every highlight row pointing at one answer, whichever user
   * owns it.
   */
  private final SharedSQLiteStatement deleteByAnswerStatement;

  private final TypeConverters converters = new TypeConverters();

  public HighlightDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Highlight>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `highlights` (`user_id`,`answer_id`,`highlight_position`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Highlight entity) {
        // Null ids are bound as SQL NULL rather than passed to bindString.
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserId());
        }
        if (entity.getAnswerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAnswerId());
        }
        // The entity's order value becomes highlight_position, which the live query sorts on in
        // ascending order.
        statement.bindLong(3, entity.getOrder());
      }
    };
    this.deleteByUserStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM highlights WHERE user_id = ?";
      }
    };
    this.deleteByAnswerStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM highlights WHERE answer_id = ?";
      }
    };
  }

  @Override
  public void insert(Highlight highlight) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // A single insert still gets its own transaction, so a failure leaves the table unchanged.
      insertionAdapter.insert(highlight);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertAll(List<Highlight> highlights) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The list is written atomically. An exception on any element rolls back the rows written
      // before it.
      insertionAdapter.insert(highlights);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteById(String answerId) {
    database.assertNotSuspendingTransaction();
    // Binds the answer id, so the delete spans all users who highlighted that answer.
    SupportSQLiteStatement statement = deleteByAnswerStatement.acquire();
    if (answerId == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, answerId);
    }
    database.beginTransaction();
    try {
      statement.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Released after the transaction ends, even if the delete threw.
      deleteByAnswerStatement.release(statement);
    }
  }

  @Override
  public void deleteByUserId(String userId) {
    database.assertNotSuspendingTransaction();
    // Removes all highlights for the user, whatever their position.
    SupportSQLiteStatement statement = deleteByUserStatement.acquire();
    if (userId == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, userId);
    }
    database.beginTransaction();
    try {
      statement.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByUserStatement.release(statement);
    }
  }

  @Override
  public LiveData<List<AnswerHighlight>> getFriendsLive(String userId) {
    // The inner JOIN drops highlights whose answer row is missing. The extra is_highlighted = 1
    // test also hides answers that are still listed but no longer flagged.
    final String _sql = "SELECT a.id,\n"
        + "        a.format,\n"
        + "        a.photo,\n"
        + "        a.video,\n"
        + "        a.create_time,\n"
        + "        a.expire_time\n"
        + "        FROM highlights as h\n"
        + "        JOIN answers as a ON h.answer_id = a.id\n"
        + "        WHERE h.user_id = ? AND a.is_highlighted == 1\n"
        + "        ORDER BY h.highlight_position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null user id is bound as NULL. Because user_id = NULL is never true in SQL, the LiveData
    // then emits an empty list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Observing both tables makes the list refresh when a position changes or when an answer's
    // flag or media changes.
    return database.getInvalidationTracker().createLiveData(new String[]{"highlights", "answers"}, false, new Callable<List<AnswerHighlight>>() {
      @Override
      protected void finalize() {
        // Keeps the bound query alive for the LiveData's lifetime and returns it to the pool only
        // on finalization.
        _statement.release();
      }

      @Override
      public List<AnswerHighlight> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<AnswerHighlight> _result = new ArrayList<AnswerHighlight>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AnswerHighlight _item;
            final String _tmpId;
            if (_cursor.isNull(0)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(0);
            }
            final MediaType2 _tmpFormat;
            final int _tmp;
            _tmp = _cursor.getInt(1);
            // The stored integer format is mapped to a MediaType2 through the converter.
            _tmpFormat = converters.intToAnswerFormat(_tmp);
            final AnswerProto.AnswerPhoto _tmpPhoto;
            final byte[] _tmp_1;
            if (_cursor.isNull(2)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getBlob(2);
            }
            // Photo and video blobs are each passed to their parser, as null when the column is
            // NULL.
            _tmpPhoto = converters.parseAnswerPhoto(_tmp_1);
            final AnswerProto.AnswerVideo _tmpVideo;
            final byte[] _tmp_2;
            if (_cursor.isNull(3)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getBlob(3);
            }
            _tmpVideo = converters.parseAnswerVideo(_tmp_2);
            final long _tmpCreatedAt;
            // Times are read as primitive longs, so a NULL column reads as 0.
            _tmpCreatedAt = _cursor.getLong(4);
            final long _tmpExpireTime;
            _tmpExpireTime = _cursor.getLong(5);
            _item = new AnswerHighlight(_tmpId, _tmpFormat, _tmpPhoto, _tmpVideo, _tmpCreatedAt, _tmpExpireTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
