package cool.f3.api.rest.model.v2

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import cool.f3.api.rest.model.v1.Alerts
import cool.f3.api.rest.model.v1.Connections
import cool.f3.api.rest.model.v1.FeedItems
import cool.f3.api.rest.model.v1.Features
import cool.f3.api.rest.model.v1.NotificationsPage
import cool.f3.api.rest.model.v1.Profile
import cool.f3.api.rest.model.v1.QuestionsPageWithFeed
import cool.f3.api.rest.model.v1.Settings
import cool.f3.api.rest.model.v1.UserChatsPage

/**
 * Represents the current user's account details
 */
class MeV2 @JsonCreator constructor(
    @field:JsonProperty("t")
    val t: Long,
    @field:JsonProperty("alerts")
    val alerts: Alerts,
    @field:JsonProperty("chats")
    val userChatsPage: UserChatsPage,
    /** list of connections of the current user  */
    @field:JsonProperty("connections")
    val connections: Connections,
    /** Available features  */
    @field:JsonProperty("features")
    val features: Features,
    /** first page of the current user's feed  */
    @field:JsonProperty("feed")
    val feedItems: FeedItems,
    /** first page of the current user's discover feed  */
    @field:JsonProperty("discover")
    val discoverItems: FeedItems?,
    /** first page of the current user's notifications  */
    @field:JsonProperty("notifications")
    val notificationsPage: NotificationsPage,
    /** profile of the current user  */
    @field:JsonProperty("profile")
    val profile: Profile,
    /** first page of the current user's questions */
    @field:JsonProperty("questions")
    val questionsPage: QuestionsPageWithFeed,
    /** settings of the current user  */
    @field:JsonProperty("settings")
    val settings: Settings,
    /** count of new chat requests  */
    @field:JsonProperty("new_chat_request_count")
    val newChatRequestCount: Int,
    /** total count of chat requests  */
    @field:JsonProperty("chat_request_count")
    val chatRequestCount: Int,
    /** user name of the latest chat request  */
    @field:JsonProperty("chat_request_user_name")
    val chatRequestUserName: String?,
    /** count of unseen chats  */
    @field:JsonProperty("unseen_chats_count")
    val unseenChatsCount: Int,
    /** count of unseen notifications  */
    @field:JsonProperty("unseen_notifications_count")
    val unseenNotificationsCount: Int,
    /** count of unseen questions  */
    @field:JsonProperty("unseen_questions_count")
    val unseenQuestionsCount: Int,
    /** count of unseen BFF items  */
    @field:JsonProperty("unseen_bff_count")
    val unseenBffCount: Int,
    /** app badge */
    @field:JsonProperty("badge")
    val badge: Int,
    /** system time */
    @field:JsonProperty("system_time")
    val systemTime: Long,
    /** The time until the user can send free BFF */
    @field:JsonProperty("bff_disabled_until_time")
    val bffDisabledUntilTime: Long,
    /** The time until the user can send free super BFF */
    @field:JsonProperty("bff_super_request_free_disabled_until_time")
    val bffSuperRequestFreeDisabledUntilTime: Long,
    /** The number of free super BFF requests remained */
    @field:JsonProperty("bff_super_request_free_remaining_count")
    val bffSuperRequestFreeRemainingCount: Int,
    /** The number of consumable super BFF requests remained */
    @field:JsonProperty("bff_super_request_consumable_remaining_count")
    val bffSuperRequestConsumableRemainingCount: Int,
    /** The number of super BFF requests to the user */
    @field:JsonProperty("bff_super_request_me_count")
    val bffSuperRequestMeCount: Int,
    /** The time until the user can send free RedButton */
    @field:JsonProperty("red_button_disabled_until_time")
    val redButtonDisabledUntilTime: Long
)
