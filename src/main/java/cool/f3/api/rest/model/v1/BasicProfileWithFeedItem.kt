/*
 * Extends BasicProfile with an optional feed item. Its @JsonCreator constructor repeats every
 * parent key and passes the values up unchanged, then keeps the feed item as its own property. Any
 * key added to BasicProfile must be added in both places.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

open class BasicProfileWithFeedItem @JsonCreator constructor(
    @JsonProperty("id") userId: String,
    @JsonProperty("state") state: String,
    @JsonProperty("name") name: String,
    @JsonProperty("firstname") firstname: String?,
    @JsonProperty("lastname") lastname: String?,
    @JsonProperty("surname") surname: String?,
    @JsonProperty("username") username: String,
    @JsonProperty("birthday") birthday: String?,
    @JsonProperty("gender") gender: String?,
    @JsonProperty("avatar_url") avatarUrl: String?,
    @JsonProperty("allow_anonymous_questions") allowAnonymousQuestions: Boolean?,
    @JsonProperty("allow_photo_video_questions") allowPhotoVideoQuestions: Boolean?,
    @JsonProperty("following") following: Boolean,
    @JsonProperty("followship") followship: String,
    @JsonProperty("private_account") privateAccount: Boolean,
    @JsonProperty("verified") verified: Boolean,
    @JsonProperty("featured") featured: Boolean,
    @JsonProperty("theme") userTheme: UserTheme?,
    @JsonProperty("location") location: String?,
    @JsonProperty("location_flag") locationFlag: String?,
    @JsonProperty("bff_match") isBffMatch: Boolean?,
    @JsonProperty("only_direct_questions_in_personal_inbox") onlyDirectQuestionsInPersonalInbox: Boolean?,
    feedItem: FeedItem?
) : BasicProfile(
     userId, state, name, firstname, lastname, surname, username,
    birthday, gender, avatarUrl, allowAnonymousQuestions, allowPhotoVideoQuestions,
    following, followship, privateAccount, verified, featured, userTheme,
    location, locationFlag, isBffMatch, onlyDirectQuestionsInPersonalInbox
) {

    // ALWAYS writes feed_item even when it is null, so the key is never dropped the way null
    // parent fields are.
    @JsonProperty("feed_item")
    @JsonInclude(JsonInclude.Include.ALWAYS)
    val feedItem: FeedItem? = feedItem

}
