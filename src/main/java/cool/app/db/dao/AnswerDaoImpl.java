/*
 * Stores and reads answers in a Room database over SQLite, along with their side tables (views,
 * likes, parent links, reactions, featured rows) and the upload rows answers point to. Each write
 * method wraps one insertion adapter or one shared UPDATE or DELETE statement in its own
 * transaction. Read methods either query once on the calling thread, or return LiveData, Maybe or
 * Single whose query reruns on each refresh or subscription. Values pass through one shared
 * TypeConverters instance: enums and flags become integers and message objects become blobs.
 * Several readers rebuild objects by fixed column position, so a SELECT's column order and its
 * reader must change together.
 */
package cool.app.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cool.answer.AnswerProto;
import cool.f3.db.TypeConverters;
import cool.app.db.entities.AnswerEntity;
import cool.app.db.entities.AnswerLikeIn;
import cool.app.db.entities.AnswerParentAnswer;
import cool.app.db.entities.AnswerViewIn;
import cool.f3.api.rest.model.v1.AnswerType;
import cool.app.db.entities.FeaturedAnswer;
import cool.app.db.entities.FollowState;
import cool.app.db.entities.MediaType2;
import cool.app.db.entities.QuestionState;
import cool.app.db.entities.Reaction;
import cool.app.db.pojo.Answer2;
import cool.app.db.pojo.AnswerLike;
import cool.app.db.pojo.AnswerStatus;
import cool.app.db.pojo.AnswerView2;
import cool.app.db.pojo.AnswerWithProfile;
import cool.app.db.pojo.BasicProfile2;
import cool.app.db.pojo.Corner;
import cool.app.db.pojo.Gender;
import cool.app.db.pojo.ParentAnswer;
import cool.app.db.pojo.UploadStatus;
import cool.f3.interest.InterestProto;
import cool.f3.profile.ProfileProto;
import cool.question.QuestionProto;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import app.upload.Upload;
import app.upload.UploadType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class AnswerDaoImpl extends AnswerLiveDao {
    /**
     * One converter shared by the insertion adapters and most cursor readers in this class. Each
     * enum, flag or message column passes through it in both directions, for example statusToInt
     * when writing status and intToStatus when reading it back. The write and read conversions
     * must therefore stay inverse to each other, or an answer stored here will not read back with
     * the same values.
     */
    private final TypeConverters __typeConverters = new TypeConverters();

    /**
     * The database behind every adapter and shared statement below. Transactions, one-shot queries
     * and the invalidation tracker that refreshes the LiveData readers all come from it.
     */
    private final RoomDatabase database;

    /**
     * Writes full answers rows. Its SQL is INSERT OR REPLACE, so inserting an AnswerEntity whose
     * key already exists replaces the stored row instead of failing. That makes insertAnswer and
     * insertAnswers usable both to add answers and to overwrite them.
     */
    private final EntityInsertionAdapter<AnswerEntity> answerInsertionAdapter;

    /**
     * Writes answer_views rows for insertAnswerView and insertAnswerViews. Its SQL maps an id of 0
     * to NULL, so callers can leave the id unset.
     */
    private final EntityInsertionAdapter<AnswerViewIn> answerViewInsertionAdapter;

    /**
     * Writes answer_likes rows for insertAnswerLike and insertAnswerLikes. It follows the same
     * 0-to-NULL id rule as the views adapter.
     */
    private final EntityInsertionAdapter<AnswerLikeIn> answerLikeInsertionAdapter;

    private final EntityInsertionAdapter<FeaturedAnswer> featuredAnswerInsertionAdapter;

    /**
     * Writes answer_parent_answer links. The profile readers LEFT JOIN this table to attach a
     * parent answer to each row, and the derived reaction counts count rows in it.
     */
    private final EntityInsertionAdapter<AnswerParentAnswer> parentAnswerInsertionAdapter;

    /**
     * Writes reaction rows. Their parent_id and position drive the first half of
     * getAnswerDetailsLive and getRepliesLive, and the count returned by countAnswersRx.
     */
    private final EntityInsertionAdapter<Reaction> reactionInsertionAdapter;

    private final SharedSQLiteStatement deleteFeaturedAnswersQuery;

    /**
     * Shared DELETE of one answers row by id, used by deleteAnswer. It is compiled on first use
     * and then reused while it is free.
     */
    private final SharedSQLiteStatement deleteAnswerByIdQuery;

    /**
     * Shared DELETE of every answers row whose user_id matches, used by deleteAnswers.
     */
    private final SharedSQLiteStatement deleteAnswersByUserIdQuery;

    private final SharedSQLiteStatement deleteAnswersByFeedIdQuery;

    /**
     * Shared DELETE of the answer_parent_answer links whose answer_id matches, used by
     * deleteAnswerItems.
     */
    private final SharedSQLiteStatement deleteParentAnswerByAnswerIdQuery;

    /**
     * Shared DELETE of the answer_views rows of one answer, used by deleteAnswerViews.
     */
    private final SharedSQLiteStatement deleteAnswerViewsByAnswerIdQuery;

    /**
     * Shared DELETE of the answer_likes rows of one answer, used by deleteAnswerLikes.
     */
    private final SharedSQLiteStatement deleteAnswerLikesByAnswerIdQuery;

    /**
     * Shared DELETE of the reaction rows whose parent_id matches, used by deleteAnswerReactions.
     */
    private final SharedSQLiteStatement deleteReactionByParentIdQuery;

    /**
     * Shared UPDATE of is_liked for one answer, used by setAnswerLiked.
     */
    private final SharedSQLiteStatement updateIsLikedQuery;

    /**
     * Shared UPDATE of is_highlighted for one answer, used by setAnswerHidden.
     */
    private final SharedSQLiteStatement updateIsHighlightedQuery;

    /**
     * Shared UPDATE that sets is_seen to 1 on a featured_answers row, used by markAnswerViewed.
     */
    private final SharedSQLiteStatement updateFeaturedSeenQuery;

    /**
     * Shared UPDATE of the status column of one answer, used by setAnswerStatus.
     */
    private final SharedSQLiteStatement updateStatusQuery;

    /**
     * Creates each adapter and statement against the same database. Nothing is compiled here:
     * SharedSQLiteStatement, which EntityInsertionAdapter extends, compiles its createQuery text
     * on the first acquire. After that it hands out the same compiled statement whenever that
     * statement is not already in use.
     */
    public AnswerDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.answerInsertionAdapter = new EntityInsertionAdapter<AnswerEntity>(__db) {
            @Override
            public String createQuery() {
                // The column list and the 27 placeholders match the bind indices below by
                // position, from 1 for id through 27 for interest_groups. Adding or reordering a
                // column means changing this list and the bind indices together; otherwise values
                // land in the wrong columns without any error.
                return "INSERT OR REPLACE INTO `answers` (`id`,`user_id`,`question`,`question_position`,`media_background_color`,`question_text_color`,`media_position`,`format`,`photo`,`video`,`views_count`,`likes_count`,`is_liked`,`is_highlighted`,`create_time`,`expire_time`,`transcripts`,`question_id`,`upload_id`,`status`,`hide_question_topic`,`topic`,`reactions_count`,`type`,`state`,`mentions`,`interest_groups`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final AnswerEntity entity) {
                // Each nullable string is checked first and bound as SQL NULL, because the
                // platform's bindString throws when given null.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getUserId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getUserId());
                }
                // Message-typed fields are turned into bytes by the converter. A null result is
                // stored as NULL, and findAnswerEntity later hands that null back to
                // parseBasicQuestion when it reads the row.
                final byte[] _tmp = __typeConverters.basicQuestionToBytes(entity.getQuestion());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindBlob(3, _tmp);
                }
                // question_position is a primitive int and is bound directly, so there is no NULL
                // case for it. Readers take it back with getInt.
                statement.bindLong(4, entity.getQuestionPosition());
                if (entity.getMediaBackgroundColor() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getMediaBackgroundColor());
                }
                if (entity.getQuestionTextColor() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getQuestionTextColor());
                }
                // Media position and answer format are bound unconditionally, as integers produced
                // by the converter. Readers reverse them with intToCorner and intToAnswerFormat.
                statement.bindLong(7, __typeConverters.pojoTypeToInt(entity.getMediaPosition()));
                statement.bindLong(8, __typeConverters.answerFormatToInt(entity.getAnswerFormat()));
                final byte[] _tmp_1 = __typeConverters.answerPhotoToBytes(entity.getPhoto());
                if (_tmp_1 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindBlob(9, _tmp_1);
                }
                final byte[] _tmp_2 = __typeConverters.answerVideoToBytes(entity.getVideo());
                if (_tmp_2 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindBlob(10, _tmp_2);
                }
                // View and like counts are boxed Longs, so an unknown count stays NULL instead of
                // becoming 0. Readers keep that difference by calling isNull before getLong.
                if (entity.getViewsCount() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getViewsCount());
                }
                if (entity.getLikesCount() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.getLikesCount());
                }
                // Flags are stored as 1 or 0. Readers treat any nonzero value as true, so a stored
                // 1 reads back as true and 0 reads back as false.
                final int _tmp_3 = entity.isLiked() ? 1 : 0;
                statement.bindLong(13, (long) _tmp_3);
                final int _tmp_4 = entity.isHighlighted() ? 1 : 0;
                statement.bindLong(14, (long) _tmp_4);
                // Creation and expiry times are primitive longs and are bound without a null
                // check.
                statement.bindLong(15, entity.getCreateTime());
                statement.bindLong(16, entity.getExpireTime());
                if (entity.getTranscripts() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getTranscripts());
                }
                if (entity.getQuestionId() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getQuestionId());
                }
                // upload_id links the answer to an upload row. findAnswer, findAnswerRx,
                // getAllAnswers and getPendingAnswersLive inner-join on it, so none of them return
                // an answer stored with NULL here.
                if (entity.getUploadId() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, entity.getUploadId());
                }
                // Status is written through statusToInt, the same mapping setAnswerStatus uses, so
                // both write paths store comparable values in this column.
                statement.bindLong(20, __typeConverters.statusToInt(entity.getStatus()));
                // hide_question_topic keeps three states: null becomes NULL, true becomes 1 and
                // false becomes 0. Readers reverse this by checking isNull first, so a stored NULL
                // comes back as null rather than false.
                final Integer _tmp_5;
                if (entity.getHideQuestionTopic() == null) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = entity.getHideQuestionTopic() ? 1 : 0;
                }
                if (_tmp_5 == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, _tmp_5);
                }
                final byte[] _tmp_6 = __typeConverters.answerTopicToBytes(entity.getTopic());
                if (_tmp_6 == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindBlob(22, _tmp_6);
                }
                statement.bindLong(23, entity.getReactionsCount());
                // The answer type may convert to a null Integer, which is stored as NULL. Readers
                // pass a null Integer back into integerToEntityType.
                final Integer _tmp_7 = __typeConverters.entityTypeToInteger(entity.getAnswerType());
                if (_tmp_7 == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindLong(24, _tmp_7);
                }
                // The answer state goes through cacheStateToInt. It is read back with
                // intToCacheState, also by the profile readers that select it under the alias
                // answer_state.
                statement.bindLong(25, __typeConverters.cacheStateToInt(entity.getAnswerState()));
                final byte[] _tmp_8 = __typeConverters.mentionsToBytes(entity.getMentions());
                if (_tmp_8 == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindBlob(26, _tmp_8);
                }
                final byte[] _tmp_9 = __typeConverters.interestGroupsToBytes(entity.getInterestGroups());
                if (_tmp_9 == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindBlob(27, _tmp_9);
                }
            }
        };
        this.answerViewInsertionAdapter = new EntityInsertionAdapter<AnswerViewIn>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound id of 0 into NULL for _id, so the key is left to the
                // database instead of storing 0. A nonzero id such as 7 is kept as 7, and OR
                // REPLACE then overwrites any row that conflicts with it.
                return "INSERT OR REPLACE INTO `answer_views` (`_id`,`answer_id`,`user_id`,`country`,`city`,`create_time`,`display_order`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final AnswerViewIn entity) {
                // The id is a primitive long and is bound unconditionally. The SQL treats 0 as the
                // unset value.
                statement.bindLong(1, entity.getId());
                if (entity.getAnswerId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getAnswerId());
                }
                if (entity.getUserId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getUserId());
                }
                if (entity.getCountry() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getCountry());
                }
                if (entity.getCity() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getCity());
                }
                // create_time and display_order are primitives. getAnswerViewsLive sorts an
                // answer's views by display_order ascending, so the order set here decides where
                // each view is listed.
                statement.bindLong(6, entity.getCreateTime());
                statement.bindLong(7, entity.getOrder());
            }
        };
        this.answerLikeInsertionAdapter = new EntityInsertionAdapter<AnswerLikeIn>(__db) {
            @Override
            public String createQuery() {
                // Same 0-to-NULL id rule as answer_views: a like built with id 0 gets its key from
                // the database.
                return "INSERT OR REPLACE INTO `answer_likes` (`_id`,`answer_id`,`user_id`,`create_time`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final AnswerLikeIn entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getAnswerId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getAnswerId());
                }
                if (entity.getUserId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getUserId());
                }
                // getAnswerLikesLive sorts by this create_time, newest first.
                statement.bindLong(4, entity.getCreateTime());
            }
        };
        this.featuredAnswerInsertionAdapter = new EntityInsertionAdapter<FeaturedAnswer>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `featured_answers` (`id`,`featuredTime`,`is_seen`,`show_order`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final FeaturedAnswer entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                statement.bindLong(2, entity.getFeaturedTime());
                final int _tmp = entity.isSeen() ? 1 : 0;
                statement.bindLong(3, (long) _tmp);
                statement.bindLong(4, entity.getShowOrder());
            }
        };
        this.parentAnswerInsertionAdapter = new EntityInsertionAdapter<AnswerParentAnswer>(__db) {
            @Override
            public String createQuery() {
                // Each link records that answer_id refers to parent_answer_id. The profile readers
                // follow it with LEFT JOINs to fill their parent columns, and the derived counts
                // add the linked answers that have an upload row.
                return "INSERT OR REPLACE INTO `answer_parent_answer` (`answer_id`,`parent_answer_id`) VALUES (?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final AnswerParentAnswer entity) {
                if (entity.getAnswerId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getAnswerId());
                }
                if (entity.getParentAnswerId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getParentAnswerId());
                }
            }
        };
        this.reactionInsertionAdapter = new EntityInsertionAdapter<Reaction>(__db) {
            @Override
            public String createQuery() {
                // position is stored for each reaction. getAnswerDetailsLive and getRepliesLive
                // sort by it, together with the NULL positions produced by their second halves.
                return "INSERT OR REPLACE INTO `reaction` (`reaction_id`,`parent_id`,`position`) VALUES (?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Reaction entity) {
                if (entity.getReactionId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getReactionId());
                }
                if (entity.getParentAnswerId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getParentAnswerId());
                }
                // Position is a primitive int and is bound without a null check, so each reaction
                // written here has a numeric position.
                statement.bindLong(3, entity.getPosition());
            }
        };
        this.deleteFeaturedAnswersQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM featured_answers";
                return _query;
            }
        };
        this.deleteAnswerByIdQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM answers WHERE id = ?";
                return _query;
            }
        };
        this.deleteAnswersByUserIdQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM answers WHERE user_id = ?";
                return _query;
            }
        };
        this.deleteAnswersByFeedIdQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query =
                        "DELETE FROM answers WHERE id IN (SELECT answer_id FROM feed_item_answer WHERE feed_id = ?)";
                return _query;
            }
        };
        // The SQL text has no space before the placeholder; SQLite parses =? the same way as = ?.
        this.deleteParentAnswerByAnswerIdQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query =
                        "DELETE FROM answer_parent_answer WHERE answer_id =?";
                return _query;
            }
        };
        this.deleteAnswerViewsByAnswerIdQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM answer_views WHERE answer_id = ?";
                return _query;
            }
        };
        this.deleteAnswerLikesByAnswerIdQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM answer_likes WHERE answer_id = ?";
                return _query;
            }
        };
        this.deleteReactionByParentIdQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM reaction WHERE parent_id = ?";
                return _query;
            }
        };
        // setAnswerLiked fills the first placeholder with 1 or 0 and the second with the answer
        // id.
        this.updateIsLikedQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE answers SET is_liked = ? WHERE id = ?";
                return _query;
            }
        };
        this.updateIsHighlightedQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE answers SET is_highlighted = ? WHERE id = ?";
                return _query;
            }
        };
        this.updateFeaturedSeenQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // is_seen is fixed to 1 in the SQL, so this statement can only mark a row as seen
                // and cannot clear the flag.
                final String _query = "UPDATE featured_answers SET is_seen = 1 WHERE id = ?";
                return _query;
            }
        };
        this.updateStatusQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE answers SET status = ? WHERE id = ?";
                return _query;
            }
        };
    }

    /**
     * Returns an empty list, so no converter classes have to be supplied from outside. This class
     * builds its own TypeConverters instance instead.
     */
    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }

    /**
     * Emits whether any answers row pairs questionId with userId, and reruns whenever the answers
     * table changes. The bind order is the reverse of the parameter order because the SQL tests
     * question_id first: questionId goes to index 1 and userId to index 2.
     */
    @Override
    public LiveData<Boolean> hasAnswerLive(final String userId,
            final String questionId) {
        final String _sql =
                "\n        SELECT COUNT(*) > 0\n        FROM answers a\n        WHERE a.question_id = ? AND a.user_id = ?\n    ";
        // The query object comes from a pool sized for two arguments. The callable below keeps it
        // for as long as the LiveData lives, since each rerun executes the same bound query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (questionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, questionId);
        }
        _argIndex = 2;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        // The false argument runs the callable outside a transaction. The invalidation tracker
        // reruns the callable whenever a listed table changes, so this list has to name every
        // table the SQL reads.
        return database.getInvalidationTracker().createLiveData(new String[] {"answers"}, false, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                final Cursor _cursor = DBUtil.query(AnswerDaoImpl.this.database, _statement, false, null);
                try {
                    final Boolean _result;
                    // COUNT(*) > 0 yields exactly one row holding 0 or 1. Three matching answers
                    // give 1 and so true; none gives 0 and false. The null branches only cover a
                    // cursor that lacks that row.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        if (_tmp == null) {
                            _result = null;
                        } else {
                            _result = _tmp != 0;
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled query is released only when the callable is reclaimed. The LiveData may
            // call call() again after any change, so releasing it after the first run would return
            // an object to the pool that is still in use.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Inserts or replaces one answer in its own transaction. setTransactionSuccessful is reached
     * only when insert returns normally, so endTransaction in finally commits on success and rolls
     * back if binding or inserting throws.
     */
    @Override
    public void insertAnswer(final AnswerEntity answerEntity) {
        // Room's check that throws when this blocking method is called from inside one of its
        // suspending transactions. It runs before any transaction is opened.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            answerInsertionAdapter.insert(answerEntity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Stores one parent link in its own transaction. Because of OR REPLACE, a link that conflicts
     * with a stored one on its key replaces it.
     */
    public void insertAnswerItem(final AnswerParentAnswer answerParentAnswer) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            parentAnswerInsertionAdapter.insert(answerParentAnswer);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Stores a batch of parent links in one transaction, so either the whole list is written or,
     * if any insert throws, none of it is. An empty list commits an empty transaction.
     */
    @Override
    public void insertParentAnswers(final List<AnswerParentAnswer> answerParentAnswers) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            parentAnswerInsertionAdapter.insert(answerParentAnswers);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Batch form of insertAnswer. The adapter reuses one compiled INSERT for each element, and the
     * surrounding transaction rolls back the earlier rows of the list if a later one fails.
     */
    @Override
    public void insertAnswers(final List<AnswerEntity> answerEntities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            answerInsertionAdapter.insert(answerEntities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Batch insert of likes in one transaction. Likes with id 0 get their keys from the database
     * through the nullif in the adapter's SQL.
     */
    @Override
    public void insertAnswerLikes(final List<AnswerLikeIn> answerEntities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            answerLikeInsertionAdapter.insert(answerEntities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts or replaces a single reaction row in its own transaction.
     */
    public void insertUserItem(final Reaction reaction) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            reactionInsertionAdapter.insert(reaction);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Stores a list of reactions atomically. Their positions decide their order in
     * getAnswerDetailsLive and getRepliesLive.
     */
    @Override
    public void insertReactions(final List<Reaction> reactions) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            reactionInsertionAdapter.insert(reactions);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Single-like form of insertAnswerLikes, with the same transaction handling.
     */
    @Override
    public void insertAnswerLike(final AnswerLikeIn like) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            answerLikeInsertionAdapter.insert(like);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts or replaces one view row in its own transaction.
     */
    @Override
    public void insertAnswerView(final AnswerViewIn view) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            answerViewInsertionAdapter.insert(view);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Stores a batch of views, all or none. Each element's display_order decides where it appears
     * in getAnswerViewsLive.
     */
    @Override
    public void insertAnswerViews(final List<AnswerViewIn> answerViewIns) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            answerViewInsertionAdapter.insert(answerViewIns);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Sets the status of one answer. The shared statement is acquired and bound outside the
     * transaction, and only the execution runs inside it. release comes after endTransaction, so
     * the statement is handed back even when the update throws.
     */
    @Override
    public void setAnswerStatus(final String answerId,
            final AnswerStatus status) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updateStatusQuery.acquire();
        int _argIndex = 1;
        // Status goes through statusToInt, the same mapping the insertion adapter uses for this
        // column.
        _stmt.bindLong(_argIndex, __typeConverters.statusToInt(status));
        _argIndex = 2;
        // A null answerId binds NULL. Since id = NULL is never true in SQL, the update then
        // changes no row instead of failing.
        if (answerId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, answerId);
        }
        database.beginTransaction();
        try {
            // The count of changed rows returned by executeUpdateDelete is not used, so an unknown
            // id simply updates nothing.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Releasing returns the compiled statement for the next call. Without it the shared
            // statement would stay marked as in use, and each later acquire would compile a new
            // one.
            updateStatusQuery.release(_stmt);
        }
    }

    /**
     * Writes the isHighlighted flag of one answer into is_highlighted, as 1 or 0. For example,
     * true stores 1, which the readers turn back into true.
     */
    @Override
    public void setAnswerHidden(final String answerId, final boolean isHighlighted) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updateIsHighlightedQuery.acquire();
        final int _tmp = isHighlighted ? 1 : 0;
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, (long) _tmp);
        _argIndex = 2;
        if (answerId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, answerId);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateIsHighlightedQuery.release(_stmt);
        }
    }

    /**
     * Writes the liked flag of one answer, true as 1 and false as 0, in its own transaction. An id
     * that matches no row changes nothing.
     */
    @Override
    public void setAnswerLiked(final String answerId, final boolean isLiked) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updateIsLikedQuery.acquire();
        final int _tmp = isLiked ? 1 : 0;
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, (long) _tmp);
        _argIndex = 2;
        if (answerId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, answerId);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateIsLikedQuery.release(_stmt);
        }
    }

    /**
     * Sets is_seen to 1 on the featured_answers row with this id. The answers table is not touched
     * by this statement.
     */
    @Override
    public void markAnswerViewed(final String answerId) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updateFeaturedSeenQuery.acquire();
        int _argIndex = 1;
        if (answerId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, answerId);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateFeaturedSeenQuery.release(_stmt);
        }
    }

    /**
     * Deletes every answers row whose user_id equals userId, in one transaction. This SQL names
     * only the answers table; views, likes, links and reactions have their own delete methods
     * here.
     */
    @Override
    public void deleteAnswers(final String userId) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAnswersByUserIdQuery.acquire();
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
            deleteAnswersByUserIdQuery.release(_stmt);
        }
    }

    /**
     * Deletes the answers row with this id. A null or unknown id deletes nothing.
     */
    @Override
    public void deleteAnswer(final String answerId) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAnswerByIdQuery.acquire();
        int _argIndex = 1;
        if (answerId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, answerId);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAnswerByIdQuery.release(_stmt);
        }
    }

    /**
     * Removes the parent links whose answer_id matches and leaves the answers rows in place.
     * Afterwards the LEFT JOIN readers return this answer with a null parent.
     */
    public void deleteAnswerItems(final String answerId) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteParentAnswerByAnswerIdQuery.acquire();
        int _argIndex = 1;
        if (answerId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, answerId);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteParentAnswerByAnswerIdQuery.release(_stmt);
        }
    }

    /**
     * Deletes the answer_parent_answer rows whose answer_id is in answerIds. The IN list gets one
     * placeholder per element, so three ids produce IN (?,?,?) bound at indices 1 to 3. An empty
     * list produces IN (), which SQLite accepts and which matches no row.
     */
    @Override
    public void deleteAnswersByIds(final List<String> answerIds) {
        database.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder
                .append("DELETE FROM answer_parent_answer WHERE answer_id IN (");
        final int _inputSize = answerIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled again on each call because the SQL text depends on the size of the list, so a
        // shared statement cannot be used.
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (final String _item : answerIds) {
            // A null element binds NULL, which IN never matches, so it only takes up a
            // placeholder.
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

    /**
     * Deletes every like stored for the given answer id, in one transaction.
     */
    @Override
    public void deleteAnswerLikes(final String answerLikeInterviewId) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAnswerLikesByAnswerIdQuery.acquire();
        int _argIndex = 1;
        if (answerLikeInterviewId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, answerLikeInterviewId);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAnswerLikesByAnswerIdQuery.release(_stmt);
        }
    }

    /**
     * Deletes the reaction rows whose parent_id matches. Until new reactions are inserted,
     * countAnswersRx then returns 0 for that parent.
     */
    @Override
    public void deleteAnswerReactions(final String parentAnswerId) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteReactionByParentIdQuery.acquire();
        int _argIndex = 1;
        if (parentAnswerId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, parentAnswerId);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteReactionByParentIdQuery.release(_stmt);
        }
    }

    /**
     * Deletes every view stored for the given answer, which leaves getAnswerViewsLive with an
     * empty list for it.
     */
    @Override
    public void deleteAnswerViews(final String answerId) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAnswerViewsByAnswerIdQuery.acquire();
        int _argIndex = 1;
        if (answerId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, answerId);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAnswerViewsByAnswerIdQuery.release(_stmt);
        }
    }

    /**
     * Reads one full answers row on the calling thread. It maps the row back into AnswerEntity
     * with the inverses of the conversions the insertion adapter applies, and returns null when no
     * row has this id.
     */
    @Override
    public AnswerEntity findAnswerEntity(final String answerId) {
        final String _sql = "SELECT * FROM answers WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (answerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, answerId);
        }
        database.assertNotSuspendingTransaction();
        // With maybeCopy false the database cursor itself is returned, and null means there is no
        // cancellation signal. The cursor must therefore be closed, which the finally block below
        // does.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Columns are found by name, not by position, so SELECT * does not depend on the
            // table's column order. getColumnIndexOrThrow throws if a named column is missing from
            // the table.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId4 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
            final int _cursorIndexOfQuestionPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "question_position");
            final int _cursorIndexOfMediaBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "media_background_color");
            final int _cursorIndexOfQuestionTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "question_text_color");
            final int _cursorIndexOfMediaPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "media_position");
            final int _cursorIndexOfAnswerFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
            final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
            final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
            final int _cursorIndexOfViewsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "views_count");
            final int _cursorIndexOfLikesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likes_count");
            final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_liked");
            final int _cursorIndexOfIsHighlighted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_highlighted");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_time");
            final int _cursorIndexOfTranscripts = CursorUtil.getColumnIndexOrThrow(_cursor, "transcripts");
            final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_id");
            final int _cursorIndexOfUploadId = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_id");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfHideQuestionTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "hide_question_topic");
            final int _cursorIndexOfTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "topic");
            final int _cursorIndexOfReactionsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions_count");
            final int _cursorIndexOfAnswerType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfAnswerState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfMentions = CursorUtil.getColumnIndexOrThrow(_cursor, "mentions");
            final int _cursorIndexOfInterestGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "interest_groups");
            final AnswerEntity _result;
            // Only the first row is read. With no match, moveToFirst fails and the method returns
            // null.
            if (_cursor.moveToFirst()) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpUserId4;
                if (_cursor.isNull(_cursorIndexOfUserId4)) {
                    _tmpUserId4 = null;
                } else {
                    _tmpUserId4 = _cursor.getString(_cursorIndexOfUserId4);
                }
                final QuestionProto.BasicQuestion _tmpQuestion;
                final byte[] _tmp;
                if (_cursor.isNull(_cursorIndexOfQuestion)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getBlob(_cursorIndexOfQuestion);
                }
                // The converter receives null when the question column is NULL; what comes back in
                // that case is decided by parseBasicQuestion.
                _tmpQuestion = __typeConverters.parseBasicQuestion(_tmp);
                final int _tmpQuestionPosition;
                // Primitive columns are read without an isNull check, and Android's cursor returns
                // 0 for a NULL read this way.
                _tmpQuestionPosition = _cursor.getInt(_cursorIndexOfQuestionPosition);
                final String _tmpMediaBackgroundColor;
                if (_cursor.isNull(_cursorIndexOfMediaBackgroundColor)) {
                    _tmpMediaBackgroundColor = null;
                } else {
                    _tmpMediaBackgroundColor = _cursor.getString(_cursorIndexOfMediaBackgroundColor);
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
                _tmpMediaPosition = __typeConverters.intToCorner(_tmp_1);
                final MediaType2 _tmpAnswerFormat;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfAnswerFormat);
                _tmpAnswerFormat = __typeConverters.intToAnswerFormat(_tmp_2);
                final AnswerProto.AnswerPhoto _tmpPhoto;
                final byte[] _tmp_3;
                if (_cursor.isNull(_cursorIndexOfPhoto)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getBlob(_cursorIndexOfPhoto);
                }
                _tmpPhoto = __typeConverters.parseAnswerPhoto(_tmp_3);
                final AnswerProto.AnswerVideo _tmpVideo;
                final byte[] _tmp_4;
                if (_cursor.isNull(_cursorIndexOfVideo)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getBlob(_cursorIndexOfVideo);
                }
                _tmpVideo = __typeConverters.parseAnswerVideo(_tmp_4);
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
                // Any nonzero integer reads as true, matching the 1 or 0 the adapter writes.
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
                _tmpStatus = __typeConverters.intToStatus(_tmp_7);
                final Boolean _tmpHideQuestionTopic;
                final Integer _tmp_8;
                // isNull is checked first so that all three stored states survive: NULL gives
                // null, 0 gives false and 1 gives true.
                if (_cursor.isNull(_cursorIndexOfHideQuestionTopic)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getInt(_cursorIndexOfHideQuestionTopic);
                }
                if (_tmp_8 == null) {
                    _tmpHideQuestionTopic = null;
                } else {
                    _tmpHideQuestionTopic = _tmp_8 != 0;
                }
                final AnswerProto.Topic _tmpTopic;
                final byte[] _tmp_9;
                if (_cursor.isNull(_cursorIndexOfTopic)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getBlob(_cursorIndexOfTopic);
                }
                _tmpTopic = __typeConverters.parseAnswerTopic(_tmp_9);
                final int _tmpReactionsCount;
                _tmpReactionsCount = _cursor.getInt(_cursorIndexOfReactionsCount);
                final AnswerType _tmpAnswerType;
                final Integer _tmp_10;
                if (_cursor.isNull(_cursorIndexOfAnswerType)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getInt(_cursorIndexOfAnswerType);
                }
                // A NULL type is passed as a null Integer into integerToEntityType, mirroring
                // entityTypeToInteger on the write side.
                _tmpAnswerType = __typeConverters.integerToEntityType(_tmp_10);
                final QuestionState _tmpAnswerState;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfAnswerState);
                _tmpAnswerState = __typeConverters.intToCacheState(_tmp_11);
                final AnswerProto.Mentions _tmpMentions;
                final byte[] _tmp_12;
                if (_cursor.isNull(_cursorIndexOfMentions)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = _cursor.getBlob(_cursorIndexOfMentions);
                }
                _tmpMentions = __typeConverters.parseMentions(_tmp_12);
                final InterestProto.InterestGroups _tmpInterestGroups;
                final byte[] _tmp_13;
                if (_cursor.isNull(_cursorIndexOfInterestGroups)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _cursor.getBlob(_cursorIndexOfInterestGroups);
                }
                _tmpInterestGroups = __typeConverters.parseInterestGroups(_tmp_13);
                // Constructor arguments follow the adapter's INSERT column order, from id to
                // interest groups.
                _result = new AnswerEntity(_tmpId, _tmpUserId4, _tmpQuestion, _tmpQuestionPosition, _tmpMediaBackgroundColor, _tmpQuestionTextColor, _tmpMediaPosition, _tmpAnswerFormat, _tmpPhoto, _tmpVideo, _tmpViewsCount, _tmpLikesCount, _tmpIsLiked, _tmpIsHighlighted, _tmpCreateTime, _tmpExpireTime, _tmpTranscripts, _tmpQuestionId, _tmpUploadId, _tmpStatus, _tmpHideQuestionTopic, _tmpTopic, _tmpReactionsCount, _tmpAnswerType, _tmpAnswerState, _tmpMentions, _tmpInterestGroups);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released whether or not mapping throws.
            // Unlike in the LiveData readers, nothing uses this statement after the single read.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Emits one answer with its author's profile and, when a parent link exists, a summary of the
     * parent answer and its author. It reruns when answers, upload, answer_parent_answer or
     * basic_profiles change. It emits null when no row matches, including when the author has no
     * basic_profiles row, because that join is inner.
     */
    @Override
    public LiveData<AnswerWithProfile> getAnswerLive(final String answerId) {
        // reactions_count is derived here: the stored count plus the number of answers that have
        // an upload row and are linked to this answer as parent. For example, a stored 3 with two
        // such linked answers gives 5. upload_state is the fixed literal 2 and is_local the fixed
        // literal 0 in this query.
        final String _sql = "\n        SELECT\n            a.id, a.question, a.question_position, a.media_background_color, a.question_text_color, a.format, a.type, a.photo, a.video, a.views_count, a.likes_count, a.is_liked, a.is_highlighted, a.create_time, a.expire_time, a.status, a.user_id, a.hide_question_topic, a.topic, a.media_position, a.state as answer_state, a.mentions, a.interest_groups,\n            bp.name,\n            bp.first_name,\n            bp.last_name,\n            bp.username,\n            bp.gender,\n            bp.avatar_url,\n            bp.allow_anonymous_questions,\n            bp.followship,\n            bp.is_private,\n            bp.is_verified,\n            bp.is_featured,\n            bp.is_bff_matched,\n            bp.state,\n            NULL as theme,\n            2 as upload_state,\n            0 as is_local,\n            a.reactions_count + (SELECT COUNT(*) FROM answers a1 JOIN  upload u2 ON a1.upload_id = u2._id JOIN answer_parent_answer apa ON apa.answer_id = a1.id WHERE apa.parent_answer_id = a.id) as reactions_count,\n            na.id as parent_answer_id,\n            nbp.id as parent_answer_user_id,\n            nbp.username as parent_answer_username,\n            nbp.is_private as parent_answer_is_private,\n            nbp.followship as parent_answer_followship,\n            nbp.is_bff_matched as parent_answer_is_bff_matched,\n            nbp.avatar_url as parent_answer_avatar_url,\n            na.state as parent_answer_state,\n            na.reactions_count + (SELECT COUNT(*) FROM answers a2 JOIN  upload u3 ON a2.upload_id = u3._id JOIN answer_parent_answer apa ON apa.answer_id = a2.id WHERE apa.parent_answer_id = na.id) as parent_answer_references_count,\n            na.format as parent_answer_format,\n            na.photo as parent_answer_photo,\n            na.video as parent_answer_video\n        FROM answers a\n        JOIN basic_profiles bp ON a.user_id = bp.id\n        LEFT JOIN answer_parent_answer apa ON a.id = apa.answer_id \n        LEFT JOIN answers na ON apa.parent_answer_id = na.id\n        LEFT JOIN basic_profiles nbp ON na.user_id = nbp.id\n        WHERE a.id = ?\n        LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (answerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, answerId);
        }
        // upload is listed although only the count subqueries read it, so a change in uploads also
        // refreshes the derived counts.
        return database.getInvalidationTracker().createLiveData(new String[] {"answers", "upload", "answer_parent_answer", "basic_profiles"}, false, new Callable<AnswerWithProfile>() {
            @Override
            public AnswerWithProfile call() throws Exception {
                final Cursor _cursor = DBUtil.query(AnswerDaoImpl.this.database, _statement, false, null);
                try {
                    final AnswerWithProfile _result;
                    // LIMIT 1 allows at most one row. Columns are read by position from here on,
                    // so the SELECT list above is the contract this reader depends on.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        // Positions in this query: 0 to 22 are answer columns with user_id at 16,
                        // 23 to 36 are author profile columns, 37 is upload_state, 38 is_local, 39
                        // the derived reactions_count, and 40 to 51 the parent answer.
                        if (_cursor.isNull(0)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(0);
                        }
                        final QuestionProto.BasicQuestion _tmpQuestion;
                        final byte[] _tmp;
                        if (_cursor.isNull(1)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getBlob(1);
                        }
                        _tmpQuestion = __typeConverters.parseBasicQuestion(_tmp);
                        final int _tmpQuestionPosition;
                        _tmpQuestionPosition = _cursor.getInt(2);
                        final String _tmpMediaBackgroundColor;
                        if (_cursor.isNull(3)) {
                            _tmpMediaBackgroundColor = null;
                        } else {
                            _tmpMediaBackgroundColor = _cursor.getString(3);
                        }
                        final String _tmpQuestionTextColor;
                        if (_cursor.isNull(4)) {
                            _tmpQuestionTextColor = null;
                        } else {
                            _tmpQuestionTextColor = _cursor.getString(4);
                        }
                        final MediaType2 _tmpAnswerFormat;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(5);
                        _tmpAnswerFormat = __typeConverters.intToAnswerFormat(_tmp_1);
                        final AnswerType _tmpAnswerType;
                        final Integer _tmp_2;
                        if (_cursor.isNull(6)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(6);
                        }
                        // A NULL type at index 6 goes into integerToEntityType as a null Integer.
                        _tmpAnswerType = __typeConverters.integerToEntityType(_tmp_2);
                        final AnswerProto.AnswerPhoto _tmpPhoto;
                        final byte[] _tmp_3;
                        if (_cursor.isNull(7)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getBlob(7);
                        }
                        _tmpPhoto = __typeConverters.parseAnswerPhoto(_tmp_3);
                        final AnswerProto.AnswerVideo _tmpVideo;
                        final byte[] _tmp_4;
                        if (_cursor.isNull(8)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getBlob(8);
                        }
                        _tmpVideo = __typeConverters.parseAnswerVideo(_tmp_4);
                        final Long _tmpViewsCount;
                        if (_cursor.isNull(9)) {
                            _tmpViewsCount = null;
                        } else {
                            // The view count at 9 and the like count at 10 stay null when NULL,
                            // instead of becoming 0.
                            _tmpViewsCount = _cursor.getLong(9);
                        }
                        final Long _tmpLikesCount;
                        if (_cursor.isNull(10)) {
                            _tmpLikesCount = null;
                        } else {
                            _tmpLikesCount = _cursor.getLong(10);
                        }
                        final boolean _tmpIsLiked;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(11);
                        _tmpIsLiked = _tmp_5 != 0;
                        final boolean _tmpIsHighlighted;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(12);
                        _tmpIsHighlighted = _tmp_6 != 0;
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(13);
                        final long _tmpExpireTime;
                        _tmpExpireTime = _cursor.getLong(14);
                        final AnswerStatus _tmpStatus;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(15);
                        _tmpStatus = __typeConverters.intToStatus(_tmp_7);
                        final Boolean _tmpHideQuestionTopic;
                        final Integer _tmp_8;
                        // Index 16, user_id, is skipped here and read later as the profile id;
                        // hide_question_topic is at 17.
                        if (_cursor.isNull(17)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getInt(17);
                        }
                        if (_tmp_8 == null) {
                            _tmpHideQuestionTopic = null;
                        } else {
                            _tmpHideQuestionTopic = _tmp_8 != 0;
                        }
                        final AnswerProto.Topic _tmpTopic;
                        final byte[] _tmp_9;
                        if (_cursor.isNull(18)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getBlob(18);
                        }
                        _tmpTopic = __typeConverters.parseAnswerTopic(_tmp_9);
                        final Corner _tmpMediaPosition;
                        final int _tmp_10;
                        _tmp_10 = _cursor.getInt(19);
                        _tmpMediaPosition = __typeConverters.intToCorner(_tmp_10);
                        final QuestionState _tmpAnswerState;
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(20);
                        // Index 20 is a.state, selected under the alias answer_state so it cannot
                        // be confused with the profile's state column.
                        _tmpAnswerState = __typeConverters.intToCacheState(_tmp_11);
                        final AnswerProto.Mentions _tmpMentions;
                        final byte[] _tmp_12;
                        if (_cursor.isNull(21)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getBlob(21);
                        }
                        _tmpMentions = __typeConverters.parseMentions(_tmp_12);
                        final InterestProto.InterestGroups _tmpInterestGroups;
                        final byte[] _tmp_13;
                        if (_cursor.isNull(22)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getBlob(22);
                        }
                        _tmpInterestGroups = __typeConverters.parseInterestGroups(_tmp_13);
                        final UploadStatus _tmpUploadState;
                        final int _tmp_14;
                        // Index 37 is the literal 2 from the SQL, so each row from this query gets
                        // the same upload state.
                        _tmp_14 = _cursor.getInt(37);
                        _tmpUploadState = __typeConverters.integerToUploadState(_tmp_14);
                        final boolean _tmpIsLocal;
                        final int _tmp_15;
                        // Index 38 is the literal 0, so isLocal is false for this query.
                        _tmp_15 = _cursor.getInt(38);
                        _tmpIsLocal = _tmp_15 != 0;
                        final int _tmpReactionsCount;
                        // Index 39 is the derived value, the stored count plus the linked answers
                        // with upload rows.
                        _tmpReactionsCount = _cursor.getInt(39);
                        final BasicProfile2 _tmpProfile;
                        // Index 16 is a.user_id, which had to equal bp.id for the inner join to
                        // match, so it cannot be NULL. The all-NULL check therefore fails and a
                        // profile is built for each returned row.
                        if (_cursor.isNull(16) && _cursor.isNull(23) && _cursor.isNull(24) && _cursor.isNull(25) && _cursor.isNull(26) && _cursor.isNull(27) && _cursor.isNull(28) && _cursor.isNull(29) && _cursor.isNull(30) && _cursor.isNull(31) && _cursor.isNull(32) && _cursor.isNull(33) && _cursor.isNull(34) && _cursor.isNull(35) && _cursor.isNull(36)) {
                            _tmpProfile = null;
                        } else {
                            final String _tmpProfileId;
                            if (_cursor.isNull(16)) {
                                _tmpProfileId = null;
                            } else {
                                _tmpProfileId = _cursor.getString(16);
                            }
                            final String _tmpName;
                            if (_cursor.isNull(23)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(23);
                            }
                            final String _tmpFirstName;
                            if (_cursor.isNull(24)) {
                                _tmpFirstName = null;
                            } else {
                                _tmpFirstName = _cursor.getString(24);
                            }
                            final String _tmpLastName;
                            if (_cursor.isNull(25)) {
                                _tmpLastName = null;
                            } else {
                                _tmpLastName = _cursor.getString(25);
                            }
                            final String _tmpUsername;
                            if (_cursor.isNull(26)) {
                                _tmpUsername = null;
                            } else {
                                _tmpUsername = _cursor.getString(26);
                            }
                            final Gender _tmpGender;
                            final int _tmp_16;
                            _tmp_16 = _cursor.getInt(27);
                            // Gender is stored as an integer and mapped back by intToGender.
                            _tmpGender = __typeConverters.intToGender(_tmp_16);
                            final String _tmpAvatarUrl;
                            if (_cursor.isNull(28)) {
                                _tmpAvatarUrl = null;
                            } else {
                                _tmpAvatarUrl = _cursor.getString(28);
                            }
                            final boolean _tmpAllowAnonymousQuestions;
                            final int _tmp_17;
                            _tmp_17 = _cursor.getInt(29);
                            _tmpAllowAnonymousQuestions = _tmp_17 != 0;
                            final FollowState _tmpFollowship;
                            final int _tmp_18;
                            _tmp_18 = _cursor.getInt(30);
                            // Followship is stored as an integer and mapped back by
                            // intToFollowState.
                            _tmpFollowship = __typeConverters.intToFollowState(_tmp_18);
                            final boolean _tmpIsPrivate;
                            final int _tmp_19;
                            _tmp_19 = _cursor.getInt(31);
                            _tmpIsPrivate = _tmp_19 != 0;
                            final boolean _tmpIsVerified;
                            final int _tmp_20;
                            _tmp_20 = _cursor.getInt(32);
                            _tmpIsVerified = _tmp_20 != 0;
                            final boolean _tmpIsFeatured;
                            final int _tmp_21;
                            _tmp_21 = _cursor.getInt(33);
                            _tmpIsFeatured = _tmp_21 != 0;
                            final boolean _tmpIsBffMatched;
                            final int _tmp_22;
                            _tmp_22 = _cursor.getInt(34);
                            _tmpIsBffMatched = _tmp_22 != 0;
                            final String _tmpTheme;
                            if (_cursor.isNull(35)) {
                                _tmpTheme = null;
                            } else {
                                _tmpTheme = _cursor.getString(35);
                            }
                            final ProfileProto.ProfileThemeProto _tmpProfileTheme;
                            final byte[] _tmp_23;
                            if (_cursor.isNull(36)) {
                                _tmp_23 = null;
                            } else {
                                _tmp_23 = _cursor.getBlob(36);
                            }
                            // Index 36 is the literal NULL aliased as theme, so parseProfileTheme
                            // receives null for each row of this query.
                            _tmpProfileTheme = __typeConverters.parseProfileTheme(_tmp_23);
                            _tmpProfile = new BasicProfile2(_tmpProfileId, _tmpName, _tmpFirstName, _tmpLastName, _tmpUsername, _tmpGender, _tmpAvatarUrl, _tmpAllowAnonymousQuestions, _tmpFollowship, _tmpIsPrivate, _tmpIsVerified, _tmpIsFeatured, _tmpIsBffMatched, _tmpTheme, _tmpProfileTheme);
                        }
                        final ParentAnswer _tmpAnswerParent;
                        // The parent is null when all of 40 to 51 are NULL. That happens when no
                        // link exists, and also when the linked answer is missing, since NULL plus
                        // a count at 48 is NULL. If the parent exists but its author has no
                        // profile row, 40 is still set and a parent is built whose author fields
                        // are null or 0.
                        if (_cursor.isNull(40) && _cursor.isNull(41) && _cursor.isNull(42) && _cursor.isNull(43) && _cursor.isNull(44) && _cursor.isNull(45) && _cursor.isNull(46) && _cursor.isNull(47) && _cursor.isNull(48) && _cursor.isNull(49) && _cursor.isNull(50) && _cursor.isNull(51)) {
                            _tmpAnswerParent = null;
                        } else {
                            final String _tmpAnswerId;
                            if (_cursor.isNull(40)) {
                                _tmpAnswerId = null;
                            } else {
                                _tmpAnswerId = _cursor.getString(40);
                            }
                            final String _tmpUserId;
                            if (_cursor.isNull(41)) {
                                _tmpUserId = null;
                            } else {
                                _tmpUserId = _cursor.getString(41);
                            }
                            final String _tmpUsername_1;
                            if (_cursor.isNull(42)) {
                                _tmpUsername_1 = null;
                            } else {
                                _tmpUsername_1 = _cursor.getString(42);
                            }
                            final boolean _tmpIsPrivate_1;
                            final int _tmp_24;
                            // When the parent's author row is missing, these primitive reads see
                            // NULL and yield 0, so the flags read as false.
                            _tmp_24 = _cursor.getInt(43);
                            _tmpIsPrivate_1 = _tmp_24 != 0;
                            final FollowState _tmpFollowship_1;
                            final int _tmp_25;
                            _tmp_25 = _cursor.getInt(44);
                            _tmpFollowship_1 = __typeConverters.intToFollowState(_tmp_25);
                            final boolean _tmpIsBffMatched_1;
                            final int _tmp_26;
                            _tmp_26 = _cursor.getInt(45);
                            _tmpIsBffMatched_1 = _tmp_26 != 0;
                            final String _tmpAvatarUrl_1;
                            if (_cursor.isNull(46)) {
                                _tmpAvatarUrl_1 = null;
                            } else {
                                _tmpAvatarUrl_1 = _cursor.getString(46);
                            }
                            final QuestionState _tmpState;
                            final int _tmp_27;
                            _tmp_27 = _cursor.getInt(47);
                            _tmpState = __typeConverters.intToCacheState(_tmp_27);
                            final int _tmpReferencesCount;
                            // Index 48 is the parent's derived count, built the same way as the
                            // answer's own at 39.
                            _tmpReferencesCount = _cursor.getInt(48);
                            final MediaType2 _tmpFormat;
                            final int _tmp_28;
                            _tmp_28 = _cursor.getInt(49);
                            _tmpFormat = __typeConverters.intToAnswerFormat(_tmp_28);
                            final AnswerProto.AnswerPhoto _tmpPhoto_1;
                            final byte[] _tmp_29;
                            if (_cursor.isNull(50)) {
                                _tmp_29 = null;
                            } else {
                                _tmp_29 = _cursor.getBlob(50);
                            }
                            _tmpPhoto_1 = __typeConverters.parseAnswerPhoto(_tmp_29);
                            final AnswerProto.AnswerVideo _tmpVideo_1;
                            final byte[] _tmp_30;
                            if (_cursor.isNull(51)) {
                                _tmp_30 = null;
                            } else {
                                _tmp_30 = _cursor.getBlob(51);
                            }
                            _tmpVideo_1 = __typeConverters.parseAnswerVideo(_tmp_30);
                            // ParentAnswer's argument order differs from the column order: avatar
                            // URL and count come before format and the flags.
                            _tmpAnswerParent = new ParentAnswer(_tmpAnswerId, _tmpUserId, _tmpUsername_1, _tmpAvatarUrl_1, _tmpReferencesCount, _tmpFormat, _tmpIsPrivate_1, _tmpFollowship_1, _tmpIsBffMatched_1, _tmpState, _tmpPhoto_1, _tmpVideo_1);
                        }
                        // The profile and parent objects built above are passed whole; upload
                        // state and isLocal come from the literal columns.
                        _result = new AnswerWithProfile(_tmpId, _tmpQuestion, _tmpQuestionPosition, _tmpMediaBackgroundColor, _tmpQuestionTextColor, _tmpMediaPosition, _tmpAnswerFormat, _tmpAnswerType, _tmpPhoto, _tmpVideo, _tmpViewsCount, _tmpLikesCount, _tmpIsLiked, _tmpIsHighlighted, _tmpCreateTime, _tmpExpireTime, _tmpProfile, _tmpUploadState, _tmpStatus, _tmpHideQuestionTopic, _tmpIsLocal, _tmpTopic, _tmpReactionsCount, _tmpAnswerState, _tmpMentions, _tmpInterestGroups, _tmpAnswerParent);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Released only when the callable is reclaimed, since each refresh reuses this bound
            // query.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Emits answers for one user, oldest first, with profile and parent data. It uses the same
     * SELECT list as getAnswerLive, so readAnswersWithProfile can map its rows, and it reruns on
     * changes to the same four tables.
     */
    @Override
    public LiveData<List<AnswerWithProfile>> getUserAnswersLive(final String userId,
            final String questionId) {
        // ORDER BY a.create_time ASC puts the oldest answer first. Columns 0 to 51 match
        // getAnswerLive's list in both order and meaning.
        final String _sql = "\n        SELECT\n            a.id, a.question, a.question_position, a.media_background_color, a.question_text_color, a.format, a.type,  a.photo, a.video, a.views_count, a.likes_count, a.is_liked, a.is_highlighted, a.create_time, a.expire_time, a.status, a.user_id, a.hide_question_topic, a.topic, a.media_position, a.state as answer_state, a.mentions, a.interest_groups,\n            bp.name,\n            bp.first_name,\n            bp.last_name,\n            bp.username,\n            bp.gender,\n            bp.avatar_url,\n            bp.allow_anonymous_questions,\n            bp.followship,\n            bp.is_private,\n            bp.is_verified,\n            bp.is_featured,\n            bp.is_bff_matched,\n            bp.state,\n            NULL as theme,\n            2 as upload_state,\n            0 as is_local,\n            a.reactions_count + (SELECT COUNT(*) FROM answers a1 JOIN  upload u2 ON a1.upload_id = u2._id JOIN answer_parent_answer apa ON apa.answer_id = a1.id WHERE apa.parent_answer_id = a.id) as reactions_count,\n            na.id as parent_answer_id,\n            nbp.id as parent_answer_user_id,\n            nbp.username as parent_answer_username,\n            nbp.is_private as parent_answer_is_private,\n            nbp.followship as parent_answer_followship,\n            nbp.is_bff_matched as parent_answer_is_bff_matched,\n            nbp.avatar_url as parent_answer_avatar_url,\n            na.state as parent_answer_state,\n            na.reactions_count + (SELECT COUNT(*) FROM answers a2 JOIN  upload u3 ON a2.upload_id = u3._id JOIN answer_parent_answer apa ON apa.answer_id = a2.id WHERE apa.parent_answer_id = na.id) as parent_answer_references_count,\n            na.format as parent_answer_format,\n            na.photo as parent_answer_photo,\n            na.video as parent_answer_video\n        FROM answers a\n        JOIN basic_profiles bp ON a.user_id = bp.id\n        LEFT JOIN answer_parent_answer apa ON a.id = apa.answer_id \n        LEFT JOIN answers na ON apa.parent_answer_id = na.id\n        LEFT JOIN basic_profiles nbp ON na.user_id = nbp.id\n        WHERE a.user_id = ? AND a.id = ?\n        ORDER BY a.create_time ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        // Index 2 is the placeholder that the WHERE clause compares with a.id; the argument named
        // questionId is bound there.
        _argIndex = 2;
        if (questionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, questionId);
        }
        // Same table list as getAnswerLive, for the same reason: the count subqueries read upload
        // and answer_parent_answer.
        return database.getInvalidationTracker().createLiveData(new String[] {"answers", "upload", "answer_parent_answer", "basic_profiles"}, false, new Callable<List<AnswerWithProfile>>() {
            @Override
            public List<AnswerWithProfile> call() throws Exception {
                final Cursor _cursor = DBUtil.query(AnswerDaoImpl.this.database, _statement, false, null);
                try {
                    // Mapping is shared with getFeedAnswersLive. The cursor is closed here, not in
                    // the helper.
                    return readAnswersWithProfile(_cursor);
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
    public LiveData<List<AnswerWithProfile>> getFeedAnswersLive(final String feedId) {
        // The feed's answers (feed_item_answer rows), oldest first, read as getUserAnswersLive
        // reads its rows.
        final String _sql = "\n        SELECT\n            a.id, a.question, a.question_position, a.media_background_color, a.question_text_color, a.format, a.type,  a.photo, a.video, a.views_count, a.likes_count, a.is_liked, a.is_highlighted, a.create_time, a.expire_time, a.status, a.user_id, a.hide_question_topic, a.topic, a.media_position, a.state as answer_state, a.mentions, a.interest_groups,\n            bp.name,\n            bp.first_name,\n            bp.last_name,\n            bp.username,\n            bp.gender,\n            bp.avatar_url,\n            bp.allow_anonymous_questions,\n            bp.followship,\n            bp.is_private,\n            bp.is_verified,\n            bp.is_featured,\n            bp.is_bff_matched,\n            bp.state,\n            NULL as theme,\n            2 as upload_state,\n            0 as is_local,\n            a.reactions_count + (SELECT COUNT(*) FROM answers a1 JOIN  upload u2 ON a1.upload_id = u2._id JOIN answer_parent_answer apa ON apa.answer_id = a1.id WHERE apa.parent_answer_id = a.id) as reactions_count,\n            na.id as parent_answer_id,\n            nbp.id as parent_answer_user_id,\n            nbp.username as parent_answer_username,\n            nbp.is_private as parent_answer_is_private,\n            nbp.followship as parent_answer_followship,\n            nbp.is_bff_matched as parent_answer_is_bff_matched,\n            nbp.avatar_url as parent_answer_avatar_url,\n            na.state as parent_answer_state,\n            na.reactions_count + (SELECT COUNT(*) FROM answers a2 JOIN  upload u3 ON a2.upload_id = u3._id JOIN answer_parent_answer apa ON apa.answer_id = a2.id WHERE apa.parent_answer_id = na.id) as parent_answer_references_count,\n            na.format as parent_answer_format,\n            na.photo as parent_answer_photo,\n            na.video as parent_answer_video\n        FROM feed_item_answer fia\n        JOIN answers a ON fia.answer_id = a.id\n        JOIN basic_profiles bp ON a.user_id = bp.id\n        LEFT JOIN answer_parent_answer apa ON a.id = apa.answer_id \n        LEFT JOIN answers na ON apa.parent_answer_id = na.id\n        LEFT JOIN basic_profiles nbp ON na.user_id = nbp.id\n        WHERE fia.feed_id = ?\n        ORDER BY a.create_time ASC";
        // One argument, the feed id. A null id binds NULL, and feed_id = NULL matches no row,
        // which gives an empty list.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (feedId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, feedId);
        }
        // feed_item_answer leads the table list because the rows are selected through it, so
        // adding or removing a feed item refreshes the list.
        return database.getInvalidationTracker().createLiveData(new String[] {"feed_item_answer", "answers", "upload", "answer_parent_answer", "basic_profiles"}, false, new Callable<List<AnswerWithProfile>>() {
            @Override
            public List<AnswerWithProfile> call() throws Exception {
                final Cursor _cursor = DBUtil.query(AnswerDaoImpl.this.database, _statement, false, null);
                try {
                    // The shared helper expects this SELECT's 52 columns in exactly the order
                    // declared above.
                    return readAnswersWithProfile(_cursor);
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
     * Reads the rows of the answers-with-profile SELECT that getUserAnswersLive and
     * getFeedAnswersLive share (same columns in the same order).
     */
    private List<AnswerWithProfile> readAnswersWithProfile(final Cursor _cursor) {
        // The list is sized from the row count and filled through moveToNext starting before the
        // first row, so an empty cursor yields an empty list rather than null. The caller keeps
        // ownership of the cursor and closes it.
        final List<AnswerWithProfile> _result = new ArrayList<AnswerWithProfile>(_cursor.getCount());
        while (_cursor.moveToNext()) {
            final AnswerWithProfile _item;
            final String _tmpId;
            // Answer columns 0 to 22 are read by position, with index 16 (user_id) left for the
            // profile.
            if (_cursor.isNull(0)) {
                _tmpId = null;
            } else {
                _tmpId = _cursor.getString(0);
            }
            final QuestionProto.BasicQuestion _tmpQuestion;
            final byte[] _tmp;
            if (_cursor.isNull(1)) {
                _tmp = null;
            } else {
                _tmp = _cursor.getBlob(1);
            }
            // parseBasicQuestion gets null when the question blob is NULL.
            _tmpQuestion = __typeConverters.parseBasicQuestion(_tmp);
            final int _tmpQuestionPosition;
            _tmpQuestionPosition = _cursor.getInt(2);
            final String _tmpMediaBackgroundColor;
            if (_cursor.isNull(3)) {
                _tmpMediaBackgroundColor = null;
            } else {
                _tmpMediaBackgroundColor = _cursor.getString(3);
            }
            final String _tmpQuestionTextColor;
            if (_cursor.isNull(4)) {
                _tmpQuestionTextColor = null;
            } else {
                _tmpQuestionTextColor = _cursor.getString(4);
            }
            final MediaType2 _tmpAnswerFormat;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(5);
            _tmpAnswerFormat = __typeConverters.intToAnswerFormat(_tmp_1);
            final AnswerType _tmpAnswerType;
            final Integer _tmp_2;
            if (_cursor.isNull(6)) {
                _tmp_2 = null;
            } else {
                _tmp_2 = _cursor.getInt(6);
            }
            _tmpAnswerType = __typeConverters.integerToEntityType(_tmp_2);
            final AnswerProto.AnswerPhoto _tmpPhoto;
            final byte[] _tmp_3;
            if (_cursor.isNull(7)) {
                _tmp_3 = null;
            } else {
                _tmp_3 = _cursor.getBlob(7);
            }
            _tmpPhoto = __typeConverters.parseAnswerPhoto(_tmp_3);
            final AnswerProto.AnswerVideo _tmpVideo;
            final byte[] _tmp_4;
            if (_cursor.isNull(8)) {
                _tmp_4 = null;
            } else {
                _tmp_4 = _cursor.getBlob(8);
            }
            _tmpVideo = __typeConverters.parseAnswerVideo(_tmp_4);
            final Long _tmpViewsCount;
            if (_cursor.isNull(9)) {
                _tmpViewsCount = null;
            } else {
                _tmpViewsCount = _cursor.getLong(9);
            }
            final Long _tmpLikesCount;
            if (_cursor.isNull(10)) {
                _tmpLikesCount = null;
            } else {
                _tmpLikesCount = _cursor.getLong(10);
            }
            final boolean _tmpIsLiked;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(11);
            _tmpIsLiked = _tmp_5 != 0;
            final boolean _tmpIsHighlighted;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(12);
            _tmpIsHighlighted = _tmp_6 != 0;
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(13);
            final long _tmpExpireTime;
            _tmpExpireTime = _cursor.getLong(14);
            final AnswerStatus _tmpStatus;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(15);
            // Status at index 15 maps back through intToStatus, the inverse of the adapter's
            // statusToInt.
            _tmpStatus = __typeConverters.intToStatus(_tmp_7);
            final Boolean _tmpHideQuestionTopic;
            final Integer _tmp_8;
            if (_cursor.isNull(17)) {
                _tmp_8 = null;
            } else {
                _tmp_8 = _cursor.getInt(17);
            }
            if (_tmp_8 == null) {
                _tmpHideQuestionTopic = null;
            } else {
                _tmpHideQuestionTopic = _tmp_8 != 0;
            }
            final AnswerProto.Topic _tmpTopic;
            final byte[] _tmp_9;
            if (_cursor.isNull(18)) {
                _tmp_9 = null;
            } else {
                _tmp_9 = _cursor.getBlob(18);
            }
            _tmpTopic = __typeConverters.parseAnswerTopic(_tmp_9);
            final Corner _tmpMediaPosition;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(19);
            _tmpMediaPosition = __typeConverters.intToCorner(_tmp_10);
            final QuestionState _tmpAnswerState;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(20);
            _tmpAnswerState = __typeConverters.intToCacheState(_tmp_11);
            final AnswerProto.Mentions _tmpMentions;
            final byte[] _tmp_12;
            if (_cursor.isNull(21)) {
                _tmp_12 = null;
            } else {
                _tmp_12 = _cursor.getBlob(21);
            }
            _tmpMentions = __typeConverters.parseMentions(_tmp_12);
            final InterestProto.InterestGroups _tmpInterestGroups;
            final byte[] _tmp_13;
            if (_cursor.isNull(22)) {
                _tmp_13 = null;
            } else {
                _tmp_13 = _cursor.getBlob(22);
            }
            _tmpInterestGroups = __typeConverters.parseInterestGroups(_tmp_13);
            final UploadStatus _tmpUploadState;
            final int _tmp_14;
            // Index 37 is the literal 2 in both queries that use this helper, so each row carries
            // the same upload state.
            _tmp_14 = _cursor.getInt(37);
            _tmpUploadState = __typeConverters.integerToUploadState(_tmp_14);
            final boolean _tmpIsLocal;
            final int _tmp_15;
            // Index 38 is the literal 0 in both queries, so isLocal is false for each row read
            // here.
            _tmp_15 = _cursor.getInt(38);
            _tmpIsLocal = _tmp_15 != 0;
            final int _tmpReactionsCount;
            // Index 39 is the derived count: stored reactions plus linked answers that have an
            // upload row.
            _tmpReactionsCount = _cursor.getInt(39);
            final BasicProfile2 _tmpProfile;
            // Both callers inner-join basic_profiles on a.user_id, so index 16 is not NULL and a
            // profile is built for each row.
            if (_cursor.isNull(16) && _cursor.isNull(23) && _cursor.isNull(24) && _cursor.isNull(25) && _cursor.isNull(26) && _cursor.isNull(27) && _cursor.isNull(28) && _cursor.isNull(29) && _cursor.isNull(30) && _cursor.isNull(31) && _cursor.isNull(32) && _cursor.isNull(33) && _cursor.isNull(34) && _cursor.isNull(35) && _cursor.isNull(36)) {
                _tmpProfile = null;
            } else {
                final String _tmpProfileId;
                if (_cursor.isNull(16)) {
                    _tmpProfileId = null;
                } else {
                    _tmpProfileId = _cursor.getString(16);
                }
                final String _tmpName;
                if (_cursor.isNull(23)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(23);
                }
                final String _tmpFirstName;
                if (_cursor.isNull(24)) {
                    _tmpFirstName = null;
                } else {
                    _tmpFirstName = _cursor.getString(24);
                }
                final String _tmpLastName;
                if (_cursor.isNull(25)) {
                    _tmpLastName = null;
                } else {
                    _tmpLastName = _cursor.getString(25);
                }
                final String _tmpUsername;
                if (_cursor.isNull(26)) {
                    _tmpUsername = null;
                } else {
                    _tmpUsername = _cursor.getString(26);
                }
                final Gender _tmpGender;
                final int _tmp_16;
                _tmp_16 = _cursor.getInt(27);
                _tmpGender = __typeConverters.intToGender(_tmp_16);
                final String _tmpAvatarUrl;
                if (_cursor.isNull(28)) {
                    _tmpAvatarUrl = null;
                } else {
                    _tmpAvatarUrl = _cursor.getString(28);
                }
                final boolean _tmpAllowAnonymousQuestions;
                final int _tmp_17;
                _tmp_17 = _cursor.getInt(29);
                _tmpAllowAnonymousQuestions = _tmp_17 != 0;
                final FollowState _tmpFollowship;
                final int _tmp_18;
                _tmp_18 = _cursor.getInt(30);
                _tmpFollowship = __typeConverters.intToFollowState(_tmp_18);
                final boolean _tmpIsPrivate;
                final int _tmp_19;
                _tmp_19 = _cursor.getInt(31);
                _tmpIsPrivate = _tmp_19 != 0;
                final boolean _tmpIsVerified;
                final int _tmp_20;
                _tmp_20 = _cursor.getInt(32);
                _tmpIsVerified = _tmp_20 != 0;
                final boolean _tmpIsFeatured;
                final int _tmp_21;
                _tmp_21 = _cursor.getInt(33);
                _tmpIsFeatured = _tmp_21 != 0;
                final boolean _tmpIsBffMatched;
                final int _tmp_22;
                _tmp_22 = _cursor.getInt(34);
                _tmpIsBffMatched = _tmp_22 != 0;
                final String _tmpTheme;
                if (_cursor.isNull(35)) {
                    _tmpTheme = null;
                } else {
                    _tmpTheme = _cursor.getString(35);
                }
                final ProfileProto.ProfileThemeProto _tmpProfileTheme;
                final byte[] _tmp_23;
                if (_cursor.isNull(36)) {
                    _tmp_23 = null;
                } else {
                    _tmp_23 = _cursor.getBlob(36);
                }
                // Index 36 is the NULL theme literal in both callers, so parseProfileTheme
                // receives null here.
                _tmpProfileTheme = __typeConverters.parseProfileTheme(_tmp_23);
                _tmpProfile = new BasicProfile2(_tmpProfileId, _tmpName, _tmpFirstName, _tmpLastName, _tmpUsername, _tmpGender, _tmpAvatarUrl, _tmpAllowAnonymousQuestions, _tmpFollowship, _tmpIsPrivate, _tmpIsVerified, _tmpIsFeatured, _tmpIsBffMatched, _tmpTheme, _tmpProfileTheme);
            }
            final ParentAnswer _tmpAnswerParent;
            // Parent columns 40 to 51 come from LEFT JOINs. With no link they are all NULL and the
            // parent stays null.
            if (_cursor.isNull(40) && _cursor.isNull(41) && _cursor.isNull(42) && _cursor.isNull(43) && _cursor.isNull(44) && _cursor.isNull(45) && _cursor.isNull(46) && _cursor.isNull(47) && _cursor.isNull(48) && _cursor.isNull(49) && _cursor.isNull(50) && _cursor.isNull(51)) {
                _tmpAnswerParent = null;
            } else {
                final String _tmpAnswerId;
                if (_cursor.isNull(40)) {
                    _tmpAnswerId = null;
                } else {
                    _tmpAnswerId = _cursor.getString(40);
                }
                final String _tmpUserId;
                if (_cursor.isNull(41)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(41);
                }
                final String _tmpUsername_1;
                if (_cursor.isNull(42)) {
                    _tmpUsername_1 = null;
                } else {
                    _tmpUsername_1 = _cursor.getString(42);
                }
                final boolean _tmpIsPrivate_1;
                final int _tmp_24;
                _tmp_24 = _cursor.getInt(43);
                _tmpIsPrivate_1 = _tmp_24 != 0;
                final FollowState _tmpFollowship_1;
                final int _tmp_25;
                _tmp_25 = _cursor.getInt(44);
                _tmpFollowship_1 = __typeConverters.intToFollowState(_tmp_25);
                final boolean _tmpIsBffMatched_1;
                final int _tmp_26;
                _tmp_26 = _cursor.getInt(45);
                _tmpIsBffMatched_1 = _tmp_26 != 0;
                final String _tmpAvatarUrl_1;
                if (_cursor.isNull(46)) {
                    _tmpAvatarUrl_1 = null;
                } else {
                    _tmpAvatarUrl_1 = _cursor.getString(46);
                }
                final QuestionState _tmpState;
                final int _tmp_27;
                _tmp_27 = _cursor.getInt(47);
                _tmpState = __typeConverters.intToCacheState(_tmp_27);
                final int _tmpReferencesCount;
                _tmpReferencesCount = _cursor.getInt(48);
                final MediaType2 _tmpFormat;
                final int _tmp_28;
                _tmp_28 = _cursor.getInt(49);
                _tmpFormat = __typeConverters.intToAnswerFormat(_tmp_28);
                final AnswerProto.AnswerPhoto _tmpPhoto_1;
                final byte[] _tmp_29;
                if (_cursor.isNull(50)) {
                    _tmp_29 = null;
                } else {
                    _tmp_29 = _cursor.getBlob(50);
                }
                _tmpPhoto_1 = __typeConverters.parseAnswerPhoto(_tmp_29);
                final AnswerProto.AnswerVideo _tmpVideo_1;
                final byte[] _tmp_30;
                if (_cursor.isNull(51)) {
                    _tmp_30 = null;
                } else {
                    _tmp_30 = _cursor.getBlob(51);
                }
                _tmpVideo_1 = __typeConverters.parseAnswerVideo(_tmp_30);
                // Same ParentAnswer argument order as in getAnswerLive, which differs from the
                // column order.
                _tmpAnswerParent = new ParentAnswer(_tmpAnswerId, _tmpUserId, _tmpUsername_1, _tmpAvatarUrl_1, _tmpReferencesCount, _tmpFormat, _tmpIsPrivate_1, _tmpFollowship_1, _tmpIsBffMatched_1, _tmpState, _tmpPhoto_1, _tmpVideo_1);
            }
            _item = new AnswerWithProfile(_tmpId, _tmpQuestion, _tmpQuestionPosition, _tmpMediaBackgroundColor, _tmpQuestionTextColor, _tmpMediaPosition, _tmpAnswerFormat, _tmpAnswerType, _tmpPhoto, _tmpVideo, _tmpViewsCount, _tmpLikesCount, _tmpIsLiked, _tmpIsHighlighted, _tmpCreateTime, _tmpExpireTime, _tmpProfile, _tmpUploadState, _tmpStatus, _tmpHideQuestionTopic, _tmpIsLocal, _tmpTopic, _tmpReactionsCount, _tmpAnswerState, _tmpMentions, _tmpInterestGroups, _tmpAnswerParent);
            // Rows are appended in cursor order, so the SQL's ORDER BY decides the order of the
            // list.
            _result.add(_item);
        }
        return _result;
    }


    /**
     * Emits the answers in one interest group, newest first, with author profile and optional
     * parent. Unlike getAnswerLive it left-joins upload, so the upload state and local flag come
     * from actual upload rows. Its SELECT adds a.reactions_count at position 21, which shifts each
     * later column by one compared with readAnswersWithProfile, so this method keeps its own
     * reader.
     */
    @Override
    public LiveData<List<AnswerWithProfile>> getGroupAnswersLive(final String groupId) {
        // IFNULL(u.state, 2) yields the upload's state when an upload row exists and the literal 2
        // otherwise. (u._id IS NOT NULL) is 1 for an answer with an upload row and 0 without one.
        // create_time DESC lists the newest answer first.
        final String _sql = "\n        SELECT \n            a.id as id,\n            a.question as question,\n            a.question_position as question_position,\n            a.media_background_color as media_background_color,\n            a.question_text_color as question_text_color,\n            a.format as format,\n            a.type as type,\n            a.photo as photo,\n            a.video as video,\n            a.views_count as views_count,\n            a.likes_count as likes_count,\n            a.is_liked as is_liked,\n            a.is_highlighted as is_highlighted,\n            a.create_time as create_time,\n            a.expire_time as expire_time,\n            a.status as status,\n            a.user_id as user_id,\n            a.hide_question_topic as hide_question_topic,\n            a.topic as topic,\n            a.media_position as media_position,\n            a.state as answer_state,\n            a.reactions_count as reactions_count,\n            a.mentions as mentions,\n            a.interest_groups as interest_groups,\n            bp.name as name,\n            bp.first_name as first_name,\n            bp.last_name as last_name,\n            bp.username as username,\n            bp.gender as gender,\n            bp.avatar_url as avatar_url,\n            bp.allow_anonymous_questions as allow_anonymous_questions,\n            bp.followship as followship,\n            bp.is_private as is_private,\n            bp.is_verified as is_verified,\n            bp.is_featured as is_featured,\n            bp.is_bff_matched as is_bff_matched,\n            bp.state as state,\n            NULL as theme,\n            IFNULL(u.state, 2) as upload_state,\n            (u._id IS NOT NULL) as is_local,\n            a.reactions_count + (SELECT COUNT(*) FROM answers a1 JOIN upload u2 ON a1.upload_id = u2._id JOIN answer_parent_answer apa ON a1.id = apa.answer_id WHERE apa.parent_answer_id = a.id) as reactions_count,\n            na.id as parent_answer_id,\n            nbp.id as parent_answer_user_id,\n            nbp.username as parent_answer_username,\n            nbp.is_private as parent_answer_is_private,\n            nbp.followship as parent_answer_followship,\n            nbp.is_bff_matched as parent_answer_is_bff_matched,\n            nbp.avatar_url as parent_answer_avatar_url,\n            na.state as parent_answer_state,\n            na.reactions_count + (SELECT COUNT(*) FROM answers a2 JOIN  upload u3 ON a2.upload_id = u3._id JOIN answer_parent_answer apa ON apa.answer_id = a2.id WHERE apa.parent_answer_id = na.id) as parent_answer_references_count,\n            na.format as parent_answer_format,\n            na.photo as parent_answer_photo,\n            na.video as parent_answer_video\n        FROM interest_group_answer iga\n        JOIN answers a ON iga.answer_id = a.id\n        LEFT JOIN answer_parent_answer apa ON a.id = apa.answer_id \n        LEFT JOIN answers na ON apa.parent_answer_id = na.id\n        JOIN basic_profiles bp ON a.user_id = bp.id\n        LEFT JOIN upload u ON a.upload_id = u._id\n        LEFT JOIN basic_profiles nbp ON na.user_id = nbp.id\n        WHERE iga.group_id = ?\n        ORDER BY a.create_time DESC\n    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (groupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupId);
        }
        // interest_group_answer is listed because group membership selects the rows. upload
        // matters both for the LEFT JOIN and for the count subqueries.
        return database.getInvalidationTracker().createLiveData(new String[] {"answers", "upload", "answer_parent_answer", "interest_group_answer", "basic_profiles"}, false, new Callable<List<AnswerWithProfile>>() {
            @Override
            public List<AnswerWithProfile> call() throws Exception {
                final Cursor _cursor = DBUtil.query(AnswerDaoImpl.this.database, _statement, false, null);
                try {
                    // Positions in this query: 0 to 20 are answer columns, 21 a.reactions_count,
                    // 22 mentions, 23 interest groups, 24 to 37 profile, 38 upload state, 39 local
                    // flag, 40 derived count, and 41 to 52 parent.
                    final List<AnswerWithProfile> _result = new ArrayList<AnswerWithProfile>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AnswerWithProfile _item;
                        final String _tmpId;
                        if (_cursor.isNull(0)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(0);
                        }
                        final QuestionProto.BasicQuestion _tmpQuestion;
                        final byte[] _tmp;
                        if (_cursor.isNull(1)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getBlob(1);
                        }
                        _tmpQuestion = __typeConverters.parseBasicQuestion(_tmp);
                        final int _tmpQuestionPosition;
                        _tmpQuestionPosition = _cursor.getInt(2);
                        final String _tmpMediaBackgroundColor;
                        if (_cursor.isNull(3)) {
                            _tmpMediaBackgroundColor = null;
                        } else {
                            _tmpMediaBackgroundColor = _cursor.getString(3);
                        }
                        final String _tmpQuestionTextColor;
                        if (_cursor.isNull(4)) {
                            _tmpQuestionTextColor = null;
                        } else {
                            _tmpQuestionTextColor = _cursor.getString(4);
                        }
                        final MediaType2 _tmpAnswerFormat;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(5);
                        _tmpAnswerFormat = __typeConverters.intToAnswerFormat(_tmp_1);
                        final AnswerType _tmpAnswerType;
                        final Integer _tmp_2;
                        if (_cursor.isNull(6)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(6);
                        }
                        _tmpAnswerType = __typeConverters.integerToEntityType(_tmp_2);
                        final AnswerProto.AnswerPhoto _tmpPhoto;
                        final byte[] _tmp_3;
                        if (_cursor.isNull(7)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getBlob(7);
                        }
                        _tmpPhoto = __typeConverters.parseAnswerPhoto(_tmp_3);
                        final AnswerProto.AnswerVideo _tmpVideo;
                        final byte[] _tmp_4;
                        if (_cursor.isNull(8)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getBlob(8);
                        }
                        _tmpVideo = __typeConverters.parseAnswerVideo(_tmp_4);
                        final Long _tmpViewsCount;
                        if (_cursor.isNull(9)) {
                            _tmpViewsCount = null;
                        } else {
                            _tmpViewsCount = _cursor.getLong(9);
                        }
                        final Long _tmpLikesCount;
                        if (_cursor.isNull(10)) {
                            _tmpLikesCount = null;
                        } else {
                            _tmpLikesCount = _cursor.getLong(10);
                        }
                        final boolean _tmpIsLiked;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(11);
                        _tmpIsLiked = _tmp_5 != 0;
                        final boolean _tmpIsHighlighted;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(12);
                        _tmpIsHighlighted = _tmp_6 != 0;
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(13);
                        final long _tmpExpireTime;
                        _tmpExpireTime = _cursor.getLong(14);
                        final AnswerStatus _tmpStatus;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(15);
                        _tmpStatus = __typeConverters.intToStatus(_tmp_7);
                        final Boolean _tmpHideQuestionTopic;
                        final Integer _tmp_8;
                        if (_cursor.isNull(17)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getInt(17);
                        }
                        if (_tmp_8 == null) {
                            _tmpHideQuestionTopic = null;
                        } else {
                            _tmpHideQuestionTopic = _tmp_8 != 0;
                        }
                        final AnswerProto.Topic _tmpTopic;
                        final byte[] _tmp_9;
                        if (_cursor.isNull(18)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getBlob(18);
                        }
                        _tmpTopic = __typeConverters.parseAnswerTopic(_tmp_9);
                        final Corner _tmpMediaPosition;
                        final int _tmp_10;
                        _tmp_10 = _cursor.getInt(19);
                        _tmpMediaPosition = __typeConverters.intToCorner(_tmp_10);
                        final QuestionState _tmpAnswerState;
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(20);
                        _tmpAnswerState = __typeConverters.intToCacheState(_tmp_11);
                        final int _tmpReactionsCount;
                        // The count is taken from index 21, the a.reactions_count column of this
                        // SELECT.
                        _tmpReactionsCount = _cursor.getInt(21);
                        final AnswerProto.Mentions _tmpMentions;
                        final byte[] _tmp_12;
                        if (_cursor.isNull(22)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getBlob(22);
                        }
                        _tmpMentions = __typeConverters.parseMentions(_tmp_12);
                        final InterestProto.InterestGroups _tmpInterestGroups;
                        final byte[] _tmp_13;
                        if (_cursor.isNull(23)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getBlob(23);
                        }
                        _tmpInterestGroups = __typeConverters.parseInterestGroups(_tmp_13);
                        final UploadStatus _tmpUploadState;
                        final int _tmp_14;
                        // Index 38 holds the joined upload state, or the fallback 2 when the
                        // answer has no upload row.
                        _tmp_14 = _cursor.getInt(38);
                        _tmpUploadState = __typeConverters.integerToUploadState(_tmp_14);
                        final boolean _tmpIsLocal;
                        final int _tmp_15;
                        // Index 39 is 1 exactly when the LEFT JOIN found an upload row for the
                        // answer, so isLocal is true only for those answers.
                        _tmp_15 = _cursor.getInt(39);
                        _tmpIsLocal = _tmp_15 != 0;
                        final BasicProfile2 _tmpProfile;
                        // Profile columns are 24 to 37 here, one later than in
                        // readAnswersWithProfile. Index 16 is still user_id and is not NULL
                        // because of the inner join.
                        if (_cursor.isNull(16) && _cursor.isNull(24) && _cursor.isNull(25) && _cursor.isNull(26) && _cursor.isNull(27) && _cursor.isNull(28) && _cursor.isNull(29) && _cursor.isNull(30) && _cursor.isNull(31) && _cursor.isNull(32) && _cursor.isNull(33) && _cursor.isNull(34) && _cursor.isNull(35) && _cursor.isNull(36) && _cursor.isNull(37)) {
                            _tmpProfile = null;
                        } else {
                            final String _tmpProfileId;
                            if (_cursor.isNull(16)) {
                                _tmpProfileId = null;
                            } else {
                                _tmpProfileId = _cursor.getString(16);
                            }
                            final String _tmpName;
                            if (_cursor.isNull(24)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(24);
                            }
                            final String _tmpFirstName;
                            if (_cursor.isNull(25)) {
                                _tmpFirstName = null;
                            } else {
                                _tmpFirstName = _cursor.getString(25);
                            }
                            final String _tmpLastName;
                            if (_cursor.isNull(26)) {
                                _tmpLastName = null;
                            } else {
                                _tmpLastName = _cursor.getString(26);
                            }
                            final String _tmpUsername;
                            if (_cursor.isNull(27)) {
                                _tmpUsername = null;
                            } else {
                                _tmpUsername = _cursor.getString(27);
                            }
                            final Gender _tmpGender;
                            final int _tmp_16;
                            _tmp_16 = _cursor.getInt(28);
                            _tmpGender = __typeConverters.intToGender(_tmp_16);
                            final String _tmpAvatarUrl;
                            if (_cursor.isNull(29)) {
                                _tmpAvatarUrl = null;
                            } else {
                                _tmpAvatarUrl = _cursor.getString(29);
                            }
                            final boolean _tmpAllowAnonymousQuestions;
                            final int _tmp_17;
                            _tmp_17 = _cursor.getInt(30);
                            _tmpAllowAnonymousQuestions = _tmp_17 != 0;
                            final FollowState _tmpFollowship;
                            final int _tmp_18;
                            _tmp_18 = _cursor.getInt(31);
                            _tmpFollowship = __typeConverters.intToFollowState(_tmp_18);
                            final boolean _tmpIsPrivate;
                            final int _tmp_19;
                            _tmp_19 = _cursor.getInt(32);
                            _tmpIsPrivate = _tmp_19 != 0;
                            final boolean _tmpIsVerified;
                            final int _tmp_20;
                            _tmp_20 = _cursor.getInt(33);
                            _tmpIsVerified = _tmp_20 != 0;
                            final boolean _tmpIsFeatured;
                            final int _tmp_21;
                            _tmp_21 = _cursor.getInt(34);
                            _tmpIsFeatured = _tmp_21 != 0;
                            final boolean _tmpIsBffMatched;
                            final int _tmp_22;
                            _tmp_22 = _cursor.getInt(35);
                            _tmpIsBffMatched = _tmp_22 != 0;
                            final String _tmpTheme;
                            if (_cursor.isNull(36)) {
                                _tmpTheme = null;
                            } else {
                                _tmpTheme = _cursor.getString(36);
                            }
                            final ProfileProto.ProfileThemeProto _tmpProfileTheme;
                            final byte[] _tmp_23;
                            if (_cursor.isNull(37)) {
                                _tmp_23 = null;
                            } else {
                                _tmp_23 = _cursor.getBlob(37);
                            }
                            // Index 37 is the NULL theme literal in this query, so
                            // parseProfileTheme receives null.
                            _tmpProfileTheme = __typeConverters.parseProfileTheme(_tmp_23);
                            _tmpProfile = new BasicProfile2(_tmpProfileId, _tmpName, _tmpFirstName, _tmpLastName, _tmpUsername, _tmpGender, _tmpAvatarUrl, _tmpAllowAnonymousQuestions, _tmpFollowship, _tmpIsPrivate, _tmpIsVerified, _tmpIsFeatured, _tmpIsBffMatched, _tmpTheme, _tmpProfileTheme);
                        }
                        final ParentAnswer _tmpAnswerParent;
                        // Parent columns start at 41 in this query. With no parent link they are
                        // all NULL and the parent is null.
                        if (_cursor.isNull(41) && _cursor.isNull(42) && _cursor.isNull(43) && _cursor.isNull(44) && _cursor.isNull(45) && _cursor.isNull(46) && _cursor.isNull(47) && _cursor.isNull(48) && _cursor.isNull(49) && _cursor.isNull(50) && _cursor.isNull(51) && _cursor.isNull(52)) {
                            _tmpAnswerParent = null;
                        } else {
                            final String _tmpAnswerId;
                            if (_cursor.isNull(41)) {
                                _tmpAnswerId = null;
                            } else {
                                _tmpAnswerId = _cursor.getString(41);
                            }
                            final String _tmpUserId;
                            if (_cursor.isNull(42)) {
                                _tmpUserId = null;
                            } else {
                                _tmpUserId = _cursor.getString(42);
                            }
                            final String _tmpUsername_1;
                            if (_cursor.isNull(43)) {
                                _tmpUsername_1 = null;
                            } else {
                                _tmpUsername_1 = _cursor.getString(43);
                            }
                            final boolean _tmpIsPrivate_1;
                            final int _tmp_24;
                            _tmp_24 = _cursor.getInt(44);
                            _tmpIsPrivate_1 = _tmp_24 != 0;
                            final FollowState _tmpFollowship_1;
                            final int _tmp_25;
                            _tmp_25 = _cursor.getInt(45);
                            _tmpFollowship_1 = __typeConverters.intToFollowState(_tmp_25);
                            final boolean _tmpIsBffMatched_1;
                            final int _tmp_26;
                            _tmp_26 = _cursor.getInt(46);
                            _tmpIsBffMatched_1 = _tmp_26 != 0;
                            final String _tmpAvatarUrl_1;
                            if (_cursor.isNull(47)) {
                                _tmpAvatarUrl_1 = null;
                            } else {
                                _tmpAvatarUrl_1 = _cursor.getString(47);
                            }
                            final QuestionState _tmpState;
                            final int _tmp_27;
                            _tmp_27 = _cursor.getInt(48);
                            _tmpState = __typeConverters.intToCacheState(_tmp_27);
                            final int _tmpReferencesCount;
                            _tmpReferencesCount = _cursor.getInt(49);
                            final MediaType2 _tmpFormat;
                            final int _tmp_28;
                            _tmp_28 = _cursor.getInt(50);
                            _tmpFormat = __typeConverters.intToAnswerFormat(_tmp_28);
                            final AnswerProto.AnswerPhoto _tmpPhoto_1;
                            final byte[] _tmp_29;
                            if (_cursor.isNull(51)) {
                                _tmp_29 = null;
                            } else {
                                _tmp_29 = _cursor.getBlob(51);
                            }
                            _tmpPhoto_1 = __typeConverters.parseAnswerPhoto(_tmp_29);
                            final AnswerProto.AnswerVideo _tmpVideo_1;
                            final byte[] _tmp_30;
                            if (_cursor.isNull(52)) {
                                _tmp_30 = null;
                            } else {
                                _tmp_30 = _cursor.getBlob(52);
                            }
                            _tmpVideo_1 = __typeConverters.parseAnswerVideo(_tmp_30);
                            _tmpAnswerParent = new ParentAnswer(_tmpAnswerId, _tmpUserId, _tmpUsername_1, _tmpAvatarUrl_1, _tmpReferencesCount, _tmpFormat, _tmpIsPrivate_1, _tmpFollowship_1, _tmpIsBffMatched_1, _tmpState, _tmpPhoto_1, _tmpVideo_1);
                        }
                        // Items follow create_time DESC, so the first element is the newest answer
                        // in the group.
                        _item = new AnswerWithProfile(_tmpId, _tmpQuestion, _tmpQuestionPosition, _tmpMediaBackgroundColor, _tmpQuestionTextColor, _tmpMediaPosition, _tmpAnswerFormat, _tmpAnswerType, _tmpPhoto, _tmpVideo, _tmpViewsCount, _tmpLikesCount, _tmpIsLiked, _tmpIsHighlighted, _tmpCreateTime, _tmpExpireTime, _tmpProfile, _tmpUploadState, _tmpStatus, _tmpHideQuestionTopic, _tmpIsLocal, _tmpTopic, _tmpReactionsCount, _tmpAnswerState, _tmpMentions, _tmpInterestGroups, _tmpAnswerParent);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Released only when the callable is reclaimed, because each refresh of the group list
            // reuses this bound query.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Emits the likes of one answer, newest first, each paired with the liker's profile. It reruns
     * when answer_likes or basic_profiles change. The inner join drops likes from users who have
     * no basic_profiles row.
     */
    @Override
    public LiveData<List<AnswerLike>> getAnswerLikesLive(final String answerId) {
        final String _sql = "\n        SELECT\n            answer_likes.create_time,\n            bp.name,\n            bp.first_name,\n            bp.last_name,\n            bp.username,\n            bp.gender,\n            bp.avatar_url,\n            bp.allow_anonymous_questions,\n            bp.followship,\n            bp.is_private,\n            bp.is_verified,\n            bp.is_featured,\n            bp.is_bff_matched,\n            bp.state,\n            NULL as theme,\n            bp.id as user_id\n        FROM answer_likes\n        JOIN basic_profiles bp ON answer_likes.user_id = bp.id\n        WHERE answer_likes.answer_id = ?\n        ORDER BY answer_likes.create_time DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (answerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, answerId);
        }
        // The list refreshes when a like is added or removed, or when a liker's profile row
        // changes.
        return database.getInvalidationTracker().createLiveData(new String[] {"answer_likes", "basic_profiles"}, false, new Callable<List<AnswerLike>>() {
            @Override
            public List<AnswerLike> call() throws Exception {
                final Cursor _cursor = DBUtil.query(AnswerDaoImpl.this.database, _statement, false, null);
                try {
                    final List<AnswerLike> _result = new ArrayList<AnswerLike>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AnswerLike _item;
                        final long _tmpCreateTime;
                        // Positions: 0 is create_time, 1 to 13 are profile fields, 14 is the NULL
                        // theme alias and 15 is bp.id as user_id.
                        _tmpCreateTime = _cursor.getLong(0);
                        final String _tmpName;
                        if (_cursor.isNull(1)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(1);
                        }
                        final String _tmpFirstName;
                        if (_cursor.isNull(2)) {
                            _tmpFirstName = null;
                        } else {
                            _tmpFirstName = _cursor.getString(2);
                        }
                        final String _tmpLastName;
                        if (_cursor.isNull(3)) {
                            _tmpLastName = null;
                        } else {
                            _tmpLastName = _cursor.getString(3);
                        }
                        final String _tmpUsername;
                        if (_cursor.isNull(4)) {
                            _tmpUsername = null;
                        } else {
                            _tmpUsername = _cursor.getString(4);
                        }
                        final Gender _tmpGender;
                        final int _tmp;
                        _tmp = _cursor.getInt(5);
                        _tmpGender = __typeConverters.intToGender(_tmp);
                        final String _tmpAvatarUrl;
                        if (_cursor.isNull(6)) {
                            _tmpAvatarUrl = null;
                        } else {
                            _tmpAvatarUrl = _cursor.getString(6);
                        }
                        final boolean _tmpAllowAnonymousQuestions;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(7);
                        _tmpAllowAnonymousQuestions = _tmp_1 != 0;
                        final FollowState _tmpFollowship;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(8);
                        _tmpFollowship = __typeConverters.intToFollowState(_tmp_2);
                        final boolean _tmpIsPrivate;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(9);
                        _tmpIsPrivate = _tmp_3 != 0;
                        final boolean _tmpIsVerified;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(10);
                        _tmpIsVerified = _tmp_4 != 0;
                        final boolean _tmpIsFeatured;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(11);
                        _tmpIsFeatured = _tmp_5 != 0;
                        final boolean _tmpIsBffMatched;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(12);
                        _tmpIsBffMatched = _tmp_6 != 0;
                        final String _tmpTheme;
                        if (_cursor.isNull(13)) {
                            _tmpTheme = null;
                        } else {
                            _tmpTheme = _cursor.getString(13);
                        }
                        final ProfileProto.ProfileThemeProto _tmpProfileTheme;
                        final byte[] _tmp_7;
                        if (_cursor.isNull(14)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getBlob(14);
                        }
                        // Index 14 is the NULL theme literal, so parseProfileTheme receives null
                        // for each like.
                        _tmpProfileTheme = __typeConverters.parseProfileTheme(_tmp_7);
                        final String _tmpId;
                        if (_cursor.isNull(15)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(15);
                        }
                        final BasicProfile2 _tmpUser;
                        // There is no all-NULL check here: the inner join guarantees a matching
                        // profile row, so a BasicProfile2 is built for each like.
                        _tmpUser = new BasicProfile2(_tmpId, _tmpName, _tmpFirstName, _tmpLastName, _tmpUsername, _tmpGender, _tmpAvatarUrl, _tmpAllowAnonymousQuestions, _tmpFollowship, _tmpIsPrivate, _tmpIsVerified, _tmpIsFeatured, _tmpIsBffMatched, _tmpTheme, _tmpProfileTheme);
                        // Each like keeps only its time and the liker's profile; the answer id is
                        // not carried over.
                        _item = new AnswerLike(_tmpCreateTime, _tmpUser);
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
     * Counts the answer_likes rows of one answer on the calling thread; for example, 4 stored
     * likes return 4.
     */
    @Override
    public int countAnswers(final String answerId) {
        final String _sql = "SELECT COUNT(*) FROM answer_likes WHERE answer_likes.answer_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (answerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, answerId);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            // COUNT yields a row even when nothing matches, so the 0 fallback only covers a cursor
            // without rows.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            // Cursor and pooled query are both given back, since this one-shot read has no later
            // reruns.
            _statement.release();
        }
    }

    /**
     * Emits the summary shown for an answer that others reply to: ids, derived references count,
     * format, state, media and a few author fields. It emits null when the answer or its author's
     * profile row is missing, because the join is inner.
     */
    @Override
    public LiveData<ParentAnswer> getParentAnswerLive(final String answerId) {
        // references_count adds to the stored reactions_count the number of answers with an upload
        // row that are linked to this one as parent. For example, a stored 0 and one such reply
        // give 1.
        final String _sql =
                "\n        SELECT \n            a.id,\n            a.user_id,\n            a.reactions_count + (SELECT COUNT(*) FROM answers a1 JOIN upload u ON a1.upload_id = u._id JOIN answer_parent_answer apa ON a1.id = apa.answer_id WHERE apa.parent_answer_id = a.id) as references_count,\n            a.format,\n            a.state,\n            a.photo,\n            a.video,\n            bp.username,\n            bp.is_private,\n            bp.is_bff_matched,\n            bp.followship,\n            bp.avatar_url\n        FROM answers as a JOIN basic_profiles as bp ON a.user_id = bp.id\n        WHERE a.id = ?\n        LIMIT 1\n    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (answerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, answerId);
        }
        // answer_parent_answer and upload are listed because the count subquery reads them.
        return database.getInvalidationTracker().createLiveData(new String[] {"answers", "upload", "answer_parent_answer", "basic_profiles"}, false, new Callable<ParentAnswer>() {
            @Override
            public ParentAnswer call() throws Exception {
                final Cursor _cursor = DBUtil.query(AnswerDaoImpl.this.database, _statement, false, null);
                try {
                    final ParentAnswer _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpAnswerId;
                        if (_cursor.isNull(0)) {
                            _tmpAnswerId = null;
                        } else {
                            _tmpAnswerId = _cursor.getString(0);
                        }
                        final String _tmpUserId;
                        if (_cursor.isNull(1)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(1);
                        }
                        final int _tmpReferencesCount;
                        // Index 2 is the derived references count. Columns follow the SELECT
                        // order, not the order of ParentAnswer's constructor.
                        _tmpReferencesCount = _cursor.getInt(2);
                        final MediaType2 _tmpFormat;
                        final int _tmp;
                        _tmp = _cursor.getInt(3);
                        _tmpFormat = __typeConverters.intToAnswerFormat(_tmp);
                        final QuestionState _tmpState;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(4);
                        _tmpState = __typeConverters.intToCacheState(_tmp_1);
                        final AnswerProto.AnswerPhoto _tmpPhoto;
                        final byte[] _tmp_2;
                        if (_cursor.isNull(5)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getBlob(5);
                        }
                        _tmpPhoto = __typeConverters.parseAnswerPhoto(_tmp_2);
                        final AnswerProto.AnswerVideo _tmpVideo;
                        final byte[] _tmp_3;
                        if (_cursor.isNull(6)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getBlob(6);
                        }
                        _tmpVideo = __typeConverters.parseAnswerVideo(_tmp_3);
                        final String _tmpUsername;
                        if (_cursor.isNull(7)) {
                            _tmpUsername = null;
                        } else {
                            _tmpUsername = _cursor.getString(7);
                        }
                        final boolean _tmpIsPrivate;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(8);
                        _tmpIsPrivate = _tmp_4 != 0;
                        final boolean _tmpIsBffMatched;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(9);
                        _tmpIsBffMatched = _tmp_5 != 0;
                        final FollowState _tmpFollowship;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(10);
                        _tmpFollowship = __typeConverters.intToFollowState(_tmp_6);
                        final String _tmpAvatarUrl;
                        if (_cursor.isNull(11)) {
                            _tmpAvatarUrl = null;
                        } else {
                            _tmpAvatarUrl = _cursor.getString(11);
                        }
                        // Arguments are reordered into ParentAnswer's constructor: username and
                        // avatar URL come before count and format.
                        _result = new ParentAnswer(_tmpAnswerId, _tmpUserId, _tmpUsername, _tmpAvatarUrl, _tmpReferencesCount, _tmpFormat, _tmpIsPrivate, _tmpFollowship, _tmpIsBffMatched, _tmpState, _tmpPhoto, _tmpVideo);
                    } else {
                        _result = null;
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
     * Finds, on the calling thread, the answer attached to one upload row, together with that
     * upload and the linked parent answer id. Returns null when no answer points at this upload.
     */
    @Override
    public Answer2 findAnswer(final long uploadId) {
        // Answer columns are aliased (answer_id, answer_type, answer_status and others) so they
        // cannot clash with the upload columns brought in by u.*, such as _id and state.
        final String _sql =
                "\n        SELECT\n            a.id as answer_id,\n            a.type as answer_type,\n            a.format as answer_format,\n            a.transcripts,\n            a.photo,\n            a.video,\n            a.question_id,\n            a.question_position,\n            a.media_background_color,\n            a.question_text_color,\n            a.status as answer_status,\n            a.hide_question_topic,\n            a.topic,\n            a.media_position,\n            apa.parent_answer_id,\n            a.interest_groups,\n            a.mentions,\n            u.*\n        FROM answers a\n        JOIN upload u ON a.upload_id = u._id\n        LEFT JOIN answer_parent_answer apa ON a.id = apa.answer_id\n        WHERE u._id = ?\n        LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The upload id is a primitive long, so there is no null case to bind.
        _statement.bindLong(_argIndex, uploadId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Indices are looked up by name. 'state' and '_id' therefore resolve to the upload's
            // columns, since the answer's own state and id are not selected under those names.
            final int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_id");
            final int _cursorIndexOfAnswerType = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_type");
            final int _cursorIndexOfAnswerFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_format");
            final int _cursorIndexOfTranscripts = CursorUtil.getColumnIndexOrThrow(_cursor, "transcripts");
            final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
            final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
            final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_id");
            final int _cursorIndexOfQuestionPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "question_position");
            final int _cursorIndexOfMediaBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "media_background_color");
            final int _cursorIndexOfQuestionTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "question_text_color");
            final int _cursorIndexOfAnswerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_status");
            final int _cursorIndexOfHideQuestionTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "hide_question_topic");
            final int _cursorIndexOfTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "topic");
            final int _cursorIndexOfMediaPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "media_position");
            final int _cursorIndexOfParentAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_answer_id");
            final int _cursorIndexOfInterestGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "interest_groups");
            final int _cursorIndexOfMentions = CursorUtil.getColumnIndexOrThrow(_cursor, "mentions");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
            final int _cursorIndexOfBytesUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes_uploaded");
            final int _cursorIndexOfBytesTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes_total");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_type");
            final int _cursorIndexOfAdditionalArguments = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_arguments");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final Answer2 _result;
            if (_cursor.moveToFirst()) {
                final String _tmpAnswerId;
                if (_cursor.isNull(_cursorIndexOfAnswerId)) {
                    _tmpAnswerId = null;
                } else {
                    _tmpAnswerId = _cursor.getString(_cursorIndexOfAnswerId);
                }
                final AnswerType _tmpAnswerType;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfAnswerType)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfAnswerType);
                }
                _tmpAnswerType = __typeConverters.integerToEntityType(_tmp);
                final MediaType2 _tmpAnswerFormat;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfAnswerFormat);
                _tmpAnswerFormat = __typeConverters.intToAnswerFormat(_tmp_1);
                final String _tmpTranscripts;
                if (_cursor.isNull(_cursorIndexOfTranscripts)) {
                    _tmpTranscripts = null;
                } else {
                    _tmpTranscripts = _cursor.getString(_cursorIndexOfTranscripts);
                }
                final AnswerProto.AnswerPhoto _tmpPhoto;
                final byte[] _tmp_2;
                if (_cursor.isNull(_cursorIndexOfPhoto)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getBlob(_cursorIndexOfPhoto);
                }
                _tmpPhoto = __typeConverters.parseAnswerPhoto(_tmp_2);
                final AnswerProto.AnswerVideo _tmpVideo;
                final byte[] _tmp_3;
                if (_cursor.isNull(_cursorIndexOfVideo)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getBlob(_cursorIndexOfVideo);
                }
                _tmpVideo = __typeConverters.parseAnswerVideo(_tmp_3);
                final String _tmpQuestionId;
                if (_cursor.isNull(_cursorIndexOfQuestionId)) {
                    _tmpQuestionId = null;
                } else {
                    _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
                }
                final int _tmpQuestionPosition;
                _tmpQuestionPosition = _cursor.getInt(_cursorIndexOfQuestionPosition);
                final String _tmpMediaBackgroundColor;
                if (_cursor.isNull(_cursorIndexOfMediaBackgroundColor)) {
                    _tmpMediaBackgroundColor = null;
                } else {
                    _tmpMediaBackgroundColor = _cursor.getString(_cursorIndexOfMediaBackgroundColor);
                }
                final String _tmpQuestionTextColor;
                if (_cursor.isNull(_cursorIndexOfQuestionTextColor)) {
                    _tmpQuestionTextColor = null;
                } else {
                    _tmpQuestionTextColor = _cursor.getString(_cursorIndexOfQuestionTextColor);
                }
                final AnswerStatus _tmpAnswerStatus;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfAnswerStatus);
                // answer_status is the aliased a.status and maps back through intToStatus.
                _tmpAnswerStatus = __typeConverters.intToStatus(_tmp_4);
                final Boolean _tmpHideQuestionTopic;
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfHideQuestionTopic)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getInt(_cursorIndexOfHideQuestionTopic);
                }
                if (_tmp_5 == null) {
                    _tmpHideQuestionTopic = null;
                } else {
                    _tmpHideQuestionTopic = _tmp_5 != 0;
                }
                final AnswerProto.Topic _tmpTopic;
                final byte[] _tmp_6;
                if (_cursor.isNull(_cursorIndexOfTopic)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getBlob(_cursorIndexOfTopic);
                }
                _tmpTopic = __typeConverters.parseAnswerTopic(_tmp_6);
                final Corner _tmpMediaPosition;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfMediaPosition);
                _tmpMediaPosition = __typeConverters.intToCorner(_tmp_7);
                final String _tmpParentAnswerId;
                // parent_answer_id comes from the LEFT JOIN and is null for an answer without a
                // parent link.
                if (_cursor.isNull(_cursorIndexOfParentAnswerId)) {
                    _tmpParentAnswerId = null;
                } else {
                    _tmpParentAnswerId = _cursor.getString(_cursorIndexOfParentAnswerId);
                }
                final InterestProto.InterestGroups _tmpInterestGroups;
                final byte[] _tmp_8;
                if (_cursor.isNull(_cursorIndexOfInterestGroups)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getBlob(_cursorIndexOfInterestGroups);
                }
                _tmpInterestGroups = __typeConverters.parseInterestGroups(_tmp_8);
                final AnswerProto.Mentions _tmpMentions;
                final byte[] _tmp_9;
                if (_cursor.isNull(_cursorIndexOfMentions)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getBlob(_cursorIndexOfMentions);
                }
                _tmpMentions = __typeConverters.parseMentions(_tmp_9);
                final long _tmpId;
                // The upload's _id and byte counts are primitives and are read without null
                // checks.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpUri;
                if (_cursor.isNull(_cursorIndexOfUri)) {
                    _tmpUri = null;
                } else {
                    _tmpUri = _cursor.getString(_cursorIndexOfUri);
                }
                final long _tmpBytesUploaded;
                _tmpBytesUploaded = _cursor.getLong(_cursorIndexOfBytesUploaded);
                final long _tmpBytesTotal;
                _tmpBytesTotal = _cursor.getLong(_cursorIndexOfBytesTotal);
                final UploadStatus _tmpState;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfState);
                // u.state maps back through integerToUploadState, the inverse of the
                // uploadStateToInt used by getPendingAnswersLive.
                _tmpState = __typeConverters.integerToUploadState(_tmp_10);
                final UploadType _tmpType;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfType);
                // The upload_type column maps back through intToUploadType.
                _tmpType = __typeConverters.intToUploadType(_tmp_11);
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
                // The Upload is built from the u.* columns: id, uri, uploaded and total bytes,
                // state, type, additional arguments and server id.
                _tmpUpload = new Upload(_tmpId, _tmpUri, _tmpBytesUploaded, _tmpBytesTotal, _tmpState, _tmpType, _tmpAdditionalArguments, _tmpServerId);
                // Answer2 combines the answer fields, the parent id and the upload object.
                _result = new Answer2(_tmpAnswerId, _tmpAnswerType, _tmpAnswerFormat, _tmpPhoto, _tmpVideo, _tmpTranscripts, _tmpQuestionId, _tmpQuestionPosition, _tmpMediaBackgroundColor, _tmpQuestionTextColor, _tmpMediaPosition, _tmpAnswerStatus, _tmpHideQuestionTopic, _tmpTopic, _tmpParentAnswerId, _tmpInterestGroups, _tmpMentions, _tmpUpload);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Both cursor and pooled query are released here, since the query runs only once.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Asynchronous lookup by answer id, returning the same columns as findAnswer. The query runs
     * on each subscription. When no row matches, the callable returns null, which
     * Maybe.fromCallable turns into an empty completion instead of an error.
     */
    @Override
    public Maybe<Answer2> findAnswerRx(final String answerId) {
        final String _sql =
                "\n        SELECT\n            a.id as answer_id,\n            a.type as answer_type,\n            a.format as answer_format,\n            a.transcripts,\n            a.photo,\n            a.video,\n            a.question_id,\n            a.question_position,\n            a.media_background_color,\n            a.question_text_color,\n            a.status as answer_status,\n            a.hide_question_topic,\n            a.topic,\n            a.media_position,\n            apa.parent_answer_id,\n            a.interest_groups,\n            a.mentions,\n            u.*\n        FROM answers a\n        JOIN upload u ON a.upload_id = u._id\n        LEFT JOIN answer_parent_answer apa ON a.id = apa.answer_id\n        WHERE a.id = ?\n        LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (answerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, answerId);
        }
        // fromCallable runs the query on the thread where subscription happens, so the caller
        // chooses the scheduler.
        return Maybe.fromCallable(new Callable<Answer2>() {
            @Override
            public Answer2 call() throws Exception {
                // The pooled query bound above is run anew on each subscription.
                final Cursor _cursor = DBUtil.query(AnswerDaoImpl.this.database, _statement, false, null);
                try {
                    final int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_id");
                    final int _cursorIndexOfAnswerType = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_type");
                    final int _cursorIndexOfAnswerFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_format");
                    final int _cursorIndexOfTranscripts = CursorUtil.getColumnIndexOrThrow(_cursor, "transcripts");
                    final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
                    final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
                    final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_id");
                    final int _cursorIndexOfQuestionPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "question_position");
                    final int _cursorIndexOfMediaBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "media_background_color");
                    final int _cursorIndexOfQuestionTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "question_text_color");
                    final int _cursorIndexOfAnswerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_status");
                    final int _cursorIndexOfHideQuestionTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "hide_question_topic");
                    final int _cursorIndexOfTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "topic");
                    final int _cursorIndexOfMediaPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "media_position");
                    final int _cursorIndexOfParentAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_answer_id");
                    final int _cursorIndexOfInterestGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "interest_groups");
                    final int _cursorIndexOfMentions = CursorUtil.getColumnIndexOrThrow(_cursor, "mentions");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
                    final int _cursorIndexOfBytesUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes_uploaded");
                    final int _cursorIndexOfBytesTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes_total");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_type");
                    final int _cursorIndexOfAdditionalArguments = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_arguments");
                    final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
                    final Answer2 _result;
                    // With no row the result stays null, and the Maybe completes without a value.
                    if (_cursor.moveToFirst()) {
                        final String _tmpAnswerId;
                        if (_cursor.isNull(_cursorIndexOfAnswerId)) {
                            _tmpAnswerId = null;
                        } else {
                            _tmpAnswerId = _cursor.getString(_cursorIndexOfAnswerId);
                        }
                        final AnswerType _tmpAnswerType;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfAnswerType)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfAnswerType);
                        }
                        _tmpAnswerType = __typeConverters.integerToEntityType(_tmp);
                        final MediaType2 _tmpAnswerFormat;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfAnswerFormat);
                        _tmpAnswerFormat = __typeConverters.intToAnswerFormat(_tmp_1);
                        final String _tmpTranscripts;
                        if (_cursor.isNull(_cursorIndexOfTranscripts)) {
                            _tmpTranscripts = null;
                        } else {
                            _tmpTranscripts = _cursor.getString(_cursorIndexOfTranscripts);
                        }
                        final AnswerProto.AnswerPhoto _tmpPhoto;
                        final byte[] _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfPhoto)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getBlob(_cursorIndexOfPhoto);
                        }
                        _tmpPhoto = __typeConverters.parseAnswerPhoto(_tmp_2);
                        final AnswerProto.AnswerVideo _tmpVideo;
                        final byte[] _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfVideo)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getBlob(_cursorIndexOfVideo);
                        }
                        _tmpVideo = __typeConverters.parseAnswerVideo(_tmp_3);
                        final String _tmpQuestionId;
                        if (_cursor.isNull(_cursorIndexOfQuestionId)) {
                            _tmpQuestionId = null;
                        } else {
                            _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
                        }
                        final int _tmpQuestionPosition;
                        _tmpQuestionPosition = _cursor.getInt(_cursorIndexOfQuestionPosition);
                        final String _tmpMediaBackgroundColor;
                        if (_cursor.isNull(_cursorIndexOfMediaBackgroundColor)) {
                            _tmpMediaBackgroundColor = null;
                        } else {
                            _tmpMediaBackgroundColor = _cursor.getString(_cursorIndexOfMediaBackgroundColor);
                        }
                        final String _tmpQuestionTextColor;
                        if (_cursor.isNull(_cursorIndexOfQuestionTextColor)) {
                            _tmpQuestionTextColor = null;
                        } else {
                            _tmpQuestionTextColor = _cursor.getString(_cursorIndexOfQuestionTextColor);
                        }
                        final AnswerStatus _tmpAnswerStatus;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfAnswerStatus);
                        _tmpAnswerStatus = __typeConverters.intToStatus(_tmp_4);
                        final Boolean _tmpHideQuestionTopic;
                        final Integer _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfHideQuestionTopic)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfHideQuestionTopic);
                        }
                        if (_tmp_5 == null) {
                            _tmpHideQuestionTopic = null;
                        } else {
                            _tmpHideQuestionTopic = _tmp_5 != 0;
                        }
                        final AnswerProto.Topic _tmpTopic;
                        final byte[] _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfTopic)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getBlob(_cursorIndexOfTopic);
                        }
                        _tmpTopic = __typeConverters.parseAnswerTopic(_tmp_6);
                        final Corner _tmpMediaPosition;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfMediaPosition);
                        _tmpMediaPosition = __typeConverters.intToCorner(_tmp_7);
                        final String _tmpParentAnswerId;
                        if (_cursor.isNull(_cursorIndexOfParentAnswerId)) {
                            _tmpParentAnswerId = null;
                        } else {
                            _tmpParentAnswerId = _cursor.getString(_cursorIndexOfParentAnswerId);
                        }
                        final InterestProto.InterestGroups _tmpInterestGroups;
                        final byte[] _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfInterestGroups)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getBlob(_cursorIndexOfInterestGroups);
                        }
                        _tmpInterestGroups = __typeConverters.parseInterestGroups(_tmp_8);
                        final AnswerProto.Mentions _tmpMentions;
                        final byte[] _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfMentions)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getBlob(_cursorIndexOfMentions);
                        }
                        _tmpMentions = __typeConverters.parseMentions(_tmp_9);
                        final Upload _tmpUpload;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpUri;
                        if (_cursor.isNull(_cursorIndexOfUri)) {
                            _tmpUri = null;
                        } else {
                            _tmpUri = _cursor.getString(_cursorIndexOfUri);
                        }
                        final long _tmpBytesUploaded;
                        _tmpBytesUploaded = _cursor.getLong(_cursorIndexOfBytesUploaded);
                        final long _tmpBytesTotal;
                        _tmpBytesTotal = _cursor.getLong(_cursorIndexOfBytesTotal);
                        final UploadStatus _tmpState;
                        final int _tmp_10;
                        _tmp_10 = _cursor.getInt(_cursorIndexOfState);
                        _tmpState = __typeConverters.integerToUploadState(_tmp_10);
                        final UploadType _tmpType;
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfType);
                        _tmpType = __typeConverters.intToUploadType(_tmp_11);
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
                        // The upload is built before the answer so it can be passed as the last
                        // constructor argument.
                        _tmpUpload = new Upload(_tmpId, _tmpUri, _tmpBytesUploaded, _tmpBytesTotal, _tmpState, _tmpType, _tmpAdditionalArguments, _tmpServerId);
                        _result = new Answer2(_tmpAnswerId, _tmpAnswerType, _tmpAnswerFormat, _tmpPhoto, _tmpVideo, _tmpTranscripts, _tmpQuestionId, _tmpQuestionPosition, _tmpMediaBackgroundColor, _tmpQuestionTextColor, _tmpMediaPosition, _tmpAnswerStatus, _tmpHideQuestionTopic, _tmpTopic, _tmpParentAnswerId, _tmpInterestGroups, _tmpMentions, _tmpUpload);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Released only when the callable is reclaimed, since each new subscription reruns the
            // query with the same bound statement.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Reads, on the calling thread, each answer that has an upload row, together with that upload
     * and the parent answer id. Answers with a NULL upload_id, or whose upload row is gone, are
     * left out by the inner join. The SQL sets no ORDER BY, so the list order is whatever order
     * the database returns.
     */
    @Override
    public List<Answer2> getAllAnswers() {
        final String _sql = "\n         SELECT\n            a.id as answer_id,\n            a.type as answer_type,\n            a.format as answer_format,\n            a.transcripts,\n            a.question_id,\n            a.question_position,\n            a.media_background_color,\n            a.question_text_color,\n            a.status as answer_status,\n            a.hide_question_topic,\n            a.photo,\n            a.video,\n            a.topic,\n            a.media_position,\n            a.interest_groups,\n            a.mentions,\n            apa.parent_answer_id,\n            u.*\n        FROM answers a\n        JOIN upload u ON a.upload_id = u._id\n        LEFT JOIN answer_parent_answer apa ON a.id = apa.answer_id\n    ";
        // There are no placeholders, so the pooled query is acquired with zero arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_id");
            final int _cursorIndexOfAnswerType = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_type");
            final int _cursorIndexOfAnswerFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_format");
            final int _cursorIndexOfTranscripts = CursorUtil.getColumnIndexOrThrow(_cursor, "transcripts");
            final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_id");
            final int _cursorIndexOfQuestionPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "question_position");
            final int _cursorIndexOfMediaBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "media_background_color");
            final int _cursorIndexOfQuestionTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "question_text_color");
            final int _cursorIndexOfAnswerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_status");
            final int _cursorIndexOfHideQuestionTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "hide_question_topic");
            final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
            final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
            final int _cursorIndexOfTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "topic");
            final int _cursorIndexOfMediaPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "media_position");
            final int _cursorIndexOfInterestGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "interest_groups");
            final int _cursorIndexOfMentions = CursorUtil.getColumnIndexOrThrow(_cursor, "mentions");
            final int _cursorIndexOfParentAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_answer_id");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
            final int _cursorIndexOfBytesUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes_uploaded");
            final int _cursorIndexOfBytesTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes_total");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_type");
            final int _cursorIndexOfAdditionalArguments = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_arguments");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            // An empty result gives an empty list rather than null.
            final List<Answer2> _result = new ArrayList<Answer2>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Answer2 _item;
                final String _tmpAnswerId;
                if (_cursor.isNull(_cursorIndexOfAnswerId)) {
                    _tmpAnswerId = null;
                } else {
                    _tmpAnswerId = _cursor.getString(_cursorIndexOfAnswerId);
                }
                final AnswerType _tmpAnswerType;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfAnswerType)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfAnswerType);
                }
                _tmpAnswerType = __typeConverters.integerToEntityType(_tmp);
                final MediaType2 _tmpAnswerFormat;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfAnswerFormat);
                _tmpAnswerFormat = __typeConverters.intToAnswerFormat(_tmp_1);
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
                final int _tmpQuestionPosition;
                _tmpQuestionPosition = _cursor.getInt(_cursorIndexOfQuestionPosition);
                final String _tmpMediaBackgroundColor;
                if (_cursor.isNull(_cursorIndexOfMediaBackgroundColor)) {
                    _tmpMediaBackgroundColor = null;
                } else {
                    _tmpMediaBackgroundColor = _cursor.getString(_cursorIndexOfMediaBackgroundColor);
                }
                final String _tmpQuestionTextColor;
                if (_cursor.isNull(_cursorIndexOfQuestionTextColor)) {
                    _tmpQuestionTextColor = null;
                } else {
                    _tmpQuestionTextColor = _cursor.getString(_cursorIndexOfQuestionTextColor);
                }
                final AnswerStatus _tmpAnswerStatus;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfAnswerStatus);
                _tmpAnswerStatus = __typeConverters.intToStatus(_tmp_2);
                final Boolean _tmpHideQuestionTopic;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfHideQuestionTopic)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfHideQuestionTopic);
                }
                if (_tmp_3 == null) {
                    _tmpHideQuestionTopic = null;
                } else {
                    _tmpHideQuestionTopic = _tmp_3 != 0;
                }
                final AnswerProto.AnswerPhoto _tmpPhoto;
                final byte[] _tmp_4;
                if (_cursor.isNull(_cursorIndexOfPhoto)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getBlob(_cursorIndexOfPhoto);
                }
                _tmpPhoto = __typeConverters.parseAnswerPhoto(_tmp_4);
                final AnswerProto.AnswerVideo _tmpVideo;
                final byte[] _tmp_5;
                if (_cursor.isNull(_cursorIndexOfVideo)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getBlob(_cursorIndexOfVideo);
                }
                _tmpVideo = __typeConverters.parseAnswerVideo(_tmp_5);
                final AnswerProto.Topic _tmpTopic;
                final byte[] _tmp_6;
                if (_cursor.isNull(_cursorIndexOfTopic)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getBlob(_cursorIndexOfTopic);
                }
                _tmpTopic = __typeConverters.parseAnswerTopic(_tmp_6);
                final Corner _tmpMediaPosition;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfMediaPosition);
                _tmpMediaPosition = __typeConverters.intToCorner(_tmp_7);
                final InterestProto.InterestGroups _tmpInterestGroups;
                final byte[] _tmp_8;
                if (_cursor.isNull(_cursorIndexOfInterestGroups)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getBlob(_cursorIndexOfInterestGroups);
                }
                _tmpInterestGroups = __typeConverters.parseInterestGroups(_tmp_8);
                final AnswerProto.Mentions _tmpMentions;
                final byte[] _tmp_9;
                if (_cursor.isNull(_cursorIndexOfMentions)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getBlob(_cursorIndexOfMentions);
                }
                _tmpMentions = __typeConverters.parseMentions(_tmp_9);
                // The parent answer id is null when the LEFT JOIN finds no link.
                final String _tmpParentAnswerId;
                if (_cursor.isNull(_cursorIndexOfParentAnswerId)) {
                    _tmpParentAnswerId = null;
                } else {
                    _tmpParentAnswerId = _cursor.getString(_cursorIndexOfParentAnswerId);
                }
                final Upload _tmpUpload;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpUri;
                if (_cursor.isNull(_cursorIndexOfUri)) {
                    _tmpUri = null;
                } else {
                    _tmpUri = _cursor.getString(_cursorIndexOfUri);
                }
                final long _tmpBytesUploaded;
                _tmpBytesUploaded = _cursor.getLong(_cursorIndexOfBytesUploaded);
                final long _tmpBytesTotal;
                _tmpBytesTotal = _cursor.getLong(_cursorIndexOfBytesTotal);
                final UploadStatus _tmpState;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfState);
                _tmpState = __typeConverters.integerToUploadState(_tmp_10);
                final UploadType _tmpType;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfType);
                _tmpType = __typeConverters.intToUploadType(_tmp_11);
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
                // Each row produces its own Upload object, built from the u.* columns of that row.
                _tmpUpload = new Upload(_tmpId, _tmpUri, _tmpBytesUploaded, _tmpBytesTotal, _tmpState, _tmpType, _tmpAdditionalArguments, _tmpServerId);
                _item = new Answer2(_tmpAnswerId, _tmpAnswerType, _tmpAnswerFormat, _tmpPhoto, _tmpVideo, _tmpTranscripts, _tmpQuestionId, _tmpQuestionPosition, _tmpMediaBackgroundColor, _tmpQuestionTextColor, _tmpMediaPosition, _tmpAnswerStatus, _tmpHideQuestionTopic, _tmpTopic, _tmpParentAnswerId, _tmpInterestGroups, _tmpMentions, _tmpUpload);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Emits the answers whose upload row is in either of two upload states, with upload and parent
     * id. Passing the same state twice filters on that one state. It reruns when answers, upload
     * or answer_parent_answer change; basic_profiles is not read and not listed.
     */
    @Override
    public LiveData<List<Answer2>> getPendingAnswersLive(UploadStatus status1,
            UploadStatus status2) {
        final String _sql = "\n         SELECT\n            a.id as answer_id,\n            a.type as answer_type,\n            a.format as answer_format,\n            a.transcripts,\n            a.question_id,\n            a.question_position,\n            a.media_background_color,\n            a.question_text_color,\n            a.status as answer_status,\n            a.hide_question_topic,\n            a.photo,\n            a.video,\n            a.topic,\n            a.media_position,\n            apa.parent_answer_id,\n            a.interest_groups,\n            a.mentions,\n            u.*\n        FROM answers a\n        JOIN upload u ON a.upload_id = u._id\n        LEFT JOIN answer_parent_answer apa ON a.id = apa.answer_id\n        WHERE u.state = ? OR u.state = ?\n    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Both states go through uploadStateToInt, the inverse of the integerToUploadState used
        // when reading u.state back.
        _statement.bindLong(_argIndex, __typeConverters.uploadStateToInt(status1));
        _argIndex = 2;
        _statement.bindLong(_argIndex, __typeConverters.uploadStateToInt(status2));
        // upload is listed so that a state change in any upload row refreshes which answers this
        // list contains.
        return database.getInvalidationTracker().createLiveData(new String[] {"answers", "upload", "answer_parent_answer"}, false, new Callable<List<Answer2>>() {
            @Override
            public List<Answer2> call() throws Exception {
                final Cursor _cursor = DBUtil.query(AnswerDaoImpl.this.database, _statement, false, null);
                try {
                    final int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_id");
                    final int _cursorIndexOfAnswerType = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_type");
                    final int _cursorIndexOfAnswerFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_format");
                    final int _cursorIndexOfTranscripts = CursorUtil.getColumnIndexOrThrow(_cursor, "transcripts");
                    final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_id");
                    final int _cursorIndexOfQuestionPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "question_position");
                    final int _cursorIndexOfMediaBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "media_background_color");
                    final int _cursorIndexOfQuestionTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "question_text_color");
                    final int _cursorIndexOfAnswerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_status");
                    final int _cursorIndexOfHideQuestionTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "hide_question_topic");
                    final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
                    final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
                    final int _cursorIndexOfTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "topic");
                    final int _cursorIndexOfMediaPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "media_position");
                    final int _cursorIndexOfParentAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_answer_id");
                    final int _cursorIndexOfInterestGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "interest_groups");
                    final int _cursorIndexOfMentions = CursorUtil.getColumnIndexOrThrow(_cursor, "mentions");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
                    final int _cursorIndexOfBytesUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes_uploaded");
                    final int _cursorIndexOfBytesTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes_total");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_type");
                    final int _cursorIndexOfAdditionalArguments = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_arguments");
                    final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
                    // Rows come in the database's order, since the SQL sets no ORDER BY.
                    final List<Answer2> _result = new ArrayList<Answer2>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Answer2 _item;
                        final String _tmpAnswerId;
                        if (_cursor.isNull(_cursorIndexOfAnswerId)) {
                            _tmpAnswerId = null;
                        } else {
                            _tmpAnswerId = _cursor.getString(_cursorIndexOfAnswerId);
                        }
                        final AnswerType _tmpAnswerType;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfAnswerType)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfAnswerType);
                        }
                        _tmpAnswerType = __typeConverters.integerToEntityType(_tmp);
                        final MediaType2 _tmpAnswerFormat;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfAnswerFormat);
                        _tmpAnswerFormat = __typeConverters.intToAnswerFormat(_tmp_1);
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
                        final int _tmpQuestionPosition;
                        _tmpQuestionPosition = _cursor.getInt(_cursorIndexOfQuestionPosition);
                        final String _tmpMediaBackgroundColor;
                        if (_cursor.isNull(_cursorIndexOfMediaBackgroundColor)) {
                            _tmpMediaBackgroundColor = null;
                        } else {
                            _tmpMediaBackgroundColor = _cursor.getString(_cursorIndexOfMediaBackgroundColor);
                        }
                        final String _tmpQuestionTextColor;
                        if (_cursor.isNull(_cursorIndexOfQuestionTextColor)) {
                            _tmpQuestionTextColor = null;
                        } else {
                            _tmpQuestionTextColor = _cursor.getString(_cursorIndexOfQuestionTextColor);
                        }
                        final AnswerStatus _tmpAnswerStatus;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfAnswerStatus);
                        _tmpAnswerStatus = __typeConverters.intToStatus(_tmp_2);
                        final Boolean _tmpHideQuestionTopic;
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfHideQuestionTopic)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfHideQuestionTopic);
                        }
                        if (_tmp_3 == null) {
                            _tmpHideQuestionTopic = null;
                        } else {
                            _tmpHideQuestionTopic = _tmp_3 != 0;
                        }
                        final AnswerProto.AnswerPhoto _tmpPhoto;
                        final byte[] _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfPhoto)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getBlob(_cursorIndexOfPhoto);
                        }
                        _tmpPhoto = __typeConverters.parseAnswerPhoto(_tmp_4);
                        final AnswerProto.AnswerVideo _tmpVideo;
                        final byte[] _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfVideo)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getBlob(_cursorIndexOfVideo);
                        }
                        _tmpVideo = __typeConverters.parseAnswerVideo(_tmp_5);
                        final AnswerProto.Topic _tmpTopic;
                        final byte[] _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfTopic)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getBlob(_cursorIndexOfTopic);
                        }
                        _tmpTopic = __typeConverters.parseAnswerTopic(_tmp_6);
                        final Corner _tmpMediaPosition;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfMediaPosition);
                        _tmpMediaPosition = __typeConverters.intToCorner(_tmp_7);
                        final String _tmpParentAnswerId;
                        if (_cursor.isNull(_cursorIndexOfParentAnswerId)) {
                            _tmpParentAnswerId = null;
                        } else {
                            _tmpParentAnswerId = _cursor.getString(_cursorIndexOfParentAnswerId);
                        }
                        final InterestProto.InterestGroups _tmpInterestGroups;
                        final byte[] _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfInterestGroups)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getBlob(_cursorIndexOfInterestGroups);
                        }
                        _tmpInterestGroups = __typeConverters.parseInterestGroups(_tmp_8);
                        final AnswerProto.Mentions _tmpMentions;
                        final byte[] _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfMentions)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getBlob(_cursorIndexOfMentions);
                        }
                        _tmpMentions = __typeConverters.parseMentions(_tmp_9);
                        final Upload _tmpUpload;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpUri;
                        if (_cursor.isNull(_cursorIndexOfUri)) {
                            _tmpUri = null;
                        } else {
                            _tmpUri = _cursor.getString(_cursorIndexOfUri);
                        }
                        final long _tmpBytesUploaded;
                        _tmpBytesUploaded = _cursor.getLong(_cursorIndexOfBytesUploaded);
                        final long _tmpBytesTotal;
                        _tmpBytesTotal = _cursor.getLong(_cursorIndexOfBytesTotal);
                        final UploadStatus _tmpState;
                        final int _tmp_10;
                        _tmp_10 = _cursor.getInt(_cursorIndexOfState);
                        _tmpState = __typeConverters.integerToUploadState(_tmp_10);
                        final UploadType _tmpType;
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfType);
                        _tmpType = __typeConverters.intToUploadType(_tmp_11);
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
                        // As in findAnswer, the upload is built first and then passed into
                        // Answer2.
                        _tmpUpload = new Upload(_tmpId, _tmpUri, _tmpBytesUploaded, _tmpBytesTotal, _tmpState, _tmpType, _tmpAdditionalArguments, _tmpServerId);
                        _item = new Answer2(_tmpAnswerId, _tmpAnswerType, _tmpAnswerFormat, _tmpPhoto, _tmpVideo, _tmpTranscripts, _tmpQuestionId, _tmpQuestionPosition, _tmpMediaBackgroundColor, _tmpQuestionTextColor, _tmpMediaPosition, _tmpAnswerStatus, _tmpHideQuestionTopic, _tmpTopic, _tmpParentAnswerId, _tmpInterestGroups, _tmpMentions, _tmpUpload);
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
     * Emits the answers tied to one id in two ways: answers named by reaction rows with this
     * parent_id, and answers linked through answer_parent_answer that have an upload row. Both
     * halves fill the parent columns with NULL, so no parent is attached. The same reactionId
     * fills both placeholders.
     */
    @Override
    public LiveData<List<AnswerWithProfile>> getAnswerDetailsLive(
            final String reactionId) {
        // UNION merges the two halves and drops rows that are equal in every column. Reaction rows
        // carry r.position and linked answers a NULL position; SQLite sorts NULL before any number
        // in ASC order, so linked answers come first, then reactions by position. The first half
        // fixes is_local at 0, while the second computes it from the upload join.
        final String _sql =
                "\n        SELECT \n            a.id as id,\n            a.question as question,\n            a.question_position as question_position,\n            a.media_background_color as media_background_color,\n            a.question_text_color as question_text_color,\n            a.format as format,\n            a.type as type,\n            a.photo as photo,\n            a.video as video,\n            a.views_count as views_count,\n            a.likes_count as likes_count,\n            a.is_liked as is_liked,\n            a.is_highlighted as is_highlighted,\n            a.create_time as create_time,\n            a.expire_time as expire_time,\n            a.status as status,\n            a.user_id as user_id,\n            a.hide_question_topic as hide_question_topic,\n            a.topic as topic,\n            a.media_position as media_position,\n            a.state as answer_state,\n            a.reactions_count as reactions_count,\n            a.mentions as mentions,\n            a.interest_groups as interest_groups,\n            bp.name as name,\n            bp.first_name as first_name,\n            bp.last_name as last_name,\n            bp.username as username,\n            bp.gender as gender,\n            bp.avatar_url as avatar_url,\n            bp.allow_anonymous_questions as allow_anonymous_questions,\n            bp.followship as followship,\n            bp.is_private as is_private,\n            bp.is_verified as is_verified,\n            bp.is_featured as is_featured,\n            bp.is_bff_matched as is_bff_matched,\n            bp.state as state,\n            NULL as theme,\n            IFNULL(u.state, 2) as upload_state,\n            0 as is_local,\n            NULL as parent_answer_id,\n            NULL as parent_answer_user_id,\n            NULL as parent_answer_username,\n            NULL as parent_answer_is_private,\n            NULL as parent_answer_followship,\n            NULL as parent_answer_is_bff_matched,\n            NULL as parent_answer_avatar_url,\n            NULL as parent_answer_state,\n            NULL as parent_answer_references_count,\n            NULL as parent_answer_format,\n            NULL as parent_answer_photo,\n            NULL as parent_answer_video,\n            r.position as position\n        FROM reaction r\n        JOIN answers a ON r.reaction_id = a.id\n        JOIN basic_profiles bp ON a.user_id = bp.id\n        LEFT JOIN upload u ON a.upload_id = u._id\n        WHERE r.parent_id = ?\n        UNION \n            SELECT    \n            a.id as id,\n            a.question as question,\n            a.question_position as question_position,\n            a.media_background_color as media_background_color,\n            a.question_text_color as question_text_color,\n            a.format as format,\n            a.type as type,\n            a.photo as photo,\n            a.video as video,\n            a.views_count as views_count,\n            a.likes_count as likes_count,\n            a.is_liked as is_liked,\n            a.is_highlighted as is_highlighted,\n            a.create_time as create_time,\n            a.expire_time as expire_time,\n            a.status as status,\n            a.user_id as user_id,\n            a.hide_question_topic as hide_question_topic,\n            a.topic as topic,\n            a.media_position as media_position,\n            a.state as answer_state,\n            a.reactions_count as reactions_count,\n            a.mentions as mentions,\n            a.interest_groups as interest_groups,\n            bp.name as name,\n            bp.first_name as first_name,\n            bp.last_name as last_name,\n            bp.username as username,\n            bp.gender as gender,\n            bp.avatar_url as avatar_url,\n            bp.allow_anonymous_questions as allow_anonymous_questions,\n            bp.followship as followship,\n            bp.is_private as is_private,\n            bp.is_verified as is_verified,\n            bp.is_featured as is_featured,\n            bp.is_bff_matched as is_bff_matched,\n            bp.state as state,\n            NULL as theme,\n            IFNULL(u.state, 2) as upload_state,\n            (u._id IS NOT NULL) as is_local,\n            NULL as parent_answer_id,\n            NULL as parent_answer_user_id,\n            NULL as parent_answer_username,\n            NULL as parent_answer_is_private,\n            NULL as parent_answer_followship,\n            NULL as parent_answer_is_bff_matched,\n            NULL as parent_answer_avatar_url,\n            NULL as parent_answer_state,\n            NULL as parent_answer_references_count,\n            NULL as parent_answer_format,\n            NULL as parent_answer_photo,\n            NULL as parent_answer_video,\n            NULL as position\n            FROM answers a\n            JOIN basic_profiles bp ON a.user_id = bp.id\n            JOIN upload u ON a.upload_id = u._id\n            LEFT JOIN answer_parent_answer apa ON a.id = apa.answer_id\n            WHERE apa.parent_answer_id = ?\n        ORDER BY position ASC\n    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (reactionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, reactionId);
        }
        _argIndex = 2;
        // The same id is bound again at index 2, for the second half's parent_answer_id test.
        if (reactionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, reactionId);
        }
        // reaction is listed so that new or deleted reaction rows refresh the list.
        return database.getInvalidationTracker().createLiveData(new String[] {"reaction", "answers", "basic_profiles", "upload", "answer_parent_answer"}, false, new Callable<List<AnswerWithProfile>>() {
            @Override
            public List<AnswerWithProfile> call() throws Exception {
                final Cursor _cursor = DBUtil.query(AnswerDaoImpl.this.database, _statement, false, null);
                try {
                    final List<AnswerWithProfile> _result = new ArrayList<AnswerWithProfile>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AnswerWithProfile _item;
                        final String _tmpId;
                        if (_cursor.isNull(0)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(0);
                        }
                        final QuestionProto.BasicQuestion _tmpQuestion;
                        final byte[] _tmp;
                        if (_cursor.isNull(1)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getBlob(1);
                        }
                        _tmpQuestion = __typeConverters.parseBasicQuestion(_tmp);
                        final int _tmpQuestionPosition;
                        _tmpQuestionPosition = _cursor.getInt(2);
                        final String _tmpMediaBackgroundColor;
                        if (_cursor.isNull(3)) {
                            _tmpMediaBackgroundColor = null;
                        } else {
                            _tmpMediaBackgroundColor = _cursor.getString(3);
                        }
                        final String _tmpQuestionTextColor;
                        if (_cursor.isNull(4)) {
                            _tmpQuestionTextColor = null;
                        } else {
                            _tmpQuestionTextColor = _cursor.getString(4);
                        }
                        final MediaType2 _tmpAnswerFormat;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(5);
                        _tmpAnswerFormat = __typeConverters.intToAnswerFormat(_tmp_1);
                        final AnswerType _tmpAnswerType;
                        final Integer _tmp_2;
                        if (_cursor.isNull(6)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(6);
                        }
                        _tmpAnswerType = __typeConverters.integerToEntityType(_tmp_2);
                        final AnswerProto.AnswerPhoto _tmpPhoto;
                        final byte[] _tmp_3;
                        if (_cursor.isNull(7)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getBlob(7);
                        }
                        _tmpPhoto = __typeConverters.parseAnswerPhoto(_tmp_3);
                        final AnswerProto.AnswerVideo _tmpVideo;
                        final byte[] _tmp_4;
                        if (_cursor.isNull(8)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getBlob(8);
                        }
                        _tmpVideo = __typeConverters.parseAnswerVideo(_tmp_4);
                        final Long _tmpViewsCount;
                        if (_cursor.isNull(9)) {
                            _tmpViewsCount = null;
                        } else {
                            _tmpViewsCount = _cursor.getLong(9);
                        }
                        final Long _tmpLikesCount;
                        if (_cursor.isNull(10)) {
                            _tmpLikesCount = null;
                        } else {
                            _tmpLikesCount = _cursor.getLong(10);
                        }
                        final boolean _tmpIsLiked;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(11);
                        _tmpIsLiked = _tmp_5 != 0;
                        final boolean _tmpIsHighlighted;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(12);
                        _tmpIsHighlighted = _tmp_6 != 0;
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(13);
                        final long _tmpExpireTime;
                        _tmpExpireTime = _cursor.getLong(14);
                        final AnswerStatus _tmpStatus;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(15);
                        _tmpStatus = __typeConverters.intToStatus(_tmp_7);
                        final Boolean _tmpHideQuestionTopic;
                        final Integer _tmp_8;
                        if (_cursor.isNull(17)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getInt(17);
                        }
                        if (_tmp_8 == null) {
                            _tmpHideQuestionTopic = null;
                        } else {
                            _tmpHideQuestionTopic = _tmp_8 != 0;
                        }
                        final AnswerProto.Topic _tmpTopic;
                        final byte[] _tmp_9;
                        if (_cursor.isNull(18)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getBlob(18);
                        }
                        _tmpTopic = __typeConverters.parseAnswerTopic(_tmp_9);
                        final Corner _tmpMediaPosition;
                        final int _tmp_10;
                        _tmp_10 = _cursor.getInt(19);
                        _tmpMediaPosition = __typeConverters.intToCorner(_tmp_10);
                        final QuestionState _tmpAnswerState;
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(20);
                        _tmpAnswerState = __typeConverters.intToCacheState(_tmp_11);
                        final int _tmpReactionsCount;
                        // Index 21 is a.reactions_count; this query selects no derived count.
                        _tmpReactionsCount = _cursor.getInt(21);
                        final AnswerProto.Mentions _tmpMentions;
                        final byte[] _tmp_12;
                        if (_cursor.isNull(22)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getBlob(22);
                        }
                        _tmpMentions = __typeConverters.parseMentions(_tmp_12);
                        final InterestProto.InterestGroups _tmpInterestGroups;
                        final byte[] _tmp_13;
                        if (_cursor.isNull(23)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getBlob(23);
                        }
                        _tmpInterestGroups = __typeConverters.parseInterestGroups(_tmp_13);
                        final UploadStatus _tmpUploadState;
                        final int _tmp_14;
                        // Index 38 is the joined upload state, or the fallback 2 when the first
                        // half finds no upload.
                        _tmp_14 = _cursor.getInt(38);
                        _tmpUploadState = __typeConverters.integerToUploadState(_tmp_14);
                        final boolean _tmpIsLocal;
                        final int _tmp_15;
                        // Index 39 is 0 for rows from the reaction half and 1 for rows from the
                        // linked half, whose upload join is inner.
                        _tmp_15 = _cursor.getInt(39);
                        _tmpIsLocal = _tmp_15 != 0;
                        final BasicProfile2 _tmpProfile;
                        // Both halves inner-join basic_profiles on a.user_id, so index 16 is set
                        // and a profile is built for each row.
                        if (_cursor.isNull(16) && _cursor.isNull(24) && _cursor.isNull(25) && _cursor.isNull(26) && _cursor.isNull(27) && _cursor.isNull(28) && _cursor.isNull(29) && _cursor.isNull(30) && _cursor.isNull(31) && _cursor.isNull(32) && _cursor.isNull(33) && _cursor.isNull(34) && _cursor.isNull(35) && _cursor.isNull(36) && _cursor.isNull(37)) {
                            _tmpProfile = null;
                        } else {
                            final String _tmpProfileId;
                            if (_cursor.isNull(16)) {
                                _tmpProfileId = null;
                            } else {
                                _tmpProfileId = _cursor.getString(16);
                            }
                            final String _tmpName;
                            if (_cursor.isNull(24)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(24);
                            }
                            final String _tmpFirstName;
                            if (_cursor.isNull(25)) {
                                _tmpFirstName = null;
                            } else {
                                _tmpFirstName = _cursor.getString(25);
                            }
                            final String _tmpLastName;
                            if (_cursor.isNull(26)) {
                                _tmpLastName = null;
                            } else {
                                _tmpLastName = _cursor.getString(26);
                            }
                            final String _tmpUsername;
                            if (_cursor.isNull(27)) {
                                _tmpUsername = null;
                            } else {
                                _tmpUsername = _cursor.getString(27);
                            }
                            final Gender _tmpGender;
                            final int _tmp_16;
                            _tmp_16 = _cursor.getInt(28);
                            _tmpGender = __typeConverters.intToGender(_tmp_16);
                            final String _tmpAvatarUrl;
                            if (_cursor.isNull(29)) {
                                _tmpAvatarUrl = null;
                            } else {
                                _tmpAvatarUrl = _cursor.getString(29);
                            }
                            final boolean _tmpAllowAnonymousQuestions;
                            final int _tmp_17;
                            _tmp_17 = _cursor.getInt(30);
                            _tmpAllowAnonymousQuestions = _tmp_17 != 0;
                            final FollowState _tmpFollowship;
                            final int _tmp_18;
                            _tmp_18 = _cursor.getInt(31);
                            _tmpFollowship = __typeConverters.intToFollowState(_tmp_18);
                            final boolean _tmpIsPrivate;
                            final int _tmp_19;
                            _tmp_19 = _cursor.getInt(32);
                            _tmpIsPrivate = _tmp_19 != 0;
                            final boolean _tmpIsVerified;
                            final int _tmp_20;
                            _tmp_20 = _cursor.getInt(33);
                            _tmpIsVerified = _tmp_20 != 0;
                            final boolean _tmpIsFeatured;
                            final int _tmp_21;
                            _tmp_21 = _cursor.getInt(34);
                            _tmpIsFeatured = _tmp_21 != 0;
                            final boolean _tmpIsBffMatched;
                            final int _tmp_22;
                            _tmp_22 = _cursor.getInt(35);
                            _tmpIsBffMatched = _tmp_22 != 0;
                            final String _tmpTheme;
                            if (_cursor.isNull(36)) {
                                _tmpTheme = null;
                            } else {
                                _tmpTheme = _cursor.getString(36);
                            }
                            final ProfileProto.ProfileThemeProto _tmpProfileTheme;
                            final byte[] _tmp_23;
                            if (_cursor.isNull(37)) {
                                _tmp_23 = null;
                            } else {
                                _tmp_23 = _cursor.getBlob(37);
                            }
                            // Index 37 is the NULL theme literal in both halves, so
                            // parseProfileTheme receives null.
                            _tmpProfileTheme = __typeConverters.parseProfileTheme(_tmp_23);
                            _tmpProfile = new BasicProfile2(_tmpProfileId, _tmpName, _tmpFirstName, _tmpLastName, _tmpUsername, _tmpGender, _tmpAvatarUrl, _tmpAllowAnonymousQuestions, _tmpFollowship, _tmpIsPrivate, _tmpIsVerified, _tmpIsFeatured, _tmpIsBffMatched, _tmpTheme, _tmpProfileTheme);
                        }
                        final ParentAnswer _tmpAnswerParent;
                        // Columns 40 to 51 are literal NULL in both halves of the UNION, so this
                        // check holds for each row and the parent is null.
                        if (_cursor.isNull(40) && _cursor.isNull(41) && _cursor.isNull(42) && _cursor.isNull(43) && _cursor.isNull(44) && _cursor.isNull(45) && _cursor.isNull(46) && _cursor.isNull(47) && _cursor.isNull(48) && _cursor.isNull(49) && _cursor.isNull(50) && _cursor.isNull(51)) {
                            _tmpAnswerParent = null;
                        } else {
                            final String _tmpAnswerId;
                            if (_cursor.isNull(40)) {
                                _tmpAnswerId = null;
                            } else {
                                _tmpAnswerId = _cursor.getString(40);
                            }
                            final String _tmpUserId;
                            if (_cursor.isNull(41)) {
                                _tmpUserId = null;
                            } else {
                                _tmpUserId = _cursor.getString(41);
                            }
                            final String _tmpUsername_1;
                            if (_cursor.isNull(42)) {
                                _tmpUsername_1 = null;
                            } else {
                                _tmpUsername_1 = _cursor.getString(42);
                            }
                            final boolean _tmpIsPrivate_1;
                            final int _tmp_24;
                            _tmp_24 = _cursor.getInt(43);
                            _tmpIsPrivate_1 = _tmp_24 != 0;
                            final FollowState _tmpFollowship_1;
                            final int _tmp_25;
                            _tmp_25 = _cursor.getInt(44);
                            _tmpFollowship_1 = __typeConverters.intToFollowState(_tmp_25);
                            final boolean _tmpIsBffMatched_1;
                            final int _tmp_26;
                            _tmp_26 = _cursor.getInt(45);
                            _tmpIsBffMatched_1 = _tmp_26 != 0;
                            final String _tmpAvatarUrl_1;
                            if (_cursor.isNull(46)) {
                                _tmpAvatarUrl_1 = null;
                            } else {
                                _tmpAvatarUrl_1 = _cursor.getString(46);
                            }
                            final QuestionState _tmpState;
                            final int _tmp_27;
                            _tmp_27 = _cursor.getInt(47);
                            _tmpState = __typeConverters.intToCacheState(_tmp_27);
                            final int _tmpReferencesCount;
                            _tmpReferencesCount = _cursor.getInt(48);
                            final MediaType2 _tmpFormat;
                            final int _tmp_28;
                            _tmp_28 = _cursor.getInt(49);
                            _tmpFormat = __typeConverters.intToAnswerFormat(_tmp_28);
                            final AnswerProto.AnswerPhoto _tmpPhoto_1;
                            final byte[] _tmp_29;
                            if (_cursor.isNull(50)) {
                                _tmp_29 = null;
                            } else {
                                _tmp_29 = _cursor.getBlob(50);
                            }
                            _tmpPhoto_1 = __typeConverters.parseAnswerPhoto(_tmp_29);
                            final AnswerProto.AnswerVideo _tmpVideo_1;
                            final byte[] _tmp_30;
                            if (_cursor.isNull(51)) {
                                _tmp_30 = null;
                            } else {
                                _tmp_30 = _cursor.getBlob(51);
                            }
                            _tmpVideo_1 = __typeConverters.parseAnswerVideo(_tmp_30);
                            _tmpAnswerParent = new ParentAnswer(_tmpAnswerId, _tmpUserId, _tmpUsername_1, _tmpAvatarUrl_1, _tmpReferencesCount, _tmpFormat, _tmpIsPrivate_1, _tmpFollowship_1, _tmpIsBffMatched_1, _tmpState, _tmpPhoto_1, _tmpVideo_1);
                        }
                        _item = new AnswerWithProfile(_tmpId, _tmpQuestion, _tmpQuestionPosition, _tmpMediaBackgroundColor, _tmpQuestionTextColor, _tmpMediaPosition, _tmpAnswerFormat, _tmpAnswerType, _tmpPhoto, _tmpVideo, _tmpViewsCount, _tmpLikesCount, _tmpIsLiked, _tmpIsHighlighted, _tmpCreateTime, _tmpExpireTime, _tmpProfile, _tmpUploadState, _tmpStatus, _tmpHideQuestionTopic, _tmpIsLocal, _tmpTopic, _tmpReactionsCount, _tmpAnswerState, _tmpMentions, _tmpInterestGroups, _tmpAnswerParent);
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
     * Returns a Single with the number of reaction rows whose parent_id equals the given id; for
     * example, 2 rows give 2 and none gives 0. The query runs on each subscription.
     */
    @Override
    public Single<Integer> countAnswersRx(final String reactionId) {
        final String _sql = "SELECT COUNT(*) FROM reaction WHERE parent_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (reactionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, reactionId);
        }
        // RxRoom.createSingle delivers the callable's value, or whatever it throws, to the
        // subscriber.
        return RxRoom.createSingle(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(AnswerDaoImpl.this.database, _statement, false, null);
                try {
                    final Integer _result;
                    // COUNT(*) returns one non-NULL row even when nothing matches, so the result
                    // is a number, 0 included.
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        _result = _cursor.getInt(0);
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        // Room's EmptyResultSetException reaches the subscriber as the Single's
                        // error when no value could be read.
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Released only when the callable is reclaimed, since each subscription reuses this
            // bound query.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Emits the reply answers of one parent, each with its author profile and a summary of its
     * parent. It takes answers named by reaction rows whose parent_id matches, plus answers linked
     * to the parent through answer_parent_answer that have an upload row. Rows are ordered by
     * reaction position, with the linked uploads (NULL position) first.
     */
    @Override
    public LiveData<List<AnswerWithProfile>> getRepliesLive(
            final String parentAnswerId) {
        // Unlike getAnswerDetailsLive, the first half inner-joins answer_parent_answer and the
        // parent answers row, so a reaction whose answer has no parent link is left out and the
        // parent columns come from real rows. Derived counts add the linked answers with an upload
        // row to each stored count.
        final String _sql =
                "\n        SELECT \n            a.id as id,\n            a.question as question,\n            a.question_position as question_position,\n            a.media_background_color as media_background_color,\n            a.question_text_color as question_text_color,\n            a.format as format,\n            a.type as type,\n            a.photo as photo,\n            a.video as video,\n            a.views_count as views_count,\n            a.likes_count as likes_count,\n            a.is_liked as is_liked,\n            a.is_highlighted as is_highlighted,\n            a.create_time as create_time,\n            a.expire_time as expire_time,\n            a.status as status,\n            a.user_id as user_id,\n            a.hide_question_topic as hide_question_topic,\n            a.topic as topic,\n            a.media_position as media_position,\n            a.state as answer_state,\n            a.reactions_count as reactions_count,\n            a.mentions as mentions,\n            a.interest_groups as interest_groups,\n            bp.name as name,\n            bp.first_name as first_name,\n            bp.last_name as last_name,\n            bp.username as username,\n            bp.gender as gender,\n            bp.avatar_url as avatar_url,\n            bp.allow_anonymous_questions as allow_anonymous_questions,\n            bp.followship as followship,\n            bp.is_private as is_private,\n            bp.is_verified as is_verified,\n            bp.is_featured as is_featured,\n            bp.is_bff_matched as is_bff_matched,\n            bp.state as state,\n            NULL as theme,\n            IFNULL(u.state, 2) as upload_state,\n            (u._id IS NOT NULL) as is_local,\n            a.reactions_count + (SELECT COUNT(*) FROM answers a1 JOIN upload u2 ON a1.upload_id = u2._id JOIN answer_parent_answer apa ON a1.id = apa.answer_id WHERE apa.parent_answer_id = a.id) as reactions_count,\n            na.id as parent_answer_id,\n            nbp.id as parent_answer_user_id,\n            nbp.username as parent_answer_username,\n            nbp.is_private as parent_answer_is_private,\n            nbp.followship as parent_answer_followship,\n            nbp.is_bff_matched as parent_answer_is_bff_matched,\n            nbp.avatar_url as parent_answer_avatar_url,\n            na.state as parent_answer_state,\n            na.reactions_count + (SELECT COUNT(*) FROM answers a2 JOIN  upload u3 ON a2.upload_id = u3._id JOIN answer_parent_answer apa ON apa.answer_id = a2.id WHERE apa.parent_answer_id = na.id) as parent_answer_references_count,\n            na.format as parent_answer_format,\n            na.photo as parent_answer_photo,\n            na.video as parent_answer_video,\n            r.position as position\n        FROM reaction r\n        JOIN answers a ON r.reaction_id = a.id\n        JOIN answer_parent_answer apa ON a.id = apa.answer_id \n        JOIN answers na ON apa.parent_answer_id = na.id\n        JOIN basic_profiles bp ON a.user_id = bp.id\n        LEFT JOIN upload u ON a.upload_id = u._id\n        LEFT JOIN basic_profiles nbp ON na.user_id = nbp.id\n        WHERE r.parent_id = ?\n        UNION \n            SELECT    \n            a.id as id,\n            a.question as question,\n            a.question_position as question_position,\n            a.media_background_color as media_background_color,\n            a.question_text_color as question_text_color,\n            a.format as format,\n            a.type as type,\n            a.photo as photo,\n            a.video as video,\n            a.views_count as views_count,\n            a.likes_count as likes_count,\n            a.is_liked as is_liked,\n            a.is_highlighted as is_highlighted,\n            a.create_time as create_time,\n            a.expire_time as expire_time,\n            a.status as status,\n            a.user_id as user_id,\n            a.hide_question_topic as hide_question_topic,\n            a.topic as topic,\n            a.media_position as media_position,\n            a.state as answer_state,\n            a.reactions_count as reactions_count,\n            a.mentions as mentions,\n            a.interest_groups as interest_groups,\n            bp.name as name,\n            bp.first_name as first_name,\n            bp.last_name as last_name,\n            bp.username as username,\n            bp.gender as gender,\n            bp.avatar_url as avatar_url,\n            bp.allow_anonymous_questions as allow_anonymous_questions,\n            bp.followship as followship,\n            bp.is_private as is_private,\n            bp.is_verified as is_verified,\n            bp.is_featured as is_featured,\n            bp.is_bff_matched as is_bff_matched,\n            bp.state as state,\n            NULL as theme,\n            IFNULL(u.state, 2) as upload_state,\n            (u._id IS NOT NULL) as is_local,\n            a.reactions_count + (SELECT COUNT(*) FROM answers a1 JOIN  upload u2 ON a1.upload_id = u2._id JOIN answer_parent_answer apa ON apa.answer_id = a1.id WHERE apa.parent_answer_id = a.id) as reactions_count,\n            na.id as parent_answer_id,\n            nbp.id as parent_answer_user_id,\n            nbp.username as parent_answer_username,\n            nbp.is_private as parent_answer_is_private,\n            nbp.followship as parent_answer_followship,\n            nbp.is_bff_matched as parent_answer_is_bff_matched,\n            nbp.avatar_url as parent_answer_avatar_url,\n            na.state as parent_answer_state,\n            na.reactions_count + (SELECT COUNT(*) FROM answers a2 JOIN  upload u3 ON a2.upload_id = u3._id JOIN answer_parent_answer apa ON apa.answer_id = a2.id WHERE apa.parent_answer_id = na.id) as parent_answer_references_count,\n            na.format as parent_answer_format,\n            na.photo as parent_answer_photo,\n            na.video as parent_answer_video,\n            NULL as position\n            FROM answers a\n            JOIN answer_parent_answer apa ON a.id = apa.answer_id\n            JOIN answers na ON apa.parent_answer_id = na.id\n            JOIN basic_profiles bp ON a.user_id = bp.id\n            JOIN upload u ON a.upload_id = u._id\n            LEFT JOIN basic_profiles nbp ON na.user_id = nbp.id\n            WHERE apa.parent_answer_id = ?\n        ORDER BY position ASC\n    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (parentAnswerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, parentAnswerId);
        }
        // The same parent id is bound at index 2 for the second half's apa.parent_answer_id test.
        _argIndex = 2;
        if (parentAnswerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, parentAnswerId);
        }
        // reaction and answer_parent_answer are both listed because each half selects its rows
        // through one of them.
        return database.getInvalidationTracker().createLiveData(new String[] {"answers", "upload", "answer_parent_answer", "reaction", "basic_profiles"}, false, new Callable<List<AnswerWithProfile>>() {
            @Override
            public List<AnswerWithProfile> call() throws Exception {
                final Cursor _cursor = DBUtil.query(AnswerDaoImpl.this.database, _statement, false, null);
                try {
                    final List<AnswerWithProfile> _result = new ArrayList<AnswerWithProfile>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AnswerWithProfile _item;
                        final String _tmpId;
                        if (_cursor.isNull(0)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(0);
                        }
                        final QuestionProto.BasicQuestion _tmpQuestion;
                        final byte[] _tmp;
                        if (_cursor.isNull(1)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getBlob(1);
                        }
                        _tmpQuestion = __typeConverters.parseBasicQuestion(_tmp);
                        final int _tmpQuestionPosition;
                        _tmpQuestionPosition = _cursor.getInt(2);
                        final String _tmpMediaBackgroundColor;
                        if (_cursor.isNull(3)) {
                            _tmpMediaBackgroundColor = null;
                        } else {
                            _tmpMediaBackgroundColor = _cursor.getString(3);
                        }
                        final String _tmpQuestionTextColor;
                        if (_cursor.isNull(4)) {
                            _tmpQuestionTextColor = null;
                        } else {
                            _tmpQuestionTextColor = _cursor.getString(4);
                        }
                        final MediaType2 _tmpAnswerFormat;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(5);
                        _tmpAnswerFormat = __typeConverters.intToAnswerFormat(_tmp_1);
                        final AnswerType _tmpAnswerType;
                        final Integer _tmp_2;
                        if (_cursor.isNull(6)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(6);
                        }
                        _tmpAnswerType = __typeConverters.integerToEntityType(_tmp_2);
                        final AnswerProto.AnswerPhoto _tmpPhoto;
                        final byte[] _tmp_3;
                        if (_cursor.isNull(7)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getBlob(7);
                        }
                        _tmpPhoto = __typeConverters.parseAnswerPhoto(_tmp_3);
                        final AnswerProto.AnswerVideo _tmpVideo;
                        final byte[] _tmp_4;
                        if (_cursor.isNull(8)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getBlob(8);
                        }
                        _tmpVideo = __typeConverters.parseAnswerVideo(_tmp_4);
                        final Long _tmpViewsCount;
                        if (_cursor.isNull(9)) {
                            _tmpViewsCount = null;
                        } else {
                            _tmpViewsCount = _cursor.getLong(9);
                        }
                        final Long _tmpLikesCount;
                        if (_cursor.isNull(10)) {
                            _tmpLikesCount = null;
                        } else {
                            _tmpLikesCount = _cursor.getLong(10);
                        }
                        final boolean _tmpIsLiked;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(11);
                        _tmpIsLiked = _tmp_5 != 0;
                        final boolean _tmpIsHighlighted;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(12);
                        _tmpIsHighlighted = _tmp_6 != 0;
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(13);
                        final long _tmpExpireTime;
                        _tmpExpireTime = _cursor.getLong(14);
                        final AnswerStatus _tmpStatus;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(15);
                        _tmpStatus = __typeConverters.intToStatus(_tmp_7);
                        final Boolean _tmpHideQuestionTopic;
                        final Integer _tmp_8;
                        if (_cursor.isNull(17)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getInt(17);
                        }
                        if (_tmp_8 == null) {
                            _tmpHideQuestionTopic = null;
                        } else {
                            _tmpHideQuestionTopic = _tmp_8 != 0;
                        }
                        final AnswerProto.Topic _tmpTopic;
                        final byte[] _tmp_9;
                        if (_cursor.isNull(18)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getBlob(18);
                        }
                        _tmpTopic = __typeConverters.parseAnswerTopic(_tmp_9);
                        final Corner _tmpMediaPosition;
                        final int _tmp_10;
                        _tmp_10 = _cursor.getInt(19);
                        _tmpMediaPosition = __typeConverters.intToCorner(_tmp_10);
                        final QuestionState _tmpAnswerState;
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(20);
                        _tmpAnswerState = __typeConverters.intToCacheState(_tmp_11);
                        final int _tmpReactionsCount;
                        // Index 21 is the a.reactions_count column of this SELECT.
                        _tmpReactionsCount = _cursor.getInt(21);
                        final AnswerProto.Mentions _tmpMentions;
                        final byte[] _tmp_12;
                        if (_cursor.isNull(22)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getBlob(22);
                        }
                        _tmpMentions = __typeConverters.parseMentions(_tmp_12);
                        final InterestProto.InterestGroups _tmpInterestGroups;
                        final byte[] _tmp_13;
                        if (_cursor.isNull(23)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getBlob(23);
                        }
                        _tmpInterestGroups = __typeConverters.parseInterestGroups(_tmp_13);
                        final UploadStatus _tmpUploadState;
                        final int _tmp_14;
                        // Index 38 is the joined upload state, or the fallback 2 when the reaction
                        // half finds no upload row.
                        _tmp_14 = _cursor.getInt(38);
                        _tmpUploadState = __typeConverters.integerToUploadState(_tmp_14);
                        final boolean _tmpIsLocal;
                        final int _tmp_15;
                        // Index 39 is 1 when an upload row was joined and 0 otherwise; in the
                        // second half the upload join is inner, so it is 1 there.
                        _tmp_15 = _cursor.getInt(39);
                        _tmpIsLocal = _tmp_15 != 0;
                        final BasicProfile2 _tmpProfile;
                        // Profile columns are 24 to 37, and index 16 is set because basic_profiles
                        // is inner-joined in both halves.
                        if (_cursor.isNull(16) && _cursor.isNull(24) && _cursor.isNull(25) && _cursor.isNull(26) && _cursor.isNull(27) && _cursor.isNull(28) && _cursor.isNull(29) && _cursor.isNull(30) && _cursor.isNull(31) && _cursor.isNull(32) && _cursor.isNull(33) && _cursor.isNull(34) && _cursor.isNull(35) && _cursor.isNull(36) && _cursor.isNull(37)) {
                            _tmpProfile = null;
                        } else {
                            final String _tmpProfileId;
                            if (_cursor.isNull(16)) {
                                _tmpProfileId = null;
                            } else {
                                _tmpProfileId = _cursor.getString(16);
                            }
                            final String _tmpName;
                            if (_cursor.isNull(24)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(24);
                            }
                            final String _tmpFirstName;
                            if (_cursor.isNull(25)) {
                                _tmpFirstName = null;
                            } else {
                                _tmpFirstName = _cursor.getString(25);
                            }
                            final String _tmpLastName;
                            if (_cursor.isNull(26)) {
                                _tmpLastName = null;
                            } else {
                                _tmpLastName = _cursor.getString(26);
                            }
                            final String _tmpUsername;
                            if (_cursor.isNull(27)) {
                                _tmpUsername = null;
                            } else {
                                _tmpUsername = _cursor.getString(27);
                            }
                            final Gender _tmpGender;
                            final int _tmp_16;
                            _tmp_16 = _cursor.getInt(28);
                            _tmpGender = __typeConverters.intToGender(_tmp_16);
                            final String _tmpAvatarUrl;
                            if (_cursor.isNull(29)) {
                                _tmpAvatarUrl = null;
                            } else {
                                _tmpAvatarUrl = _cursor.getString(29);
                            }
                            final boolean _tmpAllowAnonymousQuestions;
                            final int _tmp_17;
                            _tmp_17 = _cursor.getInt(30);
                            _tmpAllowAnonymousQuestions = _tmp_17 != 0;
                            final FollowState _tmpFollowship;
                            final int _tmp_18;
                            _tmp_18 = _cursor.getInt(31);
                            _tmpFollowship = __typeConverters.intToFollowState(_tmp_18);
                            final boolean _tmpIsPrivate;
                            final int _tmp_19;
                            _tmp_19 = _cursor.getInt(32);
                            _tmpIsPrivate = _tmp_19 != 0;
                            final boolean _tmpIsVerified;
                            final int _tmp_20;
                            _tmp_20 = _cursor.getInt(33);
                            _tmpIsVerified = _tmp_20 != 0;
                            final boolean _tmpIsFeatured;
                            final int _tmp_21;
                            _tmp_21 = _cursor.getInt(34);
                            _tmpIsFeatured = _tmp_21 != 0;
                            final boolean _tmpIsBffMatched;
                            final int _tmp_22;
                            _tmp_22 = _cursor.getInt(35);
                            _tmpIsBffMatched = _tmp_22 != 0;
                            final String _tmpTheme;
                            if (_cursor.isNull(36)) {
                                _tmpTheme = null;
                            } else {
                                _tmpTheme = _cursor.getString(36);
                            }
                            final ProfileProto.ProfileThemeProto _tmpProfileTheme;
                            final byte[] _tmp_23;
                            if (_cursor.isNull(37)) {
                                _tmp_23 = null;
                            } else {
                                _tmp_23 = _cursor.getBlob(37);
                            }
                            // Index 37 is the NULL theme literal, so parseProfileTheme receives
                            // null here.
                            _tmpProfileTheme = __typeConverters.parseProfileTheme(_tmp_23);
                            _tmpProfile = new BasicProfile2(_tmpProfileId, _tmpName, _tmpFirstName, _tmpLastName, _tmpUsername, _tmpGender, _tmpAvatarUrl, _tmpAllowAnonymousQuestions, _tmpFollowship, _tmpIsPrivate, _tmpIsVerified, _tmpIsFeatured, _tmpIsBffMatched, _tmpTheme, _tmpProfileTheme);
                        }
                        final ParentAnswer _tmpAnswerParent;
                        // Index 41 is na.id, matched by an inner join in both halves, so it is not
                        // NULL and a parent is built for each row. Its author fields may still be
                        // null, because nbp is a LEFT JOIN.
                        if (_cursor.isNull(41) && _cursor.isNull(42) && _cursor.isNull(43) && _cursor.isNull(44) && _cursor.isNull(45) && _cursor.isNull(46) && _cursor.isNull(47) && _cursor.isNull(48) && _cursor.isNull(49) && _cursor.isNull(50) && _cursor.isNull(51) && _cursor.isNull(52)) {
                            _tmpAnswerParent = null;
                        } else {
                            final String _tmpAnswerId;
                            if (_cursor.isNull(41)) {
                                _tmpAnswerId = null;
                            } else {
                                _tmpAnswerId = _cursor.getString(41);
                            }
                            final String _tmpUserId;
                            if (_cursor.isNull(42)) {
                                _tmpUserId = null;
                            } else {
                                _tmpUserId = _cursor.getString(42);
                            }
                            final String _tmpUsername_1;
                            if (_cursor.isNull(43)) {
                                _tmpUsername_1 = null;
                            } else {
                                _tmpUsername_1 = _cursor.getString(43);
                            }
                            final boolean _tmpIsPrivate_1;
                            final int _tmp_24;
                            _tmp_24 = _cursor.getInt(44);
                            _tmpIsPrivate_1 = _tmp_24 != 0;
                            final FollowState _tmpFollowship_1;
                            final int _tmp_25;
                            _tmp_25 = _cursor.getInt(45);
                            _tmpFollowship_1 = __typeConverters.intToFollowState(_tmp_25);
                            final boolean _tmpIsBffMatched_1;
                            final int _tmp_26;
                            _tmp_26 = _cursor.getInt(46);
                            _tmpIsBffMatched_1 = _tmp_26 != 0;
                            final String _tmpAvatarUrl_1;
                            if (_cursor.isNull(47)) {
                                _tmpAvatarUrl_1 = null;
                            } else {
                                _tmpAvatarUrl_1 = _cursor.getString(47);
                            }
                            final QuestionState _tmpState;
                            final int _tmp_27;
                            _tmp_27 = _cursor.getInt(48);
                            _tmpState = __typeConverters.intToCacheState(_tmp_27);
                            final int _tmpReferencesCount;
                            _tmpReferencesCount = _cursor.getInt(49);
                            final MediaType2 _tmpFormat;
                            final int _tmp_28;
                            _tmp_28 = _cursor.getInt(50);
                            _tmpFormat = __typeConverters.intToAnswerFormat(_tmp_28);
                            final AnswerProto.AnswerPhoto _tmpPhoto_1;
                            final byte[] _tmp_29;
                            if (_cursor.isNull(51)) {
                                _tmp_29 = null;
                            } else {
                                _tmp_29 = _cursor.getBlob(51);
                            }
                            _tmpPhoto_1 = __typeConverters.parseAnswerPhoto(_tmp_29);
                            final AnswerProto.AnswerVideo _tmpVideo_1;
                            final byte[] _tmp_30;
                            if (_cursor.isNull(52)) {
                                _tmp_30 = null;
                            } else {
                                _tmp_30 = _cursor.getBlob(52);
                            }
                            _tmpVideo_1 = __typeConverters.parseAnswerVideo(_tmp_30);
                            _tmpAnswerParent = new ParentAnswer(_tmpAnswerId, _tmpUserId, _tmpUsername_1, _tmpAvatarUrl_1, _tmpReferencesCount, _tmpFormat, _tmpIsPrivate_1, _tmpFollowship_1, _tmpIsBffMatched_1, _tmpState, _tmpPhoto_1, _tmpVideo_1);
                        }
                        // The list follows position ascending from the SQL, with NULL positions
                        // first.
                        _item = new AnswerWithProfile(_tmpId, _tmpQuestion, _tmpQuestionPosition, _tmpMediaBackgroundColor, _tmpQuestionTextColor, _tmpMediaPosition, _tmpAnswerFormat, _tmpAnswerType, _tmpPhoto, _tmpVideo, _tmpViewsCount, _tmpLikesCount, _tmpIsLiked, _tmpIsHighlighted, _tmpCreateTime, _tmpExpireTime, _tmpProfile, _tmpUploadState, _tmpStatus, _tmpHideQuestionTopic, _tmpIsLocal, _tmpTopic, _tmpReactionsCount, _tmpAnswerState, _tmpMentions, _tmpInterestGroups, _tmpAnswerParent);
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
     * Emits the views of one answer in display_order, each with the viewer's profile when one
     * exists. The LEFT JOIN keeps views whose user has no basic_profiles row, and those get a null
     * user.
     */
    @Override
    public LiveData<List<AnswerView2>> getAnswerViewsLive(final String answerId) {
        final String _sql =
                "\n        SELECT\n            answer_views.create_time,\n            answer_views.city,\n            answer_views.country,\n            bp.name,\n            bp.first_name,\n            bp.last_name,\n            bp.username,\n            bp.gender,\n            bp.avatar_url,\n            bp.allow_anonymous_questions,\n            bp.followship,\n            bp.is_private,\n            bp.is_verified,\n            bp.is_featured,\n            bp.is_bff_matched,\n            bp.state,\n            NULL as theme,\n            bp.id as user_id\n        FROM answer_views\n        LEFT JOIN basic_profiles bp ON answer_views.user_id = bp.id\n        WHERE answer_views.answer_id = ?\n        ORDER BY answer_views.display_order ASC ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (answerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, answerId);
        }
        // The list refreshes when views change or when a viewer's profile row changes.
        return database.getInvalidationTracker().createLiveData(new String[] {"answer_views", "basic_profiles"}, false, new Callable<List<AnswerView2>>() {
            @Override
            public List<AnswerView2> call() throws Exception {
                final Cursor _cursor = DBUtil.query(AnswerDaoImpl.this.database, _statement, false, null);
                try {
                    final List<AnswerView2> _result = new ArrayList<AnswerView2>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AnswerView2 _item;
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(0);
                        final String _tmpCity;
                        if (_cursor.isNull(1)) {
                            _tmpCity = null;
                        } else {
                            _tmpCity = _cursor.getString(1);
                        }
                        final String _tmpCountry;
                        if (_cursor.isNull(2)) {
                            _tmpCountry = null;
                        } else {
                            _tmpCountry = _cursor.getString(2);
                        }
                        final BasicProfile2 _tmpUser;
                        // Columns 3 to 17 are all NULL only when the LEFT JOIN found no profile;
                        // the user is then null.
                        if (_cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17)) {
                            _tmpUser = null;
                        } else {
                            final String _tmpName;
                            if (_cursor.isNull(3)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(3);
                            }
                            final String _tmpFirstName;
                            if (_cursor.isNull(4)) {
                                _tmpFirstName = null;
                            } else {
                                _tmpFirstName = _cursor.getString(4);
                            }
                            final String _tmpLastName;
                            if (_cursor.isNull(5)) {
                                _tmpLastName = null;
                            } else {
                                _tmpLastName = _cursor.getString(5);
                            }
                            final String _tmpUsername;
                            if (_cursor.isNull(6)) {
                                _tmpUsername = null;
                            } else {
                                _tmpUsername = _cursor.getString(6);
                            }
                            final Gender _tmpGender;
                            final int _tmp;
                            _tmp = _cursor.getInt(7);
                            _tmpGender = __typeConverters.intToGender(_tmp);
                            final String _tmpAvatarUrl;
                            if (_cursor.isNull(8)) {
                                _tmpAvatarUrl = null;
                            } else {
                                _tmpAvatarUrl = _cursor.getString(8);
                            }
                            final boolean _tmpAllowAnonymousQuestions;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(9);
                            _tmpAllowAnonymousQuestions = _tmp_1 != 0;
                            final FollowState _tmpFollowship;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(10);
                            _tmpFollowship = __typeConverters.intToFollowState(_tmp_2);
                            final boolean _tmpIsPrivate;
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(11);
                            _tmpIsPrivate = _tmp_3 != 0;
                            final boolean _tmpIsVerified;
                            final int _tmp_4;
                            _tmp_4 = _cursor.getInt(12);
                            _tmpIsVerified = _tmp_4 != 0;
                            final boolean _tmpIsFeatured;
                            final int _tmp_5;
                            _tmp_5 = _cursor.getInt(13);
                            _tmpIsFeatured = _tmp_5 != 0;
                            final boolean _tmpIsBffMatched;
                            final int _tmp_6;
                            _tmp_6 = _cursor.getInt(14);
                            _tmpIsBffMatched = _tmp_6 != 0;
                            final String _tmpTheme;
                            if (_cursor.isNull(15)) {
                                _tmpTheme = null;
                            } else {
                                _tmpTheme = _cursor.getString(15);
                            }
                            final ProfileProto.ProfileThemeProto _tmpProfileTheme;
                            final byte[] _tmp_7;
                            if (_cursor.isNull(16)) {
                                _tmp_7 = null;
                            } else {
                                _tmp_7 = _cursor.getBlob(16);
                            }
                            // Index 16 is the NULL theme literal, so parseProfileTheme receives
                            // null.
                            _tmpProfileTheme = __typeConverters.parseProfileTheme(_tmp_7);
                            final String _tmpId;
                            if (_cursor.isNull(17)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getString(17);
                            }
                            _tmpUser = new BasicProfile2(_tmpId, _tmpName, _tmpFirstName, _tmpLastName, _tmpUsername, _tmpGender, _tmpAvatarUrl, _tmpAllowAnonymousQuestions, _tmpFollowship, _tmpIsPrivate, _tmpIsVerified, _tmpIsFeatured, _tmpIsBffMatched, _tmpTheme, _tmpProfileTheme);
                        }
                        // AnswerView2 takes country before city, the reverse of the SELECT order.
                        _item = new AnswerView2(_tmpCreateTime, _tmpCountry, _tmpCity, _tmpUser);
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
     * Counts the answer_views rows of one answer on the calling thread; for example, 5 stored
     * views return 5.
     */
    @Override
    public int countGroupAnswers(final String answerId) {
        final String _sql = "SELECT COUNT(*) FROM answer_views WHERE answer_views.answer_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (answerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, answerId);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            // COUNT always yields one row, so the 0 branch only covers a cursor without rows.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
