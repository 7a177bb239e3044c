/*
 * Lets a sign-up user link a VK account or skip to the next step. Tapping connect starts VK SDK
 * login, and its result arrives in onActivityResult, which stores the token in a holder shared
 * with the view model and then runs checkConnection. checkConnection observes the view model's
 * LiveData: loading toggles the overlay, success moves on, and an error signs out of VK and
 * reports the failure. The same check also runs when the view is created, using whatever token the
 * holder already has.
 */
package cool.f3.ui.signup.common.connect.vkontakte

import android.app.Activity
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

import auth.AuthScopes
import com.vk.sdk.VKAccessToken
import com.vk.sdk.VKServiceActivity
import com.vk.sdk.VKSdk

import cool.app.ErrorCode as ApiErrorCode
import cool.app.F3ErrorFunctions
import cool.f3.R
import cool.app.InMemory as ValueHolder
import cool.f3.data.user.connections.ConnectionsFunctions
import errors.ApiErrorWrapper as ErrorDialogData
import cool.app.vo.ResourceStatus as Status
import cool.f3.ui.common.ViewModelActivity as BaseViewModelFragment
import cool.f3.ui.signup.common.SignUpNavigationController

import retrofit2.HttpException

import javax.inject.Inject
import javax.inject.Named

class ConnectVKontakteFragment : BaseViewModelFragment<ConnectVKontakteFragmentViewModel>() {
    override val viewModelClass = ConnectVKontakteFragmentViewModel::class.java

    @Inject
    lateinit var signUpNavigationController: SignUpNavigationController

    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions

    @Inject
    lateinit var connectionsFunctions: ConnectionsFunctions

    /**
     * Injected under the same name as the view model's holder, so the token written here is what
     * the view model's friends request reads.
     */
    @Inject @Named("vKontakteAccessToken")
    lateinit var vKontakteAccessToken: ValueHolder<String>

    /**
     * Shown only while the observed status is LOADING and hidden for every other status.
     */
    @BindView(R.id.layout_loading)
    lateinit var loadingView: View

    /**
     * Calls navigateNext with no argument, the same call a success makes when no VK friends were
     * counted.
     */
    @OnClick(R.id.textViewNotNow)
    fun onSkipVKontakteConnect() {
        signUpNavigationController.navigateNext()
    }

    @OnClick(R.id.buttonConnectVKontakte)
    fun onVKontakteConnectClick() {
        // Each scope's name is lowercased and passed as varargs; the outcome comes back through
        // onActivityResult, not from this call.
        VKSdk.login(this, *AuthScopes.getScopes().map { it.name.lowercase() }.toTypedArray())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_connect_vkontakte_sign_up, container, false)
        // Binding must happen before loadingView or the click handlers are used.
        ButterKnife.bind(this, v)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs the check without a new login, relying on a token already in the holder.
        if (connectionsFunctions.needsVkontakteConnection()) {
            checkConnection(true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results for any other request code are only passed to super.
        if (requestCode == VKServiceActivity.VKServiceType.Authorization.outerCode) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // The signed-in account's token, which the connect sends and the friends page asks with.
                    vKontakteAccessToken.set(VKAccessToken.currentToken().accessToken)
                    if (connectionsFunctions.needsVkontakteConnection()) {
                        checkConnection(true)
                    }
                }
                // A cancelled login only logs, leaving the user on this screen to retry or skip.
                Activity.RESULT_CANCELED -> timber.log.Timber.d("VK result cancelled")
            }
        }
    }

    /**
     * Both callers pass true. True makes the view model fetch and count friends, while false makes
     * it report success with false without fetching.
     */
    private fun checkConnection(forceCheckPermissions: Boolean) {
        // Each call gets a fresh LiveData and subscription, and the observer is tied to the view's
        // lifecycle.
        viewModel.connect(forceCheckPermissions).observe(viewLifecycleOwner, Observer {
            if (it != null) {
                loadingView.visibility = if (it.status == Status.LOADING) View.VISIBLE else View.GONE

                when (it.status) {
                    Status.SUCCESS -> {
                        // True means the view model counted more than zero stored VK friends.
                        if (it.data == true) {
                            signUpNavigationController.navigateNext(true)
                        } else {
                            signUpNavigationController.navigateNext()
                        }
                    }
                    Status.LOADING -> Unit
                    Status.ERROR -> {
                        // Every error signs out of the VK SDK before it is reported, so the user
                        // must log in again to retry.
                        VKSdk.logout()

                        // A null throwable shows nothing.
                        it.throwable?.let { error ->
                            if (F3ErrorFunctions.isHttpError(error)) {
                                // isHttpError gates this cast to HttpException.
                                val apiError = f3ErrorFunctions.parseApiError(error as HttpException)
                                if (apiError != null) {
                                    // An already-connected account clears the stored VK tokens and
                                    // gets its own dialog instead of the generic error.
                                    if (apiError.errorCode == ApiErrorCode.CONNECTION_ALREADY_EXISTS.code) {
                                        connectionsFunctions.disconnectVKontakteTokens()
                                        showAlreadyConnectedDialog()
                                    } else {
                                        f3ErrorFunctions.showError(view!!, ErrorDialogData(error, apiError))
                                    }
                                } else {
                                    // If the body can't be parsed as an API error, the raw
                                    // exception is shown.
                                    f3ErrorFunctions.showError(view!!, error)
                                }
                            } else {
                                f3ErrorFunctions.showError(view!!, error)
                            }
                        }
                    }
                }
            }
        })
    }

    private fun showAlreadyConnectedDialog() {
        // context!! throws if the fragment is no longer attached.
        AlertDialog.Builder(context!!).run {
            setMessage(R.string.error_this_vk_account_is_already_connected)
            setPositiveButton(R.string.ok, null)
            show()
        }
    }
}
