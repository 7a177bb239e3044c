/*
 * Carries one non-null boolean privacy flag, exposed under "eu_based" by both the field and the
 * getter annotation.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
@Suppress("unused")
class SystemPrivacy @JsonCreator constructor(
    @field:JsonProperty("eu_based") @get:JsonProperty("eu_based") val isEuBased: Boolean
)
