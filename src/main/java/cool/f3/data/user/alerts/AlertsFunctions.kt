/*
 * Keeps a set of locally stored alert states in step with the server. syncAlerts first writes any
 * payload it is given, then reads every state plus a dirty flag, and fetches through ApiFunctions
 * only when something is still unset or the flag is up. saveAlerts writes a payload directly, and
 * resetAlerts marks every state "not_set" so that the next sync fetches. All writes go through the
 * companion's applyAlerts and updateAlertStates, so each path stores a payload the same way.
 */
package cool.f3.data.user.alerts

import cool.f3.api.rest.model.v1.Alerts
import cool.f3.data.api.ApiFunctions
import com.f2prateek.rx.preferences3.Preference
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * All dependencies are field-injected lateinit properties, so calling any method before injection
 * throws UninitializedPropertyAccessException.
 */
@Singleton
class AlertsFunctions @Inject constructor() {
    @Inject @Named("alertStateAbuseTutorial")
    lateinit var alertStateAbuseTutorial: Preference<String>
    @Inject @Named("alertStateAddLinkToInstagramBio")
    lateinit var alertStateAddLinkToInstagramBio: Preference<String>
    @Inject @Named("alertStateBffIntroduction")
    lateinit var alertStateBffIntroduction: Preference<String>
    @Inject @Named("alertStateCompleteProfile")
    lateinit var alertStateCompleteProfile: Preference<String>
    @Inject @Named("alertStateConnectFacebook")
    lateinit var alertStateConnectFacebook: Preference<String>
    /**
     * Written only when the Facebook state changes, and never checked by hasPendingAlerts.
     */
    @Inject @Named("alertStateConnectFacebookBottomMenu")
    lateinit var alertStateConnectFacebookBottomMenu: Preference<String>
    @Inject @Named("alertStateDailyTopic")
    lateinit var alertStateDailyTopic: Preference<String>
    @Inject @Named("alertStateF3Plus")
    lateinit var alertStateF3Plus: Preference<String>
    @Inject @Named("alertStateF3Plus1YearTrial")
    lateinit var alertStateF3Plus1YearTrial: Preference<String>
    @Inject @Named("alertStateF3PlusDiscount")
    lateinit var alertStateF3PlusDiscount: Preference<String>
    @Inject @Named("alertStateF3PlusTrial")
    lateinit var alertStateF3PlusTrial: Preference<String>
    @Inject @Named("alertStateF3V2")
    lateinit var alertStateF3V2: Preference<String>
    @Inject @Named("alertStateProfilePhotoRemoved")
    lateinit var alertStateProfilePhotoRemoved: Preference<String>
    @Inject @Named("alertStateRateApp")
    lateinit var alertStateRateApp: Preference<String>
    @Inject @Named("alertStateSetGender")
    lateinit var alertStateSetGender: Preference<String>
    @Inject @Named("alertStateSetZodiacSign")
    lateinit var alertStateSetZodiacSign: Preference<String>
    @Inject @Named("alertStateShareCode")
    lateinit var alertStateShareCode: Preference<String>
    @Inject @Named("alertStateShareToGetBFFUnlocks")
    lateinit var alertStateShareToGetBFFUnlocks: Preference<String>
    @Inject
    lateinit var apiFunctions: ApiFunctions
    /**
     * When true, it forces a fetch even if every state is set; only a successful fetch clears it.
     */
    @Inject @Named("isDirtyAlerts")
    lateinit var isDirtyAlerts: Preference<Boolean>

    /**
     * Nothing runs until subscription. Example: with a null payload, every state set and the dirty
     * flag false, the chain completes without a network call; if any stored state is empty or
     * "not_set", getAlerts is fetched and applied. The supplied payload is applied before the
     * pending check, so a payload that fills every state avoids the fetch.
     */
    fun syncAlerts(alerts: Alerts?): Completable {
        return Completable.fromAction { applyAlertsIfNotNull(alerts, this) }
            .andThen(Single.fromCallable { hasPendingAlerts(this) })
            .flatMapCompletable { hasPendingAlerts ->
                if (hasPendingAlerts) {
                    apiFunctions
                            .getAlerts()
                            .flatMapCompletable {
                                Completable.fromAction {
                                    // If getAlerts fails, this line is never reached, so the flag
                                    // stays true and the next sync fetches again.
                                    isDirtyAlerts.set(false)
                                    applyAlerts(this, it)
                                }
                            }
                } else {
                    Completable.complete()
                }
            }
    }

    /**
     * Stores a payload the server handed back, without the pending check or a fetch.
     */
    fun saveAlerts(alerts: Alerts): Completable = Completable.fromAction { applyAlerts(this, alerts) }

    /**
     * This leaves isDirtyAlerts untouched; the fetch on the next sync comes from the "not_set"
     * values alone.
     */
    fun resetAlerts(): Completable {
        return Completable.fromAction { resetAlertStateValues(this) }
    }

    /**
     * Writes seventeen states, one for each payload field. The daily topic state takes
     * dailyQuestionTopic, a field whose name does not follow the pattern of the others.
     */
    private fun updateAlertStates(alerts: Alerts) {
        updateConnectFacebookState(alerts)
        alertStateSetZodiacSign.set(alerts.setZodiacSignAlertState)
        alertStateAbuseTutorial.set(alerts.abuseTutorialAlertState)
        alertStateBffIntroduction.set(alerts.bffIntroductionAlertState)
        alertStateCompleteProfile.set(alerts.completeProfileAlertState)
        alertStateDailyTopic.set(alerts.dailyQuestionTopic)
        alertStateF3Plus.set(alerts.f3PlusAlertState)
        alertStateF3Plus1YearTrial.set(alerts.f3Plus1YearTrialAlertState)
        alertStateF3PlusDiscount.set(alerts.f3PlusDiscountAlertState)
        alertStateF3PlusTrial.set(alerts.f3PlusTrialAlertState)
        alertStateF3V2.set(alerts.f3V2AlertState)
        alertStateSetGender.set(alerts.setGenderAlertState)
        alertStateRateApp.set(alerts.rateAppAlertState)
        alertStateShareCode.set(alerts.shareCodeAlertState)
        alertStateAddLinkToInstagramBio.set(alerts.addLinkToInstagramBioAlertState)
        alertStateProfilePhotoRemoved.set(alerts.profilePhotoRemovedAlertState)
        alertStateShareToGetBFFUnlocks.set(alerts.shareToGetBFFUnlocksAlertState)
    }

    // The bottom menu state follows the Facebook alert state only when it changes.
    private fun updateConnectFacebookState(alerts: Alerts) {
        // The comparison must read the stored value before the unconditional write below. Example:
        // stored "x", incoming "y" gives bottom menu "y"; if the next payload repeats "y", the
        // bottom menu keeps whatever value it has since been given.
        val connectFacebookAlertState = alerts.connectFacebookAlertState
        if (alertStateConnectFacebook.get() != connectFacebookAlertState) {
            alertStateConnectFacebookBottomMenu.set(connectFacebookAlertState)
        }
        alertStateConnectFacebook.set(connectFacebookAlertState)
    }

    companion object {
        /**
         * A null payload writes nothing and leaves the decision to the pending check.
         */
        private fun applyAlertsIfNotNull(alerts: Alerts?, functions: AlertsFunctions) {
            if (alerts != null) {
                functions.updateAlertStates(alerts)
            }
        }

        private fun isAlertUnset(state: String): Boolean {
            // Both the empty string and the literal written by resetAlertStateValues count as
            // unset.
            return state.isEmpty() || state == "not_set"
        }

        // True when any alert state is still unset or the alerts are marked dirty.
        private fun hasPendingAlerts(functions: AlertsFunctions): Boolean {
            val bffIntroduction = functions.alertStateBffIntroduction.get()
            val completeProfile = functions.alertStateCompleteProfile.get()
            val connectFacebook = functions.alertStateConnectFacebook.get()
            val f3Plus = functions.alertStateF3Plus.get()
            val f3PlusDiscount = functions.alertStateF3PlusDiscount.get()
            val f3PlusTrial = functions.alertStateF3PlusTrial.get()
            val setGender = functions.alertStateSetGender.get()
            val rateApp = functions.alertStateRateApp.get()
            val shareCode = functions.alertStateShareCode.get()
            val abuseTutorial = functions.alertStateAbuseTutorial.get()
            val addLinkToInstagramBio = functions.alertStateAddLinkToInstagramBio.get()
            val dailyTopic = functions.alertStateDailyTopic.get()
            val profilePhotoRemovedAlertState = functions.alertStateProfilePhotoRemoved.get()
            val f3Plus1YearTrialAlertState = functions.alertStateF3Plus1YearTrial.get()
            val shareToGetBFFUnlocksAlertState = functions.alertStateShareToGetBFFUnlocks.get()
            val setZodiacSignAlertState = functions.alertStateSetZodiacSign.get()
            val f3V2AlertState = functions.alertStateF3V2.get()
            val isDirty = functions.isDirtyAlerts.get()
            return isAlertUnset(bffIntroduction) ||
                    isAlertUnset(completeProfile) ||
                    isAlertUnset(connectFacebook) ||
                    isAlertUnset(f3Plus) ||
                    isAlertUnset(f3PlusDiscount) ||
                    isAlertUnset(f3PlusTrial) ||
                    isAlertUnset(rateApp) ||
                    isAlertUnset(setGender) ||
                    isAlertUnset(shareCode) ||
                    isAlertUnset(abuseTutorial) ||
                    isAlertUnset(addLinkToInstagramBio) ||
                    isAlertUnset(dailyTopic) ||
                    isAlertUnset(profilePhotoRemovedAlertState) ||
                    isAlertUnset(f3Plus1YearTrialAlertState) ||
                    isAlertUnset(shareToGetBFFUnlocksAlertState) ||
                    isAlertUnset(setZodiacSignAlertState) ||
                    isAlertUnset(f3V2AlertState) ||
                    isDirty
        }

        /**
         * Covers all eighteen states, including the bottom-menu one that updateAlertStates only
         * writes on change; isDirtyAlerts is not reset.
         */
        private fun resetAlertStateValues(functions: AlertsFunctions) {
            functions.alertStateBffIntroduction.set("not_set")
            functions.alertStateCompleteProfile.set("not_set")
            functions.alertStateConnectFacebook.set("not_set")
            functions.alertStateConnectFacebookBottomMenu.set("not_set")
            functions.alertStateDailyTopic.set("not_set")
            functions.alertStateF3Plus.set("not_set")
            functions.alertStateF3Plus1YearTrial.set("not_set")
            functions.alertStateF3PlusDiscount.set("not_set")
            functions.alertStateF3PlusTrial.set("not_set")
            functions.alertStateRateApp.set("not_set")
            functions.alertStateShareCode.set("not_set")
            functions.alertStateShareToGetBFFUnlocks.set("not_set")
            functions.alertStateAbuseTutorial.set("not_set")
            functions.alertStateAddLinkToInstagramBio.set("not_set")
            functions.alertStateSetGender.set("not_set")
            functions.alertStateProfilePhotoRemoved.set("not_set")
            functions.alertStateSetZodiacSign.set("not_set")
            functions.alertStateF3V2.set("not_set")
        }

        /**
         * This is the one public entry for writing a payload; both the fetch in syncAlerts and
         * saveAlerts go through it.
         */
        fun applyAlerts(functions: AlertsFunctions, alerts: Alerts) {
            functions.updateAlertStates(alerts)
        }
    }
}
