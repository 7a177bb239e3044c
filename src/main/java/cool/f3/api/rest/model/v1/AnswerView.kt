/*
 * Records one view of an answer: the viewer's profile, city and country, each of which may be
 * missing, and when the view happened.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL omits profile, city or country when null, while create_time is a non-null Long and is
 * always written.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
class AnswerView @JsonCreator
constructor(
        @JsonProperty("profile") val basicProfile: BasicProfile?,
        @JsonProperty("city") val city: String?,
        @JsonProperty("country") val country: String?,
        @JsonProperty("create_time") val createTime: Long)
