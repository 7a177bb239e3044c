/*
 * Wraps the REST service so that each server action is one call returning an RxJava Single, Maybe,
 * Completable or Observable, and callers never handle the auth token themselves. Both fields are
 * filled by injection after construction. The token getter reads the stored preference each time a
 * method is called, and most methods pass that value as the first argument to the matching service
 * method. Login, sign-up, the availability checks, password recovery, the OAuth code exchanges and
 * the Spotify token calls pass no token. Most methods only map arguments: several names reach the
 * same endpoint, lists are joined into comma-separated strings, and nulls pass through unchanged.
 */
package cool.f3.data.api

import com.f2prateek.rx.preferences3.Preference
import cool.f3.api.rest.F3ApiRestService
import cool.f3.api.rest.model.v1.ActiveUserChatsPage
import cool.f3.api.rest.model.v1.AgoraAuth
import cool.f3.api.rest.model.v1.Alerts
import cool.f3.api.rest.model.v1.Answer
import cool.f3.api.rest.model.v1.AnswerLikesPage
import cool.f3.api.rest.model.v1.AnswerViewsPage
import cool.f3.api.rest.model.v1.Answers
import cool.f3.api.rest.model.v1.AnswersPage
import cool.f3.api.rest.model.v1.Availability
import cool.f3.api.rest.model.v1.BFFAcceptedMeProfilesPage
import cool.f3.api.rest.model.v1.BFFMatchedProfilesPage
import cool.f3.api.rest.model.v1.BFFResult
import cool.f3.api.rest.model.v1.BFFUnlockedProfile
import cool.f3.api.rest.model.v1.BasicProfilesPage
import cool.f3.api.rest.model.v1.BasicProfilesPageWithFollowerCount
import cool.f3.api.rest.model.v1.BasicProfilesWithFeedItem
import cool.f3.api.rest.model.v1.BasicProfilesWithFeedItemPage
import cool.f3.api.rest.model.v1.BlocksPage
import cool.f3.api.rest.model.v1.Connections
import cool.f3.api.rest.model.v1.FeaturedAnswers
import cool.f3.api.rest.model.v1.FeedItem
import cool.f3.api.rest.model.v1.FeedItems
import cool.f3.api.rest.model.v1.FollowersPage
import cool.f3.api.rest.model.v1.FollowerRequestsInfo
import cool.f3.api.rest.model.v1.FollowerRequestsPage
import cool.f3.api.rest.model.v1.FollowsPage
import cool.f3.api.rest.model.v1.FollowsWithSources
import cool.f3.api.rest.model.v1.FollowWithSource
import cool.f3.api.rest.model.v1.FriendsPage
import cool.f3.api.rest.model.v1.GiphyGifs
import cool.f3.api.rest.model.v1.GoogleAccessToken
import cool.f3.api.rest.model.v1.HuaweiAccessToken
import cool.f3.api.rest.model.v1.InterestGroup
import cool.f3.api.rest.model.v1.InterestGroupMembers
import cool.f3.api.rest.model.v1.NearbyPeoplePage
import cool.f3.api.rest.model.v1.NearbyQuestionsPage
import cool.f3.api.rest.model.v1.NewAuth
import cool.f3.api.rest.model.v1.NewUser
import cool.f3.api.rest.model.v1.NewChat
import cool.f3.api.rest.model.v1.NewChatMessage
import cool.f3.api.rest.model.v1.Devices
import cool.f3.api.rest.model.v1.NewDevice
import cool.f3.api.rest.model.v1.NewFollow
import cool.f3.api.rest.model.v1.NewFollows
import cool.f3.api.rest.model.v1.NewQuestionResult
import cool.f3.api.rest.model.v1.NewRoom
import cool.f3.api.rest.model.v1.NewSpotifyApiToken
import cool.f3.api.rest.model.v1.NewUserChatRead
import cool.f3.api.rest.model.v1.NewUserChatsPendingSeen
import cool.f3.api.rest.model.v1.NewUserChatsSeen
import cool.f3.api.rest.model.v1.NotificationsPage
import cool.f3.api.rest.model.v1.PendingChatsInfo
import cool.f3.api.rest.model.v1.Profile
import cool.f3.api.rest.model.v1.Profiles
import cool.f3.api.rest.model.v1.Question
import cool.f3.api.rest.model.v1.QuestionFeedItemsPage
import cool.f3.api.rest.model.v1.QuestionTopic
import cool.f3.api.rest.model.v1.QuestionsPageWithFeed
import cool.f3.api.rest.model.v1.RedButtonResponse
import cool.f3.api.rest.model.v1.BackgroundCatalogue
import cool.f3.api.rest.model.v1.Settings
import cool.f3.api.rest.model.v1.SpotifyTracksPage
import cool.f3.api.rest.model.v1.SuggestedProfiles
import cool.f3.api.rest.model.v1.Sync
import cool.f3.api.rest.model.v1.SystemConfiguration
import cool.f3.api.rest.model.v1.SystemVersions
import cool.f3.api.rest.model.v1.UserChatsMessages
import cool.f3.api.rest.model.v1.UserChatsPage
import cool.f3.api.rest.model.v1.UserInterestGroups
import cool.f3.api.rest.model.v1.UserShareTopic
import cool.f3.api.rest.model.v1.YooKassaPayment
import cool.f3.api.rest.model.v1.UserShareThemeCatalogue
import cool.f3.api.rest.model.v1.UserThemeCatalogue
import cool.f3.api.rest.model.v1.ZodiacSigns
import cool.f3.api.rest.model.v2.ChatMessagesPageV2
import cool.f3.api.rest.model.v2.MeV2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Named

/**
 * The calls the app makes to the REST API. Each method sends the stored auth token with the
 * request it names; ApiFunctionsMembersInjector fills both fields.
 */
class ApiFunctions @Inject constructor() {

    /**
     * Must be injected before any method runs. Reading a lateinit property before then throws
     * UninitializedPropertyAccessException, so even the calls that send no token depend on
     * injection having happened.
     */
    @Inject
    lateinit var f3Service: F3ApiRestService

    /**
     * The name lets the injector pick the auth-token preference over any other String preference.
     * The class reads it only through the token getter below.
     */
    @Inject
    @Named("authToken")
    lateinit var authToken: Preference<String>

    /**
     * Reads the preference on every access, so a call carries the value stored when the method is
     * invoked. The token is evaluated as an argument while the Single is built, so a Single built
     * earlier keeps the old token even if the stored one changes before subscription.
     */
    private val token: String
        get() = authToken.get()

    // region System

    fun getSystemVersions(): Single<SystemVersions> = f3Service.getSystemVersions()

    /**
     * Unlike getSystemVersions just above, this call passes the stored token.
     */
    fun androidConfiguration(): Single<SystemConfiguration.AndroidConfiguration> =
        f3Service.getSystemConfigurationAndroid(token)

    /**
     * Fetches the catalogue without a background type. getBackgroundCatalogue below calls a
     * different service method that takes the type as a second argument.
     */
    fun catalogue(): Single<BackgroundCatalogue> = f3Service.getBackgroundsAnswers(token)

    /**
     * backgroundType is passed through unchanged, and no value is checked here.
     */
    fun getBackgroundCatalogue(backgroundType: String): Single<BackgroundCatalogue> =
        f3Service.getBackgroundsAnswersBackgroundTypeV2(token, backgroundType)

    /**
     * The zodiac list is fetched from the server on each call and is not cached here.
     */
    fun zodiacSigns(): Single<ZodiacSigns> = f3Service.getMeZodiacSigns(token)

    /**
     * This is a property getter, so each read calls the service again and returns a new Single
     * rather than a cached one.
     */
    val shareThemes: Single<UserShareThemeCatalogue>
        get() = f3Service.getThemesUsersShare(token)

    /**
     * As with shareThemes, every read of this property builds a fresh call.
     */
    val userThemes: Single<UserThemeCatalogue>
        get() = f3Service.getThemesUsers(token)

    // endregion System

    // region Login and sign-up

    fun login(email: String, password: String, language: String?, activate: Boolean = false): Single<NewAuth> =
        f3Service.postLogin(email, password, activate, language)

    /**
     * activate defaults to false, as it does in login. A caller that needs activation must pass
     * true explicitly.
     */
    fun facebookLogin(accessToken: String, language: String?, activate: Boolean = false): Single<NewAuth> =
        f3Service.postOauthFacebook(accessToken, activate, language)

    fun appleIdLogin(accessToken: String, language: String?, activate: Boolean = false): Single<NewAuth> =
        f3Service.postOauthApple(accessToken, activate, language)

    /**
     * Uses the generic postOauth, naming the provider with a string argument, where Facebook,
     * Apple and others have dedicated service methods.
     */
    fun microsoftLogin(accessToken: String, language: String?, activate: Boolean = false): Single<NewAuth> =
        f3Service.postOauth("microsoft", accessToken, activate, language)

    /**
     * Has no activate parameter, so false is always sent. The provider name goes through the same
     * generic postOauth as microsoftLogin.
     */
    fun odnoklassnikiLogin(accessToken: String, language: String?): Single<NewAuth> =
        f3Service.postOauth("odnoklassniki", accessToken, false, language)

    fun vkontakteLogin(accessToken: String, language: String?, activate: Boolean = false): Single<NewAuth> =
        f3Service.postOauthVKontakte(accessToken, activate, language)

    fun twitterLogin(oauthToken: String, oauthSecret: String, language: String?, activate: Boolean = false): Single<NewAuth> =
        f3Service.postOauthTwitter(oauthToken, oauthSecret, activate, language)

    fun instagramLogin(accessToken: String, language: String?, activate: Boolean = false): Single<NewAuth> =
        f3Service.postOauthInstagram(accessToken, activate, language)

    /**
     * Like odnoklassnikiLogin, activate is fixed to false and callers cannot change it.
     */
    fun googleLogin(accessToken: String, language: String?): Single<NewAuth> =
        f3Service.postOauthGoogle(accessToken, false, language)

    /**
     * activate is also fixed to false here.
     */
    fun huaweiLogin(accessToken: String, language: String?): Single<NewAuth> =
        f3Service.postOauthHuawei(accessToken, false, language)

    /**
     * Sends only the server auth code, with no stored token, and returns a GoogleAccessToken.
     * getGoogleAccessToken further down calls the same service method.
     */
    fun googleServerAuthCodeExchange(serverAuthCode: String): Single<GoogleAccessToken> =
        f3Service.postOauthGoogleCallback(serverAuthCode)

    /**
     * The Huawei counterpart of the exchange above: it sends only the code and no stored token.
     */
    fun huaweiServerAuthCodeExchange(serverAuthCode: String): Single<HuaweiAccessToken> =
        f3Service.postOauthHuaweiCallback(serverAuthCode)

    /**
     * No token is sent. The fourth argument of postUsersEmail is always null from here, and
     * username may be null.
     */
    fun signUp(username: String?, email: String, password: String, birthday: String, gender: String, language: String?): Single<NewUser> =
        f3Service.postUsersEmail(username, email, password, null, birthday, gender, language)

    /**
     * Unlike facebookSignup, username is non-nullable here.
     */
    fun googleSignUp(accessToken: String, username: String, birthday: String, gender: String, language: String?): Single<NewUser> =
        f3Service.postUsersGoogle(accessToken, username, birthday, gender, language)

    /**
     * Calls the V2 Facebook sign-up endpoint, and username may be null.
     */
    fun facebookSignup(accessToken: String, username: String?, birthday: String, gender: String, language: String?): Single<NewUser> =
        f3Service.postUsersFacebookV2(accessToken, username, birthday, gender, language)

    /**
     * language goes by name and the other arguments by position. Only the values listed in the
     * call reach the service.
     */
    fun appleSignup(accessToken: String, idToken: String, username: String, birthday: String, gender: String, language: String?): Single<NewUser> =
        f3Service.postUsersApple(accessToken, username, birthday, gender, language = language)

    /** VKontakte sign-up (the VK sign-up activity routes here): the token, birthday and gender; no username. */
    fun vkontakteSignUp(accessToken: String, idToken: String?, birthday: String, gender: String, language: String?): Single<NewUser> =
        f3Service.postUsersVKontakteV2(accessToken, idToken, birthday, gender, language)

    /**
     * Calls the same service method as checkUsernameAvailability below, so the two can be used
     * interchangeably. No token is sent.
     */
    fun availability(username: String): Single<Availability> = f3Service.postUsersCheckUsername(username)

    /**
     * Identical to availability above.
     */
    fun checkUsernameAvailability(username: String): Single<Availability> = f3Service.postUsersCheckUsername(username)

    /**
     * No token is sent, so this can be called during sign-up.
     */
    fun getEmailAvailability(email: String): Single<Availability> = f3Service.postUsersCheckEmail(email)

    /**
     * Sends only the email address, with no stored token.
     */
    fun requestPasswordReset(email: String): Completable = f3Service.postMePasswordRecovery(email)

    /**
     * The recovery token stands in for the auth token. No stored token is sent.
     */
    fun resetPassword(passwordRecoveryToken: String, newPassword: String): Completable =
        f3Service.putMePasswordRecovery(passwordRecoveryToken, newPassword)

    /**
     * Needs the stored token as well as the old password.
     */
    fun changePassword(oldPassword: String, newPassword: String): Completable =
        f3Service.putMePassword(token, oldPassword, newPassword)

    /** Ends the session on the server; a true unregister deletes the account as well. */
    fun logout(unregister: Boolean?): Completable = f3Service.deleteMe(token, unregister)

    /**
     * Registers deviceToken through the GMS-named Android devices endpoint and returns the
     * NewDevice the server created.
     */
    fun registerDevice(deviceToken: String): Single<NewDevice> = f3Service.postMeDevicesAndroidGMS(token, deviceToken)

    /**
     * deviceId is passed through unchanged to the delete endpoint.
     */
    fun deleteDevice(deviceId: String): Completable = f3Service.deleteDevicesDeviceId(token, deviceId)

    /**
     * A property getter, so every read builds a new request.
     */
    val devices: Single<Devices>
        get() = f3Service.getMeDevices(token)

    // endregion Login and sign-up

    // region Me

    fun me(): Single<MeV2> = f3Service.getMeV13(token, null)

    /**
     * time is passed through unchanged as the point to sync from.
     */
    fun sync(time: Long): Single<Sync> = f3Service.getMeSync(token, time)

    /**
     * Reads the signed-in user's profile, while getProfile below takes a user id.
     */
    fun getMyProfile(): Single<Profile> = f3Service.getMeProfile(token)

    /**
     * userId is passed through unchanged.
     */
    fun getProfile(userId: String): Single<Profile> = f3Service.getUsersUserIdProfile(token, userId)

    /**
     * Calls the same service method as getDiscoveryPeople below.
     */
    fun profileUpdates(): Single<Profiles> = f3Service.getMeDiscoveryPeople(token)

    /**
     * Identical to profileUpdates above.
     */
    fun getDiscoveryPeople(): Single<Profiles> = f3Service.getMeDiscoveryPeople(token)

    /**
     * Marks one discovered profile as seen.
     */
    fun markProfileSeen(profileId: String): Completable = f3Service.postMeDiscoveryPeopleSeen(token, profileId)

    /**
     * Uses a PUT of the name alone, where updateProfile below patches several fields.
     */
    fun updateName(name: String): Completable = f3Service.putMeProfileName(token, name)

    /**
     * Named arguments keep the mapping clear: surname goes to the service's lastname. With no
     * arguments, the call sends all three as null.
     */
    fun updateProfile(name: String? = null, surname: String? = null, bio: String? = null): Completable =
        f3Service.patchMeProfile(token, name = name, lastname = surname, bio = bio)

    /**
     * Same service method as updateProfile, but firstName fills firstname rather than name, and
     * the bio slot is left at its default.
     */
    fun patchMeProfile(firstName: String? = null, lastName: String? = null): Completable =
        f3Service.patchMeProfile(token, firstname = firstName, lastname = lastName)

    /**
     * gender is passed through unchanged.
     */
    fun updateGender(gender: String): Completable = f3Service.putMeProfileGender(token, gender)

    /**
     * A null themeId is passed through as null.
     */
    fun updateTheme(themeId: String?): Completable = f3Service.putMeProfileTheme(token, themeId)

    fun updateZodiacSign(zodiac: String): Completable = f3Service.putMeProfileZodiac(token, zodiac)

    /**
     * language is passed through unchanged.
     */
    fun updateLanguage(language: String): Completable = f3Service.putMeProfileLanguage(token, language)

    /**
     * The email change goes through the connections endpoint, not the profile one.
     */
    fun updateEmail(email: String): Completable = f3Service.patchMeConnectionsEmail(token, email)

    /**
     * Sends the new username through PUT.
     */
    fun changeUsername(username: String): Completable = f3Service.putMeProfileUsername(token, username)

    /**
     * Sets a single photo id, where updateProfilePhotos sets a list.
     */
    fun setProfilePhoto(profilePhotoId: String): Completable = f3Service.putMeProfilePhotoId(token, profilePhotoId)

    /**
     * The ids are joined in array order, so ["p1", "p2", "p3"] is sent as "p1,p2,p3". An empty
     * array joins to a string with no ids.
     */
    fun updateProfilePhotos(ids: Array<String>): Completable =
        f3Service.putMeProfilePhotoIds(token, ids.joinToString(","))

    /**
     * The nullable username is passed through, so callers can send null.
     */
    fun setInstagramUsername(username: String?): Completable = f3Service.putMeProfileInstagram(token, username)

    /**
     * As with Instagram, a null username is sent as null.
     */
    fun setTwitterUsername(username: String?): Completable = f3Service.putMeProfileTwitter(token, username)

    fun setSnapchatUsername(username: String?): Completable = f3Service.putMeProfileSnapchat(token, username)

    /**
     * The same nullable pass-through applies here.
     */
    fun setTikTokUsername(username: String?): Completable = f3Service.putMeProfileTiktok(token, username)

    /**
     * Attaches one Spotify track id to the profile.
     */
    fun setProfileSpotifyTrack(spotifyTrackId: String): Completable =
        f3Service.putMeProfileSpotifyTrack(token, spotifyTrackId)

    /**
     * Takes no id, since the profile holds at most the one track that setProfileSpotifyTrack sets.
     */
    fun deleteProfileSpotifyTrack(): Completable = f3Service.deleteMeProfileSpotifyTrack(token)

    /**
     * Sends only the Spotify code, with no stored token, and returns a NewSpotifyApiToken.
     */
    fun swapSpotifyCode(code: String): Single<NewSpotifyApiToken> = f3Service.postSpotifySwap(code)

    /**
     * Also sends no stored token. Because refresh_token is nullable in the reply, a caller must be
     * ready for a reply without one.
     */
    fun refreshSpotifyToken(refreshToken: String): Single<NewSpotifyApiToken> = f3Service.postSpotifyRefresh(refreshToken)

    /**
     * A null query is replaced with an empty string by orEmpty before it is sent.
     */
    fun searchSpotifyTracks(query: String?, offset: Int, limit: Int): Single<SpotifyTracksPage> =
        f3Service.getSpotifySearch(token, query.orEmpty(), offset, limit)

    /**
     * Calls the same service method as setLocation below.
     */
    fun updateLocation(lat: Double, lng: Double): Completable = f3Service.putMeLocation(token, lat, lng)

    /**
     * Identical to updateLocation.
     */
    fun setLocation(lat: Double, lng: Double): Completable = f3Service.putMeLocation(token, lat, lng)

    /**
     * Passes the four flags in order; the last three slots of patchMePermissions are always null
     * from here.
     */
    fun updatePermissions(camera: Boolean?, location: Boolean?, microphone: Boolean?, storage: Boolean?): Completable =
        f3Service.patchMePermissions(token, camera, location, microphone, storage, null, null, null)

    /**
     * A Maybe, so the call may complete without a topic.
     */
    fun getUserShareTopic(): Maybe<UserShareTopic> = f3Service.getMeUserShareTopicsCommon(token)

    /**
     * Returns the topic the server created from text.
     */
    fun updateUserShareTopic(text: String): Single<UserShareTopic> = f3Service.postMeUserShareTopics(token, text)

    /**
     * Both username and description are sent as given.
     */
    fun applyForFeatured(username: String, description: String): Completable =
        f3Service.postUsersFeaturedSubmissions(token, username, description)

    /**
     * Posts with only the token and returns the server's RedButtonResponse.
     */
    fun pushRedButton(): Single<RedButtonResponse> = f3Service.postMeRedButton(token)

    // endregion Me

    // region Settings and agreements

    fun getSettings(): Single<Settings> = f3Service.getMeSettings(token)

    /** The four agreements given at sign-up. */
    fun sendConsents(termsOfUse: Boolean, privacyPolicy: Boolean, personalisedAds: Boolean, thirdPartyAnalytics: Boolean): Completable =
        f3Service.patchMeSettings(
            token,
            agreedToTermsOfUse = termsOfUse,
            agreedToPrivacyPolicy = privacyPolicy,
            agreedToPersonalizedAds = personalisedAds,
            agreedToThirdPartyAnalytics = thirdPartyAnalytics
        )

    /** Every argument left null is left out of the request. */
    fun updateSettings(
        isAllowAnonymousQuestions: Boolean? = null,
        saveMyAnswersToGallery: Boolean? = null,
        isAllowMediaQuestions: Boolean? = null,
        isNotifyMeForPersonal: Boolean? = null,
        notificationAnswers: Boolean? = null,
        notificationDailyQuestions: Boolean? = null,
        notificationFollowers: Boolean? = null,
        notificationFriends: Boolean? = null,
        notificationInAppVibration: Boolean? = null,
        notificationAnswerLikes: Boolean? = null,
        notificationMentions: Boolean? = null,
        notificationChatRequests: Boolean? = null,
        notificationChatMessages: Boolean? = null,
        privateAccount: Boolean? = null,
        hideFromDiscovery: Boolean? = null,
        hideVkontakteLink: Boolean? = null,
        hideFromNearby: Boolean? = null,
        hideMyCity: Boolean? = null,
        hideFromBff: Boolean? = null,
        notificationBffMatch: Boolean? = null,
        notificationBffNews: Boolean? = null,
        notificationBffLike: Boolean? = null,
        notificationBffSuperRequestMe: Boolean? = null,
        notificationBffSummary: Boolean? = null,
        notificationAnswerViews: Boolean? = null,
        notificationUnseenContent: Boolean? = null,
        notificationRoomInvites: Boolean? = null,
        notificationAnswerReactions: Boolean? = null,
        notificationRedButton: Boolean? = null,
        isNotifyMeForInterestGroup: Boolean? = null,
        isNotifyMeForNearby: Boolean? = null,
        isAllowOnlyDirectInPersonal: Boolean? = null
    ): Completable = f3Service.patchMeSettings(
        token,
        allowAnonymousQuestions = isAllowAnonymousQuestions,
        allowPhotoVideoQuestions = isAllowMediaQuestions,
        notificationQuestions = isNotifyMeForPersonal,
        notificationInterestGroupQuestions = isNotifyMeForInterestGroup,
        notificationNearbyQuestions = isNotifyMeForNearby,
        notificationAnswers = notificationAnswers,
        notificationMentions = notificationMentions,
        notificationAnswerReactions = notificationAnswerReactions,
        notificationFollowers = notificationFollowers,
        notificationFriends = notificationFriends,
        notificationInAppVibration = notificationInAppVibration,
        notificationChatRequests = notificationChatRequests,
        notificationChatMessages = notificationChatMessages,
        notificationAnswerLikes = notificationAnswerLikes,
        notificationAnswerViews = notificationAnswerViews,
        notificationDailyQuestions = notificationDailyQuestions,
        notificationUnseenContent = notificationUnseenContent,
        notificationBffMatch = notificationBffMatch,
        notificationBffLike = notificationBffLike,
        notificationBffSuperRequestMe = notificationBffSuperRequestMe,
        notificationBffSummary = notificationBffSummary,
        notificationBffNews = notificationBffNews,
        notificationRedButton = notificationRedButton,
        notificationRoomInvites = notificationRoomInvites,
        privateAccount = privateAccount,
        hideFromDiscovery = hideFromDiscovery,
        saveMyAnswersToGallery = saveMyAnswersToGallery,
        hideVkontakteLink = hideVkontakteLink,
        hideFromNearby = hideFromNearby,
        hideMyCity = hideMyCity,
        hideFromBff = hideFromBff,
        onlyDirectQuestionsInPersonalInbox = isAllowOnlyDirectInPersonal
    )

    /**
     * spotifyAutoplay maps to spotifyAutoPlay and unitId to distanceUnit. Every other settings
     * slot keeps its default.
     */
    fun profile(spotifyAutoplay: Boolean? = null, unitId: String? = null): Completable =
        f3Service.patchMeSettings(token, spotifyAutoPlay = spotifyAutoplay, distanceUnit = unitId)

    /**
     * hideMeBFFGame maps to hideFromBff, showWomen to bffShowFemale and showMen to bffShowMale.
     */
    fun patchMeSettings(hideMeBFFGame: Boolean? = null, showWomen: Boolean? = null, showMen: Boolean? = null): Completable =
        f3Service.patchMeSettings(token, hideFromBff = hideMeBFFGame, bffShowFemale = showWomen, bffShowMale = showMen)

    /**
     * Touches only the two data-privacy agreements. The terms and privacy-policy slots keep their
     * defaults.
     */
    fun updateDataPrivacySettings(isAgreedToPersonalisedAds: Boolean? = null, isAgreedToThirdPartyAnalytics: Boolean? = null): Completable =
        f3Service.patchMeSettings(
            token,
            agreedToPersonalizedAds = isAgreedToPersonalisedAds,
            agreedToThirdPartyAnalytics = isAgreedToThirdPartyAnalytics
        )

    /**
     * Same mapping as sendConsents, but each agreement is nullable, so callers can send a partial
     * set.
     */
    fun postAgreements(termsOfUse: Boolean?, privacyPolicy: Boolean?, personalizedAds: Boolean?, thirdPartyAnalytics: Boolean?): Completable =
        f3Service.patchMeSettings(
            token,
            agreedToTermsOfUse = termsOfUse,
            agreedToPrivacyPolicy = privacyPolicy,
            agreedToPersonalizedAds = personalizedAds,
            agreedToThirdPartyAnalytics = thirdPartyAnalytics
        )

    /**
     * The purchase JSON and its signature are passed through untouched for the server to check.
     */
    fun validatePurchase(originalJson: String, signature: String): Completable =
        f3Service.postMePurchasesAndroidGms(token, originalJson, signature)

    /**
     * Returns the YooKassaPayment the server created; getPayment below reads one back by its id.
     */
    fun setPaymentMethod(paymentToken: String, paymentMethodType: String, productId: String): Single<YooKassaPayment> =
        f3Service.postMePurchasesYooKassa(token, paymentToken, paymentMethodType, productId)

    /**
     * paymentId is passed through unchanged.
     */
    fun getPayment(paymentId: String): Single<YooKassaPayment> = f3Service.getMePurchasesYooKassaPaymentId(token, paymentId)

    /**
     * sendReferral, sendReferralData, redeemReferral and postReferral all send the same request to
     * postMeReferrals.
     */
    fun sendReferral(referralId: String): Completable = f3Service.postMeReferrals(token, referralId)

    fun sendReferralData(referralId: String): Completable = f3Service.postMeReferrals(token, referralId)

    fun redeemReferral(referralId: String): Completable = f3Service.postMeReferrals(token, referralId)

    fun postReferral(referralId: String): Completable = f3Service.postMeReferrals(token, referralId)

    // endregion Settings and agreements

    // region Alerts

    fun getAlerts(): Single<Alerts> = f3Service.getMeAlerts(token)

    /** Sets the zodiac-sign alert state and hands back the alerts as the server now has them. */
    fun getAlerts(setZodiacSignAlert: String): Single<Alerts> =
        patchAlerts(setZodiacSignAlert = setZodiacSignAlert)

    /**
     * Sets the f3Plus1yearTrial alert slot, exactly as putAlertsF3Plus1YearTrial below does.
     */
    fun markAlertSeen(f3Plus1yearTrial: String): Single<Alerts> = patchAlerts(f3Plus1yearTrial = f3Plus1yearTrial)

    /**
     * Identical in effect to markAlertSeen above.
     */
    fun putAlertsF3Plus1YearTrial(state: String): Single<Alerts> = patchAlerts(f3Plus1yearTrial = state)

    /**
     * This and the following Single-returning wrappers each set one named slot and hand back the
     * updated Alerts.
     */
    fun putAlertStateAbuseTutorial(state: String): Single<Alerts> = patchAlerts(abuseTutorial = state)

    fun setConnectFacebookAlertState(state: String): Single<Alerts> = patchAlerts(connectFacebook = state)

    fun postAlertSetGenderState(state: String): Single<Alerts> = patchAlerts(setGender = state)

    fun updateProfilePhotoRemovedAlert(state: String): Single<Alerts> = patchAlerts(profilePhotoRemoved = state)

    /**
     * ignoreElement drops the returned Alerts. The Completable still completes or fails as the
     * request does.
     */
    fun updateAlertStateCompleteProfile(state: String): Completable =
        patchAlerts(completeProfile = state).ignoreElement()

    fun updateAlertStateDailyQuestionTopic(state: String): Completable =
        patchAlerts(dailyQuestionTopic = state).ignoreElement()

    /**
     * Same pattern: one slot is set, and only completion or error reaches the caller.
     */
    fun updateAlertStateF3Plus(state: String): Completable = patchAlerts(f3Plus = state).ignoreElement()

    fun updateAlertStateF3PlusDiscount(state: String): Completable =
        patchAlerts(f3PlusDiscount = state).ignoreElement()

    fun updateAlertStateF3PlusTrial(state: String): Completable = patchAlerts(f3PlusTrial = state).ignoreElement()

    fun updateAlertStateF3V2(state: String): Completable = patchAlerts(f3V2 = state).ignoreElement()

    fun updateAlertStateOpenInstagram(state: String): Completable =
        patchAlerts(addLinkToInstagramBio = state).ignoreElement()

    /**
     * The last of the Completable wrappers; it sets the rateApp slot.
     */
    fun updateAlertStateRateApp(state: String): Completable = patchAlerts(rateApp = state).ignoreElement()

    /**
     * Every wrapper above sets exactly one parameter, and the rest stay null. For example,
     * putAlertStateAbuseTutorial("x") reaches the service as abuseTutorial = "x" with every other
     * slot null. The service call is positional, with fixed nulls at slots 4, 11 and 18 onward. A
     * change to the order of patchMeAlertsV2's parameters would send values into the wrong fields
     * without any compile error, as long as the types still match.
     */
    private fun patchAlerts(
        abuseTutorial: String? = null,
        addLinkToInstagramBio: String? = null,
        completeProfile: String? = null,
        connectFacebook: String? = null,
        dailyQuestionTopic: String? = null,
        f3Plus: String? = null,
        f3PlusDiscount: String? = null,
        f3PlusTrial: String? = null,
        f3Plus1yearTrial: String? = null,
        f3V2: String? = null,
        profilePhotoRemoved: String? = null,
        rateApp: String? = null,
        setGender: String? = null,
        setZodiacSignAlert: String? = null,
    ): Single<Alerts> = f3Service.patchMeAlertsV2(
        token, abuseTutorial, addLinkToInstagramBio, null, completeProfile, connectFacebook, dailyQuestionTopic,
        f3Plus, f3PlusDiscount, f3PlusTrial, null, f3Plus1yearTrial, f3V2, profilePhotoRemoved, rateApp, setGender,
        setZodiacSignAlert, null, null, null, null, null, null, null, null
    )

    // endregion Alerts

    // region Connections

    fun connectFacebook(accessToken: String): Single<Connections> = f3Service.postMeConnectionsFacebook(token, accessToken)

    /**
     * Links a Google account to the signed-in user, using an access token that has already been
     * obtained.
     */
    fun connectGoogle(accessToken: String): Single<Connections> = f3Service.postMeConnectionsGoogle(token, accessToken)

    /**
     * Calls the same service method as googleServerAuthCodeExchange, and no stored token is sent.
     */
    fun getGoogleAccessToken(serverAuthCode: String): Single<GoogleAccessToken> =
        f3Service.postOauthGoogleCallback(serverAuthCode)

    fun connectSnapchat(accessToken: String): Single<Connections> = f3Service.postMeConnectionsSnapchat(token, accessToken)

    /**
     * Twitter takes an OAuth token and secret pair, where the other providers take one access
     * token.
     */
    fun connectTwitter(oauthToken: String, oauthSecret: String): Single<Connections> =
        f3Service.postMeConnectionsTwitter(token, oauthToken, oauthSecret)

    fun connectVKontakte(accessToken: String): Single<Connections> = f3Service.postMeConnectionsVKontakte(token, accessToken)

    /**
     * This and the following disconnect calls send only the stored token.
     */
    fun disconnectFacebook(): Completable = f3Service.deleteMeConnectionsFacebook(token)

    fun disconnectGoogle(): Completable = f3Service.deleteMeConnectionsGoogle(token)

    fun disconnectSnapchat(): Completable = f3Service.deleteMeConnectionsSnapchat(token)

    fun disconnectTwitter(): Completable = f3Service.deleteMeConnectionsTwitter(token)

    fun disconnectVKontakte(): Completable = f3Service.deleteMeConnectionsVKontakte(token)

    // endregion Connections

    // region Friends and follows

    fun getFacebookFriends(accessToken: String?, page: Int, limit: Int): Single<FriendsPage> =
        f3Service.getMeFriendsFacebook(token, accessToken, page, limit)

    /**
     * Calls the same service method as getFriendsPage below.
     */
    fun getVkontakteFriends(accessToken: String?, page: Int, limit: Int): Single<FriendsPage> =
        f3Service.getMeFriendsVKontakte(token, accessToken, page, limit)

    /**
     * Identical to getVkontakteFriends.
     */
    fun getFriendsPage(accessToken: String?, page: Int, limit: Int): Single<FriendsPage> =
        f3Service.getMeFriendsVKontakte(token, accessToken, page, limit)

    /**
     * The Twitter friends list needs the OAuth pair plus the paging values.
     */
    fun fetchTwitterFriends(oauthToken: String, oauthSecret: String, page: Int, limit: Int): Single<FriendsPage> =
        f3Service.getMeFriendsTwitter(token, oauthToken, oauthSecret, page, limit)

    /**
     * The excluded ids are joined with commas, so ["a", "b"] becomes "a,b". The last argument is
     * always null.
     */
    fun followFacebookFriends(excludeFriendIds: List<String>): Single<NewFollows> =
        f3Service.postMeFollowingFacebook(token, excludeFriendIds.joinToString(","), null)

    /**
     * Despite its name, this posts to the Twitter following endpoint, with the ids joined the same
     * way.
     */
    fun postFollows(excludeFriendIds: List<String>): Single<NewFollows> =
        f3Service.postMeFollowingTwitter(token, excludeFriendIds.joinToString(","), null)

    /**
     * The VKontakte endpoint takes no third argument.
     */
    fun followVKontakteFriends(excludeFriendIds: List<String>): Single<NewFollows> =
        f3Service.postMeFollowingVKontakte(token, excludeFriendIds.joinToString(","))

    /** Each pair is a user id and the source the follow came from. */
    fun followUsers(follows: List<Pair<String, String>>): Single<NewFollows> =
        f3Service.postMeFollowingV2(token, FollowsWithSources(follows.map { FollowWithSource(it.first, it.second) }))

    /**
     * A Maybe, so the call may complete without a NewFollow. postFollow below calls the same
     * service method.
     */
    fun follow(userId: String, source: String): Maybe<NewFollow> = f3Service.postMeFollowingUserId(token, userId, source)

    fun postFollow(userId: String, source: String): Maybe<NewFollow> = f3Service.postMeFollowingUserId(token, userId, source)

    /**
     * Calls the same service method as deleteFollow below.
     */
    fun unfollow(userId: String): Completable = f3Service.deleteMeFollowingUserId(token, userId)

    fun deleteFollow(userId: String): Completable = f3Service.deleteMeFollowingUserId(token, userId)

    /**
     * Calls the same service method as deleteFollowRequest below.
     */
    fun cancelFollowRequest(userId: String): Completable = f3Service.deleteMeFollowingRequestsUserId(token, userId)

    fun deleteFollowRequest(userId: String): Completable = f3Service.deleteMeFollowingRequestsUserId(token, userId)

    /**
     * Removes someone who follows the signed-in user, as opposed to unfollow.
     */
    fun removeFollower(userId: String): Completable = f3Service.deleteMeFollowersUserId(token, userId)

    /**
     * Returns FollowerRequestsInfo, the reply the server sends after the accept.
     */
    fun acceptFollowerRequest(userId: String): Single<FollowerRequestsInfo> =
        f3Service.postMeFollowersRequestsAcceptV2(token, userId)

    /**
     * The decline counterpart of acceptFollowerRequest above.
     */
    fun rejectFollowerRequest(userId: String): Single<FollowerRequestsInfo> =
        f3Service.postMeFollowerRequestsDeclineV2(token, userId)

    /**
     * userId may be null and is passed through unchanged.
     */
    fun getFollowerRequestsPage(userId: String?, offset: Int, limit: Int): Single<FollowerRequestsPage> =
        f3Service.getMeFollowerRequests(token, userId, offset, limit)

    /**
     * The service takes query before offset and limit, so the order differs from this method's
     * parameters.
     */
    fun getFollowers(userId: String, onlyMyFollowings: Boolean?, offset: Int, limit: Int, query: String?): Single<FollowsPage> =
        f3Service.getUsersUserIdFollowers(token, userId, onlyMyFollowings, query, offset, limit)

    /**
     * query moves ahead of offset and limit here too.
     */
    fun getFollowings(userId: String, offset: Int, limit: Int, query: String?): Single<FollowsPage> =
        f3Service.getUsersUserIdFollowing(token, userId, query, offset, limit)

    fun getMyFollowers(userId: String?, offset: Int, limit: Int): Single<FollowersPage> =
        f3Service.getMeFollowers(token, offset, limit)

    /**
     * Same as getParticipants with startWithChats set to null.
     */
    fun getFriends(query: String?, offset: Int, limit: Int): Single<BasicProfilesPage> =
        f3Service.getMeChatsParticipants(token, query, null, offset, limit)

    /**
     * All four values go through unchanged.
     */
    fun getParticipants(query: String?, startWithChats: Boolean?, offset: Int, limit: Int): Single<BasicProfilesPage> =
        f3Service.getMeChatsParticipants(token, query, startWithChats, offset, limit)

    // endregion Friends and follows

    // region Search and suggestions

    fun searchProfiles(query: String, offset: Int, limit: Int): Single<BasicProfilesWithFeedItemPage> =
        f3Service.getUsers(token, query, offset, limit)

    /**
     * A null query is passed through as null, unlike searchSpotifyTracks, which replaces it with
     * an empty string.
     */
    fun searchAskees(query: String?, offset: Int, limit: Int): Single<BasicProfilesPageWithFollowerCount> =
        f3Service.getMeAskees(token, query, offset, limit)

    fun getSearchHistory(): Single<BasicProfilesWithFeedItem> = f3Service.getMeSearchHistory(token)

    /**
     * Adds one user to the search history, which getSearchHistory reads back.
     */
    fun addToSearchHistory(userId: String): Completable = f3Service.postMeSearchHistory(token, userId)

    /**
     * Each suggestion call below reaches a different PYMK endpoint, except the two sign-up ones.
     */
    fun getSuggestedProfilesFeed(): Single<SuggestedProfiles> = f3Service.getMePymkFeed(token)

    fun getSuggestedProfilesSearch(): Single<SuggestedProfiles> = f3Service.getMePYMK(token)

    /**
     * Calls the same service method as getSignUpSuggestedProfiles below.
     */
    fun getSuggestedProfilesSignUp(): Single<SuggestedProfiles> = f3Service.getMePYMKSignUp(token)

    fun getSignUpSuggestedProfiles(): Single<SuggestedProfiles> = f3Service.getMePYMKSignUp(token)

    /**
     * The four slots before query are always null, and query defaults to null.
     */
    fun getNearbyPeople(query: String? = null, offset: Int, limit: Int): Single<NearbyPeoplePage> =
        f3Service.getMeNearbyPeople(token, null, null, null, null, query, offset, limit)

    /**
     * Delegates to the overload above with query left null.
     */
    fun getNearbyPeople(page: Int, pageSize: Int): Single<NearbyPeoplePage> =
        getNearbyPeople(offset = page, limit = pageSize)

    /**
     * The two trailing slots are always null.
     */
    fun getHighlights(userId: String): Single<Answers> = f3Service.getUsersUserIdHighlights(token, userId, null, null)

    // endregion Search and suggestions

    // region BFF

    fun getBffProfiles(): Single<Profiles> = f3Service.getMeBFF(token, 25)

    /**
     * Calls the same service method as fetchAcceptedMeProfiles below.
     */
    fun getBffAcceptedMe(offset: Int, limit: Int): Single<BFFAcceptedMeProfilesPage> =
        f3Service.getMeBFFLikedMe(token, offset, limit)

    fun fetchAcceptedMeProfiles(offset: Int, limit: Int): Single<BFFAcceptedMeProfilesPage> =
        f3Service.getMeBFFLikedMe(token, offset, limit)

    /**
     * Fixed to offset 0 and limit 25, so this always reads the first 25 entries.
     */
    fun loadBffFriendRequests(): Single<BFFAcceptedMeProfilesPage> = f3Service.getMeBFFLikedMe(token, 0, 25)

    /**
     * Calls the same service method as getMatchedProfiles below.
     */
    fun fetchMatchedProfiles(offset: Int, limit: Int): Single<BFFMatchedProfilesPage> =
        f3Service.getMeBFFMatches(token, offset, limit)

    fun getMatchedProfiles(offset: Int, limit: Int): Single<BFFMatchedProfilesPage> =
        f3Service.getMeBFFMatches(token, offset, limit)

    /**
     * The flag picks the endpoint: true posts a super request, false a plain accept.
     */
    fun bffLike(userId: String, superRequest: Boolean): Single<BFFResult> =
        if (superRequest) f3Service.postMeBFFSuperRequests(token, userId) else f3Service.postMeBFFAccepts(token, userId)

    /**
     * The third argument is false here and true in bffBlock below. That flag alone separates a
     * pass from a block.
     */
    fun bffPass(userId: String): Single<BFFResult> = f3Service.postMeBFFRejects(token, userId, false)

    fun bffBlock(userId: String): Single<BFFResult> = f3Service.postMeBFFRejects(token, userId, true)

    /**
     * Calls the same service method as hideBffUser below.
     */
    fun bffDismiss(userId: String): Completable = f3Service.postMeBFFSeen(token, userId)

    fun hideBffUser(userId: String): Completable = f3Service.postMeBFFSeen(token, userId)

    /**
     * remove fills the flag slot, so removeBffUser(id, true) sends the same request as
     * bffBlock(id).
     */
    fun removeBffUser(userId: String, remove: Boolean): Single<BFFResult> =
        f3Service.postMeBFFRejects(token, userId, remove)

    /**
     * Sends the same request as bffLike(userId, false).
     */
    fun fetchBffUser(userId: String): Single<BFFResult> = f3Service.postMeBFFAccepts(token, userId)

    /**
     * Sends the same request as bffLike(userId, true).
     */
    fun refreshBffMatches(userId: String): Single<BFFResult> = f3Service.postMeBFFSuperRequests(token, userId)

    /**
     * true sends an accept, and false sends the same request as bffPass.
     */
    fun unlockBffFriend(userId: String, accept: Boolean): Single<BFFResult> =
        if (accept) f3Service.postMeBFFAccepts(token, userId) else f3Service.postMeBFFRejects(token, userId, false)

    /**
     * Returns the BFFUnlockedProfile for userId.
     */
    fun unlockBffProfile(userId: String): Single<BFFUnlockedProfile> = f3Service.getMeBFFUnlocked(token, userId)

    /**
     * Sends the same request as bffPass.
     */
    fun dismissBffFriendRequest(userId: String): Single<BFFResult> = f3Service.postMeBFFRejects(token, userId, false)

    /**
     * Posts through the undo endpoint.
     */
    fun deleteBffLockedUser(userId: String): Completable = f3Service.postMeBFFUndo(token, userId)

    /**
     * Deletes the match with userId.
     */
    fun unmatch(userId: String): Completable = f3Service.deleteMeBFFMatch(token, userId)

    // endregion BFF

    // region Blocks and reports

    fun blockUser(userId: String, reason: String = ""): Completable =
        f3Service.postMeBlocksUser(token, userId, reason).ignoreElement()

    /**
     * Calls the same service method as deleteBlock below.
     */
    fun unblockUser(userId: String): Completable = f3Service.deleteMeBlocksBlockId(token, userId)

    /**
     * Pages through the signed-in user's blocks by offset and limit.
     */
    fun getBlocksPage(offset: Int, limit: Int): Single<BlocksPage> = f3Service.getMeBlocks(token, offset, limit)

    fun deleteBlock(blockId: String): Completable = f3Service.deleteMeBlocksBlockId(token, blockId)

    /**
     * The reason string is passed through unchanged.
     */
    fun reportUser(userId: String, reason: String): Completable = f3Service.postMeReportsUser(token, userId, reason)

    fun reportAnswer(answerId: String, reason: String): Completable = f3Service.postMeReportsAnswer(token, answerId, reason)

    fun reportChat(chatId: String, reason: String): Completable = f3Service.postMeReportsChat(token, chatId, reason)

    /**
     * This and the next report call follow the same pattern.
     */
    fun reportInterestGroup(groupId: String, reason: String): Completable =
        f3Service.postMeReportsInterestGroup(token, groupId, reason)

    fun reportQuestion(questionId: String, reason: String): Completable =
        f3Service.postMeReportsQuestion(token, questionId, reason)

    /**
     * Uses the blocks endpoint rather than the reports one, and ignoreElement drops the result.
     */
    fun hideQuestion(questionId: String, reason: String): Completable =
        f3Service.postMeBlocksQuestion(token, questionId, reason).ignoreElement()

    // endregion Blocks and reports

    // region Answers

    fun getAnswer(answerId: String): Single<Answer> = f3Service.getAnswersAnswersIdV2(token, answerId)

    /**
     * getAnswers, getQuestionAnswers and getMeQuestionAnswers all call the same service method
     * with the same arguments.
     */
    fun getAnswers(questionId: String, offset: Int, limit: Int): Single<AnswersPage> =
        f3Service.getAnswersQuestionId(token, questionId, offset, limit)

    fun getQuestionAnswers(questionId: String, offset: Int, limit: Int): Single<AnswersPage> =
        f3Service.getAnswersQuestionId(token, questionId, offset, limit)

    fun getMeQuestionAnswers(questionId: String, offset: Int, limit: Int): Single<AnswersPage> =
        f3Service.getAnswersQuestionId(token, questionId, offset, limit)

    /**
     * Calls the same service method as getAnswerReactions below.
     */
    fun getChildAnswers(answerId: String, offset: Int, limit: Int): Single<AnswersPage> =
        f3Service.getAnswersAnswersIdRections(token, answerId, offset, limit)

    fun getAnswerReactions(answerId: String, offset: Int, limit: Int): Single<AnswersPage> =
        f3Service.getAnswersAnswersIdRections(token, answerId, offset, limit)

    /**
     * Pages through the likes on one answer.
     */
    fun getAnswerLikes(answerId: String, offset: Int, limit: Int): Single<AnswerLikesPage> =
        f3Service.getAnswersAnswersIdLikes(token, answerId, offset, limit)

    /**
     * Pages through the views of one answer.
     */
    fun getAnswerViews(answerId: String, offset: Int, limit: Int): Single<AnswerViewsPage> =
        f3Service.getAnswersAnswersIdViews(token, answerId, offset, limit)

    /**
     * The second and fifth slots are always null. getInterestGroupAnswers below is identical.
     */
    fun getGroupAnswers(interestGroupId: String, limit: Int, beforeTime: Long?): Single<Answers> =
        f3Service.getAnswersHashtag(token, interestGroupId, null, limit, null, beforeTime)

    fun getInterestGroupAnswers(interestGroupId: String, limit: Int, beforeTime: Long?): Single<Answers> =
        f3Service.getAnswersHashtag(token, interestGroupId, null, limit, null, beforeTime)

    /**
     * Returns the featured answers for the signed-in user.
     */
    fun getFeaturedAnswers(): Single<FeaturedAnswers> = f3Service.getMeFeaturedAnswers(token)

    fun discoverAnswers(): Single<Answers> = f3Service.getMeDiscoveryAnswers(token)

    /**
     * Fetches answers by user id through the V2 endpoint.
     */
    fun answersForFeed(userId: String): Single<Answers> = f3Service.getUsersUserIdAnswersV2(token, userId)

    /**
     * Fetches a feed item by user id.
     */
    fun getUserFeed(userId: String): Single<FeedItem> = f3Service.getMeFeedUserId(token, userId)

    /**
     * likeFeedAnswer calls the same service method.
     */
    fun likeAnswer(answerId: String): Completable = f3Service.postAnswersAnswerIdLikes(token, answerId)

    /**
     * unlikeFeedAnswer calls the same service method.
     */
    fun unlikeAnswer(answerId: String): Completable = f3Service.deleteAnswersAnswersIdLikes(token, answerId)

    fun likeFeedAnswer(answerId: String): Completable = f3Service.postAnswersAnswerIdLikes(token, answerId)

    fun unlikeFeedAnswer(answerId: String): Completable = f3Service.deleteAnswersAnswersIdLikes(token, answerId)

    /**
     * source is sent with the view and is passed through as given.
     */
    fun markAnswerSeen(answerId: String, source: String): Completable =
        f3Service.postAnswersAnswerIdViewsV2(token, answerId, source)

    /**
     * Deletes one of the signed-in user's answers by id.
     */
    fun deleteAnswer(answerId: String): Completable = f3Service.deleteMeAnswersAnswerId(token, answerId)

    /**
     * removeHighlight below reverses this.
     */
    fun addHighlight(answerId: String): Completable = f3Service.postMeHighlights(token, answerId)

    fun removeHighlight(answerId: String): Completable = f3Service.deleteMeHighlightsAnswerId(token, answerId)

    /**
     * All arguments go by position in the same order. The id lists (interestGroupIds,
     * mentionedUserIds) are Strings, so callers must join them themselves.
     */
    fun postPhotoAnswer(
        questionId: String?, answerPhotoId: String, backgroundId: String?, questionPosition: Int?,
        questionBackgroundColor: String?, questionTextColor: String?, hideQuestionTopic: Boolean?, text: String?,
        interestGroupIds: String?, answerSoundId: String?, questionTopicId: String?, shareToTwitter: Boolean?,
        shareToVkontakte: Boolean?, questionMediaPosition: String?, mentionedUserIds: String?
    ): Single<Answer> = f3Service.postMeAnswersPhoto(
        token, questionId, answerPhotoId, backgroundId, questionPosition, questionBackgroundColor, questionTextColor,
        hideQuestionTopic, text, interestGroupIds, answerSoundId, questionTopicId, shareToTwitter, shareToVkontakte,
        questionMediaPosition, mentionedUserIds
    )

    /**
     * Same as postPhotoAnswer but with a video id and no backgroundId.
     */
    fun postVideoAnswer(
        questionId: String?, answerVideoId: String, questionPosition: Int?, questionBackgroundColor: String?,
        questionTextColor: String?, hideQuestionTopic: Boolean?, text: String?, interestGroupIds: String?,
        answerSoundId: String?, questionTopicId: String?, shareToTwitter: Boolean?, shareToVkontakte: Boolean?,
        questionMediaPosition: String?, mentionedUserIds: String?
    ): Single<Answer> = f3Service.postMeAnswersVideo(
        token, questionId, answerVideoId, questionPosition, questionBackgroundColor, questionTextColor,
        hideQuestionTopic, text, interestGroupIds, answerSoundId, questionTopicId, shareToTwitter, shareToVkontakte,
        questionMediaPosition, mentionedUserIds
    )

    /**
     * A reaction is tied to an existing answer through reactionToAnswerId.
     */
    fun postPhotoReaction(
        reactionToAnswerId: String, answerPhotoId: String, backgroundId: String?, text: String?,
        interestGroupIds: String?, answerSoundId: String?, shareToTwitter: Boolean?, shareToVkontakte: Boolean?,
        mediaPosition: String?, mediaBackgroundColor: String?, mentionedUserIds: String?
    ): Single<Answer> = f3Service.postMeAnswersReactionPhoto(
        token, reactionToAnswerId, answerPhotoId, backgroundId, text, interestGroupIds, answerSoundId, shareToTwitter,
        shareToVkontakte, mediaPosition, mediaBackgroundColor, mentionedUserIds
    )

    /**
     * The video counterpart of postPhotoReaction, with no backgroundId.
     */
    fun postVideoReaction(
        reactionToAnswerId: String, answerVideoId: String, text: String?, interestGroupIds: String?,
        answerSoundId: String?, shareToTwitter: Boolean?, shareToVkontakte: Boolean?, mediaPosition: String?,
        mediaBackgroundColor: String?, mentionedUserIds: String?
    ): Single<Answer> = f3Service.postMeAnswersReactionVideo(
        token, reactionToAnswerId, answerVideoId, text, interestGroupIds, answerSoundId, shareToTwitter,
        shareToVkontakte, mediaPosition, mediaBackgroundColor, mentionedUserIds
    )

    // endregion Answers

    // region Questions

    fun getQuestions(offset: Int, limit: Int): Single<QuestionsPageWithFeed> = f3Service.getMeQuestionsV6(token, offset, limit)

    /**
     * query moves to the second slot, and offset and beforeTime default to null. The slot after
     * limit is always null.
     */
    fun getInterestQuestions(
        all: Boolean?, limit: Int, offset: Int? = null, beforeTime: Long? = null, query: String? = null
    ): Single<QuestionsPageWithFeed> = f3Service.getMeQuestionsInterest(token, query, all, offset, limit, null, beforeTime)

    /**
     * The slot before before is always null.
     */
    fun getNearbyQuestions(limit: Int, offset: Int? = null, before: Long? = null): Single<NearbyQuestionsPage> =
        f3Service.getMeQuestionsNearby(token, offset, limit, null, before)

    /**
     * Fetches one question by id through the V2 endpoint.
     */
    fun getQuestion(questionId: String): Single<Question> = f3Service.getQuestionsQuestionIdV2(token, questionId)

    /**
     * Pages through the feed of one question by offset and limit.
     */
    fun getQuestionFeed(questionId: String, offset: Int, limit: Int): Single<QuestionFeedItemsPage> =
        f3Service.getMeQuestionsIdFeedV2(token, questionId, offset, limit)

    /**
     * Calls the same service method as getQuestionFeed.
     */
    fun getQuestionFeedItemsPage(notificationId: String, page: Int, pageSize: Int): Single<QuestionFeedItemsPage> =
        f3Service.getMeQuestionsIdFeedV2(token, notificationId, page, pageSize)

    /**
     * Marks the signed-in user's questions as seen.
     */
    fun markQuestionsSeen(): Completable = f3Service.postMeQuestionsSeen(token)

    /**
     * Deletes one of the signed-in user's questions by id.
     */
    fun deleteQuestion(questionId: String): Completable = f3Service.deleteMeQuestionsQuestionId(token, questionId)

    /**
     * userIds are joined with commas, so ["u1", "u2"] becomes "u1,u2". topicId goes in the last
     * slot.
     */
    fun askQuestion(
        text: String, addUsersAround: Boolean, addFollowers: Boolean, dailySend: Boolean, userIds: List<String>,
        topicId: String?
    ): Single<NewQuestionResult> = f3Service.postMeQuestionsV2(
        token, text, null, null, addUsersAround, addFollowers, userIds.joinToString(","), null, null, null, topicId
    )

    /**
     * excludedIds is sent as a ready-made string. The other slots not set from here are null.
     */
    fun askQuestionExcluding(
        text: String, addUsersAround: Boolean, addFollowers: Boolean, dailySend: Boolean,
        excludedIds: String?, topicId: String? = null
    ): Single<NewQuestionResult> = f3Service.postMeQuestionsAskeesV2(
        token, text, null, null, null, null, addUsersAround, addFollowers, excludedIds, null
    )

    /**
     * interestGroupId fills the eighth slot, and the photo and video ids follow it.
     */
    fun askGroupQuestion(
        text: String, questionPhotoId: String?, questionVideoId: String?, anonymous: Boolean, interestGroupId: String
    ): Single<NewQuestionResult> = f3Service.postMeQuestionsV2(
        token, text, null, anonymous, null, null, null, interestGroupId, questionPhotoId, questionVideoId, null
    )

    /**
     * The single userId fills the recipients slot, where askQuestion puts its joined list.
     */
    fun askUserQuestion(text: String, topicId: String?, anonymous: Boolean, userId: String): Single<NewQuestionResult> =
        f3Service.postMeQuestionsV2(token, text, null, anonymous, null, null, userId, null, null, null, topicId)

    /**
     * ids and excludedIds are both ready-made strings.
     */
    fun postNearbyQuestion(text: String, anonymous: Boolean, ids: String?, excludedIds: String?): Single<NewQuestionResult> =
        f3Service.postMeQuestionsNearby(token, text, null, anonymous, ids, excludedIds, null, null, null)

    /*
     * The question uploads of QuestionService. Their parameter names are those of the pending
     * question row (AnswerUpload) that it passes: isVideo holds is_anonymous, photoUrl/photoMediaId
     * the recipients (ids or excluded ids), videoPath/videoUrl the transcription, caption the topic
     * id, isSent/isDraft ask_around/ask_followers, errorMessage the tags (interest group ids).
     */
    fun retryUploadQuestion(
        photoUploadId: String?, videoUploadId: String?, videoPath: String?, isVideo: Boolean
    ): Single<NewQuestionResult> =
        f3Service.postQuestionsDailySubmission(token, isVideo, videoPath, photoUploadId, videoUploadId)

    /**
     * Arguments go by position. Swapping two parameters of the same type here would change which
     * server field receives them without a compile error.
     */
    fun uploadPublicQuestion(
        id: String?, isVideo: Boolean, photoUrl: String?, photoMediaId: String?, photoUploadId: String?,
        videoUploadId: String?, videoPath: String?
    ): Single<NewQuestionResult> = f3Service.postMeQuestionsNearby(
        token, id, videoPath, isVideo, photoUrl, photoMediaId, photoUploadId, videoUploadId, null
    )

    /**
     * The same positional risk applies here.
     */
    fun uploadAnonymousQuestion(
        id: String?, isVideo: Boolean, isSent: Boolean, isDraft: Boolean, photoUrl: String?, videoUrl: String?,
        photoUploadId: String?, videoUploadId: String?, errorMessage: String?
    ): Single<NewQuestionResult> = f3Service.postMeQuestionsAskeesV2(
        token, id, videoUrl, photoUploadId, videoUploadId, isVideo, isSent, isDraft, photoUrl, errorMessage
    )

    /**
     * The same positional risk applies here.
     */
    fun createQuestion(
        photoUrl: String?, photoUploadId: String?, videoUploadId: String?, caption: String?, isVideo: Boolean,
        videoPath: String?, isSent: Boolean, isDraft: Boolean, errorMessage: String?
    ): Single<NewQuestionResult> = f3Service.postMeQuestionsV2(
        token, null, videoPath, isVideo, isSent, isDraft, photoUrl, errorMessage, photoUploadId, videoUploadId, caption
    )

    /**
     * The overload is chosen by argument type: a String id fetches that topic.
     */
    fun getQuestionTopic(topicId: String): Single<QuestionTopic> = f3Service.getQuestionTopic(token, topicId)

    /**
     * A Boolean picks this overload, which returns a Maybe that may be empty.
     */
    fun getQuestionTopic(random: Boolean): Maybe<QuestionTopic> = f3Service.getMeQuestionTopicsDaily(token, random, null, null)

    /**
     * toSingle makes an empty reply fail with NoSuchElementException instead of completing
     * quietly.
     */
    fun getDailyQuestionTopic(random: Boolean): Single<QuestionTopic> =
        f3Service.getMeQuestionTopicsDaily(token, random, null, null).toSingle()

    /**
     * Identical to getQuestionTopic(random: Boolean).
     */
    fun getMeQuestionTopic(random: Boolean): Maybe<QuestionTopic> = f3Service.getMeQuestionTopicsDaily(token, random, null, null)

    /**
     * Returns the topic the server created from text.
     */
    fun postMeQuestionTopic(text: String): Single<QuestionTopic> = f3Service.postMeQuestionTopics(token, text)

    // endregion Questions

    // region Chats

    fun getActiveChats(offset: Int, limit: Int): Single<ActiveUserChatsPage> = f3Service.getMeChats(token, null, offset, limit)

    /**
     * Same endpoint as getActiveChats, with query passed through.
     */
    fun getActiveUserChatsPage(offset: Int, limit: Int, query: String?): Single<ActiveUserChatsPage> =
        f3Service.getMeChats(token, query, offset, limit)

    /**
     * Reads pending chats, not active ones.
     */
    fun getUserChatsPage(offset: Int, limit: Int, query: String?): Single<UserChatsPage> =
        f3Service.getMeChatsPending(token, query, offset, limit)

    /**
     * The ids slot is null. before and after are string cursors passed through unchanged.
     */
    fun getChatMessagesPage(chatId: String, limit: Int?, before: String?, after: String?): Single<ChatMessagesPageV2> =
        f3Service.getMeChatsChatIdMessagesV2(token, chatId, null, limit, before, after)

    /**
     * Fetches specific messages by ids. All three paging slots are null.
     */
    fun getMessagesByIds(chatId: String, ids: String): Single<ChatMessagesPageV2> =
        f3Service.getMeChatsChatIdMessagesV2(token, chatId, ids, null, null, null)

    /**
     * packetId is sent with every message type here, along with the chat id.
     */
    fun sendTextMessage(chatId: String, packetId: Long, text: String): Single<NewChatMessage> =
        f3Service.postMeChatsChatIdMessagesText(token, chatId, packetId, text)

    fun sendPhotoMessage(chatId: String, packetId: Long, chatPhotoId: String): Single<NewChatMessage> =
        f3Service.postMeChatsChatIdMessagesPhoto(token, chatId, packetId, chatPhotoId)

    fun sendGiphyMessage(chatId: String, packetId: Long, giphyId: String): Single<NewChatMessage> =
        f3Service.postMeChatsChatIdMessagesGiphy(token, chatId, packetId, giphyId)

    fun sendAudioMessage(chatId: String, packetId: Long, chatAudioId: String): Single<NewChatMessage> =
        f3Service.postMeChatsChatIdMessagesAudio(token, chatId, packetId, chatAudioId)

    /**
     * userIds is a ready-made comma-separated string, and one answer is forwarded to all of them.
     */
    fun forwardAnswer(text: String?, answerId: String, userIds: String): Single<UserChatsMessages> =
        f3Service.postMeChatsChatMessagesAnswerMultiple(token, userIds, text, answerId)

    fun deleteChatMessage(chatId: String, chatMessageId: String): Completable =
        f3Service.deleteMeChatsChatIdMessagesChatMessageId(token, chatId, chatMessageId)

    /**
     * Deletes the chat's whole message history through the history endpoint.
     */
    fun deleteChatMessages(chatId: String): Completable = f3Service.deleteMeChatsChatIdHistory(token, chatId)

    /**
     * Returns the NewUserChatRead the server sends back.
     */
    fun postChatRead(chatId: String): Single<NewUserChatRead> = f3Service.postMeChatsChatIdRead(token, chatId)

    fun newUserChatsSeen(): Single<NewUserChatsSeen> = f3Service.postMeChatsSeen(token)

    fun markPendingChatsSeen(): Single<NewUserChatsPendingSeen> = f3Service.postMeChatsPendingSeen(token)

    fun getGiphyGifs(): Single<GiphyGifs> = f3Service.getGiphyTrending(token)

    /**
     * query is passed through unchanged.
     */
    fun searchGiphyGifs(query: String): Single<GiphyGifs> = f3Service.getGiphySearch(token, query)

    /**
     * Starts a chat with one user.
     */
    fun createChat(userId: String): Single<NewChat> = f3Service.postMeChats(token, userId)

    /**
     * Accept and decline both return PendingChatsInfo.
     */
    fun acceptChatRequest(chatId: String): Single<PendingChatsInfo> = f3Service.postMeChatsChatIdAccept(token, chatId)

    fun declineChatRequest(chatId: String): Single<PendingChatsInfo> = f3Service.postMeChatsChatIdDecline(token, chatId)

    fun deleteChat(chatId: String): Completable = f3Service.deleteMeChatsChatId(token, chatId)

    /**
     * enabled is sent as the notification setting for that chat.
     */
    fun setChatNotificationsEnabled(chatId: String, enabled: Boolean): Completable =
        f3Service.patchChatsChatIdSettings(token, chatId, enabled)

    /**
     * interestGroupIds may be null and is passed through unchanged.
     */
    fun postMeRooms(title: String, type: String, interestGroupIds: String?): Single<NewRoom> =
        f3Service.postMeRooms(token, title, type, interestGroupIds)

    // endregion Chats

    // region Notifications and interests

    fun getNotifications(offset: Int, limit: Int): Single<NotificationsPage> = f3Service.getMeNotificationsV7(token, offset, limit)

    /**
     * Marks the signed-in user's notifications as seen.
     */
    fun markNotificationsSeen(): Completable = f3Service.postMeNotificationsSeen(token)

    /**
     * hideEmpty is passed through unchanged.
     */
    fun getUserInterestGroups(hideEmpty: Boolean): Single<UserInterestGroups> = f3Service.getMeInterestGroups(token, hideEmpty)

    fun addMeInterestGroup(name: String): Single<InterestGroup> = f3Service.postMeInterestGroups(token, name)

    fun deleteMeInterestGroup(groupId: String): Completable = f3Service.deleteMeInterestGroupId(token, groupId)

    /**
     * toObservable converts the service's result into an Observable for callers that expect one.
     */
    fun getGroupMembers(groupId: String, excludeUserId: String?): Observable<InterestGroupMembers> =
        f3Service.getMeInterestGroupsIdMembers(token, groupId, excludeUserId).toObservable()

    // endregion Notifications and interests
}
