/*
 * Receives Firebase Cloud Messaging pushes and token refreshes, and passes each message's data map
 * to a MessageHandler that this service owns. The handler is built with this service as its
 * CompletionListener, so work it produces comes back through execute, which blocks the calling
 * thread until that work finishes or times out.
 */
package cool.f3.service

import com.f2prateek.rx.preferences3.Preference
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import cool.app.F3App
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Action
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named

class NotificationService : FirebaseMessagingService(), MessageHandler.CompletionListener {

    @Inject @Named("deviceId")
    lateinit var deviceId: Preference<String>

    private val messageHandler = MessageHandler(this)

    override fun onCreate() {
        super.onCreate()

        // Both the service and its handler are injected here, after super.onCreate and before any
        // message callback, so deviceId and the handler's dependencies are set by the time
        // onMessageReceived runs.
        val injector = (application as F3App).serviceInjector()
        injector.injectNotificationService(this)
        injector.injectMessageHandler(messageHandler)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        messageHandler.handleNotification(remoteMessage.data)
    }

    override fun onNewToken(token: String) {
        deviceId.delete()
    }

    override fun execute(
        completable: Completable,
        onComplete: Action
    ) {
        // Waits at most 15 seconds; the callback only runs if the work completed in time.
        if (completable.blockingAwait(15, TimeUnit.SECONDS)) {
            onComplete.run()
        }
    }
}
