/*
 * Screen that invites the user to share their profile on Instagram. onCreateView inflates the
 * layout and binds views and clicks with ButterKnife. onViewCreated then fills them: round avatar,
 * profile share URL in two text views, credentials, and the share button's visibility. The share
 * click logs an analytics event and then hands off to ShareFunctions, while close calls
 * executePendingSafely. All displayed values are read once from injected preferences, so later
 * changes do not show until the view is recreated.
 */
package cool.f3.ui.instagram.share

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
import cool.app.F3ErrorFunctions
import cool.f3.R
import cool.f3.data.analytics.AnalyticsFunctions.Event
import cool.f3.data.share.isInstagramInstalled
import cool.f3.data.share.ShareFunctions
import cool.f3.ui.common.BaseFragment
import cool.f3.ui.common.EventTracker
import app.transformation.CircleTransformation
import com.f2prateek.rx.preferences3.Preference
import cool.app.utils.executePendingSafely
import javax.inject.Inject
import javax.inject.Named

class ShareToInstagramMotivatorFragment : BaseFragment() {

    @Inject
    lateinit var navigator: EventTracker

    @Inject
    lateinit var shareFunctions: ShareFunctions

    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions

    @BindView(R.id.img_avatar_tiny)
    lateinit var avatarTinyImg: ImageView

    @BindView(R.id.text_credentials_tiny)
    lateinit var credentialsTinyText: TextView

    @BindView(R.id.text_share_url)
    lateinit var shareUrlText: TextView

    @BindView(R.id.text_share_url_tiny)
    lateinit var shareUrlTinyText: TextView

    @BindView(R.id.btn_share_to_instagram)
    lateinit var shareToInstagramBtn: View


    @Inject @Named("picassoForAvatars")
    lateinit var picassoForAvatars: Picasso

    @Inject @Named("userId")
    lateinit var userId: Preference<String>

    @Inject @Named("userAvatarUrl")
    lateinit var userAvatarUrl: Preference<String>

    @Inject @Named("userUsername")
    lateinit var username: Preference<String>

    @Inject @Named("userCredentials")
    lateinit var userCredentials: Preference<String>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val userAvatar = userAvatarUrl.get()

        // A blank avatar URL, empty or only whitespace, falls back to the bundled no-avatar
        // drawable. Both branches use the same placeholder.
        var requestCreator = if (userAvatar.isNotBlank()) {
            picassoForAvatars.load(userAvatar)
                    .placeholder(R.drawable.ic_placeholder_avatar)
        } else {
            picassoForAvatars.load(R.drawable.ic_no_avatar_circle_large)
                    .placeholder(R.drawable.ic_placeholder_avatar)
        }

        // These options apply to either source. fit() makes Picasso wait until the ImageView is
        // laid out and sizes the image to it, then centerCrop fills that size and
        // CircleTransformation crops it round.
        requestCreator = requestCreator
                .transform(CircleTransformation())
                .fit()
                .centerCrop()
                .noFade()

        requestCreator.into(this.avatarTinyImg)

        // The URL is built from the username preference, and the same value fills both the large
        // and the tiny text.
        val shareUrl = this.shareFunctions.getProfileShareUrl(this.username.get())
        this.shareUrlText.text = shareUrl
        this.shareUrlTinyText.text = shareUrl

        this.credentialsTinyText.text = this.userCredentials.get()

        // The share button is hidden when isInstagramInstalled reports the app is not installed.
        // context!! throws if the fragment is detached, but it is attached during onViewCreated.
        this.shareToInstagramBtn.visibility = if (isInstagramInstalled(context!!)) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    @OnClick(R.id.btn_close)
    fun onCloseClick() {
        executePendingSafely()
    }

    @OnClick(R.id.btn_share_to_instagram)
    fun onClick(v: View) {
        // The handler is bound only to the share button, so this branch always matches; other ids
        // would be ignored.
        when (v.id) {
            R.id.btn_share_to_instagram -> {
                // The event is logged before the share starts, using the same label that
                // getDefaultScreenName returns.
                this.analyticsFunctions.trackEvent(Event.shareToInstagramClicked("ShareToInstagramMotivator"))
                // context!! throws if a click arrives after the fragment is detached.
                this.shareFunctions.shareToInstagram(context!!)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val rootView = inflater.inflate(
                R.layout.fragment_motivator_share_to_instagram,
                container,
                false
        )
        // Binding here fills the @BindView fields and wires the @OnClick methods. Without it,
        // onViewCreated would throw on the uninitialized lateinit views.
        ButterKnife.bind(this, rootView)

        return rootView
    }

    override fun getDefaultScreenName(): String = "ShareToInstagramMotivator"
}
