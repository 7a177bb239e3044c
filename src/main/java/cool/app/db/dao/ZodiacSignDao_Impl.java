/*
 * Exposes zodiac_signs as LiveData. Room's invalidation tracker runs the query again whenever the
 * table changes while the data is observed, and each row maps to a ZodiacSign in sort_order.
 */
package cool.app.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import cool.f3.api.rest.model.v1.ZodiacSign;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Lists zodiac_signs by sort_order: the sign's name, its translated name and its date range.
 */
@SuppressWarnings({ "unchecked", "deprecation" })
public final class ZodiacSignDao_Impl implements ZodiacSignDao {
  private final RoomDatabase database;

  public ZodiacSignDao_Impl(RoomDatabase __db) {
    this.database = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public LiveData<List<ZodiacSign>> getAllLive() {
    final String _sql = "SELECT * FROM zodiac_signs ORDER BY sort_order";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only writes to zodiac_signs trigger a reload. The false argument means the query runs
    // outside a transaction.
    return this.database.getInvalidationTracker().createLiveData(new String[] { "zodiac_signs" }, false, new Callable<List<ZodiacSign>>() {
      @Override
      public List<ZodiacSign> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are looked up by name because SELECT * fixes no order. A missing column makes
          // the lookup throw IllegalArgumentException.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTranslatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "translated_name");
          final int _cursorIndexOfDateRange = CursorUtil.getColumnIndexOrThrow(_cursor, "date_range");
          // An empty table yields an empty list.
          final List<ZodiacSign> _result = new ArrayList<ZodiacSign>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new ZodiacSign(_cursor.getString(_cursorIndexOfName),
                _cursor.getString(_cursorIndexOfTranslatedName), _cursor.getString(_cursorIndexOfDateRange)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Every rerun of the query shares this statement, which is released only when this
        // callable is garbage-collected.
        _statement.release();
      }
    });
  }
}
