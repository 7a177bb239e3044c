/*
 * An answer marked as featured, with the time it was featured and a seen flag, all three required
 * in JSON.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class FeaturedAnswer @JsonCreator constructor(
        @field:JsonProperty("answer")
        val answer: Answer,

        @field:JsonProperty("featured_time")
        val featuredTime: Long,

        @field:JsonProperty("seen")
        val seen: Boolean)
