/*
 * Keeps three kinds of question data in a Room database: cached questions with their media, the
 * list of question ids that form the personal inbox, and questions waiting to be sent with media.
 * Writes go through insertion adapters (INSERT OR REPLACE) or reusable prepared statements, and
 * each write runs in a transaction that rolls back if it throws. Reads use pooled RoomSQLiteQuery
 * objects and map cursor columns by hand. One TypeConverters instance turns enums and protobuf
 * messages into SQL ints and blobs and back again. personal_question is joined to questions to
 * pick out inbox rows, and pending_question is joined to upload to attach upload progress. Every
 * blocking method checks that it is off the main thread; only getPendingQuestionsLive returns
 * LiveData, which runs its query again when either of its tables changes.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import app.upload.Upload;
import app.upload.UploadType;

import cool.f3.db.TypeConverters;
import cool.app.db.entities.CachedQuestion;
import cool.app.db.entities.FollowState;
import cool.app.db.entities.PendingMediaQuestion;
import cool.app.db.entities.PersonalQuestion;
import cool.app.db.pojo.AnswerUpload;
import cool.app.db.pojo.BasicProfile2;
import cool.app.db.pojo.FeedSource;
import cool.app.db.pojo.Gender;
import cool.app.db.pojo.Question2;
import cool.app.db.pojo.UploadStatus;
import cool.f3.profile.ProfileProto.ProfileThemeProto;
import cool.question.QuestionProto.QuestionPhoto;
import cool.question.QuestionProto.QuestionTopic;
import cool.question.QuestionProto.QuestionVideo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import cool.question.QuestionProto;
import cool.f3.profile.ProfileProto;

/**
 * Each instance owns the insertion adapters and shared statements below. A SharedSQLiteStatement
 * compiles its SQL once and hands the same statement out again after release, so the
 * acquire/release pairs in each method must stay balanced.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionDaoImpl implements PendingQuestionDao {
  // Used for the main-thread check, transactions, cursor queries and the invalidation tracker
  // behind getPendingQuestionsLive.
  private final RoomDatabase database;

  // Writes all twelve questions columns. A row that conflicts on a key is replaced rather than
  // rejected, so inserting the same question again refreshes it.
  private final EntityInsertionAdapter<CachedQuestion> questionInsertionAdapter;

  // Writes all fifteen pending_question columns. It serves update(), which therefore inserts or
  // replaces a whole row rather than changing single columns.
  private final EntityInsertionAdapter<PendingMediaQuestion> pendingQuestionInsertionAdapter;

  // Writes only question_id. Rows here mark which cached questions belong to the inbox, for
  // countById, getQuestions and clear.
  private final EntityInsertionAdapter<PersonalQuestion> personalQuestionInsertionAdapter;

  // Sets status on the single pending_question row with a given id; see updateStatus for how the
  // value is bound.
  private final SharedSQLiteStatement updatePendingStatusStatement;

  // Deletes one cached question by id; the matching personal_question row, if any, is left in
  // place.
  private final SharedSQLiteStatement deleteQuestionStatement;

  private final SharedSQLiteStatement deleteAllQuestionsStatement;

  // Deletes every cached question whose user_id equals the bound value.
  private final SharedSQLiteStatement deleteQuestionsByUserStatement;

  // Empties personal_question. clear() runs it only after deletePersonalCachedQuestionsStatement,
  // because that statement's subquery reads this table.
  private final SharedSQLiteStatement deletePersonalQuestionsStatement;

  // Removes only the cached questions that the inbox list points to.
  private final SharedSQLiteStatement deletePersonalCachedQuestionsStatement;

  // Shared by all adapters and readers. A value written with one converter method is read back
  // with its partner, for example pojoKindToInt with intToPojoKind, so both sides must change
  // together.
  private final TypeConverters converters = new TypeConverters();

  // Only builds the adapters and statements; no SQL is compiled or run until a DAO method first
  // uses them.
  public QuestionDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.questionInsertionAdapter = new EntityInsertionAdapter<CachedQuestion>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the bind indexes: id is 1 and is_answered is 12. Adding or moving
        // a column means renumbering every bind call below.
        return "INSERT OR REPLACE INTO `questions` (`id`,`text`,`create_time`,`expire_time`,`type`,`user_id`,`time_order`,`topic`,`photo`,`video`,`answer_count`,`is_answered`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedQuestion value) {
        // Nullable strings get an explicit bindNull, because binding a Java null as a string is
        // not accepted by SupportSQLiteStatement.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText());
        }
        // create_time and expire_time are stored as plain longs. countById and getQuestions filter
        // on expire_time with an inclusive lower bound.
        stmt.bindLong(3, value.getCreateTime());
        stmt.bindLong(4, value.getExpireTime());
        // The FeedSource type is stored as an int; getQuestions and findByQuestionId turn it back
        // with intToPojoKind.
        stmt.bindLong(5, QuestionDaoImpl.this.converters.pojoKindToInt(value.getType()));
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
        stmt.bindLong(7, value.getTimeOrder());
        final byte[] _tmp;
        // The topic protobuf is serialized to bytes, and a null result is stored as SQL NULL.
        // findByQuestionId passes the blob, or null, to parseQuestionTopic; photo and video below
        // follow the same pattern.
        _tmp = QuestionDaoImpl.this.converters.questionTopicToBytes(value.getTopic());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindBlob(8, _tmp);
        }
        final byte[] _tmp_1;
        _tmp_1 = QuestionDaoImpl.this.converters.questionPhotoToBytes(value.getPhoto());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindBlob(9, _tmp_1);
        }
        final byte[] _tmp_2;
        _tmp_2 = QuestionDaoImpl.this.converters.questionVideoToBytes(value.getVideo());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindBlob(10, _tmp_2);
        }
        stmt.bindLong(11, value.getAnswerCount());
        final int _tmp_3;
        // Booleans are stored as 1 or 0. The readers in this class treat any nonzero value as
        // true.
        _tmp_3 = value.getAnswered() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
      }
    };
    this.pendingQuestionInsertionAdapter = new EntityInsertionAdapter<PendingMediaQuestion>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL. For example, an object whose getId() returns 0
        // is not written with the literal key 0, so the table's own key handling applies; any
        // other id is written as given and replaces a row that conflicts with it.
        return "INSERT OR REPLACE INTO `pending_question` (`source`,`id`,`upload_id`,`recipients`,`is_anonymous`,`topic_id`,`thumbnail_uri`,`transcription`,`is_nearby`,`status`,`is_exclusion_list`,`ask_around`,`ask_followers`,`is_daily_submission`,`tags`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PendingMediaQuestion value) {
        if (value.getSource() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSource());
        }
        // id goes to the id column and uploadId to upload_id. findById and
        // getPendingQuestionsLive look rows up by upload_id.
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getUploadId());
        // A direct question's askee (userId) is its one recipient: the row has no column of its own for it.
        final String recipients = value.getRecipients() != null ? value.getRecipients() : value.getUserId();
        if (recipients == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, recipients);
        }
        final int _tmp;
        _tmp = value.isAnonymous() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getTopicId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTopicId());
        }
        if (value.getThumbUri() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getThumbUri());
        }
        if (value.getTranscription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTranscription());
        }
        final int _tmp_1;
        _tmp_1 = value.isNearby() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        // The submission status is stored with deliveryStatusToInt, the same conversion
        // updateStatus uses, so both paths write comparable values.
        stmt.bindLong(10, QuestionDaoImpl.this.converters.deliveryStatusToInt(value.getStatus()));
        final int _tmp_2;
        _tmp_2 = value.isIdsListExclusive() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getAskAround() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getAskFollowers() ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isDailySubmission() ? 1 : 0;
        stmt.bindLong(14, _tmp_5);
        if (value.getTags() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTags());
        }
      }
    };
    this.personalQuestionInsertionAdapter = new EntityInsertionAdapter<PersonalQuestion>(__db) {
      @Override
      public String createQuery() {
        // One column only: a row exists for each question id in the inbox, and inserting the same
        // id again replaces it rather than adding a duplicate.
        return "INSERT OR REPLACE INTO `personal_question` (`question_id`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PersonalQuestion value) {
        if (value.getQuestionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getQuestionId());
        }
      }
    };
    this.updatePendingStatusStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on pending_question.id, not upload_id, so callers must pass the pending row's
        // own id.
        final String _query = "\n"
            + "        UPDATE pending_question\n"
            + "        SET status = ?\n"
            + "        WHERE id = ?";
        return _query;
      }
    };
    this.deleteQuestionStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With a NULL argument, `id = ?` is never true in SQL, so nothing is deleted.
        final String _query = "DELETE FROM questions WHERE id = ?";
        return _query;
      }
    };
    this.deleteAllQuestionsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM questions";
        return _query;
      }
    };
    this.deleteQuestionsByUserStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // As with deleteById, a NULL argument matches no rows, so questions whose user_id is NULL
        // are never removed by it.
        final String _query = "DELETE FROM questions WHERE user_id = ?";
        return _query;
      }
    };
    this.deletePersonalQuestionsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the inbox list itself; the questions it pointed to are removed separately by the
        // statement below, in clear().
        final String _query = "DELETE FROM personal_question";
        return _query;
      }
    };
    this.deletePersonalCachedQuestionsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the inbox's own questions: the questions table also holds nearby questions and
        // single loaded ones.
        final String _query = "DELETE FROM questions WHERE id IN (SELECT question_id FROM personal_question)";
        return _query;
      }
    };
  }

  /**
   * Returns a list of Converter classes which must be registered for this DAO
   *
   * @return the converter classes, none for this DAO
   */
  public static List<Class<?>> getRequiredConverters() {
    // TypeConverters is instantiated directly in this class, so nothing needs registering.
    return Collections.emptyList();
  }

  // All questions are inserted in one transaction, so either all of them are stored or, if one
  // insert throws, none are. An empty list commits an empty transaction.
  @Override
  public void insertAll(List<CachedQuestion> questions) {
    // Room throws here when called on the main thread unless the database was built to allow
    // main-thread queries; every blocking method in this class begins the same way.
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      // Each element goes through the OR REPLACE insert, so a question already in the table is
      // overwritten by the newer copy in the list.
      questionInsertionAdapter.insert(questions);
      database.setTransactionSuccessful();
    } finally {
      // Without setTransactionSuccessful having run, endTransaction rolls back, so an exception in
      // the insert leaves the table as it was.
      database.endTransaction();
    }
  }

  @Override
  public int countById(long requestTime) {
    final String _sql = "SELECT COUNT(*)\n"
        + "        FROM questions q\n"
        + "        JOIN personal_question ON question_id = q.id\n"
        + "        WHERE q.expire_time >= ?";
    // The pooled query object is sized for one argument and goes back to the pool in the finally
    // block, whether or not the read succeeds.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, requestTime);
    database.assertNotMainThread();
    final int _result;
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // COUNT(*) always yields one row; the 0 fallback only covers a cursor that unexpectedly has
      // none.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
    return _result;
  }

  @Override
  public List<cool.f3.db.entities.Question> getQuestions(long requestTime) {
    final String _sql = "SELECT q.id, q.text, q.create_time, q.type, p.id AS user_id, p.username, p.avatar_url"
        + " FROM questions q JOIN personal_question ON question_id = q.id"
        + " LEFT JOIN basic_profiles p ON p.id = q.user_id"
        + " WHERE q.expire_time >= ? ORDER BY q.time_order DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Same inclusive expire_time test as countById, so the list length here matches that count at
    // the same requestTime.
    _statement.bindLong(1, requestTime);
    database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // getCount() sizes the list up front; it reports the full result size, so the list does not
      // need to grow.
      final List<cool.f3.db.entities.Question> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // An anonymous question has no asker row, so the joined columns are NULL.
        final cool.f3.db.entities.Question.User _user = _cursor.isNull(4) ? null
            : new cool.f3.db.entities.Question.User(_cursor.getString(4), _cursor.getString(5), _cursor.isNull(6) ? null : _cursor.getString(6));
        // Columns are read by position, 0 to 6, in the order of the SELECT list. Reordering or
        // adding selected columns shifts these indexes.
        _result.add(new cool.f3.db.entities.Question(_cursor.getString(0), _cursor.getString(1), _cursor.getLong(2),
            converters.intToPojoKind(_cursor.getInt(3)), _user));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteById(String id) {
    database.assertNotMainThread();
    // The shared statement is taken before the transaction and released in finally, after
    // endTransaction, so it is free for the next caller even if the delete throws.
    final SupportSQLiteStatement _stmt = deleteQuestionStatement.acquire();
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
      deleteQuestionStatement.release(_stmt);
    }
  }

  @Override
  public void deleteByUserId(String userId) {
    database.assertNotMainThread();
    final SupportSQLiteStatement _stmt = deleteQuestionsByUserStatement.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteQuestionsByUserStatement.release(_stmt);
    }
  }

  @Override
  public void clear() {
    database.assertNotMainThread();
    final SupportSQLiteStatement _stmtCached = deletePersonalCachedQuestionsStatement.acquire();
    final SupportSQLiteStatement _stmt = deletePersonalQuestionsStatement.acquire();
    database.beginTransaction();
    try {
      // This must run first. Its subquery reads personal_question; if that table were emptied
      // first, the IN list would be empty and the inbox's cached questions would remain.
      _stmtCached.executeUpdateDelete();
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Both statements are released even when the transaction fails, so neither stays checked
      // out.
      deletePersonalCachedQuestionsStatement.release(_stmtCached);
      deletePersonalQuestionsStatement.release(_stmt);
    }
  }

  @Override
  public void insert(CachedQuestion data) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      questionInsertionAdapter.insert(data);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(PendingMediaQuestion pendingQuestion) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      pendingQuestionInsertionAdapter.insert(pendingQuestion);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertOrReplace(List<PersonalQuestion> question) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      personalQuestionInsertionAdapter.insert(question);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void updateStatus(long requestTime, PendingMediaQuestion.SubmissionStatus status) {
    database.assertNotMainThread();
    final SupportSQLiteStatement _stmt = updatePendingStatusStatement.acquire();
    int _argIndex = 1;
    // Index 1 is the SET value and index 2 the WHERE value, in the order the placeholders appear
    // in the SQL.
    _stmt.bindLong(_argIndex, converters.deliveryStatusToInt(status));
    _argIndex = 2;
    _stmt.bindLong(_argIndex, requestTime);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updatePendingStatusStatement.release(_stmt);
    }
  }

  @Override
  public AnswerUpload findById(long requestTime) {
    final String _sql = "\n"
        + "        SELECT id, source, recipients, is_anonymous, topic_id, thumbnail_uri, transcription, is_nearby, is_exclusion_list, ask_around, ask_followers, is_daily_submission, tags, u.* \n"
        + "        FROM pending_question\n"
        + "        JOIN upload u ON u._id = upload_id \n"
        + "        WHERE upload_id == ?\n"
        + "        LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, requestTime);
    database.assertNotMainThread();
    // DBUtil.query runs the query directly on the calling thread; the cursor and the pooled
    // statement are both released in the finally block.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Columns are looked up by name, and getColumnIndexOrThrow throws if one is absent. "id" is
      // the pending_question id, while "_id" below is the upload row's id taken from u.*.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfRecipients = CursorUtil.getColumnIndexOrThrow(_cursor, "recipients");
      final int _cursorIndexOfIsAnonymous = CursorUtil.getColumnIndexOrThrow(_cursor, "is_anonymous");
      final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_id");
      final int _cursorIndexOfThumbnailUri = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_uri");
      final int _cursorIndexOfTranscription = CursorUtil.getColumnIndexOrThrow(_cursor, "transcription");
      final int _cursorIndexOfIsNearby = CursorUtil.getColumnIndexOrThrow(_cursor, "is_nearby");
      final int _cursorIndexOfIsExclusionList = CursorUtil.getColumnIndexOrThrow(_cursor, "is_exclusion_list");
      final int _cursorIndexOfAskAround = CursorUtil.getColumnIndexOrThrow(_cursor, "ask_around");
      final int _cursorIndexOfAskFollowers = CursorUtil.getColumnIndexOrThrow(_cursor, "ask_followers");
      final int _cursorIndexOfIsDailySubmission = CursorUtil.getColumnIndexOrThrow(_cursor, "is_daily_submission");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfBytesUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes_uploaded");
      final int _cursorIndexOfBytesTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes_total");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfUploadType = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_type");
      final int _cursorIndexOfAdditionalArguments = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_arguments");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final AnswerUpload _result;
      // No matching row gives null rather than an exception, so callers must handle a missing
      // upload.
      if (_cursor.moveToFirst()) {
        final long _tmpQuestionId;
        _tmpQuestionId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final String _tmpRecipients;
        if (_cursor.isNull(_cursorIndexOfRecipients)) {
          _tmpRecipients = null;
        } else {
          _tmpRecipients = _cursor.getString(_cursorIndexOfRecipients);
        }
        final boolean _tmpIsAnonymous;
        // Flag columns are read as ints and any nonzero value counts as true, matching the 1/0
        // written by the insertion adapter.
        _tmpIsAnonymous = _cursor.getInt(_cursorIndexOfIsAnonymous) != 0;
        final String _tmpTopicId;
        if (_cursor.isNull(_cursorIndexOfTopicId)) {
          _tmpTopicId = null;
        } else {
          _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
        }
        final String _tmpThumbUri;
        if (_cursor.isNull(_cursorIndexOfThumbnailUri)) {
          _tmpThumbUri = null;
        } else {
          _tmpThumbUri = _cursor.getString(_cursorIndexOfThumbnailUri);
        }
        final String _tmpTranscription;
        if (_cursor.isNull(_cursorIndexOfTranscription)) {
          _tmpTranscription = null;
        } else {
          _tmpTranscription = _cursor.getString(_cursorIndexOfTranscription);
        }
        final boolean _tmpIsNearby;
        _tmpIsNearby = _cursor.getInt(_cursorIndexOfIsNearby) != 0;
        final boolean _tmpIsExclusionList;
        _tmpIsExclusionList = _cursor.getInt(_cursorIndexOfIsExclusionList) != 0;
        final boolean _tmpAskAround;
        _tmpAskAround = _cursor.getInt(_cursorIndexOfAskAround) != 0;
        final boolean _tmpAskFollowers;
        _tmpAskFollowers = _cursor.getInt(_cursorIndexOfAskFollowers) != 0;
        final boolean _tmpIsDailySubmission;
        _tmpIsDailySubmission = _cursor.getInt(_cursorIndexOfIsDailySubmission) != 0;
        final String _tmpTags;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null;
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags);
        }
        final long _tmpUploadId;
        _tmpUploadId = _cursor.getLong(_cursorIndexOfId_1);
        final String _tmpUploadUri;
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _tmpUploadUri = null;
        } else {
          _tmpUploadUri = _cursor.getString(_cursorIndexOfUri);
        }
        final long _tmpBytesUploaded;
        _tmpBytesUploaded = _cursor.getLong(_cursorIndexOfBytesUploaded);
        final long _tmpBytesTotal;
        _tmpBytesTotal = _cursor.getLong(_cursorIndexOfBytesTotal);
        final UploadStatus _tmpState;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfState);
        // The stored upload state int goes back through integerToUploadState;
        // getPendingQuestionsLive binds its filter values with the opposite conversion,
        // uploadStateToInt.
        _tmpState = converters.integerToUploadState(_tmp);
        final UploadType _tmpUploadType;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUploadType);
        _tmpUploadType = converters.intToMediaKind(_tmp_1);
        final String _tmpAdditionalArguments;
        if (_cursor.isNull(_cursorIndexOfAdditionalArguments)) {
          _tmpAdditionalArguments = null;
        } else {
          _tmpAdditionalArguments = _cursor.getString(_cursorIndexOfAdditionalArguments);
        }
        final String _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        }
        final Upload _tmpUpload;
        // The upload columns from u.* become an Upload, which is nested inside the AnswerUpload
        // built from the pending_question columns.
        _tmpUpload = new Upload(_tmpUploadId,_tmpUploadUri,_tmpBytesUploaded,_tmpBytesTotal,_tmpState,_tmpUploadType,_tmpAdditionalArguments,_tmpServerId);
        _result = new AnswerUpload(_tmpQuestionId,_tmpSource,_tmpRecipients,_tmpIsAnonymous,_tmpTopicId,_tmpThumbUri,_tmpTranscription,_tmpIsNearby,_tmpIsExclusionList,_tmpAskAround,_tmpAskFollowers,_tmpIsDailySubmission,_tmpTags,_tmpUpload);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<AnswerUpload>> getPendingQuestionsLive(UploadStatus pending,
      UploadStatus failed) {
    final String _sql = "\n"
        + "        SELECT id, source, recipients, is_anonymous, topic_id, thumbnail_uri, transcription, is_nearby, is_exclusion_list, ask_around, ask_followers, is_daily_submission, tags, u.* \n"
        + "        FROM pending_question\n"
        + "        JOIN upload u ON upload_id = u._id\n"
        + "        WHERE u.state = ? OR u.state = ?\n"
        + "        ORDER BY u._id DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both states are stored as ints by uploadStateToInt, matching how integerToUploadState reads
    // them back.
    _statement.bindLong(_argIndex, converters.uploadStateToInt(pending));
    _argIndex = 2;
    _statement.bindLong(_argIndex, converters.uploadStateToInt(failed));
    // The LiveData runs the Callable again whenever pending_question or upload is invalidated, so
    // changes to upload progress alone also refresh the list. The false argument means the query
    // is not wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[] {"pending_question","upload"}, false, new Callable<List<AnswerUpload>>() {
      @Override
      public List<AnswerUpload> call() throws Exception {
        // This reuses the same bound statement on every run, so the statement must stay alive
        // between runs; only the cursor is closed afterwards.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfRecipients = CursorUtil.getColumnIndexOrThrow(_cursor, "recipients");
          final int _cursorIndexOfIsAnonymous = CursorUtil.getColumnIndexOrThrow(_cursor, "is_anonymous");
          final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_id");
          final int _cursorIndexOfThumbnailUri = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_uri");
          final int _cursorIndexOfTranscription = CursorUtil.getColumnIndexOrThrow(_cursor, "transcription");
          final int _cursorIndexOfIsNearby = CursorUtil.getColumnIndexOrThrow(_cursor, "is_nearby");
          final int _cursorIndexOfIsExclusionList = CursorUtil.getColumnIndexOrThrow(_cursor, "is_exclusion_list");
          final int _cursorIndexOfAskAround = CursorUtil.getColumnIndexOrThrow(_cursor, "ask_around");
          final int _cursorIndexOfAskFollowers = CursorUtil.getColumnIndexOrThrow(_cursor, "ask_followers");
          final int _cursorIndexOfIsDailySubmission = CursorUtil.getColumnIndexOrThrow(_cursor, "is_daily_submission");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfBytesUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes_uploaded");
          final int _cursorIndexOfBytesTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes_total");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfUploadType = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_type");
          final int _cursorIndexOfAdditionalArguments = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_arguments");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          // An empty result gives an empty list, not null, so observers always receive a list.
          final List<AnswerUpload> _result = new ArrayList<AnswerUpload>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AnswerUpload _item;
            final long _tmpQuestionId;
            _tmpQuestionId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            final String _tmpRecipients;
            if (_cursor.isNull(_cursorIndexOfRecipients)) {
              _tmpRecipients = null;
            } else {
              _tmpRecipients = _cursor.getString(_cursorIndexOfRecipients);
            }
            final boolean _tmpIsAnonymous;
            _tmpIsAnonymous = _cursor.getInt(_cursorIndexOfIsAnonymous) != 0;
            final String _tmpTopicId;
            if (_cursor.isNull(_cursorIndexOfTopicId)) {
              _tmpTopicId = null;
            } else {
              _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
            }
            final String _tmpThumbUri;
            if (_cursor.isNull(_cursorIndexOfThumbnailUri)) {
              _tmpThumbUri = null;
            } else {
              _tmpThumbUri = _cursor.getString(_cursorIndexOfThumbnailUri);
            }
            final String _tmpTranscription;
            if (_cursor.isNull(_cursorIndexOfTranscription)) {
              _tmpTranscription = null;
            } else {
              _tmpTranscription = _cursor.getString(_cursorIndexOfTranscription);
            }
            final boolean _tmpIsNearby;
            _tmpIsNearby = _cursor.getInt(_cursorIndexOfIsNearby) != 0;
            final boolean _tmpIsExclusionList;
            _tmpIsExclusionList = _cursor.getInt(_cursorIndexOfIsExclusionList) != 0;
            final boolean _tmpAskAround;
            _tmpAskAround = _cursor.getInt(_cursorIndexOfAskAround) != 0;
            final boolean _tmpAskFollowers;
            _tmpAskFollowers = _cursor.getInt(_cursorIndexOfAskFollowers) != 0;
            final boolean _tmpIsDailySubmission;
            _tmpIsDailySubmission = _cursor.getInt(_cursorIndexOfIsDailySubmission) != 0;
            final String _tmpTags;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null;
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags);
            }
            final long _tmpUploadId;
            _tmpUploadId = _cursor.getLong(_cursorIndexOfId_1);
            final String _tmpUploadUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
              _tmpUploadUri = null;
            } else {
              _tmpUploadUri = _cursor.getString(_cursorIndexOfUri);
            }
            final long _tmpBytesUploaded;
            _tmpBytesUploaded = _cursor.getLong(_cursorIndexOfBytesUploaded);
            final long _tmpBytesTotal;
            _tmpBytesTotal = _cursor.getLong(_cursorIndexOfBytesTotal);
            final UploadStatus _tmpState;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfState);
            _tmpState = converters.integerToUploadState(_tmp);
            final UploadType _tmpUploadType;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfUploadType);
            _tmpUploadType = converters.intToMediaKind(_tmp_1);
            final String _tmpAdditionalArguments;
            if (_cursor.isNull(_cursorIndexOfAdditionalArguments)) {
              _tmpAdditionalArguments = null;
            } else {
              _tmpAdditionalArguments = _cursor.getString(_cursorIndexOfAdditionalArguments);
            }
            final String _tmpServerId;
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
            }
            final Upload _tmpUpload;
            _tmpUpload = new Upload(_tmpUploadId,_tmpUploadUri,_tmpBytesUploaded,_tmpBytesTotal,_tmpState,_tmpUploadType,_tmpAdditionalArguments,_tmpServerId);
            _item = new AnswerUpload(_tmpQuestionId,_tmpSource,_tmpRecipients,_tmpIsAnonymous,_tmpTopicId,_tmpThumbUri,_tmpTranscription,_tmpIsNearby,_tmpIsExclusionList,_tmpAskAround,_tmpAskFollowers,_tmpIsDailySubmission,_tmpTags,_tmpUpload);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing only the cursor here keeps the pooled statement usable for the next
          // invalidation.
          _cursor.close();
        }
      }

      // The pooled statement goes back to the pool only when this Callable is garbage-collected,
      // which is after the LiveData can no longer run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Question2 findByQuestionId(String questionId) {
    final String _sql = "SELECT\n"
        + "        q.*,\n"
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
        + "        FROM questions q\n"
        + "        LEFT JOIN basic_profiles bp ON q.user_id = bp.id\n"
        + "        WHERE q.id = ?\n"
        + "        ORDER BY q.time_order DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (questionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, questionId);
    }
    database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // q.* supplies the question columns under their own names; the profile columns follow.
      // "state" is the profile's state column here, read as a string, not an upload state.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_time");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfTimeOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "time_order");
      final int _cursorIndexOfTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "topic");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
      final int _cursorIndexOfAnswerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_count");
      final int _cursorIndexOfIsAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "is_answered");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
      final int _cursorIndexOfAllowAnonymousQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_anonymous_questions");
      final int _cursorIndexOfFollowship = CursorUtil.getColumnIndexOrThrow(_cursor, "followship");
      final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_verified");
      final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "is_featured");
      final int _cursorIndexOfIsBffMatched = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bff_matched");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
      final Question2 _result;
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final long _tmpExpireTime;
        _tmpExpireTime = _cursor.getLong(_cursorIndexOfExpireTime);
        final FeedSource _tmpType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfType);
        // The int in type goes back through intToPojoKind, the partner of pojoKindToInt in the
        // questions adapter.
        _tmpType = converters.intToPojoKind(_tmp);
        final long _tmpTimeOrder;
        _tmpTimeOrder = _cursor.getLong(_cursorIndexOfTimeOrder);
        final QuestionProto.QuestionTopic _tmpTopic;
        final byte[] _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTopic)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getBlob(_cursorIndexOfTopic);
        }
        // A NULL blob is passed on as null, so parseQuestionTopic, parseQuestionPhoto and
        // parseQuestionVideo must each accept null input.
        _tmpTopic = converters.parseQuestionTopic(_tmp_1);
        final QuestionProto.QuestionPhoto _tmpPhoto;
        final byte[] _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getBlob(_cursorIndexOfPhoto);
        }
        _tmpPhoto = converters.parseQuestionPhoto(_tmp_2);
        final QuestionProto.QuestionVideo _tmpVideo;
        final byte[] _tmp_3;
        if (_cursor.isNull(_cursorIndexOfVideo)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getBlob(_cursorIndexOfVideo);
        }
        _tmpVideo = converters.parseQuestionVideo(_tmp_3);
        final int _tmpAnswerCount;
        _tmpAnswerCount = _cursor.getInt(_cursorIndexOfAnswerCount);
        final boolean _tmpIsAnswered;
        _tmpIsAnswered = _cursor.getInt(_cursorIndexOfIsAnswered) != 0;
        final BasicProfile2 _tmpProfile;
        // The profile is null only when every listed column is NULL, and user_id comes from the
        // question row itself. For example, a question with user_id "u1" and no matching profile
        // row still gets a BasicProfile2 holding "u1", with the other strings null.
        if (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfAvatarUrl) && _cursor.isNull(_cursorIndexOfAllowAnonymousQuestions) && _cursor.isNull(_cursorIndexOfFollowship) && _cursor.isNull(_cursorIndexOfIsPrivate) && _cursor.isNull(_cursorIndexOfIsVerified) && _cursor.isNull(_cursorIndexOfIsFeatured) && _cursor.isNull(_cursorIndexOfIsBffMatched) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfTheme)) {
          _tmpProfile = null;
        } else {
          final String _tmpUserId;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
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
          final String _tmpUsername;
          if (_cursor.isNull(_cursorIndexOfUsername)) {
            _tmpUsername = null;
          } else {
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
          }
          final Gender _tmpGender;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfGender);
          // Gender and followship are stored as ints and mapped back by intToGender and
          // intToFollowship.
          _tmpGender = converters.intToGender(_tmp_4);
          final String _tmpAvatarUrl;
          if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null;
          } else {
            _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
          }
          final boolean _tmpAllowAnonymousQuestions;
          _tmpAllowAnonymousQuestions = _cursor.getInt(_cursorIndexOfAllowAnonymousQuestions) != 0;
          final FollowState _tmpFollowship;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfFollowship);
          _tmpFollowship = converters.intToFollowship(_tmp_5);
          final boolean _tmpIsPrivate;
          _tmpIsPrivate = _cursor.getInt(_cursorIndexOfIsPrivate) != 0;
          final boolean _tmpIsVerified;
          _tmpIsVerified = _cursor.getInt(_cursorIndexOfIsVerified) != 0;
          final boolean _tmpIsFeatured;
          _tmpIsFeatured = _cursor.getInt(_cursorIndexOfIsFeatured) != 0;
          final boolean _tmpIsBffMatched;
          _tmpIsBffMatched = _cursor.getInt(_cursorIndexOfIsBffMatched) != 0;
          final String _tmpState;
          if (_cursor.isNull(_cursorIndexOfState)) {
            _tmpState = null;
          } else {
            _tmpState = _cursor.getString(_cursorIndexOfState);
          }
          final ProfileProto.ProfileThemeProto _tmpTheme;
          final byte[] _tmp_6;
          if (_cursor.isNull(_cursorIndexOfTheme)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getBlob(_cursorIndexOfTheme);
          }
          // As with the question blobs, a NULL theme blob reaches parseProfileTheme as null.
          _tmpTheme = converters.parseProfileTheme(_tmp_6);
          _tmpProfile = new BasicProfile2(_tmpUserId,_tmpName,_tmpFirstName,_tmpLastName,_tmpUsername,_tmpGender,_tmpAvatarUrl,_tmpAllowAnonymousQuestions,_tmpFollowship,_tmpIsPrivate,_tmpIsVerified,_tmpIsFeatured,_tmpIsBffMatched,_tmpState,_tmpTheme);
        }
        // The argument order differs from the column order: timeOrder comes before type. Keep this
        // order in line with Question2's constructor when changing either one.
        _result = new Question2(_tmpId,_tmpText,_tmpCreateTime,_tmpExpireTime,_tmpTimeOrder,_tmpType,_tmpProfile,_tmpTopic,_tmpPhoto,_tmpVideo,_tmpAnswerCount,_tmpIsAnswered);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
