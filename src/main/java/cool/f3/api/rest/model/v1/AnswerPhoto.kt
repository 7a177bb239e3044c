/*
 * Jackson model of a photo attached to an answer, with its id, the sizes on offer and an optional
 * background.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL leaves the background key out of the output when no background is set.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
class AnswerPhoto(@JsonProperty("id") val id: String,
                  @JsonProperty("sizes") val sizes: List<AnswerPhotoSize>,
                  @JsonProperty("background") val background: Background?)
