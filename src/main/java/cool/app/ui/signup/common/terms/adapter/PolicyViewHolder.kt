/*
 * Binds the list header: a sentence whose privacy-policy phrase becomes a colored tappable link.
 * The phrase is formatted into a template, located by indexOf, and wrapped in a
 * ColoredClickableSpan that calls onPolicyClick. The header holds no item, so bind() takes no
 * arguments and rebuilds the text on every call.
 */
package cool.app.ui.signup.common.terms.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cool.app.R
import app.ui.binding.DataUsageHeaderBinding
import textspans.ColoredClickableSpan

internal class PolicyViewHolder(
        private val binding: DataUsageHeaderBinding,
        private val onPolicyClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        itemView.context.apply {
            // The link color comes from resources, unlike the black links on the consent
            // checkboxes.
            val linkColor = ContextCompat.getColor(this, R.color.clear_blue)

            val linkString = getString(R.string.tap_the_company_title_to_see_their_policy_of_how_your_data_is_used)
            val targetString = getString(R.string.tap_the_company_title_to_see_their_policy_of_how_your_data_is_used_privacy_policy)

            // The template's placeholder receives the link phrase; the phrase's position in the
            // result bounds the span.
            val fullString = String.format(linkString, targetString)
            val clickableString = SpannableStringBuilder(fullString)

            val start = clickableString.indexOf(targetString)
            // With no verbatim match the text is shown without a link.
            if (start != -1) {

                val end = (start + targetString.length)

                clickableString.setSpan(object : ColoredClickableSpan(linkColor) {
                    override fun onClick(widget: View) {
                        onPolicyClick()
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            with(binding.useOfDataText) {
                text = clickableString

                // Required so the span receives taps; the transparent highlight hides the tint on
                // the tapped link.
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
            }
        }
    }
}
