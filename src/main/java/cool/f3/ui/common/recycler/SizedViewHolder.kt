/*
 * Item view holder that, on each bind, applies the itemWidth given at construction to its view
 * through setSize; a width of 0 leaves the view's size alone.
 */
package cool.f3.ui.common.recycler

import android.view.View

import androidx.annotation.CallSuper

import cool.app.utils.setSize

abstract class SizedViewHolder<T : Any>(
    view: View,
    private val itemWidth: Int = 0
) : ItemViewHolder<T>(view) {

    @CallSuper
    override fun bind(item: T) {
        super.bind(item)
        applyWidth()
    }

    protected fun applyWidth() {
        if (itemWidth != 0) {
            itemView.setSize(itemWidth)
        }
    }

}
