/*
 * Jackson model of one background choice, with an id, an optional linear gradient, an optional
 * image and an ordering number.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL keeps a null gradient or image out of the output, while order is a non-null Int and is
 * always written.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
class Background @JsonCreator constructor(@JsonProperty("id") val id: String,
                                                @JsonProperty("gradient") val linearGradient: LinearGradient?,
                                                @JsonProperty("image") val backgroundImage: BackgroundImage?,
                                                @JsonProperty("order") val order: Int)
