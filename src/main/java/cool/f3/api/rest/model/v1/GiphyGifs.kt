/*
 * Wraps the JSON "data" array of GiphyGif entries in one object.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class GiphyGifs @JsonCreator constructor(
    @field:JsonProperty("data") val data: List<GiphyGif>
)
