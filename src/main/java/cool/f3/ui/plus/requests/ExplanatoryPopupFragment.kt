/*
 * Shows a confirmation dialog about one user, built from arguments that newInstance packs into a
 * Bundle and onCreate reads back into the four fields. onViewCreated puts the username into the
 * message and loads the avatar, or a placeholder, as a circle. Confirming dismisses the dialog and
 * then either tells a BffProfileFragment target directly or publishes a photo motivator item; "not
 * now" only dismisses. When the id or username is missing, onCreate dismisses at once.
 */
package cool.f3.ui.plus.requests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.crazylegend.viewbinding.viewBinding
import com.squareup.picasso.Picasso
import cool.app.R
import app.ui.binding.SendSuperRequestBinding as FragmentSuperRequestExplanatoryPopupBinding
import cool.f3.ui.boomsnackbar.MotivatorItem
import cool.f3.ui.bff.profile.BffProfileFragment
import cool.f3.ui.common.BaseDialogFragment
import cool.f3.ui.common.MainNavigator
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Named
import app.transformation.CircleTransformation

class ExplanatoryPopupFragment : BaseDialogFragment() {

    private val binding by viewBinding(FragmentSuperRequestExplanatoryPopupBinding::bind)

    @Inject
    internal lateinit var navigationController: MainNavigator

    @Inject @Named("picassoForAvatars")
    internal lateinit var picassoForAvatars: Picasso

    /**
     * A BehaviorSubject keeps the latest item and replays it to each new subscriber, so a listener
     * that subscribes later still receives it.
     */
    @Inject
    internal lateinit var bffLocalActionSubject: BehaviorSubject<MotivatorItem>

    private var username: String? = null
    private var avatarUrl: String? = null
    private var userId: String? = null
    /**
     * This is read with getInt, so it stays 0 when the argument is absent.
     */
    private var photoIndex: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_super_request_explanatory_popup, container, false)

    override fun onStart() {
        super.onStart()
        configureDialog(-1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnSendSuperRequest.setOnClickListener {
            onConfirmClicked(it)
        }

        binding.btnNotNow.setOnClickListener {
            onCancelClicked(it)
        }

        binding.textMessage.text = resources.getString(R.string.x_will_see_your_profile_highlighted_on_top_of_othe_profiles, username)

        // An empty URL is treated the same as null, so both fall back to the bundled placeholder
        // drawable.
        val request = if (avatarUrl.isNullOrEmpty()) {
            picassoForAvatars.load(R.drawable.ic_no_avatar_circle_large)
        } else {
            picassoForAvatars.load(avatarUrl)
        }

        // fit() sizes the image to the ImageView's measured bounds, so it needs the inflated view;
        // centerCrop fills those bounds before the circle is cut.
        request.fit()
            .centerCrop()
            .noFade()
            .transform(CircleTransformation())
            .into(binding.imgAvatar)
    }

    private fun onConfirmClicked(view: View) {
        submitResult()
    }

    private fun onCancelClicked(view: View) {
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userId = it.getString(BFF_ID_EXTRA)
            avatarUrl = it.getString(AVATAR_URL_EXTRA)
            username = it.getString(USERNAME_EXTRA)
            photoIndex = it.getInt(PHOTO_INDEX_EXTRA)
        }
        // newInstance always stores a non-null userId, but username may be null or empty, and
        // either case closes the dialog.
        if (userId == null || username.isNullOrEmpty()) {
            dismissAllowingStateLoss()
        }
    }

    // Notifies the profile screen directly when it is the target, otherwise publishes the action.
    private fun submitResult() {
        dismiss()

        val target = targetFragment as? BffProfileFragment
        if (target != null) {
            target.sendCancelAction()
        } else {
            // The !! depends on the id argument being present, which newInstance ensures by taking
            // a non-null String.
            bffLocalActionSubject.onNext(MotivatorItem.PhotoMotivatorItem(userId!!, photoIndex))
        }
    }

    companion object {
        private const val USERNAME_EXTRA = "username"
        /**
         * newInstance and onCreate share these keys, so a renamed key must change at both ends;
         * the values are used exactly as written.
         */
        private const val AVATAR_URL_EXTRA = "avataUrl"
        private const val BFF_ID_EXTRA = "userId"
        private const val PHOTO_INDEX_EXTRA = "photoIndex"

        fun newInstance(userId: String, avatarUrl: String?, username: String?, photoIndex: Int): ExplanatoryPopupFragment {
            val fragment = ExplanatoryPopupFragment()
            // A freshly constructed fragment has no arguments yet, so this normally creates a new
            // Bundle.
            val arguments = fragment.arguments ?: Bundle()
            arguments.putString(AVATAR_URL_EXTRA, avatarUrl)
            arguments.putString(USERNAME_EXTRA, username)
            arguments.putString(BFF_ID_EXTRA, userId)
            arguments.putInt(PHOTO_INDEX_EXTRA, photoIndex)
            fragment.arguments = arguments
            return fragment
        }
    }
}
