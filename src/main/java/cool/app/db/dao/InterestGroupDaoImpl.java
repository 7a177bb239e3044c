/*
 * Manages interest groups and the rows tied to them: the groups themselves, per-user group lists,
 * a search cache, group participants, and group-answer pairs, each with its own insert-or-replace
 * adapter. Deletes and updates bind their keys and run the SQL. Some go through pre-built shared
 * statements inside a transaction, deleteByIds builds an IN clause sized to its list, and others
 * pass raw SQL to DaoStatements helpers. getMessageLive exposes a single group as LiveData that
 * reloads whenever interest_group changes.
 */
package cool.app.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cool.f3.db.TypeConverters;
import cool.app.db.entities.GroupAnswerPair;
import cool.app.db.entities.InterestGroup2;
import cool.app.db.entities.InterestGroupParticipantIn;
import cool.app.db.entities.InterestGroupSearchCache;
import cool.app.db.entities.UserInterestGroup;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class InterestGroupDaoImpl implements MessageDao {
  private final RoomDatabase database;

  /**
   * Writes whole interest_group rows, replacing one that clashes on a key.
   */
  private final EntityInsertionAdapter<InterestGroup2> insertionAdapter;

  /**
   * Writes which groups a user belongs to, together with each group's position.
   */
  private final EntityInsertionAdapter<UserInterestGroup> userGroupInsertionAdapter;

  /**
   * Writes search results as id, query text and position.
   */
  private final EntityInsertionAdapter<InterestGroupSearchCache> searchCacheInsertionAdapter;

  /**
   * Writes group participants, with the participant type stored through the converter.
   */
  private final EntityInsertionAdapter<InterestGroupParticipantIn> participantInsertionAdapter;

  /**
   * Writes group-answer links.
   */
  private final EntityInsertionAdapter<GroupAnswerPair> answerInsertionAdapter;

  /**
   * The shared delete and update statements below are each acquired, bound, run and released by
   * the method that uses them.
   */
  private final SharedSQLiteStatement deleteParticipantsByGroupStatement;

  private final SharedSQLiteStatement deleteParticipantStatement;

  private final SharedSQLiteStatement deleteParticipantsByUserStatement;

  private final SharedSQLiteStatement deleteUserGroupsByUserStatement;

  private final SharedSQLiteStatement deleteUserGroupStatement;

  private final SharedSQLiteStatement deleteAnswersByGroupStatement;

  private final SharedSQLiteStatement updateMembershipStatement;

  /**
   * Converts participant types to integers for storage.
   */
  private final TypeConverters converters = new TypeConverters();

  public InterestGroupDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<InterestGroup2>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `interest_group` (`id`,`name`,`is_member`,`member_count`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, InterestGroup2 entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        final int _tmp;
        // The membership boolean is stored as 1 or 0, the same encoding updateIsMember uses.
        _tmp = entity.isMember() ? 1 : 0;
        statement.bindLong(3, _tmp);
        // member_count is bound as a long and read back as a long in getMessageLive.
        statement.bindLong(4, entity.getMemberCount());
      }
    };
    this.userGroupInsertionAdapter = new EntityInsertionAdapter<UserInterestGroup>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_interest_group` (`user_id`,`interest_group_id`,`position`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserInterestGroup entity) {
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserId());
        }
        if (entity.getInterestGroupId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getInterestGroupId());
        }
        statement.bindLong(3, entity.getPosition());
      }
    };
    this.searchCacheInsertionAdapter = new EntityInsertionAdapter<InterestGroupSearchCache>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `interest_group_search_cache` (`id`,`query`,`position`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, InterestGroupSearchCache entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getQuery() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getQuery());
        }
        statement.bindLong(3, entity.getPosition());
      }
    };
    this.participantInsertionAdapter = new EntityInsertionAdapter<InterestGroupParticipantIn>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `interest_group_participant` (`group_id`,`user_id`,`type`,`sort_order`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, InterestGroupParticipantIn entity) {
        if (entity.getGroupId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getGroupId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUserId());
        }
        // The participant type is stored as the integer groupParticipantTypeToInt returns for it.
        statement.bindLong(3, converters.groupParticipantTypeToInt(entity.getType()));
        statement.bindLong(4, entity.getOrder());
      }
    };
    this.answerInsertionAdapter = new EntityInsertionAdapter<GroupAnswerPair>(database) {
      @Override
      public String createQuery() {
        // Only two columns are written, so replacing a pair that clashes on a key keeps a single
        // row for it.
        return "INSERT OR REPLACE INTO `interest_group_answer` (`group_id`,`answer_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, GroupAnswerPair entity) {
        if (entity.getGroupId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getGroupId());
        }
        if (entity.getAnswerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAnswerId());
        }
      }
    };
    this.deleteParticipantsByGroupStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM interest_group_participant WHERE group_id = ?";
      }
    };
    this.deleteParticipantStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM interest_group_participant WHERE group_id = ? AND user_id = ?";
      }
    };
    this.deleteParticipantsByUserStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM interest_group_participant WHERE user_id = ?";
      }
    };
    this.deleteUserGroupsByUserStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM user_interest_group WHERE user_id = ?";
      }
    };
    this.deleteUserGroupStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM user_interest_group WHERE user_id = ? AND interest_group_id = ?";
      }
    };
    this.deleteAnswersByGroupStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM interest_group_answer WHERE group_id = ?";
      }
    };
    this.updateMembershipStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "UPDATE interest_group SET  is_member= ? WHERE id = ?";
      }
    };
  }

  /**
   * Inserts or replaces the whole list of groups in one transaction, so a failure on any element
   * writes none of them.
   */
  @Override
  public void insertOrReplace(List<InterestGroup2> groups) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(groups);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertAll(List<UserInterestGroup> interestGroups) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Writes all user-group rows atomically, with the same rollback rule as insertOrReplace.
      userGroupInsertionAdapter.insert(interestGroups);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Deletes user_interest_group rows whose user_id is in the list. For three ids the SQL becomes
   * IN (?,?,?), with arguments bound at indexes 1 to 3. An empty list gives IN (), which SQLite
   * accepts and which matches no rows.
   */
  @Override
  public void deleteByIds(List<String> chatIds) {
    database.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM user_interest_group WHERE user_id IN (");
    final int _inputSize = chatIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on every call because the number of placeholders depends on the list size, so
    // a shared statement cannot be reused here.
    final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : chatIds) {
      // A null element is bound as NULL, and a NULL never matches IN, so it deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteById(String userId) {
    database.assertNotSuspendingTransaction();
    // Removes every group link for one user.
    SupportSQLiteStatement statement = deleteUserGroupsByUserStatement.acquire();
    if (userId == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, userId);
    }
    database.beginTransaction();
    try {
      statement.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteUserGroupsByUserStatement.release(statement);
    }
  }

  @Override
  public void deleteByChatId(String userId) {
    database.assertNotSuspendingTransaction();
    // The argument is bound as group_id, so this clears every answer link of that group from
    // interest_group_answer.
    SupportSQLiteStatement statement = deleteAnswersByGroupStatement.acquire();
    if (userId == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, userId);
    }
    database.beginTransaction();
    try {
      statement.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAnswersByGroupStatement.release(statement);
    }
  }

  @Override
  public void markRead(String userId) {
    database.assertNotSuspendingTransaction();
    // Deletes the user's participant rows in every group, not in just one.
    SupportSQLiteStatement statement = deleteParticipantsByUserStatement.acquire();
    if (userId == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, userId);
    }
    database.beginTransaction();
    try {
      statement.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteParticipantsByUserStatement.release(statement);
    }
  }

  @Override
  public LiveData<InterestGroup2> getMessageLive(String conversationId) {
    // With SELECT *, columns are looked up by name below instead of by position. LIMIT 1 makes at
    // most one group come back.
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM interest_group\n"
            + "        WHERE id = ?\n"
            + "        LIMIT 1\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    return database.getInvalidationTracker().createLiveData(new String[]{"interest_group"}, false, new Callable<InterestGroup2>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public InterestGroup2 call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws if a column name is absent from the table, so a renamed
          // column fails loudly.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIsMember = CursorUtil.getColumnIndexOrThrow(_cursor, "is_member");
          final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_count");
          final InterestGroup2 _result;
          // When no group has this id, the LiveData emits null instead of an object.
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
            final boolean _tmpIsMember;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMember);
            // Any nonzero is_member reads as true.
            _tmpIsMember = _tmp != 0;
            final long _tmpMemberCount;
            _tmpMemberCount = _cursor.getLong(_cursorIndexOfMemberCount);
            _result = new InterestGroup2(_tmpId, _tmpName, _tmpIsMember, _tmpMemberCount);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Writes group-answer pairs through the insert-or-replace adapter, so new pairs are added and
   * clashing ones are overwritten.
   */
  @Override
  public void updateAll(List<GroupAnswerPair> messages) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      answerInsertionAdapter.insert(messages);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void updateIsMember(String id, boolean isMember) {
    // isMember is turned into 1 or 0 to match the encoding the insertion adapter writes.
    DaoStatements.execute(database, "UPDATE interest_group SET is_member = ? WHERE id = ?", isMember ? 1 : 0, id);
  }

  @Override
  public void deleteUserInterestGroup(String userId, String groupId) {
    // Removes one user-group link, matched on both keys.
    DaoStatements.execute(database, "DELETE FROM user_interest_group WHERE user_id = ? AND interest_group_id = ?", userId, groupId);
  }

  @Override
  public void insertParticipant(InterestGroupParticipantIn participant) {
    // The single participant is wrapped in a one-element list so it can go through the list-based
    // insert helper.
    DaoStatements.insertInTransaction(database, participantInsertionAdapter, Collections.singletonList(participant));
  }

  @Override
  public void deleteParticipant(String groupId, String userId) {
    // Removes one participant from one group. The user's rows in other groups stay.
    DaoStatements.execute(database, "DELETE FROM interest_group_participant WHERE group_id = ? AND user_id = ?", groupId, userId);
  }

  /**
   * Returns an empty list, so no converters are declared here.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
