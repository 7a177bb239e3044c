/*
 * Binds a profile's zodiac-compatibility card and keeps it tinted with the profile theme.
 * bindZodiacSigns shows the card only when both the compatibility data and the current user's sign
 * exist. It then works out the other user's sign and fills in the caption, percentage, progress
 * bar, sign icons and both avatars. onProfileChanged recolours the texts, the compound-drawable
 * tint and the progress bar's layers with the theme's primary colour. A click anywhere on the card
 * goes to the ZodiacClickListener given at construction.
 */
package cool.app.ui.zodiac

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import androidx.core.widget.TextViewCompat
import com.f2prateek.rx.preferences3.Preference
import com.squareup.picasso.Picasso
import cool.app.R
import cool.app.db.entities.Theme
import cool.app.db.entities.ZodiacCompatibility
import cool.f3.profile.ProfileProto.ZodiacSign
import cool.f3.ui.profile.common.ProfileCallback
import cool.app.utils.loadImage
import cool.app.utils.withLowAlpha
import app.blurhash.BlurHashDefaults
import app.drawables.ZodiacDrawable
import app.ui.binding.AstrologicalCompatibilityBinding

class ZodiacSignViewHolder(
        private val context: Context,
        private val binding: AstrologicalCompatibilityBinding,
        private val picassoForAvatars: Picasso,
        private val currentUserAvatarUrl: Preference<String>,
        listener: ZodiacClickListener
) : ProfileCallback {

    init {
        // The click handler is set once here, so each tap on the card root calls onZodiacClick.
        binding.root.setOnClickListener { notifyListener(listener, it) }
    }

    private fun notifyListener(listener: ZodiacClickListener, it: View) {
        listener.onZodiacClick()
    }

    override fun onProfileChanged(theme: Theme?) {
        // A null theme leaves all current colours as they are.
        theme?.let {
            binding.youAndZodiacSignText.setTextColor(it.primary)
            binding.compatibilityText.setTextColor(it.primary)
            TextViewCompat.setCompoundDrawableTintList(binding.compatibilityText, ColorStateList.valueOf(it.primary))
            binding.scoreText.setTextColor(it.primary)

            // mutate() gives this bar its own drawable state, so recolouring does not change other
            // views sharing the same drawable.
            val progressDrawable = binding.progressBar.progressDrawable?.mutate()
            if (progressDrawable is LayerDrawable) {
                // Only a progress layer that is a ClipDrawable wrapping a GradientDrawable gets
                // the primary colour. Any other structure is left untouched.
                val progress = progressDrawable.findDrawableByLayerId(android.R.id.progress)
                if (progress is ClipDrawable) {
                    val innerProgress = progress.drawable
                    if (innerProgress != null && innerProgress is GradientDrawable) {
                        (innerProgress).setColor(it.primary)
                    }
                }
                progressDrawable.findDrawableByLayerId(android.R.id.background)?.let { background ->
                    if (background is GradientDrawable) {
                        // The track layer gets the primary colour with reduced alpha, so it stays
                        // visible behind the filled part.
                        background.setColor(it.primary.withLowAlpha())
                    }
                }
            }

            binding.progressBar.progressDrawable = progressDrawable
        }
    }

    fun bindZodiacSigns(
            zodiacCompatibility: ZodiacCompatibility?,
            currentUserZodiac: ZodiacSign?,
            otherUserAvatar: String?
    ) {
        if (zodiacCompatibility != null && currentUserZodiac != null) {
            binding.root.visibility = View.VISIBLE
            // Signs are matched by name. If sign1 is the current user's, the other sign is sign2;
            // otherwise it is sign1. When both signs are the same, sign2 is used.
            val otherUsersZodiac = if (zodiacCompatibility.zodiacSign1.name == currentUserZodiac.name) {
                zodiacCompatibility.zodiacSign2
            } else {
                zodiacCompatibility.zodiacSign1
            }

            binding.youAndZodiacSignText.text = context.resources.getString(R.string.you_plus_x, currentUserZodiac.translatedName)
            // The same score drives the label and the bar: 75 shows "75%" and sets progress to 75
            // of the bar's max.
            binding.scoreText.text = String.format("%d%%", zodiacCompatibility.score)
            binding.progressBar.progress = zodiacCompatibility.score
            // The first icon shows the other user's sign, while the first avatar below shows the
            // current user.
            binding.zodiacSign1.setImageDrawable(ZodiacDrawable(context, otherUsersZodiac.name))
            binding.zodiacSign2.setImageDrawable(ZodiacDrawable(context, currentUserZodiac.name))

            // The current user's avatar URL is read from the preference at bind time, so later
            // changes show only after a rebind.
            binding.avatarZodiac1.loadImage(currentUserAvatarUrl.get(), picassoForAvatars, transformation = BlurHashDefaults.defaultSize, fallbackRes = R.drawable.ic_no_avatar_circle, placeholderRes = R.drawable.ic_placeholder_avatar, noFade = true)
            binding.avatarZodiac2.loadImage(otherUserAvatar, picassoForAvatars, transformation = BlurHashDefaults.defaultSize, fallbackRes = R.drawable.ic_no_avatar_circle, placeholderRes = R.drawable.ic_placeholder_avatar, noFade = true)
        } else {
            // If either the compatibility data or the current user's sign is missing, the whole
            // card is hidden.
            binding.root.visibility = View.GONE
        }
    }

    interface ZodiacClickListener {
        fun onZodiacClick()
    }
}
