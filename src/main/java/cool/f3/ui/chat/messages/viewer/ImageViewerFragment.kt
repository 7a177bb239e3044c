/*
 * Shows one picture full screen with pinch-to-zoom that springs back when the gesture ends. The
 * URL goes from newInstance through the arguments bundle to onCreate. onResume loads it with
 * Picasso, and ZoomListener gets the image view as its target only once that load succeeds. The
 * root view is a ScalingFrameLayout that takes zoomListener as its listener. Taps close the viewer
 * through ViewerFragment unless the spring-back animation is still running.
 */
package cool.f3.ui.chat.messages.viewer

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.ScaleGestureDetector
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.crazylegend.viewbinding.viewBinding
import com.microsoft.appcenter.crashes.Crashes
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import cool.app.R
import cool.f3.ui.widget.ScalingFrameLayout
import cool.app.utils.findFragmentManager
import javax.inject.Inject
import javax.inject.Named

class ImageViewerFragment : ViewerFragment(R.layout.fragment_image_viewer) {

    @Inject @Named("picasso")
    lateinit var picasso: Picasso

    private val binding by viewBinding(ImageViewBinder)

    lateinit var url: String

    private val zoomListener = ZoomListener()

    /**
     * Taps are ignored while the reset animation runs, so a tap in that window does not pop the
     * viewer.
     */
    override fun onClick(v: View?) {
        if (!zoomListener.isAnimating()) {
            super.onClick(v)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        url = arguments?.getString(ARG_PICTURE_URL) ?: ""
        if (url.isBlank()) {
            findFragmentManager()?.popBackStack()
        }
    }

    override fun onResume() {
        super.onResume()

        with(binding) {
            progressBar.visibility = View.VISIBLE
            // Because the load is in onResume, it is issued again each time the fragment resumes.
            // The resize to screen pixels with centerInside fits the whole bitmap within the
            // screen and keeps its aspect ratio.
            picasso.load(url)
                .resize(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
                .centerInside()
                .into(imgPicture, object : Callback {
                    override fun onSuccess() {
                        try {
                            // view is null once the fragment's view is gone, so a late callback
                            // touches nothing; any other throwable is only reported to Crashes.
                            view?.apply {
                                binding.progressBar.visibility = View.GONE
                                // Zooming is enabled only here; until then onScaleBegin returns
                                // false because target is null.
                                zoomListener.setTarget(binding.imgPicture)
                            }
                        } catch (th: Throwable) {
                            Crashes.trackError(th)
                        }
                    }

                    override fun onError(error: Exception?) {
                        try {
                            view?.apply {
                                binding.progressBar.visibility = View.GONE
                            }
                            // Load failures are reported to Crashes and are not shown to the user
                            // beyond hiding the spinner.
                            error?.let { Crashes.trackError(it) }
                        } catch (th: Throwable) {
                            Crashes.trackError(th)
                        }
                    }
                })
        }
    }

    /**
     * The layout root must be a ScalingFrameLayout, because the cast below throws for any other
     * view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (view as ScalingFrameLayout).listener = zoomListener
    }

    companion object {
        private const val ARG_PICTURE_URL = "picture_url"

        fun newInstance(url: String): ImageViewerFragment {
            return ImageViewerFragment()
                    .apply {
                        arguments = (arguments ?: Bundle()).apply {
                            putString(ARG_PICTURE_URL, url)
                        }
                    }
        }
    }

    // Pinch-to-zoom handler; animates the target back to its original position and scale when the gesture ends.
    private class ZoomListener : ScaleGestureDetector.OnScaleGestureListener {
        /**
         * Focus point at the start of a gesture; during the pinch, translation is the distance the
         * focus has moved from this point.
         */
        private var focusX: Float = 0.0f
        private var focusY: Float = 0.0f
        /**
         * Accumulated scale of the current gesture, kept within 0.5 to 3.0 and reset to 1 when the
         * gesture ends.
         */
        private var scale: Float = DEFAULT_SCALE
        private var target: View? = null

        /**
         * One animator is reused for every reset, and each frame reads the three named values set
         * in onScaleEnd.
         */
        private val animator = ValueAnimator().apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = ANIMATION_DURATION
            addUpdateListener {
                updateFromAnimator(it)
            }
        }

        private fun updateFromAnimator(animator: ValueAnimator) {
            applyScale(animator.getAnimatedValue(PROP_SCALE) as Float)
            applyTranslation(animator.getAnimatedValue(PROP_X) as Float, animator.getAnimatedValue(PROP_Y) as Float)
        }

        private fun applyTranslation(tx: Float, ty: Float) {
            target?.apply {
                translationX = tx
                translationY = ty
            }
        }

        private fun applyScale(scale: Float) {
            target?.apply {
                scaleX = scale
                scaleY = scale
            }
        }

        fun isAnimating() = animator.isRunning

        fun setTarget(target: View?) {
            this.target = target
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Factors compound across events and are then clamped; for example, scale 2.0 times
            // factor 1.8 gives 3.6, which is clamped to 3.0.
            scale = (scale * detector.scaleFactor).coerceIn(0.5f, 3.0f)
            // Translation is absolute from the starting focus, not incremental: moving the focus
            // 40 px right gives translationX 40.
            applyTranslation(detector.focusX - focusX, detector.focusY - focusY)
            applyScale(scale)
            return true
        }

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            focusX = detector.focusX
            focusY = detector.focusY
            // Returning false when no image has loaded makes the detector ignore the gesture, so
            // onScale and onScaleEnd are not called for it.
            return target != null
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            // The non-null assertion depends on onScaleBegin having refused gestures without a
            // target.
            val target = target!!
            val transX = target.translationX
            val transY = target.translationY

            // Each value animates from where the gesture left it back to zero translation and
            // scale 1.
            animator.setValues(
                    PropertyValuesHolder.ofFloat(PROP_X, transX, 0.0f),
                    PropertyValuesHolder.ofFloat(PROP_Y, transY, 0.0f),
                    PropertyValuesHolder.ofFloat(PROP_SCALE, scale, DEFAULT_SCALE)
            )
            animator.start()
            target.translationX = 0.0f
            target.translationY = 0.0f
            // Scale is reset at once, so a pinch that starts during the animation begins from 1.
            scale = DEFAULT_SCALE
        }

        companion object {
            private const val DEFAULT_SCALE = 1.0f
            /**
             * The reset lasts 100 ms, and isAnimating blocks taps for that long.
             */
            private const val ANIMATION_DURATION = 100L
            private const val PROP_SCALE = "scale"
            private const val PROP_X = "x"
            private const val PROP_Y = "y"
        }
    }
}
