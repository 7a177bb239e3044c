/*
 * Lets the user reactivate an account with a credential passed in through the arguments. The
 * Factory methods write strings into the arguments bundle under fixed keys, onCreate copies them
 * into nullable fields, and the reactivate button sends the first usable credential to the view
 * model. The LiveData that comes back shows a loading overlay, pops the back stack on success and
 * shows an error on failure. Leaving by the back press instead clears the shared provider tokens
 * and logs the matching SDKs out, while cancel clears only the Facebook one.
 */
package cool.f3.ui.reactivate

import android.os.Bundle
import android.view.View
import com.crazylegend.viewbinding.viewBinding
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.twitter.sdk.android.core.identity.TwitterAuthClient
import com.vk.api.sdk.VK
import app.auth.SignUpResultHandler
import cool.app.F3ErrorFunctions
import cool.app.InMemory
import cool.app.R
import app.ui.binding.ActivateAccountDialog as FragmentReactivateAccountBinding
import cool.app.utils.findFragmentManager
import cool.app.vo.ResourceStatus
import cool.f3.ui.common.MainNavigator
import cool.f3.ui.common.ViewModelActivity
import javax.inject.Inject
import javax.inject.Named

/**
 * Fragment holding UI for reactivating account
 */
class ReactivateAccountFragment : ViewModelActivity<ReactivateAccountFragmentViewModel>(R.layout.fragment_reactivate_account) {
    override val viewModelClass: Class<ReactivateAccountFragmentViewModel> = ReactivateAccountFragmentViewModel::class.java
    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions
    @Inject
    lateinit var googleSignInClient: GoogleSignInClient
    @Inject
    @Named("facebookAccessToken") lateinit var facebookAccessTokenInMemory: InMemory<String>
    @Inject
    @Named("googleAccessToken") lateinit var googleAccessTokenInMemory: InMemory<String>
    @Inject
    lateinit var twitterAuthClient: TwitterAuthClient
    @Inject @Named("twitterOAuthToken")
    lateinit var twitterOAuthTokenInMemory: InMemory<String>
    @Inject @Named("twitterOAuthSecret")
    lateinit var twitterOAuthSecretInMemory: InMemory<String>
    @Inject
    @Named("vKontakteAccessToken") lateinit var vKontakteAccessTokenInMemory: InMemory<String>
    @Inject
    @Named("snapchatAccessToken") lateinit var snapchatAccessTokenInMemory: InMemory<String>
    @Inject
    @Named("huaweiAccessToken") lateinit var huaweiAccessTokenInMemory: InMemory<String>
    @Inject
    @Named("huaweiIdToken") lateinit var huaweiIdTokenInMemory: InMemory<String>
    @Inject
    lateinit var huaweiAuthFunctions: SignUpResultHandler

    @Inject
    lateinit var navigationController: MainNavigator

    /**
     * The ten fields below hold copies of the argument strings, set in onCreate. Each stays null
     * when its key is missing from the bundle.
     */
    private var facebookAccessToken: String? = null

    private var googleAccessToken: String? = null

    private var twitterOAuthToken: String? = null

    private var twitterOAuthSecret: String? = null

    private var vKontakteAccessToken: String? = null

    private var snapchatAccessToken: String? = null

    private var huaweiAccessToken: String? = null

    private var huaweiIdToken: String? = null

    private var email: String? = null

    private var password: String? = null

    private val binding: FragmentReactivateAccountBinding by viewBinding(FragmentReactivateAccountBinding::bind)

    /**
     * Picks one credential by fixed priority: Facebook, Google, Twitter, VK, Snapchat, Huawei,
     * then email. If both a Google and a VK token are present, only Google is used. Twitter needs
     * both its token and secret, and the Huawei ID token is never sent. The else branch assumes
     * email and password are set, because the !! operators throw on null.
     */
    private fun reactivateAccount() {
        val data = when {
            !facebookAccessToken.isNullOrEmpty() -> {
                viewModel.reactivateWithFacebook(facebookAccessToken!!)
            }
            !googleAccessToken.isNullOrEmpty() -> {
                viewModel.reactivateWithGoogle(googleAccessToken!!)
            }
            !twitterOAuthToken.isNullOrEmpty() && !twitterOAuthSecret.isNullOrEmpty() -> {
                viewModel.reactivateWithTwitter(twitterOAuthToken!!, twitterOAuthSecret!!)
            }
            !vKontakteAccessToken.isNullOrEmpty() -> {
                viewModel.reactivateWithVk(vKontakteAccessToken!!)
            }
            !snapchatAccessToken.isNullOrEmpty() -> {
                viewModel.reactivateWithSnapchat(snapchatAccessToken!!)
            }
            !huaweiAccessToken.isNullOrEmpty() -> {
                viewModel.reactivateWithHuawei(huaweiAccessToken!!)
            }
            else -> {
                viewModel.reactivateWithEmail(email!!, password!!)
            }
        }
        // Each click starts a new request and adds one more observer, bound to the view lifecycle
        // so it stops when the view is destroyed.
        data.observe(viewLifecycleOwner) {
            if (it != null) {
                val loadingBinding = binding.layoutLoading
                // The overlay shows only while the status is LOADING, so it hides again on both
                // SUCCESS and ERROR.
                loadingBinding.root.visibility = if (it.status == ResourceStatus.LOADING) View.VISIBLE else View.GONE

                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        navigationController.popBackStack()
                    }
                    ResourceStatus.ERROR -> {
                        // Relies on every ERROR resource carrying a throwable; a null one would
                        // throw here.
                        f3ErrorFunctions.showError(requireView(), it.throwable!!)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Only the Facebook token is cleared on this path. Other provider sessions stay as they are,
     * unlike in handleBackPress.
     */
    private fun dismissFragment() {
        if(!facebookAccessToken.isNullOrEmpty()) {
            clearFacebookToken()
        }
        findFragmentManager()?.popBackStack()
    }

    private fun onCancelClick(view: View) {
        dismissFragment()
    }

    private fun onReactivateClick(view: View) {
        reactivateAccount()
    }

    /**
     * Each method builds a fresh fragment, whose arguments are null at that point, so a new Bundle
     * is created. The keys must match the ones read in onCreate, or the field stays null. No
     * factory here writes the Facebook, Twitter or Snapchat keys.
     */
    companion object Factory {
        fun newWithEmail(email: String, password: String): ReactivateAccountFragment {
            return ReactivateAccountFragment().apply {
                val args = arguments ?: Bundle()
                args.putString("email", email)
                args.putString("password", password)
                arguments = args
            }
        }

        fun newWithGoogleToken(accessToken: String): ReactivateAccountFragment {
            return ReactivateAccountFragment().apply {
                val args = arguments ?: Bundle()
                args.putString("googleAccessToken", accessToken)
                arguments = args
            }
        }

        fun newWithHuaweiTokens(accessToken: String, idToken: String): ReactivateAccountFragment {
            return ReactivateAccountFragment().apply {
                val args = arguments ?: Bundle()
                args.putString("huaweiAccessToken", accessToken)
                args.putString("huaweiIdToken", idToken)
                arguments = args
            }
        }

        fun newWithVkToken(accessToken: String): ReactivateAccountFragment {
            return ReactivateAccountFragment().apply {
                val args = arguments ?: Bundle()
                args.putString("vKontakteAccessToken", accessToken)
                arguments = args
            }
        }
    }

    /**
     * Each clear method writes an empty string to its shared holder. The Facebook, Google, Twitter
     * and VK versions also sign the SDK out.
     */
    private fun clearFacebookToken() {
        facebookAccessTokenInMemory.value = ""
        LoginManager.getInstance().logOut()
    }

    private fun clearGoogleToken() {
        googleAccessTokenInMemory.value = ""
        googleSignInClient.signOut()
    }

    private fun clearHuaweiTokens() {
        huaweiAccessTokenInMemory.value = ""
        huaweiIdTokenInMemory.value = ""
        huaweiAuthFunctions.bindContext(requireContext())
    }

    private fun clearSnapchatToken() {
        snapchatAccessTokenInMemory.value = ""
    }

    private fun clearTwitterTokens() {
        twitterOAuthTokenInMemory.value = ""
        twitterOAuthSecretInMemory.value = ""
        twitterAuthClient.clearAuthorization()
    }

    private fun clearVkToken() {
        vKontakteAccessTokenInMemory.value = ""
        VK.logout()
    }

    /**
     * Cleans up only when the superclass did not handle the press, which means the screen is
     * really being left. It returns the superclass result unchanged, so the cleanup never consumes
     * the back press. The Twitter and Huawei sessions are cleared if either of their two values is
     * present.
     */
    override fun handleBackPress(): Boolean {
        val handled = super.handleBackPress()
        if (!handled) {
            // Leaving without reactivating: drop the provider sessions passed in
            if (!facebookAccessToken.isNullOrEmpty()) {
                clearFacebookToken()
            }
            if (!googleAccessToken.isNullOrEmpty()) {
                clearGoogleToken()
            }
            if (!twitterOAuthToken.isNullOrEmpty() || !twitterOAuthSecret.isNullOrEmpty()) {
                clearTwitterTokens()
            }
            if (!vKontakteAccessToken.isNullOrEmpty()) {
                clearVkToken()
            }
            if (!snapchatAccessToken.isNullOrEmpty()) {
                clearSnapchatToken()
            }
            if (!huaweiAccessToken.isNullOrEmpty() || !huaweiIdToken.isNullOrEmpty()) {
                clearHuaweiTokens()
            }
        }

        return handled
    }

    /**
     * Reads every key whether or not it was written, and getString returns null for absent keys.
     * If every value is null or empty, the screen closes at once, because reactivateAccount would
     * have nothing to send.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            facebookAccessToken = args.getString("facebookAccessToken")
            googleAccessToken = args.getString("googleAccessToken")
            twitterOAuthToken = args.getString("twitterOAuthToken")
            twitterOAuthSecret = args.getString("twitterOAuthSecret")
            vKontakteAccessToken = args.getString("vKontakteAccessToken")
            snapchatAccessToken = args.getString("snapchatAccessToken")
            huaweiAccessToken = args.getString("huaweiAccessToken")
            huaweiIdToken = args.getString("huaweiIdToken")
            email = args.getString("email")
            password = args.getString("password")
        }

        // Nothing to reactivate with: close the screen
        if (facebookAccessToken.isNullOrEmpty() &&
            googleAccessToken.isNullOrEmpty() &&
            twitterOAuthToken.isNullOrEmpty() &&
            twitterOAuthSecret.isNullOrEmpty() &&
            vKontakteAccessToken.isNullOrEmpty() &&
            snapchatAccessToken.isNullOrEmpty() &&
            huaweiAccessToken.isNullOrEmpty() &&
            huaweiIdToken.isNullOrEmpty() &&
            email.isNullOrEmpty() &&
            password.isNullOrEmpty()
        ) {
            findFragmentManager()?.popBackStack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners are attached here because the bound views exist only once the view is
        // created. The method references keep the View parameter that setOnClickListener requires.
        binding.btnCancel.setOnClickListener(this::onCancelClick)
        binding.btnActivateAccount.setOnClickListener(this::onReactivateClick)
    }
}
