/*
 * Writes interest-related question links into several Room tables. Each table has a prepared
 * INSERT OR REPLACE adapter that binds question ids together with group ids, positions, distances
 * or locations. Each public insert method wraps one adapter call in its own transaction. Those
 * methods use the my-interests, question-to-group and group-to-question adapters. The constructor
 * also prepares adapters for the all-interests and nearby tables, and four delete statements.
 */
package cool.app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import cool.f3.db.TypeConverters;
import cool.app.db.entities.AllInterestsQuestion;
import cool.app.db.entities.InterestGroupQuestionIn;
import cool.app.db.entities.MyInterestsQuestion;
import cool.app.db.entities.QuestionInterestGroup;
import cool.app.db.entities.QuestionLocation;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class InterestsDaoImpl extends AnswerDao {
  /**
   * Converter instance held by this object; none of the adapters below call it.
   */
  private final TypeConverters __answerProto_TypeConverters = new TypeConverters();

  private final RoomDatabase database;

  private final EntityInsertionAdapter<MyInterestsQuestion> myInterestsQuestionInsertionAdapter;

  private final EntityInsertionAdapter<AllInterestsQuestion> allInterestsQuestionInsertionAdapter;

  private final EntityInsertionAdapter<QuestionLocation> nearbyQuestionInsertionAdapter;

  private final EntityInsertionAdapter<QuestionInterestGroup> interestsQuestionInsertionAdapter;

  private final EntityInsertionAdapter<InterestGroupQuestionIn> interestGroupQuestionInsertionAdapter;

  private final SharedSQLiteStatement deleteMyInterestsQuestionsStatement;

  private final SharedSQLiteStatement deleteAllInterestsQuestionsStatement;

  private final SharedSQLiteStatement deleteNearbyQuestionsStatement;

  private final SharedSQLiteStatement deleteInterestGroupQuestionsByGroupIdStatement;

  public InterestsDaoImpl(RoomDatabase database) {
    this.database = database;
    this.myInterestsQuestionInsertionAdapter = new EntityInsertionAdapter<MyInterestsQuestion>(database) {
      @Override
      public String createQuery() {
        // Reinserting a question id whose unique key already exists replaces that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `my_interests_question` (`question_id`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyInterestsQuestion value) {
        if (value.getQuestionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getQuestionId());
        }
      }
    };
    this.allInterestsQuestionInsertionAdapter = new EntityInsertionAdapter<AllInterestsQuestion>(database) {
      @Override
      public String createQuery() {
        // Same one-column shape as the my-interests adapter, aimed at the `all_interests_question`
        // table.
        return "INSERT OR REPLACE INTO `all_interests_question` (`question_id`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AllInterestsQuestion value) {
        if (value.getQuestionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getQuestionId());
        }
      }
    };
    this.nearbyQuestionInsertionAdapter = new EntityInsertionAdapter<QuestionLocation>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `nearby_question` (`question_id`,`distance`,`location`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionLocation value) {
        if (value.getQuestionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getQuestionId());
        }
        // Distance is a primitive and is always bound as a number; location is nullable text and
        // may become NULL.
        stmt.bindLong(2, value.getDistance());
        if (value.getLocation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocation());
        }
      }
    };
    this.interestsQuestionInsertionAdapter = new EntityInsertionAdapter<QuestionInterestGroup>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `interests_questions` (`question_id`,`interest_group_id`,`position`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionInterestGroup value) {
        if (value.getQuestionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getQuestionId());
        }
        if (value.getInterestGroupId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInterestGroupId());
        }
        // Position is a primitive, so each question-to-group link always carries a number.
        stmt.bindLong(3, value.getPosition());
      }
    };
    this.interestGroupQuestionInsertionAdapter = new EntityInsertionAdapter<InterestGroupQuestionIn>(database) {
      @Override
      public String createQuery() {
        // Binds the group id first and the question id second, which is the reverse of the column
        // order in `interests_questions`.
        return "INSERT OR REPLACE INTO `interest_group_question` (`group_id`,`question_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InterestGroupQuestionIn value) {
        if (value.getGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroupId());
        }
        if (value.getQuestionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuestionId());
        }
      }
    };
    this.deleteMyInterestsQuestionsStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM my_interests_question";
        return _query;
      }
    };
    this.deleteAllInterestsQuestionsStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM all_interests_question";
        return _query;
      }
    };
    this.deleteNearbyQuestionsStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // This statement deletes from `questions`, not from `nearby_question`: it removes every
        // question whose id appears in `nearby_question` and leaves the `nearby_question` rows in
        // place.
        final String _query = "DELETE FROM questions WHERE id IN (SELECT question_id FROM nearby_question)";
        return _query;
      }
    };
    this.deleteInterestGroupQuestionsByGroupIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // With a bound NULL, `group_id = ?` matches nothing, so a null group id would delete no
        // rows.
        final String _query = "DELETE FROM interest_group_question WHERE group_id = ?";
        return _query;
      }
    };
  }

  /**
   * Room asks for converters supplied at runtime; none are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAnswer(final MyInterestsQuestion answer) {
    // Room checks that this blocking call is not made inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    // Even a single row is written in a transaction, so a failed insert leaves no partial write.
    database.beginTransaction();
    try {
      myInterestsQuestionInsertionAdapter.insert(answer);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertAnswerLinks(final List<QuestionInterestGroup> links) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Every link in the list is inserted in one transaction. An exception on any element rolls
      // back the earlier ones in the batch, and an empty list commits nothing.
      interestsQuestionInsertionAdapter.insert(links);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertAnswers(final List<InterestGroupQuestionIn> answers) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Within one list, a later pair whose unique key matches an earlier one replaces it, because
      // of INSERT OR REPLACE.
      interestGroupQuestionInsertionAdapter.insert(answers);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
