/*
 * Caches ordered search results, where each row links a query string and a scope type to a user id
 * and a position. `insertMessages` stores a batch with insert-or-replace and `deleteMessages`
 * removes every row for one query and type. `getMessagesLive` joins the cached ids to
 * `basic_profiles` and emits `Participant` objects in position order, re-running whenever either
 * table changes. `countMessagesRx` counts the cached rows for a query and type as an RxJava
 * `Single`. A null query is treated as the empty string on every path: the insert binds "" and the
 * SQL wraps the parameter in `COALESCE(?, '')`, so null and "" address the same rows.
 */
package cool.app.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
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
import cool.app.db.entities.BasicProfileIn;
import cool.app.db.entities.FollowState;
import cool.app.db.entities.FollowingScope;
import cool.app.db.entities.ParticipantSearchCache;
import cool.app.db.pojo.Gender;
import cool.app.db.pojo.Participant;
import cool.f3.profile.ProfileProto.ProfileThemeProto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Single;
import cool.f3.profile.ProfileProto;

/**
 * Fulfils the MessageQueueDao contract by using the participant search cache as its storage; the
 * method names are kept as they are.
 */
@SuppressWarnings({ "unchecked", "deprecation" })
public final class ParticipantSearchCacheDao implements MessageQueueDao {
  private final RoomDatabase database;

  // Reusable insert-or-replace statement for cache rows, used by `insertMessages`.
  private final EntityInsertionAdapter<ParticipantSearchCache> __insertionAdapterOfParticipantSearchCache;

  // Pooled delete statement for one query and type, used by `deleteMessages`.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByQueryAndType;

  // Pooled delete statement that removes a single user's rows within one type.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUserIdAndType;

  // Converter that maps `FollowingScope` to an int on every bind, and turns profile columns back
  // into gender, follow state and theme on read.
  private final TypeConverters __typeConverters = new TypeConverters();

  public ParticipantSearchCacheDao(RoomDatabase __db) {
    this.database = __db;
    this.__insertionAdapterOfParticipantSearchCache = new EntityInsertionAdapter<ParticipantSearchCache>(__db) {
      @Override
      public String createQuery() {
        // On a unique-key conflict the existing row is replaced, so caching the same user again
        // for the same query updates the old row instead of failing.
        return "INSERT OR REPLACE INTO `participant_search_cache` (`query`,`type`,`user_id`,`position`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ParticipantSearchCache value) {
        // A null query is stored as "" so that the `COALESCE(?, '')` lookups, which map null to
        // "", still find the row.
        if (value.getQuery() == null) {
          stmt.bindString(1, "");
        } else {
          stmt.bindString(1, value.getQuery());
        }
        // The type goes through `entityKindToInt` here and in every query below; the stored ints
        // and the bound ints must match for rows to be found.
        stmt.bindLong(2, __typeConverters.entityKindToInt(value.getType()));
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        // The position is the sort key used by `getMessagesLive`, so it sets the order in which
        // participants are shown.
        stmt.bindLong(4, value.getPosition());
      }
    };
    this.__preparedStmtOfDeleteByQueryAndType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // `COALESCE` turns a bound NULL into "", matching how the insert stores a null query.
        final String _query = "DELETE FROM participant_search_cache WHERE `query` = COALESCE(?, '') AND type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByUserIdAndType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null user id would match no row, because in SQL `user_id = NULL` is never true.
        final String _query = "DELETE FROM participant_search_cache WHERE user_id = ? AND type = ?";
        return _query;
      }
    };
  }
  
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertMessages(List<ParticipantSearchCache> cacheRows) {
    // The whole batch runs in one transaction, so a failure part way through leaves no partial
    // page of results.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.__insertionAdapterOfParticipantSearchCache.insert(cacheRows);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteMessages(String query, FollowingScope type) {
    this.database.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByQueryAndType.acquire();
    // Binding NULL here is allowed: for example, `deleteMessages(null, t)` deletes the rows that
    // `insertMessages` stored with a null query and type t.
    if (query == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, query);
    }
    _stmt.bindLong(2, __typeConverters.entityKindToInt(type));
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // Releases the statement back to the pool after the transaction ends, even if the delete
      // threw.
      this.__preparedStmtOfDeleteByQueryAndType.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Participant>> getMessagesLive(String query, FollowingScope type) {
    // The inner JOIN drops cache rows whose user has no `basic_profiles` row, so the list can be
    // shorter than the count from `countMessagesRx`. Only profile columns (`bp.*`) are returned,
    // ordered by cached position ascending.
    final String _sql = "SELECT bp.*\n        FROM basic_profiles bp\n        JOIN participant_search_cache c ON bp.id = c.user_id\n        WHERE c.`query` = COALESCE(?, '') AND c.type = ?\n        ORDER BY c.position ASC";
    // Two parameters are bound: the query text and the type int.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (query == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, query);
    }
    _statement.bindLong(2, __typeConverters.entityKindToInt(type));
    // Observes both tables, so the list updates when either the cached ids or the profiles behind
    // them change.
    return this.database.getInvalidationTracker().createLiveData(new String[] { "basic_profiles","participant_search_cache" }, false, new Callable<List<Participant>>() {
      @Override
      public List<Participant> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          // Unlike the block list, this read includes birthday and the media and direct-question
          // flags, because it selects the full profile row.
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
          final int _cursorIndexOfAllowAnonymousQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_anonymous_questions");
          final int _cursorIndexOfAllowMediaQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_media_questions");
          final int _cursorIndexOfAllowOnlyDirectQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_only_direct_questions");
          final int _cursorIndexOfFollowship = CursorUtil.getColumnIndexOrThrow(_cursor, "followship");
          final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_verified");
          final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "is_featured");
          final int _cursorIndexOfIsBffMatched = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bff_matched");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
          final List<Participant> _result = new ArrayList<Participant>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Participant _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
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
            final String _tmpBirthday;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmpBirthday = null;
            } else {
              _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final Gender _tmpGender;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfGender);
            // Gender and the other enum-like columns are read as ints with no null check and
            // mapped through the shared converter.
            _tmpGender = __typeConverters.intToGender(_tmp);
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            final boolean _tmpAllowAnonymousQuestions;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAllowAnonymousQuestions);
            _tmpAllowAnonymousQuestions = _tmp_1 != 0;
            final boolean _tmpAllowOnlyMediaQuestions;
            final int _tmp_2;
            // The `allow_media_questions` column fills `_tmpAllowOnlyMediaQuestions`, with any
            // nonzero value reading as true.
            _tmp_2 = _cursor.getInt(_cursorIndexOfAllowMediaQuestions);
            _tmpAllowOnlyMediaQuestions = _tmp_2 != 0;
            final boolean _tmpAllowOnlyDirectQuestions;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfAllowOnlyDirectQuestions);
            _tmpAllowOnlyDirectQuestions = _tmp_3 != 0;
            final FollowState _tmpFollowship;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfFollowship);
            _tmpFollowship = __typeConverters.intToFollowship(_tmp_4);
            final boolean _tmpIsPrivate;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsPrivate);
            _tmpIsPrivate = _tmp_5 != 0;
            final boolean _tmpIsVerified;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsVerified);
            _tmpIsVerified = _tmp_6 != 0;
            final boolean _tmpIsFeatured;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsFeatured);
            _tmpIsFeatured = _tmp_7 != 0;
            final boolean _tmpIsBffMatched;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsBffMatched);
            _tmpIsBffMatched = _tmp_8 != 0;
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final ProfileProto.ProfileThemeProto _tmpTheme;
            final byte[] _tmp_9;
            if (_cursor.isNull(_cursorIndexOfTheme)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getBlob(_cursorIndexOfTheme);
            }
            // The theme is parsed from the stored blob, or from null when the column is NULL.
            _tmpTheme = __typeConverters.parseProfileTheme(_tmp_9);
            // The arguments must follow the `BasicProfileIn` constructor order, which puts name
            // before first and last name and birthday before username, not the column order.
            final BasicProfileIn _tmpUserProfile = new BasicProfileIn(_tmpId,_tmpName,_tmpFirstName,_tmpLastName,_tmpBirthday,_tmpUsername,_tmpGender,_tmpAvatarUrl,_tmpAllowAnonymousQuestions,_tmpAllowOnlyMediaQuestions,_tmpAllowOnlyDirectQuestions,_tmpFollowship,_tmpIsPrivate,_tmpIsVerified,_tmpIsFeatured,_tmpIsBffMatched,_tmpState,_tmpTheme);
            // Each result row becomes a `Participant` that wraps the full profile.
            _item = new Participant(_tmpUserProfile);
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
  public Single<Integer> countMessagesRx(String query, FollowingScope type) {
    // Counts the cache rows themselves without joining profiles, so rows with no matching profile
    // are still counted.
    final String _sql = "SELECT COUNT(*) FROM participant_search_cache WHERE `query` = COALESCE(?, '') AND type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (query == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, query);
    }
    _statement.bindLong(2, __typeConverters.entityKindToInt(type));
    // The query runs when the returned `Single` is subscribed, not when this method is called.
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // A NULL count, or no row at all, leaves the result null; that leads to the exception
            // below, which the `Single` emits as an error.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          if (_result == null) {
            // Reports the failed SQL text so the error shows which query produced no value.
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
}
