/*
 * Image form of a background, described only by its list of Size entries under the "sizes" key.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
class BackgroundImage @JsonCreator constructor(@JsonProperty("sizes") val sizes: List<Size>)
