/*
 * Named group of backgrounds with its own id. BackgroundCatalogue holds a list of these sets, and
 * each Background in a set carries its own order value.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class BackgroundSet @JsonCreator constructor(@JsonProperty("id") val id: String,
                                                   @JsonProperty("name") val name: String,
                                                   @JsonProperty("backgrounds") val backgrounds: List<Background>)
