/*
 * Runs the sign-up step that links a Facebook account. A button tap either requests missing read
 * permissions through the Facebook login flow or, when the current token already has them all,
 * connects at once. Login results reach the injected callback manager only because activity
 * results are forwarded to it. The callback manager is registered once the view exists and
 * unregistered when the view is destroyed. Connecting stores the token and observes the view
 * model's resource to show loading, route onward or show an error, while skip and back simply move
 * on.
 */
package cool.f3.ui.signup.common.connect.facebook

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

import cool.app.ErrorCode
import cool.app.F3ErrorFunctions
import cool.f3.R
import cool.app.InMemory as StateHolder
import app.auth.permissions.FacebookPermissions
import cool.app.vo.Resource
import cool.app.vo.ResourceStatus
import cool.f3.ui.common.ViewModelActivity as BaseFragment
import cool.f3.ui.signup.common.SignUpNavigationController

import retrofit2.HttpException

import javax.inject.Inject
import javax.inject.Named

class ConnectFacebookFragment : BaseFragment<ConnectFacebookFragmentViewModel>() {
    override val viewModelClass = ConnectFacebookFragmentViewModel::class.java

    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions

    @Inject
    lateinit var signUpNavigationController: SignUpNavigationController

    @Inject
    lateinit var callbackManager: CallbackManager

    @Inject @Named("facebookAccessToken")
    lateinit var facebookAccessToken: StateHolder<String>

    @BindView(R.id.layout_loading)
    lateinit var loadingView: View

    @Inject
    lateinit var loginManager: LoginManager

    override fun handleBackPress(): Boolean {
        // Returns true whenever the base class does not consume the press: the skip handler runs
        // and let turns its Unit result into true, so back acts as skip here.
        return super.handleBackPress() || onSkipFacebookConnect().let { true }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The callback manager gets the result first so the registered FacebookCallback receives
        // the login outcome; without this call onSuccess would never run.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_connect_facebook_sign_up, container, false)
        ButterKnife.bind(this, v)
        return v
    }

    override fun onDestroyView() {
        // Pairs with the registration in onViewCreated, so the login manager does not keep a
        // callback that refers to this view after the view is destroyed.
        loginManager.unregisterCallback(callbackManager)
        super.onDestroyView()
    }

    @OnClick(R.id.btn_connect_facebook)
    fun onFacebookConnectClick() {

        val token = AccessToken.getCurrentAccessToken()

        if (token != null) {
            // Permissions still missing from the current token
            val permissionsToRequest = FacebookPermissions.getAllPermissions().subtract(token.permissions.filterNotNull())

            // Example: if the full set is A, B, C and the token holds A and B, the difference is
            // {C}, and only C is requested; an empty difference connects directly with the friends
            // check on.
            if (permissionsToRequest.isEmpty()) {
                connectWithToken(true)
            } else {
                requestFacebookPermissions(permissionsToRequest)
            }
        } else {
            // Without a current token only the basic permissions are requested; the login result
            // then decides in onSuccess whether to connect.
            requestFacebookPermissions(FacebookPermissions.getBasicPermissions())
        }
    }

    @OnClick(R.id.btn_skip)
    fun onSkipFacebookConnect() {
        signUpNavigationController.navigateNext()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                // When "user_friends" was denied, the disclaimer is shown before connecting.
                // Otherwise the connection proceeds with the friends check on.
                if (loginResult.recentlyDeniedPermissions.contains("user_friends")) {
                    showFriendsDialog()
                } else {
                    connectWithToken(true)
                }
            }

            // A cancelled or failed login leaves the screen as it is, so the user can tap connect
            // again or skip.
            override fun onCancel() {}

            override fun onError(error: FacebookException) {}
        })
    }

    /**
     * Does nothing when no token is current. The token string is stored in the holder before the
     * view model call. checkFriends is false only when the user declines the friends disclaimer.
     */
    private fun connectWithToken(checkFriends: Boolean) {
        val token = AccessToken.getCurrentAccessToken()

        if (token != null) {
            facebookAccessToken.set(token.token)
            // Observing with the view lifecycle owner stops updates once the view is destroyed.
            viewModel.connectFacebook(token.token, checkFriends).observe(viewLifecycleOwner, Observer { handleConnectState(it) })
        }
    }

    private fun handleConnectState(resource: Resource<Boolean>?) {
        if (resource != null) {
            loadingView.visibility = if (resource.status == ResourceStatus.LOADING) View.VISIBLE else View.GONE

            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    // True data routes to the friends screen; false or null data goes to the next
                    // sign-up step.
                    if (resource.data == true) {
                        signUpNavigationController.navigateToFacebookFriends()
                    } else {
                        signUpNavigationController.navigateNext()
                    }
                }
                ResourceStatus.ERROR -> {
                    // Logging out clears the current token, so the next tap starts over with the
                    // basic permission request.
                    LoginManager.getInstance().logOut()

                    // A null throwable shows nothing. Only an HTTP error whose parsed code is
                    // CONNECTION_ALREADY_EXISTS gets the dedicated dialog. An unparsable body, any
                    // other code and any non-HTTP error all go to the generic error display.
                    resource.throwable?.let { error ->
                        if (F3ErrorFunctions.isHttpError(error)) {
                            val errorDetails = f3ErrorFunctions.parseApiError(error as HttpException)

                            if (errorDetails != null) {
                                if (errorDetails.errorCode == ErrorCode.CONNECTION_ALREADY_EXISTS.code) {
                                    showAlreadyConnectedError()
                                } else {
                                    this.f3ErrorFunctions.showError(this.view!!, error)
                                }
                            } else {
                                this.f3ErrorFunctions.showError(this.view!!, error)
                            }
                        } else {
                            this.f3ErrorFunctions.showError(this.view!!, error)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    private fun requestFacebookPermissions(permissions: Set<String>) {
        loginManager.logInWithReadPermissions(this, permissions)
    }

    private fun showAlreadyConnectedError() {
        AlertDialog.Builder(context!!)
                .setMessage(R.string.error_this_facebook_account_is_already_connected)
                .setPositiveButton(R.string.ok, null)
                .show()
    }

    private fun showFriendsDialog() {
        // The dialog cannot be dismissed without a choice. Allow asks for user_friends alone, and
        // that result comes back through onSuccess. Cancel connects with the friends check turned
        // off.
        AlertDialog.Builder(context!!)
                .setTitle(R.string.permission_required)
                .setMessage(R.string.permission_facebook_friends_disclaimer)
                .setCancelable(false)
                .setPositiveButton(R.string.allow) { di, _ ->
                    requestFacebookPermissions(setOf("user_friends"))
                    di.dismiss()
                }
                .setNegativeButton(R.string.cancel) { di, _ ->
                    connectWithToken(false)
                    di.dismiss()
                }
                .show()
    }

}
