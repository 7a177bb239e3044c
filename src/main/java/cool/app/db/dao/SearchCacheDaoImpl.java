/*
 * Keeps two search-result caches in SQLite through Room: followers_search_cache rows hold an
 * owning user id, a query text, a follower id and a position, and follow_requests_search_cache
 * rows hold a query text, a follower id and a position. Callers fill a cache with the two insert
 * methods, clear parts of it with the four delete methods, and read it back either as LiveData
 * lists or as an Rx Single with a row count. The LiveData reads join each cached follower id to
 * its basic profile and an optional feed item. Every write runs in its own transaction on the
 * shared RoomDatabase. Every query filter matches a null query as the empty string.
 */
package cool.app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;

import cool.f3.db.TypeConverters;
import cool.app.db.entities.FollowRequestsSearchCache;
import cool.app.db.entities.FollowersSearchCache;
import cool.app.db.entities.FollowState;
import cool.app.db.pojo.BasicProfileWithFeedItem;
import cool.app.db.pojo.FeedItemWithoutBasicProfile;
import cool.app.db.pojo.FollowRequest;
import cool.app.db.pojo.Follower;
import cool.app.db.pojo.Gender;
import cool.f3.profile.ProfileProto.ProfileThemeProto;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import cool.f3.profile.ProfileProto;

/**
 * Each write method follows the same order: assert, begin a transaction, execute, mark it
 * successful, then end it in finally. Each read binds its arguments now but does not run until the
 * LiveData is observed or the Single is subscribed.
 */
public final class SearchCacheDaoImpl implements SearchDao {
  /**
   * Database that every statement and transaction runs against; it also supplies the invalidation
   * tracker behind the LiveData reads.
   */
  private final RoomDatabase __db;

  /**
   * Binds FollowersSearchCache entities to the four-column OR REPLACE insert; used only by
   * insertAll.
   */
  private final EntityInsertionAdapter<FollowersSearchCache> __insertionAdapterOfFollowersSearchCache;

  /**
   * Binds FollowRequestsSearchCache entities to the three-column OR REPLACE insert; used only by
   * insertOrReplace.
   */
  private final EntityInsertionAdapter<FollowRequestsSearchCache> __insertionAdapterOfFollowRequestsSearchCache;

  /**
   * Deletes followers cache rows by user id and query text; used by updateQuery.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFollowersByQuery;

  /**
   * Deletes follow-request cache rows by query text alone; used by deleteByUserId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFollowRequestsByQuery;

  /**
   * Deletes followers cache rows by user id and follower id; used by updateUser.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFollowerStatement;

  /**
   * Deletes follow-request cache rows by follower id; used by deleteByQuery.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFollowRequestByFollowerStatement;

  /**
   * A single instance converts the stored gender and followship ints and the theme blob for every
   * row that any read maps.
   */
  private final TypeConverters __converters = new TypeConverters();

  /**
   * Only wires the insert adapters and delete statements to the given database; no SQL runs here.
   */
  public SearchCacheDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFollowersSearchCache = new EntityInsertionAdapter<FollowersSearchCache>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The four placeholders are bound in bind() in this column order. With OR REPLACE, a row
        // that clashes with an existing unique or primary key replaces the old row instead of
        // failing the batch.
        return "INSERT OR REPLACE INTO `followers_search_cache` (`user_id`,`query`,`follower_id`,`position`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FollowersSearchCache entity) {
        // Null strings are bound as SQL NULL rather than as text, so the column constraints decide
        // whether such a row is accepted.
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserId());
        }
        if (entity.getQuery() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getQuery());
        }
        if (entity.getFollowerId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFollowerId());
        }
        // Position is a primitive and is always bound. It later drives ORDER BY c.position in
        // getSearchResultsLive, so positions 0, 1 and 2 come back in that order.
        statement.bindLong(4, entity.getPosition());
      }
    };
    this.__insertionAdapterOfFollowRequestsSearchCache = new EntityInsertionAdapter<FollowRequestsSearchCache>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Follow-request rows carry no user id, only a query text, a follower id and a position,
        // which bind() fills into placeholders 1 to 3.
        return "INSERT OR REPLACE INTO `follow_requests_search_cache` (`query`,`follower_id`,`position`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FollowRequestsSearchCache entity) {
        if (entity.getQuery() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getQuery());
        }
        if (entity.getFollowerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFollowerId());
        }
        statement.bindLong(3, entity.getPosition());
      }
    };
    this.__preparedStmtOfDeleteFollowersByQuery = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // COALESCE turns a NULL argument into '', so binding a null query deletes the user's rows
        // cached under the empty string. A NULL user id makes user_id = ? false for every row, so
        // nothing is deleted.
        final String _query = "DELETE FROM followers_search_cache WHERE user_id = ? AND `query` = COALESCE(?, '')";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFollowRequestsByQuery = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no user filter, so this clears every cached follow-request row for the given
        // query text.
        final String _query = "DELETE FROM follow_requests_search_cache WHERE `query` = COALESCE(?, '')";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFollowerStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Both parameters are compared with =, so a NULL in either one deletes nothing. The query
        // text plays no part here.
        final String _query = "DELETE FROM followers_search_cache WHERE user_id = ? AND follower_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFollowRequestByFollowerStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every follow-request cache row for the given follower id, across all query
        // texts.
        final String _query = "DELETE FROM follow_requests_search_cache WHERE follower_id = ?";
        return _query;
      }
    };
  }

  /**
   * The database does not need to supply any converter class, because this DAO builds its own
   * TypeConverters instance in __converters.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(@NonNull final List<FollowersSearchCache> list) {
    // Room check run before any blocking work; it rejects a call made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction. If any insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back every row. An empty list just commits an empty
    // transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFollowersSearchCache.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The argument is bound as follower_id in the follow-requests delete. It removes every
   * follow_requests_search_cache row for that follower id, whatever query text the row was cached
   * under.
   */
  @Override
  public void deleteByQuery(@NonNull final String userId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. It must be paired with the release in the
    // finally block, which returns the statement for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFollowRequestByFollowerStatement.acquire();
    // If a null reaches this branch, follower_id = NULL matches no row and nothing is deleted.
    if (userId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release happens in finally after endTransaction, so the statement goes back even when
      // the delete throws.
      __preparedStmtOfDeleteFollowRequestByFollowerStatement.release(_stmt);
    }
  }

  /**
   * Joins follow_requests_search_cache to basic_profiles by follower id, attaches the follower's
   * type-0 feed item when there is one, and orders the result by cached position. A null query
   * reads the rows cached under ''.
   */
  @Override
  public LiveData<List<FollowRequest>> getSearchResults(@Nullable final String query) {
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
            + "        JOIN follow_requests_search_cache c ON bp.id = c.follower_id\n"
            + "        LEFT JOIN feed_item_types fit ON fit.id = c.follower_id AND fit.type = 0\n"
            + "        LEFT JOIN feed_items fi ON fit.id = fi.id\n"
            + "        WHERE c.`query` = COALESCE(?, '')\n"
            + "        ORDER BY c.position ASC\n"
            + "    ";
    // The statement is bound once here and reused on every re-run of the callable below. It is
    // freed only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // The LiveData re-runs call() whenever any of these four tables changes, so inserting or
    // deleting cache rows, or editing a profile or feed item, pushes a fresh list to observers.
    // The false flag means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"basic_profiles","follow_requests_search_cache","feed_item_types","feed_items"}, false, new Callable<List<FollowRequest>>() {
      @Override
      public List<FollowRequest> call() throws Exception {
        // The cursor is closed in finally whether mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions follow the order of the SELECT list.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfLastItemId = 1;
          final int _cursorIndexOfLastItemTime = 2;
          final int _cursorIndexOfLastSeenItemId = 3;
          final int _cursorIndexOfLastSeenItemTime = 4;
          final int _cursorIndexOfExpireTime = 5;
          final int _cursorIndexOfFeedOrder = 6;
          final int _cursorIndexOfUserId = 7;
          final int _cursorIndexOfName = 8;
          final int _cursorIndexOfFirstName = 9;
          final int _cursorIndexOfLastName = 10;
          final int _cursorIndexOfUsername = 11;
          final int _cursorIndexOfGender = 12;
          final int _cursorIndexOfPhotoUrl = 13;
          final int _cursorIndexOfAllowAnonymousQuestions = 14;
          final int _cursorIndexOfFollowship = 15;
          final int _cursorIndexOfIsPrivate = 16;
          final int _cursorIndexOfIsVerified = 17;
          final int _cursorIndexOfIsFeatured = 18;
          final int _cursorIndexOfIsBffMatched = 19;
          final int _cursorIndexOfState = 20;
          final int _cursorIndexOfTheme = 21;
          // The list is presized to the row count. The JOIN to basic_profiles is an inner join, so
          // a cached follower id without a profile row gives no element here, even though
          // countResults still counts it.
          final List<FollowRequest> _result = new ArrayList<FollowRequest>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            @Nullable
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            @Nullable
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            @Nullable
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            @Nullable
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            @Nullable
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final int _tmpGenderInt;
            _tmpGenderInt = _cursor.getInt(_cursorIndexOfGender);
            final Gender _tmpGender;
            // Gender is stored as an int and read without a null check, then mapped to a Gender by
            // intToGender.
            _tmpGender = __converters.intToGender(_tmpGenderInt);
            @Nullable
            final String _tmpPhotoUrl;
            if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
              _tmpPhotoUrl = null;
            } else {
              _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
            }
            final boolean _tmpAllowAnonymousQuestions;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAllowAnonymousQuestions);
            // SQLite has no boolean type, so any non-zero int reads as true: 1 or 2 give true, 0
            // gives false. The four flags below use the same rule.
            _tmpAllowAnonymousQuestions = _tmp != 0;
            final int _tmpFollowshipInt;
            _tmpFollowshipInt = _cursor.getInt(_cursorIndexOfFollowship);
            final FollowState _tmpFollowship;
            // Followship is stored as an int and becomes a FollowState through the shared
            // converter.
            _tmpFollowship = __converters.intToFollowship(_tmpFollowshipInt);
            final boolean _tmpIsPrivate;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrivate);
            _tmpIsPrivate = _tmp_1 != 0;
            final boolean _tmpIsVerified;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsVerified);
            _tmpIsVerified = _tmp_2 != 0;
            final boolean _tmpIsFeatured;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsFeatured);
            _tmpIsFeatured = _tmp_3 != 0;
            final boolean _tmpIsBffMatched;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsBffMatched);
            _tmpIsBffMatched = _tmp_4 != 0;
            @Nullable
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final ProfileProto.ProfileThemeProto _tmpTheme;
            final byte[] _tmp_5;
            if (_cursor.isNull(_cursorIndexOfTheme)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getBlob(_cursorIndexOfTheme);
            }
            // The theme blob is passed to parseProfileTheme, and so is null when the column is
            // NULL.
            _tmpTheme = __converters.parseProfileTheme(_tmp_5);
            final FeedItemWithoutBasicProfile _tmpFeedItem;
            // The LEFT JOINs leave all seven feed columns NULL when the follower has no
            // feed_item_types row of type 0 or no matching feed_items row. Only in that case is
            // the feed item null; if even one column is non-null, a FeedItemWithoutBasicProfile is
            // built.
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLastItemId) && _cursor.isNull(_cursorIndexOfLastItemTime) && _cursor.isNull(_cursorIndexOfLastSeenItemId) && _cursor.isNull(_cursorIndexOfLastSeenItemTime) && _cursor.isNull(_cursorIndexOfExpireTime) && _cursor.isNull(_cursorIndexOfFeedOrder)) {
              _tmpFeedItem = null;
            } else {
              @Nullable
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              @Nullable
              final String _tmpLastItemId;
              if (_cursor.isNull(_cursorIndexOfLastItemId)) {
                _tmpLastItemId = null;
              } else {
                _tmpLastItemId = _cursor.getString(_cursorIndexOfLastItemId);
              }
              @Nullable
              final Long _tmpLastItemTime;
              if (_cursor.isNull(_cursorIndexOfLastItemTime)) {
                _tmpLastItemTime = null;
              } else {
                _tmpLastItemTime = _cursor.getLong(_cursorIndexOfLastItemTime);
              }
              @Nullable
              final String _tmpLastSeenItemId;
              if (_cursor.isNull(_cursorIndexOfLastSeenItemId)) {
                _tmpLastSeenItemId = null;
              } else {
                _tmpLastSeenItemId = _cursor.getString(_cursorIndexOfLastSeenItemId);
              }
              @Nullable
              final Long _tmpLastSeenItemTime;
              if (_cursor.isNull(_cursorIndexOfLastSeenItemTime)) {
                _tmpLastSeenItemTime = null;
              } else {
                _tmpLastSeenItemTime = _cursor.getLong(_cursorIndexOfLastSeenItemTime);
              }
              // Expire time and feed order are read as primitive longs, so unlike the two nullable
              // Long item times they cannot be null.
              final long _tmpExpireTime;
              _tmpExpireTime = _cursor.getLong(_cursorIndexOfExpireTime);
              final long _tmpSortOrder;
              _tmpSortOrder = _cursor.getLong(_cursorIndexOfFeedOrder);
              _tmpFeedItem = new FeedItemWithoutBasicProfile(_tmpId,_tmpLastItemId,_tmpLastItemTime,_tmpLastSeenItemId,_tmpLastSeenItemTime,_tmpExpireTime,_tmpSortOrder);
            }
            final BasicProfileWithFeedItem _tmpBasicProfile;
            // Profile fields and the optional feed item are passed by position, so this argument
            // order must match the BasicProfileWithFeedItem constructor.
            _tmpBasicProfile = new BasicProfileWithFeedItem(_tmpUserId,_tmpName,_tmpFirstName,_tmpLastName,_tmpUsername,_tmpGender,_tmpPhotoUrl,_tmpAllowAnonymousQuestions,_tmpFollowship,_tmpIsPrivate,_tmpIsVerified,_tmpIsFeatured,_tmpIsBffMatched,_tmpState,_tmpTheme,_tmpFeedItem);
            final FollowRequest _item;
            // Each row becomes one FollowRequest, and the list keeps the ORDER BY c.position
            // order.
            _item = new FollowRequest(_tmpBasicProfile);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Hands the bound RoomSQLiteQuery back to Room's shared pool once the callable is no
        // longer reachable.
        _statement.release();
      }
    });
  }

  /**
   * Deletes the followers_search_cache rows of one user for one query text; a null query removes
   * that user's rows cached under ''.
   */
  @Override
  public void updateQuery(@NonNull final String userId, @NonNull final String query) {
    __db.assertNotSuspendingTransaction();
    // Same acquire/release pairing as the other deletes, with release placed in finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFollowersByQuery.acquire();
    int _argIndex = 1;
    // A null user id would make user_id = ? match nothing.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    // The second placeholder is the query text, which the SQL wraps in COALESCE(?, '').
    _argIndex = 2;
    if (query == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, query);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFollowersByQuery.release(_stmt);
    }
  }

  /**
   * Writes follow-request cache rows in one transaction; a row that clashes with an existing key
   * replaces the old row through the OR REPLACE insert.
   */
  @Override
  public void insertOrReplace(@NonNull final List<FollowRequestsSearchCache> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFollowRequestsSearchCache.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Maps rows the same way as getSearchResults, but reads followers_search_cache and filters by
   * both the owning user id and the query text, wrapping each row in a Follower.
   */
  @Override
  public LiveData<List<Follower>> getSearchResultsLive(@NonNull final String userId,
      @NonNull final String query) {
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
            + "        JOIN followers_search_cache c ON bp.id = c.follower_id\n"
            + "        LEFT JOIN feed_item_types fit ON fit.id = c.follower_id AND fit.type = 0\n"
            + "        LEFT JOIN feed_items fi ON fit.id = fi.id\n"
            + "        WHERE c.user_id = ? AND c.`query` = COALESCE(?, '')\n"
            + "        ORDER BY c.position ASC\n"
            + "    ";
    // Two arguments, bound in SQL order: the user id first, then the query text.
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
    // This list names followers_search_cache instead of the follow-requests table, so only changes
    // to the followers cache, profiles or feed data re-run the query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"basic_profiles","followers_search_cache","feed_item_types","feed_items"}, false, new Callable<List<Follower>>() {
      @Override
      public List<Follower> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions follow the order of the SELECT list.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfLastItemId = 1;
          final int _cursorIndexOfLastItemTime = 2;
          final int _cursorIndexOfLastSeenItemId = 3;
          final int _cursorIndexOfLastSeenItemTime = 4;
          final int _cursorIndexOfExpireTime = 5;
          final int _cursorIndexOfFeedOrder = 6;
          final int _cursorIndexOfUserId = 7;
          final int _cursorIndexOfName = 8;
          final int _cursorIndexOfFirstName = 9;
          final int _cursorIndexOfLastName = 10;
          final int _cursorIndexOfUsername = 11;
          final int _cursorIndexOfGender = 12;
          final int _cursorIndexOfPhotoUrl = 13;
          final int _cursorIndexOfAllowAnonymousQuestions = 14;
          final int _cursorIndexOfFollowship = 15;
          final int _cursorIndexOfIsPrivate = 16;
          final int _cursorIndexOfIsVerified = 17;
          final int _cursorIndexOfIsFeatured = 18;
          final int _cursorIndexOfIsBffMatched = 19;
          final int _cursorIndexOfState = 20;
          final int _cursorIndexOfTheme = 21;
          // An inner join again drops cached follower ids that have no basic_profiles row, so the
          // list can be shorter than countResultsByUser.
          final List<Follower> _result = new ArrayList<Follower>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            @Nullable
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            @Nullable
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            @Nullable
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            @Nullable
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            @Nullable
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final int _tmpGenderInt;
            _tmpGenderInt = _cursor.getInt(_cursorIndexOfGender);
            final Gender _tmpGender;
            _tmpGender = __converters.intToGender(_tmpGenderInt);
            @Nullable
            final String _tmpPhotoUrl;
            if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
              _tmpPhotoUrl = null;
            } else {
              _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
            }
            final boolean _tmpAllowAnonymousQuestions;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAllowAnonymousQuestions);
            _tmpAllowAnonymousQuestions = _tmp != 0;
            final int _tmpFollowshipInt;
            _tmpFollowshipInt = _cursor.getInt(_cursorIndexOfFollowship);
            final FollowState _tmpFollowship;
            _tmpFollowship = __converters.intToFollowship(_tmpFollowshipInt);
            final boolean _tmpIsPrivate;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrivate);
            _tmpIsPrivate = _tmp_1 != 0;
            final boolean _tmpIsVerified;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsVerified);
            _tmpIsVerified = _tmp_2 != 0;
            final boolean _tmpIsFeatured;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsFeatured);
            _tmpIsFeatured = _tmp_3 != 0;
            final boolean _tmpIsBffMatched;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsBffMatched);
            _tmpIsBffMatched = _tmp_4 != 0;
            @Nullable
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final ProfileProto.ProfileThemeProto _tmpTheme;
            final byte[] _tmp_5;
            if (_cursor.isNull(_cursorIndexOfTheme)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getBlob(_cursorIndexOfTheme);
            }
            _tmpTheme = __converters.parseProfileTheme(_tmp_5);
            final FeedItemWithoutBasicProfile _tmpFeedItem;
            // The seven feed columns are all NULL only when the LEFT JOINs found no type-0 feed
            // entry for the follower; in that case the profile carries a null feed item.
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLastItemId) && _cursor.isNull(_cursorIndexOfLastItemTime) && _cursor.isNull(_cursorIndexOfLastSeenItemId) && _cursor.isNull(_cursorIndexOfLastSeenItemTime) && _cursor.isNull(_cursorIndexOfExpireTime) && _cursor.isNull(_cursorIndexOfFeedOrder)) {
              _tmpFeedItem = null;
            } else {
              @Nullable
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              @Nullable
              final String _tmpLastItemId;
              if (_cursor.isNull(_cursorIndexOfLastItemId)) {
                _tmpLastItemId = null;
              } else {
                _tmpLastItemId = _cursor.getString(_cursorIndexOfLastItemId);
              }
              @Nullable
              final Long _tmpLastItemTime;
              if (_cursor.isNull(_cursorIndexOfLastItemTime)) {
                _tmpLastItemTime = null;
              } else {
                _tmpLastItemTime = _cursor.getLong(_cursorIndexOfLastItemTime);
              }
              @Nullable
              final String _tmpLastSeenItemId;
              if (_cursor.isNull(_cursorIndexOfLastSeenItemId)) {
                _tmpLastSeenItemId = null;
              } else {
                _tmpLastSeenItemId = _cursor.getString(_cursorIndexOfLastSeenItemId);
              }
              @Nullable
              final Long _tmpLastSeenItemTime;
              if (_cursor.isNull(_cursorIndexOfLastSeenItemTime)) {
                _tmpLastSeenItemTime = null;
              } else {
                _tmpLastSeenItemTime = _cursor.getLong(_cursorIndexOfLastSeenItemTime);
              }
              final long _tmpExpireTime;
              _tmpExpireTime = _cursor.getLong(_cursorIndexOfExpireTime);
              final long _tmpSortOrder;
              _tmpSortOrder = _cursor.getLong(_cursorIndexOfFeedOrder);
              _tmpFeedItem = new FeedItemWithoutBasicProfile(_tmpId,_tmpLastItemId,_tmpLastItemTime,_tmpLastSeenItemId,_tmpLastSeenItemTime,_tmpExpireTime,_tmpSortOrder);
            }
            final BasicProfileWithFeedItem _tmpBasicProfile;
            _tmpBasicProfile = new BasicProfileWithFeedItem(_tmpUserId,_tmpName,_tmpFirstName,_tmpLastName,_tmpUsername,_tmpGender,_tmpPhotoUrl,_tmpAllowAnonymousQuestions,_tmpFollowship,_tmpIsPrivate,_tmpIsVerified,_tmpIsFeatured,_tmpIsBffMatched,_tmpState,_tmpTheme,_tmpFeedItem);
            final Follower _item;
            // Each mapped profile is wrapped in a Follower, keeping the ascending position order.
            _item = new Follower(_tmpBasicProfile);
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

  /**
   * The second argument is bound as follower_id. This removes userId's follower cache rows whose
   * follower_id equals that string, across every query text.
   */
  @Override
  public void updateUser(@NonNull final String userId, @NonNull final String query) {
    __db.assertNotSuspendingTransaction();
    // Shared delete-by-user-and-follower statement, returned in finally after the transaction
    // ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFollowerStatement.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    // The second placeholder here is the follower_id comparison, not a query text, so it has no
    // COALESCE and a null matches nothing.
    _argIndex = 2;
    if (query == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, query);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFollowerStatement.release(_stmt);
    }
  }

  /**
   * The argument is bound as the query text of the follow-requests delete. It clears every
   * follow_requests_search_cache row cached under that text, or under '' when null, with no user
   * filter.
   */
  @Override
  public void deleteByUserId(@NonNull final String query) {
    __db.assertNotSuspendingTransaction();
    // Shared delete-by-query statement; release in finally returns it even if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFollowRequestsByQuery.acquire();
    if (query == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, query);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFollowRequestsByQuery.release(_stmt);
    }
  }

  /**
   * Counts follow-request cache rows for a query without joining basic_profiles, so the count can
   * be larger than the list that getSearchResults shows for the same query.
   */
  @Override
  public Single<Integer> countResults(@Nullable final String query) {
    // A null query is counted against rows stored with query ''.
    final String _sql = "SELECT COUNT(*) FROM follow_requests_search_cache WHERE `query` = COALESCE(?, '')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // createSingle runs call() on subscription and emits either the count or an error. Unlike the
    // LiveData reads, it does not re-run when the tables change.
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) without GROUP BY yields exactly one row holding a non-NULL number, so a query
          // that matches nothing gives 0 instead of reaching the exception below.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // A missing row or a NULL value fails the Single with EmptyResultSetException, whose
          // message carries the SQL text.
          if (_result == null) {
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

  /**
   * Counts followers cache rows for one user and one query text, without the basic_profiles join
   * that getSearchResultsLive applies.
   */
  @Override
  public Single<Integer> countResultsByUser(@NonNull final String userId,
      @NonNull final String query) {
    // Both filters must match; a NULL user id makes user_id = ? false, so the count is 0.
    final String _sql = "SELECT COUNT(*) FROM followers_search_cache WHERE user_id = ? AND `query` = COALESCE(?, '')";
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
    // Evaluated lazily on each subscription; every subscription re-runs the same bound statement.
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // The same empty-result guard as countResults; for a plain COUNT(*) the database still
          // returns a row.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once the callable is collected, so the Single can be subscribed
        // again until then.
        _statement.release();
      }
    });
  }
}
