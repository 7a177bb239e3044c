/*
 * One page of chats read from "data", with paging details and a summary; the class is open for
 * subclassing.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

open class UserChatsPage @JsonCreator constructor(
    @JsonProperty("data") val data: List<UserChat>,
    @JsonProperty("paging") val pagingResponse: PagingResponse,
    @JsonProperty("summary") val summary: Summary
)
