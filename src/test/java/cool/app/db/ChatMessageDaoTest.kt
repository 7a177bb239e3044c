/*
 * Builds an in-memory F3Database with main-thread queries allowed and checks three chat DAO calls
 * against one chat, one participant profile and four messages. getNextAudioMediaRx is tried from
 * two start times. getChatWithProfileRx is checked for the participant's username and last name
 * joined onto the chat. updateLastReadTime is checked by reading the chat back with findChatById.
 */
package cool.app.db

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import cool.app.db.entities.BasicProfileIn
import cool.app.db.entities.FollowState
import cool.app.db.entities.MessageStatus
import cool.app.db.entities.MessageType
import cool.app.db.pojo.Gender
import cool.f3.db.F3Database
import cool.f3.db.entities.chat.Chat
import cool.f3.db.entities.chat.ChatMedia
import cool.f3.db.entities.chat.ChatMediaType
import cool.f3.db.entities.chat.ChatMessage2
import cool.f3.db.entities.chat.ChatState
import cool.f3.db.entities.chat.ChatType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatMessageDaoTest {
    @Test
    fun nextIncomingAudioChatWithProfileAndLastReadTime() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val database = Room.inMemoryDatabaseBuilder(context, F3Database::class.java).allowMainThreadQueries().build()
        val dao = database.chatMessageDao()
        // This profile row supplies the username and last name that getChatWithProfileRx returns
        // for participant u1.
        database.profileDao().insertProfile(BasicProfileIn("u1", "Ann", "Ann", "Lee", null, "ann", Gender.FEMALE, null,
            false, false, false, FollowState.NONE, false, true, false, false, "active", null))
        dao.insertChat(Chat("c1", true, null, null, null, null, null, null, null, null, null, null, null, null, "u1",
            true, ChatState.ACTIVE, ChatType.USER, 0, false, false, true))
        // Each message's mediaId names one of these rows, whose type tells an audio message from a
        // photo.
        dao.insertChatMedias(listOf(ChatMedia("a1", ChatMediaType.AUDIO), ChatMedia("p1", ChatMediaType.PHOTO),
            ChatMedia("a2", ChatMediaType.AUDIO), ChatMedia("a3", ChatMediaType.AUDIO)))
        // Every message shares chat c1, sender u1 and type AUDIO; only the id, media, incoming
        // flag and time differ.
        fun message(id: String, mediaId: String, isFrom: Boolean, time: Long) = ChatMessage2(id, null, "c1", "u1",
            MessageType.AUDIO, isFrom, null, mediaId, null, null, null, time, MessageStatus.OK)
        // Incoming audio at 10, an incoming photo at 20, the user's own audio at 30, incoming audio at 40.
        dao.insertChatMessages2(listOf(message("m1", "a1", true, 10), message("m2", "p1", true, 20),
            message("m3", "a2", false, 30), message("m4", "a3", true, 40)))

        // From time 10: m1 is not after 10, m2's media is a photo and m3 is the user's own, which
        // leaves m4 at 40 with media a3.
        val next = dao.getNextAudioMediaRx("c1", 10).blockingGet()!!
        assertEquals(Triple("m4", 40L, "a3"), Triple(next.chatMessageId, next.createTime, next.chatMedia.id))
        // The start time is exclusive: no message comes after 40, so the query yields no row and
        // blockingGet gives null.
        assertNull(dao.getNextAudioMediaRx("c1", 40).blockingGet())

        val chat = dao.getChatWithProfileRx("c1").blockingGet()!!
        assertEquals(listOf("c1", "u1", "ann", "Lee"), listOf(chat.id, chat.participantId, chat.username, chat.lastName))
        assertEquals(true, chat.isVerified)

        // 50 is later than every message time, and findChatById must read that value back from the
        // stored chat.
        dao.updateLastReadTime("c1", 50)
        assertEquals(50L, dao.findChatById("c1")?.lastReadTime)
        database.close()
    }
}
