/*
 * Sends the consent values chosen on the data privacy screen to the server. Only when that request
 * succeeds does it store them in the two injected preferences, which the screen reads both to fill
 * its switches and to decide whether to call again. The request runs on the io scheduler. Its
 * subscription is not stored, so nothing here cancels it. Errors go to ErrorLogger and leave the
 * stored values as they were.
 */
package cool.f3.ui.settings.privacy

import android.annotation.SuppressLint
import com.f2prateek.rx.preferences3.Preference
import cool.app.F3App
import cool.f3.data.api.ApiFunctions
import cool.f3.utils.rx.ErrorLogger
import cool.f3.ui.common.BaseViewModel
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named

class DataPrivacyFragmentViewModel @Inject constructor() : BaseViewModel() {
    @Inject
    lateinit var application: F3App

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject @Named("dataPrivacyIsAgreedToPersonalisedAds")
    @JvmSuppressWildcards
    lateinit var dataPrivacyIsAgreedToPersonalisedAds: Preference<Boolean>

    @Inject @Named("dataPrivacyIsAgreedToThirdPartyAnalytics")
    @JvmSuppressWildcards
    lateinit var dataPrivacyIsAgreedToThirdPartyAnalytics: Preference<Boolean>


    @SuppressLint("CheckResult")
    fun updateDataPrivacy(
        isAgreedToPersonalisedAds: Boolean,
        isAgreedToThirdPartyAnalytics: Boolean
    ) {
        apiFunctions.updateDataPrivacySettings(
            isAgreedToPersonalisedAds = isAgreedToPersonalisedAds,
            isAgreedToThirdPartyAnalytics = isAgreedToThirdPartyAnalytics
        ).subscribeOn(Schedulers.io()).subscribe({
            // Successfully updated
            applyAgreements(isAgreedToPersonalisedAds, isAgreedToThirdPartyAnalytics)
        }, ErrorLogger)
    }

    /**
     * Runs in the success callback on an io thread, because no observeOn is applied. It is called
     * only after the server has accepted both values.
     */
    private fun applyAgreements(
        isAgreedToPersonalisedAds: Boolean,
        isAgreedToThirdPartyAnalytics: Boolean
    ) {
        dataPrivacyIsAgreedToPersonalisedAds.set(isAgreedToPersonalisedAds)
        dataPrivacyIsAgreedToThirdPartyAnalytics.set(isAgreedToThirdPartyAnalytics)
    }
}
