/*
 * View helpers for acting once a height is known, setting the layout size, and flipping
 * visibility.
 */
package cool.app.utils

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

fun View.whenHeightKnown(function: (Int) -> Unit) {
    // A height of 0 is taken as not yet laid out, so the callback waits for the next global layout
    // and removes its listener to run only once.
    if (height == 0) {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)

                function(height)
            }
        })
    } else {
        function(height)
    }
}

fun View.setSize(newWidth: Int? = null, newHeight: Int? = null) {
    // Without existing params, RecyclerView params that wrap content are created; a null argument
    // leaves that dimension unchanged.
    layoutParams = (layoutParams ?: RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)).apply {
        newWidth?.also {
            width = it
        }
        newHeight?.also {
            height = it
        }
    }
}

fun View.toggleVisibility() {
    visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
}
