/*
 * Unpaged list of follows; the JSON key is "data", but the property is named follows.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class Follows
@JsonCreator
constructor(
    @JsonProperty("data") val follows: List<Follow>
)
