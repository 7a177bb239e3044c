/*
 * Lists answer kinds with numeric codes; parse maps a name to a kind ignoring case and throws
 * IllegalArgumentException for any other name.
 */
package cool.f3.api.rest.model.v1

import java.util.Locale

enum class AnswerType(
    val code: Int
) {
    ANSWER(code = 0),
    POST(code = 1),
    REACTION(code = 2);

    companion object ContentTypeFactory {
        fun parse(type: String): AnswerType = when (type.lowercase(Locale.ENGLISH)) {
            "answer" -> AnswerType.ANSWER
            "post" -> AnswerType.POST
            "reaction" -> AnswerType.REACTION
            else -> throw IllegalArgumentException("Unknown type: $type")
        }
    }
}
