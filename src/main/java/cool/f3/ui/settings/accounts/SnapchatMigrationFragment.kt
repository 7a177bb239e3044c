/*
 * Lets a signed-in user link one Facebook, Google or Twitter account through a view model and then
 * moves on once the link succeeds. Tapping an option starts that provider's sign-in. The result
 * comes back through the Facebook callback, through onActivityResult, or through both for Twitter,
 * and each path ends in a connect method. Every connect method passes the view model's LiveData to
 * observeConnectionResult. That method drives the loading overlay and navigation, and on a
 * "connection already exists" error it runs a provider-specific sign-out before showing a dialog.
 */
package cool.f3.ui.settings.accounts

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import app.blurhash.BlurHashDefaults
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
import com.squareup.picasso.Picasso
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterCore
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import com.twitter.sdk.android.core.identity.TwitterAuthClient
import cool.app.ErrorCode
import cool.app.F3ErrorFunctions
import cool.app.R
import cool.f3.data.user.connections.ConnectionsFunctions
import app.ui.binding.ShareOptionsBinding as FragmentSnapchatMigrationBinding
import cool.f3.ui.common.MainNavigator
import cool.f3.ui.common.ViewModelActivity
import cool.app.utils.createDialogFromResources
import cool.app.utils.loadImage
import cool.app.vo.Resource
import cool.app.vo.ResourceStatus
import errors.ApiErrorWrapper
import javax.inject.Inject
import javax.inject.Named
import app.auth.permissions.FacebookPermissions
import retrofit2.HttpException
import timber.log.Timber

class SnapchatMigrationFragment :
    ViewModelActivity<SnapchatMigrationFragmentViewModel>(R.layout.fragment_snapchat_migration) {

    private val binding by viewBinding(FragmentSnapchatMigrationBinding::bind)

    @Inject @Named("picasso")
    lateinit var picasso: Picasso

    @Inject @Named("userId")
    lateinit var userId: Preference<String>

    @Inject @Named("userUsername")
    lateinit var username: Preference<String>

    @Inject @Named("userAvatarUrl")
    lateinit var avatarUrl: Preference<String>

    @Inject
    lateinit var callbackManager: CallbackManager

    @Inject
    lateinit var navigationController: MainNavigator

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

    override val viewModelClass: Class<SnapchatMigrationFragmentViewModel> =
        SnapchatMigrationFragmentViewModel::class.java

    override fun handleBackPress(): Boolean {
        return true
    }

    /**
     * getResult throws ApiException when sign-in failed, so a failure is only logged. A successful
     * account with a null idToken is silently ignored and nothing is sent to the view model.
     */
    private fun handleGoogleSignInResult(task: Task<GoogleSignInAccount>) {
        try {
            val account = task.getResult(ApiException::class.java)
            account.idToken?.let {
                connectGoogleAccount(it)
            }
        } catch (e: ApiException) {
            Timber.w("signInResult:failed code=  " + e.statusCode)
        }
    }

    private fun requestFacebookReadPermissions(
        readPermissions: Set<String>
    ) {
        loginManager.logInWithReadPermissions(this, readPermissions)
    }

    /**
     * Compares the basic permission set with the permissions already granted to the current token.
     * If basic is {a, b} and granted is {b}, then {a} is requested. If nothing is missing, the
     * account connects at once, and with no token every permission is requested.
     */
    private fun loginWithFacebook() {
        val accessToken = AccessToken.getCurrentAccessToken()

        if (accessToken != null) {
            // Despite its name, this holds the set difference: basic permissions the token does
            // not yet have.
            val intersection = FacebookPermissions
                .getBasicPermissions().subtract(accessToken.permissions.filterNotNull())
            if (intersection.isEmpty()) {
                connectFacebookAccount()
            } else {
                loginManager.logInWithReadPermissions(
                    this,
                    intersection
                )
            }
        } else {
            loginManager.logInWithReadPermissions(
                this,
                FacebookPermissions.getAllPermissions()
            )
        }

    }

    private fun startGoogleSignIn() {
        val signInIntent = googleSignInClient.signInIntent
        // The value 100 must match the requestCode check in onActivityResult, which routes the
        // result to handleGoogleSignInResult.
        startActivityForResult(signInIntent, 100)
    }

    private fun startTwitterLogin() {
        val callback = TwitterAuthCallback()
        // The callback only logs. The actual connection is made in onActivityResult after the auth
        // client has processed the result and an active session exists.
        twitterAuthClient.authorize(activity, callback)
    }

    /**
     * Dispatches on view id, so any view sharing this listener with another id does nothing.
     */
    private fun onOptionClick(view: View) {
        val id = view.id
        when (id) {
            R.id.option_facebook -> loginWithFacebook()

            R.id.option_google -> startGoogleSignIn()

            R.id.option_twitter -> startTwitterLogin()
        }
    }

    private fun showErrorDialog(@StringRes string: Int) {
        context?.let { context ->
            context.createDialogFromResources(
                titleRes = 0,
                messageRes = string,
                button1Res = R.string.ok,
                button1Listener = null
            ).show()
        }
    }

    /**
     * Shown when the user denied user_friends during login. Allow requests that single permission
     * again, and Cancel connects with the token as it is, so either choice still leads to a
     * connection attempt.
     */
    private fun showFacebookPermissionDialog() {
        context?.let { context ->
            context.createDialogFromResources(
                titleRes = R.string.permission_required,
                messageRes = R.string.permission_facebook_friends_disclaimer,
                button1Res = R.string.allow,
                button1Listener = { di, _ ->
                    onPermissionAllowed(di)
                },
                button2Res = R.string.cancel,
                button2Listener = { di, _ ->
                    onPermissionCancelled(di)
                }
            ).show()
        }
    }

    private fun onPermissionAllowed(di: DialogInterface) {
        requestFacebookReadPermissions(
            setOf("user_friends")
        )
        di.dismiss()
    }

    private fun onPermissionCancelled(di: DialogInterface) {
        connectFacebookAccount()
        di.dismiss()
    }

    /**
     * Uses whatever token the SDK currently holds, so it does nothing when no token exists, for
     * example after a cancelled first login.
     */
    private fun connectFacebookAccount() {
        val accessToken = AccessToken.getCurrentAccessToken()
        accessToken?.also {
            observeConnectionResult(
                data = viewModel.migrateFacebook(
                    facebookAccessToken = it.token
                ),
                errorMessage = R.string.error_this_facebook_account_is_already_connected,
                onRetry = { LoginManager.getInstance().logOut() }
            )
        }
    }

    private fun connectGoogleAccount(token: String) {
        observeConnectionResult(
            data = viewModel.migrateToken(token),
            errorMessage = R.string.error_this_google_account_is_already_connected,
            onRetry = { googleSignInClient.signOut() }
        )
    }

    /**
     * Each call adds a new observer bound to viewLifecycleOwner on the LiveData passed in.
     * Observation therefore stops when the view is destroyed. The overlay is visible only during
     * LOADING and is hidden for SUCCESS and ERROR. A null resource or an ERROR with no throwable
     * leaves the screen unchanged.
     */
    private fun observeConnectionResult(
        data: LiveData<Resource<Unit>>,
        @StringRes errorMessage: Int,
        onRetry: () -> Unit
    ) {
        data
            .observe(viewLifecycleOwner, { resource ->
                run {
                    if (resource != null) {
                        binding.layoutLoading.root.apply {
                            isVisible = resource.status == ResourceStatus.LOADING
                        }
                        with(resource) {
                            when (status) {
                                ResourceStatus.SUCCESS -> navigationController.onMigrationCompleted()
                                ResourceStatus.ERROR -> {
                                    resource.throwable?.let { e ->
                                        if (F3ErrorFunctions.isHttpError(e)) {
                                            // The cast is valid only because isHttpError was
                                            // checked just before, and parseApiError may still
                                            // return null when the body cannot be read.
                                            val apiError = errorFunctions.parseApiError(e as HttpException)

                                            if (apiError != null) {
                                                // The account is already linked elsewhere: sign out of the provider and tell the user
                                                if (apiError.errorCode == ErrorCode.CONNECTION_ALREADY_EXISTS.code) {
                                                    // onRetry signs out of the provider before the
                                                    // dialog appears, so the next tap starts a fresh
                                                    // sign-in instead of reusing the already-linked
                                                    // account.
                                                    onRetry()
                                                    showErrorDialog(errorMessage)
                                                } else {
                                                    // Wraps the parsed error together with the original
                                                    // exception so the error display has both.
                                                    errorFunctions.showError(view, ApiErrorWrapper(e, apiError))
                                                }
                                            } else {
                                                errorFunctions.showError(view, e)
                                            }
                                        } else {
                                            errorFunctions.showError(view, e)
                                        }
                                    }
                                }
                                else -> {}
                            }
                        }
                    }
                }
            })
    }

    private fun connectTwitterAccount(oauthToken: String, oauthTokenSecret: String) {
        observeConnectionResult(
            data = viewModel.migrateWithSecret(oauthToken, oauthTokenSecret),
            errorMessage = R.string.error_this_twitter_account_is_already_connected,
            onRetry = { connectionsFunctions.disconnectTwitterTokens() }
        )
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // The Facebook callbackManager receives every result first. Its registered LoginResult
        // callback then decides whether to connect or ask for user_friends.
        super.onActivityResult(requestCode, resultCode, data)
        callbackManager.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleGoogleSignInResult(task)
        }

        // The result is given to twitterAuthClient first, so the session manager holds the new
        // session before it is read below. If there is no active session, no connection is
        // attempted.
        if (requestCode == 140) {
            twitterAuthClient.onActivityResult(requestCode, resultCode, data)

            val session = TwitterCore.getInstance().sessionManager.activeSession

            session?.also {
                val authToken = session.authToken
                val oauthToken = authToken.token
                val oauthTokenSecret = authToken.secret
                connectTwitterAccount(oauthToken, oauthTokenSecret)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            optionFacebook.setOnClickListener { onOptionClick(it) }
            optionGoogle.setOnClickListener { onOptionClick(it) }
            optionTwitter.setOnClickListener { onOptionClick(it) }

            // The profile block appears only when a non-blank user id is stored. Otherwise only
            // the icon shows and the username and avatar preferences are never read.
            if (userId.isSet() && !userId.get().isBlank()) {
                iconSnapchat.isGone = true
                userContainer.isVisible = true
                textProfileLink.text = "app.example/${username.get()}"

                // Loads the stored avatar URL at the default blur-hash size and shows the
                // empty-avatar circle as a placeholder.
                imgAvatar.loadImage(
                    avatarUrl.get(),
                    picasso,
                    BlurHashDefaults.defaultSize,
                    placeholderRes = R.drawable.ic_no_avatar_circle
                )
            } else {
                iconSnapchat.isVisible = true
                userContainer.isGone = true
            }
        }

        // The callback is registered on every view creation. It only fires once callbackManager
        // receives a result in onActivityResult.
        loginManager.registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    // Only a denial in this login attempt triggers the dialog. Permissions
                    // declined earlier do not.
                    if (loginResult.recentlyDeniedPermissions.contains("user_friends")) {
                        showFacebookPermissionDialog()
                    } else {
                        connectFacebookAccount()
                    }
                }

                // A cancelled login still tries to connect, which succeeds only if an earlier
                // token is still current.
                override fun onCancel() {
                    connectFacebookAccount()
                }

                // The view captured here is the one passed to onViewCreated.
                override fun onError(error: FacebookException) {
                    errorFunctions.showError(view, error)
                }
            })
    }

    /**
     * Both overrides only write a debug log, so success and failure have no effect on the flow.
     */
    class TwitterAuthCallback : Callback<TwitterSession>() {
        override fun failure(exception: TwitterException?) {
            Timber.d("Twitter authorize failure!")
        }

        override fun success(result: Result<TwitterSession>?) {
            Timber.d("Twitter authorize success!")
        }
    }

    companion object {
    }
}
