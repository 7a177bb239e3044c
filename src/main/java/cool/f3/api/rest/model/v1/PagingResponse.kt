/*
 * Paging block holding optional before/after cursors plus limit and offset.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Null cursors are omitted when serialized, while the Int fields always appear.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
class PagingResponse @JsonCreator constructor(
    @field:JsonProperty("after") val after: String?,
    @field:JsonProperty("before") val before: String?,
    @field:JsonProperty("limit") val limit: Int,
    @field:JsonProperty("offset") val offset: Int
)
