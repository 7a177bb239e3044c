package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One encoding of a chat audio message: the format name and the URL to fetch it from.
 */
class ChatAudioFormat @JsonCreator constructor(
    @JsonProperty("format") val format: String,
    @JsonProperty("url") val url: String
)
