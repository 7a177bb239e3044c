/*
 * Reads the same four keys as NewAuth and passes each one straight to the parent constructor. The
 * result is a NewAuth with its own type and no extra fields.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class NewUser @JsonCreator constructor(
	@param:JsonProperty("user_id") userId: String,
	@param:JsonProperty("auth_token") authToken: String,
	@param:JsonProperty("expire_at") expireAt: Long,
	@param:JsonProperty("mqtt_client_id") mqttClientId: String
) : NewAuth(
	userId = userId,
	authToken = authToken,
	expireAt = expireAt,
	mqttClientId = mqttClientId
)
