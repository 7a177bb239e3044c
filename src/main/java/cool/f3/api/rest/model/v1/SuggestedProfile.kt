/*
 * Pairs a profile with a source string.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * basicProfile is read from the key profile and holds a BasicProfileWithFeedItem.
 */
class SuggestedProfile @JsonCreator constructor(
    @field:JsonProperty("profile")
    val basicProfile: BasicProfileWithFeedItem,
    @field:JsonProperty("source")
    val source: String
)
