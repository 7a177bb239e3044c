/*
 * Jackson model of one GIF result: its id, type and url, plus the nested images object read into
 * GiphyImages.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class GiphyGif
@JsonCreator
constructor(
    @JsonProperty("id") val id: String,
    @JsonProperty("type") val type: String,
    @JsonProperty("url") val url: String,
    @JsonProperty("images") val images: GiphyImages
)
