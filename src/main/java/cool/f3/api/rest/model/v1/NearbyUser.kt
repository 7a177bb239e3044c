/*
 * Binds a nearby user's profile, with its feed item, and an integer distance that cannot be null.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class NearbyUser @JsonCreator constructor(
	@field:JsonProperty("profile") val basicProfile: BasicProfileWithFeedItem,
	@field:JsonProperty(required = true, value = "distance") val distance: Int
)
