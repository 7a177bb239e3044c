/*
 * View holder sized by desiredWidth; rebind only calls the inherited applyWidth again.
 */
package ui.feed

import android.view.View
import cool.f3.ui.common.recycler.SizedViewHolder

class RecyclerHolder<T : Any>(

    view: View,
    desiredWidth: Int

) : SizedViewHolder<T>(view, desiredWidth) {

    fun rebind() {
        applyWidth()
    }
}
