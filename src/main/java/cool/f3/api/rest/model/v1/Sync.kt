/*
 * Bundles one sync payload: optional sections for alerts, chat changes, connections, features,
 * profile and settings, plus counters, last-seen times and disabled-until times. Jackson maps each
 * constructor field to the snake_case key named in its annotation. The nullable sections and the
 * chat request user name are the only values that can be absent. Every Int and Long field is
 * non-null, so it is always present when the object is written.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
@Suppress("unused")
class Sync constructor(
    @field:JsonProperty("t") val t: Long,
    @field:JsonProperty("alerts") val alerts: Alerts?,
    @field:JsonProperty("chats") val userChatsDiff: UserChatsDiff?,
    @field:JsonProperty("connections") val connections: Connections?,
    @field:JsonProperty("features") val features: Features?,
    @field:JsonProperty("profile") val profile: Profile?,
    @field:JsonProperty("settings") val settings: Settings?,
    @field:JsonProperty("new_chat_request_count") val newChatRequestCount: Int,
    @field:JsonProperty("chat_request_count") val chatRequestCount: Int,
    @field:JsonProperty("chat_request_user_name") val chatRequestUserName: String?,
    @field:JsonProperty("last_seen_follow_requests_time") val lastSeenFollowRequestsTime: Long,
    @field:JsonProperty("last_seen_bff_time") val lastSeenBffTime: Long,
    @field:JsonProperty("last_seen_chats_time") val lastSeenChatsTime: Long,
    @field:JsonProperty("last_seen_notifications_time") val lastSeenNotificationsTime: Long,
    @field:JsonProperty("last_seen_questions_time") val lastSeenQuestionsTime: Long,
    @field:JsonProperty("unseen_chats_count") val unseenChatsCount: Int,
    @field:JsonProperty("unseen_notifications_count") val unseenNotificationsCount: Int,
    @field:JsonProperty("unseen_questions_count") val unseenQuestionsCount: Int,
    @field:JsonProperty("unseen_bff_count") val unseenBffCount: Int,
    @field:JsonProperty("badge") val badge: Int,
    @field:JsonProperty("system_time") val systemTime: Long,
    @field:JsonProperty("bff_disabled_until_time") val bffDisabledUntilTime: Long,
    @field:JsonProperty("bff_super_request_free_disabled_until_time") val bffSuperRequestFreeDisabledUntilTime: Long,
    @field:JsonProperty("bff_super_request_free_remaining_count") val bffSuperRequestFreeRemainingCount: Int,
    @field:JsonProperty("bff_super_request_consumable_remaining_count") val bffSuperRequestConsumableRemainingCount: Int,
    @field:JsonProperty("bff_super_request_me_count") val bffSuperRequestMeCount: Int,
    @field:JsonProperty("red_button_disabled_until_time") val redButtonDisabledUntilTime: Long
)
