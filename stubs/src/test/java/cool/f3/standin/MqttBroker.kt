// Not a stand-in: runs a real MQTT broker (moquette) in process on this machine, for the start and the
// tests; f3.mqtt.brokerUrl points the program's MqttService at url.
package cool.f3.standin

import io.moquette.broker.Server
import io.moquette.broker.config.MemoryConfig
import java.net.ServerSocket
import java.util.Properties

class MqttBroker : AutoCloseable {
    private val server = Server()
    val url: String

    init {
        val port = ServerSocket(0).use { it.localPort }
        server.startServer(MemoryConfig(Properties().apply {
            setProperty("host", "127.0.0.1")
            setProperty("port", port.toString())
            setProperty("allow_anonymous", "true")
            setProperty("persistence_enabled", "false")
        }))
        url = "tcp://127.0.0.1:$port"
    }

    override fun close() = server.stopServer()
}
