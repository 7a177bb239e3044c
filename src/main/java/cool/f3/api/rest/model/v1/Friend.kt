package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Fixes allowAnonymousQuestions, allowPhotoVideoQuestions, location, locationFlag and isBffMatch to
 * null, because this constructor takes none of them. The call mixes named and positional arguments, so every argument
 * must stay at its parent-constructor position. Moving one breaks the call. feedItem comes last.
 */
class Friend
@JsonCreator
constructor(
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
    @JsonProperty("following") following: Boolean,
    @JsonProperty("followship") followship: String,
    @JsonProperty("private_account") privateAccount: Boolean,
    @JsonProperty("verified") verified: Boolean,
    @JsonProperty("featured") featured: Boolean,
    @JsonProperty("theme") userTheme: UserTheme?,
    @JsonProperty("feed_item") feedItem: FeedItem?,
    @JsonProperty("only_direct_questions_in_personal_inbox") onlyDirectQuestionsInPersonalInbox: Boolean?
) : BasicProfileWithFeedItem(
    userId,
    state,
    name,
    firstname,
    lastname,
    surname,
    username,
    birthday,
    gender,
    avatarUrl,
    allowAnonymousQuestions = null,
    allowPhotoVideoQuestions = null,
    following,
    followship,
    privateAccount,
    verified,
    featured,
    userTheme,
    location = null,
    locationFlag = null,
    isBffMatch = null,
    onlyDirectQuestionsInPersonalInbox,
    feedItem)
