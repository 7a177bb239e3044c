package cool.f3.db;

import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import cool.app.db.dao.RenleVoDaoImpl;
import cool.app.db.dao.AnswerDao;
import cool.app.db.dao.AnswerDaoImpl;
import cool.app.db.dao.AnswerLiveDao;
import cool.app.db.dao.BffFriendDaoImpl;
import cool.app.db.dao.ChatDao;
import cool.app.db.dao.ChatDaoImpl;
import cool.app.db.dao.ChatDao_Impl;
import cool.app.db.dao.ChatDeleteDao;
import cool.app.db.dao.ChatMessageDao;
import cool.app.db.dao.CountDao;
import cool.app.db.dao.FeedItemAnswerDaoImpl;
import cool.app.db.dao.FeedItemDao;
import cool.app.db.dao.FeedItemDaoImpl;
import cool.app.db.dao.FollowingSearchCacheDaoImpl;
import cool.app.db.dao.FriendDao;
import cool.app.db.dao.FriendDaoImpl;
import cool.app.db.dao.GroupDao;
import cool.app.db.dao.HighlightDaoImpl;
import cool.app.db.dao.InterestGroupDaoImpl;
import cool.app.db.dao.InterestsDaoImpl;
import cool.app.db.dao.MessageDao;
import cool.app.db.dao.MessageQueueDao;
import cool.app.db.dao.NotificationDao;
import cool.app.db.dao.NotificationDaoImpl;
import cool.app.db.dao.ParticipantDao;
import cool.app.db.dao.ParticipantSearchCacheDao;
import cool.app.db.dao.PendingQuestionDao;
import cool.app.db.dao.PersonNearbyDaoImpl;
import cool.app.db.dao.PhotoDao;
import cool.app.db.dao.ProfileDao;
import cool.app.db.dao.ProfileDaoImpl;
import cool.app.db.dao.ProfileSearchDao;
import cool.app.db.dao.QuestionAnswerDaoImpl;
import cool.app.db.dao.QuestionDao;
import cool.app.db.dao.QuestionDaoImpl;
import cool.app.db.dao.QuestionFeedItemDaoImpl;
import cool.app.db.dao.ReactionDao;
import cool.app.db.dao.SearchCacheDaoImpl;
import cool.app.db.dao.SearchDao;
import cool.app.db.dao.SuggestedProfileDao;
import cool.app.db.dao.TagDao;
import cool.app.db.dao.UploadDao;
import cool.app.db.dao.UploadDaoImpl;
import cool.app.db.dao.UserDao;
import cool.app.db.dao.UserDao2;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room database that hands out one lazily created DAO per accessor. Every DAO receives this
 * instance and runs its queries through it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class F3Database_Impl extends F3Database {
  // Volatile so a DAO published by one thread is seen fully constructed by others reading it
  // outside the lock below.
  private volatile TagDao _tagDao;
  private volatile MessageDao _messageDao;
  private volatile ChatDeleteDao _chatDeleteDao;
  private volatile ParticipantDao _participantDao;
  private volatile MessageQueueDao _messageQueueDao;
  private volatile ChatDao _chatDao;
  private volatile ReactionDao _reactionDao;
  private volatile UploadDao _uploadDao;
  private volatile PendingQuestionDao _pendingQuestionDao;
  private volatile PhotoDao _photoDao;
  private volatile NotificationDao _notificationDao;
  private volatile AnswerDao _answerDao;
  private volatile AnswerLiveDao _answerLiveDao;
  private volatile GroupDao _groupDao;
  private volatile ProfileDao _profileDao;
  private volatile UserDao _userDao;
  private volatile CountDao _countDao;
  private volatile ChatMessageDao _chatMessageDao;
  private volatile FeedItemDao _feedItemDao;
  private volatile QuestionDao _questionDao;
  private volatile SearchDao _searchDao;
  private volatile UserDao2 _userDao2;
  private volatile FriendDao _friendDao;

  // Double-checked lazy creation. The unlocked read serves the common case after the first call.
  // The check is repeated under the lock because another thread may have created the DAO while
  // this one waited. This way each DAO is built at most once per database instance. All accessors
  // below follow the same pattern and share the lock on this.
  @Override
  public FriendDao friendDao() {
    if (_friendDao != null) {
      return _friendDao;
    } else {
      synchronized(this) {
        if(_friendDao == null) {
          _friendDao = new FriendDaoImpl(this);
        }
        return _friendDao;
      }
    }
  }

  // The returned object is the only instance for this database. Callers may keep it as long as the
  // database stays open.
  @Override
  public AnswerLiveDao answerLiveDao() {
    if (_answerLiveDao != null) {
      return _answerLiveDao;
    } else {
      synchronized(this) {
        if(_answerLiveDao == null) {
          _answerLiveDao = new AnswerDaoImpl(this);
        }
        return _answerLiveDao;
      }
    }
  }

  @Override
  public GroupDao groupDao() {
    if (_groupDao != null) {
      return _groupDao;
    } else {
      synchronized(this) {
        if(_groupDao == null) {
          _groupDao = new RenleVoDaoImpl(this);
        }
        return _groupDao;
      }
    }
  }

  @Override
  public ProfileDao profileDao() {
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if(_profileDao == null) {
          _profileDao = new ProfileSearchDao(this);
        }
        return _profileDao;
      }
    }
  }

  @Override
  public CountDao countDao() {
    if (_countDao != null) {
      return _countDao;
    } else {
      synchronized(this) {
        if(_countDao == null) {
          _countDao = new ProfileDaoImpl(this);
        }
        return _countDao;
      }
    }
  }

  @Override
  public ChatMessageDao chatMessageDao() {
    if (_chatMessageDao != null) {
      return _chatMessageDao;
    } else {
      synchronized(this) {
        if(_chatMessageDao == null) {
          _chatMessageDao = new ChatDao_Impl(this);
        }
        return _chatMessageDao;
      }
    }
  }

  @Override
  public FeedItemDao feedItemDao() {
    if (_feedItemDao != null) {
      return _feedItemDao;
    } else {
      synchronized(this) {
        if(_feedItemDao == null) {
          _feedItemDao = new FeedItemDaoImpl(this);
        }
        return _feedItemDao;
      }
    }
  }

  @Override
  public QuestionDao questionDao() {
    if (_questionDao != null) {
      return _questionDao;
    } else {
      synchronized(this) {
        if(_questionDao == null) {
          _questionDao = new FeedItemAnswerDaoImpl(this);
        }
        return _questionDao;
      }
    }
  }

  @Override
  public SearchDao searchDao() {
    if (_searchDao != null) {
      return _searchDao;
    } else {
      synchronized(this) {
        if(_searchDao == null) {
          _searchDao = new SearchCacheDaoImpl(this);
        }
        return _searchDao;
      }
    }
  }

  @Override
  public UserDao2 userDao2() {
    if (_userDao2 != null) {
      return _userDao2;
    } else {
      synchronized(this) {
        if(_userDao2 == null) {
          _userDao2 = new FollowingSearchCacheDaoImpl(this);
        }
        return _userDao2;
      }
    }
  }

  @Override
  public TagDao tagDao() {
    if (_tagDao != null) {
      return _tagDao;
    } else {
      synchronized(this) {
        if(_tagDao == null) {
          _tagDao = new HighlightDaoImpl(this);
        }
        return _tagDao;
      }
    }
  }

  @Override
  public MessageDao messageDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new InterestGroupDaoImpl(this);
        }
        return _messageDao;
      }
    }
  }

  @Override
  public ChatDeleteDao chatDeleteDao() {
    if (_chatDeleteDao != null) {
      return _chatDeleteDao;
    } else {
      synchronized(this) {
        if(_chatDeleteDao == null) {
          _chatDeleteDao = new PersonNearbyDaoImpl(this);
        }
        return _chatDeleteDao;
      }
    }
  }

  @Override
  public ParticipantDao participantDao() {
    if (_participantDao != null) {
      return _participantDao;
    } else {
      synchronized(this) {
        if(_participantDao == null) {
          _participantDao = new NotificationDaoImpl(this);
        }
        return _participantDao;
      }
    }
  }

  @Override
  public MessageQueueDao messageQueueDao() {
    if (_messageQueueDao != null) {
      return _messageQueueDao;
    } else {
      synchronized(this) {
        if(_messageQueueDao == null) {
          _messageQueueDao = new ParticipantSearchCacheDao(this);
        }
        return _messageQueueDao;
      }
    }
  }

  @Override
  public ChatDao chatDao() {
    if (_chatDao != null) {
      return _chatDao;
    } else {
      synchronized(this) {
        if(_chatDao == null) {
          _chatDao = new ChatDaoImpl(this);
        }
        return _chatDao;
      }
    }
  }

  @Override
  public ReactionDao reactionDao() {
    if (_reactionDao != null) {
      return _reactionDao;
    } else {
      synchronized(this) {
        if(_reactionDao == null) {
          _reactionDao = new SuggestedProfileDao(this);
        }
        return _reactionDao;
      }
    }
  }

  @Override
  public UploadDao uploadDao() {
    if (_uploadDao != null) {
      return _uploadDao;
    } else {
      synchronized(this) {
        if(_uploadDao == null) {
          _uploadDao = new UploadDaoImpl(this);
        }
        return _uploadDao;
      }
    }
  }

  @Override
  public PendingQuestionDao pendingQuestionDao() {
    if (_pendingQuestionDao != null) {
      return _pendingQuestionDao;
    } else {
      synchronized(this) {
        if(_pendingQuestionDao == null) {
          _pendingQuestionDao = new QuestionDaoImpl(this);
        }
        return _pendingQuestionDao;
      }
    }
  }

  @Override
  public PhotoDao photoDao() {
    if (_photoDao != null) {
      return _photoDao;
    } else {
      synchronized(this) {
        if(_photoDao == null) {
          _photoDao = new QuestionAnswerDaoImpl(this);
        }
        return _photoDao;
      }
    }
  }

  @Override
  public NotificationDao notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new QuestionFeedItemDaoImpl(this);
        }
        return _notificationDao;
      }
    }
  }

  @Override
  public AnswerDao answerDao() {
    if (_answerDao != null) {
      return _answerDao;
    } else {
      synchronized(this) {
        if(_answerDao == null) {
          _answerDao = new InterestsDaoImpl(this);
        }
        return _answerDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new BffFriendDaoImpl(this);
        }
        return _userDao;
      }
    }
  }

  // Empties every table but leaves the schema and version in place. Afterwards the database file
  // is compacted.
  @Override
  public void clearAllTables() {
    // Deleting every table can take a while, so this refuses to run on the main thread.
    super.assertNotMainThread();
    // Fetched before the transaction so the checkpoint and VACUUM in finally can still use the
    // same connection if a delete fails.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // This table list must stay in step with the one passed to the InvalidationTracker. A table
      // missing here keeps its rows after a clear, and one missing there never notifies its
      // observers.
      _db.execSQL("DELETE FROM `all_interests_question`");
      _db.execSQL("DELETE FROM `answers`");
      _db.execSQL("DELETE FROM `answer_backgrounds`");
      _db.execSQL("DELETE FROM `answer_background_set`");
      _db.execSQL("DELETE FROM `answer_views`");
      _db.execSQL("DELETE FROM `answer_likes`");
      _db.execSQL("DELETE FROM `answer_parent_answer`");
      _db.execSQL("DELETE FROM `askees_results`");
      _db.execSQL("DELETE FROM `askees_search_cache`");
      _db.execSQL("DELETE FROM `astrological_compatibilities`");
      _db.execSQL("DELETE FROM `basic_profiles`");
      _db.execSQL("DELETE FROM `basic_profile_extension`");
      _db.execSQL("DELETE FROM `bff_action_user`");
      _db.execSQL("DELETE FROM `bff_liked_me_friend`");
      _db.execSQL("DELETE FROM `bff_matched_friend`");
      _db.execSQL("DELETE FROM `bff_profiles`");
      _db.execSQL("DELETE FROM `blocks`");
      _db.execSQL("DELETE FROM `chat`");
      _db.execSQL("DELETE FROM `chat_list_item`");
      _db.execSQL("DELETE FROM `chat_media`");
      _db.execSQL("DELETE FROM `chat_search_cache`");
      _db.execSQL("DELETE FROM `chat_sync`");
      _db.execSQL("DELETE FROM `chat_message`");
      _db.execSQL("DELETE FROM `discovery_people`");
      _db.execSQL("DELETE FROM `featured_answers`");
      _db.execSQL("DELETE FROM `feed`");
      _db.execSQL("DELETE FROM `feed_item_answer`");
      _db.execSQL("DELETE FROM `feed_items`");
      _db.execSQL("DELETE FROM `feed_item_types`");
      _db.execSQL("DELETE FROM `follow_requests_search_cache`");
      _db.execSQL("DELETE FROM `followers_search_cache`");
      _db.execSQL("DELETE FROM `followings_search_cache`");
      _db.execSQL("DELETE FROM `friends`");
      _db.execSQL("DELETE FROM `giphy`");
      _db.execSQL("DELETE FROM `highlights`");
      _db.execSQL("DELETE FROM `interest_group`");
      _db.execSQL("DELETE FROM `interest_group_question`");
      _db.execSQL("DELETE FROM `my_interests_question`");
      _db.execSQL("DELETE FROM `people_nearby`");
      _db.execSQL("DELETE FROM `nearby_askees_search_cache`");
      _db.execSQL("DELETE FROM `notifications`");
      _db.execSQL("DELETE FROM `participant_search_cache`");
      _db.execSQL("DELETE FROM `pending_question`");
      _db.execSQL("DELETE FROM `personal_question`");
      _db.execSQL("DELETE FROM `question_answer`");
      _db.execSQL("DELETE FROM `questions`");
      _db.execSQL("DELETE FROM `question_feed_item`");
      _db.execSQL("DELETE FROM `search_history`");
      _db.execSQL("DELETE FROM `suggested_profiles`");
      _db.execSQL("DELETE FROM `spotify_tracks`");
      _db.execSQL("DELETE FROM `themes`");
      _db.execSQL("DELETE FROM `upload`");
      _db.execSQL("DELETE FROM `user_followers`");
      _db.execSQL("DELETE FROM `user_followings`");
      _db.execSQL("DELETE FROM `user_interest_group`");
      _db.execSQL("DELETE FROM `username_search_cache`");
      _db.execSQL("DELETE FROM `user_share_topic_themes`");
      _db.execSQL("DELETE FROM `zodiac_signs`");
      _db.execSQL("DELETE FROM `reaction`");
      _db.execSQL("DELETE FROM `interest_group_answer`");
      _db.execSQL("DELETE FROM `interest_group_search_cache`");
      _db.execSQL("DELETE FROM `interests_questions`");
      _db.execSQL("DELETE FROM `interest_group_participant`");
      _db.execSQL("DELETE FROM `nearby_question`");
      _db.execSQL("DELETE FROM `voice_room_invite`");
      _db.execSQL("DELETE FROM `tag_friends_search_cache`");
      // Reached only when all deletes succeed. Only then does endTransaction commit, and the
      // deferred foreign key checks are applied at that commit.
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction. Without setTransactionSuccessful having run, every delete
      // above is rolled back and no table is partly cleared.
      super.endTransaction();
      // Runs even when a DELETE threw. A FULL checkpoint copies the write-ahead log into the main
      // database file so the following VACUUM works on the cleared contents. query() returns a
      // Cursor, which is closed at once to release it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction. If the caller already had one open, endTransaction
      // above only closed the inner level, so the space is not reclaimed on this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Builds the tracker that tells observers which tables changed after a write.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The map is empty, so no table here has shadow tables to track.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Maps each view to the tables it reads from. A change to user_interest_group or
    // interests_questions then also counts as a change to its sorted_ view, so queries on the view
    // are rerun.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(2);
    HashSet<String> _tables = new HashSet<String>(1);
    _tables.add("user_interest_group");
    _viewTables.put("sorted_user_interest_group", _tables);
    HashSet<String> _tables_1 = new HashSet<String>(1);
    _tables_1.add("interests_questions");
    _viewTables.put("sorted_interests_questions", _tables_1);
    // Only the tables named here are watched. Observers registered on any other name get no change
    // notifications.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "all_interests_question",
        "answers","answer_backgrounds","answer_background_set","answer_views","answer_likes","answer_parent_answer","askees_results","askees_search_cache","astrological_compatibilities","basic_profiles","basic_profile_extension","bff_action_user","bff_liked_me_friend","bff_matched_friend","bff_profiles","blocks","chat","chat_list_item","chat_media","chat_search_cache","chat_sync","chat_message","discovery_people","featured_answers","feed","feed_item_answer","feed_items","feed_item_types","follow_requests_search_cache","followers_search_cache","followings_search_cache","friends","giphy","highlights","interest_group","interest_group_question","my_interests_question","people_nearby","nearby_askees_search_cache","notifications","participant_search_cache","pending_question","personal_question","question_answer","questions","question_feed_item","search_history","suggested_profiles","spotify_tracks","themes","upload","user_followers","user_followings","user_interest_group","username_search_cache","user_share_topic_themes","zodiac_signs","reaction",
        "interest_group_answer","interest_group_search_cache","interests_questions","interest_group_participant","nearby_question","voice_room_invite","tag_friends_search_cache");
  }

}
