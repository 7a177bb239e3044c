/*
 * A profile photo: its id and the list of image variants bound from images.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class ProfilePhoto @JsonCreator constructor(
    @field:JsonProperty("id") val id: String,
    @field:JsonProperty("images") val profilePhotoImages: List<ProfilePhotoImage>
)
