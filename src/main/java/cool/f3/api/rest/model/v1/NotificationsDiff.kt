/*
 * Batch of changes to a notification list: full new notifications added, and only ids of removed
 * ones.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class NotificationsDiff @JsonCreator constructor(
    @field:JsonProperty("added") val added: List<Notification>,
    @field:JsonProperty("deleted") val deletedIds: List<String>
)
