/*
 * Supplies the MQTT client's settings and shared state: a preference-backed client id and debug
 * switches, the broker URL, the user id and auth token preferences reused as username and
 * password, a retry counter starting at zero, and a connection state holder starting at
 * "disconnected". The controller is built with that same singleton state holder, so whatever it
 * writes there is what every other injector of "mqttState" sees.
 */
package cool.f3.data.mqtt

import android.content.Context
import com.f2prateek.rx.preferences3.Preference
import com.f2prateek.rx.preferences3.RxSharedPreferences
import cool.app.InMemory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import javax.inject.Named
import mqtt.MqttServiceController

@Module
class MqttModule {

    companion object {
        private const val MQTT_CLIENT_ID = "mqtt_client_id"
        private const val MQTT_LOG_KEY = "debug_mqtt_logging_enabled"
        private const val DEBUG_MQTT_ENABLE_KEY = "debug_mqtt_enabled"
        private const val BROKER_URL = "ssl://mqtt.service.example:443"
    }

    @Provides
    @Singleton
    @Named("mqttClientId")
    fun provideClientIdPreference(rxSharedPreferences: RxSharedPreferences): Preference<String> {
        return rxSharedPreferences.getString(MQTT_CLIENT_ID)
    }

    @Provides
    @Singleton
    @Named("mqttEnabled")
    fun provideDebugMqttEnabled(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> {
        // MQTT stays enabled unless this debug preference is set to false.
        return rxSharedPreferences.getBoolean(DEBUG_MQTT_ENABLE_KEY, true)
    }

    @Provides
    @Singleton
    @Named("mqttHost")
    fun provideBrokerUrl(): String {
        // A run or a test points the app at a broker on this machine through this system property.
        return System.getProperty("f3.mqtt.brokerUrl") ?: BROKER_URL
    }

    @Provides
    @Singleton
    @Named("mqttLoggingEnabled")
    fun provideMqttLoggingEnabled(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> {
        // Logging stays off until this debug preference is set.
        return rxSharedPreferences.getBoolean(MQTT_LOG_KEY, false)
    }

    @Provides
    @Singleton
    @Named("mqttPassword")
    fun provideMqttAuthToken(
        @Named("authToken") authToken: Preference<String>
    ): Preference<String> {
        // Returns the same preference object, so changes to the auth token are seen as the MQTT
        // password without extra wiring.
        return authToken
    }

    @Provides
    @Singleton
    @Named("mqttRetryCount")
    fun provideMqttCounter(): InMemory<Int>{
return InMemory(0)
    }

    @Provides
    @Singleton
    fun provideMqttClient(
        context: Context,
        @Named("mqttState") mqttState: InMemory<String>
    ) = MqttServiceController(
        context,
        mqttState)

    @Provides
    @Singleton
    @Named("mqttState")
    fun provideMqttConnectionState(): InMemory<String> {
        return InMemory("disconnected")
    }

    @Provides
    @Singleton
    @Named("mqttUsername")
    fun provideMqttUserId(
        @Named("userId") userId: Preference<String>
    ): Preference<String> {
        return userId
    }

}
