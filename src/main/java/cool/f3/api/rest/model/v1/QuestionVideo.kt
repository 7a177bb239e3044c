/*
 * Question video with an id and a list of sizes, plus a nullable screenshot URL and a nullable
 * list of screenshot sizes under the screenshots key.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonProperty

class QuestionVideo(
    @field:JsonProperty("id") val id: String,
    @field:JsonProperty("screenshot_url") val screenshotUrl: String?,
    @field:JsonProperty("sizes") val sizes: List<QuestionVideoSize>,
    @field:JsonProperty("screenshots") val screenshotSizes: List<QuestionScreenshotSize>?,
)
