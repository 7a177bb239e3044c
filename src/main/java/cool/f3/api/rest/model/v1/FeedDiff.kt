/*
 * Jackson builds a feed change set from JSON: newly added feed items, plus the ids of deleted
 * items read from the "deleted" key.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class FeedDiff
@JsonCreator
constructor(
    @JsonProperty("added") val added: List<FeedItem>,
    @JsonProperty("deleted") val deletedIds: List<String>
)
