/*
 * Carries a list of hashtag strings read from the "hashtags" JSON key.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class Hashtags @JsonCreator constructor(
    @field:JsonProperty("hashtags") val hashtags: List<String>
)
