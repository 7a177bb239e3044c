/*
 * Reports an availability flag and an optional user id as a JSON object with snake_case keys.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The "available" key is always written, and user_id is dropped when null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
class Availability @JsonCreator constructor(
    @JsonProperty("available") val isAvailable: Boolean,
    @JsonProperty("user_id") val userId: String?
)
