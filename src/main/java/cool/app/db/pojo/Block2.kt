/*
 * Describes one block with value equality over all five fields: its id, its BlockType, the blocked
 * profile if loaded, the blocked question id if any, and a creation time.
 */
package cool.app.db.pojo

import cool.app.db.entities.BlockType

class Block2(
    val id: String,

    val type: BlockType,

    val basicProfile: BasicProfile2?,

    val blockedQuestionId: String?,

    val createTime: Long
) {
    /**
     * Uses an is check rather than a class match. Since Block2 cannot be subclassed, the effect is
     * the same.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Block2) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (basicProfile != other.basicProfile) return false
        if (blockedQuestionId != other.blockedQuestionId) return false
        if (createTime != other.createTime) return false

        return true
    }

    /**
     * Hashes the five fields in the order equals compares them, with a null field counting as 0,
     * so equal blocks share a hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (basicProfile?.hashCode() ?: 0)
        result = 31 * result + (blockedQuestionId?.hashCode() ?: 0)
        result = 31 * result + createTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "Block(" +
                "id=$id, " +
                "type=$type, " +
                "basicProfile=$basicProfile, " +
                "blockedQuestionId=$blockedQuestionId, " +
                "createTime=$createTime)"
    }
}
