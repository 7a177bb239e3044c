/*
 * A dialog fragment that shows the user's avatar and web profile link and offers to open
 * Instagram's profile editor. Its dependencies and preferences are injected fields, so they must
 * be set before onViewCreated reads them. When the view is built, the avatar is loaded, the
 * profile URL is shown, and the clipboard helper gets the username and URL at once. Tapping the
 * link text afterwards only shows a "copied" snackbar. The Instagram button tries a deep link,
 * falls back to the app's launch intent, and then closes the dialog.
 */
package cool.f3.ui.instagram

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.crazylegend.viewbinding.viewBinding
import com.f2prateek.rx.preferences3.Preference
import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Picasso
import cool.app.R
import cool.f3.data.clipboard.ClipboardFunctions
import cool.f3.data.share.ShareFunctions
import app.ui.binding.InstagramShareBinding as FragmentDialogOpenInstagramBinding
import cool.f3.ui.common.AlertDialogFragment
import cool.app.utils.getLaunchIntent
import cool.app.utils.makeInfoSnackbar
import app.transformation.CircleTransformation
import javax.inject.Inject
import javax.inject.Named

class OpenInstagramDialog : AlertDialogFragment() {

    @Inject lateinit var clipboardFunctions: ClipboardFunctions
    @Inject lateinit var shareFunctions: ShareFunctions
    @Inject @Named("picassoForAvatars") lateinit var picassoForAvatars: Picasso

    @Inject @Named("userUsername") lateinit var username: Preference<String>
    @Inject @Named("userAvatarUrl") lateinit var avatarUrl: Preference<String>

    private val binding by viewBinding(FragmentDialogOpenInstagramBinding::bind)

    private fun dismissSafely() {
        // Lets the dismissal go through even after the host's state has been saved, without
        // throwing.
        dismissAllowingStateLoss()
    }

    private fun openEditProfile() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("instagram://editprofile")))
        } catch (anfEx: ActivityNotFoundException) {
            context?.let {
                with(it.getLaunchIntent("com.instagram.android")) {
                    if (this != null) {
                        startActivity(this)
                    }
                }
            }
        }
        // Runs whether or not an activity was started.
        dismiss()
    }

    private fun copyUsername() {
        // The view is null once it has been destroyed, and then no snackbar is shown.
        view?.let {
            makeInfoSnackbar(it, R.string.copied, Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun getDialogTheme(): Int? = null

    override fun configureDialog(width: Int, height: Int, gravity: Int?) {
        super.configureDialog(width, height, gravity)
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Asks for a full-screen dialog before the layout is inflated.
        configureDialog(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return inflater.inflate(R.layout.fragment_dialog_open_instagram, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.instagramButton.setOnClickListener { openEditProfile() }
        binding.shareUrlText.setOnClickListener { copyUsername() }
        binding.notNowButton.setOnClickListener { dismissSafely() }

        with(avatarUrl.get()) {
            (if (isNotBlank()) {
                picassoForAvatars.load(this)
            } else {
                picassoForAvatars.load(R.drawable.ic_no_avatar_circle)
            }).placeholder(R.drawable.ic_placeholder_avatar)
                .fit()
                .centerCrop()
                .transform(CircleTransformation())
                .into(binding.avatar)
        }

        // The clipboard copy happens here, when the view is created, not when the text is tapped.
        with(shareFunctions.getWebProfileUrl(username.get())) {
            binding.shareUrlText.text = this
            clipboardFunctions.copyToClipboard(username.get(), this)
        }
    }
}
