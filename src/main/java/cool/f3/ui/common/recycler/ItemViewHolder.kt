/*
 * Base view holder that remembers the item it was last bound to. Subclasses overriding bind must
 * call super so item is set before getItem reads it.
 */
package cool.f3.ui.common.recycler

import android.view.View

import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView

abstract class ItemViewHolder<T : Any>(view: View) : RecyclerView.ViewHolder(view) {

    @get:JvmName("item") @set:JvmName("item")
    protected lateinit var item: T

    @CallSuper
    open fun bind(item: T) {
        this.item = item
    }

    protected fun getItem(): T {
        return item
    }

    protected fun setItem(item: T) {
        this.item = item
    }

}
