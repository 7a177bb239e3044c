/*
 * Stores and reads answer background sets and their backgrounds in a Room database. Set rows go
 * into `answer_background_set` and background rows into `answer_backgrounds`, linked by each
 * background's `set_id`. Gradient and image protobuf values are held as byte blobs through the
 * shared converter field. Writes go through prepared insertion adapters or a shared delete
 * statement, each run in its own transaction. The two live queries join both tables by set name
 * and re-run whenever either table changes: one returns gradient backgrounds, the other image
 * backgrounds, each sorted by `show_order`.
 */
package cool.app.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cool.answer.AnswerProto.BackgroundImage;
import cool.answer.AnswerProto.LinearGradient;
import cool.f3.db.TypeConverters;
import cool.app.db.entities.BackgroundEntity;
import cool.app.db.entities.BackgroundSetEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import cool.answer.AnswerProto;

@SuppressWarnings("unchecked")
public final class BackgroundDaoImpl extends GroupDao {
  /**
   * Turns gradient and image messages into blob bytes on insert and back into messages on read;
   * the same instance serves the background insertion adapter and both live queries.
   */
  private final TypeConverters __answerProto_TypeConverters = new TypeConverters();

  private final RoomDatabase database;

  private final EntityInsertionAdapter<BackgroundSetEntity> backgroundSetInsertionAdapter;

  private final EntityInsertionAdapter<BackgroundEntity> backgroundInsertionAdapter;

  /**
   * Compiled once and handed out by acquire for each deleteByGroupId call; every acquire must be
   * paired with a release so the statement can be reused.
   */
  private final SharedSQLiteStatement deleteBackgroundsBySetIdStatement;

  private final SharedSQLiteStatement deleteAllBackgroundSetsStatement;

  public BackgroundDaoImpl(RoomDatabase database) {
    this.database = database;
    this.backgroundSetInsertionAdapter = new EntityInsertionAdapter<BackgroundSetEntity>(database) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a set whose unique key clashes with an existing row overwrites
        // that row instead of making the insert fail.
        return "INSERT OR REPLACE INTO `answer_background_set` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BackgroundSetEntity value) {
        // Null strings are bound as SQL NULL because bindString needs a value; the same pattern
        // repeats for each nullable column below.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.backgroundInsertionAdapter = new EntityInsertionAdapter<BackgroundEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `answer_backgrounds` (`id`,`show_order`,`set_id`,`linear_gradient`,`background_image`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BackgroundEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // The order is a primitive, so it is always bound. The live queries sort on it ascending,
        // so a background with order 0 is listed before one with order 3.
        stmt.bindLong(2, value.getOrder());
        if (value.getSetId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSetId());
        }
        final byte[] _tmp;
        // A null byte array from the converter stores NULL, and such a row is left out by
        // getGroupLive's `linear_gradient IS NOT NULL` filter.
        _tmp = __answerProto_TypeConverters.linearGradientToBytes(value.getLinearGradient());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindBlob(4, _tmp);
        }
        final byte[] _tmp_1;
        // A NULL image column likewise keeps the row out of getGroupMembersLive, which filters on
        // `background_image IS NOT NULL`.
        _tmp_1 = __answerProto_TypeConverters.backgroundImageToBytes(value.getBackgroundImage());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindBlob(5, _tmp_1);
        }
      }
    };
    this.deleteBackgroundsBySetIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM answer_backgrounds WHERE set_id = ?";
        return _query;
      }
    };
    this.deleteAllBackgroundSetsStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM answer_background_set";
        return _query;
      }
    };
  }

  /**
   * Room asks for converters supplied at runtime; the empty list means none are needed beyond the
   * converter field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertGroupMembers(final BackgroundSetEntity... backgroundSets) {
    // Room checks that this blocking call is not made inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    // All sets in the varargs array are written in one transaction. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch; an empty
    // array commits nothing.
    database.beginTransaction();
    try {
      backgroundSetInsertionAdapter.insert(backgroundSets);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertGroups(final BackgroundEntity... backgrounds) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Same all-or-nothing batch as insertGroupMembers, applied to background rows with their
      // converted blobs.
      backgroundInsertionAdapter.insert(backgrounds);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteByGroupId(final String groupId) {
    database.assertNotSuspendingTransaction();
    // The shared statement is acquired and its parameter bound before the transaction opens.
    final SupportSQLiteStatement _stmt = deleteBackgroundsBySetIdStatement.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and `set_id = NULL` is never true in SQL, so a null group id deletes
    // no rows.
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Released inside finally after endTransaction, so a failing delete still returns the
      // statement for the next caller.
      deleteBackgroundsBySetIdStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<List<BackgroundEntity>> getGroupLive(final String setName) {
    // The inner join keeps only backgrounds whose set exists and has the given name, and the NOT
    // NULL test keeps only gradient backgrounds. Example: set "x" with a gradient background at
    // order 2 and an image-only one at order 1 yields a one-item list.
    final String _sql = "SELECT ab.*\n"
        + "        FROM answer_background_set abs\n"
        + "        JOIN answer_backgrounds ab ON abs.id == ab.set_id\n"
        + "        WHERE abs.name = ? AND ab.linear_gradient IS NOT NULL\n"
        + "        ORDER BY show_order ASC";
    // The query is acquired with one argument slot and bound once here; that bound query is then
    // reused for every re-run of the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (setName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, setName);
    }
    // The LiveData re-runs call() whenever either listed table is invalidated; false means each
    // run is not wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"answer_background_set","answer_backgrounds"}, false, new Callable<List<BackgroundEntity>>() {
      @Override
      public List<BackgroundEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(BackgroundDaoImpl.this.database, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run; a missing column throws instead of
          // reading the wrong slot.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "show_order");
          final int _cursorIndexOfSetId = CursorUtil.getColumnIndexOrThrow(_cursor, "set_id");
          final int _cursorIndexOfLinearGradient = CursorUtil.getColumnIndexOrThrow(_cursor, "linear_gradient");
          final int _cursorIndexOfBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image");
          // The list is pre-sized to the cursor's row count, so it is not regrown while rows are
          // added.
          final List<BackgroundEntity> _result = new ArrayList<BackgroundEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BackgroundEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpSetId;
            if (_cursor.isNull(_cursorIndexOfSetId)) {
              _tmpSetId = null;
            } else {
              _tmpSetId = _cursor.getString(_cursorIndexOfSetId);
            }
            final AnswerProto.LinearGradient _tmpLinearGradient;
            final byte[] _tmp;
            // A NULL column gives the parser a null array rather than an empty blob.
            if (_cursor.isNull(_cursorIndexOfLinearGradient)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getBlob(_cursorIndexOfLinearGradient);
            }
            _tmpLinearGradient = __answerProto_TypeConverters.parseLinearGradient(_tmp);
            final AnswerProto.BackgroundImage _tmpBackgroundImage;
            final byte[] _tmp_1;
            if (_cursor.isNull(_cursorIndexOfBackgroundImage)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getBlob(_cursorIndexOfBackgroundImage);
            }
            _tmpBackgroundImage = __answerProto_TypeConverters.parseBackgroundImage(_tmp_1);
            // Both proto fields are filled, so a gradient background that also has an image keeps
            // both values.
            _item = new BackgroundEntity(_tmpId,_tmpOrder,_tmpSetId,_tmpLinearGradient,_tmpBackgroundImage);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including a throw from a column lookup or a parse.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query must stay usable for every re-run, so it is released only when this
        // callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<BackgroundEntity>> getGroupMembersLive(final String setName) {
    // Same join as getGroupLive but filtered on `background_image IS NOT NULL`, so the same set
    // name yields the image backgrounds; a background with both values appears in both lists.
    final String _sql = "SELECT ab.*\n"
        + "        FROM answer_background_set abs\n"
        + "        JOIN answer_backgrounds ab ON abs.id == ab.set_id\n"
        + "        WHERE abs.name = ? AND ab.background_image IS NOT NULL\n"
        + "        ORDER BY show_order ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (setName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, setName);
    }
    // Invalidation on both tables and the row mapping below match getGroupLive column for column.
    return database.getInvalidationTracker().createLiveData(new String[]{"answer_background_set","answer_backgrounds"}, false, new Callable<List<BackgroundEntity>>() {
      @Override
      public List<BackgroundEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(BackgroundDaoImpl.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "show_order");
          final int _cursorIndexOfSetId = CursorUtil.getColumnIndexOrThrow(_cursor, "set_id");
          final int _cursorIndexOfLinearGradient = CursorUtil.getColumnIndexOrThrow(_cursor, "linear_gradient");
          final int _cursorIndexOfBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image");
          final List<BackgroundEntity> _result = new ArrayList<BackgroundEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BackgroundEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpSetId;
            if (_cursor.isNull(_cursorIndexOfSetId)) {
              _tmpSetId = null;
            } else {
              _tmpSetId = _cursor.getString(_cursorIndexOfSetId);
            }
            final AnswerProto.LinearGradient _tmpLinearGradient;
            final byte[] _tmp;
            if (_cursor.isNull(_cursorIndexOfLinearGradient)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getBlob(_cursorIndexOfLinearGradient);
            }
            _tmpLinearGradient = __answerProto_TypeConverters.parseLinearGradient(_tmp);
            final AnswerProto.BackgroundImage _tmpBackgroundImage;
            final byte[] _tmp_1;
            if (_cursor.isNull(_cursorIndexOfBackgroundImage)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getBlob(_cursorIndexOfBackgroundImage);
            }
            _tmpBackgroundImage = __answerProto_TypeConverters.parseBackgroundImage(_tmp_1);
            _item = new BackgroundEntity(_tmpId,_tmpOrder,_tmpSetId,_tmpLinearGradient,_tmpBackgroundImage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released on finalization for the same reason as in getGroupLive.
        _statement.release();
      }
    });
  }
}
