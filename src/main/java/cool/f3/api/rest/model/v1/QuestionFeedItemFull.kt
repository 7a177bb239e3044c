/*
 * Feed entry that embeds the full Answer object, in place of an id and author, alongside the seen
 * flag and the order value.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class QuestionFeedItemFull @JsonCreator constructor(
    @field:JsonProperty("answer") val answer: Answer,
    @field:JsonProperty("seen") val isSeen: Boolean,
    @field:JsonProperty("order") val order: Long,
)
