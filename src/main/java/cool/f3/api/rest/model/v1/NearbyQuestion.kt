/*
 * Models a question near the caller, bound from JSON by the annotated constructor. Each snake_case
 * key maps to one parameter, and all but two of them go to QuestionWithFeed. Location and distance
 * stay as fields of this class. Two superclass arguments are fixed in the call, an empty list and
 * false, so no JSON key can set them.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * When serialized, NON_NULL leaves out properties that are null, such as a missing location or
 * distance, instead of writing null.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
class NearbyQuestion @JsonCreator constructor(
	@param:JsonProperty("id") questionId: String,
	@param:JsonProperty("profile") basicProfile: BasicProfile?,
	@param:JsonProperty("text") text: String,
	@param:JsonProperty("type") type: String,
	@param:JsonProperty(value = "topic") topic: QuestionTopic?,
	@param:JsonProperty("create_time") createTime: Long,
	@param:JsonProperty("expire_time") expireTime: Long,
	@param:JsonProperty("photo") photo: QuestionPhoto?,
	@param:JsonProperty("video") video: QuestionVideo?,
	@param:JsonProperty("interest_groups") interestGroups: List<InterestGroup>?,
	@param:JsonProperty("not_expired_answer_count") notExpiredAnswerCount: Int?,
	@param:JsonProperty("feed") feed: List<QuestionFeedItemFull>?,
	@param:JsonProperty("feed_item_total_count") feedItemTotalCount: Int?,
	@field:JsonProperty("location") val location: String?,
	@field:JsonProperty(required = true, value = "distance") val distance: Int?

) : QuestionWithFeed(
	questionId = questionId,
	basicProfile = basicProfile,
	text = text,
	type = type,
	topic = topic,
	createTime = createTime,
	expireTime = expireTime,
	emptyList(),
	photo = photo,
	video = video,
	interestGroups = interestGroups,
	notExpiredAnswerCount = notExpiredAnswerCount,
	feed = feed,
	feedItemTotalCount = feedItemTotalCount,
	false
)
