/*
 * Value tying a userId to its createTime and an Int order.
 */
package cool.app.db.entities

data class DiscoveryPeople(
    val userId: String,
    val createTime: Long,
    val order: Int,
)
