/*
 * Sign-up screen that asks for camera, microphone and location permissions, plus notifications on
 * API 33 and later, with one PermissionWidget each. On view creation the widgets are collected,
 * marked granted when the permission is already held, and wired to request it on tap with a
 * per-widget request code. Every permission result is handed to all widgets, and the continue
 * button is then re-evaluated. Continue stores that the user may proceed and opens the next step.
 */
package cool.f3.ui.signup.common

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import com.crazylegend.viewbinding.viewBinding
import com.f2prateek.rx.preferences3.Preference
import cool.app.R
import app.ui.binding.PermissionsBinding as FragmentPermissionsBinding
import cool.f3.ui.common.BaseFragment
import cool.f3.ui.common.MainNavigator
import cool.f3.ui.widget.PermissionWidget
import cool.app.utils.isSdkAtLeast
import javax.inject.Inject
import javax.inject.Named

@SuppressLint("InlinedApi")
class PermissionsFragment : BaseFragment(R.layout.fragment_permissions) {

    private val permissionWidgets = mutableListOf<PermissionWidget>()

    @Inject
    lateinit var navigationController: MainNavigator

    @Inject
    @Named("userId") lateinit var permissionGrantedFlag: Preference<String>

    @Inject @Named("userAllowedToProceed")
    lateinit var userAllowedToProceed: Preference<Boolean>

    private val binding: FragmentPermissionsBinding by viewBinding(FragmentPermissionsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fabNext.setOnClickListener { onContinueClicked() }
        val permissions = mutableListOf(binding.permCamera, binding.permMic, binding.permLocation)
        binding.permCamera.assignedPermission = Manifest.permission.CAMERA
        binding.permMic.assignedPermission = Manifest.permission.RECORD_AUDIO
        binding.permLocation.assignedPermission = Manifest.permission.ACCESS_FINE_LOCATION
        // POST_NOTIFICATIONS exists only from TIRAMISU on. On older versions its widget is hidden
        // and left out of the list, so it cannot hold back the continue button.
        if (Build.VERSION_CODES.TIRAMISU.isSdkAtLeast()) {
            binding.permNotifications.visibility = View.VISIBLE
            binding.permNotifications.assignedPermission = Manifest.permission.POST_NOTIFICATIONS
            permissions.add(binding.permNotifications)
        } else {
            binding.permNotifications.visibility = View.GONE
        }
        permissionWidgets.addAll(permissions)

        // Widgets whose permission is already held start as granted, so a returning user may find
        // continue enabled without tapping anything.
        permissionWidgets.forEach { permissionWidget ->
            if (permissionWidget.hasPermission()) {
                permissionWidget.permissionGranted = true
            }
            permissionWidget.setOnClickListener {
                this.requestPermission(it as PermissionWidget)
            }
        }
        updateContinueButton()
    }

    override fun onDestroyView() {
        // The list is refilled on every onViewCreated. Clearing it here keeps a recreated view
        // from collecting duplicates and stale widgets of the old view.
        permissionWidgets.clear()
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionWidgets.forEach {
            it.onRequestPermissionsResult(requestCode, grantResults)
        }
        updateContinueButton()
    }

    private fun onContinueClicked() {
        userAllowedToProceed.set(true)
        navigationController.openNextStep()
    }

    private fun requestPermission(widget: PermissionWidget) {
        // The location widget, and any other id, falls into the else branch.
        val code = when (widget.id) {
            R.id.perm_camera -> 100
            R.id.perm_mic -> 200
            R.id.perm_notifications -> 400
            else -> 300
        }
        widget.requestPermission(this, code)
    }

    // Continue is enabled only once every permission has been answered
    private fun updateContinueButton() {
        // With no widgets at all the button is simply enabled.
        binding.fabNext.isEnabled = if (permissionWidgets.isNotEmpty()) {
            !permissionWidgets.any {
                it.permissionGranted == null
            }
        } else true
    }

    companion object
}
