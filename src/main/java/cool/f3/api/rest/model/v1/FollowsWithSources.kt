/*
 * Wraps FollowWithSource entries found under the JSON "data" key and exposes them as follows.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class FollowsWithSources
@JsonCreator
constructor(
    @JsonProperty("data") val follows: List<FollowWithSource>
)
