/*
 * Declares the backend's HTTP interface as a Retrofit service. Each annotated method describes one
 * request: its verb, its absolute path, and the header, query, path and form values it carries.
 * Retrofit builds the implementation at runtime. Methods that take a token send it unchanged as
 * the X-Auth-Token header. Form bodies are assembled from @Field parameters, and Retrofit leaves
 * out any field whose argument is null, so a nullable parameter means "send only if set". Replies
 * come back as RxJava 3 Single, Maybe or Completable, or as a raw Response where the caller reads
 * the HTTP result itself. Many endpoints exist in numbered versions side by side; each version is
 * a separate method with its own path.
 */
package cool.f3.api.rest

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
import cool.f3.api.rest.model.v1.YooKassaPayment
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

/**
 * Retrofit implements this interface as a dynamic proxy, so a method call only describes a
 * request. With the RxJava 3 call adapter nothing is sent until the returned Single, Maybe or
 * Completable is subscribed, and every new subscription sends the request again. Every path starts
 * with '/', so Retrofit resolves it from the host root of the base URL and drops any path the base
 * URL has. A non-2xx status arrives as an error for Single, Maybe and Completable alike.
 */
interface F3ApiRestService {
    // region System

    @GET("/v1/system/versions")
    fun getSystemVersions(): Single<SystemVersions>

    /**
     * Reads the server clock. The token is sent verbatim as X-Auth-Token, the same way as in every
     * other authenticated method in this interface.
     */
    @GET("/v1/system/time")
    fun getSystemTime(
            @Header("X-Auth-Token")
            token: String
    ): Single<SystemTime>

    /**
     * Android and iOS configurations come from separate paths and decode into different nested
     * types, so each method parses only its own platform's shape.
     */
    @GET("/v1/system/configuration/android")
    fun getSystemConfigurationAndroid(
            @Header("X-Auth-Token")
            token: String
    ): Single<SystemConfiguration.AndroidConfiguration>

    /**
     * Same request as the Android variant, aimed at the iOS path and decoded into
     * SystemConfiguration.IosConfiguration.
     */
    @GET("/v1/system/configuration/ios")
    fun getSystemConfigurationIos(
            @Header("X-Auth-Token")
            token: String
    ): Single<SystemConfiguration.IosConfiguration>

    /**
     * Sends no X-Auth-Token, so it needs no session.
     */
    @GET("/v1/system/privacy")
    fun getSystemPrivacy(): Single<SystemPrivacy>

    // endregion System

    // region Spotify

    @GET("/v1/spotify/search")
    fun getSpotifySearch(
            @Header("X-Auth-Token")
            token: String,
            @Query("query")
            query: String,
            @Query("offset")
            offset: Int?,
            @Query("limit")
            limit: Int?
    ): Single<SpotifyTracksPage>

    /**
     * Form-encoded exchange of a Spotify authorization code for a NewSpotifyApiToken. Only the
     * code field is sent and no session header is attached.
     */
    @FormUrlEncoded
    @POST("/v1/spotify/swap")
    fun postSpotifySwap(
            @Field("code")
            code: String
    ): Single<NewSpotifyApiToken>

    /**
     * Renews the Spotify token by sending the refresh token as the refresh_token form field, also
     * without a session header.
     */
    @FormUrlEncoded
    @POST("/v1/spotify/refresh")
    fun postSpotifyRefresh(
            @Field("refresh_token")
            refreshToken: String
    ): Single<NewSpotifyApiToken>

    // endregion Spotify

    // region Users

    @FormUrlEncoded
    @PUT("/v1/me/profile/spotifyTrack")
    fun putMeProfileSpotifyTrack(
            @Header("X-Auth-Token")
            token: String,
            @Field("spofity_track_id")
            spotifyTrackId: String?
    ): Completable

    /**
     * Removes the track that the form PUT above sets. A DELETE carries no body here, only the
     * token.
     */
    @DELETE("/v1/me/profile/spotifyTrack")
    fun deleteMeProfileSpotifyTrack(
            @Header("X-Auth-Token")
            token: String
    ): Completable

    /**
     * Creates an account from the email credentials. Every argument except language is non-null
     * and is always sent. A null language drops that field from the form. No token is sent.
     */
    @FormUrlEncoded
    @POST("/v1/signup")
    fun postSignup(
            @Field("username")
            username: String,
            @Field("email")
            email: String,
            @Field("password")
            password: String,
            @Field("birthday")
            birthday: String,
            @Field("language")
            language: String?
    ): Single<NewUser>

    /**
     * Exchanges email and password for a NewAuth. activate is a plain Boolean, so it is always
     * sent as "true" or "false".
     */
    @FormUrlEncoded
    @POST("/v1/login")
    fun postLogin(
            @Field("email")
            email: String,
            @Field("password")
            password: String,
            @Field("activate")
            activate: Boolean,
            @Field("language")
            language: String?
    ): Single<NewAuth>

    /**
     * Generic OAuth login where the provider is named in the oauth_provider field. The
     * provider-specific methods below fix the provider in the path instead.
     */
    @FormUrlEncoded
    @POST("/v1/oauth")
    fun postOauth(
            @Field("oauth_provider")
            oauthProvider: String,
            @Field("oauth_token")
            oauthToken: String,
            @Field("activate")
            activate: Boolean,
            @Field("language")
            language: String?
    ): Single<NewAuth>

    /**
     * Trades an authorization code for a VKontakteAccessToken. The VKontakte login below takes an
     * oauth_token string, so any step between the two happens in the caller.
     */
    @FormUrlEncoded
    @POST("/v1/oauth/vkontakte/callback")
    fun postOauthVKontakteCallback(
            @Field("code")
            code: String
    ): Single<VKontakteAccessToken>

    /**
     * Version 2 of the callback sends a silent_token and uuid pair instead of a code, and decodes
     * into the same VKontakteAccessToken type.
     */
    @FormUrlEncoded
    @POST("/v2/oauth/vkontakte/callback")
    fun postOauthVKontakteV2Callback(
            @Field("silent_token")
            silentToken: String,
            @Field("uuid")
            uuid: String
    ): Single<VKontakteAccessToken>

    /**
     * Logs in with a VKontakte oauth_token. Same field layout as the generic OAuth login, minus
     * the provider name.
     */
    @FormUrlEncoded
    @POST("/v1/oauth/vkontakte")
    fun postOauthVKontakte(
            @Field("oauth_token")
            oauthToken: String,
            @Field("activate")
            activate: Boolean,
            @Field("language")
            language: String?
    ): Single<NewAuth>

    /**
     * Google counterpart of the code exchange; it returns a GoogleAccessToken and sends no session
     * header.
     */
    @FormUrlEncoded
    @POST("/v1/oauth/google/callback")
    fun postOauthGoogleCallback(
            @Field("code")
            code: String
    ): Single<GoogleAccessToken>

    /**
     * Google login with the same oauth_token/activate/language layout as the other provider
     * logins.
     */
    @FormUrlEncoded
    @POST("/v1/oauth/google")
    fun postOauthGoogle(
            @Field("oauth_token")
            oauthToken: String,
            @Field("activate")
            activate: Boolean,
            @Field("language")
            language: String?
    ): Single<NewAuth>

    /**
     * Huawei code exchange that decodes into HuaweiAccessToken.
     */
    @FormUrlEncoded
    @POST("/v1/oauth/huawei/callback")
    fun postOauthHuaweiCallback(
            @Field("code")
            code: String
    ): Single<HuaweiAccessToken>

    /**
     * Huawei login sends its token as oauth_access_token rather than oauth_token, unlike the other
     * providers here.
     */
    @FormUrlEncoded
    @POST("/v1/oauth/huawei")
    fun postOauthHuawei(
            @Field("oauth_access_token")
            oauthAccessToken: String,
            @Field("activate")
            activate: Boolean,
            @Field("language")
            language: String?
    ): Single<NewAuth>

    /**
     * Facebook login. It has no callback method in this interface, so the caller must already hold
     * the oauth_token.
     */
    @FormUrlEncoded
    @POST("/v1/oauth/facebook")
    fun postOauthFacebook(
            @Field("oauth_token")
            oauthToken: String,
            @Field("activate")
            activate: Boolean,
            @Field("language")
            language: String?
    ): Single<NewAuth>

    /**
     * Twitter login needs both oauth_token and oauth_secret. Both are non-null and always sent.
     */
    @FormUrlEncoded
    @POST("/v1/oauth/twitter")
    fun postOauthTwitter(
            @Field("oauth_token")
            oauthToken: String,
            @Field("oauth_secret")
            oauthSecret: String,
            @Field("activate")
            activate: Boolean,
            @Field("language")
            language: String?
    ): Single<NewAuth>

    /**
     * Instagram code exchange, decoded into InstagramAccessToken.
     */
    @FormUrlEncoded
    @POST("/v1/oauth/instagram/callback")
    fun postOauthInstagramCallback(
            @Field("code")
            code: String
    ): Single<InstagramAccessToken>

    /**
     * Instagram login in the shared oauth_token/activate/language layout.
     */
    @FormUrlEncoded
    @POST("/v1/oauth/instagram")
    fun postOauthInstagram(
            @Field("oauth_token")
            oauthToken: String,
            @Field("activate")
            activate: Boolean,
            @Field("language")
            language: String?
    ): Single<NewAuth>

    /**
     * Snapchat code exchange, decoded into SnapchatAccessToken.
     */
    @FormUrlEncoded
    @POST("/v1/oauth/snapchat/callback")
    fun postOauthSnapchatCallback(
            @Field("code")
            code: String
    ): Single<SnapchatAccessToken>

    /**
     * Snapchat login in the shared layout.
     */
    @FormUrlEncoded
    @POST("/v1/oauth/snapchat")
    fun postOauthSnapchat(
            @Field("oauth_token")
            oauthToken: String,
            @Field("activate")
            activate: Boolean,
            @Field("language")
            language: String?
    ): Single<NewAuth>

    /**
     * Apple code exchange, decoded into AppleAccessToken.
     */
    @FormUrlEncoded
    @POST("/v1/oauth/apple/callback")
    fun postOauthAppleCallback(
            @Field("code")
            code: String
    ): Single<AppleAccessToken>

    /**
     * Apple login in the shared layout.
     */
    @FormUrlEncoded
    @POST("/v1/oauth/apple")
    fun postOauthApple(
            @Field("oauth_token")
            oauthToken: String,
            @Field("activate")
            activate: Boolean,
            @Field("language")
            language: String?
    ): Single<NewAuth>

    /**
     * Creates an account from a provider token plus a chosen username. A null language is left out
     * of the form.
     */
    @FormUrlEncoded
    @POST("/v1/users")
    fun postUsers(
            @Field("oauth_provider")
            oauthProvider: String,
            @Field("oauth_token")
            oauthToken: String,
            @Field("username")
            username: String,
            @Field("language")
            language: String?
    ): Single<NewUser>

    /**
     * Version 2 of account creation adds a required birthday. Here language is non-null, so it is
     * always sent, unlike the v1 call.
     */
    @FormUrlEncoded
    @POST("/v2/users")
    fun postUsersV2(
            @Field("oauth_provider")
            oauthProvider: String,
            @Field("oauth_token")
            oauthToken: String,
            @Field("username")
            username: String,
            @Field("birthday")
            birthday: String,
            @Field("language")
            language: String
    ): Single<NewUser>

    /**
     * Asks whether an email is available before sign-up. No session header is sent.
     */
    @FormUrlEncoded
    @POST("/v1/users/checkEmail")
    fun postUsersCheckEmail(
            @Field("email")
            email: String
    ): Single<Availability>

    /**
     * Username availability check, shaped like the email check.
     */
    @FormUrlEncoded
    @POST("/v1/users/checkUsername")
    fun postUsersCheckUsername(
            @Field("username")
            username: String
    ): Single<Availability>

    /**
     * Authenticated form post carrying a username and description. Both are required and it
     * completes without a body.
     */
    @FormUrlEncoded
    @POST("/v1/users/featured/submissions")
    fun postUsersFeaturedSubmissions(
            @Header("X-Auth-Token")
            token: String,
            @Field("username")
            username: String,
            @Field("description")
            description: String
    ): Completable

    /**
     * Kotlin default nulls let Kotlin callers name only the fields they have. The defaults are
     * filled in by the Kotlin caller before the proxy is reached, so Java callers must pass every
     * argument. name has no default and must be passed, even if null.
     */
    @FormUrlEncoded
    @POST("/v1/users/email")
    fun postUsersEmail(
            @Field("username")
            username: String? = null,
            @Field("email")
            email: String,
            @Field("password")
            password: String,
            @Field("name")
            name: String?,
            @Field("birthday")
            birthday: String,
            @Field("gender")
            gender: String? = null,
            @Field("language")
            language: String? = null
    ): Single<NewUser>

    /**
     * VKontakte account creation. Only oauth_token and birthday are required; optional fields
     * default to null and are then left out of the form.
     */
    @FormUrlEncoded
    @POST("/v1/users/vkontakte")
    fun postUsersVKontakte(
            @Field("oauth_token")
            oauthToken: String,
            @Field("username")
            username: String? = null,
            @Field("birthday")
            birthday: String,
            @Field("gender")
            gender: String? = null,
            @Field("language")
            language: String? = null
    ): Single<NewUser>

    /**
     * Same arguments as the v1 VKontakte creation, posted to the /v2 path.
     */
    @FormUrlEncoded
    @POST("/v2/users/vkontakte")
    fun postUsersVKontakteV2(
            @Field("oauth_token")
            oauthToken: String,
            @Field("username")
            username: String? = null,
            @Field("birthday")
            birthday: String,
            @Field("gender")
            gender: String? = null,
            @Field("language")
            language: String? = null
    ): Single<NewUser>

    /**
     * Facebook account creation with the same optional username, gender and language as the
     * VKontakte variant.
     */
    @FormUrlEncoded
    @POST("/v1/users/facebook")
    fun postUsersFacebook(
            @Field("oauth_token")
            oauthToken: String,
            @Field("username")
            username: String? = null,
            @Field("birthday")
            birthday: String,
            @Field("gender")
            gender: String? = null,
            @Field("language")
            language: String? = null
    ): Single<NewUser>

    /**
     * Facebook creation against /v2 with arguments identical to v1.
     */
    @FormUrlEncoded
    @POST("/v2/users/facebook")
    fun postUsersFacebookV2(
            @Field("oauth_token")
            oauthToken: String,
            @Field("username")
            username: String? = null,
            @Field("birthday")
            birthday: String,
            @Field("gender")
            gender: String? = null,
            @Field("language")
            language: String? = null
    ): Single<NewUser>

    /**
     * Instagram creation differs from its siblings: username is required here and is always sent.
     */
    @FormUrlEncoded
    @POST("/v1/users/instagram")
    fun postUsersInstagram(
            @Field("oauth_token")
            oauthToken: String,
            @Field("username")
            username: String,
            @Field("birthday")
            birthday: String,
            @Field("gender")
            gender: String? = null,
            @Field("language")
            language: String? = null
    ): Single<NewUser>

    /**
     * Twitter creation adds the required oauth_secret before the usual optional fields.
     */
    @FormUrlEncoded
    @POST("/v1/users/twitter")
    fun postUsersTwitter(
            @Field("oauth_token")
            oauthToken: String,
            @Field("oauth_secret")
            oauthSecret: String,
            @Field("username")
            username: String? = null,
            @Field("birthday")
            birthday: String,
            @Field("gender")
            gender: String? = null,
            @Field("language")
            language: String? = null
    ): Single<NewUser>

    /**
     * Google creation with the common optional fields.
     */
    @FormUrlEncoded
    @POST("/v1/users/google")
    fun postUsersGoogle(
            @Field("oauth_token")
            oauthToken: String,
            @Field("username")
            username: String? = null,
            @Field("birthday")
            birthday: String,
            @Field("gender")
            gender: String? = null,
            @Field("language")
            language: String? = null
    ): Single<NewUser>

    /**
     * Huawei creation sends two provider tokens, oauth_access_token and oauth_id_token, and both
     * are required.
     */
    @FormUrlEncoded
    @POST("/v1/users/huawei")
    fun postUsersHuawei(
            @Field("oauth_access_token")
            oauthAccessToken: String,
            @Field("oauth_id_token")
            oauthIdToken: String,
            @Field("username")
            username: String? = null,
            @Field("birthday")
            birthday: String,
            @Field("gender")
            gender: String? = null,
            @Field("language")
            language: String? = null
    ): Single<NewUser>

    /**
     * Snapchat creation with the common optional fields.
     */
    @FormUrlEncoded
    @POST("/v1/users/snapchat")
    fun postUsersSnapchat(
            @Field("oauth_token")
            oauthToken: String,
            @Field("username")
            username: String? = null,
            @Field("birthday")
            birthday: String,
            @Field("gender")
            gender: String? = null,
            @Field("language")
            language: String? = null
    ): Single<NewUser>

    /**
     * Apple creation also accepts optional firstname and lastname. As with the others, each null
     * default is left out of the form.
     */
    @FormUrlEncoded
    @POST("/v1/users/apple")
    fun postUsersApple(
            @Field("oauth_token")
            oauthToken: String,
            @Field("username")
            username: String? = null,
            @Field("birthday")
            birthday: String,
            @Field("gender")
            gender: String? = null,
            @Field("firstname")
            firstname: String? = null,
            @Field("lastname")
            lastname: String? = null,
            @Field("language")
            language: String? = null
    ): Single<NewUser>

    /**
     * Public profile lookup by username with no session. Retrofit percent-encodes the path value,
     * so a '/' inside the username stays within one path segment.
     */
    @GET("/v1/profiles/{username}")
    fun getProfilesUsername(
            @Path("username")
            username: String
    ): Single<PublicProfile>

    /**
     * Public profile by id under the /u/ prefix. It decodes into the same PublicProfile as the
     * username lookup.
     */
    @GET("/v1/profiles/u/{id}")
    fun getProfilesUUserId(
            @Path("id")
            id: String
    ): Single<PublicProfile>

    /**
     * Authenticated lookup that returns the fuller Profile type instead of PublicProfile.
     */
    @GET("/v1/users/{id}/profile")
    fun getUsersUserIdProfile(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String
    ): Single<Profile>

    /**
     * Profile of the session's own account.
     */
    @GET("/v1/me/profile")
    fun getMeProfile(
            @Header("X-Auth-Token")
            token: String
    ): Single<Profile>

    /**
     * Partial profile update. Each field defaults to null and null fields are not sent, so
     * patchMeProfile(token, bio = "hi") sends only bio=hi. A null can therefore never ask the
     * server to clear a field.
     */
    @FormUrlEncoded
    @PATCH("/v1/me/profile")
    fun patchMeProfile(
            @Header("X-Auth-Token")
            token: String,
            @Field("name")
            name: String? = null,
            @Field("firstname")
            firstname: String? = null,
            @Field("lastname")
            lastname: String? = null,
            @Field("birthday")
            birthday: String? = null,
            @Field("gender")
            gender: String? = null,
            @Field("bio")
            bio: String? = null,
            @Field("instagram_username")
            instagramUsername: String? = null,
            @Field("snapchat_username")
            snapchatUsername: String? = null,
            @Field("tiktok_username")
            tiktokUsername: String? = null,
            @Field("twitter_username")
            twitterUsername: String? = null,
            @Field("location")
            location: String? = null,
            @Field("url")
            url: String? = null
    ): Completable

    /**
     * Sets a single profile photo by id through the profile_photo_id field.
     */
    @FormUrlEncoded
    @PUT("/v1/me/profile/photo")
    fun putMeProfilePhotoId(
            @Header("X-Auth-Token")
            token: String,
            @Field("profile_photo_id")
            profilePhotoId: String
    ): Completable

    /**
     * Sets several photos at once. All ids travel in one string field, so the caller must join
     * them in the form the server expects.
     */
    @FormUrlEncoded
    @PUT("/v1/me/profile/photos")
    fun putMeProfilePhotoIds(
            @Header("X-Auth-Token")
            token: String,
            @Field("profile_photo_ids")
            profilePhotoIds: String
    ): Completable

    /**
     * Replaces the username. A non-null argument guarantees the field is always present.
     */
    @FormUrlEncoded
    @PUT("/v1/me/profile/username")
    fun putMeProfileUsername(
            @Header("X-Auth-Token")
            token: String,
            @Field("username")
            username: String
    ): Completable

    /**
     * Replaces the display name through the name field.
     */
    @FormUrlEncoded
    @PUT("/v1/me/profile/name")
    fun putMeProfileName(
            @Header("X-Auth-Token")
            token: String,
            @Field("name")
            name: String
    ): Completable

    /**
     * Replaces firstname.
     */
    @FormUrlEncoded
    @PUT("/v1/me/profile/firstname")
    fun putMeProfileFirstname(
            @Header("X-Auth-Token")
            token: String,
            @Field("firstname")
            firstname: String
    ): Completable

    /**
     * Sends the lastname field to the lastname path.
     */
    @FormUrlEncoded
    @PUT("/v1/me/profile/lastname")
    fun putMeProfileSurname(
            @Header("X-Auth-Token")
            token: String,
            @Field("lastname")
            lastname: String
    ): Completable

    /**
     * bio is nullable. A null leaves the field out and sends an empty form, and what that means is
     * decided server-side.
     */
    @FormUrlEncoded
    @PUT("/v1/me/profile/bio")
    fun putMeProfileBio(
            @Header("X-Auth-Token")
            token: String,
            @Field("bio")
            bio: String?
    ): Completable

    /**
     * Replaces the profile language. The argument is required.
     */
    @FormUrlEncoded
    @PUT("/v1/me/profile/language")
    fun putMeProfileLanguage(
            @Header("X-Auth-Token")
            token: String,
            @Field("language")
            language: String
    ): Completable

    /**
     * Nullable location. A null sends an empty form, as with bio.
     */
    @FormUrlEncoded
    @PUT("/v1/me/profile/location")
    fun putMeProfileLocation(
            @Header("X-Auth-Token")
            token: String,
            @Field("location")
            location: String?
    ): Completable

    /**
     * Nullable url, with the same empty-form behaviour on null.
     */
    @FormUrlEncoded
    @PUT("/v1/me/profile/url")
    fun putMeProfileUrl(
            @Header("X-Auth-Token")
            token: String,
            @Field("url")
            url: String?
    ): Completable

    /**
     * Replaces the birthday string. The argument is required and the date format is whatever the
     * caller passes.
     */
    @FormUrlEncoded
    @PUT("/v1/me/profile/birthday")
    fun putMeProfileBirthday(
            @Header("X-Auth-Token")
            token: String,
            @Field("birthday")
            birthday: String
    ): Completable

    /**
     * Replaces gender. The argument is required.
     */
    @FormUrlEncoded
    @PUT("/v1/me/profile/gender")
    fun putMeProfileGender(
            @Header("X-Auth-Token")
            token: String,
            @Field("gender")
            gender: String
    ): Completable

    /**
     * Selects a theme by id. A null id sends the PUT with an empty form.
     */
    @FormUrlEncoded
    @PUT("/v1/me/profile/theme")
    fun putMeProfileTheme(
            @Header("X-Auth-Token")
            token: String,
            @Field("id")
            id: String?
    ): Completable

    /**
     * Sets the zodiac field.
     */
    @FormUrlEncoded
    @PUT("/v1/me/profile/zodiac")
    fun putMeProfileZodiac(
            @Header("X-Auth-Token")
            token: String,
            @Field("zodiac")
            zodiac: String
    ): Completable

    /**
     * Nullable Instagram username. A null sends an empty form.
     */
    @FormUrlEncoded
    @PUT("/v1/me/profile/instagram")
    fun putMeProfileInstagram(
            @Header("X-Auth-Token")
            token: String,
            @Field("instagram_username")
            instagramUsername: String?
    ): Completable

    /**
     * Nullable Snapchat username, handled like Instagram.
     */
    @FormUrlEncoded
    @PUT("/v1/me/profile/snapchat")
    fun putMeProfileSnapchat(
            @Header("X-Auth-Token")
            token: String,
            @Field("snapchat_username")
            snapchatUsername: String?
    ): Completable

    /**
     * Nullable Twitter username, handled like Instagram.
     */
    @FormUrlEncoded
    @PUT("/v1/me/profile/twitter")
    fun putMeProfileTwitter(
            @Header("X-Auth-Token")
            token: String,
            @Field("twitter_username")
            twitterUsername: String?
    ): Completable

    /**
     * Nullable TikTok username, handled like Instagram.
     */
    @FormUrlEncoded
    @PUT("/v1/me/profile/tiktok")
    fun putMeProfileTiktok(
            @Header("X-Auth-Token")
            token: String,
            @Field("tiktok_username")
            tiktokUsername: String?
    ): Completable

    /**
     * Account snapshot for the session. A null limit drops the query parameter. Versions v1 to v13
     * below share exactly this request shape and differ only in the path version and reply type:
     * v1–v6 decode into Me, v7–v13 into MeV2.
     */
    @GET("/v1/me")
    fun getMe(
            @Header("X-Auth-Token")
            token: String,
            @Query("limit")
            limit: Int?
    ): Single<Me>

    /**
     * /v2/me with the same token and limit; decodes into Me.
     */
    @GET("/v2/me")
    fun getMeV2(
            @Header("X-Auth-Token")
            token: String,
            @Query("limit")
            limit: Int?
    ): Single<Me>

    /**
     * /v3/me; decodes into Me.
     */
    @GET("/v3/me")
    fun getMeV3(
            @Header("X-Auth-Token")
            token: String,
            @Query("limit")
            limit: Int?
    ): Single<Me>

    /**
     * /v4/me; decodes into Me.
     */
    @GET("/v4/me")
    fun getMeV4(
            @Header("X-Auth-Token")
            token: String,
            @Query("limit")
            limit: Int?
    ): Single<Me>

    /**
     * /v5/me; decodes into Me.
     */
    @GET("/v5/me")
    fun getMeV5(
            @Header("X-Auth-Token")
            token: String,
            @Query("limit")
            limit: Int?
    ): Single<Me>

    /**
     * /v6/me, the last version here decoded into Me.
     */
    @GET("/v6/me")
    fun getMeV6(
            @Header("X-Auth-Token")
            token: String,
            @Query("limit")
            limit: Int?
    ): Single<Me>

    /**
     * /v7/me is the first version decoded into MeV2 from the v2 model package.
     */
    @GET("/v7/me")
    fun getMeV7(
            @Header("X-Auth-Token")
            token: String,
            @Query("limit")
            limit: Int?
    ): Single<MeV2>

    /**
     * /v8/me; decodes into MeV2.
     */
    @GET("/v8/me")
    fun getMeV8(
            @Header("X-Auth-Token")
            token: String,
            @Query("limit")
            limit: Int?
    ): Single<MeV2>

    /**
     * /v9/me; decodes into MeV2.
     */
    @GET("/v9/me")
    fun getMeV9(
            @Header("X-Auth-Token")
            token: String,
            @Query("limit")
            limit: Int?
    ): Single<MeV2>

    /**
     * /v10/me; decodes into MeV2.
     */
    @GET("/v10/me")
    fun getMeV10(
            @Header("X-Auth-Token")
            token: String,
            @Query("limit")
            limit: Int?
    ): Single<MeV2>

    /**
     * /v11/me; decodes into MeV2.
     */
    @GET("/v11/me")
    fun getMeV11(
            @Header("X-Auth-Token")
            token: String,
            @Query("limit")
            limit: Int?
    ): Single<MeV2>

    /**
     * /v12/me; decodes into MeV2.
     */
    @GET("/v12/me")
    fun getMeV12(
            @Header("X-Auth-Token")
            token: String,
            @Query("limit")
            limit: Int?
    ): Single<MeV2>

    /**
     * /v13/me, the highest version declared; decodes into MeV2.
     */
    @GET("/v13/me")
    fun getMeV13(
            @Header("X-Auth-Token")
            token: String,
            @Query("limit")
            limit: Int?
    ): Single<MeV2>

    /**
     * DELETE on the account with a nullable delete query flag. Null omits the flag, while true or
     * false is sent as text. It completes with no body.
     */
    @DELETE("/v1/me")
    fun deleteMe(
            @Header("X-Auth-Token")
            token: String,
            @Query("delete")
            delete: Boolean?
    ): Completable

    /**
     * Reads the account Settings.
     */
    @GET("/v1/me/settings")
    fun getMeSettings(
            @Header("X-Auth-Token")
            token: String
    ): Single<Settings>

    /**
     * Every setting is a nullable parameter defaulting to null, so patchMeSettings(token,
     * privateAccount = true) sends only private_account=true and leaves every other setting out of
     * the request. Passing false sends an explicit false, which is not the same as leaving a
     * setting null. distanceUnit is the only String among these Booleans.
     */
    @FormUrlEncoded
    @PATCH("/v1/me/settings")
    fun patchMeSettings(
            @Header("X-Auth-Token")
            token: String,
            @Field("allow_anonymous_questions")
            allowAnonymousQuestions: Boolean? = null,
            @Field("allow_photo_video_questions")
            allowPhotoVideoQuestions: Boolean? = null,
            @Field("agreed_to_terms_of_use")
            agreedToTermsOfUse: Boolean? = null,
            @Field("agreed_to_privacy_policy")
            agreedToPrivacyPolicy: Boolean? = null,
            @Field("agreed_to_personalized_ads")
            agreedToPersonalizedAds: Boolean? = null,
            @Field("agreed_to_third_party_analytics")
            agreedToThirdPartyAnalytics: Boolean? = null,
            @Field("notification_questions")
            notificationQuestions: Boolean? = null,
            @Field("notification_interest_group_questions")
            notificationInterestGroupQuestions: Boolean? = null,
            @Field("notification_nearby_questions")
            notificationNearbyQuestions: Boolean? = null,
            @Field("notification_answers")
            notificationAnswers: Boolean? = null,
            @Field("notification_mentions")
            notificationMentions: Boolean? = null,
            @Field("notification_answer_reactions")
            notificationAnswerReactions: Boolean? = null,
            @Field("notification_followers")
            notificationFollowers: Boolean? = null,
            @Field("notification_friends")
            notificationFriends: Boolean? = null,
            @Field("notification_in_app_vibration")
            notificationInAppVibration: Boolean? = null,
            @Field("notification_chat_requests")
            notificationChatRequests: Boolean? = null,
            @Field("notification_chat_messages")
            notificationChatMessages: Boolean? = null,
            @Field("notification_answer_likes")
            notificationAnswerLikes: Boolean? = null,
            @Field("notification_answer_views")
            notificationAnswerViews: Boolean? = null,
            @Field("notification_daily_questions")
            notificationDailyQuestions: Boolean? = null,
            @Field("notification_unseen_content")
            notificationUnseenContent: Boolean? = null,
            @Field("notification_bff_match")
            notificationBffMatch: Boolean? = null,
            @Field("notification_bff_like")
            notificationBffLike: Boolean? = null,
            @Field("notification_bff_super_request_me")
            notificationBffSuperRequestMe: Boolean? = null,
            @Field("notification_bff_summary")
            notificationBffSummary: Boolean? = null,
            @Field("notification_bff_news")
            notificationBffNews: Boolean? = null,
            @Field("notification_red_button")
            notificationRedButton: Boolean? = null,
            @Field("notification_room_invites")
            notificationRoomInvites: Boolean? = null,
            @Field("private_account")
            privateAccount: Boolean? = null,
            @Field("hide_from_discovery")
            hideFromDiscovery: Boolean? = null,
            @Field("save_my_answers_to_gallery")
            saveMyAnswersToGallery: Boolean? = null,
            @Field("hide_vkontakte_link")
            hideVkontakteLink: Boolean? = null,
            @Field("hide_from_nearby")
            hideFromNearby: Boolean? = null,
            @Field("hide_my_city")
            hideMyCity: Boolean? = null,
            @Field("hide_from_bff")
            hideFromBff: Boolean? = null,
            @Field("distance_unit")
            distanceUnit: String? = null,
            @Field("spotify_auto_play")
            spotifyAutoPlay: Boolean? = null,
            @Field("bff_show_male")
            bffShowMale: Boolean? = null,
            @Field("bff_show_female")
            bffShowFemale: Boolean? = null,
            @Field("only_direct_questions_in_personal_inbox")
            onlyDirectQuestionsInPersonalInbox: Boolean? = null
    ): Completable

    /**
     * PATCH that changes the email of an existing email connection.
     */
    @FormUrlEncoded
    @PATCH("/v1/me/connections/email")
    fun patchMeConnectionsEmail(
            @Header("X-Auth-Token")
            token: String,
            @Field("email")
            email: String
    ): Completable

    /**
     * Lists the account's linked sign-in connections.
     */
    @GET("/v1/me/connections")
    fun getMeConnections(
            @Header("X-Auth-Token")
            token: String
    ): Single<Connections>

    /**
     * Adds an email and password connection and returns the updated Connections.
     */
    @FormUrlEncoded
    @POST("/v1/me/connections/email")
    fun postMeConnectionsEmail(
            @Header("X-Auth-Token")
            token: String,
            @Field("email")
            email: String,
            @Field("password")
            password: String
    ): Single<Connections>

    /**
     * Links Facebook with a provider token and returns the updated Connections. Its DELETE
     * counterpart follows.
     */
    @FormUrlEncoded
    @POST("/v1/me/connections/facebook")
    fun postMeConnectionsFacebook(
            @Header("X-Auth-Token")
            token: String,
            @Field("oauth_token")
            oauthToken: String
    ): Single<Connections>

    /**
     * Unlinks Facebook. Only the token is sent.
     */
    @DELETE("/v1/me/connections/facebook")
    fun deleteMeConnectionsFacebook(
            @Header("X-Auth-Token")
            token: String
    ): Completable

    /**
     * Links Google and returns Connections.
     */
    @FormUrlEncoded
    @POST("/v1/me/connections/google")
    fun postMeConnectionsGoogle(
            @Header("X-Auth-Token")
            token: String,
            @Field("oauth_token")
            oauthToken: String
    ): Single<Connections>

    /**
     * Unlinks Google.
     */
    @DELETE("/v1/me/connections/google")
    fun deleteMeConnectionsGoogle(
            @Header("X-Auth-Token")
            token: String
    ): Completable

    /**
     * Links Apple and returns Connections.
     */
    @FormUrlEncoded
    @POST("/v1/me/connections/apple")
    fun postMeConnectionsApple(
            @Header("X-Auth-Token")
            token: String,
            @Field("oauth_token")
            oauthToken: String
    ): Single<Connections>

    /**
     * Unlinks Apple.
     */
    @DELETE("/v1/me/connections/apple")
    fun deleteMeConnectionsApple(
            @Header("X-Auth-Token")
            token: String
    ): Completable

    /**
     * Links Huawei, which needs both the access token and the id token.
     */
    @FormUrlEncoded
    @POST("/v1/me/connections/huawei")
    fun postMeConnectionsHuawei(
            @Header("X-Auth-Token")
            token: String,
            @Field("oauth_access_token")
            oauthAccessToken: String,
            @Field("oauth_id_token")
            oauthIdToken: String
    ): Single<Connections>

    /**
     * Unlinks Huawei.
     */
    @DELETE("/v1/me/connections/huawei")
    fun deleteMeConnectionsHuawei(
            @Header("X-Auth-Token")
            token: String
    ): Completable

    /**
     * Links Snapchat and returns Connections.
     */
    @FormUrlEncoded
    @POST("/v1/me/connections/snapchat")
    fun postMeConnectionsSnapchat(
            @Header("X-Auth-Token")
            token: String,
            @Field("oauth_token")
            oauthToken: String
    ): Single<Connections>

    /**
     * Unlinks Snapchat.
     */
    @DELETE("/v1/me/connections/snapchat")
    fun deleteMeConnectionsSnapchat(
            @Header("X-Auth-Token")
            token: String
    ): Completable

    /**
     * Links Instagram and returns Connections.
     */
    @FormUrlEncoded
    @POST("/v1/me/connections/instagram")
    fun postMeConnectionsInstagram(
            @Header("X-Auth-Token")
            token: String,
            @Field("oauth_token")
            oauthToken: String
    ): Single<Connections>

    /**
     * Unlinks Instagram.
     */
    @DELETE("/v1/me/connections/instagram")
    fun deleteMeConnectionsInstagram(
            @Header("X-Auth-Token")
            token: String
    ): Completable

    /**
     * Links Twitter, which needs both oauth_token and oauth_secret.
     */
    @FormUrlEncoded
    @POST("/v1/me/connections/twitter")
    fun postMeConnectionsTwitter(
            @Header("X-Auth-Token")
            token: String,
            @Field("oauth_token")
            oauthToken: String,
            @Field("oauth_secret")
            oauthSecret: String
    ): Single<Connections>

    /**
     * Toggles auto_share on the Twitter connection. The Boolean is always sent.
     */
    @FormUrlEncoded
    @PATCH("/v1/me/connections/twitter")
    fun patchMeConnectionsTwitter(
            @Header("X-Auth-Token")
            token: String,
            @Field("auto_share")
            autoShare: Boolean
    ): Completable

    /**
     * Unlinks Twitter.
     */
    @DELETE("/v1/me/connections/twitter")
    fun deleteMeConnectionsTwitter(
            @Header("X-Auth-Token")
            token: String
    ): Completable

    /**
     * Links VKontakte and returns Connections.
     */
    @FormUrlEncoded
    @POST("/v1/me/connections/vkontakte")
    fun postMeConnectionsVKontakte(
            @Header("X-Auth-Token")
            token: String,
            @Field("oauth_token")
            oauthToken: String
    ): Single<Connections>

    /**
     * Toggles auto_share on the VKontakte connection.
     */
    @FormUrlEncoded
    @PATCH("/v1/me/connections/vkontakte")
    fun patchMeConnectionsVKontakte(
            @Header("X-Auth-Token")
            token: String,
            @Field("auto_share")
            autoShare: Boolean
    ): Completable

    /**
     * Unlinks VKontakte.
     */
    @DELETE("/v1/me/connections/vkontakte")
    fun deleteMeConnectionsVKontakte(
            @Header("X-Auth-Token")
            token: String
    ): Completable

    /**
     * Starts password recovery for an email. No session header is sent.
     */
    @FormUrlEncoded
    @POST("/v1/me/password/recovery")
    fun postMePasswordRecovery(
            @Field("email")
            email: String
    ): Completable

    /**
     * Sets a new password using a recovery token instead of a session. No X-Auth-Token is
     * attached.
     */
    @FormUrlEncoded
    @PUT("/v1/me/password/recovery")
    fun putMePasswordRecovery(
            @Field("password_recovery_token")
            passwordRecoveryToken: String,
            @Field("new_password")
            newPassword: String
    ): Completable

    /**
     * Changes the password of a signed-in account, which requires the old password too.
     */
    @FormUrlEncoded
    @PUT("/v1/me/password")
    fun putMePassword(
            @Header("X-Auth-Token")
            token: String,
            @Field("old_password")
            oldPassword: String,
            @Field("new_password")
            newPassword: String
    ): Completable

    /**
     * Both coordinates are non-null Doubles, sent as decimal text; for example 48.85 and 2.35
     * become lat=48.85&lng=2.35.
     */
    @FormUrlEncoded
    @PUT("/v1/me/location")
    fun putMeLocation(
            @Header("X-Auth-Token")
            token: String,
            @Field("lat")
            lat: Double,
            @Field("lng")
            lng: Double
    ): Completable

    /**
     * Reads the account's Alerts.
     */
    @GET("/v1/me/alerts")
    fun getMeAlerts(
            @Header("X-Auth-Token")
            token: String
    ): Single<Alerts>

    /**
     * Version 1 alert update. The parameters are nullable but have no defaults, so every call
     * passes all six. Each null is left out, and the call completes without a body.
     */
    @FormUrlEncoded
    @PATCH("/v1/me/alerts")
    fun patchMeAlerts(
            @Header("X-Auth-Token")
            token: String,
            @Field("rate_app")
            rateApp: String?,
            @Field("share_code")
            shareCode: String?,
            @Field("share_to_snapchat")
            shareToSnapchat: String?,
            @Field("share_to_instagram")
            shareToInstagram: String?,
            @Field("share_to_whatsapp")
            shareToWhatsapp: String?,
            @Field("share_to_facebook")
            shareToFacebook: String?
    ): Completable

    /**
     * Version 2 alert update covers a much larger set of alert keys and returns the resulting
     * Alerts instead of only completing. Each null argument is left out of the form.
     */
    @FormUrlEncoded
    @PATCH("/v2/me/alerts")
    fun patchMeAlertsV2(
            @Header("X-Auth-Token")
            token: String,
            @Field("abuse_tutorial")
            abuseTutorial: String?,
            @Field("add_link_to_instagram_bio")
            addLinkToInstagramBio: String?,
            @Field("bff_introduction")
            bffIntroduction: String?,
            @Field("complete_profile")
            completeProfile: String?,
            @Field("connect_facebook")
            connectFacebook: String?,
            @Field("daily_question_topic")
            dailyQuestionTopic: String?,
            @Field("f3_plus")
            f3Plus: String?,
            @Field("f3_plus_discount")
            f3PlusDiscount: String?,
            @Field("f3_plus_trial")
            f3PlusTrial: String?,
            @Field("f3_plus_trial_for_notifications")
            f3PlusTrialForNotifications: String?,
            @Field("f3_plus_1year_trial")
            f3Plus1yearTrial: String?,
            @Field("f3_v2")
            f3V2: String?,
            @Field("profile_photo_removed")
            profilePhotoRemoved: String?,
            @Field("rate_app")
            rateApp: String?,
            @Field("set_gender")
            setGender: String?,
            @Field("set_zodiac_sign_alert")
            setZodiacSignAlert: String?,
            @Field("share_code")
            shareCode: String?,
            @Field("share_to_get_bff_unlocks")
            shareToGetBffUnlocks: String?,
            @Field("share_to_facebook")
            shareToFacebook: String?,
            @Field("share_to_instagram")
            shareToInstagram: String?,
            @Field("share_to_snapchat")
            shareToSnapchat: String?,
            @Field("share_to_whatsapp")
            shareToWhatsapp: String?,
            @Field("start_with_bff")
            startWithBff: String?,
            @Field("turn_on_push_notifications")
            turnOnPushNotifications: String?
    ): Single<Alerts>

    /**
     * Reports device permission states. Each nullable Boolean is either sent as "true" or "false"
     * or left out when null.
     */
    @FormUrlEncoded
    @PATCH("/v1/me/permissions")
    fun patchMePermissions(
            @Header("X-Auth-Token")
            token: String,
            @Field("camera")
            camera: Boolean?,
            @Field("location")
            location: Boolean?,
            @Field("microphone")
            microphone: Boolean?,
            @Field("storage")
            storage: Boolean?,
            @Field("notifications")
            notifications: Boolean?,
            @Field("photos")
            photos: Boolean?,
            @Field("media_library")
            mediaLibrary: Boolean?
    ): Completable

    /**
     * Registers the Android advertising id under the gaid field.
     */
    @FormUrlEncoded
    @POST("/v1/me/advertising/ids/android")
    fun postMeAdvertisingIdsAndroid(
            @Header("X-Auth-Token")
            token: String,
            @Field("gaid")
            gaid: String
    ): Completable

    /**
     * Registers the iOS advertising id under the idfa field.
     */
    @FormUrlEncoded
    @POST("/v1/me/advertising/ids/ios")
    fun postMeAdvertisingIdsIos(
            @Header("X-Auth-Token")
            token: String,
            @Field("idfa")
            idfa: String
    ): Completable

    /**
     * Deletes the stored advertising ids with a bare DELETE.
     */
    @DELETE("/v1/me/advertising/ids")
    fun deleteMeAdvertisingIds(
            @Header("X-Auth-Token")
            token: String
    ): Completable

    /**
     * Registers a push device. The device token is sent as the form field named "token"; that is
     * separate from the session token in the header.
     */
    @FormUrlEncoded
    @POST("/v1/me/devices/android")
    fun postMeDevicesAndroid(
            @Header("X-Auth-Token")
            token: String,
            @Field("token")
            deviceToken: String
    ): Single<NewDevice>

    /**
     * HMS-specific Android registration with the same fields as the generic Android call.
     */
    @FormUrlEncoded
    @POST("/v1/me/devices/android/hms")
    fun postMeDevicesAndroidHMS(
            @Header("X-Auth-Token")
            token: String,
            @Field("token")
            deviceToken: String
    ): Single<NewDevice>

    /**
     * GMS-specific Android registration with the same fields as the generic Android call.
     */
    @FormUrlEncoded
    @POST("/v1/me/devices/android/gms")
    fun postMeDevicesAndroidGMS(
            @Header("X-Auth-Token")
            token: String,
            @Field("token")
            deviceToken: String
    ): Single<NewDevice>

    /**
     * iOS device registration. The form field is again named "token".
     */
    @FormUrlEncoded
    @POST("/v1/me/devices/ios")
    fun postMeDevicesIos(
            @Header("X-Auth-Token")
            token: String,
            @Field("token")
            deviceToken: String
    ): Single<NewDevice>

    /**
     * Lists the account's registered Devices.
     */
    @GET("/v1/me/devices")
    fun getMeDevices(
            @Header("X-Auth-Token")
            token: String
    ): Single<Devices>

    /**
     * Deletes one device by the id in the path.
     */
    @DELETE("/v1/me/devices/{id}")
    fun deleteDevicesDeviceId(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String
    ): Completable

    /**
     * Submits an Android purchase as data plus signature. Both are required and it completes
     * without a body.
     */
    @FormUrlEncoded
    @POST("/v1/me/purchases/android")
    fun postMePurchasesAndroid(
            @Header("X-Auth-Token")
            token: String,
            @Field("data")
            data: String,
            @Field("signature")
            signature: String
    ): Completable

    /**
     * Same data and signature pair, posted to the GMS-specific path.
     */
    @FormUrlEncoded
    @POST("/v1/me/purchases/android/gms")
    fun postMePurchasesAndroidGms(
            @Header("X-Auth-Token")
            token: String,
            @Field("data")
            data: String,
            @Field("signature")
            signature: String
    ): Completable

    /**
     * Same data and signature pair, posted to the HMS-specific path.
     */
    @FormUrlEncoded
    @POST("/v1/me/purchases/android/hms")
    fun postMePurchasesAndroidHms(
            @Header("X-Auth-Token")
            token: String,
            @Field("data")
            data: String,
            @Field("signature")
            signature: String
    ): Completable

    /**
     * Submits an iOS purchase as a single receipt string.
     */
    @FormUrlEncoded
    @POST("/v1/me/purchases/ios")
    fun postMePurchasesIos(
            @Header("X-Auth-Token")
            token: String,
            @Field("receipt")
            receipt: String
    ): Completable

    /**
     * Starts a YooKassa payment from a payment token, method type and product id, and returns the
     * YooKassaPayment the server creates.
     */
    @FormUrlEncoded
    @POST("/v1/me/purchases/yookassa")
    fun postMePurchasesYooKassa(
            @Header("X-Auth-Token")
            token: String,
            @Field("payment_token")
            paymentToken: String,
            @Field("payment_method_type")
            paymentMethodType: String,
            @Field("product_id")
            productId: String
    ): Single<YooKassaPayment>

    /**
     * Reads a YooKassaPayment by the payment_id path value.
     */
    @GET("/v1/me/purchases/yookassa/{payment_id}")
    fun getMePurchasesYooKassaPaymentId(
            @Header("X-Auth-Token")
            token: String,
            @Path("payment_id")
            paymentId: String
    ): Single<YooKassaPayment>

    /**
     * Reads the account's Features.
     */
    @GET("/v1/me/features")
    fun getMeFeatures(
            @Header("X-Auth-Token")
            token: String
    ): Single<Features>

    /**
     * Generic BFF action on a user. Both user_id and action are required strings, and the reply is
     * a BFFResult.
     */
    @FormUrlEncoded
    @POST("/v1/me/bff")
    fun postMeBFF(
            @Header("X-Auth-Token")
            token: String,
            @Field("user_id")
            userId: String,
            @Field("action")
            action: String
    ): Single<BFFResult>

    /**
     * Accepts a user, returning BFFResult.
     */
    @FormUrlEncoded
    @POST("/v1/me/bff/accepts")
    fun postMeBFFAccepts(
            @Header("X-Auth-Token")
            token: String,
            @Field("user_id")
            userId: String
    ): Single<BFFResult>

    /**
     * Rejects a user. remove is a plain Boolean, so it is always sent.
     */
    @FormUrlEncoded
    @POST("/v1/me/bff/rejects")
    fun postMeBFFRejects(
            @Header("X-Auth-Token")
            token: String,
            @Field("user_id")
            userId: String,
            @Field("remove")
            remove: Boolean
    ): Single<BFFResult>

    /**
     * Undoes the last action on a user. It completes without a body.
     */
    @FormUrlEncoded
    @POST("/v1/me/bff/undo")
    fun postMeBFFUndo(
            @Header("X-Auth-Token")
            token: String,
            @Field("user_id")
            userId: String
    ): Completable

    /**
     * Deletes a match. The user id sits in the path here, not in a form field.
     */
    @DELETE("/v1/me/bff/match/{user_id}")
    fun deleteMeBFFMatch(
            @Header("X-Auth-Token")
            token: String,
            @Path("user_id")
            userId: String
    ): Completable

    /**
     * Fetches BFF candidates. limit is non-null, so it is always sent.
     */
    @GET("/v1/me/bff")
    fun getMeBFF(
            @Header("X-Auth-Token")
            token: String,
            @Query("limit")
            limit: Int
    ): Single<Profiles>

    /**
     * Sends a super request to a user, returning BFFResult.
     */
    @FormUrlEncoded
    @POST("/v1/me/bff/superRequests")
    fun postMeBFFSuperRequests(
            @Header("X-Auth-Token")
            token: String,
            @Field("user_id")
            userId: String
    ): Single<BFFResult>

    /**
     * Paged list of users who liked the account. offset and limit are both required.
     */
    @GET("/v1/me/bff/likedme")
    fun getMeBFFLikedMe(
            @Header("X-Auth-Token")
            token: String,
            @Query("offset")
            offset: Int,
            @Query("limit")
            limit: Int
    ): Single<BFFAcceptedMeProfilesPage>

    /**
     * Paged list of matches. offset and limit are required, as in likedme.
     */
    @GET("/v1/me/bff/matches")
    fun getMeBFFMatches(
            @Header("X-Auth-Token")
            token: String,
            @Query("offset")
            offset: Int,
            @Query("limit")
            limit: Int
    ): Single<BFFMatchedProfilesPage>

    /**
     * Reads an unlocked profile for the user_id query value.
     */
    @GET("/v1/me/bff/unlocked")
    fun getMeBFFUnlocked(
            @Header("X-Auth-Token")
            token: String,
            @Query("user_id")
            userId: String
    ): Single<BFFUnlockedProfile>

    @POST("/v1/users/{id}/bff/unlock")
    fun postUsersUserIdBFFUnlock(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String
    ): Completable

    /**
     * Marks one user as seen in BFF.
     */
    @FormUrlEncoded
    @POST("/v1/me/bff/seen")
    fun postMeBFFSeen(
            @Header("X-Auth-Token")
            token: String,
            @Field("user_id")
            userId: String
    ): Completable

    /**
     * Another body-less POST; Retrofit sends it with an empty body.
     */
    @POST("/v1/me/bff/newfriends/seen")
    fun postMeBFFNewFriendsSeen(
            @Header("X-Auth-Token")
            token: String
    ): Completable

    /**
     * Blocks a user with a reason. The reply is typed as Maybe<NewBlock>, unlike the Single used
     * for question blocks.
     */
    @FormUrlEncoded
    @POST("/v1/me/blocks/user")
    fun postMeBlocksUser(
            @Header("X-Auth-Token")
            token: String,
            @Field("id")
            id: String,
            @Field("reason")
            reason: String
    ): Maybe<NewBlock>

    /**
     * Blocks a question and returns a Single<NewBlock>.
     */
    @FormUrlEncoded
    @POST("/v1/me/blocks/question")
    fun postMeBlocksQuestion(
            @Header("X-Auth-Token")
            token: String,
            @Field("id")
            id: String,
            @Field("reason")
            reason: String
    ): Single<NewBlock>

    /**
     * Removes a block by its id.
     */
    @DELETE("/v1/me/blocks/{id}")
    fun deleteMeBlocksBlockId(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String
    ): Completable

    /**
     * Paged block list. A null offset or limit is left out of the query.
     */
    @GET("/v1/me/blocks")
    fun getMeBlocks(
            @Header("X-Auth-Token")
            token: String,
            @Query("offset")
            offset: Int?,
            @Query("limit")
            limit: Int?
    ): Single<BlocksPage>

    /**
     * Generic report on /v1/me/reports. The typed variants below post the same id and reason pair
     * to paths named per kind.
     */
    @FormUrlEncoded
    @POST("/v1/me/reports")
    fun postMeReports(
            @Header("X-Auth-Token")
            token: String,
            @Field("id")
            id: String,
            @Field("reason")
            reason: String
    ): Completable

    /**
     * Reports a user.
     */
    @FormUrlEncoded
    @POST("/v1/me/reports/user")
    fun postMeReportsUser(
            @Header("X-Auth-Token")
            token: String,
            @Field("id")
            id: String,
            @Field("reason")
            reason: String
    ): Completable

    /**
     * Reports an answer.
     */
    @FormUrlEncoded
    @POST("/v1/me/reports/answer")
    fun postMeReportsAnswer(
            @Header("X-Auth-Token")
            token: String,
            @Field("id")
            id: String,
            @Field("reason")
            reason: String
    ): Completable

    /**
     * Reports a chat.
     */
    @FormUrlEncoded
    @POST("/v1/me/reports/chat")
    fun postMeReportsChat(
            @Header("X-Auth-Token")
            token: String,
            @Field("id")
            id: String,
            @Field("reason")
            reason: String
    ): Completable

    /**
     * Reports an interest group.
     */
    @FormUrlEncoded
    @POST("/v1/me/reports/interestGroup")
    fun postMeReportsInterestGroup(
            @Header("X-Auth-Token")
            token: String,
            @Field("id")
            id: String,
            @Field("reason")
            reason: String
    ): Completable

    /**
     * Reports a question.
     */
    @FormUrlEncoded
    @POST("/v1/me/reports/question")
    fun postMeReportsQuestion(
            @Header("X-Auth-Token")
            token: String,
            @Field("id")
            id: String,
            @Field("reason")
            reason: String
    ): Completable

    /**
     * Reports a room.
     */
    @FormUrlEncoded
    @POST("/v1/me/reports/room")
    fun postMeReportsRoom(
            @Header("X-Auth-Token")
            token: String,
            @Field("id")
            id: String,
            @Field("reason")
            reason: String
    ): Completable

    /**
     * Blocks a participant of the room in the path. The blocked user goes in the blocked_user_id
     * field.
     */
    @FormUrlEncoded
    @POST("/v1/me/rooms/{id}/participants/block")
    fun postMeRoomIdParticipantsBlock(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String,
            @Field("blocked_user_id")
            blockedUserId: String
    ): Completable

    /**
     * Reads the common share topic, typed as Maybe.
     */
    @GET("/v1/me/userShareTopics/common")
    fun getMeUserShareTopicsCommon(
            @Header("X-Auth-Token")
            token: String
    ): Maybe<UserShareTopic>

    /**
     * Creates a UserShareTopic from text.
     */
    @FormUrlEncoded
    @POST("/v1/me/userShareTopics")
    fun postMeUserShareTopics(
            @Header("X-Auth-Token")
            token: String,
            @Field("text")
            text: String
    ): Single<UserShareTopic>

    /**
     * Reads a share topic by id.
     */
    @GET("/v1/me/userShareTopics/{id}")
    fun getUserShareTopic(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String
    ): Single<UserShareTopic>

    /**
     * Posts a referral id.
     */
    @FormUrlEncoded
    @POST("/v1/me/referrals")
    fun postMeReferrals(
            @Header("X-Auth-Token")
            token: String,
            @Field("id")
            id: String
    ): Completable

    /**
     * User search. query is required, while a null offset or limit is left out.
     */
    @GET("/v1/users")
    fun getUsers(
            @Header("X-Auth-Token")
            token: String,
            @Query("query")
            query: String,
            @Query("offset")
            offset: Int?,
            @Query("limit")
            limit: Int?
    ): Single<BasicProfilesWithFeedItemPage>

    /**
     * Fetches several profiles at once. Every id goes into one ids query string.
     */
    @GET("/v1/users/profiles")
    fun getUsersProfiles(
            @Header("X-Auth-Token")
            token: String,
            @Query("ids")
            ids: String
    ): Single<Profiles>

    /**
     * Lists askees. All three query values are nullable and each null one is dropped.
     */
    @GET("/v1/me/askees")
    fun getMeAskees(
            @Header("X-Auth-Token")
            token: String,
            @Query("query")
            query: String?,
            @Query("offset")
            offset: Int?,
            @Query("limit")
            limit: Int?
    ): Single<BasicProfilesPageWithFollowerCount>

    /**
     * Every filter is nullable and a null one drops its query parameter, in parameter order. For
     * example, arguments (10, 18, null, null, null, 0, 20) produce
     * ?maxDistanceKm=10&ageFrom=18&offset=0&limit=20.
     */
    @GET("/v1/me/nearby/people")
    fun getMeNearbyPeople(
            @Header("X-Auth-Token")
            token: String,
            @Query("maxDistanceKm")
            maxDistanceKm: Int?,
            @Query("ageFrom")
            ageFrom: Int?,
            @Query("ageTo")
            ageTo: Int?,
            @Query("gender")
            gender: String?,
            @Query("query")
            query: String?,
            @Query("offset")
            offset: Int?,
            @Query("limit")
            limit: Int?
    ): Single<NearbyPeoplePage>

    /**
     * PUT with no parameters besides the header, so Retrofit sends an empty body.
     */
    @PUT("/v1/me/nearby/people/hide")
    fun putMeNearbyPeopleHide(
            @Header("X-Auth-Token")
            token: String
    ): Completable

    /**
     * Body-less POST that returns a RedButtonResponse.
     */
    @POST("/v1/me/redButton")
    fun postMeRedButton(
            @Header("X-Auth-Token")
            token: String
    ): Single<RedButtonResponse>

    /**
     * Badge counters from the /v1/me path.
     */
    @GET("/v1/me/badgeCounters")
    fun getMeBadgeCounters(
            @Header("X-Auth-Token")
            token: String
    ): Single<BadgeCounters>

    /**
     * Same reply type from /v1/badgeCounters, without the "me" segment.
     */
    @GET("/v1/badgeCounters")
    fun getBadgeCounters(
            @Header("X-Auth-Token")
            token: String
    ): Single<BadgeCounters>

    /**
     * Discovery people, decoded into Profiles.
     */
    @GET("/v1/me/discovery/people")
    fun getMeDiscoveryPeople(
            @Header("X-Auth-Token")
            token: String
    ): Single<Profiles>

    /**
     * Marks one discovered person as seen by id.
     */
    @FormUrlEncoded
    @POST("/v1/me/discovery/people/seen")
    fun postMeDiscoveryPeopleSeen(
            @Header("X-Auth-Token")
            token: String,
            @Field("id")
            id: String
    ): Completable

    /**
     * Discovery answers, decoded into Answers.
     */
    @GET("/v1/me/discovery/answers")
    fun getMeDiscoveryAnswers(
            @Header("X-Auth-Token")
            token: String
    ): Single<Answers>

    /**
     * Featured answers for the account.
     */
    @GET("/v1/me/featured/answers")
    fun getMeFeaturedAnswers(
            @Header("X-Auth-Token")
            token: String
    ): Single<FeaturedAnswers>

    /**
     * Sync since a point in time. The Long is always sent as the t query value.
     */
    @GET("/v1/me/sync")
    fun getMeSync(
            @Header("X-Auth-Token")
            token: String,
            @Query("t")
            time: Long
    ): Single<Sync>

    /**
     * Basic sync, which takes no time argument.
     */
    @GET("/v1/me/sync/basic")
    fun getMeSyncBasic(
            @Header("X-Auth-Token")
            token: String
    ): Single<BasicSync>

    /**
     * Same request as getMeFeedUserId below, but typed as Maybe. Callers choose whichever Rx type
     * fits their chain.
     */
    @GET("/v1/me/feed/{id}")
    fun getMeFeedUserIdMaybe(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String
    ): Maybe<FeedItem>

    /**
     * Feed item for one id, typed as Single.
     */
    @GET("/v1/me/feed/{id}")
    fun getMeFeedUserId(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String
    ): Single<FeedItem>

    /**
     * Unpaged overload of getMeFeed. The paged overload below with both paging values null builds
     * the same URL.
     */
    @GET("/v1/me/feed")
    fun getMeFeed(
            @Header("X-Auth-Token")
            token: String
    ): Single<FeedItemsPage>

    /**
     * Paged overload. Each null offset or limit is dropped from the query.
     */
    @GET("/v1/me/feed")
    fun getMeFeed(
            @Header("X-Auth-Token")
            token: String,
            @Query("offset")
            offset: Int?,
            @Query("limit")
            limit: Int?
    ): Single<FeedItemsPage>

    /**
     * Feed v2, which returns FeedItems rather than a page type.
     */
    @GET("/v2/me/feed")
    fun getMeFeedV2(
            @Header("X-Auth-Token")
            token: String
    ): Single<FeedItems>

    /**
     * Feed v3 with the same shape as v2.
     */
    @GET("/v3/me/feed")
    fun getMeFeedV3(
            @Header("X-Auth-Token")
            token: String
    ): Single<FeedItems>

    /**
     * Feed v4 with the same shape as v2.
     */
    @GET("/v4/me/feed")
    fun getMeFeedV4(
            @Header("X-Auth-Token")
            token: String
    ): Single<FeedItems>

    /**
     * Discover feed, decoded into FeedItems.
     */
    @GET("/v1/me/discover")
    fun getMeDiscover(
            @Header("X-Auth-Token")
            token: String
    ): Single<FeedItems>

    /**
     * The account's Answers.
     */
    @GET("/v1/me/answers")
    fun getMeAnswers(
            @Header("X-Auth-Token")
            token: String
    ): Single<Answers>

    /**
     * The "cool" answers list in v1, decoded into Answers.
     */
    @GET("/v1/me/answers/cool")
    fun getMeAnswersCool(
            @Header("X-Auth-Token")
            token: String
    ): Single<Answers>

    /**
     * v2 of the same path returns one Answer typed as Maybe instead of a list.
     */
    @GET("/v2/me/answers/cool")
    fun getMeAnswersCoolV2(
            @Header("X-Auth-Token")
            token: String
    ): Maybe<Answer>

    /**
     * Deletes one of the account's answers by id.
     */
    @DELETE("/v1/me/answers/{id}")
    fun deleteMeAnswersAnswerId(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String
    ): Completable

    /**
     * Reads the account's highlights as Answers.
     */
    @GET("/v1/me/highlights")
    fun getMeHighlights(
            @Header("X-Auth-Token")
            token: String
    ): Single<Answers>

    /**
     * Adds an answer to the highlights by answer_id.
     */
    @FormUrlEncoded
    @POST("/v1/me/highlights")
    fun postMeHighlights(
            @Header("X-Auth-Token")
            token: String,
            @Field("answer_id")
            answerId: String
    ): Completable

    /**
     * Removes a highlight by the answer id in the path.
     */
    @DELETE("/v1/me/highlights/{id}")
    fun deleteMeHighlightsAnswerId(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String
    ): Completable

    /**
     * Posts a photo answer. Only token and answer_photo_id are required; each null argument leaves
     * its field out. The Kotlin name backgroundId maps to answer_background_id. interest_group_ids
     * and mentioned_user_ids each carry several ids in one string.
     */
    @FormUrlEncoded
    @POST("/v1/me/answers/photo")
    fun postMeAnswersPhoto(
            @Header("X-Auth-Token")
            token: String,
            @Field("question_id")
            questionId: String?,
            @Field("answer_photo_id")
            answerPhotoId: String,
            @Field("answer_background_id")
            backgroundId: String?,
            @Field("question_position")
            questionPosition: Int?,
            @Field("question_background_color")
            questionBackgroundColor: String?,
            @Field("question_text_color")
            questionTextColor: String?,
            @Field("hide_question_topic")
            hideQuestionTopic: Boolean?,
            @Field("text")
            text: String?,
            @Field("interest_group_ids")
            interestGroupIds: String?,
            @Field("answer_sound_id")
            answerSoundId: String?,
            @Field("question_topic_id")
            questionTopicId: String?,
            @Field("share_to_twitter")
            shareToTwitter: Boolean?,
            @Field("share_to_vkontakte")
            shareToVkontakte: Boolean?,
            @Field("question_media_position")
            questionMediaPosition: String?,
            @Field("mentioned_user_ids")
            mentionedUserIds: String?
    ): Single<Answer>

    /**
     * Video answer with the same fields as the photo answer, except that it has no background id
     * and answer_video_id replaces answer_photo_id.
     */
    @FormUrlEncoded
    @POST("/v1/me/answers/video")
    fun postMeAnswersVideo(
            @Header("X-Auth-Token")
            token: String,
            @Field("question_id")
            questionId: String?,
            @Field("answer_video_id")
            answerVideoId: String,
            @Field("question_position")
            questionPosition: Int?,
            @Field("question_background_color")
            questionBackgroundColor: String?,
            @Field("question_text_color")
            questionTextColor: String?,
            @Field("hide_question_topic")
            hideQuestionTopic: Boolean?,
            @Field("text")
            text: String?,
            @Field("interest_group_ids")
            interestGroupIds: String?,
            @Field("answer_sound_id")
            answerSoundId: String?,
            @Field("question_topic_id")
            questionTopicId: String?,
            @Field("share_to_twitter")
            shareToTwitter: Boolean?,
            @Field("share_to_vkontakte")
            shareToVkontakte: Boolean?,
            @Field("question_media_position")
            questionMediaPosition: String?,
            @Field("mentioned_user_ids")
            mentionedUserIds: String?
    ): Single<Answer>

    /**
     * Reaction to an existing answer, named by the required reaction_to_answer_id. It sends
     * media_position and media_background_color instead of the question styling fields.
     */
    @FormUrlEncoded
    @POST("/v1/me/answers/reaction/photo")
    fun postMeAnswersReactionPhoto(
            @Header("X-Auth-Token")
            token: String,
            @Field("reaction_to_answer_id")
            reactionToAnswerId: String,
            @Field("answer_photo_id")
            answerPhotoId: String,
            @Field("answer_background_id")
            backgroundId: String?,
            @Field("text")
            text: String?,
            @Field("interest_group_ids")
            interestGroupIds: String?,
            @Field("answer_sound_id")
            answerSoundId: String?,
            @Field("share_to_twitter")
            shareToTwitter: Boolean?,
            @Field("share_to_vkontakte")
            shareToVkontakte: Boolean?,
            @Field("media_position")
            mediaPosition: String?,
            @Field("media_background_color")
            mediaBackgroundColor: String?,
            @Field("mentioned_user_ids")
            mentionedUserIds: String?
    ): Single<Answer>

    /**
     * Video reaction. Same as the photo reaction, but with answer_video_id and no background id.
     */
    @FormUrlEncoded
    @POST("/v1/me/answers/reaction/video")
    fun postMeAnswersReactionVideo(
            @Header("X-Auth-Token")
            token: String,
            @Field("reaction_to_answer_id")
            reactionToAnswerId: String,
            @Field("answer_video_id")
            answerVideoId: String,
            @Field("text")
            text: String?,
            @Field("interest_group_ids")
            interestGroupIds: String?,
            @Field("answer_sound_id")
            answerSoundId: String?,
            @Field("share_to_twitter")
            shareToTwitter: Boolean?,
            @Field("share_to_vkontakte")
            shareToVkontakte: Boolean?,
            @Field("media_position")
            mediaPosition: String?,
            @Field("media_background_color")
            mediaBackgroundColor: String?,
            @Field("mentioned_user_ids")
            mentionedUserIds: String?
    ): Single<Answer>

    /**
     * Fetches several answers by one ids query string.
     */
    @GET("/v1/answers")
    fun getAnswers(
            @Header("X-Auth-Token")
            token: String,
            @Query("ids")
            ids: String
    ): Single<Answers>

    /**
     * A user's answers, v1.
     */
    @GET("/v1/users/{id}/answers")
    fun getUsersUserIdAnswers(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String
    ): Single<Answers>

    /**
     * v2 of a user's answers with the same arguments and reply type.
     */
    @GET("/v2/users/{id}/answers")
    fun getUsersUserIdAnswersV2(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String
    ): Single<Answers>

    /**
     * A user's highlights, paged by nullable offset and limit.
     */
    @GET("/v1/users/{id}/highlights")
    fun getUsersUserIdHighlights(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String,
            @Query("offset")
            offset: Int?,
            @Query("limit")
            limit: Int?
    ): Single<Answers>

    /**
     * Answer backgrounds catalogue, v1.
     */
    @GET("/v1/backgrounds/answers")
    fun getBackgroundsAnswers(
            @Header("X-Auth-Token")
            token: String
    ): Single<BackgroundCatalogue>

    /**
     * v2 selects the background type as a query value.
     */
    @GET("/v2/backgrounds/answers")
    fun getBackgroundsAnswersV2(
            @Header("X-Auth-Token")
            token: String,
            @Query("background_type")
            backgroundType: String
    ): Single<BackgroundCatalogue>

    /**
     * Same v2 catalogue, but with the type in the path. Retrofit percent-encodes it within that
     * segment.
     */
    @GET("/v2/backgrounds/answers/{background_type}")
    fun getBackgroundsAnswersBackgroundTypeV2(
            @Header("X-Auth-Token")
            token: String,
            @Path("background_type")
            backgroundType: String
    ): Single<BackgroundCatalogue>

    /**
     * Answer sound catalogue.
     */
    @GET("/v1/sounds/answers")
    fun getSoundsAnswers(
            @Header("X-Auth-Token")
            token: String
    ): Single<AnswerSoundCatalogue>

    /**
     * User theme catalogue.
     */
    @GET("/v1/themes/users")
    fun getThemesUsers(
            @Header("X-Auth-Token")
            token: String
    ): Single<UserThemeCatalogue>

    /**
     * Share theme catalogue, a different reply type from the user themes.
     */
    @GET("/v1/themes/users/share")
    fun getThemesUsersShare(
            @Header("X-Auth-Token")
            token: String
    ): Single<UserShareThemeCatalogue>

    /**
     * Clears the whole search history; the GET and POST on the same path follow.
     */
    @DELETE("/v1/me/search/history")
    fun deleteMeSearchHistory(
            @Header("X-Auth-Token")
            token: String
    ): Completable

    /**
     * Reads the search history.
     */
    @GET("/v1/me/search/history")
    fun getMeSearchHistory(
            @Header("X-Auth-Token")
            token: String
    ): Single<BasicProfilesWithFeedItem>

    /**
     * Adds one id to the search history.
     */
    @FormUrlEncoded
    @POST("/v1/me/search/history")
    fun postMeSearchHistory(
            @Header("X-Auth-Token")
            token: String,
            @Field("id")
            id: String
    ): Completable

    /**
     * Removes a like. The POST and GET below use the same path and differ only by verb.
     */
    @DELETE("/v1/answers/{id}/likes")
    fun deleteAnswersAnswersIdLikes(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String
    ): Completable

    /**
     * Adds a like with a body-less POST, sent with an empty body.
     */
    @POST("/v1/answers/{id}/likes")
    fun postAnswersAnswerIdLikes(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String
    ): Completable

    /**
     * Paged likers of an answer.
     */
    @GET("/v1/answers/{id}/likes")
    fun getAnswersAnswersIdLikes(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String,
            @Query("offset")
            offset: Int?,
            @Query("limit")
            limit: Int?
    ): Single<AnswerLikesPage>

    /**
     * Records a view with a body-less POST.
     */
    @POST("/v1/answers/{id}/views")
    fun postAnswersAnswerIdViews(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String
    ): Completable

    /**
     * Unauthenticated GET under /v1/web that completes without reading a body.
     */
    @GET("/v1/web/answers/{id}/views")
    fun getWebAnswersIdViews(
            @Path("id")
            id: String
    ): Completable

    /**
     * The token is nullable here. Retrofit skips a null header value, so a null token sends the
     * request without X-Auth-Token.
     */
    @GET("/v1/answers/{id}/views")
    fun getAnswersAnswersIdViews(
            @Header("X-Auth-Token")
            token: String?,
            @Path("id")
            id: String,
            @Query("offset")
            offset: Int?,
            @Query("limit")
            limit: Int?
    ): Single<AnswerViewsPage>

    /**
     * v2 view record adds a required source field, which makes it form-encoded unlike v1.
     */
    @FormUrlEncoded
    @POST("/v2/answers/{id}/views")
    fun postAnswersAnswerIdViewsV2(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String,
            @Field("source")
            source: String
    ): Completable

    /**
     * Paged answers to a question.
     */
    @GET("/v1/answers/question/{id}")
    fun getAnswersQuestionId(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String,
            @Query("offset")
            offset: Int?,
            @Query("limit")
            limit: Int?
    ): Single<AnswersPage>

    /**
     * One answer by id, v1.
     */
    @GET("/v1/answers/{id}")
    fun getAnswersAnswersId(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String
    ): Single<Answer>

    /**
     * One answer by id, v2, with the same reply type.
     */
    @GET("/v2/answers/{id}")
    fun getAnswersAnswersIdV2(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String
    ): Single<Answer>

    /**
     * Paged reactions to an answer, decoded into AnswersPage.
     */
    @GET("/v1/answers/{id}/reactions")
    fun getAnswersAnswersIdRections(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String,
            @Query("offset")
            offset: Int?,
            @Query("limit")
            limit: Int?
    ): Single<AnswersPage>

    /**
     * Answers for an interest group. Both time bounds are nullable Longs and each null one is
     * dropped.
     */
    @GET("/v1/answers/hashtag")
    fun getAnswersHashtag(
            @Header("X-Auth-Token")
            token: String,
            @Query("interest_group_id")
            interestGroupId: String,
            @Query("offset")
            offset: Int?,
            @Query("limit")
            limit: Int?,
            @Query("after_time")
            afterTime: Long?,
            @Query("before_time")
            beforeTime: Long?
    ): Single<Answers>

    /**
     * The account's questions, v1. v1 to v3 decode into QuestionsPage; v4 to v6 decode into
     * QuestionsPageWithFeed.
     */
    @GET("/v1/me/questions")
    fun getMeQuestions(
            @Header("X-Auth-Token")
            token: String,
            @Query("offset")
            offset: Int?,
            @Query("limit")
            limit: Int?
    ): Single<QuestionsPage>

    /**
     * /v2/me/questions, decoded into QuestionsPage.
     */
    @GET("/v2/me/questions")
    fun getMeQuestionsV2(
            @Header("X-Auth-Token")
            token: String,
            @Query("offset")
            offset: Int?,
            @Query("limit")
            limit: Int?
    ): Single<QuestionsPage>

    /**
     * /v3/me/questions, decoded into QuestionsPage.
     */
    @GET("/v3/me/questions")
    fun getMeQuestionsV3(
            @Header("X-Auth-Token")
            token: String,
            @Query("offset")
            offset: Int?,
            @Query("limit")
            limit: Int?
    ): Single<QuestionsPage>

    /**
     * /v4 is the first version decoded into QuestionsPageWithFeed.
     */
    @GET("/v4/me/questions")
    fun getMeQuestionsV4(
            @Header("X-Auth-Token")
            token: String,
            @Query("offset")
            offset: Int?,
            @Query("limit")
            limit: Int?
    ): Single<QuestionsPageWithFeed>

    /**
     * /v5/me/questions, decoded into QuestionsPageWithFeed.
     */
    @GET("/v5/me/questions")
    fun getMeQuestionsV5(
            @Header("X-Auth-Token")
            token: String,
            @Query("offset")
            offset: Int?,
            @Query("limit")
            limit: Int?
    ): Single<QuestionsPageWithFeed>

    /**
     * /v6/me/questions, decoded into QuestionsPageWithFeed.
     */
    @GET("/v6/me/questions")
    fun getMeQuestionsV6(
            @Header("X-Auth-Token")
            token: String,
            @Query("offset")
            offset: Int?,
            @Query("limit")
            limit: Int?
    ): Single<QuestionsPageWithFeed>

    /**
     * Nearby questions, with paging and an optional time window. Each null value is dropped.
     */
    @GET("/v1/me/questions/nearby")
    fun getMeQuestionsNearby(
            @Header("X-Auth-Token")
            token: String,
            @Query("offset")
            offset: Int?,
            @Query("limit")
            limit: Int?,
            @Query("after_time")
            afterTime: Long?,
            @Query("before_time")
            beforeTime: Long?
    ): Single<NearbyQuestionsPage>

    /**
     * Interest questions. The group id and the all flag are both nullable, so the caller can send
     * either, both or neither.
     */
    @GET("/v1/me/questions/interest")
    fun getMeQuestionsInterest(
            @Header("X-Auth-Token")
            token: String,
            @Query("interest_group_id")
            interestGroupId: String?,
            @Query("all")
            all: Boolean?,
            @Query("offset")
            offset: Int?,
            @Query("limit")
            limit: Int?,
            @Query("after_time")
            afterTime: Long?,
            @Query("before_time")
            beforeTime: Long?
    ): Single<QuestionsPageWithFeed>

    /**
     * Personal questions, paged like the others.
     */
    @GET("/v1/me/questions/personal")
    fun getMeQuestionsPersonal(
            @Header("X-Auth-Token")
            token: String,
            @Query("offset")
            offset: Int?,
            @Query("limit")
            limit: Int?
    ): Single<QuestionsPage>

    /**
     * This path uses the singular "question". The next method uses "questions" and is a separate
     * endpoint.
     */
    @GET("/v1/me/question/{id}/feed")
    fun getMeQuestionIdFeed(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String,
            @Query("offset")
            offset: Int?,
            @Query("limit")
            limit: Int?
    ): Single<QuestionFeedItemsPage>

    /**
     * Plural-path feed for a question.
     */
    @GET("/v1/me/questions/{id}/feed")
    fun getMeQuestionsIdFeed(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String,
            @Query("offset")
            offset: Int?,
            @Query("limit")
            limit: Int?
    ): Single<QuestionFeedItemsPage>

    /**
     * v2 of the plural-path feed, with the same arguments and reply type.
     */
    @GET("/v2/me/questions/{id}/feed")
    fun getMeQuestionsIdFeedV2(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String,
            @Query("offset")
            offset: Int?,
            @Query("limit")
            limit: Int?
    ): Single<QuestionFeedItemsPage>

    /**
     * One question by id, v1.
     */
    @GET("/v1/questions/{id}")
    fun getQuestionsQuestionId(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String
    ): Single<Question>

    /**
     * One question by id, v2.
     */
    @GET("/v2/questions/{id}")
    fun getQuestionsQuestionIdV2(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String
    ): Single<Question>

    /**
     * v1 question post. text and ids are required, and it only completes.
     */
    @FormUrlEncoded
    @POST("/v1/me/questions")
    fun postMeQuestions(
            @Header("X-Auth-Token")
            token: String,
            @Field("text")
            text: String,
            @Field("is_anonymous")
            anonymous: Boolean?,
            @Field("ids")
            ids: String
    ): Completable

    /**
     * v2 question post. Every field is nullable, so the caller sends text, a transcription or a
     * photo or video id as the case needs. It returns NewQuestionResult.
     */
    @FormUrlEncoded
    @POST("/v2/me/questions")
    fun postMeQuestionsV2(
            @Header("X-Auth-Token")
            token: String,
            @Field("text")
            text: String?,
            @Field("transcription")
            transcription: String?,
            @Field("is_anonymous")
            anonymous: Boolean?,
            @Field("add_users_around")
            addUsersAround: Boolean?,
            @Field("add_followers")
            addFollowers: Boolean?,
            @Field("ids")
            ids: String?,
            @Field("interest_group_ids")
            interestGroupIds: String?,
            @Field("question_photo_id")
            questionPhotoId: String?,
            @Field("question_video_id")
            questionVideoId: String?,
            @Field("question_topic_id")
            questionTopicId: String?
    ): Single<NewQuestionResult>

    /**
     * Asks the accounts the user follows. excludedIds lists ids to skip in one string.
     */
    @FormUrlEncoded
    @POST("/v1/me/questions/following")
    fun postMeQuestionsFollowing(
            @Header("X-Auth-Token")
            token: String,
            @Field("text")
            text: String,
            @Field("is_anonymous")
            anonymous: Boolean?,
            @Field("excluded_ids")
            excludedIds: String?
    ): Completable

    /**
     * Asks askees, with the same fields as the following variant.
     */
    @FormUrlEncoded
    @POST("/v1/me/questions/askees")
    fun postMeQuestionsAskees(
            @Header("X-Auth-Token")
            token: String,
            @Field("text")
            text: String,
            @Field("is_anonymous")
            anonymous: Boolean?,
            @Field("excluded_ids")
            excludedIds: String?
    ): Completable

    /**
     * v2 askees post with media and audience options. Each null field is dropped and the reply is
     * NewQuestionResult.
     */
    @FormUrlEncoded
    @POST("/v2/me/questions/askees")
    fun postMeQuestionsAskeesV2(
            @Header("X-Auth-Token")
            token: String,
            @Field("text")
            text: String?,
            @Field("transcription")
            transcription: String?,
            @Field("question_photo_id")
            questionPhotoId: String?,
            @Field("question_video_id")
            questionVideoId: String?,
            @Field("is_anonymous")
            anonymous: Boolean?,
            @Field("add_users_around")
            addUsersAround: Boolean?,
            @Field("add_followers")
            addFollowers: Boolean?,
            @Field("excluded_ids")
            excludedIds: String?,
            @Field("interest_group_ids")
            interestGroupIds: String?
    ): Single<NewQuestionResult>

    /**
     * Nearby question post. It accepts both ids and excluded_ids strings.
     */
    @FormUrlEncoded
    @POST("/v1/me/questions/nearby")
    fun postMeQuestionsNearby(
            @Header("X-Auth-Token")
            token: String,
            @Field("text")
            text: String?,
            @Field("transcription")
            transcription: String?,
            @Field("is_anonymous")
            anonymous: Boolean?,
            @Field("ids")
            ids: String?,
            @Field("excluded_ids")
            excludedIds: String?,
            @Field("question_photo_id")
            questionPhotoId: String?,
            @Field("question_video_id")
            questionVideoId: String?,
            @Field("question_topic_id")
            questionTopicId: String?
    ): Single<NewQuestionResult>

    /**
     * Daily submission has no text field. The question comes from the transcription or the media
     * ids.
     */
    @FormUrlEncoded
    @POST("/v1/questions/daily/submission")
    fun postQuestionsDailySubmission(
            @Header("X-Auth-Token")
            token: String,
            @Field("is_anonymous")
            anonymous: Boolean?,
            @Field("transcription")
            transcription: String?,
            @Field("question_photo_id")
            questionPhotoId: String?,
            @Field("question_video_id")
            questionVideoId: String?
    ): Single<NewQuestionResult>

    /**
     * Reads ZodiacSigns.
     */
    @GET("/v1/me/zodiacSigns")
    fun getMeZodiacSigns(
            @Header("X-Auth-Token")
            token: String
    ): Single<ZodiacSigns>

    /**
     * Deletes one of the account's questions by id.
     */
    @DELETE("/v1/me/questions/{id}")
    fun deleteMeQuestionsQuestionId(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String
    ): Completable

    /**
     * Creates a QuestionTopic from text.
     */
    @FormUrlEncoded
    @POST("/v1/me/questionTopics")
    fun postMeQuestionTopics(
            @Header("X-Auth-Token")
            token: String,
            @Field("text")
            text: String
    ): Single<QuestionTopic>

    /**
     * Daily topic, typed as Maybe. random, use_position and position are nullable queries, dropped
     * when null.
     */
    @GET("/v1/me/questionTopics/daily")
    fun getMeQuestionTopicsDaily(
            @Header("X-Auth-Token")
            token: String,
            @Query("random")
            random: Boolean?,
            @Query("use_position")
            usePosition: Boolean?,
            @Query("position")
            position: Int?
    ): Maybe<QuestionTopic>

    /**
     * A question topic by id.
     */
    @GET("/v1/me/questionTopics/{id}")
    fun getQuestionTopic(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String
    ): Single<QuestionTopic>

    /**
     * Body-less POST that returns a Question.
     */
    @POST("/v1/me/questions/random")
    fun postMeQuestionsRandom(
            @Header("X-Auth-Token")
            token: String
    ): Single<Question>

    /**
     * Marks questions seen with an empty body.
     */
    @POST("/v1/me/questions/seen")
    fun postMeQuestionsSeen(
            @Header("X-Auth-Token")
            token: String
    ): Completable

    /**
     * A user's followers. The overload below adds only_my_followings; when that value is null,
     * both overloads send the same request.
     */
    @GET("/v1/users/{id}/followers")
    fun getUsersUserIdFollowers(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String,
            @Query("query")
            query: String?,
            @Query("offset")
            offset: Int?,
            @Query("limit")
            limit: Int?
    ): Single<FollowsPage>

    /**
     * Overload with the only_my_followings filter placed before query, offset and limit.
     */
    @GET("/v1/users/{id}/followers")
    fun getUsersUserIdFollowers(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String,
            @Query("only_my_followings")
            onlyMyFollowings: Boolean?,
            @Query("query")
            query: String?,
            @Query("offset")
            offset: Int?,
            @Query("limit")
            limit: Int?
    ): Single<FollowsPage>

    /**
     * Accounts a user follows, filtered and paged like followers.
     */
    @GET("/v1/users/{id}/following")
    fun getUsersUserIdFollowing(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String,
            @Query("query")
            query: String?,
            @Query("offset")
            offset: Int?,
            @Query("limit")
            limit: Int?
    ): Single<FollowsPage>

    /**
     * The account's followers with an optional query. The overload below has no query.
     */
    @GET("/v1/me/followers")
    fun getMeFollowers(
            @Header("X-Auth-Token")
            token: String,
            @Query("query")
            query: String?,
            @Query("offset")
            offset: Int?,
            @Query("limit")
            limit: Int?
    ): Single<FollowersPage>

    /**
     * Query-less overload. It builds the same URL as the overload above called with a null query.
     */
    @GET("/v1/me/followers")
    fun getMeFollowers(
            @Header("X-Auth-Token")
            token: String,
            @Query("offset")
            offset: Int?,
            @Query("limit")
            limit: Int?
    ): Single<FollowersPage>

    /**
     * Withdraws a following request by user id.
     */
    @DELETE("/v1/me/followingRequests/{id}")
    fun deleteMeFollowingRequestsUserId(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String
    ): Completable

    /**
     * The accounts the account follows, with an optional query.
     */
    @GET("/v1/me/following")
    fun getMeFollowing(
            @Header("X-Auth-Token")
            token: String,
            @Query("query")
            query: String?,
            @Query("offset")
            offset: Int?,
            @Query("limit")
            limit: Int?
    ): Single<FollowsPage>

    /**
     * Query-less overload of getMeFollowing.
     */
    @GET("/v1/me/following")
    fun getMeFollowing(
            @Header("X-Auth-Token")
            token: String,
            @Query("offset")
            offset: Int?,
            @Query("limit")
            limit: Int?
    ): Single<FollowsPage>

    /**
     * Unfollows several users. Their ids go as one ids query value on a DELETE.
     */
    @DELETE("/v1/me/following")
    fun deleteMeFollowing(
            @Header("X-Auth-Token")
            token: String,
            @Query("ids")
            ids: String
    ): Completable

    /**
     * Unfollows one user by the id in the path.
     */
    @DELETE("/v1/me/following/{id}")
    fun deleteMeFollowingUserId(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String
    ): Completable

    @GET("/v1/me/followerRequest/{id}")
    fun getMeFollowingRequestId(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String?
    ): Single<Follow>

    /**
     * Follower requests with an optional query.
     */
    @GET("/v1/me/followerRequests")
    fun getMeFollowerRequests(
            @Header("X-Auth-Token")
            token: String,
            @Query("query")
            query: String?,
            @Query("offset")
            offset: Int?,
            @Query("limit")
            limit: Int?
    ): Single<FollowerRequestsPage>

    /**
     * Query-less overload of getMeFollowerRequests.
     */
    @GET("/v1/me/followerRequests")
    fun getMeFollowerRequests(
            @Header("X-Auth-Token")
            token: String,
            @Query("offset")
            offset: Int?,
            @Query("limit")
            limit: Int?
    ): Single<FollowerRequestsPage>

    /**
     * Removes one follower by id.
     */
    @DELETE("/v1/me/followers/{id}")
    fun deleteMeFollowersUserId(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String
    ): Completable

    /**
     * Removes several followers through one ids query value.
     */
    @DELETE("/v1/me/followers")
    fun deleteMeFollowers(
            @Header("X-Auth-Token")
            token: String,
            @Query("ids")
            ids: String
    ): Completable

    /**
     * Follows several users at once and records a required source.
     */
    @FormUrlEncoded
    @POST("/v1/me/following")
    fun postMeFollowing(
            @Header("X-Auth-Token")
            token: String,
            @Field("ids")
            ids: String,
            @Field("source")
            source: String
    ): Single<NewFollows>

    /**
     * Follow with no fields, sent as a POST with an empty body and typed as Single. The next
     * overload posts to the same path.
     */
    @POST("/v1/me/following/{id}")
    fun postMeFollowingUserId(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String
    ): Single<NewFollow>

    /**
     * Form overload that adds a source field and types the reply as Maybe.
     */
    @FormUrlEncoded
    @POST("/v1/me/following/{id}")
    fun postMeFollowingUserId(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String,
            @Field("source")
            source: String
    ): Maybe<NewFollow>

    /**
     * Follows Facebook friends. Both id strings are nullable and each null one is dropped.
     */
    @FormUrlEncoded
    @POST("/v1/me/following/facebook")
    fun postMeFollowingFacebook(
            @Header("X-Auth-Token")
            token: String,
            @Field("excluded_ids")
            excludedIds: String?,
            @Field("ids")
            ids: String?
    ): Single<NewFollows>

    /**
     * Follows Twitter friends, shaped like the Facebook variant.
     */
    @FormUrlEncoded
    @POST("/v1/me/following/twitter")
    fun postMeFollowingTwitter(
            @Header("X-Auth-Token")
            token: String,
            @Field("excluded_ids")
            excludedIds: String?,
            @Field("ids")
            ids: String?
    ): Single<NewFollows>

    /**
     * Follows VKontakte friends. It takes only excluded_ids.
     */
    @FormUrlEncoded
    @POST("/v1/me/following/vkontakte")
    fun postMeFollowingVKontakte(
            @Header("X-Auth-Token")
            token: String,
            @Field("excluded_ids")
            excludedIds: String?
    ): Single<NewFollows>

    @POST("/v2/me/following")
    fun postMeFollowingV2(
            @Header("X-Auth-Token")
            token: String,
            @Body
            followsWithSources: FollowsWithSources
    ): Single<NewFollows>

    /**
     * Marks follower requests seen and returns NewFollowRequestsSeen.
     */
    @POST("/v1/me/followerRequests/seen")
    fun postMeFollowerRequestsSeen(
            @Header("X-Auth-Token")
            token: String
    ): Single<NewFollowRequestsSeen>

    /**
     * The id is a query value on a body-less POST, so it goes in the URL while the body stays
     * empty.
     */
    @POST("/v1/me/followerRequests/accept")
    fun postMeFollowersRequestsAccept(
            @Header("X-Auth-Token")
            token: String,
            @Query("id")
            id: String
    ): Single<FollowRequestsInfo>

    /**
     * v2 accept, decoded into FollowerRequestsInfo rather than FollowRequestsInfo.
     */
    @POST("/v2/me/followerRequests/accept")
    fun postMeFollowersRequestsAcceptV2(
            @Header("X-Auth-Token")
            token: String,
            @Query("id")
            id: String
    ): Single<FollowerRequestsInfo>

    /**
     * Decline, v1, decoded into FollowRequestsInfo.
     */
    @POST("/v1/me/followerRequests/decline")
    fun postMeFollowerRequestsDecline(
            @Header("X-Auth-Token")
            token: String,
            @Query("id")
            id: String
    ): Single<FollowRequestsInfo>

    /**
     * Decline, v2, decoded into FollowerRequestsInfo.
     */
    @POST("/v2/me/followerRequests/decline")
    fun postMeFollowerRequestsDeclineV2(
            @Header("X-Auth-Token")
            token: String,
            @Query("id")
            id: String
    ): Single<FollowerRequestsInfo>

    /**
     * Facebook friends page. The provider token is an optional query value here, not a form field.
     */
    @GET("/v1/me/friends/facebook")
    fun getMeFriendsFacebook(
            @Header("X-Auth-Token")
            token: String,
            @Query("oauth_token")
            oauthToken: String?,
            @Query("offset")
            offset: Int?,
            @Query("limit")
            limit: Int?
    ): Single<FriendsPage>

    /**
     * Twitter friends page. The token and secret are required query values.
     */
    @GET("/v1/me/friends/twitter")
    fun getMeFriendsTwitter(
            @Header("X-Auth-Token")
            token: String,
            @Query("oauth_token")
            oauthToken: String,
            @Query("oauth_secret")
            oauthSecret: String,
            @Query("offset")
            offset: Int?,
            @Query("limit")
            limit: Int?
    ): Single<FriendsPage>

    /**
     * VKontakte friends page with an optional token.
     */
    @GET("/v1/me/friends/vkontakte")
    fun getMeFriendsVKontakte(
            @Header("X-Auth-Token")
            token: String,
            @Query("oauth_token")
            oauthToken: String?,
            @Query("offset")
            offset: Int?,
            @Query("limit")
            limit: Int?
    ): Single<FriendsPage>

    /**
     * Room list, optionally filtered by interest group.
     */
    @GET("/v1/me/rooms")
    fun getMeRooms(
            @Header("X-Auth-Token")
            token: String,
            @Query("interest_group_id")
            interestGroupId: String?,
            @Query("offset")
            offset: Int?,
            @Query("limit")
            limit: Int?
    ): Single<RoomsPage>

    /**
     * title and type are required. The three Booleans default to false rather than null, so all
     * three are always sent, with "false" unless the caller sets them.
     */
    @FormUrlEncoded
    @POST("/v1/me/rooms")
    fun postMeRooms(
            @Header("X-Auth-Token")
            token: String,
            @Field("title")
            title: String,
            @Field("type")
            type: String,
            @Field("interest_group_ids")
            interestGroupIds: String?,
            @Field("notify_users_in_interest_groups")
            notifyUsersInInterestGroups: Boolean = false,
            @Field("notify_followers")
            notifyFollowers: Boolean = false,
            @Field("is_anonymous")
            isAnonymous: Boolean = false
    ): Single<NewRoom>

    /**
     * One Room by id.
     */
    @GET("/v1/me/rooms/{id}")
    fun getMeRoomsRoomId(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String
    ): Single<Room>

    /**
     * title and type default to null, so only the ones passed are sent in the PATCH.
     */
    @FormUrlEncoded
    @PATCH("/v1/me/rooms/{id}")
    fun patchMeRoomsRoomId(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String,
            @Field("title")
            title: String? = null,
            @Field("type")
            type: String? = null
    ): Completable

    /**
     * Deletes a room by id.
     */
    @DELETE("/v1/me/rooms/{id}")
    fun deleteMeRoomsRoomId(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String
    ): Completable

    /**
     * Requests an AgoraAuth for a room id.
     */
    @FormUrlEncoded
    @POST("/v1/agora/accessToken")
    fun postAgoraAccessToken(
            @Header("X-Auth-Token")
            token: String,
            @Field("room_id")
            roomId: String
    ): Single<AgoraAuth>

    /**
     * Joins a room's participants and returns an AgoraAuth. isAnonymous defaults to false and is
     * always sent.
     */
    @FormUrlEncoded
    @POST("/v1/me/rooms/{id}/participants")
    fun postMeRoomsRoomIdParticipants(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String,
            @Field("is_anonymous")
            isAnonymous: Boolean = false
    ): Single<AgoraAuth>

    /**
     * Reads a room's participants.
     */
    @GET("/v1/me/rooms/{id}/participants")
    fun getMeRoomsRoomIdsParticipants(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String
    ): Single<RoomParticipants>

    /**
     * Changes one participant's role. Both ids are path values and role is a required form field.
     */
    @FormUrlEncoded
    @PATCH("/v1/me/rooms/{room_id}/participants/{participant_id}")
    fun patchMeRoomsRoomIdParticipantsParticipantId(
            @Header("X-Auth-Token")
            token: String,
            @Path("room_id")
            roomId: String,
            @Path("participant_id")
            participantId: String,
            @Field("role")
            role: String
    ): Completable

    /**
     * Invites users to a room. All ids go in the one user_ids string.
     */
    @FormUrlEncoded
    @POST("/v1/me/rooms/{id}/invites")
    fun postMeRoomsRoomIdInvites(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String,
            @Field("user_ids")
            userIds: String
    ): Completable

    /**
     * DELETE on the room's participants collection for the session, with no body.
     */
    @DELETE("/v1/me/rooms/{id}/participants")
    fun deleteMeRoomsRoomIdParticipants(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String
    ): Completable

    // endregion Users

    // region Me

    @FormUrlEncoded
    @POST("/v1/me/chats/{id}/messages/answer")
    fun postMeChatsChatIdMessagesAnswer(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String,
            @Field("packet_id")
            packetId: Long?,
            @Field("text")
            text: String,
            @Field("answer_id")
            answerId: String
    ): Single<NewChatMessage>

    /**
     * Photo message. packet_id is a nullable Long and is dropped when null.
     */
    @FormUrlEncoded
    @POST("/v1/me/chats/{id}/messages/photo")
    fun postMeChatsChatIdMessagesPhoto(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String,
            @Field("packet_id")
            packetId: Long?,
            @Field("chat_photo_id")
            chatPhotoId: String
    ): Single<NewChatMessage>

    /**
     * Video message, shaped like the photo message.
     */
    @FormUrlEncoded
    @POST("/v1/me/chats/{id}/messages/video")
    fun postMeChatsChatIdMessagesVideo(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String,
            @Field("packet_id")
            packetId: Long?,
            @Field("chat_video_id")
            chatVideoId: String
    ): Single<NewChatMessage>

    /**
     * Audio message, shaped like the photo message.
     */
    @FormUrlEncoded
    @POST("/v1/me/chats/{id}/messages/audio")
    fun postMeChatsChatIdMessagesAudio(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String,
            @Field("packet_id")
            packetId: Long?,
            @Field("chat_audio_id")
            chatAudioId: String
    ): Single<NewChatMessage>

    /**
     * Toggles notifications for one chat. The Boolean is always sent.
     */
    @FormUrlEncoded
    @PATCH("/v1/me/chats/{id}/settings")
    fun patchChatsChatIdSettings(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String,
            @Field("notifications_enabled")
            notificationsEnabled: Boolean
    ): Completable

    /**
     * Text message with an optional packet_id.
     */
    @FormUrlEncoded
    @POST("/v1/me/chats/{id}/messages/text")
    fun postMeChatsChatIdMessagesText(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String,
            @Field("packet_id")
            packetId: Long?,
            @Field("text")
            text: String
    ): Single<NewChatMessage>

    /**
     * Unlike the other message posts, packet_id is a non-null Long here, so it is always sent.
     */
    @FormUrlEncoded
    @POST("/v1/me/chats/{id}/messages/emoji")
    fun postMeChatsChatIdMessagesEmoji(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String,
            @Field("packet_id")
            packetId: Long,
            @Field("text")
            text: String
    ): Single<NewChatMessage>

    /**
     * GIF message. The Kotlin name gifId maps to the giphy_id field.
     */
    @FormUrlEncoded
    @POST("/v1/me/chats/{id}/messages/giphy")
    fun postMeChatsChatIdMessagesGiphy(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String,
            @Field("packet_id")
            packetId: Long?,
            @Field("giphy_id")
            gifId: String
    ): Single<NewChatMessage>

    /**
     * Sends one answer to several chats in one call. The chat ids travel in one string and the
     * reply is UserChatsMessages.
     */
    @FormUrlEncoded
    @POST("/v1/me/chats/messages/answer/multiple")
    fun postMeChatsChatMessagesAnswerMultiple(
            @Header("X-Auth-Token")
            token: String,
            @Field("ids")
            ids: String,
            @Field("text")
            text: String?,
            @Field("answer_id")
            answerId: String
    ): Single<UserChatsMessages>

    /**
     * Typing signal sent as a body-less POST.
     */
    @POST("/v1/me/chats/{id}/typing")
    fun postMeChatsChatIdTyping(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String
    ): Completable

    /**
     * Body-less POST on a message, with the chat id and message id as separate path values.
     */
    @POST("/v1/me/chats/{chat_id}/messages/{chat_message_id}/play")
    fun postMeChatsChatIdMessagesChatMessageIdPlay(
            @Header("X-Auth-Token")
            token: String,
            @Path("chat_id")
            chatId: String,
            @Path("chat_message_id")
            chatMessageId: String
    ): Completable

    /**
     * Marks a chat read and returns NewUserChatRead.
     */
    @POST("/v1/me/chats/{id}/read")
    fun postMeChatsChatIdRead(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String
    ): Single<NewUserChatRead>

    /**
     * Accepts a pending chat and returns PendingChatsInfo.
     */
    @POST("/v1/me/chats/{id}/accept")
    fun postMeChatsChatIdAccept(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String
    ): Single<PendingChatsInfo>

    /**
     * Declines a pending chat and returns PendingChatsInfo.
     */
    @POST("/v1/me/chats/{id}/decline")
    fun postMeChatsChatIdDecline(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String
    ): Single<PendingChatsInfo>

    /**
     * Message history is paged by before and after strings plus a limit, not by offset. Each null
     * value is dropped.
     */
    @GET("/v1/me/chats/{id}/messages")
    fun getMeChatsChatIdMessages(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String,
            @Query("limit")
            limit: Int?,
            @Query("before")
            before: String?,
            @Query("after")
            after: String?
    ): Single<ChatMessagesPage>

    /**
     * v2 history adds an optional ids filter and decodes into ChatMessagesPageV2.
     */
    @GET("/v2/me/chats/{id}/messages")
    fun getMeChatsChatIdMessagesV2(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String,
            @Query("ids")
            ids: String?,
            @Query("limit")
            limit: Int?,
            @Query("before")
            before: String?,
            @Query("after")
            after: String?
    ): Single<ChatMessagesPageV2>

    /**
     * Pending chats with an optional query.
     */
    @GET("/v1/me/chats/pending")
    fun getMeChatsPending(
            @Header("X-Auth-Token")
            token: String,
            @Query("query")
            query: String?,
            @Query("offset")
            offset: Int?,
            @Query("limit")
            limit: Int?
    ): Single<UserChatsPage>

    /**
     * Declined chats, paged with no query.
     */
    @GET("/v1/me/chats/declined")
    fun getMeChatsDeclined(
            @Header("X-Auth-Token")
            token: String,
            @Query("offset")
            offset: Int?,
            @Query("limit")
            limit: Int?
    ): Single<UserChatsPage>

    /**
     * Opens a chat with the id in the form field and returns NewChat.
     */
    @FormUrlEncoded
    @POST("/v1/me/chats")
    fun postMeChats(
            @Header("X-Auth-Token")
            token: String,
            @Field("id")
            id: String
    ): Single<NewChat>

    /**
     * Marks chats seen and returns NewUserChatsSeen.
     */
    @POST("/v1/me/chats/seen")
    fun postMeChatsSeen(
            @Header("X-Auth-Token")
            token: String
    ): Single<NewUserChatsSeen>

    /**
     * Marks pending chats seen and returns NewUserChatsPendingSeen.
     */
    @POST("/v1/me/chats/pending/seen")
    fun postMeChatsPendingSeen(
            @Header("X-Auth-Token")
            token: String
    ): Single<NewUserChatsPendingSeen>

    /**
     * Deletes only the chat's history path. The next method deletes the chat itself.
     */
    @DELETE("/v1/me/chats/{id}/history")
    fun deleteMeChatsChatIdHistory(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String
    ): Completable

    /**
     * Deletes the chat resource.
     */
    @DELETE("/v1/me/chats/{id}")
    fun deleteMeChatsChatId(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String
    ): Completable

    /**
     * One message, v1, decoded into ChatMessage.
     */
    @GET("/v1/me/chats/{chat_id}/messages/{chat_message_id}")
    fun getMeChatsChatIdMessagesChatMessageId(
            @Header("X-Auth-Token")
            token: String,
            @Path("chat_id")
            chatId: String,
            @Path("chat_message_id")
            chatMessageId: String
    ): Single<ChatMessage>

    /**
     * One message, v2, decoded into ChatMessageV2.
     */
    @GET("/v2/me/chats/{chat_id}/messages/{chat_message_id}")
    fun getMeChatsChatIdMessagesChatMessageIdV2(
            @Header("X-Auth-Token")
            token: String,
            @Path("chat_id")
            chatId: String,
            @Path("chat_message_id")
            chatMessageId: String
    ): Single<ChatMessageV2>

    /**
     * Deletes one message by chat and message id.
     */
    @DELETE("/v1/me/chats/{chat_id}/messages/{chat_message_id}")
    fun deleteMeChatsChatIdMessagesChatMessageId(
            @Header("X-Auth-Token")
            token: String,
            @Path("chat_id")
            chatId: String,
            @Path("chat_message_id")
            chatMessageId: String
    ): Completable

    /**
     * Posts a question to a user with no X-Auth-Token. text and question_topic_id are both
     * required.
     */
    @FormUrlEncoded
    @POST("/v1/users/{id}/questions")
    fun postUsersUserIdQuestions(
            @Path("id")
            id: String,
            @Field("text")
            text: String,
            @Field("question_topic_id")
            questionTopicId: String
    ): Completable

    /**
     * The reply is wrapped in Response, so an HTTP error status comes back as a value instead of
     * failing the Single. The caller reads the status code and body from the Response.
     */
    @GET("/v1/users/{id}/qrcode/small")
    fun getUsersUserIdQrcodeSmall(
            @Path("id")
            id: String
    ): Single<Response<*>>

    /**
     * v2 of the small QR code, also returned as a raw Response.
     */
    @GET("/v2/users/{id}/qrcode/small")
    fun getUsersUserIdQrcodeSmallV2(
            @Path("id")
            id: String
    ): Single<Response<*>>

    /**
     * Full-size QR code as a raw Response, without a session header.
     */
    @GET("/v1/users/{id}/qrcode")
    fun getUsersUserIdQrcode(
            @Path("id")
            id: String
    ): Single<Response<*>>

    /**
     * Share data as a raw Response. A null language is dropped from the query.
     */
    @GET("/v1/users/{id}/share")
    fun getUsersUserIdShare(
            @Path("id")
            id: String,
            @Query("language")
            language: String?
    ): Single<Response<*>>

    /**
     * The chat with a user, typed as Maybe.
     */
    @GET("/v1/users/{id}/chat")
    fun getUsersUserIdChat(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String
    ): Maybe<UserChat>

    /**
     * One UserChat by chat id.
     */
    @GET("/v1/me/chats/{id}")
    fun getMeChatsChatId(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String
    ): Single<UserChat>

    /**
     * Active chats with an optional query and paging.
     */
    @GET("/v1/me/chats")
    fun getMeChats(
            @Header("X-Auth-Token")
            token: String,
            @Query("query")
            query: String?,
            @Query("offset")
            offset: Int?,
            @Query("limit")
            limit: Int?
    ): Single<ActiveUserChatsPage>

    /**
     * Chat participant search. start_with_chats is a nullable flag, dropped when null.
     */
    @GET("/v1/me/chats/participants")
    fun getMeChatsParticipants(
            @Header("X-Auth-Token")
            token: String,
            @Query("query")
            query: String?,
            @Query("start_with_chats")
            startWithChats: Boolean?,
            @Query("offset")
            offset: Int?,
            @Query("limit")
            limit: Int?
    ): Single<BasicProfilesPage>

    /**
     * Checks an interest group name and returns InterestGroups.
     */
    @FormUrlEncoded
    @POST("/v1/me/interestGroups/check")
    fun postMeInterestGroupsCheck(
            @Header("X-Auth-Token")
            token: String,
            @Field("name")
            name: String
    ): Single<InterestGroups>

    /**
     * Suggestions used at sign-up, decoded into SuggestedProfiles.
     */
    @GET("/v1/me/pymk/signup")
    fun getMePYMKSignUp(
            @Header("X-Auth-Token")
            token: String
    ): Single<SuggestedProfiles>

    /**
     * Blocks one suggestion by id.
     */
    @FormUrlEncoded
    @POST("/v1/me/pymk/block")
    fun postMePymkBlock(
            @Header("X-Auth-Token")
            token: String,
            @Field("id")
            id: String
    ): Completable

    /**
     * Feed suggestions, decoded into SuggestedProfiles.
     */
    @GET("/v1/me/pymk/feed")
    fun getMePymkFeed(
            @Header("X-Auth-Token")
            token: String
    ): Single<SuggestedProfiles>

    /**
     * General suggestions, decoded into SuggestedProfiles.
     */
    @GET("/v1/me/pymk")
    fun getMePYMK(
            @Header("X-Auth-Token")
            token: String
    ): Single<SuggestedProfiles>

    /**
     * Suggested interest groups.
     */
    @GET("/v1/me/interestGroups/suggested")
    fun getMeSuggestedInterestGroups(
            @Header("X-Auth-Token")
            token: String
    ): Single<InterestGroups>

    /**
     * The account's groups. hide_empty is a plain Boolean and is always sent.
     */
    @GET("/v1/me/interestGroups")
    fun getMeInterestGroups(
            @Header("X-Auth-Token")
            token: String,
            @Query("hide_empty")
            hideEmpty: Boolean
    ): Single<UserInterestGroups>

    /**
     * Creates an interest group from a name.
     */
    @FormUrlEncoded
    @POST("/v1/me/interestGroups")
    fun postMeInterestGroups(
            @Header("X-Auth-Token")
            token: String,
            @Field("name")
            name: String
    ): Single<InterestGroup>

    /**
     * Group search. All three query values are non-null and always sent.
     */
    @GET("/v1/me/interestGroups/search")
    fun getMeInterestGroupsSearch(
            @Header("X-Auth-Token")
            token: String,
            @Query("query")
            query: String,
            @Query("hide_empty")
            hideEmpty: Boolean,
            @Query("hide_groups_only_me")
            hideGroupsOnlyMe: Boolean
    ): Single<InterestGroups>

    /**
     * Members of a group. exclude_user_id is optional and dropped when null.
     */
    @GET("/v1/me/interestGroups/{group_id}/members")
    fun getMeInterestGroupsIdMembers(
            @Header("X-Auth-Token")
            token: String,
            @Path("group_id")
            groupId: String,
            @Query("exclude_user_id")
            excludeUserId: String?
    ): Single<InterestGroupMembers>

    /**
     * Leaves or removes an interest group by the id in the path.
     */
    @DELETE("/v1/me/interestGroups/{group_id}")
    fun deleteMeInterestGroupId(
            @Header("X-Auth-Token")
            token: String,
            @Path("group_id")
            groupId: String
    ): Completable

    /**
     * Notifications, v1. Versions v1 to v7 share this request shape and the NotificationsPage
     * reply, and differ only in path.
     */
    @GET("/v1/me/notifications")
    fun getMeNotifications(
            @Header("X-Auth-Token")
            token: String,
            @Query("offset")
            offset: Int?,
            @Query("limit")
            limit: Int?
    ): Single<NotificationsPage>

    /**
     * /v2/me/notifications.
     */
    @GET("/v2/me/notifications")
    fun getMeNotificationsV2(
            @Header("X-Auth-Token")
            token: String,
            @Query("offset")
            offset: Int?,
            @Query("limit")
            limit: Int?
    ): Single<NotificationsPage>

    /**
     * /v3/me/notifications.
     */
    @GET("/v3/me/notifications")
    fun getMeNotificationsV3(
            @Header("X-Auth-Token")
            token: String,
            @Query("offset")
            offset: Int?,
            @Query("limit")
            limit: Int?
    ): Single<NotificationsPage>

    /**
     * /v4/me/notifications.
     */
    @GET("/v4/me/notifications")
    fun getMeNotificationsV4(
            @Header("X-Auth-Token")
            token: String,
            @Query("offset")
            offset: Int?,
            @Query("limit")
            limit: Int?
    ): Single<NotificationsPage>

    /**
     * /v5/me/notifications.
     */
    @GET("/v5/me/notifications")
    fun getMeNotificationsV5(
            @Header("X-Auth-Token")
            token: String,
            @Query("offset")
            offset: Int?,
            @Query("limit")
            limit: Int?
    ): Single<NotificationsPage>

    /**
     * /v6/me/notifications.
     */
    @GET("/v6/me/notifications")
    fun getMeNotificationsV6(
            @Header("X-Auth-Token")
            token: String,
            @Query("offset")
            offset: Int?,
            @Query("limit")
            limit: Int?
    ): Single<NotificationsPage>

    /**
     * /v7/me/notifications, the highest list version here.
     */
    @GET("/v7/me/notifications")
    fun getMeNotificationsV7(
            @Header("X-Auth-Token")
            token: String,
            @Query("offset")
            offset: Int?,
            @Query("limit")
            limit: Int?
    ): Single<NotificationsPage>

    /**
     * Single notification by id on the v3 path. A null id makes Retrofit reject the call before
     * sending it, because path values cannot be null.
     */
    @GET("/v3/me/notifications/{id}")
    fun getMeNotificationsNotificationIdV3(
            @Header("X-Auth-Token")
            token: String,
            @Path("id")
            id: String?
    ): Single<Notification>

    /**
     * Marks notifications seen with a body-less POST.
     */
    @POST("/v1/me/notifications/seen")
    fun postMeNotificationsSeen(
            @Header("X-Auth-Token")
            token: String
    ): Completable

    /**
     * Deletes all notifications with a bare DELETE.
     */
    @DELETE("/v1/me/notifications")
    fun deleteMeNotifications(
            @Header("X-Auth-Token")
            token: String
    ): Completable

    /**
     * Trending GIFs, decoded into GiphyGifs.
     */
    @GET("/v1/giphy/trending")
    fun getGiphyTrending(
            @Header("X-Auth-Token")
            token: String
    ): Single<GiphyGifs>

    /**
     * GIF search with a required query.
     */
    @GET("/v1/giphy/search")
    fun getGiphySearch(
            @Header("X-Auth-Token")
            token: String,
            @Query("query")
            query: String
    ): Single<GiphyGifs>

    /**
     * Trending stickers, decoded into the same GiphyGifs type.
     */
    @GET("/v1/giphy/stickers/trending")
    fun getGiphyStickersTrending(
            @Header("X-Auth-Token")
            token: String
    ): Single<GiphyGifs>

    /**
     * Sticker search with a required query.
     */
    @GET("/v1/giphy/stickers/search")
    fun getGiphyStickersSearch(
            @Header("X-Auth-Token")
            token: String,
            @Query("query")
            query: String
    ): Single<GiphyGifs>

    // endregion Me

    // region Stats

    @FormUrlEncoded
    @POST("/v1/stats/events")
    fun postStatsEvents(
            @Header("X-Auth-Token")
            token: String,
            @Field("event")
            event: String,
            @FieldMap parameters: Map<String, String>
    ): Completable

    /**
     * Overload of the stats event post that also sends an Int value. The form is built in
     * parameter order: event first, then the map entries in the map's iteration order, then value.
     * For example, event "open" with {"screen" to "home"} and value 3 sends
     * event=open&screen=home&value=3. A map key of "event" or "value" would put that field in the
     * form twice.
     */
    @FormUrlEncoded
    @POST("/v1/stats/events")
    fun postStatsEvents(
            @Header("X-Auth-Token")
            token: String,
            @Field("event")
            event: String,
            @FieldMap parameters: Map<String, String>,
            @Field("value")
            value: Int
    ): Completable

    // endregion Stats
}
