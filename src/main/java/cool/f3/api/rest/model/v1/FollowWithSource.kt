/*
 * Pairs a followed user id with a source string; both are non-null types, so NON_NULL never leaves
 * either out when written.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
class FollowWithSource @JsonCreator constructor(
    @JsonProperty("id") val userId: String,
    @JsonProperty("source") val source: String
)
