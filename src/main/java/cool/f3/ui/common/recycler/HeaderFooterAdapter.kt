/*
 * Sets up a SectionedAdapter with header and footer sections, both visible from construction, and
 * lets callers toggle each. Both sections bind through the single onBindSpecial hook, which is
 * given only the holder, not which section it belongs to.
 */
package cool.f3.ui.common.recycler

import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView

abstract class HeaderFooterAdapter<T> : SectionedAdapter<T>() {

    companion object {
        const val SPECIAL_VIEW_HEADER = -1
        const val SPECIAL_VIEW_FOOTER = -2
    }

    init {
        // The header is registered first, so it takes the earlier special position.
        setSpecialVisible(SPECIAL_VIEW_HEADER, true)
        setSpecialVisible(SPECIAL_VIEW_FOOTER, true)
    }

    @CallSuper
    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, item: Int) {
        onBindSpecial(holder)
    }

    open fun onBindSpecial(holder: RecyclerView.ViewHolder) {

    }

    fun setHeaderVisible(visible: Boolean) {
        counter.setVisible(SPECIAL_VIEW_HEADER, visible)
    }

    fun setFooterVisible(visible: Boolean) {
        counter.setVisible(SPECIAL_VIEW_FOOTER, visible)
    }

}
