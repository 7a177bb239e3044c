/*
 * Receives the current scale and the matrix that places the image.
 */
package cool.f3.ui.capture.controllers.preview.image

import android.graphics.Matrix

interface TransformListener {
    fun onTransformChanged(scale: Float, matrix: Matrix)
}
