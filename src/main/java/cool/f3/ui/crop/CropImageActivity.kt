/*
 * Uses the library crop activity unchanged, except that its crop menu item is relabelled with the
 * choose string.
 */
package cool.f3.ui.crop

import android.view.Menu
import cool.app.R

class CropImageActivity : com.theartofdev.edmodo.cropper.CropImageActivity() {

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val result = super.onCreateOptionsMenu(menu)
        menu.findItem(R.id.crop_image_menu_crop)?.setTitle(R.string.choose)
        return result
    }
}
