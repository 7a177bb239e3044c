/*
 * Chooses a starting zoom for an image inside a view and reports each scale change to a
 * TransformListener along with a centring matrix. The init block either locks a single fit scale
 * or sets a pinch range between the width-fit and height-fit scales. The overridden setScale
 * rebuilds one shared matrix each time the base listener changes the scale.
 */
package cool.f3.ui.capture.controllers.preview.image

import android.graphics.Matrix
import android.view.ScaleGestureDetector
import cool.f3.ui.capture.controllers.preview.AnimatedScaleListener

class ScaleController(
    private val viewWidth: Float,
    private val viewHeight: Float,
    private val imageWidth: Float,
    private val imageHeight: Float,
    private val listener: TransformListener
) : AnimatedScaleListener() {

    /**
     * One Matrix is reused for every change, so a listener that keeps it must copy it.
     */
    private val matrix = Matrix()

    init {
        val scaleWidth = viewWidth / imageWidth
        val scaleHeight = viewHeight / imageHeight

        when {
            // The image fills the view's width, and any extra height overflows equally at the top
            // and bottom; pinching is turned off.
            scaleWidth >= scaleHeight -> {
                fitWidth(scaleWidth)
            }
            // For example, a 1080x1920 view and a 1080x1800 image give 1.0 and about 1.067, which
            // are under 0.19 apart, so the height fit is locked in.
            scaleHeight - scaleWidth < 0.19 -> {
                fitWidth(scaleHeight)
            }
            else -> {
                // For example, a 1080x1080 image in the same view allows zoom between 1.0 and
                // about 1.78 and starts at the base class's minScale.
                setScaleRange(scaleWidth, scaleHeight)
                setScale(minScale)
            }
        }
    }

    private fun fitWidth(scale: Float) {
        setScale(scale)
        setScalingEnabled(false)
    }

    override fun getScaleFactor(detector: ScaleGestureDetector): Float {
        // Multiplies the current scale by the gesture's step factor.
        return getScale() * detector.scaleFactor
    }

    override fun setScale(value: Float) {
        super.setScale(value)
        listener.onTransformChanged(
            getScale(),
            computeFitMatrix(
                matrix,
                getScale(),
                viewWidth,
                viewHeight,
                imageWidth,
                imageHeight
            )
        )
    }

    companion object {
        // Scales the image uniformly and centres it inside the view.
        fun computeFitMatrix(
            m: Matrix,
            scale: Float,
            viewWidth: Float,
            viewHeight: Float,
            realWidth: Float,
            realHeight: Float
        ): Matrix {
            m.setScale(scale, scale)
            // For example, a 1080x1920 view with a 1000x1000 image at scale 1.08 gives a shift of
            // (0, 420).
            m.postTranslate(
                (viewWidth - realWidth * scale) * 0.5f,
                (viewHeight - realHeight * scale) * 0.5f
            )
            return m
        }
    }
}
