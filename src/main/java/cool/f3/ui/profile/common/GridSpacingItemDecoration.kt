/*
 * Computes item offsets for a grid RecyclerView: leading header items get none, every grid item
 * gets the same total horizontal inset, and adjacent columns end up twice halfMarginPx apart. Rows
 * get halfMarginPx above and below, which can be dropped on the first and last grid row. Left and
 * right insets swap for right-to-left locales.
 */
package cool.f3.ui.profile.common

import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale

open class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val halfMarginPx: Int,
    private val firstRowHasTopMargin: Boolean = true,
    private val lastRowHasBottomMargin: Boolean = true
) : RecyclerView.ItemDecoration() {

    /**
     * For spanCount 3 and halfMarginPx 4: spacing 8, totalSpacing 16, itemSpacing 5.33 and
     * stepSpacing 2.67. Columns 0, 1 and 2 get start/end of 0/5.33, 2.67/2.67 and 5.33/0, so each
     * gap between neighbors is 5.33 + 2.67 = 8 before truncation to Int.
     */
    private val spacing: Float = (halfMarginPx * 2).toFloat()
    private val totalSpacing: Float = spacing * (spanCount - 1) // total empty margin width
    private val itemSpacing: Float = totalSpacing / spanCount // margin per item
    private val stepSpacing: Float = itemSpacing / (spanCount - 1)
    /**
     * Read once at construction, so a later locale change does not affect an existing decoration.
     */
    private val isLtr: Boolean = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR

    protected open fun getHeaderCount(): Int = 1

    // The single header item takes position zero of the list
    protected open fun toGridPosition(position: Int): Int = position - getHeaderCount()

    private fun isFirstRow(position: Int): Boolean = position / spanCount == 0

    private fun isSameRow(position: Int, lastPos: Int) = position / spanCount == lastPos / spanCount

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        // Take directionality of the running locale into account

        val position = parent.getChildAdapterPosition(view)
        val count = state.itemCount

        if (position == RecyclerView.NO_POSITION || position < getHeaderCount()) {
            outRect.set(0, 0, 0, 0)
            return
        }

        val gridPosition = toGridPosition(position)
        val column = gridPosition % spanCount

        val startSpacing = stepSpacing * column
        val endSpacing = stepSpacing * (spanCount - 1 - column)

        if (isLtr) {
            outRect.set(startSpacing.toInt(), halfMarginPx, endSpacing.toInt(), halfMarginPx)
        } else {
            outRect.set(endSpacing.toInt(), halfMarginPx, startSpacing.toInt(), halfMarginPx)
        }

        // Row tests use the position minus the header count. With one header, 7 grid items and
        // spanCount 3, count is 8 and the last grid index is 6, so only grid position 6 shares the
        // last row and loses its bottom margin.
        if (!firstRowHasTopMargin && isFirstRow(position - getHeaderCount()))
            outRect.top = 0

        if (!lastRowHasBottomMargin && isSameRow(position - getHeaderCount(), count - getHeaderCount() - 1))
            outRect.bottom = 0
    }
}
