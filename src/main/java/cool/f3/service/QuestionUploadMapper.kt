/*
 * Turns the result of a question upload into the completable that finishes it, shaped as a generic
 * Function so it can be passed to flatMapCompletable. For retries it first sends the
 * QuestionUploadedReceiver intent as a local broadcast. It then delegates to
 * UploadService.finishUpload, using fields the service received at injection.
 */
package cool.f3.service

import cool.f3.api.rest.model.v1.NewQuestionResult
import cool.app.db.pojo.AnswerUpload
import cool.app.receiver.QuestionUploadedReceiver
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

internal class QuestionUploadMapper<T : Any, R : Any>(private val pendingQuestion: AnswerUpload, private val service: QuestionService) : Function<T, R> {
    override fun apply(t: T): R {
        // The input must be a NewQuestionResult, and the CompletableSource is returned as R
        // unchecked.
        @Suppress("UNCHECKED_CAST")
        return uploadAfterResult(t as NewQuestionResult) as R
    }

    fun uploadAfterResult(result: NewQuestionResult): CompletableSource {
        if (pendingQuestion.isRetry) {
            service.localBroadcastManager.sendBroadcast(QuestionUploadedReceiver.createIntent())
        }

        return UploadService.finishUpload(service.f3Database, pendingQuestion)
    }
}
