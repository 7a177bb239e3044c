/*
 * A share topic read from JSON, whose "id" key is exposed as userShareTopicId beside its text.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class UserShareTopic @JsonCreator constructor(
    @JsonProperty("id") val userShareTopicId: String,
    @JsonProperty("text") val text: String,
)
