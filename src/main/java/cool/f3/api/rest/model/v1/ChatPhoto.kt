/*
 * A chat photo bound from JSON by its "id", with a non-null "sizes" list of ChatPhotoSize entries.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class ChatPhoto @JsonCreator constructor(
        @field:JsonProperty("id")
        val chatPhotoId: String,

        @field:JsonProperty("sizes")
        val sizes: List<ChatPhotoSize>)
