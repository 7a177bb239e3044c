/*
 * Holds a feed item's order, expiry and read markers, answers whether it has unseen items, and
 * compares instances by all seven constructor values.
 */
package cool.app.db.pojo

open class FeedItemWithoutBasicProfile(
    val id: String,
    private val lastItemId: String?,
    private val lastItemTime: Long?,
    val lastSeenItemId: String?,
    private val lastSeenItemTime: Long?,
    private val expireTime: Long,
    private val order: Long
) {

    /**
     * True only when a last item exists and differs from the last seen one; e.g. last "b" and seen
     * "a" gives true, while a null last item gives false.
     */
    open fun hasUnseenItems(): Boolean {
        return lastItemId != null && lastItemId != lastSeenItemId
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            // Comparing runtime classes rejects null and subclass instances, so the cast below
            // cannot fail.
            javaClass != other?.javaClass -> false
            id != (other as FeedItemWithoutBasicProfile).id -> false
            lastItemId != other.lastItemId -> false
            lastItemTime != other.lastItemTime -> false
            lastSeenItemId != other.lastSeenItemId -> false
            lastSeenItemTime != other.lastSeenItemTime -> false
            expireTime != other.expireTime -> false
            order != other.order -> false
            else -> true
        }
    }

    /**
     * Mixes the same seven fields that equals compares, using 0 for nulls, so equal items hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (lastItemId?.hashCode() ?: 0)
        result = 31 * result + (lastItemTime?.hashCode() ?: 0)
        result = 31 * result + (lastSeenItemId?.hashCode() ?: 0)
        result = 31 * result + (lastSeenItemTime?.hashCode() ?: 0)
        result = 31 * result + expireTime.hashCode()
        result = 31 * result + order.hashCode()
        return result
    }
}
