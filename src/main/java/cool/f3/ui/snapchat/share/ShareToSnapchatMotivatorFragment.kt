/*
 * Prompts the signed-in user to share their profile to Snapchat. It shows their round avatar,
 * profile share URL and credentials, all read from injected preferences. The share button is shown
 * only when Snapchat is installed, and tapping it passes the root view and context to
 * ShareFunctions. The close button calls executePendingSafely. All displayed values are read once,
 * in onViewCreated.
 */
package cool.f3.ui.snapchat.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.f2prateek.rx.preferences3.Preference
import cool.app.F3ErrorFunctions
import cool.f3.R
import cool.f3.data.share.isSnapchatInstalled
import cool.f3.data.share.ShareFunctions
import cool.f3.ui.common.BaseFragment
import cool.f3.ui.common.EventTracker
import cool.f3.ui.common.NavigationController
import app.transformation.CircleTransformation
import cool.app.utils.executePendingSafely
import javax.inject.Inject
import javax.inject.Named

class ShareToSnapchatMotivatorFragment : BaseFragment() {

    @Inject
    lateinit var viewHelper: EventTracker

    @Inject
    lateinit var commonHelper: NavigationController

    @Inject
    lateinit var shareFunctions: ShareFunctions

    @Inject
    lateinit var errorFunctions: F3ErrorFunctions

    @Inject @Named("picassoForAvatars")
    lateinit var picassoForAvatars: Picasso

    /**
     * Marked nullable with a JvmField, unlike the other injected preferences, so the qualifier is
     * applied to the field.
     */
    @Inject @field:Named("userId")
    @JvmField
    var userId: Preference<String>? = null
    @Inject @Named("userUsername")
    lateinit var username: Preference<String>
    @Inject @Named("userCredentials")
    lateinit var userCredentials: Preference<String>

    @Inject @Named("userAvatarUrl")
    lateinit var userAvatarUrl: Preference<String>

    @BindView(R.id.btn_share_to_snapchat)
    lateinit var shareToSnapchatBtn: View

    @BindView(R.id.text_share_url)
    lateinit var shareUrlText: TextView

    @BindView(R.id.img_avatar_tiny)
    lateinit var avatarTinyImg: ImageView
    @BindView(R.id.text_share_url_tiny)
    lateinit var shareUrlTinyText: TextView
    @BindView(R.id.text_credentials_tiny)
    lateinit var credentialsTinyText: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_motivator_share_to_snapchat, container, false)
        ButterKnife.bind(this, view)

        return view
    }

    @OnClick(value = [R.id.btn_share_to_snapchat])
    fun onClick(v: View) {
        val context = context

        if (v.id == R.id.btn_share_to_snapchat) {
            // view is the fragment's root view, and it may be null if the view is gone. The two
            // nulls are passed as the last two arguments.
            shareFunctions.shareToSnapchat(view, context!!, null, null)
        }
    }

    @OnClick(R.id.btn_close)
    fun onCloseClick() {
        executePendingSafely()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val avatarUrl: String = userAvatarUrl.get()
        // A blank URL, empty or only whitespace, falls back to the bundled no-avatar drawable.
        // Both paths use the same placeholder while loading.
        val creator: RequestCreator = if (!avatarUrl.isBlank()) {
            picassoForAvatars.load(avatarUrl)
                .placeholder(R.drawable.ic_placeholder_avatar)
        } else {
            picassoForAvatars.load(R.drawable.ic_no_avatar_circle_large)
                .placeholder(R.drawable.ic_placeholder_avatar)
        }
        // fit() makes Picasso wait until the ImageView has its size, and centerCrop fills that
        // size before the circle transform.
        creator
            .transform(CircleTransformation())
            .fit()
            .centerCrop()
            .noFade()
            .into(avatarTinyImg)

        val username: String = username.get()
        // One URL, built from the stored username, fills both the large and the tiny URL text.
        val shareUrl = shareFunctions.getProfileShareUrl(username)
        shareUrlText.text = shareUrl
        shareUrlTinyText.text = shareUrl
        credentialsTinyText.text = userCredentials.get()

        // Checked again each time the view is created, so installing or removing Snapchat shows on
        // the next view.
        shareToSnapchatBtn.visibility = if (!isSnapchatInstalled(context!!)) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}
