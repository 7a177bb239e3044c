/*
 * Keeps links between a feed and its answers in the feed_item_answer table, and reads back the
 * newest linked answer as an AnswerEntity. Writes go through a Room insertion adapter or a cached
 * shared statement. Each write runs in its own transaction on the RoomDatabase passed to the
 * constructor. findFirst joins the link table with answers and upload, then rebuilds the answer
 * column by column. It passes blob and integer columns through one TypeConverters instance to turn
 * them into proto messages and enums. The methods share only the database, the converters and the
 * cached statements.
 */
package cool.app.db.dao;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import cool.answer.AnswerProto.AnswerPhoto;
import cool.answer.AnswerProto.AnswerVideo;
import cool.answer.AnswerProto.Mentions;
import cool.answer.AnswerProto.Topic;
import cool.f3.db.TypeConverters;
import cool.f3.interest.InterestProto.InterestGroups;
import cool.app.db.entities.AnswerEntity;
import cool.f3.api.rest.model.v1.AnswerType;
import cool.app.db.entities.FeedItemAnswer;
import cool.app.db.entities.MediaType2;
import cool.app.db.entities.QuestionState;
import cool.app.db.pojo.AnswerStatus;
import cool.app.db.pojo.Corner;
import cool.question.QuestionProto.BasicQuestion;

import java.util.Collections;
import java.util.List;
import cool.answer.AnswerProto;
import cool.question.QuestionProto;
import cool.f3.interest.InterestProto;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FeedItemAnswerDaoImpl implements QuestionDao {
    // Every read and write here runs on this database, and each write opens its own transaction on
    // it.
    private final RoomDatabase __db;

    // Builds and binds the INSERT OR REPLACE for both insert and insertAll, so both write the same
    // three columns.
    private final EntityInsertionAdapter<FeedItemAnswer> __insertionAdapterOfFeedItemAnswer;

    // Created once in the constructor and reused for every column findFirst decodes, so decoding
    // one row creates no new converter.
    private final TypeConverters converters;

    // Cached by Room and handed out by acquire; each caller must return it with release when done.
    private final SharedSQLiteStatement __preparedStmtOfDeleteByFeed;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // Only defines the adapter and statements. Room calls each createQuery when it needs a
    // compiled statement, not here.
    public FeedItemAnswerDaoImpl(RoomDatabase __db) {
        this.converters = new TypeConverters();
        this.__db = __db;
        this.__insertionAdapterOfFeedItemAnswer = new EntityInsertionAdapter<FeedItemAnswer>(__db) {
            @Override
            public String createQuery() {
                // nullif turns a zero id into NULL so SQLite assigns a new row id
                return "INSERT OR REPLACE INTO `feed_item_answer` (`id`,`feed_id`,`answer_id`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FeedItemAnswer value) {
                // Under OR REPLACE, an entity with id 7 overwrites the existing row 7, together
                // with its feed_id and answer_id.
                stmt.bindLong(1, value.getId());
                // A null feed id or answer id is bound as SQL NULL, because bindString does not
                // accept null.
                if (value.getFeedId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFeedId());
                }
                if (value.getAnswerId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAnswerId());
                }
            }
        };
        this.__preparedStmtOfDeleteByFeed = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes a feed's links but keeps any link whose answer has a non-null upload_id.
                // Those answers stay linked after the feed's other links are cleared.
                return "\n"
                        + "        DELETE FROM feed_item_answer\n"
                        + "        WHERE feed_id = ?\n"
                        + "            AND answer_id NOT IN\n"
                        + "                (SELECT id\n"
                        + "                FROM answers\n"
                        + "                WHERE upload_id IS NOT NULL)\n"
                        + "    ";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM feed_item_answer";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(final List<FeedItemAnswer> feedItems) {
        // Throws when called from inside a suspending Room transaction; this blocking call must
        // run outside one.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfFeedItemAnswer.insert(feedItems);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteById(final String feedId) {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction starts. Until release, no
        // other caller can get this cached statement.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByFeed.acquire();
        if (feedId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, feedId);
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Runs in finally after endTransaction, so the statement returns to the cache even
            // when the delete throws.
            this.__preparedStmtOfDeleteByFeed.release(_stmt);
        }
    }

    @Override
    public void insert(final FeedItemAnswer feedItem) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfFeedItemAnswer.insert(feedItem);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public AnswerEntity findFirst() {
        final String _sql = "\n"
                + "        SELECT\n"
                + "            a.*\n"
                + "        FROM feed_item_answer fa\n"
                + "        JOIN answers a ON fa.answer_id = a.id\n"
                + "        JOIN upload u ON a.upload_id = u._id\n"
                + "        ORDER BY a.create_time DESC\n"
                + "        LIMIT 1\n"
                + "    ";
        // Zero bind arguments, because the query takes no parameters.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before any row is read. If a column is
            // missing from answers, getColumnIndexOrThrow throws instead of reading the wrong
            // column.
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfQuestion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "question");
            final int _cursorIndexOfQuestionPosition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "question_position");
            final int _cursorIndexOfBackgroundColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "media_background_color");
            final int _cursorIndexOfQuestionTextColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "question_text_color");
            final int _cursorIndexOfMediaPosition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "media_position");
            final int _cursorIndexOfFormat = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "format");
            final int _cursorIndexOfPhoto = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
            final int _cursorIndexOfVideo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "video");
            final int _cursorIndexOfViewsCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "views_count");
            final int _cursorIndexOfLikesCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "likes_count");
            final int _cursorIndexOfIsLiked = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_liked");
            final int _cursorIndexOfIsHighlighted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_highlighted");
            final int _cursorIndexOfCreateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfExpireTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "expire_time");
            final int _cursorIndexOfTranscripts = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "transcripts");
            final int _cursorIndexOfQuestionId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "question_id");
            final int _cursorIndexOfUploadId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "upload_id");
            final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfHideQuestionTopic = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hide_question_topic");
            final int _cursorIndexOfTopic = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "topic");
            final int _cursorIndexOfReactionsCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "reactions_count");
            final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfMentions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mentions");
            final int _cursorIndexOfInterestGroups = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "interest_groups");
            final AnswerEntity _result;
            // moveToFirst is false on an empty result. That case falls to the else branch and the
            // method returns null.
            if (_cursor.moveToFirst()) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final QuestionProto.BasicQuestion _tmpQuestion;
                final byte[] _tmp;
                if (_cursor.isNull(_cursorIndexOfQuestion)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getBlob(_cursorIndexOfQuestion);
                }
                // The converter gets null when the question blob is NULL, and the raw bytes
                // otherwise.
                _tmpQuestion = this.converters.parseBasicQuestion(_tmp);
                final int _tmpQuestionPosition;
                // Read as a plain int with no null check, as are the other primitive fields below.
                _tmpQuestionPosition = _cursor.getInt(_cursorIndexOfQuestionPosition);
                final String _tmpMediaBackgroundColor;
                if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
                    _tmpMediaBackgroundColor = null;
                } else {
                    _tmpMediaBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
                }
                final String _tmpQuestionTextColor;
                if (_cursor.isNull(_cursorIndexOfQuestionTextColor)) {
                    _tmpQuestionTextColor = null;
                } else {
                    _tmpQuestionTextColor = _cursor.getString(_cursorIndexOfQuestionTextColor);
                }
                final Corner _tmpMediaPosition;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfMediaPosition);
                // The stored integer becomes a Corner enum through the shared converter, the same
                // way format becomes a MediaType2.
                _tmpMediaPosition = this.converters.intToCorner(_tmp_1);
                final MediaType2 _tmpFormat;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfFormat);
                _tmpFormat = this.converters.intToAnswerFormat(_tmp_2);
                final AnswerProto.AnswerPhoto _tmpPhoto;
                final byte[] _tmp_3;
                if (_cursor.isNull(_cursorIndexOfPhoto)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getBlob(_cursorIndexOfPhoto);
                }
                _tmpPhoto = this.converters.parseAnswerPhoto(_tmp_3);
                final AnswerProto.AnswerVideo _tmpVideo;
                final byte[] _tmp_4;
                if (_cursor.isNull(_cursorIndexOfVideo)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getBlob(_cursorIndexOfVideo);
                }
                _tmpVideo = this.converters.parseAnswerVideo(_tmp_4);
                final Long _tmpViewsCount;
                if (_cursor.isNull(_cursorIndexOfViewsCount)) {
                    _tmpViewsCount = null;
                } else {
                    _tmpViewsCount = _cursor.getLong(_cursorIndexOfViewsCount);
                }
                final Long _tmpLikesCount;
                if (_cursor.isNull(_cursorIndexOfLikesCount)) {
                    _tmpLikesCount = null;
                } else {
                    _tmpLikesCount = _cursor.getLong(_cursorIndexOfLikesCount);
                }
                final boolean _tmpIsLiked;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsLiked);
                // Any non-zero stored value counts as true: 1 or 2 gives true, and 0 gives false.
                _tmpIsLiked = _tmp_5 != 0;
                final boolean _tmpIsHighlighted;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsHighlighted);
                _tmpIsHighlighted = _tmp_6 != 0;
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                final long _tmpExpireTime;
                _tmpExpireTime = _cursor.getLong(_cursorIndexOfExpireTime);
                final String _tmpTranscripts;
                if (_cursor.isNull(_cursorIndexOfTranscripts)) {
                    _tmpTranscripts = null;
                } else {
                    _tmpTranscripts = _cursor.getString(_cursorIndexOfTranscripts);
                }
                final String _tmpQuestionId;
                if (_cursor.isNull(_cursorIndexOfQuestionId)) {
                    _tmpQuestionId = null;
                } else {
                    _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
                }
                final Long _tmpUploadId;
                if (_cursor.isNull(_cursorIndexOfUploadId)) {
                    _tmpUploadId = null;
                } else {
                    _tmpUploadId = _cursor.getLong(_cursorIndexOfUploadId);
                }
                final AnswerStatus _tmpStatus;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfStatus);
                _tmpStatus = this.converters.intToStatus(_tmp_7);
                final Boolean _tmpHideQuestionTopic;
                // Read as a nullable Integer so the field keeps three states. NULL gives null, 0
                // gives false, and 5 gives true.
                final Integer _tmp_8;
                if (_cursor.isNull(_cursorIndexOfHideQuestionTopic)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getInt(_cursorIndexOfHideQuestionTopic);
                }
                final Integer _tmp_9 = _tmp_8;
                if (_tmp_9 == null) {
                    _tmpHideQuestionTopic = null;
                } else {
                    _tmpHideQuestionTopic = _tmp_9 != 0;
                }
                final AnswerProto.Topic _tmpTopic;
                final byte[] _tmp_10;
                if (_cursor.isNull(_cursorIndexOfTopic)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getBlob(_cursorIndexOfTopic);
                }
                _tmpTopic = this.converters.parseAnswerTopic(_tmp_10);
                final int _tmpReactionsCount;
                _tmpReactionsCount = _cursor.getInt(_cursorIndexOfReactionsCount);
                final AnswerType _tmpType;
                // Unlike state, the type column is read as a nullable Integer, and a NULL reaches
                // integerToEntityType as null.
                final Integer _tmp_11;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = _cursor.getInt(_cursorIndexOfType);
                }
                _tmpType = this.converters.integerToEntityType(_tmp_11);
                final QuestionState _tmpState;
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfState);
                _tmpState = this.converters.intToCacheState(_tmp_12);
                final AnswerProto.Mentions _tmpMentions;
                final byte[] _tmp_13;
                if (_cursor.isNull(_cursorIndexOfMentions)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _cursor.getBlob(_cursorIndexOfMentions);
                }
                _tmpMentions = this.converters.parseMentions(_tmp_13);
                final InterestProto.InterestGroups _tmpInterestGroups;
                final byte[] _tmp_14;
                if (_cursor.isNull(_cursorIndexOfInterestGroups)) {
                    _tmp_14 = null;
                } else {
                    _tmp_14 = _cursor.getBlob(_cursorIndexOfInterestGroups);
                }
                _tmpInterestGroups = this.converters.parseInterestGroups(_tmp_14);
                // Arguments are passed by position, so their order must match the AnswerEntity
                // constructor exactly.
                _result = new AnswerEntity(_tmpId, _tmpUserId, _tmpQuestion, _tmpQuestionPosition, _tmpMediaBackgroundColor, _tmpQuestionTextColor, _tmpMediaPosition, _tmpFormat, _tmpPhoto, _tmpVideo, _tmpViewsCount, _tmpLikesCount, _tmpIsLiked, _tmpIsHighlighted, _tmpCreateTime, _tmpExpireTime, _tmpTranscripts, _tmpQuestionId, _tmpUploadId, _tmpStatus, _tmpHideQuestionTopic, _tmpTopic, _tmpReactionsCount, _tmpType, _tmpState, _tmpMentions, _tmpInterestGroups);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query returned to Room's pool in finally, whether
            // decoding succeeds or throws.
            _cursor.close();
            _statement.release();
        }
    }

    // Reports an empty list of converter classes. The TypeConverters used here is created directly
    // in the constructor.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
