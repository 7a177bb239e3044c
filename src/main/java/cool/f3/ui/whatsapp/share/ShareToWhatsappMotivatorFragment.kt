/*
 * Shows a screen urging the user to share their profile to WhatsApp, filled from injected
 * preferences: a circular avatar, the user's credentials and the profile share URL shown twice.
 * onViewCreated loads the avatar through Picasso, builds the share URL from the username and shows
 * the share button only when WhatsApp is installed. A tap on that button logs an analytics event
 * under this screen's name and then hands the username to shareFunctions, while the close icon
 * calls executePendingSafely. ButterKnife binds the views in onCreateView, so they are usable only
 * from onViewCreated on.
 */
package cool.f3.ui.whatsapp.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.f2prateek.rx.preferences3.Preference
import com.squareup.picasso.Picasso
import cool.app.F3ErrorFunctions
import cool.f3.R
import cool.f3.data.analytics.AnalyticsFunctions
import cool.f3.data.share.isWhatsAppInstalled
import cool.f3.data.share.ShareFunctions
import app.transformation.CircleTransformation
import cool.f3.ui.common.BaseFragment
import cool.f3.ui.common.EventTracker
import cool.app.utils.executePendingSafely
import javax.inject.Inject
import javax.inject.Named

class ShareToWhatsappMotivatorFragment : BaseFragment() {
    /**
     * Used both as the default screen name and in the click event, so both analytics paths report
     * the same name.
     */
    private val screenName: String = "ShareToWhatsappMotivator"

    override fun getDefaultScreenName(): String = screenName

    @BindView(R.id.img_avatar_tiny)
    lateinit var avatarTinyImg: ImageView

    @BindView(R.id.text_credentials_tiny)
    lateinit var credentialsTinyText: TextView

    @BindView(R.id.text_share_url)
    lateinit var shareUrlText: TextView

    @BindView(R.id.text_share_url_tiny)
    lateinit var shareUrlTinyText: TextView

    @BindView(R.id.btn_share_to_whatsapp)
    lateinit var shareToWhatsappBtn: View

    @Inject @Named("picassoForAvatars")
    lateinit var picassoForAvatars: Picasso

    @Inject
    lateinit var shareFunctions: ShareFunctions

    @Inject
    lateinit var errorFunctions: F3ErrorFunctions

    @Inject @Named("userId")
    lateinit var userId: Preference<String>

    @Inject @Named("userUsername")
    lateinit var username: Preference<String>

    @Inject @Named("userCredentials")
    lateinit var userCredentials: Preference<String>

    @Inject
    public lateinit var eventTracker: EventTracker

    @Inject @Named("userAvatarUrl")
    lateinit var userAvatarUrl: Preference<String>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_motivator_share_to_whatsapp, container, false).also {
            ButterKnife.bind(this, it)
        }
    }

    @OnClick(
            R.id.btn_share_to_whatsapp
    )
    fun onClick(view: View) {
        when (view.id) {
            // Share to WhatsApp
            R.id.btn_share_to_whatsapp -> {
                // The event is tracked before the share call, so the click is counted even if
                // shareToWhatsapp throws.
                this.analyticsFunctions.trackEvent(AnalyticsFunctions.Event.shareToWhatsAppClicked(screenName))
                // This throws if getContext() returns null when the click arrives.
                val context = getContext()!!
                this.shareFunctions.shareToWhatsapp(context, this.username.get())
            }
        }
    }

    @OnClick(R.id.img_close)
    fun onCloseClick() {
        executePendingSafely()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val avatarUrl = this.userAvatarUrl.get()

        // isNotBlank treats an empty or whitespace-only URL as absent and loads the bundled
        // no-avatar drawable instead; both paths show the same placeholder while loading.
        val picasso = if (avatarUrl.isNotBlank()) {
            this.picassoForAvatars.load(avatarUrl)
                    .placeholder(R.drawable.ic_placeholder_avatar)
        } else {
            this.picassoForAvatars.load(R.drawable.ic_no_avatar_circle_large)
                    .placeholder(R.drawable.ic_placeholder_avatar)
        }

        // fit resizes the image to avatarTinyImg's measured bounds and centerCrop fills them, then
        // the circle transform rounds the result; noFade shows it without a fade-in.
        picasso
                .transform(CircleTransformation())
                .fit()
                .centerCrop()
                .noFade()
                .into(avatarTinyImg)

        // Share link
        val shareUrl = this.shareFunctions.getProfileShareUrl(this.username.get())
        // The URL is built once from the username and shown in both the full and the tiny label.
        this.shareUrlText.text = shareUrl
        this.shareUrlTinyText.text = shareUrl

        this.credentialsTinyText.text = this.userCredentials.get()

        val context = getContext()!!
        // GONE rather than INVISIBLE frees the button's space when WhatsApp is missing, and a
        // hidden button cannot receive the click handled above.
        this.shareToWhatsappBtn.visibility = if (isWhatsAppInstalled(context)) View.VISIBLE else View.GONE
    }
}
