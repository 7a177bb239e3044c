package cool.f3.start

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import cool.app.R
import cool.app.db.entities.BasicProfileIn
import cool.app.db.entities.FollowState
import cool.app.db.entities.MessageStatus
import cool.app.db.entities.MessageType
import cool.app.db.pojo.Gender
import cool.f3.db.entities.chat.Chat
import cool.f3.db.entities.chat.ChatMessage2
import cool.f3.db.entities.chat.ChatState
import cool.f3.db.entities.chat.ChatType
import cool.f3.ui.chat.messages.ChatMessagesFragment
import cool.f3.ui.chat.messages.ChatMessagesFragmentViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job J19: a chat notification's "openChatMessage" command, with a stored session, goes through the home
 * screen to the chat, which lists the conversation's messages from the database.
 */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    init {
        System.setProperty("f3.api.baseUrl", "http://127.0.0.1:9/")
        System.setProperty("f3.upload.baseUrl", "http://127.0.0.1:9/")
    }

    @Test
    fun chatCommandOpensTheConversationWithItsMessages() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("auth_token", "token-1")
            .putString("user_id", "me-1").putString("alert.state.complete_profile", "seen").commit()
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!.component!!
        val intent = Intent().setComponent(launcher)
            .putExtra("command", "openChatMessage").putExtra("userId", "u1").putExtra("chatId", "c1")
        val activity = Robolectric.buildActivity(
            Class.forName(launcher.className).asSubclass(FragmentActivity::class.java), intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val chat = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as ChatMessagesFragment

        val db = ViewModelProvider(chat, chat.viewModelFactory)[ChatMessagesFragmentViewModel::class.java].f3Database
        Thread {
            db.profileDao().insertProfile(BasicProfileIn("u1", "Ann", "Ann", "Lee", null, "ann", Gender.FEMALE, null,
                false, false, false, FollowState.NONE, false, true, false, false, "active", null))
            db.chatMessageDao().insertChat(Chat("c1", true, null, null, null, null, null, null, null, null, null, null,
                null, null, "u1", true, ChatState.ACTIVE, ChatType.USER, 0, false, false, true))
            db.chatMessageDao().insertChatMessages2(listOf(10L, 20L, 30L).map {
                ChatMessage2("m$it", null, "c1", "u1", MessageType.TEXT, it != 20L, "hello $it", null, null, null, null,
                    it, MessageStatus.OK)
            })
        }.apply { start(); join() }

        val messages = chat.requireView().findViewById<RecyclerView>(R.id.recycler_view_messages)!!
        for (i in 0 until 50) {
            if (messages.adapter?.itemCount == 3) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(3, messages.adapter!!.itemCount)
    }
}
