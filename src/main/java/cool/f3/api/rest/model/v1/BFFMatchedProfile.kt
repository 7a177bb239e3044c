/*
 * Describes one matched entry by user id, with a seen flag, an optional profile, a blurhash and a
 * super request flag.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key "id" maps to userId, and a null profile, blurhash or super_request is dropped from
 * the output.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
open class BFFMatchedProfile @JsonCreator constructor(
    @JsonProperty("profile") val profile: BasicProfileWithFeedItem?,
    @JsonProperty("blurhash") val blurhash: String?,
    @JsonProperty("id") val userId: String,
    @JsonProperty("seen") val seen: Boolean,
    @JsonProperty("super_request") val superRequest: Boolean?
)
