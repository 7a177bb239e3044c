package viewholder

import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * An empty slot of the profile photo grid: tapping it asks for a new photo through [onAddPhoto].
 * [background], when given, replaces the slot's own background; the slot is a square of the
 * button size at least.
 */
class EmptyViewHolder(
    view: View,
    roundButtonSize: Int,
    onAddPhoto: () -> Unit,
    background: Drawable?
) : RecyclerView.ViewHolder(view) {

    init {
        view.minimumWidth = roundButtonSize
        view.minimumHeight = roundButtonSize
        background?.let { view.background = it }
        view.setOnClickListener { onAddPhoto() }
    }
}
