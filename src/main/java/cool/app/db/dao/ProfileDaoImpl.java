/*
 * Maps profile, discovery, compatibility, track, zodiac-sign and theme rows between SQLite tables
 * and entity objects on top of Room's RoomDatabase. Writes go through insertion and update
 * adapters or shared prepared statements, and each runs in its own transaction, so a failure rolls
 * back the whole call. Reads either run once and return a value, or return a LiveData or Flowable
 * whose query runs again whenever one of its listed tables changes. Profile reads run in two
 * phases: a joined query for the main row, then one batched query per relation (interest groups,
 * feed items) keyed by profile id. The two phases share one transaction, and the relation results
 * are attached to the objects built from the first cursor. One TypeConverters instance turns
 * enums, protobuf messages and string lists into column values and back for every method.
 */
package cool.app.db.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cool.f3.db.TypeConverters;
import cool.app.db.entities.BasicProfileExtension;
import cool.app.db.entities.DiscoveryPeople;
import cool.app.db.entities.FollowState;
import cool.app.db.entities.InterestGroup2;
import cool.app.db.entities.SpotifyTrack2;
import cool.app.db.entities.Theme;
import cool.app.db.entities.UserShareTopicTheme;
import cool.app.db.entities.ZodiacCompatibility;
import cool.app.db.entities.ZodiacSign2;
import cool.app.db.pojo.FeedItemWithoutBasicProfile;
import cool.app.db.pojo.FullProfile;
import cool.f3.db.pojo.Person;
import cool.app.db.pojo.Gender;
import cool.app.db.pojo.ProfileWithFeedItem;
import cool.app.db.pojo.ProfileWithSpotify;
import cool.f3.profile.ProfileProto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Implements both DAO interfaces over one database and one converter instance. The unchecked
 * warnings being suppressed come from the casts used when feed-item batch results are copied back
 * into the caller's map in loadFeedItems.
 */
@SuppressWarnings("unchecked")
public final class ProfileDaoImpl implements ChatDao, DiscoveryPeopleDao {
  /**
   * The database that every adapter, prepared statement and query here is bound to. It supplies
   * the transactions, the invalidation tracker behind the LiveData results, and the connection for
   * the RxRoom Flowable.
   */
  private final RoomDatabase __db;

  /**
   * Shared converter for every non-primitive column: zodiac signs and profile photos and themes to
   * and from byte arrays, gender and follow state from ints, and username lists to and from a
   * single string. Reads and writes go through the same instance, so a value written by one method
   * reads back the same way in another.
   */
  private final TypeConverters __converters = new TypeConverters();

  /**
   * Writes compatibility rows with INSERT OR REPLACE. It is shared by the single-row and list
   * overloads of the compatibility insert, so both replace on key conflict in the same way.
   */
  private final EntityInsertionAdapter<ZodiacCompatibility> __insertionAdapterOfZodiacCompatibility;

  /**
   * Writes profile-extension rows, embedded follower preview and social links included, with
   * INSERT OR REPLACE. The single-row and list insert methods both use it, so a second insert with
   * the same key overwrites every column of the stored row.
   */
  private final EntityInsertionAdapter<BasicProfileExtension> __insertionAdapterOfBasicProfileExtension;

  /**
   * Writes discovery_people rows. The discovery_order value it binds is the sort key that getAll
   * later reads.
   */
  private final EntityInsertionAdapter<DiscoveryPeople> __insertionAdapterOfDiscoveryPeople;

  /**
   * Writes spotify_tracks rows with INSERT OR IGNORE. Unlike most adapters here, it leaves an
   * already stored track untouched on a key conflict.
   */
  private final EntityInsertionAdapter<SpotifyTrack2> __insertionAdapterOfSpotifyTrack;

  /**
   * Writes zodiac_signs rows with INSERT OR REPLACE. It is used only by the list insert, and that
   * list is cleared by the DELETE held in the reset statement field below.
   */
  private final EntityInsertionAdapter<ZodiacSign2> __insertionAdapterOfZodiacSign;

  /**
   * Writes themes rows with INSERT OR ABORT, so a key already present makes the insert call fail
   * rather than overwrite.
   */
  private final EntityInsertionAdapter<Theme> __insertionAdapterOfTheme;

  /**
   * Writes user_share_topic_themes rows with INSERT OR ABORT. A duplicate key fails the call in
   * the same way as for themes.
   */
  private final EntityInsertionAdapter<UserShareTopicTheme> __insertionAdapterOfUserShareTopicTheme;

  /**
   * Updates a profile-extension row in place, matched by its id. It is the only update adapter in
   * this class.
   */
  private final EntityDeletionOrUpdateAdapter<BasicProfileExtension> __updateAdapterOfBasicProfileExtension;

  /**
   * Compiled once and reused: sets spotify_track_id for one profile-extension id. The single
   * update method that takes an id and a string value acquires it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSpotifyTrackId;

  /**
   * Reusable statement that removes every row from themes. clearChatRecords runs it.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearChatRecords;

  /**
   * Reusable statement that removes every row from user_share_topic_themes. deleteAllChats runs
   * it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllChats;

  /**
   * Reusable statement that removes every row from discovery_people, which empties the list getAll
   * produces. clearChats runs it.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearChatMembers;

  /**
   * Reusable statement that removes every row from zodiac_signs. resetChats runs it.
   */
  private final SharedSQLiteStatement __preparedStmtOfResetChats;

  /**
   * Builds every adapter and shared statement against the given database up front. Each one
   * prepares its SQL lazily on first use and then keeps it for later calls. The database must
   * already be open-able when these objects are used, but building them issues no SQL.
   */
  public ProfileDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfZodiacCompatibility = new EntityInsertionAdapter<ZodiacCompatibility>(__db) {
      @Override
      public String createQuery() {
        // REPLACE makes a second write of the same compatibility key delete the old row and insert
        // the new one. The five placeholders are filled by bind below in column order, so changing
        // the column list means changing the bind indexes too.
        return "INSERT OR REPLACE INTO `astrological_compatibilities` (`id`,`zodiac_sign_1`,`zodiac_sign_2`,`score`,`description`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZodiacCompatibility value) {
        // Each nullable reference is bound explicitly as NULL, because SQLite statements can keep
        // earlier bindings; leaving an index unset could reuse the value from the previous row in
        // a batch insert.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final byte[] _tmp;
        // Zodiac signs are stored as a blob built by the converter. A null conversion result is
        // stored as SQL NULL rather than an empty blob, and the readers below turn NULL back into
        // a null byte array before parsing.
        _tmp = __converters.zodiacSignToBytes(value.getZodiacSign1());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindBlob(2, _tmp);
        }
        final byte[] _tmp_1;
        _tmp_1 = __converters.zodiacSignToBytes(value.getZodiacSign2());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindBlob(3, _tmp_1);
        }
        // Score is a primitive, so it is always bound. A compatibility with no score still stores
        // 0, never NULL.
        stmt.bindLong(4, value.getScore());
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
      }
    };
    this.__insertionAdapterOfBasicProfileExtension = new EntityInsertionAdapter<BasicProfileExtension>(__db) {
      @Override
      public String createQuery() {
        // Twenty-one placeholders, one per column in the listed order. The embedded follower
        // preview fills columns 16 and 17 and the social links fill 18 to 21, which is why those
        // indexes are set from nested objects below.
        return "INSERT OR REPLACE INTO `basic_profile_extension` (`id`,`birthday`,`bio`,`url`,`location`,`location_flag`,`answer_highlights_count`,`following_count`,`followers_count`,`follows_you`,`photos`,`connection_vkontakte_user_id`,`spotify_track_id`,`astrological_compatibility_id`,`zodiac_sign`,`usernames`,`total_count`,`instagram_username`,`snapchat_username`,`tiktok_username`,`twitter_username`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BasicProfileExtension value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBirthday());
        }
        if (value.getBio() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBio());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocation());
        }
        if (value.getLocationFlag() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLocationFlag());
        }
        // Counts are primitive ints and always bound. On reading, a NULL in these columns would
        // come back as 0 through Cursor.getInt, so a stored 0 and a NULL look the same to callers.
        stmt.bindLong(7, value.getAnswerHighlightsCount());
        stmt.bindLong(8, value.getFollowingCount());
        stmt.bindLong(9, value.getFollowersCount());
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers treat any
        // non-zero value as true, so 1 is enough for round-tripping.
        _tmp = value.getFollowsYou() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        // Photos are a protobuf message and are stored as the bytes produced by the converter. A
        // null byte array from the converter becomes SQL NULL.
        final ProfileProto.ProfilePhotosProto _tmp_1 = value.getPhotos();
        final byte[] _tmp_2;
        _tmp_2 = __converters.profilePhotosToBytes(_tmp_1);
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindBlob(11, _tmp_2);
        }
        // The VK user id is a nullable Long, so null stays NULL in the column instead of
        // collapsing to 0. The readers keep this distinction by checking isNull before getLong.
        if (value.getConnectionVkontakteUserId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getConnectionVkontakteUserId());
        }
        if (value.getSpotifyTrackId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSpotifyTrackId());
        }
        if (value.getAstrologicalCompatibilityId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAstrologicalCompatibilityId());
        }
        final byte[] _tmp_3;
        _tmp_3 = __converters.zodiacSignToBytes(value.getZodiacSign());
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindBlob(15, _tmp_3);
        }
        // When the embedded follower preview is absent, both of its columns are set to NULL. The
        // readers rebuild the object only when at least one of the two columns is non-NULL. For
        // example, a preview with a null username list and a total of 0 is stored as NULL and 0,
        // and it reads back as a non-null preview because total_count is not NULL.
        final BasicProfileExtension.FollowersLimited2 _tmpFollowersLimited = value.getFollowersLimited();
        if (_tmpFollowersLimited != null) {
          final String _tmp_4;
          _tmp_4 = __converters.joinStrings(_tmpFollowersLimited.getUsernames());
          if (_tmp_4 == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmp_4);
          }
          stmt.bindLong(17, _tmpFollowersLimited.getTotalCount());
        } else {
          stmt.bindNull(16);
          stmt.bindNull(17);
        }
        // Absent social links set all four username columns to NULL. A SocialLinks2 whose four
        // usernames are all null is stored the same way, so it reads back as null rather than as
        // an object holding four nulls.
        final BasicProfileExtension.SocialLinks2 _tmpSocialLinks = value.getSocialLinks();
        if (_tmpSocialLinks != null) {
          if (_tmpSocialLinks.getInstagramUsername() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpSocialLinks.getInstagramUsername());
          }
          if (_tmpSocialLinks.getSnapchatUsername() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpSocialLinks.getSnapchatUsername());
          }
          if (_tmpSocialLinks.getTiktokUsername() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpSocialLinks.getTiktokUsername());
          }
          if (_tmpSocialLinks.getTwitterUsername() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpSocialLinks.getTwitterUsername());
          }
        } else {
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
      }
    };
    this.__insertionAdapterOfDiscoveryPeople = new EntityInsertionAdapter<DiscoveryPeople>(__db) {
      @Override
      public String createQuery() {
        // REPLACE lets a re-sent person overwrite its create_time and discovery_order. getAll
        // sorts by discovery_order ascending, so this column decides list position.
        return "INSERT OR REPLACE INTO `discovery_people` (`user_id`,`create_time`,`discovery_order`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiscoveryPeople value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        stmt.bindLong(2, value.getCreateTime());
        stmt.bindLong(3, value.getOrder());
      }
    };
    this.__insertionAdapterOfSpotifyTrack = new EntityInsertionAdapter<SpotifyTrack2>(__db) {
      @Override
      public String createQuery() {
        // IGNORE means that, when a track with the same key is already stored, the new values are
        // dropped silently and the insert returns without error. For example, inserting a track
        // whose id is already present but with a new name keeps the old name in the table.
        return "INSERT OR IGNORE INTO `spotify_tracks` (`id`,`name`,`album`,`album_image`,`artist`,`duration`,`preview_url`,`uri`,`external_url`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SpotifyTrack2 value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getAlbum() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAlbum());
        }
        if (value.getAlbumImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAlbumImage());
        }
        if (value.getArtist() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getArtist());
        }
        stmt.bindLong(6, value.getDuration());
        if (value.getPreviewUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPreviewUrl());
        }
        if (value.getUri() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUri());
        }
        if (value.getExternalUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getExternalUrl());
        }
      }
    };
    this.__insertionAdapterOfZodiacSign = new EntityInsertionAdapter<ZodiacSign2>(__db) {
      @Override
      public String createQuery() {
        // REPLACE overwrites a sign whose key is already stored. sort_order is bound as a
        // primitive, so every stored sign has a numeric order value.
        return "INSERT OR REPLACE INTO `zodiac_signs` (`name`,`translated_name`,`date_range`,`sort_order`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZodiacSign2 value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getTranslatedName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTranslatedName());
        }
        if (value.getDateRange() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDateRange());
        }
        stmt.bindLong(4, value.getSortOrder());
      }
    };
    this.__insertionAdapterOfTheme = new EntityInsertionAdapter<Theme>(__db) {
      @Override
      public String createQuery() {
        // ABORT turns a key conflict into an SQLiteConstraintException. Because the list insert
        // runs inside one transaction that is marked successful only after all rows are written,
        // one duplicate rolls back every row of that call.
        return "INSERT OR ABORT INTO `themes` (`id`,`primary`,`accent`,`background`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Theme value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getPrimary());
        stmt.bindLong(3, value.getAccent());
        stmt.bindLong(4, value.getBackground());
      }
    };
    this.__insertionAdapterOfUserShareTopicTheme = new EntityInsertionAdapter<UserShareTopicTheme>(__db) {
      @Override
      public String createQuery() {
        // Same ABORT behaviour as themes: a duplicate id in the list, or one already in the table,
        // fails the call and undoes the rows written before it in that transaction.
        return "INSERT OR ABORT INTO `user_share_topic_themes` (`id`,`text_color`,`background_color`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserShareTopicTheme value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getTextColor());
        stmt.bindLong(3, value.getBackgroundColor());
      }
    };
    this.__updateAdapterOfBasicProfileExtension = new EntityDeletionOrUpdateAdapter<BasicProfileExtension>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, id included, and the WHERE clause picks the row by the old
        // id. Because both come from the same getId() value, the key itself never changes. If no
        // row has that id, the update changes nothing and raises no error.
        return "UPDATE OR ABORT `basic_profile_extension` SET `id` = ?,`birthday` = ?,`bio` = ?,`url` = ?,`location` = ?,`location_flag` = ?,`answer_highlights_count` = ?,`following_count` = ?,`followers_count` = ?,`follows_you` = ?,`photos` = ?,`connection_vkontakte_user_id` = ?,`spotify_track_id` = ?,`astrological_compatibility_id` = ?,`zodiac_sign` = ?,`usernames` = ?,`total_count` = ?,`instagram_username` = ?,`snapchat_username` = ?,`tiktok_username` = ?,`twitter_username` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BasicProfileExtension value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBirthday());
        }
        if (value.getBio() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBio());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocation());
        }
        if (value.getLocationFlag() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLocationFlag());
        }
        stmt.bindLong(7, value.getAnswerHighlightsCount());
        stmt.bindLong(8, value.getFollowingCount());
        stmt.bindLong(9, value.getFollowersCount());
        final int _tmp;
        _tmp = value.getFollowsYou() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final ProfileProto.ProfilePhotosProto _tmp_1 = value.getPhotos();
        final byte[] _tmp_2;
        _tmp_2 = __converters.profilePhotosToBytes(_tmp_1);
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindBlob(11, _tmp_2);
        }
        if (value.getConnectionVkontakteUserId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getConnectionVkontakteUserId());
        }
        if (value.getSpotifyTrackId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSpotifyTrackId());
        }
        if (value.getAstrologicalCompatibilityId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAstrologicalCompatibilityId());
        }
        final byte[] _tmp_3;
        _tmp_3 = __converters.zodiacSignToBytes(value.getZodiacSign());
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindBlob(15, _tmp_3);
        }
        final BasicProfileExtension.FollowersLimited2 _tmpFollowersLimited = value.getFollowersLimited();
        if (_tmpFollowersLimited != null) {
          final String _tmp_4;
          _tmp_4 = __converters.joinStrings(_tmpFollowersLimited.getUsernames());
          if (_tmp_4 == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmp_4);
          }
          stmt.bindLong(17, _tmpFollowersLimited.getTotalCount());
        } else {
          stmt.bindNull(16);
          stmt.bindNull(17);
        }
        final BasicProfileExtension.SocialLinks2 _tmpSocialLinks = value.getSocialLinks();
        if (_tmpSocialLinks != null) {
          if (_tmpSocialLinks.getInstagramUsername() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpSocialLinks.getInstagramUsername());
          }
          if (_tmpSocialLinks.getSnapchatUsername() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpSocialLinks.getSnapchatUsername());
          }
          if (_tmpSocialLinks.getTiktokUsername() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpSocialLinks.getTiktokUsername());
          }
          if (_tmpSocialLinks.getTwitterUsername() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpSocialLinks.getTwitterUsername());
          }
        } else {
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
        // The twenty-second placeholder is the WHERE key. It is bound from the same getId() as the
        // first, which is what keeps SET id = ? a no-op on the key.
        if (value.getId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getId());
        }
      }
    };
    this.__preparedStmtOfUpdateSpotifyTrackId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Two placeholders: the first is the new spotify_track_id value and the second is the row
        // id it applies to.
        final String _query = "UPDATE basic_profile_extension SET spotify_track_id = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearChatRecords = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of the table is removed in one statement.
        final String _query = "DELETE FROM themes";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllChats = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of user_share_topic_themes, with no filter.
        final String _query = "DELETE FROM user_share_topic_themes";
        return _query;
      }
    };
    this.__preparedStmtOfClearChatMembers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of discovery_people, which leaves getAll with an empty list.
        final String _query = "DELETE FROM discovery_people";
        return _query;
      }
    };
    this.__preparedStmtOfResetChats = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of zodiac_signs, with no filter.
        final String _query = "DELETE FROM zodiac_signs";
        return _query;
      }
    };
  }

  /**
   * Stores one compatibility row, replacing any row with the same key.
   */
  @Override
  public void insertChatMessage(ZodiacCompatibility astrologicalCompatibility) {
    // Room's guard against running this blocking call from inside a suspending (coroutine)
    // transaction on another thread; it throws instead of deadlocking. Every blocking method here
    // starts with it.
    __db.assertNotSuspendingTransaction();
    // Transaction pattern used by each write: begin, write, mark successful, end in finally. If
    // the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the work
    // back, so no partial write survives.
    __db.beginTransaction();
    try {
      __insertionAdapterOfZodiacCompatibility.insert(astrologicalCompatibility);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces a batch of discovery people in one transaction, so the batch is written
   * all together or not at all. An empty list opens and commits an empty transaction.
   */
  @Override
  public void insertChatItemLinks(List<DiscoveryPeople> discoveryPersons) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDiscoveryPeople.insert(discoveryPersons);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one track. A track whose key is already stored is ignored silently, not replaced.
   */
  @Override
  public void insertChatItem(SpotifyTrack2 track) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSpotifyTrack.insert(track);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces a list of zodiac signs in one transaction.
   */
  @Override
  public void insertChatMedias(List<ZodiacSign2> tags) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfZodiacSign.insert(tags);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of the compatibility insert. All rows are replaced or inserted together, and a
   * failure on any row rolls back the whole list.
   */
  @Override
  public void insertChatMessages(List<ZodiacCompatibility> astrologicalCompatibilities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfZodiacCompatibility.insert(astrologicalCompatibilities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Observable list of discovery people in discovery_order. Each row is turned into a Person by
   * fetching that person's full profile through findChat. The LiveData recomputes whenever
   * discovery_people or any table findChat reads changes.
   */
  @Override
  public LiveData<List<Person>> getAll() {
    // Zero bind arguments: the query only reads user id and create time and sorts by
    // discovery_order ascending. Rows with equal order come back in whatever order SQLite chooses.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT user_id, create_time FROM discovery_people ORDER BY discovery_order ASC", 0);
    // The watched tables are discovery_people plus every table that findChat reads, so a profile
    // edit also refreshes this list. The false flag means the outer query is not wrapped in a
    // transaction; each findChat call opens its own.
    return __db.getInvalidationTracker().createLiveData(new String[]{"discovery_people", "sorted_user_interest_group", "interest_group", "basic_profiles", "basic_profile_extension", "astrological_compatibilities"}, false, new Callable<List<Person>>() {
      @Override
      public List<Person> call() throws Exception {
        final List<Person> _result = new ArrayList<Person>();
        // Cost is one query here plus, per row, the findChat joined query and its interest-group
        // query. For example, 50 discovery rows mean 101 queries per refresh.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          while (_cursor.moveToNext()) {
            // A person whose profile is not stored is left out.
            final FullProfile _profile = findChat(_cursor.getString(0));
            if (_profile != null) {
              // Column 1 is create_time, passed alongside the profile; the third Person argument
              // is always null here. For example, rows (u1, 100) and (u2, 200) where only u1 has a
              // stored profile produce a single Person built from u1's profile and 100.
              _result.add(new Person(_profile, _cursor.getLong(1), null));
            }
          }
        } finally {
          _cursor.close();
        }
        return _result;
      }

      // The pooled query object lives as long as this callable, because the LiveData can rerun it
      // at any time. It goes back to Room's pool only when the callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Loads one full profile by id, with its extension, optional compatibility and interest groups,
   * or null when there is no row. A null id is bound as NULL, and id = NULL never matches in SQL,
   * so a null id always yields null.
   */
  @Override
  public FullProfile findChat(String id) {
    // The inner JOIN requires both a basic_profiles row and a basic_profile_extension row; a
    // profile missing either returns null. The compatibility LEFT JOIN keeps the row when no
    // compatibility matches, and its columns are aliased with an ac_ prefix so they do not collide
    // with the id and other columns of the two profile tables.
    final String _sql = "SELECT\n        bp.*,\n        bpe.*,\n        ac.id as ac_id,\n        ac.description as ac_description,\n        ac.score as ac_score,\n        ac.zodiac_sign_1 as ac_zodiac_sign_1,\n        ac.zodiac_sign_2 as ac_zodiac_sign_2 \n        FROM basic_profiles bp\n        JOIN basic_profile_extension bpe ON bp.id = bpe.id\n        LEFT JOIN astrological_compatibilities ac ON bpe.astrological_compatibility_id = ac.id\n        WHERE bp.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The transaction spans the joined query and the interest-group query that follows, so both
    // read the same committed state and a concurrent write cannot land between them.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The true flag lets Room copy a large result into memory before it is read. That matters
      // here because the cursor is walked twice, once for keys and once for values.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Both profile tables contribute an id column; whichever one the lookup finds holds the
        // same value, because the JOIN matches on id. A column missing from the result makes this
        // lookup throw, so table and query changes must stay in step.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
        final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
        final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
        final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
        final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
        final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
        final int _cursorIndexOfAnonymous = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_anonymous_questions");
        final int _cursorIndexOfAllowMediaQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_media_questions");
        final int _cursorIndexOfDirectQuestionsOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_only_direct_questions");
        final int _cursorIndexOfFollowship = CursorUtil.getColumnIndexOrThrow(_cursor, "followship");
        final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private");
        final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_verified");
        final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "is_featured");
        final int _cursorIndexOfBffMatched = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bff_matched");
        final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
        final int _cursorIndexOfWrappedTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
        final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
        final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
        final int _cursorIndexOfLocationFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "location_flag");
        final int _cursorIndexOfAnswerHighlightsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_highlights_count");
        final int _cursorIndexOfFollowingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "following_count");
        final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followers_count");
        final int _cursorIndexOfFollowsYou = CursorUtil.getColumnIndexOrThrow(_cursor, "follows_you");
        final int _cursorIndexOfWrappedPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
        final int _cursorIndexOfConnectionVkontakteUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_vkontakte_user_id");
        final int _cursorIndexOfSpotifyTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "spotify_track_id");
        final int _cursorIndexOfAstrologicalCompatibilityId = CursorUtil.getColumnIndexOrThrow(_cursor, "astrological_compatibility_id");
        final int _cursorIndexOfWrappedZodiacSign = CursorUtil.getColumnIndexOrThrow(_cursor, "zodiac_sign");
        final int _cursorIndexOfFollowersLimitedUsernames = CursorUtil.getColumnIndexOrThrow(_cursor, "usernames");
        final int _cursorIndexOfFollowersLimitedTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_count");
        final int _cursorIndexOfSocialLinksInstagramUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "instagram_username");
        final int _cursorIndexOfSocialLinksSnapchatUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "snapchat_username");
        final int _cursorIndexOfSocialLinksTiktokUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "tiktok_username");
        final int _cursorIndexOfSocialLinksTwitterUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter_username");
        // The ac_ aliases are looked up by their aliased names; asking for plain id or description
        // here would find the profile columns instead.
        final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_id");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_description");
        final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_score");
        final int _cursorIndexOfZodiacSign1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_zodiac_sign_1");
        final int _cursorIndexOfZodiacSign2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_zodiac_sign_2");
        // Holds one list per profile id found in the result. loadInterestGroups appends into these
        // same list objects, which is how the groups reach the objects built below.
        final ArrayMap<String, ArrayList<InterestGroup2>> _collectionInterestGroups = new ArrayMap<String, ArrayList<InterestGroup2>>();
        // First pass: only collects keys. Repeated ids share a single list because an existing
        // entry is reused rather than replaced.
        while (_cursor.moveToNext()) {
          final String _key = _cursor.getString(_cursorIndexOfId);
          ArrayList<InterestGroup2> _tmpInterestGroupsCollection = _collectionInterestGroups.get(_key);
          if (_tmpInterestGroupsCollection == null) {
            _tmpInterestGroupsCollection = new ArrayList<InterestGroup2>();
            _collectionInterestGroups.put(_key, _tmpInterestGroupsCollection);
          }
        }
        // Rewinds to before the first row so that the later moveToFirst starts from a known
        // position after the key pass reached the end.
        _cursor.moveToPosition(-1);
        // Runs the relation query inside the same transaction, filling the lists in the map before
        // any FullProfile is built from them.
        loadInterestGroups(_collectionInterestGroups);
        final FullProfile _result;
        // Only the first row is turned into a result, and further rows are ignored. An empty
        // cursor means no matching profile, and the method returns null.
        if (_cursor.moveToFirst()) {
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
          // Gender is stored as an int code and decoded by the converter. A NULL column reads as 0
          // through Cursor.getInt, so it decodes the same as a stored 0.
          _tmp = _cursor.getInt(_cursorIndexOfGender);
          _tmpGender = __converters.intToGender(_tmp);
          final String _tmpAvatarUrl;
          if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null;
          } else {
            _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
          }
          final boolean _tmpAnonymous;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfAnonymous);
          // Non-zero means true, so any stored value other than 0 (for example 2) still reads as
          // true.
          _tmpAnonymous = _tmp_2 != 0;
          final boolean _tmpAllowMediaQuestions;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfAllowMediaQuestions);
          _tmpAllowMediaQuestions = _tmp_3 != 0;
          final boolean _tmpDirectQuestionsOnly;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfDirectQuestionsOnly);
          _tmpDirectQuestionsOnly = _tmp_4 != 0;
          final FollowState _tmpFollowship;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfFollowship);
          // Follow state is an int code turned into a FollowState by the converter; like gender,
          // NULL arrives as 0.
          _tmpFollowship = __converters.intToFollowship(_tmp_5);
          final boolean _tmpIsPrivate;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsPrivate);
          _tmpIsPrivate = _tmp_7 != 0;
          final boolean _tmpIsVerified;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsVerified);
          _tmpIsVerified = _tmp_8 != 0;
          final boolean _tmpIsFeatured;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsFeatured);
          _tmpIsFeatured = _tmp_9 != 0;
          final boolean _tmpBffMatched;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfBffMatched);
          _tmpBffMatched = _tmp_10 != 0;
          final String _tmpState;
          if (_cursor.isNull(_cursorIndexOfState)) {
            _tmpState = null;
          } else {
            _tmpState = _cursor.getString(_cursorIndexOfState);
          }
          final ProfileProto.ProfileThemeProto _tmpWrappedTheme;
          final byte[] _tmp_11;
          if (_cursor.isNull(_cursorIndexOfWrappedTheme)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getBlob(_cursorIndexOfWrappedTheme);
          }
          // The theme blob is parsed only after the isNull check; a NULL column hands null to the
          // converter, and whatever the converter returns for null becomes the theme.
          _tmpWrappedTheme = __converters.parseProfileTheme(_tmp_11);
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
          // Counts come from the extension table; a NULL would read as 0.
          _tmpAnswerHighlightsCount = _cursor.getInt(_cursorIndexOfAnswerHighlightsCount);
          final int _tmpFollowingCount;
          _tmpFollowingCount = _cursor.getInt(_cursorIndexOfFollowingCount);
          final int _tmpFollowersCount;
          _tmpFollowersCount = _cursor.getInt(_cursorIndexOfFollowersCount);
          final boolean _tmpFollowsYou;
          final int _tmp_12;
          _tmp_12 = _cursor.getInt(_cursorIndexOfFollowsYou);
          _tmpFollowsYou = _tmp_12 != 0;
          final ProfileProto.ProfilePhotosProto _tmpWrappedPhotos;
          final byte[] _tmp_13;
          if (_cursor.isNull(_cursorIndexOfWrappedPhotos)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _cursor.getBlob(_cursorIndexOfWrappedPhotos);
          }
          // Photos are parsed from bytes; a NULL column passes null to the parser.
          _tmpWrappedPhotos = __converters.parseProfilePhotos(_tmp_13);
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
          final ProfileProto.ZodiacSign _tmpWrappedZodiacSign;
          final byte[] _tmp_14;
          if (_cursor.isNull(_cursorIndexOfWrappedZodiacSign)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _cursor.getBlob(_cursorIndexOfWrappedZodiacSign);
          }
          _tmpWrappedZodiacSign = __converters.parseZodiacSign(_tmp_14);
          final BasicProfileExtension.FollowersLimited2 _tmpFollowersLimited;
          // The follower preview is null only when both of its columns are NULL; if either has a
          // value, an object is built. This mirrors how the insert adapter writes an absent
          // preview as two NULLs.
          if (((_cursor.isNull(_cursorIndexOfFollowersLimitedUsernames)) && (_cursor.isNull(_cursorIndexOfFollowersLimitedTotalCount)))) {
            _tmpFollowersLimited = null;
          } else {
            final List<String> _tmpUsernames;
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfFollowersLimitedUsernames)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfFollowersLimitedUsernames);
            }
            _tmpUsernames = __converters.splitStrings(_tmp_15);
            final int _tmpTotalCount;
            // With usernames present but total_count NULL, the count reads as 0 and the object is
            // still built.
            _tmpTotalCount = _cursor.getInt(_cursorIndexOfFollowersLimitedTotalCount);
            _tmpFollowersLimited = new BasicProfileExtension.FollowersLimited2(_tmpUsernames,_tmpTotalCount);
          }
          final BasicProfileExtension.SocialLinks2 _tmpSocialLinks;
          // Social links become null only when all four username columns are NULL; one non-NULL
          // username is enough to build the object with the other three null.
          if (((((_cursor.isNull(_cursorIndexOfSocialLinksInstagramUsername)) && (_cursor.isNull(_cursorIndexOfSocialLinksSnapchatUsername))) && (_cursor.isNull(_cursorIndexOfSocialLinksTiktokUsername))) && (_cursor.isNull(_cursorIndexOfSocialLinksTwitterUsername)))) {
            _tmpSocialLinks = null;
          } else {
            final String _tmpInstagramUsername;
            if (_cursor.isNull(_cursorIndexOfSocialLinksInstagramUsername)) {
              _tmpInstagramUsername = null;
            } else {
              _tmpInstagramUsername = _cursor.getString(_cursorIndexOfSocialLinksInstagramUsername);
            }
            final String _tmpSnapchatUsername;
            if (_cursor.isNull(_cursorIndexOfSocialLinksSnapchatUsername)) {
              _tmpSnapchatUsername = null;
            } else {
              _tmpSnapchatUsername = _cursor.getString(_cursorIndexOfSocialLinksSnapchatUsername);
            }
            final String _tmpTiktokUsername;
            if (_cursor.isNull(_cursorIndexOfSocialLinksTiktokUsername)) {
              _tmpTiktokUsername = null;
            } else {
              _tmpTiktokUsername = _cursor.getString(_cursorIndexOfSocialLinksTiktokUsername);
            }
            final String _tmpTwitterUsername;
            if (_cursor.isNull(_cursorIndexOfSocialLinksTwitterUsername)) {
              _tmpTwitterUsername = null;
            } else {
              _tmpTwitterUsername = _cursor.getString(_cursorIndexOfSocialLinksTwitterUsername);
            }
            _tmpSocialLinks = new BasicProfileExtension.SocialLinks2(_tmpInstagramUsername,_tmpSnapchatUsername,_tmpTiktokUsername,_tmpTwitterUsername);
          }
          final ZodiacCompatibility _tmpAstrologicalCompatibility;
          // With no matching compatibility row, the LEFT JOIN leaves all five ac_ columns NULL and
          // the compatibility is null. If any one is present, for example only ac_id, an object is
          // built with a score of 0 and null for the missing parts.
          if (((((((_cursor.isNull(_cursorIndexOfId_1)) && (_cursor.isNull(_cursorIndexOfDescription))) && (_cursor.isNull(_cursorIndexOfScore))) && (_cursor.isNull(_cursorIndexOfZodiacSign1))) && (_cursor.isNull(_cursorIndexOfZodiacSign2))))) {
            _tmpAstrologicalCompatibility = null;
          } else {
            final String _tmpAcId;
            if (_cursor.isNull(_cursorIndexOfId_1)) {
              _tmpAcId = null;
            } else {
              _tmpAcId = _cursor.getString(_cursorIndexOfId_1);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpScore;
            // A NULL score reads as 0 through getInt.
            _tmpScore = _cursor.getInt(_cursorIndexOfScore);
            final ProfileProto.ZodiacSign _tmpZodiacSign1;
            final byte[] _tmp_16;
            if (_cursor.isNull(_cursorIndexOfZodiacSign1)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getBlob(_cursorIndexOfZodiacSign1);
            }
            _tmpZodiacSign1 = __converters.parseZodiacSign(_tmp_16);
            final ProfileProto.ZodiacSign _tmpZodiacSign2;
            final byte[] _tmp_17;
            if (_cursor.isNull(_cursorIndexOfZodiacSign2)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getBlob(_cursorIndexOfZodiacSign2);
            }
            _tmpZodiacSign2 = __converters.parseZodiacSign(_tmp_17);
            _tmpAstrologicalCompatibility = new ZodiacCompatibility(_tmpAcId,_tmpZodiacSign1,_tmpZodiacSign2,_tmpScore,_tmpDescription);
          }
          // Looks up the list filled by loadInterestGroups. The empty-list fallback means
          // FullProfile gets a list even when the key pass found no entry for this id.
          ArrayList<InterestGroup2> _tmpInterestGroupsCollection_1 = _collectionInterestGroups.get(_cursor.getString(_cursorIndexOfId));
          if (_tmpInterestGroupsCollection_1 == null) {
            _tmpInterestGroupsCollection_1 = new ArrayList<InterestGroup2>();
          }
          // The constructor order differs from column order; for example birthday comes after
          // theme and bffMatched comes after spotify track id. Any change to FullProfile's
          // parameters must be mirrored in every place that builds one here.
          _result = new FullProfile(_tmpId,_tmpName,_tmpFirstName,_tmpLastName,_tmpUsername,_tmpGender,_tmpAvatarUrl,_tmpAnonymous,_tmpAllowMediaQuestions,_tmpDirectQuestionsOnly,_tmpFollowship,_tmpIsPrivate,_tmpIsVerified,_tmpIsFeatured,_tmpState,_tmpWrappedTheme,_tmpBirthday,_tmpBio,_tmpUrl,_tmpLocation,_tmpLocationFlag,_tmpAnswerHighlightsCount,_tmpFollowingCount,_tmpFollowersCount,_tmpFollowsYou,_tmpWrappedPhotos,_tmpFollowersLimited,_tmpSocialLinks,_tmpConnectionVkontakteUserId,_tmpSpotifyTrackId,_tmpBffMatched,_tmpAstrologicalCompatibilityId,_tmpAstrologicalCompatibility,_tmpWrappedZodiacSign,_tmpInterestGroupsCollection_1);
        } else {
          _result = null;
        }
        // The read-only transaction is marked successful before returning; endTransaction in the
        // outer finally then commits it, with nothing to write.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor and the pooled statement are freed here because this statement serves one
        // call only. The observable variants below keep theirs until their callable is collected.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Flowable form of findChat: it emits the profile, then emits again whenever one of the watched
   * tables changes. The id is bound once, and the same statement is reused for every run.
   */
  @Override
  public Flowable<FullProfile> findChatRx(String id) {
    final String _sql = "SELECT\n        bp.*,\n        bpe.*,\n        ac.id as ac_id,\n        ac.description as ac_description,\n        ac.score as ac_score,\n        ac.zodiac_sign_1 as ac_zodiac_sign_1,\n        ac.zodiac_sign_2 as ac_zodiac_sign_2 \n        FROM basic_profiles bp\n        JOIN basic_profile_extension bpe ON bp.id = bpe.id\n        LEFT JOIN astrological_compatibilities ac ON bpe.astrological_compatibility_id = ac.id\n        WHERE bp.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The true flag asks RxRoom to run the callable in a transaction. The watched tables are
    // exactly those the joined query and the interest-group query read, so changes elsewhere do
    // not trigger a run.
    return RxRoom.createFlowable(__db, true, new String[]{"sorted_user_interest_group","interest_group","basic_profiles","basic_profile_extension","astrological_compatibilities"}, new Callable<FullProfile>() {
      @Override
      public FullProfile call() throws Exception {
        // The callable opens its own transaction so the joined query and the relation query see
        // one snapshot on each run.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
            final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
            final int _cursorIndexOfAnonymous = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_anonymous_questions");
            final int _cursorIndexOfAllowMediaQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_media_questions");
            final int _cursorIndexOfDirectQuestionsOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_only_direct_questions");
            final int _cursorIndexOfFollowship = CursorUtil.getColumnIndexOrThrow(_cursor, "followship");
            final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private");
            final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_verified");
            final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "is_featured");
            final int _cursorIndexOfBffMatched = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bff_matched");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfWrappedTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
            final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfLocationFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "location_flag");
            final int _cursorIndexOfAnswerHighlightsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_highlights_count");
            final int _cursorIndexOfFollowingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "following_count");
            final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followers_count");
            final int _cursorIndexOfFollowsYou = CursorUtil.getColumnIndexOrThrow(_cursor, "follows_you");
            final int _cursorIndexOfWrappedPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
            final int _cursorIndexOfConnectionVkontakteUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_vkontakte_user_id");
            final int _cursorIndexOfSpotifyTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "spotify_track_id");
            final int _cursorIndexOfAstrologicalCompatibilityId = CursorUtil.getColumnIndexOrThrow(_cursor, "astrological_compatibility_id");
            final int _cursorIndexOfWrappedZodiacSign = CursorUtil.getColumnIndexOrThrow(_cursor, "zodiac_sign");
            final int _cursorIndexOfFollowersLimitedUsernames = CursorUtil.getColumnIndexOrThrow(_cursor, "usernames");
            final int _cursorIndexOfFollowersLimitedTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_count");
            final int _cursorIndexOfSocialLinksInstagramUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "instagram_username");
            final int _cursorIndexOfSocialLinksSnapchatUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "snapchat_username");
            final int _cursorIndexOfSocialLinksTiktokUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "tiktok_username");
            final int _cursorIndexOfSocialLinksTwitterUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter_username");
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_id");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_description");
            final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_score");
            final int _cursorIndexOfZodiacSign1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_zodiac_sign_1");
            final int _cursorIndexOfZodiacSign2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_zodiac_sign_2");
            final ArrayMap<String, ArrayList<InterestGroup2>> _collectionInterestGroups = new ArrayMap<String, ArrayList<InterestGroup2>>();
            // Same two-pass pattern as the one-shot lookup: keys are collected first, then the
            // cursor is rewound and the relation lists are filled.
            while (_cursor.moveToNext()) {
              final String _key = _cursor.getString(_cursorIndexOfId);
              ArrayList<InterestGroup2> _tmpInterestGroupsCollection = _collectionInterestGroups.get(_key);
              if (_tmpInterestGroupsCollection == null) {
                _tmpInterestGroupsCollection = new ArrayList<InterestGroup2>();
                _collectionInterestGroups.put(_key, _tmpInterestGroupsCollection);
              }
            }
            _cursor.moveToPosition(-1);
            loadInterestGroups(_collectionInterestGroups);
            final FullProfile _result;
            // Only the first row is used. When no row matches, the callable returns null, and how
            // a null result is delivered is up to RxRoom.
            if (_cursor.moveToFirst()) {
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
              _tmpGender = __converters.intToGender(_tmp);
              final String _tmpAvatarUrl;
              if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
                _tmpAvatarUrl = null;
              } else {
                _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
              }
              final boolean _tmpAnonymous;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfAnonymous);
              _tmpAnonymous = _tmp_2 != 0;
              final boolean _tmpAllowMediaQuestions;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfAllowMediaQuestions);
              _tmpAllowMediaQuestions = _tmp_3 != 0;
              final boolean _tmpDirectQuestionsOnly;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfDirectQuestionsOnly);
              _tmpDirectQuestionsOnly = _tmp_4 != 0;
              final FollowState _tmpFollowship;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfFollowship);
              _tmpFollowship = __converters.intToFollowship(_tmp_5);
              final boolean _tmpIsPrivate;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsPrivate);
              _tmpIsPrivate = _tmp_7 != 0;
              final boolean _tmpIsVerified;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsVerified);
              _tmpIsVerified = _tmp_8 != 0;
              final boolean _tmpIsFeatured;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsFeatured);
              _tmpIsFeatured = _tmp_9 != 0;
              final boolean _tmpBffMatched;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfBffMatched);
              _tmpBffMatched = _tmp_10 != 0;
              final String _tmpState;
              if (_cursor.isNull(_cursorIndexOfState)) {
                _tmpState = null;
              } else {
                _tmpState = _cursor.getString(_cursorIndexOfState);
              }
              final ProfileProto.ProfileThemeProto _tmpWrappedTheme;
              final byte[] _tmp_11;
              if (_cursor.isNull(_cursorIndexOfWrappedTheme)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _cursor.getBlob(_cursorIndexOfWrappedTheme);
              }
              _tmpWrappedTheme = __converters.parseProfileTheme(_tmp_11);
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
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfFollowsYou);
              _tmpFollowsYou = _tmp_12 != 0;
              final ProfileProto.ProfilePhotosProto _tmpWrappedPhotos;
              final byte[] _tmp_13;
              if (_cursor.isNull(_cursorIndexOfWrappedPhotos)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getBlob(_cursorIndexOfWrappedPhotos);
              }
              _tmpWrappedPhotos = __converters.parseProfilePhotos(_tmp_13);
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
              final ProfileProto.ZodiacSign _tmpWrappedZodiacSign;
              final byte[] _tmp_14;
              if (_cursor.isNull(_cursorIndexOfWrappedZodiacSign)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = _cursor.getBlob(_cursorIndexOfWrappedZodiacSign);
              }
              _tmpWrappedZodiacSign = __converters.parseZodiacSign(_tmp_14);
              final BasicProfileExtension.FollowersLimited2 _tmpFollowersLimited;
              if (((_cursor.isNull(_cursorIndexOfFollowersLimitedUsernames)) && (_cursor.isNull(_cursorIndexOfFollowersLimitedTotalCount)))) {
                _tmpFollowersLimited = null;
              } else {
                final List<String> _tmpUsernames;
                final String _tmp_15;
                if (_cursor.isNull(_cursorIndexOfFollowersLimitedUsernames)) {
                  _tmp_15 = null;
                } else {
                  _tmp_15 = _cursor.getString(_cursorIndexOfFollowersLimitedUsernames);
                }
                _tmpUsernames = __converters.splitStrings(_tmp_15);
                final int _tmpTotalCount;
                _tmpTotalCount = _cursor.getInt(_cursorIndexOfFollowersLimitedTotalCount);
                _tmpFollowersLimited = new BasicProfileExtension.FollowersLimited2(_tmpUsernames,_tmpTotalCount);
              }
              final BasicProfileExtension.SocialLinks2 _tmpSocialLinks;
              if (((((_cursor.isNull(_cursorIndexOfSocialLinksInstagramUsername)) && (_cursor.isNull(_cursorIndexOfSocialLinksSnapchatUsername))) && (_cursor.isNull(_cursorIndexOfSocialLinksTiktokUsername))) && (_cursor.isNull(_cursorIndexOfSocialLinksTwitterUsername)))) {
                _tmpSocialLinks = null;
              } else {
                final String _tmpInstagramUsername;
                if (_cursor.isNull(_cursorIndexOfSocialLinksInstagramUsername)) {
                  _tmpInstagramUsername = null;
                } else {
                  _tmpInstagramUsername = _cursor.getString(_cursorIndexOfSocialLinksInstagramUsername);
                }
                final String _tmpSnapchatUsername;
                if (_cursor.isNull(_cursorIndexOfSocialLinksSnapchatUsername)) {
                  _tmpSnapchatUsername = null;
                } else {
                  _tmpSnapchatUsername = _cursor.getString(_cursorIndexOfSocialLinksSnapchatUsername);
                }
                final String _tmpTiktokUsername;
                if (_cursor.isNull(_cursorIndexOfSocialLinksTiktokUsername)) {
                  _tmpTiktokUsername = null;
                } else {
                  _tmpTiktokUsername = _cursor.getString(_cursorIndexOfSocialLinksTiktokUsername);
                }
                final String _tmpTwitterUsername;
                if (_cursor.isNull(_cursorIndexOfSocialLinksTwitterUsername)) {
                  _tmpTwitterUsername = null;
                } else {
                  _tmpTwitterUsername = _cursor.getString(_cursorIndexOfSocialLinksTwitterUsername);
                }
                _tmpSocialLinks = new BasicProfileExtension.SocialLinks2(_tmpInstagramUsername,_tmpSnapchatUsername,_tmpTiktokUsername,_tmpTwitterUsername);
              }
              final ZodiacCompatibility _tmpAstrologicalCompatibility;
              if (((((((_cursor.isNull(_cursorIndexOfId_1)) && (_cursor.isNull(_cursorIndexOfDescription))) && (_cursor.isNull(_cursorIndexOfScore))) && (_cursor.isNull(_cursorIndexOfZodiacSign1))) && (_cursor.isNull(_cursorIndexOfZodiacSign2))))) {
                _tmpAstrologicalCompatibility = null;
              } else {
                final String _tmpAcId;
                if (_cursor.isNull(_cursorIndexOfId_1)) {
                  _tmpAcId = null;
                } else {
                  _tmpAcId = _cursor.getString(_cursorIndexOfId_1);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final int _tmpScore;
                _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                final ProfileProto.ZodiacSign _tmpZodiacSign1;
                final byte[] _tmp_16;
                if (_cursor.isNull(_cursorIndexOfZodiacSign1)) {
                  _tmp_16 = null;
                } else {
                  _tmp_16 = _cursor.getBlob(_cursorIndexOfZodiacSign1);
                }
                _tmpZodiacSign1 = __converters.parseZodiacSign(_tmp_16);
                final ProfileProto.ZodiacSign _tmpZodiacSign2;
                final byte[] _tmp_17;
                if (_cursor.isNull(_cursorIndexOfZodiacSign2)) {
                  _tmp_17 = null;
                } else {
                  _tmp_17 = _cursor.getBlob(_cursorIndexOfZodiacSign2);
                }
                _tmpZodiacSign2 = __converters.parseZodiacSign(_tmp_17);
                _tmpAstrologicalCompatibility = new ZodiacCompatibility(_tmpAcId,_tmpZodiacSign1,_tmpZodiacSign2,_tmpScore,_tmpDescription);
              }
              // The interest groups for the current id are read from the map filled in the key
              // pass, with an empty list when none were found.
              ArrayList<InterestGroup2> _tmpInterestGroupsCollection_1 = _collectionInterestGroups.get(_cursor.getString(_cursorIndexOfId));
              if (_tmpInterestGroupsCollection_1 == null) {
                _tmpInterestGroupsCollection_1 = new ArrayList<InterestGroup2>();
              }
              _result = new FullProfile(_tmpId,_tmpName,_tmpFirstName,_tmpLastName,_tmpUsername,_tmpGender,_tmpAvatarUrl,_tmpAnonymous,_tmpAllowMediaQuestions,_tmpDirectQuestionsOnly,_tmpFollowship,_tmpIsPrivate,_tmpIsVerified,_tmpIsFeatured,_tmpState,_tmpWrappedTheme,_tmpBirthday,_tmpBio,_tmpUrl,_tmpLocation,_tmpLocationFlag,_tmpAnswerHighlightsCount,_tmpFollowingCount,_tmpFollowersCount,_tmpFollowsYou,_tmpWrappedPhotos,_tmpFollowersLimited,_tmpSocialLinks,_tmpConnectionVkontakteUserId,_tmpSpotifyTrackId,_tmpBffMatched,_tmpAstrologicalCompatibilityId,_tmpAstrologicalCompatibility,_tmpWrappedZodiacSign,_tmpInterestGroupsCollection_1);
            } else {
              _result = null;
            }
            // Marks this run's read transaction successful; the outer finally ends it on every
            // path.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed per run. The statement stays bound for the next emission
            // and is released in finalize below.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // Returns the statement to Room's pool once the Flowable's callable is no longer
        // reachable.
        _statement.release();
      }
    });
  }

  /**
   * Returns the location column of the profile-extension row with this id. Null comes back both
   * when no row exists and when the column holds NULL, so callers cannot tell those cases apart.
   */
  @Override
  public String getChatNameById(String id) {
    final String _sql = "SELECT location FROM basic_profile_extension WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // The false flag skips the in-memory copy, since at most one row is read once.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // LIMIT 1 already caps the result, and column 0 is location, the only selected column.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled statement is released here because it was acquired for this one call.
      _statement.release();
    }
  }

  /**
   * Writes the name argument into spotify_track_id of the profile-extension row whose id matches;
   * a null value clears the column to NULL. Nothing else in the row changes.
   */
  @Override
  public void updateChatName(String id, String name) {
    __db.assertNotSuspendingTransaction();
    // The shared compiled statement is borrowed, bound and returned in finally. Its bindings are
    // overwritten on every call, so values from an earlier call never leak in.
    SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSpotifyTrackId.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    // Index 2 is the WHERE id, matching the second placeholder of the shared statement's SQL.
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // The returned row count is not used; an unknown id changes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends so the same compiled statement can be reused by the
      // next call.
      __preparedStmtOfUpdateSpotifyTrackId.release(_stmt);
    }
  }

  /**
   * Rewrites every column of the row with the same id through the update adapter. A row that does
   * not exist is not created; use one of the insert methods for that.
   */
  @Override
  public void updateChatRecord(BasicProfileExtension basicProfileExtension) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all 22 parameters and runs the UPDATE; the count of changed rows it returns
      // is not used.
      __updateAdapterOfBasicProfileExtension.handle(basicProfileExtension);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces many extension rows in one transaction; a failure on any row undoes the
   * whole list.
   */
  @Override
  public void insertChatRecords(List<BasicProfileExtension> basicProfileExtensions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBasicProfileExtension.insert(basicProfileExtensions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-row insert or replace of an extension row; a matching key replaces all of its columns.
   */
  @Override
  public void insertChatRecord(BasicProfileExtension basicProfileExtension) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBasicProfileExtension.insert(basicProfileExtension);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * LiveData form of the single-profile lookup: the same joined query and relation loading, rerun
   * whenever a watched table changes. The id is bound once, when the LiveData is created.
   */
  @Override
  public LiveData<FullProfile> getChatLive(String id) {
    final String _sql = "SELECT \n        bp.*,\n        bpe.*,\n        ac.id as ac_id,\n        ac.description as ac_description,\n        ac.score as ac_score,\n        ac.zodiac_sign_1 as ac_zodiac_sign_1,\n        ac.zodiac_sign_2 as ac_zodiac_sign_2 \n        FROM basic_profiles bp\n        JOIN basic_profile_extension bpe ON bp.id = bpe.id\n        LEFT JOIN astrological_compatibilities ac ON bpe.astrological_compatibility_id = ac.id\n        WHERE bp.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The true flag marks the compute function as transactional for the invalidation tracker. The
    // callable also opens its own transaction so the joined and relation queries stay consistent.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sorted_user_interest_group","interest_group","basic_profiles","basic_profile_extension","astrological_compatibilities"}, true, new Callable<FullProfile>() {
      @Override
      public FullProfile call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
            final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
            final int _cursorIndexOfAnonymous = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_anonymous_questions");
            final int _cursorIndexOfAllowMediaQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_media_questions");
            final int _cursorIndexOfDirectQuestionsOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_only_direct_questions");
            final int _cursorIndexOfFollowship = CursorUtil.getColumnIndexOrThrow(_cursor, "followship");
            final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private");
            final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_verified");
            final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "is_featured");
            final int _cursorIndexOfBffMatched = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bff_matched");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfWrappedTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
            final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfLocationFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "location_flag");
            final int _cursorIndexOfAnswerHighlightsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_highlights_count");
            final int _cursorIndexOfFollowingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "following_count");
            final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followers_count");
            final int _cursorIndexOfFollowsYou = CursorUtil.getColumnIndexOrThrow(_cursor, "follows_you");
            final int _cursorIndexOfWrappedPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
            final int _cursorIndexOfConnectionVkontakteUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_vkontakte_user_id");
            final int _cursorIndexOfSpotifyTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "spotify_track_id");
            final int _cursorIndexOfAstrologicalCompatibilityId = CursorUtil.getColumnIndexOrThrow(_cursor, "astrological_compatibility_id");
            final int _cursorIndexOfWrappedZodiacSign = CursorUtil.getColumnIndexOrThrow(_cursor, "zodiac_sign");
            final int _cursorIndexOfFollowersLimitedUsernames = CursorUtil.getColumnIndexOrThrow(_cursor, "usernames");
            final int _cursorIndexOfFollowersLimitedTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_count");
            final int _cursorIndexOfSocialLinksInstagramUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "instagram_username");
            final int _cursorIndexOfSocialLinksSnapchatUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "snapchat_username");
            final int _cursorIndexOfSocialLinksTiktokUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "tiktok_username");
            final int _cursorIndexOfSocialLinksTwitterUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter_username");
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_id");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_description");
            final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_score");
            final int _cursorIndexOfZodiacSign1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_zodiac_sign_1");
            final int _cursorIndexOfZodiacSign2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_zodiac_sign_2");
            final ArrayMap<String, ArrayList<InterestGroup2>> _collectionInterestGroups = new ArrayMap<String, ArrayList<InterestGroup2>>();
            // Key pass over the joined rows; each distinct profile id gets an empty list for
            // loadInterestGroups to fill.
            while (_cursor.moveToNext()) {
              final String _key = _cursor.getString(_cursorIndexOfId);
              ArrayList<InterestGroup2> _tmpInterestGroupsCollection = _collectionInterestGroups.get(_key);
              if (_tmpInterestGroupsCollection == null) {
                _tmpInterestGroupsCollection = new ArrayList<InterestGroup2>();
                _collectionInterestGroups.put(_key, _tmpInterestGroupsCollection);
              }
            }
            _cursor.moveToPosition(-1);
            loadInterestGroups(_collectionInterestGroups);
            final FullProfile _result;
            // As in the other profile lookups, only the first row is mapped and no row yields
            // null.
            if (_cursor.moveToFirst()) {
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
              _tmpGender = __converters.intToGender(_tmp);
              final String _tmpAvatarUrl;
              if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
                _tmpAvatarUrl = null;
              } else {
                _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
              }
              final boolean _tmpAnonymous;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfAnonymous);
              _tmpAnonymous = _tmp_2 != 0;
              final boolean _tmpAllowMediaQuestions;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfAllowMediaQuestions);
              _tmpAllowMediaQuestions = _tmp_3 != 0;
              final boolean _tmpDirectQuestionsOnly;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfDirectQuestionsOnly);
              _tmpDirectQuestionsOnly = _tmp_4 != 0;
              final FollowState _tmpFollowship;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfFollowship);
              _tmpFollowship = __converters.intToFollowship(_tmp_5);
              final boolean _tmpIsPrivate;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsPrivate);
              _tmpIsPrivate = _tmp_7 != 0;
              final boolean _tmpIsVerified;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsVerified);
              _tmpIsVerified = _tmp_8 != 0;
              final boolean _tmpIsFeatured;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsFeatured);
              _tmpIsFeatured = _tmp_9 != 0;
              final boolean _tmpBffMatched;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfBffMatched);
              _tmpBffMatched = _tmp_10 != 0;
              final String _tmpState;
              if (_cursor.isNull(_cursorIndexOfState)) {
                _tmpState = null;
              } else {
                _tmpState = _cursor.getString(_cursorIndexOfState);
              }
              final ProfileProto.ProfileThemeProto _tmpWrappedTheme;
              final byte[] _tmp_11;
              if (_cursor.isNull(_cursorIndexOfWrappedTheme)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _cursor.getBlob(_cursorIndexOfWrappedTheme);
              }
              _tmpWrappedTheme = __converters.parseProfileTheme(_tmp_11);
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
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfFollowsYou);
              _tmpFollowsYou = _tmp_12 != 0;
              final ProfileProto.ProfilePhotosProto _tmpWrappedPhotos;
              final byte[] _tmp_13;
              if (_cursor.isNull(_cursorIndexOfWrappedPhotos)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getBlob(_cursorIndexOfWrappedPhotos);
              }
              _tmpWrappedPhotos = __converters.parseProfilePhotos(_tmp_13);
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
              final ProfileProto.ZodiacSign _tmpWrappedZodiacSign;
              final byte[] _tmp_14;
              if (_cursor.isNull(_cursorIndexOfWrappedZodiacSign)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = _cursor.getBlob(_cursorIndexOfWrappedZodiacSign);
              }
              _tmpWrappedZodiacSign = __converters.parseZodiacSign(_tmp_14);
              final BasicProfileExtension.FollowersLimited2 _tmpFollowersLimited;
              if (((_cursor.isNull(_cursorIndexOfFollowersLimitedUsernames)) && (_cursor.isNull(_cursorIndexOfFollowersLimitedTotalCount)))) {
                _tmpFollowersLimited = null;
              } else {
                final List<String> _tmpUsernames;
                final String _tmp_15;
                if (_cursor.isNull(_cursorIndexOfFollowersLimitedUsernames)) {
                  _tmp_15 = null;
                } else {
                  _tmp_15 = _cursor.getString(_cursorIndexOfFollowersLimitedUsernames);
                }
                _tmpUsernames = __converters.splitStrings(_tmp_15);
                final int _tmpTotalCount;
                _tmpTotalCount = _cursor.getInt(_cursorIndexOfFollowersLimitedTotalCount);
                _tmpFollowersLimited = new BasicProfileExtension.FollowersLimited2(_tmpUsernames,_tmpTotalCount);
              }
              final BasicProfileExtension.SocialLinks2 _tmpSocialLinks;
              if (((((_cursor.isNull(_cursorIndexOfSocialLinksInstagramUsername)) && (_cursor.isNull(_cursorIndexOfSocialLinksSnapchatUsername))) && (_cursor.isNull(_cursorIndexOfSocialLinksTiktokUsername))) && (_cursor.isNull(_cursorIndexOfSocialLinksTwitterUsername)))) {
                _tmpSocialLinks = null;
              } else {
                final String _tmpInstagramUsername;
                if (_cursor.isNull(_cursorIndexOfSocialLinksInstagramUsername)) {
                  _tmpInstagramUsername = null;
                } else {
                  _tmpInstagramUsername = _cursor.getString(_cursorIndexOfSocialLinksInstagramUsername);
                }
                final String _tmpSnapchatUsername;
                if (_cursor.isNull(_cursorIndexOfSocialLinksSnapchatUsername)) {
                  _tmpSnapchatUsername = null;
                } else {
                  _tmpSnapchatUsername = _cursor.getString(_cursorIndexOfSocialLinksSnapchatUsername);
                }
                final String _tmpTiktokUsername;
                if (_cursor.isNull(_cursorIndexOfSocialLinksTiktokUsername)) {
                  _tmpTiktokUsername = null;
                } else {
                  _tmpTiktokUsername = _cursor.getString(_cursorIndexOfSocialLinksTiktokUsername);
                }
                final String _tmpTwitterUsername;
                if (_cursor.isNull(_cursorIndexOfSocialLinksTwitterUsername)) {
                  _tmpTwitterUsername = null;
                } else {
                  _tmpTwitterUsername = _cursor.getString(_cursorIndexOfSocialLinksTwitterUsername);
                }
                _tmpSocialLinks = new BasicProfileExtension.SocialLinks2(_tmpInstagramUsername,_tmpSnapchatUsername,_tmpTiktokUsername,_tmpTwitterUsername);
              }
              final ZodiacCompatibility _tmpAstrologicalCompatibility;
              // All five ac_ columns NULL means the LEFT JOIN found no compatibility, so the
              // profile's compatibility is null.
              if (((((((_cursor.isNull(_cursorIndexOfId_1)) && (_cursor.isNull(_cursorIndexOfDescription))) && (_cursor.isNull(_cursorIndexOfScore))) && (_cursor.isNull(_cursorIndexOfZodiacSign1))) && (_cursor.isNull(_cursorIndexOfZodiacSign2))))) {
                _tmpAstrologicalCompatibility = null;
              } else {
                final String _tmpAcId;
                if (_cursor.isNull(_cursorIndexOfId_1)) {
                  _tmpAcId = null;
                } else {
                  _tmpAcId = _cursor.getString(_cursorIndexOfId_1);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final int _tmpScore;
                _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                final ProfileProto.ZodiacSign _tmpZodiacSign1;
                final byte[] _tmp_16;
                if (_cursor.isNull(_cursorIndexOfZodiacSign1)) {
                  _tmp_16 = null;
                } else {
                  _tmp_16 = _cursor.getBlob(_cursorIndexOfZodiacSign1);
                }
                _tmpZodiacSign1 = __converters.parseZodiacSign(_tmp_16);
                final ProfileProto.ZodiacSign _tmpZodiacSign2;
                final byte[] _tmp_17;
                if (_cursor.isNull(_cursorIndexOfZodiacSign2)) {
                  _tmp_17 = null;
                } else {
                  _tmp_17 = _cursor.getBlob(_cursorIndexOfZodiacSign2);
                }
                _tmpZodiacSign2 = __converters.parseZodiacSign(_tmp_17);
                _tmpAstrologicalCompatibility = new ZodiacCompatibility(_tmpAcId,_tmpZodiacSign1,_tmpZodiacSign2,_tmpScore,_tmpDescription);
              }
              ArrayList<InterestGroup2> _tmpInterestGroupsCollection_1 = _collectionInterestGroups.get(_cursor.getString(_cursorIndexOfId));
              if (_tmpInterestGroupsCollection_1 == null) {
                _tmpInterestGroupsCollection_1 = new ArrayList<InterestGroup2>();
              }
              _result = new FullProfile(_tmpId,_tmpName,_tmpFirstName,_tmpLastName,_tmpUsername,_tmpGender,_tmpAvatarUrl,_tmpAnonymous,_tmpAllowMediaQuestions,_tmpDirectQuestionsOnly,_tmpFollowship,_tmpIsPrivate,_tmpIsVerified,_tmpIsFeatured,_tmpState,_tmpWrappedTheme,_tmpBirthday,_tmpBio,_tmpUrl,_tmpLocation,_tmpLocationFlag,_tmpAnswerHighlightsCount,_tmpFollowingCount,_tmpFollowersCount,_tmpFollowsYou,_tmpWrappedPhotos,_tmpFollowersLimited,_tmpSocialLinks,_tmpConnectionVkontakteUserId,_tmpSpotifyTrackId,_tmpBffMatched,_tmpAstrologicalCompatibilityId,_tmpAstrologicalCompatibility,_tmpWrappedZodiacSign,_tmpInterestGroupsCollection_1);
            } else {
              _result = null;
            }
            // Commits the read-only transaction for this run; the next change in a watched table
            // starts a new one.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Per run, only the cursor is closed; the statement is kept for later runs until
            // finalize releases it.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the extension rows whose id is in the list, with no profile join and no relations. Ids
   * with no row are skipped, so the result can be shorter than the input, and its order follows
   * SQLite's scan rather than the input order. The list must not be null, since size() is called
   * on it.
   */
  @Override
  public List<BasicProfileExtension> findChatsByIds(List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM basic_profile_extension WHERE id IN (");
    final int _inputSize = ids.size();
    // One placeholder per id; for example three ids give IN (?,?,?). An empty list gives IN (),
    // which SQLite accepts and which matches nothing, so the result is empty.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders, because the statement is sized for
    // exactly this many bindings.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order starting at index 1; a null entry binds NULL, which never equals
    // any id, so it matches no row.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfLocationFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "location_flag");
      final int _cursorIndexOfAnswerHighlightsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_highlights_count");
      final int _cursorIndexOfFollowingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "following_count");
      final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followers_count");
      final int _cursorIndexOfFollowsYou = CursorUtil.getColumnIndexOrThrow(_cursor, "follows_you");
      final int _cursorIndexOfWrappedPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
      final int _cursorIndexOfConnectionVkontakteUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_vkontakte_user_id");
      final int _cursorIndexOfSpotifyTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "spotify_track_id");
      final int _cursorIndexOfAstrologicalCompatibilityId = CursorUtil.getColumnIndexOrThrow(_cursor, "astrological_compatibility_id");
      final int _cursorIndexOfWrappedZodiacSign = CursorUtil.getColumnIndexOrThrow(_cursor, "zodiac_sign");
      final int _cursorIndexOfFollowersLimitedUsernames = CursorUtil.getColumnIndexOrThrow(_cursor, "usernames");
      final int _cursorIndexOfFollowersLimitedTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_count");
      final int _cursorIndexOfSocialLinksInstagramUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "instagram_username");
      final int _cursorIndexOfSocialLinksSnapchatUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "snapchat_username");
      final int _cursorIndexOfSocialLinksTiktokUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "tiktok_username");
      final int _cursorIndexOfSocialLinksTwitterUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter_username");
      // The list is sized from the cursor's row count so that adding rows does not grow it.
      final List<BasicProfileExtension> _result = new ArrayList<BasicProfileExtension>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BasicProfileExtension _item_1;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpBirthday;
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmpBirthday = null;
        } else {
          _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        }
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFollowsYou);
        _tmpFollowsYou = _tmp != 0;
        final ProfileProto.ProfilePhotosProto _tmpWrappedPhotos;
        final byte[] _tmp_1;
        if (_cursor.isNull(_cursorIndexOfWrappedPhotos)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getBlob(_cursorIndexOfWrappedPhotos);
        }
        _tmpWrappedPhotos = __converters.parseProfilePhotos(_tmp_1);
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
        final ProfileProto.ZodiacSign _tmpWrappedZodiacSign;
        final byte[] _tmp_2;
        if (_cursor.isNull(_cursorIndexOfWrappedZodiacSign)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getBlob(_cursorIndexOfWrappedZodiacSign);
        }
        _tmpWrappedZodiacSign = __converters.parseZodiacSign(_tmp_2);
        final BasicProfileExtension.FollowersLimited2 _tmpFollowersLimited;
        // Same rebuild rule as the profile lookups: the follower preview is null only when both of
        // its columns are NULL.
        if (((_cursor.isNull(_cursorIndexOfFollowersLimitedUsernames)) && (_cursor.isNull(_cursorIndexOfFollowersLimitedTotalCount)))) {
          _tmpFollowersLimited = null;
        } else {
          final List<String> _tmpUsernames;
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfFollowersLimitedUsernames)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfFollowersLimitedUsernames);
          }
          _tmpUsernames = __converters.splitStrings(_tmp_3);
          final int _tmpTotalCount;
          _tmpTotalCount = _cursor.getInt(_cursorIndexOfFollowersLimitedTotalCount);
          _tmpFollowersLimited = new BasicProfileExtension.FollowersLimited2(_tmpUsernames,_tmpTotalCount);
        }
        final BasicProfileExtension.SocialLinks2 _tmpSocialLinks;
        if (((((_cursor.isNull(_cursorIndexOfSocialLinksInstagramUsername)) && (_cursor.isNull(_cursorIndexOfSocialLinksSnapchatUsername))) && (_cursor.isNull(_cursorIndexOfSocialLinksTiktokUsername))) && (_cursor.isNull(_cursorIndexOfSocialLinksTwitterUsername)))) {
          _tmpSocialLinks = null;
        } else {
          final String _tmpInstagramUsername;
          if (_cursor.isNull(_cursorIndexOfSocialLinksInstagramUsername)) {
            _tmpInstagramUsername = null;
          } else {
            _tmpInstagramUsername = _cursor.getString(_cursorIndexOfSocialLinksInstagramUsername);
          }
          final String _tmpSnapchatUsername;
          if (_cursor.isNull(_cursorIndexOfSocialLinksSnapchatUsername)) {
            _tmpSnapchatUsername = null;
          } else {
            _tmpSnapchatUsername = _cursor.getString(_cursorIndexOfSocialLinksSnapchatUsername);
          }
          final String _tmpTiktokUsername;
          if (_cursor.isNull(_cursorIndexOfSocialLinksTiktokUsername)) {
            _tmpTiktokUsername = null;
          } else {
            _tmpTiktokUsername = _cursor.getString(_cursorIndexOfSocialLinksTiktokUsername);
          }
          final String _tmpTwitterUsername;
          if (_cursor.isNull(_cursorIndexOfSocialLinksTwitterUsername)) {
            _tmpTwitterUsername = null;
          } else {
            _tmpTwitterUsername = _cursor.getString(_cursorIndexOfSocialLinksTwitterUsername);
          }
          _tmpSocialLinks = new BasicProfileExtension.SocialLinks2(_tmpInstagramUsername,_tmpSnapchatUsername,_tmpTiktokUsername,_tmpTwitterUsername);
        }
        // The BasicProfileExtension constructor takes the embedded follower preview and social
        // links before the VK id; its order differs from the column order, so keep it in step with
        // the entity.
        _item_1 = new BasicProfileExtension(_tmpId,_tmpBirthday,_tmpBio,_tmpUrl,_tmpLocation,_tmpLocationFlag,_tmpAnswerHighlightsCount,_tmpFollowingCount,_tmpFollowersCount,_tmpFollowsYou,_tmpWrappedPhotos,_tmpFollowersLimited,_tmpSocialLinks,_tmpConnectionVkontakteUserId,_tmpSpotifyTrackId,_tmpAstrologicalCompatibilityId,_tmpWrappedZodiacSign);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      // Statement released after a one-off read, as in the other non-observable queries.
      _statement.release();
    }
  }

  /**
   * Observable profile bundle: the full profile, the feed item stored under the same id, and the
   * profile's Spotify track, or null when the profile row is missing.
   */
  @Override
  public LiveData<ProfileWithSpotify> getChatDetailsLive(String id) {
    // Adds a LEFT JOIN to spotify_tracks through spotify_track_id, with spot_ aliases. A missing
    // track, or a NULL spotify_track_id, leaves all spot_ columns NULL without dropping the
    // profile row.
    final String _sql = "\n        SELECT \n        bp.*,\n        bpe.*,\n        ac.id as ac_id,\n        ac.description as ac_description,\n        ac.score as ac_score,\n        ac.zodiac_sign_1 as ac_zodiac_sign_1,\n        ac.zodiac_sign_2 as ac_zodiac_sign_2,\n        s.id as spot_id,\n        s.name as spot_name,\n        s.album as spot_album,\n        s.album_image as spot_album_image,\n        s.artist as spot_artist,\n        s.duration as spot_duration,\n        s.preview_url as spot_preview_url,\n        s.uri as spot_uri,\n        s.external_url as spot_external_url\n        FROM basic_profiles bp\n        JOIN basic_profile_extension bpe ON bp.id = bpe.id\n        LEFT JOIN astrological_compatibilities ac ON bpe.astrological_compatibility_id = ac.id\n        LEFT JOIN spotify_tracks s ON bpe.spotify_track_id = s.id\n        WHERE bp.id = ?\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // feed_items is in the watched list because loadFeedItems reads it, even though the joined SQL
    // does not; without it, feed changes would not refresh this LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"feed_items","sorted_user_interest_group","interest_group","basic_profiles","basic_profile_extension","astrological_compatibilities","spotify_tracks"}, true, new Callable<ProfileWithSpotify>() {
      @Override
      public ProfileWithSpotify call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
            final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
            final int _cursorIndexOfAnonymous = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_anonymous_questions");
            final int _cursorIndexOfAllowMediaQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_media_questions");
            final int _cursorIndexOfDirectQuestionsOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_only_direct_questions");
            final int _cursorIndexOfFollowship = CursorUtil.getColumnIndexOrThrow(_cursor, "followship");
            final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private");
            final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_verified");
            final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "is_featured");
            final int _cursorIndexOfBffMatched = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bff_matched");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfWrappedTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
            final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfLocationFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "location_flag");
            final int _cursorIndexOfAnswerHighlightsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_highlights_count");
            final int _cursorIndexOfFollowingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "following_count");
            final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followers_count");
            final int _cursorIndexOfFollowsYou = CursorUtil.getColumnIndexOrThrow(_cursor, "follows_you");
            final int _cursorIndexOfWrappedPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
            final int _cursorIndexOfConnectionVkontakteUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_vkontakte_user_id");
            final int _cursorIndexOfSpotifyTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "spotify_track_id");
            final int _cursorIndexOfAstrologicalCompatibilityId = CursorUtil.getColumnIndexOrThrow(_cursor, "astrological_compatibility_id");
            final int _cursorIndexOfWrappedZodiacSign = CursorUtil.getColumnIndexOrThrow(_cursor, "zodiac_sign");
            final int _cursorIndexOfFollowersLimitedUsernames = CursorUtil.getColumnIndexOrThrow(_cursor, "usernames");
            final int _cursorIndexOfFollowersLimitedTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_count");
            final int _cursorIndexOfSocialLinksInstagramUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "instagram_username");
            final int _cursorIndexOfSocialLinksSnapchatUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "snapchat_username");
            final int _cursorIndexOfSocialLinksTiktokUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "tiktok_username");
            final int _cursorIndexOfSocialLinksTwitterUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter_username");
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_id");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_description");
            final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_score");
            final int _cursorIndexOfZodiacSign1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_zodiac_sign_1");
            final int _cursorIndexOfZodiacSign2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_zodiac_sign_2");
            final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "spot_id");
            final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "spot_name");
            final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "spot_album");
            final int _cursorIndexOfAlbumImage = CursorUtil.getColumnIndexOrThrow(_cursor, "spot_album_image");
            final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "spot_artist");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "spot_duration");
            final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spot_preview_url");
            final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "spot_uri");
            final int _cursorIndexOfExternalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spot_external_url");
            // Feed items are keyed by the profile id; loadFeedItems fetches feed_items rows whose
            // own id equals that key, so only a feed item sharing the profile's id is found.
            final ArrayMap<String, FeedItemWithoutBasicProfile> _collectionFeed = new ArrayMap<String, FeedItemWithoutBasicProfile>();
            final ArrayMap<String, ArrayList<InterestGroup2>> _collectionInterestGroups = new ArrayMap<String, ArrayList<InterestGroup2>>();
            while (_cursor.moveToNext()) {
              final String _key = _cursor.getString(_cursorIndexOfId);
              // Registers the key with a null value; loadFeedItems replaces the null only where a
              // feed row exists.
              _collectionFeed.put(_key, null);
              final String _key_1 = _cursor.getString(_cursorIndexOfId);
              ArrayList<InterestGroup2> _tmpInterestGroupsCollection = _collectionInterestGroups.get(_key_1);
              if (_tmpInterestGroupsCollection == null) {
                _tmpInterestGroupsCollection = new ArrayList<InterestGroup2>();
                _collectionInterestGroups.put(_key_1, _tmpInterestGroupsCollection);
              }
            }
            _cursor.moveToPosition(-1);
            // Both relation loads run before mapping and inside this run's transaction. Feed items
            // first, then interest groups; neither depends on the other.
            loadFeedItems(_collectionFeed);
            loadInterestGroups(_collectionInterestGroups);
            final ProfileWithSpotify _result;
            if (_cursor.moveToFirst()) {
              final FullProfile _tmpProfile;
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
              _tmpGender = __converters.intToGender(_tmp);
              final String _tmpAvatarUrl;
              if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
                _tmpAvatarUrl = null;
              } else {
                _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
              }
              final boolean _tmpAnonymous;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfAnonymous);
              _tmpAnonymous = _tmp_2 != 0;
              final boolean _tmpAllowMediaQuestions;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfAllowMediaQuestions);
              _tmpAllowMediaQuestions = _tmp_3 != 0;
              final boolean _tmpDirectQuestionsOnly;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfDirectQuestionsOnly);
              _tmpDirectQuestionsOnly = _tmp_4 != 0;
              final FollowState _tmpFollowship;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfFollowship);
              _tmpFollowship = __converters.intToFollowship(_tmp_5);
              final boolean _tmpIsPrivate;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsPrivate);
              _tmpIsPrivate = _tmp_7 != 0;
              final boolean _tmpIsVerified;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsVerified);
              _tmpIsVerified = _tmp_8 != 0;
              final boolean _tmpIsFeatured;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsFeatured);
              _tmpIsFeatured = _tmp_9 != 0;
              final boolean _tmpBffMatched;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfBffMatched);
              _tmpBffMatched = _tmp_10 != 0;
              final String _tmpState;
              if (_cursor.isNull(_cursorIndexOfState)) {
                _tmpState = null;
              } else {
                _tmpState = _cursor.getString(_cursorIndexOfState);
              }
              final ProfileProto.ProfileThemeProto _tmpWrappedTheme;
              final byte[] _tmp_11;
              if (_cursor.isNull(_cursorIndexOfWrappedTheme)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _cursor.getBlob(_cursorIndexOfWrappedTheme);
              }
              _tmpWrappedTheme = __converters.parseProfileTheme(_tmp_11);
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
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfFollowsYou);
              _tmpFollowsYou = _tmp_12 != 0;
              final ProfileProto.ProfilePhotosProto _tmpWrappedPhotos;
              final byte[] _tmp_13;
              if (_cursor.isNull(_cursorIndexOfWrappedPhotos)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getBlob(_cursorIndexOfWrappedPhotos);
              }
              _tmpWrappedPhotos = __converters.parseProfilePhotos(_tmp_13);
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
              final ProfileProto.ZodiacSign _tmpWrappedZodiacSign;
              final byte[] _tmp_14;
              if (_cursor.isNull(_cursorIndexOfWrappedZodiacSign)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = _cursor.getBlob(_cursorIndexOfWrappedZodiacSign);
              }
              _tmpWrappedZodiacSign = __converters.parseZodiacSign(_tmp_14);
              final BasicProfileExtension.FollowersLimited2 _tmpFollowersLimited;
              if (((_cursor.isNull(_cursorIndexOfFollowersLimitedUsernames)) && (_cursor.isNull(_cursorIndexOfFollowersLimitedTotalCount)))) {
                _tmpFollowersLimited = null;
              } else {
                final List<String> _tmpUsernames;
                final String _tmp_15;
                if (_cursor.isNull(_cursorIndexOfFollowersLimitedUsernames)) {
                  _tmp_15 = null;
                } else {
                  _tmp_15 = _cursor.getString(_cursorIndexOfFollowersLimitedUsernames);
                }
                _tmpUsernames = __converters.splitStrings(_tmp_15);
                final int _tmpTotalCount;
                _tmpTotalCount = _cursor.getInt(_cursorIndexOfFollowersLimitedTotalCount);
                _tmpFollowersLimited = new BasicProfileExtension.FollowersLimited2(_tmpUsernames,_tmpTotalCount);
              }
              final BasicProfileExtension.SocialLinks2 _tmpSocialLinks;
              if (((((_cursor.isNull(_cursorIndexOfSocialLinksInstagramUsername)) && (_cursor.isNull(_cursorIndexOfSocialLinksSnapchatUsername))) && (_cursor.isNull(_cursorIndexOfSocialLinksTiktokUsername))) && (_cursor.isNull(_cursorIndexOfSocialLinksTwitterUsername)))) {
                _tmpSocialLinks = null;
              } else {
                final String _tmpInstagramUsername;
                if (_cursor.isNull(_cursorIndexOfSocialLinksInstagramUsername)) {
                  _tmpInstagramUsername = null;
                } else {
                  _tmpInstagramUsername = _cursor.getString(_cursorIndexOfSocialLinksInstagramUsername);
                }
                final String _tmpSnapchatUsername;
                if (_cursor.isNull(_cursorIndexOfSocialLinksSnapchatUsername)) {
                  _tmpSnapchatUsername = null;
                } else {
                  _tmpSnapchatUsername = _cursor.getString(_cursorIndexOfSocialLinksSnapchatUsername);
                }
                final String _tmpTiktokUsername;
                if (_cursor.isNull(_cursorIndexOfSocialLinksTiktokUsername)) {
                  _tmpTiktokUsername = null;
                } else {
                  _tmpTiktokUsername = _cursor.getString(_cursorIndexOfSocialLinksTiktokUsername);
                }
                final String _tmpTwitterUsername;
                if (_cursor.isNull(_cursorIndexOfSocialLinksTwitterUsername)) {
                  _tmpTwitterUsername = null;
                } else {
                  _tmpTwitterUsername = _cursor.getString(_cursorIndexOfSocialLinksTwitterUsername);
                }
                _tmpSocialLinks = new BasicProfileExtension.SocialLinks2(_tmpInstagramUsername,_tmpSnapchatUsername,_tmpTiktokUsername,_tmpTwitterUsername);
              }
              final ZodiacCompatibility _tmpAstrologicalCompatibility;
              if (((((((_cursor.isNull(_cursorIndexOfId_1)) && (_cursor.isNull(_cursorIndexOfDescription))) && (_cursor.isNull(_cursorIndexOfScore))) && (_cursor.isNull(_cursorIndexOfZodiacSign1))) && (_cursor.isNull(_cursorIndexOfZodiacSign2))))) {
                _tmpAstrologicalCompatibility = null;
              } else {
                final String _tmpAcId;
                if (_cursor.isNull(_cursorIndexOfId_1)) {
                  _tmpAcId = null;
                } else {
                  _tmpAcId = _cursor.getString(_cursorIndexOfId_1);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final int _tmpScore;
                _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                final ProfileProto.ZodiacSign _tmpZodiacSign1;
                final byte[] _tmp_16;
                if (_cursor.isNull(_cursorIndexOfZodiacSign1)) {
                  _tmp_16 = null;
                } else {
                  _tmp_16 = _cursor.getBlob(_cursorIndexOfZodiacSign1);
                }
                _tmpZodiacSign1 = __converters.parseZodiacSign(_tmp_16);
                final ProfileProto.ZodiacSign _tmpZodiacSign2;
                final byte[] _tmp_17;
                if (_cursor.isNull(_cursorIndexOfZodiacSign2)) {
                  _tmp_17 = null;
                } else {
                  _tmp_17 = _cursor.getBlob(_cursorIndexOfZodiacSign2);
                }
                _tmpZodiacSign2 = __converters.parseZodiacSign(_tmp_17);
                _tmpAstrologicalCompatibility = new ZodiacCompatibility(_tmpAcId,_tmpZodiacSign1,_tmpZodiacSign2,_tmpScore,_tmpDescription);
              }
              ArrayList<InterestGroup2> _tmpInterestGroupsCollection_1 = _collectionInterestGroups.get(_cursor.getString(_cursorIndexOfId));
              if (_tmpInterestGroupsCollection_1 == null) {
                _tmpInterestGroupsCollection_1 = new ArrayList<InterestGroup2>();
              }
              // The profile part is built exactly as in the single-profile lookups; the track and
              // feed item are attached beside it in the result, not inside it.
              _tmpProfile = new FullProfile(_tmpId,_tmpName,_tmpFirstName,_tmpLastName,_tmpUsername,_tmpGender,_tmpAvatarUrl,_tmpAnonymous,_tmpAllowMediaQuestions,_tmpDirectQuestionsOnly,_tmpFollowship,_tmpIsPrivate,_tmpIsVerified,_tmpIsFeatured,_tmpState,_tmpWrappedTheme,_tmpBirthday,_tmpBio,_tmpUrl,_tmpLocation,_tmpLocationFlag,_tmpAnswerHighlightsCount,_tmpFollowingCount,_tmpFollowersCount,_tmpFollowsYou,_tmpWrappedPhotos,_tmpFollowersLimited,_tmpSocialLinks,_tmpConnectionVkontakteUserId,_tmpSpotifyTrackId,_tmpBffMatched,_tmpAstrologicalCompatibilityId,_tmpAstrologicalCompatibility,_tmpWrappedZodiacSign,_tmpInterestGroupsCollection_1);
              final SpotifyTrack2 _tmpTrack;
              // The track is null only when all nine spot_ columns are NULL, which is what the
              // LEFT JOIN gives when no track matches. For example, a profile whose
              // spotify_track_id names a track that was never inserted gets a null track.
              if (((((((((_cursor.isNull(_cursorIndexOfId_2)) && (_cursor.isNull(_cursorIndexOfName_1))) && (_cursor.isNull(_cursorIndexOfAlbum))) && (_cursor.isNull(_cursorIndexOfAlbumImage))) && (_cursor.isNull(_cursorIndexOfArtist))) && (_cursor.isNull(_cursorIndexOfDuration))) && (_cursor.isNull(_cursorIndexOfPreviewUrl))) && (_cursor.isNull(_cursorIndexOfUri))) && (_cursor.isNull(_cursorIndexOfExternalUrl))) {
                _tmpTrack = null;
              } else {
                final String _tmpId_1;
                if (_cursor.isNull(_cursorIndexOfId_2)) {
                  _tmpId_1 = null;
                } else {
                  _tmpId_1 = _cursor.getString(_cursorIndexOfId_2);
                }
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfName_1)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
                }
                final String _tmpAlbum;
                if (_cursor.isNull(_cursorIndexOfAlbum)) {
                  _tmpAlbum = null;
                } else {
                  _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
                }
                final String _tmpAlbumImage;
                if (_cursor.isNull(_cursorIndexOfAlbumImage)) {
                  _tmpAlbumImage = null;
                } else {
                  _tmpAlbumImage = _cursor.getString(_cursorIndexOfAlbumImage);
                }
                final String _tmpArtist;
                if (_cursor.isNull(_cursorIndexOfArtist)) {
                  _tmpArtist = null;
                } else {
                  _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
                }
                final int _tmpDuration;
                // Duration is a primitive int, so a NULL reads as 0.
                _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                final String _tmpPreviewUrl;
                if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
                  _tmpPreviewUrl = null;
                } else {
                  _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
                }
                final String _tmpUri;
                if (_cursor.isNull(_cursorIndexOfUri)) {
                  _tmpUri = null;
                } else {
                  _tmpUri = _cursor.getString(_cursorIndexOfUri);
                }
                final String _tmpExternalUrl;
                if (_cursor.isNull(_cursorIndexOfExternalUrl)) {
                  _tmpExternalUrl = null;
                } else {
                  _tmpExternalUrl = _cursor.getString(_cursorIndexOfExternalUrl);
                }
                _tmpTrack = new SpotifyTrack2(_tmpId_1,_tmpName_1,_tmpAlbum,_tmpAlbumImage,_tmpArtist,_tmpDuration,_tmpPreviewUrl,_tmpUri,_tmpExternalUrl);
              }
              FeedItemWithoutBasicProfile _tmpChatStateCollection = null;
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
              // Null when feed_items had no row with this id, or when loadFeedItems returned early
              // because the id column was missing.
              _tmpChatStateCollection = _collectionFeed.get(_tmpKey_2);
              // Assembled from three parts that were built independently; the profile is never
              // null on this path, but the feed item and the track can be.
              _result = new ProfileWithSpotify(_tmpProfile,_tmpChatStateCollection,_tmpTrack);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement when the LiveData's callable is collected.
        _statement.release();
      }
    });
  }

  /**
   * Inserts a list of themes in one transaction. Any duplicate key makes the call throw and rolls
   * back all rows in the list.
   */
  @Override
  public void insertChatPhotos(List<Theme> themes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTheme.insert(themes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts a list of tracks; entries whose key is already stored are skipped silently while the
   * rest are written.
   */
  @Override
  public void insertChatItems(List<SpotifyTrack2> tracks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSpotifyTrack.insert(tracks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the themes table.
   */
  @Override
  public void clearChatRecords() {
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = __preparedStmtOfClearChatRecords.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows is not used; an already empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearChatRecords.release(_stmt);
    }
  }

  /**
   * Observable profile bundle whose feed item comes from the joined query rather than from a
   * separate relation load, together with the profile's Spotify track.
   */
  @Override
  public LiveData<ProfileWithFeedItem> getChatFeedItemLive(String id) {
    // The feed row is reached through feed_item_types, limited to rows with type 0 and the
    // profile's id, and then through feed_items by that id. Every join after the extension join is
    // LEFT, so a profile with no matching type row, feed row or track still returns, with NULLs in
    // those columns.
    final String _sql = "\n        SELECT\n        bp.*,\n        bpe.*,\n        ac.id as ac_id,\n        ac.description as ac_description,\n        ac.score as ac_score,\n        ac.zodiac_sign_1 as ac_zodiac_sign_1,\n        ac.zodiac_sign_2 as ac_zodiac_sign_2,\n        f.id as feed_id,\n        f.expire_time as feed_expire_time,\n        f.feed_order as feed_feed_order,\n        f.last_item_id as feed_last_item_id,\n        f.last_item_time as feed_last_item_time,\n        f.last_seen_item_id as feed_last_seen_item_id,\n        f.last_seen_item_time as feed_last_seen_item_time,\n        s.id as spot_id,\n        s.name as spot_name,\n        s.album as spot_album,\n        s.album_image as spot_album_image,\n        s.artist as spot_artist,\n        s.duration as spot_duration,\n        s.preview_url as spot_preview_url,\n        s.uri as spot_uri,\n        s.external_url as spot_external_url\n        FROM basic_profiles bp\n        JOIN basic_profile_extension bpe ON bpe.id = bp.id\n        LEFT JOIN astrological_compatibilities ac ON bpe.astrological_compatibility_id = ac.id\n        LEFT JOIN feed_item_types fit ON bp.id = fit.id AND fit.type = 0\n        LEFT JOIN feed_items f ON fit.id = f.id\n        LEFT JOIN spotify_tracks s ON bpe.spotify_track_id = s.id\n        WHERE bp.id = ?\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // feed_item_types is watched here because the joined SQL reads it; a change to a type row can
    // switch the feed item in or out.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sorted_user_interest_group","interest_group","basic_profiles","basic_profile_extension","astrological_compatibilities","feed_item_types","feed_items","spotify_tracks"}, true, new Callable<ProfileWithFeedItem>() {
      @Override
      public ProfileWithFeedItem call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
            final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
            final int _cursorIndexOfAnonymous = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_anonymous_questions");
            final int _cursorIndexOfAllowMediaQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_media_questions");
            final int _cursorIndexOfDirectQuestionsOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_only_direct_questions");
            final int _cursorIndexOfFollowship = CursorUtil.getColumnIndexOrThrow(_cursor, "followship");
            final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private");
            final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_verified");
            final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "is_featured");
            final int _cursorIndexOfBffMatched = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bff_matched");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfWrappedTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
            final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfLocationFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "location_flag");
            final int _cursorIndexOfAnswerHighlightsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_highlights_count");
            final int _cursorIndexOfFollowingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "following_count");
            final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followers_count");
            final int _cursorIndexOfFollowsYou = CursorUtil.getColumnIndexOrThrow(_cursor, "follows_you");
            final int _cursorIndexOfWrappedPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
            final int _cursorIndexOfConnectionVkontakteUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_vkontakte_user_id");
            final int _cursorIndexOfSpotifyTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "spotify_track_id");
            final int _cursorIndexOfAstrologicalCompatibilityId = CursorUtil.getColumnIndexOrThrow(_cursor, "astrological_compatibility_id");
            final int _cursorIndexOfWrappedZodiacSign = CursorUtil.getColumnIndexOrThrow(_cursor, "zodiac_sign");
            final int _cursorIndexOfFollowersLimitedUsernames = CursorUtil.getColumnIndexOrThrow(_cursor, "usernames");
            final int _cursorIndexOfFollowersLimitedTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_count");
            final int _cursorIndexOfSocialLinksInstagramUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "instagram_username");
            final int _cursorIndexOfSocialLinksSnapchatUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "snapchat_username");
            final int _cursorIndexOfSocialLinksTiktokUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "tiktok_username");
            final int _cursorIndexOfSocialLinksTwitterUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter_username");
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_id");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_description");
            final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_score");
            final int _cursorIndexOfZodiacSign1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_zodiac_sign_1");
            final int _cursorIndexOfZodiacSign2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_zodiac_sign_2");
            // The feed_ aliases keep feed_items.id and its other columns apart from the profile
            // columns of the same names.
            final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "feed_id");
            final int _cursorIndexOfExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "feed_expire_time");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "feed_feed_order");
            final int _cursorIndexOfLastItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "feed_last_item_id");
            final int _cursorIndexOfLastItemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "feed_last_item_time");
            final int _cursorIndexOfLastSeenItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "feed_last_seen_item_id");
            final int _cursorIndexOfLastSeenItemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "feed_last_seen_item_time");
            final int _cursorIndexOfId_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "spot_id");
            final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "spot_name");
            final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "spot_album");
            final int _cursorIndexOfAlbumImage = CursorUtil.getColumnIndexOrThrow(_cursor, "spot_album_image");
            final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "spot_artist");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "spot_duration");
            final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spot_preview_url");
            final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "spot_uri");
            final int _cursorIndexOfExternalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spot_external_url");
            final ArrayMap<String, ArrayList<InterestGroup2>> _collectionInterestGroups = new ArrayMap<String, ArrayList<InterestGroup2>>();
            // Only interest groups are loaded as a relation here; feed and track data come
            // straight from the joined row.
            while (_cursor.moveToNext()) {
              final String _key = _cursor.getString(_cursorIndexOfId);
              ArrayList<InterestGroup2> _tmpInterestGroupsCollection = _collectionInterestGroups.get(_key);
              if (_tmpInterestGroupsCollection == null) {
                _tmpInterestGroupsCollection = new ArrayList<InterestGroup2>();
                _collectionInterestGroups.put(_key, _tmpInterestGroupsCollection);
              }
            }
            _cursor.moveToPosition(-1);
            loadInterestGroups(_collectionInterestGroups);
            final ProfileWithFeedItem _result;
            if (_cursor.moveToFirst()) {
              final FullProfile _tmpProfile;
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
              _tmpGender = __converters.intToGender(_tmp);
              final String _tmpAvatarUrl;
              if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
                _tmpAvatarUrl = null;
              } else {
                _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
              }
              final boolean _tmpAnonymous;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfAnonymous);
              _tmpAnonymous = _tmp_2 != 0;
              final boolean _tmpAllowMediaQuestions;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfAllowMediaQuestions);
              _tmpAllowMediaQuestions = _tmp_3 != 0;
              final boolean _tmpDirectQuestionsOnly;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfDirectQuestionsOnly);
              _tmpDirectQuestionsOnly = _tmp_4 != 0;
              final FollowState _tmpFollowship;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfFollowship);
              _tmpFollowship = __converters.intToFollowship(_tmp_5);
              final boolean _tmpIsPrivate;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsPrivate);
              _tmpIsPrivate = _tmp_7 != 0;
              final boolean _tmpIsVerified;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsVerified);
              _tmpIsVerified = _tmp_8 != 0;
              final boolean _tmpIsFeatured;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsFeatured);
              _tmpIsFeatured = _tmp_9 != 0;
              final boolean _tmpBffMatched;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfBffMatched);
              _tmpBffMatched = _tmp_10 != 0;
              final String _tmpState;
              if (_cursor.isNull(_cursorIndexOfState)) {
                _tmpState = null;
              } else {
                _tmpState = _cursor.getString(_cursorIndexOfState);
              }
              final ProfileProto.ProfileThemeProto _tmpWrappedTheme;
              final byte[] _tmp_11;
              if (_cursor.isNull(_cursorIndexOfWrappedTheme)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _cursor.getBlob(_cursorIndexOfWrappedTheme);
              }
              _tmpWrappedTheme = __converters.parseProfileTheme(_tmp_11);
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
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfFollowsYou);
              _tmpFollowsYou = _tmp_12 != 0;
              final ProfileProto.ProfilePhotosProto _tmpWrappedPhotos;
              final byte[] _tmp_13;
              if (_cursor.isNull(_cursorIndexOfWrappedPhotos)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getBlob(_cursorIndexOfWrappedPhotos);
              }
              _tmpWrappedPhotos = __converters.parseProfilePhotos(_tmp_13);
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
              final ProfileProto.ZodiacSign _tmpWrappedZodiacSign;
              final byte[] _tmp_14;
              if (_cursor.isNull(_cursorIndexOfWrappedZodiacSign)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = _cursor.getBlob(_cursorIndexOfWrappedZodiacSign);
              }
              _tmpWrappedZodiacSign = __converters.parseZodiacSign(_tmp_14);
              final BasicProfileExtension.FollowersLimited2 _tmpFollowersLimited;
              if (((_cursor.isNull(_cursorIndexOfFollowersLimitedUsernames)) && (_cursor.isNull(_cursorIndexOfFollowersLimitedTotalCount)))) {
                _tmpFollowersLimited = null;
              } else {
                final List<String> _tmpUsernames;
                final String _tmp_15;
                if (_cursor.isNull(_cursorIndexOfFollowersLimitedUsernames)) {
                  _tmp_15 = null;
                } else {
                  _tmp_15 = _cursor.getString(_cursorIndexOfFollowersLimitedUsernames);
                }
                _tmpUsernames = __converters.splitStrings(_tmp_15);
                final int _tmpTotalCount;
                _tmpTotalCount = _cursor.getInt(_cursorIndexOfFollowersLimitedTotalCount);
                _tmpFollowersLimited = new BasicProfileExtension.FollowersLimited2(_tmpUsernames,_tmpTotalCount);
              }
              final BasicProfileExtension.SocialLinks2 _tmpSocialLinks;
              if (((((_cursor.isNull(_cursorIndexOfSocialLinksInstagramUsername)) && (_cursor.isNull(_cursorIndexOfSocialLinksSnapchatUsername))) && (_cursor.isNull(_cursorIndexOfSocialLinksTiktokUsername))) && (_cursor.isNull(_cursorIndexOfSocialLinksTwitterUsername)))) {
                _tmpSocialLinks = null;
              } else {
                final String _tmpInstagramUsername;
                if (_cursor.isNull(_cursorIndexOfSocialLinksInstagramUsername)) {
                  _tmpInstagramUsername = null;
                } else {
                  _tmpInstagramUsername = _cursor.getString(_cursorIndexOfSocialLinksInstagramUsername);
                }
                final String _tmpSnapchatUsername;
                if (_cursor.isNull(_cursorIndexOfSocialLinksSnapchatUsername)) {
                  _tmpSnapchatUsername = null;
                } else {
                  _tmpSnapchatUsername = _cursor.getString(_cursorIndexOfSocialLinksSnapchatUsername);
                }
                final String _tmpTiktokUsername;
                if (_cursor.isNull(_cursorIndexOfSocialLinksTiktokUsername)) {
                  _tmpTiktokUsername = null;
                } else {
                  _tmpTiktokUsername = _cursor.getString(_cursorIndexOfSocialLinksTiktokUsername);
                }
                final String _tmpTwitterUsername;
                if (_cursor.isNull(_cursorIndexOfSocialLinksTwitterUsername)) {
                  _tmpTwitterUsername = null;
                } else {
                  _tmpTwitterUsername = _cursor.getString(_cursorIndexOfSocialLinksTwitterUsername);
                }
                _tmpSocialLinks = new BasicProfileExtension.SocialLinks2(_tmpInstagramUsername,_tmpSnapchatUsername,_tmpTiktokUsername,_tmpTwitterUsername);
              }
              final ZodiacCompatibility _tmpAstrologicalCompatibility;
              if (((((((_cursor.isNull(_cursorIndexOfId_1)) && (_cursor.isNull(_cursorIndexOfDescription))) && (_cursor.isNull(_cursorIndexOfScore))) && (_cursor.isNull(_cursorIndexOfZodiacSign1))) && (_cursor.isNull(_cursorIndexOfZodiacSign2))))) {
                _tmpAstrologicalCompatibility = null;
              } else {
                final String _tmpAcId;
                if (_cursor.isNull(_cursorIndexOfId_1)) {
                  _tmpAcId = null;
                } else {
                  _tmpAcId = _cursor.getString(_cursorIndexOfId_1);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final int _tmpScore;
                _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                final ProfileProto.ZodiacSign _tmpZodiacSign1;
                final byte[] _tmp_16;
                if (_cursor.isNull(_cursorIndexOfZodiacSign1)) {
                  _tmp_16 = null;
                } else {
                  _tmp_16 = _cursor.getBlob(_cursorIndexOfZodiacSign1);
                }
                _tmpZodiacSign1 = __converters.parseZodiacSign(_tmp_16);
                final ProfileProto.ZodiacSign _tmpZodiacSign2;
                final byte[] _tmp_17;
                if (_cursor.isNull(_cursorIndexOfZodiacSign2)) {
                  _tmp_17 = null;
                } else {
                  _tmp_17 = _cursor.getBlob(_cursorIndexOfZodiacSign2);
                }
                _tmpZodiacSign2 = __converters.parseZodiacSign(_tmp_17);
                _tmpAstrologicalCompatibility = new ZodiacCompatibility(_tmpAcId,_tmpZodiacSign1,_tmpZodiacSign2,_tmpScore,_tmpDescription);
              }
              ArrayList<InterestGroup2> _tmpInterestGroupsCollection_1 = _collectionInterestGroups.get(_cursor.getString(_cursorIndexOfId));
              if (_tmpInterestGroupsCollection_1 == null) {
                _tmpInterestGroupsCollection_1 = new ArrayList<InterestGroup2>();
              }
              _tmpProfile = new FullProfile(_tmpId,_tmpName,_tmpFirstName,_tmpLastName,_tmpUsername,_tmpGender,_tmpAvatarUrl,_tmpAnonymous,_tmpAllowMediaQuestions,_tmpDirectQuestionsOnly,_tmpFollowship,_tmpIsPrivate,_tmpIsVerified,_tmpIsFeatured,_tmpState,_tmpWrappedTheme,_tmpBirthday,_tmpBio,_tmpUrl,_tmpLocation,_tmpLocationFlag,_tmpAnswerHighlightsCount,_tmpFollowingCount,_tmpFollowersCount,_tmpFollowsYou,_tmpWrappedPhotos,_tmpFollowersLimited,_tmpSocialLinks,_tmpConnectionVkontakteUserId,_tmpSpotifyTrackId,_tmpBffMatched,_tmpAstrologicalCompatibilityId,_tmpAstrologicalCompatibility,_tmpWrappedZodiacSign,_tmpInterestGroupsCollection_1);
              final FeedItemWithoutBasicProfile _tmpFeedItem;
              // The feed item is null only when all seven feed_ columns are NULL, which is the
              // result of an unmatched LEFT JOIN at either feed step.
              if (((((((_cursor.isNull(_cursorIndexOfId_2)) && (_cursor.isNull(_cursorIndexOfExpireTime))) && (_cursor.isNull(_cursorIndexOfOrder))) && (_cursor.isNull(_cursorIndexOfLastItemId))) && (_cursor.isNull(_cursorIndexOfLastItemTime))) && (_cursor.isNull(_cursorIndexOfLastSeenItemId))) && (_cursor.isNull(_cursorIndexOfLastSeenItemTime))) {
                _tmpFeedItem = null;
              } else {
                final String _tmpFeedId;
                if (_cursor.isNull(_cursorIndexOfId_2)) {
                  _tmpFeedId = null;
                } else {
                  _tmpFeedId = _cursor.getString(_cursorIndexOfId_2);
                }
                final long _tmpExpireTime;
                // expire_time and feed_order are primitive longs; a NULL in either reads as 0.
                _tmpExpireTime = _cursor.getLong(_cursorIndexOfExpireTime);
                final long _tmpOrder;
                _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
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
                // Constructor order puts the item ids and times before expire time and order,
                // unlike the column order of the query.
                _tmpFeedItem = new FeedItemWithoutBasicProfile(_tmpFeedId,_tmpLastItemId,_tmpLastItemTime,_tmpLastSeenItemId,_tmpLastSeenItemTime,_tmpExpireTime,_tmpOrder);
              }
              final SpotifyTrack2 _tmpTrack;
              if (((((((((_cursor.isNull(_cursorIndexOfId_3)) && (_cursor.isNull(_cursorIndexOfName_1))) && (_cursor.isNull(_cursorIndexOfAlbum))) && (_cursor.isNull(_cursorIndexOfAlbumImage))) && (_cursor.isNull(_cursorIndexOfArtist))) && (_cursor.isNull(_cursorIndexOfDuration))) && (_cursor.isNull(_cursorIndexOfPreviewUrl))) && (_cursor.isNull(_cursorIndexOfUri))) && (_cursor.isNull(_cursorIndexOfExternalUrl))) {
                _tmpTrack = null;
              } else {
                final String _tmpId_1;
                if (_cursor.isNull(_cursorIndexOfId_3)) {
                  _tmpId_1 = null;
                } else {
                  _tmpId_1 = _cursor.getString(_cursorIndexOfId_3);
                }
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfName_1)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
                }
                final String _tmpAlbum;
                if (_cursor.isNull(_cursorIndexOfAlbum)) {
                  _tmpAlbum = null;
                } else {
                  _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
                }
                final String _tmpAlbumImage;
                if (_cursor.isNull(_cursorIndexOfAlbumImage)) {
                  _tmpAlbumImage = null;
                } else {
                  _tmpAlbumImage = _cursor.getString(_cursorIndexOfAlbumImage);
                }
                final String _tmpArtist;
                if (_cursor.isNull(_cursorIndexOfArtist)) {
                  _tmpArtist = null;
                } else {
                  _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
                }
                final int _tmpDuration;
                _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                final String _tmpPreviewUrl;
                if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
                  _tmpPreviewUrl = null;
                } else {
                  _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
                }
                final String _tmpUri;
                if (_cursor.isNull(_cursorIndexOfUri)) {
                  _tmpUri = null;
                } else {
                  _tmpUri = _cursor.getString(_cursorIndexOfUri);
                }
                final String _tmpExternalUrl;
                if (_cursor.isNull(_cursorIndexOfExternalUrl)) {
                  _tmpExternalUrl = null;
                } else {
                  _tmpExternalUrl = _cursor.getString(_cursorIndexOfExternalUrl);
                }
                _tmpTrack = new SpotifyTrack2(_tmpId_1,_tmpName_1,_tmpAlbum,_tmpAlbumImage,_tmpArtist,_tmpDuration,_tmpPreviewUrl,_tmpUri,_tmpExternalUrl);
              }
              // The profile is never null on this path; the feed item and the track may each be
              // null on their own.
              _result = new ProfileWithFeedItem(_tmpProfile,_tmpFeedItem,_tmpTrack);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Inserts a list of user share topic themes in one transaction; any duplicate key fails the call
   * and undoes the whole list.
   */
  @Override
  public void insertChatUsers(List<UserShareTopicTheme> userShareTopicThemes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserShareTopicTheme.insert(userShareTopicThemes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties user_share_topic_themes; the LiveData from getAllChatMembersLive then recomputes to an
   * empty list.
   */
  @Override
  public void deleteAllChats() {
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllChats.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllChats.release(_stmt);
    }
  }

  /**
   * Empties discovery_people, after which the list from getAll recomputes to empty.
   */
  @Override
  public void clearChats() {
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = __preparedStmtOfClearChatMembers.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearChatMembers.release(_stmt);
    }
  }

  /**
   * Empties zodiac_signs in one statement inside a transaction.
   */
  @Override
  public void resetChats() {
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = __preparedStmtOfResetChats.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetChats.release(_stmt);
    }
  }

  /**
   * Observable list of every user share topic theme row, rerun whenever that table changes. The
   * query has no ORDER BY, so row order is whatever SQLite returns.
   */
  @Override
  public LiveData<List<UserShareTopicTheme>> getAllChatMembersLive() {
    final String _sql = "SELECT * FROM user_share_topic_themes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_share_topic_themes"}, false, new Callable<List<UserShareTopicTheme>>() {
      @Override
      public List<UserShareTopicTheme> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_color");
          final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color");
          // Colors are primitive ints; a NULL color column reads as 0.
          final List<UserShareTopicTheme> _result = new ArrayList<UserShareTopicTheme>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserShareTopicTheme _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final int _tmpTextColor;
            _tmpTextColor = _cursor.getInt(_cursorIndexOfTextColor);
            final int _tmpBackgroundColor;
            _tmpBackgroundColor = _cursor.getInt(_cursorIndexOfBackgroundColor);
            _item = new UserShareTopicTheme(_tmpId,_tmpTextColor,_tmpBackgroundColor);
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
   * Observable list of every theme row, rerun on any change to themes, in whatever order SQLite
   * returns without an ORDER BY.
   */
  @Override
  public LiveData<List<Theme>> getAllChatPhotosLive() {
    final String _sql = "SELECT * FROM themes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"themes"}, false, new Callable<List<Theme>>() {
      @Override
      public List<Theme> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "primary");
          final int _cursorIndexOfAccent = CursorUtil.getColumnIndexOrThrow(_cursor, "accent");
          final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
          // Each row becomes a Theme built from id and three int color values; NULL ints read as
          // 0.
          final List<Theme> _result = new ArrayList<Theme>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Theme _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final int _tmpPrimary;
            _tmpPrimary = _cursor.getInt(_cursorIndexOfPrimary);
            final int _tmpAccent;
            _tmpAccent = _cursor.getInt(_cursorIndexOfAccent);
            final int _tmpBackground;
            _tmpBackground = _cursor.getInt(_cursorIndexOfBackground);
            _item = new Theme(_tmpId,_tmpPrimary,_tmpAccent,_tmpBackground);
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
   * Fills the map values with feed_items rows whose id equals the map key. It is called after the
   * caller has put each key with a null value. Keys with no matching row keep null.
   */
  private void loadFeedItems(final ArrayMap<String, FeedItemWithoutBasicProfile> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means no query at all; the map is returned unchanged.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // process large key sets in batches of 999
    if(_map.size() > 999) {
      // Batches keep each IN list within 999 bound parameters, the usual SQLite limit on host
      // parameters. For example, 2500 keys run three queries of 999, 999 and 502.
      ArrayMap<String, FeedItemWithoutBasicProfile> _tmpInnerMap = new ArrayMap<String, FeedItemWithoutBasicProfile>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == 999) {
          loadFeedItems(_tmpInnerMap);
          // The inner map holds the fetched items, not the caller's map, so the results are copied
          // back after each batch; without this copy the caller would only ever see nulls for
          // large key sets.
          _map.putAll((java.util.Map<String, FeedItemWithoutBasicProfile>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, FeedItemWithoutBasicProfile>(999);
          _tmpIndex = 0;
        }
      }
      // Runs the final short batch; the remainder is nonzero whenever the key count is not a
      // multiple of 999.
      if(_tmpIndex > 0) {
        loadFeedItems(_tmpInnerMap);
        _map.putAll((java.util.Map<String, FeedItemWithoutBasicProfile>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The selected column order fixes the constant indexes used below; reordering this SELECT
    // means changing those indexes too.
    _stringBuilder.append("SELECT `id`,`last_item_id`,`last_item_time`,`last_seen_item_id`,`last_seen_item_time`,`expire_time`,`feed_order` FROM `feed_items` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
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
    // This runs inside the caller's transaction, so it reads the same state as the joined query
    // that produced the keys.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Looked up by name with no throw; a result without an id column ends the load early and
      // leaves every value null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions that match the SELECT list: id at 0 through feed_order at 6.
      final int _cursorIndexOfIdForFeedItem = 0;
      final int _cursorIndexOfLastItemId = 1;
      final int _cursorIndexOfLastItemTime = 2;
      final int _cursorIndexOfLastSeenItemId = 3;
      final int _cursorIndexOfLastSeenItemTime = 4;
      final int _cursorIndexOfExpireTime = 5;
      final int _cursorIndexOfOrder = 6;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Skips rows whose id is not a requested key; with the IN filter this keeps the map
        // limited to its original keys.
        if (_map.containsKey(_tmpKey)) {
          final FeedItemWithoutBasicProfile _item_1;
          final String _tmpIdForFeedItem;
          if (_cursor.isNull(_cursorIndexOfIdForFeedItem)) {
            _tmpIdForFeedItem = null;
          } else {
            _tmpIdForFeedItem = _cursor.getString(_cursorIndexOfIdForFeedItem);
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
          final long _tmpOrder;
          _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
          _item_1 = new FeedItemWithoutBasicProfile(_tmpIdForFeedItem,_tmpLastItemId,_tmpLastItemTime,_tmpLastSeenItemId,_tmpLastSeenItemTime,_tmpExpireTime,_tmpOrder);
          // Replaces the null placeholder for this key; if several rows share an id, the last row
          // read is kept.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends interest groups to the list stored under each user id key. Membership is found through
   * sorted_user_interest_group. Keys with no memberships keep the empty list the caller created.
   */
  private void loadInterestGroups(final ArrayMap<String, ArrayList<InterestGroup2>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set skips the query and leaves the map unchanged.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // process large key sets in batches of 999
    if(_map.size() > 999) {
      ArrayMap<String, ArrayList<InterestGroup2>> _tmpInnerMap = new ArrayMap<String, ArrayList<InterestGroup2>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // The inner batch map holds the same list objects as the caller's map, so groups appended
        // during a batch are already visible to the caller.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == 999) {
          loadInterestGroups(_tmpInnerMap);
          // No copy back is needed here, unlike the feed load, because the lists are shared by
          // reference rather than replaced.
          _tmpInnerMap = new ArrayMap<String, ArrayList<InterestGroup2>>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        loadInterestGroups(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Joins the junction table to interest_group and adds the junction's user_id as the fifth
    // column so that each row can be filed under its user. The query has no ORDER BY, so the order
    // within each list is whatever SQLite returns.
    _stringBuilder.append("SELECT `interest_group`.`id` AS `id`,`interest_group`.`name` AS `name`,`interest_group`.`is_member` AS `is_member`,`interest_group`.`member_count` AS `member_count`,_junction.`user_id` FROM `sorted_user_interest_group` AS _junction INNER JOIN `interest_group` ON (_junction.`interest_group_id` = `interest_group`.`id`) WHERE _junction.`user_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The pooled statement is sized to the number of keys in this batch, which is never above 999.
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
      // _junction.user_id
      final int _cursorKeyIndex = 4;
      final int _cursorIndexOfIdForInterestGroup = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfIsMember = 2;
      final int _cursorIndexOfMemberCount = 3;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorKeyIndex);
        // A user_id with no entry in the map is skipped; with the IN filter, every row is expected
        // to find its list.
        ArrayList<InterestGroup2> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final InterestGroup2 _item_1;
          final String _tmpIdForInterestGroup;
          if (_cursor.isNull(_cursorIndexOfIdForInterestGroup)) {
            _tmpIdForInterestGroup = null;
          } else {
            _tmpIdForInterestGroup = _cursor.getString(_cursorIndexOfIdForInterestGroup);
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
          // Non-zero is_member means true, matching how booleans are stored elsewhere as 1 and 0.
          _tmpIsMember = _tmp != 0;
          final long _tmpMemberCount;
          _tmpMemberCount = _cursor.getLong(_cursorIndexOfMemberCount);
          _item_1 = new InterestGroup2(_tmpIdForInterestGroup,_tmpName,_tmpIsMember,_tmpMemberCount);
          // Appends to the shared list, so a user in three groups gets three entries, in the order
          // the rows arrive.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Tells Room that no converter instances have to be supplied from outside; this class creates
   * its own TypeConverters when it is constructed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
