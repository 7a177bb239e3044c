/*
 * Wraps a plain list of rooms under the JSON data key, with no paging.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class Rooms @JsonCreator constructor(
    @field:JsonProperty("data") val data: List<Room>
)
