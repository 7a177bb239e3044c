/*
 * Manages the `suggested_profiles` table, where each row holds a user id, a source, a type stored
 * as `pymk_type` and an order value. `insertReactions` writes a batch with insert-or-replace,
 * `insertReaction` deletes every row of one type, `deleteReactions` deletes a user's rows, and
 * `countReactions` counts the rows of one type. Every path that takes a type converts it through
 * `attachmentKindToInt`, so the stored and queried values agree. The write methods each run in
 * their own transaction and release their pooled statement in a finally block.
 */
package cool.app.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cool.f3.db.TypeConverters;
import cool.app.db.entities.SuggestedProfileIn;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({ "unchecked", "deprecation" })
public final class SuggestedProfileDao implements ReactionDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<SuggestedProfileIn> __insertionAdapterOfSuggestedProfileIn;

  // Pooled statement that removes the suggestions of one type whose joined profile has
  // `followship` equal to 1.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFollowed;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Pooled statement that removes every suggestion for one user id, in any type.
  private final SharedSQLiteStatement __preparedStmtOfDeleteReactions;

  private final TypeConverters __typeConverters = new TypeConverters();

  public SuggestedProfileDao(RoomDatabase __db) {
    this.database = __db;
    this.__insertionAdapterOfSuggestedProfileIn = new EntityInsertionAdapter<SuggestedProfileIn>(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` writes an id of 0 as NULL, so a zero id means the row has no id yet,
        // while a nonzero id replaces any conflicting row.
        return "INSERT OR REPLACE INTO `suggested_profiles` (`id`,`user_id`,`source`,`pymk_type`,`pymk_order`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SuggestedProfileIn value) {
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getSource() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSource());
        }
        stmt.bindLong(4, __typeConverters.attachmentKindToInt(value.getType()));
        // The order value is stored as given and is not checked or renumbered.
        stmt.bindLong(5, value.getOrder());
      }
    };
    this.__preparedStmtOfDeleteFollowed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM suggested_profiles WHERE id IN (SELECT sp.id FROM suggested_profiles as sp JOIN basic_profiles as bp ON sp.user_id = bp.id WHERE bp.followship = 1) AND pymk_type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM suggested_profiles WHERE pymk_type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM suggested_profiles";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteReactions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM suggested_profiles WHERE user_id = ?";
        return _query;
      }
    };
  }
  
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertReactions(List<SuggestedProfileIn> profiles) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.__insertionAdapterOfSuggestedProfileIn.insert(profiles);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void insertReaction(SuggestedProfileIn.SuggestedProfileType type) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDelete.acquire();
    _stmt.bindLong(1, __typeConverters.attachmentKindToInt(type));
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.__preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteReactions(String id) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteReactions.acquire();
    // A null id binds NULL, and `user_id = NULL` matches nothing, so the delete removes no rows.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.__preparedStmtOfDeleteReactions.release(_stmt);
    }
  }

  @Override
  public int countReactions(SuggestedProfileIn.SuggestedProfileType type) {
    // Counts rows of one type synchronously, using the same type-to-int mapping as the insert.
    final String _sql = "SELECT COUNT(*) FROM suggested_profiles WHERE pymk_type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, __typeConverters.attachmentKindToInt(type));
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // If the cursor has no row, the method returns 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
