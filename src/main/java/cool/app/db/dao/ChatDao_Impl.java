/*
 * Implements the chat DAO on Room over the chat, message, media, sync, list, search-cache and
 * giphy tables, joined to basic_profiles where a participant's profile is shown. The constructor
 * builds every insertion and update adapter on the one shared RoomDatabase, so it must finish
 * before any method runs. Writes go through those adapters as INSERT OR REPLACE or UPDATE OR
 * ABORT, or as single UPDATE and DELETE statements passed to DaoStatements. Reads come as blocking
 * calls that release their query at once, LiveData and Flowable that re-run on table changes, Rx
 * Single and Maybe, and a LimitOffsetPagingSource. Enum columns hold integer codes mapped back by
 * the codeToEnum helpers, and proto columns hold bytes parsed on read.
 */
package cool.app.db.dao;

import android.database.Cursor;
import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.protobuf.InvalidProtocolBufferException;

import cool.app.db.entities.Giphy;
import cool.app.db.entities.MessageStatus;
import cool.app.db.entities.MessageType;
import cool.app.db.pojo.ChatFull;
import cool.app.db.pojo.ChatMediaWithTimestamp;
import cool.app.db.pojo.ChatWithProfile;
import cool.app.db.pojo.ChatMessageSend;
import cool.app.db.pojo.ChatMessageWithPost;
import cool.app.db.pojo.ChatReadTime;
import cool.app.db.pojo.ChatSummary;
import cool.app.db.pojo.Gender;
import cool.app.db.pojo.UserWithMessageStats;
import cool.app.photo.ChatPhotoProto.ChatPhoto;
import cool.chat.audio.ChatAudioProto.ChatAudio;
import cool.f3.db.TypeConverters;
import cool.f3.db.entities.chat.Chat;
import cool.f3.db.entities.chat.ChatListItem;
import cool.f3.db.entities.chat.ChatMedia;
import cool.f3.db.entities.chat.ChatMediaState;
import cool.f3.db.entities.chat.ChatMediaType;
import cool.f3.db.entities.chat.ChatMessage2;
import cool.f3.db.entities.chat.ChatSearchCache;
import cool.f3.db.entities.chat.ChatState;
import cool.f3.db.entities.chat.ChatSync;
import cool.f3.db.entities.chat.ChatType;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The ChatMessageDao over the chat tables of schema 71: chat, chat_message, chat_media, chat_sync,
 * chat_list_item, chat_search_cache and giphy, with the participant's row of basic_profiles.
 * Enums are stored as their codes; protos as bytes.
 */
public final class ChatDao_Impl extends ChatMessageDao {
  /**
   * Column list and FROM clause shared by getCachedChatRequests and getChatsPaged, which append
   * their own WHERE and ORDER BY. __readChatFullList reads by position, so these 18 columns (0 to
   * 17) must keep this order: last_message_type is index 11, the unread test 15,
   * notifications_enabled 16 and the EXISTS flag 17. The comparison unread_messages_count > 0
   * yields 1 or 0, so a count of 5 reads as true. EXISTS is true when any message of the chat has
   * sync_state code 3. The INNER JOIN drops any chat whose participant has no basic_profiles row.
   */
  private static final String CHAT_FULL_COLUMNS = "c.id, c.participant_id, bp.username, bp.name, bp.first_name, "
      + "bp.avatar_url, bp.gender, bp.is_verified, bp.is_bff_matched, c.last_message_id, c.last_message_text, "
      + "c.last_message_type, c.last_message_user_id, c.last_message_answer_user_id, c.last_message_answer_username, "
      + "c.unread_messages_count > 0, c.notifications_enabled, "
      + "EXISTS(SELECT 1 FROM chat_message m WHERE m.chat_id = c.id AND m.sync_state = 3) "
      + "FROM chat c INNER JOIN basic_profiles bp ON c.participant_id = bp.id";

  /**
   * Every adapter, query and transaction in this class runs against this one database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Chat> __insertionAdapterOfChat;

  private final EntityInsertionAdapter<ChatSearchCache> __insertionAdapterOfChatSearchCache;

  private final EntityInsertionAdapter<ChatListItem> __insertionAdapterOfChatListItem;

  private final EntityInsertionAdapter<ChatMessage2> __insertionAdapterOfChatMessage2;

  private final EntityInsertionAdapter<ChatSync> __insertionAdapterOfChatSync;

  private final EntityInsertionAdapter<Giphy> __insertionAdapterOfGiphy;

  private final EntityInsertionAdapter<ChatMedia> __insertionAdapterOfChatMedia;

  /**
   * Rewrites a whole chat row found by id; it shares its bind positions 1 to 22 with the insert
   * adapter through __bindChat.
   */
  private final EntityDeletionOrUpdateAdapter<Chat> __updateAdapterOfChat;

  /**
   * Rewrites a whole chat_sync row found by its numeric id, sharing positions 1 to 5 with the
   * insert adapter through __bindChatSync.
   */
  private final EntityDeletionOrUpdateAdapter<ChatSync> __updateAdapterOfChatSync;

  public ChatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChat = new EntityInsertionAdapter<Chat>(__db) {
      @Override
      public String createQuery() {
        // As with every insert adapter here, OR REPLACE deletes a row that clashes on a key before
        // inserting, so a chat written again replaces every column. The 22 placeholders are filled
        // by __bindChat in this column order.
        return "INSERT OR REPLACE INTO `chat` (`id`,`is_can_write`,`first_message_id`,`first_message_time`,`last_message_id`,`last_message_type`,`last_message_text`,`last_message_time`,`last_message_user_id`,`last_received_message_time`,`last_message_answer_user_id`,`last_message_answer_username`,`last_read_time`,`last_participant_read_time`,`participant_id`,`started`,`state`,`type`,`unread_messages_count`,`is_was_deleted`,`is_was_history_deleted`,`notifications_enabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Chat entity) {
        __bindChat(statement, entity);
      }
    };
    this.__insertionAdapterOfChatSearchCache = new EntityInsertionAdapter<ChatSearchCache>(__db) {
      @Override
      public String createQuery() {
        // Here query and chat_id are bound with bindString and no null check, so these getters
        // must return non-null values. The state is stored as its integer code.
        return "INSERT OR REPLACE INTO `chat_search_cache` (`query`,`chat_id`,`position`,`state`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ChatSearchCache entity) {
        // Positions 1 to 4 follow the column order of the INSERT text; changing one without the
        // other writes values into the wrong columns.
        statement.bindString(1, entity.getQuery());
        statement.bindString(2, entity.getChatId());
        statement.bindLong(3, entity.getPosition());
        statement.bindLong(4, entity.getState().getCode());
      }
    };
    this.__insertionAdapterOfChatListItem = new EntityInsertionAdapter<ChatListItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `chat_list_item` (`chat_id`,`position`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ChatListItem entity) {
        statement.bindString(1, entity.getChatId());
        statement.bindLong(2, entity.getPosition());
      }
    };
    this.__insertionAdapterOfChatMessage2 = new EntityInsertionAdapter<ChatMessage2>(__db) {
      @Override
      public String createQuery() {
        // Thirteen columns are written, and findChatMedia reads them back in this same order by
        // index, so the two lists must change together.
        return "INSERT OR REPLACE INTO `chat_message` (`id`,`packet_id`,`chat_id`,`participant_id`,`type`,`is_from`,`text`,`chat_media_id`,`giphy_id`,`answer_user_id`,`answer_id`,`create_time`,`sync_state`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ChatMessage2 entity) {
        statement.bindString(1, entity.getId());
        // packet_id is a nullable Long, so a null becomes SQL NULL rather than 0.
        DaoStatements.bindLongOrNull(statement, 2, entity.getPacketId());
        statement.bindString(3, entity.getChatId());
        statement.bindString(4, entity.getParticipantId());
        // The message type is stored as its type code; reads turn it back with
        // MessageType.Companion.fromCode.
        statement.bindLong(5, entity.getType().getTypeCode());
        // Booleans are stored as 1 or 0, and every read in this class treats a non-zero value as
        // true.
        statement.bindLong(6, entity.isFrom() ? 1 : 0);
        DaoStatements.bindStringOrNull(statement, 7, entity.getText2());
        DaoStatements.bindStringOrNull(statement, 8, entity.getChatMediaId());
        DaoStatements.bindStringOrNull(statement, 9, entity.getGiphyId());
        DaoStatements.bindStringOrNull(statement, 10, entity.getAnswerUserId());
        DaoStatements.bindStringOrNull(statement, 11, entity.getAnswerId());
        statement.bindLong(12, entity.getCreateTime());
        // The sync status is stored as its code; __MessageStatus_codeToEnum reverses it and throws
        // on a code it does not know.
        statement.bindLong(13, entity.getSyncState().getCode());
      }
    };
    this.__insertionAdapterOfChatSync = new EntityInsertionAdapter<ChatSync>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so a ChatSync built with id 0 does not store 0
        // as its key. If id is an INTEGER PRIMARY KEY, SQLite then assigns the next rowid; any
        // other id is written as given and replaces a clashing row.
        return "INSERT OR REPLACE INTO `chat_sync` (`id`,`chat_id`,`has_errors`,`first_synced_chat_message_id`,`last_synced_chat_message_id`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ChatSync entity) {
        __bindChatSync(statement, entity);
      }
    };
    this.__insertionAdapterOfGiphy = new EntityInsertionAdapter<Giphy>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `giphy` (`id`,`blob`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Giphy entity) {
        statement.bindString(1, entity.getId());
        // The giphy payload is stored as the bytes of getBlob().toByteArray(); getChatCursor
        // returns them as giphy_blob.
        statement.bindBlob(2, entity.getBlob().toByteArray());
      }
    };
    this.__insertionAdapterOfChatMedia = new EntityInsertionAdapter<ChatMedia>(__db) {
      @Override
      public String createQuery() {
        // Eight columns; __entityCursorConverter_ChatMedia reads them back by name, so their order
        // here does not matter for reads.
        return "INSERT OR REPLACE INTO `chat_media` (`id`,`type`,`state`,`progress`,`local_uri`,`photo_data`,`audio_data`,`metadata`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ChatMedia entity) {
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.getType().getCode());
        statement.bindLong(3, entity.getState().getCode());
        statement.bindLong(4, entity.getProgress());
        // The local Uri is stored as its string form and rebuilt with Uri.parse on read; a null
        // Uri stores NULL.
        DaoStatements.bindStringOrNull(statement, 5, entity.getLocalUri() == null ? null : entity.getLocalUri().toString());
        // Photo and audio protos are stored as serialized bytes, and a null proto stores NULL,
        // which reads back as null.
        DaoStatements.bindBlobOrNull(statement, 6, entity.getPhotoData() == null ? null : entity.getPhotoData().toByteArray());
        DaoStatements.bindBlobOrNull(statement, 7, entity.getAudioData() == null ? null : entity.getAudioData().toByteArray());
        DaoStatements.bindStringOrNull(statement, 8, entity.getMetadata());
      }
    };
    this.__updateAdapterOfChat = new EntityDeletionOrUpdateAdapter<Chat>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops the statement on a constraint conflict instead of replacing rows. The SET
        // list also rewrites id, and position 23 in the WHERE clause selects the row to change.
        return "UPDATE OR ABORT `chat` SET `id` = ?,`is_can_write` = ?,`first_message_id` = ?,`first_message_time` = ?,`last_message_id` = ?,`last_message_type` = ?,`last_message_text` = ?,`last_message_time` = ?,`last_message_user_id` = ?,`last_received_message_time` = ?,`last_message_answer_user_id` = ?,`last_message_answer_username` = ?,`last_read_time` = ?,`last_participant_read_time` = ?,`participant_id` = ?,`started` = ?,`state` = ?,`type` = ?,`unread_messages_count` = ?,`is_was_deleted` = ?,`is_was_history_deleted` = ?,`notifications_enabled` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Chat entity) {
        __bindChat(statement, entity);
        // Position 23 gets the same id as position 1, so the key stays unchanged and only the
        // other columns move. An entity whose id matches no row updates nothing.
        statement.bindString(23, entity.getId());
      }
    };
    this.__updateAdapterOfChatSync = new EntityDeletionOrUpdateAdapter<ChatSync>(__db) {
      @Override
      public String createQuery() {
        // Same shape as the chat update: five SET positions from __bindChatSync, then the WHERE id
        // at position 6.
        return "UPDATE OR ABORT `chat_sync` SET `id` = ?,`chat_id` = ?,`has_errors` = ?,`first_synced_chat_message_id` = ?,`last_synced_chat_message_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ChatSync entity) {
        __bindChatSync(statement, entity);
        // Unlike the insert, this binds the id directly with no nullif, so a ChatSync with id 0
        // only matches a row whose stored id is 0.
        statement.bindLong(6, entity.getId());
      }
    };
  }

  @Override
  public void insertChat(final Chat chat) {
    // The single chat is wrapped in a one-item list so the same batch helper serves single and
    // list inserts.
    DaoStatements.insertInTransaction(__db, __insertionAdapterOfChat, Collections.singletonList(chat));
  }

  @Override
  public void insertChats(final List<Chat> items) {
    DaoStatements.insertInTransaction(__db, __insertionAdapterOfChat, items);
  }

  /**
   * Throws if called inside a suspending transaction; the update runs in its own transaction,
   * which rolls back if handle throws before setTransactionSuccessful.
   */
  @Override
  public void updateCachedChat(final Chat chat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfChat.handle(chat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearChats() {
    // Removes every chat row; messages, media and sync rows are not touched by this statement.
    DaoStatements.execute(__db, "DELETE FROM chat");
  }

  /**
   * A chatId that is null or empty lists every chat in the given state; any other value lists only
   * that chat. For example, a null chatId gives IFNULL(NULL, '') = '' which is true, so the id
   * test is skipped. Rows come newest last message first, and in SQLite chats with a NULL
   * last_message_time sort last under DESC.
   */
  @Override
  public LiveData<List<ChatFull>> getCachedChatRequests(final String chatId, final ChatState state) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT " + CHAT_FULL_COLUMNS
        + " WHERE c.state = ? AND (IFNULL(?, '') = '' OR c.id = ?) ORDER BY c.last_message_time DESC", 3);
    // The chatId fills two placeholders, 2 and 3, because the SQL names it twice; a third count of
    // 3 in acquire matches these binds.
    _statement.bindLong(1, state.getCode());
    DaoStatements.bindStringOrNull(_statement, 2, chatId);
    DaoStatements.bindStringOrNull(_statement, 3, chatId);
    // chat_message is watched too because the EXISTS column reads it, so a change to any message's
    // sync_state refreshes the list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"chat", "basic_profiles", "chat_message"}, false, new Callable<List<ChatFull>>() {
      @Override
      public List<ChatFull> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readChatFullList(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query is re-run on every refresh, so it is released only when the Callable is
        // finalized, not after the first read.
        _statement.release();
      }
    });
  }

  @Override
  public void deleteChatIds(final String... ids) {
    // The prefix leaves the IN parenthesis open; the ids are handed over as the values for the
    // list that follows it.
    DaoStatements.executeIn(__db, "DELETE FROM chat WHERE id IN (", ids);
  }

  @Override
  public void deleteChatsById(final String userId) {
    DaoStatements.execute(__db, "DELETE FROM chat WHERE participant_id = ?", userId);
  }

  @Override
  public void deleteChatMessagesByIds(final long... ids) {
    // The primitive long array is boxed into an Object array so the same helper can bind it. The
    // match is on packet_id, not on the message id.
    final Object[] _args = new Object[ids.length];
    for (int _i = 0; _i < ids.length; _i++) {
      _args[_i] = ids[_i];
    }
    DaoStatements.executeIn(__db, "DELETE FROM chat_message WHERE packet_id IN (", _args);
  }

  @Override
  public void insertChatSearchCaches(final List<ChatSearchCache> items) {
    DaoStatements.insertInTransaction(__db, __insertionAdapterOfChatSearchCache, items);
  }

  @Override
  public void insertChatItems(final List<ChatListItem> items) {
    DaoStatements.insertInTransaction(__db, __insertionAdapterOfChatListItem, items);
  }

  @Override
  public void markChatsRead(final String... userId) {
    // Each value in userId is matched against chat.id, and every matched chat gets an unread count
    // of zero.
    DaoStatements.executeIn(__db, "UPDATE chat SET unread_messages_count = 0 WHERE id IN (", userId);
  }

  @Override
  public void archiveChats(final String... chatIds) {
    // Schema 71 has no archive flag: an archived chat is one in state DELETED, out of the lists
    // of ACTIVE chats.
    final Object[] _args = new Object[chatIds.length + 1];
    // The state code goes first because the SET placeholder comes before the IN list, so the
    // arguments line up in order. For chatIds a and b, the arguments are the DELETED code, a and
    // b.
    _args[0] = ChatState.DELETED.getCode();
    System.arraycopy(chatIds, 0, _args, 1, chatIds.length);
    DaoStatements.executeIn(__db, "UPDATE chat SET state = ? WHERE id IN (", _args);
  }

  @Override
  public int getChatMessagesWithErrorCount(final String chatId, final MessageStatus state) {
    // COUNT(*) always returns one row, so the result is a number even when no message matches.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM chat_message WHERE chat_id = ? AND sync_state = ?", 2);
    _statement.bindString(1, chatId);
    _statement.bindLong(2, state.getCode());
    final Integer _result = __queryInt(_statement);
    // __queryInt returns null when the row is missing or NULL, and that case is reported as 0.
    return _result == null ? 0 : _result;
  }

  @Override
  public void updateChat(final String chatId, final String name, final ChatState state) {
    // The chat has no name of its own: the name is its participant's.
    __db.beginTransaction();
    try {
      // If no chat has this id, the subquery yields NULL, no profile row matches and only the
      // state update can still change anything. Renaming the profile changes the name everywhere
      // that profile row is read.
      DaoStatements.execute(__db, "UPDATE basic_profiles SET name = ? WHERE id = (SELECT participant_id FROM chat WHERE id = ?)", name, chatId);
      DaoStatements.execute(__db, "UPDATE chat SET state = ? WHERE id = ?", state.getCode(), chatId);
      // Both updates commit together; an exception in either leaves both undone.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setChatState(final String chatId, final ChatState state) {
    DaoStatements.execute(__db, "UPDATE chat SET state = ? WHERE id = ?", state.getCode(), chatId);
  }

  @Override
  public void updateMessageStatus(final String messageId, final MessageStatus status) {
    // Updates the sync status of the one message whose id matches; an unknown id changes nothing.
    DaoStatements.execute(__db, "UPDATE chat_message SET sync_state = ? WHERE id = ?", status.getCode(), messageId);
  }

  @Override
  public void updateMessageSent(final String messageId, final String newMessageId, final long createTime,
      final MessageStatus status, final Long oldChatMessageId) {
    // The WHERE clause matches the old id, and the SET writes the new one. Once this runs, the old
    // id no longer matches, so a second call with the same arguments changes nothing. packet_id
    // takes oldChatMessageId, and a null stores NULL.
    DaoStatements.execute(__db, "UPDATE chat_message SET id = ?, create_time = ?, sync_state = ?, packet_id = ? WHERE id = ?",
        newMessageId, createTime, status.getCode(), oldChatMessageId, messageId);
  }

  @Override
  public void updateMessageId(final String messageId, final String chatMediaId) {
    // Only chat_media_id is set, linking the message to a media row by id.
    DaoStatements.execute(__db, "UPDATE chat_message SET chat_media_id = ? WHERE id = ?", chatMediaId, messageId);
  }

  @Override
  public void deleteChatItems(final String messageId) {
    // Deletes the one message with this id; its media and giphy rows are left in place by this
    // statement.
    DaoStatements.execute(__db, "DELETE FROM chat_message WHERE id = ?", messageId);
  }

  @Override
  public void updateChatStarted(final String chatId, final boolean started) {
    // The flag is stored as 1 or 0.
    DaoStatements.execute(__db, "UPDATE chat SET started = ? WHERE id = ?", started ? 1 : 0, chatId);
  }

  @Override
  public void updateMessageStatusAndTime(final String chatId, final String messageId, final long time,
      final MessageStatus status, final Long readTime) {
    __db.beginTransaction();
    try {
      // The message must match both chat_id and id, so a message id from another chat is not
      // changed.
      DaoStatements.execute(__db, "UPDATE chat_message SET create_time = ?, sync_state = ? WHERE chat_id = ? AND id = ?", time, status.getCode(), chatId, messageId);
      // A null readTime stores NULL in last_read_time; both updates commit or roll back as one.
      DaoStatements.execute(__db, "UPDATE chat SET last_read_time = ? WHERE id = ?", readTime, chatId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteChatsByStatus(final String chatId, final ChatState state) {
    // Unlike getCachedChatRequests, only a null chatId means all chats in the state: an empty
    // string matches only a chat whose id is the empty string.
    DaoStatements.execute(__db, "DELETE FROM chat WHERE state = ? AND (? IS NULL OR id = ?)", state.getCode(), chatId, chatId);
  }

  @Override
  public Single<Integer> getCachedChatsCount(final String chatId, final ChatState state) {
    // Same filter as deleteChatsByStatus, so this counts exactly the rows that call with the same
    // arguments would delete.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM chat WHERE state = ? AND (? IS NULL OR id = ?)", 3);
    _statement.bindLong(1, state.getCode());
    DaoStatements.bindStringOrNull(_statement, 2, chatId);
    DaoStatements.bindStringOrNull(_statement, 3, chatId);
    return DaoStatements.singleInt(__db, _statement);
  }

  @Override
  public LiveData<String> getLastParticipantReadMessageId(final String userId, final long participantId,
      final MessageStatus status) {
    // My last message in the chat created by the time given (the participant's last read time).
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id FROM chat_message WHERE chat_id = ? AND is_from = 0 AND create_time <= ? AND sync_state = ? ORDER BY create_time DESC LIMIT 1", 3);
    // The value named userId is used as the chat id, and participantId is the upper bound on
    // create_time; only the sender's own messages (is_from = 0) with the given status count.
    _statement.bindString(1, userId);
    _statement.bindLong(2, participantId);
    _statement.bindLong(3, status.getCode());
    return __db.getInvalidationTracker().createLiveData(new String[]{"chat_message"}, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // No matching message, or a NULL id, gives null.
          return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getString(0) : null;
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
  public void updateLastMessageTime(final String chatId, final Long time) {
    DaoStatements.execute(__db, "UPDATE chat SET last_message_time = ? WHERE id = ?", time, chatId);
  }

  @Override
  public void updateLastReceivedMessageTime(final String chatId, final long time) {
    DaoStatements.execute(__db, "UPDATE chat SET last_received_message_time = ? WHERE id = ?", time, chatId);
  }

  @Override
  public void deleteChatMessages(final String chatId) {
    DaoStatements.execute(__db, "DELETE FROM chat_message WHERE chat_id = ?", chatId);
  }

  @Override
  public void updateUnreadMessagesCount(final String userId, final int count) {
    DaoStatements.execute(__db, "UPDATE chat SET unread_messages_count = ? WHERE id = ?", count, userId);
  }

  @Override
  public Single<UserWithMessageStats> getChatStatsRx(final String chatId) {
    // One row per chat: the participant, the stored unread count, and a subquery counting all
    // messages of that chat.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT c.participant_id, c.unread_messages_count, (SELECT COUNT(*) FROM chat_message m WHERE m.chat_id = c.id) FROM chat c WHERE c.id = ?", 1);
    _statement.bindString(1, chatId);
    return RxRoom.createSingle(new Callable<UserWithMessageStats>() {
      @Override
      public UserWithMessageStats call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (!_cursor.moveToFirst()) {
            // A missing chat makes the Single fail with EmptyResultSetException instead of
            // emitting a value.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return new UserWithMessageStats(_cursor.getString(0), _cursor.getInt(1), _cursor.getInt(2));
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
  public LiveData<ChatSummary> getChatInfoLive(final String chatId) {
    // ChatSummary's pin and favourite marks have no column in schema 71 and read as false; muted
    // is notifications turned off, archived the DELETED state (see archiveChats); its sync time
    // is the participant's last read time, as ChatModel reads it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT c.id, bp.avatar_url, c.participant_id, bp.name, "
        + "c.first_message_time, c.last_message_time, c.last_participant_read_time, c.state, "
        + "c.notifications_enabled, c.is_was_deleted, c.last_message_text, bp.username "
        + "FROM chat c LEFT JOIN basic_profiles bp ON c.participant_id = bp.id WHERE c.id = ?", 1);
    _statement.bindString(1, chatId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"chat", "basic_profiles"}, false, new Callable<ChatSummary>() {
      @Override
      public ChatSummary call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (!_cursor.moveToFirst()) {
            // A missing chat posts null to the LiveData rather than throwing.
            return null;
          }
          // An unknown state code reads as ChatState.UNKNOWN.
          final ChatState _tmpState = __ChatState_codeToEnum(_cursor.getInt(7));
          // The LEFT JOIN keeps chats without a profile, so profile columns 1, 3 and 11 are read
          // with the null-aware helpers. notifications_enabled equal to 0 becomes the muted flag,
          // and is_was_deleted non-zero becomes true.
          return new ChatSummary(_cursor.getString(0), DaoStatements.getStringOrNull(_cursor, 1), _cursor.getString(2),
              DaoStatements.getStringOrNull(_cursor, 3), DaoStatements.getLongOrNull(_cursor, 4), DaoStatements.getLongOrNull(_cursor, 5),
              DaoStatements.getLongOrNull(_cursor, 6), false, _tmpState, _tmpState == ChatState.DELETED,
              _cursor.getInt(8) == 0, _cursor.getInt(9) != 0, DaoStatements.getStringOrNull(_cursor, 10),
              DaoStatements.getStringOrNull(_cursor, 11), false);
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
  public Chat findChatById(final String chatId) {
    // This is a blocking read: it asserts no suspending transaction is open and releases the query
    // in the finally block once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chat WHERE id = ?", 1);
    _statement.bindString(1, chatId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The converter looks columns up by name, so SELECT * works whatever the table's column
      // order; a missing chat gives null.
      return _cursor.moveToFirst() ? __entityCursorConverter_Chat(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Maybe<Chat> findChatRx(final String chatId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chat WHERE id = ?", 1);
    _statement.bindString(1, chatId);
    // In RxJava 3, a null from Maybe.fromCallable completes the Maybe empty, so a missing chat
    // emits nothing rather than an error.
    return Maybe.fromCallable(new Callable<Chat>() {
      @Override
      public Chat call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? __entityCursorConverter_Chat(_cursor) : null;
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
  public Flowable<List<String>> getChatIdsRx(final String chatId) {
    // The argument named chatId is matched against participant_id, so this emits the ids of every
    // chat with that participant.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id FROM chat WHERE participant_id = ?", 1);
    _statement.bindString(1, chatId);
    // The Flowable re-runs the query and emits a new list whenever the chat table changes.
    return RxRoom.createFlowable(__db, false, new String[]{"chat"}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(_cursor.getString(0));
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

  @Override
  public ChatMedia findChatSummary(final String chatId) {
    // Reads a chat_media row by its id, whatever the parameter is called; no row gives null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chat_media WHERE id = ?", 1);
    _statement.bindString(1, chatId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? __entityCursorConverter_ChatMedia(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ChatMessageSend findChatDetails(final String chatId) {
    // Reads one message by id into ChatMessageSend using column positions 0 to 9; type and status
    // codes go through their mappers, and an unknown status code throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id, type, text, chat_id, participant_id, packet_id, chat_media_id, giphy_id, create_time, sync_state FROM chat_message WHERE id = ?", 1);
    _statement.bindString(1, chatId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (!_cursor.moveToFirst()) {
        return null;
      }
      return new ChatMessageSend(_cursor.getString(0), MessageType.Companion.fromCode(_cursor.getInt(1)),
          DaoStatements.getStringOrNull(_cursor, 2), _cursor.getString(3), _cursor.getString(4), DaoStatements.getLongOrNull(_cursor, 5),
          DaoStatements.getStringOrNull(_cursor, 6), DaoStatements.getStringOrNull(_cursor, 7), _cursor.getLong(8),
          __MessageStatus_codeToEnum(_cursor.getInt(9)));
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ChatSync findChatMessage(final String chatId) {
    // Looks up by chat_id, not by the numeric key; if several rows share the chat_id, the first
    // returned is used.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id, chat_id, has_errors, first_synced_chat_message_id, last_synced_chat_message_id FROM chat_sync WHERE chat_id = ?", 1);
    _statement.bindString(1, chatId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (!_cursor.moveToFirst()) {
        return null;
      }
      return new ChatSync(_cursor.getLong(0), _cursor.getString(1), _cursor.getInt(2) != 0,
          DaoStatements.getStringOrNull(_cursor, 3), DaoStatements.getStringOrNull(_cursor, 4));
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<ChatMessageWithPost>> getChatMessagesRx(final String chatId) {
    // Only ids are read, oldest first; a chat with no messages still emits an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id FROM chat_message WHERE chat_id = ? ORDER BY create_time ASC", 1);
    _statement.bindString(1, chatId);
    return RxRoom.createSingle(new Callable<List<ChatMessageWithPost>>() {
      @Override
      public List<ChatMessageWithPost> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ChatMessageWithPost> _result = new ArrayList<ChatMessageWithPost>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new ChatMessageWithPost(_cursor.getString(0)));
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

  @Override
  public void insertChatMessages2(final List<ChatMessage2> items) {
    DaoStatements.insertInTransaction(__db, __insertionAdapterOfChatMessage2, items);
  }

  @Override
  public void insertChatSync(final ChatSync sync) {
    DaoStatements.insertInTransaction(__db, __insertionAdapterOfChatSync, Collections.singletonList(sync));
  }

  @Override
  public void updateChatSync(final ChatSync sync) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfChatSync.handle(sync);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertGiphies(final List<Giphy> items) {
    DaoStatements.insertInTransaction(__db, __insertionAdapterOfGiphy, items);
  }

  @Override
  public void insertGiphy(final Giphy giphy) {
    DaoStatements.insertInTransaction(__db, __insertionAdapterOfGiphy, Collections.singletonList(giphy));
  }

  @Override
  public void insertChatMessage2(final ChatMessage2 message) {
    DaoStatements.insertInTransaction(__db, __insertionAdapterOfChatMessage2, Collections.singletonList(message));
  }

  @Override
  public ChatMessage2 findChatMedia(final String chatId) {
    // Same column order as the chat_message insert, so positions 0 to 12 here match bind positions
    // 1 to 13 there.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id, packet_id, chat_id, participant_id, type, is_from, text, chat_media_id, giphy_id, answer_user_id, answer_id, create_time, sync_state FROM chat_message WHERE id = ?", 1);
    _statement.bindString(1, chatId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (!_cursor.moveToFirst()) {
        return null;
      }
      return new ChatMessage2(_cursor.getString(0), DaoStatements.getLongOrNull(_cursor, 1), _cursor.getString(2),
          _cursor.getString(3), MessageType.Companion.fromCode(_cursor.getInt(4)), _cursor.getInt(5) != 0,
          DaoStatements.getStringOrNull(_cursor, 6), DaoStatements.getStringOrNull(_cursor, 7), DaoStatements.getStringOrNull(_cursor, 8),
          DaoStatements.getStringOrNull(_cursor, 9), DaoStatements.getStringOrNull(_cursor, 10), _cursor.getLong(11),
          __MessageStatus_codeToEnum(_cursor.getInt(12)));
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void setLastMessageText(final String chatId, final String text) {
    DaoStatements.execute(__db, "UPDATE chat SET last_message_text = ? WHERE id = ?", text, chatId);
  }

  @Override
  public void setLastMessageAnswerUsername(final String chatId, final String username) {
    DaoStatements.execute(__db, "UPDATE chat SET last_message_answer_username = ? WHERE id = ?", username, chatId);
  }

  @Override
  public void setNotificationsEnabled(final String chatId, final boolean enabled) {
    DaoStatements.execute(__db, "UPDATE chat SET notifications_enabled = ? WHERE id = ?", enabled ? 1 : 0, chatId);
  }

  @Override
  public void setChatArchived(final String chatId, final boolean archived) {
    // See archiveChats: archived is the DELETED state; taken out of the archive, the chat is ACTIVE.
    DaoStatements.execute(__db, "UPDATE chat SET state = ? WHERE id = ?", (archived ? ChatState.DELETED : ChatState.ACTIVE).getCode(), chatId);
  }

  @Override
  public void updateUploadProgress(final String mediaId, final int progress) {
    // Only the progress value is written; state stays as it was until setMediaUploaded runs.
    DaoStatements.execute(__db, "UPDATE chat_media SET progress = ? WHERE id = ?", progress, mediaId);
  }

  @Override
  public void setChatAudioData(final ChatAudio audio, final String messageId) {
    // The media row is found through the message's chat_media_id; if the message has none, the
    // subquery is NULL and nothing is updated.
    DaoStatements.execute(__db, "UPDATE chat_media SET audio_data = ? WHERE id = (SELECT chat_media_id FROM chat_message WHERE id = ?)", audio.toByteArray(), messageId);
  }

  @Override
  public void insertChatMedia(final ChatMedia media) {
    DaoStatements.insertInTransaction(__db, __insertionAdapterOfChatMedia, Collections.singletonList(media));
  }

  @Override
  public void insertChatMedias(final List<ChatMedia> items) {
    DaoStatements.insertInTransaction(__db, __insertionAdapterOfChatMedia, items);
  }

  @Override
  public void deleteChatMedia(final String chatId) {
    DaoStatements.execute(__db, "DELETE FROM chat_media WHERE id = ?", chatId);
  }

  @Override
  public void setMediaUploaded(final String oldMediaId, final String newMediaId, final ChatPhoto photo,
      final ChatAudio audio, final ChatMediaState state) {
    // Renames the media row from oldMediaId to newMediaId and sets progress to 100 in the same
    // statement. A null photo or audio clears that column rather than keeping the old bytes.
    DaoStatements.execute(__db, "UPDATE chat_media SET id = ?, photo_data = ?, audio_data = ?, state = ?, progress = 100 WHERE id = ?",
        newMediaId, photo == null ? null : photo.toByteArray(), audio == null ? null : audio.toByteArray(), state.getCode(), oldMediaId);
  }

  @Override
  public Cursor getChatCursor(final String chatId) {
    // The LEFT JOINs keep every message of the chat even without giphy, answer, profile or media
    // rows; those columns are NULL. Two copies of basic_profiles are joined: u for the answer's
    // author and p for the message participant. Rows are newest first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT m.rowid AS rowid, m.id, m.participant_id, m.type, m.is_from, m.text, m.create_time, m.sync_state, m.giphy_id, g.blob AS giphy_blob,"
        + " a.id AS answer_id, a.user_id AS answer_user_id, a.question AS answer_question, a.question_position AS answer_question_position, a.media_background_color AS answer_media_background_color,"
        + " a.question_text_color AS answer_question_text_color, a.type AS answer_type, a.format AS answer_format, a.state AS answer_state, a.photo AS answer_photo, a.video AS answer_video,"
        + " a.is_liked AS answer_is_liked, a.is_highlighted AS answer_is_highlighted, a.views_count AS answer_views_count, a.likes_count AS answer_likes_count, a.create_time AS answer_create_time,"
        + " a.expire_time AS answer_expire_time, u.id AS answer_user_user_id, u.name AS answer_user_name, u.first_name AS answer_user_first_name, u.last_name AS answer_user_last_name,"
        + " u.username AS answer_user_username, u.gender AS answer_user_gender, u.avatar_url AS answer_user_avatar_url, u.allow_anonymous_questions AS answer_user_allow_anonymous_questions,"
        + " u.followship AS answer_user_followship, u.is_private AS answer_user_is_private, u.is_verified AS answer_user_is_verified, u.is_featured AS answer_user_is_featured,"
        + " u.is_bff_matched AS answer_user_is_bff_matched, u.state AS answer_user_state, u.theme, p.avatar_url, p.gender, cm.id AS media_id, cm.type AS media_type, cm.state AS media_state,"
        + " cm.progress AS media_progress, cm.photo_data AS media_photo_data, cm.audio_data AS media_audio_data, cm.metadata AS media_metadata, cm.local_uri AS media_uri"
        + " FROM chat_message m LEFT JOIN giphy g ON g.id = m.giphy_id LEFT JOIN answers a ON a.id = m.answer_id LEFT JOIN basic_profiles u ON u.id = m.answer_user_id"
        + " LEFT JOIN basic_profiles p ON p.id = m.participant_id LEFT JOIN chat_media cm ON cm.id = m.chat_media_id WHERE m.chat_id = ? ORDER BY m.create_time DESC", 1);
    _statement.bindString(1, chatId);
    // The raw cursor is handed to the caller, who must close it.
    return __db.query(_statement);
  }

  @Override
  public Single<Integer> countChatMessagesRx() {
    return DaoStatements.singleInt(__db, RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM chat_message", 0));
  }

  @Override
  public PagingSource<Integer, ChatFull> getChatsPaged(final ChatState... statuses) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The state list is built at runtime because its length depends on the varargs.
    _stringBuilder.append("SELECT " + CHAT_FULL_COLUMNS + " WHERE c.state IN (");
    // One placeholder per status: two statuses give IN (?,?), bound at positions 1 and 2 in the
    // loop below.
    StringUtil.appendPlaceholders(_stringBuilder, statuses.length);
    _stringBuilder.append(") ORDER BY c.last_message_time DESC");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), statuses.length);
    for (int _i = 0; _i < statuses.length; _i++) {
      _statement.bindLong(_i + 1, statuses[_i].getCode());
    }
    // The paging source adds its own limit and offset to this query and becomes invalid when any
    // of the three tables changes, matching the tables the shared columns read.
    return new LimitOffsetPagingSource<ChatFull>(_statement, __db, "chat", "basic_profiles", "chat_message") {
      @Override
      protected List<ChatFull> convertRows(final Cursor cursor) {
        // Uses the same positional reader as getCachedChatRequests, since both queries start with
        // CHAT_FULL_COLUMNS.
        return __readChatFullList(cursor);
      }
    };
  }

  @Override
  public LiveData<Long> getChatLastReadLive(final long time, final String chatId) {
    // How many of the participant's messages came after the time given.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM chat_message WHERE chat_id = ? AND is_from = 1 AND create_time > ?", 2);
    _statement.bindString(1, chatId);
    _statement.bindLong(2, time);
    return __db.getInvalidationTracker().createLiveData(new String[]{"chat_message"}, false, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // COUNT(*) always yields one row, so this gives a number; the null branch covers only a
          // missing row.
          return _cursor.moveToFirst() ? DaoStatements.getLongOrNull(_cursor, 0) : null;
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
  public Maybe<ChatReadTime> getChatReadRx(final String chatId, final long time) {
    // A NULL last_participant_read_time fails the >= test, so the Maybe is empty for such a chat
    // as well as for a missing one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id, last_read_time, last_participant_read_time FROM chat WHERE id = ? AND last_participant_read_time >= ?", 2);
    _statement.bindString(1, chatId);
    _statement.bindLong(2, time);
    // maybeFirst is given the query and a mapper for the first row; the mapper reads id and the
    // two nullable read times.
    return DaoStatements.maybeFirst(__db, _statement, _cursor -> new ChatReadTime(_cursor.getString(0),
        DaoStatements.getLongOrNull(_cursor, 1), DaoStatements.getLongOrNull(_cursor, 2)));
  }

  @Override
  public Maybe<ChatWithProfile> getChatWithProfileRx(final String chatId) {
    // As getChatInfoLive, with the participant's profile; basic_profiles has no headline or bio.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT c.id, bp.avatar_url, c.participant_id, bp.username, "
        + "bp.last_name, bp.first_name, bp.is_verified, bp.is_bff_matched, bp.gender, bp.theme, bp.name, "
        + "c.first_message_time, c.last_message_time, c.last_received_message_time, c.state, "
        + "c.notifications_enabled, c.is_was_deleted, c.last_message_text "
        + "FROM chat c INNER JOIN basic_profiles bp ON c.participant_id = bp.id WHERE c.id = ?", 1);
    _statement.bindString(1, chatId);
    // The INNER JOIN means a chat without a profile row gives an empty Maybe.
    return DaoStatements.maybeFirst(__db, _statement, _cursor -> {
      // Index 14 is c.state; unknown codes map to ChatState.UNKNOWN.
      final ChatState _tmpState = __ChatState_codeToEnum(_cursor.getInt(14));
      // The username at index 3 is passed twice, once near the start and once next to the end. The
      // theme blob at index 9 is parsed by a new TypeConverters made for each row, and a NULL
      // column passes null to the parser.
      return new ChatWithProfile(_cursor.getString(0), DaoStatements.getStringOrNull(_cursor, 1), _cursor.getString(2),
          _cursor.getString(3), null, DaoStatements.getStringOrNull(_cursor, 4), DaoStatements.getStringOrNull(_cursor, 5),
          _cursor.getInt(6) != 0, _cursor.getInt(7) != 0, null, __Gender_codeToEnum(_cursor.getInt(8)),
          new TypeConverters().parseProfileTheme(_cursor.isNull(9) ? null : _cursor.getBlob(9)),
          DaoStatements.getStringOrNull(_cursor, 10), DaoStatements.getLongOrNull(_cursor, 11),
          DaoStatements.getLongOrNull(_cursor, 12), DaoStatements.getLongOrNull(_cursor, 13), false, _tmpState,
          _tmpState == ChatState.DELETED, _cursor.getInt(15) == 0, _cursor.getInt(16) != 0,
          DaoStatements.getStringOrNull(_cursor, 17), _cursor.getString(3), false);
    });
  }

  @Override
  public Maybe<ChatMediaWithTimestamp> getNextAudioMediaRx(final String chatId, final long afterTime) {
    // Finds the first audio media from the participant (is_from = 1) strictly after afterTime,
    // oldest first. Because the message id is aliased as chat_message_id, the name id in the row
    // resolves to chat_media.id for the media converter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT chat_message.id AS chat_message_id, chat_message.create_time AS message_create_time, chat_media.* FROM chat_message INNER JOIN chat_media ON chat_media.id = chat_message.chat_media_id WHERE chat_message.chat_id = ? AND chat_message.is_from = 1 AND chat_media.type = ? AND chat_message.create_time > ? ORDER BY chat_message.create_time ASC LIMIT 1", 3);
    _statement.bindString(1, chatId);
    _statement.bindLong(2, ChatMediaType.AUDIO.getCode());
    _statement.bindLong(3, afterTime);
    // Column 0 is the message id and column 1 its create time; the media part is read by name.
    return DaoStatements.maybeFirst(__db, _statement, _cursor ->
        new ChatMediaWithTimestamp(_cursor.getString(0), _cursor.getLong(1), __entityCursorConverter_ChatMedia(_cursor)));
  }

  @Override
  public void updateLastReadTime(final String chatId, final long time) {
    // Setting the read time also zeroes the unread count in the same statement, so the two cannot
    // drift apart.
    DaoStatements.execute(__db, "UPDATE chat SET last_read_time = ?, unread_messages_count = 0 WHERE id = ?", time, chatId);
  }

  /**
   * Shared blocking single-value read: it releases the query when done and returns null for a
   * missing row or a NULL value.
   */
  private Integer __queryInt(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getInt(0) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fills positions 1 to 22 in the order of the chat column list; both the insert and the update
   * adapter call it, and the update then adds the WHERE id at 23.
   */
  private void __bindChat(final SupportSQLiteStatement statement, final Chat entity) {
    statement.bindString(1, entity.getId());
    statement.bindLong(2, entity.isCanWrite() ? 1 : 0);
    DaoStatements.bindStringOrNull(statement, 3, entity.getFirstMessageId());
    DaoStatements.bindLongOrNull(statement, 4, entity.getFirstMessageTime());
    DaoStatements.bindStringOrNull(statement, 5, entity.getLastMessageId());
    // The last message type is nullable: its type code is widened to long, or null stores NULL.
    DaoStatements.bindLongOrNull(statement, 6, entity.getLastMessageType() == null ? null : (long) entity.getLastMessageType().getTypeCode());
    DaoStatements.bindStringOrNull(statement, 7, entity.getLastMessageText());
    DaoStatements.bindLongOrNull(statement, 8, entity.getLastMessageTime());
    DaoStatements.bindStringOrNull(statement, 9, entity.getLastMessageUserId());
    DaoStatements.bindLongOrNull(statement, 10, entity.getLastReceivedMessageTime());
    DaoStatements.bindStringOrNull(statement, 11, entity.getLastMessageAnswerUserId());
    DaoStatements.bindStringOrNull(statement, 12, entity.getLastMessageAnswerUsername());
    DaoStatements.bindLongOrNull(statement, 13, entity.getLastReadTime());
    DaoStatements.bindLongOrNull(statement, 14, entity.getLastParticipantReadTime());
    statement.bindString(15, entity.getParticipantId());
    // The started flag, the deletion flags and notifications_enabled are all stored as 1 or 0.
    statement.bindLong(16, entity.getStarted() ? 1 : 0);
    statement.bindLong(17, entity.getState().getCode());
    statement.bindLong(18, entity.getType().getCode());
    statement.bindLong(19, entity.getUnreadMessagesCount());
    statement.bindLong(20, entity.isWasDeleted() ? 1 : 0);
    statement.bindLong(21, entity.getWasHistoryDeleted() ? 1 : 0);
    statement.bindLong(22, entity.getNotificationsEnabled() ? 1 : 0);
  }

  private void __bindChatSync(final SupportSQLiteStatement statement, final ChatSync entity) {
    // The id is bound as given; the insert SQL wraps this position in nullif, the update SQL does
    // not.
    statement.bindLong(1, entity.getId());
    statement.bindString(2, entity.getChatId());
    statement.bindLong(3, entity.hasErrors() ? 1 : 0);
    DaoStatements.bindStringOrNull(statement, 4, entity.getFirstSyncedChatMessageId());
    DaoStatements.bindStringOrNull(statement, 5, entity.getLastSyncedChatMessageId());
  }

  private Chat __entityCursorConverter_Chat(final Cursor cursor) {
    // Looked up by name, so the converter works for any query that selects the chat columns under
    // their own names.
    final Long _tmpLastMessageType = DaoStatements.getLongOrNull(cursor, cursor.getColumnIndexOrThrow("last_message_type"));
    return new Chat(cursor.getString(cursor.getColumnIndexOrThrow("id")),
        cursor.getInt(cursor.getColumnIndexOrThrow("is_can_write")) != 0,
        DaoStatements.getStringOrNull(cursor, cursor.getColumnIndexOrThrow("first_message_id")),
        DaoStatements.getLongOrNull(cursor, cursor.getColumnIndexOrThrow("first_message_time")),
        DaoStatements.getStringOrNull(cursor, cursor.getColumnIndexOrThrow("last_message_id")),
        _tmpLastMessageType == null ? null : MessageType.Companion.fromCode(_tmpLastMessageType.intValue()),
        DaoStatements.getStringOrNull(cursor, cursor.getColumnIndexOrThrow("last_message_text")),
        DaoStatements.getLongOrNull(cursor, cursor.getColumnIndexOrThrow("last_message_time")),
        DaoStatements.getStringOrNull(cursor, cursor.getColumnIndexOrThrow("last_message_user_id")),
        DaoStatements.getLongOrNull(cursor, cursor.getColumnIndexOrThrow("last_received_message_time")),
        DaoStatements.getStringOrNull(cursor, cursor.getColumnIndexOrThrow("last_message_answer_user_id")),
        DaoStatements.getStringOrNull(cursor, cursor.getColumnIndexOrThrow("last_message_answer_username")),
        DaoStatements.getLongOrNull(cursor, cursor.getColumnIndexOrThrow("last_read_time")),
        DaoStatements.getLongOrNull(cursor, cursor.getColumnIndexOrThrow("last_participant_read_time")),
        cursor.getString(cursor.getColumnIndexOrThrow("participant_id")),
        cursor.getInt(cursor.getColumnIndexOrThrow("started")) != 0,
        __ChatState_codeToEnum(cursor.getInt(cursor.getColumnIndexOrThrow("state"))),
        __ChatType_codeToEnum(cursor.getInt(cursor.getColumnIndexOrThrow("type"))),
        cursor.getInt(cursor.getColumnIndexOrThrow("unread_messages_count")),
        cursor.getInt(cursor.getColumnIndexOrThrow("is_was_deleted")) != 0,
        cursor.getInt(cursor.getColumnIndexOrThrow("is_was_history_deleted")) != 0,
        cursor.getInt(cursor.getColumnIndexOrThrow("notifications_enabled")) != 0);
  }

  private ChatMedia __entityCursorConverter_ChatMedia(final Cursor cursor) {
    final String _tmpLocalUri = DaoStatements.getStringOrNull(cursor, cursor.getColumnIndexOrThrow("local_uri"));
    final int _photoIndex = cursor.getColumnIndexOrThrow("photo_data");
    final int _audioIndex = cursor.getColumnIndexOrThrow("audio_data");
    try {
      return new ChatMedia(cursor.getString(cursor.getColumnIndexOrThrow("id")),
          __ChatMediaType_codeToEnum(cursor.getInt(cursor.getColumnIndexOrThrow("type"))),
          cursor.getInt(cursor.getColumnIndexOrThrow("state")) == ChatMediaState.OK.getCode() ? ChatMediaState.OK : ChatMediaState.UPLOADING,
          cursor.getInt(cursor.getColumnIndexOrThrow("progress")),
          _tmpLocalUri == null ? null : Uri.parse(_tmpLocalUri),
          cursor.isNull(_photoIndex) ? null : ChatPhoto.parseFrom(cursor.getBlob(_photoIndex)),
          cursor.isNull(_audioIndex) ? null : ChatAudio.parseFrom(cursor.getBlob(_audioIndex)),
          DaoStatements.getStringOrNull(cursor, cursor.getColumnIndexOrThrow("metadata")));
    } catch (InvalidProtocolBufferException e) {
      // A blob that does not parse is rethrown unchecked, so the whole read fails rather than
      // skipping the row.
      throw new IllegalStateException(e);
    }
  }

  private List<ChatFull> __readChatFullList(final Cursor cursor) {
    // An empty cursor gives an empty list, never null.
    final List<ChatFull> _result = new ArrayList<ChatFull>(cursor.getCount());
    while (cursor.moveToNext()) {
      final Long _tmpLastMessageType = DaoStatements.getLongOrNull(cursor, 11);
      // Indices 0 to 17 follow CHAT_FULL_COLUMNS; gender, last message type and the three trailing
      // flags are decoded here.
      _result.add(new ChatFull(cursor.getString(0), cursor.getString(1), cursor.getString(2),
          DaoStatements.getStringOrNull(cursor, 3), DaoStatements.getStringOrNull(cursor, 4), DaoStatements.getStringOrNull(cursor, 5),
          __Gender_codeToEnum(cursor.getInt(6)), cursor.getInt(7) != 0, cursor.getInt(8) != 0,
          DaoStatements.getStringOrNull(cursor, 9), DaoStatements.getStringOrNull(cursor, 10),
          _tmpLastMessageType == null ? null : MessageType.Companion.fromCode(_tmpLastMessageType.intValue()),
          DaoStatements.getStringOrNull(cursor, 12), DaoStatements.getStringOrNull(cursor, 13), DaoStatements.getStringOrNull(cursor, 14),
          cursor.getInt(15) != 0, cursor.getInt(16) != 0, cursor.getInt(17) != 0));
    }
    return _result;
  }

  /**
   * Linear scan over the enum values; a code with no match becomes UNKNOWN, so stored states never
   * make a read fail.
   */
  private static ChatState __ChatState_codeToEnum(final int code) {
    for (ChatState _value : ChatState.values()) {
      if (_value.getCode() == code) {
        return _value;
      }
    }
    return ChatState.UNKNOWN;
  }

  /**
   * Unlike the state mapper, an unknown chat type code throws, which fails the whole read.
   */
  private static ChatType __ChatType_codeToEnum(final int code) {
    for (ChatType _value : ChatType.values()) {
      if (_value.getCode() == code) {
        return _value;
      }
    }
    throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + code);
  }

  /**
   * An unknown media type code reads as UNKNOWN instead of failing.
   */
  private static ChatMediaType __ChatMediaType_codeToEnum(final int code) {
    for (ChatMediaType _value : ChatMediaType.values()) {
      if (_value.getCode() == code) {
        return _value;
      }
    }
    return ChatMediaType.UNKNOWN;
  }

  /**
   * An unknown status code throws IllegalArgumentException, as with chat types.
   */
  private static MessageStatus __MessageStatus_codeToEnum(final int code) {
    for (MessageStatus _value : MessageStatus.values()) {
      if (_value.getCode() == code) {
        return _value;
      }
    }
    throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + code);
  }

  /**
   * An unknown gender code reads as UNKNOWN.
   */
  private static Gender __Gender_codeToEnum(final int code) {
    for (Gender _value : Gender.values()) {
      if (_value.getCode() == code) {
        return _value;
      }
    }
    return Gender.UNKNOWN;
  }

  /**
   * An empty list means no converter has to be supplied when the database is built; this class
   * creates its own TypeConverters where it needs one.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
