package cool.app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.protobuf.nano.MessageNano
import app.proto.BodyEnvelope
import app.proto.NameListMessage
import timber.log.Timber

/** Broadcast receiver that processes received invitations to join a Voice Room. */
class VoiceRoomInviteReceiver(private val listener: Listener) : BroadcastReceiver() {

    /** Callback to be invoked with received invitations. */
    interface Listener {
        /**
         * Receives a BodyEnvelope or a NameListMessage, depending on which invite action arrived.
         */
        fun onInvite(bodyEnvelope: MessageNano)
    }

    /** Processes the intent for an incoming invitation with the given payload parser [parsePayload]. */
    private fun processInvite(intent: Intent, parsePayload: (ByteArray) -> MessageNano) {
        // A missing payload, unparsable bytes or a listener exception is logged, not thrown, so
        // one bad broadcast cannot crash the receiver.
        runCatching {
            val data = requireNotNull(intent.getByteArrayExtra("payload"))
            listener.onInvite(parsePayload(data))
        }.onFailure { t ->
            Timber.e(t, "Failure while processing mqtt message")
        }
    }

    /**
     * Processes incoming invite [Intent]s with the corresponding message parsers.
     */
    override fun onReceive(context: Context?, intent: Intent) {
        // Each action picks its own message parser; any other action is ignored.
        when (intent.action) {
            "mqtt_voice_room_invite" ->
                processInvite(intent) { payload -> BodyEnvelope.parseFrom(payload) }

            "mqtt_voice_room_interest_invite" ->
                processInvite(intent) { payload -> NameListMessage.parseFrom(payload) }
        }
    }

    companion object {
        private val INVITE_ACTIONS = listOf("mqtt_voice_room_invite", "mqtt_voice_room_interest_invite")

        /** Creates an [Intent] for the voice room invite action with the given message [payload]. */
        fun createInviteIntent(payload: ByteArray) = Intent("mqtt_voice_room_invite").apply {
            // The extra key must match the one read in processInvite.
            putExtra("payload", payload)
        }

        /** Creates an [Intent] for the voice room interest invite action with the given message [payload]. */
        fun createInterestInviteIntent(payload: ByteArray) = Intent("mqtt_voice_room_interest_invite").apply {
            putExtra("payload", payload)
        }
    }
}
