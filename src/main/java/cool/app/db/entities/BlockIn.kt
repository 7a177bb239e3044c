/*
 * Converts a REST Block into a stored block record. It maps the block's type text to a BlockType
 * and takes the blocked user id from the blocked profile when one is present.
 */
package cool.app.db.entities

import cool.f3.api.rest.model.v1.Block

data class BlockIn(
    val id: String,
    val type: BlockType,
    val userId: String?,
    val blockedQuestionId: String?,
    val createTime: Long,
) {
    companion object {
        /**
         * Matches exact lowercase strings only; any other value, including an empty string,
         * becomes UNKNOWN.
         */
        private fun parseType(type: String): BlockType {
            return when (type) {
                "user" -> BlockType.USER
                "anonymous_question" -> BlockType.ANONYMOUS_QUESTION
                else -> BlockType.UNKNOWN
            }
        }

        /**
         * userId is null when blockedProfile is null; the id, question id and createTime copy
         * across unchanged.
         */
        fun fromBlock(block: Block): BlockIn {
            return BlockIn(
                id = block.userBlockId,
                type = parseType(block.type),
                userId = block.blockedProfile
                    .takeIf { it != null }
                    ?.let { blockedProfile ->
                        blockedProfile.userId
                    },
                blockedQuestionId = block.blockedQuestionId,
                createTime = block.createTime,
            )
        }
    }
}
