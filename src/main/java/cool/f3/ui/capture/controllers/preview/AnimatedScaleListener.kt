/*
 * Turns pinch gestures into a scale kept within a min/max range, and when the pinch ends animates
 * it over 100 ms to one end of that range. Subclasses supply the raw value through getScaleFactor
 * and can react to each change by overriding setScale, which onScale and every animator frame
 * call. A new gesture is refused while that animation runs or scaling is disabled.
 */
package cool.f3.ui.capture.controllers.preview

import android.animation.ValueAnimator
import android.view.ScaleGestureDetector
import android.view.animation.AccelerateDecelerateInterpolator
import kotlin.math.abs

open abstract class AnimatedScaleListener() : ScaleGestureDetector.OnScaleGestureListener {

    private val animator: ValueAnimator = ValueAnimator()
    private var scalingEnabled: Boolean = true
    private var scaleAtStart: Float = 0F

    private var currentScale: Float = 0F

    protected var minScale: Float = 0F
        private set
    private var maxScale: Float = 0F

    constructor(min: Float, max: Float) : this() {
        setScaleRange(min, max)
    }

    init {
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = 100
        animator.addUpdateListener { setScale(it.animatedValue as Float) }
    }

    abstract fun getScaleFactor(detector: ScaleGestureDetector): Float

    protected fun getScale(): Float {
        return currentScale
    }

    open fun setScale(scale: Float) {
        currentScale = scale
    }

    protected fun setScalingEnabled(enabled: Boolean) {
        scalingEnabled = enabled
    }

    // Snaps to the opposite end of the range once the gesture moved far enough
    private fun computeTargetScale(): Float {
        val delta = (maxScale - minScale) * 0.1F

        var target = scaleAtStart

        // Example: range 1 to 5 gives delta 0.4, so a pinch from 1 to 1.5 moves 0.5 and targets 5,
        // while one to 1.3 settles back to 1; a start other than minScale flips to minScale.
        if (abs(currentScale - scaleAtStart) > delta) {
            target = if (target == minScale) maxScale else minScale
        }

        return target
    }

    /**
     * Forces max to at least min and resets the start and current scale to min directly, without
     * calling setScale.
     */
    fun setScaleRange(min: Float, max: Float) {
        minScale = min
        maxScale = maxOf(min, max)
        scaleAtStart = min
        currentScale = min
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // The subclass value is used as the absolute scale after clamping, not multiplied into the
        // current one.
        setScale(getScaleFactor(detector).coerceIn(minScale, maxScale))
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        if (!animator.isRunning && scalingEnabled) {
            scaleAtStart = currentScale
            return true
        }
        return false
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        animator.setFloatValues(currentScale, computeTargetScale())
        animator.start()
    }

}
