/*
 * Runs the settings screen. It shows stored notification preferences in switches and marks them
 * pending when tapped, then saves pending changes when the screen pauses. It also opens web pages
 * and a feedback email, and runs purchase-restore and account actions. The injected rx preferences
 * hold the state shared with the rest of the app: onViewCreated wires the click handlers, onStart
 * loads the switches, and onPause saves. Account and purchase actions return LiveData from the
 * view model, observed with viewLifecycleOwner; each emission shows or hides the progress view,
 * then shows a dialog, navigates, or reports the error.
 */
package cool.f3.ui.settings

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.crazylegend.viewbinding.viewBinding
import com.f2prateek.rx.preferences3.Preference

import cool.app.ErrorCode
import cool.app.F3ErrorFunctions
import cool.app.R
import cool.f3.data.analytics.AnalyticsFunctions
import cool.app.data.billing.BillingManager
import cool.app.data.billing.BillingSkuFetcher
import cool.app.data.billing.PurchaseWrapper
import cool.app.data.billing.PurchasesListener
import cool.f3.data.feedback.FeedbackFunctions
import cool.f3.data.user.features.UserFeaturesFunctions
import app.ui.binding.SettingsBinding as FragmentSettingsBinding
import app.ui.binding.ProfileBioBinding
import app.ui.binding.SettingsProfileBinding
import app.ui.binding.SpotifySettingsBinding
import cool.app.utils.LocaleHelper
import cool.app.utils.createDialogFromResources
import cool.app.utils.locale
import cool.app.vo.ResourceStatus
import cool.f3.ui.common.edit.ProfileEditFragment

import errors.ApiErrorWrapper

import retrofit2.HttpException

import java.lang.ref.WeakReference
import java.text.MessageFormat

import javax.inject.Inject
import javax.inject.Named

class SettingsFragment : ProfileEditFragment<SettingsFragmentViewModel>(R.layout.fragment_settings) {

    /**
     * Always true, so updateSwitches always hides the in-app vibration switch. The switch still
     * gets the click handler, and its checked state is still loaded.
     */
    private val hideInAppVibration = true

    @Inject @Named("termsUrl")
    lateinit var termsUrl: Preference<String>

    @Inject @Named("privacyUrl")
    lateinit var privacyUrl: Preference<String>

    @Inject @Named("isEuBased")
    lateinit var isEuBased: Preference<Boolean>

    @Inject @Named("feedbackEmail")
    lateinit var feedbackUrl: Preference<String>

    /**
     * Set to true on every switch click; onPause reads it to decide whether the view model should
     * save.
     */
    @Inject @Named("isDirtySettings")
    lateinit var isDirtySettings: Preference<Boolean>

    @Inject @Named("settingsNotificationLikes")
    lateinit var settingsNotificationLikes: Preference<Boolean>

    @Inject @Named("settingsNotificationInAppVibration")
    lateinit var settingsNotificationInAppVibration: Preference<Boolean>

    @Inject @Named("settingsNotificationFollowers")
    lateinit var settingsNotificationFollowers: Preference<Boolean>

    @Inject @Named("settingsNotificationChatMessages")
    lateinit var settingsNotificationChatMessages: Preference<Boolean>

    @Inject @Named("settingsNotificationBffMatch")
    lateinit var settingsNotificationBffMatch: Preference<Boolean>

    @Inject @Named("settingsNotificationBffLike")
    lateinit var settingsNotificationBffLike: Preference<Boolean>

    @Inject
    lateinit var errorFunctions: F3ErrorFunctions

    @Inject
    lateinit var billingManager: BillingManager

    @Inject
    lateinit var billingFunctions: BillingSkuFetcher

    @Inject
    lateinit var feedbackFunctions: FeedbackFunctions

    @Inject
    lateinit var userFeaturesFunctions: UserFeaturesFunctions
    private val binding by viewBinding(FragmentSettingsBinding::bind)
    /**
     * Short alias for binding, used by every view access below.
     */
    private val b get() = binding

    /**
     * Receives the result of the subscription query in restorePurchases. An empty list shows the
     * no-active-subscription dialog. Otherwise the purchases go to the view model for
     * acknowledgement, and each status update drives the progress view and a result dialog.
     * Nothing runs while the fragment has no context.
     */
    private val purchaseRestoreListener = object : PurchasesListener {
        override fun onPurchasesReceived(purchases: List<PurchaseWrapper>) {
            context?.let { ctx ->
                if (purchases.isNotEmpty()) {
                    viewModel.acknowledgePurchases(purchases, billingManager).observe(viewLifecycleOwner) { resourceStatus ->
                        resourceStatus?.let {
                            // LOADING shows the progress view; any other status, SUCCESS or ERROR,
                            // hides it.
                            progressView.visibility = if (it.status == ResourceStatus.LOADING) View.VISIBLE else View.GONE
                            when (it.status) {
                                ResourceStatus.SUCCESS -> ctx.createDialogFromResources(messageRes = R.string.purchases_were_successfully_restored, button2Res = R.string.ok).show()
                                ResourceStatus.ERROR -> it.throwable?.let {throwable ->
                                    throwable.printStackTrace()
                                    // Parsed API errors branch on their code: a null or unknown
                                    // code goes to the generic error display with the parsed error
                                    // attached, and the already-exists code gets its own dialog.
                                    // Unparseable HTTP errors and non-HTTP errors show the raw
                                    // throwable.
                                    if (F3ErrorFunctions.isHttpError(throwable)) {
                                        // The cast holds only because isHttpError was checked
                                        // just above.
                                        val error = errorFunctions.parseApiError(throwable as HttpException)
                                        if (error != null) {
                                            when (error.errorCode) {
                                                null -> errorFunctions.showError(view, ApiErrorWrapper(throwable, error))
                                                ErrorCode.PURCHASE_ALREADY_EXISTS.code -> ctx.createDialogFromResources(messageRes = R.string.the_purchase_made_from_this_vendor_market_account_is_already_linked_to_other_f3_profile, button2Res = R.string.ok).show()
                                                else -> errorFunctions.showError(view, ApiErrorWrapper(throwable, error))
                                            }
                                        } else {
                                            errorFunctions.showError(view, throwable)
                                        }
                                    } else {
                                        errorFunctions.showError(view, throwable)
                                    }
                                }
                                else -> { }
                            }
                        }
                    }
                } else {
                    ctx.createDialogFromResources(messageRes = R.string.there_is_no_active_subscription_to_restore, button2Res = R.string.ok).show()
                }
            }
        }
    }

    /**
     * Same flow as purchaseRestoreListener, but used for the in-app purchase query. Its error
     * branch has no separate null-code case, so a null code falls into else and ends in the same
     * generic error display.
     */
    private val restorePurchasesListener = object : PurchasesListener {
        override fun onPurchasesReceived(purchases: List<PurchaseWrapper>) {
            context?.let { ctx ->
                if (purchases.isNotEmpty()) {
                    viewModel.acknowledgePurchases(purchases, billingManager).observe(viewLifecycleOwner) { resourceStatus ->
                        resourceStatus?.let {
                            progressView.visibility = if (it.status == ResourceStatus.LOADING) View.VISIBLE else View.GONE
                            when (it.status) {
                                ResourceStatus.SUCCESS -> ctx.createDialogFromResources(messageRes = R.string.purchases_were_successfully_restored, button2Res = R.string.ok).show()
                                ResourceStatus.ERROR -> it.throwable?.let {throwable ->
                                    throwable.printStackTrace()
                                    if (F3ErrorFunctions.isHttpError(throwable)) {
                                        val error = errorFunctions.parseApiError(throwable as HttpException)
                                        if (error != null) {
                                            when (error.errorCode) {
                                                ErrorCode.PURCHASE_ALREADY_EXISTS.code -> ctx.createDialogFromResources(messageRes = R.string.the_purchase_made_from_this_vendor_market_account_is_already_linked_to_other_f3_profile, button2Res = R.string.ok).show()
                                                else -> errorFunctions.showError(view, ApiErrorWrapper(throwable, error))
                                            }
                                        } else {
                                            errorFunctions.showError(view, throwable)
                                        }
                                    } else {
                                        errorFunctions.showError(view, throwable)
                                    }
                                }
                                else -> { }
                            }

                        }
                    }
                } else {
                    ctx.createDialogFromResources(messageRes = R.string.there_is_no_active_subscription_to_restore, button2Res = R.string.ok).show()
                }
            }
        }
    }

    /**
     * On SUCCESS navigates to the welcome screen. The ERROR branch relies on an ERROR status
     * always carrying a throwable, since it asserts non-null.
     */
    private fun deactivateAccount() {
        viewModel.deleteAccount().observe(viewLifecycleOwner) {
            it?.let {
                progressView.visibility = if (it.status == ResourceStatus.LOADING) View.VISIBLE else View.GONE
                when (it.status) {
                    ResourceStatus.SUCCESS -> navigationController.openWelcome()
                    ResourceStatus.ERROR -> f3ErrorFunctions.showError(requireView(), it.throwable!!)
                    else -> { }
                }
            }
        }
    }

    /**
     * Same status handling as deactivateAccount, driven by the view model's logOut result.
     */
    private fun deleteAccount() {
        viewModel.logOut().observe(viewLifecycleOwner) {
            it?.let {
                progressView.visibility = if (it.status == ResourceStatus.LOADING) View.VISIBLE else View.GONE
                when (it.status) {
                    ResourceStatus.SUCCESS -> navigationController.openWelcome()
                    ResourceStatus.ERROR -> f3ErrorFunctions.showError(requireView(), it.throwable!!)
                    else -> { }
                }
            }
        }
    }

    override val photoButton: View get() = b.btnBlockedUsers

    /**
     * Each of these binding getters calls bind on the root view at every access, so every read
     * returns a new binding object over the same views.
     */
    override val spotifyBinding: SpotifySettingsBinding get() = SpotifySettingsBinding.bind(b.root)

    override val settingsBinding: SettingsProfileBinding get() = SettingsProfileBinding.bind(b.root)

    override val profileBinding: ProfileBioBinding get() = ProfileBioBinding.bind(b.root)

    override val progressView: View get() = b.layoutLoading.root

    override val appToolbar: Toolbar get() = b.toolbar

    override val viewModelClass: Class<SettingsFragmentViewModel> = SettingsFragmentViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Opts the fragment into options-menu callbacks.
        setHasOptionsMenu(true)
    }

    override fun onPause() {
        // Saves only when a switch click has set the dirty flag; otherwise pausing makes no save
        // call.
        if (isDirtySettings.get()) {
            viewModel.saveSettings()
        }

        super.onPause()
    }

    override fun onStart() {
        super.onStart()

        // Reloads every switch from the preferences each time the fragment starts, so values
        // changed while it was stopped are shown.
        updateSwitches()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The data-privacy button is shown only when the EU flag is true, read once when the view
        // is created.
        b.btnDataPrivacy.visibility = if (isEuBased.get()) View.VISIBLE else View.GONE

        val switches = arrayOf(
            b.switchInAppVibration,
            b.switchNewChatMessages,
            b.switchNewBffMatch,
            b.switchNewBffLike
        )

        // All four switches share one handler, which picks the preference by view id.
        for (switch in switches) {
            switch.setOnClickListener(::onSettingsSwitchClick)
        }

        b.btnRestorePurchases.setOnClickListener(::onRestorePurchasesClick)
        b.btnTermsOfService.setOnClickListener(::onTermsClick)
        b.btnPrivacyPolicy.setOnClickListener(::onPrivacyClick)
        b.btnDataPrivacy.setOnClickListener(::onRateClick)
        b.btnFeedback.setOnClickListener(::onFeedbackClick)
        b.btnDeactivate.setOnClickListener(::onDeactivateClick)
        b.btnDeleteAccount.setOnClickListener(::onDeleteAccountClick)
        b.btnLogout.setOnClickListener(::onLogoutClick)
    }

    private fun sendFeedbackEmail() {
        // ACTION_SENDTO with a bare mailto: data URI limits the chooser to apps that handle mailto
        // links. The recipient goes in EXTRA_EMAIL and user info from feedbackFunctions goes in
        // the body.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            // The stored value carries a scheme prefix; only the part after ':' is the address
            putExtra(Intent.EXTRA_EMAIL, arrayOf(feedbackUrl.get().let { it.substring(it.indexOf(':') + 1) }))
            putExtra(Intent.EXTRA_TEXT, feedbackFunctions.buildUserInfo())
        }

        // The chooser title is empty.
        startActivity(Intent.createChooser(intent, ""))
    }

    private fun logout() {
        // The analytics event is tracked before the view model call, so it is recorded even if the
        // call fails.
        analyticsFunctions.trackEvent(AnalyticsFunctions.Event("Logout", "Settings"))

        viewModel.watchForUpdates().observe(viewLifecycleOwner) {
            it?.let {
                progressView.visibility = if (it.status == ResourceStatus.LOADING) View.VISIBLE else View.GONE
                when (it.status) {
                    ResourceStatus.SUCCESS -> navigationController.openWelcome()
                    // An ERROR status without a throwable shows nothing and only hides the
                    // progress view.
                    ResourceStatus.ERROR -> it.throwable?.let { error ->
                        f3ErrorFunctions.showError(view, error)
                    }
                    else -> { }
                }
            }
        }
    }

    private fun restorePurchases() {
        // Subscriptions are queried only while features are not unlocked, but in-app purchases are
        // queried on every click. The manager receives only weak references, so the listeners stay
        // reachable only because this fragment holds them in fields.
        if (!userFeaturesFunctions.isUnlocked()) {
            billingManager.querySubscriptionPurchases(WeakReference(purchaseRestoreListener))
        }

        billingManager.queryInAppPurchases(WeakReference(restorePurchasesListener))
    }

    private fun onSettingsSwitchClick(view: View) {
        // The cast holds because only the switches from the array in onViewCreated are given this
        // handler.
        val switch = view as SwitchCompat
        // The flag is set before dispatch, so a click marks settings dirty even if its id matches
        // no branch.
        isDirtySettings.set(true)

        // The in-app vibration, chat-message, bff-match and bff-like switches each map to their
        // own preference.
        when (switch.id) {
            R.id.switch_in_app_vibration -> toggleSwitchPreference(switch, settingsNotificationInAppVibration)
            R.id.switch_new_bff_like -> toggleSwitchPreference(switch, settingsNotificationBffLike)
            R.id.switch_new_bff_match -> toggleSwitchPreference(switch, settingsNotificationBffMatch)
            R.id.switch_new_chat_messages -> toggleSwitchPreference(switch, settingsNotificationChatMessages)
        }
    }

    private fun onRestorePurchasesClick(view: View) {
        restorePurchases()
    }

    private fun onTermsClick(view: View) {
        // The stored URL goes through openUrl for language substitution before it is opened.
        openUrl(termsUrl.get())
    }

    private fun onPrivacyClick(view: View) {
        openUrl(privacyUrl.get())
    }

    /**
     * Despite its name, this opens the data-privacy screen; it is the handler for btnDataPrivacy.
     */
    private fun onRateClick(view: View) {
        navigationController.openDataPrivacy()
    }

    private fun onFeedbackClick(view: View) {
        sendFeedbackEmail()
    }

    private fun onDeactivateClick(view: View) {
        showDeactivateDialog()
    }

    private fun onDeleteAccountClick(view: View) {
        showDeleteAccountDialog()
    }

    private fun onLogoutClick(view: View) {
        logout()
    }

    private fun openUrl(url: String) {
        // The stored URL is a MessageFormat pattern. A {0} placeholder is replaced by the
        // supported language for the current locale, so a pattern with a {0} path segment gets the
        // language code there. A pattern without placeholders comes back unchanged, except that
        // MessageFormat treats single quotes as quoting.
        val newUrl = MessageFormat.format(url, LocaleHelper.toSupportedLanguage(resources.locale))
        navigationController.openSettingsWeb(newUrl)
    }

    private fun updateSwitches() {
        // Visibility is set on every start, so the vibration switch stays hidden however the view
        // is restored.
        b.switchInAppVibration.visibility = if (hideInAppVibration) View.GONE else View.VISIBLE

        // The checked state comes from each preference's current value, overwriting whatever the
        // switch showed.
        b.switchInAppVibration.isChecked = settingsNotificationInAppVibration.get()
        b.switchNewChatMessages.isChecked = settingsNotificationChatMessages.get()
        b.switchNewBffMatch.isChecked = settingsNotificationBffMatch.get()
        b.switchNewBffLike.isChecked = settingsNotificationBffLike.get()
    }

    private fun showDeactivateDialog() {
        // Confirmation is required before deactivation; only the positive button calls
        // onDeactivateConfirmed.
        AlertDialog.Builder(requireActivity())
            .setMessage(R.string.deactivate_account_disclaimer)
            .setPositiveButton(R.string.deactivate_account, ::onDeactivateConfirmed)
            .setNegativeButton(R.string.cancel, ::onDeactivateCancelled)
            .show()
            .getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(requireActivity(), R.color.ultra_red))
    }

    private fun onDeactivateConfirmed(dialog: DialogInterface, which: Int) {
        deactivateAccount()
    }

    /**
     * Cancelling only lets the dialog close as it does by default; nothing else happens.
     */
    private fun onDeactivateCancelled(dialog: DialogInterface, which: Int) = Unit

    private fun showDeleteAccountDialog() {
        // Same confirmation pattern as showDeactivateDialog, with the delete-account texts; only
        // the positive button reaches deleteAccount.
        AlertDialog.Builder(requireActivity())
            .setMessage(R.string.delete_account_disclaimer)
            .setPositiveButton(R.string.delete_account, ::onDeleteAccountConfirmed)
            .setNegativeButton(R.string.cancel, ::onDeleteAccountCancelled)
            .show()
            .getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(requireActivity(), R.color.ultra_red))
    }

    private fun onDeleteAccountConfirmed(dialog: DialogInterface, which: Int) {
        deleteAccount()
    }

    /**
     * Cancelling leaves the account untouched and only closes the dialog.
     */
    private fun onDeleteAccountCancelled(dialog: DialogInterface, which: Int) = Unit

    companion object {
        /**
         * Builds the fragment with no arguments; all its state comes from injection and the view
         * model.
         */
        fun newInstance() = SettingsFragment()
    }
}
