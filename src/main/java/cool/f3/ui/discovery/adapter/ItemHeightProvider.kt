/*
 * Function object that returns the highlight item height in pixels, read from a dimension resource
 * on each call; the holder wraps it in lazy.
 */
package cool.f3.ui.discovery.adapter

import android.view.View
import cool.f3.R

internal class ItemHeightProvider(private val view: View) : () -> Int {
  override fun invoke(): Int {
    return itemHeightPx
  }

  private val itemHeightPx: Int
    get() {
      val resources = view.resources
      return resources.getDimensionPixelSize(R.dimen.discovery_people_highlight_item_height)
    }
}
