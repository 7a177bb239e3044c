/*
 * Shows a user's first name, optional location and rounded avatar for the user id passed in the
 * arguments bundle. newInstance stores the id, and onViewCreated wires the two buttons and
 * observes the view model's profile LiveData. Each emission that carries data goes to bindProfile,
 * which keeps the profile and loads the avatar once the image view has a size. loadAvatar skips a
 * new request when the picked URL has not changed. Both buttons act only while the screen is
 * visible, and opening a profile also needs a bound profile.
 */
package cool.f3.ui.bff.boom

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import app.ui.binding.BoomBinding as FragmentBoomBinding
import com.crazylegend.viewbinding.viewBinding
import com.squareup.picasso.Picasso
import cool.app.R
import cool.f3.data.answers.pickProfilePhotoImage
import cool.app.db.pojo.FullProfile
import cool.app.vo.ResourceStatus
import cool.f3.ui.common.MainNavigator
import cool.f3.ui.common.ViewModelActivity
import cool.app.utils.executePendingIfSafe
import cool.app.utils.findFragmentManager
import javax.inject.Inject
import transformations.RoundedTransformation

class BffBoomFragment : ViewModelActivity<BffBoomFragmentViewModel>(R.layout.fragment_boom) {

    override val viewModelClass = BffBoomFragmentViewModel::class.java

    companion object Factory {
        fun newInstance(userId: String): BffBoomFragment =
            BffBoomFragment().apply {
               // Reuses an existing arguments bundle if there is one, so the id is added without
               // dropping other arguments.
               arguments = (arguments ?: Bundle()).apply {
                    putString("user_id", userId)
                }
            }
    }

    @Inject
    lateinit var navigationController: MainNavigator

    @Inject
    lateinit var picassoForPhotos: Picasso

    private val binding: FragmentBoomBinding by viewBinding(FragmentBoomBinding::bind)
    /**
     * Read lazily on first use; a missing bundle or key gives an empty string.
     */
    private val userId: String by lazy {
        arguments?.getString("user_id", "") ?: ""
    }

    /**
     * Last profile handed to bindProfile; openProfile does nothing while this is still null.
     */
    private var profile: FullProfile? = null

    /**
     * URL of the last avatar request, so repeated emissions with the same photo do not restart the
     * Picasso load.
     */
    private var avatarUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A blank id means no user was passed in, and executePendingIfSafe is then called on the
        // fragment manager, if one is found.
        if (userId.isBlank()) {
            findFragmentManager()?.executePendingIfSafe()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnStartToChat.setOnClickListener(::onOpenProfileClick)
        binding.btnBackToGame.setOnClickListener(::onCloseClick)

        viewModel.loadProfile(userId).observe(viewLifecycleOwner) { resource ->
            when (resource?.status) {
                // LOADING and ERROR are bound as well, so data that arrives with a load in
                // progress or a failure still fills the screen; a null resource or null data is
                // ignored.
                ResourceStatus.SUCCESS, ResourceStatus.LOADING, ResourceStatus.ERROR -> {
                    resource?.data?.let(::bindProfile)
                }
                else -> {}
            }
        }
    }

    private fun bindProfile(profile: FullProfile) {
        this.profile = profile

        binding.textUserName.text = profile.firstName
        with(binding.textUserLocation) {
            // GONE, not INVISIBLE, so an empty location takes no space in the layout.
            visibility = if (profile.location.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            text = profile.location
        }

        // The avatar size is needed to pick the photo, so wait for layout if it is not measured yet
        if (binding.imgAvatar.width == 0) {
            binding.imgAvatar.doOnPreDraw {
                loadAvatar(profile)
            }
        } else {
            loadAvatar(profile)
        }
    }

    private fun loadAvatar(profile: FullProfile) {
        // Stops if the fragment is detached, because the border color needs a context.
        val ctx = context ?: return
        with(picassoForPhotos) {
            // The photo is picked by the measured view width, which is why bindProfile waits for
            // layout before calling this.
            val imageProto = pickProfilePhotoImage(
                profile.firstPhoto,
                binding.imgAvatar.width
            )
            val newAvatarUrl = imageProto?.url

            // When no photo URL is found on the first call, this matches the initial null and no
            // request is made.
            if (newAvatarUrl != avatarUrl) {
                avatarUrl = newAvatarUrl
                // Resized to the view's exact size and center-cropped, then rounded with a stroke.
                load(newAvatarUrl)
                    .placeholder(R.drawable.ic_boom_placeholder_avatar)
                    .resize(binding.imgAvatar.width, binding.imgAvatar.height)
                    .centerCrop()
                    .noFade()
                    .transform(
                        RoundedTransformation(
                            resources.getDimensionPixelSize(R.dimen.boom_avatar_radius),
                            0,
                            ContextCompat.getColor(ctx, R.color.white_20),
                            resources.getDimensionPixelSize(R.dimen.boom_avatar_stroke_width)
                        )
                    )
                    .into(binding.imgAvatar)
            }
        }
    }

    private fun openProfile() {
        // Clicks arriving while the fragment is hidden do nothing.
        if (isVisible) {
            profile?.let {
                // Pending fragment transactions are run before navigating to the profile.
                findFragmentManager()?.executePendingIfSafe()
                navigationController.openProfile(it.id)
            }
        }
    }

    private fun closeFragment() {
        if (isVisible) {
            findFragmentManager()?.executePendingIfSafe()
        }
    }

    private fun onOpenProfileClick(view: View) {
        openProfile()
    }

    private fun onCloseClick(view: View) {
        closeFragment()
    }
}
