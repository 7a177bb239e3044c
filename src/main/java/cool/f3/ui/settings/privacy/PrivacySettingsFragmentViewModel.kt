/*
 * Saves six question and notification settings. It returns early when every value matches its
 * stored preference. Otherwise it sends all six values to the server and writes them to the
 * preferences only after that request completes. The write is chained after the request, so a
 * failed request leaves every preference unchanged and the error goes to ErrorLogger. The
 * subscription is not stored, so nothing here cancels it, and both the work and its callbacks run
 * on io threads.
 */
package cool.f3.ui.settings.privacy

import android.annotation.SuppressLint
import com.f2prateek.rx.preferences3.Preference
import cool.f3.data.api.ApiFunctions
import cool.f3.utils.rx.ErrorLogger
import cool.f3.ui.common.BaseViewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class PrivacySettingsFragmentViewModel @Inject constructor() : BaseViewModel() {
    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    @JvmSuppressWildcards
    lateinit var settingsAllowAnonymousQuestions: Preference<Boolean>

    @Inject
    @JvmSuppressWildcards
    lateinit var settingsNotificationQuestions: Preference<Boolean>

    @Inject
    @JvmSuppressWildcards
    lateinit var settingsNotificationInterestGroupQuestion: Preference<Boolean>

    @Inject
    @JvmSuppressWildcards
    lateinit var settingsNotificationNearbyQuestion: Preference<Boolean>

    @Inject
    @JvmSuppressWildcards
    lateinit var settingsAllowMediaQuestions: Preference<Boolean>

    @Inject
    @JvmSuppressWildcards
    lateinit var settingsOnlyDirectQuestionsInPersonalInbox: Preference<Boolean>

    @SuppressLint("CheckResult")
    fun saveSettings(
        allowAnonymousQuestions: Boolean,
        allowMediaQuestions: Boolean,
        onlyDirectQuestionsInPersonalInbox: Boolean,
        notificationQuestions: Boolean,
        notificationInterestGroupQuestion: Boolean,
        notificationNearbyQuestion: Boolean
    ) {
        // Example: if only the nearby flag changes from true to false, this comparison is false,
        // and the request carries all six values, not just the changed one.
        if (settingsAllowAnonymousQuestions.get() == allowAnonymousQuestions
            && settingsAllowMediaQuestions.get() == allowMediaQuestions
            && settingsNotificationQuestions.get() == notificationQuestions
            && settingsNotificationInterestGroupQuestion.get() == notificationInterestGroupQuestion
            && settingsNotificationNearbyQuestion.get() == notificationNearbyQuestion
            && settingsOnlyDirectQuestionsInPersonalInbox.get() == onlyDirectQuestionsInPersonalInbox
        ) {
            // No changes done to the settings
            return
        }

        apiFunctions.updateSettings(
            isAllowAnonymousQuestions = allowAnonymousQuestions,
            isNotifyMeForPersonal = notificationQuestions,
            isAllowMediaQuestions = allowMediaQuestions,
            isNotifyMeForInterestGroup = notificationInterestGroupQuestion,
            isNotifyMeForNearby = notificationNearbyQuestion,
            isAllowOnlyDirectInPersonal = onlyDirectQuestionsInPersonalInbox
        ).andThen(Completable.fromAction {
            // The order differs from saveSettings: here the three notification flags come before
            // onlyDirect, to match applySettings' parameters.
            applySettings(
                allowAnonymousQuestions,
                allowMediaQuestions,
                notificationQuestions,
                notificationInterestGroupQuestion,
                notificationNearbyQuestion,
                onlyDirectQuestionsInPersonalInbox
            )
        })
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(::onSettingsSaved, ErrorLogger)
    }

    /**
     * The success callback. It has no work to do because the preferences were already written
     * inside the chain.
     */
    private fun onSettingsSaved() {
        // Saved
    }

    private fun applySettings(
        allowAnonymousQuestions: Boolean,
        allowMediaQuestions: Boolean,
        notificationQuestions: Boolean,
        notificationInterestGroupQuestion: Boolean,
        notificationNearbyQuestion: Boolean,
        onlyDirectQuestionsInPersonalInbox: Boolean
    ) {
        settingsAllowAnonymousQuestions.set(allowAnonymousQuestions)
        settingsAllowMediaQuestions.set(allowMediaQuestions)
        settingsNotificationQuestions.set(notificationQuestions)
        settingsNotificationInterestGroupQuestion.set(notificationInterestGroupQuestion)
        settingsNotificationNearbyQuestion.set(notificationNearbyQuestion)
        settingsOnlyDirectQuestionsInPersonalInbox.set(onlyDirectQuestionsInPersonalInbox)
    }
}
