/*
 * Holds a chat's settings, which here consist only of the notifications-enabled flag.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

@Suppress("unused")
class UserChatSettings @JsonCreator constructor(
    @field:JsonProperty("notifications_enabled") val areNotificationsEnabled: Boolean
)
