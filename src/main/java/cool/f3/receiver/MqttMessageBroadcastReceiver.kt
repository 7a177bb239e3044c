/*
 * Turns MQTT messages relayed as local broadcasts into parsed protobuf objects. The companion
 * builds an intent whose action names the topic and whose extra holds the raw bytes. onReceive
 * picks the parser for that topic and hands the parsed message to the listener; actions other than
 * the two topics are ignored.
 */
package cool.f3.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.protobuf.MessageLite
import proto.VoiceRoomInterestInvite
import proto.VoiceRoomInvite
import timber.log.Timber

class MqttMessageBroadcastReceiver(private val listener: Listener) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent) {
        when (intent.action) {
            TOPIC_VOICE_ROOM_INVITE -> {
                dispatchPayload(intent, VoiceRoomInviteParser)
            }

            TOPIC_VOICE_ROOM_INTEREST_INVITE -> {
                dispatchPayload(intent, InterestInviteParser)
            }
        }
    }

    /**
     * A missing payload makes requireNotNull throw, and malformed bytes make parseFrom throw. Both
     * are caught and logged, so a bad message never reaches the listener. Exceptions thrown by the
     * listener itself are caught and logged the same way.
     */
    private fun dispatchPayload(
        intent: Intent,
        parser: (ByteArray) -> MessageLite
    ) {
        try {
            val payload = intent.getByteArrayExtra(EXTRA_PAYLOAD)

            listener.onMessage(
                parser.invoke(requireNotNull(payload))
            )
        } catch (ex: Throwable) {
            Timber.e(ex, "Failure while processing mqtt message")
        }
    }

    /**
     * Each parser object maps one topic's bytes to its own message type, and dispatchPayload takes
     * it as a plain function.
     */
    private object VoiceRoomInviteParser: (ByteArray) -> MessageLite {
        override fun invoke(payload: ByteArray): MessageLite {
            return VoiceRoomInvite.parseFrom(payload)
        }
    }

    private object InterestInviteParser: (ByteArray) -> MessageLite {
        override fun invoke(payload: ByteArray): MessageLite {
            return VoiceRoomInterestInvite.parseFrom(payload)
        }
    }

    interface Listener {
        fun onMessage(message: MessageLite)
    }

    companion object {

        fun createVoiceRoomInviteIntent(payload: ByteArray) : Intent {
            return Intent(TOPIC_VOICE_ROOM_INVITE).apply {
                putExtra(EXTRA_PAYLOAD, payload)
            }
        }

        fun createInterestInviteIntent(payload: ByteArray) : Intent {
            return Intent(TOPIC_VOICE_ROOM_INTEREST_INVITE).apply {
                putExtra(EXTRA_PAYLOAD, payload)
            }
        }

        private val voiceRoomTopics = listOf(
                TOPIC_VOICE_ROOM_INVITE,
                TOPIC_VOICE_ROOM_INTEREST_INVITE
        )

        private const val TOPIC_VOICE_ROOM_INVITE = "mqtt_voice_room_invite"
        private const val TOPIC_VOICE_ROOM_INTEREST_INVITE = "mqtt_voice_room_interest_invite"
        private const val EXTRA_PAYLOAD = "payload"

    }
}
