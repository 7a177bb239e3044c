/*
 * Lists the answer outcome states, each with a fixed integer code: 0, 1 or 2.
 */
package cool.app.db.pojo

enum class AnswerStatus {
    OK {
        override val code = 0
    },
    QUESTION_EXPIRED {
        override val code = 1
    },
    UNKNOWN_ERROR {
        override val code = 2
    };

    abstract val code: Int

    companion object
}
