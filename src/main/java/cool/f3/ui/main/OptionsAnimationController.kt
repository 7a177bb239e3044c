/*
 * Drives a floating action button menu: a tap on the button either calls the listener's
 * ask-question action directly, when the preference is off, or toggles three option views over a
 * shaded overlay. Opening rotates the button 45 degrees, fades the overlay's background in and
 * slides the options in from the end edge with staggered delays. Closing rotates the button back,
 * fades the overlay out, and then either reverses the slide or fades the options out. The
 * overlay's visibility is the shared open/closed state that the click handler reads, and the
 * slide-in set is built only once the container has been laid out.
 */
package cool.f3.ui.main

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.android.material.floatingactionbutton.FloatingActionButton
import cool.f3.R
import cool.app.utils.ScreenUtils
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.ViewCompat
import com.f2prateek.rx.preferences2.Preference

/**
 * The root must contain every bound view id, because ButterKnife binds them in init. The
 * preference is read on each button tap, so changing it takes effect without rebuilding this
 * controller.
 */
class OptionsAnimationController(
    root: View,
    private val featureGreenButtonOptionsEnabled: Preference<Boolean>,
    private val listener: OptionsListener
) {

    /**
     * Receives the three menu actions. onAskQuestion is also invoked straight from the button when
     * the menu feature is off.
     */
    interface OptionsListener {
        fun onAskQuestion()
        fun onCreatePost()
        fun onCreateTopic()
    }

    @BindView(R.id.container_options)
    lateinit var container: View

    @BindView(R.id.view_shaded_click_stealer)
    lateinit var shadedOverlay: View

    @BindView(R.id.view_option_ask_question)
    lateinit var askQuestionOption: View

    @BindView(R.id.view_option_create_post)
    lateinit var mediaPostOption: View

    @BindView(R.id.view_option_create_topic)
    lateinit var createTopicOption: View

    @BindView(R.id.fab_options)
    lateinit var fab: FloatingActionButton

    /**
     * Assigned either in init or on the container's first layout change. Reading it before then
     * throws, as with any unset lateinit property.
     */
    private lateinit var optionsSlideInAnimator: AnimatorSet
    /**
     * Animates the overlay's background from transparent to the dark color in 100 ms. It is
     * started to open the menu and reversed to close it.
     */
    private val shadeAnimator: ValueAnimator

    /**
     * Used to close the menu only below API 26, where the slide set cannot be reversed.
     */
    private val fadeOutAnimator: AnimatorSet

    init {
        ButterKnife.bind(this, root)
        // The slide-in positions depend on measured widths, so build it once the container is laid out
        if (ViewCompat.isLaidOut(container) && !container.isLayoutRequested) {
            optionsSlideInAnimator = AnimatorSet().apply {
                playTogether(
                    createSlideAnimator(askQuestionOption, 0),
                    createSlideAnimator(mediaPostOption, 50),
                    createSlideAnimator(createTopicOption, 100)
                )
            }
        } else {
            // The listener removes itself at the first layout change, so the set is built only
            // once.
            container.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    view.removeOnLayoutChangeListener(this)

                    optionsSlideInAnimator = AnimatorSet().apply {
                        playTogether(
                            createSlideAnimator(askQuestionOption, 0),
                            createSlideAnimator(mediaPostOption, 50),
                            createSlideAnimator(createTopicOption, 100)
                        )
                    }
                }
            })
        }

        shadeAnimator = ValueAnimator.ofArgb(Color.TRANSPARENT, ContextCompat.getColor(root.context, R.color.black90)).apply {
            // Whether the shade was already shown when the animation started; if so, it is being hidden
            var wasVisible = false
            // Paints each interpolated ARGB value, so the color runs forward on start and backward
            // on reverse.
            addUpdateListener { animation ->
                shadedOverlay.setBackgroundColor(animation.animatedValue as Int)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Read before the overlay is made visible. On opening the overlay is GONE, so
                    // wasVisible is false and it is shown. On closing it is VISIBLE, so the second
                    // listener hides it at the end.
                    wasVisible = shadedOverlay.visibility == View.VISIBLE
                    if (!wasVisible) {
                        shadedOverlay.visibility = View.VISIBLE
                    }
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {
                }

            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Only the closing run hides the overlay. After opening it stays visible and
                    // catches taps.
                    if (wasVisible) {
                        shadedOverlay.visibility = View.GONE
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {

                }

            })
            duration = 100
        }

        fadeOutAnimator = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(askQuestionOption, "alpha", 1f, 0f).setDuration(50),

                ObjectAnimator.ofFloat(createTopicOption, "alpha", 1f, 0f).setDuration(50),
                ObjectAnimator.ofFloat(mediaPostOption, "alpha", 1f, 0f).setDuration(50)
            )
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // INVISIBLE keeps the options' layout space but stops them drawing and taking
                    // clicks. The slide-in start listener makes them visible again.
                    mediaPostOption.visibility = View.INVISIBLE
                    askQuestionOption.visibility = View.INVISIBLE
                    createTopicOption.visibility = View.INVISIBLE
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }

            })
        }
    }

    private fun hideOptions() {
        hideFabAndShade()
        // AnimatorSet.reverse is available only from API 26. Older versions fall back to the alpha
        // fade.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            optionsSlideInAnimator.reverse()
        } else {
            fadeOutAnimator.start()
        }
    }

    private fun startSlideIn() {
        optionsSlideInAnimator.start()
    }

    private fun showFabAndShade() {
        fab.animate()
            .rotation(45f)
            .setDuration(300)
            .setInterpolator(OvershootInterpolator())
            .start()

        shadeAnimator.start()
    }

    private fun hideFabAndShade() {
        // Rotating back to 0 undoes the 45 degree turn from showFabAndShade, with the same 300 ms
        // overshoot.
        fab.animate()
            .rotation(0f)
            .setDuration(300)
            .setInterpolator(OvershootInterpolator())
            .start()

        // Reversing runs the color back to transparent. The start listener then sees the overlay
        // VISIBLE, so the overlay ends GONE.
        shadeAnimator.reverse()
        shadeAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                animation.removeListener(this)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })
    }

    private fun showOptions() {
        showFabAndShade()
        startSlideIn()
    }

    private fun createSlideAnimator(view: View, startDelay: Long): Animator {
        // The LTR start point is the display width, not the parent's width, so the views begin at
        // the display's right edge.
        val screenWidth = view.resources.displayMetrics.widthPixels
        val rtl = ScreenUtils.isRtl(view.context)

        // Slides in from the screen edge on the end side towards the view's resting position
        val startX: Float
        val endX: Int
        if (rtl) {
            // Example, RTL: width 200 and a value of 32 from MarginLayoutParamsCompat.a gives startX = -(200 + 32) =
            // -232 and endX = 32. The value is 0 when the params carry no margins.
            startX = -(view.width.toFloat() + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0))
            endX = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0
        } else {
            startX = screenWidth.toFloat()
            // Example, LTR: screen 1080, width 200 and a value of 32 from MarginLayoutParamsCompat.a give startX = 1080
            // and endX = 1080 - 200 - 32 = 848.
            endX = screenWidth - view.width - ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0)
        }

        // Position and alpha run together for 100 ms. With delays of 0, 50 and 100 ms the three
        // options arrive in turn, and the whole slide-in spans 200 ms.
        return AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(view, "x", startX, endX.toFloat()).setDuration(100),
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(100)
            )
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                    // Alpha is set to zero first, so making the view visible shows no frame at
                    // full opacity before the fade-in.
                    view.alpha = 0f
                    view.visibility = View.VISIBLE
                }

            })
            this.startDelay = startDelay
        }
    }

    /**
     * The overlay stays VISIBLE from the start of opening until a closing shade animation ends, so
     * this reports whether the menu is open.
     */
    fun isShadeVisible(): Boolean {
        return shadedOverlay.visibility == View.VISIBLE
    }

    /**
     * Only a false value acts, closing the menu. True is ignored, since opening goes through the
     * button.
     */
    fun onShadeChanged(shaded: Boolean) {
        if (!shaded) {
            hideOptions()
        }
    }

    @OnClick(R.id.view_option_ask_question)
    fun onAskQuestionClicked() {
        listener.onAskQuestion()
    }

    @OnClick(R.id.view_option_create_post)
    fun onCreatePost() {
        listener.onCreatePost()
    }

    @OnClick(R.id.view_option_create_topic)
    fun onCreateTopicClicked() {
        listener.onCreateTopic()
    }

    @OnClick(R.id.fab_options)
    fun onFabClicked() {
        // With the feature off, the button is a plain ask-question shortcut and no menu is shown.
        if (!featureGreenButtonOptionsEnabled.get()) {
            listener.onAskQuestion()
        } else if (!optionsSlideInAnimator.isRunning && !fadeOutAnimator.isRunning) {
            if (shadedOverlay.visibility == View.VISIBLE) {
                hideOptions()
            } else {
                showOptions()
            }
        }
    }

    @OnClick(R.id.view_shaded_click_stealer)
    fun onShadedClickStealerClicked() {
        // With the feature on, the overlay shows only while the menu is open. A tap on it
        // therefore goes through the same toggle and closes the menu.
        onFabClicked()
    }

    fun setFabVisible(visible: Boolean) {
        // GONE also removes the button from layout, unlike INVISIBLE.
        fab.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
