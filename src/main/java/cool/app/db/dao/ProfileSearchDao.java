/*
 * Backs the ProfileDao contract with SQL over basic_profiles and the search cache tables. Writes
 * go either through insertion adapters (INSERT OR REPLACE) or through DaoStatements.execute, each
 * in its own transaction. Reads come back as LiveData that re-runs when its named tables change,
 * as a Single count, as a PagingSource, or as one direct lookup. __bindBasicProfileIn (indexes
 * 1–18) and __readBasicProfileIn (columns 0–17) both follow the column order in
 * BASIC_PROFILE_COLUMNS, so the three must change together. The joined feed-item reads take fixed
 * column positions from PROFILE_WITH_FEED_ITEM_SELECT.
 */
package cool.app.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cool.app.db.entities.AskeesResult;
import cool.app.db.entities.AskeesSearchCache;
import cool.app.db.entities.BasicProfileIn;
import cool.app.db.entities.CachedProfile;
import cool.app.db.entities.SearchHistoryIn;
import cool.app.db.entities.TaggedFriendSearchCache;
import cool.app.db.entities.UsernameSearchCache;
import cool.app.db.pojo.BasicProfileWithFeedItem;
import cool.app.db.pojo.FeedItemWithoutBasicProfile;
import cool.app.db.pojo.TaggedFriend;
import cool.f3.db.TypeConverters;
import cool.f3.profile.ProfileProto.ProfileThemeProto;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The ProfileDao over basic_profiles and the profile search tables of schema 71: search_history
 * (the profile "media"), askees_search_cache and askees_results (the "links"), username_search_cache
 * (the "extras") and tag_friends_search_cache (the tags). CachedProfile has no table of its own: it is
 * read from and written to its user's basic_profiles row.
 */
public final class ProfileSearchDao extends ProfileDao {
  /**
   * The 18 basic_profiles columns in the order every bind and read here relies on. The insert SQL
   * has exactly 18 placeholders to match. getProfileItemsLive prefixes each column by turning
   * every "," into ",bp."; for example "`id`,`name`" after "SELECT bp." becomes
   * "bp.`id`,bp.`name`".
   */
  static final String BASIC_PROFILE_COLUMNS = "`id`,`name`,`first_name`,`last_name`,`birthday`,`username`,"
      + "`gender`,`avatar_url`,`allow_anonymous_questions`,`allow_media_questions`,`allow_only_direct_questions`,"
      + "`followship`,`is_private`,`is_verified`,`is_featured`,`is_bff_matched`,`state`,`theme`";

  /**
   * Columns 0–6 come from feed_items and columns 7–21 from the profile. Because both joins are
   * LEFT, a profile with no type-0 feed item still gives a row, with fi.id (column 0) NULL.
   * Callers append a WHERE clause or a further INNER JOIN plus its WHERE and ORDER BY to the end.
   */
  private static final String PROFILE_WITH_FEED_ITEM_SELECT = "SELECT fi.id, fi.last_item_id, fi.last_item_time, "
      + "fi.last_seen_item_id, fi.last_seen_item_time, fi.expire_time, fi.feed_order, bp.id AS user_id, bp.name, "
      + "bp.first_name, bp.last_name, bp.username, bp.gender, bp.avatar_url, bp.allow_anonymous_questions, "
      + "bp.followship, bp.is_private, bp.is_verified, bp.is_featured, bp.is_bff_matched, bp.state, bp.theme "
      + "FROM basic_profiles bp LEFT JOIN feed_item_types fit ON fit.id = bp.id AND fit.type = 0 "
      + "LEFT JOIN feed_items fi ON fit.id = fi.id";

  private final RoomDatabase __db;

  /**
   * Maps the stored gender and followship codes and the theme bytes back to their types.
   */
  private final TypeConverters __converters = new TypeConverters();

  /**
   * Each insertion adapter uses INSERT OR REPLACE, so a row clashing on a key replaces the stored
   * one.
   */
  private final EntityInsertionAdapter<BasicProfileIn> __insertionAdapterOfBasicProfileIn;

  private final EntityInsertionAdapter<SearchHistoryIn> __insertionAdapterOfSearchHistoryIn;

  private final EntityInsertionAdapter<AskeesSearchCache> __insertionAdapterOfAskeesSearchCache;

  private final EntityInsertionAdapter<AskeesResult> __insertionAdapterOfAskeesResult;

  private final EntityInsertionAdapter<UsernameSearchCache> __insertionAdapterOfUsernameSearchCache;

  private final EntityInsertionAdapter<TaggedFriendSearchCache> __insertionAdapterOfTaggedFriendSearchCache;

  /**
   * UPDATE OR ABORT keyed on id. It is used by updateProfile and changes nothing when no row has
   * that id.
   */
  private final EntityDeletionOrUpdateAdapter<BasicProfileIn> __updateAdapterOfBasicProfileIn;

  public ProfileSearchDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBasicProfileIn = new EntityInsertionAdapter<BasicProfileIn>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `basic_profiles` (" + BASIC_PROFILE_COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BasicProfileIn entity) {
        // Shares the 18-value binding with the update adapter, so both writes store the columns
        // identically.
        __bindBasicProfileIn(statement, entity);
      }
    };
    this.__insertionAdapterOfSearchHistoryIn = new EntityInsertionAdapter<SearchHistoryIn>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `search_history` (`user_id`,`position`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SearchHistoryIn entity) {
        statement.bindString(1, entity.getUserId());
        statement.bindLong(2, entity.getPosition());
      }
    };
    this.__insertionAdapterOfAskeesSearchCache = new EntityInsertionAdapter<AskeesSearchCache>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `askees_search_cache` (`query`,`user_id`,`position`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AskeesSearchCache entity) {
        statement.bindString(1, entity.getQuery());
        statement.bindString(2, entity.getUserId());
        statement.bindLong(3, entity.getPosition());
      }
    };
    this.__insertionAdapterOfAskeesResult = new EntityInsertionAdapter<AskeesResult>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `askees_results` (`query`,`total_count`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AskeesResult entity) {
        statement.bindString(1, entity.getQuery());
        statement.bindLong(2, entity.getTotalCount());
      }
    };
    this.__insertionAdapterOfUsernameSearchCache = new EntityInsertionAdapter<UsernameSearchCache>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `username_search_cache` (`user_id`,`query`,`position`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UsernameSearchCache entity) {
        statement.bindString(1, entity.getUserId());
        statement.bindString(2, entity.getQuery());
        statement.bindLong(3, entity.getPosition());
      }
    };
    this.__insertionAdapterOfTaggedFriendSearchCache = new EntityInsertionAdapter<TaggedFriendSearchCache>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tag_friends_search_cache` (`query`,`user_id`,`position`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TaggedFriendSearchCache entity) {
        statement.bindString(1, entity.getQuery());
        statement.bindString(2, entity.getUserId());
        statement.bindLong(3, entity.getPosition());
      }
    };
    this.__updateAdapterOfBasicProfileIn = new EntityDeletionOrUpdateAdapter<BasicProfileIn>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `basic_profiles` SET `id` = ?,`name` = ?,`first_name` = ?,`last_name` = ?,`birthday` = ?,`username` = ?,`gender` = ?,`avatar_url` = ?,`allow_anonymous_questions` = ?,`allow_media_questions` = ?,`allow_only_direct_questions` = ?,`followship` = ?,`is_private` = ?,`is_verified` = ?,`is_featured` = ?,`is_bff_matched` = ?,`state` = ?,`theme` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BasicProfileIn entity) {
        __bindBasicProfileIn(statement, entity);
        // Index 19 is the WHERE id. Since the SET also writes this same id, the row keeps its key.
        statement.bindString(19, entity.getId());
      }
    };
  }

  @Override
  public LiveData<CachedProfile> getCachedProfileLive(final String userId) {
    // basic_profiles holds no headline, hidden, pending, premium, online, blocked or theme-name
    // marks: they read as null and false.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id, first_name, last_name, avatar_url, username, gender, is_featured, followship, is_verified, theme FROM basic_profiles WHERE id = ?", 1);
    _statement.bindString(1, userId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"basic_profiles"}, false, new Callable<CachedProfile>() {
      @Override
      public CachedProfile call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // With no row for this user, the LiveData emits null.
          if (!_cursor.moveToFirst()) {
            return null;
          }
          // The ten columns fill their slots; the remaining slots are filled with the fixed null
          // and false values. Column 6 (is_featured) and column 8 (is_verified) become true for
          // any non-zero value. A NULL theme is passed to toProfileTheme as null.
          return new CachedProfile(_cursor.getString(0), DaoStatements.getStringOrNull(_cursor, 1), DaoStatements.getStringOrNull(_cursor, 2),
              DaoStatements.getStringOrNull(_cursor, 3), _cursor.getString(4), __converters.toGender(_cursor.getInt(5)), null,
              _cursor.getInt(6) != 0, false, false, __converters.toFollowState(_cursor.getInt(7)),
              _cursor.getInt(8) != 0, false, false, false, null,
              __converters.toProfileTheme(_cursor.isNull(9) ? null : _cursor.getBlob(9)));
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
  public void insertProfile(final BasicProfileIn profile) {
    // A single profile goes through the same transactional batch path as a list of one.
    DaoStatements.insertInTransaction(__db, __insertionAdapterOfBasicProfileIn, Collections.singletonList(profile));
  }

  @Override
  public void insertProfiles(final List<BasicProfileIn> items) {
    DaoStatements.insertInTransaction(__db, __insertionAdapterOfBasicProfileIn, items);
  }

  @Override
  public void updateProfile(final BasicProfileIn profile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of rows changed is not used, so a missing profile passes without error.
      __updateAdapterOfBasicProfileIn.handle(profile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertProfileMedia(final SearchHistoryIn media) {
    DaoStatements.insertInTransaction(__db, __insertionAdapterOfSearchHistoryIn, Collections.singletonList(media));
  }

  @Override
  public void insertProfileMediaList(final List<SearchHistoryIn> items) {
    DaoStatements.insertInTransaction(__db, __insertionAdapterOfSearchHistoryIn, items);
  }

  @Override
  public void insertProfileLinks(final List<AskeesSearchCache> items) {
    DaoStatements.insertInTransaction(__db, __insertionAdapterOfAskeesSearchCache, items);
  }

  @Override
  public void insertProfileLink(final AskeesResult link) {
    DaoStatements.insertInTransaction(__db, __insertionAdapterOfAskeesResult, Collections.singletonList(link));
  }

  @Override
  public void insertProfileTheme(final CachedProfile profile) {
    // Writes only the theme, into an existing basic_profiles row; when no row has this id, nothing
    // is stored.
    setProfileTheme(profile.getId(), profile.getTheme());
  }

  @Override
  public BasicProfileIn findProfile(final String userId) {
    // A blocking lookup. The query is released in the finally block because nothing keeps it for a
    // later run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT " + BASIC_PROFILE_COLUMNS + " FROM basic_profiles WHERE id = ?", 1);
    _statement.bindString(1, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Returns null when no row matches; otherwise it reads all 18 columns in
      // BASIC_PROFILE_COLUMNS order.
      return _cursor.moveToFirst() ? __readBasicProfileIn(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<BasicProfileIn>> getProfilesLive(final String userId) {
    // The list holds the rows whose id matches, refreshed whenever basic_profiles changes.
    return __profilesLive("SELECT " + BASIC_PROFILE_COLUMNS + " FROM basic_profiles WHERE id = ?", userId, "basic_profiles");
  }

  @Override
  public LiveData<List<BasicProfileIn>> getProfileItemsLive(final String query) {
    // Lists the cached askees of one search text in their stored position order. It observes both
    // the cache and basic_profiles, so a profile edit also refreshes the result.
    return __profilesLive("SELECT bp." + BASIC_PROFILE_COLUMNS.replace(",", ",bp.") + " FROM askees_search_cache a"
        + " INNER JOIN basic_profiles bp ON bp.id = a.user_id WHERE a.`query` = ? ORDER BY a.position ASC",
        query, "askees_search_cache", "basic_profiles");
  }

  @Override
  public LiveData<AskeesResult> getAskeesSearchResult(final String query) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `query`, total_count FROM askees_results WHERE `query` = ?", 1);
    _statement.bindString(1, query);
    return __db.getInvalidationTracker().createLiveData(new String[]{"askees_results"}, false, new Callable<AskeesResult>() {
      @Override
      public AskeesResult call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Emits null until a total exists for this search text.
          return _cursor.moveToFirst() ? new AskeesResult(_cursor.getString(0), _cursor.getLong(1)) : null;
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
  public Single<Integer> getAskeesCount(final String query) {
    // A Single of how many askees are cached under this search text; 0 when none are.
    return __countRx("SELECT COUNT(*) FROM askees_search_cache WHERE `query` = ?", query);
  }

  @Override
  public void deleteAskees(final String query) {
    DaoStatements.execute(__db, "DELETE FROM askees_search_cache WHERE `query` = ?", query);
  }

  /**
   * Builds a LiveData over a query with exactly one string parameter, whose SELECT must list the
   * columns in BASIC_PROFILE_COLUMNS order, since every row is read by __readBasicProfileIn.
   * tables names what to observe.
   */
  LiveData<List<BasicProfileIn>> __profilesLive(final String sql, final String arg, final String... tables) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
    _statement.bindString(1, arg);
    return __db.getInvalidationTracker().createLiveData(tables, false, new Callable<List<BasicProfileIn>>() {
      @Override
      public List<BasicProfileIn> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<BasicProfileIn> _result = new ArrayList<BasicProfileIn>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__readBasicProfileIn(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is collected, because every refresh reuses the bound
        // query.
        _statement.release();
      }
    });
  }

  @Override
  public PagingSource<Integer, TaggedFriend> getProfilePagedSource(final String userId) {
    // The tag search results stored under this query, in their order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT bp.id, bp.username, bp.name, bp.is_verified, bp.avatar_url, t.position FROM tag_friends_search_cache t INNER JOIN basic_profiles bp ON bp.id = t.user_id WHERE t.query = ? ORDER BY t.position ASC", 1);
    _statement.bindString(1, userId);
    // Room's paging source adds LIMIT and OFFSET to this query for each page, and it invalidates
    // itself when either listed table changes.
    return new LimitOffsetPagingSource<TaggedFriend>(_statement, __db, "tag_friends_search_cache", "basic_profiles") {
      @Override
      protected List<TaggedFriend> convertRows(final Cursor cursor) {
        final List<TaggedFriend> _result = new ArrayList<TaggedFriend>(cursor.getCount());
        while (cursor.moveToNext()) {
          final String _tmpName = DaoStatements.getStringOrNull(cursor, 2);
          // A NULL name becomes the empty string; the avatar URL stays nullable. Column 5
          // (position) is read as an int.
          _result.add(new TaggedFriend(cursor.getString(0), cursor.getString(1), _tmpName == null ? "" : _tmpName,
              cursor.getInt(3) != 0, DaoStatements.getStringOrNull(cursor, 4), cursor.getInt(5)));
        }
        return _result;
      }
    };
  }

  @Override
  public LiveData<List<BasicProfileWithFeedItem>> getProfileSummariesLive(final String userId) {
    // Filters the shared LEFT JOIN select to one profile id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(PROFILE_WITH_FEED_ITEM_SELECT + " WHERE bp.id = ?", 1);
    _statement.bindString(1, userId);
    return __profilesWithFeedItemLive(_statement, "basic_profiles", "feed_item_types", "feed_items");
  }

  @Override
  public LiveData<List<BasicProfileWithFeedItem>> getAllProfileSummariesLive() {
    // The profiles of the search history, in its order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(PROFILE_WITH_FEED_ITEM_SELECT
        + " INNER JOIN search_history sh ON sh.user_id = bp.id ORDER BY sh.position ASC", 0);
    // Also observes search_history, so adding or removing a history entry refreshes the list.
    return __profilesWithFeedItemLive(_statement, "basic_profiles", "feed_item_types", "feed_items", "search_history");
  }

  @Override
  public Single<Integer> countProfileMediaRx(final String userId) {
    // Counts the search_history rows for one user through the shared count path.
    return __countRx("SELECT COUNT(*) FROM search_history WHERE user_id = ?", userId);
  }

  @Override
  public Single<Integer> countProfileLinksRx(final String userId) {
    // Counts askees_search_cache rows by user_id, not by search text.
    return __countRx("SELECT COUNT(*) FROM askees_search_cache WHERE user_id = ?", userId);
  }

  @Override
  public Single<Integer> countProfileExtrasRx(final String userId) {
    return __countRx("SELECT COUNT(*) FROM username_search_cache WHERE user_id = ?", userId);
  }

  @Override
  public Single<Integer> countProfileItemsRx(final String query) {
    // Counts username_search_cache rows by search text rather than by user.
    return __countRx("SELECT COUNT(*) FROM username_search_cache WHERE `query` = ?", query);
  }

  @Override
  public LiveData<List<BasicProfileWithFeedItem>> getUsernameSearchResultsLive(final String query) {
    // Keeps only profiles cached under this username search text, in their cached position order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(PROFILE_WITH_FEED_ITEM_SELECT
        + " INNER JOIN username_search_cache us ON us.user_id = bp.id WHERE us.`query` = ? ORDER BY us.position ASC", 1);
    _statement.bindString(1, query);
    return __profilesWithFeedItemLive(_statement, "basic_profiles", "feed_item_types", "feed_items", "username_search_cache");
  }

  @Override
  public void deleteUsernameSearchResults(final String query) {
    // Removes only the cached result rows for this text; the profiles in basic_profiles stay.
    DaoStatements.execute(__db, "DELETE FROM username_search_cache WHERE `query` = ?", query);
  }

  @Override
  public Single<Integer> countProfileTagsRx(final String query) {
    return __countRx("SELECT COUNT(*) FROM tag_friends_search_cache WHERE `query` = ?", query);
  }

  @Override
  public void deleteProfileTags(final String query) {
    // Removes the cached tag results for this search text in one transaction.
    DaoStatements.execute(__db, "DELETE FROM tag_friends_search_cache WHERE `query` = ?", query);
  }

  @Override
  public void insertProfileExtras(final List<UsernameSearchCache> items) {
    DaoStatements.insertInTransaction(__db, __insertionAdapterOfUsernameSearchCache, items);
  }

  @Override
  public void insertProfileTags(final List<TaggedFriendSearchCache> items) {
    DaoStatements.insertInTransaction(__db, __insertionAdapterOfTaggedFriendSearchCache, items);
  }

  @Override
  public void deleteProfile(final String userId) {
    DaoStatements.execute(__db, "DELETE FROM basic_profiles WHERE id = ?", userId);
  }

  @Override
  public void deleteProfiles() {
    // No arguments, so every basic_profiles row is deleted.
    DaoStatements.execute(__db, "DELETE FROM basic_profiles");
  }

  @Override
  public void deleteProfilesByIds(final String... userIds) {
    // The cast passes the String array as the varargs array itself, so each id becomes its own
    // argument. For example, two ids give "DELETE FROM basic_profiles WHERE id IN (?,?)".
    DaoStatements.executeIn(__db, "DELETE FROM basic_profiles WHERE id IN (", (Object[]) userIds);
  }

  @Override
  public void deleteProfileMedia(final String userId) {
    DaoStatements.execute(__db, "DELETE FROM search_history WHERE user_id = ?", userId);
  }

  @Override
  public void deleteAllProfileMedia() {
    DaoStatements.execute(__db, "DELETE FROM search_history");
  }

  @Override
  public void deleteProfileLinks(final String userId) {
    DaoStatements.execute(__db, "DELETE FROM askees_search_cache WHERE user_id = ?", userId);
  }

  @Override
  public void deleteProfileExtras(final String userId) {
    DaoStatements.execute(__db, "DELETE FROM username_search_cache WHERE user_id = ?", userId);
  }

  @Override
  public void setProfileTheme(final String userId, final ProfileThemeProto theme) {
    // The theme is stored as its protobuf bytes, and a null theme stores NULL. The arguments go in
    // placeholder order, theme first and then id.
    DaoStatements.execute(__db, "UPDATE basic_profiles SET theme = ? WHERE id = ?", theme == null ? null : theme.toByteArray(), userId);
  }

  /**
   * Takes a query already bound by its caller and maps rows laid out by
   * PROFILE_WITH_FEED_ITEM_SELECT. tables lists everything whose change re-runs it.
   */
  private LiveData<List<BasicProfileWithFeedItem>> __profilesWithFeedItemLive(final RoomSQLiteQuery _statement,
      final String... tables) {
    return __db.getInvalidationTracker().createLiveData(tables, false, new Callable<List<BasicProfileWithFeedItem>>() {
      @Override
      public List<BasicProfileWithFeedItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<BasicProfileWithFeedItem> _result = new ArrayList<BasicProfileWithFeedItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // A NULL fi.id (column 0) means the LEFT JOIN found no feed item, so the profile
            // carries null. Otherwise columns 1–4 may be NULL, and columns 5 and 6 are read as
            // plain longs.
            final FeedItemWithoutBasicProfile _tmpFeedItem = _cursor.isNull(0) ? null
                : new FeedItemWithoutBasicProfile(_cursor.getString(0), DaoStatements.getStringOrNull(_cursor, 1),
                    DaoStatements.getLongOrNull(_cursor, 2), DaoStatements.getStringOrNull(_cursor, 3), DaoStatements.getLongOrNull(_cursor, 4),
                    _cursor.getLong(5), _cursor.getLong(6));
            // Column 7 is the profile id (bp.id AS user_id). Columns 8–21 follow the order of the
            // select, with the booleans true for any non-zero value.
            _result.add(new BasicProfileWithFeedItem(_cursor.getString(7), DaoStatements.getStringOrNull(_cursor, 8),
                DaoStatements.getStringOrNull(_cursor, 9), DaoStatements.getStringOrNull(_cursor, 10), _cursor.getString(11),
                __converters.toGender(_cursor.getInt(12)), DaoStatements.getStringOrNull(_cursor, 13), _cursor.getInt(14) != 0,
                __converters.toFollowState(_cursor.getInt(15)), _cursor.getInt(16) != 0, _cursor.getInt(17) != 0,
                _cursor.getInt(18) != 0, _cursor.getInt(19) != 0, DaoStatements.getStringOrNull(_cursor, 20),
                __converters.toProfileTheme(_cursor.isNull(21) ? null : _cursor.getBlob(21)), _tmpFeedItem));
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
   * Binds the single string parameter and hands the query to DaoStatements.singleInt. A COUNT(*)
   * always returns one row, so an empty table gives 0 rather than an error.
   */
  private Single<Integer> __countRx(final String sql, final String userId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
    _statement.bindString(1, userId);
    return DaoStatements.singleInt(__db, _statement);
  }

  /**
   * Binds the 18 values at indexes 1–18 in BASIC_PROFILE_COLUMNS order. Gender and followship are
   * stored as their codes, and each flag is stored as 1 or 0.
   */
  private void __bindBasicProfileIn(final SupportSQLiteStatement statement, final BasicProfileIn entity) {
    statement.bindString(1, entity.getId());
    DaoStatements.bindStringOrNull(statement, 2, entity.getName());
    DaoStatements.bindStringOrNull(statement, 3, entity.getFirstName());
    DaoStatements.bindStringOrNull(statement, 4, entity.getLastName());
    DaoStatements.bindStringOrNull(statement, 5, entity.getBirthday());
    statement.bindString(6, entity.getUsername());
    statement.bindLong(7, entity.getGender().getCode());
    DaoStatements.bindStringOrNull(statement, 8, entity.getAvatarUrl());
    statement.bindLong(9, entity.getAllowAnonymousQuestions() ? 1 : 0);
    statement.bindLong(10, entity.getAllowMediaQuestions() ? 1 : 0);
    statement.bindLong(11, entity.getAllowOnlyDirectQuestions() ? 1 : 0);
    statement.bindLong(12, entity.getFollowship().getCode());
    statement.bindLong(13, entity.isPrivate() ? 1 : 0);
    statement.bindLong(14, entity.isVerified() ? 1 : 0);
    statement.bindLong(15, entity.isFeatured() ? 1 : 0);
    statement.bindLong(16, entity.isBffMatched() ? 1 : 0);
    DaoStatements.bindStringOrNull(statement, 17, entity.getState());
    // The theme is stored as its protobuf bytes, and a null theme stores NULL.
    final byte[] _tmpTheme = entity.getTheme() == null ? null : entity.getTheme().toByteArray();
    if (_tmpTheme == null) {
      statement.bindNull(18);
    } else {
      statement.bindBlob(18, _tmpTheme);
    }
  }

  private BasicProfileIn __readBasicProfileIn(final Cursor cursor) {
    // The inverse of __bindBasicProfileIn, at 0-based columns 0–17. Columns 0 and 5 (id, username)
    // are read as non-null, and any non-zero flag reads as true.
    return new BasicProfileIn(cursor.getString(0), DaoStatements.getStringOrNull(cursor, 1), DaoStatements.getStringOrNull(cursor, 2),
        DaoStatements.getStringOrNull(cursor, 3), DaoStatements.getStringOrNull(cursor, 4), cursor.getString(5),
        __converters.toGender(cursor.getInt(6)), DaoStatements.getStringOrNull(cursor, 7), cursor.getInt(8) != 0,
        cursor.getInt(9) != 0, cursor.getInt(10) != 0, __converters.toFollowState(cursor.getInt(11)),
        cursor.getInt(12) != 0, cursor.getInt(13) != 0, cursor.getInt(14) != 0, cursor.getInt(15) != 0,
        DaoStatements.getStringOrNull(cursor, 16), __converters.toProfileTheme(cursor.isNull(17) ? null : cursor.getBlob(17)));
  }

  public static List<Class<?>> getRequiredConverters() {
    // This DAO declares no extra type converter classes.
    return Collections.emptyList();
  }
}
