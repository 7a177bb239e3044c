/*
 * Top-level list of background sets, read from the "sets" key, built the same way as
 * AnswerSoundCatalogue is for sounds.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class BackgroundCatalogue @JsonCreator constructor(@JsonProperty("sets") val sets: List<BackgroundSet>)
