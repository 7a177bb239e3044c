/*
 * Jackson model of an answer's video: its id, the size renditions, and an optional screenshot URL
 * and list of screenshot sizes.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class AnswerVideo @JsonCreator constructor(
        @JsonProperty("id") val id: String,
        @JsonProperty("screenshot_url") val screenshotUrl: String?,
        @JsonProperty("sizes") val sizes: List<AnswerVideoSize>,
        @JsonProperty("screenshots") val screenshotSizes: List<AnswerScreenshotSize>?)
