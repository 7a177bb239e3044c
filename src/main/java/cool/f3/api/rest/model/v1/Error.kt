/*
 * Error response body in which "status" and "type" are required. The numeric code and message are
 * optional and, through NON_NULL, left out of the output when null.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
class Error @JsonCreator constructor(
        @field:JsonProperty("error_code")
        val errorCode: Int?,

        @field:JsonProperty("error_message")
        val errorMessage: String?,

        @field:JsonProperty("status")
        val status: Int,

        @field:JsonProperty("type")
        val type: String)
