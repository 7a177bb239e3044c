package cool.f3.ui.common.recycler

import android.view.View

import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView

/**
 * View holder that keeps the item it was bound to last, so click listeners set once can read the
 * item the row shows now.
 */
abstract class BaseViewHolder<T : Any>(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Throws before the first bind, because item is lateinit.
     */
    lateinit var item: T

    /**
     * Binding goes through bindItem, so a holder that overrides only bindItem is bound by either
     * call.
     */
    @CallSuper
    open fun bind(t: T) {
        bindItem(t)
    }

    @CallSuper
    open fun bindItem(t: T) {
        item = t
    }
}
