package cool.f3.db.pojo

/**
 * The answers viewer's name for the answer it shows: the database row of an answer with its
 * author's profile, as the answer DAOs hand it out (AnswerLiveDao.getUserAnswersLive ...).
 */
typealias Answer3 = cool.app.db.pojo.AnswerWithProfile
