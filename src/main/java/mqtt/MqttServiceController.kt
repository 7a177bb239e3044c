/*
 * Tracks whether an MQTT connection is wanted and sends start or stop commands to MqttService as
 * intents. connect and disconnect set the flag first and then queue a Completable that reads the
 * flag when it runs. A command whose wish has been reversed by then does nothing.
 */
package mqtt

import android.content.Context
import android.content.Intent
import cool.app.InMemory
import cool.f3.utils.rx.subscribeOnIo
import cool.f3.service.MqttService
import io.reactivex.rxjava3.core.Completable

class MqttServiceController(private val context: Context, private val mqttState: InMemory<String>) {
    /**
     * The wanted state, read inside the deferred actions rather than when they are created.
     */
    private var connected: Boolean = false

    fun disconnect() {
        this.connected = false

        stopMqttService()
    }

    fun connect() {
        this.connected = true

        startMqttService()
    }

    fun startMqttService() {
        val completable = Completable.fromAction {
            // Checked when the action runs, so a disconnect issued after connect but before this
            // runs suppresses the start command.
            if (connected) {
                val intent = Intent(context, MqttService::class.java)
                intent.putExtra("mqtt_command", 1)
                context.startService(
                    intent
                )
            }
        }
        completable.subscribeOnIo()
    }

    fun stopMqttService() {
        val completable = Completable.fromAction {
            // Mirrors the start path: a later connect cancels this pending stop command, which
            // sends 2 instead of 1.
            if (!connected) {
                val intent = Intent(context, MqttService::class.java)
                intent.putExtra("mqtt_command", 2)
                context.startService(
                    intent
                )
            }
        }
        completable.subscribeOnIo()
    }
}
