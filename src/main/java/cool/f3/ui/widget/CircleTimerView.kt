/*
 * A circular progress ring: a full background circle with a progress arc over it, both stroked
 * with the same width. The arc starts at twelve o'clock and sweeps counterclockwise by 360 times
 * progress over maxProgress, so 25 of 100 ends at nine o'clock. Bounds are fixed in onSizeChanged,
 * and every setter invalidates.
 */
package cool.f3.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import cool.app.StyleableIds

class CircleTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

  private var progressValue = 0
  private var centerX = -1f
  private var centerY = -1f
  private var radius = -1f
  private var strokeWidthValue = 2f
  private var strokeColorValue = Color.BLACK
  private var strokeBackgroundColorValue = Color.RED
  private var maxProgressValue = 100

  private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
  private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
  private val arcBounds = RectF()

  init {
    initAttributes(context, attrs, defStyle)
  }

  var maxProgress: Int
    get() = maxProgressValue
    set(value) {
      // Negative values are stored as 0.
      maxProgressValue = kotlin.math.max(value, 0)
      invalidate()
    }

  var progress: Int
    get() = progressValue

    set(value) {
      // Clamped to 0..maxProgress when set: with a maximum of 100, 150 becomes 100 and -5 becomes
      // 0.
      progressValue = kotlin.math.min(kotlin.math.max(value, 0), maxProgress)
      invalidate()
    }

  var strokeBackgroundColor: Int
    get() = strokeBackgroundColorValue

    set(value) {
      strokeBackgroundColorValue = value
      backgroundPaint.color = value
      invalidate()
    }

  var strokeColor: Int
    get() = strokeColorValue
    set(value) {
      strokeColorValue = value
      progressPaint.color = value
      invalidate()
    }

  var strokeWidth: Float
    get() = strokeWidthValue
    set(value) {
      strokeWidthValue = value
      progressPaint.strokeWidth = value
      backgroundPaint.strokeWidth = value
      invalidate()
    }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    canvas.drawArc(arcBounds, -90f, 360f, false, backgroundPaint)
    canvas.drawArc(arcBounds, -90f, -360f * progressValue / maxProgressValue, false, progressPaint)
  }

  /**
   * Fits the largest centered square, inset by half the stroke so the stroke stays inside it. For
   * 200 by 100 with stroke 10: center 100,50, radius 50, bounds 50..150 by 0..100, inset to
   * 55..145 by 5..95.
   */
  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)

    centerX = w / 2.0f
    centerY = h / 2.0f
    radius = kotlin.math.min(centerX, centerY)
    arcBounds.top = centerY - radius
    arcBounds.bottom = centerY + radius
    arcBounds.left = centerX - radius
    arcBounds.right = centerX + radius
    arcBounds.inset(strokeWidthValue / 2f, strokeWidthValue / 2f)
  }

  /**
   * Attribute 0 is the background color, 1 the progress color and 2 the stroke width in whole
   * pixels, each defaulting to the current value. The setters already copy color and width into
   * the paints. The STROKE style set afterwards makes the arcs outlines rather than filled shapes.
   */
  private fun initAttributes(context: Context, attrs: AttributeSet?, defStyle: Int) {
    context.obtainStyledAttributes(attrs, StyleableIds.CircleTimerView, defStyle, 0).run {
      try {
        strokeColor = getColor(1, strokeColor)
        strokeBackgroundColor = getColor(
            0,
            strokeBackgroundColor
        )
        strokeWidth = getDimensionPixelSize(
            2,
            strokeWidth.toInt()
        ).toFloat()
      } finally {
        recycle()
      }
    }

    progressPaint.style = Paint.Style.STROKE
    progressPaint.color = strokeColor
    progressPaint.strokeWidth = strokeWidth

    backgroundPaint.style = Paint.Style.STROKE
    backgroundPaint.color = strokeBackgroundColor
    backgroundPaint.strokeWidth = strokeWidth
  }

  companion object
}
