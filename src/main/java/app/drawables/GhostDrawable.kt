/*
 * Draws a ghost icon on top of an oval filled with the given color, and sizes the oval to the
 * icon's intrinsic size.
 */
package app.drawables

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape

import androidx.core.content.ContextCompat

import cool.app.R

class GhostDrawable(
  context: Context,
  private val color: Int
) : ShapeDrawable(OvalShape()) {

  private val ghostDrawable = ContextCompat.getDrawable(context, R.drawable.ic_ghost)!!

  init {
    intrinsicHeight = ghostDrawable.intrinsicHeight
    intrinsicWidth = ghostDrawable.intrinsicWidth
  }

  override fun draw(canvas: Canvas) {
    // The fill color goes on the paint just before the oval is drawn on each call.
    paint.color = color
    super.draw(canvas)
    // The icon shares the oval's bounds and is drawn second, so it sits on top and scales with the
    // oval.
    ghostDrawable.bounds = bounds
    ghostDrawable.draw(canvas)
  }
}
