/*
 * Jackson model of one sound an answer can use, with its id, display name, duration, URL and an
 * optional order.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL drops only the order key when it is null, since every other field here is non-nullable.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
class AnswerSound(@JsonProperty("id") val id: String,
                  @JsonProperty("name") val name: String,
                  @JsonProperty("duration") val duration: Int,
                  @JsonProperty("url") val url: String,
                  @JsonProperty("order") val order: Int?)
