/*
 * Reads the "id" key and passes it to Device as the device id.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class NewDevice @JsonCreator constructor(
	@param:JsonProperty("id") deviceId: String
) : Device(
	deviceId = deviceId
)
