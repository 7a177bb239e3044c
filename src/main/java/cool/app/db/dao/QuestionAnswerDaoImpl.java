/*
 * Stores and reads the links between a question and its answers. Each link is a question id, an
 * answer id and a position in the `question_answer` table, and the reads join that table with
 * answers, profiles, uploads and parent answers. The write methods each run in their own
 * transaction, and the reads hand rows to Room's `LiveData`, paging, plain and RxJava wrappers.
 * Both list reads use one SQL text, bind the question id twice and turn each row into an
 * `AnswerWithProfile` by fixed column positions. Those positions are tied to the SELECT list, so a
 * column added or moved in the SQL must be matched in both mapping blocks.
 */
package cool.app.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;

import cool.answer.AnswerProto.AnswerPhoto;
import cool.answer.AnswerProto.AnswerVideo;
import cool.answer.AnswerProto.Mentions;
import cool.answer.AnswerProto.Topic;
import cool.f3.db.TypeConverters;
import cool.f3.api.rest.model.v1.AnswerType;
import cool.app.db.entities.FollowState;
import cool.app.db.entities.MediaType2;
import cool.app.db.entities.QuestionAnswer;
import cool.app.db.entities.QuestionState;
import cool.app.db.pojo.AnswerStatus;
import cool.app.db.pojo.AnswerWithProfile;
import cool.app.db.pojo.BasicProfile2;
import cool.app.db.pojo.Corner;
import cool.app.db.pojo.Gender;
import cool.app.db.pojo.ParentAnswer;
import cool.app.db.pojo.UploadStatus;
import cool.f3.interest.InterestProto.InterestGroups;
import cool.f3.profile.ProfileProto.ProfileThemeProto;
import cool.question.QuestionProto.BasicQuestion;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import cool.answer.AnswerProto;
import cool.question.QuestionProto;
import cool.f3.profile.ProfileProto;
import cool.f3.interest.InterestProto;

/**
 * Room DAO for question-to-answer links that implements `PhotoDao`. All statements run against the
 * single `RoomDatabase` passed in, and every byte or integer column that is not a plain string or
 * number goes through the shared `converters` instance.
 */
public final class QuestionAnswerDaoImpl implements PhotoDao {
    /**
     * Database every method runs against. It opens the transactions and owns the invalidation
     * tracker that drives the `LiveData` result.
     */
    private final RoomDatabase database;

    /**
     * Binds one `QuestionAnswer` per execution of the insert statement. It serves both
     * `insertPhoto` and `insertPhotos`, and the caller must open the transaction around it.
     */
    private final EntityInsertionAdapter<QuestionAnswer> insertionAdapter;

    /**
     * Precompiled delete statement shared between calls. Each use must `acquire` it, bind the id
     * and `release` it, so that the next caller gets a clean statement.
     */
    private final SharedSQLiteStatement deleteByQuestionStatement;

    /**
     * Turns stored blobs and integers into protobuf messages and enums on every read. One instance
     * per DAO is reused for all rows.
     */
    private final TypeConverters converters = new TypeConverters();

    /**
     * Builds the insert adapter and the shared delete statement once. Neither runs any SQL here:
     * each only supplies its query text and, for the insert, how to bind a row.
     */
    public QuestionAnswerDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<QuestionAnswer>(database) {
            @Override
            public String createQuery() {
                // REPLACE means a row that clashes with an existing row on a unique or primary key
                // is deleted and the new row written, so a repeated insert of the same link
                // overwrites the old position instead of failing.
                return "INSERT OR REPLACE INTO `question_answer` (`question_id`,`answer_id`,`position`) VALUES (?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, QuestionAnswer value) {
                // SQLite parameters need an explicit `bindNull` for a Java null. `bindString` is
                // only reached with a non-null id, and the same check is applied to the answer id
                // below.
                if (value.getQuestionId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getQuestionId());
                }
                if (value.getAnswerId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getAnswerId());
                }
                // The position is bound as a 64-bit integer with no null check, so the entity
                // always supplies a number for this column. Reads later sort on it with `ORDER BY
                // position ASC`.
                statement.bindLong(3, value.getPosition());
            }
        };
        this.deleteByQuestionStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes every link for one question. Rows in `answers` itself stay in place;
                // only the `question_answer` rows go, so the second branch of the list query can
                // still return uploaded answers for that question.
                final String _query = "\n        DELETE FROM question_answer WHERE question_id = ?\n    ";
                return _query;
            }
        };
    }

    @Override
    public void insertPhoto(final QuestionAnswer photo) {
        // Room refuses a blocking DAO call made from inside a suspending transaction, so this
        // check fails before any SQL runs.
        database.assertNotSuspendingTransaction();
        // Begin, mark successful, end in `finally`: if the insert throws,
        // `setTransactionSuccessful` is skipped and `endTransaction` rolls the insert back.
        database.beginTransaction();
        try {
            this.insertionAdapter.insert(photo);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertPhotos(final List<QuestionAnswer> photos) {
        // Same guard as the single insert, and it runs before the transaction is opened.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The whole list goes in under one transaction. If one row fails, none of the rows are
            // kept, and observers of `question_answer` are notified once instead of once per row.
            this.insertionAdapter.insert(photos);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deletePhotos(final String questionId) {
        database.assertNotSuspendingTransaction();
        // Takes the shared statement out of the pool. Binding happens before the transaction
        // opens, and the statement is handed back only in the `finally` below, after the
        // transaction ends.
        final androidx.sqlite.db.SupportSQLiteStatement _updateStatement = deleteByQuestionStatement.acquire();
        // In SQL, `question_id = NULL` is never true. A null id therefore deletes nothing rather
        // than deleting rows whose id is null.
        if (questionId == null) {
            _updateStatement.bindNull(1);
        } else {
            _updateStatement.bindString(1, questionId);
        }
        database.beginTransaction();
        try {
            // The count of deleted rows is discarded. A question with no links is a no-op, not an
            // error.
            _updateStatement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released after `endTransaction`, so the statement is returned to the pool even when
            // the delete throws.
            deleteByQuestionStatement.release(_updateStatement);
        }
    }

    @Override
    public LiveData<List<AnswerWithProfile>> getPhotosLive(final String questionId) {
        // The first SELECT takes answers linked through `question_answer` and carries their stored
        // `position`. The UNION adds answers whose own `question_id` matches and that have an
        // `upload` row, with `position` NULL. SQLite sorts NULL before every number in ascending
        // order, so positions 0, 1 plus one upload-only row come back as NULL, 0, 1. UNION drops
        // only rows equal in every column: an answer found by both branches has position 0 in one
        // and NULL in the other, so both rows stay.
        final String _sql = "\n        SELECT \n            a.id as id,\n            a.question as question,\n            a.question_position as question_position,\n            a.media_background_color as media_background_color,\n            a.question_text_color as question_text_color,\n            a.format as format,\n            a.type as type,\n            a.photo as photo,\n            a.video as video,\n            a.views_count as views_count,\n            a.likes_count as likes_count,\n            a.is_liked as is_liked,\n            a.is_highlighted as is_highlighted,\n            a.create_time as create_time,\n            a.expire_time as expire_time,\n            a.status as status,\n            a.user_id as user_id,\n            a.hide_question_topic as hide_question_topic,\n            a.topic as topic,\n            a.media_position as media_position,\n            a.state as answer_state,\n            a.reactions_count as reactions_count,\n            a.mentions as mentions,\n            a.interest_groups as interest_groups,\n            bp.name as name,\n            bp.first_name as first_name,\n            bp.last_name as last_name,\n            bp.username as username,\n            bp.gender as gender,\n            bp.avatar_url as avatar_url,\n            bp.allow_anonymous_questions as allow_anonymous_questions,\n            bp.followship as followship,\n            bp.is_private as is_private,\n            bp.is_verified as is_verified,\n            bp.is_featured as is_featured,\n            bp.is_bff_matched as is_bff_matched,\n            bp.state as state,\n            NULL as theme,\n            IFNULL(u.state, 2) as upload_state,\n            (u._id IS NOT NULL) as is_local,\n            a.reactions_count + (SELECT COUNT(*) FROM answers a1 JOIN upload u2 ON a1.upload_id = u2._id JOIN answer_parent_answer apa ON a1.id = apa.answer_id WHERE apa.parent_answer_id = a.id) as reactions_count,\n            na.id as parent_answer_id,\n            nbp.id as parent_answer_user_id,\n            nbp.username as parent_answer_username,\n            nbp.is_private as parent_answer_is_private,\n            nbp.followship as parent_answer_followship,\n            nbp.is_bff_matched as parent_answer_is_bff_matched,\n            nbp.avatar_url as parent_answer_avatar_url,\n            na.state as parent_answer_state,\n            na.reactions_count + (SELECT COUNT(*) FROM answers a2 JOIN  upload u3 ON a2.upload_id = u3._id JOIN answer_parent_answer apa ON apa.answer_id = a2.id WHERE apa.parent_answer_id = na.id) as parent_answer_references_count,\n            na.format as parent_answer_format,\n            na.photo as parent_answer_photo,\n            na.video as parent_answer_video,\n            qa.position as position\n        FROM question_answer qa\n        JOIN answers a ON qa.answer_id = a.id\n        LEFT JOIN answer_parent_answer apa ON a.id = apa.answer_id \n        LEFT JOIN answers na ON apa.parent_answer_id = na.id\n        JOIN basic_profiles bp ON a.user_id = bp.id\n        LEFT JOIN upload u ON a.upload_id = u._id\n        LEFT JOIN basic_profiles nbp ON na.user_id = nbp.id\n        WHERE qa.question_id = ?\n        UNION \n            SELECT    \n            a.id as id,\n            a.question as question,\n            a.question_position as question_position,\n            a.media_background_color as media_background_color,\n            a.question_text_color as question_text_color,\n            a.format as format,\n            a.type as type,\n            a.photo as photo,\n            a.video as video,\n            a.views_count as views_count,\n            a.likes_count as likes_count,\n            a.is_liked as is_liked,\n            a.is_highlighted as is_highlighted,\n            a.create_time as create_time,\n            a.expire_time as expire_time,\n            a.status as status,\n            a.user_id as user_id,\n            a.hide_question_topic as hide_question_topic,\n            a.topic as topic,\n            a.media_position as media_position,\n            a.state as answer_state,\n            a.reactions_count as reactions_count,\n            a.mentions as mentions,\n            a.interest_groups as interest_groups,\n            bp.name as name,\n            bp.first_name as first_name,\n            bp.last_name as last_name,\n            bp.username as username,\n            bp.gender as gender,\n            bp.avatar_url as avatar_url,\n            bp.allow_anonymous_questions as allow_anonymous_questions,\n            bp.followship as followship,\n            bp.is_private as is_private,\n            bp.is_verified as is_verified,\n            bp.is_featured as is_featured,\n            bp.is_bff_matched as is_bff_matched,\n            bp.state as state,\n            NULL as theme,\n            IFNULL(u.state, 2) as upload_state,\n            (u._id IS NOT NULL) as is_local,\n            a.reactions_count + (SELECT COUNT(*) FROM answers a1 JOIN  upload u2 ON a1.upload_id = u2._id JOIN answer_parent_answer apa ON apa.answer_id = a1.id WHERE apa.parent_answer_id = a.id) as reactions_count,\n            na.id as parent_answer_id,\n            nbp.id as parent_answer_user_id,\n            nbp.username as parent_answer_username,\n            nbp.is_private as parent_answer_is_private,\n            nbp.followship as parent_answer_followship,\n            nbp.is_bff_matched as parent_answer_is_bff_matched,\n            nbp.avatar_url as parent_answer_avatar_url,\n            na.state as parent_answer_state,\n            na.reactions_count + (SELECT COUNT(*) FROM answers a2 JOIN  upload u3 ON a2.upload_id = u3._id JOIN answer_parent_answer apa ON apa.answer_id = a2.id WHERE apa.parent_answer_id = na.id) as parent_answer_references_count,\n            na.format as parent_answer_format,\n            na.photo as parent_answer_photo,\n            na.video as parent_answer_video,\n            NULL as position\n            FROM answers a\n            LEFT JOIN answer_parent_answer apa ON a.id = apa.answer_id\n            LEFT JOIN answers na ON apa.parent_answer_id = na.id\n            JOIN basic_profiles bp ON a.user_id = bp.id\n            JOIN upload u ON a.upload_id = u._id\n            LEFT JOIN basic_profiles nbp ON na.user_id = nbp.id\n            WHERE a.question_id = ?\n        ORDER BY position ASC\n    ";
        // The SQL has two `?` placeholders, one in each UNION branch, so the query is acquired
        // with room for two arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // Both placeholders get the same question id. As with the delete, a null id binds NULL and
        // matches no row in either branch.
        if (questionId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, questionId);
        }
        if (questionId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, questionId);
        }
        // The tracker re-runs the callable whenever any of the five listed tables change, which
        // covers every table in the joins and subqueries. The `false` flag means the query is not
        // wrapped in a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"answers", "upload", "answer_parent_answer", "question_answer", "basic_profiles"}, false, new Callable<List<AnswerWithProfile>>() {
            @Override
            public List<AnswerWithProfile> call() throws Exception {
                // Runs the bound query on whatever thread `LiveData` invokes the callable from.
                // The cursor is not copied first (`false`) and has no cancellation signal
                // (`null`).
                final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
                try {
                    // Indexes are fixed positions in the SELECT list, not looked up by name. The
                    // SQL has two columns aliased `reactions_count`, so a lookup by name would be
                    // ambiguous anyway.
                    final int _cursorIndexOfId = 0;
                    final int _cursorIndexOfQuestion = 1;
                    final int _cursorIndexOfQuestionPosition = 2;
                    final int _cursorIndexOfMediaBackground = 3;
                    final int _cursorIndexOfQuestionTextColorHex = 4;
                    final int _cursorIndexOfFormat = 5;
                    final int _cursorIndexOfType = 6;
                    final int _cursorIndexOfPhoto = 7;
                    final int _cursorIndexOfVideo = 8;
                    final int _cursorIndexOfViewsCount = 9;
                    final int _cursorIndexOfLikesCount = 10;
                    final int _cursorIndexOfIsLiked = 11;
                    final int _cursorIndexOfIsHighlighted = 12;
                    final int _cursorIndexOfCreateTime = 13;
                    final int _cursorIndexOfExpireTime = 14;
                    final int _cursorIndexOfStatus = 15;
                    final int _cursorIndexOfUserId = 16;
                    final int _cursorIndexOfHideQuestionTopic = 17;
                    final int _cursorIndexOfTopic = 18;
                    final int _cursorIndexOfMediaPosition = 19;
                    final int _cursorIndexOfState = 20;
                    final int _cursorIndexOfReactionsCount = 21;
                    final int _cursorIndexOfMentions = 22;
                    final int _cursorIndexOfInterestGroups = 23;
                    final int _cursorIndexOfName = 24;
                    final int _cursorIndexOfFirstName = 25;
                    final int _cursorIndexOfLastName = 26;
                    final int _cursorIndexOfUsername = 27;
                    final int _cursorIndexOfGender = 28;
                    final int _cursorIndexOfAvatarUrl = 29;
                    final int _cursorIndexOfAllowAnonymousQuestions = 30;
                    final int _cursorIndexOfFollowship = 31;
                    final int _cursorIndexOfIsPrivate = 32;
                    final int _cursorIndexOfIsVerified = 33;
                    final int _cursorIndexOfIsFeatured = 34;
                    final int _cursorIndexOfIsBffMatched = 35;
                    final int _cursorIndexOfState_1 = 36;
                    final int _cursorIndexOfTheme = 37;
                    final int _cursorIndexOfState_2 = 38;
                    final int _cursorIndexOfIsLocal = 39;
                    // Position 40 is the second `reactions_count`, the one that adds locally
                    // uploaded replies to the stored count. No index names it, so the answer's own
                    // reaction count is read from position 21 below.
                    final int _cursorIndexOfId_1 = 41;
                    final int _cursorIndexOfUserId_1 = 42;
                    final int _cursorIndexOfUsername_1 = 43;
                    final int _cursorIndexOfIsPrivate_1 = 44;
                    final int _cursorIndexOfFollowship_1 = 45;
                    final int _cursorIndexOfIsBffMatched_1 = 46;
                    final int _cursorIndexOfAvatarUrl_1 = 47;
                    final int _cursorIndexOfState_3 = 48;
                    final int _cursorIndexOfReactionsCount_1 = 49;
                    final int _cursorIndexOfFormat_1 = 50;
                    final int _cursorIndexOfPhoto_1 = 51;
                    final int _cursorIndexOfVideo_1 = 52;
                    // Sized to the full row count because every row of the result becomes one
                    // element. An empty result yields an empty list, not null.
                    final List<AnswerWithProfile> _result = new ArrayList<AnswerWithProfile>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpId;
                        // Answer id. The same null-check-then-get pattern is used for each
                        // nullable text column that follows.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final QuestionProto.BasicQuestion _tmpQuestion;
                        final byte[] _tmp;
                        if (_cursor.isNull(_cursorIndexOfQuestion)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getBlob(_cursorIndexOfQuestion);
                        }
                        // The question is stored as a serialized blob. A NULL cell passes `null`
                        // to `parseBasicQuestion`, and that converter decides what a missing
                        // question becomes.
                        _tmpQuestion = converters.parseBasicQuestion(_tmp);
                        final int _tmpQuestionPosition;
                        // Read with `getInt` and no null check, unlike the text columns above; the
                        // same holds for `format`, `status`, `media_position` and the answer
                        // state.
                        _tmpQuestionPosition = _cursor.getInt(_cursorIndexOfQuestionPosition);
                        final String _tmpMediaBackgroundColor;
                        if (_cursor.isNull(_cursorIndexOfMediaBackground)) {
                            _tmpMediaBackgroundColor = null;
                        } else {
                            _tmpMediaBackgroundColor = _cursor.getString(_cursorIndexOfMediaBackground);
                        }
                        final String _tmpQuestionTextColorHex;
                        if (_cursor.isNull(_cursorIndexOfQuestionTextColorHex)) {
                            _tmpQuestionTextColorHex = null;
                        } else {
                            _tmpQuestionTextColorHex = _cursor.getString(_cursorIndexOfQuestionTextColorHex);
                        }
                        final MediaType2 _tmpFormat;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfFormat);
                        // The media format integer is mapped to `MediaType2` here; the parent
                        // answer's format goes through the same converter further down.
                        _tmpFormat = converters.intToAnswerFormat(_tmp_1);
                        final AnswerType _tmpType;
                        // `type` is read into a boxed `Integer` so that a NULL cell reaches
                        // `integerToEntityType` as `null` rather than as 0.
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfType);
                        }
                        _tmpType = converters.integerToEntityType(_tmp_2);
                        final AnswerProto.AnswerPhoto _tmpPhoto;
                        final byte[] _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfPhoto)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getBlob(_cursorIndexOfPhoto);
                        }
                        // The photo and video blobs are parsed independently. A photo answer can
                        // have a NULL video column, and each converter gets `null` for its missing
                        // side.
                        _tmpPhoto = converters.parseAnswerPhoto(_tmp_3);
                        final AnswerProto.AnswerVideo _tmpVideo;
                        final byte[] _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfVideo)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getBlob(_cursorIndexOfVideo);
                        }
                        _tmpVideo = converters.parseAnswerVideo(_tmp_4);
                        // View and like counts stay boxed `Long`, so an unknown count remains null
                        // instead of turning into 0.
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
                        // SQLite has no boolean type, so flags are stored as integers and any
                        // non-zero value reads as true.
                        _tmpIsLiked = _tmp_5 != 0;
                        final boolean _tmpIsHighlighted;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsHighlighted);
                        _tmpIsHighlighted = _tmp_6 != 0;
                        final long _tmpCreateTime;
                        // Creation and expiry times are copied as raw longs. No unit conversion
                        // happens in this method.
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        final long _tmpExpireTime;
                        _tmpExpireTime = _cursor.getLong(_cursorIndexOfExpireTime);
                        final AnswerStatus _tmpStatus;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfStatus);
                        // The numeric answer status is turned into `AnswerStatus` by the shared
                        // converter, with no range check here.
                        _tmpStatus = converters.intToStatus(_tmp_7);
                        final Boolean _tmpHideQuestionTopic;
                        final Integer _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfHideQuestionTopic)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getInt(_cursorIndexOfHideQuestionTopic);
                        }
                        // Three states are kept: NULL becomes `null`, 0 becomes false, and any
                        // other value becomes true. This differs from the two-state flags above.
                        _tmpHideQuestionTopic = _tmp_8 == null ? null : _tmp_8 != 0;
                        final AnswerProto.Topic _tmpTopic;
                        final byte[] _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfTopic)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getBlob(_cursorIndexOfTopic);
                        }
                        _tmpTopic = converters.parseAnswerTopic(_tmp_9);
                        final Corner _tmpMediaPosition;
                        final int _tmp_10;
                        _tmp_10 = _cursor.getInt(_cursorIndexOfMediaPosition);
                        // The media corner is stored as an integer and resolved to a `Corner`
                        // value by the converter.
                        _tmpMediaPosition = converters.intToCorner(_tmp_10);
                        final QuestionState _tmpState;
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfState);
                        // Position 20 is `a.state`, aliased `answer_state`, and is turned into a
                        // `QuestionState`. The profile's own state at position 36 is kept as text
                        // below.
                        _tmpState = converters.intToCacheState(_tmp_11);
                        final int _tmpReactionsCount;
                        // Position 21 is the answer's stored `reactions_count` from `answers`. It
                        // does not include the count of uploaded replies that the later column
                        // adds.
                        _tmpReactionsCount = _cursor.getInt(_cursorIndexOfReactionsCount);
                        final AnswerProto.Mentions _tmpMentions;
                        final byte[] _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfMentions)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getBlob(_cursorIndexOfMentions);
                        }
                        // Mentions and interest groups are serialized protobuf blobs, each decoded
                        // separately. NULL cells reach the parsers as `null`.
                        _tmpMentions = converters.parseMentions(_tmp_12);
                        final InterestProto.InterestGroups _tmpInterestGroups;
                        final byte[] _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfInterestGroups)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getBlob(_cursorIndexOfInterestGroups);
                        }
                        _tmpInterestGroups = converters.parseInterestGroups(_tmp_13);
                        final UploadStatus _tmpUploadState;
                        final int _tmp_14;
                        // Position 38 is `IFNULL(u.state, 2)`. When the answer has no upload row,
                        // the LEFT JOIN gives NULL and the literal 2 is passed to
                        // `integerToUploadState` in its place.
                        _tmp_14 = _cursor.getInt(_cursorIndexOfState_2);
                        _tmpUploadState = converters.integerToUploadState(_tmp_14);
                        final boolean _tmpIsLocal;
                        final int _tmp_15;
                        // `(u._id IS NOT NULL)` is 1 when an upload row joined and 0 otherwise.
                        // Rows from the second UNION branch inner-join `upload`, so they always
                        // read as local.
                        _tmp_15 = _cursor.getInt(_cursorIndexOfIsLocal);
                        _tmpIsLocal = _tmp_15 != 0;
                        final BasicProfile2 _tmpProfile;
                        // A profile object is built unless every profile column is NULL. `theme`
                        // is the literal `NULL` in both branches, so the outcome depends on the
                        // other fourteen columns. With the inner JOIN on `basic_profiles`,
                        // `user_id` is non-null whenever a row is returned.
                        if (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfAvatarUrl) && _cursor.isNull(_cursorIndexOfAllowAnonymousQuestions) && _cursor.isNull(_cursorIndexOfFollowship) && _cursor.isNull(_cursorIndexOfIsPrivate) && _cursor.isNull(_cursorIndexOfIsVerified) && _cursor.isNull(_cursorIndexOfIsFeatured) && _cursor.isNull(_cursorIndexOfIsBffMatched) && _cursor.isNull(_cursorIndexOfState_1) && _cursor.isNull(_cursorIndexOfTheme)) {
                            _tmpProfile = null;
                        } else {
                            final String _tmpId_1;
                            if (_cursor.isNull(_cursorIndexOfUserId)) {
                                _tmpId_1 = null;
                            } else {
                                // `user_id` comes from the answer row at position 16, not from
                                // `bp.id`, and becomes the profile id. The join `a.user_id =
                                // bp.id` makes the two equal.
                                _tmpId_1 = _cursor.getString(_cursorIndexOfUserId);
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
                            final int _tmp_16;
                            _tmp_16 = _cursor.getInt(_cursorIndexOfGender);
                            // Gender is read with `getInt` and no null check, then mapped by
                            // `intToGender`.
                            _tmpGender = converters.intToGender(_tmp_16);
                            final String _tmpAvatarUrl;
                            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
                                _tmpAvatarUrl = null;
                            } else {
                                _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
                            }
                            final boolean _tmpAllowAnonymousQuestions;
                            final int _tmp_17;
                            _tmp_17 = _cursor.getInt(_cursorIndexOfAllowAnonymousQuestions);
                            // Profile flags follow the same non-zero-is-true rule as the answer
                            // flags.
                            _tmpAllowAnonymousQuestions = _tmp_17 != 0;
                            final FollowState _tmpFollowship;
                            final int _tmp_18;
                            _tmp_18 = _cursor.getInt(_cursorIndexOfFollowship);
                            // Follow state is an integer code mapped by `intToFollowship`; the
                            // parent answer's author uses the same converter.
                            _tmpFollowship = converters.intToFollowship(_tmp_18);
                            final boolean _tmpIsPrivate;
                            final int _tmp_19;
                            _tmp_19 = _cursor.getInt(_cursorIndexOfIsPrivate);
                            _tmpIsPrivate = _tmp_19 != 0;
                            final boolean _tmpIsVerified;
                            final int _tmp_20;
                            _tmp_20 = _cursor.getInt(_cursorIndexOfIsVerified);
                            _tmpIsVerified = _tmp_20 != 0;
                            final boolean _tmpIsFeatured;
                            final int _tmp_21;
                            _tmp_21 = _cursor.getInt(_cursorIndexOfIsFeatured);
                            _tmpIsFeatured = _tmp_21 != 0;
                            final boolean _tmpIsBffMatched;
                            final int _tmp_22;
                            _tmp_22 = _cursor.getInt(_cursorIndexOfIsBffMatched);
                            _tmpIsBffMatched = _tmp_22 != 0;
                            final String _tmpState_1;
                            if (_cursor.isNull(_cursorIndexOfState_1)) {
                                _tmpState_1 = null;
                            } else {
                                // The profile state at position 36 (`bp.state`) is kept as a raw
                                // string, unlike the answer's state, which is converted to an
                                // enum.
                                _tmpState_1 = _cursor.getString(_cursorIndexOfState_1);
                            }
                            final ProfileProto.ProfileThemeProto _tmpTheme;
                            final byte[] _tmp_23;
                            if (_cursor.isNull(_cursorIndexOfTheme)) {
                                _tmp_23 = null;
                            } else {
                                _tmp_23 = _cursor.getBlob(_cursorIndexOfTheme);
                            }
                            // Always receives `null` from this query, because the SELECT emits
                            // `NULL as theme`; what the profile gets is whatever
                            // `parseProfileTheme` returns for null.
                            _tmpTheme = converters.parseProfileTheme(_tmp_23);
                            // The argument order must match the `BasicProfile2` constructor
                            // exactly. The values are positional, so swapping two booleans would
                            // compile and silently mix up the flags.
                            _tmpProfile = new BasicProfile2(_tmpId_1,_tmpName,_tmpFirstName,_tmpLastName,_tmpUsername,_tmpGender,_tmpAvatarUrl,_tmpAllowAnonymousQuestions,_tmpFollowship,_tmpIsPrivate,_tmpIsVerified,_tmpIsFeatured,_tmpIsBffMatched,_tmpState_1,_tmpTheme);
                        }
                        final ParentAnswer _tmpReply;
                        // The parent columns come from LEFT JOINs on `answer_parent_answer`,
                        // `answers na` and `basic_profiles nbp`. An answer with no parent link
                        // gives all twelve columns NULL, so `_tmpReply` is null instead of an
                        // object full of defaults.
                        if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfUserId_1) && _cursor.isNull(_cursorIndexOfUsername_1) && _cursor.isNull(_cursorIndexOfIsPrivate_1) && _cursor.isNull(_cursorIndexOfFollowship_1) && _cursor.isNull(_cursorIndexOfIsBffMatched_1) && _cursor.isNull(_cursorIndexOfAvatarUrl_1) && _cursor.isNull(_cursorIndexOfState_3) && _cursor.isNull(_cursorIndexOfReactionsCount_1) && _cursor.isNull(_cursorIndexOfFormat_1) && _cursor.isNull(_cursorIndexOfPhoto_1) && _cursor.isNull(_cursorIndexOfVideo_1)) {
                            _tmpReply = null;
                        } else {
                            final String _tmpId_2;
                            if (_cursor.isNull(_cursorIndexOfId_1)) {
                                _tmpId_2 = null;
                            } else {
                                _tmpId_2 = _cursor.getString(_cursorIndexOfId_1);
                            }
                            final String _tmpUserId;
                            if (_cursor.isNull(_cursorIndexOfUserId_1)) {
                                _tmpUserId = null;
                            } else {
                                // The parent's user id comes from `nbp.id`, the parent author's
                                // profile. If the parent answer exists but its author has no
                                // profile row, this and the username and avatar stay null while
                                // the parent's answer fields are still filled.
                                _tmpUserId = _cursor.getString(_cursorIndexOfUserId_1);
                            }
                            final String _tmpUsername_1;
                            if (_cursor.isNull(_cursorIndexOfUsername_1)) {
                                _tmpUsername_1 = null;
                            } else {
                                _tmpUsername_1 = _cursor.getString(_cursorIndexOfUsername_1);
                            }
                            final boolean _tmpIsPrivate_1;
                            final int _tmp_24;
                            _tmp_24 = _cursor.getInt(_cursorIndexOfIsPrivate_1);
                            _tmpIsPrivate_1 = _tmp_24 != 0;
                            final FollowState _tmpFollowship_1;
                            final int _tmp_25;
                            _tmp_25 = _cursor.getInt(_cursorIndexOfFollowship_1);
                            // The parent author's privacy, follow state and close-friend match are
                            // read the same way as the main profile's, from the `nbp` columns at
                            // positions 44 to 46.
                            _tmpFollowship_1 = converters.intToFollowship(_tmp_25);
                            final boolean _tmpIsBffMatched_1;
                            final int _tmp_26;
                            _tmp_26 = _cursor.getInt(_cursorIndexOfIsBffMatched_1);
                            _tmpIsBffMatched_1 = _tmp_26 != 0;
                            final String _tmpAvatarUrl_1;
                            if (_cursor.isNull(_cursorIndexOfAvatarUrl_1)) {
                                _tmpAvatarUrl_1 = null;
                            } else {
                                _tmpAvatarUrl_1 = _cursor.getString(_cursorIndexOfAvatarUrl_1);
                            }
                            final QuestionState _tmpState_2;
                            final int _tmp_27;
                            _tmp_27 = _cursor.getInt(_cursorIndexOfState_3);
                            // The parent's `na.state` is converted with the same `intToCacheState`
                            // used for the answer's own state.
                            _tmpState_2 = converters.intToCacheState(_tmp_27);
                            final int _tmpReactionsCount_1;
                            // Position 49 is the parent's stored reaction count plus the number of
                            // answers that reply to the parent and have an upload row. A parent
                            // with 3 stored reactions and 1 uploaded reply reads as 4.
                            _tmpReactionsCount_1 = _cursor.getInt(_cursorIndexOfReactionsCount_1);
                            final MediaType2 _tmpFormat_1;
                            final int _tmp_28;
                            _tmp_28 = _cursor.getInt(_cursorIndexOfFormat_1);
                            // The parent's format, photo and video use the same converters as the
                            // answer's own media. NULL blobs become `null` arguments.
                            _tmpFormat_1 = converters.intToAnswerFormat(_tmp_28);
                            final AnswerProto.AnswerPhoto _tmpPhoto_1;
                            final byte[] _tmp_29;
                            if (_cursor.isNull(_cursorIndexOfPhoto_1)) {
                                _tmp_29 = null;
                            } else {
                                _tmp_29 = _cursor.getBlob(_cursorIndexOfPhoto_1);
                            }
                            _tmpPhoto_1 = converters.parseAnswerPhoto(_tmp_29);
                            final AnswerProto.AnswerVideo _tmpVideo_1;
                            final byte[] _tmp_30;
                            if (_cursor.isNull(_cursorIndexOfVideo_1)) {
                                _tmp_30 = null;
                            } else {
                                _tmp_30 = _cursor.getBlob(_cursorIndexOfVideo_1);
                            }
                            _tmpVideo_1 = converters.parseAnswerVideo(_tmp_30);
                            // `ParentAnswer` takes its arguments in a different order from the
                            // order the columns are read: the avatar and reaction count come
                            // before the flags. Keep this order in step with the constructor if
                            // either changes.
                            _tmpReply = new ParentAnswer(_tmpId_2,_tmpUserId,_tmpUsername_1,_tmpAvatarUrl_1,_tmpReactionsCount_1,_tmpFormat_1,_tmpIsPrivate_1,_tmpFollowship_1,_tmpIsBffMatched_1,_tmpState_2,_tmpPhoto_1,_tmpVideo_1);
                        }
                        // `AnswerWithProfile` takes `media_position` right after the colour fields
                        // and the upload state before the status. This order, not the column
                        // order, decides which value lands in which field.
                        _result.add(new AnswerWithProfile(_tmpId,_tmpQuestion,_tmpQuestionPosition,_tmpMediaBackgroundColor,_tmpQuestionTextColorHex,_tmpMediaPosition,_tmpFormat,_tmpType,_tmpPhoto,_tmpVideo,_tmpViewsCount,_tmpLikesCount,_tmpIsLiked,_tmpIsHighlighted,_tmpCreateTime,_tmpExpireTime,_tmpProfile,_tmpUploadState,_tmpStatus,_tmpHideQuestionTopic,_tmpIsLocal,_tmpTopic,_tmpReactionsCount,_tmpState,_tmpMentions,_tmpInterestGroups,_tmpReply));
                    }
                    return _result;
                } finally {
                    // The cursor is closed even if a converter throws. The bound query itself is
                    // not released here, because the `LiveData` runs this callable again on each
                    // invalidation.
                    _cursor.close();
                }
            }

            // The pooled query is returned only when this callable is garbage-collected, since
            // every re-run needs the same bound statement.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns the same rows as `getPhotosLive`, but split into pages. Each page load runs the
     * query with a limit and offset, and the source invalidates itself when one of the listed
     * tables changes.
     */
    @Override
    public PagingSource<Integer, AnswerWithProfile> getPhotosPaged(final String questionId) {
        // Must stay identical to the SQL in `getPhotosLive`. Both methods map columns by the same
        // fixed positions, and `ORDER BY position ASC` is what makes offsets stable between pages.
        final String _sql = "\n        SELECT \n            a.id as id,\n            a.question as question,\n            a.question_position as question_position,\n            a.media_background_color as media_background_color,\n            a.question_text_color as question_text_color,\n            a.format as format,\n            a.type as type,\n            a.photo as photo,\n            a.video as video,\n            a.views_count as views_count,\n            a.likes_count as likes_count,\n            a.is_liked as is_liked,\n            a.is_highlighted as is_highlighted,\n            a.create_time as create_time,\n            a.expire_time as expire_time,\n            a.status as status,\n            a.user_id as user_id,\n            a.hide_question_topic as hide_question_topic,\n            a.topic as topic,\n            a.media_position as media_position,\n            a.state as answer_state,\n            a.reactions_count as reactions_count,\n            a.mentions as mentions,\n            a.interest_groups as interest_groups,\n            bp.name as name,\n            bp.first_name as first_name,\n            bp.last_name as last_name,\n            bp.username as username,\n            bp.gender as gender,\n            bp.avatar_url as avatar_url,\n            bp.allow_anonymous_questions as allow_anonymous_questions,\n            bp.followship as followship,\n            bp.is_private as is_private,\n            bp.is_verified as is_verified,\n            bp.is_featured as is_featured,\n            bp.is_bff_matched as is_bff_matched,\n            bp.state as state,\n            NULL as theme,\n            IFNULL(u.state, 2) as upload_state,\n            (u._id IS NOT NULL) as is_local,\n            a.reactions_count + (SELECT COUNT(*) FROM answers a1 JOIN upload u2 ON a1.upload_id = u2._id JOIN answer_parent_answer apa ON a1.id = apa.answer_id WHERE apa.parent_answer_id = a.id) as reactions_count,\n            na.id as parent_answer_id,\n            nbp.id as parent_answer_user_id,\n            nbp.username as parent_answer_username,\n            nbp.is_private as parent_answer_is_private,\n            nbp.followship as parent_answer_followship,\n            nbp.is_bff_matched as parent_answer_is_bff_matched,\n            nbp.avatar_url as parent_answer_avatar_url,\n            na.state as parent_answer_state,\n            na.reactions_count + (SELECT COUNT(*) FROM answers a2 JOIN  upload u3 ON a2.upload_id = u3._id JOIN answer_parent_answer apa ON apa.answer_id = a2.id WHERE apa.parent_answer_id = na.id) as parent_answer_references_count,\n            na.format as parent_answer_format,\n            na.photo as parent_answer_photo,\n            na.video as parent_answer_video,\n            qa.position as position\n        FROM question_answer qa\n        JOIN answers a ON qa.answer_id = a.id\n        LEFT JOIN answer_parent_answer apa ON a.id = apa.answer_id \n        LEFT JOIN answers na ON apa.parent_answer_id = na.id\n        JOIN basic_profiles bp ON a.user_id = bp.id\n        LEFT JOIN upload u ON a.upload_id = u._id\n        LEFT JOIN basic_profiles nbp ON na.user_id = nbp.id\n        WHERE qa.question_id = ?\n        UNION \n            SELECT    \n            a.id as id,\n            a.question as question,\n            a.question_position as question_position,\n            a.media_background_color as media_background_color,\n            a.question_text_color as question_text_color,\n            a.format as format,\n            a.type as type,\n            a.photo as photo,\n            a.video as video,\n            a.views_count as views_count,\n            a.likes_count as likes_count,\n            a.is_liked as is_liked,\n            a.is_highlighted as is_highlighted,\n            a.create_time as create_time,\n            a.expire_time as expire_time,\n            a.status as status,\n            a.user_id as user_id,\n            a.hide_question_topic as hide_question_topic,\n            a.topic as topic,\n            a.media_position as media_position,\n            a.state as answer_state,\n            a.reactions_count as reactions_count,\n            a.mentions as mentions,\n            a.interest_groups as interest_groups,\n            bp.name as name,\n            bp.first_name as first_name,\n            bp.last_name as last_name,\n            bp.username as username,\n            bp.gender as gender,\n            bp.avatar_url as avatar_url,\n            bp.allow_anonymous_questions as allow_anonymous_questions,\n            bp.followship as followship,\n            bp.is_private as is_private,\n            bp.is_verified as is_verified,\n            bp.is_featured as is_featured,\n            bp.is_bff_matched as is_bff_matched,\n            bp.state as state,\n            NULL as theme,\n            IFNULL(u.state, 2) as upload_state,\n            (u._id IS NOT NULL) as is_local,\n            a.reactions_count + (SELECT COUNT(*) FROM answers a1 JOIN  upload u2 ON a1.upload_id = u2._id JOIN answer_parent_answer apa ON apa.answer_id = a1.id WHERE apa.parent_answer_id = a.id) as reactions_count,\n            na.id as parent_answer_id,\n            nbp.id as parent_answer_user_id,\n            nbp.username as parent_answer_username,\n            nbp.is_private as parent_answer_is_private,\n            nbp.followship as parent_answer_followship,\n            nbp.is_bff_matched as parent_answer_is_bff_matched,\n            nbp.avatar_url as parent_answer_avatar_url,\n            na.state as parent_answer_state,\n            na.reactions_count + (SELECT COUNT(*) FROM answers a2 JOIN  upload u3 ON a2.upload_id = u3._id JOIN answer_parent_answer apa ON apa.answer_id = a2.id WHERE apa.parent_answer_id = na.id) as parent_answer_references_count,\n            na.format as parent_answer_format,\n            na.photo as parent_answer_photo,\n            na.video as parent_answer_video,\n            NULL as position\n            FROM answers a\n            LEFT JOIN answer_parent_answer apa ON a.id = apa.answer_id\n            LEFT JOIN answers na ON apa.parent_answer_id = na.id\n            JOIN basic_profiles bp ON a.user_id = bp.id\n            JOIN upload u ON a.upload_id = u._id\n            LEFT JOIN basic_profiles nbp ON na.user_id = nbp.id\n            WHERE a.question_id = ?\n        ORDER BY position ASC\n    ";
        // Two arguments again, one per UNION branch. The paging source wraps this bound query with
        // its own limit and offset for each page.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (questionId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, questionId);
        }
        if (questionId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, questionId);
        }
        // The five table names are the ones the query reads. A write to any of them invalidates
        // this source, so a new one must be requested from this method; a used source is not
        // reused.
        return new LimitOffsetPagingSource<AnswerWithProfile>(_statement, database, "answers", "upload", "answer_parent_answer", "question_answer", "basic_profiles") {
            @Override
            protected List<AnswerWithProfile> convertRows(final Cursor _cursorIndexOfId) {
                // Same fixed positions as in the `LiveData` mapping, including the gap at 40.
                // Changing the SELECT list means updating both tables of indexes.
                final int _cursorIndexOfIdIndex = 0;
                final int _cursorIndexOfQuestion = 1;
                final int _cursorIndexOfQuestionPosition = 2;
                final int _cursorIndexOfMediaBackground = 3;
                final int _cursorIndexOfQuestionTextColorHex = 4;
                final int _cursorIndexOfFormat = 5;
                final int _cursorIndexOfType = 6;
                final int _cursorIndexOfPhoto = 7;
                final int _cursorIndexOfVideo = 8;
                final int _cursorIndexOfViewsCount = 9;
                final int _cursorIndexOfLikesCount = 10;
                final int _cursorIndexOfIsLiked = 11;
                final int _cursorIndexOfIsHighlighted = 12;
                final int _cursorIndexOfCreateTime = 13;
                final int _cursorIndexOfExpireTime = 14;
                final int _cursorIndexOfStatus = 15;
                final int _cursorIndexOfUserId = 16;
                final int _cursorIndexOfHideQuestionTopic = 17;
                final int _cursorIndexOfTopic = 18;
                final int _cursorIndexOfMediaPosition = 19;
                final int _cursorIndexOfState = 20;
                final int _cursorIndexOfReactionsCount = 21;
                final int _cursorIndexOfMentions = 22;
                final int _cursorIndexOfInterestGroups = 23;
                final int _cursorIndexOfName = 24;
                final int _cursorIndexOfFirstName = 25;
                final int _cursorIndexOfLastName = 26;
                final int _cursorIndexOfUsername = 27;
                final int _cursorIndexOfGender = 28;
                final int _cursorIndexOfAvatarUrl = 29;
                final int _cursorIndexOfAllowAnonymousQuestions = 30;
                final int _cursorIndexOfFollowship = 31;
                final int _cursorIndexOfIsPrivate = 32;
                final int _cursorIndexOfIsVerified = 33;
                final int _cursorIndexOfIsFeatured = 34;
                final int _cursorIndexOfIsBffMatched = 35;
                final int _cursorIndexOfState_1 = 36;
                final int _cursorIndexOfTheme = 37;
                final int _cursorIndexOfState_2 = 38;
                final int _cursorIndexOfIsLocal = 39;
                final int _cursorIndexOfId_1 = 41;
                final int _cursorIndexOfUserId_1 = 42;
                final int _cursorIndexOfUsername_1 = 43;
                final int _cursorIndexOfIsPrivate_1 = 44;
                final int _cursorIndexOfFollowship_1 = 45;
                final int _cursorIndexOfIsBffMatched_1 = 46;
                final int _cursorIndexOfAvatarUrl_1 = 47;
                final int _cursorIndexOfState_3 = 48;
                final int _cursorIndexOfReactionsCount_1 = 49;
                final int _cursorIndexOfFormat_1 = 50;
                final int _cursorIndexOfPhoto_1 = 51;
                final int _cursorIndexOfVideo_1 = 52;
                // The list holds only this page's rows. An offset past the end gives an empty
                // cursor and therefore an empty list.
                final List<AnswerWithProfile> _itemList = new ArrayList<AnswerWithProfile>(_cursorIndexOfId.getCount());
                while (_cursorIndexOfId.moveToNext()) {
                    final String _item_1;
                    if (_cursorIndexOfId.isNull(_cursorIndexOfIdIndex)) {
                        _item_1 = null;
                    } else {
                        _item_1 = _cursorIndexOfId.getString(_cursorIndexOfIdIndex);
                    }
                    final QuestionProto.BasicQuestion _item_2;
                    final byte[] _tmp;
                    if (_cursorIndexOfId.isNull(_cursorIndexOfQuestion)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursorIndexOfId.getBlob(_cursorIndexOfQuestion);
                    }
                    // Each converter call below matches its counterpart in `getPhotosLive`, so a
                    // change to one conversion has to be made in both places.
                    _item_2 = converters.parseBasicQuestion(_tmp);
                    final int _item_3;
                    _item_3 = _cursorIndexOfId.getInt(_cursorIndexOfQuestionPosition);
                    final String _item_4;
                    if (_cursorIndexOfId.isNull(_cursorIndexOfMediaBackground)) {
                        _item_4 = null;
                    } else {
                        _item_4 = _cursorIndexOfId.getString(_cursorIndexOfMediaBackground);
                    }
                    final String _item_5;
                    if (_cursorIndexOfId.isNull(_cursorIndexOfQuestionTextColorHex)) {
                        _item_5 = null;
                    } else {
                        _item_5 = _cursorIndexOfId.getString(_cursorIndexOfQuestionTextColorHex);
                    }
                    final MediaType2 _item_6;
                    final int _tmp_1;
                    _tmp_1 = _cursorIndexOfId.getInt(_cursorIndexOfFormat);
                    _item_6 = converters.intToAnswerFormat(_tmp_1);
                    final AnswerType _item_7;
                    final Integer _tmp_2;
                    if (_cursorIndexOfId.isNull(_cursorIndexOfType)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursorIndexOfId.getInt(_cursorIndexOfType);
                    }
                    _item_7 = converters.integerToEntityType(_tmp_2);
                    final AnswerProto.AnswerPhoto _item_8;
                    final byte[] _tmp_3;
                    if (_cursorIndexOfId.isNull(_cursorIndexOfPhoto)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursorIndexOfId.getBlob(_cursorIndexOfPhoto);
                    }
                    _item_8 = converters.parseAnswerPhoto(_tmp_3);
                    final AnswerProto.AnswerVideo _item_9;
                    final byte[] _tmp_4;
                    if (_cursorIndexOfId.isNull(_cursorIndexOfVideo)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _cursorIndexOfId.getBlob(_cursorIndexOfVideo);
                    }
                    _item_9 = converters.parseAnswerVideo(_tmp_4);
                    final Long _item_10;
                    if (_cursorIndexOfId.isNull(_cursorIndexOfViewsCount)) {
                        _item_10 = null;
                    } else {
                        _item_10 = _cursorIndexOfId.getLong(_cursorIndexOfViewsCount);
                    }
                    final Long _item_11;
                    if (_cursorIndexOfId.isNull(_cursorIndexOfLikesCount)) {
                        _item_11 = null;
                    } else {
                        _item_11 = _cursorIndexOfId.getLong(_cursorIndexOfLikesCount);
                    }
                    final boolean _item_12;
                    final int _tmp_5;
                    _tmp_5 = _cursorIndexOfId.getInt(_cursorIndexOfIsLiked);
                    _item_12 = _tmp_5 != 0;
                    final boolean _item_13;
                    final int _tmp_6;
                    _tmp_6 = _cursorIndexOfId.getInt(_cursorIndexOfIsHighlighted);
                    _item_13 = _tmp_6 != 0;
                    final long _item_14;
                    _item_14 = _cursorIndexOfId.getLong(_cursorIndexOfCreateTime);
                    final long _item_15;
                    _item_15 = _cursorIndexOfId.getLong(_cursorIndexOfExpireTime);
                    final AnswerStatus _item_16;
                    final int _tmp_7;
                    _tmp_7 = _cursorIndexOfId.getInt(_cursorIndexOfStatus);
                    _item_16 = converters.intToStatus(_tmp_7);
                    final Boolean _item_17;
                    final Integer _tmp_8;
                    if (_cursorIndexOfId.isNull(_cursorIndexOfHideQuestionTopic)) {
                        _tmp_8 = null;
                    } else {
                        _tmp_8 = _cursorIndexOfId.getInt(_cursorIndexOfHideQuestionTopic);
                    }
                    // Null stays null here as well, keeping the hidden-topic flag three-state in
                    // paged results too.
                    _item_17 = _tmp_8 == null ? null : _tmp_8 != 0;
                    final AnswerProto.Topic _item_18;
                    final byte[] _tmp_9;
                    if (_cursorIndexOfId.isNull(_cursorIndexOfTopic)) {
                        _tmp_9 = null;
                    } else {
                        _tmp_9 = _cursorIndexOfId.getBlob(_cursorIndexOfTopic);
                    }
                    _item_18 = converters.parseAnswerTopic(_tmp_9);
                    final Corner _item_19;
                    final int _tmp_10;
                    _tmp_10 = _cursorIndexOfId.getInt(_cursorIndexOfMediaPosition);
                    _item_19 = converters.intToCorner(_tmp_10);
                    final QuestionState _item_20;
                    final int _tmp_11;
                    _tmp_11 = _cursorIndexOfId.getInt(_cursorIndexOfState);
                    _item_20 = converters.intToCacheState(_tmp_11);
                    final int _item_21;
                    _item_21 = _cursorIndexOfId.getInt(_cursorIndexOfReactionsCount);
                    final AnswerProto.Mentions _item_22;
                    final byte[] _tmp_12;
                    if (_cursorIndexOfId.isNull(_cursorIndexOfMentions)) {
                        _tmp_12 = null;
                    } else {
                        _tmp_12 = _cursorIndexOfId.getBlob(_cursorIndexOfMentions);
                    }
                    _item_22 = converters.parseMentions(_tmp_12);
                    final InterestProto.InterestGroups _item_23;
                    final byte[] _tmp_13;
                    if (_cursorIndexOfId.isNull(_cursorIndexOfInterestGroups)) {
                        _tmp_13 = null;
                    } else {
                        _tmp_13 = _cursorIndexOfId.getBlob(_cursorIndexOfInterestGroups);
                    }
                    _item_23 = converters.parseInterestGroups(_tmp_13);
                    final UploadStatus _item_24;
                    final int _tmp_14;
                    _tmp_14 = _cursorIndexOfId.getInt(_cursorIndexOfState_2);
                    // Position 38 again carries the upload state with 2 substituted when no upload
                    // row joined.
                    _item_24 = converters.integerToUploadState(_tmp_14);
                    final boolean _item_25;
                    final int _tmp_15;
                    _tmp_15 = _cursorIndexOfId.getInt(_cursorIndexOfIsLocal);
                    _item_25 = _tmp_15 != 0;
                    final BasicProfile2 _item_26;
                    // The same rule as the `LiveData` mapping: a profile is omitted only when
                    // every one of the fifteen profile columns is NULL.
                    if (_cursorIndexOfId.isNull(_cursorIndexOfUserId) && _cursorIndexOfId.isNull(_cursorIndexOfName) && _cursorIndexOfId.isNull(_cursorIndexOfFirstName) && _cursorIndexOfId.isNull(_cursorIndexOfLastName) && _cursorIndexOfId.isNull(_cursorIndexOfUsername) && _cursorIndexOfId.isNull(_cursorIndexOfGender) && _cursorIndexOfId.isNull(_cursorIndexOfAvatarUrl) && _cursorIndexOfId.isNull(_cursorIndexOfAllowAnonymousQuestions) && _cursorIndexOfId.isNull(_cursorIndexOfFollowship) && _cursorIndexOfId.isNull(_cursorIndexOfIsPrivate) && _cursorIndexOfId.isNull(_cursorIndexOfIsVerified) && _cursorIndexOfId.isNull(_cursorIndexOfIsFeatured) && _cursorIndexOfId.isNull(_cursorIndexOfIsBffMatched) && _cursorIndexOfId.isNull(_cursorIndexOfState_1) && _cursorIndexOfId.isNull(_cursorIndexOfTheme)) {
                        _item_26 = null;
                    } else {
                        final String _item_27;
                        if (_cursorIndexOfId.isNull(_cursorIndexOfUserId)) {
                            _item_27 = null;
                        } else {
                            _item_27 = _cursorIndexOfId.getString(_cursorIndexOfUserId);
                        }
                        final String _item_28;
                        if (_cursorIndexOfId.isNull(_cursorIndexOfName)) {
                            _item_28 = null;
                        } else {
                            _item_28 = _cursorIndexOfId.getString(_cursorIndexOfName);
                        }
                        final String _item_29;
                        if (_cursorIndexOfId.isNull(_cursorIndexOfFirstName)) {
                            _item_29 = null;
                        } else {
                            _item_29 = _cursorIndexOfId.getString(_cursorIndexOfFirstName);
                        }
                        final String _item_30;
                        if (_cursorIndexOfId.isNull(_cursorIndexOfLastName)) {
                            _item_30 = null;
                        } else {
                            _item_30 = _cursorIndexOfId.getString(_cursorIndexOfLastName);
                        }
                        final String _item_31;
                        if (_cursorIndexOfId.isNull(_cursorIndexOfUsername)) {
                            _item_31 = null;
                        } else {
                            _item_31 = _cursorIndexOfId.getString(_cursorIndexOfUsername);
                        }
                        final Gender _item_32;
                        final int _tmp_16;
                        _tmp_16 = _cursorIndexOfId.getInt(_cursorIndexOfGender);
                        _item_32 = converters.intToGender(_tmp_16);
                        final String _item_33;
                        if (_cursorIndexOfId.isNull(_cursorIndexOfAvatarUrl)) {
                            _item_33 = null;
                        } else {
                            _item_33 = _cursorIndexOfId.getString(_cursorIndexOfAvatarUrl);
                        }
                        final boolean _item_34;
                        final int _tmp_17;
                        _tmp_17 = _cursorIndexOfId.getInt(_cursorIndexOfAllowAnonymousQuestions);
                        _item_34 = _tmp_17 != 0;
                        final FollowState _item_35;
                        final int _tmp_18;
                        _tmp_18 = _cursorIndexOfId.getInt(_cursorIndexOfFollowship);
                        _item_35 = converters.intToFollowship(_tmp_18);
                        final boolean _item_36;
                        final int _tmp_19;
                        _tmp_19 = _cursorIndexOfId.getInt(_cursorIndexOfIsPrivate);
                        _item_36 = _tmp_19 != 0;
                        final boolean _item_37;
                        final int _tmp_20;
                        _tmp_20 = _cursorIndexOfId.getInt(_cursorIndexOfIsVerified);
                        _item_37 = _tmp_20 != 0;
                        final boolean _item_38;
                        final int _tmp_21;
                        _tmp_21 = _cursorIndexOfId.getInt(_cursorIndexOfIsFeatured);
                        _item_38 = _tmp_21 != 0;
                        final boolean _item_39;
                        final int _tmp_22;
                        _tmp_22 = _cursorIndexOfId.getInt(_cursorIndexOfIsBffMatched);
                        _item_39 = _tmp_22 != 0;
                        final String _item_40;
                        if (_cursorIndexOfId.isNull(_cursorIndexOfState_1)) {
                            _item_40 = null;
                        } else {
                            _item_40 = _cursorIndexOfId.getString(_cursorIndexOfState_1);
                        }
                        final ProfileProto.ProfileThemeProto _item_41;
                        final byte[] _tmp_23;
                        if (_cursorIndexOfId.isNull(_cursorIndexOfTheme)) {
                            _tmp_23 = null;
                        } else {
                            _tmp_23 = _cursorIndexOfId.getBlob(_cursorIndexOfTheme);
                        }
                        _item_41 = converters.parseProfileTheme(_tmp_23);
                        // Positional arguments mirror the `LiveData` mapping; `_item_41` is the
                        // theme, built from the constant NULL column.
                        _item_26 = new BasicProfile2(_item_27,_item_28,_item_29,_item_30,_item_31,_item_32,_item_33,_item_34,_item_35,_item_36,_item_37,_item_38,_item_39,_item_40,_item_41);
                    }
                    final ParentAnswer _item_42;
                    // No `ParentAnswer` is built for answers without a parent link, since every
                    // parent column is NULL in that case.
                    if (_cursorIndexOfId.isNull(_cursorIndexOfId_1) && _cursorIndexOfId.isNull(_cursorIndexOfUserId_1) && _cursorIndexOfId.isNull(_cursorIndexOfUsername_1) && _cursorIndexOfId.isNull(_cursorIndexOfIsPrivate_1) && _cursorIndexOfId.isNull(_cursorIndexOfFollowship_1) && _cursorIndexOfId.isNull(_cursorIndexOfIsBffMatched_1) && _cursorIndexOfId.isNull(_cursorIndexOfAvatarUrl_1) && _cursorIndexOfId.isNull(_cursorIndexOfState_3) && _cursorIndexOfId.isNull(_cursorIndexOfReactionsCount_1) && _cursorIndexOfId.isNull(_cursorIndexOfFormat_1) && _cursorIndexOfId.isNull(_cursorIndexOfPhoto_1) && _cursorIndexOfId.isNull(_cursorIndexOfVideo_1)) {
                        _item_42 = null;
                    } else {
                        final String _item_43;
                        if (_cursorIndexOfId.isNull(_cursorIndexOfId_1)) {
                            _item_43 = null;
                        } else {
                            _item_43 = _cursorIndexOfId.getString(_cursorIndexOfId_1);
                        }
                        final String _item_44;
                        if (_cursorIndexOfId.isNull(_cursorIndexOfUserId_1)) {
                            _item_44 = null;
                        } else {
                            _item_44 = _cursorIndexOfId.getString(_cursorIndexOfUserId_1);
                        }
                        final String _item_45;
                        if (_cursorIndexOfId.isNull(_cursorIndexOfUsername_1)) {
                            _item_45 = null;
                        } else {
                            _item_45 = _cursorIndexOfId.getString(_cursorIndexOfUsername_1);
                        }
                        final boolean _item_46;
                        final int _tmp_24;
                        _tmp_24 = _cursorIndexOfId.getInt(_cursorIndexOfIsPrivate_1);
                        _item_46 = _tmp_24 != 0;
                        final FollowState _item_47;
                        final int _tmp_25;
                        _tmp_25 = _cursorIndexOfId.getInt(_cursorIndexOfFollowship_1);
                        _item_47 = converters.intToFollowship(_tmp_25);
                        final boolean _item_48;
                        final int _tmp_26;
                        _tmp_26 = _cursorIndexOfId.getInt(_cursorIndexOfIsBffMatched_1);
                        _item_48 = _tmp_26 != 0;
                        final String _item_49;
                        if (_cursorIndexOfId.isNull(_cursorIndexOfAvatarUrl_1)) {
                            _item_49 = null;
                        } else {
                            _item_49 = _cursorIndexOfId.getString(_cursorIndexOfAvatarUrl_1);
                        }
                        final QuestionState _item_50;
                        final int _tmp_27;
                        _tmp_27 = _cursorIndexOfId.getInt(_cursorIndexOfState_3);
                        _item_50 = converters.intToCacheState(_tmp_27);
                        final int _item_51;
                        _item_51 = _cursorIndexOfId.getInt(_cursorIndexOfReactionsCount_1);
                        final MediaType2 _item_52;
                        final int _tmp_28;
                        _tmp_28 = _cursorIndexOfId.getInt(_cursorIndexOfFormat_1);
                        _item_52 = converters.intToAnswerFormat(_tmp_28);
                        final AnswerProto.AnswerPhoto _item_53;
                        final byte[] _tmp_29;
                        if (_cursorIndexOfId.isNull(_cursorIndexOfPhoto_1)) {
                            _tmp_29 = null;
                        } else {
                            _tmp_29 = _cursorIndexOfId.getBlob(_cursorIndexOfPhoto_1);
                        }
                        _item_53 = converters.parseAnswerPhoto(_tmp_29);
                        final AnswerProto.AnswerVideo _item_54;
                        final byte[] _tmp_30;
                        if (_cursorIndexOfId.isNull(_cursorIndexOfVideo_1)) {
                            _tmp_30 = null;
                        } else {
                            _tmp_30 = _cursorIndexOfId.getBlob(_cursorIndexOfVideo_1);
                        }
                        _item_54 = converters.parseAnswerVideo(_tmp_30);
                        // Argument order matches the other `ParentAnswer` construction: avatar
                        // `_item_49` and reaction count `_item_51` come before the flags
                        // `_item_46` to `_item_48`.
                        _item_42 = new ParentAnswer(_item_43,_item_44,_item_45,_item_49,_item_51,_item_52,_item_46,_item_47,_item_48,_item_50,_item_53,_item_54);
                    }
                    // `_item_19`, the media corner, is passed sixth, ahead of format and type,
                    // matching the `AnswerWithProfile` constructor rather than the read order.
                    _itemList.add(new AnswerWithProfile(_item_1, _item_2, _item_3, _item_4, _item_5, _item_19, _item_6, _item_7, _item_8, _item_9, _item_10, _item_11, _item_12, _item_13, _item_14, _item_15, _item_26, _item_24, _item_16, _item_17, _item_25, _item_18, _item_21, _item_20, _item_22, _item_23, _item_42));
                }
                return _itemList;
            }
        };
    }

    @Override
    public int countPhotos(final String questionId) {
        // A null id binds NULL, matches nothing, and yields 0.
        final String _sql = "\n        SELECT COUNT(*) FROM question_answer WHERE question_id = ?\n    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (questionId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, questionId);
        }
        // The check runs after binding but before the query, so a call from inside a suspending
        // transaction fails without touching the database.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            // `COUNT(*)` returns exactly one row, so the else branch is only a fallback that
            // yields 0.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            // The query runs synchronously, so the statement can go back to the pool as soon as
            // the cursor is closed.
            _statement.release();
        }
    }

    @Override
    public Single<Integer> countPhotosRx(final String questionId) {
        // The SQL text matches `countPhotos` without the surrounding whitespace; the counting rule
        // is the same.
        final String _sql = "SELECT COUNT(*) FROM question_answer WHERE question_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (questionId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, questionId);
        }
        // `createSingle` runs the callable on each subscription, so every subscriber gets a fresh
        // count rather than a cached one.
        return RxRoom.createSingle(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        // The count column is read into a boxed `Integer` so that a NULL cell
                        // becomes `null` instead of 0.
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    // A missing row or a NULL count reaches the subscriber as an
                    // `EmptyResultSetException` error carrying the SQL text, not as a zero.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; the statement stays bound so that later
                    // subscriptions can run it again.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled statement is released only once this callable is garbage-collected,
                // after which no subscription can run it.
                _statement.release();
            }
        });
    }

    /**
     * Lists no converter classes for the database to supply, because this DAO builds its own
     * `TypeConverters` instance in the `converters` field.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
