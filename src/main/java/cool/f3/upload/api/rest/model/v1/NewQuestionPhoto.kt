/*
 * Jackson payload with a required id and an optional s3_object; a null s3Object is left out when
 * serialized.
 */
package cool.f3.upload.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
class NewQuestionPhoto @JsonCreator constructor(
    @field:JsonProperty("id")
    val id: String,
    @field:JsonProperty("s3_object")
    val s3Object: String?,
)
