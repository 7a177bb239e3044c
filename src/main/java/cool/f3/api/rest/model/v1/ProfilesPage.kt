/*
 * Jackson-bound page of profiles, made of the profile list under data plus the paging and summary
 * objects, each read from its fixed JSON key.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class ProfilesPage @JsonCreator constructor(
    @field:JsonProperty("data") val data: List<Profile>,
    @field:JsonProperty("paging") val pagingResponse: PagingResponse,
    @field:JsonProperty("summary") val summary: Summary
)
