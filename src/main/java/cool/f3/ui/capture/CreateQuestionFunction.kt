/*
 * Turns the String from the compress step into a pending media question, using the session,
 * question set and position held by the parent's mapper.
 */
package cool.f3.ui.capture

import cool.f3.db.entities.PendingMediaQuestionIn

internal class CreateQuestionFunction(private val process: ProcessBitmapFunction) : io.reactivex.functions.Function<String, PendingMediaQuestionIn> {
    override fun apply(it: String): PendingMediaQuestionIn {
        return process.mapper.run {
            model.createPendingMediaQuestion(session, questionSet, position, it)
        }
    }

}
