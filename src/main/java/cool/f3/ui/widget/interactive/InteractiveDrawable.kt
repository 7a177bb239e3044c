/*
 * Wraps a Drawable as an item of an InteractiveDrawableLayout and draws it with its own
 * translation, user scale and rotation. Every property change, drawable invalidation and spring
 * update calls layout.invalidate(), so the layout repaints whenever the item's state moves. Two
 * rebound springs add to the user values. scaleSpring feeds springScale, which is multiplied with
 * userScale. rotationSpring eases the rotation toward the nearest right angle once it comes within
 * the snap tolerance.
 */
package cool.f3.ui.widget.interactive

import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringListener
import com.facebook.rebound.SpringSystem
import com.facebook.rebound.SpringUtil
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * A drawable placed in the layout with its own translation, rotation and scale. Equality uses
 * id and ordering uses zIndex.
 */
class InteractiveDrawable(
    val id: Int,
    val drawable: Drawable,
    private val layout: InteractiveDrawableLayout
) : Drawable.Callback, Comparable<InteractiveDrawable>, SpringListener {

    companion object {
        /**
         * Degrees within which a rotation counts as close to a multiple of 90.
         */
        private const val ROTATION_SNAP_TOLERANCE = 7f
    }

    var translationX = 0f
        set(value) {
            field = value
            layout.invalidate()
        }
    var translationY = 0f
        set(value) {
            field = value
            layout.invalidate()
        }
    var rotation = 0f
        set(value) {
            field = value

            val r180 = 180f
            val r270 = 270f
            val r90 = 90f

            val thMinus90 = value - r90
            val thMinus180 = value - r180
            val thMinus270 = value - r270
            val thPlus90 = value + r90
            val thPlus180 = value + r180
            val thPlus270 = value + r270

            // Snap towards the nearest multiple of 90 degrees when within tolerance
            when {
                abs(value) < ROTATION_SNAP_TOLERANCE -> {
                    rotationSpring.setEndValue(1.0)
                    rotationOffset = -value
                }
                abs(thMinus90) < ROTATION_SNAP_TOLERANCE -> {
                    rotationSpring.setEndValue(1.0)
                    rotationOffset = -thMinus90
                }
                abs(thMinus180) < ROTATION_SNAP_TOLERANCE -> {
                    rotationSpring.setEndValue(1.0)
                    rotationOffset = -thMinus180
                }
                abs(thMinus270) < ROTATION_SNAP_TOLERANCE -> {
                    rotationSpring.setEndValue(1.0)
                    rotationOffset = -thMinus270
                }
                abs(thPlus90) < ROTATION_SNAP_TOLERANCE -> {
                    rotationSpring.setEndValue(1.0)
                    rotationOffset = -thPlus90
                }
                abs(thPlus180) < ROTATION_SNAP_TOLERANCE -> {
                    rotationSpring.setEndValue(1.0)
                    rotationOffset = -thPlus180
                }
                abs(thPlus270) < ROTATION_SNAP_TOLERANCE -> {
                    rotationSpring.setEndValue(1.0)
                    rotationOffset = -thPlus270
                }
                else -> {
                    // Outside every tolerance the spring heads back to 0, so the previous
                    // rotationOffset fades out gradually instead of vanishing; the offset value
                    // itself is left unchanged.
                    rotationSpring.setEndValue(0.0)
                }
            }

            layout.invalidate()
        }
    private var rotationOffset = 0f
    var userScale: Float = 1f
        set(value) {
            // Clamped to the range 0.05 to 15, so assigning 20 stores 15.
            field = min(15f, max(0.05f, value))
            layout.invalidate()
        }
    var springScale = 1f
        private set
    val bounds = RectF()
    /**
     * Defaults to id and is what compareTo uses, so until it is changed, ordering follows id.
     */
    var zIndex = id

    /**
     * Public so that callers can set its end value. init puts it at 1.0, and each update copies
     * its current value into springScale.
     */
    val scaleSpring = SpringSystem.create()
            .createSpring()
            .setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(10.0, 20.0))
    private val rotationSpring = SpringSystem.create()
            .createSpring()
            .setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(40.0, 30.0))

    val animatedRotation: Float
        get() {
            // Maps spring progress from 0..1 linearly onto 0..rotationOffset; for example, halfway
            // with an offset of -3 adds -1.5 degrees.
            val r = SpringUtil.mapValueFromRangeToRange(rotationSpring.currentValue, 0.0, 1.0, 0.0, rotationOffset.toDouble()).toFloat()
            return rotation + r
        }

    init {
        drawable.callback = this

        scaleSpring.setRestDisplacementThreshold(0.01)
        scaleSpring.setRestSpeedThreshold(0.01)
        scaleSpring.setCurrentValue(1.0)
        scaleSpring.addListener(this)

        // Overshoot clamping keeps the snap from swinging past the target angle.
        rotationSpring.setOvershootClampingEnabled(true)
        rotationSpring.addListener(this)
    }

    override fun invalidateDrawable(who: Drawable) {
        layout.invalidate()
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, whenMillis: Long) {
        // ignore
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        // ignore
    }

    override fun onSpringUpdate(spring: Spring) {
        when {
            scaleSpring == spring -> {
                springScale = spring.currentValue.toFloat()
                layout.invalidate()
            }
            rotationSpring == spring -> {
                layout.invalidate()
            }
            else -> {
                // ignore
            }
        }
    }

    override fun onSpringEndStateChange(spring: Spring) {
        // ignore
    }

    override fun onSpringActivate(spring: Spring) {
        // ignore
    }

    override fun onSpringAtRest(spring: Spring) {
        // ignore
    }

    override fun compareTo(other: InteractiveDrawable): Int {
        return zIndex - other.zIndex
    }

    override fun equals(other: Any?): Boolean {
        return other != null && other is InteractiveDrawable && other.id == this.id
    }

    fun draw(canvas: Canvas) {
        // Hidden drawables are skipped, and save/restore keeps these transforms from carrying over
        // to whatever the canvas draws next.
        if (!drawable.isVisible) return

        canvas.save()

        // Rotation and scale pivot on the drawable's center shifted by the translation. Because
        // the translate is applied last on the canvas, the drawable is moved first and then scaled
        // and rotated about its own moved center.
        val rotation = animatedRotation
        if (rotation != 0f) {
            canvas.rotate(rotation, translationX + drawable.bounds.exactCenterX(), translationY + drawable.bounds.exactCenterY())
        }

        val scale = springScale * userScale
        if (scale != 1f) {
            canvas.scale(scale, scale, translationX + drawable.bounds.exactCenterX(), translationY + drawable.bounds.exactCenterY())
        }

        canvas.translate(translationX, translationY)
        drawable.draw(canvas)

        canvas.restore()
    }

    override fun hashCode(): Int {
        // Matches equals, which also compares only id.
        return id
    }

}
