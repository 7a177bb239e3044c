/*
 * Runs the linked-accounts screen, where each of five buttons (Facebook, Google, Snapchat,
 * Twitter, VK) either starts that provider's sign-in or asks to unlink it. The choice depends on
 * the injected connection preference: a non-blank string, or a non-zero Long for VK, means linked.
 * Sign-in results arrive through SDK callbacks, onActivityResult or the VK result launcher. The
 * token is passed to a view-model call whose LiveData is watched by observeResource, while
 * confirmed unlinks go to view-model calls watched by observeUnlinkedAccount. Both observers
 * toggle the loading overlay, refresh the buttons from the preferences on success, and turn API
 * error codes into dialogs.
 */
package cool.f3.ui.settings.accounts

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import com.crazylegend.viewbinding.viewBinding
import com.f2prateek.rx.preferences3.Preference
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.snap.loginkit.SnapLoginProvider
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterCore
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import com.twitter.sdk.android.core.identity.TwitterAuthClient
import com.vk.api.sdk.VK
import com.vk.api.sdk.auth.VKAuthenticationResult
import com.vk.api.sdk.auth.VKScope
import cool.app.ErrorCode
import cool.app.F3ErrorFunctions
import cool.app.R
import cool.f3.data.user.connections.ConnectionsFunctions
import app.ui.binding.ConnectAccountsBinding as FragmentLinkedAccountsBinding
import cool.app.utils.createDialog
import cool.app.utils.createDialogFromResources
import cool.app.vo.Resource
import cool.app.vo.ResourceStatus
import cool.f3.ui.common.ViewModelActivity
import snap.auth.error.CustomTokenException
import snap.auth.error.TokenRefreshException
import app.auth.permissions.FacebookPermissions
import auth.AuthScopes
import errors.ApiErrorWrapper
import retrofit2.HttpException
import timber.log.Timber
import snaplogin.SnapLoginCallback
import snaplogin.SnapLoginListener
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named

/**
 * The injected preferences are the only input to each button's connected state; the view-model
 * calls report status, and the buttons are re-read from the preferences when a call succeeds.
 */
class LinkedAccountsFragment : ViewModelActivity<LinkedAccountsFragmentViewModel>(R.layout.fragment_linked_accounts) {

    /**
     * Built from the view by FragmentBinder; it is read from view callbacks and from observers
     * tied to viewLifecycleOwner.
     */
    private val binding by viewBinding(FragmentBinder)
    /**
     * Receives every activity result in onActivityResult and routes Facebook login results to the
     * callback registered on loginManager in onViewCreated.
     */
    @Inject
    lateinit var callbackManager: CallbackManager
    @Inject
    lateinit var connectionsFunctions: ConnectionsFunctions
    @Inject
    lateinit var errorFunctions: F3ErrorFunctions
    @Inject
    lateinit var twitterAuthClient: TwitterAuthClient
    @Inject
    lateinit var loginManager: LoginManager
    @Inject
    lateinit var googleSignInClient: GoogleSignInClient

    /**
     * A blank value means Facebook is not linked, both for the button label and for the click
     * branch.
     */
    @Inject @Named("connectionFacebookValue")
    lateinit var connectionFacebookValue: Preference<String>
    @Inject @Named("connectionGoogleValue")
    lateinit var connectionGoogleValue: Preference<String>
    @Inject @Named("connectionTwitterValue")
    lateinit var connectionTwitterValue: Preference<String>
    /**
     * Unlike the string preferences, VK counts as linked only when this is set and not 0L.
     */
    @Inject @Named("connectionVKontakteValue")
    lateinit var connectionVKontakteValue: Preference<Long>
    @Inject @Named("connectionSnapchatUserId")
    lateinit var connectionSnapchatUserId: Preference<String>

    override val viewModelClass: Class<LinkedAccountsFragmentViewModel>
        get() = LinkedAccountsFragmentViewModel::class.java

    override fun getToolbar(): Toolbar = binding.toolbar

    /**
     * Stays null until onCreate registers it, so startVkLogin does nothing before then.
     */
    private var vkLauncher: ActivityResultLauncher<Collection<@JvmSuppressWildcards VKScope>>? = null

    /**
     * Added to the Snap login provider only by startSnapchatLogin when no user is logged in, and
     * removed again on every outcome so repeated clicks do not stack callbacks.
     */
    private val snapLoginCallback = object : SnapLoginCallback {
        override fun onStart() = Unit

        // Removal and linking both depend on a non-null context; if the screen is detached, the
        // callback stays registered and nothing is linked. A blank token is dropped without any
        // message.
        override fun onSuccess(accessToken: String) {
            context?.let {
                SnapLoginProvider.get(it).removeLoginStateCallback(this)
                if (accessToken.isNotBlank()) {
                    connectSnapchatAccount(accessToken)
                }
            }
        }

        override fun onFailure(e: CustomTokenException) {
            context?.let { SnapLoginProvider.get(it).removeLoginStateCallback(this) }
        }

        override fun onLogout() {
            context?.let { SnapLoginProvider.get(it).removeLoginStateCallback(this) }
        }
    }

    /**
     * For example, connectionVKontakteValue unset gives "connect" in green even if get() would
     * return a default, while a Twitter value of "  " also reads as not connected because it is
     * blank.
     */
    private fun updateConnectionButtons() {
        binding.facebookButton.setConnectionState(connectionFacebookValue.get().isNotBlank())
        binding.twitterButton.setConnectionState(connectionTwitterValue.get().isNotBlank())
        binding.googleButton.setConnectionState(connectionGoogleValue.get().isNotBlank())
        binding.snapchatButton.setConnectionState(connectionSnapchatUserId.get().isNotBlank())
        binding.vkButton.setConnectionState(connectionVKontakteValue.isSet && connectionVKontakteValue.get() != 0L)
    }

    /**
     * Uses whatever token the Facebook SDK holds at that moment; with no current token nothing is
     * sent and no error is shown.
     */
    private fun linkFacebookAccount() {
        AccessToken.getCurrentAccessToken()?.let { accessToken ->
            viewModel
                .linkFacebook(accessToken.token)
                .observeResource(R.string.error_this_facebook_account_is_already_connected) {
                    // On a duplicate link, the local Facebook session is logged out through the
                    // LoginManager singleton rather than the injected loginManager.
                    LoginManager.getInstance().logOut()
                }
        }
    }

    /**
     * On a duplicate link, the Google client is signed out so the local session no longer holds
     * that account.
     */
    private fun connectGoogleAccount(token: String) {
        viewModel
            .linkToken(token)
            .observeResource(R.string.error_this_google_account_is_already_connected) { googleSignInClient.signOut() }
    }

    /**
     * Each call adds a new observer to the LiveData it is given, bound to viewLifecycleOwner, so
     * it stops when the view is destroyed. The alreadyConnectedMessage string and the
     * onAlreadyConnected cleanup are provider-specific.
     */
    private fun LiveData<Resource<Unit>>.observeResource(alreadyConnectedMessage: Int, onAlreadyConnected: () -> Unit) {
        observe(viewLifecycleOwner) { resource ->
            resource ?: return@observe

            // The overlay shows only while LOADING, so both SUCCESS and ERROR hide it again.
            binding.loadingLayout.root.isVisible = resource.status == ResourceStatus.LOADING

            when (resource.status) {
                ResourceStatus.SUCCESS -> updateConnectionButtons()
                ResourceStatus.ERROR -> {
                    // An ERROR carrying no throwable shows nothing at all.
                    resource.throwable?.let { throwable ->
                        if (F3ErrorFunctions.isHttpError(throwable)) {
                            // When parseApiError yields null, the raw throwable is shown instead
                            // of a wrapped API error.
                            val apiError = errorFunctions.parseApiError(throwable as HttpException)
                            if (apiError != null) {
                                // For a duplicate connection, the local provider session is undone
                                // first, then the info dialog appears; any other API code goes to
                                // the generic error display.
                                if (apiError.errorCode == ErrorCode.CONNECTION_ALREADY_EXISTS.code) {
                                    onAlreadyConnected()
                                    showInfoDialog(alreadyConnectedMessage)
                                } else {
                                    errorFunctions.showError(view, ApiErrorWrapper(throwable, apiError))
                                }
                            } else {
                                errorFunctions.showError(view, throwable)
                            }
                        } else {
                            errorFunctions.showError(view, throwable)
                        }
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Sends the Snapchat token through viewModel.unlinkToken; on a duplicate, the Snap token is
     * cleared only if a user is logged in.
     */
    private fun connectSnapchatAccount(token: String) {
        viewModel
            .unlinkToken(token)
            .observeResource(R.string.error_this_snapchat_account_is_already_connected) {
                context?.let {
                    SnapLoginProvider.get(it).also { snapLoginProvider ->
                        if (snapLoginProvider.isUserLoggedIn()) {
                            snapLoginProvider.clearToken()
                        }
                    }
                }
            }
    }

    /**
     * Twitter needs both the token and its secret; on a duplicate, ConnectionsFunctions drops the
     * stored Twitter tokens.
     */
    private fun connectTwitterAccount(token: String, tokenSecret: String) {
        viewModel
            .linkWithSecret(token, tokenSecret)
            .observeResource(R.string.error_this_twitter_account_is_already_connected) {
                connectionsFunctions.disconnectTwitterTokens()
            }
    }

    /**
     * Sends the VK access token through viewModel.unlinkService; on a duplicate,
     * ConnectionsFunctions drops the stored VK tokens.
     */
    private fun connectVkAccount(token: String) {
        viewModel
            .unlinkService(token)
            .observeResource(R.string.error_this_vk_account_is_already_connected) {
                connectionsFunctions.disconnectVKontakteTokens()
            }
    }

    /**
     * Each confirmDisconnect method runs its view-model call only after Yes in the confirmation
     * dialog; for Facebook that call is syncAccounts.
     */
    private fun confirmDisconnectFacebook() {
        showDisconnectConfirmation(getString(R.string.share_option_facebook)) {
            viewModel
                .syncAccounts()
                .observeUnlinkedAccount()
        }
    }

    /**
     * The account name here is a literal rather than a string resource; the view-model call is
     * refreshAccounts.
     */
    private fun confirmDisconnectGoogle() {
        showDisconnectConfirmation("Google") {
            viewModel
                .refreshAccounts()
                .observeUnlinkedAccount()
        }
    }

    /**
     * Mirrors observeResource for unlink calls, with one special code. There is no provider
     * cleanup here, and on success the buttons are simply re-read from the preferences.
     */
    private fun LiveData<Resource<Unit>>.observeUnlinkedAccount() {
        observe(viewLifecycleOwner) { resource ->
            resource ?: return@observe

            binding.loadingLayout.root.isVisible = resource.status == ResourceStatus.LOADING

            when (resource.status) {
                ResourceStatus.SUCCESS -> updateConnectionButtons()
                ResourceStatus.ERROR -> {
                    resource.throwable?.let { throwable ->
                        if (F3ErrorFunctions.isHttpError(throwable)) {
                            val apiError = errorFunctions.parseApiError(throwable as HttpException)
                            if (apiError != null) {
                                // The server refusing the unlink gets a fixed dialog with only an
                                // OK button; it needs a context, so a detached screen shows
                                // nothing.
                                if (apiError.errorCode == ErrorCode.CONNECTION_CANNOT_BE_DELETED.code) {
                                    context?.let { context ->
                                        context.createDialog(
                                            title = null,
                                            message = context.getString(R.string.you_cannot_unlink_this_account),
                                            button3Text = context.getString(R.string.ok)
                                        ).show()
                                    }
                                } else {
                                    errorFunctions.showError(view, ApiErrorWrapper(throwable, apiError))
                                }
                            } else {
                                errorFunctions.showError(view, throwable)
                            }
                        } else {
                            errorFunctions.showError(view, throwable)
                        }
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Snapchat unlink uses viewModel.resetAccounts.
     */
    private fun confirmDisconnectSnapchat() {
        showDisconnectConfirmation(getString(R.string.share_option_snapchat)) {
            viewModel
                .resetAccounts()
                .observeUnlinkedAccount()
        }
    }

    /**
     * Twitter unlink uses viewModel.removeAllAccounts.
     */
    private fun confirmDisconnectTwitter() {
        showDisconnectConfirmation(getString(R.string.share_option_twitter)) {
            viewModel
                .removeAllAccounts()
                .observeUnlinkedAccount()
        }
    }

    /**
     * VK unlink uses viewModel.deleteAccounts.
     */
    private fun confirmDisconnectVk() {
        showDisconnectConfirmation(getString(R.string.share_option_vk)) {
            viewModel
                .deleteAccounts()
                .observeUnlinkedAccount()
        }
    }

    /**
     * getResult throws ApiException when sign-in failed or was cancelled; a successful account
     * whose idToken is null links nothing.
     */
    private fun handleGoogleSignInResult(task: Task<GoogleSignInAccount>) {
        try {
            task.getResult(ApiException::class.java).also { signInAccount ->
                signInAccount.idToken?.let { token ->
                    connectGoogleAccount(token)
                }
            }
        } catch (e: ApiException) {
            // A failure is only logged with its status code; the user sees no message.
            Timber.w("signInResult:failed code=  ${e.statusCode}")
        }
    }

    /**
     * Used only by the disclaimer's Allow button; its result returns through the Facebook callback
     * registered in onViewCreated, which may show the disclaimer again if user_friends is denied
     * again.
     */
    private fun requestFacebookPermissions(permissions: Set<String>) {
        loginManager.logInWithReadPermissions(this, permissions)
    }

    private fun connectFacebookLogin() {
        // Only non-null permissions of the current token count. For example, a basic set {a, b}
        // against a token holding {a} leaves {b} to request; with no current token, the full set
        // from getAllPermissions is requested.
        AccessToken.getCurrentAccessToken()?.let { accessToken ->
            val permissions = accessToken.permissions.filterNotNull()

            // Ask again for the basic permissions missing from the token's set, otherwise link right away
            val neededPermissions = FacebookPermissions
                .getBasicPermissions()
                .subtract(permissions)
            // An empty difference links the current token at once. Otherwise the login flow runs
            // again, and its result returns through the callback registered in onViewCreated.
            if (neededPermissions.isEmpty()) {
                linkFacebookAccount()
            } else {
                loginManager.logInWithReadPermissions(this, neededPermissions)
            }
        } ?: loginManager.logInWithReadPermissions(
            this,
             FacebookPermissions.getAllPermissions()
        )
    }

    /**
     * The result comes back to onActivityResult under RC_SIGN_IN_GOOGLE.
     */
    private fun startGoogleSignIn() {
        val signInIntent = googleSignInClient.signInIntent
        startActivityForResult(signInIntent, RC_SIGN_IN_GOOGLE)
    }

    /**
     * Needs a context; on a detached screen, the click does nothing.
     */
    private fun startSnapchatLogin() {
        context?.let { context ->
            val snapLoginProvider = SnapLoginProvider.get(context)
            // A logged-in user skips the login UI and links with a fetched token; a refresh
            // failure is ignored silently.
            if (snapLoginProvider.isUserLoggedIn()) {
                snapLoginProvider.fetchAccessToken(
                    object : SnapLoginListener {
                        override fun onSuccess(accessToken: String) {
                            connectSnapchatAccount(accessToken)
                        }

                        override fun onFailure(e: TokenRefreshException) = Unit
                    }
                )
            } else {
                // The callback must be added before startLogin so it is in place to receive that
                // login's outcome.
                snapLoginProvider.addLoginStateCallback(snapLoginCallback)
                snapLoginProvider.startLogin()
            }
        }
    }

    /**
     * TwitterAuthCallback only logs; linking happens in onActivityResult when the request code is
     * RC_SIGN_IN_TWITTER.
     */
    private fun startTwitterLogin() {
        twitterAuthClient.authorize(activity, TwitterAuthCallback())
    }

    /**
     * The scopes come from AuthScopes; the result is handled by the launcher registered in
     * onCreate.
     */
    private fun startVkLogin() {
        vkLauncher?.launch(AuthScopes.getScopes())
    }

    /**
     * Shared by all five buttons and dispatched by view id. In every case, a linked account leads
     * to the unlink confirmation and an unlinked one starts sign-in.
     */
    private fun onConnectClick(view: View) {
        when (view.id) {
            R.id.btn_connect_facebook -> {
                // Check if user is already connected to Facebook
                if (connectionFacebookValue.isSet && connectionFacebookValue.get().isNotBlank()) {
                    confirmDisconnectFacebook()
                } else {
                    connectFacebookLogin()
                }
            }

            R.id.btn_connect_google -> {
                // Check if user is already connected to Google
                if (connectionGoogleValue.isSet && connectionGoogleValue.get().isNotBlank()) {
                    confirmDisconnectGoogle()
                } else {
                    startGoogleSignIn()
                }
            }

            R.id.btn_connect_snapchat -> {
                // Check if user is already connected to Snapchat
                if (connectionSnapchatUserId.isSet && connectionSnapchatUserId.get().isNotBlank()) {
                    confirmDisconnectSnapchat()
                } else {
                    startSnapchatLogin()
                }
            }

            R.id.btn_connect_twitter -> {
                // Check if user is already connected to Twitter
                if (connectionTwitterValue.isSet && connectionTwitterValue.get().isNotBlank()) {
                    confirmDisconnectTwitter()
                } else {
                    startTwitterLogin()
                }
            }

            R.id.btn_connect_vk -> {
                // Check if user is already connected to VKontakte
                if (connectionVKontakteValue.isSet && connectionVKontakteValue.get() != 0L) {
                    confirmDisconnectVk()
                } else {
                    startVkLogin()
                }
            }
        }
    }

    /**
     * For example, connected = true gives the "connected" text in gray, and false gives "connect"
     * in ultra_green.
     */
    private fun TextView.setConnectionState(connected: Boolean) {
        val textId: Int
        val color: Int
        if (connected) {
            textId = R.string.connected
            color = R.color.gray
        } else {
            textId = R.string.connect
            color = R.color.ultra_green
        }

        setText(textId)
        // The text is always set, but the color is applied only while a context is available.
        this@LinkedAccountsFragment.context?.let { context ->
            setTextColor(ContextCompat.getColor(context, color))
        }
    }

    /**
     * A single OK button that only closes the dialog; nothing is shown when the screen is
     * detached.
     */
    private fun showInfoDialog(messageRes: Int) {
        context?.let { context ->
            context.createDialogFromResources(
                titleRes = 0,
                messageRes = messageRes,
                button2Res = R.string.ok
            ).show()
        }
    }

    /**
     * The account name is formatted into the question. Yes runs onConfirm and then dismisses; No
     * only dismisses. Locale.ROOT keeps the uppercasing independent of the device locale.
     */
    private fun showDisconnectConfirmation(accountName: String, onConfirm: () -> Unit) {
        context?.let { context ->
            context.createDialog(
                title = null,
                message = context.getString(R.string.are_you_sure_you_want_to_unlink_your_x_account_from_f3, accountName),
                button2Text = getString(R.string.yes).uppercase(Locale.ROOT),
                button2Listener = { dialog, _ ->
                    onConfirm.invoke()
                    dialog.dismiss()
                },
                button3Text = getString(R.string.no).uppercase(Locale.ROOT),
                button3Listener = { dialog, _ ->
                    dialog.dismiss()
                }
            ).show()
        }
    }

    /**
     * Allow asks again for user_friends alone. Cancel links with the current token anyway, so
     * linking goes ahead without that permission.
     */
    private fun showFacebookPermissionsDisclaimer() {
        context?.let { context ->
            context.createDialogFromResources(
                titleRes = R.string.permission_required,
                messageRes = R.string.permission_facebook_friends_disclaimer,
                button2Res = R.string.allow,
                button2Listener = { dialog, _ ->
                    requestFacebookPermissions(setOf("user_friends"))
                    dialog.dismiss()
                },
                button3Res = R.string.cancel,
                button3Listener = { dialog, _ ->
                    linkFacebookAccount()
                    dialog.dismiss()
                }
            ).show()
        }
    }

    /**
     * One entry point for Facebook, Google and Twitter results; Google and Twitter are told apart
     * by the companion request codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every result is forwarded to the Facebook callback manager before the request-code
        // checks.
        callbackManager.onActivityResult(requestCode, resultCode, data)

        if (requestCode == RC_SIGN_IN_GOOGLE) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleGoogleSignInResult(task)
        }

        // The result is first given to the Twitter client, then the active session is read. If a
        // session exists, even one from earlier, its token and secret are linked.
        if (requestCode == RC_SIGN_IN_TWITTER) {
            twitterAuthClient.onActivityResult(requestCode, resultCode, data)
            TwitterCore.getInstance().sessionManager.activeSession?.let { session ->
                session.authToken.let { authToken ->
                    connectTwitterAccount(authToken.token, authToken.secret)
                }
            }
        }
    }

    /**
     * Registers the VK launcher during creation, before the screen starts, as the activity result
     * API requires.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this, the toolbar's home item would not reach onOptionsItemSelected.
        setHasOptionsMenu(true)

        // Only a Success result links; Failed and any other result, including null, are ignored
        // silently.
        vkLauncher = registerForActivityResult(VK.getVKAuthActivityResultContract()) { result: VKAuthenticationResult? ->
            when (result) {
                is VKAuthenticationResult.Success -> {
                    connectVkAccount(result.token.accessToken)
                }
                is VKAuthenticationResult.Failed -> Unit
                else -> Unit
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button acts like a back press on the hosting activity.
        if (item.itemId == android.R.id.home) {
            activity?.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Re-reads the preferences each time the screen returns to the foreground, so changes made
     * while it was hidden show up.
     */
    override fun onResume() {
        super.onResume()

        updateConnectionButtons()
    }

    /**
     * Wires the buttons and the Facebook login callback each time a view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.facebookButton.setOnClickListener(::onConnectClick)
        binding.snapchatButton.setOnClickListener(::onConnectClick)
        binding.twitterButton.setOnClickListener(::onConnectClick)
        binding.googleButton.setOnClickListener(::onConnectClick)
        binding.vkButton.setOnClickListener(::onConnectClick)

        // The Google and Snapchat rows are forced visible whatever the layout's default is.
        binding.googleContainer.isVisible = true
        binding.snapchatContainer.isVisible = true

        // All three outcomes can end in linkFacebookAccount, which links only when the SDK holds a
        // current token.
        loginManager.registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    val declinedPermissions = loginResult.recentlyDeniedPermissions

                    // Only a fresh refusal of user_friends triggers the disclaimer; other refusals
                    // still link.
                    if (declinedPermissions.contains("user_friends")) {
                        showFacebookPermissionsDisclaimer()
                    } else {
                        linkFacebookAccount()
                    }
                }

                // A cancelled login still tries to link, using any token left from before.
                override fun onCancel() {
                    linkFacebookAccount()
                }

                // Login errors are dropped without any message.
                override fun onError(exception: FacebookException) = Unit
            }
        )
    }

    /**
     * Passed to the viewBinding delegate to bind the layout's existing root view.
     */
    private object FragmentBinder : (View) -> FragmentLinkedAccountsBinding {
        override fun invoke(view: View): FragmentLinkedAccountsBinding = FragmentLinkedAccountsBinding.bind(view)
    }

    /**
     * Handed to TwitterAuthClient.authorize; both outcomes only log.
     */
    class TwitterAuthCallback : Callback<TwitterSession>() {
        override fun success(result: Result<TwitterSession>?) {
            Timber.d("Twitter authorize success!")
        }

        override fun failure(exception: TwitterException?) {
            Timber.d("Twitter authorize failure!")
        }
    }

    /**
     * Request codes that separate Google and Twitter results in onActivityResult.
     */
    companion object {
        private const val RC_SIGN_IN_GOOGLE = 100
        private const val RC_SIGN_IN_TWITTER = 140
    }
}
