/*
 * Reads and writes rows of the upload table, each tracking one upload: its uri, bytes sent and
 * total, a state and upload type stored as integers, extra arguments and a server id.
 * getExpireTime inserts a row and returns its new row id. countBetween, updateStatus and
 * updateText then change progress, state or server id by that id, and deleteById removes the row.
 * findById finds an upload through the answers row pointing at it, and observeById reads one by
 * its own id. observeIds and observeCount report uploads whose state is 0 or 1, observeIds only
 * those referenced by a pending question or an answer. The blocking methods run on the caller's
 * thread, with each write in its own transaction, and the Rx methods run their query on
 * subscription.
 */
package cool.app.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cool.f3.db.TypeConverters;
import cool.app.db.pojo.UploadStatus;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.upload.Upload;
import app.upload.UploadType;

/**
 * Room data access for the upload table. Each prepared update or delete is built once in the
 * constructor and shared by every call of its method.
 */
@SuppressWarnings("unchecked")
public final class UploadDaoImpl extends UploadDao {
  private final RoomDatabase database;

  /**
   * Maps UploadStatus and UploadType to and from the integer state and upload_type columns, both
   * when writing and when reading.
   */
  private final TypeConverters converters = new TypeConverters();

  private final EntityInsertionAdapter<Upload> insertionAdapter;

  /**
   * Used by countBetween to write bytes_uploaded.
   */
  private final SharedSQLiteStatement updateBytesUploadedStatement;

  /**
   * Used by updateText. Its SQL also sets state to 2 in the same statement.
   */
  private final SharedSQLiteStatement updateServerIdStatement;

  /**
   * Used by updateStatus.
   */
  private final SharedSQLiteStatement updateStateStatement;

  /**
   * Used by deleteById.
   */
  private final SharedSQLiteStatement deleteStatement;

  public UploadDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Upload>(database) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so the database generates the key. Any other id is
        // inserted as given, and OR ABORT makes a duplicate key fail the insert.
        return "INSERT OR ABORT INTO `upload` (`_id`,`uri`,`bytes_uploaded`,`bytes_total`,`state`,`upload_type`,`additional_arguments`,`server_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Upload entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getUri() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUri());
        }
        statement.bindLong(3, entity.getBytesUploaded());
        statement.bindLong(4, entity.getBytesTotal());
        // state and type go through converters. Other values are bound directly, and null strings
        // are bound as NULL.
        statement.bindLong(5, converters.uploadStateToInt(entity.getState()));
        statement.bindLong(6, converters.mediaKindToInt(entity.getType()));
        if (entity.getAdditionalArguments() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAdditionalArguments());
        }
        if (entity.getServerId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getServerId());
        }
      }
    };
    this.updateBytesUploadedStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE upload SET bytes_uploaded = ? WHERE _id = ?";

        return _query;
      }
    };
    this.updateServerIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE upload SET server_id = ?, state = 2 WHERE _id = ?";

        return _query;
      }
    };
    this.updateStateStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE upload SET state = ? WHERE _id = ?";

        return _query;
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM upload WHERE _id = ?";

        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long getExpireTime(Upload upload) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      long _result = insertionAdapter.insertAndReturnId(upload);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Upload findById(String id) {
    // The argument is an answer id: the upload is found through answers.upload_id, and the method
    // returns null when no answer has that id or no upload is linked to it.
    final String _sql = "SELECT u.* FROM upload u JOIN answers a ON u._id = a.upload_id WHERE a.id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Columns are looked up by name because u.* gives no fixed order; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfBytesUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes_uploaded");
      final int _cursorIndexOfBytesTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes_total");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_type");
      final int _cursorIndexOfAdditionalArguments = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_arguments");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final Upload _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUri;
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _tmpUri = null;
        } else {
          _tmpUri = _cursor.getString(_cursorIndexOfUri);
        }
        final long _tmpBytesUploaded;
        _tmpBytesUploaded = _cursor.getLong(_cursorIndexOfBytesUploaded);
        final long _tmpBytesTotal;
        _tmpBytesTotal = _cursor.getLong(_cursorIndexOfBytesTotal);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfState);
        final UploadStatus _tmpState;
        _tmpState = converters.integerToUploadState(_tmp);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfType);
        final UploadType _tmpType;
        _tmpType = converters.intToMediaKind(_tmp_1);
        final String _tmpAdditionalArguments;
        if (_cursor.isNull(_cursorIndexOfAdditionalArguments)) {
          _tmpAdditionalArguments = null;
        } else {
          _tmpAdditionalArguments = _cursor.getString(_cursorIndexOfAdditionalArguments);
        }
        final String _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        }
        _result = new Upload(_tmpId,_tmpUri,_tmpBytesUploaded,_tmpBytesTotal,_tmpState,_tmpType,_tmpAdditionalArguments,_tmpServerId);
      } else {
        // No matching row yields null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Maybe<Upload> observeById(long id) {
    // Looks up the upload by its own _id, unlike findById.
    final String _sql = "SELECT * FROM upload WHERE _id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Maybe.fromCallable completes empty when the callable returns null, so a missing row produces
    // no value instead of an error. The query runs on each subscription and does not watch for
    // later changes.
    return Maybe.fromCallable(new Callable<Upload>() {
      @Override
      public Upload call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfBytesUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes_uploaded");
          final int _cursorIndexOfBytesTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes_total");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_type");
          final int _cursorIndexOfAdditionalArguments = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_arguments");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final Upload _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
              _tmpUri = null;
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }
            final long _tmpBytesUploaded;
            _tmpBytesUploaded = _cursor.getLong(_cursorIndexOfBytesUploaded);
            final long _tmpBytesTotal;
            _tmpBytesTotal = _cursor.getLong(_cursorIndexOfBytesTotal);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfState);
            final UploadStatus _tmpState;
            _tmpState = converters.integerToUploadState(_tmp);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfType);
            final UploadType _tmpType;
            _tmpType = converters.intToMediaKind(_tmp_1);
            final String _tmpAdditionalArguments;
            if (_cursor.isNull(_cursorIndexOfAdditionalArguments)) {
              _tmpAdditionalArguments = null;
            } else {
              _tmpAdditionalArguments = _cursor.getString(_cursorIndexOfAdditionalArguments);
            }
            final String _tmpServerId;
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
            }
            _result = new Upload(_tmpId,_tmpUri,_tmpBytesUploaded,_tmpBytesTotal,_tmpState,_tmpType,_tmpAdditionalArguments,_tmpServerId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run, because another subscription to the same Maybe
          // reuses the bound statement.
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
  public Single<List<Long>> observeIds() {
    // Returns ids of uploads in state 0 or 1 that a pending_question or answers row references, in
    // ascending id order. Each matching joined row yields one id, so an upload referenced by
    // several rows appears once per match.
    final String _sql = "\n"
            + "        SELECT _id \n"
            + "        FROM upload \n"
            + "        LEFT JOIN pending_question pq ON pq.upload_id = _id\n"
            + "        LEFT JOIN answers a ON a.upload_id = _id\n"
            + "        WHERE (upload.state = 1 OR upload.state = 0) \n"
            + "            AND (pq.upload_id IS NOT NULL OR a.upload_id IS NOT NULL) \n"
            + "        ORDER BY _id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Single runs the query once per subscription and emits an empty list when nothing
    // matches.
    return RxRoom.createSingle(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _item;
            // A NULL _id is added to the list as null instead of being skipped.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
            }
            _result.add(_item);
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
  public Single<Integer> observeCount() {
    // Counts uploads in state 0 or 1, with no check for references from questions or answers.
    final String _sql = "SELECT COUNT(*) FROM upload WHERE state = 1 OR state = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          // COUNT(*) always returns one row, so this error is raised only if no row or a NULL
          // count comes back.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
  public void deleteById(long id) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public void updateText(long id, String text) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateServerIdStatement.acquire();
    int _argIndex = 1;
    if (text == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, text);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updateServerIdStatement.release(_stmt);
    }
  }

  @Override
  public void updateStatus(long id, UploadStatus status) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateStateStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, converters.uploadStateToInt(status));
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updateStateStatement.release(_stmt);
    }
  }

  @Override
  public int countBetween(long id, long bytesUploaded) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateBytesUploadedStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, bytesUploaded);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    database.beginTransaction();
    try {
      int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      // The statement is released in finally, after the transaction ends, so it is returned even
      // when the update throws.
      updateBytesUploadedStatement.release(_stmt);
    }
  }
}
