/*
 * Wraps the featured answers list under the JSON key "data".
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class FeaturedAnswers @JsonCreator constructor(
        @field:JsonProperty("data")
        val featuredAnswers: List<FeaturedAnswer>)
