/*
 * Stores block records in the `blocks` table and reads them back joined with profile data from
 * `basic_profiles`. `insertItems` writes a batch with insert-or-replace and `clearItems` empties
 * the table, each inside its own transaction. `getCount` counts rows right away on the calling
 * thread, while `getItemsLive` returns an observable list that re-runs its joined query whenever
 * either table changes. Every path shares one `RoomDatabase` and one `TypeConverters` instance,
 * which turns enum-like values into ints on write and back on read. The synchronous methods assert
 * that they are not inside a suspending transaction before they touch the database.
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

import cool.f3.db.TypeConverters;
import cool.app.db.entities.BlockIn;
import cool.app.db.entities.BlockType;
import cool.app.db.entities.FollowState;
import cool.app.db.pojo.BasicProfile2;
import cool.app.db.pojo.Block2;
import cool.app.db.pojo.Gender;
import cool.f3.profile.ProfileProto.ProfileThemeProto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import cool.f3.profile.ProfileProto;

/**
 * Fulfils the CountDao contract for block rows: batch write, full clear, count, and a live list
 * ordered newest first.
 */
@SuppressWarnings({ "unchecked", "deprecation" })
public final class BlockDao implements CountDao {
  // Database that owns the transactions, the invalidation tracker and the statement pools used by
  // every method here.
  private final RoomDatabase database;

  // Reusable insert statement for `BlockIn` rows, built once in the constructor and used by
  // `insertItems`.
  private final EntityInsertionAdapter<BlockIn> __insertionAdapterOfBlockIn;

  // Shared, pooled "delete everything" statement; `clearItems` acquires it, and releasing it
  // afterwards is required so that later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Converter for the block type, gender and follow state and for the theme blob; the write side
  // and the read side must use the same mappings.
  private final TypeConverters __typeConverters = new TypeConverters();

  // Builds the insert adapter and the delete statement once, so that each call only binds values
  // and runs them.
  public BlockDao(RoomDatabase __db) {
    this.database = __db;
    this.__insertionAdapterOfBlockIn = new EntityInsertionAdapter<BlockIn>(__db) {
      @Override
      public String createQuery() {
        // On a unique-key conflict the existing row is replaced rather than causing a failure, so
        // inserting the same block twice leaves one row that holds the latest values.
        return "INSERT OR REPLACE INTO `blocks` (`id`,`type`,`user_id`,`blocked_question_id`,`create_time`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BlockIn value) {
        // The bind indexes 1 to 5 must follow the column order in the INSERT text exactly; a null
        // id or user id is stored as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // The type is stored as an int through `questionTypeToInt`; `getItemsLive` reads it back
        // with `intToQuestionType`, so the two conversions must stay inverse.
        stmt.bindLong(2, __typeConverters.questionTypeToInt(value.getType()));
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getBlockedQuestionId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBlockedQuestionId());
        }
        // The creation time is stored as a long, and `getItemsLive` sorts on it in descending
        // order.
        stmt.bindLong(5, value.getCreateTime());
      }
    };
    // The statement has no parameters, so it removes every row in `blocks` regardless of type or
    // user.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM blocks";
        return _query;
      }
    };
  }
  
  // No extra type converters need to be supplied from outside for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertItems(List<BlockIn> items) {
    // Runs the whole batch inside one transaction, so either every item is written or none is when
    // an insert throws.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.__insertionAdapterOfBlockIn.insert(items);
      // Without this mark, `endTransaction` rolls back every insert in the batch.
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void clearItems() {
    this.database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in the finally block
    // after `endTransaction`, so it returns to the shared pool even if the delete throws.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.__preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int getCount() {
    // Synchronous count with no parameters, so the acquired query is bound with 0 arguments.
    final String _sql = "SELECT COUNT(*) FROM blocks";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // If the cursor has no row, the method returns 0 instead of reading from an empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releases the pooled query only after the cursor is closed, because the cursor was opened
      // from it.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Block2>> getItemsLive() {
    // The LEFT JOIN keeps blocks that have no matching profile row. The theme is selected as a
    // literal NULL, so no profile built here ever carries stored theme bytes. Rows come back
    // newest first by `create_time`.
    final String _sql = "SELECT \n        blocks.*,\n        bp.username,\n        bp.first_name,\n        bp.last_name,\n        bp.name,\n        bp.gender,\n        bp.avatar_url,\n        bp.allow_anonymous_questions,\n        bp.followship,\n        bp.is_private,\n        bp.is_verified,\n        bp.is_featured,\n        bp.is_bff_matched,\n        bp.state,\n        NULL as theme\n        FROM blocks\n        LEFT JOIN basic_profiles bp ON blocks.user_id = bp.id\n        ORDER BY blocks.create_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData re-runs the callable whenever `blocks` or `basic_profiles` is invalidated.
    // `false` means the query is not wrapped in a transaction.
    return this.database.getInvalidationTracker().createLiveData(new String[] { "blocks","basic_profiles" }, false, new Callable<List<Block2>>() {
      @Override
      public List<Block2> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run; a column missing from the result
          // throws instead of reading the wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfBlockedQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked_question_id");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
          final int _cursorIndexOfAllowAnonymousQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_anonymous_questions");
          final int _cursorIndexOfFollowship = CursorUtil.getColumnIndexOrThrow(_cursor, "followship");
          final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_verified");
          final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "is_featured");
          final int _cursorIndexOfIsBffMatched = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bff_matched");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
          // Presizes the list to the number of rows returned by the cursor.
          final List<Block2> _result = new ArrayList<Block2>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Block2 _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final BlockType _tmpType;
            final int _tmp;
            // The type column is read as a plain int and mapped back through the same converter
            // used on insert.
            _tmp = _cursor.getInt(_cursorIndexOfType);
            _tmpType = __typeConverters.intToQuestionType(_tmp);
            final String _tmpBlockedQuestionId;
            if (_cursor.isNull(_cursorIndexOfBlockedQuestionId)) {
              _tmpBlockedQuestionId = null;
            } else {
              _tmpBlockedQuestionId = _cursor.getString(_cursorIndexOfBlockedQuestionId);
            }
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            // A profile becomes null only when every joined column, `user_id` included, is NULL.
            // For example, a block with `user_id` "u1" and no `basic_profiles` row still has a
            // non-null `user_id`, so a profile is built with id "u1" and null string fields.
            final BasicProfile2 _tmpProfile;
            // No profile when the LEFT JOIN found no matching user row
            if ((_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfAvatarUrl) && _cursor.isNull(_cursorIndexOfAllowAnonymousQuestions) && _cursor.isNull(_cursorIndexOfFollowship) && _cursor.isNull(_cursorIndexOfIsPrivate) && _cursor.isNull(_cursorIndexOfIsVerified) && _cursor.isNull(_cursorIndexOfIsFeatured) && _cursor.isNull(_cursorIndexOfIsBffMatched) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfTheme))) {
              _tmpProfile = null;
            } else {
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfUserId);
              }
              final String _tmpUsername;
              if (_cursor.isNull(_cursorIndexOfUsername)) {
                _tmpUsername = null;
              } else {
                _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
              }
              final String _tmpFirstName;
              if (_cursor.isNull(_cursorIndexOfFirstName)) {
                _tmpFirstName = null;
              } else {
                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
              }
              final String _tmpLastName;
              if (_cursor.isNull(_cursorIndexOfLastName)) {
                _tmpLastName = null;
              } else {
                _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final Gender _tmpGender;
              final int _tmp_1;
              // Gender, followship and the flag columns are read with `getInt` and have no null
              // check, unlike the string columns.
              _tmp_1 = _cursor.getInt(_cursorIndexOfGender);
              _tmpGender = __typeConverters.intToGender(_tmp_1);
              final String _tmpAvatarUrl;
              if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
                _tmpAvatarUrl = null;
              } else {
                _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
              }
              final boolean _tmpAllowAnonymousQuestions;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfAllowAnonymousQuestions);
              // Booleans are stored as integers, and any nonzero value reads as true.
              _tmpAllowAnonymousQuestions = _tmp_2 != 0;
              final FollowState _tmpFollowship;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfFollowship);
              _tmpFollowship = __typeConverters.intToFollowship(_tmp_3);
              final boolean _tmpIsPrivate;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsPrivate);
              _tmpIsPrivate = _tmp_4 != 0;
              final boolean _tmpIsVerified;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsVerified);
              _tmpIsVerified = _tmp_5 != 0;
              final boolean _tmpIsFeatured;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsFeatured);
              _tmpIsFeatured = _tmp_6 != 0;
              final boolean _tmpIsBffMatched;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsBffMatched);
              _tmpIsBffMatched = _tmp_7 != 0;
              final String _tmpState;
              if (_cursor.isNull(_cursorIndexOfState)) {
                _tmpState = null;
              } else {
                _tmpState = _cursor.getString(_cursorIndexOfState);
              }
              final ProfileProto.ProfileThemeProto _tmpTheme;
              final byte[] _tmp_8;
              if (_cursor.isNull(_cursorIndexOfTheme)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getBlob(_cursorIndexOfTheme);
              }
              // The theme bytes are always null here because of the `NULL as theme` selection, and
              // that null is what `parseProfileTheme` receives.
              _tmpTheme = __typeConverters.parseProfileTheme(_tmp_8);
              // The argument order (id, name, first, last, username, ...) differs from the column
              // order in the SELECT, so any change must follow the `BasicProfile2` constructor's
              // parameter order.
              _tmpProfile = new BasicProfile2(_tmpId_1,_tmpName,_tmpFirstName,_tmpLastName,_tmpUsername,_tmpGender,_tmpAvatarUrl,_tmpAllowAnonymousQuestions,_tmpFollowship,_tmpIsPrivate,_tmpIsVerified,_tmpIsFeatured,_tmpIsBffMatched,_tmpState,_tmpTheme);
            }
            // `user_id` reaches `Block2` only through the profile; with a null profile, the
            // blocked user's id is not carried in the item.
            _item = new Block2(_tmpId,_tmpType,_tmpProfile,_tmpBlockedQuestionId,_tmpCreateTime);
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
}
