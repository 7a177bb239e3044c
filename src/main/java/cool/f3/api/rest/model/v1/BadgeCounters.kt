/*
 * Groups the unseen counts for chats, notifications, questions and matches, plus an overall badge
 * number, as JSON.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field is a non-null Int, so every key appears in the output.
 */
class BadgeCounters(
    @JsonProperty("unseen_chats_count") val unseenChatsCount: Int,
    @JsonProperty("unseen_notifications_count") val unseenNotificationsCount: Int,
    @JsonProperty("unseen_questions_count") val unseenQuestionsCount: Int,
    @JsonProperty("unseen_bff_count") val unseenBffCount: Int,
    @JsonProperty("badge") val badge: Int
)
