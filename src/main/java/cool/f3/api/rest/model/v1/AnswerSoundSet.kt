package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Same shape as BackgroundSet, with sounds in place of backgrounds.
 */
class AnswerSoundSet(@JsonProperty("id") val id: String,
                     @JsonProperty("name") val name: String,
                     @JsonProperty("sounds") val sounds: List<AnswerSound>)
