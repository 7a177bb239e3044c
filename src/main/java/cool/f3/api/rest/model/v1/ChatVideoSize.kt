package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One rendition of a chat video: its URL and pixel size.
 */
class ChatVideoSize @JsonCreator constructor(
    @JsonProperty("url") val url: String,
    @JsonProperty("width") val width: Int,
    @JsonProperty("height") val height: Int
)
