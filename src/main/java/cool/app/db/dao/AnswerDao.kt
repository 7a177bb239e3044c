/*
 * Declares inserts for a MyInterestsQuestion, lists of InterestGroupQuestionIn and lists of
 * QuestionInterestGroup links; nothing is read or deleted here.
 */
package cool.app.db.dao

import cool.app.db.entities.InterestGroupQuestionIn
import cool.app.db.entities.MyInterestsQuestion
import cool.app.db.entities.QuestionInterestGroup

abstract class AnswerDao {
    abstract fun insertAnswer(answer: MyInterestsQuestion)

    abstract fun insertAnswers(items: List<InterestGroupQuestionIn>)

    abstract fun insertAnswerLinks(items: List<QuestionInterestGroup>)
}
