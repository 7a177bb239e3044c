/*
 * Shows a dialog that explains a super request for one user. newInstance packs the user id, avatar
 * URL, username and photo index into the fragment arguments, and onCreate reads them back.
 * onCreate closes the dialog at once when the id or username is missing. onViewCreated then puts
 * the username into the message and loads the avatar as a circle. The not-now button only closes
 * the dialog, while the send button closes it and hands the request to a ProfileFragment target or
 * to the shared BffLocalAction subject.
 */
package cool.f3.ui.plus.requests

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
import cool.f3.R
import cool.f3.image.transform.CircleTransform
import cool.f3.ui.bff.BffLocalAction
import cool.f3.ui.bff.profile.ProfileFragment
import cool.f3.ui.common.BaseDialogFragment
import cool.f3.ui.common.NavigationController
import com.squareup.picasso.Picasso
import javax.inject.Inject

class SuperRequestExplanatoryPopupFragment : BaseDialogFragment() {
    companion object {
        fun newInstance(userId: String, avatarUrl: String?, username: String?, photoIndex: Int): SuperRequestExplanatoryPopupFragment {
            return SuperRequestExplanatoryPopupFragment().also {
                // Adds to any existing argument bundle instead of replacing it; these keys,
                // "avataUrl" included, must match the ones read in onCreate, or the values come
                // back null.
                it.arguments = (it.arguments ?: Bundle()).also { b ->
                    b.putString("avataUrl", avatarUrl)
                    b.putString("username", username)
                    b.putString("userId", userId)
                    b.putInt("photoIndex", photoIndex)
                }
            }
        }
    }

    @BindView(R.id.img_avatar)
    lateinit var avatarImg: ImageView

    @BindView(R.id.text_message)
    lateinit var messageText: TextView

    @Inject
    lateinit var navigationController: NavigationController

    @Inject
    lateinit var picassoForAvatars: Picasso

    @Inject
    lateinit var bffLocalActionSubject: io.reactivex.rxjava3.subjects.BehaviorSubject<BffLocalAction>

    /**
     * Stays null until onCreate copies it from the arguments; onSendSuperRequest force-unwraps it,
     * so it must be set by the time the send button is clicked.
     */
    private var userId: String? = null
    private var avatarUrl: String? = null
    private var username: String? = null
    private var photoIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userId = it.getString("userId")
            avatarUrl = it.getString("avataUrl")
            username = it.getString("username")
            photoIndex = it.getInt("photoIndex", 0)
        }

        // The message text needs a username and the send action needs an id, so a missing id or a
        // null or empty username closes the dialog right away.
        if (userId == null || username.isNullOrEmpty()) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_super_request_explanatory_popup, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onStart() {
        super.onStart()
        // Called in onStart, when the dialog window exists, so MATCH_PARENT reaches the base
        // class's dialog setup after the window is created.
        configureDialog(WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        messageText.text = resources.getString(R.string.x_will_see_your_profile_highlighted_on_top_of_othe_profiles, username)

        (if (avatarUrl.isNullOrEmpty()) {
            // A null or empty URL falls back to the bundled placeholder drawable; both branches
            // return a request builder, so the same fit, crop, no-fade and circle transform apply
            // to either one.
            picassoForAvatars.load(R.drawable.ic_no_avatar_circle_large)
        } else {
            picassoForAvatars.load(avatarUrl)
        }).fit()
                .centerCrop()
                .noFade()
                .transform(CircleTransform())
                .into(avatarImg)

    }

    @OnClick(R.id.btn_not_now)
    fun onNotNow() {
        dismissAllowingStateLoss()
    }

    @OnClick(R.id.btn_send_super_request)
    fun onSendSuperRequest() {
        dismiss()

        // a profile target fragment handles the request itself, otherwise it is posted as a local action
        (targetFragment as? ProfileFragment)?.sendSuperRequest() ?: bffLocalActionSubject.onNext(
            BffLocalAction.SendSuperRequest(
                userId = userId!!,
                photoIndex = photoIndex
            )
        )
    }
}
