/*
 * Base class for screens that finish sign-up through an OAuth provider: whenever the sign-up info
 * changes, it sends the current info to OAuthSignupViewModel and reacts to the returned resource.
 * While loading, it shows a progress view supplied by the subclass. Errors go to F3ErrorFunctions.
 * On success it records an analytics event, moves on to the next screen with RESULT_OK, and closes
 * this one.
 */
package cool.f3.ui.signup.common.oauth

import android.app.Activity
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.f2prateek.rx.preferences3.Preference
import cool.app.F3ErrorFunctions
import cool.f3.data.analytics.AnalyticsFunctions
import cool.f3.ui.signup.common.ASignupActivity
import cool.f3.ui.signup.common.SocialSignUpInfo
import cool.app.vo.ResourceStatus
import javax.inject.Inject
import javax.inject.Named

abstract class OAuthSignupFragment : ASignupActivity<SocialSignUpInfo>() {

    @Inject lateinit var analyticsFunctions: AnalyticsFunctions
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var f3ErrorFunctions: F3ErrorFunctions

    @Inject @Named("userAllowedToProceed") lateinit var userFinishedRegistration: Preference<Boolean>

    /**
     * Created on first use, so the injected factory must already be set when onInfoChanged first
     * runs.
     */
    private val viewModel: OAuthSignupViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(OAuthSignupViewModel::class.java)
    }

    protected abstract fun getProgressView(): View

    override fun onInfoChanged() {
        // Each call starts a new observation tied to this lifecycle, using the info held in
        // stateHolder at that moment.
        viewModel.register(stateHolder.value)
            .observe(this) { res ->
                getProgressView().isVisible = res.status == ResourceStatus.LOADING

                when (res.status) {
                    ResourceStatus.SUCCESS -> handleResult(res.data)
                    ResourceStatus.ERROR -> handleError(res.throwable)
                    else -> {}
                }
            }
    }

    private fun handleError(throwable: Throwable?) {
        // A null error is ignored and nothing is shown to the user.
        throwable ?: return
        f3ErrorFunctions.showError(null, throwable)
    }

    private fun handleResult(res: OAuthSignupViewModel.SignupResult?) {
        res ?: return
        // The when has no else branch, so it must name every provider value; a new provider needs
        // a label here before this compiles.
        val eventData = mapOf("Type" to when (stateHolder.value.provider) {
            SocialSignUpInfo.AuthProvider.FACEBOOK -> "Facebook"
            SocialSignUpInfo.AuthProvider.GOOGLE -> "Google"
            SocialSignUpInfo.AuthProvider.VKONTAKTE -> "VKontakte"
            SocialSignUpInfo.AuthProvider.HUAWEI -> "Huawei"
            SocialSignUpInfo.AuthProvider.TWITTER -> "Twitter"
            SocialSignUpInfo.AuthProvider.SNAPCHAT -> "Snapchat"
        })
        analyticsFunctions.trackEvent(AnalyticsFunctions.Event("User Created", "SignUp", eventData))

        // The next screen learns through hasRecommendations whether the account was newly created.
        signUpNavigationController.startActivityForResult(Activity.RESULT_OK) { bundle ->
            bundle.putExtra("hasRecommendations", res.isNewUser())
        }

        userFinishedRegistration.set(false)
        finish()
    }
}
