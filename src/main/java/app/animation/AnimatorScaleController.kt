/*
 * Sets the in-process animator duration scale to 1 through reflection and remembers the system
 * setting so restoreScale can reapply it. Nothing is restored unless applyNormalScale ran first.
 */
package app.animation

import android.animation.ValueAnimator
import android.content.Context
import android.provider.Settings

/**
 * Controls global animation speed and restores it on demand.
 */
class AnimatorScaleController(app: Context) {
    private val appContext: Context = app
    /**
     * -1f means nothing is saved. It is also what readSystemScale returns when the setting is
     * missing, so that case is never restored.
     */
    private var savedScale: Float = -1f

    private fun readSystemScale(): Float =
        try {
            Settings.Global.getFloat(appContext.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE)
        } catch (_: Settings.SettingNotFoundException) {
            -1f
        }

    // ValueAnimator.setDurationScale is hidden, so it is called reflectively
    private fun applyDurationScale(value: Float) {
        try {
            val setter = ValueAnimator::class.java.getMethod(
                "setDurationScale", Float::class.javaPrimitiveType
            )
            // The receiver is null because setDurationScale is a static method.
            setter.invoke(null, value)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    fun restoreScale() {
        val previous = savedScale
        if (previous != -1f) {
            applyDurationScale(previous)
        }
        savedScale = -1f
    }

    fun applyNormalScale() {
        // Only the first call after a restore reads the setting; repeated calls keep the value
        // already saved.
        if (savedScale == -1f) {
            savedScale = readSystemScale()
        }
        applyDurationScale(1f)
    }

    companion object
}
