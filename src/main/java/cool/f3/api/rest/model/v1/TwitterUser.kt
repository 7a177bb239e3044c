/*
 * Identifies a Twitter account by its user id and screen name, both required non-null strings.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

@Suppress("unused")
class TwitterUser @JsonCreator constructor(
    @field:JsonProperty("user_id") val userId: String,
    @field:JsonProperty("screen_name") val screenName: String
)
