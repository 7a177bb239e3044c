/*
 * Implements the Room database superclass for this app. It builds the SQLite open helper whose
 * delegate creates, drops and validates all 66 tables and the two ordering views, and it returns
 * cached DAO objects. Room calls createInvalidationTracker and createOpenHelper when it sets the
 * database up. On every open, onOpen then switches foreign keys on and starts change tracking
 * before any DAO query runs. The caching accessors share one monitor and keep each object in a
 * volatile field, and two further accessors return another accessor's object through a cast.
 * clearAllTables empties every table in one transaction and then compacts the file.
 */
package cool.f3.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import cool.app.db.dao.BackgroundDaoImpl;
import cool.app.db.dao.AnswerDao;
import cool.app.db.dao.AnswerDaoImpl;
import cool.app.db.dao.AnswerLiveDao;
import cool.app.db.dao.BffFriendDaoImpl;
import cool.app.db.dao.BlockDao;
import cool.app.db.dao.ChatDao;
import cool.app.db.dao.ChatDao_Impl;
import cool.app.db.dao.ChatDeleteDao;
import cool.app.db.dao.ChatMessageDao;
import cool.app.db.dao.CountDao;
import cool.app.db.dao.ZodiacSignDao;
import cool.app.db.dao.ZodiacSignDao_Impl;
import cool.app.db.dao.QuestionFeedDao;
import cool.app.db.dao.QuestionFeedDao_Impl;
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
import cool.app.db.dao.DiscoveryPeopleDao;
import cool.app.db.dao.NearbyAskeesDao;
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
import cool.app.db.dao.FollowRecommendationDao;
import cool.app.db.dao.FollowRecommendationDaoImpl;
import cool.app.db.dao.TagDao;
import cool.app.db.dao.UploadDao;
import cool.app.db.dao.UploadDaoImpl;
import cool.app.db.dao.UserDao;
import cool.app.db.dao.UserDao2;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database that hands out one lazily created DAO per accessor. Every DAO receives this
 * instance and runs its queries through it.
 *
 * Room implementation of F3Database at schema version 71. It creates, drops and checks the schema,
 * and tells Room which type converters each DAO needs. The schema is written out three times: the
 * CREATE statements, the DROP list and the TableInfo/ViewInfo expectations. The identity hash
 * appears twice more. A change to any table has to reach every copy, or opening the database fails
 * at the identity check or the schema check.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class F3Database_Impl extends F3Database {
  // Cache slots for the DAO objects, one per accessor that builds its own; null means the object
  // has not been built yet. Each slot is written only inside a synchronized(this) block, but it is
  // first read without the lock. volatile is what makes a thread that skips the lock see a fully
  // constructed object rather than a half-published reference. The declared type is the interface
  // the accessor returns, while the stored object is whatever class that accessor constructs, so a
  // field name follows the interface, not the class.
  private volatile TagDao _tagDao;
  private volatile MessageDao _messageDao;
  private volatile ChatDeleteDao _chatDeleteDao;
  private volatile ParticipantDao _participantDao;
  private volatile MessageQueueDao _messageQueueDao;
  private volatile ChatDao _chatDao;
  private volatile ReactionDao _reactionDao;

  // These slots follow the same rule: set once under the lock, then returned unchanged for the
  // life of this database object. Nothing in this class ever sets a slot back to null, so
  // clearAllTables empties rows but keeps every DAO object that was already built.
  private volatile FollowRecommendationDao _followRecommendationDao;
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

  // There is no slot for the discovery-people or nearby-askees interfaces. Their accessors return
  // the objects cached in _chatDao and _chatDeleteDao, so each of those two objects serves two
  // interfaces and is built only once.
  private volatile ZodiacSignDao _zodiacSignDao;
  private volatile QuestionFeedDao _questionFeedDao;
  private volatile ChatMessageDao _chatMessageDao;
  private volatile FeedItemDao _feedItemDao;
  private volatile QuestionDao _questionDao;
  private volatile SearchDao _searchDao;
  private volatile UserDao2 _userDao2;
  private volatile FriendDao _friendDao;

  // This is double-checked lazy creation, the pattern every caching accessor below repeats.
  // Example: threads A and B both read null on the fast path, and A takes the lock first and
  // stores a new HighlightDaoImpl. B then enters, finds the slot set and returns A's object, so
  // both threads hold the same instance. The object is a HighlightDaoImpl typed as FriendDao, and
  // its converter list is the FriendDao entry in getRequiredTypeConverters.
  @Override
  public FriendDao friendDao() {
    // This unlocked fast path is correct only because the field is volatile and receives a
    // finished object in a single write; after the first build no caller ever enters the monitor.
    if (_friendDao != null) {
      return _friendDao;
    } else {
      // All caching accessors lock the same monitor, this database object. First builds of
      // different DAOs therefore run one at a time, and a slow constructor briefly delays the
      // first call of every other accessor.
      synchronized(this) {
        // Second check: another thread may have filled the slot between the unlocked read and
        // acquiring the lock, and building again would replace an object some callers already
        // hold.
        if(_friendDao == null) {
          // The constructor gets this database as its only argument, and it runs at most once per
          // database object.
          _friendDao = new HighlightDaoImpl(this);
        }
        // The value is returned while the lock is still held, so it is the value this block or an
        // earlier lock holder stored, never null.
        return _friendDao;
      }
    }
  }

  // Builds an AnswerDaoImpl behind the AnswerLiveDao interface, with the same check-lock-check
  // steps as friendDao. Its converter entry is the only one in getRequiredTypeConverters that
  // calls getDependencies instead of getRequiredConverters. A change of class here therefore has
  // to be mirrored there with the right method name.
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

  // Returns a BackgroundDaoImpl typed as GroupDao. The first call constructs it under the lock,
  // and every later call, from any thread, gets that same object. getRequiredTypeConverters files
  // BackgroundDaoImpl's converters under GroupDao, so a different class here needs a matching
  // change to that entry.
  @Override
  public GroupDao groupDao() {
    if (_groupDao != null) {
      return _groupDao;
    } else {
      synchronized(this) {
        if(_groupDao == null) {
          _groupDao = new BackgroundDaoImpl(this);
        }
        return _groupDao;
      }
    }
  }

  // Returns a ProfileSearchDao typed as ProfileDao. ProfileDaoImpl, despite its name, is the class
  // chatDao builds, not this one. The ProfileDao converter entry also reads from ProfileSearchDao,
  // keeping the pair consistent.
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

  // Lazily builds the ZodiacSignDao_Impl, one instance per database object. Its converters are
  // registered under ZodiacSignDao, and both sides name the same class.
  @Override
  public ZodiacSignDao zodiacSignDao() {
    if (_zodiacSignDao != null) {
      return _zodiacSignDao;
    } else {
      synchronized(this) {
        if(_zodiacSignDao == null) {
          _zodiacSignDao = new ZodiacSignDao_Impl(this);
        }
        return _zodiacSignDao;
      }
    }
  }

  // Lazily builds the QuestionFeedDao_Impl and caches it in _questionFeedDao. Later calls return
  // that object without taking the lock.
  @Override
  public QuestionFeedDao questionFeedDao() {
    if (_questionFeedDao != null) {
      return _questionFeedDao;
    } else {
      synchronized(this) {
        if(_questionFeedDao == null) {
          _questionFeedDao = new QuestionFeedDao_Impl(this);
        }
        return _questionFeedDao;
      }
    }
  }

  // Returns a BlockDao object typed as CountDao; the class name and the interface differ, and
  // callers see only CountDao. The converter map reads BlockDao.getRequiredConverters under the
  // CountDao key.
  @Override
  public CountDao countDao() {
    if (_countDao != null) {
      return _countDao;
    } else {
      synchronized(this) {
        if(_countDao == null) {
          _countDao = new BlockDao(this);
        }
        return _countDao;
      }
    }
  }

  // Returns a ChatDao_Impl typed as ChatMessageDao. The ChatDao interface itself is served by a
  // different class, the ProfileDaoImpl from chatDao, so the two chat-named accessors never share
  // an object.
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

  // Lazily builds the FeedItemDaoImpl and caches it in _feedItemDao. Its converters are registered
  // under FeedItemDao.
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

  // Returns a FeedItemAnswerDaoImpl typed as QuestionDao. QuestionDaoImpl is the class
  // pendingQuestionDao builds, so the two question accessors hold unrelated objects.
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

  // Returns a SearchCacheDaoImpl typed as SearchDao, built once under the lock. The SearchDao
  // converter entry names the same class.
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

  // Returns a FollowingSearchCacheDaoImpl typed as UserDao2. It is a separate object from the
  // BffFriendDaoImpl that userDao returns.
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

  // Returns a FriendDaoImpl typed as TagDao. FriendDao itself is served by the HighlightDaoImpl
  // from friendDao, so the class named after friends is reached only through this accessor.
  @Override
  public TagDao tagDao() {
    if (_tagDao != null) {
      return _tagDao;
    } else {
      synchronized(this) {
        if(_tagDao == null) {
          _tagDao = new FriendDaoImpl(this);
        }
        return _tagDao;
      }
    }
  }

  // Returns an InterestGroupDaoImpl typed as MessageDao, cached in _messageDao. Its converters are
  // registered under MessageDao.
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

  // Returns a PersonNearbyDaoImpl typed as ChatDeleteDao. nearbyAskeesDao returns this same object
  // cast to NearbyAskeesDao, so the class built here must implement both interfaces.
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

  /** The chat DAO: it holds the discovery people too. */
  @Override
  public DiscoveryPeopleDao discoveryPeopleDao() {
    // This delegates to chatDao, so a first call here also builds and caches the ProfileDaoImpl.
    // The cast is checked at run time: it succeeds only while the class chatDao builds also
    // implements DiscoveryPeopleDao, and otherwise every call throws ClassCastException. Both
    // accessors return one shared object, and nothing extra is cached.
    return (DiscoveryPeopleDao) chatDao();
  }

  /** The same DAO: it holds the nearby askees search cache too. */
  @Override
  public NearbyAskeesDao nearbyAskeesDao() {
    // This delegates to chatDeleteDao and casts its PersonNearbyDaoImpl. If that class stopped
    // implementing NearbyAskeesDao, this call would throw ClassCastException while chatDeleteDao
    // kept working. No converter entry exists for NearbyAskeesDao, because the object is already
    // covered by the ChatDeleteDao entry.
    return (NearbyAskeesDao) chatDeleteDao();
  }

  // Returns a NotificationDaoImpl typed as ParticipantDao. The NotificationDao interface is served
  // by QuestionFeedItemDaoImpl through notificationDao, so the two objects differ.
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

  // The accessor is named networkRequestDao, but it returns the MessageQueueDao interface, stored
  // in _messageQueueDao and backed by a ParticipantSearchCacheDao. The converter map uses the
  // interface, MessageQueueDao, as its key.
  @Override
  public MessageQueueDao networkRequestDao() {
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

  // Returns a ProfileDaoImpl typed as ChatDao, built once under the lock. discoveryPeopleDao
  // returns this same object through a cast, so changing the class here also changes what that
  // accessor returns.
  @Override
  public ChatDao chatDao() {
    if (_chatDao != null) {
      return _chatDao;
    } else {
      synchronized(this) {
        if(_chatDao == null) {
          _chatDao = new ProfileDaoImpl(this);
        }
        return _chatDao;
      }
    }
  }

  // Returns a SuggestedProfileDao object typed as ReactionDao, cached in _reactionDao. Its
  // converters are read from SuggestedProfileDao.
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

  // Lazily builds the FollowRecommendationDaoImpl; the interface and the class share a name, and
  // so do the two sides of its converter entry.
  @Override
  public FollowRecommendationDao followRecommendationDao() {
    if (_followRecommendationDao != null) {
      return _followRecommendationDao;
    } else {
      synchronized(this) {
        if(_followRecommendationDao == null) {
          _followRecommendationDao = new FollowRecommendationDaoImpl(this);
        }
        return _followRecommendationDao;
      }
    }
  }

  // Lazily builds the UploadDaoImpl. The upload table it works with is the parent of answers and
  // pending_question through cascading foreign keys.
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

  // Returns a QuestionDaoImpl typed as PendingQuestionDao. QuestionDao itself is served by
  // FeedItemAnswerDaoImpl, so callers looking for question queries must pick the accessor, not the
  // class name.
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

  // Returns a QuestionAnswerDaoImpl typed as PhotoDao, built once under the lock and then returned
  // on the fast path.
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

  // Returns a QuestionFeedItemDaoImpl typed as NotificationDao. NotificationDaoImpl is the class
  // participantDao builds.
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

  // Returns an InterestsDaoImpl typed as AnswerDao. The AnswerDaoImpl class belongs to
  // answerLiveDao, so answerDao and answerLiveDao hold two different objects.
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

  // Returns a BffFriendDaoImpl typed as UserDao, cached in _userDao. Its converter entry is the
  // UserDao key.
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

  // Deletes every row of all 66 tables in one transaction, then checkpoints and compacts the file.
  // The DELETE list runs in the same order as createAllTables. The two views hold no rows and stay
  // in place. room_master_table is not touched, so the identity hash survives and the next open
  // still passes the identity check.
  @Override
  public void clearAllTables() {
    // Room throws IllegalStateException here on the main thread unless main-thread queries were
    // allowed in the configuration. Deleting every table and running VACUUM can block for a long
    // time.
    super.assertNotMainThread();
    // The handle is fetched before the try, so the finally block can run the checkpoint and VACUUM
    // on the same connection that did the deletes.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Room's transactions nest. If the caller is already inside one, this joins it, and the
      // inTransaction test at the end then still reports an open transaction.
      super.beginTransaction();
      // Defers foreign-key checks to commit time for this transaction only; SQLite switches the
      // setting off again when the transaction ends. Without it, deleting basic_profiles would
      // fail at once, because chat.participant_id references it with NO ACTION and chat is emptied
      // only later in this list. With the defer, those dangling chat rows exist only
      // mid-transaction and are gone before commit.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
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
      // basic_profiles is the parent of chat. Its rows go before the chat rows, and only the
      // deferred check above lets this statement pass.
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
      // Deleting questions cascades into personal_question and nearby_question, with foreign keys
      // on as onOpen sets them. personal_question was already emptied above. nearby_question loses
      // its rows here by cascade, so its own DELETE further down finds none.
      _db.execSQL("DELETE FROM `questions`");
      _db.execSQL("DELETE FROM `question_feed_item`");
      _db.execSQL("DELETE FROM `search_history`");
      _db.execSQL("DELETE FROM `suggested_profiles`");
      _db.execSQL("DELETE FROM `spotify_tracks`");
      _db.execSQL("DELETE FROM `themes`");
      // upload is emptied after answers and pending_question, the two tables whose upload_id
      // cascades from it, so at this point the cascade has no child rows left to reach.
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
      // This is reached only if every DELETE succeeded. If one throws, endTransaction in the
      // finally block rolls all of them back, so this method never leaves the tables half cleared.
      super.setTransactionSuccessful();
    } finally {
      // The transaction is ended first because the checkpoint and VACUUM below need the deletes
      // settled, and SQLite refuses VACUUM inside an open transaction.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint, so pages changed by the deletes are written back
      // into the main file before compaction. The cursor is closed at once because only the side
      // effect matters. This also runs when a DELETE failed and its exception is on the way out.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // Skips VACUUM when a caller's outer transaction is still open, which is the nested case
      // from beginTransaction. Inside a transaction SQLite would reject the statement with an
      // error.
      if (!_db.inTransaction()) {
        // Rebuilds the database file without the pages freed by the deletes, so the file shrinks
        // instead of keeping them as free space.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Tells Room's InvalidationTracker which names it may observe: every table in the call plus the
  // two views, each mapped to the table it reads. When a DAO writes, the tracker marks the written
  // tables changed and notifies their observers. Because a view name is expanded to its base
  // table, an observer of sorted_user_interest_group fires after a write to user_interest_group.
  // Room's tracker rejects observers for names it was not given.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Left empty because createAllTables declares no FTS tables, so no table name has to be
    // redirected to a content table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Maps a view name to the set of tables it reads. Each view here selects from exactly one
    // table, so each set has one member.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(2);
    HashSet<String> _tables = new HashSet<String>(1);
    _tables.add("user_interest_group");
    // The key must be the view name exactly as written in the CREATE VIEW statement, and the
    // member must be its base table. Otherwise observers of the view are never told about writes
    // to user_interest_group.
    _viewTables.put("sorted_user_interest_group", _tables);
    HashSet<String> _tables_1 = new HashSet<String>(1);
    _tables_1.add("interests_questions");
    _viewTables.put("sorted_interests_questions", _tables_1);
    // The first table name is passed on its own and the rest follow as varargs. Together they name
    // the same 66 tables as createAllTables, and a new table has to be added here as well as to
    // the CREATE, DROP, DELETE and validation copies.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "all_interests_question",
        "answers","answer_backgrounds","answer_background_set","answer_views","answer_likes","answer_parent_answer","askees_results","askees_search_cache","astrological_compatibilities","basic_profiles","basic_profile_extension","bff_action_user","bff_liked_me_friend","bff_matched_friend","bff_profiles","blocks","chat","chat_list_item","chat_media","chat_search_cache","chat_sync","chat_message","discovery_people","featured_answers","feed","feed_item_answer","feed_items","feed_item_types","follow_requests_search_cache","followers_search_cache","followings_search_cache","friends","giphy","highlights","interest_group","interest_group_question","my_interests_question","people_nearby","nearby_askees_search_cache","notifications","participant_search_cache","pending_question","personal_question","question_answer","questions","question_feed_item","search_history","suggested_profiles","spotify_tracks","themes","upload","user_followers","user_followings","user_interest_group","username_search_cache","user_share_topic_themes","zodiac_signs","reaction",
        "interest_group_answer","interest_group_search_cache","interests_questions","interest_group_participant","nearby_question","voice_room_invite","tag_friends_search_cache");
  }

  // Builds the SupportSQLiteOpenHelper that Room uses for every connection. The RoomOpenHelper
  // callback compares the file's version with the delegate's. A new file gets createAllTables and
  // onCreate. An older file runs the configured migrations and then onValidateSchema, or, with
  // destructive fallback, dropAllTables and createAllTables. On each open the hash stored in
  // room_master_table is compared with the hashes passed below.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's argument is the version written to a new file and compared with on later
    // opens. Raising it without a matching migration path makes opening an existing file fail or,
    // with destructive fallback, wipes it.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(71) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Holds only question ids. The primary key keeps each id in the table at most once, and no
        // foreign key ties it to questions.
        db.execSQL("CREATE TABLE IF NOT EXISTS `all_interests_question` (`question_id` TEXT NOT NULL, PRIMARY KEY(`question_id`))");
        // Two text defaults appear here, and again in validation as the SQL literals with their
        // quotes. media_position defaults to 0 but still accepts NULL. upload_id is optional: a
        // NULL value is never checked, while a non-NULL one must name an existing upload._id, and
        // the answer row is deleted when that upload row is.
        db.execSQL("CREATE TABLE IF NOT EXISTS `answers` (`id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `question` BLOB, `question_position` INTEGER NOT NULL, `media_background_color` TEXT NOT NULL DEFAULT '#000000', `question_text_color` TEXT NOT NULL DEFAULT '#FFFFFF', `media_position` INTEGER DEFAULT 0, `format` INTEGER NOT NULL, `photo` BLOB, `video` BLOB, `views_count` INTEGER, `likes_count` INTEGER, `is_liked` INTEGER NOT NULL, `is_highlighted` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `expire_time` INTEGER NOT NULL, `transcripts` TEXT, `question_id` TEXT, `upload_id` INTEGER, `status` INTEGER NOT NULL, `hide_question_topic` INTEGER, `topic` BLOB, `reactions_count` INTEGER NOT NULL, `type` INTEGER NOT NULL, `state` INTEGER NOT NULL, `mentions` BLOB, `interest_groups` BLOB, PRIMARY KEY(`id`), FOREIGN KEY(`upload_id`) REFERENCES `upload`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Each of the three answers indexes needs a TableInfo.Index entry in validation with the
        // same name. The upload_id index also lets SQLite find the child answers quickly when a
        // cascading upload delete runs.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_answers_user_id` ON `answers` (`user_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_answers_upload_id` ON `answers` (`upload_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_answers_status` ON `answers` (`status`)");
        // set_id is a plain NOT NULL text column with no foreign key to answer_background_set, so
        // the schema lets a background name a set that is missing.
        db.execSQL("CREATE TABLE IF NOT EXISTS `answer_backgrounds` (`id` TEXT NOT NULL, `show_order` INTEGER NOT NULL, `set_id` TEXT NOT NULL, `linear_gradient` BLOB, `background_image` BLOB, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_answer_backgrounds_show_order` ON `answer_backgrounds` (`show_order`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `answer_background_set` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Rows get an AUTOINCREMENT _id, while uniqueness of a view record comes from the index
        // below on answer_id and user_id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `answer_views` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `answer_id` TEXT NOT NULL, `user_id` TEXT, `country` TEXT, `city` TEXT, `create_time` INTEGER NOT NULL, `display_order` INTEGER NOT NULL)");
        // user_id is nullable, and SQLite treats NULLs as distinct in a unique index. So two rows
        // (a1, NULL) are both accepted, while a second (a1, u1) is rejected.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_answer_views_answer_id_user_id` ON `answer_views` (`answer_id`, `user_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `answer_likes` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `answer_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `create_time` INTEGER NOT NULL)");
        // Both indexed columns are NOT NULL here, so unlike answer_views, a given user can appear
        // with a given answer at most once in this table.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_answer_likes_answer_id_user_id` ON `answer_likes` (`answer_id`, `user_id`)");
        // The composite key alone would allow (a1, p1) and (a1, p2) together.
        db.execSQL("CREATE TABLE IF NOT EXISTS `answer_parent_answer` (`answer_id` TEXT NOT NULL, `parent_answer_id` TEXT NOT NULL, PRIMARY KEY(`answer_id`, `parent_answer_id`))");
        // This unique index on answer_id alone rejects the second of those rows, so each answer
        // has at most one row here, whatever its parent.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_answer_parent_answer_answer_id` ON `answer_parent_answer` (`answer_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `askees_results` (`query` TEXT NOT NULL, `total_count` INTEGER NOT NULL, PRIMARY KEY(`query`))");
        // The key is declared as (user_id, query) although query is the first column. Validation
        // follows the key order and gives user_id position 1 and query position 2.
        db.execSQL("CREATE TABLE IF NOT EXISTS `askees_search_cache` (`query` TEXT NOT NULL, `user_id` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `query`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_askees_search_cache_position` ON `askees_search_cache` (`position`)");
        // Both sign columns are NOT NULL BLOBs, so every compatibility row must carry two
        // serialized values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `astrological_compatibilities` (`id` TEXT NOT NULL, `zodiac_sign_1` BLOB NOT NULL, `zodiac_sign_2` BLOB NOT NULL, `score` INTEGER NOT NULL, `description` TEXT, PRIMARY KEY(`id`))");
        // birthday carries an explicit DEFAULT NULL, which validation mirrors with the default
        // text NULL. This table is also the parent that chat.participant_id references.
        db.execSQL("CREATE TABLE IF NOT EXISTS `basic_profiles` (`id` TEXT NOT NULL, `name` TEXT, `first_name` TEXT, `last_name` TEXT, `birthday` TEXT DEFAULT NULL, `username` TEXT NOT NULL, `gender` INTEGER NOT NULL, `avatar_url` TEXT, `allow_anonymous_questions` INTEGER NOT NULL, `allow_media_questions` INTEGER NOT NULL, `allow_only_direct_questions` INTEGER NOT NULL, `followship` INTEGER NOT NULL, `is_private` INTEGER NOT NULL, `is_verified` INTEGER NOT NULL, `is_featured` INTEGER NOT NULL, `is_bff_matched` INTEGER NOT NULL, `state` TEXT, `theme` BLOB, PRIMARY KEY(`id`))");
        // No foreign key links this table to basic_profiles, so the schema lets an extension row
        // exist without a profile row. photos is its only NOT NULL BLOB.
        db.execSQL("CREATE TABLE IF NOT EXISTS `basic_profile_extension` (`id` TEXT NOT NULL, `birthday` TEXT, `bio` TEXT, `url` TEXT, `location` TEXT, `location_flag` TEXT, `answer_highlights_count` INTEGER NOT NULL, `following_count` INTEGER NOT NULL, `followers_count` INTEGER NOT NULL, `follows_you` INTEGER NOT NULL, `photos` BLOB NOT NULL, `connection_vkontakte_user_id` INTEGER, `spotify_track_id` TEXT, `astrological_compatibility_id` TEXT, `zodiac_sign` BLOB, `usernames` TEXT, `total_count` INTEGER, `instagram_username` TEXT, `snapchat_username` TEXT, `tiktok_username` TEXT, `twitter_username` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `bff_action_user` (`user_id` TEXT NOT NULL, `state` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_bff_action_user_state` ON `bff_action_user` (`state`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `bff_liked_me_friend` (`id` TEXT NOT NULL, `seen` INTEGER NOT NULL, `blur_hash` TEXT, `is_super_request` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_bff_liked_me_friend_position` ON `bff_liked_me_friend` (`position`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `bff_matched_friend` (`id` TEXT NOT NULL, `seen` INTEGER NOT NULL, `is_super_request` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_bff_matched_friend_position` ON `bff_matched_friend` (`position`)");
        // The unique index spans both columns. One user may sit at several show_order values, but
        // not twice at the same one, and each row still gets its own AUTOINCREMENT _id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bff_profiles` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT NOT NULL, `is_super_request` INTEGER NOT NULL, `show_order` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_bff_profiles_user_id_show_order` ON `bff_profiles` (`user_id`, `show_order`)");
        // user_id and blocked_question_id are both nullable, so one blocks table holds rows that
        // name either, both or neither; type is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `blocks` (`id` TEXT NOT NULL, `type` INTEGER NOT NULL, `user_id` TEXT, `blocked_question_id` TEXT, `create_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // With foreign keys on, participant_id must match a basic_profiles.id when the row is
        // written, and NO ACTION is checked at the end of each statement. The profile row
        // therefore has to be inserted before its chat. Deleting that profile while the chat
        // exists fails unless checks are deferred, as clearAllTables does.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat` (`id` TEXT NOT NULL, `is_can_write` INTEGER NOT NULL, `first_message_id` TEXT, `first_message_time` INTEGER, `last_message_id` TEXT, `last_message_type` INTEGER, `last_message_text` TEXT, `last_message_time` INTEGER, `last_message_user_id` TEXT, `last_received_message_time` INTEGER, `last_message_answer_user_id` TEXT, `last_message_answer_username` TEXT, `last_read_time` INTEGER, `last_participant_read_time` INTEGER, `participant_id` TEXT NOT NULL, `started` INTEGER NOT NULL, `state` INTEGER NOT NULL, `type` INTEGER NOT NULL, `unread_messages_count` INTEGER NOT NULL, `is_was_deleted` INTEGER NOT NULL, `is_was_history_deleted` INTEGER NOT NULL, `notifications_enabled` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`participant_id`) REFERENCES `basic_profiles`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Unique on participant_id, so at most one chat row exists per participant, and a second
        // chat row with the same participant violates this index.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_chat_participant_id` ON `chat` (`participant_id`)");
        // The three time indexes that follow are plain, non-unique indexes on nullable columns;
        // rows with NULL times are still stored.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_last_message_time` ON `chat` (`last_message_time`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_last_received_message_time` ON `chat` (`last_received_message_time`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_last_read_time` ON `chat` (`last_read_time`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_list_item` (`chat_id` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`chat_id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_list_item_position` ON `chat_list_item` (`position`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_media` (`id` TEXT NOT NULL, `type` INTEGER NOT NULL, `state` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `local_uri` TEXT, `photo_data` BLOB, `audio_data` BLOB, `metadata` TEXT, PRIMARY KEY(`id`))");
        // The key is (query, chat_id), so the same chat can appear in the results of many queries
        // but only once per query.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_search_cache` (`query` TEXT NOT NULL, `chat_id` TEXT NOT NULL, `position` INTEGER NOT NULL, `state` INTEGER NOT NULL, PRIMARY KEY(`query`, `chat_id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_search_cache_position` ON `chat_search_cache` (`position`)");
        // id is AUTOINCREMENT, but the unique index on chat_id below limits the table to one sync
        // row per chat.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_sync` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chat_id` TEXT NOT NULL, `has_errors` INTEGER NOT NULL, `first_synced_chat_message_id` TEXT, `last_synced_chat_message_id` TEXT)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_chat_sync_chat_id` ON `chat_sync` (`chat_id`)");
        // chat_message has no foreign keys, so a row naming a chat_id or chat_media_id absent from
        // chat or chat_media is accepted. Only id, chat_id, participant_id, type, is_from,
        // create_time and sync_state are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_message` (`id` TEXT NOT NULL, `packet_id` INTEGER, `chat_id` TEXT NOT NULL, `participant_id` TEXT NOT NULL, `type` INTEGER NOT NULL, `is_from` INTEGER NOT NULL, `text` TEXT, `chat_media_id` TEXT, `giphy_id` TEXT, `answer_user_id` TEXT, `answer_id` TEXT, `create_time` INTEGER NOT NULL, `sync_state` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_message_chat_id` ON `chat_message` (`chat_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_message_participant_id` ON `chat_message` (`participant_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_message_packet_id` ON `chat_message` (`packet_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_message_chat_media_id` ON `chat_message` (`chat_media_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_message_create_time` ON `chat_message` (`create_time`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_message_sync_state` ON `chat_message` (`sync_state`)");
        // One row per user, ordered through the discovery_order index. This is the table behind
        // the interface that discoveryPeopleDao reaches through chatDao.
        db.execSQL("CREATE TABLE IF NOT EXISTS `discovery_people` (`user_id` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `discovery_order` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_discovery_people_discovery_order` ON `discovery_people` (`discovery_order`)");
        // featuredTime is the only camelCase column name, and the validation copy spells it the
        // same way. The key (id, show_order) lets one answer appear at several positions, and the
        // separate id index serves lookups by answer alone.
        db.execSQL("CREATE TABLE IF NOT EXISTS `featured_answers` (`id` TEXT NOT NULL, `featuredTime` INTEGER NOT NULL, `is_seen` INTEGER NOT NULL, `show_order` INTEGER NOT NULL, PRIMARY KEY(`id`, `show_order`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_featured_answers_id` ON `featured_answers` (`id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `feed` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The surrogate AUTOINCREMENT id is the key, while the unique index below keeps each
        // answer once per feed.
        db.execSQL("CREATE TABLE IF NOT EXISTS `feed_item_answer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `feed_id` TEXT NOT NULL, `answer_id` TEXT NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_feed_item_answer_feed_id_answer_id` ON `feed_item_answer` (`feed_id`, `answer_id`)");
        // feed_order and expire_time are NOT NULL, while the last-item, last-seen, update and
        // items-expire fields may all be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `feed_items` (`id` TEXT NOT NULL, `last_item_id` TEXT, `last_item_time` INTEGER, `last_seen_item_id` TEXT, `last_seen_item_time` INTEGER, `expire_time` INTEGER NOT NULL, `feed_order` INTEGER NOT NULL, `update_time` INTEGER, `items_expire_time` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_feed_items_items_expire_time` ON `feed_items` (`items_expire_time`)");
        // The key (id, type) lets one item id carry several types, each at most once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `feed_item_types` (`id` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`id`, `type`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `follow_requests_search_cache` (`query` TEXT NOT NULL, `follower_id` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`query`, `follower_id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_follow_requests_search_cache_position` ON `follow_requests_search_cache` (`position`)");
        // This is a three-part key: a follower is stored once per user and query, and the same
        // follower may recur under other queries or users.
        db.execSQL("CREATE TABLE IF NOT EXISTS `followers_search_cache` (`user_id` TEXT NOT NULL, `query` TEXT NOT NULL, `follower_id` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `query`, `follower_id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_followers_search_cache_position` ON `followers_search_cache` (`position`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `followings_search_cache` (`user_id` TEXT NOT NULL, `query` TEXT NOT NULL, `following_id` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `query`, `following_id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_followings_search_cache_position` ON `followings_search_cache` (`position`)");
        // friends is keyed by id alone, so a friend has a single type and order. The two indexes
        // serve filtering by type and sorting by friend_order.
        db.execSQL("CREATE TABLE IF NOT EXISTS `friends` (`id` TEXT NOT NULL, `type` INTEGER NOT NULL, `friend_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_friends_type` ON `friends` (`type`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_friends_friend_order` ON `friends` (`friend_order`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `giphy` (`id` TEXT NOT NULL, `blob` BLOB NOT NULL, PRIMARY KEY(`id`))");
        // The key (user_id, answer_id) allows an answer to be highlighted by several users, each
        // with its own highlight_position.
        db.execSQL("CREATE TABLE IF NOT EXISTS `highlights` (`user_id` TEXT NOT NULL, `answer_id` TEXT NOT NULL, `highlight_position` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `answer_id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_highlights_highlight_position` ON `highlights` (`highlight_position`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `interest_group` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `is_member` INTEGER NOT NULL, `member_count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Join table between interest groups and questions. The key covers lookups by group, and
        // the extra index covers lookups by question_id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `interest_group_question` (`group_id` TEXT NOT NULL, `question_id` TEXT NOT NULL, PRIMARY KEY(`group_id`, `question_id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_interest_group_question_question_id` ON `interest_group_question` (`question_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `my_interests_question` (`question_id` TEXT NOT NULL, PRIMARY KEY(`question_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `people_nearby` (`id` TEXT NOT NULL, `distance` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by (user_id, query) like askees_search_cache, but with a distance column and a
        // second index on it, so results can be sorted by position or by distance.
        db.execSQL("CREATE TABLE IF NOT EXISTS `nearby_askees_search_cache` (`query` TEXT NOT NULL, `user_id` TEXT NOT NULL, `distance` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `query`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_nearby_askees_search_cache_position` ON `nearby_askees_search_cache` (`position`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_nearby_askees_search_cache_distance` ON `nearby_askees_search_cache` (`distance`)");
        // A wide row in which only id, type and create_time are NOT NULL. The three BLOB columns
        // and all question and answer fields may be NULL, depending on what a notification
        // carries.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` TEXT NOT NULL, `type` INTEGER NOT NULL, `answer_id` TEXT, `is_answer_highlighted` INTEGER, `question_id` TEXT, `question_text` TEXT, `question_type` TEXT, `question_media_type` TEXT, `answer_count` INTEGER, `create_time` INTEGER NOT NULL, `expire_time` INTEGER, `user_id` TEXT, `blur_hash` TEXT, `bff_likes_count` INTEGER, `answer_type` INTEGER, `photo` BLOB, `video` BLOB, `reacted_to_answer` BLOB, PRIMARY KEY(`id`))");
        // The key is (query, user_id, type) while type is declared second. Validation therefore
        // gives query 1, user_id 2 and type 3, so the same user may appear under one query once
        // per type.
        db.execSQL("CREATE TABLE IF NOT EXISTS `participant_search_cache` (`query` TEXT NOT NULL, `type` INTEGER NOT NULL, `user_id` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`query`, `user_id`, `type`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_participant_search_cache_position` ON `participant_search_cache` (`position`)");
        // source is the first column, although id is the AUTOINCREMENT key. upload_id is NOT NULL
        // and cascades, so each pending question needs an existing upload row before insert and is
        // deleted along with it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `pending_question` (`source` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `upload_id` INTEGER NOT NULL, `recipients` TEXT, `is_anonymous` INTEGER NOT NULL, `topic_id` TEXT, `thumbnail_uri` TEXT, `transcription` TEXT, `is_nearby` INTEGER NOT NULL, `status` INTEGER NOT NULL, `is_exclusion_list` INTEGER NOT NULL, `ask_around` INTEGER NOT NULL, `ask_followers` INTEGER NOT NULL, `is_daily_submission` INTEGER NOT NULL, `tags` TEXT, FOREIGN KEY(`upload_id`) REFERENCES `upload`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_pending_question_upload_id` ON `pending_question` (`upload_id`)");
        // The key is also the foreign key: a row can only name an existing question, and it
        // disappears when that question is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `personal_question` (`question_id` TEXT NOT NULL, PRIMARY KEY(`question_id`), FOREIGN KEY(`question_id`) REFERENCES `questions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The key (question_id, answer_id) orders answers per question through position, and the
        // answer_id index serves the reverse lookup.
        db.execSQL("CREATE TABLE IF NOT EXISTS `question_answer` (`question_id` TEXT NOT NULL, `answer_id` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`question_id`, `answer_id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_question_answer_answer_id` ON `question_answer` (`answer_id`)");
        // questions has no foreign keys of its own, but it is the parent of personal_question and
        // nearby_question through cascading keys.
        db.execSQL("CREATE TABLE IF NOT EXISTS `questions` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `expire_time` INTEGER NOT NULL, `type` INTEGER NOT NULL, `user_id` TEXT, `time_order` INTEGER NOT NULL, `topic` BLOB, `photo` BLOB, `video` BLOB, `answer_count` INTEGER NOT NULL, `is_answered` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Every column is NOT NULL. The three indexes created next include a two-column one on
        // notification_id and feed_order next to single-column ones on each.
        db.execSQL("CREATE TABLE IF NOT EXISTS `question_feed_item` (`id` TEXT NOT NULL, `notification_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `expire_time` INTEGER NOT NULL, `is_seen` INTEGER NOT NULL, `feed_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_question_feed_item_feed_order` ON `question_feed_item` (`feed_order`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_question_feed_item_notification_id` ON `question_feed_item` (`notification_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_question_feed_item_notification_id_feed_order` ON `question_feed_item` (`notification_id`, `feed_order`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`user_id` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_search_history_position` ON `search_history` (`position`)");
        // user_id has no unique index, so the same user may appear in several rows, for example
        // under different pymk_type values; pymk_type and pymk_order are indexed separately.
        db.execSQL("CREATE TABLE IF NOT EXISTS `suggested_profiles` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT NOT NULL, `source` TEXT NOT NULL, `pymk_type` INTEGER NOT NULL, `pymk_order` INTEGER NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_suggested_profiles_pymk_type` ON `suggested_profiles` (`pymk_type`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_suggested_profiles_pymk_order` ON `suggested_profiles` (`pymk_order`)");
        // In the tracks table only preview_url and external_url may be NULL; every other column,
        // duration included, must be present on insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `spotify_tracks` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `album` TEXT NOT NULL, `album_image` TEXT NOT NULL, `artist` TEXT NOT NULL, `duration` INTEGER NOT NULL, `preview_url` TEXT, `uri` TEXT NOT NULL, `external_url` TEXT, PRIMARY KEY(`id`))");
        // primary is an SQL keyword, and the backquotes around it let SQLite accept it as a column
        // name. Any hand-written query against this table must quote it the same way.
        db.execSQL("CREATE TABLE IF NOT EXISTS `themes` (`id` TEXT NOT NULL, `primary` INTEGER NOT NULL, `accent` INTEGER NOT NULL, `background` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // upload is the parent of answers and pending_question. Deleting an upload row therefore
        // deletes each answer and pending question that points at its _id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `upload` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uri` TEXT NOT NULL, `bytes_uploaded` INTEGER NOT NULL, `bytes_total` INTEGER NOT NULL, `state` INTEGER NOT NULL, `upload_type` INTEGER NOT NULL, `additional_arguments` TEXT, `server_id` TEXT)");
        // A surrogate AUTOINCREMENT id plus a unique index on (user_id, follower_id), so each
        // follower is stored at most once per user.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_followers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT NOT NULL, `follower_id` TEXT NOT NULL, `create_time` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_followers_user_id_follower_id` ON `user_followers` (`user_id`, `follower_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_followings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT NOT NULL, `following_id` TEXT NOT NULL, `create_time` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_followings_user_id_following_id` ON `user_followings` (`user_id`, `following_id`)");
        // This is the base table of the sorted_user_interest_group view. Its rows are keyed by
        // user and group, with position giving their order in that view.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_interest_group` (`user_id` TEXT NOT NULL, `interest_group_id` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `interest_group_id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_interest_group_user_id` ON `user_interest_group` (`user_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_interest_group_interest_group_id` ON `user_interest_group` (`interest_group_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `username_search_cache` (`user_id` TEXT NOT NULL, `query` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `query`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_username_search_cache_position` ON `username_search_cache` (`position`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_share_topic_themes` (`id` TEXT NOT NULL, `text_color` INTEGER NOT NULL, `background_color` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // zodiac_signs is keyed by name, so sort_order alone decides display order and duplicates
        // of it are allowed.
        db.execSQL("CREATE TABLE IF NOT EXISTS `zodiac_signs` (`name` TEXT NOT NULL, `translated_name` TEXT NOT NULL, `date_range` TEXT NOT NULL, `sort_order` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        // The key makes reaction_id unique; parent_id and position are indexed for lookups and
        // ordering within a parent.
        db.execSQL("CREATE TABLE IF NOT EXISTS `reaction` (`reaction_id` TEXT NOT NULL, `parent_id` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`reaction_id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_reaction_reaction_id` ON `reaction` (`reaction_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_reaction_parent_id` ON `reaction` (`parent_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_reaction_position` ON `reaction` (`position`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `interest_group_answer` (`group_id` TEXT NOT NULL, `answer_id` TEXT NOT NULL, PRIMARY KEY(`group_id`, `answer_id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_interest_group_answer_answer_id` ON `interest_group_answer` (`answer_id`)");
        // The key is (query, id) while id is declared first, so validation gives query position 1
        // and id position 2.
        db.execSQL("CREATE TABLE IF NOT EXISTS `interest_group_search_cache` (`id` TEXT NOT NULL, `query` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`query`, `id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_interest_group_search_cache_position` ON `interest_group_search_cache` (`position`)");
        // This is the base table of the sorted_interests_questions view, keyed by question and
        // group and ordered by position in that view.
        db.execSQL("CREATE TABLE IF NOT EXISTS `interests_questions` (`question_id` TEXT NOT NULL, `interest_group_id` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`question_id`, `interest_group_id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_interests_questions_interest_group_id` ON `interests_questions` (`interest_group_id`)");
        // This table has no index besides its (group_id, user_id) key, so lookups by user alone
        // scan the table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `interest_group_participant` (`group_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `type` INTEGER NOT NULL, `sort_order` INTEGER NOT NULL, PRIMARY KEY(`group_id`, `user_id`))");
        // As with personal_question, the key doubles as a cascading foreign key to questions, and
        // location is the only nullable column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `nearby_question` (`question_id` TEXT NOT NULL, `distance` INTEGER NOT NULL, `location` TEXT, PRIMARY KEY(`question_id`), FOREIGN KEY(`question_id`) REFERENCES `questions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Invites are keyed by (room_id, user_id), so one user holds at most one invite per room.
        db.execSQL("CREATE TABLE IF NOT EXISTS `voice_room_invite` (`room_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `create_time` INTEGER NOT NULL, PRIMARY KEY(`room_id`, `user_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tag_friends_search_cache` (`query` TEXT NOT NULL, `user_id` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `query`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_tag_friends_search_cache_position` ON `tag_friends_search_cache` (`position`)");
        // SELECT * means the view's columns follow user_interest_group whenever it is queried.
        // ViewInfo in validation compares the stored SQL text, though, so this string and the one
        // in onValidateSchema must stay identical character for character.
        db.execSQL("CREATE VIEW `sorted_user_interest_group` AS SELECT * FROM user_interest_group uig ORDER BY uig.position ASC");
        // The same rule applies here: the CREATE VIEW text must match its ViewInfo copy exactly,
        // including the ASC and the unqualified position column.
        db.execSQL("CREATE VIEW `sorted_interests_questions` AS SELECT * FROM interests_questions ORDER BY position ASC");
        // The hash table is created in the same pass as the schema, so a file that has the tables
        // also has the hash row.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps a single row, and a rerun replaces the stored
        // hash rather than adding one. The value must equal the identity hash passed to
        // RoomOpenHelper below, or the next open fails the identity check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9490ad620f88fbf1a472e7d192fa8fe2')");
      }

      // Room calls this for destructive migration. It removes every table and both views, then
      // tells each registered callback through onDestructiveMigration. room_master_table is not
      // dropped here, and createAllTables afterwards overwrites its row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // The DROP list names the same 66 tables in the same order as createAllTables, and IF
        // EXISTS keeps tables missing from an older file from stopping the drop.
        db.execSQL("DROP TABLE IF EXISTS `all_interests_question`");
        db.execSQL("DROP TABLE IF EXISTS `answers`");
        db.execSQL("DROP TABLE IF EXISTS `answer_backgrounds`");
        db.execSQL("DROP TABLE IF EXISTS `answer_background_set`");
        db.execSQL("DROP TABLE IF EXISTS `answer_views`");
        db.execSQL("DROP TABLE IF EXISTS `answer_likes`");
        db.execSQL("DROP TABLE IF EXISTS `answer_parent_answer`");
        db.execSQL("DROP TABLE IF EXISTS `askees_results`");
        db.execSQL("DROP TABLE IF EXISTS `askees_search_cache`");
        db.execSQL("DROP TABLE IF EXISTS `astrological_compatibilities`");
        db.execSQL("DROP TABLE IF EXISTS `basic_profiles`");
        db.execSQL("DROP TABLE IF EXISTS `basic_profile_extension`");
        db.execSQL("DROP TABLE IF EXISTS `bff_action_user`");
        db.execSQL("DROP TABLE IF EXISTS `bff_liked_me_friend`");
        db.execSQL("DROP TABLE IF EXISTS `bff_matched_friend`");
        db.execSQL("DROP TABLE IF EXISTS `bff_profiles`");
        db.execSQL("DROP TABLE IF EXISTS `blocks`");
        db.execSQL("DROP TABLE IF EXISTS `chat`");
        db.execSQL("DROP TABLE IF EXISTS `chat_list_item`");
        db.execSQL("DROP TABLE IF EXISTS `chat_media`");
        db.execSQL("DROP TABLE IF EXISTS `chat_search_cache`");
        db.execSQL("DROP TABLE IF EXISTS `chat_sync`");
        db.execSQL("DROP TABLE IF EXISTS `chat_message`");
        db.execSQL("DROP TABLE IF EXISTS `discovery_people`");
        db.execSQL("DROP TABLE IF EXISTS `featured_answers`");
        db.execSQL("DROP TABLE IF EXISTS `feed`");
        db.execSQL("DROP TABLE IF EXISTS `feed_item_answer`");
        db.execSQL("DROP TABLE IF EXISTS `feed_items`");
        db.execSQL("DROP TABLE IF EXISTS `feed_item_types`");
        db.execSQL("DROP TABLE IF EXISTS `follow_requests_search_cache`");
        db.execSQL("DROP TABLE IF EXISTS `followers_search_cache`");
        db.execSQL("DROP TABLE IF EXISTS `followings_search_cache`");
        db.execSQL("DROP TABLE IF EXISTS `friends`");
        db.execSQL("DROP TABLE IF EXISTS `giphy`");
        db.execSQL("DROP TABLE IF EXISTS `highlights`");
        db.execSQL("DROP TABLE IF EXISTS `interest_group`");
        db.execSQL("DROP TABLE IF EXISTS `interest_group_question`");
        db.execSQL("DROP TABLE IF EXISTS `my_interests_question`");
        db.execSQL("DROP TABLE IF EXISTS `people_nearby`");
        db.execSQL("DROP TABLE IF EXISTS `nearby_askees_search_cache`");
        db.execSQL("DROP TABLE IF EXISTS `notifications`");
        db.execSQL("DROP TABLE IF EXISTS `participant_search_cache`");
        db.execSQL("DROP TABLE IF EXISTS `pending_question`");
        db.execSQL("DROP TABLE IF EXISTS `personal_question`");
        db.execSQL("DROP TABLE IF EXISTS `question_answer`");
        db.execSQL("DROP TABLE IF EXISTS `questions`");
        db.execSQL("DROP TABLE IF EXISTS `question_feed_item`");
        db.execSQL("DROP TABLE IF EXISTS `search_history`");
        db.execSQL("DROP TABLE IF EXISTS `suggested_profiles`");
        db.execSQL("DROP TABLE IF EXISTS `spotify_tracks`");
        db.execSQL("DROP TABLE IF EXISTS `themes`");
        db.execSQL("DROP TABLE IF EXISTS `upload`");
        db.execSQL("DROP TABLE IF EXISTS `user_followers`");
        db.execSQL("DROP TABLE IF EXISTS `user_followings`");
        db.execSQL("DROP TABLE IF EXISTS `user_interest_group`");
        db.execSQL("DROP TABLE IF EXISTS `username_search_cache`");
        db.execSQL("DROP TABLE IF EXISTS `user_share_topic_themes`");
        db.execSQL("DROP TABLE IF EXISTS `zodiac_signs`");
        db.execSQL("DROP TABLE IF EXISTS `reaction`");
        db.execSQL("DROP TABLE IF EXISTS `interest_group_answer`");
        db.execSQL("DROP TABLE IF EXISTS `interest_group_search_cache`");
        db.execSQL("DROP TABLE IF EXISTS `interests_questions`");
        db.execSQL("DROP TABLE IF EXISTS `interest_group_participant`");
        db.execSQL("DROP TABLE IF EXISTS `nearby_question`");
        db.execSQL("DROP TABLE IF EXISTS `voice_room_invite`");
        db.execSQL("DROP TABLE IF EXISTS `tag_friends_search_cache`");
        // Dropping the views is what allows createAllTables, whose CREATE VIEW statements lack IF
        // NOT EXISTS, to run again right after this method.
        db.execSQL("DROP VIEW IF EXISTS `sorted_user_interest_group`");
        db.execSQL("DROP VIEW IF EXISTS `sorted_interests_questions`");
        // mCallbacks holds the callbacks added through the database builder and may be null when
        // none were added, hence the check. The callbacks run after the drop, so at that point
        // they see no tables and no views.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs for a brand-new file after createAllTables has built the schema, and forwards to each
      // builder callback's onCreate in list order.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // The order here matters. mDatabase is set first, so work started by the later steps can
      // reach this connection. Foreign keys are then enabled, the tracker is started, and the user
      // callbacks run last, with both already in place.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        // SQLite starts each connection with foreign keys off, and the FOREIGN KEY clauses in
        // createAllTables are ignored without this line. Example: with it on, deleting an upload
        // row also deletes each answers and pending_question row whose upload_id names it; with it
        // off, those rows would stay behind.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up Room's invalidation tracking on this connection, so DAO writes mark tables
        // changed from this point on.
        internalInitInvalidationTracker(db);
        // User callbacks see a connection with foreign keys on and tracking active, so their
        // writes obey the same rules as DAO writes.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before migrations and removes Room's FTS sync triggers. createAllTables creates no
      // triggers, so a file built by this schema has none to remove.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing is restored after migration, which matches the absence of FTS sync triggers in
      // this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Compares every expected table and view with the schema found on disk.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each block builds the expected TableInfo from columns, foreign keys and indexes, reads
        // the real one with TableInfo.read, and returns a failed result on the first mismatch.
        // Later tables are then not checked. TableInfo.Column takes name, SQL type, NOT NULL flag,
        // primary-key position (0 off the key, 1-based within it), default SQL text and origin.
        final HashMap<String, TableInfo.Column> _columnsAllInterestsQuestion = new HashMap<String, TableInfo.Column>(1);
        _columnsAllInterestsQuestion.put("question_id", new TableInfo.Column("question_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAllInterestsQuestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAllInterestsQuestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAllInterestsQuestion = new TableInfo("all_interests_question", _columnsAllInterestsQuestion, _foreignKeysAllInterestsQuestion, _indicesAllInterestsQuestion);
        final TableInfo _existingAllInterestsQuestion = TableInfo.read(db, "all_interests_question");
        // The comparison covers columns, foreign keys and indexes together, so a wrong index name
        // fails this check just as a wrong column type does.
        if (! _infoAllInterestsQuestion.equals(_existingAllInterestsQuestion)) {
          // The message names the table with its entity class and prints the expected and found
          // TableInfo values. Room raises it as an exception when validation fails, so it is what
          // a developer sees after a faulty migration.
          return new RoomOpenHelper.ValidationResult(false, "all_interests_question(cool.f3.db.entities.AllInterestsQuestion).\n"
              + " Expected:\n" + _infoAllInterestsQuestion + "\n"
              + " Found:\n" + _existingAllInterestsQuestion);
        }
        // The map capacity, 27, equals the column count of the answers CREATE statement. A new
        // column must be added both there and here, or the comparison reports a missing or extra
        // column.
        final HashMap<String, TableInfo.Column> _columnsAnswers = new HashMap<String, TableInfo.Column>(27);
        _columnsAnswers.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswers.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswers.put("question", new TableInfo.Column("question", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswers.put("question_position", new TableInfo.Column("question_position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected default is SQL text that includes its quotes, exactly as it appears in the
        // DEFAULT clause of the CREATE statement.
        _columnsAnswers.put("media_background_color", new TableInfo.Column("media_background_color", "TEXT", true, 0, "'#000000'", TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswers.put("question_text_color", new TableInfo.Column("question_text_color", "TEXT", true, 0, "'#FFFFFF'", TableInfo.CREATED_FROM_ENTITY));
        // The column is nullable yet defaults to 0: the default applies only when an insert leaves
        // the column out, and an explicit NULL is still stored.
        _columnsAnswers.put("media_position", new TableInfo.Column("media_position", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswers.put("format", new TableInfo.Column("format", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswers.put("photo", new TableInfo.Column("photo", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswers.put("video", new TableInfo.Column("video", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswers.put("views_count", new TableInfo.Column("views_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswers.put("likes_count", new TableInfo.Column("likes_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswers.put("is_liked", new TableInfo.Column("is_liked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswers.put("is_highlighted", new TableInfo.Column("is_highlighted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswers.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswers.put("expire_time", new TableInfo.Column("expire_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswers.put("transcripts", new TableInfo.Column("transcripts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswers.put("question_id", new TableInfo.Column("question_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswers.put("upload_id", new TableInfo.Column("upload_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswers.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswers.put("hide_question_topic", new TableInfo.Column("hide_question_topic", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswers.put("topic", new TableInfo.Column("topic", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswers.put("reactions_count", new TableInfo.Column("reactions_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswers.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswers.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswers.put("mentions", new TableInfo.Column("mentions", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswers.put("interest_groups", new TableInfo.Column("interest_groups", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnswers = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are: referenced table, ON DELETE action, ON UPDATE action, local columns,
        // referenced columns. This entry therefore reads as upload_id to upload._id, CASCADE on
        // delete and NO ACTION on update.
        _foreignKeysAnswers.add(new TableInfo.ForeignKey("upload", "CASCADE", "NO ACTION",Arrays.asList("upload_id"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesAnswers = new HashSet<TableInfo.Index>(3);
        // The arguments are: index name, unique flag, column list, and one sort order per column.
        // The name must match the CREATE INDEX name as well as the columns.
        _indicesAnswers.add(new TableInfo.Index("index_answers_user_id", false, Arrays.asList("user_id"), Arrays.asList("ASC")));
        _indicesAnswers.add(new TableInfo.Index("index_answers_upload_id", false, Arrays.asList("upload_id"), Arrays.asList("ASC")));
        _indicesAnswers.add(new TableInfo.Index("index_answers_status", false, Arrays.asList("status"), Arrays.asList("ASC")));
        final TableInfo _infoAnswers = new TableInfo("answers", _columnsAnswers, _foreignKeysAnswers, _indicesAnswers);
        final TableInfo _existingAnswers = TableInfo.read(db, "answers");
        if (! _infoAnswers.equals(_existingAnswers)) {
          return new RoomOpenHelper.ValidationResult(false, "answers(cool.f3.db.entities.Answer).\n"
              + " Expected:\n" + _infoAnswers + "\n"
              + " Found:\n" + _existingAnswers);
        }
        // Only show_order is indexed, and linear_gradient and background_image are both nullable
        // BLOBs, so a background may carry either, both or neither.
        final HashMap<String, TableInfo.Column> _columnsAnswerBackgrounds = new HashMap<String, TableInfo.Column>(5);
        _columnsAnswerBackgrounds.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswerBackgrounds.put("show_order", new TableInfo.Column("show_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswerBackgrounds.put("set_id", new TableInfo.Column("set_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswerBackgrounds.put("linear_gradient", new TableInfo.Column("linear_gradient", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswerBackgrounds.put("background_image", new TableInfo.Column("background_image", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnswerBackgrounds = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnswerBackgrounds = new HashSet<TableInfo.Index>(1);
        _indicesAnswerBackgrounds.add(new TableInfo.Index("index_answer_backgrounds_show_order", false, Arrays.asList("show_order"), Arrays.asList("ASC")));
        final TableInfo _infoAnswerBackgrounds = new TableInfo("answer_backgrounds", _columnsAnswerBackgrounds, _foreignKeysAnswerBackgrounds, _indicesAnswerBackgrounds);
        final TableInfo _existingAnswerBackgrounds = TableInfo.read(db, "answer_backgrounds");
        if (! _infoAnswerBackgrounds.equals(_existingAnswerBackgrounds)) {
          return new RoomOpenHelper.ValidationResult(false, "answer_backgrounds(cool.f3.db.entities.Background).\n"
              + " Expected:\n" + _infoAnswerBackgrounds + "\n"
              + " Found:\n" + _existingAnswerBackgrounds);
        }
        // Two NOT NULL columns, with id as the whole key and no indexes or foreign keys to
        // compare.
        final HashMap<String, TableInfo.Column> _columnsBackgroundSet = new HashMap<String, TableInfo.Column>(2);
        _columnsBackgroundSet.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundSet.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBackgroundSet = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBackgroundSet = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBackgroundSet = new TableInfo("answer_background_set", _columnsBackgroundSet, _foreignKeysBackgroundSet, _indicesBackgroundSet);
        final TableInfo _existingBackgroundSet = TableInfo.read(db, "answer_background_set");
        if (! _infoBackgroundSet.equals(_existingBackgroundSet)) {
          return new RoomOpenHelper.ValidationResult(false, "answer_background_set(cool.f3.db.entities.BackgroundSet).\n"
              + " Expected:\n" + _infoBackgroundSet + "\n"
              + " Found:\n" + _existingBackgroundSet);
        }
        // user_id is expected nullable here, matching the CREATE statement. Changing nullability
        // in one copy only makes validation fail on existing files.
        final HashMap<String, TableInfo.Column> _columnsAnswerViews = new HashMap<String, TableInfo.Column>(7);
        _columnsAnswerViews.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswerViews.put("answer_id", new TableInfo.Column("answer_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswerViews.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswerViews.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswerViews.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswerViews.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswerViews.put("display_order", new TableInfo.Column("display_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnswerViews = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnswerViews = new HashSet<TableInfo.Index>(1);
        // true marks the index unique; a plain index on the same two columns would not match the
        // one created in createAllTables.
        _indicesAnswerViews.add(new TableInfo.Index("index_answer_views_answer_id_user_id", true, Arrays.asList("answer_id", "user_id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoAnswerViews = new TableInfo("answer_views", _columnsAnswerViews, _foreignKeysAnswerViews, _indicesAnswerViews);
        final TableInfo _existingAnswerViews = TableInfo.read(db, "answer_views");
        if (! _infoAnswerViews.equals(_existingAnswerViews)) {
          return new RoomOpenHelper.ValidationResult(false, "answer_views(cool.f3.db.entities.AnswerViewIn).\n"
              + " Expected:\n" + _infoAnswerViews + "\n"
              + " Found:\n" + _existingAnswerViews);
        }
        final HashMap<String, TableInfo.Column> _columnsAnswerLikes = new HashMap<String, TableInfo.Column>(4);
        _columnsAnswerLikes.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswerLikes.put("answer_id", new TableInfo.Column("answer_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswerLikes.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswerLikes.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnswerLikes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnswerLikes = new HashSet<TableInfo.Index>(1);
        _indicesAnswerLikes.add(new TableInfo.Index("index_answer_likes_answer_id_user_id", true, Arrays.asList("answer_id", "user_id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoAnswerLikes = new TableInfo("answer_likes", _columnsAnswerLikes, _foreignKeysAnswerLikes, _indicesAnswerLikes);
        final TableInfo _existingAnswerLikes = TableInfo.read(db, "answer_likes");
        if (! _infoAnswerLikes.equals(_existingAnswerLikes)) {
          return new RoomOpenHelper.ValidationResult(false, "answer_likes(cool.f3.db.entities.AnswerLikeIn).\n"
              + " Expected:\n" + _infoAnswerLikes + "\n"
              + " Found:\n" + _existingAnswerLikes);
        }
        // The key positions 1 and 2 follow PRIMARY KEY(answer_id, parent_answer_id), and both
        // columns are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsAnswerParentAnswer = new HashMap<String, TableInfo.Column>(2);
        _columnsAnswerParentAnswer.put("answer_id", new TableInfo.Column("answer_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswerParentAnswer.put("parent_answer_id", new TableInfo.Column("parent_answer_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnswerParentAnswer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnswerParentAnswer = new HashSet<TableInfo.Index>(1);
        // The unique index on answer_id alone is checked here too; it is what limits each answer
        // to one parent row.
        _indicesAnswerParentAnswer.add(new TableInfo.Index("index_answer_parent_answer_answer_id", true, Arrays.asList("answer_id"), Arrays.asList("ASC")));
        final TableInfo _infoAnswerParentAnswer = new TableInfo("answer_parent_answer", _columnsAnswerParentAnswer, _foreignKeysAnswerParentAnswer, _indicesAnswerParentAnswer);
        final TableInfo _existingAnswerParentAnswer = TableInfo.read(db, "answer_parent_answer");
        if (! _infoAnswerParentAnswer.equals(_existingAnswerParentAnswer)) {
          return new RoomOpenHelper.ValidationResult(false, "answer_parent_answer(cool.f3.db.entities.AnswerParentAnswer).\n"
              + " Expected:\n" + _infoAnswerParentAnswer + "\n"
              + " Found:\n" + _existingAnswerParentAnswer);
        }
        // The whole key is query, so one total_count is stored per search string.
        final HashMap<String, TableInfo.Column> _columnsAskeesResults = new HashMap<String, TableInfo.Column>(2);
        _columnsAskeesResults.put("query", new TableInfo.Column("query", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAskeesResults.put("total_count", new TableInfo.Column("total_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAskeesResults = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAskeesResults = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAskeesResults = new TableInfo("askees_results", _columnsAskeesResults, _foreignKeysAskeesResults, _indicesAskeesResults);
        final TableInfo _existingAskeesResults = TableInfo.read(db, "askees_results");
        if (! _infoAskeesResults.equals(_existingAskeesResults)) {
          return new RoomOpenHelper.ValidationResult(false, "askees_results(cool.f3.db.entities.AskeesResult).\n"
              + " Expected:\n" + _infoAskeesResults + "\n"
              + " Found:\n" + _existingAskeesResults);
        }
        // Key positions follow PRIMARY KEY(user_id, query), not column order: query, declared
        // first, gets position 2 and user_id gets 1. Swapping them would describe a different key
        // and fail against a file built by createAllTables.
        final HashMap<String, TableInfo.Column> _columnsAskeesSearchCache = new HashMap<String, TableInfo.Column>(3);
        _columnsAskeesSearchCache.put("query", new TableInfo.Column("query", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAskeesSearchCache.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAskeesSearchCache.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAskeesSearchCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAskeesSearchCache = new HashSet<TableInfo.Index>(1);
        _indicesAskeesSearchCache.add(new TableInfo.Index("index_askees_search_cache_position", false, Arrays.asList("position"), Arrays.asList("ASC")));
        final TableInfo _infoAskeesSearchCache = new TableInfo("askees_search_cache", _columnsAskeesSearchCache, _foreignKeysAskeesSearchCache, _indicesAskeesSearchCache);
        final TableInfo _existingAskeesSearchCache = TableInfo.read(db, "askees_search_cache");
        if (! _infoAskeesSearchCache.equals(_existingAskeesSearchCache)) {
          return new RoomOpenHelper.ValidationResult(false, "askees_search_cache(cool.f3.db.entities.AskeesSearchCache).\n"
              + " Expected:\n" + _infoAskeesSearchCache + "\n"
              + " Found:\n" + _existingAskeesSearchCache);
        }
        // Both sign columns are expected as NOT NULL BLOBs, and description is the only nullable
        // one.
        final HashMap<String, TableInfo.Column> _columnsAstrologicalCompatibilities = new HashMap<String, TableInfo.Column>(5);
        _columnsAstrologicalCompatibilities.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAstrologicalCompatibilities.put("zodiac_sign_1", new TableInfo.Column("zodiac_sign_1", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAstrologicalCompatibilities.put("zodiac_sign_2", new TableInfo.Column("zodiac_sign_2", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAstrologicalCompatibilities.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAstrologicalCompatibilities.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAstrologicalCompatibilities = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAstrologicalCompatibilities = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAstrologicalCompatibilities = new TableInfo("astrological_compatibilities", _columnsAstrologicalCompatibilities, _foreignKeysAstrologicalCompatibilities, _indicesAstrologicalCompatibilities);
        final TableInfo _existingAstrologicalCompatibilities = TableInfo.read(db, "astrological_compatibilities");
        if (! _infoAstrologicalCompatibilities.equals(_existingAstrologicalCompatibilities)) {
          return new RoomOpenHelper.ValidationResult(false, "astrological_compatibilities(cool.f3.db.entities.AstrologicalCompatibility).\n"
              + " Expected:\n" + _infoAstrologicalCompatibilities + "\n"
              + " Found:\n" + _existingAstrologicalCompatibilities);
        }
        // There are 18 columns, matching the CREATE statement. Eleven of them, id, username,
        // gender and the eight flag columns, are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsBasicProfiles = new HashMap<String, TableInfo.Column>(18);
        _columnsBasicProfiles.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicProfiles.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicProfiles.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicProfiles.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This default is the four-letter text NULL, not a Java null: it stands for the DEFAULT
        // NULL clause, whereas columns without a DEFAULT clause pass null.
        _columnsBasicProfiles.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicProfiles.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicProfiles.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicProfiles.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicProfiles.put("allow_anonymous_questions", new TableInfo.Column("allow_anonymous_questions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicProfiles.put("allow_media_questions", new TableInfo.Column("allow_media_questions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicProfiles.put("allow_only_direct_questions", new TableInfo.Column("allow_only_direct_questions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicProfiles.put("followship", new TableInfo.Column("followship", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicProfiles.put("is_private", new TableInfo.Column("is_private", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicProfiles.put("is_verified", new TableInfo.Column("is_verified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicProfiles.put("is_featured", new TableInfo.Column("is_featured", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicProfiles.put("is_bff_matched", new TableInfo.Column("is_bff_matched", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicProfiles.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicProfiles.put("theme", new TableInfo.Column("theme", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBasicProfiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBasicProfiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBasicProfiles = new TableInfo("basic_profiles", _columnsBasicProfiles, _foreignKeysBasicProfiles, _indicesBasicProfiles);
        final TableInfo _existingBasicProfiles = TableInfo.read(db, "basic_profiles");
        if (! _infoBasicProfiles.equals(_existingBasicProfiles)) {
          return new RoomOpenHelper.ValidationResult(false, "basic_profiles(cool.f3.db.entities.BasicProfileIn).\n"
              + " Expected:\n" + _infoBasicProfiles + "\n"
              + " Found:\n" + _existingBasicProfiles);
        }
        // There are 21 columns. Six of them are NOT NULL: id, the three counters, follows_you and
        // photos; every other column accepts NULL.
        final HashMap<String, TableInfo.Column> _columnsBasicProfileExtension = new HashMap<String, TableInfo.Column>(21);
        _columnsBasicProfileExtension.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // This birthday has no DEFAULT clause, unlike the basic_profiles column of the same name,
        // so its expected default is null.
        _columnsBasicProfileExtension.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicProfileExtension.put("bio", new TableInfo.Column("bio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicProfileExtension.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicProfileExtension.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicProfileExtension.put("location_flag", new TableInfo.Column("location_flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicProfileExtension.put("answer_highlights_count", new TableInfo.Column("answer_highlights_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicProfileExtension.put("following_count", new TableInfo.Column("following_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicProfileExtension.put("followers_count", new TableInfo.Column("followers_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicProfileExtension.put("follows_you", new TableInfo.Column("follows_you", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicProfileExtension.put("photos", new TableInfo.Column("photos", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicProfileExtension.put("connection_vkontakte_user_id", new TableInfo.Column("connection_vkontakte_user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicProfileExtension.put("spotify_track_id", new TableInfo.Column("spotify_track_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicProfileExtension.put("astrological_compatibility_id", new TableInfo.Column("astrological_compatibility_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicProfileExtension.put("zodiac_sign", new TableInfo.Column("zodiac_sign", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicProfileExtension.put("usernames", new TableInfo.Column("usernames", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicProfileExtension.put("total_count", new TableInfo.Column("total_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicProfileExtension.put("instagram_username", new TableInfo.Column("instagram_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicProfileExtension.put("snapchat_username", new TableInfo.Column("snapchat_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicProfileExtension.put("tiktok_username", new TableInfo.Column("tiktok_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicProfileExtension.put("twitter_username", new TableInfo.Column("twitter_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBasicProfileExtension = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBasicProfileExtension = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBasicProfileExtension = new TableInfo("basic_profile_extension", _columnsBasicProfileExtension, _foreignKeysBasicProfileExtension, _indicesBasicProfileExtension);
        final TableInfo _existingBasicProfileExtension = TableInfo.read(db, "basic_profile_extension");
        if (! _infoBasicProfileExtension.equals(_existingBasicProfileExtension)) {
          return new RoomOpenHelper.ValidationResult(false, "basic_profile_extension(cool.f3.db.entities.BasicProfileExtension).\n"
              + " Expected:\n" + _infoBasicProfileExtension + "\n"
              + " Found:\n" + _existingBasicProfileExtension);
        }
        // bff_action_user has a single key column and an index on state, the column the queries
        // can filter on.
        final HashMap<String, TableInfo.Column> _columnsBffActionUser = new HashMap<String, TableInfo.Column>(2);
        _columnsBffActionUser.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBffActionUser.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBffActionUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBffActionUser = new HashSet<TableInfo.Index>(1);
        _indicesBffActionUser.add(new TableInfo.Index("index_bff_action_user_state", false, Arrays.asList("state"), Arrays.asList("ASC")));
        final TableInfo _infoBffActionUser = new TableInfo("bff_action_user", _columnsBffActionUser, _foreignKeysBffActionUser, _indicesBffActionUser);
        final TableInfo _existingBffActionUser = TableInfo.read(db, "bff_action_user");
        if (! _infoBffActionUser.equals(_existingBffActionUser)) {
          return new RoomOpenHelper.ValidationResult(false, "bff_action_user(cool.f3.db.entities.BffActionUser).\n"
              + " Expected:\n" + _infoBffActionUser + "\n"
              + " Found:\n" + _existingBffActionUser);
        }
        // This table differs from bff_matched_friend only by the nullable blur_hash column; both
        // index position.
        final HashMap<String, TableInfo.Column> _columnsBffLikedMeFriend = new HashMap<String, TableInfo.Column>(5);
        _columnsBffLikedMeFriend.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBffLikedMeFriend.put("seen", new TableInfo.Column("seen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBffLikedMeFriend.put("blur_hash", new TableInfo.Column("blur_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBffLikedMeFriend.put("is_super_request", new TableInfo.Column("is_super_request", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBffLikedMeFriend.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBffLikedMeFriend = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBffLikedMeFriend = new HashSet<TableInfo.Index>(1);
        _indicesBffLikedMeFriend.add(new TableInfo.Index("index_bff_liked_me_friend_position", false, Arrays.asList("position"), Arrays.asList("ASC")));
        final TableInfo _infoBffLikedMeFriend = new TableInfo("bff_liked_me_friend", _columnsBffLikedMeFriend, _foreignKeysBffLikedMeFriend, _indicesBffLikedMeFriend);
        final TableInfo _existingBffLikedMeFriend = TableInfo.read(db, "bff_liked_me_friend");
        if (! _infoBffLikedMeFriend.equals(_existingBffLikedMeFriend)) {
          return new RoomOpenHelper.ValidationResult(false, "bff_liked_me_friend(cool.f3.db.entities.BffLikedMeFriendIn).\n"
              + " Expected:\n" + _infoBffLikedMeFriend + "\n"
              + " Found:\n" + _existingBffLikedMeFriend);
        }
        // Four NOT NULL columns, keyed by id and indexed by position, like the liked-me table but
        // without blur_hash.
        final HashMap<String, TableInfo.Column> _columnsBffMatchedFriend = new HashMap<String, TableInfo.Column>(4);
        _columnsBffMatchedFriend.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBffMatchedFriend.put("seen", new TableInfo.Column("seen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBffMatchedFriend.put("is_super_request", new TableInfo.Column("is_super_request", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBffMatchedFriend.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBffMatchedFriend = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBffMatchedFriend = new HashSet<TableInfo.Index>(1);
        _indicesBffMatchedFriend.add(new TableInfo.Index("index_bff_matched_friend_position", false, Arrays.asList("position"), Arrays.asList("ASC")));
        final TableInfo _infoBffMatchedFriend = new TableInfo("bff_matched_friend", _columnsBffMatchedFriend, _foreignKeysBffMatchedFriend, _indicesBffMatchedFriend);
        final TableInfo _existingBffMatchedFriend = TableInfo.read(db, "bff_matched_friend");
        if (! _infoBffMatchedFriend.equals(_existingBffMatchedFriend)) {
          return new RoomOpenHelper.ValidationResult(false, "bff_matched_friend(cool.f3.db.entities.BffMatchedFriendIn).\n"
              + " Expected:\n" + _infoBffMatchedFriend + "\n"
              + " Found:\n" + _existingBffMatchedFriend);
        }
        // _id is the AUTOINCREMENT key, and the unique index is on (user_id, show_order), not on
        // user_id alone.
        final HashMap<String, TableInfo.Column> _columnsBffProfiles = new HashMap<String, TableInfo.Column>(4);
        _columnsBffProfiles.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBffProfiles.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBffProfiles.put("is_super_request", new TableInfo.Column("is_super_request", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBffProfiles.put("show_order", new TableInfo.Column("show_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBffProfiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBffProfiles = new HashSet<TableInfo.Index>(1);
        // The unique flag and the column order must both match; an index on (show_order, user_id)
        // would count as different.
        _indicesBffProfiles.add(new TableInfo.Index("index_bff_profiles_user_id_show_order", true, Arrays.asList("user_id", "show_order"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoBffProfiles = new TableInfo("bff_profiles", _columnsBffProfiles, _foreignKeysBffProfiles, _indicesBffProfiles);
        final TableInfo _existingBffProfiles = TableInfo.read(db, "bff_profiles");
        if (! _infoBffProfiles.equals(_existingBffProfiles)) {
          return new RoomOpenHelper.ValidationResult(false, "bff_profiles(cool.f3.db.entities.BffProfileIn).\n"
              + " Expected:\n" + _infoBffProfiles + "\n"
              + " Found:\n" + _existingBffProfiles);
        }
        // Only type and create_time besides id are NOT NULL; the two target columns may both be
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsBlocks = new HashMap<String, TableInfo.Column>(5);
        _columnsBlocks.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlocks.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlocks.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlocks.put("blocked_question_id", new TableInfo.Column("blocked_question_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlocks.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBlocks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBlocks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBlocks = new TableInfo("blocks", _columnsBlocks, _foreignKeysBlocks, _indicesBlocks);
        final TableInfo _existingBlocks = TableInfo.read(db, "blocks");
        if (! _infoBlocks.equals(_existingBlocks)) {
          return new RoomOpenHelper.ValidationResult(false, "blocks(cool.f3.db.entities.BlockIn).\n"
              + " Expected:\n" + _infoBlocks + "\n"
              + " Found:\n" + _existingBlocks);
        }
        // There are 22 columns. Most message and read-time fields are nullable, while
        // participant_id, the state flags and unread_messages_count are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsChat = new HashMap<String, TableInfo.Column>(22);
        _columnsChat.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("is_can_write", new TableInfo.Column("is_can_write", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("first_message_id", new TableInfo.Column("first_message_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("first_message_time", new TableInfo.Column("first_message_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("last_message_id", new TableInfo.Column("last_message_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("last_message_type", new TableInfo.Column("last_message_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("last_message_text", new TableInfo.Column("last_message_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("last_message_time", new TableInfo.Column("last_message_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("last_message_user_id", new TableInfo.Column("last_message_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("last_received_message_time", new TableInfo.Column("last_received_message_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("last_message_answer_user_id", new TableInfo.Column("last_message_answer_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("last_message_answer_username", new TableInfo.Column("last_message_answer_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("last_read_time", new TableInfo.Column("last_read_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("last_participant_read_time", new TableInfo.Column("last_participant_read_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("participant_id", new TableInfo.Column("participant_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("started", new TableInfo.Column("started", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("unread_messages_count", new TableInfo.Column("unread_messages_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("is_was_deleted", new TableInfo.Column("is_was_deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("is_was_history_deleted", new TableInfo.Column("is_was_history_deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("notifications_enabled", new TableInfo.Column("notifications_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChat = new HashSet<TableInfo.ForeignKey>(1);
        // This is the only foreign key here with a NO ACTION delete rule. Deleting a referenced
        // basic_profiles row is refused while a chat points at it, instead of cascading.
        _foreignKeysChat.add(new TableInfo.ForeignKey("basic_profiles", "NO ACTION", "NO ACTION",Arrays.asList("participant_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesChat = new HashSet<TableInfo.Index>(4);
        // The participant index is the table's only unique index; the three time indexes are
        // plain.
        _indicesChat.add(new TableInfo.Index("index_chat_participant_id", true, Arrays.asList("participant_id"), Arrays.asList("ASC")));
        _indicesChat.add(new TableInfo.Index("index_chat_last_message_time", false, Arrays.asList("last_message_time"), Arrays.asList("ASC")));
        _indicesChat.add(new TableInfo.Index("index_chat_last_received_message_time", false, Arrays.asList("last_received_message_time"), Arrays.asList("ASC")));
        _indicesChat.add(new TableInfo.Index("index_chat_last_read_time", false, Arrays.asList("last_read_time"), Arrays.asList("ASC")));
        final TableInfo _infoChat = new TableInfo("chat", _columnsChat, _foreignKeysChat, _indicesChat);
        final TableInfo _existingChat = TableInfo.read(db, "chat");
        if (! _infoChat.equals(_existingChat)) {
          return new RoomOpenHelper.ValidationResult(false, "chat(cool.f3.db.entities.chat.Chat).\n"
              + " Expected:\n" + _infoChat + "\n"
              + " Found:\n" + _existingChat);
        }
        // chat_list_item keys each chat once and orders the chats by the indexed position column.
        final HashMap<String, TableInfo.Column> _columnsChatListItem = new HashMap<String, TableInfo.Column>(2);
        _columnsChatListItem.put("chat_id", new TableInfo.Column("chat_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatListItem.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatListItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatListItem = new HashSet<TableInfo.Index>(1);
        _indicesChatListItem.add(new TableInfo.Index("index_chat_list_item_position", false, Arrays.asList("position"), Arrays.asList("ASC")));
        final TableInfo _infoChatListItem = new TableInfo("chat_list_item", _columnsChatListItem, _foreignKeysChatListItem, _indicesChatListItem);
        final TableInfo _existingChatListItem = TableInfo.read(db, "chat_list_item");
        if (! _infoChatListItem.equals(_existingChatListItem)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_list_item(cool.f3.db.entities.chat.ChatListItem).\n"
              + " Expected:\n" + _infoChatListItem + "\n"
              + " Found:\n" + _existingChatListItem);
        }
        // id, type, state and progress are NOT NULL, and the local URI, both data BLOBs and
        // metadata may be NULL.
        final HashMap<String, TableInfo.Column> _columnsChatMedia = new HashMap<String, TableInfo.Column>(8);
        _columnsChatMedia.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMedia.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMedia.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMedia.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMedia.put("local_uri", new TableInfo.Column("local_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMedia.put("photo_data", new TableInfo.Column("photo_data", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMedia.put("audio_data", new TableInfo.Column("audio_data", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMedia.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatMedia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatMedia = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatMedia = new TableInfo("chat_media", _columnsChatMedia, _foreignKeysChatMedia, _indicesChatMedia);
        final TableInfo _existingChatMedia = TableInfo.read(db, "chat_media");
        if (! _infoChatMedia.equals(_existingChatMedia)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_media(cool.f3.db.entities.chat.ChatMedia).\n"
              + " Expected:\n" + _infoChatMedia + "\n"
              + " Found:\n" + _existingChatMedia);
        }
        // query is key position 1 and chat_id position 2, following PRIMARY KEY(query, chat_id);
        // position and state are plain NOT NULL columns.
        final HashMap<String, TableInfo.Column> _columnsChatSearchCache = new HashMap<String, TableInfo.Column>(4);
        _columnsChatSearchCache.put("query", new TableInfo.Column("query", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSearchCache.put("chat_id", new TableInfo.Column("chat_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSearchCache.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSearchCache.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatSearchCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatSearchCache = new HashSet<TableInfo.Index>(1);
        _indicesChatSearchCache.add(new TableInfo.Index("index_chat_search_cache_position", false, Arrays.asList("position"), Arrays.asList("ASC")));
        final TableInfo _infoChatSearchCache = new TableInfo("chat_search_cache", _columnsChatSearchCache, _foreignKeysChatSearchCache, _indicesChatSearchCache);
        final TableInfo _existingChatSearchCache = TableInfo.read(db, "chat_search_cache");
        if (! _infoChatSearchCache.equals(_existingChatSearchCache)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_search_cache(cool.f3.db.entities.chat.ChatSearchCache).\n"
              + " Expected:\n" + _infoChatSearchCache + "\n"
              + " Found:\n" + _existingChatSearchCache);
        }
        // id is the AUTOINCREMENT key, and the unique chat_id index limits the table to one sync
        // row per chat.
        final HashMap<String, TableInfo.Column> _columnsChatSync = new HashMap<String, TableInfo.Column>(5);
        _columnsChatSync.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSync.put("chat_id", new TableInfo.Column("chat_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSync.put("has_errors", new TableInfo.Column("has_errors", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSync.put("first_synced_chat_message_id", new TableInfo.Column("first_synced_chat_message_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSync.put("last_synced_chat_message_id", new TableInfo.Column("last_synced_chat_message_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatSync = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatSync = new HashSet<TableInfo.Index>(1);
        _indicesChatSync.add(new TableInfo.Index("index_chat_sync_chat_id", true, Arrays.asList("chat_id"), Arrays.asList("ASC")));
        final TableInfo _infoChatSync = new TableInfo("chat_sync", _columnsChatSync, _foreignKeysChatSync, _indicesChatSync);
        final TableInfo _existingChatSync = TableInfo.read(db, "chat_sync");
        if (! _infoChatSync.equals(_existingChatSync)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_sync(cool.f3.db.entities.chat.ChatSync).\n"
              + " Expected:\n" + _infoChatSync + "\n"
              + " Found:\n" + _existingChatSync);
        }
        // There are 13 columns and no foreign keys. packet_id and the text, media, gif and answer
        // references are the nullable ones.
        final HashMap<String, TableInfo.Column> _columnsChatMessage = new HashMap<String, TableInfo.Column>(13);
        _columnsChatMessage.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("packet_id", new TableInfo.Column("packet_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("chat_id", new TableInfo.Column("chat_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("participant_id", new TableInfo.Column("participant_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("is_from", new TableInfo.Column("is_from", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("chat_media_id", new TableInfo.Column("chat_media_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("giphy_id", new TableInfo.Column("giphy_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("answer_user_id", new TableInfo.Column("answer_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("answer_id", new TableInfo.Column("answer_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("sync_state", new TableInfo.Column("sync_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatMessage = new HashSet<TableInfo.ForeignKey>(0);
        // Six indexes, each listed here as in createAllTables. The set is compared as a whole, so
        // one missing or extra index on either side fails.
        final HashSet<TableInfo.Index> _indicesChatMessage = new HashSet<TableInfo.Index>(6);
        _indicesChatMessage.add(new TableInfo.Index("index_chat_message_chat_id", false, Arrays.asList("chat_id"), Arrays.asList("ASC")));
        _indicesChatMessage.add(new TableInfo.Index("index_chat_message_participant_id", false, Arrays.asList("participant_id"), Arrays.asList("ASC")));
        _indicesChatMessage.add(new TableInfo.Index("index_chat_message_packet_id", false, Arrays.asList("packet_id"), Arrays.asList("ASC")));
        _indicesChatMessage.add(new TableInfo.Index("index_chat_message_chat_media_id", false, Arrays.asList("chat_media_id"), Arrays.asList("ASC")));
        _indicesChatMessage.add(new TableInfo.Index("index_chat_message_create_time", false, Arrays.asList("create_time"), Arrays.asList("ASC")));
        _indicesChatMessage.add(new TableInfo.Index("index_chat_message_sync_state", false, Arrays.asList("sync_state"), Arrays.asList("ASC")));
        final TableInfo _infoChatMessage = new TableInfo("chat_message", _columnsChatMessage, _foreignKeysChatMessage, _indicesChatMessage);
        final TableInfo _existingChatMessage = TableInfo.read(db, "chat_message");
        if (! _infoChatMessage.equals(_existingChatMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_message(cool.f3.db.entities.chat.ChatMessage).\n"
              + " Expected:\n" + _infoChatMessage + "\n"
              + " Found:\n" + _existingChatMessage);
        }
        // discovery_people is keyed by user_id and indexed on discovery_order, the order its rows
        // are read in.
        final HashMap<String, TableInfo.Column> _columnsDiscoveryPeople = new HashMap<String, TableInfo.Column>(3);
        _columnsDiscoveryPeople.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscoveryPeople.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscoveryPeople.put("discovery_order", new TableInfo.Column("discovery_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiscoveryPeople = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiscoveryPeople = new HashSet<TableInfo.Index>(1);
        _indicesDiscoveryPeople.add(new TableInfo.Index("index_discovery_people_discovery_order", false, Arrays.asList("discovery_order"), Arrays.asList("ASC")));
        final TableInfo _infoDiscoveryPeople = new TableInfo("discovery_people", _columnsDiscoveryPeople, _foreignKeysDiscoveryPeople, _indicesDiscoveryPeople);
        final TableInfo _existingDiscoveryPeople = TableInfo.read(db, "discovery_people");
        if (! _infoDiscoveryPeople.equals(_existingDiscoveryPeople)) {
          return new RoomOpenHelper.ValidationResult(false, "discovery_people(cool.f3.db.entities.DiscoveryPeople).\n"
              + " Expected:\n" + _infoDiscoveryPeople + "\n"
              + " Found:\n" + _existingDiscoveryPeople);
        }
        // show_order is the last column but key position 2 after id, so the key is (id,
        // show_order), and id also has its own index.
        final HashMap<String, TableInfo.Column> _columnsFeaturedAnswers = new HashMap<String, TableInfo.Column>(4);
        _columnsFeaturedAnswers.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeaturedAnswers.put("featuredTime", new TableInfo.Column("featuredTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeaturedAnswers.put("is_seen", new TableInfo.Column("is_seen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeaturedAnswers.put("show_order", new TableInfo.Column("show_order", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeaturedAnswers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeaturedAnswers = new HashSet<TableInfo.Index>(1);
        _indicesFeaturedAnswers.add(new TableInfo.Index("index_featured_answers_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoFeaturedAnswers = new TableInfo("featured_answers", _columnsFeaturedAnswers, _foreignKeysFeaturedAnswers, _indicesFeaturedAnswers);
        final TableInfo _existingFeaturedAnswers = TableInfo.read(db, "featured_answers");
        if (! _infoFeaturedAnswers.equals(_existingFeaturedAnswers)) {
          return new RoomOpenHelper.ValidationResult(false, "featured_answers(cool.f3.db.entities.FeaturedAnswer).\n"
              + " Expected:\n" + _infoFeaturedAnswers + "\n"
              + " Found:\n" + _existingFeaturedAnswers);
        }
        // The feed table has a single key column and nothing else to compare.
        final HashMap<String, TableInfo.Column> _columnsFeed = new HashMap<String, TableInfo.Column>(1);
        _columnsFeed.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeed = new TableInfo("feed", _columnsFeed, _foreignKeysFeed, _indicesFeed);
        final TableInfo _existingFeed = TableInfo.read(db, "feed");
        if (! _infoFeed.equals(_existingFeed)) {
          return new RoomOpenHelper.ValidationResult(false, "feed(cool.f3.db.entities.Feed).\n"
              + " Expected:\n" + _infoFeed + "\n"
              + " Found:\n" + _existingFeed);
        }
        // id is an INTEGER AUTOINCREMENT key here, unlike the TEXT ids of most tables, and the
        // unique index covers feed_id and answer_id.
        final HashMap<String, TableInfo.Column> _columnsFeedItemAnswer = new HashMap<String, TableInfo.Column>(3);
        _columnsFeedItemAnswer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItemAnswer.put("feed_id", new TableInfo.Column("feed_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItemAnswer.put("answer_id", new TableInfo.Column("answer_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeedItemAnswer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeedItemAnswer = new HashSet<TableInfo.Index>(1);
        _indicesFeedItemAnswer.add(new TableInfo.Index("index_feed_item_answer_feed_id_answer_id", true, Arrays.asList("feed_id", "answer_id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoFeedItemAnswer = new TableInfo("feed_item_answer", _columnsFeedItemAnswer, _foreignKeysFeedItemAnswer, _indicesFeedItemAnswer);
        final TableInfo _existingFeedItemAnswer = TableInfo.read(db, "feed_item_answer");
        if (! _infoFeedItemAnswer.equals(_existingFeedItemAnswer)) {
          return new RoomOpenHelper.ValidationResult(false, "feed_item_answer(cool.f3.db.entities.FeedItemAnswer).\n"
              + " Expected:\n" + _infoFeedItemAnswer + "\n"
              + " Found:\n" + _existingFeedItemAnswer);
        }
        // Nine columns, and only the items_expire_time index needs matching; that column itself is
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsFeedItems = new HashMap<String, TableInfo.Column>(9);
        _columnsFeedItems.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("last_item_id", new TableInfo.Column("last_item_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("last_item_time", new TableInfo.Column("last_item_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("last_seen_item_id", new TableInfo.Column("last_seen_item_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("last_seen_item_time", new TableInfo.Column("last_seen_item_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("expire_time", new TableInfo.Column("expire_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("feed_order", new TableInfo.Column("feed_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("update_time", new TableInfo.Column("update_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("items_expire_time", new TableInfo.Column("items_expire_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeedItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeedItems = new HashSet<TableInfo.Index>(1);
        _indicesFeedItems.add(new TableInfo.Index("index_feed_items_items_expire_time", false, Arrays.asList("items_expire_time"), Arrays.asList("ASC")));
        final TableInfo _infoFeedItems = new TableInfo("feed_items", _columnsFeedItems, _foreignKeysFeedItems, _indicesFeedItems);
        final TableInfo _existingFeedItems = TableInfo.read(db, "feed_items");
        if (! _infoFeedItems.equals(_existingFeedItems)) {
          return new RoomOpenHelper.ValidationResult(false, "feed_items(cool.f3.db.entities.FeedItemIn).\n"
              + " Expected:\n" + _infoFeedItems + "\n"
              + " Found:\n" + _existingFeedItems);
        }
        // Both columns belong to the key, id at position 1 and type at 2, so one id can carry
        // several types.
        final HashMap<String, TableInfo.Column> _columnsFeedItemTypes = new HashMap<String, TableInfo.Column>(2);
        _columnsFeedItemTypes.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItemTypes.put("type", new TableInfo.Column("type", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeedItemTypes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeedItemTypes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeedItemTypes = new TableInfo("feed_item_types", _columnsFeedItemTypes, _foreignKeysFeedItemTypes, _indicesFeedItemTypes);
        final TableInfo _existingFeedItemTypes = TableInfo.read(db, "feed_item_types");
        if (! _infoFeedItemTypes.equals(_existingFeedItemTypes)) {
          return new RoomOpenHelper.ValidationResult(false, "feed_item_types(cool.f3.db.entities.FeedItemTypes).\n"
              + " Expected:\n" + _infoFeedItemTypes + "\n"
              + " Found:\n" + _existingFeedItemTypes);
        }
        // query is key position 1 and follower_id position 2; the index on position serves
        // ordering.
        final HashMap<String, TableInfo.Column> _columnsFollowRequestsSearchCache = new HashMap<String, TableInfo.Column>(3);
        _columnsFollowRequestsSearchCache.put("query", new TableInfo.Column("query", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowRequestsSearchCache.put("follower_id", new TableInfo.Column("follower_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowRequestsSearchCache.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFollowRequestsSearchCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFollowRequestsSearchCache = new HashSet<TableInfo.Index>(1);
        _indicesFollowRequestsSearchCache.add(new TableInfo.Index("index_follow_requests_search_cache_position", false, Arrays.asList("position"), Arrays.asList("ASC")));
        final TableInfo _infoFollowRequestsSearchCache = new TableInfo("follow_requests_search_cache", _columnsFollowRequestsSearchCache, _foreignKeysFollowRequestsSearchCache, _indicesFollowRequestsSearchCache);
        final TableInfo _existingFollowRequestsSearchCache = TableInfo.read(db, "follow_requests_search_cache");
        if (! _infoFollowRequestsSearchCache.equals(_existingFollowRequestsSearchCache)) {
          return new RoomOpenHelper.ValidationResult(false, "follow_requests_search_cache(cool.f3.db.entities.FollowRequestsSearchCache).\n"
              + " Expected:\n" + _infoFollowRequestsSearchCache + "\n"
              + " Found:\n" + _existingFollowRequestsSearchCache);
        }
        // This three-part key runs user_id, query, follower_id at positions 1 to 3, matching the
        // declared column order.
        final HashMap<String, TableInfo.Column> _columnsFollowersSearchCache = new HashMap<String, TableInfo.Column>(4);
        _columnsFollowersSearchCache.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowersSearchCache.put("query", new TableInfo.Column("query", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowersSearchCache.put("follower_id", new TableInfo.Column("follower_id", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowersSearchCache.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFollowersSearchCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFollowersSearchCache = new HashSet<TableInfo.Index>(1);
        _indicesFollowersSearchCache.add(new TableInfo.Index("index_followers_search_cache_position", false, Arrays.asList("position"), Arrays.asList("ASC")));
        final TableInfo _infoFollowersSearchCache = new TableInfo("followers_search_cache", _columnsFollowersSearchCache, _foreignKeysFollowersSearchCache, _indicesFollowersSearchCache);
        final TableInfo _existingFollowersSearchCache = TableInfo.read(db, "followers_search_cache");
        if (! _infoFollowersSearchCache.equals(_existingFollowersSearchCache)) {
          return new RoomOpenHelper.ValidationResult(false, "followers_search_cache(cool.f3.db.entities.FollowersSearchCache).\n"
              + " Expected:\n" + _infoFollowersSearchCache + "\n"
              + " Found:\n" + _existingFollowersSearchCache);
        }
        // Same shape as followers_search_cache, with following_id as the third key column.
        final HashMap<String, TableInfo.Column> _columnsFollowingsSearchCache = new HashMap<String, TableInfo.Column>(4);
        _columnsFollowingsSearchCache.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowingsSearchCache.put("query", new TableInfo.Column("query", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowingsSearchCache.put("following_id", new TableInfo.Column("following_id", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowingsSearchCache.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFollowingsSearchCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFollowingsSearchCache = new HashSet<TableInfo.Index>(1);
        _indicesFollowingsSearchCache.add(new TableInfo.Index("index_followings_search_cache_position", false, Arrays.asList("position"), Arrays.asList("ASC")));
        final TableInfo _infoFollowingsSearchCache = new TableInfo("followings_search_cache", _columnsFollowingsSearchCache, _foreignKeysFollowingsSearchCache, _indicesFollowingsSearchCache);
        final TableInfo _existingFollowingsSearchCache = TableInfo.read(db, "followings_search_cache");
        if (! _infoFollowingsSearchCache.equals(_existingFollowingsSearchCache)) {
          return new RoomOpenHelper.ValidationResult(false, "followings_search_cache(cool.f3.db.entities.FollowingsSearchCache).\n"
              + " Expected:\n" + _infoFollowingsSearchCache + "\n"
              + " Found:\n" + _existingFollowingsSearchCache);
        }
        // friends is keyed by id alone, with two plain indexes, on type and on friend_order.
        final HashMap<String, TableInfo.Column> _columnsFriends = new HashMap<String, TableInfo.Column>(3);
        _columnsFriends.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriends.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriends.put("friend_order", new TableInfo.Column("friend_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFriends = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFriends = new HashSet<TableInfo.Index>(2);
        _indicesFriends.add(new TableInfo.Index("index_friends_type", false, Arrays.asList("type"), Arrays.asList("ASC")));
        _indicesFriends.add(new TableInfo.Index("index_friends_friend_order", false, Arrays.asList("friend_order"), Arrays.asList("ASC")));
        final TableInfo _infoFriends = new TableInfo("friends", _columnsFriends, _foreignKeysFriends, _indicesFriends);
        final TableInfo _existingFriends = TableInfo.read(db, "friends");
        if (! _infoFriends.equals(_existingFriends)) {
          return new RoomOpenHelper.ValidationResult(false, "friends(cool.f3.db.entities.FriendIn).\n"
              + " Expected:\n" + _infoFriends + "\n"
              + " Found:\n" + _existingFriends);
        }
        // The blob column is NOT NULL, so each row must carry its data; id is the key.
        final HashMap<String, TableInfo.Column> _columnsGiphy = new HashMap<String, TableInfo.Column>(2);
        _columnsGiphy.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiphy.put("blob", new TableInfo.Column("blob", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGiphy = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGiphy = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGiphy = new TableInfo("giphy", _columnsGiphy, _foreignKeysGiphy, _indicesGiphy);
        final TableInfo _existingGiphy = TableInfo.read(db, "giphy");
        if (! _infoGiphy.equals(_existingGiphy)) {
          return new RoomOpenHelper.ValidationResult(false, "giphy(cool.f3.db.entities.Giphy).\n"
              + " Expected:\n" + _infoGiphy + "\n"
              + " Found:\n" + _existingGiphy);
        }
        // The key is (user_id, answer_id) at positions 1 and 2, plus an index on
        // highlight_position for ordering.
        final HashMap<String, TableInfo.Column> _columnsHighlights = new HashMap<String, TableInfo.Column>(3);
        _columnsHighlights.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighlights.put("answer_id", new TableInfo.Column("answer_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighlights.put("highlight_position", new TableInfo.Column("highlight_position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHighlights = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHighlights = new HashSet<TableInfo.Index>(1);
        _indicesHighlights.add(new TableInfo.Index("index_highlights_highlight_position", false, Arrays.asList("highlight_position"), Arrays.asList("ASC")));
        final TableInfo _infoHighlights = new TableInfo("highlights", _columnsHighlights, _foreignKeysHighlights, _indicesHighlights);
        final TableInfo _existingHighlights = TableInfo.read(db, "highlights");
        if (! _infoHighlights.equals(_existingHighlights)) {
          return new RoomOpenHelper.ValidationResult(false, "highlights(cool.f3.db.entities.Highlight).\n"
              + " Expected:\n" + _infoHighlights + "\n"
              + " Found:\n" + _existingHighlights);
        }
        // All four columns are NOT NULL, and is_member and member_count are stored per group.
        final HashMap<String, TableInfo.Column> _columnsInterestGroup = new HashMap<String, TableInfo.Column>(4);
        _columnsInterestGroup.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterestGroup.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterestGroup.put("is_member", new TableInfo.Column("is_member", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterestGroup.put("member_count", new TableInfo.Column("member_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInterestGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInterestGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInterestGroup = new TableInfo("interest_group", _columnsInterestGroup, _foreignKeysInterestGroup, _indicesInterestGroup);
        final TableInfo _existingInterestGroup = TableInfo.read(db, "interest_group");
        if (! _infoInterestGroup.equals(_existingInterestGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "interest_group(cool.f3.db.entities.InterestGroup).\n"
              + " Expected:\n" + _infoInterestGroup + "\n"
              + " Found:\n" + _existingInterestGroup);
        }
        // This join table's key runs group_id then question_id, and it has a separate index on
        // question_id.
        final HashMap<String, TableInfo.Column> _columnsInterestGroupQuestion = new HashMap<String, TableInfo.Column>(2);
        _columnsInterestGroupQuestion.put("group_id", new TableInfo.Column("group_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterestGroupQuestion.put("question_id", new TableInfo.Column("question_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInterestGroupQuestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInterestGroupQuestion = new HashSet<TableInfo.Index>(1);
        _indicesInterestGroupQuestion.add(new TableInfo.Index("index_interest_group_question_question_id", false, Arrays.asList("question_id"), Arrays.asList("ASC")));
        final TableInfo _infoInterestGroupQuestion = new TableInfo("interest_group_question", _columnsInterestGroupQuestion, _foreignKeysInterestGroupQuestion, _indicesInterestGroupQuestion);
        final TableInfo _existingInterestGroupQuestion = TableInfo.read(db, "interest_group_question");
        if (! _infoInterestGroupQuestion.equals(_existingInterestGroupQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "interest_group_question(cool.f3.db.entities.InterestGroupQuestionIn).\n"
              + " Expected:\n" + _infoInterestGroupQuestion + "\n"
              + " Found:\n" + _existingInterestGroupQuestion);
        }
        // Same single-key shape as all_interests_question.
        final HashMap<String, TableInfo.Column> _columnsMyInterestsQuestion = new HashMap<String, TableInfo.Column>(1);
        _columnsMyInterestsQuestion.put("question_id", new TableInfo.Column("question_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyInterestsQuestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyInterestsQuestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyInterestsQuestion = new TableInfo("my_interests_question", _columnsMyInterestsQuestion, _foreignKeysMyInterestsQuestion, _indicesMyInterestsQuestion);
        final TableInfo _existingMyInterestsQuestion = TableInfo.read(db, "my_interests_question");
        if (! _infoMyInterestsQuestion.equals(_existingMyInterestsQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "my_interests_question(cool.f3.db.entities.MyInterestsQuestion).\n"
              + " Expected:\n" + _infoMyInterestsQuestion + "\n"
              + " Found:\n" + _existingMyInterestsQuestion);
        }
        // people_nearby is keyed by id with a NOT NULL distance, and it has no index.
        final HashMap<String, TableInfo.Column> _columnsPeopleNearby = new HashMap<String, TableInfo.Column>(2);
        _columnsPeopleNearby.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleNearby.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPeopleNearby = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPeopleNearby = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPeopleNearby = new TableInfo("people_nearby", _columnsPeopleNearby, _foreignKeysPeopleNearby, _indicesPeopleNearby);
        final TableInfo _existingPeopleNearby = TableInfo.read(db, "people_nearby");
        if (! _infoPeopleNearby.equals(_existingPeopleNearby)) {
          return new RoomOpenHelper.ValidationResult(false, "people_nearby(cool.f3.db.entities.NearbyUserIn).\n"
              + " Expected:\n" + _infoPeopleNearby + "\n"
              + " Found:\n" + _existingPeopleNearby);
        }
        // query is key position 2 and user_id position 1, matching PRIMARY KEY(user_id, query),
        // and both the position and distance indexes are expected.
        final HashMap<String, TableInfo.Column> _columnsNearbyAskeesSearchCache = new HashMap<String, TableInfo.Column>(4);
        _columnsNearbyAskeesSearchCache.put("query", new TableInfo.Column("query", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearbyAskeesSearchCache.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearbyAskeesSearchCache.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearbyAskeesSearchCache.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNearbyAskeesSearchCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNearbyAskeesSearchCache = new HashSet<TableInfo.Index>(2);
        _indicesNearbyAskeesSearchCache.add(new TableInfo.Index("index_nearby_askees_search_cache_position", false, Arrays.asList("position"), Arrays.asList("ASC")));
        _indicesNearbyAskeesSearchCache.add(new TableInfo.Index("index_nearby_askees_search_cache_distance", false, Arrays.asList("distance"), Arrays.asList("ASC")));
        final TableInfo _infoNearbyAskeesSearchCache = new TableInfo("nearby_askees_search_cache", _columnsNearbyAskeesSearchCache, _foreignKeysNearbyAskeesSearchCache, _indicesNearbyAskeesSearchCache);
        final TableInfo _existingNearbyAskeesSearchCache = TableInfo.read(db, "nearby_askees_search_cache");
        if (! _infoNearbyAskeesSearchCache.equals(_existingNearbyAskeesSearchCache)) {
          return new RoomOpenHelper.ValidationResult(false, "nearby_askees_search_cache(cool.f3.db.entities.NearbyAskeesSearchCache).\n"
              + " Expected:\n" + _infoNearbyAskeesSearchCache + "\n"
              + " Found:\n" + _existingNearbyAskeesSearchCache);
        }
        // There are 18 columns, and only id, type and create_time are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(18);
        _columnsNotifications.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("answer_id", new TableInfo.Column("answer_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("is_answer_highlighted", new TableInfo.Column("is_answer_highlighted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("question_id", new TableInfo.Column("question_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("question_text", new TableInfo.Column("question_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("question_type", new TableInfo.Column("question_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("question_media_type", new TableInfo.Column("question_media_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("answer_count", new TableInfo.Column("answer_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("expire_time", new TableInfo.Column("expire_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("blur_hash", new TableInfo.Column("blur_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("bff_likes_count", new TableInfo.Column("bff_likes_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("answer_type", new TableInfo.Column("answer_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("photo", new TableInfo.Column("photo", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("video", new TableInfo.Column("video", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("reacted_to_answer", new TableInfo.Column("reacted_to_answer", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final TableInfo _existingNotifications = TableInfo.read(db, "notifications");
        if (! _infoNotifications.equals(_existingNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "notifications(cool.f3.db.entities.NotificationIn).\n"
              + " Expected:\n" + _infoNotifications + "\n"
              + " Found:\n" + _existingNotifications);
        }
        // type is declared second but is key position 3, after query and user_id, because PRIMARY
        // KEY lists (query, user_id, type).
        final HashMap<String, TableInfo.Column> _columnsParticipantSearchCache = new HashMap<String, TableInfo.Column>(4);
        _columnsParticipantSearchCache.put("query", new TableInfo.Column("query", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParticipantSearchCache.put("type", new TableInfo.Column("type", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParticipantSearchCache.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParticipantSearchCache.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParticipantSearchCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParticipantSearchCache = new HashSet<TableInfo.Index>(1);
        _indicesParticipantSearchCache.add(new TableInfo.Index("index_participant_search_cache_position", false, Arrays.asList("position"), Arrays.asList("ASC")));
        final TableInfo _infoParticipantSearchCache = new TableInfo("participant_search_cache", _columnsParticipantSearchCache, _foreignKeysParticipantSearchCache, _indicesParticipantSearchCache);
        final TableInfo _existingParticipantSearchCache = TableInfo.read(db, "participant_search_cache");
        if (! _infoParticipantSearchCache.equals(_existingParticipantSearchCache)) {
          return new RoomOpenHelper.ValidationResult(false, "participant_search_cache(cool.f3.db.entities.ParticipantSearchCache).\n"
              + " Expected:\n" + _infoParticipantSearchCache + "\n"
              + " Found:\n" + _existingParticipantSearchCache);
        }
        // There are 15 columns. recipients, topic_id, thumbnail_uri, transcription and tags are
        // the only nullable ones.
        final HashMap<String, TableInfo.Column> _columnsPendingQuestion = new HashMap<String, TableInfo.Column>(15);
        _columnsPendingQuestion.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is the only key column at position 1 even though source is listed before it; key
        // position does not follow column order.
        _columnsPendingQuestion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingQuestion.put("upload_id", new TableInfo.Column("upload_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingQuestion.put("recipients", new TableInfo.Column("recipients", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingQuestion.put("is_anonymous", new TableInfo.Column("is_anonymous", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingQuestion.put("topic_id", new TableInfo.Column("topic_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingQuestion.put("thumbnail_uri", new TableInfo.Column("thumbnail_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingQuestion.put("transcription", new TableInfo.Column("transcription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingQuestion.put("is_nearby", new TableInfo.Column("is_nearby", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingQuestion.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingQuestion.put("is_exclusion_list", new TableInfo.Column("is_exclusion_list", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingQuestion.put("ask_around", new TableInfo.Column("ask_around", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingQuestion.put("ask_followers", new TableInfo.Column("ask_followers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingQuestion.put("is_daily_submission", new TableInfo.Column("is_daily_submission", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingQuestion.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPendingQuestion = new HashSet<TableInfo.ForeignKey>(1);
        // This cascade matches the one on answers: deleting the upload removes the pending
        // question.
        _foreignKeysPendingQuestion.add(new TableInfo.ForeignKey("upload", "CASCADE", "NO ACTION",Arrays.asList("upload_id"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesPendingQuestion = new HashSet<TableInfo.Index>(1);
        _indicesPendingQuestion.add(new TableInfo.Index("index_pending_question_upload_id", false, Arrays.asList("upload_id"), Arrays.asList("ASC")));
        final TableInfo _infoPendingQuestion = new TableInfo("pending_question", _columnsPendingQuestion, _foreignKeysPendingQuestion, _indicesPendingQuestion);
        final TableInfo _existingPendingQuestion = TableInfo.read(db, "pending_question");
        if (! _infoPendingQuestion.equals(_existingPendingQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "pending_question(cool.f3.db.entities.PendingMediaQuestionIn).\n"
              + " Expected:\n" + _infoPendingQuestion + "\n"
              + " Found:\n" + _existingPendingQuestion);
        }
        // The only column is both the key and the foreign key.
        final HashMap<String, TableInfo.Column> _columnsPersonalQuestion = new HashMap<String, TableInfo.Column>(1);
        _columnsPersonalQuestion.put("question_id", new TableInfo.Column("question_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersonalQuestion = new HashSet<TableInfo.ForeignKey>(1);
        // CASCADE on delete, so removing a question removes its personal_question row.
        _foreignKeysPersonalQuestion.add(new TableInfo.ForeignKey("questions", "CASCADE", "NO ACTION",Arrays.asList("question_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPersonalQuestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPersonalQuestion = new TableInfo("personal_question", _columnsPersonalQuestion, _foreignKeysPersonalQuestion, _indicesPersonalQuestion);
        final TableInfo _existingPersonalQuestion = TableInfo.read(db, "personal_question");
        if (! _infoPersonalQuestion.equals(_existingPersonalQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "personal_question(cool.f3.db.entities.PersonalQuestion).\n"
              + " Expected:\n" + _infoPersonalQuestion + "\n"
              + " Found:\n" + _existingPersonalQuestion);
        }
        // The key runs question_id then answer_id, and answer_id has its own index for reverse
        // lookups.
        final HashMap<String, TableInfo.Column> _columnsQuestionAnswer = new HashMap<String, TableInfo.Column>(3);
        _columnsQuestionAnswer.put("question_id", new TableInfo.Column("question_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswer.put("answer_id", new TableInfo.Column("answer_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswer.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionAnswer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionAnswer = new HashSet<TableInfo.Index>(1);
        _indicesQuestionAnswer.add(new TableInfo.Index("index_question_answer_answer_id", false, Arrays.asList("answer_id"), Arrays.asList("ASC")));
        final TableInfo _infoQuestionAnswer = new TableInfo("question_answer", _columnsQuestionAnswer, _foreignKeysQuestionAnswer, _indicesQuestionAnswer);
        final TableInfo _existingQuestionAnswer = TableInfo.read(db, "question_answer");
        if (! _infoQuestionAnswer.equals(_existingQuestionAnswer)) {
          return new RoomOpenHelper.ValidationResult(false, "question_answer(cool.f3.db.entities.QuestionAnswer).\n"
              + " Expected:\n" + _infoQuestionAnswer + "\n"
              + " Found:\n" + _existingQuestionAnswer);
        }
        // There are 12 columns. user_id and the three BLOBs are nullable, and answer_count and
        // is_answered are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsQuestions = new HashMap<String, TableInfo.Column>(12);
        _columnsQuestions.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestions.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestions.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestions.put("expire_time", new TableInfo.Column("expire_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestions.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestions.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestions.put("time_order", new TableInfo.Column("time_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestions.put("topic", new TableInfo.Column("topic", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestions.put("photo", new TableInfo.Column("photo", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestions.put("video", new TableInfo.Column("video", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestions.put("answer_count", new TableInfo.Column("answer_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestions.put("is_answered", new TableInfo.Column("is_answered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestions = new TableInfo("questions", _columnsQuestions, _foreignKeysQuestions, _indicesQuestions);
        final TableInfo _existingQuestions = TableInfo.read(db, "questions");
        if (! _infoQuestions.equals(_existingQuestions)) {
          return new RoomOpenHelper.ValidationResult(false, "questions(cool.f3.db.entities.QuestionIn).\n"
              + " Expected:\n" + _infoQuestions + "\n"
              + " Found:\n" + _existingQuestions);
        }
        // Seven NOT NULL columns and three indexes, all of which must match.
        final HashMap<String, TableInfo.Column> _columnsQuestionFeedItem = new HashMap<String, TableInfo.Column>(7);
        _columnsQuestionFeedItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionFeedItem.put("notification_id", new TableInfo.Column("notification_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionFeedItem.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionFeedItem.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionFeedItem.put("expire_time", new TableInfo.Column("expire_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionFeedItem.put("is_seen", new TableInfo.Column("is_seen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionFeedItem.put("feed_order", new TableInfo.Column("feed_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionFeedItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionFeedItem = new HashSet<TableInfo.Index>(3);
        _indicesQuestionFeedItem.add(new TableInfo.Index("index_question_feed_item_feed_order", false, Arrays.asList("feed_order"), Arrays.asList("ASC")));
        _indicesQuestionFeedItem.add(new TableInfo.Index("index_question_feed_item_notification_id", false, Arrays.asList("notification_id"), Arrays.asList("ASC")));
        // The two-column index is a separate entry from the single-column notification_id index;
        // both must exist on disk.
        _indicesQuestionFeedItem.add(new TableInfo.Index("index_question_feed_item_notification_id_feed_order", false, Arrays.asList("notification_id", "feed_order"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoQuestionFeedItem = new TableInfo("question_feed_item", _columnsQuestionFeedItem, _foreignKeysQuestionFeedItem, _indicesQuestionFeedItem);
        final TableInfo _existingQuestionFeedItem = TableInfo.read(db, "question_feed_item");
        if (! _infoQuestionFeedItem.equals(_existingQuestionFeedItem)) {
          return new RoomOpenHelper.ValidationResult(false, "question_feed_item(cool.f3.db.entities.QuestionFeedItem).\n"
              + " Expected:\n" + _infoQuestionFeedItem + "\n"
              + " Found:\n" + _existingQuestionFeedItem);
        }
        // search_history is keyed by user_id, so each user appears once, with position giving the
        // order.
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(2);
        _columnsSearchHistory.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(1);
        _indicesSearchHistory.add(new TableInfo.Index("index_search_history_position", false, Arrays.asList("position"), Arrays.asList("ASC")));
        final TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final TableInfo _existingSearchHistory = TableInfo.read(db, "search_history");
        if (! _infoSearchHistory.equals(_existingSearchHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "search_history(cool.f3.db.entities.SearchHistoryIn).\n"
              + " Expected:\n" + _infoSearchHistory + "\n"
              + " Found:\n" + _existingSearchHistory);
        }
        // id is the AUTOINCREMENT key, and the two plain indexes are on pymk_type and pymk_order.
        final HashMap<String, TableInfo.Column> _columnsSuggestedProfiles = new HashMap<String, TableInfo.Column>(5);
        _columnsSuggestedProfiles.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestedProfiles.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestedProfiles.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestedProfiles.put("pymk_type", new TableInfo.Column("pymk_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestedProfiles.put("pymk_order", new TableInfo.Column("pymk_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSuggestedProfiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSuggestedProfiles = new HashSet<TableInfo.Index>(2);
        _indicesSuggestedProfiles.add(new TableInfo.Index("index_suggested_profiles_pymk_type", false, Arrays.asList("pymk_type"), Arrays.asList("ASC")));
        _indicesSuggestedProfiles.add(new TableInfo.Index("index_suggested_profiles_pymk_order", false, Arrays.asList("pymk_order"), Arrays.asList("ASC")));
        final TableInfo _infoSuggestedProfiles = new TableInfo("suggested_profiles", _columnsSuggestedProfiles, _foreignKeysSuggestedProfiles, _indicesSuggestedProfiles);
        final TableInfo _existingSuggestedProfiles = TableInfo.read(db, "suggested_profiles");
        if (! _infoSuggestedProfiles.equals(_existingSuggestedProfiles)) {
          return new RoomOpenHelper.ValidationResult(false, "suggested_profiles(cool.f3.db.entities.SuggestedProfileIn).\n"
              + " Expected:\n" + _infoSuggestedProfiles + "\n"
              + " Found:\n" + _existingSuggestedProfiles);
        }
        // Nine columns, only preview_url and external_url nullable; duration is an INTEGER.
        final HashMap<String, TableInfo.Column> _columnsSpotifyTracks = new HashMap<String, TableInfo.Column>(9);
        _columnsSpotifyTracks.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpotifyTracks.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpotifyTracks.put("album", new TableInfo.Column("album", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpotifyTracks.put("album_image", new TableInfo.Column("album_image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpotifyTracks.put("artist", new TableInfo.Column("artist", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpotifyTracks.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpotifyTracks.put("preview_url", new TableInfo.Column("preview_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpotifyTracks.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpotifyTracks.put("external_url", new TableInfo.Column("external_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpotifyTracks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSpotifyTracks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSpotifyTracks = new TableInfo("spotify_tracks", _columnsSpotifyTracks, _foreignKeysSpotifyTracks, _indicesSpotifyTracks);
        final TableInfo _existingSpotifyTracks = TableInfo.read(db, "spotify_tracks");
        if (! _infoSpotifyTracks.equals(_existingSpotifyTracks)) {
          return new RoomOpenHelper.ValidationResult(false, "spotify_tracks(cool.f3.db.entities.SpotifyTrack).\n"
              + " Expected:\n" + _infoSpotifyTracks + "\n"
              + " Found:\n" + _existingSpotifyTracks);
        }
        // The keyword column primary is checked by its plain name; quoting matters only in SQL
        // text.
        final HashMap<String, TableInfo.Column> _columnsThemes = new HashMap<String, TableInfo.Column>(4);
        _columnsThemes.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("primary", new TableInfo.Column("primary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("accent", new TableInfo.Column("accent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("background", new TableInfo.Column("background", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThemes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThemes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThemes = new TableInfo("themes", _columnsThemes, _foreignKeysThemes, _indicesThemes);
        final TableInfo _existingThemes = TableInfo.read(db, "themes");
        if (! _infoThemes.equals(_existingThemes)) {
          return new RoomOpenHelper.ValidationResult(false, "themes(cool.f3.db.entities.Theme).\n"
              + " Expected:\n" + _infoThemes + "\n"
              + " Found:\n" + _existingThemes);
        }
        // _id is the AUTOINCREMENT key referenced by answers and pending_question, and the table
        // itself has no foreign keys or indexes.
        final HashMap<String, TableInfo.Column> _columnsUpload = new HashMap<String, TableInfo.Column>(8);
        _columnsUpload.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpload.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpload.put("bytes_uploaded", new TableInfo.Column("bytes_uploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpload.put("bytes_total", new TableInfo.Column("bytes_total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpload.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpload.put("upload_type", new TableInfo.Column("upload_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpload.put("additional_arguments", new TableInfo.Column("additional_arguments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpload.put("server_id", new TableInfo.Column("server_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUpload = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUpload = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUpload = new TableInfo("upload", _columnsUpload, _foreignKeysUpload, _indicesUpload);
        final TableInfo _existingUpload = TableInfo.read(db, "upload");
        if (! _infoUpload.equals(_existingUpload)) {
          return new RoomOpenHelper.ValidationResult(false, "upload(cool.f3.db.entities.upload.Upload).\n"
              + " Expected:\n" + _infoUpload + "\n"
              + " Found:\n" + _existingUpload);
        }
        // The unique index spans user_id and follower_id in that order, with both sort orders ASC.
        final HashMap<String, TableInfo.Column> _columnsUserFollowers = new HashMap<String, TableInfo.Column>(4);
        _columnsUserFollowers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserFollowers.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserFollowers.put("follower_id", new TableInfo.Column("follower_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserFollowers.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserFollowers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserFollowers = new HashSet<TableInfo.Index>(1);
        _indicesUserFollowers.add(new TableInfo.Index("index_user_followers_user_id_follower_id", true, Arrays.asList("user_id", "follower_id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoUserFollowers = new TableInfo("user_followers", _columnsUserFollowers, _foreignKeysUserFollowers, _indicesUserFollowers);
        final TableInfo _existingUserFollowers = TableInfo.read(db, "user_followers");
        if (! _infoUserFollowers.equals(_existingUserFollowers)) {
          return new RoomOpenHelper.ValidationResult(false, "user_followers(cool.f3.db.entities.UserFollower).\n"
              + " Expected:\n" + _infoUserFollowers + "\n"
              + " Found:\n" + _existingUserFollowers);
        }
        // Same shape as user_followers, with following_id in place of follower_id.
        final HashMap<String, TableInfo.Column> _columnsUserFollowings = new HashMap<String, TableInfo.Column>(4);
        _columnsUserFollowings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserFollowings.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserFollowings.put("following_id", new TableInfo.Column("following_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserFollowings.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserFollowings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserFollowings = new HashSet<TableInfo.Index>(1);
        _indicesUserFollowings.add(new TableInfo.Index("index_user_followings_user_id_following_id", true, Arrays.asList("user_id", "following_id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoUserFollowings = new TableInfo("user_followings", _columnsUserFollowings, _foreignKeysUserFollowings, _indicesUserFollowings);
        final TableInfo _existingUserFollowings = TableInfo.read(db, "user_followings");
        if (! _infoUserFollowings.equals(_existingUserFollowings)) {
          return new RoomOpenHelper.ValidationResult(false, "user_followings(cool.f3.db.entities.UserFollowing).\n"
              + " Expected:\n" + _infoUserFollowings + "\n"
              + " Found:\n" + _existingUserFollowings);
        }
        // The key runs user_id then interest_group_id, and each column also has its own index.
        final HashMap<String, TableInfo.Column> _columnsUserInterestGroup = new HashMap<String, TableInfo.Column>(3);
        _columnsUserInterestGroup.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInterestGroup.put("interest_group_id", new TableInfo.Column("interest_group_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInterestGroup.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInterestGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInterestGroup = new HashSet<TableInfo.Index>(2);
        _indicesUserInterestGroup.add(new TableInfo.Index("index_user_interest_group_user_id", false, Arrays.asList("user_id"), Arrays.asList("ASC")));
        _indicesUserInterestGroup.add(new TableInfo.Index("index_user_interest_group_interest_group_id", false, Arrays.asList("interest_group_id"), Arrays.asList("ASC")));
        final TableInfo _infoUserInterestGroup = new TableInfo("user_interest_group", _columnsUserInterestGroup, _foreignKeysUserInterestGroup, _indicesUserInterestGroup);
        final TableInfo _existingUserInterestGroup = TableInfo.read(db, "user_interest_group");
        if (! _infoUserInterestGroup.equals(_existingUserInterestGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "user_interest_group(cool.f3.db.entities.UserInterestGroup).\n"
              + " Expected:\n" + _infoUserInterestGroup + "\n"
              + " Found:\n" + _existingUserInterestGroup);
        }
        // user_id is key position 1 and query position 2, following the declared key order.
        final HashMap<String, TableInfo.Column> _columnsUsernameSearchCache = new HashMap<String, TableInfo.Column>(3);
        _columnsUsernameSearchCache.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsernameSearchCache.put("query", new TableInfo.Column("query", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsernameSearchCache.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsernameSearchCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsernameSearchCache = new HashSet<TableInfo.Index>(1);
        _indicesUsernameSearchCache.add(new TableInfo.Index("index_username_search_cache_position", false, Arrays.asList("position"), Arrays.asList("ASC")));
        final TableInfo _infoUsernameSearchCache = new TableInfo("username_search_cache", _columnsUsernameSearchCache, _foreignKeysUsernameSearchCache, _indicesUsernameSearchCache);
        final TableInfo _existingUsernameSearchCache = TableInfo.read(db, "username_search_cache");
        if (! _infoUsernameSearchCache.equals(_existingUsernameSearchCache)) {
          return new RoomOpenHelper.ValidationResult(false, "username_search_cache(cool.f3.db.entities.UsernameSearchCache).\n"
              + " Expected:\n" + _infoUsernameSearchCache + "\n"
              + " Found:\n" + _existingUsernameSearchCache);
        }
        // Two NOT NULL colour columns stored as INTEGER, keyed by id.
        final HashMap<String, TableInfo.Column> _columnsUserShareTopicThemes = new HashMap<String, TableInfo.Column>(3);
        _columnsUserShareTopicThemes.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserShareTopicThemes.put("text_color", new TableInfo.Column("text_color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserShareTopicThemes.put("background_color", new TableInfo.Column("background_color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserShareTopicThemes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserShareTopicThemes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserShareTopicThemes = new TableInfo("user_share_topic_themes", _columnsUserShareTopicThemes, _foreignKeysUserShareTopicThemes, _indicesUserShareTopicThemes);
        final TableInfo _existingUserShareTopicThemes = TableInfo.read(db, "user_share_topic_themes");
        if (! _infoUserShareTopicThemes.equals(_existingUserShareTopicThemes)) {
          return new RoomOpenHelper.ValidationResult(false, "user_share_topic_themes(cool.f3.db.entities.UserShareTopicTheme).\n"
              + " Expected:\n" + _infoUserShareTopicThemes + "\n"
              + " Found:\n" + _existingUserShareTopicThemes);
        }
        // zodiac_signs is keyed by name, and all four columns are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsZodiacSigns = new HashMap<String, TableInfo.Column>(4);
        _columnsZodiacSigns.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZodiacSigns.put("translated_name", new TableInfo.Column("translated_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZodiacSigns.put("date_range", new TableInfo.Column("date_range", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZodiacSigns.put("sort_order", new TableInfo.Column("sort_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysZodiacSigns = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZodiacSigns = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoZodiacSigns = new TableInfo("zodiac_signs", _columnsZodiacSigns, _foreignKeysZodiacSigns, _indicesZodiacSigns);
        final TableInfo _existingZodiacSigns = TableInfo.read(db, "zodiac_signs");
        if (! _infoZodiacSigns.equals(_existingZodiacSigns)) {
          return new RoomOpenHelper.ValidationResult(false, "zodiac_signs(cool.f3.db.entities.ZodiacSign).\n"
              + " Expected:\n" + _infoZodiacSigns + "\n"
              + " Found:\n" + _existingZodiacSigns);
        }
        // reaction_id is the key and also has a separately named index, and both that index and
        // the key must be present.
        final HashMap<String, TableInfo.Column> _columnsReaction = new HashMap<String, TableInfo.Column>(3);
        _columnsReaction.put("reaction_id", new TableInfo.Column("reaction_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaction.put("parent_id", new TableInfo.Column("parent_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaction.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReaction = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReaction = new HashSet<TableInfo.Index>(3);
        _indicesReaction.add(new TableInfo.Index("index_reaction_reaction_id", false, Arrays.asList("reaction_id"), Arrays.asList("ASC")));
        _indicesReaction.add(new TableInfo.Index("index_reaction_parent_id", false, Arrays.asList("parent_id"), Arrays.asList("ASC")));
        _indicesReaction.add(new TableInfo.Index("index_reaction_position", false, Arrays.asList("position"), Arrays.asList("ASC")));
        final TableInfo _infoReaction = new TableInfo("reaction", _columnsReaction, _foreignKeysReaction, _indicesReaction);
        final TableInfo _existingReaction = TableInfo.read(db, "reaction");
        if (! _infoReaction.equals(_existingReaction)) {
          return new RoomOpenHelper.ValidationResult(false, "reaction(cool.f3.db.entities.Reaction).\n"
              + " Expected:\n" + _infoReaction + "\n"
              + " Found:\n" + _existingReaction);
        }
        // This join table's key runs group_id then answer_id, with an extra index on answer_id.
        final HashMap<String, TableInfo.Column> _columnsInterestGroupAnswer = new HashMap<String, TableInfo.Column>(2);
        _columnsInterestGroupAnswer.put("group_id", new TableInfo.Column("group_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterestGroupAnswer.put("answer_id", new TableInfo.Column("answer_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInterestGroupAnswer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInterestGroupAnswer = new HashSet<TableInfo.Index>(1);
        _indicesInterestGroupAnswer.add(new TableInfo.Index("index_interest_group_answer_answer_id", false, Arrays.asList("answer_id"), Arrays.asList("ASC")));
        final TableInfo _infoInterestGroupAnswer = new TableInfo("interest_group_answer", _columnsInterestGroupAnswer, _foreignKeysInterestGroupAnswer, _indicesInterestGroupAnswer);
        final TableInfo _existingInterestGroupAnswer = TableInfo.read(db, "interest_group_answer");
        if (! _infoInterestGroupAnswer.equals(_existingInterestGroupAnswer)) {
          return new RoomOpenHelper.ValidationResult(false, "interest_group_answer(cool.f3.db.entities.InterestGroupAnswer).\n"
              + " Expected:\n" + _infoInterestGroupAnswer + "\n"
              + " Found:\n" + _existingInterestGroupAnswer);
        }
        // id is key position 2 and query position 1, because the key is declared as (query, id).
        final HashMap<String, TableInfo.Column> _columnsInterestGroupSearchCache = new HashMap<String, TableInfo.Column>(3);
        _columnsInterestGroupSearchCache.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterestGroupSearchCache.put("query", new TableInfo.Column("query", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterestGroupSearchCache.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInterestGroupSearchCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInterestGroupSearchCache = new HashSet<TableInfo.Index>(1);
        _indicesInterestGroupSearchCache.add(new TableInfo.Index("index_interest_group_search_cache_position", false, Arrays.asList("position"), Arrays.asList("ASC")));
        final TableInfo _infoInterestGroupSearchCache = new TableInfo("interest_group_search_cache", _columnsInterestGroupSearchCache, _foreignKeysInterestGroupSearchCache, _indicesInterestGroupSearchCache);
        final TableInfo _existingInterestGroupSearchCache = TableInfo.read(db, "interest_group_search_cache");
        if (! _infoInterestGroupSearchCache.equals(_existingInterestGroupSearchCache)) {
          return new RoomOpenHelper.ValidationResult(false, "interest_group_search_cache(cool.f3.db.entities.InterestGroupSearchCache).\n"
              + " Expected:\n" + _infoInterestGroupSearchCache + "\n"
              + " Found:\n" + _existingInterestGroupSearchCache);
        }
        // The key runs question_id then interest_group_id, with an index on interest_group_id.
        final HashMap<String, TableInfo.Column> _columnsInterestsQuestions = new HashMap<String, TableInfo.Column>(3);
        _columnsInterestsQuestions.put("question_id", new TableInfo.Column("question_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterestsQuestions.put("interest_group_id", new TableInfo.Column("interest_group_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterestsQuestions.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInterestsQuestions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInterestsQuestions = new HashSet<TableInfo.Index>(1);
        _indicesInterestsQuestions.add(new TableInfo.Index("index_interests_questions_interest_group_id", false, Arrays.asList("interest_group_id"), Arrays.asList("ASC")));
        final TableInfo _infoInterestsQuestions = new TableInfo("interests_questions", _columnsInterestsQuestions, _foreignKeysInterestsQuestions, _indicesInterestsQuestions);
        final TableInfo _existingInterestsQuestions = TableInfo.read(db, "interests_questions");
        if (! _infoInterestsQuestions.equals(_existingInterestsQuestions)) {
          return new RoomOpenHelper.ValidationResult(false, "interests_questions(cool.f3.db.entities.InterestsQuestionsIn).\n"
              + " Expected:\n" + _infoInterestsQuestions + "\n"
              + " Found:\n" + _existingInterestsQuestions);
        }
        // interest_group_participant expects no indexes at all, so an index added only on disk
        // would fail this check.
        final HashMap<String, TableInfo.Column> _columnsInterestGroupParticipant = new HashMap<String, TableInfo.Column>(4);
        _columnsInterestGroupParticipant.put("group_id", new TableInfo.Column("group_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterestGroupParticipant.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterestGroupParticipant.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterestGroupParticipant.put("sort_order", new TableInfo.Column("sort_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInterestGroupParticipant = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInterestGroupParticipant = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInterestGroupParticipant = new TableInfo("interest_group_participant", _columnsInterestGroupParticipant, _foreignKeysInterestGroupParticipant, _indicesInterestGroupParticipant);
        final TableInfo _existingInterestGroupParticipant = TableInfo.read(db, "interest_group_participant");
        if (! _infoInterestGroupParticipant.equals(_existingInterestGroupParticipant)) {
          return new RoomOpenHelper.ValidationResult(false, "interest_group_participant(cool.f3.db.entities.InterestGroupParticipantIn).\n"
              + " Expected:\n" + _infoInterestGroupParticipant + "\n"
              + " Found:\n" + _existingInterestGroupParticipant);
        }
        // location is the only nullable column; distance is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsNearbyQuestion = new HashMap<String, TableInfo.Column>(3);
        _columnsNearbyQuestion.put("question_id", new TableInfo.Column("question_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearbyQuestion.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearbyQuestion.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNearbyQuestion = new HashSet<TableInfo.ForeignKey>(1);
        // CASCADE on delete ties each nearby_question row to an existing question.
        _foreignKeysNearbyQuestion.add(new TableInfo.ForeignKey("questions", "CASCADE", "NO ACTION",Arrays.asList("question_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesNearbyQuestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNearbyQuestion = new TableInfo("nearby_question", _columnsNearbyQuestion, _foreignKeysNearbyQuestion, _indicesNearbyQuestion);
        final TableInfo _existingNearbyQuestion = TableInfo.read(db, "nearby_question");
        if (! _infoNearbyQuestion.equals(_existingNearbyQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "nearby_question(cool.f3.db.entities.NearbyQuestionIn).\n"
              + " Expected:\n" + _infoNearbyQuestion + "\n"
              + " Found:\n" + _existingNearbyQuestion);
        }
        // The key (room_id, user_id) gives positions 1 and 2, and create_time is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsVoiceRoomInvite = new HashMap<String, TableInfo.Column>(3);
        _columnsVoiceRoomInvite.put("room_id", new TableInfo.Column("room_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoiceRoomInvite.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoiceRoomInvite.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVoiceRoomInvite = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVoiceRoomInvite = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVoiceRoomInvite = new TableInfo("voice_room_invite", _columnsVoiceRoomInvite, _foreignKeysVoiceRoomInvite, _indicesVoiceRoomInvite);
        final TableInfo _existingVoiceRoomInvite = TableInfo.read(db, "voice_room_invite");
        if (! _infoVoiceRoomInvite.equals(_existingVoiceRoomInvite)) {
          return new RoomOpenHelper.ValidationResult(false, "voice_room_invite(cool.f3.db.entities.VoiceRoomInvite).\n"
              + " Expected:\n" + _infoVoiceRoomInvite + "\n"
              + " Found:\n" + _existingVoiceRoomInvite);
        }
        // query is key position 2 and user_id position 1, following PRIMARY KEY(user_id, query).
        final HashMap<String, TableInfo.Column> _columnsTagFriendsSearchCache = new HashMap<String, TableInfo.Column>(3);
        _columnsTagFriendsSearchCache.put("query", new TableInfo.Column("query", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagFriendsSearchCache.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagFriendsSearchCache.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTagFriendsSearchCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTagFriendsSearchCache = new HashSet<TableInfo.Index>(1);
        _indicesTagFriendsSearchCache.add(new TableInfo.Index("index_tag_friends_search_cache_position", false, Arrays.asList("position"), Arrays.asList("ASC")));
        final TableInfo _infoTagFriendsSearchCache = new TableInfo("tag_friends_search_cache", _columnsTagFriendsSearchCache, _foreignKeysTagFriendsSearchCache, _indicesTagFriendsSearchCache);
        final TableInfo _existingTagFriendsSearchCache = TableInfo.read(db, "tag_friends_search_cache");
        if (! _infoTagFriendsSearchCache.equals(_existingTagFriendsSearchCache)) {
          return new RoomOpenHelper.ValidationResult(false, "tag_friends_search_cache(cool.f3.db.entities.TaggedFriendSearchCache).\n"
              + " Expected:\n" + _infoTagFriendsSearchCache + "\n"
              + " Found:\n" + _existingTagFriendsSearchCache);
        }
        // ViewInfo holds only the name and the CREATE VIEW text read from the file. The check is
        // therefore a plain string comparison with the statement in createAllTables, and it does
        // not inspect the view's columns.
        final ViewInfo _infoSortedUserInterestGroup = new ViewInfo("sorted_user_interest_group", "CREATE VIEW `sorted_user_interest_group` AS SELECT * FROM user_interest_group uig ORDER BY uig.position ASC");
        final ViewInfo _existingSortedUserInterestGroup = ViewInfo.read(db, "sorted_user_interest_group");
        if (! _infoSortedUserInterestGroup.equals(_existingSortedUserInterestGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "sorted_user_interest_group(cool.f3.db.view.SortedUserInterestGroup).\n"
              + " Expected:\n" + _infoSortedUserInterestGroup + "\n"
              + " Found:\n" + _existingSortedUserInterestGroup);
        }
        // The same text comparison applies to the second view: its SQL here must be the exact
        // string used to create it.
        final ViewInfo _infoSortedInterestsQuestions = new ViewInfo("sorted_interests_questions", "CREATE VIEW `sorted_interests_questions` AS SELECT * FROM interests_questions ORDER BY position ASC");
        final ViewInfo _existingSortedInterestsQuestions = ViewInfo.read(db, "sorted_interests_questions");
        if (! _infoSortedInterestsQuestions.equals(_existingSortedInterestsQuestions)) {
          return new RoomOpenHelper.ValidationResult(false, "sorted_interests_questions(cool.f3.db.pojo.SortedQuestionInterestGroups).\n"
              + " Expected:\n" + _infoSortedInterestsQuestions + "\n"
              + " Found:\n" + _existingSortedInterestsQuestions);
        }
        // This is reached only when all 66 tables and both views matched; the null message is
        // unused on success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9490ad620f88fbf1a472e7d192fa8fe2", "081409ba2209bfcc66ac2229382a1138");
    // The configuration name is the database file name from the Room configuration, and the
    // RoomOpenHelper callback is attached here. The platform helper therefore calls into the
    // delegate on create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory comes from the Room builder, and whatever helper it creates is returned
    // unchanged to Room.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Maps each DAO interface to the converter classes its implementation requires. All 26 keys pair
  // an interface with the class its caching accessor constructs, for example ChatDao with
  // ProfileDaoImpl. A change of class in an accessor has to be repeated in its entry.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keys are interfaces, not implementation classes. The two interfaces served through casts,
    // DiscoveryPeopleDao and NearbyAskeesDao, have no entry of their own.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // answerDao builds InterestsDaoImpl, so the AnswerDao entry reads that class's list.
    _typeConvertersMap.put(AnswerDao.class, InterestsDaoImpl.getRequiredConverters());
    // This entry alone calls getDependencies instead of getRequiredConverters; its value still
    // comes from AnswerDaoImpl, the class answerLiveDao builds.
    _typeConvertersMap.put(AnswerLiveDao.class, AnswerDaoImpl.getDependencies());
    // ChatDao is served by ProfileDaoImpl, so that class's converters cover discoveryPeopleDao as
    // well, since it returns the same object.
    _typeConvertersMap.put(ChatDao.class, ProfileDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChatDeleteDao.class, PersonNearbyDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChatMessageDao.class, ChatDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CountDao.class, BlockDao.getRequiredConverters());
    _typeConvertersMap.put(ZodiacSignDao.class, ZodiacSignDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestionFeedDao.class, QuestionFeedDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FeedItemDao.class, FeedItemDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FriendDao.class, HighlightDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GroupDao.class, BackgroundDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MessageDao.class, InterestGroupDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MessageQueueDao.class, ParticipantSearchCacheDao.getRequiredConverters());
    _typeConvertersMap.put(NotificationDao.class, QuestionFeedItemDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ParticipantDao.class, NotificationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PendingQuestionDao.class, QuestionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PhotoDao.class, QuestionAnswerDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ProfileDao.class, ProfileSearchDao.getRequiredConverters());
    _typeConvertersMap.put(QuestionDao.class, FeedItemAnswerDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ReactionDao.class, SuggestedProfileDao.getRequiredConverters());
    _typeConvertersMap.put(FollowRecommendationDao.class, FollowRecommendationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SearchDao.class, SearchCacheDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TagDao.class, FriendDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UploadDao.class, UploadDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, BffFriendDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserDao2.class, FollowingSearchCacheDaoImpl.getRequiredConverters());
    // A new map is built on each call, so callers cannot change a shared copy.
    return _typeConvertersMap;
  }

  // Returns an empty set, so no AutoMigrationSpec class has to be supplied through the builder for
  // this database.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // This is empty as well, so this class adds no automatic migrations. Any version step is covered
  // only by Migration objects in the database configuration or by destructive fallback.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }
}
