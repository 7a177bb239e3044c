/*
 * Binds profile text into TextViews: an emoji-processed bio, a compact count, a country with its
 * flag, and a username followed by a verified badge drawn as an image span.
 */
package cool.app.utils

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.emoji.text.EmojiCompat
import cool.app.R
import android.text.style.ImageSpan as VerifiedBadgeSpan

fun TextView.setBioText(bio: String?, showWhenEmpty: Boolean = false) {
    // A null or blank bio hides the view unless showWhenEmpty is set; in that case the old text is
    // left in place.
    visibility = if (showWhenEmpty || bio?.isNotBlank() == true) {
        View.VISIBLE
    } else {
        View.GONE
    }

    if (bio != null && bio.isNotBlank()) {
        val emojiCompat = EmojiCompat.get()
        // Until EmojiCompat has loaded, the plain bio is shown and the text size is left
        // unchanged.
        if (emojiCompat.isLoaded()) {
            text = emojiCompat.process(bio)

            val sizeResId = if (StringUtils.isEmojiOnly(bio) && StringUtils.emojiCount(bio) <= 8) {
                R.dimen.profile_bio_emoji_text_size
            } else {
                R.dimen.profile_bio_text_size
            }

            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(sizeResId).toFloat())
        } else {
            text = bio
        }
    }
}

fun AppCompatTextView.setCompactCount(count: Int) {
    text = when {
        // Example: 9999 shows as is; 12345 passes 12.345 to the thousands string, 250000 passes
        // 250.0 to the hundred-thousands string, and 2500000 passes 2.5 to the millions string.
        count < 10_000 -> String.format("%d", count)
        count < 100_000 -> resources.getString(R.string.x_thousands, count / 1000f)
        count < 1_000_000 -> resources.getString(R.string.x_hundred_thousands, count / 1000f)
        else -> resources.getString(R.string.x_millions, count / 1_000_000f)
    }
}

@SuppressLint("SetTextI18n")
fun TextView.setCountryFlag(country: String?, flag: String?) {
    visibility = if (country != null && country.isNotBlank()) {
        View.VISIBLE
    } else {
        View.GONE
    }
    // When no flag is given, a black flag emoji is used; the text is set even when the view is
    // hidden.
    text = "${flag ?: "🏴"} $country"
}

fun TextView.setUsernameWithBadge(username: String, verified: Boolean) {
    val text: CharSequence? = when {
        !verified -> username
        else -> androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_verified_profile)?.let { drawable ->
            SpannableStringBuilder(username).apply {
                append("  ")
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                // The span covers the second of the two appended spaces, so the badge sits one
                // space after the name; if the drawable is missing, the text becomes null.
                setSpan(VerifiedBadgeSpan(drawable), username.length + 1, username.length + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    setText(text)
}
