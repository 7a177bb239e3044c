/*
 * Transforms the frame a TextureView draws across its whole bounds so the video keeps its own
 * aspect ratio, using the video size set by the caller and the chosen scale type. applyScaleType
 * builds a matrix from the video and view ratios and installs it with setTransform. applyScale
 * supplies the shared fit step, which the other modes then enlarge or shift. The transform is
 * rebuilt on each layout and each scaleType assignment, once both video dimensions are positive.
 */
package cool.f3.ui.widget.textureview

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.TextureView

class ScalingTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : TextureView(context, attrs, defStyle) {

    enum class ScaleType {
        FIT, FILL, FIT_WITH_LIMITS, TOP_CROP
    }

    var scaleType: ScaleType = ScaleType.FILL
        set(value) {
            field = value
            updateTransform()
        }

    /**
     * Setting these alone does not rebuild the transform; the change takes effect at the next
     * layout or scaleType assignment.
     */
    var videoWidth: Int = 0
    var videoHeight: Int = 0

    private val minRatio = 4f / 5
    private val maxRatio = 1.91f

    /**
     * Shrinks one axis so the content fits the view at its own ratio and returns that shrink
     * factor; a 16:9 video (1.78) in a square view (1.0) gets scaleY 0.5625.
     */
    private fun applyScale(transform: Matrix, videoRatio: Float, viewRatio: Float, width: Int, height: Int): Float {
        val scaleX: Float
        val scaleY: Float
        if (viewRatio < videoRatio) {
            scaleX = 1f
            scaleY = viewRatio / videoRatio
            transform.setScale(scaleX, scaleY, width / 2f, height / 2f)
        } else {
            scaleY = 1f
            scaleX = videoRatio / viewRatio
            transform.setScale(scaleX, scaleY, width / 2f, height / 2f)
        }
        return if (viewRatio < videoRatio) scaleY else scaleX
    }

    private fun applyScaleType(type: ScaleType, videoWidth: Int, videoHeight: Int, minRatio: Float, maxRatio: Float) {
        val viewWidth = width
        val viewHeight = height
        val videoRatio = videoWidth / videoHeight.toFloat()
        val viewRatio = viewWidth / viewHeight.toFloat()
        val transform = Matrix()

        when (type) {
            ScaleType.FIT -> {
                applyScale(transform, videoRatio, viewRatio, viewWidth, viewHeight)
            }
            ScaleType.FILL -> {
                // Enlarging by the inverse of the fit factor makes the short side fill the view
                // and crops the rest; in the square example it scales by 1.78.
                val scale = applyScale(transform, videoRatio, viewRatio, viewWidth, viewHeight).let { 1f / it }
                transform.postScale(scale, scale, viewWidth / 2f, viewHeight / 2f)
            }
            ScaleType.TOP_CROP -> {
                val scale = applyScale(transform, videoRatio, viewRatio, viewWidth, viewHeight).let { 1f / it }
                transform.postScale(scale, scale, viewWidth / 2f, viewHeight / 2f)

                // Shift so the top edge of the scaled video lines up with the top of the view
                val xTranslation = 0f
                // A 1080x1920 video in a 1080x1080 view is 1920 tall after the fill step,
                // overflowing 420 above and below; this gives 960 - 540 = 420, which moves the top
                // edge to the view top. A negative result becomes zero.
                val yTranslation = (((viewWidth / videoWidth.toFloat()) * videoHeight) / 2f - viewHeight / 2f).coerceAtLeast(0f)
                transform.postTranslate(xTranslation, yTranslation)
            }
            ScaleType.FIT_WITH_LIMITS -> {
                applyScale(transform, videoRatio, viewRatio, viewWidth, viewHeight)

                when {
                    // Portrait videos narrower than 4:5 are enlarged past fit to reach that ratio;
                    // a 9:16 video (0.5625) scales by 1.42, cropping the overflow.
                    videoWidth < videoHeight && videoRatio < minRatio -> {
                        val scale = minRatio / videoRatio
                        transform.postScale(scale, scale, viewWidth / 2f, viewHeight / 2f)
                    }
                    // Landscape videos wider than 1.91:1 are enlarged the same way; a ratio of 2.4
                    // scales by about 1.26.
                    videoWidth > videoHeight && videoRatio > maxRatio -> {
                        val scale = videoRatio / maxRatio
                        transform.postScale(scale, scale, viewWidth / 2f, viewHeight / 2f)
                    }
                }
            }
        }

        setTransform(transform)
    }

    private fun updateTransform() {
        // Waits until both dimensions are positive, since a zero height would make the video ratio
        // infinite or NaN.
        if (hasVideoSize()) {
            applyScaleType(scaleType, videoWidth, videoHeight, minRatio, maxRatio)
        }
    }

    fun hasVideoSize(): Boolean {
        return videoWidth > 0 && videoHeight > 0
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateTransform()
    }
}
