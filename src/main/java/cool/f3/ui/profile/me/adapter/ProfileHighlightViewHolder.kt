/*
 * Draws an empty highlight slot by tinting its placeholder background with the profile theme's
 * accent and rounding its corners by column gravity. The adapter calls onProfileChanged and then
 * applyGravity on each bind. Layout direction and corner radius are read once, when the holder is
 * built.
 */
package cool.f3.ui.profile.me.adapter

import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cool.app.R
import cool.app.db.entities.Theme
import cool.f3.ui.profile.common.ProfileCallback

import app.ui.binding.HighlightEmptyBinding

import java.util.Locale

internal class ProfileHighlightViewHolder(
        private val binding: HighlightEmptyBinding
) : RecyclerView.ViewHolder(binding.root), ProfileCallback {
    /**
     * Read from the default locale at construction, so it fixes which physical side START and END
     * refer to for this holder's life.
     */
    private val isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
    private val cornerRadius = this.itemView.resources.getDimensionPixelSize(R.dimen.highlight_corner_radius).toFloat()

    override fun onProfileChanged(profile: Theme?) {
        profile?.let {
            binding.highlightPlaceholder.background?.setColorFilter(it.accent, PorterDuff.Mode.SRC_ATOP)
        }
    }

    fun applyGravity(gravity: Int) {
        // mutate() keeps the new radii from reaching other views that share this drawable's state;
        // a missing or non-gradient background leaves the corners unchanged.
        val drawable = binding.highlightPlaceholder.background?.mutate() as? GradientDrawable
        if (drawable != null) {
            // Radii are given as (x, y) pairs: top-left, top-right, bottom-right, bottom-left
            val radii = when {
                // START under LTR, or END under RTL, rounds only the top-right and bottom-right
                // corners and keeps the left ones square.
                (gravity == Gravity.START && !isRtl) || (gravity == Gravity.END && isRtl) -> {
                    floatArrayOf(0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f)
                }

                // Reached only for END under LTR or START under RTL, because END under RTL is
                // taken by the branch above; rounds just the top-left and bottom-left corners.
                gravity == Gravity.END || (gravity == Gravity.START && isRtl) -> {
                    floatArrayOf(cornerRadius, cornerRadius, 0f, 0f, 0f, 0f, cornerRadius, cornerRadius)
                }

                // CENTER rounds all four corners; any other gravity throws.
                gravity == Gravity.CENTER -> {
                    floatArrayOf(
                            cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                            cornerRadius, cornerRadius, cornerRadius, cornerRadius
                    )
                }

                else -> throw IllegalArgumentException("Unexpected gravity value: $gravity")
            }

            drawable.cornerRadii = radii
        }
    }
}
