/*
 * Question photo given as an id and a list of sizes, where both fields are non-nullable.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
class QuestionPhoto(
    @field:JsonProperty("id") val id: String,
    @field:JsonProperty("sizes") val sizes: List<QuestionPhotoSize>,
)
