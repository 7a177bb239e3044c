/*
 * Runs two Robolectric tests against a local MQTT broker that is started once for the whole class.
 * The first test stores a session in preferences and launches the launcher activity with a
 * chat-opening command. It then inserts the profile and chat rows and builds the MqttService that
 * the activity asked the host to start. After the service connects, the test publishes a protobuf
 * envelope on the user's topic and polls until its text appears in the open conversation. The
 * second test checks that AnswerEntity.fromMqtt keeps a photo's size, and the companion's field
 * helper serializes the nested messages for both tests.
 */
package cool.f3.start

import android.app.Application
import android.content.Intent
import android.preference.PreferenceManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.proto.Document
import app.proto.EntryList
import app.proto.Envelope3
import app.proto.Group
import app.proto.Item
import app.proto.Record2
import app.proto.StringMessage
import app.proto.TypedEntry
import com.google.protobuf.nano.CodedOutputByteBufferNano
import com.google.protobuf.nano.MessageNano
import cool.app.R
import cool.app.db.entities.AnswerEntity
import cool.app.db.entities.BasicProfileIn
import cool.app.db.entities.FollowState
import cool.app.db.pojo.Gender
import cool.f3.db.entities.chat.Chat
import cool.f3.db.entities.chat.ChatState
import cool.f3.db.entities.chat.ChatType
import cool.f3.service.MqttService
import cool.f3.standin.MqttBroker
import cool.f3.ui.chat.messages.ChatMessagesFragment
import cool.f3.ui.chat.messages.ChatMessagesFragmentViewModel
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * With the conversation open, a chat message that the server publishes on the user's topic of the
 * broker reaches MqttService (connected as MainActivity2's resume asks MqttServiceController), which hands it
 * to MqttActionHandlingService; it is stored and shows in the conversation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScheduledWork::class])
class MqttMessageTest {

    companion object {
        /**
         * This is lateinit because startBroker assigns it before the first test and stopBroker
         * closes it after the last.
         */
        private lateinit var broker: MqttBroker

        @JvmStatic
        @BeforeClass
        fun startBroker() {
            // The same URL is put in a system property and later given to the test's own
            // publishing client, so the service and the publisher meet on one broker.
            broker = MqttBroker()
            System.setProperty("f3.mqtt.brokerUrl", broker.url)
            // The program's REST requests go to this machine (nothing listens there), never to its own hosts.
            System.setProperty("f3.api.baseUrl", "http://127.0.0.1:9/")
            System.setProperty("f3.upload.baseUrl", "http://127.0.0.1:9/")
        }

        @JvmStatic
        @AfterClass
        fun stopBroker() {
            System.clearProperty("f3.mqtt.brokerUrl")
            broker.close()
        }

        /** A message field as protobuf writes it: its tag, its length, its bytes. */
        private fun field(number: Int, message: MessageNano): ByteArray {
            // computeMessageSize counts the tag, the length prefix and the body, so writeMessage
            // fills the array exactly. For example, a 5-byte message under field 8 takes one tag
            // byte, one length byte and 5 body bytes, which is 7 bytes.
            val bytes = ByteArray(CodedOutputByteBufferNano.computeMessageSize(number, message))
            CodedOutputByteBufferNano.newInstance(bytes).writeMessage(number, message)
            return bytes
        }
    }

    @Test
    fun chatMessageOnTheUsersTopicShowsInTheOpenConversation() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // commit() writes synchronously, so the session is stored before the activity is built.
        // The user id stored here is the suffix of the topic published to below.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("auth_token", "token-1")
            .putString("user_id", "me-1").putString("mqtt_client_id", "client-1")
            .putString("alert.state.complete_profile", "seen").commit()
        // The launcher activity with the command that a chat notification carries (as ChatTest starts it).
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!
        // The launcher class is resolved at run time and narrowed to FragmentActivity. setup()
        // runs create, start and resume, so the resume that asks for the service happens here.
        val activity = Robolectric.buildActivity(Class.forName(launcher.className).asSubclass(FragmentActivity::class.java),
            Intent().setComponent(launcher).putExtra("command", "openChatMessage").putExtra("userId", "u1")
                .putExtra("chatId", "c1")).setup().get()
        // Pending work is drained so that the command has opened ChatMessagesFragment before
        // current() reads it.
        JobRun.idle()
        val chat = JobRun.current(activity) as ChatMessagesFragment
        // The database is taken from the fragment's own view model, so the rows go into the
        // instance the conversation uses.
        val db = ViewModelProvider(chat, chat.viewModelFactory)[ChatMessagesFragmentViewModel::class.java].f3Database
        // The DAO calls run on a separate thread, and join() makes both rows exist before the
        // service is started and the message arrives.
        Thread {
            db.profileDao().insertProfile(BasicProfileIn("u1", "Ann", "Ann", "Lee", null, "ann", Gender.FEMALE, null,
                false, false, false, FollowState.NONE, false, true, false, false, "active", null))
            db.chatMessageDao().insertChat(Chat("c1", true, null, null, null, null, null, null, null, null, null, null,
                null, null, "u1", true, ChatState.ACTIVE, ChatType.USER, 0, false, false, true))
        }.apply { start(); join() }

        // The host starts the service that the resumed activity asked for.
        var start: Intent? = null
        // The loop pops started-service intents until one targets MqttService and skips the
        // others. It breaks out when the queue is empty, so waitFor polls again later.
        JobRun.waitFor("MainActivity2 started no MqttService") {
            while (start == null) {
                val next = shadowOf(app).nextStartedService ?: break
                if (next.component?.className == MqttService::class.java.name) start = next
            }
            start != null
        }
        // Robolectric only records started services and does not run them, so the service is built
        // from that intent and its onStartCommand is called with start id 1.
        val service = Robolectric.buildService(MqttService::class.java, start).create().startCommand(0, 1).get()
        // The publish waits for this state because the message below is not retained, so the
        // broker would not keep it for a client that subscribes later.
        JobRun.waitFor("MqttService did not connect") { service.mqttState.value == "connected" }

        // The title and meta's title repeat the chat id and user id of the rows inserted above.
        val message = Envelope3().apply {
            title = "c1"
            description = "m1"
            timestamp = 1_000
            meta = Item().apply { title = "u1" }
        }
        // mergeFrom adds a field numbered 6 that carries the text to the envelope, and field()
        // writes that field as raw bytes.
        MessageNano.mergeFrom(message, field(6, StringMessage().apply { text = "hello over mqtt" }))
        MqttClient(broker.url, "server", MemoryPersistence()).apply {
            connect()
            // The envelope goes in as field 8 of the payload, at QoS 1 and not retained, on the
            // topic that ends in the user id stored earlier.
            publish("sub/user/me-1", field(8, message), 1, false)
            disconnect()
            close()
        }

        val messages = chat.requireView().findViewById<RecyclerView>(R.id.recycler_view_messages)!!
        JobRun.waitFor("the message did not show in the conversation") {
            // Each poll first runs any work held by the ScheduledWork shadow, so work queued after
            // the message arrives runs before the list is checked.
            ScheduledWork.run()
            JobRun.shows(messages, "hello over mqtt")
        }
        // Exactly one item means the message was stored and listed once, not duplicated.
        assertEquals(1, messages.adapter!!.itemCount)
        service.onStartCommand(Intent(app, MqttService::class.java).putExtra("mqtt_command", 2), 0, 2)
    }

    @Test
    fun answerInAChatMessageKeepsItsPhotoSizes() {
        // The answer that a chat message over MQTT carries (as saveMessageFromApi reads it): a photo of one size on a background.
        val photo = Group().apply {
            name = "p1"
            // The option's priority, level and label are the values expected below as width,
            // height and url.
            entries = arrayOf(Group.Option().apply { priority = 640; level = 480; label = "https://media.example/p1.jpg" })
            footer = Record2().apply { kind = "b1"; detail = TypedEntry().apply { name = "#000000"; label = "#ffffff" }; entries = EntryList() }
        }
        val answer = MessageNano.mergeFrom(Document().apply {
            // The photo group is merged into the answer document as field 4.
            name = "a1"; detail = Item().apply { title = "u1" }; subtitle = "top_left"; label = "answer"; note = "active" }, field(4, photo))
        // single() fails the test if fromMqtt yields zero sizes or several.
        val size = AnswerEntity.fromMqtt(answer).photo!!.sizesList.single()
        assertEquals(listOf(640, 480, "https://media.example/p1.jpg"), listOf(size.width, size.height, size.url))
    }
}
