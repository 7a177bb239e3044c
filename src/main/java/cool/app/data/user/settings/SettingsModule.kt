/*
 * Exposes the app's user settings and consent flags to Dagger as separately named, reactive
 * Preference objects, all built on one injected RxSharedPreferences. Each provider pairs a fixed
 * storage key with a default value, which is either a literal or a value read from app resources
 * when the provider runs. Consumers inject a Preference by its @Named qualifier and can read,
 * write or observe it. Because every binding goes through the same SharedPreferences store, a
 * value written through one injection site is seen by every holder of that key. The graph must
 * supply RxSharedPreferences, plus Resources for the providers that take their default from a
 * resource.
 */
package cool.app.data.user.settings

import android.content.res.Resources
import com.f2prateek.rx.preferences3.Preference
import com.f2prateek.rx.preferences3.RxSharedPreferences
import cool.app.R
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

/**
 * The module has no fields, so each binding depends only on its injected arguments.
 */
@Module
class SettingsModule {

    @Provides
    @Singleton
    @Named("dataPrivacyIsAgreedToPersonalisedAds")
    fun provideAgreedPersonalisedAds(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> {
        // The stored key, not the qualifier name, is what persists on disk. Renaming
        // "pref.agreed.personalised_ads" would make existing installs read the default false
        // again, which treats the user as not having agreed. All four consent flags default to
        // false, so consent only counts once something has explicitly written true.
        return rxSharedPreferences.getBoolean("pref.agreed.personalised_ads", false)
    }

    @Provides
    @Singleton
    @Named("dataPrivacyIsAgreedToPrivacyPolicy")
    fun provideAgreedPrivacyPolicy(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> {
        return rxSharedPreferences.getBoolean("pref.agreed.privacy_policy", false)
    }

    @Provides
    @Singleton
    @Named("dataPrivacyIsAgreedToTermsOfUse")
    fun provideAgreedTermsOfUse(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> {
        return rxSharedPreferences.getBoolean("pref.agreed.terms_of_use", false)
    }

    @Provides
    @Singleton
    @Named("dataPrivacyIsAgreedToThirdPartyAnalytics")
    fun provideAgreedThirdPartyAnalytics(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> {
        return rxSharedPreferences.getBoolean("pref.agreed.third_party_analytics", false)
    }

    /**
     * The default is read from R.bool.default_notification_answers, the same resource used by the
     * media-questions and answers-notification providers, so editing that resource changes all
     * three defaults together. As with every default here, it applies only while
     * "allowAnonymousQuestions" has no stored value.
     */
    @Provides
    @Singleton
    @Named("settingsAllowAnonymousQuestions")
    fun provideAllowAnonymousQuestions(
        rxSharedPreferences: RxSharedPreferences,
        resources: Resources
    ): Preference<Boolean> {
        return rxSharedPreferences.getBoolean(
            "allowAnonymousQuestions",
            resources.getBoolean(R.bool.default_notification_answers)
        )
    }

    @Provides
    @Singleton
    @Named("settingsAllowMediaQuestions")
    fun provideAllowMediaQuestions(
        rxSharedPreferences: RxSharedPreferences,
        resources: Resources
    ): Preference<Boolean> {
        // This provider shares its default resource with the anonymous-questions provider above.
        return rxSharedPreferences.getBoolean(
            "allowMediaQuestions",
            resources.getBoolean(R.bool.default_notification_answers)
        )
    }

    /**
     * The default is the literal "BOTH" rather than a resource value. The Preference holds a raw
     * String, so any value written to it is stored as given and readers must interpret it.
     */
    @Provides
    @Singleton
    @Named("settingsBffGenderFilter")
    fun provideBffGenderFilter(
        rxSharedPreferences: RxSharedPreferences
    ): Preference<String> {
        return rxSharedPreferences.getString(
            "bffGenderFilter",
            "BOTH"
        )
    }

    /**
     * The default comes from a string resource, so it can differ by locale or configuration
     * qualifier. Because the Preference is a singleton, its default is fixed to whatever the
     * resource resolved to when this provider first ran, and once a value is stored the resource
     * no longer matters. For example, if nothing is stored under "distanceUnit" and the resource
     * resolves to "km", get() returns "km" until set() writes something else.
     */
    @Provides
    @Singleton
    @Named("settingsDistanceUnit")
    fun provideDistanceUnit(
        rxSharedPreferences: RxSharedPreferences,
        resources: Resources
    ): Preference<String> {
        return rxSharedPreferences.getString(
            "distanceUnit",
            resources.getString(R.string.default_distance_unit)
        )
    }

    /**
     * The hide-me and hide-city toggles follow the same pattern: a camelCase key with a
     * per-setting bool resource as the default. Their defaults can therefore be changed through
     * resources without editing this module.
     */
    @Provides
    @Singleton
    @Named("settingsHideMeFromBffGame")
    fun provideHideMeFromBff(
        rxSharedPreferences: RxSharedPreferences,
        resources: Resources
    ): Preference<Boolean> {
        return rxSharedPreferences.getBoolean(
            "hideMeFromBff",
            resources.getBoolean(R.bool.default_hide_me_from_bff)
        )
    }

    @Provides
    @Singleton
    @Named("settingsHideMeFromNearby")
    fun provideHideMeFromNearby(
        rxSharedPreferences: RxSharedPreferences,
        resources: Resources
    ): Preference<Boolean> {
        return rxSharedPreferences.getBoolean(
            "hideMeFromNearby",
            resources.getBoolean(R.bool.default_hide_me_from_nearby)
        )
    }

    @Provides
    @Singleton
    @Named("settingsHideMyCity")
    fun provideHideMyCity(
        rxSharedPreferences: RxSharedPreferences,
        resources: Resources
    ): Preference<Boolean> {
        return rxSharedPreferences.getBoolean(
            "hideMyCity",
            resources.getBoolean(R.bool.default_hide_my_city)
        )
    }

    @Provides
    @Singleton
    @Named("settingsHideVkontakteConnection")
    fun provideHideVkontakteConnection(
        rxSharedPreferences: RxSharedPreferences,
        resources: Resources
    ): Preference<Boolean> {
        return rxSharedPreferences.getBoolean(
            "hideVkontakteConnection",
            resources.getBoolean(R.bool.default_hide_vkontakte_connection)
        )
    }

    @Provides
    @Singleton
    @Named("settingsNotificationAnswers")
    fun provideNotificationAnswers(
        rxSharedPreferences: RxSharedPreferences,
        resources: Resources
    ): Preference<Boolean> {
        return rxSharedPreferences.getBoolean(
            "notificationAnswers",
            resources.getBoolean(R.bool.default_notification_answers)
        )
    }

    /**
     * This key uses the dotted style, unlike the camelCase keys above. SharedPreferences treats
     * keys as opaque strings, so both styles work side by side, but the exact spelling must be
     * kept for stored values to be found.
     */
    @Provides
    @Singleton
    @Named("settingsNotificationBffNews")
    fun provideBffNewsNotification(
        rxSharedPreferences: RxSharedPreferences,
        resources: Resources
    ): Preference<Boolean> {
        return rxSharedPreferences.getBoolean(
            "notification.bff.news",
            resources.getBoolean(R.bool.default_notification_bff_news)
        )
    }

    @Provides
    @Singleton
    @Named("settingsPrivateAccount")
    fun providePrivateAccount(
        rxSharedPreferences: RxSharedPreferences,
        resources: Resources
    ): Preference<Boolean> {
        return rxSharedPreferences.getBoolean(
            "privateAccount",
            resources.getBoolean(R.bool.default_private_account)
        )
    }

    @Provides
    @Singleton
    @Named("settingsSaveMyAnswersToGallery")
    fun provideSaveMyAnswersToGallery(
        rxSharedPreferences: RxSharedPreferences,
        resources: Resources
    ): Preference<Boolean> {
        return rxSharedPreferences.getBoolean(
            "saveMyAnswersToGallery",
            resources.getBoolean(R.bool.default_save_my_answers_to_gallery)
        )
    }

    @Provides
    @Singleton
    @Named("settingsSpotifyAutoplay")
    fun provideSpotifyAutoplay(
        rxSharedPreferences: RxSharedPreferences,
        resources: Resources
    ): Preference<Boolean> {
        return rxSharedPreferences.getBoolean(
            "spotifyAutoplay",
            resources.getBoolean(R.bool.default_spotify_autoplay)
        )
    }

    @Provides
    @Singleton
    @Named("settingsNotificationDailyQuestions")
    fun provideDailyQuestionsNotification(
        rxSharedPreferences: RxSharedPreferences,
        resources: Resources
    ): Preference<Boolean> {
        return rxSharedPreferences.getBoolean(
            "notificationDailyQuestions",
            resources.getBoolean(R.bool.default_notification_daily_questions)
        )
    }

    @Provides
    @Singleton
    @Named("settingsNotificationFollowers")
    fun provideFollowersNotification(
        rxSharedPreferences: RxSharedPreferences,
        resources: Resources
    ): Preference<Boolean> {
        return rxSharedPreferences.getBoolean(
            "notificationFollowers",
            resources.getBoolean(R.bool.default_notification_followers)
        )
    }

    @Provides
    @Singleton
    @Named("settingsNotificationFriends")
    fun provideFriendsNotification(
        rxSharedPreferences: RxSharedPreferences,
        resources: Resources
    ): Preference<Boolean> {
        return rxSharedPreferences.getBoolean(
            "notificationFriends",
            resources.getBoolean(R.bool.default_notification_friends)
        )
    }

    @Provides
    @Singleton
    @Named("settingsNotificationInAppVibration")
    fun provideInAppVibrationNotification(
        rxSharedPreferences: RxSharedPreferences,
        resources: Resources
    ): Preference<Boolean> {
        return rxSharedPreferences.getBoolean(
            "notificationInAppVibration",
            resources.getBoolean(R.bool.default_notification_in_app_vibration)
        )
    }

    @Provides
    @Singleton
    @Named("settingsNotificationInterestGroupQuestion")
    fun provideInterestGroupQuestionNotification(
        rxSharedPreferences: RxSharedPreferences,
        resources: Resources
    ): Preference<Boolean> {
        return rxSharedPreferences.getBoolean(
            "notificationInterestGroupQuestion",
            resources.getBoolean(R.bool.default_notification_interest_group_question)
        )
    }

    @Provides
    @Singleton
    @Named("settingsNotificationMentions")
    fun provideMentionsNotification(
        rxSharedPreferences: RxSharedPreferences,
        resources: Resources
    ): Preference<Boolean> {
        // The stored key is "notificationsMentions", while the qualifier is
        // "settingsNotificationMentions". Any code that reads SharedPreferences directly must use
        // the key exactly as written here, not one derived from the qualifier.
        return rxSharedPreferences.getBoolean(
            "notificationsMentions",
            resources.getBoolean(R.bool.default_notification_mentions)
        )
    }

    @Provides
    @Singleton
    @Named("settingsOnlyDirectQuestionsInPersonalInbox")
    fun provideOnlyDirectQuestionsInPersonalInbox(
        rxSharedPreferences: RxSharedPreferences,
        resources: Resources
    ): Preference<Boolean> {
        return rxSharedPreferences.getBoolean(
            "onlyDirectQuestionsInPersonalInbox",
            resources.getBoolean(R.bool.default_only_direct_questions_in_personal)
        )
    }

    @Provides
    @Singleton
    @Named("settingsNotificationNearbyQuestion")
    fun provideNearbyQuestionNotification(
        rxSharedPreferences: RxSharedPreferences,
        resources: Resources
    ): Preference<Boolean> {
        return rxSharedPreferences.getBoolean(
            "notificationNearbyQuestion",
            resources.getBoolean(R.bool.default_notification_nearby_question)
        )
    }

    @Provides
    @Singleton
    @Named("settingsNotificationReactions")
    fun provideNewReactionsNotification(
        rxSharedPreferences: RxSharedPreferences,
        resources: Resources
    ): Preference<Boolean> {
        return rxSharedPreferences.getBoolean(
            "notificationNewReactions",
            resources.getBoolean(R.bool.default_notification_new_reactions)
        )
    }

    @Provides
    @Singleton
    @Named("settingsNotificationQuestions")
    fun provideQuestionsNotification(
        rxSharedPreferences: RxSharedPreferences,
        resources: Resources
    ): Preference<Boolean> {
        return rxSharedPreferences.getBoolean(
            "notificationQuestions",
            resources.getBoolean(R.bool.default_notification_questions)
        )
    }

    @Provides
    @Singleton
    @Named("settingsNotificationLikes")
    fun provideLikesNotification(
        rxSharedPreferences: RxSharedPreferences,
        resources: Resources
    ): Preference<Boolean> {
        return rxSharedPreferences.getBoolean(
            "notificationLikes",
            resources.getBoolean(R.bool.default_notification_likes)
        )
    }

    /**
     * The red-button, BFF like and BFF super-request notifications default to a literal true. They
     * are on for users who never changed them, and no resource can override their defaults.
     */
    @Provides
    @Singleton
    @Named("settingsNotificationRedButton")
    fun provideRedButtonNotification(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> {
        return rxSharedPreferences.getBoolean("notificationRedButton", true)
    }

    @Provides
    @Singleton
    @Named("settingsNotificationBffLike")
    fun provideBffLikeNotification(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> {
        return rxSharedPreferences.getBoolean("notification.bff.like", true)
    }

    @Provides
    @Singleton
    @Named("settingsNotificationBffSuperRequest")
    fun provideBffSuperRequest(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> {
        return rxSharedPreferences.getBoolean("notification.bff.super_request", true)
    }

    @Provides
    @Singleton
    @Named("settingsNotificationBffLikeSummary")
    fun provideBffLikeSummaryNotification(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> {
        // This is the only BFF notification with a literal false default, so it stays off until
        // something sets it to true.
        return rxSharedPreferences.getBoolean("notification.bff.like_summary", false)
    }

    @Provides
    @Singleton
    @Named("settingsNotificationBffMatch")
    fun provideBffMatchNotification(
        rxSharedPreferences: RxSharedPreferences,
        resources: Resources
    ): Preference<Boolean> {
        // The match notification takes its default from its own resource, like the BFF news
        // notification above.
        return rxSharedPreferences.getBoolean(
            "notification.bff.match",
            resources.getBoolean(R.bool.default_notification_bff_match)
        )
    }

    @Provides
    @Singleton
    @Named("settingsNotificationChatRequests")
    fun provideChatRequestsNotification(
        rxSharedPreferences: RxSharedPreferences,
        resources: Resources
    ): Preference<Boolean> {
        return rxSharedPreferences.getBoolean(
            "notification.chat.requests",
            resources.getBoolean(R.bool.default_notification_chat_requests)
        )
    }

    @Provides
    @Singleton
    @Named("settingsNotificationChatMessages")
    fun provideChatMessagesNotification(
        rxSharedPreferences: RxSharedPreferences,
        resources: Resources
    ): Preference<Boolean> {
        // Chat messages, like chat requests above, takes its default from a dedicated resource.
        // The provider only builds the Preference. The stored value is read when a consumer calls
        // get() or subscribes, so each read reflects the latest write.
        return rxSharedPreferences.getBoolean(
            "notification.chat.messages",
            resources.getBoolean(R.bool.default_notification_chat_messages)
        )
    }
}
