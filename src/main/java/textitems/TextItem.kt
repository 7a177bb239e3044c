package textitems

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import kotlin.math.ceil
import kotlin.math.min

/**
 * A text layer of the capture preview: the caption the text editor committed, drawn as a
 * drawable that the interactive layout moves, scales and rotates. The text wraps at [maxWidth]
 * (the editor's inner width); the drawable is as wide as its widest line plus the shadow offset
 * on each side, so a glow around the letters is not cut off.
 */
class TextItem(resources: Resources, private val maxWidth: Int) : Drawable() {

    private val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
        density = resources.displayMetrics.density
    }
    private var layout: StaticLayout? = null
    private var lineSpacingExtra = 0f
    private var lineSpacingMultiplier = 1f
    private var shadowDx = 0f
    private var shadowDy = 0f

    /** The styled caption; its background and glow spans are drawn with it. */
    var text: Spanned? = null
        set(value) { field = value; invalidateLayout() }

    var alignment: Layout.Alignment = Layout.Alignment.ALIGN_CENTER
        set(value) { field = value; invalidateLayout() }

    var color: Int
        get() = paint.color
        set(value) { paint.color = value; invalidateSelf() }

    /** In pixels. */
    var textSize: Float
        get() = paint.textSize
        set(value) { paint.textSize = value; invalidateLayout() }

    var typeface: Typeface?
        get() = paint.typeface
        set(value) { paint.typeface = value; invalidateLayout() }

    fun setLineSpacing(extra: Float, multiplier: Float) {
        lineSpacingExtra = extra
        lineSpacingMultiplier = multiplier
        invalidateLayout()
    }

    /** The room kept around the text on each side (horizontally [dx], vertically [dy]). */
    fun setShadowOffset(dx: Float, dy: Float) {
        shadowDx = dx
        shadowDy = dy
        invalidateLayout()
    }

    fun setShadow(radius: Float, dx: Float, dy: Float, color: Int) {
        paint.setShadowLayer(radius, dx, dy, color)
        invalidateSelf()
    }

    fun clearShadow() {
        paint.clearShadowLayer()
        invalidateSelf()
    }

    private fun invalidateLayout() {
        layout = null
        invalidateSelf()
    }

    private fun textLayout(): StaticLayout? {
        val current = text ?: return null
        layout?.let { return it }
        val wrapWidth = maxWidth.coerceAtLeast(1)
        val width = min(ceil(Layout.getDesiredWidth(current, paint)).toInt(), wrapWidth).coerceAtLeast(1)
        return StaticLayout.Builder.obtain(current, 0, current.length, paint, width)
            .setAlignment(alignment)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .setIncludePad(false)
            .build()
            .also { layout = it }
    }

    override fun getIntrinsicWidth(): Int =
        textLayout()?.let { it.width + ceil(2 * shadowDx).toInt() } ?: 0

    override fun getIntrinsicHeight(): Int =
        textLayout()?.let { it.height + ceil(2 * shadowDy).toInt() } ?: 0

    override fun draw(canvas: Canvas) {
        val textLayout = textLayout() ?: return
        canvas.save()
        canvas.translate(bounds.left + shadowDx, bounds.top + shadowDy)
        textLayout.draw(canvas)
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
