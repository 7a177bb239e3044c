/*
 * Function object that returns the highlight item width in pixels from a dimension resource, read
 * on every call.
 */
package cool.f3.ui.discovery.adapter

import android.view.View
import cool.f3.R

internal class ItemWidthProvider(private val view: View) : () -> Int {
  override fun invoke(): Int {
    return itemWidthPx
  }

  private val itemWidthPx: Int
    get() = view.resources.getDimensionPixelSize(R.dimen.discovery_people_highlight_item_width)
}
