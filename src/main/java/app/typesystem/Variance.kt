/*
 * Three variances whose toString returns the stored label instead of the constant name.
 */
package app.typesystem

enum class Variance(private val label: String) {
    IN("in"),
    OUT("out"),
    INV("");

    override fun toString(): String {
        return label
    }
}
