package cool.f3.start

import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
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
import cool.f3.api.rest.model.v1.ChatPhoto
import cool.f3.api.rest.model.v1.ChatPhotoSize
import cool.f3.db.F3Database
import cool.f3.db.entities.chat.Chat
import cool.f3.db.entities.chat.ChatMedia
import cool.f3.db.entities.chat.ChatMessage2
import cool.f3.db.entities.chat.ChatState
import cool.f3.db.entities.chat.ChatType
import cool.f3.service.NotificationService
import cool.f3.standin.StandInServer
import cool.f3.service.media.MediaSource
import cool.f3.service.media.PhotoFile
import cool.f3.ui.chat.SendPhotoFragment
import cool.f3.ui.chat.messages.ChatMessagesFragment
import cool.f3.ui.chat.messages.ChatMessagesFragmentViewModel
import cool.f3.ui.chat.messages.adapter.MessagesAdapter
import cool.f3.ui.chat.messages.viewer.ImageViewerFragment
import cool.f3.ui.chat.newchat.StartChatFragment
import cool.f3.ui.chat.requests.ChatRequestsFragment
import cool.f3.ui.chat.requests.ChatRequestsFragmentViewModel
import cool.app.vo.ResourceStatus
import com.google.firebase.messaging.RemoteMessage
import cool.main.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration
import java.util.concurrent.Executors
import javax.imageio.ImageIO

/**
 * From the launcher, against the stand-in server, with a stored session: a chat notification's
 * "openChatMessage" command opens the conversation, with the messages that the server held before, fetched as it
 * opens; a first message's push from someone the database holds nothing of posts its notification, which opens the
 * conversation with her name and the message; the home's chats tab lists the server's chats; a typed text (shown at
 * once at the bottom of a full conversation) and a photo picked from a file go through
 * ChatService (and the photo through ChatMediaUploadService) to the server, as does a gif that the panel's search finds and a recorded voice note, each
 * landing in the server's chat; a failed send (the server holds no such chat) shows its retry state and a tap sends
 * again; a tap on a photo opens the viewer; the chats tab's requests header (while the server holds requests to me)
 * opens them, where one's accept reaches the server, and another's confirmed decline reaches the server and takes it
 * off the list; a participant that the
 * server lists on the new-chat screen (StartChatFragment, registered; no route of this version opens it) opens the
 * conversation, and a search that lists her renamed updates her row. No request on the chats' paths goes unrouted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScheduledWork::class])
class ChatTest {

    companion object {
        @ClassRule @JvmField val standIn = StandInRule()
        private val server get() = standIn.server()

        @JvmStatic
        @BeforeClass
        fun setUpServer() {
            val profile = mapOf("state" to "active", "private_account" to false, "verified" to false, "featured" to false)
            server.save("users", profile + mapOf("id" to "me-1", "auth_token" to "token-1", "name" to "Me", "username" to "meme"))
            server.save("users", profile + mapOf("id" to "u1", "name" to "Ann Lee", "username" to "ann"))
            server.save("users", profile + mapOf("id" to "u2", "name" to "Bob Ray", "username" to "bob"))
        }
    }

    /** The server's chat c1 between me and Ann: opened by me ("active"), or a request from her ("pending"). */
    private fun serverChat(state: String): MutableMap<String, Any?> {
        server.records("chats").clear()
        server.records("chat_messages").clear()
        return server.save("chats", mapOf("id" to "c1", "users" to if (state == "pending") listOf("u1", "me-1") else listOf("me-1", "u1"),
            "state" to state, "create_time" to 5L))
    }

    /**
     * Waits (up to 10 s) until the server holds what [condition] asks, without running the screen meanwhile: a sent
     * GIF's row decodes through android-gif-drawable's native library, which the host can't load.
     */
    private fun serverHolds(condition: () -> Boolean): Boolean {
        for (i in 0 until 200) {
            if (condition()) return true
            Thread.sleep(50)
        }
        return condition()
    }

    private fun sent(type: String) = server.records("chat_messages").filter { it["chat_id"] == "c1" && it["user_id"] == "me-1" && it["type"] == type }

    @After
    fun noUnroutedChatRequest() {
        val unrouted = server.unrouted.filter { "/chats" in it }
        server.unrouted.clear()
        assertEquals(emptyList<String>(), unrouted)
    }

    private lateinit var activity: FragmentActivity

    private fun signIn(): Context = ApplicationProvider.getApplicationContext<Context>().also {
        PreferenceManager.getDefaultSharedPreferences(it).edit().putString("auth_token", "token-1")
            .putString("user_id", "me-1").putString("alert.state.complete_profile", "seen").commit()
    }

    private fun launch(vararg extras: Pair<String, String>): Fragment {
        val context = signIn()
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!.component!!
        val intent = Intent().setComponent(launcher)
        extras.forEach { intent.putExtra(it.first, it.second) }
        activity = Robolectric.buildActivity(
            Class.forName(launcher.className).asSubclass(FragmentActivity::class.java), intent).setup().get()
        idle()
        return current()
    }

    private fun openChat(db: (F3Database) -> Unit = {}): ChatMessagesFragment {
        serverChat("active")
        val chat = launch("command" to "openChatMessage", "userId" to "u1", "chatId" to "c1") as ChatMessagesFragment
        seed(ViewModelProvider(chat, chat.viewModelFactory)[ChatMessagesFragmentViewModel::class.java].f3Database, db)
        return chat
    }

    private fun seed(db: F3Database, more: (F3Database) -> Unit) = Thread {
        db.profileDao().insertProfile(BasicProfileIn("u1", "Ann", "Ann", "Lee", null, "ann", Gender.FEMALE, null,
            false, false, false, FollowState.NONE, false, true, false, false, "active", null))
        db.chatMessageDao().insertChat(Chat("c1", true, null, null, null, null, null, null, null, null, null, null,
            null, null, "u1", true, ChatState.ACTIVE, ChatType.USER, 0, false, false, true))
        more(db)
    }.apply { start(); join() }

    private fun current(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(times: Int = 100, condition: () -> Boolean): Boolean {
        for (i in 0 until times) {
            idle()
            if (condition()) return true
            Thread.sleep(50)
        }
        return false
    }


    /** Ann's push of the server's text message [id] in chat c1, handed over on a worker thread as the messaging SDK does. */
    private fun pushMessage(id: String) {
        val push = Bundle()
        mapOf("type" to "new_chat_message", "chat_id" to "c1", "chat_message_id" to id, "user_id" to "u1", "name" to "Ann Lee",
            "chat_message_type" to "text").forEach { push.putString(it.key, it.value) }
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        Thread { service.onMessageReceived(RemoteMessage(push)) }.apply { start(); join() }
    }

    private fun messages(chat: Fragment) = chat.requireView().findViewById<RecyclerView>(R.id.recycler_view_messages)!!

    private fun lastStatus(db: F3Database): Int = Executors.newSingleThreadExecutor().submit<Int> {
        db.chatMessageDao().getChatCursor("c1").use { it.moveToFirst(); it.getInt(it.getColumnIndexOrThrow("sync_state")) }
    }.get()

    @Test
    fun chatCommandOpensTheConversationWithTheServersMessages() {
        serverChat("active")
        listOf(10L, 20L, 30L).forEach { server.save("chat_messages", mapOf("id" to "m$it", "chat_id" to "c1",
            "user_id" to if (it == 20L) "me-1" else "u1", "type" to "text", "text" to "hello $it", "create_time" to it)) }
        val chat = launch("command" to "openChatMessage", "userId" to "u1", "chatId" to "c1") as ChatMessagesFragment
        assertTrue(waitFor { messages(chat).adapter?.itemCount == 3 })
        // Newest first: the list runs from the bottom up.
        assertEquals(listOf("hello 30", "hello 20", "hello 10"), (0 until 3).map { (messages(chat).adapter as MessagesAdapter).getItem(it)!!.text })
    }

    @Test
    fun firstMessagePushFromSomeoneNewPostsItsNotificationWhichOpensTheConversation() {
        serverChat("active")
        server.save("chat_messages", mapOf("id" to "m1", "chat_id" to "c1", "user_id" to "u1", "type" to "text", "text" to "hi, it's Ann", "create_time" to 10L))
        val context = signIn()
        // The database holds nothing of Ann or of the chat.
        pushMessage("m1")
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification("NewChatMessagec1", 9)
        assertNotNull("the push posted no notification", notification)

        activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
        val chat = current() as ChatMessagesFragment
        assertTrue("the message is not listed", waitFor { JobRun.shows(messages(chat), "hi, it's Ann") })
        assertEquals("ann", chat.requireView().findViewById<TextView>(R.id.text_username)!!.text.toString())
        // Reopened from the chats list, the conversation still lists it.
        activity.onBackPressedDispatcher.onBackPressed()
        JobRun.tap(activity.findViewById(R.id.tab_chats))
        assertTrue("the chat is not listed", waitFor(300) { textView(activity.window.decorView, "hi, it's Ann") != null })
        JobRun.tap(textView(activity.window.decorView, "hi, it's Ann"))
        assertTrue("the reopened conversation lists no message", waitFor { JobRun.shows(messages(current()), "hi, it's Ann") })
    }

    @Test
    fun typedTextReachesTheServerAndAFailedSendIsSentAgainOnTap() {
        val chat = openChat()
        val db = ViewModelProvider(chat, chat.viewModelFactory)[ChatMessagesFragmentViewModel::class.java].f3Database
        // The server holds no chat c1 for the moment, so it refuses the send.
        val serverChat = server.records("chats").single { it["id"] == "c1" }
        server.records("chats").remove(serverChat)
        chat.requireView().findViewById<EditText>(R.id.edit_text_message)!!.setText("hi Ann")
        JobRun.tap(chat.requireView().findViewById<View>(R.id.btn_send))
        ScheduledWork.run()

        // The failed message shows its retry mark; once the server holds the chat, a tap on it sends it again.
        assertTrue("no retry state", waitFor { messages(chat).findViewById<View>(R.id.img_not_delivered) != null })
        server.records("chats").add(serverChat)
        JobRun.tap(messages(chat).findViewById<View>(R.id.img_not_delivered))
        ScheduledWork.run()
        assertTrue("the text is not in the server's chat", serverHolds { sent("text").isNotEmpty() })
        assertEquals(listOf("hi Ann"), sent("text").map { it["text"] })
        assertTrue("not shown as sent", waitFor {
            messages(chat).findViewById<View>(R.id.img_not_delivered) == null && messages(chat).adapter?.itemCount == 1 })
        assertEquals(MessageStatus.OK.code, lastStatus(db))
    }

    @Test
    fun ownTextShowsAtTheBottomOfAFullConversation() {
        val chat = openChat { db -> db.chatMessageDao().insertChatMessages2((1..20).map { ChatMessage2("m$it", null, "c1", "u1",
            MessageType.TEXT, true, "line $it", null, null, null, null, it.toLong(), MessageStatus.OK) }) }
        assertTrue(waitFor { messages(chat).adapter?.itemCount == 20 })
        chat.requireView().findViewById<EditText>(R.id.edit_text_message)!!.setText("hi Ann")
        JobRun.tap(chat.requireView().findViewById(R.id.btn_send))
        ScheduledWork.run()
        assertTrue("the sent text is out of view", waitFor { textView(messages(chat), "hi Ann")?.getGlobalVisibleRect(Rect()) == true })
    }

    @Test
    fun pickedPhotoIsUploadedAndPosted() {
        val chat = openChat()
        val picture = File(activity.cacheDir, "picked.png")
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The picked file, as the screen's photo picker hands it to the navigator.
        chat.navigationController.openChatPhoto(PhotoFile(Uri.fromFile(picture), MediaSource.GALLERY, 8, 8), "u1", "c1")
        assertTrue("the picked photo was not offered for sending", waitFor { current() is SendPhotoFragment })

        JobRun.tap(current().requireView().findViewById<View>(R.id.btn_send))
        ScheduledWork.run()
        // The server keeps the picture that was sent, and the message names it.
        assertTrue("the photo is not in the server's chat", serverHolds { sent("photo").isNotEmpty() })
        val photo = server.records("chat_photos").single { it["chat_id"] == "c1" }
        val bytes = server.records("media").single { photo["url"].toString().endsWith("/media/${it["name"]}") }["bytes"] as ByteArray
        assertEquals(8, ImageIO.read(bytes.inputStream()).width)
        assertEquals(listOf(photo["id"]), sent("photo").map { it["chat_photo_id"] })
    }

    @Test
    fun gifPickedFromTheServersGifsIsPosted() {
        val chat = openChat()
        JobRun.tap(chat.requireView().findViewById<View>(R.id.btn_gif))
        val gifs = chat.requireView().findViewById<RecyclerView>(R.id.recycler_view_giphy)!!
        assertTrue("the server's gifs are not offered", waitFor { gifs.findViewById<View>(R.id.gif_view) != null })
        // The panel's field searches as typed, and says when nothing is found.
        val search = chat.requireView().findViewById<EditText>(R.id.edit_giphy_search)!!
        JobRun.tap(search)
        search.setText("zebra")
        assertTrue("no 'not found'", waitFor { chat.requireView().findViewById<View>(R.id.text_giphy_not_found)!!.isShown })
        search.setText("dog")
        assertTrue("the found gif is not offered", waitFor { gifs.adapter?.itemCount == 1 && gifs.findViewById<View>(R.id.gif_view) != null })
        assertTrue(!chat.requireView().findViewById<View>(R.id.text_giphy_not_found)!!.isShown)
        JobRun.tap(gifs.findViewById<View>(R.id.gif_view))
        ScheduledWork.run()
        assertTrue("the gif is not in the server's chat", serverHolds { sent("giphy").isNotEmpty() })
        assertEquals(listOf("gif-2"), sent("giphy").map { it["giphy_id"] })
    }

    @Test
    fun recordedVoiceNoteIsUploadedAndPosted() {
        val chat = openChat()
        // The record button's long press and release, as the recorder reports them; the recorder's output file holds
        // what the microphone gave (the test's MediaRecorder writes nothing).
        chat.onRecordingDragged()
        val recorded = ByteArray(64) { it.toByte() }
        File(chat.mediaFolder.value.path!!).listFiles()!!.first { it.length() == 0L }.writeBytes(recorded)
        chat.onRecordingFinished()
        ScheduledWork.run()
        assertTrue("the voice note is not in the server's chat", serverHolds { sent("audio").isNotEmpty() })
        val audio = server.records("chat_audios").single { it["chat_id"] == "c1" }
        assertArrayEquals(recorded, server.records("media").single { audio["url"].toString().endsWith("/media/${it["name"]}") }["bytes"] as ByteArray)
        assertEquals(listOf(audio["id"]), sent("audio").map { it["chat_audio_id"] })
    }

    @Test
    fun tapOnAPhotoOpensTheViewer() {
        val chat = openChat { db ->
            db.chatMessageDao().insertChatMedia(ChatMedia.fromPhoto(ChatPhoto("p1", listOf(ChatPhotoSize("http://127.0.0.1:9/p1.png", 8, 8)))))
            db.chatMessageDao().insertChatMessages2(listOf(ChatMessage2("m1", null, "c1", "u1", MessageType.PHOTO, false,
                null, "p1", null, null, null, 10, MessageStatus.OK)))
        }
        assertTrue(waitFor { messages(chat).findViewById<View>(R.id.img_picture) != null })
        JobRun.tap(messages(chat).findViewById<View>(R.id.img_picture))
        assertEquals(ImageViewerFragment::class.java, current().javaClass)
    }

    @Test
    fun aPhotoThatTheServerNoLongerHoldsLeavesNoSpinnerInTheViewer() {
        val chat = openChat { db ->
            db.chatMessageDao().insertChatMedia(ChatMedia.fromPhoto(ChatPhoto("p2", listOf(ChatPhotoSize("${server.url}media/gone.png", 8, 8)))))
            db.chatMessageDao().insertChatMessages2(listOf(ChatMessage2("m1", null, "c1", "u1", MessageType.PHOTO, false,
                null, "p2", null, null, null, 10, MessageStatus.OK)))
        }
        assertTrue(waitFor { messages(chat).findViewById<View>(R.id.img_picture) != null })
        JobRun.tap(messages(chat).findViewById<View>(R.id.img_picture))
        val spinner = (current() as ImageViewerFragment).requireView().findViewById<View>(R.id.progress_bar)!!
        // The clock runs on, as Picasso retries the failed load after a delay before it gives up.
        assertTrue("the viewer's spinner still turns after the load failed", waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); spinner.visibility == View.GONE })
    }

    @Test
    fun theHomesChatsTabListsTheServersChats() {
        serverChat("active")
        server.save("chat_messages", mapOf("id" to "m1", "chat_id" to "c1", "user_id" to "me-1", "type" to "text", "text" to "see you", "create_time" to 10L))
        launch()
        JobRun.tap(activity.findViewById<View>(R.id.tab_chats))
        assertTrue("the server's chat is not listed", waitFor(300) { JobRun.shows(activity.window.decorView, "see you") })
        val dot = { activity.findViewById<View>(R.id.img_new_message_beacon)?.isShown == true }
        assertFalse("my own last message shows a dot", dot())
        // A newer message's push while the list shows: its row now reads that message, with its dot, also after Me -> Chats.
        server.save("chat_messages", mapOf("id" to "m2", "chat_id" to "c1", "user_id" to "u1", "type" to "text", "text" to "on my way", "create_time" to 20L))
        pushMessage("m2")
        assertTrue("the row keeps its older message or shows no dot", waitFor(300) { JobRun.shows(activity.window.decorView, "on my way") && dot() })
        JobRun.tap(activity.findViewById<View>(R.id.tab_profile))
        JobRun.tap(activity.findViewById<View>(R.id.tab_chats))
        assertTrue("the pushed message's dot is gone after Me -> Chats", waitFor(300) { JobRun.shows(activity.window.decorView, "on my way") && dot() })
    }

    @Test
    fun aChatDeletedFromTheChatsTabLeavesTheList() {
        serverChat("active")
        server.save("chat_messages", mapOf("id" to "m1", "chat_id" to "c1", "user_id" to "me-1", "type" to "text", "text" to "see you", "create_time" to 10L))
        server.route("DELETE /v1/me/chats/{id}") { call -> server.records("chats").removeIf { it["id"] == call.params["id"] }; StandInServer.Reply(204) }
        launch()
        JobRun.tap(activity.findViewById<View>(R.id.tab_chats))
        assertTrue("the server's chat is not listed", waitFor(300) { JobRun.shows(activity.window.decorView, "see you") })
        var row: View = textView(activity.window.decorView, "see you")!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performLongClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        JobRun.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        assertTrue("the server still holds the chat", waitFor { server.records("chats").isEmpty() })
        assertTrue("the deleted chat is still listed", waitFor(300) { !JobRun.shows(activity.window.decorView, "see you") })
    }

    @Test
    fun chatsTabRequestsHeaderOpensTheRequestsToAcceptOneAndDeclineAnother() {
        val ann = serverChat("pending")
        val bob = server.save("chats", mapOf("id" to "c2", "users" to listOf("u2", "me-1"), "state" to "pending", "create_time" to 6L))
        // Online, as a device tells its apps at once: the home syncs the user's counts.
        ApplicationProvider.getApplicationContext<Context>().sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        launch()
        JobRun.tap(activity.findViewById(R.id.tab_chats))
        assertTrue("no requests header", waitFor(300) { JobRun.shows(activity.window.decorView, "and 1 other") })
        JobRun.tap(activity.findViewById(R.id.text_chat_requests))
        val requests = current() as ChatRequestsFragment
        val list = requests.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // Listed, and the list's loads done: the first, and the one that the search bar's first (empty) query starts
        // 300 ms after the screen shows (a load still saving would list the request again after the decline).
        val loads = ViewModelProvider(requests, requests.viewModelFactory)[ChatRequestsFragmentViewModel::class.java].chatRequestsRepo.chatRequests
        val row = { name: String -> (0 until list.childCount).map(list::getChildAt).firstOrNull { JobRun.shows(it, name) } }
        val listed = { loads.value?.status == ResourceStatus.SUCCESS && row("Ann") != null && row("Bob") != null }
        assertTrue("the requests are not listed", waitFor(300, listed))
        Thread.sleep(500)
        assertTrue("the requests are not listed", waitFor(300, listed))
        JobRun.tap(row("Ann")!!.findViewById(R.id.btn_accept))
        assertTrue("Ann's request is not accepted", waitFor { ann["state"] == "active" })
        assertTrue("the accepted request is still listed", waitFor(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); row("Ann") == null })
        JobRun.tap(row("Bob")!!.findViewById(R.id.btn_reject))
        JobRun.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        assertTrue("Bob's request is not declined", waitFor { bob["state"] == "declined" })
        // The row leaves through the list's removal animation, whose frames need the clock to run on.
        assertTrue("the declined request is still listed", waitFor(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); row("Bob") == null })
    }

    @Test
    fun startingAChatWithAListedParticipantOpensTheConversation() {
        launch()
        JobRun.navigator(activity).openFragment(StartChatFragment(), true)
        idle()
        val list = current().requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        assertTrue("the server's participant is not listed", waitFor(300) { JobRun.shows(list, "ann") })
        JobRun.tap(list.getChildAt(0))
        val chat = current() as ChatMessagesFragment
        assertEquals("u1", chat.requireArguments().getString("user_id"))
    }

    @Test
    fun aListedParticipantWhoseNameChangedIsUpdatedInHisRow() {
        launch()
        JobRun.navigator(activity).openFragment(StartChatFragment(), true)
        idle()
        val list = current().requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        assertTrue("the server's participant is not listed", waitFor(300) { JobRun.shows(list, "Ann Lee") })
        var changed = 0
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) { changed++ }
        })
        val ann = server.records("users").first { it["id"] == "u1" }
        ann["name"] = "Ann Lea"
        try {
            current().requireView().findViewById<EditText>(R.id.edit_search_query)!!.setText("ann")
            assertTrue("the new name is not listed", waitFor(300) { JobRun.shows(list, "Ann Lea") })
            assertTrue("Ann's row is removed and inserted again, not updated", changed > 0)
        } finally {
            ann["name"] = "Ann Lee"
        }
    }
}

/** The shown text view under [view] that holds [text]. */
internal fun textView(view: View, text: String): View? = if (view is TextView && view.isShown && text in view.text.toString()) view
    else (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { textView(g.getChildAt(it), text) } }
