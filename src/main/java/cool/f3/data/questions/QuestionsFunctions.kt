/*
 * Keeps the local question cache in step with server actions, feed pages, single-question fetches
 * and MQTT events. Actions that change a question on the server (report, hide, delete) call the
 * API first and only then drop the local row, so a failed call leaves the cache untouched. Feed
 * pages, fetched questions and MQTT events are turned into database entities in memory and then
 * written in one transaction each. The Completable wrappers do no work until subscribed.
 */
package cool.f3.data.questions

import android.content.Context
import cool.app.db.entities.BasicProfileIn
import cool.app.db.entities.CachedProfile
import cool.app.db.entities.CachedQuestion
import cool.app.db.entities.InterestGroup2
import cool.app.db.entities.InterestGroupQuestionIn
import cool.app.db.entities.MyInterestsQuestion
import cool.app.db.entities.PendingMediaQuestion
import cool.app.db.entities.PersonalQuestion
import cool.app.db.entities.QuestionInterestGroup
import cool.app.utils.PreferenceHolder
import cool.f3.api.rest.model.v1.Question
import cool.f3.api.rest.model.v1.QuestionsPageWithFeed
import cool.f3.data.api.ApiFunctions
import cool.f3.db.F3Database
import cool.f3.service.UploadService
import app.proto.EventMessage
import io.reactivex.rxjava3.core.Completable
import mqtt.InterestGroupMqtt
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class QuestionsFunctions @Inject constructor() {
    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var f3Database: F3Database

    @Inject
    @field:QuestionsRateLimiter
    lateinit var questionsRateLimiter: PreferenceHolder

    /**
     * andThen subscribes to the local removal only after the report completes, and an error from
     * the API ends the chain before anything is deleted.
     */
    fun reportQuestion(questionId: String, reason: String): Completable {
        return apiFunctions
            .reportQuestion(questionId, reason)
            .andThen(removeQuestionLocallyCompletable(questionId))
    }

    fun deleteQuestionLocally(questionId: String) {
        f3Database
            .pendingQuestionDao()
            .deleteById(questionId)
    }

    /**
     * Completable for removing question
     * @param questionId ID of the question to remove.
     * @return Completable that deletes the question locally, or an already completed one if [questionId] is null.
     */
    fun removeQuestionLocallyCompletable(questionId: String?): Completable {
        // The delete is wrapped in fromAction, so it runs on subscription, on whatever thread the
        // subscriber uses.
        return questionId?.let {
            Completable.fromAction { deleteQuestionLocally(questionId) }
        } ?: Completable.complete()
    }

    fun deleteQuestion(questionId: String): Completable {
        return apiFunctions
            .deleteQuestion(questionId)
            .andThen(removeQuestionLocallyCompletable(questionId))
    }

    /**
     * The updated row is written before the upload is started with the same uploadId, and both
     * steps happen only when the Completable is subscribed.
     */
    fun uploadPendingQuestionCompletable(context: Context, pendingQuestion: PendingMediaQuestion): Completable = Completable.fromAction {
        f3Database.pendingQuestionDao().update(pendingQuestion)
        // Start uploading the pending question
        UploadService.startUpload(context, pendingQuestion.uploadId);
    }

    fun hideQuestion(questionId: String, reason: String): Completable {
        return apiFunctions
            .hideQuestion(questionId, reason)
            .andThen(removeQuestionLocallyCompletable(questionId))

    }

    fun handleQuestionMqtt(questionMqtt: EventMessage) {
        val question = CachedQuestion.fromMqtt(questionMqtt)
        // One InterestGroup2 is made per item, and the item's level is widened to Long for
        // InterestGroupMqtt.
        val groups2 = questionMqtt.items.map { InterestGroup2.fromMqtt(InterestGroupMqtt(it.key, it.value, it.enabled, it.level.toLong())) }
        // At most one MyInterestsQuestion is made, and only if an item is enabled, however many
        // are.
        val myInterestsQuestion = questionMqtt
            .items
            .firstOrNull { it.enabled }
            ?.let { MyInterestsQuestion(questionMqtt.id) }
        val groupQuestions = questionMqtt
            .items
            .map { InterestGroupQuestionIn(it.key, questionMqtt.id) }
        // The index stores the server's item order, e.g. items [a, b] give a→0 and b→1.
        val questionInterestGroups = questionMqtt
            .items
            .mapIndexed { index, group ->
                QuestionInterestGroup(
                    questionMqtt.id,
                    group.key,
                    index
                )
            }
        // A null meta means no profile is written.
        val basicProfile = questionMqtt.meta?.let { CachedProfile.fromMqttProfile(it) }

        // All inserts commit together or not at all. Empty lists and null values are skipped, so
        // no empty batch insert is issued.
        f3Database.runInTransaction {
            f3Database.pendingQuestionDao().insert(question)
            if (groups2.isNotEmpty()) {
                f3Database.messageDao().insertOrReplace(groups2)
            }
            if (groupQuestions.isNotEmpty()) {
                f3Database.answerDao().insertAnswers(groupQuestions)
            }
            if (myInterestsQuestion != null) {
                f3Database.answerDao().insertAnswer(myInterestsQuestion)
            }
            if (questionInterestGroups.isNotEmpty()) {
                f3Database.answerDao().insertAnswerLinks(questionInterestGroups)
            }
            if (basicProfile != null) {
                f3Database.profileDao().insertProfileTheme(basicProfile)
            }
        }
    }

    /**
     * A null page is a no-op. Each item yields one CachedQuestion and one PersonalQuestion, in
     * feed order.
     */
    fun saveFeedPage(questions: QuestionsPageWithFeed?, isFirstPage: Boolean) {

        questions?.also {
            val personalQuestions = mutableListOf<PersonalQuestion>()
            val cachedQuestions = mutableListOf<CachedQuestion>()
            for (questionWithFeed in it.data) {
                cachedQuestions.add(CachedQuestion.fromFeed(questionWithFeed))
                personalQuestions.add(PersonalQuestion(questionWithFeed.questionId))
            }

            // distinct drops repeated profiles before converting them, e.g. when one author has
            // several questions on the page.
            val basicProfiles = it.data
                .mapNotNull { it.basicProfile }
                .distinct()
                .map { BasicProfileIn.fromBasicProfile(it) }

            f3Database.runInTransaction {
                // The first page clears the pending question table inside the same transaction, so
                // a refresh replaces the cache without a visible empty state. Later pages append.
                if (isFirstPage) {
                    f3Database
                        .pendingQuestionDao()
                        .clear()
                }
                f3Database
                    .pendingQuestionDao()
                    .insertAll(cachedQuestions)
                f3Database
                    .pendingQuestionDao()
                    .insertOrReplace(personalQuestions)
                f3Database
                    .profileDao()
                    .insertProfiles(basicProfiles)
            }
        }
    }

    /**
     * isFirstPage defaults to false, so callers that omit it append rather than replace.
     */
    fun saveQuestionsPageCompletable(
        questions: QuestionsPageWithFeed?,
        isFirstPage: Boolean = false
    ): Completable = Completable.fromAction { saveFeedPage(questions, isFirstPage) }

    /**
     * The fetched question is saved only after the API succeeds, and only when the returned
     * Completable is subscribed.
     */
    fun loadQuestion(questionId: String): Completable {
        return apiFunctions
            .getQuestion(questionId)
            .flatMapCompletable { Completable.fromAction { saveQuestion(it) } }
    }

    /**
     * Writes the question and, if present, its author profile in one transaction.
     */
    fun saveQuestion(question: Question) {
        f3Database
            .runInTransaction {
                f3Database
                    .pendingQuestionDao()
                    .insertAll(listOf(CachedQuestion.fromApi(question)))
                question.basicProfile?.also {
                    f3Database
                        .profileDao()
                        .insertProfiles(listOf(BasicProfileIn.fromBasicProfile(it)))
                }
            }
    }


}
