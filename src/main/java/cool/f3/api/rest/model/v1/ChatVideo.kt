/*
 * A chat video bound from JSON by "id", with a nullable "screenshot_url" and a non-null "sizes"
 * list of ChatVideoSize entries.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class ChatVideo @JsonCreator constructor(
        @field:JsonProperty("id")
        val chatVideoId: String,

        @field:JsonProperty("screenshot_url")
        val screenshotUrl: String?,

        @field:JsonProperty("sizes")
        val sizes: List<ChatVideoSize>)
