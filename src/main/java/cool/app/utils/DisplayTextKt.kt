package cool.app.utils

import androidx.core.text.HtmlCompat

/**
 * Question and topic text as the server sends it (HTML, entities escaped) turned into the text a
 * view shows, as the older question holders do with fromHtml.
 */
fun CharSequence.toDisplayText(): CharSequence =
    HtmlCompat.fromHtml(toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
