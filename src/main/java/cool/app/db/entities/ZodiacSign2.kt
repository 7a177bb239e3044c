/*
 * Holds a sign's name, translated name, date range text and sort order.
 */
package cool.app.db.entities

data class ZodiacSign2(
    val name: String,
    val translatedName: String,
    val dateRange: String,
    val sortOrder: Int
) {
    /**
     * The label prints ZodiacSign, not the class name ZodiacSign2.
     */
    override fun toString(): String =
        "ZodiacSign(name=$name, translatedName=$translatedName, dateRange=$dateRange, sortOrder=$sortOrder)"

    companion object {
    }
}
