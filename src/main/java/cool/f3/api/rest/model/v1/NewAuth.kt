/*
 * Holds a user id, an auth token, the token's expiry and an MQTT client id. The class is open so
 * that NewUser can extend it with the same four keys.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

open class NewAuth @JsonCreator constructor(
	@field:JsonProperty("user_id") val userId: String,
	@field:JsonProperty("auth_token") val authToken: String,
	@field:JsonProperty("expire_at") val expireAt: Long,
	@field:JsonProperty("mqtt_client_id") val mqttClientId: String
)
