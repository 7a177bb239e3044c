/*
 * Jackson-built payload holding the id read from the JSON field id.
 */
package cool.f3.upload.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class NewAnswerPhoto @JsonCreator constructor(
    @field:JsonProperty("id")
    val id: String,
)
