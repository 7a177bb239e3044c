/*
 * Drives a fragment's share panel: it injects its dependencies from the application component,
 * binds one click handler to the panel's buttons, and sends each tap to the matching
 * ShareFunctions call. Each tap also logs an analytics event, but only when analyticsSource is
 * non-null. Saving the QR code needs the storage permission. Without it, the controller either
 * asks for the permission or shows a dialog that opens the app settings. The host fragment must
 * forward its permission results to onRequestPermissionsResult so that a grant retries the save.
 * updateShareButtonVisibility hides buttons whose target app is not installed.
 */
package cool.f3.ui.common.share

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Optional
import cool.app.F3App
import cool.app.F3ErrorFunctions
import cool.f3.R
import cool.f3.data.analytics.AnalyticsFunctions
import cool.f3.data.clipboard.ClipboardFunctions
import cool.f3.data.share.isInstagramInstalled
import cool.f3.data.share.isMessengerInstalled
import cool.f3.data.share.isSnapchatInstalled
import cool.f3.data.share.isTwitterInstalled
import cool.f3.data.share.isVkInstalled
import cool.f3.data.share.isWhatsAppInstalled
import cool.f3.data.share.ShareFunctions
import cool.app.vo.Resource
import cool.app.vo.ResourceStatus
import cool.app.utils.ScreenUtils
import cool.app.utils.createShareIntent
import cool.f3.utils.SnackbarHelper
import androidx.core.view.isVisible
import com.f2prateek.rx.preferences3.Preference
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import javax.inject.Named

/**
 * A null analyticsSource turns off every analytics event. If saveCodeRoutine returns null, the
 * save does nothing and no snackbar appears.
 */
class ShareOptionsController(
    private val host: Fragment,
    private val view: View,
    private val analyticsSource: String?,
    private val saveCodeRoutine: () -> LiveData<Resource<Unit>>?
) {
    @Inject
    lateinit var clipboardFunctions: ClipboardFunctions

    @Inject
    lateinit var shareFunctions: ShareFunctions

    @Inject
    lateinit var analyticsFunctions: AnalyticsFunctions

    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions

    @Inject
    @Named("shareFacebookButtonEnabled") lateinit var shareFacebookButtonEnabled: Preference<Boolean>

    @Inject
    @Named("userUsername") lateinit var username: Preference<String>

    /**
     * Passed as-is to the share calls and may be null.
     */
    private var shareMessage: String? = null
    private var shareLink: String? = null

    init {
        (host.context?.applicationContext as F3App).appComponent().inject(this)

        // Attaches the @OnClick handler to whichever listed ids exist in view. Missing ids are
        // allowed because of @Optional.
        ButterKnife.bind(this, view)
    }

    /**
     * Returns true when the request code is the storage request (100), so the host knows the
     * result was handled here.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean {
        when (requestCode) {
            // Storage permission requested for saving the QR code
            100 -> {
                // An empty grantResults means the request was interrupted. A denial leaves the
                // save undone and shows nothing.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // saveQrCode checks the permission again before it saves.
                    saveQrCode()
                }
                return true
            }

            else -> return false
        }
    }

    private fun requestStoragePermission() {
        val context = host.context ?: return
        // True after an earlier denial. The dialog then offers only the settings screen and does
        // not request the permission again.
        if (host.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            val dialog = AlertDialog.Builder(context).run {
                setMessage(R.string.permission_rationale_storage)
                // The result of run is the Builder returned by setPositiveButton, so show() both
                // builds and displays the dialog.
                setPositiveButton(R.string.open_settings, PermissionSettingsListener(context, this@ShareOptionsController))
            }
            dialog.show()
        } else {
            // The answer arrives in the host fragment's onRequestPermissionsResult, which must
            // call this controller's method.
            host.requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 100
            )
        }
    }

    private fun copyShareLink(username: String) {
        // withUrl = true adds the profile URL to the copied text. The snackbar confirms the copy.
        val url = shareFunctions.buildShareText(username, shareMessage, withUrl = true)
        clipboardFunctions.copyToClipboard(username, url)
        SnackbarHelper.make(view, R.string.copied, Snackbar.LENGTH_SHORT).show()

        analyticsSource?.run {
            analyticsFunctions.trackEvent(AnalyticsFunctions.Event.copyLinkClicked(this))
        }
    }

    private fun saveQrCode() {
        // Both the button and the permission-grant path come through this check, so a save never
        // starts without the permission.
        if (ScreenUtils.isPermissionGranted(host.context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            analyticsSource?.run {
                analyticsFunctions.trackEvent(AnalyticsFunctions.Event.saveQrCodeClicked(this))
            }

            // The observer is tied to the host's lifecycle and is dropped when the fragment is
            // destroyed. Each tap registers a new one on the LiveData that saveCodeRoutine
            // returns.
            saveCodeRoutine()?.observe(host, object : Observer<Resource<Unit>> {
                override fun onChanged(resource: Resource<Unit>) {
                    if (resource != null) {
                        when (resource.status) {
                            ResourceStatus.SUCCESS -> {
                                SnackbarHelper.make(view, R.string.saved, Snackbar.LENGTH_SHORT).show()
                            }
                            ResourceStatus.ERROR -> {
                                // ERROR resources must carry a throwable, or the !! throws.
                                f3ErrorFunctions.showError(view, resource.throwable!!)
                            }
                            else -> {
                            }
                        }
                    }
                }

            })
        } else {
            requestStoragePermission()
        }
    }

    private fun shareViaMoreOptions() {
        // The block runs with the context as receiver, so startActivity and createShareIntent use
        // it. With no context, nothing happens, not even analytics.
        host.context?.apply {
            analyticsSource?.let {
                analyticsFunctions.trackEvent(AnalyticsFunctions.Event.moreOptionsClicked(it))
            }

            val text = shareFunctions.buildShareText(username.get(), shareMessage, withUrl = true)
            val shareIntent = createShareIntent(text)

            startActivity(shareIntent)
        }
    }

    private fun setViewVisible(id: Int, visible: Boolean) {
        // Ids absent from the layout are skipped, which matches the @Optional click binding.
        view.findViewById<View>(id)?.let {
            it.isVisible = visible
        }
    }

    /**
     * Each button shows only when its flag is true and its app is installed. For example,
     * showSnapchat = true with Snapchat missing hides the Snapchat button. Passing false forces a
     * button hidden.
     */
    fun updateShareButtonVisibility(
        showVkontakte: Boolean = true,
        showSnapchat: Boolean = true,
        showInstagram: Boolean = true,
        showFacebook: Boolean = true,
        showTwitter: Boolean = true,
        showWhatsapp: Boolean = true,
        showMessenger: Boolean = true
    ) {
        // Without a context the buttons keep their current visibility.
        val context = host.context ?: return

        var shouldShow = showVkontakte && isVkInstalled(context)
        setViewVisible(R.id.btn_share_to_vkontakte, shouldShow)

        shouldShow = showSnapchat && isSnapchatInstalled(context)
        setViewVisible(R.id.btn_share_to_snapchat, shouldShow)

        shouldShow = showFacebook && shareFacebookButtonEnabled.get()
        setViewVisible(R.id.btn_share_to_facebook, shouldShow)

        shouldShow = showTwitter && isTwitterInstalled(context)
        setViewVisible(R.id.btn_share_to_twitter, shouldShow)

        shouldShow = showInstagram && isInstagramInstalled(context)
        setViewVisible(R.id.btn_share_to_instagram, shouldShow)

        shouldShow = showWhatsapp && isWhatsAppInstalled(context)
        setViewVisible(R.id.btn_share_to_whatsapp, shouldShow)

        shouldShow = showMessenger && isMessengerInstalled(context)
        setViewVisible(R.id.btn_share_to_messenger, shouldShow)
    }

    @OnClick(
        R.id.btn_share_to_vkontakte,
        R.id.btn_share_to_facebook,
        R.id.btn_share_to_twitter,
        R.id.btn_share_to_instagram,
        R.id.btn_share_to_snapchat,
        R.id.btn_share_to_messenger,
        R.id.btn_share_to_whatsapp,
        R.id.btn_save_qr_code,
        R.id.btn_copy_link,
        R.id.btn_more_options,
        R.id.text_share_url
    )
    @Optional
    fun onClick(v: View) {
        // Taps arriving while the fragment is detached are ignored.
        val context = host.context ?: return
        when (v.id) {
            R.id.btn_share_to_vkontakte -> {
                analyticsSource?.run {
                    analyticsFunctions.trackEvent(AnalyticsFunctions.Event.shareToVkontakteClicked(this))
                }
                shareFunctions.shareToVkontakte(context, username.get(), shareMessage)
            }

            R.id.btn_share_to_facebook -> {
                analyticsSource?.let {
                    analyticsFunctions.trackEvent(AnalyticsFunctions.Event.shareToFacebookClicked(it))
                }
                // Facebook sharing receives the fragment rather than a context.
                shareFunctions.shareToFacebook(host, username.get(), shareMessage)
            }
            R.id.btn_share_to_twitter -> {
                analyticsSource?.let {
                    analyticsFunctions.trackEvent(AnalyticsFunctions.Event.shareToTwitterClicked(it))
                }
                shareFunctions.shareToTwitter(context, username.get(), shareMessage)
            }
            R.id.btn_share_to_instagram -> {
                analyticsSource?.let {
                    analyticsFunctions.trackEvent(AnalyticsFunctions.Event.shareToInstagramClicked(it))
                }
                // Instagram and Snapchat receive shareLink, not the username.
                shareFunctions.shareToInstagram(context, shareLink)
            }
            R.id.btn_share_to_snapchat -> {
                analyticsSource?.let {
                    analyticsFunctions.trackEvent(AnalyticsFunctions.Event.shareToSnapchatClicked(it))
                }
                shareFunctions.shareToSnapchat(view, context, shareMessage, shareLink)
            }
            R.id.btn_share_to_messenger -> {
                analyticsSource?.let {
                    analyticsFunctions.trackEvent(AnalyticsFunctions.Event.shareToMessengerClicked(it))
                }
                shareFunctions.shareToMessenger(context, username.get(), shareMessage)
            }
            R.id.btn_share_to_whatsapp -> {
                analyticsSource?.let {
                    analyticsFunctions.trackEvent(AnalyticsFunctions.Event.shareToWhatsAppClicked(it))
                }
                shareFunctions.shareToWhatsapp(context, username.get(), shareMessage)
            }
            R.id.btn_save_qr_code -> {
                saveQrCode()
            }
            // Tapping the shown URL copies it just as the copy button does.
            R.id.btn_copy_link,
            R.id.text_share_url -> {
                copyShareLink(this.username.get())
            }
            R.id.btn_more_options -> {
                shareViaMoreOptions()
            }
        }
    }

    /**
     * Opens this app's system settings page so the user can grant storage access by hand.
     */
    private class PermissionSettingsListener(
        private val context: Context,
        private val controller: ShareOptionsController
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The package: scheme with this app's package name picks its details page.
            val uri = Uri.parse("package:${context.applicationContext.packageName}")
            intent.setData(uri)
            controller.host.startActivity(intent)
        }
    }
}
