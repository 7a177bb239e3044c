/*
 * Identifies which kind of item a report targets, built from whichever single id the caller has.
 */
package cool.f3.ui.report

sealed class ReportAction {
    class QuestionReason(private val questionId: String) : ReportAction()
    class RoomReason(private val roomId: String) : ReportAction()
    class GroupReason(private val groupId: String) : ReportAction()
    class AnswerReason(private val answerId: String) : ReportAction()
    class ChatReason(private val chatId: String) : ReportAction()
    /**
     * Of all the subtypes, only this one exposes its id publicly.
     */
    class UserReason(val userId: String) : ReportAction()

    companion object ReportReasonCompanion {
        /**
         * Picks the first non-null id in the order answer, chat, user, group, question, room. For
         * example, if answerId and userId are both set, the result is AnswerReason. If every
         * argument is null, error throws IllegalStateException.
         */
        fun createReason(
            answerId: String? = null,
            chatId: String? = null,
            userId: String? = null,
            questionId: String? = null,
            groupId: String? = null,
            roomId: String? = null
        ): ReportAction {
            return when {
                answerId != null -> AnswerReason(answerId)
                chatId != null -> ChatReason(chatId)
                userId != null -> UserReason(userId)
                groupId != null -> GroupReason(groupId)
                questionId != null -> QuestionReason(questionId)
                roomId != null -> RoomReason(roomId)
                else -> error("All input fields are null!")
            }
        }
    }
}
