/*
 * Exposes the sign-up follow suggestions as LiveData. It binds the converted SIGN_UP type into a
 * join of suggested_profiles with basic_profiles, and Room's invalidation tracker re-runs the
 * query whenever either table changes. Each row becomes a UserProfile2 paired with its source
 * text.
 */
package cool.app.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import cool.app.db.entities.SuggestedProfileIn;
import cool.f3.db.TypeConverters;
import cool.f3.db.pojo.UserProfile2;

import entity.FollowRecommendation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads the sign-up suggestions joined with their basic profiles, ordered by pymk_order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FollowRecommendationDaoImpl implements FollowRecommendationDao {
  private final RoomDatabase __db;

  // Converts the suggestion type into its stored integer, and the stored gender and followship
  // codes back into their types.
  private final TypeConverters __typeConverters = new TypeConverters();

  public FollowRecommendationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public LiveData<List<FollowRecommendation>> getRecommendations() {
    final String _sql = "SELECT bp.id, bp.username, bp.name, bp.first_name, bp.avatar_url, bp.gender, bp.is_private, bp.is_verified, bp.followship, sp.source FROM suggested_profiles AS sp JOIN basic_profiles AS bp ON sp.user_id = bp.id WHERE sp.pymk_type = ? ORDER BY sp.pymk_order";
    // One placeholder, for the pymk_type filter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bound once here; every re-run of the LiveData reuses this value.
    _statement.bindLong(1, __typeConverters.attachmentKindToInt(SuggestedProfileIn.SuggestedProfileType.SIGN_UP));
    // Observes both joined tables, so a change to either a suggestion or a profile refreshes the
    // list. The false flag means the query is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"suggested_profiles", "basic_profiles"}, false, new Callable<List<FollowRecommendation>>() {
      @Override
      public List<FollowRecommendation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount() only presizes the list; rows are added in pymk_order as the cursor walks
          // them.
          final List<FollowRecommendation> _result = new ArrayList<FollowRecommendation>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Columns 0 and 1 (id, username) are read as non-null. Columns 2–4 may be NULL.
            // Columns 6 and 7 become true for any non-zero value, and the last argument is always
            // null.
            final UserProfile2 _profile = new UserProfile2(
                _cursor.getString(0),
                _cursor.getString(1),
                _cursor.isNull(2) ? null : _cursor.getString(2),
                _cursor.isNull(3) ? null : _cursor.getString(3),
                _cursor.isNull(4) ? null : _cursor.getString(4),
                __typeConverters.intToGender(_cursor.getInt(5)),
                _cursor.getInt(6) != 0,
                _cursor.getInt(7) != 0,
                __typeConverters.intToFollowState(_cursor.getInt(8)),
                null);
            // Column 9 is sp.source, the only column taken from the suggestion row itself.
            _result.add(new FollowRecommendation(_profile, _cursor.getString(9)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query to Room's pool once the LiveData's callable is collected, since the
        // same bound query serves every refresh.
        _statement.release();
      }
    });
  }

  // This DAO declares no extra type converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
