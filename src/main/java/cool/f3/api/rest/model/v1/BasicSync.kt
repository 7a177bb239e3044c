/*
 * Bundles sync counters for JSON: a last-seen time and an unseen count for each of chats,
 * notifications, questions and bff, plus a badge number, the system time and a value under "t".
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unlike its neighbours, this constructor has no JsonCreator annotation, and every property is a
 * non-null primitive, so no null is ever written.
 */
class BasicSync(
        @field:JsonProperty("t") val t: Long,
        @field:JsonProperty("last_seen_chats_time") val lastSeenChatsTime: Long,
        @field:JsonProperty("last_seen_notifications_time") val lastSeenNotificationsTime: Long,
        @field:JsonProperty("last_seen_questions_time") val lastSeenQuestionsTime: Long,
        @field:JsonProperty("last_seen_bff_time") val lastSeenBffTime: Long,
        @field:JsonProperty("unseen_chats_count") val unseenChatsCount: Int,
        @field:JsonProperty("unseen_notifications_count") val unseenNotificationsCount: Int,
        @field:JsonProperty("unseen_questions_count") val unseenQuestionsCount: Int,
        @field:JsonProperty("unseen_bff_count") val unseenBffCount: Int,
        @field:JsonProperty("badge") val badge: Int,
        @field:JsonProperty("system_time") val systemTime: Long
)
