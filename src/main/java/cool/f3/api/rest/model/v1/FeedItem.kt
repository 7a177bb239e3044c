/*
 * Jackson model of one feed entry keyed by user id, holding the latest and last-seen answer ids
 * and times plus expiry, update and order values.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL leaves the nullable fields out of written JSON when they are null, while type,
 * expire_time, update_time and order are always written.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
class FeedItem(
    @JsonProperty("id") val userId: String?,
    @JsonProperty("type") val type: String,
    @JsonProperty("profile") val basicProfile: BasicProfile?,
    @JsonProperty("feed_avatar_url") val feedAvatarUrl: String?,
    @JsonProperty("last_answer_id") val lastAnswerId: String?,
    @JsonProperty("last_answer_time") val lastAnswerTime: Long?,
    @JsonProperty("last_seen_answer_id") val lastSeenAnswerId: String?,
    @JsonProperty("last_seen_answer_time") val lastSeenAnswerTime: Long?,
    @JsonProperty("expire_time") val expireTime: Long,
    @JsonProperty("update_time") val updateTime: Long,
    @JsonProperty("order") val order: Long
)
