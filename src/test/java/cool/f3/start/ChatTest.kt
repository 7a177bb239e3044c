package cool.f3.start

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.EditText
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
import cool.f3.service.media.MediaSource
import cool.f3.service.media.PhotoFile
import cool.f3.ui.chat.SendPhotoFragment
import cool.f3.ui.chat.messages.ChatMessagesFragment
import cool.f3.ui.chat.messages.ChatMessagesFragmentViewModel
import cool.f3.ui.chat.messages.viewer.ImageViewerFragment
import cool.f3.ui.chat.newchat.StartChatFragment
import cool.f3.ui.chat.requests.ChatRequestsFragment
import cool.f3.ui.chat.requests.ChatRequestsFragmentViewModel
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Job J19 from the launcher, with a stored session: a chat notification's "openChatMessage" command opens the
 * conversation (its messages from the database); a typed text and a photo picked from a file go through ChatService (and the
 * photo through ChatMediaUploadService) to the server, as does a gif picked from the server's gifs and a recorded
 * voice note; a failed send shows its retry state and a tap sends again;
 * a tap on a photo opens the viewer; "openChatRequests" lists a request whose accept reaches the server, and a
 * confirmed decline reaches the server and takes the request off the list; a participant that the server lists on
 * the new-chat screen (StartChatFragment, registered; no route of this version opens it) opens the conversation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScheduledWork::class])
class ChatTest {

    companion object {
        private val server = MockWebServer()
        private val failNextSend = AtomicBoolean()

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                    "/v1/giphy/trending" -> json("""{"data":[{"id":"g1","type":"gif","url":"${server.url("/g1")}","images":{${
                        listOf("fixed_height", "fixed_height_downsampled", "fixed_height_still", "downsized_large", "original")
                            .joinToString(",") { """"$it":{"url":"${server.url("/g1.gif")}","width":8,"height":8,"size":10}""" }}}}]}""")
                    "/v1/me/chats/c1/messages/text", "/v1/me/chats/c1/messages/photo", "/v1/me/chats/c1/messages/giphy",
                    "/v1/me/chats/c1/messages/audio" ->
                        if (failNextSend.getAndSet(false)) MockResponse().setResponseCode(500)
                        else json("""{"id":"s1","chat_id":"c1","create_time":50}""")
                    "/v1/me/chats/c1/audios" -> json("""{"id":"a9","length":1,"played":false,"formats":[{"format":"m4a","url":"${server.url("/a9.m4a")}"}]}""")
                    "/v1/me/chats/c1/photos" -> json("""{"id":"p9","sizes":[{"url":"${server.url("/p9.png")}","width":8,"height":8}]}""")
                    "/v1/me/chats/c1/accept", "/v1/me/chats/c1/decline" -> json("""{"new_chat_request_count":0,"chat_request_count":0}""")
                    else -> if (request.path!!.startsWith("/v1/me/chats/participants?")) json("""{"data":[{"id":"u1",
                        "state":"active","name":"Ann Lee","username":"ann","private_account":false,"verified":false,
                        "featured":false}],"paging":{"limit":25,"offset":0},"summary":{"total_count":1}}""")
                        else MockResponse().setResponseCode(404)
                }
            }
            server.start()
            System.setProperty("f3.api.baseUrl", server.url("/").toString())
            System.setProperty("f3.upload.baseUrl", server.url("/").toString())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.shutdown()

        private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)
    }

    private lateinit var activity: FragmentActivity

    private fun launch(vararg extras: Pair<String, String>): Fragment {
        val context = ApplicationProvider.getApplicationContext<Context>()
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("auth_token", "token-1")
            .putString("user_id", "me-1").putString("alert.state.complete_profile", "seen").commit()
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!.component!!
        val intent = Intent().setComponent(launcher)
        extras.forEach { intent.putExtra(it.first, it.second) }
        activity = Robolectric.buildActivity(
            Class.forName(launcher.className).asSubclass(FragmentActivity::class.java), intent).setup().get()
        idle()
        return current()
    }

    private fun openChat(db: (F3Database) -> Unit = {}): ChatMessagesFragment {
        val chat = launch("command" to "openChatMessage", "userId" to "u1", "chatId" to "c1") as ChatMessagesFragment
        seed(ViewModelProvider(chat, chat.viewModelFactory)[ChatMessagesFragmentViewModel::class.java].f3Database, ChatState.ACTIVE, db)
        return chat
    }

    private fun seed(db: F3Database, state: ChatState, more: (F3Database) -> Unit) = Thread {
        db.profileDao().insertProfile(BasicProfileIn("u1", "Ann", "Ann", "Lee", null, "ann", Gender.FEMALE, null,
            false, false, false, FollowState.NONE, false, true, false, false, "active", null))
        db.chatMessageDao().insertChat(Chat("c1", true, null, null, null, null, null, null, null, null, null, null,
            null, null, "u1", true, state, ChatType.USER, 0, false, false, true))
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

    private fun takeRequest(path: String): RecordedRequest {
        while (true) {
            val request = server.takeRequest(10, TimeUnit.SECONDS)
            assertNotNull("no request to $path reached the server", request)
            if (request!!.path == path) return request
        }
    }

    private fun messages(chat: Fragment) = chat.requireView().findViewById<RecyclerView>(R.id.recycler_view_messages)!!

    private fun lastStatus(db: F3Database): Int = Executors.newSingleThreadExecutor().submit<Int> {
        db.chatMessageDao().getChatCursor("c1").use { it.moveToFirst(); it.getInt(it.getColumnIndexOrThrow("sync_state")) }
    }.get()

    @Test
    fun chatCommandOpensTheConversationWithItsMessages() {
        val chat = openChat { db ->
            db.chatMessageDao().insertChatMessages2(listOf(10L, 20L, 30L).map {
                ChatMessage2("m$it", null, "c1", "u1", MessageType.TEXT, it != 20L, "hello $it", null, null, null, null,
                    it, MessageStatus.OK)
            })
        }
        assertTrue(waitFor { messages(chat).adapter?.itemCount == 3 })
    }

    @Test
    fun typedTextReachesTheServerAndAFailedSendIsSentAgainOnTap() {
        val chat = openChat()
        val db = ViewModelProvider(chat, chat.viewModelFactory)[ChatMessagesFragmentViewModel::class.java].f3Database
        failNextSend.set(true)
        chat.requireView().findViewById<EditText>(R.id.edit_text_message)!!.setText("hi Ann")
        chat.requireView().findViewById<View>(R.id.btn_send)!!.performClick()
        ScheduledWork.run()
        assertTrue(takeRequest("/v1/me/chats/c1/messages/text").body.readUtf8().contains("text=hi%20Ann"))

        // The failed message shows its retry mark; a tap on it sends it again.
        assertTrue("no retry state", waitFor { messages(chat).findViewById<View>(R.id.img_not_delivered) != null })
        messages(chat).findViewById<View>(R.id.img_not_delivered)!!.performClick()
        ScheduledWork.run()
        takeRequest("/v1/me/chats/c1/messages/text")
        assertTrue("not shown as sent", waitFor {
            messages(chat).findViewById<View>(R.id.img_not_delivered) == null && messages(chat).adapter?.itemCount == 1 })
        assertEquals(MessageStatus.OK.code, lastStatus(db))
    }

    @Test
    fun pickedPhotoIsUploadedAndPosted() {
        val chat = openChat()
        val picture = File(activity.cacheDir, "picked.png")
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The picked file, as the screen's photo picker hands it to the navigator.
        chat.navigationController.openChatPhoto(PhotoFile(Uri.fromFile(picture), MediaSource.GALLERY, 8, 8), "u1", "c1")
        assertTrue("the picked photo was not offered for sending", waitFor { current() is SendPhotoFragment })

        current().requireView().findViewById<View>(R.id.btn_send)!!.performClick()
        ScheduledWork.run()
        assertTrue(takeRequest("/v1/me/chats/c1/photos").body.readUtf8().contains("filesize"))
        assertTrue(takeRequest("/v1/me/chats/c1/messages/photo").body.readUtf8().contains("chat_photo_id=p9"))
    }

    @Test
    fun gifPickedFromTheServersGifsIsPosted() {
        val chat = openChat()
        chat.requireView().findViewById<View>(R.id.btn_gif)!!.performClick()
        val gifs = chat.requireView().findViewById<RecyclerView>(R.id.recycler_view_giphy)!!
        assertTrue("the server's gifs are not offered", waitFor { gifs.findViewById<View>(R.id.gif_view) != null })
        gifs.findViewById<View>(R.id.gif_view)!!.performClick()
        ScheduledWork.run()
        assertTrue(takeRequest("/v1/me/chats/c1/messages/giphy").body.readUtf8().contains("giphy_id=g1"))
    }

    @Test
    fun recordedVoiceNoteIsUploadedAndPosted() {
        val chat = openChat()
        // The record button's long press and release, as the recorder reports them; the recorder's output file holds
        // what the microphone gave (the test's MediaRecorder writes nothing).
        chat.onRecordingDragged()
        File(chat.mediaFolder.value.path!!).listFiles()!!.first { it.length() == 0L }.writeBytes(ByteArray(64) { it.toByte() })
        chat.onRecordingFinished()
        ScheduledWork.run()
        assertTrue(takeRequest("/v1/me/chats/c1/audios").body.readUtf8().contains("filesize"))
        assertTrue(takeRequest("/v1/me/chats/c1/messages/audio").body.readUtf8().contains("chat_audio_id=a9"))
    }

    @Test
    fun tapOnAPhotoOpensTheViewer() {
        val chat = openChat { db ->
            db.chatMessageDao().insertChatMedia(ChatMedia.fromPhoto(ChatPhoto("p1", listOf(ChatPhotoSize("http://127.0.0.1:9/p1.png", 8, 8)))))
            db.chatMessageDao().insertChatMessages2(listOf(ChatMessage2("m1", null, "c1", "u1", MessageType.PHOTO, false,
                null, "p1", null, null, null, 10, MessageStatus.OK)))
        }
        assertTrue(waitFor { messages(chat).findViewById<View>(R.id.img_picture) != null })
        messages(chat).findViewById<View>(R.id.img_picture)!!.performClick()
        idle()
        assertEquals(ImageViewerFragment::class.java, current().javaClass)
    }

    @Test
    fun listedChatRequestsAcceptReachesTheServer() {
        val requests = launch("command" to "openChatRequests") as ChatRequestsFragment
        seed(ViewModelProvider(requests, requests.viewModelFactory)[ChatRequestsFragmentViewModel::class.java]
            .chatRequestsRepo.f3Database, ChatState.PENDING) {}
        val list = requests.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        assertTrue("the request is not listed", waitFor(300) { list.findViewById<View>(R.id.btn_accept) != null })
        list.findViewById<View>(R.id.btn_accept)!!.performClick()
        takeRequest("/v1/me/chats/c1/accept")
    }

    @Test
    fun confirmedDeclineOfAChatRequestReachesTheServer() {
        val requests = launch("command" to "openChatRequests") as ChatRequestsFragment
        seed(ViewModelProvider(requests, requests.viewModelFactory)[ChatRequestsFragmentViewModel::class.java]
            .chatRequestsRepo.f3Database, ChatState.PENDING) {}
        val list = requests.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        assertTrue("the request is not listed", waitFor(300) { list.findViewById<View>(R.id.btn_reject) != null })
        list.findViewById<View>(R.id.btn_reject)!!.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        takeRequest("/v1/me/chats/c1/decline")
        assertTrue("the declined request is still listed", waitFor(300) { list.findViewById<View>(R.id.btn_reject) == null })
    }

    @Test
    fun startingAChatWithAListedParticipantOpensTheConversation() {
        launch()
        JobRun.navigator(activity).openFragment(StartChatFragment(), true)
        idle()
        val list = current().requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        assertTrue("the server's participant is not listed", waitFor(300) { JobRun.shows(list, "ann") })
        list.getChildAt(0).performClick()
        idle()
        val chat = current() as ChatMessagesFragment
        assertEquals("u1", chat.requireArguments().getString("user_id"))
    }
}
