/*
 * A device identified only by its "id"; the class is open so other types can extend it.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

open class Device @JsonCreator constructor(
        @field:JsonProperty("id")
        val deviceId: String)
