/*
 * Copies non-blank text to the system clipboard as a plain-text clip.
 */
package cool.f3.data.clipboard

import android.content.ClipData
import android.content.ClipboardManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ClipboardFunctions @Inject constructor() {

    @Inject
    lateinit var clipboardManager: ClipboardManager

    fun copyToClipboard(label: String, text: String) {
        // Empty or whitespace-only text leaves the clipboard unchanged.
        if (text.isBlank()) {
            return
        }
        // The label shown by the system gets a fixed "Acme: " prefix.
        val clip = ClipData.newPlainText("Acme: $label", text)
        clipboardManager.setPrimaryClip(clip)
    }

}
