/*
 * Keeps an MQTT client connected to a broker and hands each message it receives to
 * MqttActionHandlingService. onCreate starts a background HandlerThread, injects shared state, and
 * builds an Rx pipeline that watches internet state, client state and retry count; when a
 * reconnect is warranted, the pipeline starts this service again with command 1. onStartCommand
 * turns each intent's "mqtt_command" extra into a Handler message, and MqttHandler runs these one
 * at a time on that thread. The MqttCallback parses every payload as an EnvelopeMessage and
 * dispatches it by payload case. mqttState and mqttRetryCount link the connection code to the
 * pipeline.
 */
package cool.f3.service

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Process
import com.f2prateek.rx.preferences3.Preference
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.google.protobuf.nano.MessageNano
import cool.app.F3App
import cool.app.InMemory
import app.proto.EnvelopeMessage
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import timber.log.Timber

class MqttService : Service() {

  /**
   * Set in onCreate. Every Paho call in this class runs through this handler's thread, except the
   * callbacks below.
   */
  private var handler: MqttHandler? = null
  private var client: MqttClient? = null
  /**
   * Built in onCreate and attached to the client in connect, just before connecting.
   */
  private var callback: MqttCallback? = null
  private var disposable: Disposable? = null

  @Inject @Named("mqttEnabled")
  lateinit var mqttEnabled: Preference<Boolean>

  @Inject @Named("mqttState")
  lateinit var mqttState: InMemory<String>

  @Inject @Named("mqttHost")
  lateinit var mqttHost: String

  @Inject @Named("mqttUsername")
  lateinit var mqttUsername: Preference<String>

  @Inject @Named("mqttClientId")
  lateinit var mqttClientId: Preference<String>

  @Inject @Named("mqttPassword")
  lateinit var mqttPassword: Preference<String>

  /**
   * Scales the reconnect delay by one second per retry. This class only ever increments it.
   */
  @Inject @Named("mqttRetryCount")
  lateinit var mqttRetryCount: InMemory<Int>

  @Inject @Named("mqttLoggingEnabled")
  lateinit var mqttLoggingEnabled: Preference<Boolean>

  @Inject @Named("internetState")
  lateinit var internetState: InMemory<String>

  /**
   * Returning null means the service can be started but not bound, so commands arrive only through
   * onStartCommand.
   */
  override fun onBind(intent: Intent?): IBinder? {
    return null
  }

  @SuppressLint("CheckResult")
  override fun onCreate() {
    // Paho's connect, subscribe and disconnect calls block. Running them on this background looper
    // keeps them off the main thread and serializes the commands.
    val thread = HandlerThread("MqttServiceThread", Process.THREAD_PRIORITY_BACKGROUND)
    thread.start()

    val serviceLooper = thread.looper
    // The injection on the next line must finish before the pipeline below subscribes, because the
    // pipeline reads the injected state holders.
    handler = MqttHandler(serviceLooper)

    (application as F3App).component().injectMqttService(this)

    // Emits 1 when the network is available and the client is down, then retries after a delay
    // that grows with the retry count
    disposable = Observable.combineLatest(
      internetState.asObservable(),
      mqttState.asObservable().debounce(500, TimeUnit.MILLISECONDS),
      mqttRetryCount.asObservable()
    ) { i, s, r ->
      Timber.d("internetState: %s, mqttClientState: %s, retryCount: %s", i, s, r)
      // For example, i "available" and s "error" give 1. An internet state other than "available"
      // gives 0 whatever s is. The 500 ms debounce on the client state drops short-lived values
      // such as "connecting".
      return@combineLatest if (i == "available" &&
          (s == "disconnected" || s == "error")) 1 else 0
    }
      .debounce(100, TimeUnit.MILLISECONDS)
      .switchMap { isAvailableToReconnect ->
        val delay = mqttRetryCount.value.toLong() * 1000L
        // switchMap cancels a pending delayed value when a new one arrives, so a later 0 also
        // cancels a queued reconnect. For example, a retry count of 3 delays by 3000 ms, and a
        // count of 0 fires at once.
        Observable.just(isAvailableToReconnect)
          .delay(delay, TimeUnit.MILLISECONDS)
      }
      .filter { it != 0 }
      .subscribe({
        // Only the value 1 gets past the filter, so this always sends the connect command through
        // onStartCommand to the handler.
        val intent = Intent(this, MqttService::class.java)
        intent.putExtra("mqtt_command", it)
        startService(intent)
      }, { ex ->
        Timber.e(ex, "Unable to connect to MQTT")
      })

    callback = object : MqttCallback {

      // Paho calls this on its own thread. The count is raised before the state changes, so the
      // delay read in switchMap already includes this loss. For example, a count of 0 becomes 1,
      // giving about one second plus the debounce delays.
      override fun connectionLost(throwable: Throwable) {
        mqttRetryCount.value += 1
        mqttState.value = "disconnected"
        Timber.d("MQTT disconnected")
      }

      @Throws(InvalidProtocolBufferNanoException::class)
      override fun messageArrived(topic: String, mqttMessage: MqttMessage) {
        // A malformed payload makes parseFrom throw, and the exception leaves messageArrived
        // without dispatching anything.
        val envelope = EnvelopeMessage.parseFrom(mqttMessage.payload)

        if (mqttLoggingEnabled.get() == true) {
          Timber.d("MQTT  " + envelope)
        }

        // Dispatch by the envelope's payload case
        when (envelope.payloadCase) {
          // Cases 1–3 forward only a string field. Payload cases with no branch, such as 0, 13 or
          // 14, fall through and are dropped without logging.
          1 -> {
            val payload1 = envelope.payload1
            MqttActionHandlingService.sendDeleteFeed(this@MqttService, payload1.name)
          }
          2 -> {
            val payload2 = envelope.payload2
            MqttActionHandlingService.sendDeleteNotification(this@MqttService, payload2.name)
          }
          3 -> {
            val payload3 = envelope.payload3
            MqttActionHandlingService.sendDeleteQuestion(this@MqttService, payload3.label)
          }
          4 -> {
            val payload4 = envelope.payload4
            // Only event types in supportedTypes are forwarded. Other types are logged and
            // dropped. One without an event is forwarded too: it still carries the unseen count.
            if (payload4.event == null || supportedTypes.contains(payload4.event.payloadCase)) {
              val data = MessageNano.toByteArray(payload4)
              MqttActionHandlingService.sendNewNotification(this@MqttService, data)
            } else {
              Timber.w("Unsupported notification type: ${payload4.event.payloadCase}")
            }
          }
          5 -> {
            val payload5 = envelope.payload5
            val data = MessageNano.toByteArray(payload5)
            MqttActionHandlingService.sendNewQuestion(this@MqttService, data)
          }
          6 -> {
            val payload6 = envelope.payload6
            // Only the inner payload field is serialized here, not payload6 itself.
            val data = MessageNano.toByteArray(payload6.payload)
            MqttActionHandlingService.sendUpdateFeed(this@MqttService, data)
          }
          7 -> {
            val payload7 = envelope.payload7
            val data = MessageNano.toByteArray(payload7)
            MqttActionHandlingService.sendNewChatRequest(this@MqttService, data)
          }
          8 -> {
            val payload8 = envelope.payload8
            val data = MessageNano.toByteArray(payload8)
            MqttActionHandlingService.sendNewChatMessage(this@MqttService, data)
          }
          9 -> {
            val payload9 = envelope.payload9
            val data = MessageNano.toByteArray(payload9)
            MqttActionHandlingService.sendParticipantChatRead(this@MqttService, data)
          }
          10 -> {
            val payload10 = envelope.payload10
            val data = MessageNano.toByteArray(payload10)
            MqttActionHandlingService.sendParticipantChatTyping(this@MqttService, data)
          }
          11 -> {
            val payload11 = envelope.payload11
            val data = MessageNano.toByteArray(payload11)
            MqttActionHandlingService.sendNewBffMatch(this@MqttService, data)
          }
          12 -> {
            val payload12 = envelope.payload12
            val data = MessageNano.toByteArray(payload12)
            MqttActionHandlingService.sendChatMessageAudioPlay(this@MqttService, data)
          }
          15 -> {
            val payload15 = envelope.payload15
            val data = MessageNano.toByteArray(payload15)
            MqttActionHandlingService.sendNewBffAccept(this@MqttService, data)
          }
          16 -> {
            val payload16 = envelope.payload16
            val data = MessageNano.toByteArray(payload16)
            MqttActionHandlingService.sendPerformSync(this@MqttService, data)
          }
          17 -> {
            val payload17 = envelope.payload17
            val data = MessageNano.toByteArray(payload17)
            MqttActionHandlingService.sendUploadPhoto(this@MqttService, data)
          }
          18 -> {
            // Cases 18–24 hand the message object itself instead of serialized bytes.
            val updateRoom = envelope.payload18
            MqttActionHandlingService.sendUpdateRoom(this@MqttService, updateRoom)
          }
          19 -> {
            val newRoomInvite = envelope.payload19
            MqttActionHandlingService.sendNewRoomInvite(this@MqttService, newRoomInvite)
          }
          20 -> {
            val deleteRoom = envelope.payload20
            MqttActionHandlingService.sendDeleteRoom(this@MqttService, deleteRoom)
          }
          21 -> {
            val deleteRoomParticipant = envelope.payload21
            MqttActionHandlingService.sendDeleteRoomParticipant(this@MqttService, deleteRoomParticipant)
          }
          22 -> {
            val newRoomParticipant = envelope.payload22
            MqttActionHandlingService.sendNewRoomParticipant(this@MqttService, newRoomParticipant)
          }
          23 -> {
            val updateRoomParticipant = envelope.payload23
            MqttActionHandlingService.sendUpdateRoomParticipant(this@MqttService, updateRoomParticipant)
          }
          24 -> {
            val newRoomInviteForInterestGroups = envelope.payload24
            MqttActionHandlingService.sendNewRoomInterestInvite(this@MqttService, newRoomInviteForInterestGroups)
          }
        }
      }

      // Left empty because this class only subscribes and never publishes.
      override fun deliveryComplete(iMqttDeliveryToken: IMqttDeliveryToken) {
      }
    }
  }

  override fun onDestroy() {
    // Disposing first stops the pipeline from queueing a new connect during teardown.
    disposable?.dispose()
    // Posted to the handler so it runs after already-queued commands, on the thread that uses the
    // client.
    handler?.post {
      try {
        client?.let {
          if (it.isConnected) it.disconnect()
          it.close()
        }
      } catch (e: MqttException) {
        Timber.e(e, "Unable to close MQTT client")
      }
      client = null
    }
    // quitSafely still delivers messages that are already due, including the cleanup posted above,
    // before the looper stops.
    handler?.looper?.quitSafely()
    super.onDestroy()
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    // If the handler is null, no message is obtained and the intent is ignored. A null intent,
    // such as the one a sticky restart delivers, is also ignored and does not stop the service.
    val msg: Message? = handler?.obtainMessage()
    val bundle = intent?.extras

    msg?.let { message ->
      intent?.let {
        message.what = it.getIntExtra("mqtt_command", 0)
        // arg1 carries startId so that the default branch can call stopSelf(startId). That call
        // stops the service only if this start is still the latest one.
        message.arg1 = startId
        message.data = bundle
        handler?.sendMessage(message)
      }
    }

    // Asks the system to recreate the service if it is killed.
    return START_STICKY
  }

  /**
   * The event's payloadCase in case 4 of messageArrived is checked against this array. An event
   * case of 4 or 14, for example, is logged and dropped.
   */
  companion object {
    // Notification types forwarded to MqttActionHandlingService
    private val supportedTypes = arrayOf(8, 6, 5, 7, 10, 11, 9, 12, 13)
  }

  internal inner class MqttHandler(looper: Looper) : Handler(looper) {

    override fun handleMessage(msg: Message) {
      // Command 0, which is what an intent without the extra yields, or any unknown code, stops
      // the service. Commands 1–3 leave it running.
      when (msg.what) {
        1 -> connect()
        2 -> disconnect()
        3 -> shutdown()
        else -> stopSelf(msg.arg1)
      }
    }

    /**
     * If the feature is disabled or any credential is empty, connect returns without changing
     * mqttState, so the pipeline does not retry until one of its inputs changes.
     */
    private fun connect() {
      val clientId = mqttClientId.get()
      val username = mqttUsername.get()
      val password = mqttPassword.get()

      if (
        mqttEnabled.get() &&
        clientId.isNotEmpty() &&
        username.isNotEmpty() &&
        password.isNotEmpty()
      ) {
        // The client is created once and reused across reconnects. A creation failure sets
        // "error", which feeds the retry pipeline.
        if (client == null) {
          try {
            Timber.d("Creating MQTT client for host: %s, clientId: %s", mqttHost, clientId)
            client = MqttClient(mqttHost, clientId, MemoryPersistence())
            mqttState.value = "inited"
          } catch (e: MqttException) {
            mqttState.value = "error"
            Timber.e(e, "Unable to create MQTT client")
            return
          }
        }

        // An attempt made from a failed or lost state counts as a retry. After a loss this adds to
        // the increment made in connectionLost, so a count of 0 ends at 2.
        val state: String? = mqttState.value
        if (state == "error" || state == "disconnected") {
          mqttRetryCount.value += 1
        }

        client?.let {
          // Nothing happens if the client is already connected.
          if (!it.isConnected) {
            try {
              mqttState.value = "connecting"
              val options = MqttConnectOptions()
              options.userName = username
              options.password = password.toCharArray()
              // The callback is attached before connecting so that losses and messages after the
              // subscribe reach it.
              it.setCallback(callback)
              it.connect(options)
              // The topic is built from the username, which is read again here.
              it.subscribe("sub/user/${mqttUsername.get()}")
              mqttState.value = "connected"
              Timber.d("MQTT connected (retryCount: %s)", mqttRetryCount.value)
            } catch (e: MqttException) {
              mqttState.value = "error"
              Timber.e(e, "Unable to connect MQTT client")
            }
          }
        }
      }
    }

    /**
     * The client is closed and cleared, so the next connect builds a new one. "logout" is neither
     * "disconnected" nor "error", so the pipeline does not reconnect.
     */
    private fun disconnect() {
      client?.let {
        if (it.isConnected) {
          try {
            it.disconnect()
            mqttState.value = "logout"
            Timber.d("MQTT disconnected")
          } catch (e: MqttException) {
            mqttState.value = "error"
            Timber.e(e, "Unable to disconnect MQTT client")
          }
        }
      }

      try {
        client?.close()
      } catch (e: MqttException) {
        Timber.e(e, "Unable to close MQTT client")
      }

      client = null
    }

    /**
     * The client object is kept. "turned_off" does not trigger a reconnect, and if the client is
     * null the state is still set without throwing.
     */
    private fun shutdown() {
      try {
        client?.disconnect()
        mqttState.value = "turned_off"
        Timber.d("MQTT turned off")
      } catch (e: MqttException) {
        mqttState.value = "error"
        Timber.e(e, "Unable to disconnect MQTT client")
      }
    }
  }
}
