/*
 * Adds spacing to RecyclerView grid items from their adapter position and the GridLayoutManager
 * span count. For LinearLayout.HORIZONTAL, only the first span-count group gets a left offset and
 * the final group a right offset. Otherwise every item gets a bottom offset of space, and left or
 * right offsets depending on its column.
 */
package app.grid

import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.ceil

/**
 * Easy decoration for grid views.
 * @param space in pixels.
 */
class GridSpacingDecoration(private val orientation: Int, private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = state.itemCount

        if (orientation == LinearLayout.HORIZONTAL) {
            // The layout manager must be a GridLayoutManager, or this cast throws
            // ClassCastException.
            val numberOfColumns = (parent.layoutManager as GridLayoutManager).spanCount

            if (isInFirstRow(position, numberOfColumns)) {
                outRect.left = space
            } else if (isInLastRow(position, itemCount, numberOfColumns)) {
                outRect.right = space
            }
        } else {
            val numberOfColumns = (parent.layoutManager as GridLayoutManager).spanCount
            // For space 10: horizontalPadding = ceil(3.33) = 4 and rightPadding = 8.
            val horizontalPadding = ceil(space / 3.0).toInt()
            val rightPadding = horizontalPadding * 2

            // With one span every position is also a last column, but this branch wins.
            if (isFirstColumn(position, numberOfColumns)) {
                outRect.right = rightPadding
                outRect.bottom = space
            } else if (isLastColumn(position, itemCount, numberOfColumns)) {
                outRect.left = rightPadding
                outRect.bottom = space
            } else {
                outRect.right = horizontalPadding
                outRect.left = horizontalPadding
                outRect.bottom = space
            }
        }
    }

    private fun isInFirstRow(position: Int, numberOfColumns: Int): Boolean =
            position < numberOfColumns

    /**
     * True for position 0 and each multiple of numberOfColumns, e.g. 0, 3, 6 with three columns.
     */
    private fun isFirstColumn(position: Int, numberOfColumns: Int): Boolean =
            position == 0 || position >= numberOfColumns && position % numberOfColumns == 0

    private fun isInLastRow(position: Int, itemCount: Int, numberOfColumns: Int): Boolean {
        // With 7 items and 3 columns the remainder is 1, so only position 6 matches; with 6 items
        // the remainder is 0, so positions 3 to 5 match.
        val columnsInLastRow = itemCount % numberOfColumns
        return if (columnsInLastRow == 0) {
            position > itemCount - 1 - numberOfColumns && position < itemCount
        } else {
            position > itemCount - 1 - columnsInLastRow && position < itemCount
        }
    }

    private fun isLastColumn(position: Int, itemCount: Int, numberOfColumns: Int): Boolean {
        return position < itemCount && (position + 1) % numberOfColumns == 0
    }
}
