/*
 * Keeps a per-user cache of search results over followed profiles, keyed by the owning user id and
 * the query text, with a position that fixes display order. insertAll writes the rows.
 * getUsersLive joins them to basic_profiles and to optional feed rows, and returns them in
 * position order as LiveData. countAll and countByUser count cached rows, and deleteByUserId
 * clears one user's rows for one query. A null query is stored as the empty string, and every
 * lookup wraps its query argument in COALESCE(?, ''), so a null query and an empty query address
 * the same rows.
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
import cool.app.db.entities.FollowState;
import cool.app.db.entities.FollowingsSearchCache;
import cool.app.db.pojo.BasicProfileWithFeedItem;
import cool.app.db.pojo.FeedItemWithoutBasicProfile;
import cool.app.db.pojo.Following;
import cool.app.db.pojo.Gender;
import cool.f3.profile.ProfileProto.ProfileThemeProto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import cool.f3.profile.ProfileProto;

/**
 * Room data access for the followings_search_cache table. The insert and delete statements are
 * compiled once in the constructor and reused by every call.
 */
@SuppressWarnings("unchecked")
public final class FollowingSearchCacheDaoImpl implements UserDao2 {
  private final RoomDatabase database;

  /**
   * Used only while reading rows: turns the integer gender and followship columns into enums and
   * the theme blob into a proto.
   */
  private final TypeConverters converters = new TypeConverters();

  /**
   * Reused across inserts; insertAll runs it once per list element inside one transaction.
   */
  private final EntityInsertionAdapter<FollowingsSearchCache> insertionAdapter;

  /**
   * Shared statement for deleteByUserId; each acquire must be paired with a release so the next
   * caller can reuse it.
   */
  private final SharedSQLiteStatement deleteAdapter;

  public FollowingSearchCacheDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<FollowingsSearchCache>(database) {
      @Override
      public String createQuery() {
        // On a uniqueness conflict, OR REPLACE overwrites the stored row instead of failing, so
        // writing the same results again does not throw.
        return "INSERT OR REPLACE INTO `followings_search_cache` (`user_id`,`query`,`following_id`,`position`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FollowingsSearchCache entity) {
        // Bind slots follow the column list above: 1 user_id, 2 query, 3 following_id, 4 position.
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserId());
        }
        // A null query is written as the empty string so that the COALESCE(?, '') lookups, which
        // turn a null argument into the same value, find the row.
        if (entity.getQuery() == null) {
          statement.bindString(2, "");
        } else {
          statement.bindString(2, entity.getQuery());
        }
        if (entity.getFollowingId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFollowingId());
        }
        // position is a primitive and is always bound; getUsersLive sorts by it.
        statement.bindLong(4, entity.getPosition());
      }
    };
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Uses the same user_id and COALESCE query match as the reads, so it removes exactly the
        // rows that getUsersLive and countAll see.
        final String _query = "DELETE FROM followings_search_cache WHERE user_id = ? AND `query` = COALESCE(?, '')";

        return _query;
      }
    };
  }

  /**
   * The list is empty, so no converter classes are reported as required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public LiveData<List<Following>> getUsersLive(String userId,
                                                String query) {
    // The inner JOIN drops cache rows whose following_id has no basic_profiles row. The feed
    // columns come through feed_item_types restricted to type 0, so a profile without such a row
    // still appears with its feed columns NULL. The cursor is read by position: columns 0–6 are
    // the feed item and 7–21 the profile, so reordering this SELECT breaks the mapping below.
    final String _sql = "\n"
            + "        SELECT\n"
            + "        fi.id,\n"
            + "        fi.last_item_id,\n"
            + "        fi.last_item_time,\n"
            + "        fi.last_seen_item_id,\n"
            + "        fi.last_seen_item_time,\n"
            + "        fi.expire_time,\n"
            + "        fi.feed_order,\n"
            + "        bp.id as user_id,\n"
            + "        bp.name,\n"
            + "        bp.first_name,\n"
            + "        bp.last_name,\n"
            + "        bp.username,\n"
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
            + "        FROM basic_profiles AS bp\n"
            + "        JOIN followings_search_cache AS c ON c.following_id = bp.id\n"
            + "        LEFT JOIN feed_item_types fit ON fit.id = c.following_id AND fit.type = 0\n"
            + "        LEFT JOIN feed_items fi ON fit.id = fi.id\n"
            + "        WHERE c.user_id = ? AND c.`query` = COALESCE(?, '')\n"
            + "        ORDER BY c.position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null userId is bound as NULL, and user_id = NULL is never true in SQL, so the result is
    // then an empty list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // The query runs again whenever any of these four tables is invalidated. false means the
    // callable is not wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"basic_profiles",
      "followings_search_cache","feed_item_types","feed_items"}, false, new Callable<List<Following>>() {
      @Override
      public List<Following> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // The list is sized from the row count, and its order is the cursor's order, ascending
          // position.
          final List<Following> _result = new ArrayList<Following>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BasicProfileWithFeedItem _pojo;
            final FeedItemWithoutBasicProfile _item;
            final String _tmpId;
            if (_cursor.isNull(0)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(0);
            }
            final String _tmpLast_item_id;
            if (_cursor.isNull(1)) {
              _tmpLast_item_id = null;
            } else {
              _tmpLast_item_id = _cursor.getString(1);
            }
            final Long _tmpLast_item_time;
            if (_cursor.isNull(2)) {
              _tmpLast_item_time = null;
            } else {
              _tmpLast_item_time = _cursor.getLong(2);
            }
            final String _tmpLast_seen_item_id;
            if (_cursor.isNull(3)) {
              _tmpLast_seen_item_id = null;
            } else {
              _tmpLast_seen_item_id = _cursor.getString(3);
            }
            final Long _tmpLast_seen_item_time;
            if (_cursor.isNull(4)) {
              _tmpLast_seen_item_time = null;
            } else {
              _tmpLast_seen_item_time = _cursor.getLong(4);
            }
            final long _tmpExpire_time;
            _tmpExpire_time = _cursor.getLong(5);
            final long _tmpFeed_order;
            _tmpFeed_order = _cursor.getLong(6);
            // The feed item columns come from a LEFT JOIN and are all null when there is no feed item
            if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6)) {
              _item = null;
            } else {
              _item = new FeedItemWithoutBasicProfile(_tmpId,_tmpLast_item_id,_tmpLast_item_time,_tmpLast_seen_item_id,_tmpLast_seen_item_time,_tmpExpire_time,_tmpFeed_order);
            }
            final String _tmpId_1;
            if (_cursor.isNull(7)) {
              _tmpId_1 = null;
            } else {
              _tmpId_1 = _cursor.getString(7);
            }
            final String _tmpName;
            if (_cursor.isNull(8)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(8);
            }
            final String _tmpFirst_name;
            if (_cursor.isNull(9)) {
              _tmpFirst_name = null;
            } else {
              _tmpFirst_name = _cursor.getString(9);
            }
            final String _tmpLast_name;
            if (_cursor.isNull(10)) {
              _tmpLast_name = null;
            } else {
              _tmpLast_name = _cursor.getString(10);
            }
            final String _tmpUsername;
            if (_cursor.isNull(11)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(11);
            }
            final int _tmp;
            _tmp = _cursor.getInt(12);
            final Gender _tmpGender;
            // gender is stored as an integer and mapped back through converters.
            _tmpGender = converters.intToGender(_tmp);
            final String _tmpAvatar_url;
            if (_cursor.isNull(13)) {
              _tmpAvatar_url = null;
            } else {
              _tmpAvatar_url = _cursor.getString(13);
            }
            final boolean _tmpAllow_anonymous_questions;
            // Flags are stored as integers, and any non-zero value reads as true.
            _tmpAllow_anonymous_questions = _cursor.getInt(14) != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(15);
            final FollowState _tmpFollowship;
            _tmpFollowship = converters.intToFollowship(_tmp_1);
            final boolean _tmpIs_private;
            _tmpIs_private = _cursor.getInt(16) != 0;
            final boolean _tmpIs_verified;
            _tmpIs_verified = _cursor.getInt(17) != 0;
            final boolean _tmpIs_featured;
            _tmpIs_featured = _cursor.getInt(18) != 0;
            final boolean _tmpIs_bff_matched;
            _tmpIs_bff_matched = _cursor.getInt(19) != 0;
            final String _tmpState;
            if (_cursor.isNull(20)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(20);
            }
            final byte[] _tmp_2;
            if (_cursor.isNull(21)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getBlob(21);
            }
            final ProfileProto.ProfileThemeProto _tmpTheme;
            // When the theme column is NULL, null is passed to parseProfileTheme.
            _tmpTheme = converters.parseProfileTheme(_tmp_2);
            // _item is null when the LEFT JOIN found no feed row, so callers must allow for a
            // profile without a feed item.
            _pojo = new BasicProfileWithFeedItem(_tmpId_1,_tmpName,_tmpFirst_name,_tmpLast_name,_tmpUsername,_tmpGender,_tmpAvatar_url,_tmpAllow_anonymous_questions,_tmpFollowship,_tmpIs_private,_tmpIs_verified,_tmpIs_featured,_tmpIs_bff_matched,_tmpState,_tmpTheme,_item);
            final Following _result_1 = new Following(_pojo);
            _result.add(_result_1);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement stays bound because the LiveData runs
          // this callable again on each invalidation.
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
  public void deleteByUserId(String userId, String query) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (query == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, query);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // The statement is released after the transaction ends, even when the delete throws, so it
      // can be acquired again.
      deleteAdapter.release(_stmt);
    }
  }

  @Override
  public int countByUser(String userId, String query) {
    final String _sql = "\n"
            + "        SELECT COUNT(*)\n"
            + "        FROM followings_search_cache c\n"
            + "        JOIN basic_profiles bp ON c.following_id = bp.id\n"
            + "        WHERE c.user_id = ?\n"
            + "            AND c.`query` = COALESCE(?, '')\n"
            + "            AND bp.followship = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns one row; 0 is only a fallback if the cursor is empty.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // This is a one-shot query, so the statement is released right after the cursor is closed.
      _statement.release();
    }
  }

  @Override
  public int countAll(String userId, String query) {
    final String _sql = "SELECT COUNT(*) FROM followings_search_cache WHERE user_id = ? AND `query` = COALESCE(?, '')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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

  @Override
  public void insertAll(List<FollowingsSearchCache> followings) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(followings);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
