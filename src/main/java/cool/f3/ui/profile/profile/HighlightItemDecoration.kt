/*
 * Declares a RecyclerView item decoration for profile highlights, built on the shared grid spacing
 * decoration.
 */
package cool.f3.ui.profile.profile

import androidx.recyclerview.widget.RecyclerView

import cool.f3.ui.profile.common.GridSpacingItemDecoration

/**
 * Has no body of its own; span count, spacing and includeEdge go unchanged to
 * GridSpacingItemDecoration, which supplies all behavior.
 */
internal class HighlightItemDecoration internal constructor(
    view: RecyclerView,
    spanCount: Int,
    spacing: Int,
    includeEdge: Boolean,
    fragment: ProfileFragment,
    columnCount: Int
) : GridSpacingItemDecoration(spanCount, spacing, includeEdge)
