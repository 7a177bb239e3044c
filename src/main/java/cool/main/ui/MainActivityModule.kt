/*
 * Dagger bindings for objects built around MainActivity: navigation, ads consent, billing,
 * fullscreen handling, a layout inflater and a subject of motivator items. No provider here is
 * scoped, so Dagger calls each one again for every injection. FragmentNavigator requests resolve
 * to the MainNavigator made by provideScreenController.
 */
package cool.main.ui

import android.view.LayoutInflater
import com.f2prateek.rx.preferences3.Preference
import cool.app.FilterRelay
import cool.app.R
import cool.app.ads.AdsConsentManager
import cool.f3.data.analytics.AnalyticsFunctions
import cool.app.data.billing.BillingManager
import cool.app.data.billing.BillingSkuFetcher
import cool.f3.data.system.configuration.ads.AdsFunctions
import cool.f3.ui.boomsnackbar.MotivatorItem
import cool.f3.ui.common.FragmentNavigator
import cool.f3.ui.common.FullscreenHelper
import cool.f3.ui.common.MainNavigator
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Named

@Module
class MainActivityModule {

    /**
     * Because provideScreenController is unscoped, each FragmentNavigator injection gets its own
     * new MainNavigator.
     */
    @Provides
    fun provideCommonController(controller: MainNavigator): FragmentNavigator = controller

    @Provides
    fun provideAdsManager(mainActivity: MainActivity, adsFunctions: AdsFunctions) =
        AdsConsentManager(
            mainActivity,
            adsFunctions
        )

    /**
     * Unscoped, so each injection point gets the result of a separate BehaviorSubject.J0() call.
     */
    @Provides
    fun provideBffSubject(): BehaviorSubject<MotivatorItem> = BehaviorSubject.create()

    /**
     * The named userId preference and isPurchaseFlowInitiated relay come from elsewhere in the
     * graph and go to BillingManager as given.
     */
    @Provides
    fun provideBillingManager(
        analyticsFunctions: AnalyticsFunctions,
        mainActivity: MainActivity,
        billingFunctions: BillingSkuFetcher,
        @Named("userId") currentUserId: Preference<String>,
        @Named("isPurchaseFlowInitiated") isPurchaseFlowInitiated: FilterRelay<Boolean>
    ) = BillingManager(mainActivity, billingFunctions, analyticsFunctions, currentUserId, isPurchaseFlowInitiated)

    @Provides
    fun provideActivityNavigator(mainActivity: MainActivity) =
        FullscreenHelper(mainActivity)

    @Provides
    fun provideLayoutInflater(mainActivity: MainActivity): LayoutInflater = LayoutInflater.from(mainActivity)

    /**
     * Fragments go into R.id.fragment_container, and the user id, username and one-year screen
     * preferences pass straight to MainNavigator.
     */
    @Provides
    fun provideScreenController(
        mainActivity: MainActivity,
        @Named("userId") currentUserId: Preference<String>,
        @Named("userUsername") currentUsername: Preference<String>,
        @Named("f3Plus1YearScreenEnabled") f3Plus1YearScreenEnabled: Preference<Boolean>
    ): MainNavigator = MainNavigator(
        mainActivity,
        R.id.fragment_container,
        currentUserId,
        currentUsername,
        f3Plus1YearScreenEnabled
    )
}
