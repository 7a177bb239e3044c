/*
 * One page of feed items from JSON "data", together with the "paging" and "summary" blocks that
 * describe that page.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class FeedItemsPage
@JsonCreator
constructor(
    @JsonProperty("data") val data: List<FeedItem>,
    @JsonProperty("paging") val pagingResponse: PagingResponse,
    @JsonProperty("summary") val summary: Summary
)
