/*
 * Drives a slide-down gender filter panel whose three radio buttons pick male, female or both,
 * compared against a string preference holding an enum name. Opening the panel checks the radio
 * for the saved value, then animates the root's translationY down from its full height above the
 * top. Closing animates it back up and hides it. `pendingHide`, set only on close and cleared on
 * open, tells the shared end listener whether to hide the view. Callers read `changedGender` after
 * the apply callback to learn whether the choice differs from the saved one.
 */
package cool.f3.ui.boomsnackbar

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.widget.RadioButton
import com.f2prateek.rx.preferences3.Preference
import cool.app.R
import app.ui.binding.FilterDialogBinding
import cool.app.utils.whenHeightKnown

class BffGenderFilter(
    private val binding: FilterDialogBinding,
    private val gender: Preference<String>,
    private val onApplyClick: () -> Unit
) {

    enum class FilterGender {
        MALE,
        FEMALE,
        BOTH
    }

    /**
     * `valueOf` throws IllegalArgumentException if the stored string is not exactly one of the
     * enum names.
     */
    private val savedGender: FilterGender
        get() = FilterGender.valueOf(gender.get())

    /**
     * Female wins over male if both are checked. When no radio is checked the result is BOTH.
     */
    private val selectedGender: FilterGender
        get() = when {
            binding.textGenderFemale.isChecked -> FilterGender.FEMALE
            binding.textGenderMale.isChecked -> FilterGender.MALE
            else -> FilterGender.BOTH
        }

    /**
     * Returns null when the on-screen choice equals the saved one. Example: saved MALE with female
     * checked gives FEMALE; saved MALE with male checked gives null.
     */
    val changedGender: FilterGender?
        get() {
            val selected = selectedGender
            return if (selected != savedGender) {
                selected
            } else {
                null
            }
        }

    private val cornerRadius = binding.root.resources
        .getDimensionPixelSize(R.dimen.bff_filter_container_corner_radius)
        .toFloat()

    /**
     * A single animator serves both opening and closing; only its float range is swapped before
     * each start.
     */
    private val animator = ValueAnimator()
    private var open = false
    private var pendingHide = false

    init {
        animator.repeatCount = 0
        animator.duration = 300L
        animator.addUpdateListener { binding.root.translationY = it.animatedValue as Float }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
            // Hiding happens only after a closing run, so an opening run that ends leaves the
            // panel shown.
            override fun onAnimationEnd(animation: Animator) {
                if (pendingHide) {
                    pendingHide = false
                    binding.root.visibility = View.GONE
                }
            }
        })
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {
                binding.root.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {}
        })
        // Starts INVISIBLE rather than GONE, so the panel keeps a measured layout before the first
        // open.
        binding.root.visibility = View.INVISIBLE
        binding.btnApply.setOnClickListener { onApplyClick() }
        // The radios are driven by hand: clicking one clears the other two, giving one choice at a
        // time.
        val genderClick: (View) -> Unit = { uncheckOthers(it as RadioButton) }
            arrayOf(binding.textGenderBoth,
                    binding.textGenderFemale,
                    binding.textGenderMale).forEach {
                it.setOnClickListener(genderClick)
            }
    }

    var isOpen: Boolean
        get() = open
        set(value) {
            // Setting the current value again is ignored, so a repeated open or close does not
            // restart the animation.
            if (open == value) {
                return
            }
            open = value

            if (value) {
                val savedGender = savedGender
                val radio = when (savedGender) {
                    FilterGender.MALE -> binding.textGenderMale
                    FilterGender.FEMALE -> binding.textGenderFemale
                    else -> binding.textGenderBoth
                }
                radio.isChecked = true
                uncheckOthers(radio)
            }

            if (open) {
                // Cleared at once, before the height callback runs, so an end event from an
                // earlier close cannot hide the opening panel.
                pendingHide = false
                binding.root.whenHeightKnown { height ->
                    animator.setFloatValues(-height.toFloat(), -cornerRadius)
                    animator.start()
                }
            } else {
                // Runs from the open resting point (-cornerRadius) to fully above the top
                // (-height), reading the height already laid out.
                animator.setFloatValues(-cornerRadius, -binding.root.height.toFloat())
                pendingHide = true
                animator.start()
            }
        }

    private fun uncheckOthers(radio: RadioButton) {
            arrayOf(binding.textGenderBoth,
                    binding.textGenderFemale,
                    binding.textGenderMale).filter {
                it != radio
            }.forEach {
                it.isChecked = false
            }
    }
}
