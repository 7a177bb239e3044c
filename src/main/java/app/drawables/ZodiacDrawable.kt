/*
 * Draws a zodiac sign icon on top of a semi-transparent black oval. The icon is chosen by sign
 * name from a fixed table, and it sets the oval's intrinsic size. On each draw the oval is filled
 * first, then the icon is drawn within the same bounds.
 */
package app.drawables

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape

import androidx.core.content.ContextCompat

import cool.app.R

class ZodiacDrawable(context: Context, zodiacSignName: String) : ShapeDrawable(OvalShape()) {

  private val icon: Drawable

  init {
    // The name lookup is exact, so any name missing from the table, lower-case ones included,
    // falls back to the Aquarius icon.
    val iconResId = zodiacIcons[zodiacSignName] ?: R.drawable.ic_zodiac_aquarius
    icon = ContextCompat.getDrawable(context, iconResId)!!
    intrinsicHeight = icon.intrinsicHeight
    intrinsicWidth = icon.intrinsicWidth
    // Semi-transparent black background
    paint.color = 0x80000000.toInt()
  }

  override fun draw(canvas: Canvas) {
    super.draw(canvas)
    icon.bounds = bounds
    icon.draw(canvas)
  }

  companion object {
    /**
     * Keys are upper-case sign names mapped to their icon resources.
     */
    private val zodiacIcons = mapOf(
      "AQUARIUS" to R.drawable.ic_zodiac_aquarius,
      "PISCES" to R.drawable.ic_zodiac_pisces,
      "ARIES" to R.drawable.ic_zodiac_aries,
      "TAURUS" to R.drawable.ic_zodiac_taurus,
      "GEMINI" to R.drawable.ic_zodiac_gemini,
      "CANCER" to R.drawable.ic_zodiac_cancer,
      "LEO" to R.drawable.ic_zodiac_leo,
      "VIRGO" to R.drawable.ic_zodiac_virgo,
      "LIBRA" to R.drawable.ic_zodiac_libra,
      "SCORPIO" to R.drawable.ic_zodiac_scorpio,
      "SAGITTARIUS" to R.drawable.ic_zodiac_sagittarius,
      "CAPRICORN" to R.drawable.ic_zodiac_capricorn
    )
  }
}
