/*
 * Persists friend rows per social-network type in the friends table and reads them back. Writes
 * use an insert-or-replace adapter inside a transaction. Reads are either a one-shot count or a
 * LiveData query that joins friends with basic_profiles, feed_item_types and feed_items, and Room
 * re-runs it whenever any of those four tables changes. The type enum becomes an integer through
 * the shared TypeConverters instance both when rows are bound and when they are filtered, so
 * inserts and queries rely on that one mapping.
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

import cool.f3.db.TypeConverters;
import cool.app.db.entities.CachedFriend;
import cool.app.db.entities.FollowState;
import cool.app.db.pojo.FeedItemWithoutBasicProfile;
import cool.app.db.pojo.Gender;
import cool.app.db.pojo.ProfileWithTheme;
import cool.f3.profile.ProfileProto.ProfileThemeProto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import cool.f3.profile.ProfileProto;

public final class FriendDaoImpl implements TagDao {
  /**
   * Every adapter, shared statement and query below runs against this handle.
   */
  private final RoomDatabase database;

  /**
   * Compiled once per DAO instance and reused for every insert, so a batch does not recompile the
   * SQL.
   */
  private final EntityInsertionAdapter<CachedFriend> insertionAdapter;

  /**
   * A SharedSQLiteStatement keeps one compiled statement that callers acquire, bind and release so
   * it can be reused.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Bound with the converted type integer, the same value that insertAll stored in the type
   * column.
   */
  private final SharedSQLiteStatement deleteByTypeStatement;

  /**
   * Converts enums, genders, follow states and theme blobs between their Java form and the stored
   * column values.
   */
  private final TypeConverters converters = new TypeConverters();

  public FriendDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<CachedFriend>(database) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes used below: id is 1, type is 2 and
        // friend_order is 3. OR REPLACE overwrites a row that clashes on a key instead of failing
        // the batch.
        return "INSERT OR REPLACE INTO `friends` (`id`,`type`,`friend_order`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CachedFriend entity) {
        // A null id is bound as SQL NULL instead of being passed to bindString.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        // The enum is stored as the integer itemTypeToInt returns, and getTagsLive, count and
        // delete filter on that same integer.
        statement.bindLong(2, converters.itemTypeToInt(entity.getType()));
        statement.bindLong(3, entity.getOrder());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM friends";
      }
    };
    this.deleteByTypeStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM friends WHERE type = ?";
      }
    };
  }

  @Override
  public void insertAll(List<CachedFriend> friends) {
    // Guards this blocking call against running inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    // The whole list goes in atomically. If any row throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back every row already inserted.
    database.beginTransaction();
    try {
      insertionAdapter.insert(friends);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<ProfileWithTheme>> getTagsLive(CachedFriend.SocialNetwork type) {
    // Column positions are fixed: 0 to 6 come from feed_items, 7 is the friend id, and 8 to 21
    // come from basic_profiles. The LEFT JOINs keep a friend row even when its profile or feed
    // item is missing. fit.type = 0 limits which feed item type is joined. Results follow
    // friend_order.
    final String _sql = "\n"
        + "        SELECT\n"
        + "        fi.id,\n"
        + "        fi.last_item_id,\n"
        + "        fi.last_item_time,\n"
        + "        fi.last_seen_item_id,\n"
        + "        fi.last_seen_item_time,\n"
        + "        fi.expire_time,\n"
        + "        fi.feed_order,\n"
        + "        friends.id as user_id,\n"
        + "        bp.username,\n"
        + "        bp.name,\n"
        + "        bp.first_name,\n"
        + "        bp.last_name,\n"
        + "        bp.gender,\n"
        + "        bp.avatar_url,\n"
        + "        bp.allow_anonymous_questions,\n"
        + "        bp.followship,\n"
        + "        bp.is_private,\n"
        + "        bp.is_verified,\n"
        + "        bp.is_featured,\n"
        + "        bp.is_bff_matched,\n"
        + "        bp.state,\n"
        + "        bp.theme\n"
        + "        FROM friends\n"
        + "        LEFT JOIN basic_profiles bp ON friends.id = bp.id\n"
        + "        LEFT JOIN feed_item_types fit ON fit.id = bp.id AND fit.type = 0\n"
        + "        LEFT JOIN feed_items fi ON fit.id = fi.id\n"
        + "        WHERE friends.type = ?\n"
        + "        ORDER BY friends.friend_order ASC";
    // Reserves one bind slot for the type argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, converters.itemTypeToInt(type));
    // The LiveData observes all four joined tables, so a change to any of them re-runs call(). The
    // same bound statement is reused for every re-run.
    return database.getInvalidationTracker().createLiveData(new String[]{"friends", "basic_profiles", "feed_item_types", "feed_items"}, false, new Callable<List<ProfileWithTheme>>() {
      @Override
      protected void finalize() {
        // The query must stay bound for as long as the LiveData can re-run it, so it is released
        // only when the callable itself is finalized.
        _statement.release();
      }

      @Override
      public List<ProfileWithTheme> call() throws Exception {
        // Columns are read by position, not by name, so changing the SELECT list means shifting
        // every index below.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<ProfileWithTheme> _result = new ArrayList<ProfileWithTheme>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProfileWithTheme _item;
            final String _tmpUserId;
            // Index 7 is friends.id aliased as user_id, not fi.id at index 0.
            if (_cursor.isNull(7)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(7);
            }
            final String _tmpUsername;
            if (_cursor.isNull(8)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(8);
            }
            final String _tmpName;
            if (_cursor.isNull(9)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(9);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(10)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(10);
            }
            final String _tmpLastName;
            if (_cursor.isNull(11)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(11);
            }
            final int _tmp;
            // Gender is read as a primitive int. When no profile row was joined, Android's cursor
            // returns 0 for the NULL, so intToGender(0) decides the gender.
            _tmp = _cursor.getInt(12);
            final Gender _tmpGender;
            _tmpGender = converters.intToGender(_tmp);
            final String _tmpAvatarUrl;
            if (_cursor.isNull(13)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(13);
            }
            final boolean _tmpAllowAnonymousQuestions;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(14);
            // Flags are stored as integers, and any nonzero value reads as true, so 1 gives true
            // and 0 or a missing profile gives false.
            _tmpAllowAnonymousQuestions = _tmp_1 != 0;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(15);
            final FollowState _tmpFollowship;
            _tmpFollowship = converters.intToFollowship(_tmp_2);
            final boolean _tmpIsPrivate;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(16);
            _tmpIsPrivate = _tmp_3 != 0;
            final boolean _tmpIsVerified;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(17);
            _tmpIsVerified = _tmp_4 != 0;
            final boolean _tmpIsFeatured;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(18);
            _tmpIsFeatured = _tmp_5 != 0;
            final boolean _tmpIsBffMatched;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(19);
            _tmpIsBffMatched = _tmp_6 != 0;
            final String _tmpState;
            if (_cursor.isNull(20)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(20);
            }
            final ProfileProto.ProfileThemeProto _tmpTheme;
            final byte[] _tmp_7;
            if (_cursor.isNull(21)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getBlob(21);
            }
            // The raw theme bytes, or null when the column is NULL, are handed to the converter to
            // decode.
            _tmpTheme = converters.parseProfileTheme(_tmp_7);
            final FeedItemWithoutBasicProfile _tmpFeedItem;
            // No feed item was joined when all of its columns are null
            if (((((((((_cursor.isNull(0) && _cursor.isNull(1)) && _cursor.isNull(2))
                && _cursor.isNull(3)) && _cursor.isNull(4)) && _cursor.isNull(5)) && _cursor
                .isNull(6))))) {
              _tmpFeedItem = null;
            } else {
              // Once at least one feed column is set, each nullable field is still checked on its
              // own. For example, an id with no last_seen_item_id gives null for that field only.
              final String _tmpId;
              if (_cursor.isNull(0)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(0);
              }
              final String _tmpLastItemId;
              if (_cursor.isNull(1)) {
                _tmpLastItemId = null;
              } else {
                _tmpLastItemId = _cursor.getString(1);
              }
              final Long _tmpLastItemInstant;
              if (_cursor.isNull(2)) {
                _tmpLastItemInstant = null;
              } else {
                _tmpLastItemInstant = _cursor.getLong(2);
              }
              final String _tmpLastSeenItemId;
              if (_cursor.isNull(3)) {
                _tmpLastSeenItemId = null;
              } else {
                _tmpLastSeenItemId = _cursor.getString(3);
              }
              final Long _tmpLastSeenItemInstant;
              if (_cursor.isNull(4)) {
                _tmpLastSeenItemInstant = null;
              } else {
                _tmpLastSeenItemInstant = _cursor.getLong(4);
              }
              final long _tmpExpiration;
              // expire_time and feed_order are read as primitive longs, so a NULL in either
              // becomes 0 while the feed item is still built.
              _tmpExpiration = _cursor.getLong(5);
              final long _tmpOrder;
              _tmpOrder = _cursor.getLong(6);
              _tmpFeedItem = new FeedItemWithoutBasicProfile(_tmpId, _tmpLastItemId,
                  _tmpLastItemInstant, _tmpLastSeenItemId, _tmpLastSeenItemInstant, _tmpExpiration,
                  _tmpOrder);
            }
            // The constructor takes name before username, which differs from the SELECT order, so
            // the arguments are matched by variable and not by column position.
            _item = new ProfileWithTheme(_tmpUserId, _tmpName, _tmpFirstName, _tmpLastName, _tmpUsername, _tmpGender, _tmpAvatarUrl, _tmpAllowAnonymousQuestions, _tmpFollowship, _tmpIsPrivate, _tmpIsVerified, _tmpIsFeatured, _tmpIsBffMatched, _tmpState, _tmpTheme, _tmpFeedItem);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement is still needed for later re-runs.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public int count(CachedFriend.SocialNetwork type) {
    // Counts only the rows of one type.
    final String _sql = "SELECT COUNT(*) FROM friends WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, converters.itemTypeToInt(type));
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns one row, so the 0 branch covers only a cursor that has no first row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // A one-shot query releases its statement at once, unlike the LiveData query, which holds
      // its statement until finalization.
      _statement.release();
    }
  }

  @Override
  public void delete(CachedFriend.SocialNetwork type) {
    database.assertNotSuspendingTransaction();
    // The shared statement is acquired, bound and run, then released in finally so the next caller
    // can reuse it.
    SupportSQLiteStatement statement = deleteByTypeStatement.acquire();
    int _argIndex = 1;
    statement.bindLong(_argIndex, converters.itemTypeToInt(type));

    database.beginTransaction();
    try {
      statement.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByTypeStatement.release(statement);
    }
  }

  /**
   * Returns an empty list, so no converters are declared here.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
