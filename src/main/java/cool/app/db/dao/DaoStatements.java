/*
 * Static helpers shared by the DAOs here for running writes and wrapping reads. Each write runs
 * inside a database transaction, either through an insertion adapter or through a compiled
 * statement whose arguments are bound by their Java type. Each read wraps an already-bound
 * RoomSQLiteQuery in an Rx Single or Maybe that queries again on every subscription; the query is
 * released only when the wrapping callable is finalized. executeIn builds an IN list sized to its
 * arguments and hands it to execute, and the bind and get helpers turn Java null into SQL NULL and
 * back.
 */
package cool.app.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.Callable;

/**
 * The statement plumbing that ChatDao_Impl and ProfileSearchDao share: writes in a transaction, an
 * IN list of placeholders, a count as a Single, and null-aware binding and reading.
 */
final class DaoStatements {
  /**
   * Holds only static members and is never instantiated.
   */
  private DaoStatements() {
  }

  /**
   * Inserts every item in one transaction, using whatever conflict rule the adapter's SQL carries.
   */
  static <T> void insertInTransaction(final RoomDatabase __db, final EntityInsertionAdapter<T> adapter, final Iterable<? extends T> items) {
    // Room's check against a blocking call made from inside a suspending (coroutine) transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      adapter.insert(items);
      // Reached only if every item was inserted. If any insert throws, endTransaction rolls the
      // batch back, so none of the items is kept.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /** Runs one write with its arguments bound in order (null, Long/Integer, byte[], or text). */
  static void execute(final RoomDatabase __db, final String sql, final Object... args) {
    // Binds args in order and runs one UPDATE or DELETE in its own transaction. With no args the
    // SQL must have no placeholders.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
    // SQLite parameters are 1-based, so args[0] goes to index 1.
    for (int _i = 0; _i < args.length; _i++) {
      final Object _arg = args[_i];
      if (_arg == null) {
        _stmt.bindNull(_i + 1);
      } else if (_arg instanceof Number) {
        // Any Number, such as an Integer or a Long, is bound through longValue().
        _stmt.bindLong(_i + 1, ((Number) _arg).longValue());
      } else if (_arg instanceof byte[]) {
        _stmt.bindBlob(_i + 1, (byte[]) _arg);
      } else {
        // Any other type is bound as its toString() text.
        _stmt.bindString(_i + 1, _arg.toString());
      }
    }
    // The statement is compiled and bound first; only its execution runs inside the transaction.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /** Runs a write that ends in an IN list over the trailing values of args; closes the list. */
  static void executeIn(final RoomDatabase __db, final String sqlHead, final Object... args) {
    // Counts every '?' already in sqlHead; those leading args bind there. For example, "UPDATE t
    // SET a = ? WHERE id IN (" with args (x, id1, id2) gives _fixed 1, so 2 placeholders are
    // added: "... IN (?,?)".
    final int _fixed = sqlHead.length() - sqlHead.replace("?", "").length();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(sqlHead);
    // The list gets one placeholder per trailing arg. When no args remain after the fixed ones,
    // nothing is appended and the list is "()".
    StringUtil.appendPlaceholders(_stringBuilder, args.length - _fixed);
    _stringBuilder.append(")");
    execute(__db, _stringBuilder.toString(), args);
  }

  /**
   * Wraps a single-column integer query, such as a COUNT(*), in a Single that runs the query on
   * each subscription.
   */
  static Single<Integer> singleInt(final RoomDatabase __db, final RoomSQLiteQuery _statement) {
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A result is produced only when a first row exists and its first column is not NULL. A
          // COUNT(*) query always returns one row, so a count of zero arrives as 0.
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            return _cursor.getInt(0);
          }
          // Thrown inside the callable, so the Single delivers it as an error.
          throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released back to Room's pool only when the callable is garbage-collected,
        // so it stays bound for every later subscription.
        _statement.release();
      }
    });
  }

  /**
   * Reads the row a cursor stands on.
   */
  interface RowReader<T> {
    /**
     * Called with the cursor already on the query's first row.
     */
    T read(Cursor cursor) throws Exception;
  }

  /**
   * The query's first row read by reader, when subscribed; the Maybe completes empty when there is
   * no row (or reader returns null).
   */
  static <T> Maybe<T> maybeFirst(final RoomDatabase __db, final RoomSQLiteQuery _statement, final RowReader<T> reader) {
    // Maybe.fromCallable completes without a value when the callable returns null, which covers
    // both an empty result and a reader that returns null.
    return Maybe.fromCallable(new Callable<T>() {
      @Override
      public T call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only the first row is read; any further rows are ignored.
          return _cursor.moveToFirst() ? reader.read(_cursor) : null;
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

  /**
   * Binds SQL NULL for a null value, otherwise the text; index is 1-based.
   */
  static void bindStringOrNull(final SupportSQLiteProgram statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  /**
   * Binds SQL NULL for a null value, otherwise the unboxed long.
   */
  static void bindLongOrNull(final SupportSQLiteProgram statement, final int index, final Long value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindLong(index, value);
    }
  }

  /**
   * Binds SQL NULL for a null array, otherwise the bytes as a BLOB.
   */
  static void bindBlobOrNull(final SupportSQLiteProgram statement, final int index, final byte[] value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindBlob(index, value);
    }
  }

  /**
   * Reads NULL as Java null; index is the 0-based result column.
   */
  static String getStringOrNull(final Cursor cursor, final int index) {
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  /**
   * Reads NULL as null and anything else as a boxed long.
   */
  static Long getLongOrNull(final Cursor cursor, final int index) {
    return cursor.isNull(index) ? null : cursor.getLong(index);
  }
}
