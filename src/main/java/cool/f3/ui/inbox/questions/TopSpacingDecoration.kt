/*
 * Adds a top offset of topMargin pixels above the item at adapter position 0, unless that view is
 * a UnifiedNativeAdView; no other item gets an extra offset.
 */
package cool.f3.ui.inbox.questions

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.formats.UnifiedNativeAdView

internal class TopSpacingDecoration(private val topMargin: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == 0 && view !is UnifiedNativeAdView) {
            outRect.top = topMargin
        }
    }
}
