/*
 * Shows a full-screen translucent prompt asking for location permission, with an allow button and
 * a not-now button. Allow stores false in showLocationPermissionRequest, hands the permission
 * request to LocationFunctions for the target fragment, then dismisses. Not-now only dismisses and
 * leaves the preference unchanged. The layout is inflated in onCreateView, and the binding is
 * first read in onViewCreated, once that view exists.
 */
package cool.f3.ui.main.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.crazylegend.viewbinding.viewBinding
import com.f2prateek.rx.preferences3.Preference
import cool.app.R
import cool.f3.data.location.LocationFunctions
import cool.f3.ui.common.AlertDialogFragment
import cool.f3.ui.common.BaseFragment
import app.ui.binding.PermissionPromptBinding as FragmentLocationRequest1Binding
import javax.inject.Inject
import javax.inject.Named

class LocationRequest1Fragment: AlertDialogFragment() {
    @Inject
    lateinit var locationFunctions: LocationFunctions
    @Inject @Named("showLocationPermissionRequest")
    lateinit var showLocationPermissionRequest: Preference<Boolean>
    private val binding by viewBinding(FragmentLocationRequest1Binding::bind)

    /**
     * Precondition: targetFragment must be a BaseFragment. The cast throws on any other type or on
     * null. The preference is written before the request starts, so it changes even if the request
     * fails.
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
        return inflater.inflate(R.layout.fragment_location_request_1, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.allowButton.setOnClickListener(::onAllowClick)
        binding.notNowButton.setOnClickListener(::onDenyClick)
    }

    private fun onAllowClick(view: View) {
        requestLocationPermission()
    }

    private fun onDenyClick(view: View) {
        cancel()
    }
}
