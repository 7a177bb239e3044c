package cool.f3.utils

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Turns pages like the faces of a cube: a page leaving to the left rotates about its right edge,
 * a page coming from the right about its left edge.
 */
class CubePageTransformer : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        when {
            position <= -1f || position >= 1f -> {
                // Off screen on either side.
                page.rotationY = 0f
                page.alpha = 0f
            }
            else -> {
                page.alpha = 1f
                page.cameraDistance = page.width * CAMERA_DISTANCE_FACTOR
                page.pivotX = if (position < 0f) page.width.toFloat() else 0f
                page.pivotY = page.height * 0.5f
                page.rotationY = MAX_ROTATION * position
            }
        }
    }

    companion object {
        private const val MAX_ROTATION = 90f
        private const val CAMERA_DISTANCE_FACTOR = 20f
    }
}
