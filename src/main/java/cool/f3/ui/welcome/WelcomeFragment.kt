/*
 * Runs the welcome screen, where a visitor picks login or sign-up and completes a Google, Huawei
 * or VKontakte sign-in. Each provider flow ends in a token that is handed to the view model; the
 * LiveData it returns is watched by observeAuthResult. That method turns the outcome into one of
 * three steps: open the main screen, start the provider's sign-up activity, or open account
 * reactivation using the provider tokens held in injected InMemory holders. Google and Huawei
 * results come back through onActivityResult, and VKontakte results come through a launcher
 * registered in onCreate. On every resume the screen tries to restore a saved session and then
 * runs any deep-link command left in delayedIntentBundle.
 */
package cool.f3.ui.welcome

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.crazylegend.viewbinding.viewBinding
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.microsoft.appcenter.crashes.Crashes
import com.twitter.sdk.android.core.identity.TwitterAuthClient
import com.vk.api.sdk.auth.VKAuthenticationResult
import com.vk.api.sdk.auth.VKScope
import com.vk.api.sdk.VK
import com.f2prateek.rx.preferences3.Preference
import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.github.inflationx.calligraphy3.TypefaceUtils
import java.text.MessageFormat
import javax.inject.Inject
import javax.inject.Named
import app.auth.SignUpResultHandler
import auth.AuthScopes
import app.ui.binding.WelcomeBinding
import cool.app.InMemory
import cool.app.F3ErrorFunctions
import cool.app.F3Functions
import cool.app.R
import cool.f3.data.analytics.AnalyticsFunctions
import cool.app.data.billing.BillingManager
import cool.app.utils.LocaleHelper
import cool.app.utils.findFragmentManager
import cool.app.utils.locale
import cool.app.vo.Resource
import cool.app.vo.ResourceStatus
import cool.app.vo.UserState
import cool.f3.ui.common.MainNavigator
import cool.f3.ui.common.ViewModelActivity
import cool.f3.ui.signup.email.EmailSignUpActivity
import cool.f3.ui.signup.google.GoogleSignUpActivity
import cool.f3.ui.signup.huawei.HuaweiSignUpActivity
import cool.f3.ui.signup.vkontakte.VKontakteSignUpActivity
import cool.f3.ui.welcome.dialog.LoginOptionsDialogFragment
import cool.f3.ui.welcome.dialog.SignUpOptionsDialogFragment
import textspans.ColoredClickableSpan
import timber.log.Timber

/**
 * Every injected field below is lateinit, so it must be filled before onCreate, onViewCreated or
 * onResume reads it.
 */
class WelcomeFragment : ViewModelActivity<WelcomeFragmentViewModel>(R.layout.fragment_welcome) {

    override val viewModelClass: Class<WelcomeFragmentViewModel> = WelcomeFragmentViewModel::class.java
    /**
     * Read only in onViewCreated and inside the observer that observeAuthResult registers when
     * view is non-null, so it is never touched without a view.
     */
    private val binding by viewBinding(WelcomeBinding::bind)

    @Inject @Named("facebookFlag")
    lateinit var facebookFlag: InMemory<String>

    @Inject @Named("privacyUrl")
    lateinit var privacyUrl: Preference<String>

    @Inject @Named("termsUrl")
    lateinit var termsUrl: Preference<String>

    @Inject @Named("altPermissionScreenEnabled")
    lateinit var altPermissionScreenEnabled: Preference<Boolean>

    @Inject @Named("signupWithEmailEnabled")
    lateinit var signupWithEmailEnabled: Preference<Boolean>

    @Inject @Named("userAllowedToProceed")
    lateinit var userAllowedToProceed: Preference<Boolean>

    /**
     * Stays null until onCreate registers it, so launchVkLogin does nothing if it is called
     * earlier.
     */
    private var signInLauncher: ActivityResultLauncher<Collection<VKScope>>? = null

    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions

    @Inject
    lateinit var f3Functions: F3Functions

    @Inject
    lateinit var billingManager: BillingManager

    @Inject
    lateinit var huaweiAuthFunctions: SignUpResultHandler

    @Inject
    lateinit var googleSignInClient: GoogleSignInClient

    @Inject
    lateinit var twitterIdentityClient: TwitterAuthClient

    @Inject
    lateinit var navigationController: MainNavigator

    @Inject
    lateinit var facebookLoginManager: LoginManager

    @Inject @Named("lastLoginProvider")
    lateinit var lastLoginProvider: Preference<String>
    /**
     * onResume dereferences value with !!, so it must hold a Bundle, possibly Bundle.EMPTY, before
     * every resume.
     */
    @Inject
    lateinit var delayedIntentBundle: InMemory<Bundle>
    /**
     * The reactivation callbacks read these holders when a DEACTIVATED result arrives, not when
     * sign-in starts, so they must be filled by then.
     */
    @Inject @Named("facebookAccessToken")
    lateinit var facebookAccessToken: InMemory<String>
    @Inject @Named("googleAccessToken")
    lateinit var googleAccessToken: InMemory<String>
    @Inject @Named("huaweiAccessToken")
    lateinit var huaweiAccessToken: InMemory<String>
    @Inject @Named("huaweiIdToken")
    lateinit var huaweIdToken: InMemory<String>
    @Inject @Named("twitterOAuthToken")
    lateinit var twitterAccessToken: InMemory<String>
    @Inject @Named("twitterOAuthToken")
    lateinit var twitterAuthToken: InMemory<String>
    @Inject @Named("vKontakteAccessToken")
    lateinit var vKontakteAccessToken: InMemory<String>

    /**
     * Builds the footer sentence with two links. It finds each link phrase in the full sentence
     * with indexOf and puts a bold typeface span and a black clickable span over the same range,
     * with the end exclusive. For example, a five-character terms phrase found at index 31 is
     * styled from index 31 up to, but not including, 36.
     */
    private fun createTermsText(): SpannableString {
        val termsAndPrivacyString = getString(R.string.by_continuing_you_agree_to_our_terms_and_privacy_policy)
        val termsPart = getString(R.string.welcome_terms)
        val privacyPart = getString(R.string.welcome_privacy_policy)

        val termsPartStartIndex = termsAndPrivacyString.indexOf(termsPart)
        val termsPartEndIndex = termsPartStartIndex + termsPart.length
        val privacyPartStartIndex = termsAndPrivacyString.indexOf(privacyPart)
        val privacyPartEndIndex = privacyPartStartIndex + privacyPart.length

        val spannableString = SpannableString(termsAndPrivacyString)
        // If a translation does not contain the phrase, indexOf returns -1 and that phrase gets no
        // spans; the sentence still shows, without that link.
        if (termsPartStartIndex != -1 && termsPartEndIndex != -1) {
            spannableString.setSpan(
                    CalligraphyTypefaceSpan(
                            TypefaceUtils.load(
                                    requireContext().assets,
                                    "fonts/Proxima-Nova-Bold.otf")),
                    termsPartStartIndex,
                    termsPartEndIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(
                    object : ColoredClickableSpan(Color.BLACK) {
                        override fun onClick(view: View) {
                            // The URL preference is read at click time, so a change made after the
                            // text was built is still used.
                            showFormattedText(termsUrl.get())
                        }
                    },
                    termsPartStartIndex,
                    termsPartEndIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        if (privacyPartStartIndex != -1 && privacyPartEndIndex != -1) {
            spannableString.setSpan(
                    CalligraphyTypefaceSpan(
                            TypefaceUtils.load(
                                    requireContext().assets,
                                    "fonts/Proxima-Nova-Bold.otf")),
                    privacyPartStartIndex,
                    privacyPartEndIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(
                    object : ColoredClickableSpan(Color.BLACK) {
                        override fun onClick(view: View) {
                            showFormattedText(privacyUrl.get())
                        }
                    },
                    privacyPartStartIndex,
                    privacyPartEndIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }

    /**
     * Writes the flag only when it is false. Called both from a restored session in onResume and
     * from a successful auth result.
     */
    private fun completeSignIn() {
        if (!userAllowedToProceed.get()) {
            userAllowedToProceed.set(true)
        }

        navigationController.openMainScreen()
        billingManager.loadProducts()
    }

    /**
     * MessageFormat replaces placeholders such as {0} with the supported language. For example, a
     * pattern ending in /{0}/terms with language en becomes /en/terms. Single quotes in the
     * pattern are treated as MessageFormat quoting.
     */
    private fun showFormattedText(text: String) {
        val locale = LocaleHelper.toSupportedLanguage(resources.locale)
        val fixedUrl = MessageFormat.format(text, locale)
        navigationController.openSettingsWeb(fixedUrl)
    }

    fun openLoginScreen() = navigationController.openEmailLogin()

    /**
     * The result returns to onActivityResult under REQUEST_CODE_GOOGLE_LOGIN and is parsed there.
     */
    fun startGoogleSignIn() {
        val googleSignInIntent = googleSignInClient.signInIntent
        startActivityForResult(googleSignInIntent, REQUEST_CODE_GOOGLE_LOGIN)
    }

    /**
     * The handler is given the fragment. onActivityResult passes it every result, and it calls
     * signInWithHuawei with the token.
     */
    fun startHuaweiSignIn() {
        huaweiAuthFunctions.bindFragment(this)
    }

    fun launchVkLogin() {
        // The result arrives in the callback registered in onCreate.
        signInLauncher?.launch(AuthScopes.getScopes())
    }

    private fun handleGoogleSignInResult(task: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException when Google sign-in failed; the catch below only logs
            // the status code and shows nothing to the user.
            val googleSignInAccount = task.getResult(ApiException::class.java)
            // Sign-in continues only when idToken has a value.
            googleSignInAccount.idToken?.let { signInWithGoogle(it) }
        } catch (e: ApiException) {
            Timber.w("signInResult:failed code=%s", e.statusCode)
        }
    }

    fun startEmailSignUp() {
        // If this activity is cancelled with a command extra of openLogin, onActivityResult
        // switches to email login.
        val intent = Intent(context, EmailSignUpActivity::class.java)
        startActivityForResult(intent, REQUEST_CODE_SIGN_UP)
    }

    private fun startGoogleSignUp() {
        val intent = Intent(context, GoogleSignUpActivity::class.java)
        startActivityForResult(intent, REQUEST_CODE_GOOGLE_SIGN_UP)
    }

    private fun startHuaweiSignUp() {
        val intent = Intent(context, HuaweiSignUpActivity::class.java)
        startActivityForResult(intent, REQUEST_CODE_HUAWEI_SIGN_UP)
    }

    /**
     * If findFragmentManager returns null, no dialog is shown. The dialog reports back to this
     * fragment under REQUEST_CODE_LOGIN.
     */
    fun showLoginOptions() {
        findFragmentManager()?.also { fragmentManager ->
            val fragment = LoginOptionsDialogFragment()
            fragment.setTargetFragment(this, REQUEST_CODE_LOGIN)
            fragment.show(fragmentManager, "login_options")
        }
    }

    /**
     * NO_USER starts Google sign-up, and DEACTIVATED opens reactivation with the Google access
     * token.
     */
    private fun signInWithGoogle(idToken: String) {
        val data = viewModel.loginWithGoogle(idToken)
        observeAuthResult(data, "Google", { startGoogleSignUp() }, { navigationController.openReactivateToken(googleAccessToken.value) })
    }

    /**
     * Reactivation for this provider needs both the access token and the id token.
     */
    private fun signInWithHuawei(idToken: String) {
        val data = viewModel.loginWithTwitter(idToken)
        observeAuthResult(data, "Huawei", { startHuaweiSignUp() }, { navigationController.openReactivateWithIds(huaweiAccessToken.value, huaweIdToken.value) })
    }

    private fun signInWithVkontakte(vkAccessToken: String) {
        val data = viewModel.loginWithVk(vkAccessToken)
        observeAuthResult(data, "VKontakte", { startVkSignUp() }, { navigationController.openReactivateAccount(vKontakteAccessToken.value) })
    }

    private fun startVkSignUp() {
        val intent = Intent(context, VKontakteSignUpActivity::class.java)
        startActivityForResult(intent, REQUEST_CODE_VKONTAKTE_SIGN_UP)
    }

    /**
     * The email option is hidden when the preference is false; the preference is read each time
     * the dialog opens.
     */
    fun showSignUpOptions() {
        findFragmentManager()?.also { fragmentManager ->
            val fragment = SignUpOptionsDialogFragment
                    .newInstance(hideEmail = !signupWithEmailEnabled.get())
            fragment.setTargetFragment(this, REQUEST_CODE_SIGN_UP_OPTION)
            fragment.show(fragmentManager, "sign_up_options")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the Huawei handler first, whatever its request code, and then to
        // the request-code checks below.
        huaweiAuthFunctions.handleResult(requestCode, data, ::signInWithHuawei)
        if (requestCode == REQUEST_CODE_SIGN_UP) {
            val extras = data?.extras
            // Only a cancelled email sign-up whose extras carry command openLogin causes a
            // redirect here; any other result for this code is ignored.
            if (resultCode == Activity.RESULT_CANCELED && extras != null && extras.containsKey("command")) {
                if (extras.getString("command") == "openLogin") {
                    navigationController.openEmailLogin()
                }
            }
        }

        if (requestCode == REQUEST_CODE_GOOGLE_LOGIN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleGoogleSignInResult(task)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // AndroidX needs the launcher registered before the fragment starts, which is why this is
        // done in onCreate. A Failed result is ignored.
        signInLauncher = registerForActivityResult(VK.getVKAuthActivityResultContract()) {
            when (it) {
                is VKAuthenticationResult.Success -> signInWithVkontakte(it.token.accessToken)
                is VKAuthenticationResult.Failed -> {
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // When a session is restored, the user goes to the signup step only if they are not yet
        // allowed to proceed and the alternative screen is on. For example, allowed false and alt
        // true opens the signup step; allowed false and alt false calls completeSignIn, which sets
        // allowed to true; allowed true always calls completeSignIn.
        if (viewModel.restoreSession()) {
            if (!userAllowedToProceed.get()) {
                val isAltScreenEnabled = altPermissionScreenEnabled.get()

                if (isAltScreenEnabled) {
                    navigationController.openSignupStep()
                } else {
                    completeSignIn()
                }
            } else {
                completeSignIn()
            }
        }
        // Runs on every resume, whether or not a session was restored.
        handleDeepLinkCommand(delayedIntentBundle.value!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without LinkMovementMethod the clickable spans in the terms text would not react to
        // taps.
        binding.textTermsAndPolicy.movementMethod = LinkMovementMethod.getInstance()
        binding.btnLogIn.setOnClickListener { showLoginOptions() }
        binding.btnSignup.setOnClickListener { showSignUpOptions() }
        binding.textTermsAndPolicy.text = createTermsText()
        viewModel.errors.observe(viewLifecycleOwner, Observer {
            // The !! assumes the view model never posts a null error.
            f3ErrorFunctions.showError(view, it!!)
        })

    }

    /**
     * Only openResetPassword is handled. The bundle is cleared even when no token is present, so
     * the command does not run again on the next resume; any other command is left in place.
     */
    private fun handleDeepLinkCommand(bundle: Bundle) {
        val command = bundle.getString("command")
        when (command) {
            "openResetPassword" -> {
                val passwordRecoveryToken = bundle.getString("passwordRecoveryToken")
                passwordRecoveryToken?.also { navigationController.openPasswordRecovery(it) }
                delayedIntentBundle.value = Bundle.EMPTY
            }
        }
    }

    /**
     * Each call observes a new LiveData tied to the view lifecycle. With no view, it only reports
     * a tracked error and nothing happens on screen.
     */
    private fun observeAuthResult(data: LiveData<Resource<UserState>>, provider: String, onNoUser: () -> Unit, onDeactivated: () -> Unit) {
        if(view != null)
        data.observe(viewLifecycleOwner, Observer { res ->
            if (res != null) {
                // The loading overlay is visible only while the status is LOADING, and is hidden
                // again for SUCCESS or ERROR.
                binding.layoutLoading.root.isVisible = res.status == ResourceStatus.LOADING

                when (res.status) {
                    ResourceStatus.SUCCESS -> {
                        // The event is always named User Logged In, with the provider name in the
                        // Type attribute.
                        analyticsFunctions.trackEvent(AnalyticsFunctions.Event("User Logged In", "SignUp", mapOf("Type" to provider)))
                        completeSignIn()
                    }
                    ResourceStatus.ERROR -> {
                        // An ERROR status carrying NO_USER or DEACTIVATED is a routing signal, not
                        // a failure; any other state, or no state at all, shows the throwable,
                        // which must then be non-null.
                        val state = res.data
                        if (state != null) {
                            when (state) {
                                UserState.NO_USER -> onNoUser()
                                UserState.DEACTIVATED -> onDeactivated()
                                else -> f3ErrorFunctions.showError(view, res.throwable!!)
                            }
                        } else {
                            f3ErrorFunctions.showError(view, res.throwable!!)
                        }
                    }
                    else -> {
                    }
                }
            }
        })
        else
        {
            Crashes.trackError(IllegalStateException("welcome fragment's view is null @ ${provider}"))
        }
    }

    /**
     * Request codes tag activity launches and dialog targets. onActivityResult branches on
     * REQUEST_CODE_SIGN_UP and REQUEST_CODE_GOOGLE_LOGIN.
     */
    companion object {
        private const val REQUEST_CODE_SIGN_UP_OPTION = 300
        private const val REQUEST_CODE_SIGN_UP = 100
        private const val REQUEST_CODE_GOOGLE_SIGN_UP = 300
        private const val REQUEST_CODE_HUAWEI_SIGN_UP = 500
        private const val REQUEST_CODE_VKONTAKTE_SIGN_UP = 400
        private const val REQUEST_CODE_GOOGLE_LOGIN = 301
        private const val REQUEST_CODE_LOGIN = 301
    }
}
