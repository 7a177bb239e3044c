/*
 * Declares storage for Bff profiles, friends and contacts, read as LiveData, plain values or an
 * RxJava Single. The friend count can be read two ways: countFriends on the calling thread and
 * countFriendsRx as a Single.
 */
package cool.app.db.dao

import androidx.lifecycle.LiveData
import cool.app.db.entities.BffActionUser
import cool.app.db.entities.BffLikedMeFriendIn
import cool.app.db.entities.BffMatchedFriendIn
import cool.app.db.entities.BffProfileIn
import cool.app.db.pojo.BffFriend
import cool.app.db.pojo.BffProfile
import io.reactivex.rxjava3.core.Single

interface UserDao {
    fun getUsersLive(): LiveData<List<BffProfile>>

    fun getFriendsLive(): LiveData<List<BffFriend>>

    fun getContactsLive(): LiveData<List<BffFriend>>

    fun deleteUser(userId: String)

    fun deleteFriend(userId: String)

    fun deleteContact(userId: String)

    fun clearUsers()

    fun clearBlockedUsers()

    fun clearFriends()

    fun clearContacts()

    fun unblockUser(userId: String)

    /**
     * Answers on the calling thread; there is no LiveData or Rx form of this check.
     */
    fun isUserBlocked(userId: String): Boolean

    fun countBlockedRx(): Single<Int>

    fun countFriendsRx(): Single<Int>

    fun getUserIds(): List<String>

    fun getLatestSyncTime(): Long

    /**
     * Takes any Collection, not only a List, so a Set of profiles can be passed as is.
     */
    fun insertUsers(items: Collection<BffProfileIn>)

    fun insertUserTags(items: List<BffLikedMeFriendIn>)

    fun insertContacts(items: List<BffMatchedFriendIn>)

    fun insertUserLink(link: BffActionUser)

    fun insertContact(contact: BffMatchedFriendIn)

    fun markUserOnline(userId: String)

    fun countFriends(): Int
}
