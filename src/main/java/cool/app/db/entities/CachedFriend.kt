/*
 * Holds a friend's user id together with the social network it came from and an order position.
 * The companion builds one from an API Friend by copying its userId.
 */
package cool.app.db.entities

import cool.f3.api.rest.model.v1.Friend

data class CachedFriend(
    val id: String,
    val type: SocialNetwork,
    val order: Int
) {
    override fun toString(): String = "FriendIn(id=$id, type=$type, friendOrder=$order)"


    /**
     * Each network carries a fixed integer code set through its private constructor.
     */
    enum class SocialNetwork private constructor(val code: Int) {
        FACEBOOK(0),
        VKONTAKTE(1),
        TWITTER(2)
    }

    companion object {

        /**
         * Creates a [CachedFriend] from a [Friend].
         */
        fun create(f: Friend, type: SocialNetwork, order: Int): CachedFriend {
            return CachedFriend(f.userId,  type, order)
        }
    }
}
