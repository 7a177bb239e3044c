/*
 * Lists the four selection actions. Each id is also the menu order, and each maps to a platform
 * string title.
 */
package actionmode

enum class SelectionMenuAction(val id: Int) {
    Copy(0),
    Paste(1),
    Cut(2),
    SelectAll(3);

    val order = id

    val titleRes: Int
        get() = when (this) {
            Copy -> android.R.string.copy

            Paste -> android.R.string.paste

            Cut -> android.R.string.cut

            SelectAll -> android.R.string.selectAll
        }
}
