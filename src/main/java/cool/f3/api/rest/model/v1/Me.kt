/*
 * Bundles an account snapshot into one response: alerts, chats, connections, feature flags, feed,
 * optional discover items, notifications, profile, questions and settings, together with request
 * and unseen counters, a badge number and several time values.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Many properties are renamed from their keys, for example "chats" becomes userChats, "feed"
 * becomes feedItems and "bff_disabled_until_time" becomes disableUntilTime, so search by JSON key
 * when tracing a value. Only discoverItems and chatRequestUserName accept null, so every other
 * object-typed value must be present for construction to succeed.
 */
class Me @JsonCreator constructor(
    @field:JsonProperty("t") val t: Long,
    @field:JsonProperty("alerts") val alerts: Alerts,
    @field:JsonProperty("chats") val userChats: UserChats,
    @field:JsonProperty("connections") val connections: Connections,
    @field:JsonProperty("features") val features: Features,
    @field:JsonProperty("feed") val feedItems: FeedItems,
    @field:JsonProperty("discover") val discoverItems: FeedItems?,
    @field:JsonProperty("notifications") val notificationsPage: NotificationsPage,
    @field:JsonProperty("profile") val profile: Profile,
    @field:JsonProperty("questions") val questionsPage: QuestionsPage,
    @field:JsonProperty("settings") val settings: Settings,
    @field:JsonProperty("new_chat_request_count") val newChatRequestCount: Int,
    @field:JsonProperty("chat_request_count") val chatRequestCount: Int,
    @field:JsonProperty("chat_request_user_name") val chatRequestUserName: String?,
    @field:JsonProperty("unseen_chats_count") val unseenChatsCount: Int,
    @field:JsonProperty("unseen_notifications_count") val unseenNotificationsCount: Int,
    @field:JsonProperty("unseen_questions_count") val unseenQuestionsCount: Int,
    @field:JsonProperty("unseen_bff_count") val unseenBffCount: Int,
    @field:JsonProperty("badge") val badge: Int,
    @field:JsonProperty("system_time") val systemTime: Long,
    @field:JsonProperty("bff_disabled_until_time") val disableUntilTime: Long,
    @field:JsonProperty("red_button_disabled_until_time") val redButtonDisabledUntilTime: Long
)
