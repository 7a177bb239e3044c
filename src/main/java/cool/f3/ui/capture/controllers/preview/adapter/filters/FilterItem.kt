/*
 * Pairs a filter preset with its display name and sample bitmap; toString prints all three under
 * its own label.
 */
package cool.f3.ui.capture.controllers.preview.adapter.filters

import android.graphics.Bitmap
import cool.app.opengl.filters.FilterPreset

data class FilterItem(val name: String, val filter: FilterPreset, val bitmap: Bitmap) {
    override fun toString(): String = "GLFilterWrapper(name=$name, filter=$filter, bitmap=$bitmap)"
}
