/*
 * Stores and reads the bff tables bff_matched_friend, bff_liked_me_friend, bff_profiles and
 * bff_action_user through a RoomDatabase passed in at construction. Writes go through insertion
 * adapters or reusable SharedSQLiteStatements, each inside its own transaction that commits only
 * if the statement returns normally. Reads come in three forms: blocking cursor calls, RxJava
 * Singles that rerun a count query on each subscription, and LiveData that reruns a join whenever
 * a tracked table changes. getUsersLive reads profiles in one transaction, collecting ids first
 * and then filling feed items and interest groups with two batched helper queries.
 */
package cool.app.db.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;

import cool.f3.db.TypeConverters;
import cool.app.db.entities.BasicProfileExtension;
import cool.app.db.entities.BffActionUser;
import cool.app.db.entities.BffLikedMeFriendIn;
import cool.app.db.entities.BffMatchedFriendIn;
import cool.app.db.entities.BffProfileIn;
import cool.app.db.entities.FollowState;
import cool.app.db.entities.InterestGroup2;
import cool.app.db.entities.SpotifyTrack2;
import cool.app.db.entities.ZodiacCompatibility;
import cool.app.db.pojo.BasicProfileWithFeedItem;
import cool.app.db.pojo.BffFriend;
import cool.app.db.pojo.BffProfile;
import cool.app.db.pojo.FeedItemWithoutBasicProfile;
import cool.app.db.pojo.FullProfile;
import cool.app.db.pojo.Gender;
import cool.f3.profile.ProfileProto.ProfilePhotosProto;
import cool.f3.profile.ProfileProto.ProfileThemeProto;
import cool.f3.profile.ProfileProto.ZodiacSign;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import cool.f3.profile.ProfileProto;

/**
 * Implements UserDao with Room runtime helpers. Every adapter and statement object is built once
 * in the constructor and reused, so one instance serves every call against its database; a shared
 * statement's acquire hands back the cached statement when it is free and a fresh one when another
 * call holds it.
 */
public final class BffFriendDaoImpl implements UserDao {
  /**
   * Owns transactions, query execution and the invalidation tracker; every read and write below
   * goes through it, and nothing in this class opens or closes it.
   */
  private final RoomDatabase __db;

  /**
   * Writes matched-friend rows, binding id, seen, is_super_request and position as parameters 1 to
   * 4, so reordering the INSERT column list requires the same change in bind().
   */
  private final EntityInsertionAdapter<BffMatchedFriendIn> __insertionAdapterOfBffMatchedFriendIn;

  /**
   * Same pattern for liked-me rows, which carry an extra nullable blur_hash column as parameter 3,
   * moving is_super_request and position to 4 and 5.
   */
  private final EntityInsertionAdapter<BffLikedMeFriendIn> __insertionAdapterOfBffLikedMeFriendIn;

  /**
   * Writes bff_profiles rows; its id passes through nullif, so an id of 0 is stored as NULL
   * instead of 0 (see createQuery below).
   */
  private final EntityInsertionAdapter<BffProfileIn> __insertionAdapterOfBffProfileIn;

  /**
   * Writes bff_action_user rows keyed by user_id with a converted integer state, which
   * countFriends and isUserBlocked later compare with 0.
   */
  private final EntityInsertionAdapter<BffActionUser> __insertionAdapterOfBffActionUser;

  /**
   * Each SharedSQLiteStatement below holds one fixed SQL text; a caller acquires it, binds any
   * argument, executes it and releases it in finally so the statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMatchedFriends;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLikedMeFriends;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLikedMeFriendById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMatchedFriendById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProfileByUserId;

  /**
   * Backs countFriends: removes the profiles of users that have an action row with state 0.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDeclinedProfiles;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllActionUsers;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProfiles;

  /**
   * Backs markUserOnline; sets seen on one bff_matched_friend row.
   */
  private final SharedSQLiteStatement __preparedStmtOfMarkMatchedFriendSeen;

  /**
   * Backs unblockUser; sets seen on one bff_liked_me_friend row.
   */
  private final SharedSQLiteStatement __preparedStmtOfMarkLikedMeFriendSeen;

  /**
   * One converter instance shared by all adapters and cursor readers; it maps action state,
   * gender, follow state, profile theme, photos, zodiac sign and string lists to and from column
   * values.
   */
  private final TypeConverters __converters = new TypeConverters();

  /**
   * Only builds adapter and statement objects around the database; no SQL runs until a method
   * below is called, so construction needs no open transaction.
   */
  public BffFriendDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBffMatchedFriendIn = new EntityInsertionAdapter<BffMatchedFriendIn>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes on a unique or primary key replace the stored one
        // instead of failing, so reinserting a friend with the same key overwrites its seen,
        // is_super_request and position values.
        return "INSERT OR REPLACE INTO `bff_matched_friend` (`id`,`seen`,`is_super_request`,`position`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, BffMatchedFriendIn entity) {
        // A null id is bound as SQL NULL through bindNull, since bindString takes a non-null
        // value.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        // Booleans are stored as 1 or 0; the readers below treat any non-zero integer as true.
        final int _tmp = entity.getSeen() ? 1 : 0;
        statement.bindLong(2, _tmp);
        final int _tmp_1 = entity.isSuperRequest() ? 1 : 0;
        statement.bindLong(3, _tmp_1);
        // position is the sort key of getFriendsLive's ORDER BY position; rows inserted with
        // positions 2, 0 and 1 come back ordered 0, 1, 2.
        statement.bindLong(4, entity.getPosition());
      }
    };
    this.__insertionAdapterOfBffLikedMeFriendIn = new EntityInsertionAdapter<BffLikedMeFriendIn>(__db) {
      @Override
      public String createQuery() {
        // The column order here must match the bind indices below: blur_hash is parameter 3 and
        // position parameter 5.
        return "INSERT OR REPLACE INTO `bff_liked_me_friend` (`id`,`seen`,`blur_hash`,`is_super_request`,`position`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, BffLikedMeFriendIn entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        final int _tmp = entity.getSeen() ? 1 : 0;
        statement.bindLong(2, _tmp);
        // blur_hash may be absent; getContactsLive then reads it back as null for that row.
        if (entity.getBlurHash() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBlurHash());
        }
        final int _tmp_1 = entity.isSuperRequest() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        // position orders getContactsLive in the same way position orders the matched list.
        statement.bindLong(5, entity.getPosition());
      }
    };
    this.__insertionAdapterOfBffProfileIn = new EntityInsertionAdapter<BffProfileIn>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so an entity whose id is 0 is written with
        // a NULL _id while any other id is written as given; with OR REPLACE a nonzero id may
        // replace a stored row that has the same key.
        return "INSERT OR REPLACE INTO `bff_profiles` (`_id`,`user_id`,`is_super_request`,`show_order`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, BffProfileIn entity) {
        // The id is bound with bindLong and no null check, so 0 is the value that marks a profile
        // without an id: id 0 is stored as NULL, id 42 as 42.
        statement.bindLong(1, entity.getId());
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUserId());
        }
        final int _tmp = entity.isSuperRequest() ? 1 : 0;
        statement.bindLong(3, _tmp);
        // show_order sorts getUsersLive in ascending order, and its largest value is what
        // getLatestSyncTime returns.
        statement.bindLong(4, entity.getShowOrder());
      }
    };
    this.__insertionAdapterOfBffActionUser = new EntityInsertionAdapter<BffActionUser>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a later action for a user_id that clashes on the table's key overwrites
        // the earlier state for that user.
        return "INSERT OR REPLACE INTO `bff_action_user` (`user_id`,`state`) VALUES (?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, BffActionUser entity) {
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserId());
        }
        // fromActionState turns the state into the integer that the declined-profile delete and
        // isUserBlocked compare with 0; changing that mapping changes which users those two treat
        // as matching.
        statement.bindLong(2, __converters.fromActionState(entity.getState()));
      }
    };
    this.__preparedStmtOfDeleteAllMatchedFriends = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every matched-friend row, with no WHERE clause; used by clearFriends.
        final String _query = "DELETE FROM bff_matched_friend";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllLikedMeFriends = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every liked-me row; used by clearContacts.
        final String _query = "DELETE FROM bff_liked_me_friend";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLikedMeFriendById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // id = ? with a NULL argument matches no row in SQL, so deleteContact(null) deletes
        // nothing.
        final String _query = "DELETE FROM bff_liked_me_friend WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMatchedFriendById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same single-id delete for the matched table; used by deleteFriend.
        final String _query = "DELETE FROM bff_matched_friend WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteProfileByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the profile row or rows for one user_id; used by deleteUser.
        final String _query = "DELETE FROM bff_profiles WHERE user_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDeclinedProfiles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery collects the user_ids whose action state is 0 and deletes their profiles;
        // the action rows themselves stay, and profiles with another state or with no action row
        // are kept.
        final String _query = "DELETE FROM bff_profiles WHERE user_id IN (SELECT user_id FROM bff_action_user WHERE state = 0)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllActionUsers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the action table; afterwards isUserBlocked returns false for every user and the
        // declined-profile delete removes nothing.
        final String _query = "DELETE FROM bff_action_user";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllProfiles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every profile row; used by clearUsers.
        final String _query = "DELETE FROM bff_profiles";
        return _query;
      }
    };
    this.__preparedStmtOfMarkMatchedFriendSeen = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only sets seen to 1; the one way in this class to store 0 again is to reinsert the row
        // through the insertion adapter.
        final String _query = "UPDATE bff_matched_friend SET seen = 1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkLikedMeFriendSeen = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE bff_liked_me_friend SET seen = 1 WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * TypeConverters is created directly in a field above rather than supplied by the database, so
   * this DAO needs no converter classes registered.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertContacts(final List<BffMatchedFriendIn> matchedFriend) {
    // Fails fast when called inside a suspending Room transaction, where a blocking call on this
    // thread could stall that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBffMatchedFriendIn.insert(matchedFriend);
      // Marks the transaction for commit; this line is reached only when the insert returned
      // normally.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs on every path: it commits after setTransactionSuccessful and rolls
      // back otherwise; leaving it out would keep the transaction open on this connection.
      __db.endTransaction();
    }
  }

  @Override
  public void insertContact(final BffMatchedFriendIn matchedFriend) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBffMatchedFriendIn.insert(matchedFriend);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertUserTags(final List<BffLikedMeFriendIn> likedMeFriend) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBffLikedMeFriendIn.insert(likedMeFriend);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertUsers(final Collection<BffProfileIn> profile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBffProfileIn.insert(profile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertUserLink(final BffActionUser actionUser) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBffActionUser.insert(actionUser);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearFriends() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired, and in other methods bound, before beginTransaction, and released
    // only after endTransaction, so it stays held for the whole write.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMatchedFriends.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed; this method does not return that
      // count.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release sits in finally so a failing delete still hands the statement back for reuse.
      __preparedStmtOfDeleteAllMatchedFriends.release(_stmt);
    }
  }

  @Override
  public void clearContacts() {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLikedMeFriends.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllLikedMeFriends.release(_stmt);
    }
  }

  @Override
  public void deleteContact(final String userId) {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLikedMeFriendById.acquire();
    // Binding happens outside the transaction; a null userId becomes id = NULL, which matches no
    // rows.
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
      __preparedStmtOfDeleteLikedMeFriendById.release(_stmt);
    }
  }

  @Override
  public void deleteFriend(final String userId) {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMatchedFriendById.acquire();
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
      __preparedStmtOfDeleteMatchedFriendById.release(_stmt);
    }
  }

  @Override
  public void deleteUser(final String userId) {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProfileByUserId.acquire();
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
      __preparedStmtOfDeleteProfileByUserId.release(_stmt);
    }
  }

  @Override
  public int countFriends() {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeclinedProfiles.acquire();
    __db.beginTransaction();
    try {
      // The count is kept and returned only after the transaction is marked successful; finally
      // then commits before the value reaches the caller.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDeclinedProfiles.release(_stmt);
    }
  }

  @Override
  public void clearBlockedUsers() {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllActionUsers.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllActionUsers.release(_stmt);
    }
  }

  @Override
  public void clearUsers() {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProfiles.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllProfiles.release(_stmt);
    }
  }

  @Override
  public void unblockUser(final String id) {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfMarkLikedMeFriendSeen.acquire();
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkLikedMeFriendSeen.release(_stmt);
    }
  }

  @Override
  public void markUserOnline(final String id) {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfMarkMatchedFriendSeen.acquire();
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkMatchedFriendSeen.release(_stmt);
    }
  }

  @Override
  public Single<Integer> countFriendsRx() {
    final String _sql = "SELECT count(*) FROM bff_matched_friend";
    // The query object is acquired once here and reused by every subscription, so it can only be
    // released once the callable itself is collected (see finalize).
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // count(*) yields exactly one row, so an empty table gives 0 rather than an empty
          // result.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          // A Single cannot emit null, so an empty or NULL result becomes an
          // EmptyResultSetException delivered to the subscriber as an error.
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

  @Override
  public Single<Integer> countBlockedRx() {
    final String _sql = "SELECT count(*) FROM bff_liked_me_friend";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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

  @Override
  public LiveData<List<BffFriend>> getFriendsLive() {
    // Column positions matter: 0-6 are feed item fields, 7-21 profile fields, 22 the friend id, 23
    // seen, 24 is_super_request, 25 location and 26 a literal NULL blurHash. The reader below uses
    // these fixed indices, so adding or moving a column here requires renumbering them.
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
        + "        bp.theme,\n"
        + "        bfff.id as bfff_user_id,\n"
        + "        bfff.seen,\n"
        + "        bfff.is_super_request,\n"
        + "        bpe.location,\n"
        + "        NULL AS blurHash\n"
        + "        FROM bff_matched_friend AS bfff\n"
        + "        JOIN basic_profiles bp ON bp.id = bfff.id\n"
        + "        LEFT JOIN basic_profile_extension bpe ON bp.id = bpe.id\n"
        + "        LEFT JOIN feed_item_types fit ON fit.id = bfff.id AND fit.type = 0\n"
        + "        LEFT JOIN feed_items fi ON fit.id = fi.id\n"
        + "        ORDER BY position\n"
        + "    ";
    // No bind arguments; the same query object is reused on each LiveData refresh and released in
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names every table in the join, and a change to any of them reruns call();
    // the false flag means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"bff_matched_friend","basic_profiles","basic_profile_extension","feed_item_types","feed_items"}, false, new Callable<List<BffFriend>>() {
      @Override
      public List<BffFriend> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount sizes the list up front; each cursor row becomes one BffFriend, duplicates
          // included.
          final List<BffFriend> _result = new ArrayList<BffFriend>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpFriendUserId;
            // bfff_user_id at index 22 comes from bff_matched_friend itself rather than from the
            // profile join.
            if (_cursor.isNull(22)) {
              _tmpFriendUserId = null;
            } else {
              _tmpFriendUserId = _cursor.getString(22);
            }
            final boolean _tmpSeen;
            final int _tmp;
            // seen and is_super_request are read with getInt and mapped so that any non-zero value
            // is true.
            _tmp = _cursor.getInt(23);
            _tmpSeen = _tmp != 0;
            final boolean _tmpIsSuperRequest;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(24);
            _tmpIsSuperRequest = _tmp_1 != 0;
            final String _tmpLocation;
            if (_cursor.isNull(25)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(25);
            }
            final String _tmpBlurHash;
            // The query selects NULL AS blurHash, so matched friends get a null blur hash here;
            // the slot is filled so both live lists build BffFriend with the same constructor.
            if (_cursor.isNull(26)) {
              _tmpBlurHash = null;
            } else {
              _tmpBlurHash = _cursor.getString(26);
            }
            final BasicProfileWithFeedItem _tmpFriend;
            // The nested profile is null only when all 22 columns 0-21, profile and feed item
            // alike, are NULL.
            if (_cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6)) {
              _tmpFriend = null;
            } else {
              final String _tmpId;
              if (_cursor.isNull(7)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(7);
              }
              final String _tmpName;
              if (_cursor.isNull(8)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(8);
              }
              final String _tmpFirstName;
              if (_cursor.isNull(9)) {
                _tmpFirstName = null;
              } else {
                _tmpFirstName = _cursor.getString(9);
              }
              final String _tmpLastName;
              if (_cursor.isNull(10)) {
                _tmpLastName = null;
              } else {
                _tmpLastName = _cursor.getString(10);
              }
              final String _tmpUsername;
              if (_cursor.isNull(11)) {
                _tmpUsername = null;
              } else {
                _tmpUsername = _cursor.getString(11);
              }
              final Gender _tmpGender;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(12);
              // Gender and follow state are stored as integers and mapped back through the shared
              // converters.
              _tmpGender = __converters.toGender(_tmp_2);
              final String _tmpAvatarUrl;
              if (_cursor.isNull(13)) {
                _tmpAvatarUrl = null;
              } else {
                _tmpAvatarUrl = _cursor.getString(13);
              }
              final boolean _tmpAllowAnonymousQuestions;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(14);
              _tmpAllowAnonymousQuestions = _tmp_3 != 0;
              final FollowState _tmpFollowship;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(15);
              _tmpFollowship = __converters.toFollowState(_tmp_4);
              final boolean _tmpIsPrivate;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(16);
              _tmpIsPrivate = _tmp_5 != 0;
              final boolean _tmpIsVerified;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(17);
              _tmpIsVerified = _tmp_6 != 0;
              final boolean _tmpIsFeatured;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(18);
              _tmpIsFeatured = _tmp_7 != 0;
              final boolean _tmpIsBffMatched;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(19);
              _tmpIsBffMatched = _tmp_8 != 0;
              final String _tmpState;
              if (_cursor.isNull(20)) {
                _tmpState = null;
              } else {
                _tmpState = _cursor.getString(20);
              }
              final ProfileProto.ProfileThemeProto _tmpTheme;
              final byte[] _tmp_9;
              if (_cursor.isNull(21)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getBlob(21);
              }
              // The theme column is a blob; a NULL blob is passed to toProfileTheme as null and
              // the converter decides the result.
              _tmpTheme = __converters.toProfileTheme(_tmp_9);
              final FeedItemWithoutBasicProfile _tmpFeedItem;
              // The feed item is null when all seven fi columns are NULL, which the LEFT JOINs
              // produce when feed_item_types has no type-0 row for this id or feed_items has no
              // row with that id.
              if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6)) {
                _tmpFeedItem = null;
              } else {
                final String _tmpId_1;
                if (_cursor.isNull(0)) {
                  _tmpId_1 = null;
                } else {
                  _tmpId_1 = _cursor.getString(0);
                }
                final String _tmpLastItemId;
                if (_cursor.isNull(1)) {
                  _tmpLastItemId = null;
                } else {
                  _tmpLastItemId = _cursor.getString(1);
                }
                final Long _tmpLastItemTime;
                if (_cursor.isNull(2)) {
                  _tmpLastItemTime = null;
                } else {
                  _tmpLastItemTime = _cursor.getLong(2);
                }
                final String _tmpLastSeenItemId;
                if (_cursor.isNull(3)) {
                  _tmpLastSeenItemId = null;
                } else {
                  _tmpLastSeenItemId = _cursor.getString(3);
                }
                final Long _tmpLastSeenItemTime;
                if (_cursor.isNull(4)) {
                  _tmpLastSeenItemTime = null;
                } else {
                  _tmpLastSeenItemTime = _cursor.getLong(4);
                }
                final long _tmpExpireTime;
                _tmpExpireTime = _cursor.getLong(5);
                final long _tmpFeedOrder;
                _tmpFeedOrder = _cursor.getLong(6);
                _tmpFeedItem = new FeedItemWithoutBasicProfile(_tmpId_1,_tmpLastItemId,_tmpLastItemTime,_tmpLastSeenItemId,_tmpLastSeenItemTime,_tmpExpireTime,_tmpFeedOrder);
              }
              // The feed item is nested inside the profile object rather than stored on BffFriend
              // directly.
              _tmpFriend = new BasicProfileWithFeedItem(_tmpId,_tmpName,_tmpFirstName,_tmpLastName,_tmpUsername,_tmpGender,_tmpAvatarUrl,_tmpAllowAnonymousQuestions,_tmpFollowship,_tmpIsPrivate,_tmpIsVerified,_tmpIsFeatured,_tmpIsBffMatched,_tmpState,_tmpTheme,_tmpFeedItem);
            }
            // The argument order (friend id, profile, seen, super request, location, blur hash)
            // differs from the column order; both live queries pass values in this same order.
            _result.add(new BffFriend(_tmpFriendUserId,_tmpFriend,_tmpSeen,_tmpIsSuperRequest,_tmpLocation,_tmpBlurHash));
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
  public LiveData<List<BffFriend>> getContactsLive() {
    // Here blurHash sits at index 24, is_super_request at 25 and location at 26, unlike
    // getFriendsLive; the reader below is numbered for this order.
    final String _sql = "\n"
        + "        SELECT\n"
        + "        fi.id,\n"
        + "        fi.last_item_id,\n"
        + "        fi.last_item_time,\n"
        + "        fi.last_seen_item_id,\n"
        + "        fi.last_seen_item_time,\n"
        + "        fi.expire_time,\n"
        + "        fi.feed_order,\n"
        + "        bp.id as user_id,   \n"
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
        + "        bp.theme,\n"
        + "        bfff.id as bfff_user_id,\n"
        + "        bfff.seen,\n"
        + "        bfff.blur_hash AS blurHash,\n"
        + "        bfff.is_super_request,\n"
        + "        bpe.location\n"
        + "        FROM bff_liked_me_friend AS bfff\n"
        + "        LEFT JOIN basic_profiles bp ON bp.id = bfff.id\n"
        + "        LEFT JOIN basic_profile_extension bpe ON bp.id = bpe.id\n"
        + "        LEFT JOIN feed_item_types fit ON fit.id = bfff.id AND fit.type = 0\n"
        + "        LEFT JOIN feed_items fi ON fit.id = fi.id\n"
        + "        ORDER BY position\n"
        + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Tracks bff_liked_me_friend instead of bff_matched_friend; the other four tables match
    // getFriendsLive.
    return __db.getInvalidationTracker().createLiveData(new String[] {"bff_liked_me_friend","basic_profiles","basic_profile_extension","feed_item_types","feed_items"}, false, new Callable<List<BffFriend>>() {
      @Override
      public List<BffFriend> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<BffFriend> _result = new ArrayList<BffFriend>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpFriendUserId;
            // Index 22 is bfff_user_id from the liked-me table, present even when no profile row
            // matched.
            if (_cursor.isNull(22)) {
              _tmpFriendUserId = null;
            } else {
              _tmpFriendUserId = _cursor.getString(22);
            }
            final boolean _tmpSeen;
            final int _tmp;
            _tmp = _cursor.getInt(23);
            _tmpSeen = _tmp != 0;
            final String _tmpBlurHash;
            // blur_hash from the stored liked-me row; null when the row was inserted without one.
            if (_cursor.isNull(24)) {
              _tmpBlurHash = null;
            } else {
              _tmpBlurHash = _cursor.getString(24);
            }
            final boolean _tmpIsSuperRequest;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(25);
            _tmpIsSuperRequest = _tmp_1 != 0;
            final String _tmpLocation;
            if (_cursor.isNull(26)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(26);
            }
            final BasicProfileWithFeedItem _tmpFriend;
            // With the LEFT JOIN, a liked-me id with no basic_profiles row and no feed item leaves
            // all 22 columns NULL, and BffFriend gets a null profile; code reading this list must
            // handle that case.
            if (_cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6)) {
              _tmpFriend = null;
            } else {
              final String _tmpId;
              if (_cursor.isNull(7)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(7);
              }
              final String _tmpName;
              if (_cursor.isNull(8)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(8);
              }
              final String _tmpFirstName;
              if (_cursor.isNull(9)) {
                _tmpFirstName = null;
              } else {
                _tmpFirstName = _cursor.getString(9);
              }
              final String _tmpLastName;
              if (_cursor.isNull(10)) {
                _tmpLastName = null;
              } else {
                _tmpLastName = _cursor.getString(10);
              }
              final String _tmpUsername;
              if (_cursor.isNull(11)) {
                _tmpUsername = null;
              } else {
                _tmpUsername = _cursor.getString(11);
              }
              final Gender _tmpGender;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(12);
              _tmpGender = __converters.toGender(_tmp_2);
              final String _tmpAvatarUrl;
              if (_cursor.isNull(13)) {
                _tmpAvatarUrl = null;
              } else {
                _tmpAvatarUrl = _cursor.getString(13);
              }
              final boolean _tmpAllowAnonymousQuestions;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(14);
              _tmpAllowAnonymousQuestions = _tmp_3 != 0;
              final FollowState _tmpFollowship;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(15);
              _tmpFollowship = __converters.toFollowState(_tmp_4);
              final boolean _tmpIsPrivate;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(16);
              _tmpIsPrivate = _tmp_5 != 0;
              final boolean _tmpIsVerified;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(17);
              _tmpIsVerified = _tmp_6 != 0;
              final boolean _tmpIsFeatured;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(18);
              _tmpIsFeatured = _tmp_7 != 0;
              final boolean _tmpIsBffMatched;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(19);
              _tmpIsBffMatched = _tmp_8 != 0;
              final String _tmpState;
              if (_cursor.isNull(20)) {
                _tmpState = null;
              } else {
                _tmpState = _cursor.getString(20);
              }
              final ProfileProto.ProfileThemeProto _tmpTheme;
              final byte[] _tmp_9;
              if (_cursor.isNull(21)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getBlob(21);
              }
              _tmpTheme = __converters.toProfileTheme(_tmp_9);
              final FeedItemWithoutBasicProfile _tmpFeedItem;
              if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6)) {
                _tmpFeedItem = null;
              } else {
                final String _tmpId_1;
                if (_cursor.isNull(0)) {
                  _tmpId_1 = null;
                } else {
                  _tmpId_1 = _cursor.getString(0);
                }
                final String _tmpLastItemId;
                if (_cursor.isNull(1)) {
                  _tmpLastItemId = null;
                } else {
                  _tmpLastItemId = _cursor.getString(1);
                }
                final Long _tmpLastItemTime;
                if (_cursor.isNull(2)) {
                  _tmpLastItemTime = null;
                } else {
                  _tmpLastItemTime = _cursor.getLong(2);
                }
                final String _tmpLastSeenItemId;
                if (_cursor.isNull(3)) {
                  _tmpLastSeenItemId = null;
                } else {
                  _tmpLastSeenItemId = _cursor.getString(3);
                }
                final Long _tmpLastSeenItemTime;
                if (_cursor.isNull(4)) {
                  _tmpLastSeenItemTime = null;
                } else {
                  _tmpLastSeenItemTime = _cursor.getLong(4);
                }
                final long _tmpExpireTime;
                _tmpExpireTime = _cursor.getLong(5);
                final long _tmpFeedOrder;
                _tmpFeedOrder = _cursor.getLong(6);
                _tmpFeedItem = new FeedItemWithoutBasicProfile(_tmpId_1,_tmpLastItemId,_tmpLastItemTime,_tmpLastSeenItemId,_tmpLastSeenItemTime,_tmpExpireTime,_tmpFeedOrder);
              }
              _tmpFriend = new BasicProfileWithFeedItem(_tmpId,_tmpName,_tmpFirstName,_tmpLastName,_tmpUsername,_tmpGender,_tmpAvatarUrl,_tmpAllowAnonymousQuestions,_tmpFollowship,_tmpIsPrivate,_tmpIsVerified,_tmpIsFeatured,_tmpIsBffMatched,_tmpState,_tmpTheme,_tmpFeedItem);
            }
            // Built in the same argument order as in getFriendsLive, so consumers can treat both
            // lists alike.
            _result.add(new BffFriend(_tmpFriendUserId,_tmpFriend,_tmpSeen,_tmpIsSuperRequest,_tmpLocation,_tmpBlurHash));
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
  public LiveData<List<BffProfile>> getUsersLive() {
    // bp.* and bpe.* expand to many columns, so the reader below finds each column by name rather
    // than by position; track and compatibility columns carry spot_ and ac_ aliases so their names
    // do not collide with profile columns.
    final String _sql = "\n"
        + "        SELECT bp.*,\n"
        + "        bpe.*,\n"
        + "        bf.is_super_request,\n"
        + "        s.id as spot_id,\n"
        + "        s.name as spot_name,\n"
        + "        s.album as spot_album,\n"
        + "        s.album_image as spot_album_image,\n"
        + "        s.artist as spot_artist,\n"
        + "        s.duration as spot_duration,\n"
        + "        s.preview_url as spot_preview_url,\n"
        + "        s.uri as spot_uri,\n"
        + "        s.external_url as spot_external_url,\n"
        + "        ac.id as ac_id,\n"
        + "        ac.score as ac_score,\n"
        + "        ac.description as ac_description,\n"
        + "        ac.zodiac_sign_1 as ac_zodiac_sign_1,\n"
        + "        ac.zodiac_sign_2 as ac_zodiac_sign_2\n"
        + "        FROM bff_profiles bf\n"
        + "        JOIN basic_profiles bp ON bf.user_id = bp.id\n"
        + "        JOIN basic_profile_extension bpe ON bp.id = bpe.id\n"
        + "        LEFT JOIN astrological_compatibilities ac ON bpe.astrological_compatibility_id = ac.id\n"
        + "        LEFT JOIN spotify_tracks s ON bpe.spotify_track_id = s.id\n"
        + "        ORDER BY bf.show_order ASC\n"
        + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracked tables include feed_items, sorted_user_interest_group and interest_group, which
    // this query text does not name but the relation helpers read; the true flag marks the
    // computation as transactional.
    return __db.getInvalidationTracker().createLiveData(new String[] {"feed_items","sorted_user_interest_group","interest_group","bff_profiles","basic_profiles","basic_profile_extension","astrological_compatibilities","spotify_tracks"}, true, new Callable<List<BffProfile>>() {
      @Override
      public List<BffProfile> call() throws Exception {
        // The main query and both relation queries run in one transaction so they see the same
        // database state; otherwise a write between them could pair profiles with feed items or
        // groups from a different moment.
        __db.beginTransaction();
        try {
          // The same cursor is walked twice, first to collect profile ids and then to build
          // objects.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // getColumnIndexOrThrow throws when a named column is missing, so renaming a profile
            // or extension column without updating these names fails at query time instead of
            // reading the wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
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
            final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfLocationFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "location_flag");
            final int _cursorIndexOfAnswerHighlightsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_highlights_count");
            final int _cursorIndexOfFollowingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "following_count");
            final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followers_count");
            final int _cursorIndexOfFollowsYou = CursorUtil.getColumnIndexOrThrow(_cursor, "follows_you");
            final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
            final int _cursorIndexOfConnectionVkontakteUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_vkontakte_user_id");
            final int _cursorIndexOfSpotifyTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "spotify_track_id");
            final int _cursorIndexOfAstrologicalCompatibilityId = CursorUtil.getColumnIndexOrThrow(_cursor, "astrological_compatibility_id");
            final int _cursorIndexOfZodiacSign = CursorUtil.getColumnIndexOrThrow(_cursor, "zodiac_sign");
            final int _cursorIndexOfUsernames = CursorUtil.getColumnIndexOrThrow(_cursor, "usernames");
            final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_count");
            final int _cursorIndexOfInstagramUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "instagram_username");
            final int _cursorIndexOfSnapchatUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "snapchat_username");
            final int _cursorIndexOfTiktokUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "tiktok_username");
            final int _cursorIndexOfTwitterUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter_username");
            final int _cursorIndexOfIsSuperRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "is_super_request");
            final int _cursorIndexOfSpotId = CursorUtil.getColumnIndexOrThrow(_cursor, "spot_id");
            final int _cursorIndexOfSpotName = CursorUtil.getColumnIndexOrThrow(_cursor, "spot_name");
            final int _cursorIndexOfSpotAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "spot_album");
            final int _cursorIndexOfSpotAlbumImage = CursorUtil.getColumnIndexOrThrow(_cursor, "spot_album_image");
            final int _cursorIndexOfSpotArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "spot_artist");
            final int _cursorIndexOfSpotDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "spot_duration");
            final int _cursorIndexOfSpotPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spot_preview_url");
            final int _cursorIndexOfSpotUri = CursorUtil.getColumnIndexOrThrow(_cursor, "spot_uri");
            final int _cursorIndexOfSpotExternalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spot_external_url");
            final int _cursorIndexOfAcId = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_id");
            final int _cursorIndexOfAcScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_score");
            final int _cursorIndexOfAcDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_description");
            final int _cursorIndexOfAcZodiacSign1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_zodiac_sign_1");
            final int _cursorIndexOfAcZodiacSign2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_zodiac_sign_2");
            // Both maps are keyed by profile id: one receives feed items, the other interest
            // groups, and both are filled by the helper queries after the first pass.
            final ArrayMap<String, FeedItemWithoutBasicProfile> _collectionFeedItem = new ArrayMap<String, FeedItemWithoutBasicProfile>();
            final ArrayMap<String, ArrayList<InterestGroup2>> _collectionInterestGroups = new ArrayMap<String, ArrayList<InterestGroup2>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              // A null placeholder records the key; __fetchRelationshipFeedItems replaces it only
              // when a feed_items row with this id exists.
              _collectionFeedItem.put(_tmpKey, null);
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              ArrayList<InterestGroup2> _tmpInterestGroupsCollection = _collectionInterestGroups.get(_tmpKey_1);
              // If the join returned the same id twice, both rows share one list instead of the
              // second replacing the first.
              if (_tmpInterestGroupsCollection == null) {
                _tmpInterestGroupsCollection = new ArrayList<InterestGroup2>();
                _collectionInterestGroups.put(_tmpKey_1, _tmpInterestGroupsCollection);
              }
            }
            // Rewinds to before the first row so the second loop starts again from the top;
            // without it moveToNext would find no rows and the result would be empty.
            _cursor.moveToPosition(-1);
            // Runs after the key pass and before the build pass, because the build pass reads from
            // the filled maps.
            __fetchRelationshipFeedItems(_collectionFeedItem);
            __fetchRelationshipInterestGroups(_collectionInterestGroups);
            final List<BffProfile> _result = new ArrayList<BffProfile>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final FullProfile _tmpProfile;
              final boolean _tmpIsSuperRequest;
              final int _tmp;
              // is_super_request comes from bff_profiles, not from the profile tables.
              _tmp = _cursor.getInt(_cursorIndexOfIsSuperRequest);
              _tmpIsSuperRequest = _tmp != 0;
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
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfGender);
              _tmpGender = __converters.toGender(_tmp_1);
              final String _tmpAvatarUrl;
              if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
                _tmpAvatarUrl = null;
              } else {
                _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
              }
              final boolean _tmpAllowAnonymousQuestions;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfAllowAnonymousQuestions);
              _tmpAllowAnonymousQuestions = _tmp_2 != 0;
              final boolean _tmpAllowMediaQuestions;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfAllowMediaQuestions);
              _tmpAllowMediaQuestions = _tmp_3 != 0;
              final boolean _tmpAllowOnlyDirectQuestions;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfAllowOnlyDirectQuestions);
              _tmpAllowOnlyDirectQuestions = _tmp_4 != 0;
              final FollowState _tmpFollowship;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfFollowship);
              _tmpFollowship = __converters.toFollowState(_tmp_5);
              final boolean _tmpIsPrivate;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsPrivate);
              _tmpIsPrivate = _tmp_6 != 0;
              final boolean _tmpIsVerified;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsVerified);
              _tmpIsVerified = _tmp_7 != 0;
              final boolean _tmpIsFeatured;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsFeatured);
              _tmpIsFeatured = _tmp_8 != 0;
              final boolean _tmpIsBffMatched;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsBffMatched);
              _tmpIsBffMatched = _tmp_9 != 0;
              final String _tmpState;
              if (_cursor.isNull(_cursorIndexOfState)) {
                _tmpState = null;
              } else {
                _tmpState = _cursor.getString(_cursorIndexOfState);
              }
              final ProfileProto.ProfileThemeProto _tmpTheme;
              final byte[] _tmp_10;
              if (_cursor.isNull(_cursorIndexOfTheme)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getBlob(_cursorIndexOfTheme);
              }
              _tmpTheme = __converters.toProfileTheme(_tmp_10);
              final String _tmpBio;
              if (_cursor.isNull(_cursorIndexOfBio)) {
                _tmpBio = null;
              } else {
                _tmpBio = _cursor.getString(_cursorIndexOfBio);
              }
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              }
              final String _tmpLocation;
              if (_cursor.isNull(_cursorIndexOfLocation)) {
                _tmpLocation = null;
              } else {
                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
              }
              final String _tmpLocationFlag;
              if (_cursor.isNull(_cursorIndexOfLocationFlag)) {
                _tmpLocationFlag = null;
              } else {
                _tmpLocationFlag = _cursor.getString(_cursorIndexOfLocationFlag);
              }
              final int _tmpAnswerHighlightsCount;
              _tmpAnswerHighlightsCount = _cursor.getInt(_cursorIndexOfAnswerHighlightsCount);
              final int _tmpFollowingCount;
              _tmpFollowingCount = _cursor.getInt(_cursorIndexOfFollowingCount);
              final int _tmpFollowersCount;
              _tmpFollowersCount = _cursor.getInt(_cursorIndexOfFollowersCount);
              final boolean _tmpFollowsYou;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfFollowsYou);
              _tmpFollowsYou = _tmp_11 != 0;
              final ProfileProto.ProfilePhotosProto _tmpPhotos;
              final byte[] _tmp_12;
              if (_cursor.isNull(_cursorIndexOfPhotos)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = _cursor.getBlob(_cursorIndexOfPhotos);
              }
              // photos, theme and zodiac_sign are blobs decoded by the shared converters; NULL is
              // passed on as null.
              _tmpPhotos = __converters.toProfilePhotos(_tmp_12);
              final Long _tmpConnectionVkontakteUserId;
              if (_cursor.isNull(_cursorIndexOfConnectionVkontakteUserId)) {
                _tmpConnectionVkontakteUserId = null;
              } else {
                _tmpConnectionVkontakteUserId = _cursor.getLong(_cursorIndexOfConnectionVkontakteUserId);
              }
              final String _tmpSpotifyTrackId;
              if (_cursor.isNull(_cursorIndexOfSpotifyTrackId)) {
                _tmpSpotifyTrackId = null;
              } else {
                _tmpSpotifyTrackId = _cursor.getString(_cursorIndexOfSpotifyTrackId);
              }
              final String _tmpAstrologicalCompatibilityId;
              if (_cursor.isNull(_cursorIndexOfAstrologicalCompatibilityId)) {
                _tmpAstrologicalCompatibilityId = null;
              } else {
                _tmpAstrologicalCompatibilityId = _cursor.getString(_cursorIndexOfAstrologicalCompatibilityId);
              }
              final ProfileProto.ZodiacSign _tmpZodiacSign;
              final byte[] _tmp_13;
              if (_cursor.isNull(_cursorIndexOfZodiacSign)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getBlob(_cursorIndexOfZodiacSign);
              }
              _tmpZodiacSign = __converters.toZodiacSign(_tmp_13);
              final BasicProfileExtension.FollowersLimited2 _tmpFollowersLimited;
              // FollowersLimited2 is built unless both usernames and total_count are NULL;
              // usernames NULL with total_count 5 still builds one, holding whatever toStringList
              // returns for null and a total of 5.
              if (_cursor.isNull(_cursorIndexOfUsernames) && _cursor.isNull(_cursorIndexOfTotalCount)) {
                _tmpFollowersLimited = null;
              } else {
                final List<String> _tmpUsernames;
                final String _tmp_14;
                if (_cursor.isNull(_cursorIndexOfUsernames)) {
                  _tmp_14 = null;
                } else {
                  _tmp_14 = _cursor.getString(_cursorIndexOfUsernames);
                }
                _tmpUsernames = __converters.toStringList(_tmp_14);
                final int _tmpTotalCount;
                _tmpTotalCount = _cursor.getInt(_cursorIndexOfTotalCount);
                _tmpFollowersLimited = new BasicProfileExtension.FollowersLimited2(_tmpUsernames,_tmpTotalCount);
              }
              final BasicProfileExtension.SocialLinks2 _tmpSocialLinks;
              // SocialLinks2 is null only when all four social username columns are NULL; when any
              // one is set, the others stay null inside the object.
              if (_cursor.isNull(_cursorIndexOfInstagramUsername) && _cursor.isNull(_cursorIndexOfSnapchatUsername) && _cursor.isNull(_cursorIndexOfTiktokUsername) && _cursor.isNull(_cursorIndexOfTwitterUsername)) {
                _tmpSocialLinks = null;
              } else {
                final String _tmpInstagramUsername;
                if (_cursor.isNull(_cursorIndexOfInstagramUsername)) {
                  _tmpInstagramUsername = null;
                } else {
                  _tmpInstagramUsername = _cursor.getString(_cursorIndexOfInstagramUsername);
                }
                final String _tmpSnapchatUsername;
                if (_cursor.isNull(_cursorIndexOfSnapchatUsername)) {
                  _tmpSnapchatUsername = null;
                } else {
                  _tmpSnapchatUsername = _cursor.getString(_cursorIndexOfSnapchatUsername);
                }
                final String _tmpTiktokUsername;
                if (_cursor.isNull(_cursorIndexOfTiktokUsername)) {
                  _tmpTiktokUsername = null;
                } else {
                  _tmpTiktokUsername = _cursor.getString(_cursorIndexOfTiktokUsername);
                }
                final String _tmpTwitterUsername;
                if (_cursor.isNull(_cursorIndexOfTwitterUsername)) {
                  _tmpTwitterUsername = null;
                } else {
                  _tmpTwitterUsername = _cursor.getString(_cursorIndexOfTwitterUsername);
                }
                _tmpSocialLinks = new BasicProfileExtension.SocialLinks2(_tmpInstagramUsername,_tmpSnapchatUsername,_tmpTiktokUsername,_tmpTwitterUsername);
              }
              final ZodiacCompatibility _tmpAstrologicalCompatibility;
              // All five ac_ columns are NULL when the LEFT JOIN finds no compatibility row,
              // giving a null ZodiacCompatibility.
              if (_cursor.isNull(_cursorIndexOfAcId) && _cursor.isNull(_cursorIndexOfAcScore) && _cursor.isNull(_cursorIndexOfAcDescription) && _cursor.isNull(_cursorIndexOfAcZodiacSign1) && _cursor.isNull(_cursorIndexOfAcZodiacSign2)) {
                _tmpAstrologicalCompatibility = null;
              } else {
                final String _tmpAcId;
                if (_cursor.isNull(_cursorIndexOfAcId)) {
                  _tmpAcId = null;
                } else {
                  _tmpAcId = _cursor.getString(_cursorIndexOfAcId);
                }
                final int _tmpAcScore;
                _tmpAcScore = _cursor.getInt(_cursorIndexOfAcScore);
                final String _tmpAcDescription;
                if (_cursor.isNull(_cursorIndexOfAcDescription)) {
                  _tmpAcDescription = null;
                } else {
                  _tmpAcDescription = _cursor.getString(_cursorIndexOfAcDescription);
                }
                final ProfileProto.ZodiacSign _tmpAcZodiacSign1;
                final byte[] _tmp_15;
                if (_cursor.isNull(_cursorIndexOfAcZodiacSign1)) {
                  _tmp_15 = null;
                } else {
                  _tmp_15 = _cursor.getBlob(_cursorIndexOfAcZodiacSign1);
                }
                _tmpAcZodiacSign1 = __converters.toZodiacSign(_tmp_15);
                final ProfileProto.ZodiacSign _tmpAcZodiacSign2;
                final byte[] _tmp_16;
                if (_cursor.isNull(_cursorIndexOfAcZodiacSign2)) {
                  _tmp_16 = null;
                } else {
                  _tmp_16 = _cursor.getBlob(_cursorIndexOfAcZodiacSign2);
                }
                _tmpAcZodiacSign2 = __converters.toZodiacSign(_tmp_16);
                // The constructor order is id, sign 1, sign 2, score, description, which differs
                // from the SELECT order; keep it in step with ZodiacCompatibility.
                _tmpAstrologicalCompatibility = new ZodiacCompatibility(_tmpAcId,_tmpAcZodiacSign1,_tmpAcZodiacSign2,_tmpAcScore,_tmpAcDescription);
              }
              // The first pass gave every profile id a list, so this lookup normally finds one;
              // the empty-list fallback keeps FullProfile from receiving null.
              final ArrayList<InterestGroup2> _tmpInterestGroupsCollection_1 = _collectionInterestGroups.get(_cursor.getString(_cursorIndexOfId));
              final ArrayList<InterestGroup2> _tmpGroups;
              if (_tmpInterestGroupsCollection_1 != null) {
                _tmpGroups = _tmpInterestGroupsCollection_1;
              } else {
                _tmpGroups = new ArrayList<InterestGroup2>();
              }
              // FullProfile takes 35 arguments in its own order; birthday, for example, is passed
              // after theme although it is read much earlier, so any new field must be placed by
              // the constructor's order.
              _tmpProfile = new FullProfile(_tmpId,_tmpName,_tmpFirstName,_tmpLastName,_tmpUsername,_tmpGender,_tmpAvatarUrl,_tmpAllowAnonymousQuestions,_tmpAllowMediaQuestions,_tmpAllowOnlyDirectQuestions,_tmpFollowship,_tmpIsPrivate,_tmpIsVerified,_tmpIsFeatured,_tmpState,_tmpTheme,_tmpBirthday,_tmpBio,_tmpUrl,_tmpLocation,_tmpLocationFlag,_tmpAnswerHighlightsCount,_tmpFollowingCount,_tmpFollowersCount,_tmpFollowsYou,_tmpPhotos,_tmpFollowersLimited,_tmpSocialLinks,_tmpConnectionVkontakteUserId,_tmpSpotifyTrackId,_tmpIsBffMatched,_tmpAstrologicalCompatibilityId,_tmpAstrologicalCompatibility,_tmpZodiacSign,_tmpGroups);
              final SpotifyTrack2 _tmpSpot;
              // The track object is null when every spot_ column is NULL, which the LEFT JOIN
              // gives when the extension's track id matches no track row.
              if (_cursor.isNull(_cursorIndexOfSpotId) && _cursor.isNull(_cursorIndexOfSpotName) && _cursor.isNull(_cursorIndexOfSpotAlbum) && _cursor.isNull(_cursorIndexOfSpotAlbumImage) && _cursor.isNull(_cursorIndexOfSpotArtist) && _cursor.isNull(_cursorIndexOfSpotDuration) && _cursor.isNull(_cursorIndexOfSpotPreviewUrl) && _cursor.isNull(_cursorIndexOfSpotUri) && _cursor.isNull(_cursorIndexOfSpotExternalUrl)) {
                _tmpSpot = null;
              } else {
                final String _tmpSpotifyTrackId_1;
                if (_cursor.isNull(_cursorIndexOfSpotId)) {
                  _tmpSpotifyTrackId_1 = null;
                } else {
                  _tmpSpotifyTrackId_1 = _cursor.getString(_cursorIndexOfSpotId);
                }
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfSpotName)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfSpotName);
                }
                final String _tmpAlbum;
                if (_cursor.isNull(_cursorIndexOfSpotAlbum)) {
                  _tmpAlbum = null;
                } else {
                  _tmpAlbum = _cursor.getString(_cursorIndexOfSpotAlbum);
                }
                final String _tmpAlbumImage;
                if (_cursor.isNull(_cursorIndexOfSpotAlbumImage)) {
                  _tmpAlbumImage = null;
                } else {
                  _tmpAlbumImage = _cursor.getString(_cursorIndexOfSpotAlbumImage);
                }
                final String _tmpArtist;
                if (_cursor.isNull(_cursorIndexOfSpotArtist)) {
                  _tmpArtist = null;
                } else {
                  _tmpArtist = _cursor.getString(_cursorIndexOfSpotArtist);
                }
                final int _tmpDuration;
                _tmpDuration = _cursor.getInt(_cursorIndexOfSpotDuration);
                final String _tmpPreviewUrl;
                if (_cursor.isNull(_cursorIndexOfSpotPreviewUrl)) {
                  _tmpPreviewUrl = null;
                } else {
                  _tmpPreviewUrl = _cursor.getString(_cursorIndexOfSpotPreviewUrl);
                }
                final String _tmpUri;
                if (_cursor.isNull(_cursorIndexOfSpotUri)) {
                  _tmpUri = null;
                } else {
                  _tmpUri = _cursor.getString(_cursorIndexOfSpotUri);
                }
                final String _tmpExternalUrl;
                if (_cursor.isNull(_cursorIndexOfSpotExternalUrl)) {
                  _tmpExternalUrl = null;
                } else {
                  _tmpExternalUrl = _cursor.getString(_cursorIndexOfSpotExternalUrl);
                }
                _tmpSpot = new SpotifyTrack2(_tmpSpotifyTrackId_1,_tmpName_1,_tmpAlbum,_tmpAlbumImage,_tmpArtist,_tmpDuration,_tmpPreviewUrl,_tmpUri,_tmpExternalUrl);
              }
              // Null when no feed_items row has this profile's id.
              final FeedItemWithoutBasicProfile _tmpItem = _collectionFeedItem.get(_cursor.getString(_cursorIndexOfId));
              _result.add(new BffProfile(_tmpProfile,_tmpItem,_tmpSpot,_tmpIsSuperRequest));
            }
            // Commit is marked only after every row was built; if any converter throws, the read
            // transaction is ended without it and no list is returned.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // Ends the transaction after the inner finally has already closed the cursor.
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public boolean isUserBlocked(final String userId) {
    // The select list is the comparison itself, so SQLite returns 1 or 0 rather than the stored
    // state.
    final String _sql = "SELECT state = 0 FROM bff_action_user WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getLatestSyncTime() {
    final String _sql = "SELECT show_order FROM bff_profiles ORDER BY show_order desc"
            + " LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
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
  public List<String> getUserIds() {
    final String _sql = "\n        SELECT user_id \n        FROM bff_profiles\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fills a map of profile id to feed item: keys arrive with null values and leave holding the
   * matching feed_items row, or still null when none exists. Each key is bound to one placeholder
   * of an IN list.
   */
  private void __fetchRelationshipFeedItems(final ArrayMap<String, FeedItemWithoutBasicProfile> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to look up, so it returns before building any SQL.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are queried in chunks of 999 and merged back into the map
    if (_map.size() > 999) {
      // Each chunk starts with null values and the recursive call fills them; putAll then copies
      // the found items back over the outer map's placeholders.
      ArrayMap<String, FeedItemWithoutBasicProfile> _tmpInnerMap = new ArrayMap<String, FeedItemWithoutBasicProfile>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      // With 2500 keys, the loop fills and fetches keys 0-998 and then 999-1997, and the 502 keys
      // left over are fetched after it.
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipFeedItems(_tmpInnerMap);
          _map.putAll((java.util.Map<String, FeedItemWithoutBasicProfile>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, FeedItemWithoutBasicProfile>(999);
          _tmpIndex = 0;
        }
      }
      // Handles the final partial chunk; when the key count is an exact multiple of 999 it is
      // skipped, because _tmpIndex was just reset to 0.
      if (_tmpIndex > 0) {
        __fetchRelationshipFeedItems(_tmpInnerMap);
        _map.putAll((java.util.Map<String, FeedItemWithoutBasicProfile>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    // Selects the seven feed_items columns in the fixed order that the index constants below rely
    // on.
    _stringBuilder.append("SELECT `id`,`last_item_id`,`last_item_time`,`last_seen_item_id`,`last_seen_item_time`,`expire_time`,`feed_order` FROM `feed_items` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one ? per key, comma separated, so the argument count equals the key count.
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Placeholders are filled in key-set iteration order starting at index 1; the order does not
    // affect IN matching.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result has no id column it returns early, leaving every value null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These positions follow the SELECT list above, so reordering it requires renumbering them.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfLastItemId = 1;
      final int _cursorIndexOfLastItemTime = 2;
      final int _cursorIndexOfLastSeenItemId = 3;
      final int _cursorIndexOfLastSeenItemTime = 4;
      final int _cursorIndexOfExpireTime = 5;
      final int _cursorIndexOfFeedOrder = 6;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only rows whose id is a requested key are stored; if several rows share an id, the last
        // one read replaces the others.
        if (_map.containsKey(_tmpKey)) {
          final FeedItemWithoutBasicProfile _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpLastItemId;
          if (_cursor.isNull(_cursorIndexOfLastItemId)) {
            _tmpLastItemId = null;
          } else {
            _tmpLastItemId = _cursor.getString(_cursorIndexOfLastItemId);
          }
          final Long _tmpLastItemTime;
          if (_cursor.isNull(_cursorIndexOfLastItemTime)) {
            _tmpLastItemTime = null;
          } else {
            _tmpLastItemTime = _cursor.getLong(_cursorIndexOfLastItemTime);
          }
          final String _tmpLastSeenItemId;
          if (_cursor.isNull(_cursorIndexOfLastSeenItemId)) {
            _tmpLastSeenItemId = null;
          } else {
            _tmpLastSeenItemId = _cursor.getString(_cursorIndexOfLastSeenItemId);
          }
          final Long _tmpLastSeenItemTime;
          if (_cursor.isNull(_cursorIndexOfLastSeenItemTime)) {
            _tmpLastSeenItemTime = null;
          } else {
            _tmpLastSeenItemTime = _cursor.getLong(_cursorIndexOfLastSeenItemTime);
          }
          final long _tmpExpireTime;
          _tmpExpireTime = _cursor.getLong(_cursorIndexOfExpireTime);
          final long _tmpFeedOrder;
          _tmpFeedOrder = _cursor.getLong(_cursorIndexOfFeedOrder);
          _item_1 = new FeedItemWithoutBasicProfile(_tmpId,_tmpLastItemId,_tmpLastItemTime,_tmpLastSeenItemId,_tmpLastSeenItemTime,_tmpExpireTime,_tmpFeedOrder);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends interest groups to the prepared list of each user id, using sorted_user_interest_group
   * as the junction to interest_group. The lists are filled in place, so the caller's map holds
   * the results when this returns.
   */
  private void __fetchRelationshipInterestGroups(final ArrayMap<String, ArrayList<InterestGroup2>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are queried in chunks of 999; the lists are filled in place
    if (_map.size() > 999) {
      // Chunk maps share the caller's list objects, so filling a chunk fills the outer map too and
      // no merge step is needed, unlike the feed item helper.
      ArrayMap<String, ArrayList<InterestGroup2>> _tmpInnerMap = new ArrayMap<String, ArrayList<InterestGroup2>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipInterestGroups(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<InterestGroup2>>(999);
          _tmpIndex = 0;
        }
      }
      // Fetches the final partial chunk; skipped when the key count is an exact multiple of 999.
      if (_tmpIndex > 0) {
        __fetchRelationshipInterestGroups(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    // Joins the junction to interest_group and returns each group once for every requested user it
    // is linked to, with the junction's user_id as the fifth column; there is no ORDER BY, so list
    // order follows SQLite's row order.
    _stringBuilder.append("SELECT `interest_group`.`id` AS `id`,`interest_group`.`name` AS `name`,`interest_group`.`is_member` AS `is_member`,`interest_group`.`member_count` AS `member_count`,_junction.`user_id` FROM `sorted_user_interest_group` AS _junction INNER JOIN `interest_group` ON (_junction.`interest_group_id` = `interest_group`.`id`) WHERE _junction.`user_id` IN (");
    final int _inputSize = __mapKeySet.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.`user_id`
      final int _itemKeyIndex = 4;
      // `interest_group`.`id` AS `id`
      final int _cursorIndexOfId = 0;
      // `interest_group`.`name` AS `name`
      final int _cursorIndexOfName = 1;
      // `interest_group`.`is_member` AS `is_member`
      final int _cursorIndexOfIsMember = 2;
      // `interest_group`.`member_count` AS `member_count`
      final int _cursorIndexOfMemberCount = 3;
      // Each row is routed by the junction user_id in column 4; a group shared by two requested
      // users arrives twice and is added to both lists.
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<InterestGroup2> _tmpRelation = _map.get(_tmpKey);
        // Rows whose user_id is not a requested key are skipped.
        if (_tmpRelation != null) {
          final InterestGroup2 _item_1;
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
          final boolean _tmpIsMember;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsMember);
          _tmpIsMember = _tmp != 0;
          final long _tmpMemberCount;
          // member_count is read as a long, and is_member maps any non-zero value to true.
          _tmpMemberCount = _cursor.getLong(_cursorIndexOfMemberCount);
          _item_1 = new InterestGroup2(_tmpId,_tmpName,_tmpIsMember,_tmpMemberCount);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
