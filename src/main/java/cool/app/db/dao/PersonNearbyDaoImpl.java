/*
 * Caches nearby-user search results in Room and serves them back. Search-cache rows are stored
 * under their query text with a user id, a distance and a list position. getAskees joins them to
 * `basic_profiles` for a live list, countByQuery counts them and deleteByQuery drops them. A null
 * query is treated as the empty string by both reads and, through COALESCE, by the delete.
 * deleteChat removes one row from `chat` by id.
 */
package cool.app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import cool.f3.db.TypeConverters;
import cool.app.db.entities.NearbyAskeesSearchCache;
import cool.app.db.entities.NearbyUserIn;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;
import cool.app.db.entities.BasicProfileIn;
import io.reactivex.rxjava3.core.Single;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class PersonNearbyDaoImpl implements ChatDeleteDao, NearbyAskeesDao {
  /**
   * Converter instance held by this object; none of the methods here call it.
   */
  private final TypeConverters __converters = new TypeConverters();

  private final RoomDatabase database;

  private final EntityInsertionAdapter<NearbyUserIn> personNearbyInsertionAdapter;

  private final EntityInsertionAdapter<NearbyAskeesSearchCache> nearbyAskeesSearchCacheInsertionAdapter;

  private final SharedSQLiteStatement deleteNearbyAskeesSearchCacheStatement;

  private final SharedSQLiteStatement deleteAllPersonNearbyStatement;

  private final SharedSQLiteStatement deletePersonNearbyByIdStatement;

  public PersonNearbyDaoImpl(RoomDatabase database) {
    this.database = database;
    this.personNearbyInsertionAdapter = new EntityInsertionAdapter<NearbyUserIn>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `people_nearby` (`id`,`distance`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NearbyUserIn value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getDistance());
      }
    };
    this.nearbyAskeesSearchCacheInsertionAdapter = new EntityInsertionAdapter<NearbyAskeesSearchCache>(database) {
      @Override
      public String createQuery() {
        // Position is bound for every row; getAskees sorts on it, so it sets the display order of
        // a query's results.
        return "INSERT OR REPLACE INTO `nearby_askees_search_cache` (`query`,`user_id`,`distance`,`position`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NearbyAskeesSearchCache value) {
        if (value.getQuery() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getQuery());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        stmt.bindLong(3, value.getDistance());
        stmt.bindLong(4, value.getPosition());
      }
    };
    this.deleteNearbyAskeesSearchCacheStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // COALESCE(?, '') turns a bound NULL into '', so deleteByQuery(null) removes the rows
        // cached under the empty query, matching how getAskees and countByQuery treat null.
        final String _query = "DELETE FROM nearby_askees_search_cache WHERE `query` = COALESCE(?, '')";
        return _query;
      }
    };
    this.deleteAllPersonNearbyStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM people_nearby";
        return _query;
      }
    };
    this.deletePersonNearbyByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // This statement targets the `chat` table by id; deleteChat runs it.
        final String _query = "DELETE FROM chat WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public LiveData<List<BasicProfileIn>> getAskees(final String query) {
    // Prefixes every column with `bp.`: a column list "a,b" becomes "a,bp.b" after the replace,
    // then "bp.a,bp.b" with the leading prefix. Rows come in ascending cached position and refresh
    // when either named table changes.
    return new ProfileSearchDao(database).__profilesLive("SELECT bp." + ProfileSearchDao.BASIC_PROFILE_COLUMNS.replace(",", ",bp.")
        + " FROM nearby_askees_search_cache n INNER JOIN basic_profiles bp ON bp.id = n.user_id WHERE n.`query` = ?"
        + " ORDER BY n.position ASC", query == null ? "" : query, "nearby_askees_search_cache", "basic_profiles");
  }

  @Override
  public Single<Integer> countByQuery(final String query) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM nearby_askees_search_cache WHERE `query` = ?", 1);
    // Null becomes "", so the count covers the same rows that getAskees returns for a null query.
    _statement.bindString(1, query == null ? "" : query);
    return DaoStatements.singleInt(database, _statement);
  }

  @Override
  public void deleteByQuery(final String query) {
    database.assertNotSuspendingTransaction();
    // The parameter is bound before the transaction opens; the release in finally runs even if the
    // delete throws.
    final SupportSQLiteStatement _stmt = deleteNearbyAskeesSearchCacheStatement.acquire();
    if (query == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, query);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteNearbyAskeesSearchCacheStatement.release(_stmt);
    }
  }

  @Override
  public void insertAskees(final List<NearbyAskeesSearchCache> askees) {
    // Transaction handling for the batch is left to DaoStatements.insertInTransaction.
    DaoStatements.insertInTransaction(database, nearbyAskeesSearchCacheInsertionAdapter, askees);
  }

  /**
   * Room asks for converters supplied at runtime; none are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteChat(final String id) {
    database.assertNotSuspendingTransaction();
    // Deletes from `chat` by id inside a transaction; a null id binds NULL and removes nothing.
    final SupportSQLiteStatement _stmt = deletePersonNearbyByIdStatement.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deletePersonNearbyByIdStatement.release(_stmt);
    }
  }
}
