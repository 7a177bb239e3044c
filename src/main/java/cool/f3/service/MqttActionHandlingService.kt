/*
 * Turns incoming pushed events, handed over as encoded protobuf-nano bytes, typed messages or
 * plain ids, into local state updates off the main thread. The companion's send methods wrap each
 * event in an Intent with an action string and an extra, then queue it as work for this service.
 * JobIntentService then calls onHandleWork for each queued intent on a worker thread, and a single
 * when on the action picks the branch. Most branches decode a message, then overwrite injected
 * preferences such as the unseen and request counters, call data-layer functions, start Rx saves
 * on the io scheduler, or send local broadcasts. Every field is lateinit and injected in onCreate,
 * which has to run before any work is handled.
 */
package cool.f3.service

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import androidx.core.app.SafeJobIntentService
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.f2prateek.rx.preferences3.Preference
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.google.protobuf.nano.MessageNano
import cool.app.F3App
import cool.app.F3Functions
import cool.app.InMemory
import cool.app.receiver.BffMatchReceiver
import cool.app.receiver.VoiceRoomInviteReceiver
import com.google.common.base.Strings.nullToEmpty
import cool.f3.utils.rx.NoOpAction
import cool.data.bff.BffFriendRequestsSummary
import cool.data.bff.BffFunctions
import cool.f3.data.chat.ChatFunctions
import cool.f3.data.chat.ChatMessagesFunctions
import cool.f3.data.chat.TypingTracker
import cool.f3.data.feed.FeedFunctions
import cool.f3.data.notifications.NotificationsFunctions
import cool.f3.data.questions.QuestionsFunctions
import cool.f3.db.F3Database
import cool.f3.ui.common.AndroidNotificationsFunctions
import app.proto.BodyEnvelope
import app.proto.CountedMessage2
import app.proto.Container
import app.proto.Envelope
import app.proto.Envelope3
import app.proto.EventEnvelope
import app.proto.NameListMessage
import app.proto.PairMessage
import app.proto.Receipt
import app.proto.Record3
import app.proto.RecordEntry
import app.proto.ReportMetadata
import app.proto.StringMessage2
import app.proto.Status
import app.proto.TimedMessage2
import app.proto.TripleMessage
import app.proto.WrapperMessage2
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * Work items are handled one after another on a background thread. Branches that start Rx chains
 * return before those chains finish, so the next item can run while an earlier save is still in
 * progress.
 */
class MqttActionHandlingService : SafeJobIntentService() {

    // region Dependencies
    @Inject @Named("newChatRequestCount")
    lateinit var newChatRequestCount: Preference<Int>

    /**
     * Written together with followRequestUserCredentials and newFollowRequestCount from the same
     * follow payload in the new-notification branch, so the three stay in step.
     */
    @Inject @Named("followRequestCount")
    lateinit var followRequestCount: Preference<Int>

    @Inject @Named("followRequestUserCredentials")
    lateinit var followRequestUserCredentials: Preference<String>

    @Inject @Named("newFollowRequestCount")
    lateinit var newFollowRequestCount: Preference<Int>

    /**
     * Within this class it is only ever set to true, in the bff-accept branch and only when
     * accept.enabled is true.
     */
    @Inject @Named("shouldFetchBff")
    lateinit var shouldFetchBff: InMemory<Boolean>

    /**
     * Set to true in the new-notification branch when either of two enabled flags in the event is
     * true; nothing here sets it to false.
     */
    @Inject @Named("shouldFetchCoolAnswer")
    lateinit var shouldFetchCoolAnswer: InMemory<Boolean>

    /**
     * Replaced as a whole on each parsed bff accept, with a summary built from mode, flags, code
     * and info category.
     */
    @Inject
    lateinit var bffRequestsSummary: Preference<BffFriendRequestsSummary>

    /**
     * Set to true on every bff match and every bff accept; this class never sets it back to false.
     */
    @Inject @Named("showBffRequestsBadgeBottomMenu")
    lateinit var showBffRequestsBadgeBottomMenu: Preference<Boolean>

    @Inject
    lateinit var bffFunctions: BffFunctions

    @Inject
    lateinit var chatFunctions: ChatFunctions

    @Inject
    lateinit var chatMessageFunctions: ChatMessagesFunctions

    @Inject
    lateinit var f3Database: F3Database

    @Inject
    lateinit var feedFunctions: FeedFunctions

    @Inject
    lateinit var notificationsFunctions: NotificationsFunctions

    @Inject
    lateinit var androidNotificationsFunctions: AndroidNotificationsFunctions

    @Inject
    lateinit var questionsFunctions: QuestionsFunctions

    /**
     * Shared typing state. The typing branch calls setTyping with msg.first, and the chat-message
     * branch calls removeTyping with the message's chat id, so a delivered message clears typing
     * for its chat.
     */
    @Inject
    lateinit var typingTracker: TypingTracker

    @Inject
    lateinit var f3Functions: F3Functions

    /**
     * Carries in-process broadcasts: voice room invites and bff matches reach their receivers
     * through it.
     */
    @Inject
    lateinit var localBroadcastManager: LocalBroadcastManager

    @Inject @Named("unseenBffCount")
    lateinit var unseenBffCount: Preference<Int>

    /**
     * Replaced with env.version on every notification that parses, even one with no event.
     */
    @Inject @Named("unseenNotificationsCount")
    lateinit var unseenNotificationsCount: Preference<Int>

    @Inject @Named("unseenQuestionsCount")
    lateinit var unseenQuestionsCount: Preference<Int>

    /**
     * Written by two branches: the chat-request branch stores startIndex and the chat-message
     * branch stores priority, so whichever item is processed last decides the value.
     */
    @Inject @Named("unseenChatsCount")
    lateinit var unseenChatsCount: Preference<Int>

    @Inject @Named("chatRequestCount")
    lateinit var chatRequestCount: Preference<Int>

    /**
     * Holds the request detail's subtitle when that is not blank, otherwise its description.
     */
    @Inject @Named("chatRequestUserCredentials")
    lateinit var chatRequestUserCredentials: Preference<String>

    // endregion

    private inline fun <reified T : MessageNano> Intent.parseAndHandle(crossinline parse: (ByteArray) -> T, crossinline handle: (T) -> Unit) {
        // A missing EXTRA_PAYLOAD ends the helper without logging. This is the key sendProto
        // writes, so the helper pairs with the room senders.
        val data = getByteArrayExtra(EXTRA_PAYLOAD) ?: return
        // A malformed payload is logged together with the intent action and then dropped, so
        // handle only ever sees a fully parsed message. Exceptions of any other type from parse or
        // handle are not caught here.
        val msg = try {
            parse(data)
        } catch (err: InvalidProtocolBufferNanoException) {
            Timber.e(err, "Failed to parse message ${action}")
            return
        }
        handle(msg)
    }

    /**
     * Passes the EXTRA_PAYLOAD bytes on still encoded, for branches that forward the message
     * instead of reading it. Nothing happens when the extra is absent.
     */
    private inline fun Intent.handlePayload(crossinline handle: (ByteArray) -> Unit) {
        val data = getByteArrayExtra(EXTRA_PAYLOAD) ?: return
        handle(data)
    }

    /**
     * A null action, or one that matches no branch, falls through to else. Each `?: return` below
     * leaves the whole method, so a branch whose extra is missing changes nothing.
     */
    override fun onHandleWork(intent: Intent) {
        when (intent.action) {
            ACTION_RECEIVED_MQTT_DELETE_ROOM -> intent.parseAndHandle(StringMessage2::parseFrom) {
                // Parsed only; no further handling
            }
            ACTION_RECEIVED_MQTT_NEW_ROOM_PARTICIPANT -> intent.parseAndHandle(WrapperMessage2::parseFrom) {
                // Parsed only; no further handling
            }
            // The bytes stay encoded; createInviteIntent receives exactly what sendNewRoomInvite
            // serialized from a BodyEnvelope.
            ACTION_RECEIVED_MQTT_NEW_ROOM_INVITE -> intent.handlePayload { data ->
                localBroadcastManager.sendBroadcast(VoiceRoomInviteReceiver.createInviteIntent(data))
            }
            // Same forwarding as the invite above, but the bytes were serialized from a
            // NameListMessage by sendNewRoomInterestInvite.
            ACTION_RECEIVED_MQTT_NEW_ROOM_INTEREST_INVITE -> intent.handlePayload { data ->
                localBroadcastManager.sendBroadcast(VoiceRoomInviteReceiver.createInterestInviteIntent(data))
            }
            ACTION_RECEIVED_MQTT_UPDATE_ROOM -> intent.parseAndHandle(TripleMessage::parseFrom) {
                // Parsed only; no further handling
            }
            ACTION_RECEIVED_MQTT_UPDATE_ROOM_PARTICIPANT -> intent.parseAndHandle(Container::parseFrom) {
                // Parsed only; no further handling
            }
            ACTION_RECEIVED_MQTT_DELETE_ROOM_PARTICIPANT -> intent.parseAndHandle(PairMessage::parseFrom) {
                // Parsed only; no further handling
            }
            ACTION_RECEIVED_MQTT_NEW_NOTIFICATION -> {
                // Notification bytes come from their own extra, not EXTRA_PAYLOAD, matching
                // sendNewNotification.
                val payload = intent.getByteArrayExtra(EXTRA_NOTIFICATION_BLOB) ?: return
                val env = try {
                    Envelope.parseFrom(payload)
                } catch (err: InvalidProtocolBufferNanoException) {
                    Timber.e(err, "Failed to parse notification.")
                    return
                }

                // The ?. chain turns a null event or a null sub-message into null, and null ==
                // true is false. For example, with event null hasNewAnswer is false, and the fetch
                // flag is left as it was rather than cleared.
                val hasNewAnswer = env.event?.payloadSeven?.enabled == true || env.event?.payloadTen?.enabled == true
                if (hasNewAnswer) {
                    shouldFetchCoolAnswer.value = true
                }

                // When the follow payload is absent, the three follow preferences keep their
                // earlier values.
                val followNotification = env.event?.payloadNine
                if (followNotification != null) {
                    followRequestCount.set(followNotification.offset)
                    followRequestUserCredentials.set(followNotification.label)
                    newFollowRequestCount.set(followNotification.limit)
                }
                // Runs for every parsed envelope, whether or not event or its follow payload is
                // present.
                unseenNotificationsCount.set(env.version)
            }
            ACTION_RECEIVED_MQTT_DELETE_NOTIFICATION -> {
                // The id is handed to markAsRead as-is, without any decoding.
                val notificationId = intent.getStringExtra(EXTRA_NOTIFICATION_ID) ?: return
                notificationsFunctions.markAsRead(notificationId)
            }
            ACTION_RECEIVED_MQTT_NEW_BFF_MATCH -> {
                val payload = intent.getByteArrayExtra(EXTRA_BFF_MATCH_BLOB) ?: return
                val status = try {
                    Status.parseFrom(payload)
                } catch (err: InvalidProtocolBufferNanoException) {
                    Timber.e(err, "Failed to parse bff match.")
                    return
                }
                // The match is stored and announced before the badge and counter are touched. The
                // unseen counter takes status.size as an absolute value: a size of 3 leaves it at
                // 3, whatever it held before.
                bffFunctions.saveBffProfile(status.meta, status.active)
                localBroadcastManager.sendBroadcast(BffMatchReceiver.createIntent(status.meta.title, status.meta.category, true))

                showBffRequestsBadgeBottomMenu.set(true)
                unseenBffCount.set(status.size)
            }
            ACTION_RECEIVED_MQTT_NEW_BFF_ACCEPT -> {
                val payload = intent.getByteArrayExtra(EXTRA_BFF_ACCEPT_BLOB) ?: return
                val accept = try {
                    Record3.parseFrom(payload)
                } catch (err: InvalidProtocolBufferNanoException) {
                    Timber.e(err, "Failed to parse bff accept.")
                    return
                }
                // The badge is switched on for every parsed accept, whether or not enabled is set.
                showBffRequestsBadgeBottomMenu.set(true)

                // Only an accept with enabled set marks bff data for refetch and calls
                // maybeClearBffs.
                if (accept.enabled) {
                    shouldFetchBff.value = true
                    bffFunctions.maybeClearBffs()
                }
                // nullToEmpty turns a null code, a null info or a null category into "", so the
                // summary always receives strings. For example, info == null stores category "".
                bffRequestsSummary.set(
                    BffFriendRequestsSummary(
                        accept.mode,
                        accept.flags,
                        nullToEmpty(accept.code),
                        nullToEmpty(accept.info?.category)
                    )
                )
            }
            ACTION_RECEIVED_MQTT_CHAT_REQUEST -> {
                val payload = intent.getByteArrayExtra(EXTRA_CHAT_REQUEST_BLOB) ?: return
                val chatRequest = try {
                    RecordEntry.parseFrom(payload)
                } catch (err: InvalidProtocolBufferNanoException) {
                    Timber.e(err, "Failed to parse chat request.")
                    return
                }
                // A subtitle that is null, empty or whitespace falls back to description: null and
                // "  " both pick description, while "x" is kept.
                chatRequestUserCredentials.set(
                    chatRequest.detail.subtitle?.takeIf { it.isNotBlank() } ?: chatRequest.detail.description
                )
                // These counters are replaced with the counts carried in the request. The
                // unseen-chats counter is shared with the chat-message branch.
                chatRequestCount.set(chatRequest.priority)
                newChatRequestCount.set(chatRequest.endIndex)
                unseenChatsCount.set(chatRequest.startIndex)
                // Called last, after all four preferences have been written.
                androidNotificationsFunctions.handleNewChatRequestPush(chatRequest)
            }
            ACTION_RECEIVED_MQTT_NEW_QUESTION -> {
                val payload = intent.getByteArrayExtra(EXTRA_QUESTION_BLOB) ?: return
                val questionMessage = try {
                    EventEnvelope.parseFrom(payload)
                } catch (err: InvalidProtocolBufferNanoException) {
                    Timber.e(err, "Failed to parse question.")
                    return
                }
                // The counter is replaced before the question header is handed to
                // questionsFunctions.
                unseenQuestionsCount.set(questionMessage.count)
                questionsFunctions.handleQuestionMqtt(questionMessage.header)
            }
            ACTION_RECEIVED_MQTT_DELETE_QUESTION -> {
                val questionId = intent.getStringExtra(EXTRA_QUESTION_ID) ?: return
                questionsFunctions.deleteQuestionLocally(questionId)
            }
            ACTION_RECEIVED_MQTT_PARTICIPANT_CHAT_TYPING -> {
                val payload = intent.getByteArrayExtra(EXTRA_CHAT_TYPING_BLOB) ?: return
                val msg = try {
                    CountedMessage2.parseFrom(payload)
                } catch (err: InvalidProtocolBufferNanoException) {
                    Timber.e(err, "Failed to parse chat read message.")
                    return
                }
                // count goes through toLong, so setTyping always receives a Long.
                typingTracker.setTyping(msg.first, msg.count.toLong())
            }
            ACTION_RECEIVED_MQTT_CHAT_MESSAGE -> {
                val payload = intent.getByteArrayExtra(EXTRA_CHAT_MESSAGE_BLOB) ?: return
                val msg = try {
                    Envelope3.parseFrom(payload)
                } catch (err: InvalidProtocolBufferNanoException) {
                    Timber.e(err, "Failed to parse chat message.")
                    return
                }
                // Typing state for the chat is cleared as soon as its message arrives, before the
                // asynchronous save starts.
                typingTracker.removeTyping(msg.title)
                unseenChatsCount.set(msg.priority)
                // flatMapCompletable chains the save after ensureChatExists, so a message is
                // written only once its chat exists. If ensureChatExists fails, the save is
                // skipped and the error handler logs the whole message. The chain runs on the io
                // scheduler and is not awaited.
                chatFunctions.ensureChatExists(msg.title, msg.meta.title) // chatId, userId
                    .flatMapCompletable {
                        // meta.title fills two consecutive parameters. The remaining fields of the
                        // envelope are passed through as they are.
                        chatMessageFunctions.saveMessageFromApi(
                            msg.description, // chatMessageId
                            msg.title, // chatId
                            msg.meta.title,
                            msg.meta.title,
                            msg.timestamp,
                            msg.stringMessage,
                            msg.accountInfo,
                            msg.entryWrapper,
                            msg.containerMessage,
                            msg.namedMessage,
                            msg.profileMessage
                        )
                    }
                    .subscribeOn(Schedulers.io())
                    .subscribe(NoOpAction()) { Timber.e(it, "Failed to save message: $msg") }

                // The Android notification depends only on enabled. It is shown right away,
                // without waiting for the save started above.
                if (msg.enabled) {
                    androidNotificationsFunctions.showChatMessageEnvelope(msg)
                }
            }
            ACTION_RECEIVED_MQTT_PARTICIPANT_CHAT_READ -> {
                val payload = intent.getByteArrayExtra(EXTRA_CHAT_READ_BLOB) ?: return
                val lastRead = try {
                    TimedMessage2.parseFrom(payload)
                } catch (err: InvalidProtocolBufferNanoException) {
                    Timber.e(err, "Failed to parse chat read message.")
                    return
                }
                // Runs on the io scheduler and is not awaited. A failure is only logged, with the
                // same "Failed to save message" text as the chat-message branch.
                chatFunctions.setChatTimestamp(
                    lastRead.first, // chatId
                    lastRead.second, // participantUserId
                    lastRead.timestamp
                )
                .subscribeOn(Schedulers.io())
                .subscribe(NoOpAction()) { Timber.e(it, "Failed to save message: $lastRead") }
            }
            ACTION_RECEIVED_MQTT_CHAT_MESSAGE_AUDIO_PLAY -> {
                val payload = intent.getByteArrayExtra(EXTRA_CHAT_MESSAGE_AUDIO_BLOB) ?: return
                val msg = try {
                    Receipt.parseFrom(payload)
                } catch (err: InvalidProtocolBufferNanoException) {
                    Timber.e(err, "Failed to parse chat audio play.")
                    return
                }
                // Only msg.value is read from the receipt. The update runs on the io scheduler and
                // is not awaited.
                chatMessageFunctions.markMessageAudioPlayed(msg.value) // msgId
                    .subscribeOn(Schedulers.io())
                    .subscribe(NoOpAction()) { Timber.e(it, "Failed to save message: $msg") }
            }
            ACTION_RECEIVED_MQTT_UPLOAD_PHOTO -> {
                // This only shows the upload-photo notification and reads nothing else from the
                // intent.
                androidNotificationsFunctions.showUploadProfilePhotoNotification(true)
            }
            ACTION_RECEIVED_MQTT_DELETE_FEED -> {
                val feedId = intent.getStringExtra(EXTRA_FEED_ID) ?: return
                feedFunctions.clearFeed(feedId)
            }
            ACTION_RECEIVED_MQTT_UPDATE_FEED -> {
                val payload = intent.getByteArrayExtra(EXTRA_UPDATE_FEED_BLOB) ?: return
                val msg = try {
                    ReportMetadata.parseFrom(payload)
                } catch (err: InvalidProtocolBufferNanoException) {
                    Timber.e(err, "Failed to parse feed.")
                    return
                }
                // The whole parsed ReportMetadata goes to handleMqttFeedItem; a parse failure is
                // logged and the update is dropped.
                feedFunctions.handleMqttFeedItem(msg)
            }
            ACTION_RECEIVED_MQTT_PERFORM_SYNC -> {
                // SyncService is started with this service as its Context.
                SyncService.start(this)
            }
            else -> {
                // Every action constant in the companion has its own branch above, so this is
                // reached only by an intent with some other action or none.
                Timber.w("Unknown action: ${intent.action}")
            }
        }
    }

    /**
     * Action names and extra keys are private, so other code queues work only through the send
     * methods below. That keeps each action paired with the extra key its branch reads.
     */
    companion object {

        /**
         * Each action string equals its constant's name; the value only has to match between the
         * sender and the when in onHandleWork.
         */
        private const val ACTION_RECEIVED_MQTT_PARTICIPANT_CHAT_READ = "ACTION_RECEIVED_MQTT_PARTICIPANT_CHAT_READ"
        private const val ACTION_RECEIVED_MQTT_DELETE_ROOM_PARTICIPANT = "ACTION_RECEIVED_MQTT_DELETE_ROOM_PARTICIPANT"
        private const val ACTION_RECEIVED_MQTT_NEW_NOTIFICATION = "ACTION_RECEIVED_MQTT_NEW_NOTIFICATION"
        private const val ACTION_RECEIVED_MQTT_NEW_ROOM_PARTICIPANT = "ACTION_RECEIVED_MQTT_NEW_ROOM_PARTICIPANT"
        private const val ACTION_RECEIVED_MQTT_DELETE_NOTIFICATION = "ACTION_RECEIVED_MQTT_DELETE_NOTIFICATION"
        private const val ACTION_RECEIVED_MQTT_NEW_BFF_MATCH = "ACTION_RECEIVED_MQTT_NEW_BFF_MATCH"
        private const val ACTION_RECEIVED_MQTT_NEW_QUESTION = "ACTION_RECEIVED_MQTT_NEW_QUESTION"
        private const val ACTION_RECEIVED_MQTT_UPLOAD_PHOTO = "ACTION_RECEIVED_MQTT_UPLOAD_PHOTO"
        private const val ACTION_RECEIVED_MQTT_CHAT_MESSAGE = "ACTION_RECEIVED_MQTT_CHAT_MESSAGE"
        private const val ACTION_RECEIVED_MQTT_CHAT_REQUEST = "ACTION_RECEIVED_MQTT_CHAT_REQUEST"
        private const val ACTION_RECEIVED_MQTT_DELETE_QUESTION = "ACTION_RECEIVED_MQTT_DELETE_QUESTION"
        private const val ACTION_RECEIVED_MQTT_NEW_ROOM_INTEREST_INVITE = "ACTION_RECEIVED_MQTT_NEW_ROOM_INTEREST_INVITE"
        private const val ACTION_RECEIVED_MQTT_NEW_BFF_ACCEPT = "ACTION_RECEIVED_MQTT_NEW_BFF_ACCEPT"
        private const val ACTION_RECEIVED_MQTT_DELETE_FEED = "ACTION_RECEIVED_MQTT_DELETE_FEED"
        private const val ACTION_RECEIVED_MQTT_DELETE_ROOM = "ACTION_RECEIVED_MQTT_DELETE_ROOM"
        private const val ACTION_RECEIVED_MQTT_NEW_ROOM_INVITE = "ACTION_RECEIVED_MQTT_NEW_ROOM_INVITE"
        private const val ACTION_RECEIVED_MQTT_UPDATE_ROOM_PARTICIPANT = "ACTION_RECEIVED_MQTT_UPDATE_ROOM_PARTICIPANT"
        private const val ACTION_RECEIVED_MQTT_UPDATE_FEED = "ACTION_RECEIVED_MQTT_UPDATE_FEED"
        private const val ACTION_RECEIVED_MQTT_UPDATE_ROOM = "ACTION_RECEIVED_MQTT_UPDATE_ROOM"
        private const val ACTION_RECEIVED_MQTT_CHAT_MESSAGE_AUDIO_PLAY = "ACTION_RECEIVED_MQTT_CHAT_MESSAGE_AUDIO_PLAY"
        private const val ACTION_RECEIVED_MQTT_PERFORM_SYNC = "ACTION_RECEIVED_MQTT_PERFORM_SYNC"
        private const val ACTION_RECEIVED_MQTT_PARTICIPANT_CHAT_TYPING = "ACTION_RECEIVED_MQTT_PARTICIPANT_CHAT_TYPING"

        /**
         * EXTRA_PAYLOAD is shared by every sender built on sendProto. Each of the other keys
         * belongs to one byte-array or id sender.
         */
        private const val EXTRA_PAYLOAD = "EXTRA_PAYLOAD"
        private const val EXTRA_CHAT_READ_BLOB = "EXTRA_CHAT_READ_BLOB"
        private const val EXTRA_NOTIFICATION_BLOB = "EXTRA_NOTIFICATION_BLOB"
        private const val EXTRA_NOTIFICATION_ID = "EXTRA_NOTIFICATION_ID"
        private const val EXTRA_BFF_MATCH_BLOB = "EXTRA_BFF_MATCH_BLOB"
        private const val EXTRA_QUESTION_BLOB = "EXTRA_QUESTION_BLOB"
        private const val EXTRA_CHAT_MESSAGE_BLOB = "EXTRA_CHAT_MESSAGE_BLOB"
        private const val EXTRA_CHAT_REQUEST_BLOB = "EXTRA_CHAT_REQUEST_BLOB"
        private const val EXTRA_QUESTION_ID = "EXTRA_QUESTION_ID"
        private const val EXTRA_BFF_ACCEPT_BLOB = "EXTRA_BFF_ACCEPT_BLOB"
        private const val EXTRA_FEED_ID = "EXTRA_FEED_ID"
        private const val EXTRA_UPDATE_FEED_BLOB = "EXTRA_UPDATE_FEED_BLOB"
        private const val EXTRA_CHAT_MESSAGE_AUDIO_BLOB = "EXTRA_CHAT_MESSAGE_AUDIO_BLOB"
        private const val EXTRA_CHAT_TYPING_BLOB = "EXTRA_CHAT_TYPING_BLOB"
        private const val EXTRA_SYNC_T = "EXTRA_SYNC_T"
        private const val EXTRA_UPLOAD_PHOTO = "EXTRA_UPLOAD_PHOTO"

        /**
         * Serializes with MessageNano.toByteArray so the handler can decode the bytes again with
         * the matching parseFrom. Only the room senders use it; they take typed messages rather
         * than raw bytes.
         */
        private fun sendProto(context: Context, action: String, msg: MessageNano) {
            val intent = Intent(action)
                .putExtra(EXTRA_PAYLOAD, MessageNano.toByteArray(msg))
            enqueue(context, intent)
        }


        /**
         * Senders taking a ByteArray pass the bytes through undecoded. Parsing, and logging when
         * it fails, happen later in onHandleWork on the worker thread.
         */
        fun sendParticipantChatTyping(context: Context, participantChatTyping: ByteArray) {
            val intent = Intent(ACTION_RECEIVED_MQTT_PARTICIPANT_CHAT_TYPING)
                    .putExtra(EXTRA_CHAT_TYPING_BLOB, participantChatTyping)

            enqueue(context, intent)
        }

        fun sendNewChatMessage(context: Context, newChatMessage: ByteArray) {
            val intent = Intent(ACTION_RECEIVED_MQTT_CHAT_MESSAGE)
                    .putExtra(EXTRA_CHAT_MESSAGE_BLOB, newChatMessage)

            enqueue(context, intent)
        }

        fun sendParticipantChatRead(context: Context, participantChatRead: ByteArray) {
            val intent = Intent(ACTION_RECEIVED_MQTT_PARTICIPANT_CHAT_READ)
                .putExtra(EXTRA_CHAT_READ_BLOB, participantChatRead)

            enqueue(context, intent)
        }

        fun sendChatMessageAudioPlay(context: Context, chatAudioPlayed: ByteArray) {
            val intent = Intent(ACTION_RECEIVED_MQTT_CHAT_MESSAGE_AUDIO_PLAY)
                .putExtra(EXTRA_CHAT_MESSAGE_AUDIO_BLOB, chatAudioPlayed)

            enqueue(context, intent)
        }

        fun sendUploadPhoto(context: Context, uploadPhoto: ByteArray) {
            val intent = Intent(ACTION_RECEIVED_MQTT_UPLOAD_PHOTO)
                    .putExtra(EXTRA_UPLOAD_PHOTO, uploadPhoto)

            enqueue(context, intent)
        }

        fun sendNewChatRequest(context: Context, newChatRequest: ByteArray) {
            val intent = Intent(ACTION_RECEIVED_MQTT_CHAT_REQUEST)
                .putExtra(EXTRA_CHAT_REQUEST_BLOB, newChatRequest)

            enqueue(context, intent)
        }

        fun sendNewBffMatch(context: Context, newBffMatch: ByteArray) {
            val intent = Intent(ACTION_RECEIVED_MQTT_NEW_BFF_MATCH)
                .putExtra(EXTRA_BFF_MATCH_BLOB, newBffMatch)

            enqueue(context, intent)
        }

        fun sendNewBffAccept(context: Context, newBffAccept: ByteArray) {
            val intent = Intent(ACTION_RECEIVED_MQTT_NEW_BFF_ACCEPT)
                .putExtra(EXTRA_BFF_ACCEPT_BLOB, newBffAccept)

            enqueue(context, intent)
        }

        fun sendNewQuestion(context: Context, question: ByteArray) {
            val intent = Intent(ACTION_RECEIVED_MQTT_NEW_QUESTION)
                .putExtra(EXTRA_QUESTION_BLOB, question)

            enqueue(context, intent)
        }

        /**
         * Id senders store a String extra, which the handling branch reads back with
         * getStringExtra before using it unchanged.
         */
        fun sendDeleteQuestion(context: Context, questionId: String) {
            val intent = Intent(ACTION_RECEIVED_MQTT_DELETE_QUESTION)
                .putExtra(EXTRA_QUESTION_ID, questionId)

            enqueue(context, intent)
        }

        fun sendUpdateFeed(context: Context, feedUpdate: ByteArray) {
            val intent = Intent(ACTION_RECEIVED_MQTT_UPDATE_FEED)
                .putExtra(EXTRA_UPDATE_FEED_BLOB, feedUpdate)

            enqueue(context, intent)
        }

        fun sendDeleteFeed(context: Context, feedId: String) {
            val intent = Intent(ACTION_RECEIVED_MQTT_DELETE_FEED)
                .putExtra(EXTRA_FEED_ID, feedId)

            enqueue(context, intent)
        }

        fun sendPerformSync(context: Context, sync: ByteArray) {
            val intent = Intent(ACTION_RECEIVED_MQTT_PERFORM_SYNC)
                .putExtra(EXTRA_SYNC_T, sync)

            enqueue(context, intent)
        }

        fun sendNewNotification(context: Context, notification: ByteArray) {
            val intent = Intent(ACTION_RECEIVED_MQTT_NEW_NOTIFICATION)
                .putExtra(EXTRA_NOTIFICATION_BLOB, notification)

            enqueue(context, intent)
        }

        fun sendDeleteNotification(context: Context, notificationId: String) {
            val intent = Intent(ACTION_RECEIVED_MQTT_DELETE_NOTIFICATION)
                .putExtra(EXTRA_NOTIFICATION_ID, notificationId)

            enqueue(context, intent)
        }

        /**
         * These senders take typed messages and share EXTRA_PAYLOAD. Each handling branch parses
         * with the class its sender accepts; for example, sendUpdateRoom takes a TripleMessage and
         * its branch calls TripleMessage::parseFrom. The two invite branches are the exception:
         * they forward the bytes still encoded.
         */
        fun sendDeleteRoom(context: Context, msg: StringMessage2) = sendProto(context, ACTION_RECEIVED_MQTT_DELETE_ROOM, msg)
        fun sendNewRoomParticipant(context: Context, msg: WrapperMessage2) = sendProto(context, ACTION_RECEIVED_MQTT_NEW_ROOM_PARTICIPANT, msg)
        fun sendUpdateRoomParticipant(context: Context, msg: Container) = sendProto(context, ACTION_RECEIVED_MQTT_UPDATE_ROOM_PARTICIPANT, msg)
        fun sendDeleteRoomParticipant(context: Context, msg: PairMessage) = sendProto(context, ACTION_RECEIVED_MQTT_DELETE_ROOM_PARTICIPANT, msg)
        fun sendUpdateRoom(context: Context, msg: TripleMessage) = sendProto(context, ACTION_RECEIVED_MQTT_UPDATE_ROOM, msg)
        fun sendNewRoomInvite(context: Context, msg: BodyEnvelope) = sendProto(context, ACTION_RECEIVED_MQTT_NEW_ROOM_INVITE, msg)
        fun sendNewRoomInterestInvite(context: Context, msg: NameListMessage) = sendProto(context, ACTION_RECEIVED_MQTT_NEW_ROOM_INTEREST_INVITE, msg)

        /**
         * All work is queued with JobIntentService.enqueueWork under the same job id, 2, for this
         * service class. JobIntentService expects a single id per class, so any new sender has to
         * reuse it.
         */
        private fun enqueue(context: Context, intent: Intent) {
            JobIntentService.enqueueWork(context, MqttActionHandlingService::class.java, 2, intent)
        }

    }

    /**
     * Injection happens here, before JobIntentService hands any work to onHandleWork, so the
     * lateinit fields are set by the time a branch reads them. The application must be an F3App,
     * or the cast throws ClassCastException.
     */
    override fun onCreate() {
        super.onCreate()
        (application as F3App).appComponent().injectMqttActionHandlingService(this)
    }
}
