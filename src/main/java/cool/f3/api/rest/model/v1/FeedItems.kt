/*
 * Wraps a plain list of feed items read from the JSON "data" key, with no paging.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class FeedItems
@JsonCreator
constructor(
    @JsonProperty("data") val data: List<FeedItem>
)
