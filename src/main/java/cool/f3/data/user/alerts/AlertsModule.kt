/*
 * Exposes persisted alert-state values as singleton Preference objects that Dagger injects by
 * qualifier. Each provider reads one RxSharedPreferences key with a default: most alert states are
 * strings defaulting to "not_set" or "unseen", and one boolean flag defaults to false. Consumers
 * share the same Preference instance per component and see changes through the preference rather
 * than through this module. The @Named qualifier used at injection sites and the stored key are
 * separate strings, so either can change without the other. Changing a stored key, however, makes
 * the preference read its default again on devices that already saved a value.
 */
package cool.f3.data.user.alerts

import com.f2prateek.rx.preferences3.Preference
import com.f2prateek.rx.preferences3.RxSharedPreferences
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import javax.inject.Named

@Module
class AlertsModule {
    /**
     * The qualifier and the stored key differ here ("alertStateAddLinkToInstagramBio" versus
     * "openInstagramAlertState"), so searching for one will not find the other.
     */
    @Singleton
    @Provides
    @Named("alertStateAddLinkToInstagramBio")
    fun provideOpenInstagramAlertState(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString("openInstagramAlertState", "not_set")

    @Singleton
    @Provides
    @Named("alertStateAbuseTutorial")
    fun provideAbuseTutorialAlertState(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString("abuseTutorialAlertState", "not_set")

    @Singleton
    @Provides
    @Named("alertStateRateApp")
    fun provideRateAppAlertState(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString("rateAppAlertState", "not_set")

    @Singleton
    @Provides
    @Named("alertStateShareCode")
    fun provideShareCodeAlertState(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString("shareCodeAlertState", "not_set")

    @Singleton
    @Provides
    @Named("alertStateF3V2")
    fun provideF3V2AlertState(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString("f3V2AlertState", "not_set")

    @Singleton
    @Provides
    @Named("alertStateSetGender")
    fun provideSetGenderAlertState(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString("setGenderAlertState", "not_set")

    /**
     * This entry defaults to "unseen", not "not_set". Code comparing against a fixed default must
     * check which one applies to each qualifier.
     */
    @Singleton
    @Provides
    @Named("alertStateProfilePhotoRemoved")
    fun provideProfilePhotoRemovedAlertState(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString("profilePhotoRemovedAlertState", "unseen")

    /**
     * Unlike its neighbours, the stored key has no "AlertState" suffix and matches only the tail
     * of the qualifier.
     */
    @Singleton
    @Provides
    @Named("alertStateShareToGetBFFUnlocks")
    fun provideShareToGetBffUnlocks(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString("shareToGetBFFUnlocks", "not_set")

    /**
     * This is the only Boolean preference here, and it reads false until something writes it.
     */
    @Singleton
    @Provides
    @Named("isDirtyAlerts")
    fun provideDirtyAlerts(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> =
        rxSharedPreferences.getBoolean("dirty.alerts", false)

    @Singleton
    @Provides
    @Named("alertStateCaptureQuestionHint")
    fun provideCaptureQuestionHintAlertState(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString("captureQuestionHintAlertState", "unseen")

    @Singleton
    @Provides
    @Named("alertStateBffIntroduction")
    fun provideBffIntroductionAlertState(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString("bffIntroductionAlertState", "not_set")

    @Singleton
    @Provides
    fun provideCaptureShutterHintAlertState(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString("captureShutterHintAlertState", "unseen")

    @Singleton
    @Provides
    @Named("alertStateSetZodiacSign")
    fun provideSetZodiacSignAlertState(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString("setZodiacSignAlertState", "not_set")

    /**
     * From here on, keys use a dotted "alert.state." form instead of the camel-case form above.
     * New entries must keep whichever form their existing stored key uses.
     */
    @Singleton
    @Provides
    @Named("alertStateConnectFacebook")
    fun provideConnectFacebookAlertState(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString("alert.state.connect_facebook", "unseen")

    @Singleton
    @Provides
    @Named("alertStateConnectFacebookBottomMenu")
    fun provideConnectFacebookBottomMenuAlertState(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString("alert.state.connect_facebook.bottom_menu", "unseen")

    @Singleton
    @Provides
    @Named("alertStateMyFeedAddHighlightHint")
    fun provideMyFeedAddHighlightAlertState(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString("alert.state.my_feed.add_highlight", "unseen")

    @Singleton
    @Provides
    @Named("alertStateCompleteProfile")
    fun provideCompleteProfileAlertState(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString("alert.state.complete_profile", "unseen")

    @Singleton
    @Provides
    @Named("alertStateDailyTopic")
    fun providesDailyTopicAlertState(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString("alert.state.daily_topic", "not_set")

    @Singleton
    @Provides
    @Named("alertStateF3Plus")
    fun provideF3PlusAlertState(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString("alert.state.f3_plus", "not_set")

    /**
     * The three F3 Plus variants below use keys nested under "alert.state.f3_plus". Each is stored
     * separately from the base key at 120, so setting one does not change the others.
     */
    @Singleton
    @Provides
    @Named("alertStateF3PlusTrial")
    fun provideF3PlusTrialAlertState(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString("alert.state.f3_plus.trial", "not_set")

    @Singleton
    @Provides
    @Named("alertStateF3Plus1YearTrial")
    fun provideF3PlusOneYearTrialAlertState(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString("alert.state.f3_plus.1year_trial", "not_set")

    @Singleton
    @Provides
    @Named("alertStateF3PlusDiscount")
    fun provideF3PlusDiscountAlertState(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString("alert.state.f3_plus.discount", "not_set")
}
