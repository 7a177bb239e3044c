/*
 * Shows the device's images in a three-column grid, loaded from MediaStore through a CursorLoader,
 * but only while read-storage permission is held; otherwise a prompt with an allow-access button
 * replaces the grid. The permission check runs on every onStart and again after a grant, and it
 * starts the loader that onCreateLoader and onLoadFinished handle under the same id. Tapping a
 * photo asks the view model to scan its file. The result drives a loading overlay, a dialog for no
 * code or no user, navigation to a profile, or an error message.
 */
package cool.f3.ui.search.code

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import androidx.recyclerview.widget.GridLayoutManager
import com.crazylegend.viewbinding.viewBinding
import com.f2prateek.rx.preferences3.Preference
import cool.app.F3ErrorFunctions
import cool.app.R
import app.ui.binding.GalleryPermissionBinding
import cool.f3.ui.common.MainNavigator
import cool.f3.ui.common.ViewModelActivity
import cool.app.utils.ScreenUtils
import cool.app.vo.ResourceStatus
import app.grid.GridSpacingDecoration
import app.photo.ui.PhotoAdapter
import model.Photo
import javax.inject.Inject
import javax.inject.Named

class SearchCodeFragment :
    ViewModelActivity<SearchCodeFragmentViewModel>(R.layout.fragment_search_code), LoaderManager.LoaderCallbacks<Cursor>,
    PhotoAdapter.AdapterListener {
    //region Injected variables
    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions

    @Inject
    lateinit var adapter: PhotoAdapter

    @Inject
    lateinit var navigationController: MainNavigator

    @Inject @Named("settingsNotificationInAppVibration")
    lateinit var settingsNotificationInAppVibration: Preference<Boolean>
    //endregion


    override val viewModelClass = SearchCodeFragmentViewModel::class.java

    /**
     * Bound to the fragment's view, so it is only read from onViewCreated onward.
     */
    private val binding: GalleryPermissionBinding by viewBinding(GalleryPermissionBinding::bind)


    private fun setupRecyclerView() = with(binding.recyclerView) {
        // Inside with(recyclerView) a bare adapter would mean the RecyclerView's own property, so
        // the qualified receiver is needed to reach the injected field.
        this@SearchCodeFragment.adapter.setListener(this@SearchCodeFragment)

        layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        addItemDecoration(GridSpacingDecoration(1, resources.getDimensionPixelSize(R.dimen.gallery_item_space)))
        // Hands the injected adapter to the RecyclerView; the listener was set first, so taps
        // reach onPhotoClick.
        adapter = this@SearchCodeFragment.adapter
    }

    /**
     * The content and no-permission layouts are always toggled together, so exactly one of them is
     * visible.
     */
    private fun hidePermissionPrompt() {
        binding.layoutContent.visibility = View.VISIBLE
        binding.layoutNoPermission.visibility = View.GONE
    }

    private fun showPermissionPrompt() {
        binding.layoutContent.visibility = View.GONE
        binding.layoutNoPermission.visibility = View.VISIBLE
    }

    private fun checkPermissionAndLoad() {
        if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            hidePermissionPrompt()
            // initLoader reuses an existing loader with this id instead of querying again, so
            // repeated onStart calls re-deliver the last cursor rather than restarting the load.
            LoaderManager.getInstance(this@SearchCodeFragment).initLoader(LOADER_PHOTOS, null, this@SearchCodeFragment)
        } else {
            showPermissionPrompt()
        }
    }

    /**
     * If the user has already declined, this offers the app settings page instead of asking again;
     * otherwise the system dialog opens and its answer arrives in onRequestPermissionsResult under
     * REQUEST_READ_STORAGE.
     */
    private fun requestStoragePermission() {
        if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            context?.let { ctx ->
                AlertDialog.Builder(ctx)
                    .setMessage(R.string.permission_rationale_storage)
                    .setPositiveButton(R.string.open_settings) { _, _ ->
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            .setData(Uri.parse("package:${ctx.applicationContext.packageName}"))
                        // Nothing is reloaded here; the onStart check picks up a permission
                        // granted in settings when the user returns.
                        startActivity(intent)
                    }
                    .show()
            }
        } else {
            requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), REQUEST_READ_STORAGE)
        }
    }


    //region LoaderCallbacks
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        return when (id) {
            LOADER_PHOTOS -> {
                // On Q and newer the content URI is built from the "external" volume name; older
                // versions use the fixed constant.
                val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    MediaStore.Images.Media.getContentUri("external")
                } else {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                }

                // Queries four columns with no filter, newest DATE_TAKEN first, so the grid starts
                // with the most recent photo.
                CursorLoader(
                    requireContext(),
                    uri,
                    arrayOf(
                        MediaStore.Images.ImageColumns._ID,
                        MediaStore.Images.ImageColumns.DATA,
                        MediaStore.Images.ImageColumns.DATE_TAKEN,
                        MediaStore.Images.ImageColumns.ORIENTATION
                    ),
                    null,
                    null,
                    "${MediaStore.Images.Media.DATE_TAKEN} DESC"
                )
            }

            else -> throw IllegalArgumentException("Wrong loader id: $id")
        }
    }

    override fun onLoadFinished(loader: Loader<Cursor>, cursor: Cursor?) {
        when (loader.id) {
            LOADER_PHOTOS -> {
                // A null or empty cursor skips the loop, and an empty list is still submitted,
                // which clears the grid.
                val photos = mutableListOf<Photo>()

                if (cursor?.moveToFirst() == true) {
                    // All four columns are in the projection from onCreateLoader, so each index
                    // lookup finds its column.
                    val idCol = cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID)
                    val pathCol = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                    val dateCol = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN)
                    val orientationCol = cursor.getColumnIndex(MediaStore.Images.ImageColumns.ORIENTATION)

                    do {
                        // Rows without a file path cannot be shown, so they are skipped.
                        val path = cursor.getString(pathCol) ?: continue
                        photos.add(
                            Photo(
                                id = cursor.getLong(idCol),
                                dateTaken = cursor.getLong(dateCol),
                                path = path,
                                orientation = cursor.getInt(orientationCol)
                            )
                        )
                    } while (cursor.moveToNext())
                }

                adapter.submitList(photos)
            }

            else -> throw IllegalArgumentException("Wrong loader id: ${loader.id}")
        }
    }

    /**
     * The rows are copied into Photo objects in onLoadFinished, so no cursor reference is held
     * that would need clearing.
     */
    override fun onLoaderReset(loader: Loader<Cursor>) = Unit
    //endregion

    //region LifeCycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required for onOptionsItemSelected to receive the toolbar's home item.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) { // handle back button
            activity?.onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only one permission is ever requested, so only the first result is checked; a denial or
        // an empty (cancelled) result leaves the prompt showing.
        if (requestCode == REQUEST_READ_STORAGE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            checkPermissionAndLoad()
        }
    }

    override fun onStart() {
        super.onStart()
        // Running on every start also covers a permission granted or revoked while the screen was
        // in the background.
        checkPermissionAndLoad()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnAllowAccess.setOnClickListener { requestStoragePermission() }

        setupRecyclerView()
    }
    //endregion


    //region PhotoAdapter.AdapterListener
    override fun onPhotoClick(photo: Photo) {
        // Each tap starts a new observation tied to viewLifecycleOwner, which ends when the view
        // is destroyed.
        viewModel.scanQrCode(photo.path).observe(viewLifecycleOwner, Observer { resource ->
            resource?.run {
                // The overlay shows only while the scan is LOADING and hides on any other status.
                binding.layoutLoading.root.isVisible = status == ResourceStatus.LOADING
                when (status) {
                    ResourceStatus.SUCCESS -> data?.run {
                        when (state) {
                            SearchCodeFragmentViewModel.PhotoScanResult.ScanState.NO_DATA -> showCodeNotDetectedDialog()

                            SearchCodeFragmentViewModel.PhotoScanResult.ScanState.NO_USER -> showUserNotFoundDialog()

                            SearchCodeFragmentViewModel.PhotoScanResult.ScanState.FOUND -> {
                                if (settingsNotificationInAppVibration.get()) {
                                    // Passes 150 to ScreenUtils.vibrate, and only when the in-app
                                    // vibration preference is on.
                                    context?.let { ScreenUtils.vibrate(it, 150) }
                                }
                                // On FOUND the user id is asserted non-null, while topicId is
                                // passed on as it is.
                                navigationController.openProfile(userId!!, topicId = topicId)
                            }

                            else -> Unit
                        }
                    }
                    // An ERROR resource is expected to carry its throwable, which is asserted
                    // non-null here.
                    ResourceStatus.ERROR -> f3ErrorFunctions.showError(view, throwable!!)
                    else -> Unit
                }
            }
        })
    }
    //endregion


    //region Helper functions
    private fun showCodeNotDetectedDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.code_was_not_detected)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    private fun showUserNotFoundDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.user_not_found)
            .setPositiveButton(R.string.ok, null)
            .show()
    }
    //endregion


    override fun getToolbar(): Toolbar = binding.toolbar


    companion object {
        /**
         * Matched in onRequestPermissionsResult to recognise the answer to
         * requestStoragePermission.
         */
        private const val REQUEST_READ_STORAGE = 100

        /**
         * Shared by initLoader, onCreateLoader and onLoadFinished; both callbacks throw for any
         * other id.
         */
        private const val LOADER_PHOTOS = 1
    }
}
