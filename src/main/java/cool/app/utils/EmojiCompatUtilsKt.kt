/*
 * True only once EmojiCompat's load state is LOAD_STATE_SUCCEEDED; pending or failed loads give
 * false.
 */
package cool.app.utils

import androidx.emoji.text.EmojiCompat

fun EmojiCompat.isLoaded(): Boolean {
    return this.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED
}
