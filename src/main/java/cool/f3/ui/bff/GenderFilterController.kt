/*
 * Drives a gender filter panel that slides vertically in and out, with three radio options kept
 * mutually exclusive by hand. The saved choice is a string preference holding a Gender name.
 * setShown toggles the state and preselects the saved gender when showing. It runs one shared
 * ValueAnimator that moves translationY between minus the panel height and minus cornerRadius.
 * Listeners make the panel visible as any slide starts and set GONE after a slide-out, guarded by
 * pendingHide. changedGender reports whether the current selection differs from the saved one.
 */
package cool.f3.ui.bff

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.widget.RadioButton
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import cool.f3.R
import cool.app.utils.whenHeightKnown
import com.f2prateek.rx.preferences3.Preference

class GenderFilterController(
    private val container: View,
    private val gender: Preference<String>,
    private val onApplyClick: () -> Unit
) {

    @BindView(R.id.text_gender_female)
    internal lateinit var optionGenderFemale: RadioButton
    @BindView(R.id.text_gender_male)
    internal lateinit var optionGenderMale: RadioButton
    @BindView(R.id.text_gender_both)
    internal lateinit var optionGenderBoth: RadioButton

    enum class Gender {
        MALE, FEMALE, BOTH
    }

    private var shown = false
    private var pendingHide = false

    private val cornerRadius = this.container.resources.getDimensionPixelSize(R.dimen.bff_filter_container_corner_radius).toFloat()

    /**
     * Female is checked first, then male; anything else, including nothing checked, counts as
     * BOTH.
     */
    private val selectedGender: Gender
        get() {
            return if (this.optionGenderFemale.isChecked) {
                Gender.FEMALE
            } else if (this.optionGenderMale.isChecked) {
                Gender.MALE
            } else {
                Gender.BOTH
            }
        }

    /**
     * Null when the checked option matches the preference; saved MALE with BOTH checked returns
     * BOTH.
     */
    val changedGender: Gender?
        get() {
            val selectedGender = this.selectedGender
            return if (selectedGender != this.savedGender) {
                selectedGender
            } else null
        }

    /**
     * Gender.valueOf throws IllegalArgumentException when the stored string is not exactly MALE,
     * FEMALE or BOTH.
     */
    private val savedGender: Gender
        get() = Gender.valueOf(this.gender.get())

    val isShown: Boolean
        get() = this.shown

    private val animator = ValueAnimator().apply {
        repeatCount = 0
        duration = 300
        addUpdateListener(this@GenderFilterController::updateTranslation)
        addListener(object: Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {
            }

            // Only a slide-out sets pendingHide, so only it ends with the panel GONE.
            override fun onAnimationEnd(animator: Animator) {
                if (pendingHide) {
                    pendingHide = false
                    container.visibility = View.GONE
                }
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }
        })
        addListener(object: Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            // Makes the panel visible as any slide starts, undoing init's INVISIBLE or an earlier
            // GONE.
            override fun onAnimationStart(animator: Animator) {
                container.visibility = View.VISIBLE
            }
        })
    }

    init {
        ButterKnife.bind(this, this.container)
        // INVISIBLE rather than GONE keeps the panel in layout, so it has a height before the
        // first slide-in.
        this.container.visibility = View.INVISIBLE
    }

    private fun updateTranslation(animator: ValueAnimator) = this.container.apply {
        translationY = animator.animatedValue as Float
    }

    /**
     * Clears every option except the given one, leaving at most one checked.
     */
    private fun uncheckOthers(option: RadioButton) {
        arrayOf(optionGenderBoth, optionGenderFemale, optionGenderMale)
            .filter { it != option }
            .forEach { it.isChecked = false }
    }

    /**
     * Repeating the current state is ignored. Showing clears pendingHide so that a slide-out still
     * running does not set GONE when it ends. Hiding slides from -cornerRadius to -height: height
     * 400 and radius 16 move translationY from -16 to -400 over 300 ms.
     */
    fun setShown(shown: Boolean) {
        if (this.shown == shown) {
            return
        }

        this.shown = shown
        if (shown) {
            val gender = this.savedGender
            val option = when(gender) {
                Gender.MALE -> optionGenderMale
                Gender.FEMALE -> optionGenderFemale
                else -> optionGenderBoth
            }
            option.isChecked = true
            uncheckOthers(option)
            this.pendingHide = false
        }

        val animator = animator
        if (this.shown) {
            // This is the slide-in action
            this.container.whenHeightKnown(SlideInAction(animator, this))
        } else {
            animator.setFloatValues(-cornerRadius, -this.container.height.toFloat())
            this.pendingHide = true
            animator.start()
        }
    }

    @OnClick(R.id.btn_apply)
    fun onApplyClicked() {
        this.onApplyClick()
    }

    @OnClick(R.id.text_gender_female, R.id.text_gender_male, R.id.text_gender_both)
    fun onGenderOptionChecked(option: RadioButton) {
        uncheckOthers(option)
    }

    /**
     * Callback for whenHeightKnown: the offset it receives is the start position, so the panel
     * slides from -offset down to -cornerRadius.
     */
    private class SlideInAction(private val animator: ValueAnimator, private val controller: GenderFilterController): (Int) -> Unit {
        fun animateToOffset(offset: Int) {
            animator.apply {
                setFloatValues(-offset.toFloat(), -controller.cornerRadius)
                start()
            }
        }

        override fun invoke(offset: Int) {
            animateToOffset(offset)
        }
    }

}
