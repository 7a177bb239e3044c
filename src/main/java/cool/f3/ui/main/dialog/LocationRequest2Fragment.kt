/*
 * Shows a full-screen translucent location-permission prompt that also displays the user's avatar.
 * Allow stores false in showLocationPermissionRequest, passes the permission request to
 * LocationFunctions for the target fragment, and dismisses. Not-now only dismisses. The avatar URL
 * is read from its preference once, when the view is created, and loaded through the avatar
 * Picasso instance into the bound image view.
 */
package cool.f3.ui.main.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.blurhash.BlurHashDefaults
import com.crazylegend.viewbinding.viewBinding
import com.f2prateek.rx.preferences3.Preference
import com.squareup.picasso.Picasso
import cool.app.R
import cool.f3.data.location.LocationFunctions
import cool.f3.ui.common.AlertDialogFragment
import cool.f3.ui.common.BaseFragment
import app.ui.binding.ProfilePromptBinding as FragmentLocationRequest2Binding
import javax.inject.Inject
import javax.inject.Named

class LocationRequest2Fragment: AlertDialogFragment() {

    @Inject
    lateinit var locationFunctions: LocationFunctions
    @Inject @Named("showLocationPermissionRequest")
    lateinit var showLocationPermissionRequest: Preference<Boolean>
    @Inject @Named("picassoForAvatars")
    lateinit var picassoForAvatars: Picasso
    @Inject @Named("userAvatarUrl")
    lateinit var userAvatarUrl: Preference<String>
    private val binding by viewBinding(FragmentLocationRequest2Binding::bind)

    /**
     * targetFragment must be a BaseFragment. The cast throws otherwise, including when it is null.
     */
    private fun requestLocationPermission() {
        showLocationPermissionRequest.set(false)
        locationFunctions.requestLocationPermission(targetFragment as BaseFragment)
        dismiss()
    }

    private fun cancel() {
        dismiss()
    }

    override fun getDialogTheme(): Int {
        return android.R.style.Theme_Translucent_NoTitleBar_Fullscreen
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_location_request_2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.allowButton.setOnClickListener(::onAllowClick)
        binding.notNowButton.setOnClickListener(::onDenyClick)
        // Runs after the click listeners are set, using the URL as stored at this moment. A later
        // change to the preference does not reload the image.
        loadAvatar(userAvatarUrl.get())
    }

    private fun onAllowClick(view: View) {
        requestLocationPermission()
    }

    private fun onDenyClick(view: View) {
        cancel()
    }

    private fun loadAvatar(url: String) {
        // An empty string loads the no-avatar drawable instead of a remote image. Any other string
        // is passed to Picasso as it is.
        val requestCreator = if (url.isNotEmpty()) picassoForAvatars.load(url) else picassoForAvatars.load(R.drawable.ic_no_avatar_circle)
        // The placeholder shows until loading finishes. fit() waits for the ImageView to be
        // measured and scales to its size, centerCrop fills it, and noFade skips the fade-in.
        requestCreator.placeholder(R.drawable.ic_placeholder_avatar)
            .fit()
            .centerCrop()
            .noFade()
            .transform(BlurHashDefaults.defaultSize)
            .into(binding.avatarImage)
    }
}
