/*
 * Lets a fragment get a profile picture from a gallery picker or the camera, offered through one
 * of two dialogs. Each choice starts an activity for result with a private request code. The host
 * fragment must forward its onActivityResult and onRequestPermissionsResult calls here, so results
 * reach pictureCallback as a Uri plus a MediaSource. A camera capture is written into the file
 * behind profilePhotoUri, shared with the camera app through a FileProvider. When camera
 * permission is missing, either the system request or a settings rationale comes first, and a
 * later grant restarts the camera flow.
 */
package cool.app.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import cool.app.R
import cool.f3.service.media.MediaSource

import java.io.File

class ProfilePhotoPicker(
        private val fragment: Fragment,
        private val profilePhotoUri: Uri,
        private val pictureCallback: ((Uri, MediaSource) -> Unit)?) {

    /**
     * Read once at construction with !!, so the picker must be created while the fragment is
     * attached, or this throws.
     */
    private val context = fragment.context!!

    private fun isCameraPermissionDenied(): Boolean {
        val permission = Manifest.permission.CAMERA
        return ContextCompat.checkSelfPermission(fragment.activity!!, permission) !=
                PackageManager.PERMISSION_GRANTED
    }

    private fun openGallery() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        // If no app handles image picking, nothing happens and the user gets no notice.
        if (intent.isIntentResolvable(context)) {
            fragment.startActivityForResult(
                    Intent.createChooser(intent, null),
                    ACTION_PICK
            )
        }
    }

    private fun openCamera() {
        // Asks for the permission instead of launching. If it is granted,
        // onRequestPermissionsResult calls this method again.
        if (isCameraPermissionDenied()) {
            requestCameraPermission()
            return
        }

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (intent.isIntentResolvable(fragment.activity!!)) {
            // The uri's path is used directly as a file path. If tryTouch reports failure, the
            // capture is dropped without notice.
            val file = File(profilePhotoUri.path)
            if (!file.tryTouch()) {
                return
            }

            // FileProvider throws unless the authority resource names a provider configured to
            // cover this file.
            val output = FileProvider.getUriForFile(
                    context,
                    context.getString(R.string.file_provider_authority),
                    file
            )
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output)
            // Assigning the flags replaces any others and lets the camera app write to the output
            // uri.
            intent.flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            fragment.startActivityForResult(intent, ACTION_CAPTURE_IMAGE)
        }
    }

    private fun requestCameraPermission() {
        // After an earlier denial, the user is sent to the app's settings screen rather than asked
        // again. Otherwise the system prompt is shown under REQUEST_PERMISSIONS.
        if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            AlertDialog.Builder(context)
                    .setMessage(R.string.permission_rationale_camera)
                    .setPositiveButton(R.string.open_settings) { _, _ ->
                        val settings = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        settings.data = Uri.parse("package:" + context.applicationContext.getPackageName())
                        context.startActivity(settings)
                    }
                    .show()
        } else {
            val permissions = arrayOf(Manifest.permission.CAMERA)
            fragment.requestPermissions(permissions, REQUEST_PERMISSIONS)
        }
    }

    fun onActivityResult(
            requestCode: Int,
            resultCode: Int,
            data: Intent?) {
        // Cancelled results and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK
                && (requestCode == ACTION_PICK || requestCode == ACTION_CAPTURE_IMAGE)) {
            val type: MediaSource
            val pictureUri: Uri
            if (requestCode == ACTION_CAPTURE_IMAGE) {
                type = MediaSource.CAMERA
                // A capture result carries no uri, because the image was written to the preset
                // profilePhotoUri.
                pictureUri = profilePhotoUri
            } else {
                type = MediaSource.GALLERY
                // A gallery result with no data returns without calling the callback.
                pictureUri = data?.data ?: return
            }
            pictureCallback?.invoke(pictureUri, type)
        }
    }

    fun onRequestPermissionsResult(
            requestCode: Int,
            @Suppress("UNUSED_PARAMETER") permissions: Array<out String>,
            grantResults: IntArray) {
        if (requestCode == REQUEST_PERMISSIONS) {
            if (grantResults.isNotEmpty()) {
                // Only one permission is ever requested here, so the first result decides.
                val granted = grantResults[0] == PackageManager.PERMISSION_GRANTED
                if (granted) {
                    openCamera()
                }
            }
        }
    }

    @SuppressLint("RestrictedApi")
    fun showPhotoPickerDialog() {
        val dialogView: View = LayoutInflater.from(context)
                .inflate(R.layout.dialog_photo_picker, null, false)

        // The dialog is inset by this margin on both sides. The transparent window background lets
        // the layout draw its own background.
        val marginHorizontal = context.resources.getDimensionPixelSize(R.dimen.margin_24dp)

        val dialog = AlertDialog.Builder(context)
                .setView(dialogView, marginHorizontal, 0, marginHorizontal, 0)
                .create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The !! throws if the layout lacks these ids. Each button closes the dialog before
        // starting its flow.
        dialogView.findViewById<View>(R.id.btn_upload_from_gallery)!!
                .setOnClickListener {
                    dialog.dismiss()
                    openGallery()
                }

        dialogView.findViewById<View>(R.id.btn_take_a_photo)!!
                .setOnClickListener {
                    dialog.dismiss()
                    openCamera()
                }

        dialogView.findViewById<View>(R.id.btn_close)!!.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    fun showAddPhotoDialog() {
        AlertDialog.Builder(fragment.activity!!)
                .setTitle(R.string.add_a_new_photo)
                .setItems(
                        arrayOf(
                                context.getString(R.string.choose_from_gallery),
                                context.getString(R.string.take_photo)
                        )
                ) { dialog, i ->
                    when (i) {
                        // The indices follow the order of the item array: 0 is gallery and 1 is
                        // camera.
                        0 -> openGallery()
                        1 -> openCamera()
                    }
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.cancel, null)
                .create()
                .show()
    }

    companion object {
        /**
         * These codes route results to this class, so the host's own request codes must not reuse
         * them.
         */
        private const val ACTION_PICK = 100
        private const val ACTION_CAPTURE_IMAGE = 200
        private const val REQUEST_PERMISSIONS = 300
    }
}
