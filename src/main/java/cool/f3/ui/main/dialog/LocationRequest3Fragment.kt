/*
 * Shows a full-screen translucent dialog that asks for location permission using the
 * fragment_location_request_3 layout. Pressing allow turns off the showLocationPermissionRequest
 * preference, has LocationFunctions request the permission on behalf of the target fragment, and
 * closes the dialog. Pressing not-now closes it and leaves the preference untouched, so the prompt
 * can still be shown later.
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
import app.ui.binding.PermissionPromptBinding as FragmentLocationRequest3Binding
import javax.inject.Inject
import javax.inject.Named

class LocationRequest3Fragment: AlertDialogFragment() {
    @Inject
    lateinit var locationFunctions: LocationFunctions
    @Inject @Named("showLocationPermissionRequest")
    lateinit var showLocationPermissionRequest: Preference<Boolean>
    private val binding by viewBinding(FragmentLocationRequest3Binding::bind)

    /**
     * The cast requires targetFragment to be a BaseFragment and throws for null or any other type.
     * The preference is set first, before the request and dismiss.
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
        return inflater.inflate(R.layout.fragment_location_request_3, container, false)
    }

    /**
     * Listeners are attached here because the binding can only reach the view after onCreateView
     * has returned it.
     */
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
