/*
 * Drives a friends list that needs a Facebook login, switching between a connect prompt and the
 * list inside the base friends screen. Login goes through the injected LoginManager. Its callback
 * is registered in onViewCreated and removed in onDestroyView, and onActivityResult feeds results
 * to callbackManager so that the callback runs. A login in which user_friends was just denied
 * leads to a dialog asking for it again; otherwise setupContent continues the base flow. Loading
 * passes the stored facebookAccessToken value to the view model.
 */
package cool.f3.ui.search.facebook.friends

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.auth.permissions.FacebookPermissions
import com.crazylegend.viewbinding.viewBinding
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import cool.app.InMemory
import app.ui.binding.FacebookConnectBinding
import cool.f3.ui.search.common.friends.BaseFriendsFragment
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import javax.inject.Named

class FacebookFriendsFragment : BaseFriendsFragment<FacebookFriendsFragmentViewModel>(
    cool.app.R.layout.fragment_facebook_friends
) {

    override val viewModelClass: Class<FacebookFriendsFragmentViewModel> = FacebookFriendsFragmentViewModel::class.java

    @Inject
    lateinit var callbackManager: CallbackManager

    @Inject
    lateinit var loginManager: LoginManager

    /**
     * This token string is read through value on each setLoading and refreshList call and handed
     * to the view model.
     */
    @Inject @Named("facebookAccessToken")
    lateinit var facebookAccessToken: InMemory<String>

    /**
     * The view getters below read through this binding each time rather than caching views.
     */
    private val binding by viewBinding(FacebookConnectBinding::bind)

    override fun getDefaultScreenName(): String {
        return "FacebookFriends"
    }

    override val progressView: View
        get() = binding.loadingState.root

    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    override val emptyView: View
        get() = binding.noResultText

    override val toolbarView: Toolbar
        get() = binding.toolbar

    override fun hasCachedContent(): Boolean {
        return connectionsFunctions.hasConnectionFacebook()
    }

    /**
     * Calls updateFacebookAccessToken on every check, so asking whether to paginate can also run
     * that update.
     */
    override fun shouldUsePagination(): Boolean {
        return connectionsFunctions.updateFacebookAccessToken()
    }

    /**
     * Does no loading itself: it only reveals the list and hides both the connect prompt and the
     * empty text.
     */
    override fun loadFirstPage() {
        binding.connectLayout.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
        emptyView.visibility = View.GONE
    }

    /**
     * The empty state shows the connect prompt rather than the no-result text, which stays hidden.
     */
    override fun showEmptyState() {
        binding.connectLayout.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
        emptyView.visibility = View.GONE
    }

    override fun onAlreadyConnected() {
        // The dialog is skipped when the fragment has no context.
        context?.let {
            AlertDialog.Builder(it)
                .setMessage(cool.app.R.string.error_this_facebook_account_is_already_connected)
                .setPositiveButton(cool.app.R.string.ok, null)
                .show()
        }
    }

    private fun showPermissionDialog() {
        context?.let {
            // Cannot be dismissed by back or an outside tap, so the user must choose allow or
            // cancel.
            AlertDialog.Builder(it)
                .setTitle(cool.app.R.string.permission_required)
                .setMessage(cool.app.R.string.permission_facebook_friends_disclaimer)
                .setCancelable(false)
                .setPositiveButton(cool.app.R.string.allow) { dialog, which -> onAllowClicked(dialog, which) }
                .setNegativeButton(cool.app.R.string.cancel) { dialog, which -> onCancelClicked(dialog, which) }
                .show()
        }
    }

    /**
     * Cancel carries on with setupContent without the friends permission.
     */
    private fun onCancelClicked(dialog: DialogInterface, which: Int) {
        setupContent()
        dialog.dismiss()
    }

    /**
     * Allow asks again only for user_friends, not for the full permission set.
     */
    private fun onAllowClicked(dialog: DialogInterface, which: Int) {
        logInWithPermissions(setOf("user_friends"))
        dialog.dismiss()
    }

    override fun setLoading(loading: Boolean) {
        // The loading flag is passed through as loadFriends' loadMore argument.
        viewModel.loadFriends(facebookAccessToken.value, loading)
    }

    private fun logInWithPermissions(permissions: Set<String>) {
        loginManager.logInWithReadPermissions(this, permissions)
    }

    private fun requestFacebookPermissions() {
        // This token comes from the Facebook SDK's current login, not from the injected
        // facebookAccessToken.
        val accessToken = AccessToken.getCurrentAccessToken()
        if (accessToken != null && !accessToken.isExpired) {
            // When an unexpired token exists, only basic permissions already in its permissions
            // are requested; otherwise all permissions are.
            logInWithPermissions(FacebookPermissions.getBasicPermissions().intersect(accessToken.permissions.filterNotNull().toSet()))
        } else {
            logInWithPermissions(FacebookPermissions.getAllPermissions())
        }
    }

    private fun onConnectClick(view: View) {
        requestFacebookPermissions()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarding here is what lets the LoginManager callback registered in onViewCreated
        // receive the login result.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        // Paired with registerCallback in onViewCreated, so each view lifetime holds one callback.
        loginManager.unregisterCallback(callbackManager)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; the view model only sends a request while the stored alert state
        // reads unseen.
        viewModel.markAlertsSeen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.facebookConnectButton.setOnClickListener { this.onConnectClick(it) }
        loginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                // recentlyDeniedPermissions covers only this login, so an earlier denial does not
                // reopen the dialog.
                if (loginResult.recentlyDeniedPermissions.contains("user_friends")) {
                    showPermissionDialog()
                } else {
                    setupContent()
                }
            }

            override fun onCancel() {
                // A cancelled login still continues when a token from an earlier login exists.
                if (AccessToken.getCurrentAccessToken() != null) {
                    setupContent()
                }
            }

            // Login errors leave the screen as it is.
            override fun onError(error: FacebookException) {
            }
        })
    }

    override fun removeFromList() {
        // Logs out of the Facebook SDK only; the list itself is not touched here.
        LoginManager.getInstance().logOut()
    }

    override val source: String = "facebook"

    override fun refreshList() {
        viewModel.loadMore(facebookAccessToken.value)
    }

    override fun createApiCall(): Completable? {
        // Returns null when the SDK has no current token; otherwise it returns the call that sends
        // that token to connectFacebook.
        val accessToken = AccessToken.getCurrentAccessToken()
        return accessToken?.let {
            viewModel.connectFacebook(it.token)
        }
    }
}
