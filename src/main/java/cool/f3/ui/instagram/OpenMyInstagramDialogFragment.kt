/*
 * Shows a dialog that prompts the user to open Instagram's profile editor, with their avatar and
 * profile link. onCreateView inflates and binds the views. onViewCreated then loads the avatar
 * from the stored URL, builds the profile link from the stored username, shows the link and copies
 * it to the clipboard straight away. Tapping the link therefore only shows a confirmation, and the
 * open button tries a deep link before falling back to launching the app.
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
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.squareup.picasso.Picasso
import cool.f3.R
import cool.f3.data.clipboard.ClipboardFunctions
import cool.f3.data.share.ShareFunctions
import cool.f3.image.transform.CircleTransform
import cool.f3.ui.common.BaseDialogFragment
import cool.app.utils.getLaunchIntent
import cool.f3.utils.SnackbarHelper
import com.f2prateek.rx.preferences3.Preference
import javax.inject.Inject
import javax.inject.Named

class OpenMyInstagramDialogFragment: BaseDialogFragment() {
    @BindView(R.id.text_share_url) lateinit var shareUrlTextView: TextView
    @BindView(R.id.img_avatar) lateinit var avatarImg: ImageView

    @Inject @Named("userUsername")
    lateinit var username: Preference<String>
    @Inject @Named("userAvatarUrl")
    lateinit var avatarUrl: Preference<String>
    @Inject @Named("picassoForAvatars")
    lateinit var picassoForAvatars: Picasso
    @Inject
    lateinit var shareFunctions: ShareFunctions
    @Inject
    lateinit var clipboardFunctions: ClipboardFunctions

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.applyDialogSize(-1, -1)

        val layoutId =
            R.layout.fragment_dialog_open_instagram
        val view = inflater.inflate(layoutId, container, false)
        // Binding must happen here, because onViewCreated reads the lateinit views and would throw
        // if they were still unbound.
        ButterKnife.bind(this, view)
        return view
    }

    @OnClick(R.id.btn_not_now)
    fun onNotNowClick() {
        // Unlike dismiss, this does not throw when the fragment's state has already been saved.
        this.dismissAllowingStateLoss()
    }

    @OnClick(R.id.btn_open_instagram)
    fun onOpenInstagram() {
        // If no installed app handles the instagram scheme, startActivity throws
        // ActivityNotFoundException, which leads to the fallback below.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("instagram://editprofile")
                )
            )
        } catch (e: ActivityNotFoundException) {
            // The fallback is the launch intent for the Instagram package, built from the current
            // context.
            startActivity(context?.let { it.getLaunchIntent("com.instagram.android") })
        }

        // This runs after either path, so the dialog closes whether the deep link or the launch
        // intent was used.
        this.dismiss()
    }

    @OnClick(R.id.text_share_url)
    fun onShareUrlClick() {
        // Nothing is copied here because onViewCreated already did it; when there is no view, no
        // message is shown.
        view?.let {
            SnackbarHelper.make(
                it,
                R.string.copied,
                -1
            ).R()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val avatarUrl = this.avatarUrl.get()
        // A blank URL, whether empty or whitespace only, loads the bundled no-avatar drawable
        // instead.
        val builder = if (avatarUrl.isNotBlank()) {
            this.picassoForAvatars.load(avatarUrl)
        } else {
            this.picassoForAvatars.load(R.drawable.ic_no_avatar_circle)
        }

        // fit() waits until avatarImg has been measured, and the circle transform runs after the
        // center crop.
        builder
            .placeholder(R.drawable.ic_placeholder_avatar)
            .fit()
            .centerCrop()
            .transform(CircleTransform())
            .into(this.avatarImg)

        val shareUrl = this.shareFunctions.buildProfileUrl(this.username.get())
        this.shareUrlTextView.text = shareUrl
        // The link is copied as soon as the view is created, with the username passed along with
        // it.
        this.clipboardFunctions.copy(this.username.get(), shareUrl)
    }

    override fun configureDialog(width: Int, height: Int, gravity: Int?) {
        super.configureDialog(width, height, gravity)
        // The dim flag is added after the base configuration, so the content behind the dialog is
        // darkened.
        this.dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }
}
