package cool.app.db.dao;

import a1.m_2;

import androidx.room.j_2;
import androidx.room.m0_2;
import androidx.room.w0_2;

import cool.app.db.entities.QuestionFeedItemEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionFeedItemDaoImpl implements NotificationDao {
    private final m0_2 __db;

    private final j_2<QuestionFeedItemEntity> __insertionAdapterOfQuestionFeedItemEntity;

    private final w0_2 __preparedStmtOfUpdateSeen;

    private final w0_2 __preparedStmtOfDeleteAll;

    public QuestionFeedItemDaoImpl(m0_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfQuestionFeedItemEntity = new j_2<QuestionFeedItemEntity>(__db) {
            @Override
            public String e() {
                // OR REPLACE rewrites the whole row on a key clash. Re-inserting an item therefore
                // replaces is_seen and feed_order with the incoming values rather than keeping the
                // stored ones.
                return "INSERT OR REPLACE INTO `question_feed_item` (`id`,`notification_id`,`user_id`,`create_time`,`expire_time`,`is_seen`,`feed_order`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void i(m_2 stmt, QuestionFeedItemEntity value) {
                if (value.getId() == null) {
                    stmt.B0(1);
                } else {
                    stmt.k0(1, value.getId());
                }
                if (value.getNotificationId() == null) {
                    stmt.B0(2);
                } else {
                    stmt.k0(2, value.getNotificationId());
                }
                if (value.getUserId() == null) {
                    stmt.B0(3);
                } else {
                    stmt.k0(3, value.getUserId());
                }
                stmt.r0(4, value.getCreateTime());
                stmt.r0(5, value.getExpireTime());
                final int _tmp;
                // The seen flag is stored as 1 or 0.
                _tmp = value.isSeen() ? 1 : 0;
                stmt.r0(6, _tmp);
                stmt.r0(7, value.getOrder());
            }
        };
        this.__preparedStmtOfUpdateSeen = new w0_2(__db) {
            @Override
            public String e() {
                return "\n"
                        + "        UPDATE question_feed_item SET is_seen =?\n"
                        + "        WHERE id = ?\n"
                        + "    ";
            }
        };
        this.__preparedStmtOfDeleteAll = new w0_2(__db) {
            @Override
            public String e() {
                final String _query = "DELETE FROM question_feed_item";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(final List<QuestionFeedItemEntity> feedItems) {
        this.__db.d();
        this.__db.e();
        try {
            this.__insertionAdapterOfQuestionFeedItemEntity.j(feedItems);
            this.__db.F();
        } finally {
            this.__db.j();
        }
    }

    // is_seen is parameter 1 and id is parameter 2, matching their order in the SQL. The argument
    // is compared with the id column. A null feedId matches no row, so nothing changes.
    @Override
    public void updateRead(final String feedId, final boolean isSeen) {
        this.__db.d();
        final m_2 _stmt = this.__preparedStmtOfUpdateSeen.b();
        final int _tmp;
        _tmp = isSeen ? 1 : 0;
        _stmt.r0(1, _tmp);
        if (feedId == null) {
            _stmt.B0(2);
        } else {
            _stmt.k0(2, feedId);
        }
        this.__db.e();
        try {
            _stmt.r();
            this.__db.F();
        } finally {
            this.__db.j();
            this.__preparedStmtOfUpdateSeen.h(_stmt);
        }
    }

    // This deletes every row in question_feed_item. Like the other writes, h(_stmt) runs in
    // finally after j().
    @Override
    public void clear() {
        this.__db.d();
        final m_2 _stmt = this.__preparedStmtOfDeleteAll.b();
        this.__db.e();
        try {
            _stmt.r();
            this.__db.F();
        } finally {
            this.__db.j();
            this.__preparedStmtOfDeleteAll.h(_stmt);
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
