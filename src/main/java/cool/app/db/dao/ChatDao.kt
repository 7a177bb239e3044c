/*
 * Declares chat storage operations as an interface with no bodies. Its parameter and return types
 * are local aliases of imported classes, so ChatLastView here is BasicProfileExtension, ChatLink
 * is ZodiacCompatibility and ChatWithProfile is FullProfile; changing an import changes what these
 * methods accept. Reads come back as plain values, LiveData or an RxJava Flowable.
 */
package cool.app.db.dao

import androidx.lifecycle.LiveData
import cool.app.db.entities.SpotifyTrack2 as ChatInterestLink
import cool.app.db.entities.BasicProfileExtension as ChatLastView
import cool.app.db.entities.ZodiacCompatibility as ChatLink
import cool.app.db.entities.Theme as UserAvatar
import cool.app.db.entities.UserShareTopicTheme as UserAvatarWithLastView
import cool.app.db.entities.ZodiacSign2 as UserFeature
import cool.app.db.entities.DiscoveryPeople as UserImageGroups
import cool.app.db.pojo.FullProfile as ChatWithProfile
import cool.app.db.pojo.ProfileWithSpotify as ProfileDetails
import cool.app.db.pojo.ProfileWithFeedItem
import io.reactivex.rxjava3.core.Flowable

interface ChatDao {
    fun clearChats()

    fun insertChatRecord(record: ChatLastView)

    fun insertChatPhotos(items: List<UserAvatar>)

    fun insertChatUsers(items: List<UserAvatarWithLastView>)

    fun insertChatRecords(items: List<ChatLastView>)

    fun insertChatMessages(items: List<ChatLink>)

    fun insertChatItem(item: ChatInterestLink)

    fun insertChatItems(items: List<ChatInterestLink>)

    fun insertChatMessage(message: ChatLink)

    fun clearChatRecords()

    fun updateChatRecord(record: ChatLastView)

    /**
     * Returns null when no chat matches; getChatLive and findChatRx return the same type as
     * LiveData and Flowable.
     */
    fun findChat(chatId: String): ChatWithProfile?

    fun getChatLive(chatId: String): LiveData<ChatWithProfile>

    fun findChatRx(chatId: String): Flowable<ChatWithProfile>

    /**
     * The name is nullable, matching updateChatName, which accepts a null name.
     */
    fun getChatNameById(chatId: String): String?

    fun getChatDetailsLive(chatId: String): LiveData<ProfileDetails>

    fun getChatFeedItemLive(chatId: String): LiveData<ProfileWithFeedItem>

    fun findChatsByIds(ids: List<String>): List<ChatLastView>

    fun deleteAllChats()

    fun getAllChatPhotosLive(): LiveData<List<UserAvatar>>

    fun getAllChatMembersLive(): LiveData<List<UserAvatarWithLastView>>

    fun insertChatItemLinks(items: List<UserImageGroups>)

    fun insertChatMedias(items: List<UserFeature>)

    fun updateChatName(chatId: String, name: String?)

    fun resetChats()
}
