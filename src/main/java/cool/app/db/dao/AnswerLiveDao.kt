/*
 * Declares storage operations over answers and the rows tied to them: AnswerEntity, likes, views,
 * reactions and AnswerParentAnswer links. Only the three Distinct helpers have bodies. Each
 * forwards its arguments to the matching abstract live query and passes the result through
 * distinctUntilChanged, and every other member is left to a subclass. Reads come back as plain
 * values on the calling thread, as LiveData, or as RxJava Maybe and Single, so some data has more
 * than one accessor, such as countAnswers and countAnswersRx.
 */
package cool.app.db.dao

import androidx.lifecycle.LiveData
import cool.app.db.entities.AnswerEntity
import cool.app.db.entities.AnswerLikeIn
import cool.app.db.entities.AnswerParentAnswer
import cool.app.db.entities.AnswerViewIn
import cool.app.db.entities.Reaction
import cool.app.db.pojo.Answer2
import cool.app.db.pojo.AnswerLike as AnswerLike2
import cool.app.db.pojo.AnswerStatus
import cool.app.db.pojo.AnswerView2
import cool.app.db.pojo.AnswerWithProfile
import cool.app.db.pojo.ParentAnswer
import cool.app.db.pojo.UploadStatus
import cool.app.utils.distinctUntilChanged
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

abstract class AnswerLiveDao {
    // Wraps getGroupAnswersLive so observers only see changed lists
    fun getGroupAnswersDistinctLive(groupId: String): LiveData<List<AnswerWithProfile>> =
        getGroupAnswersLive(groupId).distinctUntilChanged()

    /**
     * Same wrapping as getGroupAnswersDistinctLive, over getUserAnswersLive with userId and
     * answerId passed in the same order; each call runs the abstract query again, so keep the
     * returned LiveData instead of calling this per observer.
     */
    fun getUserAnswersDistinctLive(userId: String, answerId: String): LiveData<List<AnswerWithProfile>> =
        getUserAnswersLive(userId, answerId).distinctUntilChanged()

    /**
     * Same wrapping over getRepliesLive for one parentAnswerId.
     */
    fun getRepliesDistinctLive(parentAnswerId: String): LiveData<List<AnswerWithProfile>> =
        getRepliesLive(parentAnswerId).distinctUntilChanged()

    abstract fun hasAnswerLive(userId: String, answerId: String): LiveData<Boolean>

    abstract fun insertAnswer(answer: AnswerEntity)

    abstract fun insertAnswerLike(like: AnswerLikeIn)

    abstract fun insertAnswerLikes(items: List<AnswerLikeIn>)

    abstract fun insertAnswers(items: List<AnswerEntity>)

    abstract fun insertParentAnswers(items: List<AnswerParentAnswer>)

    abstract fun insertAnswerItem(answerParentAnswer: AnswerParentAnswer)

    abstract fun deleteAnswerItems(answerId: String)

    abstract fun insertAnswerView(view: AnswerViewIn)

    abstract fun insertAnswerViews(items: List<AnswerViewIn>)

    abstract fun insertReactions(items: List<Reaction>)

    abstract fun setAnswerStatus(answerId: String, status: AnswerStatus)

    abstract fun setAnswerLiked(answerId: String, liked: Boolean)

    abstract fun setAnswerHidden(answerId: String, hidden: Boolean)

    abstract fun markAnswerViewed(answerId: String)

    abstract fun deleteAnswer(answerId: String)

    /**
     * Takes a userId, while deleteAnswer and deleteAnswersByIds take answer ids.
     */
    abstract fun deleteAnswers(userId: String)

    abstract fun deleteAnswersByIds(answerIds: List<String>)

    abstract fun deleteAnswerLikes(answerId: String)

    abstract fun deleteAnswerViews(answerId: String)

    abstract fun deleteAnswerReactions(answerId: String)

    /**
     * Nullable: returns null when no AnswerEntity is found, answering on the calling thread.
     */
    abstract fun findAnswerEntity(answerId: String): AnswerEntity?

    abstract fun getAnswerLive(answerId: String): LiveData<AnswerWithProfile>

    abstract fun getUserAnswersLive(userId: String, answerId: String): LiveData<List<AnswerWithProfile>>

    /** The answers of one feed (its feed_item_answer rows), oldest first. */
    abstract fun getFeedAnswersLive(feedId: String): LiveData<List<AnswerWithProfile>>

    abstract fun getGroupAnswersLive(groupId: String): LiveData<List<AnswerWithProfile>>

    abstract fun getAnswerLikesLive(answerId: String): LiveData<List<AnswerLike2>>

    abstract fun countAnswers(userId: String): Int

    abstract fun getParentAnswerLive(answerId: String): LiveData<ParentAnswer>

    /**
     * Keyed by a Long id, while findAnswerRx takes the String answerId and returns a Maybe, which
     * holds at most one Answer2.
     */
    abstract fun findAnswer(id: Long): Answer2?

    abstract fun findAnswerRx(answerId: String): Maybe<Answer2>

    abstract fun getAllAnswers(): List<Answer2>

    /**
     * Both parameters have defaults, so getPendingAnswersLive() with no arguments passes
     * UploadStatus.PENDING and UploadStatus.UPLOADING; the first is named status but typed
     * UploadStatus.
     */
    abstract fun getPendingAnswersLive(
        status: UploadStatus = UploadStatus.PENDING,
        uploadStatus: UploadStatus = UploadStatus.UPLOADING
    ): LiveData<List<Answer2>>

    abstract fun getAnswerDetailsLive(answerId: String): LiveData<List<AnswerWithProfile>>

    /**
     * Single form of countAnswers, for callers that cannot block on the synchronous Int.
     */
    abstract fun countAnswersRx(userId: String): Single<Int>

    abstract fun getRepliesLive(parentAnswerId: String): LiveData<List<AnswerWithProfile>>

    abstract fun getAnswerViewsLive(userId: String): LiveData<List<AnswerView2>>

    abstract fun countGroupAnswers(groupId: String): Int
}
