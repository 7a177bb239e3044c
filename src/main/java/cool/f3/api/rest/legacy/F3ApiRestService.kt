/*
 * Declares the client's backend HTTP calls as a Retrofit interface. Each abstract method pairs an
 * HTTP verb and path with parameter annotations, and Retrofit's proxy turns a call into a request
 * whose outcome arrives through an RxJava 3 Single, Maybe or Completable. Most methods take a
 * token as the X-Auth-Token header, identifiers as path or query values, and writes as form
 * fields; a few take a typed body or a field map instead. Nothing is sent until the returned
 * source is subscribed, and each subscription issues a fresh request. Every path begins with a
 * slash, so Retrofit resolves it against the base URL's host and drops any path the base URL
 * carries.
 */
package cool.f3.api.rest.legacy

import cool.f3.api.rest.model.v1.ActiveUserChatsPage
import cool.f3.api.rest.model.v1.AgoraAuth
import cool.f3.api.rest.model.v1.Alerts
import cool.f3.api.rest.model.v1.Answer
import cool.f3.api.rest.model.v1.BackgroundCatalogue
import cool.f3.api.rest.model.v1.AnswerLikesPage
import cool.f3.api.rest.model.v1.AnswerSoundCatalogue
import cool.f3.api.rest.model.v1.AnswerViewsPage
import cool.f3.api.rest.model.v1.Answers
import cool.f3.api.rest.model.v1.AnswersPage
import cool.f3.api.rest.model.v1.AppleAccessToken
import cool.f3.api.rest.model.v1.Availability
import cool.f3.api.rest.model.v1.BFFAcceptedMeProfilesPage
import cool.f3.api.rest.model.v1.BFFMatchedProfilesPage
import cool.f3.api.rest.model.v1.BFFResult
import cool.f3.api.rest.model.v1.BFFUnlockedProfile
import cool.f3.api.rest.model.v1.BadgeCounters
import cool.f3.api.rest.model.v1.BasicProfilesPage
import cool.f3.api.rest.model.v1.BasicProfilesPageWithFollowerCount
import cool.f3.api.rest.model.v1.BasicProfilesWithFeedItem
import cool.f3.api.rest.model.v1.BasicProfilesWithFeedItemPage
import cool.f3.api.rest.model.v1.BasicSync
import cool.f3.api.rest.model.v1.BlocksPage
import cool.f3.api.rest.model.v1.ChatMessage
import cool.f3.api.rest.model.v1.ChatMessagesPage
import cool.f3.api.rest.model.v1.Connections
import cool.f3.api.rest.model.v1.Devices
import cool.f3.api.rest.model.v1.FeaturedAnswers
import cool.f3.api.rest.model.v1.Features
import cool.f3.api.rest.model.v1.FeedItem
import cool.f3.api.rest.model.v1.FeedItems
import cool.f3.api.rest.model.v1.FeedItemsPage
import cool.f3.api.rest.model.v1.Follow
import cool.f3.api.rest.model.v1.FollowRequestsInfo
import cool.f3.api.rest.model.v1.FollowerRequestsInfo
import cool.f3.api.rest.model.v1.FollowerRequestsPage
import cool.f3.api.rest.model.v1.FollowersPage
import cool.f3.api.rest.model.v1.FollowsPage
import cool.f3.api.rest.model.v1.FollowsWithSources
import cool.f3.api.rest.model.v1.FriendsPage
import cool.f3.api.rest.model.v1.GiphyGifs
import cool.f3.api.rest.model.v1.GoogleAccessToken
import cool.f3.api.rest.model.v1.HuaweiAccessToken
import cool.f3.api.rest.model.v1.InstagramAccessToken
import cool.f3.api.rest.model.v1.InterestGroup
import cool.f3.api.rest.model.v1.InterestGroupMembers
import cool.f3.api.rest.model.v1.InterestGroups
import cool.f3.api.rest.model.v1.Me
import cool.f3.api.rest.model.v1.NearbyPeoplePage
import cool.f3.api.rest.model.v1.NearbyQuestionsPage
import cool.f3.api.rest.model.v1.NewAuth
import cool.f3.api.rest.model.v1.NewBlock
import cool.f3.api.rest.model.v1.NewChat
import cool.f3.api.rest.model.v1.NewChatMessage
import cool.f3.api.rest.model.v1.NewDevice
import cool.f3.api.rest.model.v1.NewFollow
import cool.f3.api.rest.model.v1.NewFollowRequestsSeen
import cool.f3.api.rest.model.v1.NewFollows
import cool.f3.api.rest.model.v1.NewQuestionResult
import cool.f3.api.rest.model.v1.NewRoom
import cool.f3.api.rest.model.v1.NewSpotifyApiToken
import cool.f3.api.rest.model.v1.NewUser
import cool.f3.api.rest.model.v1.NewUserChatRead
import cool.f3.api.rest.model.v1.NewUserChatsPendingSeen
import cool.f3.api.rest.model.v1.NewUserChatsSeen
import cool.f3.api.rest.model.v1.Notification
import cool.f3.api.rest.model.v1.NotificationsPage
import cool.f3.api.rest.model.v1.PendingChatsInfo
import cool.f3.api.rest.model.v1.Profile
import cool.f3.api.rest.model.v1.Profiles
import cool.f3.api.rest.model.v1.PublicProfile
import cool.f3.api.rest.model.v1.Question
import cool.f3.api.rest.model.v1.QuestionFeedItemsPage
import cool.f3.api.rest.model.v1.QuestionTopic
import cool.f3.api.rest.model.v1.QuestionsPage
import cool.f3.api.rest.model.v1.QuestionsPageWithFeed
import cool.f3.api.rest.model.v1.RedButtonResponse
import cool.f3.api.rest.model.v1.Room
import cool.f3.api.rest.model.v1.RoomParticipants
import cool.f3.api.rest.model.v1.RoomsPage
import cool.f3.api.rest.model.v1.Settings
import cool.f3.api.rest.model.v1.SnapchatAccessToken
import cool.f3.api.rest.model.v1.SpotifyTracksPage
import cool.f3.api.rest.model.v1.SuggestedProfiles
import cool.f3.api.rest.model.v1.Sync
import cool.f3.api.rest.model.v1.SystemConfiguration
import cool.f3.api.rest.model.v1.SystemPrivacy
import cool.f3.api.rest.model.v1.SystemTime
import cool.f3.api.rest.model.v1.SystemVersions
import cool.f3.api.rest.model.v1.UserChat
import cool.f3.api.rest.model.v1.UserChatsMessages
import cool.f3.api.rest.model.v1.UserChatsPage
import cool.f3.api.rest.model.v1.UserInterestGroups
import cool.f3.api.rest.model.v1.UserShareThemeCatalogue
import cool.f3.api.rest.model.v1.UserShareTopic
import cool.f3.api.rest.model.v1.UserThemeCatalogue
import cool.f3.api.rest.model.v1.VKontakteAccessToken
import cool.f3.api.rest.model.v1.ZodiacSigns
import cool.f3.api.rest.model.v2.ChatMessageV2
import cool.f3.api.rest.model.v2.ChatMessagesPageV2
import cool.f3.api.rest.model.v2.MeV2

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/*
    Legacy REST API service interface
 */
interface F3ApiRestService {

    // #region Agora APIs

    @FormUrlEncoded
    @POST("/v1/agora/accessToken")
    fun postAgoraAccessToken(@Header("X-Auth-Token") authToken: String, @Field("room_id") roomId: String): Single<AgoraAuth>

    // #endregion

    // #region Answers APIs

    @GET("/v1/answers")
    fun getAnswers(@Header("X-Auth-Token") authToken: String, @Query("ids") answerIds: String): Single<Answers>

    /**
     * Retrofit URL-encodes the path value, so an id such as a/b is sent as a%2Fb inside the single
     * segment rather than adding a segment. A non-2xx status makes the Single fail with an
     * HttpException instead of emitting an Answer.
     */
    @GET("/v1/answers/{id}")
    fun getAnswersAnswersId(@Header("X-Auth-Token") authToken: String, @Path("id") answerId: String): Single<Answer>

    /**
     * Offset and limit are nullable, and Retrofit leaves a null query value out entirely. For
     * example, offset=20 with limit=null produces ?offset=20 with no limit key at all.
     */
    @GET("/v1/answers/{id}/likes")
    fun getAnswersAnswersIdLikes(@Header("X-Auth-Token") authToken: String, @Path("id") answerId: String,
                                 @Query("offset") offset: Int?, @Query("limit") limit: Int?): Single<AnswerLikesPage>

    /**
     * Takes the same offset and limit pair as the likes call on the same answer, but the page it
     * parses is an AnswersPage rather than a likes page.
     */
    @GET("/v1/answers/{id}/reactions")
    fun getAnswersAnswersIdRections(@Header("X-Auth-Token") authToken: String, @Path("id") answerId: String,
                                    @Query("offset") offset: Int?, @Query("limit") limit: Int?): Single<AnswersPage>

    /**
     * Has the same path shape, header and return type as the v1 single-answer call. Only the
     * version prefix differs, so switching callers between them changes the server route, not the
     * parsing.
     */
    @GET("/v2/answers/{id}")
    fun getAnswersAnswersIdV2(@Header("X-Auth-Token") authToken: String, @Path("id") answerId: String): Single<Answer>

    /**
     * Pages the views of one answer. Null offset or limit is dropped from the query string, as in
     * the likes call above.
     */
    @GET("/v1/answers/{id}/views")
    fun getAnswersAnswersIdViews(@Header("X-Auth-Token") authToken: String, @Path("id") answerId: String,
                                 @Query("offset") offset: Int?, @Query("limit") limit: Int?): Single<AnswerViewsPage>

    /**
     * The hashtag argument is sent under the query key interest_group_id. The two time bounds are
     * Long and, like offset and limit, are omitted when null, so a caller can page by offset, by a
     * time window, or by both.
     */
    @GET("/v1/answers/hashtag")
    fun getAnswersHashtag(@Header("X-Auth-Token") authToken: String, @Query("interest_group_id") hashtag: String,
                          @Query("offset") offset: Int?, @Query("limit") limit: Int?, @Query("after_time") afterTime: Long?, @Query("before_time") beforeTime: Long?): Single<AnswersPage>

    /**
     * The question id fills the path, not a query key. Results come back as the same AnswersPage
     * type the hashtag listing uses, so both can share page handling.
     */
    @GET("/v1/answers/question/{id}")
    fun getAnswersQuestionId(@Header("X-Auth-Token") authToken: String, @Path("id") questionId: String,
                             @Query("offset") offset: Int?, @Query("limit") limit: Int?): Single<AnswersPage>

    /**
     * Takes no filter, unlike the two v2 catalogue calls below, which both require a background
     * type.
     */
    @GET("/v1/backgrounds/answers")
    fun getBackgroundsAnswers(@Header("X-Auth-Token") authToken: String): Single<BackgroundCatalogue>

    /**
     * The type fills a path segment, so Retrofit encodes it as a segment value. The next method
     * reaches the same catalogue resource with the type as ?background_type= instead.
     */
    @GET("/v2/backgrounds/answers/{background_type}")
    fun getBackgroundsAnswersBackgroundTypeV2(@Header("X-Auth-Token") authToken: String, @Path("background_type") backgroundType: String): Single<BackgroundCatalogue>

    /**
     * Same result type as the path-segment variant above. Only where the background type travels
     * in the URL differs.
     */
    @GET("/v2/backgrounds/answers")
    fun getBackgroundsAnswersV2(@Header("X-Auth-Token") authToken: String, @Query("background_type") backgroundType: String): Single<BackgroundCatalogue>

    /**
     * A POST with no body parameters, so Retrofit sends an empty request body. Completable ignores
     * any response body and signals only completion or an HttpException.
     */
    @POST("/v1/answers/{id}/likes")
    fun postAnswersAnswerIdLikes(@Header("X-Auth-Token") authToken: String, @Path("id") answerId: String): Completable

    /**
     * Targets the same path as the like POST above; the two differ only by HTTP verb.
     */
    @DELETE("/v1/answers/{id}/likes")
    fun deleteAnswersAnswersIdLikes(@Header("X-Auth-Token") authToken: String, @Path("id") answerId: String): Completable

    // #endregion

    // #region Giphy APIs

    @GET("/v1/giphy/search")
    fun getGiphySearch(@Header("X-Auth-Token") authToken: String, @Query("query") query: String): Single<GiphyGifs>

    /**
     * The search text is URL-encoded into the query string by Retrofit. Results parse into the
     * same GiphyGifs type as the GIF search, so one adapter can show both.
     */
    @GET("/v1/giphy/stickers/search")
    fun getGiphyStickersSearch(@Header("X-Auth-Token") authToken: String, @Query("query") query: String): Single<GiphyGifs>

    /**
     * Takes no query parameter; only the path separates it from the GIF trending call below.
     */
    @GET("/v1/giphy/stickers/trending")
    fun getGiphyStickersTrending(@Header("X-Auth-Token") authToken: String): Single<GiphyGifs>

    /**
     * Shares the GiphyGifs result type with the three other Giphy calls above.
     */
    @GET("/v1/giphy/trending")
    fun getGiphyTrending(@Header("X-Auth-Token") authToken: String): Single<GiphyGifs>

    // #endregion

    // #region Me APIs

    @GET("/v1/me")
    fun getMe(@Header("X-Auth-Token") authToken: String, @Query("limit") limit: Int?): Single<Me>

    /**
     * Versions one through six of the me endpoint all parse into Me. From v7 the result is MeV2,
     * so moving a caller across that boundary changes the model it must read.
     */
    @GET("/v2/me")
    fun getMeV2(@Header("X-Auth-Token") authToken: String, @Query("limit") limit: Int?): Single<Me>

    /**
     * Same signature as v2; a null limit leaves the query string empty.
     */
    @GET("/v3/me")
    fun getMeV3(@Header("X-Auth-Token") authToken: String, @Query("limit") limit: Int?): Single<Me>

    /**
     * Identical in shape to v3 apart from the version prefix in the path.
     */
    @GET("/v4/me")
    fun getMeV4(@Header("X-Auth-Token") authToken: String, @Query("limit") limit: Int?): Single<Me>

    /**
     * Still returns Me. The limit, when non-null, is sent as ?limit=n.
     */
    @GET("/v5/me")
    fun getMeV5(@Header("X-Auth-Token") authToken: String, @Query("limit") limit: Int?): Single<Me>

    /**
     * This is the last version whose result is parsed as Me.
     */
    @GET("/v6/me")
    fun getMeV6(@Header("X-Auth-Token") authToken: String, @Query("limit") limit: Int?): Single<Me>

    /**
     * This is the first version parsed as MeV2. Callers reading Me fields must switch to the MeV2
     * model here.
     */
    @GET("/v7/me")
    fun getMeV7(@Header("X-Auth-Token") authToken: String, @Query("limit") limit: Int?): Single<MeV2>

    /**
     * Same shape and MeV2 result as v7.
     */
    @GET("/v8/me")
    fun getMeV8(@Header("X-Auth-Token") authToken: String, @Query("limit") limit: Int?): Single<MeV2>

    /**
     * Same shape and MeV2 result as v7; only the path prefix differs.
     */
    @GET("/v9/me")
    fun getMeV9(@Header("X-Auth-Token") authToken: String, @Query("limit") limit: Int?): Single<MeV2>

    /**
     * The version number is part of the path, so /v10/me is a distinct route from /v1/me.
     */
    @GET("/v10/me")
    fun getMeV10(@Header("X-Auth-Token") authToken: String, @Query("limit") limit: Int?): Single<MeV2>

    /**
     * Same shape and MeV2 result as the versions just above.
     */
    @GET("/v11/me")
    fun getMeV11(@Header("X-Auth-Token") authToken: String, @Query("limit") limit: Int?): Single<MeV2>

    /**
     * This is the highest me version declared here, still returning MeV2.
     */
    @GET("/v12/me")
    fun getMeV12(@Header("X-Auth-Token") authToken: String, @Query("limit") limit: Int?): Single<MeV2>

    /**
     * Reads the alert states that the two PATCH calls below overwrite.
     */
    @GET("/v1/me/alerts")
    fun getMeAlerts(@Header("X-Auth-Token") authToken: String): Single<Alerts>

    @FormUrlEncoded
    @PATCH("/v1/me/alerts")
    fun patchMeAlerts(@Header("X-Auth-Token") authToken: String,
                      @Field("rate_app") rateAppAlertState: String,
                      @Field("share_code") shareCodeAlertState: String,
                      @Field("share_to_snapchat") shareToSnapchatAlertState: String,
                      @Field("share_to_instagram") shareToInstagramAlertState: String,
                      @Field("share_to_whatsapp") shareToWhatsappAlertState: String,
                      @Field("share_to_facebook") shareToFacebookAlertState: String): Completable

    /**
     * All 23 fields are required non-null Strings and are sent together on every call. Unlike v1,
     * the response is parsed as Alerts, so the caller receives the resulting state.
     */
    @FormUrlEncoded
    @PATCH("/v2/me/alerts")
    fun patchMeAlertsV2(@Header("X-Auth-Token") authToken: String,
                        @Field("abuse_tutorial") abuseTutorialAlertState: String,
                        @Field("add_link_to_instagram_bio") addLinkToInstagramBioAlertState: String,
                        @Field("bff_introduction") bffIntroductionAlertState: String,
                        @Field("complete_profile") completeProfileAlertState: String,
                        @Field("connect_facebook") connectFacebookAlertState: String,
                        @Field("daily_question_topic") dailyQuestionTopicAlertState: String,
                        @Field("f3_plus") f3PlusAlertState: String,
                        @Field("f3_plus_discount") f3PlusDiscountAlertState: String,
                        @Field("f3_plus_trial") f3PlusTrialAlertState: String,
                        @Field("f3_plus_trial_for_notifications") f3PlusTrialForNotificationsAlertState: String,
                        @Field("f3_plus_1year_trial") f3Plus1YearTrialAlertState: String,
                        @Field("profile_photo_removed") f3ProfilePhotoRemovedAlertState: String,
                        @Field("rate_app") rateAppAlertState: String,
                        @Field("set_gender") setGenderAlertState: String,
                        @Field("set_zodiac_sign_alert") setZodiacSignAlert: String,
                        @Field("share_code") shareCodeAlertState: String,
                        @Field("share_to_get_bff_unlocks") shareToGetBFFUnlocksAlertState: String,
                        @Field("share_to_facebook") shareToFacebookAlertState: String,
                        @Field("share_to_instagram") shareToInstagramAlertState: String,
                        @Field("share_to_snapchat") shareToSnapchatAlertState: String,
                        @Field("share_to_whatsapp") shareToWhatsappAlertState: String,
                        @Field("start_with_bff") startWithBFFAlertState: String,
                        @Field("turn_on_push_notifications") turnOnPushNotificationsAlertState: String): Single<Alerts>

    /**
     * Takes only the token and returns the Answers collection type rather than a paged result.
     */
    @GET("/v1/me/answers")
    fun getMeAnswers(@Header("X-Auth-Token") authToken: String): Single<Answers>

    /**
     * Has the same shape as the plain answers listing; only the trailing path segment differs.
     */
    @GET("/v1/me/answers/cool")
    fun getMeAnswersCool(@Header("X-Auth-Token") authToken: String): Single<Answers>

    /**
     * Returns a Maybe rather than a Single, so a subscriber needs onComplete handling alongside
     * onSuccess.
     */
    @GET("/v2/me/answers/cool")
    fun getMeAnswersCoolV2(@Header("X-Auth-Token") authToken: String): Maybe<Answer>

    /**
     * The query string is non-null and always sent, while offset and limit drop out when null.
     * Results carry follower counts alongside the basic profiles.
     */
    @GET("/v1/me/askees")
    fun getMeAskees(@Header("X-Auth-Token") authToken: String, @Query("query") query: String, @Query("offset") offset: Int?, @Query("limit") limit: Int?): Single<BasicProfilesPageWithFollowerCount>

    /**
     * Limit is a non-null Int here, so ?limit is always present, unlike the nullable limits
     * elsewhere in this interface.
     */
    @GET("/v1/me/bff")
    fun getMeBFF(@Header("X-Auth-Token") authToken: String, @Query("limit") limit: Int): Single<Profiles>

    /**
     * Offset and limit are both non-null, so every request carries both keys.
     */
    @GET("/v1/me/bff/likedme")
    fun getMeBFFLikedMe(@Header("X-Auth-Token") authToken: String, @Query("offset") offset: Int, @Query("limit") limit: Int): Single<BFFAcceptedMeProfilesPage>

    /**
     * Pages matches with mandatory offset and limit, mirroring the liked-me listing above.
     */
    @GET("/v1/me/bff/matches")
    fun getMeBFFMatches(@Header("X-Auth-Token") authToken: String, @Query("offset") offset: Int, @Query("limit") limit: Int): Single<BFFMatchedProfilesPage>

    /**
     * The user id travels as a query value, not a path segment as in most per-user calls here.
     */
    @GET("/v1/me/bff/unlocked")
    fun getMeBFFUnlocked(@Header("X-Auth-Token") authToken: String, @Query("user_id") userId: String): Single<BFFUnlockedProfile>

    /**
     * Sends user_id and action as form fields. The action string is passed through as given and
     * not checked here.
     */
    @FormUrlEncoded
    @POST("/v1/me/bff")
    fun postMeBFF(@Header("X-Auth-Token") authToken: String, @Field("user_id") userId: String, @Field("action") action: String): Single<BFFResult>

    /**
     * Accepts a single user by id; the outcome is parsed as a BFFResult.
     */
    @FormUrlEncoded
    @POST("/v1/me/bff/accepts")
    fun postMeBFFAccepts(@Header("X-Auth-Token") authToken: String, @Field("user_id") userId: String): Single<BFFResult>

    @POST("/v1/me/bff/newfriends/seen")
    fun postMeBFFNewFriendsSeen(@Header("X-Auth-Token") authToken: String): Completable

    /**
     * The Boolean remove is converted with toString, so the form carries remove=true or
     * remove=false; it is never omitted because the type is non-null.
     */
    @FormUrlEncoded
    @POST("/v1/me/bff/rejects")
    fun postMeBFFRejects(@Header("X-Auth-Token") authToken: String, @Field("user_id") userId: String, @Field("remove") remove: Boolean): Single<BFFResult>

    /**
     * Completes without a body on success. Only the user_id form field is sent.
     */
    @FormUrlEncoded
    @POST("/v1/me/bff/seen")
    fun postMeBFFSeen(@Header("X-Auth-Token") authToken: String, @Field("user_id") userId: String): Completable

    /**
     * Same form shape as accepts and rejects: one user_id field, with a BFFResult back.
     */
    @FormUrlEncoded
    @POST("/v1/me/bff/superRequests")
    fun postMeBFFSuperRequests(@Header("X-Auth-Token") authToken: String, @Field("user_id") userId: String): Single<BFFResult>

    /**
     * Reverses the user's state through a form POST and returns only completion.
     */
    @FormUrlEncoded
    @POST("/v1/me/bff/undo")
    fun postMeBFFUndo(@Header("X-Auth-Token") authToken: String, @Field("user_id") userId: String): Completable

    /**
     * Lives under /v1/users rather than /v1/me, with the target id in the path.
     */
    @POST("/v1/users/{id}/bff/unlock")
    fun postUsersUserIdBFFUnlock(@Header("X-Auth-Token") authToken: String, @Path("id") userId: String): Completable

    /**
     * Path placeholder and annotation both use the name user_id, so the annotation value must keep
     * matching the brace name or Retrofit throws when building the call.
     */
    @DELETE("/v1/me/bff/match/{user_id}")
    fun deleteMeBFFMatch(@Header("X-Auth-Token") authToken: String, @Path("user_id") userId: String): Completable

    /**
     * Lists blocks with nullable paging; each block entry's id is what the DELETE below takes.
     */
    @GET("/v1/me/blocks")
    fun getMeBlocks(@Header("X-Auth-Token") authToken: String, @Query("offset") offset: Int?, @Query("limit") limit: Int?): Single<BlocksPage>

    /**
     * Expects a block id in the path, not a user id.
     */
    @DELETE("/v1/me/blocks/{id}")
    fun deleteMeBlocksBlockId(@Header("X-Auth-Token") authToken: String, @Path("id") userBlockId: String): Completable

    /**
     * Returns Single<NewBlock>, while the user-block sibling below returns a Maybe.
     */
    @FormUrlEncoded
    @POST("/v1/me/blocks/question")
    fun postMeBlocksQuestion(@Header("X-Auth-Token") authToken: String, @Field("id") questionId: String, @Field("reason") reason: String): Single<NewBlock>

    /**
     * Same id plus reason form as the question block, but wrapped in a Maybe, so callers need a
     * completion path with no value.
     */
    @FormUrlEncoded
    @POST("/v1/me/blocks/user")
    fun postMeBlocksUser(@Header("X-Auth-Token") authToken: String, @Field("id") userId: String, @Field("reason") reason: String): Maybe<NewBlock>

    /**
     * A second method further down reads /v1/badgeCounters into the same BadgeCounters type; this
     * one reads the /v1/me route.
     */
    @GET("/v1/me/badgeCounters")
    fun getMeBadgeCounters(@Header("X-Auth-Token") authToken: String): Single<BadgeCounters>

    /**
     * The query string is always sent, while offset and limit drop out when null.
     */
    @GET("/v1/me/chats")
    fun getMeChats(@Header("X-Auth-Token") authToken: String, @Query("query") query: String, @Query("offset") offset: Int?, @Query("limit") limit: Int?): Single<ActiveUserChatsPage>

    /**
     * The participant's user id is sent as the form field id, and the created chat is returned.
     */
    @FormUrlEncoded
    @POST("/v1/me/chats")
    fun postMeChats(@Header("X-Auth-Token") authToken: String, @Field("id") participantUserId: String): Single<NewChat>

    /**
     * Has the same paging shape as the pending listing but no query filter.
     */
    @GET("/v1/me/chats/declined")
    fun getMeChatsDeclined(@Header("X-Auth-Token") authToken: String, @Query("offset") offset: Int?, @Query("limit") limit: Int?): Single<UserChatsPage>

    /**
     * Reads one chat by id into UserChat.
     */
    @GET("/v1/me/chats/{id}")
    fun getMeChatsChatId(@Header("X-Auth-Token") authToken: String, @Path("id") chatId: String): Single<UserChat>

    /**
     * Removes the chat; the /history sibling below clears only its history path.
     */
    @DELETE("/v1/me/chats/{id}")
    fun deleteMeChatsChatId(@Header("X-Auth-Token") authToken: String, @Path("id") chatId: String): Completable

    /**
     * Shares the chat id path with the delete above, plus a history segment.
     */
    @DELETE("/v1/me/chats/{id}/history")
    fun deleteMeChatsChatIdHistory(@Header("X-Auth-Token") authToken: String, @Path("id") chatId: String): Completable

    /**
     * The Boolean is non-null, so notifications_enabled is always sent as true or false.
     */
    @FormUrlEncoded
    @PATCH("/v1/me/chats/{id}/settings")
    fun patchChatsChatIdSettings(@Header("X-Auth-Token") authToken: String,
                                 @Path("id") chatId: String, @Field("notifications_enabled") notificationsEnabled: Boolean): Completable

    /**
     * Sends one text and answer id to the user ids given as a single ids string. The reply
     * collects the resulting messages as UserChatsMessages.
     */
    @FormUrlEncoded
    @POST("/v1/me/chats/messages/answer/multiple")
    fun postMeChatsChatMessagesAnswerMultiple(@Header("X-Auth-Token") authToken: String, @Field("ids") userIds: String,
                                              @Field("text") text: String, @Field("answer_id") answerId: String): Single<UserChatsMessages>

    /**
     * Before and after are non-null Strings, so both keys are always in the query string, even
     * when the caller only wants one bound. Only limit can be left out.
     */
    @GET("/v1/me/chats/{id}/messages")
    fun getMeChatsChatIdMessages(@Header("X-Auth-Token") authToken: String, @Path("id") chatId: String,
                                 @Query("limit") limit: Int?, @Query("before") before: String, @Query("after") after: String): Single<ChatMessagesPage>

    /**
     * Both ids fill separate named placeholders and each is encoded on its own.
     */
    @GET("/v1/me/chats/{chat_id}/messages/{chat_message_id}")
    fun getMeChatsChatIdMessagesChatMessageId(@Header("X-Auth-Token") authToken: String, @Path("chat_id") chatId: String,
                                              @Path("chat_message_id") chatMessageId: String): Single<ChatMessage>

    /**
     * Same path as v1 apart from the prefix, but parses into ChatMessageV2.
     */
    @GET("/v2/me/chats/{chat_id}/messages/{chat_message_id}")
    fun getMeChatsChatIdMessagesChatMessageIdV2(@Header("X-Auth-Token") authToken: String, @Path("chat_id") chatId: String,
                                                @Path("chat_message_id") chatMessageId: String): Single<ChatMessageV2>

    /**
     * Deletes one message by chat and message id.
     */
    @DELETE("/v1/me/chats/{chat_id}/messages/{chat_message_id}")
    fun deleteMeChatsChatIdMessagesChatMessageId(@Header("X-Auth-Token") authToken: String, @Path("chat_id") chatId: String,
                                                 @Path("chat_message_id") chatMessageId: String): Completable

    /**
     * An empty-body POST on a single message's play sub-resource.
     */
    @POST("/v1/me/chats/{chat_id}/messages/{chat_message_id}/play")
    fun postMeChatsChatIdMessagesChatMessageIdPlay(@Header("X-Auth-Token") authToken: String, @Path("chat_id") chatId: String,
                                                   @Path("chat_message_id") chatMessageId: String): Completable

    /**
     * A null packet_id is left out of the form, while text and answer_id are always sent.
     */
    @FormUrlEncoded
    @POST("/v1/me/chats/{id}/messages/answer")
    fun postMeChatsChatIdMessagesAnswer(@Header("X-Auth-Token") authToken: String, @Path("id") chatId: String,
                                        @Field("packet_id") packetId: Long?, @Field("text") text: String, @Field("answer_id") answerId: String): Single<NewChatMessage>

    /**
     * Carries an audio id, with the same optional packet_id handling as the other message posts.
     */
    @FormUrlEncoded
    @POST("/v1/me/chats/{id}/messages/audio")
    fun postMeChatsChatIdMessagesAudio(@Header("X-Auth-Token") authToken: String, @Path("id") chatId: String,
                                       @Field("packet_id") packetId: Long?, @Field("chat_audio_id") chatAudioId: String): Single<NewChatMessage>


    /**
     * Adds an ids filter to the v1 message query; every string key is always sent and only limit
     * is optional. The result is the V2 page type.
     */
    @GET("/v2/me/chats/{id}/messages")
    fun getMeChatsChatIdMessagesV2(@Header("X-Auth-Token") authToken: String, @Path("id") chatId: String,
                                   @Query("ids") chatMessagesIds: String, @Query("limit") limit: Int?,
                                   @Query("before") before: String, @Query("after") after: String): Single<ChatMessagesPageV2>


    /**
     * Unlike the other message posts, packet_id is a non-null Long here, so it is always part of
     * the form.
     */
    @FormUrlEncoded
    @POST("/v1/me/chats/{id}/messages/emoji")
    fun postMeChatsChatIdMessagesEmoji(@Header("X-Auth-Token") authToken: String, @Path("id") chatId: String,
                                       @Field("packet_id") packetId: Long, @Field("text") text: String): Single<NewChatMessage>

    /**
     * packet_id is optional; giphy_id is always sent.
     */
    @FormUrlEncoded
    @POST("/v1/me/chats/{id}/messages/giphy")
    fun postMeChatsChatIdMessagesGiphy(@Header("X-Auth-Token") authToken: String, @Path("id") chatId: String,
                                       @Field("packet_id") packetId: Long?, @Field("giphy_id") giphyId: String): Single<NewChatMessage>

    /**
     * Takes a chat photo id; a null packet_id is omitted.
     */
    @FormUrlEncoded
    @POST("/v1/me/chats/{id}/messages/photo")
    fun postMeChatsChatIdMessagesPhoto(@Header("X-Auth-Token") authToken: String, @Path("id") chatId: String,
                                       @Field("packet_id") packetId: Long?, @Field("chat_photo_id") chatPhotoId: String): Single<NewChatMessage>

    /**
     * The plain text variant, with the same packet_id rule as the media posts.
     */
    @FormUrlEncoded
    @POST("/v1/me/chats/{id}/messages/text")
    fun postMeChatsChatIdMessagesText(@Header("X-Auth-Token") authToken: String, @Path("id") chatId: String,
                                      @Field("packet_id") packetId: Long?, @Field("text") text: String): Single<NewChatMessage>

    /**
     * Carries a chat video id, mirroring the photo variant.
     */
    @FormUrlEncoded
    @POST("/v1/me/chats/{id}/messages/video")
    fun postMeChatsChatIdMessagesVideo(@Header("X-Auth-Token") authToken: String, @Path("id") chatId: String,
                                       @Field("packet_id") packetId: Long?, @Field("chat_video_id") chatVideoId: String): Single<NewChatMessage>

    /**
     * An empty-body POST whose reply is parsed as NewUserChatRead.
     */
    @POST("/v1/me/chats/{id}/read")
    fun postMeChatsChatIdRead(@Header("X-Auth-Token") authToken: String, @Path("id") chatId: String): Single<NewUserChatRead>

    /**
     * Fire-and-complete POST; no body is sent or read.
     */
    @POST("/v1/me/chats/{id}/typing")
    fun postMeChatsChatIdTyping(@Header("X-Auth-Token") authToken: String, @Path("id") chatId: String): Completable

    /**
     * Marks pending chats seen and returns a NewUserChatsPendingSeen.
     */
    @POST("/v1/me/chats/pending/seen")
    fun postMeChatsPendingSeen(@Header("X-Auth-Token") authToken: String): Single<NewUserChatsPendingSeen>

    /**
     * Returns PendingChatsInfo, the same type as the decline call below.
     */
    @POST("/v1/me/chats/{id}/accept")
    fun postMeChatsChatIdAccept(@Header("X-Auth-Token") authToken: String, @Path("id") chatId: String): Single<PendingChatsInfo>

    /**
     * Shares its result type with accept, so callers can refresh pending state the same way after
     * either.
     */
    @POST("/v1/me/chats/{id}/decline")
    fun postMeChatsChatIdDecline(@Header("X-Auth-Token") authToken: String, @Path("id") chatId: String): Single<PendingChatsInfo>

    /**
     * start_with_chats, offset and limit drop out when null; query is always sent.
     */
    @GET("/v1/me/chats/participants")
    fun getMeChatsParticipants(@Header("X-Auth-Token") authToken: String, @Query("query") query: String,
                               @Query("start_with_chats") startWithChats: Boolean?, @Query("offset") offset: Int?, @Query("limit") limit: Int?): Single<BasicProfilesPage>

    /**
     * The query string is required and sent every time.
     */
    @GET("/v1/me/chats/pending")
    fun getMeChatsPending(@Header("X-Auth-Token") authToken: String, @Query("query") query: String, @Query("offset") offset: Int?, @Query("limit") limit: Int?): Single<UserChatsPage>

    /**
     * An empty-body POST returning NewUserChatsSeen.
     */
    @POST("/v1/me/chats/seen")
    fun postMeChatsSeen(@Header("X-Auth-Token") authToken: String): Single<NewUserChatsSeen>

    /**
     * Reads all linked accounts at once; each connect call below returns the same Connections
     * type.
     */
    @GET("/v1/me/connections")
    fun getMeConnections(@Header("X-Auth-Token") authToken: String): Single<Connections>

    /**
     * Links an account with one oauth_token and returns the updated Connections.
     */
    @FormUrlEncoded
    @POST("/v1/me/connections/apple")
    fun postMeConnectionsApple(@Header("X-Auth-Token") authToken: String, @Field("oauth_token") oauthToken: String): Single<Connections>

    /**
     * Unlinks with a bare DELETE and returns only completion, unlike the link call.
     */
    @DELETE("/v1/me/connections/apple")
    fun deleteMeConnectionsApple(@Header("X-Auth-Token") authToken: String): Completable

    /**
     * Changes the email only, with no password, and returns no Connections.
     */
    @FormUrlEncoded
    @PATCH("/v1/me/connections/email")
    fun patchMeConnectionsEmail(@Header("X-Auth-Token") authToken: String, @Field("email") email: String): Completable

    /**
     * Creates the email link with both email and password and returns Connections.
     */
    @FormUrlEncoded
    @POST("/v1/me/connections/email")
    fun postMeConnectionsEmail(@Header("X-Auth-Token") authToken: String, @Field("email") email: String, @Field("password") password: String): Single<Connections>

    /**
     * Same single-token form as the other provider links.
     */
    @FormUrlEncoded
    @POST("/v1/me/connections/facebook")
    fun postMeConnectionsFacebook(@Header("X-Auth-Token") authToken: String, @Field("oauth_token") oauthToken: String): Single<Connections>

    /**
     * Bare DELETE on the provider path.
     */
    @DELETE("/v1/me/connections/facebook")
    fun deleteMeConnectionsFacebook(@Header("X-Auth-Token") authToken: String): Completable

    /**
     * Single oauth_token form, Connections back.
     */
    @FormUrlEncoded
    @POST("/v1/me/connections/google")
    fun postMeConnectionsGoogle(@Header("X-Auth-Token") authToken: String, @Field("oauth_token") oauthToken: String): Single<Connections>

    /**
     * Unlinks this provider without a body.
     */
    @DELETE("/v1/me/connections/google")
    fun deleteMeConnectionsGoogle(@Header("X-Auth-Token") authToken: String): Completable

    /**
     * Unlike the other providers, this link needs two tokens: an access token and an id token.
     */
    @FormUrlEncoded
    @POST("/v1/me/connections/huawei")
    fun postMeConnectionsHuawei(@Header("X-Auth-Token") authToken: String, @Field("oauth_access_token") oauthAccessToken: String, @Field("oauth_id_token") oauthIdToken: String): Single<Connections>

    /**
     * Bare DELETE on the provider path.
     */
    @DELETE("/v1/me/connections/huawei")
    fun deleteMeConnectionsHuawei(@Header("X-Auth-Token") authToken: String): Completable

    /**
     * Single oauth_token form, Connections back.
     */
    @FormUrlEncoded
    @POST("/v1/me/connections/instagram")
    fun postMeConnectionsInstagram(@Header("X-Auth-Token") authToken: String, @Field("oauth_token") oauthToken: String): Single<Connections>

    /**
     * Unlinks this provider without a body.
     */
    @DELETE("/v1/me/connections/instagram")
    fun deleteMeConnectionsInstagram(@Header("X-Auth-Token") authToken: String): Completable


    /**
     * Single oauth_token form, Connections back.
     */
    @FormUrlEncoded
    @POST("/v1/me/connections/snapchat")
    fun postMeConnectionsSnapchat(@Header("X-Auth-Token") authToken: String, @Field("oauth_token") oauthToken: String): Single<Connections>

    /**
     * Unlinks this provider without a body.
     */
    @DELETE("/v1/me/connections/snapchat")
    fun deleteMeConnectionsSnapchat(@Header("X-Auth-Token") authToken: String): Completable

    /**
     * Needs an oauth_secret alongside the token, unlike the single-token providers.
     */
    @FormUrlEncoded
    @POST("/v1/me/connections/twitter")
    fun postMeConnectionsTwitter(@Header("X-Auth-Token") authToken: String, @Field("oauth_token") oauthToken: String, @Field("oauth_secret") oauthSecret: String): Single<Connections>

    /**
     * Bare DELETE on the provider path.
     */
    @DELETE("/v1/me/connections/twitter")
    fun deleteMeConnectionsTwitter(@Header("X-Auth-Token") authToken: String): Completable

    @PATCH("/v1/me/connections/twitter")
    @FormUrlEncoded
    fun patchMeConnectionsTwitter(@Header("X-Auth-Token") authToken: String, @Field("auto_share") autoShare: Boolean): Completable

    /**
     * Single oauth_token form, Connections back.
     */
    @FormUrlEncoded
    @POST("/v1/me/connections/vkontakte")
    fun postMeConnectionsVKontakte(@Header("X-Auth-Token") authToken: String, @Field("oauth_token") oauthToken: String): Single<Connections>

    /**
     * Unlinks this provider without a body.
     */
    @DELETE("/v1/me/connections/vkontakte")
    fun deleteMeConnectionsVKontakte(@Header("X-Auth-Token") authToken: String): Completable

    /**
     * Same auto_share toggle as the twitter PATCH, on this provider's path.
     */
    @PATCH("/v1/me/connections/vkontakte")
    @FormUrlEncoded
    fun patchMeConnectionsVKontakte(@Header("X-Auth-Token") authToken: String, @Field("auto_share") autoShare: Boolean): Completable


    /**
     * Lists registered devices; their ids feed the DELETE below.
     */
    @GET("/v1/me/devices")
    fun getMeDevices(@Header("X-Auth-Token") authToken: String): Single<Devices>

    /**
     * The device id fills the path segment.
     */
    @DELETE("/v1/me/devices/{id}")
    fun deleteDevicesDeviceId(@Header("X-Auth-Token") authToken: String, @Path("id") deviceId: String): Completable

    /**
     * The four device registration calls send the same token field and differ only in path.
     */
    @FormUrlEncoded
    @POST("/v1/me/devices/android")
    fun postMeDevicesAndroid(@Header("X-Auth-Token") authToken: String, @Field("token") token: String): Single<NewDevice>

    /**
     * Same token form as the plain android path, under the gms sub-path.
     */
    @FormUrlEncoded
    @POST("/v1/me/devices/android/gms")
    fun postMeDevicesAndroidGMS(@Header("X-Auth-Token") authToken: String, @Field("token") token: String): Single<NewDevice>

    /**
     * Same token form, under the hms sub-path.
     */
    @FormUrlEncoded
    @POST("/v1/me/devices/android/hms")
    fun postMeDevicesAndroidHMS(@Header("X-Auth-Token") authToken: String, @Field("token") token: String): Single<NewDevice>

    /**
     * Same token form and NewDevice result, for the ios path.
     */
    @FormUrlEncoded
    @POST("/v1/me/devices/ios")
    fun postMeDevicesIos(@Header("X-Auth-Token") authToken: String, @Field("token") token: String): Single<NewDevice>

    /**
     * Returns FeedItems, an unpaged collection.
     */
    @GET("/v1/me/discover")
    fun getMeDiscover(@Header("X-Auth-Token") authToken: String): Single<FeedItems>

    /**
     * Unpaged Answers, with no parameters beyond the token.
     */
    @GET("/v1/me/discovery/answers")
    fun getMeDiscoveryAnswers(@Header("X-Auth-Token") authToken: String): Single<Answers>

    /**
     * Returns Profiles; the seen POST below reports viewed entries back by id.
     */
    @GET("/v1/me/discovery/people")
    fun getMeDiscoveryPeople(@Header("X-Auth-Token") authToken: String): Single<Profiles>

    /**
     * Sends the viewed user id as form field id.
     */
    @FormUrlEncoded
    @POST("/v1/me/discovery/people/seen")
    fun postMeDiscoveryPeopleSeen(@Header("X-Auth-Token") authToken: String, @Field("id") userId: String): Completable

    /**
     * Has no paging parameters; the result is parsed as FeaturedAnswers.
     */
    @GET("/v1/me/featured/answers")
    fun getMeFeaturedAnswers(@Header("X-Auth-Token") authToken: String): Single<FeaturedAnswers>

    /**
     * Takes only the token and parses into Features.
     */
    @GET("/v1/me/features")
    fun getMeFeatures(@Header("X-Auth-Token") authToken: String): Single<Features>

    /**
     * Overload with no paging: the request carries no offset or limit keys.
     */
    @GET("/v1/me/feed")
    fun getMeFeed(@Header("X-Auth-Token") authToken: String): Single<FeedItemsPage>

    /**
     * Same path as the overload above. Passing both nulls here yields the same request as that
     * overload.
     */
    @GET("/v1/me/feed")
    fun getMeFeed(@Header("X-Auth-Token") authToken: String, @Query("offset") offset: Int?,
                  @Query("limit") limit: Int?): Single<FeedItemsPage>


    /**
     * Emits one FeedItem or fails. The Maybe overload below hits the same URL.
     */
    @GET("/v1/me/feed/{id}")
    fun getMeFeedUserId(@Header("X-Auth-Token") authToken: String, @Path("id") userId: String): Single<FeedItem>

    /**
     * Same request as the Single variant. Only the reactive wrapper differs, so a subscriber may
     * see onComplete without a value.
     */
    @GET("/v1/me/feed/{id}")
    fun getMeFeedUserIdMaybe(@Header("X-Auth-Token") authToken: String, @Path("id") userId: String): Maybe<FeedItem>


    /**
     * No paging parameters; the result is parsed as FeedItems.
     */
    @GET("/v2/me/feed")
    fun getMeFeedV2(
        @Header("X-Auth-Token") authToken: String
    ): Single<FeedItems>

    /**
     * Identical shape to v2; only the version prefix differs.
     */
    @GET("/v3/me/feed")
    fun getMeFeedV3(
        @Header("X-Auth-Token") authToken: String
    ): Single<FeedItems>

    /**
     * Identical shape to v2 and v3, under the v4 prefix.
     */
    @GET("/v4/me/feed")
    fun getMeFeedV4(
        @Header("X-Auth-Token") authToken: String
    ): Single<FeedItems>

    /**
     * Overload without a search string; the next one adds query.
     */
    @GET("/v1/me/followerRequests")
    fun getMeFollowerRequests(@Header("X-Auth-Token") authToken: String, @Query("offset") offset: Int?, @Query("limit") limit: Int?): Single<FollowerRequestsPage>

    /**
     * Same path as the overload above, plus an always-sent query key.
     */
    @GET("/v1/me/followerRequests")
    fun getMeFollowerRequests(@Header("X-Auth-Token") authToken: String, @Query("query") query: String, @Query("offset") offset: Int?, @Query("limit") limit: Int?): Single<FollowerRequestsPage>

    /**
     * The path segment is the singular followerRequest, and the user id fills the placeholder.
     */
    @GET("/v1/me/followerRequest/{id}")
    fun getMeFollowingRequestId(@Header("X-Auth-Token") authToken: String, @Path("id") userId: String): Single<Follow>

    /**
     * The id travels as a URL query value on a POST, so the body is empty. The v1 result type is
     * FollowRequestsInfo.
     */
    @POST("/v1/me/followerRequests/decline")
    fun postMeFollowerRequestsDecline(@Header("X-Auth-Token") authToken: String, @Query("id") userId: String): Single<FollowRequestsInfo>

    /**
     * Same request shape as v1, but parses into FollowerRequestsInfo instead.
     */
    @POST("/v2/me/followerRequests/decline")
    fun postMeFollowerRequestsDeclineV2(@Header("X-Auth-Token") authToken: String, @Query("id") userId: String): Single<FollowerRequestsInfo>

    /**
     * An empty-body POST returning NewFollowRequestsSeen.
     */
    @POST("/v1/me/followerRequests/seen")
    fun postMeFollowerRequestsSeen(@Header("X-Auth-Token") authToken: String): Single<NewFollowRequestsSeen>

    /**
     * Like decline, the user id is a query value on an otherwise empty POST.
     */
    @POST("/v1/me/followerRequests/accept")
    fun postMeFollowersRequestsAccept(@Header("X-Auth-Token") authToken: String, @Query("id") userId: String): Single<FollowRequestsInfo>

    /**
     * The v2 accept parses into FollowerRequestsInfo, matching the v2 decline.
     */
    @POST("/v2/me/followerRequests/accept")
    fun postMeFollowersRequestsAcceptV2(@Header("X-Auth-Token") authToken: String, @Query("id") userId: String): Single<FollowerRequestsInfo>

    /**
     * Overload without query; null paging values are omitted.
     */
    @GET("/v1/me/followers")
    fun getMeFollowers(@Header("X-Auth-Token") authToken: String, @Query("offset") offset: Int?, @Query("limit") limit: Int?): Single<FollowersPage>

    /**
     * Adds the always-sent query key to the same path.
     */
    @GET("/v1/me/followers")
    fun getMeFollowers(@Header("X-Auth-Token") authToken: String, @Query("query") query: String, @Query("offset") offset: Int?, @Query("limit") limit: Int?): Single<FollowersPage>


    /**
     * Removes several followers in one DELETE, with the ids string carried as a query value.
     */
    @DELETE("/v1/me/followers")
    fun deleteMeFollowers(@Header("X-Auth-Token") authToken: String, @Query("ids") userIds: String): Completable

    /**
     * Removes one follower by path id.
     */
    @DELETE("/v1/me/followers/{id}")
    fun deleteMeFollowersUserId(@Header("X-Auth-Token") authToken: String, @Path("id") userId: String): Completable

    /**
     * Overload without a search string.
     */
    @GET("/v1/me/following")
    fun getMeFollowing(@Header("X-Auth-Token") authToken: String, @Query("offset") offset: Int?, @Query("limit") limit: Int?): Single<FollowsPage>

    /**
     * Same path as the overload above, plus the query key.
     */
    @GET("/v1/me/following")
    fun getMeFollowing(@Header("X-Auth-Token") authToken: String, @Query("query") query: String, @Query("offset") offset: Int?, @Query("limit") limit: Int?): Single<FollowsPage>


    /**
     * Follows the users in the ids string, recording one source string for all of them.
     */
    @FormUrlEncoded
    @POST("/v1/me/following")
    fun postMeFollowing(@Header("X-Auth-Token") authToken: String, @Field("ids") userIds: String, @Field("source") source: String): Single<NewFollows>

    /**
     * Sends a FollowsWithSources object as the request body, serialized by whatever converter the
     * Retrofit instance was built with. No form encoding is used.
     */
    @POST("/v2/me/following")
    fun postMeFollowingV2(@Header("X-Auth-Token") authToken: String, @Body followsWithSources: FollowsWithSources): Single<NewFollows>

    /**
     * Sends both excluded_ids and ids, each always present as a field.
     */
    @FormUrlEncoded
    @POST("/v1/me/following/facebook")
    fun postMeFollowingFacebook(@Header("X-Auth-Token") authToken: String, @Field("excluded_ids") excludedUserIds: String, @Field("ids") userIds: String): Single<NewFollows>

    /**
     * Same two-field form as the facebook variant.
     */
    @FormUrlEncoded
    @POST("/v1/me/following/twitter")
    fun postMeFollowingTwitter(@Header("X-Auth-Token") authToken: String, @Field("excluded_ids") excludedUserIds: String, @Field("ids") userIds: String): Single<NewFollows>

    /**
     * Only excluded_ids is sent; this path takes no ids field.
     */
    @FormUrlEncoded
    @POST("/v1/me/following/vkontakte")
    fun postMeFollowingVKontakte(@Header("X-Auth-Token") authToken: String, @Field("excluded_ids") excludedUserIds: String): Single<NewFollows>


    @POST("/v1/me/following/{id}")
    fun postMeFollowingUserId(@Header("X-Auth-Token") authToken: String, @Path("id") userId: String): Single<NewFollow>

    /**
     * Same path as the overload above, with source as a form field and a Maybe result, so callers
     * must handle completion with no value.
     */
    @FormUrlEncoded
    @POST("/v1/me/following/{id}")
    fun postMeFollowingUserId(@Header("X-Auth-Token") authToken: String, @Path("id") userId: String, @Field("source") source: String): Maybe<NewFollow>

    /**
     * Bulk unfollow, with the ids as a query value on a DELETE.
     */
    @DELETE("/v1/me/following")
    fun deleteMeFollowing(@Header("X-Auth-Token") authToken: String, @Query("ids") userIds: String): Completable

    /**
     * Unfollows one user by path id.
     */
    @DELETE("/v1/me/following/{id}")
    fun deleteMeFollowingUserId(@Header("X-Auth-Token") authToken: String, @Path("id") userId: String): Completable

    /**
     * Withdraws a pending request to the given user.
     */
    @DELETE("/v1/me/followingRequests/{id}")
    fun deleteMeFollowingRequestsUserId(@Header("X-Auth-Token") authToken: String, @Path("id") userId: String): Completable

    /**
     * The oauth_token goes in the URL query string, not a form body.
     */
    @GET("/v1/me/friends/facebook")
    fun getMeFriendsFacebook(@Header("X-Auth-Token") authToken: String, @Query("oauth_token") oauthToken: String,
                             @Query("offset") offset: Int?, @Query("limit") limit: Int?): Single<FriendsPage>

    /**
     * Sends both token and secret as query values, plus optional paging.
     */
    @GET("/v1/me/friends/twitter")
    fun getMeFriendsTwitter(@Header("X-Auth-Token") authToken: String, @Query("oauth_token") oauthToken: String,
                            @Query("oauth_secret") oauthSecret: String, @Query("offset") offset: Int?, @Query("limit") limit: Int?): Single<FriendsPage>

    /**
     * Same token-in-query shape as the facebook listing.
     */
    @GET("/v1/me/friends/vkontakte")
    fun getMeFriendsVKontakte(@Header("X-Auth-Token") authToken: String, @Query("oauth_token") oauthToken: String,
                              @Query("offset") offset: Int?, @Query("limit") limit: Int?): Single<FriendsPage>


    /**
     * Unpaged; the per-user highlights call below takes offset and limit.
     */
    @GET("/v1/me/highlights")
    fun getMeHighlights(@Header("X-Auth-Token") authToken: String): Single<Answers>

    /**
     * Adds a highlight by answer_id form field.
     */
    @FormUrlEncoded
    @POST("/v1/me/highlights")
    fun postMeHighlights(@Header("X-Auth-Token") authToken: String, @Field("answer_id") answerId: String): Completable

    /**
     * Removes a highlight by answer id in the path.
     */
    @DELETE("/v1/me/highlights/{id}")
    fun deleteMeHighlightsAnswerId(@Header("X-Auth-Token") authToken: String, @Path("id") answerId: String): Completable

    /**
     * Notification listings from v1 to v7 share the same paging pair and NotificationsPage type.
     */
    @GET("/v1/me/notifications")
    fun getMeNotifications(@Header("X-Auth-Token") authToken: String, @Query("offset") offset: Int?, @Query("limit") limit: Int?): Single<NotificationsPage>

    /**
     * Identical shape to v1 apart from the prefix.
     */
    @GET("/v2/me/notifications")
    fun getMeNotificationsV2(@Header("X-Auth-Token") authToken: String, @Query("offset") offset: Int?, @Query("limit") limit: Int?): Single<NotificationsPage>

    /**
     * Same shape; v3 also offers the single-notification read below.
     */
    @GET("/v3/me/notifications")
    fun getMeNotificationsV3(@Header("X-Auth-Token") authToken: String, @Query("offset") offset: Int?, @Query("limit") limit: Int?): Single<NotificationsPage>

    /**
     * Fetches one notification by path id under the v3 prefix only.
     */
    @GET("/v3/me/notifications/{id}")
    fun getMeNotificationsNotificationIdV3(@Header("X-Auth-Token") authToken: String, @Path("id") notificationId: String): Single<Notification>

    /**
     * Same paging shape under v4.
     */
    @GET("/v4/me/notifications")
    fun getMeNotificationsV4(@Header("X-Auth-Token") authToken: String, @Query("offset") offset: Int?, @Query("limit") limit: Int?): Single<NotificationsPage>

    /**
     * Same paging shape under v5.
     */
    @GET("/v5/me/notifications")
    fun getMeNotificationsV5(@Header("X-Auth-Token") authToken: String, @Query("offset") offset: Int?, @Query("limit") limit: Int?): Single<NotificationsPage>

    /**
     * Same paging shape under v6.
     */
    @GET("/v6/me/notifications")
    fun getMeNotificationsV6(@Header("X-Auth-Token") authToken: String, @Query("offset") offset: Int?, @Query("limit") limit: Int?): Single<NotificationsPage>

    /**
     * This is the highest notification listing version declared here.
     */
    @GET("/v7/me/notifications")
    fun getMeNotificationsV7(@Header("X-Auth-Token") authToken: String, @Query("offset") offset: Int?, @Query("limit") limit: Int?): Single<NotificationsPage>

    /**
     * An empty-body POST marking notifications seen.
     */
    @POST("/v1/me/notifications/seen")
    fun postMeNotificationsSeen(@Header("X-Auth-Token") authToken: String): Completable

    /**
     * A DELETE on the collection path with no id.
     */
    @DELETE("/v1/me/notifications")
    fun deleteMeNotifications(@Header("X-Auth-Token") authToken: String): Completable

    /**
     * Reads the current user's Profile.
     */
    @GET("/v1/me/profile")
    fun getMeProfile(@Header("X-Auth-Token") authToken: String): Single<Profile>

    /**
     * Every field defaults to null and Retrofit drops null fields, so a call sends only what the
     * caller names. For example, patchMeProfile(token, bio = "hi") sends just bio=hi. Kotlin's
     * default arguments work here because the generated default-argument helper calls through to
     * the proxy with nulls filled in.
     */
    @PATCH("/v1/me/profile")
    @FormUrlEncoded
    fun patchMeProfile(@Header("X-Auth-Token") authToken: String,
                       @Field("name") name: String? = null,
                       @Field("firstname") firstname: String? = null,
                       @Field("lastname") lastname: String? = null,
                       @Field("birthday") birthday: String? = null,
                       @Field("gender") gender: String? = null,
                       @Field("bio") bio: String? = null,
                       @Field("instagram_username") instagramUsername: String? = null,
                       @Field("snapchat_username") snapchatUsername: String? = null,
                       @Field("tiktok_username") tiktokUsername: String? = null,
                       @Field("twitter_username") twitterUsername: String? = null,
                       @Field("location") location: String? = null,
                       @Field("url") url: String? = null): Completable

    /**
     * Returns SuggestedProfiles; the feed and signup variants below use the same type.
     */
    @GET("/v1/me/pymk")
    fun getMePYMK(@Header("X-Auth-Token") authToken: String): Single<SuggestedProfiles>

    /**
     * Same result type as the base suggestions call, under the feed sub-path.
     */
    @GET("/v1/me/pymk/feed")
    fun getMePymkFeed(@Header("X-Auth-Token") authToken: String): Single<SuggestedProfiles>

    /**
     * Same result type, under the signup sub-path.
     */
    @GET("/v1/me/pymk/signup")
    fun getMePYMKSignUp(@Header("X-Auth-Token") authToken: String): Single<SuggestedProfiles>

    /**
     * Sends the user id as form field id.
     */
    @FormUrlEncoded
    @POST("/v1/me/pymk/block")
    fun postMePymkBlock(@Header("X-Auth-Token") authToken: String, @Field("id") userId: String): Completable

    /**
     * The path uses the singular /question/, while the call further down uses /questions/; both
     * return QuestionFeedItemsPage.
     */
    @GET("/v1/me/question/{id}/feed")
    fun getMeQuestionIdFeed(@Header("X-Auth-Token") authToken: String, @Path("id") questionId: String,
                            @Query("offset") offset: Int?, @Query("limit") limit: Int?): Single<QuestionFeedItemsPage>

    /**
     * Versions one to three return QuestionsPage.
     */
    @GET("/v1/me/questions")
    fun getMeQuestions(@Header("X-Auth-Token") authToken: String, @Query("offset") offset: Int?, @Query("limit") limit: Int?): Single<QuestionsPage>

    /**
     * Same shape as v1.
     */
    @GET("/v2/me/questions")
    fun getMeQuestionsV2(@Header("X-Auth-Token") authToken: String, @Query("offset") offset: Int?, @Query("limit") limit: Int?): Single<QuestionsPage>

    /**
     * This is the last version returning plain QuestionsPage.
     */
    @GET("/v3/me/questions")
    fun getMeQuestionsV3(@Header("X-Auth-Token") authToken: String, @Query("offset") offset: Int?, @Query("limit") limit: Int?): Single<QuestionsPage>

    /**
     * From v4 the result is QuestionsPageWithFeed, so callers must read the richer page type.
     */
    @GET("/v4/me/questions")
    fun getMeQuestionsV4(@Header("X-Auth-Token") authToken: String, @Query("offset") offset: Int?, @Query("limit") limit: Int?): Single<QuestionsPageWithFeed>

    /**
     * Same shape and result type as v4.
     */
    @GET("/v5/me/questions")
    fun getMeQuestionsV5(@Header("X-Auth-Token") authToken: String, @Query("offset") offset: Int?, @Query("limit") limit: Int?): Single<QuestionsPageWithFeed>

    /**
     * Same shape and result type as v4 and v5.
     */
    @GET("/v6/me/questions")
    fun getMeQuestionsV6(@Header("X-Auth-Token") authToken: String, @Query("offset") offset: Int?, @Query("limit") limit: Int?): Single<QuestionsPageWithFeed>

    /**
     * Plural /questions/ path; otherwise the same parameters as the singular variant above.
     */
    @GET("/v1/me/questions/{id}/feed")
    fun getMeQuestionsIdFeed(@Header("X-Auth-Token") authToken: String, @Path("id") questionId: String,
                             @Query("offset") offset: Int?, @Query("limit") limit: Int?): Single<QuestionFeedItemsPage>

    /**
     * Same as the v1 plural feed call, under the v2 prefix.
     */
    @GET("/v2/me/questions/{id}/feed")
    fun getMeQuestionsIdFeedV2(@Header("X-Auth-Token") authToken: String, @Path("id") questionId: String,
                               @Query("offset") offset: Int?, @Query("limit") limit: Int?): Single<QuestionFeedItemsPage>

    /**
     * Deletes one question by path id.
     */
    @DELETE("/v1/me/questions/{id}")
    fun deleteMeQuestionsQuestionId(@Header("X-Auth-Token") authToken: String, @Path("id") questionId: String): Completable

    /**
     * An empty-body POST marking questions seen.
     */
    @POST("/v1/me/questions/seen")
    fun postMeQuestionsSeen(@Header("X-Auth-Token") authToken: String): Completable

    /**
     * An empty-body POST whose reply is parsed as a single Question.
     */
    @POST("/v1/me/questions/random")
    fun postMeQuestionsRandom(@Header("X-Auth-Token") authToken: String): Single<Question>

    /**
     * is_anonymous is nullable and omitted when null; text and ids are always sent.
     */
    @FormUrlEncoded
    @POST("/v1/me/questions")
    fun postMeQuestions(@Header("X-Auth-Token") authToken: String, @Field("text") text: String,
                        @Field("is_anonymous") isAnonymous: Boolean?, @Field("ids") userIds: String): Completable

    /**
     * Addresses followers with an exclusion list instead of a target list.
     */
    @FormUrlEncoded
    @POST("/v1/me/questions/following")
    fun postMeQuestionsFollowing(@Header("X-Auth-Token") authToken: String, @Field("text") text: String,
                                 @Field("is_anonymous") isAnonymous: Boolean?, @Field("excluded_ids") excludedUserIds: String): Completable

    /**
     * Same form as the following variant, on the askees path.
     */
    @FormUrlEncoded
    @POST("/v1/me/questions/askees")
    fun postMeQuestionsAskees(@Header("X-Auth-Token") authToken: String, @Field("text") text: String,
                              @Field("is_anonymous") isAnonymous: Boolean?, @Field("excluded_ids") excludedUserIds: String): Completable

    /**
     * All String fields are non-null and always sent. The three Boolean? flags drop out when null,
     * so passing only isAnonymous=true adds is_anonymous=true and nothing for the other two flags.
     */
    @FormUrlEncoded
    @POST("/v2/me/questions/askees")
    fun postMeQuestionsAskeesV2(
        @Header("X-Auth-Token") authToken: String,
        @Field("text") text: String,
        @Field("transcription") transcription: String,
        @Field("question_photo_id") questionPhotoId: String,
        @Field("question_video_id") questionVideoId: String,
        @Field("is_anonymous") isAnonymous: Boolean?,
        @Field("add_users_around") addUsersAround: Boolean?,
        @Field("add_followers") addFollowers: Boolean?,
        @Field("excluded_ids") excludedUserIds: String,
        @Field("interest_group_ids") interestGroupIds: String
    ): Single<NewQuestionResult>

    /**
     * Sends both ids and excluded_ids, each always present, plus media and topic ids. Only
     * is_anonymous is optional.
     */
    @FormUrlEncoded
    @POST("/v1/me/questions/nearby")
    fun postMeQuestionsNearby(
        @Header("X-Auth-Token") authToken: String,
        @Field("text") text: String,
        @Field("transcription") transcription: String,
        @Field("is_anonymous") isAnonymous: Boolean?,
        @Field("ids") userIds: String,
        @Field("excluded_ids") excludedUserIds: String,
        @Field("question_photo_id") questionPhotoId: String,
        @Field("question_video_id") questionVideoId: String,
        @Field("question_topic_id") questionTopicId: String
    ): Single<NewQuestionResult>

    /**
     * Combines a target list with interest group ids and media ids. The three nullable flags are
     * omitted when null.
     */
    @FormUrlEncoded
    @POST("/v2/me/questions")
    fun postMeQuestionsV2(@Header("X-Auth-Token") authToken: String, @Field("text") text: String,
                          @Field("transcription") transcription: String, @Field("is_anonymous") isAnonymous: Boolean?,
                          @Field("add_users_around") addUsersAround: Boolean?, @Field("add_followers") addFollowers: Boolean?,
                          @Field("ids") userIds: String, @Field("interest_group_ids") interestGroupIds: String,
                          @Field("question_photo_id") questionPhotoId: String, @Field("question_video_id") questionVideoId: String,
                          @Field("question_topic_id") questionTopicId: String): Single<NewQuestionResult>

    /**
     * Carries no text field, only a transcription and media ids, with optional anonymity.
     */
    @FormUrlEncoded
    @POST("/v1/questions/daily/submission")
    fun postQuestionsDailySubmission(@Header("X-Auth-Token") authToken: String, @Field("is_anonymous") isAnonymous: Boolean?,
                                     @Field("transcription") transcription: String, @Field("question_photo_id") questionPhotoId: String,
                                     @Field("question_video_id") questionVideoId: String): Single<NewQuestionResult>

    /**
     * All three query values are nullable and left out when null. The reply is a Maybe, so a
     * subscriber may get no topic at all.
     */
    @GET("/v1/me/questionTopics/daily")
    fun getMeQuestionTopicsDaily(@Header("X-Auth-Token") authToken: String, @Query("random") random: Boolean?, @Query("use_position") usePosition: Boolean?, @Query("position") position: Int?): Maybe<QuestionTopic>

    /**
     * Reads one topic; the path id is bound from the parameter as named.
     */
    @GET("/v1/me/questionTopics/{id}")
    fun getQuestionTopic(@Header("X-Auth-Token") authToken: String, @Path("id") answerId: String): Single<QuestionTopic>

    /**
     * Creates a topic from text and returns the created QuestionTopic.
     */
    @FormUrlEncoded
    @POST("/v1/me/questionTopics")
    fun postMeQuestionTopics(@Header("X-Auth-Token") authToken: String, @Field("text") text: String): Single<QuestionTopic>

    /**
     * interest_group_id is always sent; all, offset, limit and both time bounds drop out when
     * null.
     */
    @GET("/v1/me/questions/interest")
    fun getMeQuestionsInterest(
        @Header("X-Auth-Token") authToken: String,
        @Query("interest_group_id") interestGroupId: String,
        @Query("all") all: Boolean?,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
        @Query("after_time") afterTime: Long?, @Query("before_time") beforeTime: Long?
    ): Single<QuestionsPageWithFeed>

    /**
     * Null offset or limit is omitted; returns QuestionsPage.
     */
    @GET("/v1/me/questions/personal")
    fun getMeQuestionsPersonal(@Header("X-Auth-Token") authToken: String, @Query("offset") offset: Int?,
                               @Query("limit") limit: Int?): Single<QuestionsPage>

    /**
     * Paging and time bounds are all optional; the result type is NearbyQuestionsPage.
     */
    @GET("/v1/me/questions/nearby")
    fun getMeQuestionsNearby(
        @Header("X-Auth-Token") authToken: String,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
        @Query("after_time") afterTime: Long?, @Query("before_time") beforeTime: Long?
    ): Single<NearbyQuestionsPage>

    /**
     * Reads one question by path id.
     */
    @GET("/v1/questions/{id}")
    fun getQuestionsQuestionId(@Header("X-Auth-Token") authToken: String, @Path("id") questionId: String): Single<Question>

    /**
     * Same as v1 under the v2 prefix, with the same Question type.
     */
    @GET("/v2/questions/{id}")
    fun getQuestionsQuestionIdV2(@Header("X-Auth-Token") authToken: String, @Path("id") questionId: String): Single<Question>

    /**
     * An empty-body POST; the reply is a RedButtonResponse.
     */
    @POST("/v1/me/redButton")
    fun postMeRedButton(@Header("X-Auth-Token") authToken: String): Single<RedButtonResponse>

    /**
     * Sends the referring user id as form field id.
     */
    @FormUrlEncoded
    @POST("/v1/me/referrals")
    fun postMeReferrals(@Header("X-Auth-Token") authToken: String, @Field("id") userId: String): Completable

    /**
     * The seven report calls share one form shape, an id plus a reason, and differ only in path;
     * this one reports a user through the base path.
     */
    @FormUrlEncoded
    @POST("/v1/me/reports")
    fun postMeReports(@Header("X-Auth-Token") authToken: String, @Field("id") userId: String, @Field("reason") reason: String): Completable

    /**
     * Reports an answer, with the same id and reason form.
     */
    @FormUrlEncoded
    @POST("/v1/me/reports/answer")
    fun postMeReportsAnswer(@Header("X-Auth-Token") authToken: String, @Field("id") answerId: String, @Field("reason") reason: String): Completable

    /**
     * Reports a chat, with the same id and reason form.
     */
    @FormUrlEncoded
    @POST("/v1/me/reports/chat")
    fun postMeReportsChat(@Header("X-Auth-Token") authToken: String, @Field("id") chatId: String, @Field("reason") reason: String): Completable

    /**
     * The id parameter is bound to the form field id, whatever the Kotlin name.
     */
    @FormUrlEncoded
    @POST("/v1/me/reports/interestGroup")
    fun postMeReportsInterestGroup(@Header("X-Auth-Token") authToken: String, @Field("id") chatId: String, @Field("reason") reason: String): Completable

    /**
     * Reports a question, with the same id and reason form.
     */
    @FormUrlEncoded
    @POST("/v1/me/reports/question")
    fun postMeReportsQuestion(@Header("X-Auth-Token") authToken: String, @Field("id") questionId: String, @Field("reason") reason: String): Completable

    /**
     * Reports a room, with the same id and reason form.
     */
    @FormUrlEncoded
    @POST("/v1/me/reports/room")
    fun postMeReportsRoom(@Header("X-Auth-Token") authToken: String, @Field("id") roomId: String, @Field("reason") reason: String): Completable

    /**
     * Reports a user through the /user sub-path, alongside the base /reports call above.
     */
    @FormUrlEncoded
    @POST("/v1/me/reports/user")
    fun postMeReportsUser(@Header("X-Auth-Token") authToken: String, @Field("id") userId: String, @Field("reason") reason: String): Completable

    //region Rooms

    @GET("/v1/me/rooms")
    fun getMeRooms(
        @Header("X-Auth-Token") authToken: String,
        @Query("interest_group_id") interestGroupId: String,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?
    ): Single<RoomsPage>

    /**
     * Reads one room by path id.
     */
    @GET("/v1/me/rooms/{id}")
    fun getMeRoomsRoomId(@Header("X-Auth-Token") authToken: String, @Path("id") roomId: String): Single<Room>

    /**
     * The three Boolean flags default to false rather than null, so they are always sent, as false
     * unless set.
     */
    @FormUrlEncoded
    @POST("/v1/me/rooms")
    fun postMeRooms(
        @Header("X-Auth-Token") authToken: String,
        @Field("title") title: String,
        @Field("type") type: String,
        @Field("interest_group_ids") interestGroupIds: String,
        @Field("notify_users_in_interest_groups") notifyUsersInInterestGroups: Boolean = false,
        @Field("notify_followers") notifyFollowers: Boolean = false,
        @Field("is_anonymous") anonymous: Boolean = false
    ): Single<NewRoom>

    /**
     * Sends the user_ids string as one field to the room's invites path.
     */
    @FormUrlEncoded
    @POST("/v1/me/rooms/{id}/invites")
    fun postMeRoomsRoomIdInvites(
        @Header("X-Auth-Token") authToken: String,
        @Path("id") roomId: String,
        @Field("user_ids") userIds: String
    ): Completable

    /**
     * Title and type default to null and are dropped when null, so a call may update one, both, or
     * send an empty form.
     */
    @FormUrlEncoded
    @PATCH("/v1/me/rooms/{id}")
    fun patchMeRoomsRoomId(
        @Header("X-Auth-Token") authToken: String,
        @Path("id") roomId: String,
        @Field("title") title: String? = null,
        @Field("type") type: String? = null
    ): Completable

    /**
     * Deletes the room by path id.
     */
    @DELETE("/v1/me/rooms/{id}")
    fun deleteMeRoomsRoomId(@Header("X-Auth-Token") authToken: String, @Path("id") roomId: String): Completable

    /**
     * Lists participants of one room.
     */
    @GET("/v1/me/rooms/{id}/participants")
    fun getMeRoomsRoomIdsParticipants(@Header("X-Auth-Token") authToken: String, @Path("id") roomId: String): Single<RoomParticipants>

    /**
     * Joining returns AgoraAuth, the same type as the agora access token call. is_anonymous is
     * always sent, false by default.
     */
    @FormUrlEncoded
    @POST("/v1/me/rooms/{id}/participants")
    fun postMeRoomsRoomIdParticipants(
            @Header("X-Auth-Token") authToken: String,
            @Path("id") roomId: String,
            @Field("is_anonymous") anonymous: Boolean = false
    ): Single<AgoraAuth>

    /**
     * Leaves the room with a DELETE on the same participants path used to join.
     */
    @DELETE("/v1/me/rooms/{id}/participants")
    fun deleteMeRoomsRoomIdParticipants(@Header("X-Auth-Token") authToken: String, @Path("id") roomId: String): Completable

    /**
     * Two named placeholders carry room and participant ids; role is a required form field.
     */
    @FormUrlEncoded
    @PATCH("/v1/me/rooms/{room_id}/participants/{participant_id}")
    fun patchMeRoomsRoomIdParticipantsParticipantId(
            @Header("X-Auth-Token") authToken: String,
            @Path("room_id") roomId: String,
            @Path("participant_id") participantId: String,
            @Field("role") role: String
    ): Completable

    /**
     * Sends the blocked user id as form field blocked_user_id.
     */
    @FormUrlEncoded
    @POST("/v1/me/rooms/{id}/participants/block")
    fun postMeRoomIdParticipantsBlock(
            @Header("X-Auth-Token") authToken: String,
            @Path("id") roomId: String,
            @Field("blocked_user_id") blockedUserId: String
    ): Completable

    //endregion

    @GET("/v1/me/search/history")
    fun getMeSearchHistory(@Header("X-Auth-Token") authToken: String): Single<BasicProfilesWithFeedItem>

    /**
     * Clears the whole search history with a bare DELETE.
     */
    @DELETE("/v1/me/search/history")
    fun deleteMeSearchHistory(@Header("X-Auth-Token") authToken: String): Completable

    /**
     * Adds one user to the history by form field id.
     */
    @FormUrlEncoded
    @POST("/v1/me/search/history")
    fun postMeSearchHistory(@Header("X-Auth-Token") authToken: String, @Field("id") userId: String): Completable

    /**
     * Reads the settings that patchMeSettings further down updates.
     */
    @GET("/v1/me/settings")
    fun getMeSettings(@Header("X-Auth-Token") authToken: String): Single<Settings>


    /**
     * Sends the advertising id as form field gaid.
     */
    @FormUrlEncoded
    @POST("/v1/me/advertising/ids/android")
    fun postMeAdvertisingIdsAndroid(@Header("X-Auth-Token") authToken: String, @Field("gaid") gaid: String): Completable

    /**
     * Same shape as the android call, with the field named idfa.
     */
    @FormUrlEncoded
    @POST("/v1/me/advertising/ids/ios")
    fun postMeAdvertisingIdsIos(@Header("X-Auth-Token") authToken: String, @Field("idfa") idfa: String): Completable

    /**
     * Non-null String fields are always sent, even when the caller has nothing to put in them.
     * question_position, hide_question_topic and the two share flags drop out when null, so
     * questionPosition=null leaves no question_position key.
     */
    @FormUrlEncoded
    @POST("/v1/me/answers/photo")
    fun postMeAnswersPhoto(@Header("X-Auth-Token") authToken: String, @Field("question_id") questionId: String,
                           @Field("answer_photo_id") answerPhotoId: String, @Field("answer_background_id") backgroundId: String,
                           @Field("question_position") questionPosition: Int?, @Field("question_background_color") questionBackgroundColor: String,
                           @Field("question_text_color") questionTextColor: String, @Field("hide_question_topic") hideQuestionTopic: Boolean?,
                           @Field("text") answerText: String, @Field("interest_group_ids") interestGroupIds: String,
                           @Field("answer_sound_id") answerSoundId: String, @Field("question_topic_id") questionTopicId: String,
                           @Field("share_to_twitter") shareToTwitter: Boolean?, @Field("share_to_vkontakte") shareToVKontakte: Boolean?,
                           @Field("question_media_position") questionMediaPosition: String,
                           @Field("mentioned_user_ids") mentionedUserIds: String): Single<Answer>

    /**
     * Same optional-field rule as the photo answer; only answer_video_id replaces the photo and
     * background ids.
     */
    @FormUrlEncoded
    @POST("/v1/me/answers/video")
    fun postMeAnswersVideo(@Header("X-Auth-Token") authToken: String, @Field("question_id") questionId: String,
                           @Field("answer_video_id") answerVideoId: String, @Field("question_position") questionPosition: Int?,
                           @Field("question_background_color") questionBackgroundColor: String, @Field("question_text_color") questionTextColor: String,
                           @Field("hide_question_topic") hideQuestionTopic: Boolean?, @Field("text") answerText: String,
                           @Field("interest_group_ids") interestGroupIds: String, @Field("answer_sound_id") answerSoundId: String,
                           @Field("question_topic_id") questionTopicId: String, @Field("share_to_twitter") shareToTwitter: Boolean?,
                           @Field("share_to_vkontakte") shareToVKontakte: Boolean?, @Field("question_media_position") questionMediaPosition: String,
                           @Field("mentioned_user_ids") mentionedUserIds: String): Single<Answer>

    /**
     * A reaction answer is keyed by reaction_to_answer_id instead of question_id and uses
     * media_position and media_background_color. The two share flags are optional.
     */
    @FormUrlEncoded
    @POST("/v1/me/answers/reaction/photo")
    fun postMeAnswersReactionPhoto(@Header("X-Auth-Token") authToken: String, @Field("reaction_to_answer_id") reactionToAnswerId: String,
                                   @Field("answer_photo_id") answerPhotoId: String, @Field("answer_background_id") backgroundId: String,
                                   @Field("text") answerText: String, @Field("interest_group_ids") interestGroupIds: String,
                                   @Field("answer_sound_id") answerSoundId: String, @Field("share_to_twitter") shareToTwitter: Boolean?,
                                   @Field("share_to_vkontakte") shareToVKontakte: Boolean?, @Field("media_position") mediaPosition: String,
                                   @Field("media_background_color") mediaBackgroundColor: String, @Field("mentioned_user_ids") mentionedUserIds: String): Single<Answer>

    /**
     * The video reaction uses the same field set as the photo reaction, minus the background id.
     */
    @FormUrlEncoded
    @POST("/v1/me/answers/reaction/video")
    fun postMeAnswersReactionVideo(@Header("X-Auth-Token") authToken: String, @Field("reaction_to_answer_id") reactionToAnswerId: String,
                                   @Field("answer_video_id") answerVideoId: String, @Field("text") answerText: String,
                                   @Field("interest_group_ids") interestGroupIds: String, @Field("answer_sound_id") answerSoundId: String,
                                   @Field("share_to_twitter") shareToTwitter: Boolean?, @Field("share_to_vkontakte") shareToVKontakte: Boolean?,
                                   @Field("media_position") mediaPosition: String, @Field("media_background_color") mediaBackgroundColor: String,
                                   @Field("mentioned_user_ids") mentionedUserIds: String): Single<Answer>


    /**
     * hide_empty is non-null and always sent.
     */
    @GET("/v1/me/interestGroups")
    fun getMeInterestGroups(@Header("X-Auth-Token") authToken: String, @Query("hide_empty") hideEmptyGroups: Boolean): Single<UserInterestGroups>

    /**
     * Takes only the token and returns InterestGroups.
     */
    @GET("/v1/me/interestGroups/suggested")
    fun getMeSuggestedInterestGroups(@Header("X-Auth-Token") authToken: String): Single<InterestGroups>

    /**
     * All three query values are required and always sent.
     */
    @GET("/v1/me/interestGroups/search")
    fun getMeInterestGroupsSearch(@Header("X-Auth-Token") authToken: String,
                                  @Query("query") query: String, @Query("hide_empty") hideEmptyGroups: Boolean,
                                  @Query("hide_groups_only_me") hideGroupsOnlyMe: Boolean): Single<InterestGroups>

    /**
     * The group id fills the placeholder named group_id, and exclude_user_id is always sent.
     */
    @GET("/v1/me/interestGroups/{group_id}/members")
    fun getMeInterestGroupsIdMembers(@Header("X-Auth-Token") authToken: String, @Path("group_id") group_id: String,
                                     @Query("exclude_user_id") excludeUserId: String): Single<InterestGroupMembers>

    /**
     * Creates a group by name and returns the new InterestGroup.
     */
    @FormUrlEncoded
    @POST("/v1/me/interestGroups")
    fun postMeInterestGroups(@Header("X-Auth-Token") authToken: String, @Field("name") name: String): Single<InterestGroup>

    /**
     * Posts a name and returns a collection of InterestGroups rather than a single one.
     */
    @FormUrlEncoded
    @POST("/v1/me/interestGroups/check")
    fun postMeInterestGroupsCheck(@Header("X-Auth-Token") authToken: String, @Field("name") name: String): Single<InterestGroups>

    /**
     * Deletes one group by path id.
     */
    @DELETE("/v1/me/interestGroups/{group_id}")
    fun deleteMeInterestGroupId(@Header("X-Auth-Token") authToken: String, @Path("group_id") interestGroupId: String): Completable

    /**
     * Takes no auth header, so it can run before sign-in; the PUT on the same path further down
     * completes recovery.
     */
    @FormUrlEncoded
    @POST("/v1/me/password/recovery")
    fun postMePasswordRecovery(@Field("email") email: String): Completable

    /**
     * Sends purchase data and signature as two always-present form fields.
     */
    @FormUrlEncoded
    @POST("/v1/me/purchases/android")
    fun postMePurchasesAndroid(@Header("X-Auth-Token") authToken: String,
                               @Field("data") data: String, @Field("signature") signature: String): Completable

    /**
     * Same fields as the plain android purchase, under gms.
     */
    @FormUrlEncoded
    @POST("/v1/me/purchases/android/gms")
    fun postMePurchasesAndroidGms(@Header("X-Auth-Token") authToken: String,
                                  @Field("data") data: String, @Field("signature") signature: String): Completable

    /**
     * Same fields, under hms.
     */
    @FormUrlEncoded
    @POST("/v1/me/purchases/android/hms")
    fun postMePurchasesAndroidHms(@Header("X-Auth-Token") authToken: String,
                                  @Field("data") data: String, @Field("signature") signature: String): Completable

    /**
     * The token parameter is sent under the form key receipt.
     */
    @FormUrlEncoded
    @POST("/v1/me/purchases/ios")
    fun postMePurchasesIos(@Header("X-Auth-Token") authToken: String, @Field("receipt") token: String): Completable

    /**
     * t is a non-null Long, so every request carries ?t=.
     */
    @GET("/v1/me/sync")
    fun getMeSync(@Header("X-Auth-Token") authToken: String, @Query("t") t: Long): Single<Sync>

    /**
     * Takes no timestamp and returns BasicSync.
     */
    @GET("/v1/me/sync/basic")
    fun getMeSyncBasic(@Header("X-Auth-Token") authToken: String): Single<BasicSync>

    /**
     * Reads one share topic by path id.
     */
    @GET("/v1/me/userShareTopics/{id}")
    fun getUserShareTopic(@Header("X-Auth-Token") authToken: String, @Path("id") userShareTopicId: String): Single<UserShareTopic>

    /**
     * Returns a Maybe, so a subscriber may get no topic.
     */
    @GET("/v1/me/userShareTopics/common")
    fun getMeUserShareTopicsCommon(@Header("X-Auth-Token") authToken: String): Maybe<UserShareTopic>

    /**
     * Creates a share topic from text.
     */
    @FormUrlEncoded
    @POST("/v1/me/userShareTopics")
    fun postMeUserShareTopics(@Header("X-Auth-Token") authToken: String, @Field("text") text: String): Single<UserShareTopic>

    /**
     * Every parameter must be passed, but null ones are dropped from the form, so a call can
     * report a subset of the seven permissions.
     */
    @PATCH("/v1/me/permissions")
    @FormUrlEncoded
    fun patchMePermissions(@Header("X-Auth-Token") authToken: String,
                           @Field("camera") camera: Boolean?,
                           @Field("location") location: Boolean?,
                           @Field("microphone") microphone: Boolean?,
                           @Field("storage") storage: Boolean?,
                           @Field("notifications") notifications: Boolean?,
                           @Field("photos") photos: Boolean?,
                           @Field("media_library") mediaLibrary: Boolean?): Completable

    /**
     * Every field defaults to null and Retrofit omits nulls, so a call sends only the settings it
     * names. For example, patchMeSettings(token, privateAccount = true) posts just
     * private_account=true.
     */
    @PATCH("/v1/me/settings")
    @FormUrlEncoded
    fun patchMeSettings(@Header("X-Auth-Token") authToken: String,
                        @Field("allow_anonymous_questions") allowAnonymousQuestions: Boolean? = null,
                        @Field("allow_photo_video_questions") allowPhotoVideoQuestions: Boolean? = null,
                        @Field("agreed_to_terms_of_use") agreedToTermsOfUse: Boolean? = null,
                        @Field("agreed_to_privacy_policy") agreedToPrivacyPolicy: Boolean? = null,
                        @Field("agreed_to_personalized_ads") agreedToPersonalizedAds: Boolean? = null,
                        @Field("agreed_to_third_party_analytics") agreedToThirdPartyAnalytics: Boolean? = null,
                        @Field("notification_questions") notificationQuestions: Boolean? = null,
                        @Field("notification_interest_group_questions") notificationInterestGroupsQuestions: Boolean? = null,
                        @Field("notification_nearby_questions") notificationNearbyQuestions: Boolean? = null,
                        @Field("notification_answers") notificationAnswers: Boolean? = null,
                        @Field("notification_mentions") notificationMentions: Boolean? = null,
                        @Field("notification_answer_reactions") notificationAnswerReactions: Boolean? = null,
                        @Field("notification_followers") notificationFollowers: Boolean? = null,
                        @Field("notification_friends") notificationFriends: Boolean? = null,
                        @Field("notification_in_app_vibration") notificationInAppVibration: Boolean? = null,
                        @Field("notification_chat_requests") notificationChatRequests: Boolean? = null,
                        @Field("notification_chat_messages") notificationChatMessages: Boolean? = null,
                        @Field("notification_answer_likes") notificationAnswerLikes: Boolean? = null,
                        @Field("notification_answer_views") notificationAnswerViewsContent: Boolean? = null,
                        @Field("notification_daily_questions") notificationDailyQuestions: Boolean? = null,
                        @Field("notification_unseen_content") notificationUnseenContent: Boolean? = null,
                        @Field("notification_bff_match") notificationBFFMatch: Boolean? = null,
                        @Field("notification_bff_like") notificationBFFLike: Boolean? = null,
                        @Field("notification_bff_super_request_me") notificationBFFSuperRequestMe: Boolean? = null,
                        @Field("notification_bff_summary") notificationBFFLikeSummary: Boolean? = null,
                        @Field("notification_bff_news") notificationBFFNews: Boolean? = null,
                        @Field("notification_red_button") notificationRedButton: Boolean? = null,
                        @Field("notification_room_invites") notificationRoomInvites: Boolean? = null,
                        @Field("private_account") privateAccount: Boolean? = null,
                        @Field("hide_from_discovery") hideFromDiscovery: Boolean? = null,
                        @Field("save_my_answers_to_gallery") saveMyAnswersToGallery: Boolean? = null,
                        @Field("hide_vkontakte_link") hideVkontakteLink: Boolean? = null,
                        @Field("hide_from_nearby") hideFromNearby: Boolean? = null,
                        @Field("hide_my_city") hideMyCity: Boolean? = null,
                        @Field("hide_from_bff") hideFromBFF: Boolean? = null,
                        @Field("distance_unit") distanceUnit: String? = null,
                        @Field("spotify_auto_play") spotifyAutoPlay: Boolean? = null,
                        @Field("bff_show_male") bffShowMale: Boolean? = null,
                        @Field("bff_show_female") bffShowFemale: Boolean? = null,
                        @Field("only_direct_questions_in_personal_inbox") onlyDirectQuestionsInPersonalInbox: Boolean? = null): Completable

    /**
     * Each PUT below sets one profile field through its own path and a single always-present form
     * field.
     */
    @PUT("/v1/me/profile/bio")
    @FormUrlEncoded
    fun putMeProfileBio(@Header("X-Auth-Token") authToken: String, @Field("bio") bio: String): Completable

    /**
     * Sends birthday as a string; this interface does not format or check it.
     */
    @PUT("/v1/me/profile/birthday")
    @FormUrlEncoded
    fun putMeProfileBirthday(@Header("X-Auth-Token") authToken: String, @Field("birthday") birthday: String): Completable

    /**
     * Single-field PUT for firstname.
     */
    @PUT("/v1/me/profile/firstname")
    @FormUrlEncoded
    fun putMeProfileFirstname(@Header("X-Auth-Token") authToken: String, @Field("firstname") firstname: String): Completable

    /**
     * Single-field PUT for gender.
     */
    @PUT("/v1/me/profile/gender")
    @FormUrlEncoded
    fun putMeProfileGender(@Header("X-Auth-Token") authToken: String, @Field("gender") gender: String): Completable

    /**
     * The value goes under instagram_username.
     */
    @PUT("/v1/me/profile/instagram")
    @FormUrlEncoded
    fun putMeProfileInstagram(@Header("X-Auth-Token") authToken: String, @Field("instagram_username") instagramUsername: String): Completable

    /**
     * Single-field PUT for language.
     */
    @PUT("/v1/me/profile/language")
    @FormUrlEncoded
    fun putMeProfileLanguage(@Header("X-Auth-Token") authToken: String, @Field("language") language: String): Completable

    /**
     * Single-field PUT for location.
     */
    @PUT("/v1/me/profile/location")
    @FormUrlEncoded
    fun putMeProfileLocation(@Header("X-Auth-Token") authToken: String, @Field("location") location: String): Completable

    /**
     * Single-field PUT for name.
     */
    @PUT("/v1/me/profile/name")
    @FormUrlEncoded
    fun putMeProfileName(@Header("X-Auth-Token") authToken: String, @Field("name") name: String): Completable

    /**
     * Sets one photo id; the plural path below takes the ids string instead.
     */
    @PUT("/v1/me/profile/photo")
    @FormUrlEncoded
    fun putMeProfilePhotoId(@Header("X-Auth-Token") authToken: String, @Field("profile_photo_id") profilePhotoId: String): Completable

    /**
     * Sends all ids as one profile_photo_ids field.
     */
    @PUT("/v1/me/profile/photos")
    @FormUrlEncoded
    fun putMeProfilePhotoIds(@Header("X-Auth-Token") authToken: String, @Field("profile_photo_ids") profilePhotoIds: String): Completable

    /**
     * The value goes under snapchat_username.
     */
    @PUT("/v1/me/profile/snapchat")
    @FormUrlEncoded
    fun putMeProfileSnapchat(@Header("X-Auth-Token") authToken: String, @Field("snapchat_username") snapchatUsername: String): Completable

    /**
     * The path is /lastname; the value goes under lastname.
     */
    @PUT("/v1/me/profile/lastname")
    @FormUrlEncoded
    fun putMeProfileSurname(@Header("X-Auth-Token") authToken: String, @Field("lastname") lastname: String): Completable

    /**
     * The theme id is sent as form field id.
     */
    @PUT("/v1/me/profile/theme")
    @FormUrlEncoded
    fun putMeProfileTheme(@Header("X-Auth-Token") authToken: String, @Field("id") themeId: String): Completable

    /**
     * The value goes under tiktok_username.
     */
    @PUT("/v1/me/profile/tiktok")
    @FormUrlEncoded
    fun putMeProfileTiktok(@Header("X-Auth-Token") authToken: String, @Field("tiktok_username") tiktokUsername: String): Completable

    /**
     * The value goes under twitter_username.
     */
    @PUT("/v1/me/profile/twitter")
    @FormUrlEncoded
    fun putMeProfileTwitter(@Header("X-Auth-Token") authToken: String, @Field("twitter_username") twitterUsername: String): Completable

    /**
     * Single-field PUT for url.
     */
    @PUT("/v1/me/profile/url")
    @FormUrlEncoded
    fun putMeProfileUrl(@Header("X-Auth-Token") authToken: String, @Field("url") url: String): Completable

    /**
     * Single-field PUT for username.
     */
    @PUT("/v1/me/profile/username")
    @FormUrlEncoded
    fun putMeProfileUsername(@Header("X-Auth-Token") authToken: String, @Field("username") username: String): Completable

    /**
     * Single-field PUT for zodiac.
     */
    @PUT("/v1/me/profile/zodiac")
    @FormUrlEncoded
    fun putMeProfileZodiac(@Header("X-Auth-Token") authToken: String, @Field("zodiac") zodiac: String): Completable

    /**
     * The form key is sent exactly as written in the annotation.
     */
    @PUT("/v1/me/profile/spotifyTrack")
    @FormUrlEncoded
    fun putMeProfileSpotifyTrack(@Header("X-Auth-Token") authToken: String, @Field("spofity_track_id") spotifyTrackId: String): Completable

    /**
     * Clears the track with a bare DELETE on the same path.
     */
    @DELETE("/v1/me/profile/spotifyTrack")
    fun deleteMeProfileSpotifyTrack(@Header("X-Auth-Token") authToken: String): Completable

    /**
     * Reads the ZodiacSigns list.
     */
    @GET("/v1/me/zodiacSigns")
    fun getMeZodiacSigns(@Header("X-Auth-Token") authToken: String): Single<ZodiacSigns>

    /**
     * Removes the stored advertising ids with a bare DELETE.
     */
    @DELETE("/v1/me/advertising/ids")
    fun deleteMeAdvertisingIds(@Header("X-Auth-Token") authToken: String): Completable

    /**
     * Deletes one of the user's answers by path id.
     */
    @DELETE("/v1/me/answers/{id}")
    fun deleteMeAnswersAnswerId(@Header("X-Auth-Token") authToken: String, @Path("id") answerId: String): Completable

    /**
     * A bare DELETE on /v1/me that completes without a body.
     */
    @DELETE("/v1/me")
    fun deleteMe(@Header("X-Auth-Token") authToken: String): Completable

    /**
     * The query string is required; paging is optional.
     */
    @GET("/v1/users")
    fun getUsers(@Header("X-Auth-Token") authToken: String, @Query("query") query: String,
                 @Query("offset") offset: Int?, @Query("limit") limit: Int?): Single<BasicProfilesWithFeedItemPage>

    /**
     * Unpaged answers for one user.
     */
    @GET("/v1/users/{id}/answers")
    fun getUsersUserIdAnswers(@Header("X-Auth-Token") authToken: String, @Path("id") userId: String): Single<Answers>

    /**
     * Same shape as v1 under the v2 prefix.
     */
    @GET("/v2/users/{id}/answers")
    fun getUsersUserIdAnswersV2(@Header("X-Auth-Token") authToken: String, @Path("id") userId: String): Single<Answers>

    /**
     * Returns a Maybe, so a subscriber may see completion with no chat.
     */
    @GET("/v1/users/{id}/chat")
    fun getUsersUserIdChat(@Header("X-Auth-Token") authToken: String, @Path("id") userId: String): Maybe<UserChat>

    /**
     * Overload without only_my_followings; the next one adds it.
     */
    @GET("/v1/users/{id}/followers")
    fun getUsersUserIdFollowers(@Header("X-Auth-Token") authToken: String, @Path("id") userId: String,
                                @Query("query") query: String, @Query("offset") offset: Int?, @Query("limit") limit: Int?): Single<FollowsPage>

    /**
     * Same path as the overload above. A null onlyMyFollowings drops that key and yields the same
     * request as the overload.
     */
    @GET("/v1/users/{id}/followers")
    fun getUsersUserIdFollowers(@Header("X-Auth-Token") authToken: String, @Path("id") userId: String,
                                @Query("only_my_followings") onlyMyFollowings: Boolean?, @Query("query") query: String,
                                @Query("offset") offset: Int?, @Query("limit") limit: Int?): Single<FollowsPage>

    /**
     * query is always sent; paging is optional.
     */
    @GET("/v1/users/{id}/following")
    fun getUsersUserIdFollowing(@Header("X-Auth-Token") authToken: String, @Path("id") userId: String,
                                @Query("query") query: String, @Query("offset") offset: Int?, @Query("limit") limit: Int?): Single<FollowsPage>

    /**
     * Unlike the own-highlights call, this one accepts optional paging.
     */
    @GET("/v1/users/{id}/highlights")
    fun getUsersUserIdHighlights(@Header("X-Auth-Token") authToken: String, @Path("id") userId: String,
                                 @Query("offset") offset: Int?, @Query("limit") limit: Int?): Single<Answers>

    /**
     * Reads another user's Profile by path id.
     */
    @GET("/v1/users/{id}/profile")
    fun getUsersUserIdProfile(@Header("X-Auth-Token") authToken: String, @Path("id") userId: String): Single<Profile>

    /**
     * Takes no auth header. Returning Response<*> hands the caller the status and headers, and a
     * non-2xx reply arrives as a value rather than as an error.
     */
    @GET("/v1/users/{id}/qrcode")
    fun getUsersUserIdQrcode(@Path("id") userId: String): Single<Response<*>>

    /**
     * Same raw Response handling, small variant.
     */
    @GET("/v1/users/{id}/qrcode/small")
    fun getUsersUserIdQrcodeSmall(@Path("id") userId: String): Single<Response<*>>

    /**
     * Same raw Response handling under v2.
     */
    @GET("/v2/users/{id}/qrcode/small")
    fun getUsersUserIdQrcodeSmallV2(@Path("id") userId: String): Single<Response<*>>

    /**
     * language is always sent. The raw Response leaves status checks to the caller.
     */
    @GET("/v1/users/{id}/share")
    fun getUsersUserIdShare(@Path("id") userId: String, @Query("language") language: String): Single<Response<*>>

    /**
     * Posts without an auth header. A null question_topic_id is left out of the form.
     */
    @FormUrlEncoded
    @POST("/v1/users/{id}/questions")
    fun postUsersUserIdQuestions(@Path("id") userId: String, @Field("text") text: String, @Field("question_topic_id") questionTopicId: String?): Completable

    /**
     * Fetches several profiles in one call via the ids query value.
     */
    @GET("/v1/users/profiles")
    fun getUsersProfiles(@Header("X-Auth-Token") authToken: String, @Query("ids") userIds: String): Single<Profiles>

    /**
     * Public profile by username, with no auth header.
     */
    @GET("/v1/profiles/{username}")
    fun getProfilesUsername(@Path("username") username: String): Single<PublicProfile>

    /**
     * Same PublicProfile result keyed by user id under /u/.
     */
    @GET("/v1/profiles/u/{id}")
    fun getProfilesUUserId(@Path("id") userId: String): Single<PublicProfile>

    // #endregion

    // #region Nearby APIs

    @GET("/v1/me/nearby/people")
    fun getMeNearbyPeople(@Header("X-Auth-Token") authToken: String, @Query("maxDistanceKm") maxDistanceKm: Int?, @Query("ageFrom") ageFrom: Int?, @Query("ageTo") ageTo: Int?,
                          @Query("gender") gender: String, @Query("query") query: String,
                          @Query("offset") offset: Int?, @Query("limit") limit: Int?): Single<NearbyPeoplePage>

    /**
     * Doubles are sent with toString, so a latitude of 52.5 becomes lat=52.5.
     */
    @FormUrlEncoded
    @PUT("/v1/me/location")
    fun putMeLocation(@Header("X-Auth-Token") authToken: String, @Field("lat") latitude: Double, @Field("lng") longitude: Double): Completable

    /**
     * A PUT with no parameters, so the body is empty.
     */
    @PUT("/v1/me/nearby/people/hide")
    fun putMeNearbyPeopleHide(@Header("X-Auth-Token") authToken: String): Completable

    // #endregion

    // #region Security APIs

    @FormUrlEncoded
    @POST("/v1/login")
    fun postLogin(@Field("email") email: String, @Field("password") password: String, @Field("activate") activate: Boolean, @Field("language") language: String): Single<NewAuth>

    /**
     * Generic provider login: the provider name is a form field rather than part of the path.
     */
    @FormUrlEncoded
    @POST("/v1/oauth")
    fun postOauth(@Field("oauth_provider") oauthProvider: String,
                  @Field("oauth_token") oauthToken: String, @Field("activate") activate: Boolean, @Field("language") language: String): Single<NewAuth>

    /**
     * Has the same fields as the generic oauth call, without the provider name.
     */
    @FormUrlEncoded
    @POST("/v1/oauth/apple")
    fun postOauthApple(@Field("oauth_token") oauthToken: String, @Field("activate") activate: Boolean, @Field("language") language: String): Single<NewAuth>

    // #endregion

    // #region OAuth APIs

    @FormUrlEncoded
    @POST("/v1/oauth/apple/callback")
    fun postOauthAppleCallback(@Field("code") code: String): Single<AppleAccessToken>

    /**
     * Per-provider login form, each carrying activate and language alongside the token.
     */
    @FormUrlEncoded
    @POST("/v1/oauth/facebook")
    fun postOauthFacebook(@Field("oauth_token") oauthToken: String, @Field("activate") activate: Boolean, @Field("language") language: String): Single<NewAuth>

    /**
     * Per-provider login form with activate and language.
     */
    @FormUrlEncoded
    @POST("/v1/oauth/google")
    fun postOauthGoogle(@Field("oauth_token") oauthToken: String, @Field("activate") activate: Boolean, @Field("language") language: String): Single<NewAuth>

    /**
     * The callback calls exchange a code for a provider token and take no auth header.
     */
    @FormUrlEncoded
    @POST("/v1/oauth/google/callback")
    fun postOauthGoogleCallback(@Field("code") code: String): Single<GoogleAccessToken>

    /**
     * The token parameter is sent as oauth_access_token.
     */
    @FormUrlEncoded
    @POST("/v1/oauth/huawei")
    fun postOauthHuawei(@Field("oauth_access_token") oauthToken: String, @Field("activate") activate: Boolean, @Field("language") language: String): Single<NewAuth>

    /**
     * Exchanges a code for a HuaweiAccessToken.
     */
    @FormUrlEncoded
    @POST("/v1/oauth/huawei/callback")
    fun postOauthHuaweiCallback(@Field("code") code: String): Single<HuaweiAccessToken>

    /**
     * Per-provider login form with activate and language.
     */
    @FormUrlEncoded
    @POST("/v1/oauth/instagram")
    fun postOauthInstagram(@Field("oauth_token") oauthToken: String, @Field("activate") activate: Boolean, @Field("language") language: String): Single<NewAuth>

    /**
     * Exchanges a code for an InstagramAccessToken.
     */
    @FormUrlEncoded
    @POST("/v1/oauth/instagram/callback")
    fun postOauthInstagramCallback(@Field("code") code: String): Single<InstagramAccessToken>

    /**
     * Per-provider login form with activate and language.
     */
    @FormUrlEncoded
    @POST("/v1/oauth/snapchat")
    fun postOauthSnapchat(@Field("oauth_token") oauthToken: String, @Field("activate") activate: Boolean, @Field("language") language: String): Single<NewAuth>

    /**
     * Exchanges a code for a SnapchatAccessToken.
     */
    @FormUrlEncoded
    @POST("/v1/oauth/snapchat/callback")
    fun postOauthSnapchatCallback(@Field("code") code: String): Single<SnapchatAccessToken>

    /**
     * Adds oauth_secret to the login form.
     */
    @FormUrlEncoded
    @POST("/v1/oauth/twitter")
    fun postOauthTwitter(@Field("oauth_token") oauthToken: String, @Field("oauth_secret") oauthSecret: String, @Field("activate") activate: Boolean, @Field("language") language: String): Single<NewAuth>

    /**
     * Per-provider login form with activate and language.
     */
    @FormUrlEncoded
    @POST("/v1/oauth/vkontakte")
    fun postOauthVKontakte(@Field("oauth_token") oauthToken: String, @Field("activate") activate: Boolean, @Field("language") language: String): Single<NewAuth>

    /**
     * Exchanges a code for a VKontakteAccessToken.
     */
    @FormUrlEncoded
    @POST("/v1/oauth/vkontakte/callback")
    fun postOauthVKontakteCallback(@Field("code") code: String): Single<VKontakteAccessToken>

    // #endregion

    // #region Profile APIs

    @PUT("/v1/me/password")
    @FormUrlEncoded
    fun putMePassword(@Header("X-Auth-Token") authToken: String, @Field("old_password") oldPassword: String, @Field("new_password") newPassword: String): Completable

    /**
     * Takes no auth header; the recovery token and the new password are both required fields.
     */
    @FormUrlEncoded
    @PUT("/v1/me/password/recovery")
    fun putMePasswordRecovery(@Field("password_recovery_token") passwordRecoveryToken: String, @Field("new_password") newPassword: String): Completable

    /**
     * All five fields are required and sent without an auth header.
     */
    @FormUrlEncoded
    @POST("/v1/signup")
    fun postSignup(@Field("username") username: String, @Field("email") email: String, @Field("password") password: String,
                   @Field("birthday") birthday: String, @Field("language") language: String): Single<NewUser>

    /**
     * Generic signup with the provider named in a field; it takes no birthday, unlike v2 further
     * down.
     */
    @FormUrlEncoded
    @POST("/v1/users")
    fun postUsers(@Field("oauth_provider") oauthProvider: String, @Field("oauth_token") oauthToken: String,
                  @Field("username") username: String, @Field("language") language: String): Single<NewUser>

    /**
     * gender, firstname, lastname and language default to null and are omitted when absent.
     */
    @FormUrlEncoded
    @POST("/v1/users/apple")
    fun postUsersApple(@Field("oauth_token") oauthToken: String, @Field("username") username: String,
                       @Field("birthday") birthday: String, @Field("gender") gender: String? = null,
                       @Field("firstname") firstname: String? = null, @Field("lastname") lastname: String? = null,
                       @Field("language") language: String? = null): Single<NewUser>

    /**
     * Takes no auth header; the result is parsed as Availability.
     */
    @FormUrlEncoded
    @POST("/v1/users/checkUsername")
    fun postUsersCheckUsername(@Field("username") username: String): Single<Availability>

    /**
     * Same Availability check for an email.
     */
    @FormUrlEncoded
    @POST("/v1/users/checkEmail")
    fun postUsersCheckEmail(@Field("email") email: String): Single<Availability>

    /**
     * Authenticated, with username and description as required fields.
     */
    @FormUrlEncoded
    @POST("/v1/users/featured/submissions")
    fun postUsersFeaturedSubmissions(@Header("X-Auth-Token") authToken: String, @Field("username") username: String,
                                     @Field("description") description: String): Completable

    /**
     * gender and language default to null and drop out of the form; the other five are required.
     */
    @FormUrlEncoded
    @POST("/v1/users/email")
    fun postUsersEmail(@Field("username") username: String,
                       @Field("email") email: String,
                       @Field("password") password: String,
                       @Field("name") name: String,
                       @Field("birthday") birthday: String,
                       @Field("gender") gender: String? = null,
                       @Field("language") language: String? = null): Single<NewUser>

    /**
     * Optional gender and language are omitted when null.
     */
    @FormUrlEncoded
    @POST("/v1/users/facebook")
    fun postUsersFacebook(@Field("oauth_token") oauthToken: String,
                          @Field("username") username: String,
                          @Field("birthday") birthday: String,
                          @Field("gender") gender: String? = null,
                          @Field("language") language: String? = null): Single<NewUser>

    /**
     * Same fields as v1 under the v2 prefix.
     */
    @FormUrlEncoded
    @POST("/v2/users/facebook")
    fun postUsersFacebookV2(@Field("oauth_token") oauthToken: String,
                            @Field("username") username: String,
                            @Field("birthday") birthday: String,
                            @Field("gender") gender: String? = null,
                            @Field("language") language: String? = null): Single<NewUser>

    /**
     * Same optional gender and language handling.
     */
    @FormUrlEncoded
    @POST("/v1/users/google")
    fun postUsersGoogle(@Field("oauth_token") oauthToken: String,
                        @Field("username") username: String,
                        @Field("birthday") birthday: String,
                        @Field("gender") gender: String? = null,
                        @Field("language") language: String? = null): Single<NewUser>

    /**
     * Needs both access and id tokens, like the huawei connection call.
     */
    @FormUrlEncoded
    @POST("/v1/users/huawei")
    fun postUsersHuawei(@Field("oauth_access_token") oauthAccessToken: String,
                        @Field("oauth_id_token") oauthIdToken: String,
                        @Field("username") username: String,
                        @Field("birthday") birthday: String,
                        @Field("gender") gender: String? = null,
                        @Field("language") language: String? = null): Single<NewUser>

    /**
     * Same optional gender and language handling.
     */
    @FormUrlEncoded
    @POST("/v1/users/instagram")
    fun postUsersInstagram(@Field("oauth_token") oauthToken: String,
                           @Field("username") username: String,
                           @Field("birthday") birthday: String,
                           @Field("gender") gender: String? = null,
                           @Field("language") language: String? = null): Single<NewUser>

    /**
     * Same optional gender and language handling.
     */
    @FormUrlEncoded
    @POST("/v1/users/snapchat")
    fun postUsersSnapchat(@Field("oauth_token") oauthToken: String,
                          @Field("username") username: String,
                          @Field("birthday") birthday: String,
                          @Field("gender") gender: String? = null,
                          @Field("language") language: String? = null): Single<NewUser>

    /**
     * Adds oauth_secret; gender and language remain optional.
     */
    @FormUrlEncoded
    @POST("/v1/users/twitter")
    fun postUsersTwitter(@Field("oauth_token") oauthToken: String,
                         @Field("oauth_secret") oauthSecret: String,
                         @Field("username") username: String,
                         @Field("birthday") birthday: String,
                         @Field("gender") gender: String? = null,
                         @Field("language") language: String? = null): Single<NewUser>

    /**
     * Same optional gender and language handling.
     */
    @FormUrlEncoded
    @POST("/v1/users/vkontakte")
    fun postUsersVKontakte(@Field("oauth_token") oauthToken: String,
                           @Field("username") username: String,
                           @Field("birthday") birthday: String,
                           @Field("gender") gender: String? = null,
                           @Field("language") language: String? = null): Single<NewUser>


    /**
     * Adds a required birthday to the generic provider signup; language is required here too.
     */
    @FormUrlEncoded
    @POST("/v2/users")
    fun postUsersV2(@Field("oauth_provider") oauthProvider: String,
                    @Field("oauth_token") oauthToken: String,
                    @Field("username") username: String,
                    @Field("birthday") birthday: String,
                    @Field("language") language: String): Single<NewUser>

    /**
     * Same fields as v1 under the v2 prefix.
     */
    @FormUrlEncoded
    @POST("/v2/users/vkontakte")
    fun postUsersVKontakteV2(@Field("oauth_token") oauthToken: String,
                             @Field("username") username: String,
                             @Field("birthday") birthday: String,
                             @Field("gender") gender: String? = null,
                             @Field("language") language: String? = null): Single<NewUser>

    // #endregion

    // #region Spotify APIs

    @GET("/v1/sounds/answers")
    fun getSoundsAnswers(@Header("X-Auth-Token") authToken: String): Single<AnswerSoundCatalogue>

    /**
     * query is required; paging is optional.
     */
    @GET("/v1/spotify/search")
    fun getSpotifySearch(@Header("X-Auth-Token") authToken: String, @Query("query") query: String, @Query("offset") offset: Int?, @Query("limit") limit: Int?): Single<SpotifyTracksPage>

    /**
     * Takes no auth header; it trades a refresh token for a NewSpotifyApiToken.
     */
    @FormUrlEncoded
    @POST("/v1/spotify/refresh")
    fun postSpotifyRefresh(@Field("refresh_token") refreshToken: String): Single<NewSpotifyApiToken>

    /**
     * Trades a code for a token, also without an auth header.
     */
    @FormUrlEncoded
    @POST("/v1/spotify/swap")
    fun postSpotifySwap(@Field("code") code: String): Single<NewSpotifyApiToken>

    // #endregion

    // #region System APIs

    @GET("/v1/badgeCounters")
    fun getBadgeCounters(@Header("X-Auth-Token") authToken: String): Single<BadgeCounters>

    /**
     * Map entries are sent as extra form fields after event. Retrofit rejects a null key or value
     * with an IllegalArgumentException. For example, event open with tags screen=feed posts
     * event=open&screen=feed.
     */
    @FormUrlEncoded
    @POST("/v1/stats/events")
    fun postStatsEvents(@Header("X-Auth-Token") authToken: String,
                        @Field("event") event: String, @FieldMap tags: MutableMap<String, String>): Completable

    /**
     * Same as the overload above, plus a value field that is always sent. A tags entry named event
     * or value would be posted as a duplicate key.
     */
    @FormUrlEncoded
    @POST("/v1/stats/events")
    fun postStatsEvents(@Header("X-Auth-Token") authToken: String,
                        @Field("event") event: String, @FieldMap tags: MutableMap<String, String>,
                        @Field("value") value: Int): Completable

    /**
     * Parses into the nested AndroidConfiguration type.
     */
    @GET("/v1/system/configuration/android")
    fun getSystemConfigurationAndroid(@Header("X-Auth-Token") authToken: String): Single<SystemConfiguration.AndroidConfiguration>

    /**
     * Parses into the nested IosConfiguration type.
     */
    @GET("/v1/system/configuration/ios")
    fun getSystemConfigurationIos(@Header("X-Auth-Token") authToken: String): Single<SystemConfiguration.IosConfiguration>

    /**
     * Takes no auth header.
     */
    @GET("/v1/system/privacy")
    fun getSystemPrivacy(): Single<SystemPrivacy>

    /**
     * Reads SystemTime with the auth header.
     */
    @GET("/v1/system/time")
    fun getSystemTime(@Header("X-Auth-Token") authToken: String): Single<SystemTime>

    /**
     * Takes no auth header.
     */
    @GET("/v1/system/versions")
    fun getSystemVersions(): Single<SystemVersions>

    // #endregion

    // #region Theme APIs

    @GET("/v1/themes/users")
    fun getThemesUsers(@Header("X-Auth-Token") authToken: String): Single<UserThemeCatalogue>

    /**
     * Share theme catalogue, separate from the user theme catalogue above.
     */
    @GET("/v1/themes/users/share")
    fun getThemesUsersShare(@Header("X-Auth-Token") authToken: String): Single<UserShareThemeCatalogue>

    // #endregion

    // #region Answer Views API

    @GET("/v1/web/answers/{id}/views")
    fun getWebAnswersIdViews(@Path("id") answerId: String): Completable

    /**
     * An empty-body POST counting a view.
     */
    @POST("/v1/answers/{id}/views")
    fun postAnswersAnswerIdViews(@Header("X-Auth-Token") authToken: String, @Path("id") answerId: String): Completable

    /**
     * v2 adds a required source form field.
     */
    @FormUrlEncoded
    @POST("/v2/answers/{id}/views")
    fun postAnswersAnswerIdViewsV2(@Header("X-Auth-Token") authToken: String, @Path("id") answerId: String,
                                   @Field("source") answerViewSource: String): Completable

    // #endregion
}
