/*
 * Shows the signed-in user's avatar, credentials and profile share URL, and offers a button that
 * shares the profile to Facebook. The username, avatar URL and credentials come from injected
 * preferences. onCreateView inflates the layout and binds the views. onViewCreated then fills
 * those views, so binding has to come first. A share click records an analytics event and then
 * hands the username to shareFunctions.
 */
package cool.f3.ui.facebook.share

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

import com.f2prateek.rx.preferences3.Preference

import cool.app.F3ErrorFunctions
import cool.f3.R
import cool.f3.data.analytics.AnalyticsFunctions
import cool.f3.data.share.ShareFunctions
import app.transformation.CircleTransformation
import cool.f3.ui.common.BaseFragment
import cool.f3.ui.common.EventTracker

import cool.app.utils.executePendingSafely
import javax.inject.Inject
import javax.inject.Named

class ShareToFacebookMotivatorFragment : BaseFragment() {

    @BindView(R.id.btn_share_to_facebook)
    lateinit var shareToFacebookBtn: View

    @BindView(R.id.img_avatar_tiny)
    lateinit var avatarTinyImg: ImageView

    @BindView(R.id.text_credentials_tiny)
    lateinit var credentialsTinyText: TextView

    @BindView(R.id.text_share_url)
    lateinit var shareUrlText: TextView

    @BindView(R.id.text_share_url_tiny)
    lateinit var shareUrlTinyText: TextView

    @Inject
    lateinit var errorFunctions: F3ErrorFunctions

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject @Named("userUsername")
    lateinit var username: Preference<String>

    @Inject @Named("userCredentials")
    lateinit var userCredentials: Preference<String>

    @Inject
    lateinit var shareFunctions: ShareFunctions

    @Inject @Named("userId")
    lateinit var userId: Preference<String>

    @Inject @Named("userAvatarUrl")
    lateinit var userAvatarUrl: Preference<String>

    @Inject @Named("picassoForAvatars")
    lateinit var picassoForAvatars: Picasso

    override fun getDefaultScreenName(): String = "ShareToFacebookMotivator"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_motivator_share_to_facebook, container, false)
        // Binding here fills the lateinit view fields. onViewCreated writes to them right after,
        // and would throw if they were still unset.
        ButterKnife.bind(this, view)
        return view
    }

    @OnClick(R.id.btn_share_to_facebook)
    fun onClick(v: View) {
        // Only the share button's id is wired to this handler, so the single branch covers every
        // click it receives.
        when (v.id) {
            R.id.btn_share_to_facebook -> {
                // The event is recorded before the share call starts, so a click is counted
                // whatever shareToFacebook then does.
                analyticsFunctions.trackEvent(AnalyticsFunctions.Event.shareToFacebookClicked("ShareToFacebookMotivator"))
                shareFunctions.shareToFacebook(this, username.get())
            }
        }
    }

    @OnClick(R.id.btn_close_share_to_facebook)
    fun onCloseClick() {
        executePendingSafely()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val avatar = userAvatarUrl.get()
        // A blank URL, whether empty or whitespace only, loads the bundled no-avatar drawable
        // instead of the network. Both kinds of request get the same placeholder.
        val requestCreator = if (avatar.isBlank()) {
            picassoForAvatars.load(R.drawable.ic_no_avatar_circle_large)
        } else {
            picassoForAvatars.load(avatar)
        }.placeholder(R.drawable.ic_placeholder_avatar)

        // fit() scales the image to avatarTinyImg's measured size and centerCrop fills those
        // bounds. noFade turns off Picasso's fade-in.
        requestCreator.transform(CircleTransformation())
                .fit()
                .centerCrop()
                .noFade()
                .into(this.avatarTinyImg)

        // A single lookup feeds both URL fields, so the large and tiny texts always show the same
        // URL.
        val shareUrl = shareFunctions.getProfileShareUrl(username.get())
        this.shareUrlText.text = shareUrl
        this.shareUrlTinyText.text = shareUrl

        credentialsTinyText.text = userCredentials.get()

        // The button is made visible only after every field above has been filled.
        shareToFacebookBtn.visibility = View.VISIBLE
    }
}
