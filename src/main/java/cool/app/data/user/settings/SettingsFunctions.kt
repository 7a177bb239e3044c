/*
 * Keeps the user's settings in local preferences, either by wiping them or by copying them from a
 * Settings object. Every preference is an injected field, so all of them must be injected before
 * any method runs, or lateinit access throws. resetSettings clears the dirty flag, deletes the
 * distance unit and writes false to the question, notification, privacy and visibility flags.
 * applyDirtySettings applies an optional Settings object and then, if the dirty flag was set,
 * fetches fresh settings through apiFunctions, clears the flag and applies them as well. Both
 * paths go through applySettings, which hands the consent fields to applyDataPrivacy and turns the
 * two BFF gender flags into one enum name.
 */
package cool.app.data.user.settings

import com.f2prateek.rx.preferences3.Preference
import cool.f3.api.rest.model.v1.Settings
import cool.f3.data.api.ApiFunctions
import cool.f3.ui.boomsnackbar.BffGenderFilter
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import io.reactivex.rxjava3.functions.Function

/**
 * Singleton scope means every injector hands out this one instance with the same preference
 * handles.
 */
@Singleton
class SettingsFunctions @Inject constructor() {
    /**
     * Used only by applyDirtySettings, and only when isDirtySettings was true at the time of the
     * call.
     */
    @Inject
    lateinit var apiFunctions: ApiFunctions

    /**
     * This flag and the four consent preferences below are written only by applyDataPrivacy, and
     * resetSettings never touches them.
     */
    @Inject @Named("isEuBased")
    lateinit var isEuBased: Preference<Boolean>

    @Inject @Named("dataPrivacyIsAgreedToTermsOfUse")
    lateinit var dataPrivacyIsAgreedToTermsOfUse: Preference<Boolean>

    @Inject @Named("dataPrivacyIsAgreedToPrivacyPolicy")
    lateinit var dataPrivacyIsAgreedToPrivacyPolicy: Preference<Boolean>

    @Inject @Named("dataPrivacyIsAgreedToPersonalisedAds")
    lateinit var dataPrivacyIsAgreedToPersonalisedAds: Preference<Boolean>

    @Inject @Named("dataPrivacyIsAgreedToThirdPartyAnalytics")
    lateinit var dataPrivacyIsAgreedToThirdPartyAnalytics: Preference<Boolean>

    /**
     * Holds the server's distanceUnits string. resetSettings deletes it rather than setting a
     * value, so later reads return the preference's default.
     */
    @Inject @Named("settingsDistanceUnit")
    lateinit var settingsDistanceUnit: Preference<String>

    @Inject @Named("settingsAllowAnonymousQuestions")
    lateinit var settingsAllowAnonymousQuestions: Preference<Boolean>

    @Inject @Named("settingsAllowMediaQuestions")
    lateinit var settingsAllowMediaQuestions: Preference<Boolean>

    @Inject @Named("settingsNotificationAnswers")
    lateinit var settingsNotificationAnswers: Preference<Boolean>

    @Inject @Named("settingsNotificationDailyQuestions")
    lateinit var settingsNotificationDailyQuestions: Preference<Boolean>

    @Inject @Named("settingsNotificationFollowers")
    lateinit var settingsNotificationFollowers: Preference<Boolean>

    @Inject @Named("settingsNotificationFriends")
    lateinit var settingsNotificationFriends: Preference<Boolean>

    @Inject @Named("settingsNotificationInAppVibration")
    lateinit var settingsNotificationInAppVibration: Preference<Boolean>

    @Inject @Named("settingsNotificationQuestions")
    lateinit var settingsNotificationQuestions: Preference<Boolean>


    @Inject @Named("settingsNotificationInterestGroupQuestion")
    lateinit var settingsNotificationInterestGroupQuestion: Preference<Boolean>

    @Inject @Named("settingsNotificationNearbyQuestion")
    lateinit var settingsNotificationNearbyQuestion: Preference<Boolean>

    @Inject @Named("settingsNotificationReactions")
    lateinit var settingsNotificationReactions: Preference<Boolean>

    @Inject @Named("settingsNotificationLikes")
    lateinit var settingsNotificationLikes: Preference<Boolean>

    @Inject @Named("settingsNotificationMentions")
    lateinit var settingsNotificationMentions: Preference<Boolean>

    @Inject @Named("settingsNotificationChatRequests")
    lateinit var settingsNotificationChatRequests: Preference<Boolean>

    @Inject @Named("settingsNotificationChatMessages")
    lateinit var settingsNotificationChatMessages: Preference<Boolean>

    @Inject @Named("settingsNotificationBffMatch")
    lateinit var settingsNotificationBffMatch: Preference<Boolean>

    @Inject @Named("settingsNotificationBffNews")
    lateinit var settingsNotificationBffNews: Preference<Boolean>

    @Inject @Named("settingsNotificationBffLike")
    lateinit var settingsNotificationBffLike: Preference<Boolean>

    @Inject @Named("settingsNotificationBffLikeSummary")
    lateinit var settingsNotificationBffLikeSummary: Preference<Boolean>

    @Inject @Named("settingsNotificationBffSuperRequest")
    lateinit var settingsNotificationBffSuperRequest: Preference<Boolean>

    @Inject @Named("settingsNotificationRedButton")
    lateinit var settingsNotificationRedButton: Preference<Boolean>

    @Inject @Named("settingsPrivateAccount")
    lateinit var settingsPrivateAccount: Preference<Boolean>

    @Inject @Named("settingsHideMeFromNearby")
    lateinit var settingsHideMeFromNearby: Preference<Boolean>

    @Inject @Named("settingsHideMeFromBffGame")
    lateinit var settingsHideMeFromBffGame: Preference<Boolean>

    /**
     * applySettings writes this flag, but resetSettings leaves it as it is.
     */
    @Inject @Named("settingsHideVkontakteConnection")
    lateinit var settingsHideVkontakteConnection: Preference<Boolean>

    /**
     * Holds the name of a BffGenderFilter.FilterGender constant, such as "FEMALE", not the enum
     * itself. resetSettings does not clear it.
     */
    @Inject @Named("settingsBffGenderFilter")
    lateinit var settingsBffGenderFilter: Preference<String>

    @Inject @Named("settingsSpotifyAutoplay")
    lateinit var settingsSpotifyAutoplay: Preference<Boolean>

    @Inject @Named("settingsHideMyCity")
    lateinit var settingsHideMyCity: Preference<Boolean>

    @Inject @Named("settingsOnlyDirectQuestionsInPersonalInbox")
    lateinit var settingsOnlyDirectQuestionsInPersonalInbox: Preference<Boolean>

    /**
     * Marks the local settings as stale. applyDirtySettings reads it, and it is cleared by
     * resetSettings and after a successful refetch.
     */
    @Inject @Named("isDirtySettings")
    lateinit var isDirtySettings: Preference<Boolean>

    /**
     * Nothing is written until the returned Completable is subscribed. The writes then run on the
     * subscribing thread.
     */
    fun resetSettings(): Completable {
        return Completable.fromAction {
            // One shared value, so every flag below is switched off rather than set back to its
            // own default.
            val reset = false
            // With the flag cleared, later applyDirtySettings calls skip the server refetch until
            // something sets the flag again.
            isDirtySettings.set(reset)
            settingsDistanceUnit.delete()
            settingsAllowAnonymousQuestions.set(reset)
            settingsAllowMediaQuestions.set(reset)
            settingsNotificationAnswers.set(reset)
            settingsNotificationDailyQuestions.set(reset)
            settingsNotificationFollowers.set(reset)
            settingsNotificationFriends.set(reset)
            settingsNotificationInAppVibration.set(reset)
            settingsNotificationQuestions.set(reset)
            settingsNotificationInterestGroupQuestion.set(reset)
            settingsNotificationNearbyQuestion.set(reset)
            settingsNotificationReactions.set(reset)
            settingsNotificationLikes.set(reset)
            settingsNotificationMentions.set(reset)
            settingsNotificationChatRequests.set(reset)
            settingsNotificationChatMessages.set(reset)
            settingsNotificationBffMatch.set(reset)
            settingsNotificationBffNews.set(reset)
            settingsNotificationBffLike.set(reset)
            settingsNotificationBffSuperRequest.set(reset)
            settingsNotificationBffLikeSummary.set(reset)
            settingsNotificationRedButton.set(reset)
            settingsPrivateAccount.set(reset)
            settingsHideMeFromNearby.set(reset)
            settingsHideMeFromBffGame.set(reset)
            settingsSpotifyAutoplay.set(reset)
            settingsHideMyCity.set(reset)
            settingsOnlyDirectQuestionsInPersonalInbox.set(reset)
        }
    }

    /**
     * A null settings argument skips only the local apply. The dirty check and refetch still run,
     * so passing null can serve just to resync stale settings.
     */
    fun applyDirtySettings(settings: Settings?): Completable {
        // Deferred like the refetch, so the given settings are written on subscription, always
        // before any fetched values overwrite them.
        val applySettings = Completable.fromAction {
            if (settings != null) {
                applySettings(settings)
            }
        }

        // Read once, when the method is called, not when the result is subscribed. If the flag is
        // false here and set to true before subscription, this Completable still completes without
        // fetching.
        val isDirty = isDirtySettings.get()

        // When marked dirty, the settings are fetched again, the flag is cleared and the result applied
        return applySettings.andThen(if (isDirty)
            apiFunctions.getSettings()
                    .flatMapCompletable(object : Function<Settings, CompletableSource> {
                        // The flag is cleared only once getSettings has emitted. If the request
                        // fails, the error ends the chain, the flag stays true and the next call
                        // tries again.
                        override fun apply(t: Settings): CompletableSource {
                            return Completable.fromAction {
                                isDirtySettings.set(false)
                                applySettings(t)
                            }
                        }
                    })
        else
            Completable.complete())
    }

    /**
     * Overwrites local preferences from the server object. It does not skip values that look
     * unchanged, so it is safe to call twice in one chain.
     */
    private fun applySettings(settings: Settings) {
        // Consent fields come first. A null privacy block leaves them untouched while the rest of
        // the settings are still applied.
        applyDataPrivacy(settings.dataPrivacy)

        settingsDistanceUnit.set(settings.distanceUnits)
        settingsAllowAnonymousQuestions.set(settings.allowAnonymousQuestions)
        settingsAllowMediaQuestions.set(settings.allowPhotoVideoQuestions)
        settingsPrivateAccount.set(settings.privateAccount)
        settingsHideMeFromNearby.set(settings.hideFromNearby)
        settingsHideMeFromBffGame.set(settings.hideFromBff)
        settingsHideMyCity.set(settings.hideMyCity)
        settingsSpotifyAutoplay.set(settings.spotifyAutoPlay)
        settingsOnlyDirectQuestionsInPersonalInbox.set(settings.onlyDirectQuestionsInPersonalInbox)
        settingsHideVkontakteConnection.set(settings.hideVkontakteLink)

        // The notification switches map one-to-one onto preferences, though several server names
        // differ, for example answerReactions goes to settingsNotificationReactions and
        // bffSuperRequestMe goes to settingsNotificationBffSuperRequest.
        val notifications = settings.notifications

        settingsNotificationAnswers.set(notifications.answers)
        settingsNotificationDailyQuestions.set(notifications.dailyQuestions)
        settingsNotificationFollowers.set(notifications.followers)
        settingsNotificationFriends.set(notifications.friends)
        settingsNotificationInAppVibration.set(notifications.inAppVibration)
        settingsNotificationQuestions.set(notifications.questions)
        settingsNotificationReactions.set(notifications.answerReactions)
        settingsNotificationLikes.set(notifications.answerLikes)
        settingsNotificationMentions.set(notifications.mentions)
        settingsNotificationChatRequests.set(notifications.chatsRequests)
        settingsNotificationChatMessages.set(notifications.chatMessages)
        settingsNotificationBffMatch.set(notifications.bffMatch)
        settingsNotificationBffNews.set(notifications.bffNews)
        settingsNotificationBffLike.set(notifications.bffLike)
        settingsNotificationBffSuperRequest.set(notifications.bffSuperRequestMe)
        settingsNotificationBffLikeSummary.set(notifications.bffLikeSummary)
        settingsNotificationRedButton.set(notifications.redButton)
        settingsNotificationInterestGroupQuestion.set(notifications.interestGroupQuestions)
        settingsNotificationNearbyQuestion.set(notifications.nearbyQuestions)

        val bff = settings.bffFilter
        // A single gender is chosen only when exactly one flag is set. For example,
        // showFemale=true and showMale=false gives FEMALE, while true/true or false/false falls
        // through to BOTH.
        val bffGenderFilter = when {
            bff.showFemale && !bff.showMale -> BffGenderFilter.FilterGender.FEMALE
            bff.showMale && !bff.showFemale -> BffGenderFilter.FilterGender.MALE
            else -> BffGenderFilter.FilterGender.BOTH
        }
        // Stores the enum name as a string, so readers must turn it back with the FilterGender
        // constant names.
        settingsBffGenderFilter.set(bffGenderFilter.name)

    }

    /**
     * Null-tolerant: a missing privacy block is ignored, and any consent values already stored
     * stay as they were.
     */
    private fun applyDataPrivacy(privacy: Settings.DataPrivacy?) {
        if (privacy != null) {
            isEuBased.set(privacy.euBased)
            dataPrivacyIsAgreedToPersonalisedAds.set(privacy.agreedToPersonalizedAds)
            dataPrivacyIsAgreedToPrivacyPolicy.set(privacy.agreedToPrivacyPolicy)
            dataPrivacyIsAgreedToTermsOfUse.set(privacy.agreedToTermsOfUse)
            dataPrivacyIsAgreedToThirdPartyAnalytics.set(privacy.agreedToThirdPartyAnalytics)
        }
    }
}
